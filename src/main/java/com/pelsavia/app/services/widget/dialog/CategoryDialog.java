/*
 * Presents a bottom sheet listing the category tree and reports the row the user picks. The data
 * comes from the first source that yields something: the list passed to the constructor, cached
 * JSON in the app instance, JSON in shared preferences, and finally a network request. Whichever
 * list is used is first walked by buildCategoryTree to mark the current category and its
 * ancestors, then handed to the adapter. A pick goes to the optional SelectCallback and closes the
 * dialog.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.business.NavigationService;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.ui.adapter.FilterCategoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryDialog extends BaseDialog {

    private long categoryId;
    private String categoryName;

    private View closeView;
    private TextView title;
    private RecyclerView recyclerView;

    private List<CategoryTreeOutput> categoryDataList;

    private FilterCategoryAdapter categoryAdapter;
    private SelectCallback<CategoryTreeOutput> selectCallback;

    /**
     * Used only from initData, which runs after field initialisers, so it is ready in time. The
     * view fields carry no initialiser because initView must already have set them when initData
     * reads them.
     */
    private Gson gson = new Gson();

    public CategoryDialog(Activity context, long categoryId, String categoryName, List<CategoryTreeOutput> categoryDataList) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryDataList = categoryDataList;
        initData();
        initEvent();
    }

    /**
     * With no category id above zero, no marking happens and the flags stay as they arrived.
     */
    private void buildCategorySelect(List<CategoryTreeOutput> categoryDataList) {
        if (CollectionUtils.isNotEmpty(categoryDataList) && categoryId > 0) {
            buildCategoryTree(categoryDataList);
        }
    }

    /**
     * Depth-first search that returns true when this level holds the selected id, either directly
     * or in a descendant. Children are checked before the node's own id. When a descendant
     * matches, the node gets the background flag and the search stops at once, so later siblings
     * keep their old flags. Example: for A{A1, A2} then B, with categoryId equal to A2's id, A1 is
     * unselected, A2 selected, A marked as background, and B is never visited.
     */
    private boolean buildCategoryTree(List<CategoryTreeOutput> childrenList) {
        if (CollectionUtils.isEmpty(childrenList)) {
            return false;
        }
        boolean select = false;
        for (CategoryTreeOutput categoryTreeOutput : childrenList) {
            if (buildCategoryTree(categoryTreeOutput.getChildCategory())) {
                categoryTreeOutput.setBackground(true);
                return true;
            } else if (categoryId == categoryTreeOutput.getId()) {
                categoryTreeOutput.setSelect(true);
                select = true;
            } else {
                // Clears any earlier selection on reused objects; the background flag is never
                // cleared here.
                categoryTreeOutput.setSelect(false);
            }
        }
        return select;
    }

    private void getNavigationData() {
        // Last resort when no local data exists. Errors are ignored, and an empty result leaves
        // the list blank.
        NavigationService.getNavigation(null, new ResponseListener<JsonResponse<List<CategoryTreeOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<CategoryTreeOutput>> jsonResponse) {
                if (CollectionUtils.isNotEmpty(jsonResponse.getData())) {
                    buildCategorySelect(jsonResponse.getData());
                    categoryAdapter.replaceData(jsonResponse.getData());
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }


    private void initData() {

        if (StringUtils.isNotEmpty(categoryName)) {
            title.setText(categoryName);
        } else {
            title.setText(R.string.specify_category);
        }
        if (CollectionUtils.isNotEmpty(categoryDataList)) {
            buildCategorySelect(categoryDataList);
            categoryAdapter.replaceData(categoryDataList);
            return;
        }
        String categoryJsonStr = App.getInstance().getCategoryData();
        if (StringUtils.isEmpty(categoryJsonStr)) {
            categoryJsonStr = SPUtils.getInstance().getString("CATEGORY_DATA_KEY");
        }
        if (StringUtils.isNotEmpty(categoryJsonStr)) {
            try {
                Type type = new TypeToken<List<CategoryTreeOutput>>() {}.getType();
                List<CategoryTreeOutput> data = gson.fromJson(categoryJsonStr, type);
                buildCategorySelect(data);
                categoryAdapter.replaceData(data);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getNavigationData();
    }

    private void initEvent() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Forwards the pick to the caller, if one is registered, then closes. The callback is read
        // at click time, so it may be added after construction.
        categoryAdapter.setSelectCallback(new SelectCallback<CategoryTreeOutput>() {
            @Override
            public void select(CategoryTreeOutput categoryTreeOutput) {
                if(selectCallback!=null){
                    selectCallback.select(categoryTreeOutput);
                }
                dismiss();
            }
        });
    }

    public void addCategorySelectCallback(SelectCallback<CategoryTreeOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_category;
    }

    @Override
    public void initView(View view) {
        closeView = view.findViewById(R.id.iv_category_close);
        title = view.findViewById(R.id.tv_category_title);
        recyclerView = view.findViewById(R.id.rl_category_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list so that replaceData has a list to fill whichever source loads.
        categoryAdapter = new FilterCategoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(categoryAdapter);
    }
}
