/*
 * Lays out a stock activity page from four row types: 1 is a big image from a URL string, 2 a
 * horizontal strip of category tabs, 3 a product card, and 4 a loading row that is inflated but
 * left unbound. A tab tap changes the strip's selection and reports the tab's position, title and
 * value to the SaleProductCallback set through setSaleProductCallback. Product rows receive the
 * activityId, which also tags their SHOW_COMMON_ACTIVITY_PAGE_PRODUCT event.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.NewSpecialItem;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.callback.SaleProductCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class NewStockAdapter extends BaseMultiItemQuickAdapter<NewSpecialItem, BaseViewHolder> {
    /**
     * May be null; a tab tap checks it before calling.
     */
    private SaleProductCallback categoryCallback;
    /**
     * Local loading flag. Callers set it through setLoading, and the overridden isLoading returns
     * it.
     */
    private boolean isLoading = false;

    @Override
    public boolean isLoading() {
        return isLoading;
    }


    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public NewStockAdapter(List<NewSpecialItem> list) {
        super(list);
        // These type numbers must match getItemType on the NewSpecialItem rows. Each case in
        // convert casts getData to the matching kind: a String, a category list or a
        // GoodsListOutput.
        addItemType(1, R.layout.holder_new_big_image);
        addItemType(2, R.layout.holder_new_category);
        addItemType(3, R.layout.holder_home_product);
        addItemType(4, R.layout.holder_goods_loading);
    }

    public void setSaleProductCallback(SaleProductCallback saleProductCallback) {
        this.categoryCallback = saleProductCallback;
    }


    /**
     * Skips null goods and adds extraInfo only when it is non-empty. The event is tagged with the
     * current activityId.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index, GoodsListOutput goodsListOutput) {
        if (goodsListOutput == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("goods_id", goodsListOutput.getValue());
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            map.put("extraInfo", goodsListOutput.getExtra_info());
        }

        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, analyseMap, activityId);
    }

    @Override
    public void convert(BaseViewHolder helper, NewSpecialItem item) {
        int type = item.getItemType();
        isFullSpan(type, 3, helper);
        switch (type) {
            case 1:
                String data = (String) item.getData();
                ImageView ivFestival = helper.getView(ViewIds3.iv_big_image);
                GlideUtils.into(mContext, ivFestival, data);
                break;
            case 2:
                List<FlashDealsOutput.CategoryFlashOutput> categoryOutputs = (List<FlashDealsOutput.CategoryFlashOutput>) item.getData();
                // A null or empty category list leaves the row unbound, so its inner list keeps
                // whatever adapter it had before.
                if (CollectionUtils.isEmpty(categoryOutputs)) {
                    return;
                }

                RecyclerView recyclerView = helper.getView(ViewIds3.rl_special_recyclerView);

                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // A new tag adapter is made on each bind, so the selection returns to the first
                // tab whenever this row rebinds, and the callback is not told of that reset.
                NewCategoryTagAdapter listAdapter = new NewCategoryTagAdapter(categoryOutputs);
                recyclerView.setAdapter(listAdapter);
                listAdapter.setSelectPosition(0);

                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Ignores a tap on the tab already chosen and on positions outside the
                        // list. For example, with tab 0 chosen among five tabs, tapping 2 selects
                        // it and calls back with (2, title, value), while tapping 0 does nothing.
                        if (listAdapter.getSelectPosition() != position && position >= 0 && position < categoryOutputs.size()) {
                            listAdapter.setSelectPosition(position);
                            FlashDealsOutput.CategoryFlashOutput categoryOutput = categoryOutputs.get(position);
                            if (categoryCallback != null && categoryOutput != null) {
                                categoryCallback.onCallback(position, categoryOutput.getTitle(), categoryOutput.getValue());
                            }
                        }
                    }
                });
                break;
            case 3:
                ProductItemRelativeLayout goodsLl = helper.getView(ViewIds3.rl_home_goodsContainer);
                GoodsListOutput goods = (GoodsListOutput) item.getData();
                // The same position goes to the card and to its show event, so both report one
                // index.
                int index = helper.getLayoutPosition();
                goodsLl.setActivityId(activityId);
                goodsLl.buildGoodsInfo(GoodsListPageEnum.NEW_STOCK, index, goods);
                analyseGoods(AnalyseSPMEnums.SHOW_COMMON_ACTIVITY_PAGE_PRODUCT, helper.getLayoutPosition(), goods);

                break;
        }
    }
}
