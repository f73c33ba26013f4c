/*
 * Shows a product size guide: it reads the size detail held by ProductSizeGuideManager and builds
 * a fixed left column plus a row of size columns. Below the table it shows a list of fit rulers
 * and a measurement image scaled to 375dp wide. The CM and IN toggles switch between the prop list
 * and the list returned by getINListValue. The area dialog lets the user pick a region, whose
 * column getSelectAreaSize then puts at the front of the table. onCreate runs initView first
 * because initData and initEvent use the views it looks up. The toolbar icons open customer
 * service or the cart.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.SizeDetailOutput;
import com.pelsavia.app.api.output.SizeGuideSingleOutput;
import com.pelsavia.app.api.output.SizeRulerOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.widget.view.SizeTableLinearLayout;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.ui.adapter.SizeRulerAdapter;
import com.pelsavia.app.services.widget.dialog.SizeAreaDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableIds3;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ViewIds;

@Route(path = "/category/SizeGuideActivity")
public class SizeGuideActivity extends ToolbarActivity {

    private LinearLayout layoutTable;
    private TextView sizeArea;
    private ImageView ivDown;
    private TextView tvCM;
    private TextView tvIN;
    private LinearLayout measureLayout;
    private ImageView ivMeasure;
    private RecyclerView recyclerView;
    private ImageView vipIcon;
    private ImageView cartView;

    private SizeTableLinearLayout sizeTableLinearLayout;
    /**
     * Starts false through initCMorIN(false) in initData, so inches are the default unit; initData
     * and the area callback read it to decide which list to rebuild.
     */
    private boolean isCM;
    /**
     * Country data from the size detail; the first entry whose isSelect() is true becomes the
     * first table column.
     */
    private List<SizeGuideSingleOutput> areaList;
    /**
     * Element 0 fills the fixed left column and elements from index 1 on become table columns;
     * starts empty but is replaced by getPropData(), which may be null.
     */
    private List<SizeGuideSingleOutput> sizeGuideSingleOutputList = new ArrayList<>();
    /**
     * Built in initData from the prop list and read with the same layout, element 0 being the left
     * column.
     */
    private List<SizeGuideSingleOutput> inSizeGuideSingleOutputList;// 英寸对应的列表

    /**
     * Equal share of the free width, set in createTable's posted runnable and used by
     * getCorrectWidth as a floor; it stays 0 until that runnable first runs.
     */
    private int singleWidth;
    private int tableWidth;

    /**
     * Stays null when the manager holds no data, in which case initData hides the measure and
     * ruler sections.
     */
    private SizeDetailOutput sizeDetailOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);
        setTitle(R.string.size_guide);
        initView();
        initData();
        initEvent();
    }

    /**
     * Builds the two toolbar icons, hands them to rightContainerAddView, then looks up the layout
     * views that initData and initEvent need.
     */
    private void initView() {

        //角标图标
        List<View> rightContainerViews = new ArrayList<>();

        // Both icons fill the toolbar height with a 10dp left gap; only the chat icon gets 12dp
        // vertical padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        vipIcon = new ImageView(this);
        vipIcon.setLayoutParams(layoutParams);
        vipIcon.setImageResource(DrawableIds3.icon_vip_chat);
        vipIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerViews.add(vipIcon);

        cartView = new ImageView(this);
        LinearLayout.LayoutParams cartViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cartViewParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        cartView.setLayoutParams(cartViewParams);
        cartView.setImageResource(DrawableIds3.ic_cart2);
        rightContainerViews.add(cartView);

        rightContainerAddView(rightContainerViews);

        // Fixed left column that shows element 0 of the size list, next to the scrollable set of
        // columns in layoutTable.
        sizeTableLinearLayout = findViewById(ViewIds.size_layout);
        layoutTable = findViewById(ViewIds.layout_size_table);
        sizeArea = findViewById(ViewIds.tv_size_area);
        ivDown = findViewById(ViewIds.iv_down);
        tvCM = findViewById(ViewIds.tv_cm);
        tvIN = findViewById(ViewIds.tv_in);
        measureLayout = findViewById(ViewIds.measure_layout);
        ivMeasure = findViewById(ViewIds.iv_size_guide);

        recyclerView = findViewById(ViewIds.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        sizeDetailOutput = ProductSizeGuideManager.getInstance().getSizeDetailOutput();
        // On missing data the click listeners are still attached later; both lists then hold at
        // most one entry or are null, so createTable returns without drawing.
        if (sizeDetailOutput == null) {
            measureLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        areaList = sizeDetailOutput.getCountryData();

        List<SizeRulerOutput> sizeRulerOutputList = sizeDetailOutput.getFeelingPropVOS();
        // The ruler list is only shown when the size detail carries feeling props.
        if (!CollectionUtils.isNotEmpty(sizeRulerOutputList)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            SizeRulerAdapter sizeRulerAdapter = new SizeRulerAdapter(sizeRulerOutputList);
            recyclerView.setAdapter(sizeRulerAdapter);
        }
        sizeGuideSingleOutputList = sizeDetailOutput.getPropData();
        inSizeGuideSingleOutputList = ProductSizeGuideManager.getInstance().getINListValue(sizeGuideSingleOutputList);
        // Sets inch mode before the table is built, so the isCM check below takes the inch list.
        initCMorIN(false);

        // Each list needs a header entry plus at least one column; otherwise nothing more is
        // drawn, and the area label and image are left unset.
        if (sizeGuideSingleOutputList == null || sizeGuideSingleOutputList.size() <= 1 || inSizeGuideSingleOutputList == null || inSizeGuideSingleOutputList.size() <= 1) {
            return;
        }

        // The fixed column is sized to its widest text plus 18dp; if that comes out below 66dp, a
        // 66dp minimum is set instead of an exact width.
        int width = getCorrectWidth(convertColumnData(sizeGuideSingleOutputList.get(0)), false);
        if (width < SizeUtils.dp2px(66)) {
            sizeTableLinearLayout.setMinimumWidth(SizeUtils.dp2px(66));
        } else {
            sizeTableLinearLayout.getLayoutParams().width = width;
        }

        sizeTableLinearLayout.setData(convertColumnData(sizeGuideSingleOutputList.get(0)));

        // After initCMorIN(false) this always takes the inch branch on first load.
        if (isCM) {
            createTable(sizeGuideSingleOutputList);
        } else {
            createTable(inSizeGuideSingleOutputList);
        }

        sizeArea.setText(getString(R.string.local_size));

        if (!TextUtils.isEmpty(sizeDetailOutput.getSizeImage())) {
            try {
                // The image is loaded as a bitmap so its pixel size is known before the view's
                // height is set.
                RequestBuilder glideRequestBuilder = Glide.with(this).asBitmap().load(sizeDetailOutput.getSizeImage())
                        .apply(new RequestOptions().placeholder(DrawableIds3.ic_banner_image_2).error(DrawableIds3.ic_banner_image_2));
                glideRequestBuilder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        int imgHeight = resource.getHeight();
                        int imgWidth = resource.getWidth();
                        ViewGroup.LayoutParams layoutParams = ivMeasure.getLayoutParams();
                        // The view is fixed at 375dp wide and keeps the bitmap's ratio; for
                        // example, a 750x1000 bitmap gives 375dp*1000/750 = 500dp height in
                        // pixels, and a zero width falls back to the raw height to avoid dividing
                        // by zero.
                        layoutParams.width = SizeUtils.dp2px(375);
                        if (imgWidth == 0) {
                            layoutParams.height = imgHeight;
                        } else {
                            layoutParams.height = SizeUtils.dp2px(375) * imgHeight / imgWidth;
                        }
                        ivMeasure.setLayoutParams(layoutParams);
                        ivMeasure.setImageBitmap(resource);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ivMeasure.setImageResource(DrawableIds3.ic_banner_image);
            }
        }
    }

    private void initEvent() {

        vipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });

        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });

        sizeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaDialog();
            }
        });
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaDialog();
            }
        });
        // The unit taps set the mode and rebuild only layoutTable; the fixed left column keeps the
        // centimetre header set in initData.
        tvCM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCMorIN(true);
                createTable(sizeGuideSingleOutputList);
            }
        });
        tvIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCMorIN(false);
                createTable(inSizeGuideSingleOutputList);
            }
        });
    }

    /**
     * Clears layoutTable and adds one vertical column per entry. fullScreen is passed through as
     * the sale flag of getCorrectWidth, so when it is true each column widens to at least
     * singleWidth.
     */
    private void createAverageColumn(List<SizeGuideSingleOutput> area, boolean fullScreen) {
        layoutTable.removeAllViews();
        int width;
        for (SizeGuideSingleOutput column : area) {
            SizeTableLinearLayout columnLayout = new SizeTableLinearLayout(this);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            width = getCorrectWidth(convertColumnData(column), fullScreen);
            // Columns narrower than 66dp get that as a minimum width instead of fixed layout
            // params.
            if (width < SizeUtils.dp2px(66)) {
                columnLayout.setMinimumWidth(SizeUtils.dp2px(66));
            } else {
                columnLayout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            columnLayout.setData(convertColumnData(column));
            layoutTable.addView(columnLayout);
        }
    }

    /**
     * Drops element 0, which the fixed column already shows, and copies the rest so that inserting
     * the area column leaves the source list unchanged.
     */
    private void createTable(List<SizeGuideSingleOutput> list) {
        if (list == null) {
            return;
        }

        if (list.size() <= 1) {
            return;
        }

        List<SizeGuideSingleOutput> currentList = new ArrayList<>(list.subList(1, list.size()));
        SizeGuideSingleOutput selectSize = getSelectAreaSize();
        if (selectSize != null) {
            currentList.add(0, selectSize);
        }

        // With more than four columns, each keeps its text width. With four or fewer, the work is
        // posted so the fixed column has been laid out and getWidth() is real.
        if (currentList.size() > 4) {
            createAverageColumn(currentList, false);
        } else {
            sizeTableLinearLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Free width is the screen minus 15dp on each side minus the fixed column;
                    // e.g. a 1080px screen at 3x density with a 200px column gives 1080-90-200 =
                    // 790, and 3 columns get 263px each.
                    tableWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2 - sizeTableLinearLayout.getWidth();

                    singleWidth = tableWidth / currentList.size();
                    createAverageColumn(currentList, true);
                }
            });
        }
    }

    /**
     * Measures each string in an unconstrained 12sp TextView, keeps the widest, and adds 18dp of
     * padding. A null or empty list returns 0 even when sale is set, so callers fall back to the
     * 66dp minimum.
     */
    private int getCorrectWidth(final List<String> list, boolean sale) {
        int width = 0;
        if (list == null || list.isEmpty()) {
            return width;
        }
        for (String key : list) {
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(key);
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(makeMeasureSpec, makeMeasureSpec);
            if (width < textView.getMeasuredWidth()) {
                width = textView.getMeasuredWidth();
            }
        }
        if (sale) {
            return Math.max(width + SizeUtils.dp2px(18), singleWidth);
        }
        return width + SizeUtils.dp2px(18);
    }

    //构造表数据
    private List<String> convertColumnData(SizeGuideSingleOutput singleOutput) {
        List<String> column = new ArrayList<>();
        if (singleOutput != null) {
            column.add(singleOutput.getKeyTitle());
            if (CollectionUtils.isNotEmpty(singleOutput.getValueList())) {
                column.addAll(singleOutput.getValueList());
            }
        }
        return column;
    }

    //显示地区列表dialog
    private void showAreaDialog() {
        // The arrow turns up before the empty check, so with no areas the icon is simply hidden
        // and no dialog opens.
        ivDown.setImageResource(DrawableIds3.arrow_up);//更改箭头的方向
        if (areaList == null || areaList.isEmpty()) {
            ivDown.setVisibility(View.GONE);
            return;
        }
        SizeAreaDialog sizeAreaDialog = new SizeAreaDialog(this, areaList);
        sizeAreaDialog.addSizeSelectCallback(new SelectCallback<SizeGuideSingleOutput>() {
            @Override
            public void select(SizeGuideSingleOutput outSizeGuideSingleOutput) {
                // Rebuilds in the current unit; createTable picks the area column up again through
                // getSelectAreaSize, which reads the isSelect flags.
                sizeArea.setText(getString(R.string.area_name_size, outSizeGuideSingleOutput.getKeyTitle()));
                if (isCM) {
                    createTable(sizeGuideSingleOutputList);
                } else {
                    createTable(inSizeGuideSingleOutputList);
                }
            }
        });
        sizeAreaDialog.show();
        // Dismissing the dialog, by selection or otherwise, turns the arrow back down.
        sizeAreaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ivDown.setImageResource(DrawableIds3.arrow_down);//更改箭头的方向
            }
        });
    }


    /**
     * 获取用户选中的地区
     */
    private SizeGuideSingleOutput getSelectAreaSize() {
        // Returns the first area flagged as selected, or null if there is no list or no flag, in
        // which case the table has no area column.
        if (areaList == null || areaList.isEmpty()) {
            return null;
        }
        for (SizeGuideSingleOutput outSizeGuideSingleOutput : areaList) {
            if (outSizeGuideSingleOutput.isSelect()) {
                return outSizeGuideSingleOutput;
            }
        }
        return null;
    }

    /**
     * 初始化CM和IN的视图
     *
     * @param cm 是cm
     */
    private void initCMorIN(boolean cm) {
        // Only updates the unit flag and the toggle look: the chosen toggle is white on its
        // selected background and the other is dark. Callers must rebuild the table themselves.
        isCM = cm;
        tvIN.setSelected(!cm);
        tvCM.setSelected(cm);
        tvCM.setTextColor(getResources().getColor(cm ? R.color.color_ffffff : R.color.color_333333));
        tvIN.setTextColor(getResources().getColor(!cm ? R.color.color_ffffff : R.color.color_333333));
    }


    /**
     * Asks for the customer service entry of the size recommendation resource. A null response,
     * null data or an empty URL ends silently, and request errors are ignored.
     */
    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("sizeRecommendation");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                if (response == null) {
                    return;
                }
                CustomerServiceItemOutput customerServiceItemOutput = response.getData();
                if (customerServiceItemOutput == null
                        || TextUtils.isEmpty(customerServiceItemOutput.getUrl())) {
                    return;
                }
                String url = customerServiceItemOutput.getUrl();
                //已登陆，直接跳转
                if (App.getInstance().getUser_2().getIsLogin()) {
                    if (url.startsWith("http:") || url.startsWith("https:")) { //http，https跳内嵌页
                        ActivityManager.bridgeWebView(url, "");
                    } else {
                        try {
                            ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ActivityManager.login(2);
                }
            }

            @Override
            public void onError(HError e) {

            }
        });

    }


    /**
     * Only defers to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
