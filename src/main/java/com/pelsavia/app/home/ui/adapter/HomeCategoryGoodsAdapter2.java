/*
 * Shows category goods as a staggered grid of product cards (type 3), with an empty-state row
 * (type 5) spanning the full width. Each product bind logs an impression and registers a click
 * callback that logs a click. Both events carry the index, goods id, the sort value from
 * setOrderBy and any extra info, and impressions also add the category id and name from
 * setCurPageValue. When the top activity's simple name is MainActivity, the page enum and the
 * impression event switch to their home-tab values. Calling the setters before rows bind makes the
 * events carry the current values.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.services.callback.ProductClickAnalyseCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.DrawableIds6;
import unnamed.StringIds;
import unnamed.ViewIds3;

public class HomeCategoryGoodsAdapter2 extends BaseMultiItemQuickAdapter<HomeCategoryItem, BaseViewHolder> {

    /**
     * The sort value "8" is reported until setOrderBy replaces it.
     */
    private String orderBy="8";
    /**
     * Also passed to buildGoodsInfo; it stays null until setCurPageValue is called.
     */
    private String curPageValue;
    private String valueName;

    public void setCurPageValue(String curPageValue,String  valueName) {
        this.curPageValue = curPageValue;
        this.valueName = valueName;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public HomeCategoryGoodsAdapter2(List<HomeCategoryItem> data) {
        super(data);
        addItemType(3, R.layout.holder_home_product);
        addItemType(5, R.layout.holder_emtpy_view);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategoryItem item) {
        int itemType = item.getItemType();
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; with any other
        // layout manager it throws ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Only product rows take a single column; type 5 and any other type span all columns.
        switch (itemType) {
            case 3:
                layoutParams.setFullSpan(false);
                break;
            default:
                layoutParams.setFullSpan(true);
                break;
        }
        switch (itemType) {
            case 3:
                // A product row with null data skips both binding and analytics.
                if(item.getData()!=null){
                    ProductItemRelativeLayout rl_home_goodsContainer = helper.getView(ViewIds3.rl_home_goodsContainer);
                    GoodsListOutput gridVO = (GoodsListOutput) item.getData();
                    final int position = helper.getLayoutPosition();
                    GoodsListPageEnum glpe = GoodsListPageEnum.CATEGORY_PAGE;
                    // Compares only the simple class name, so any activity class named
                    // MainActivity matches, whatever its package.
                    if(ActivityStack.getInstance().getTopActivity() !=null && "MainActivity".equals(ActivityStack.getInstance().getTopActivity().getClass().getSimpleName())){
                        glpe=GoodsListPageEnum.HOME_TAB_PAGE;
                    }
                    rl_home_goodsContainer.buildGoodsInfo(glpe, position, gridVO,curPageValue);
                    // Each bind replaces the listener, which captures position and gridVO. A click
                    // therefore reports the index from the last bind, and the clickIndex the
                    // callback receives is not used.
                    rl_home_goodsContainer.setProductClickAnalyseListener(new ProductClickAnalyseCallback() {
                        @Override
                        public void onAnalyseClick(int clickIndex) {
                            analyseClickGoods(position, gridVO);
                        }
                    });
                    // Logged on every bind, so a row scrolled back into view is reported again.
                    analyseGoods(position, gridVO);
                }
                break;
            case 5:
                EmptyView empty_view = helper.getView(ViewIds3.empty_view);
                empty_view.setEmptyStatus(StringIds.no_product_available, StringIds.no_product_available_subtitle, DrawableIds6.icon_no_list_product);
                break;
            default:
                break;
        }
    }
    private void analyseGoods(int position, GoodsListOutput gridVO) {
        if (gridVO == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("goods_id", gridVO.getValue());
        params.put("sort_value", orderBy);
        if (!TextUtils.isEmpty(gridVO.getExtra_info())) {
            params.put("extraInfo", gridVO.getExtra_info());
        }
        // Only impressions carry the category fields; click events leave them out.
        params.put("front_category_id", curPageValue);
        params.put("front_category_name", valueName);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("params", params);
        AnalyseSPMEnums spmEnums = AnalyseSPMEnums.PAGE_CAT_LIST_GOODS;
        // Repeats the top-activity check from convert at the moment the event is sent.
        if(ActivityStack.getInstance().getTopActivity() !=null && "MainActivity".equals(ActivityStack.getInstance().getTopActivity().getClass().getSimpleName())){
            spmEnums=AnalyseSPMEnums.SHOW_TAG_PAGE_GOODS;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, objectHashMap);
    }
    private void analyseClickGoods(int position, GoodsListOutput gridVO) {
        if (gridVO == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("goods_id", gridVO.getValue());
        params.put("sort_value", orderBy);
        if (!TextUtils.isEmpty(gridVO.getExtra_info())) {
            params.put("extraInfo", gridVO.getExtra_info());
        }
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("params", params);
        // Click events always use CLICK_CAT_LIST_GOODS, whatever the top activity is, unlike
        // impressions.
        AnalyseSPMEnums spmEnums = AnalyseSPMEnums.CLICK_CAT_LIST_GOODS;
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, objectHashMap);
    }
}
