/*
 * Lays out search results in three row types. Type 3 is a product card, type 5 is an empty-result
 * message that echoes the search word, and type 6 is a section title. Each product row is drawn by
 * ProductItemRelativeLayout. It then sends either a plain search-goods event or a
 * recommended-goods event, depending on the product's list type. Events are sent from convert, so
 * every bind of a product row reports it again.
 */
package com.pelsavia.app.category.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

public class SearchCategoryAdapter extends BaseMultiItemQuickAdapter<HomeCategoryItem, BaseViewHolder> {

    public SearchCategoryAdapter(List<HomeCategoryItem> data) {
        super(data);
        // Each item's getItemType must return one of these three codes for a layout to be found.
        addItemType(3, R.layout.holder_home_product);
        addItemType(6, R.layout.holder_cart_title);
        addItemType(5, R.layout.holder_search_empty);
    }

    /**
     * A null product sends nothing. The goods id comes from getValue(). extraInfo is added only
     * when non-empty, and source only when ActivityManager.source is positive, so 0 or a negative
     * value leaves it out.
     */
    private void analyse(AnalyseSPMEnums spmEnums, String searchWord, int index, GoodsListOutput extraInfoBean) {
        if (extraInfoBean == null) {
            return;
        }
        HashMap<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("key_word", searchWord);
        fieldsMap.put("index", index);
        fieldsMap.put("goods_id", extraInfoBean.getValue());
        if (!TextUtils.isEmpty(extraInfoBean.getExtra_info()))
            fieldsMap.put("extraInfo", extraInfoBean.getExtra_info());
        if (ActivityManager.source > 0) {
            fieldsMap.put("source", ActivityManager.source);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", fieldsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
    }


    @Override
    public void convert(BaseViewHolder helper, HomeCategoryItem item) {
        int itemType = item.getItemType();

        // Type 3 is passed as the type to test, alongside the holder.
        isFullSpan(itemType, 3, helper);
        if (itemType == 3) {
            if (item.getData() != null) {
                ProductItemRelativeLayout rlHomeGoodsContainer = helper.getView(ViewIds.rl_home_goodsContainer);

                GoodsListOutput output = (GoodsListOutput) item.getData();
                int layoutPosition = helper.getLayoutPosition();

                rlHomeGoodsContainer.buildGoodsInfo(GoodsListPageEnum.SEARCH_PAGE, layoutPosition, output);

                String searchWord = output.getKeyWord();
                int goodsListType = output.getGoodsListType();
                // For recommended goods the reported index is the position minus two, floored at
                // zero. Position 5 reports 3, and positions 0 and 1 both report 0. Plain results
                // report the raw position. Any other list type sends no event.
                if (goodsListType == 1) {
                    int index = layoutPosition - 2 >= 0 ? layoutPosition - 2 : 0;
                    analyse(AnalyseSPMEnums.PAGE_SEARCH_RECOM_GOODS, searchWord, index, output);
                } else if (goodsListType == 0) {
                    analyse(AnalyseSPMEnums.PAGE_SEARCH_GOODS, searchWord, layoutPosition, output);
                }
            }
        } else if (itemType == 5) {
            // For type 5 the item's data must be a String. A null or empty word becomes "" so the
            // formatted hint never shows "null".
            String searchWord = (String) item.getData();
            if (StringUtils.isEmpty(searchWord)) {
                searchWord = "";
            }
            TextView tvSearchText = helper.getView(ViewIds.tv_search_text);
            tvSearchText.setText(mContext.getString(R.string.result_hint, searchWord));
        } else if (itemType == 6) {
            String type = item.getType();
            TextView tvCartTitle = helper.getView(ViewIds.tv_cart_title);
            // Only the type string "2" gets the "more picks" title in grey. Every other type,
            // including null, gets the "recommend" title in dark text.
            if (TextUtils.equals("2", type)) {
                tvCartTitle.setText(mContext.getResources().getString(R.string.title_more_picks_for_you));
                tvCartTitle.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                tvCartTitle.setText(mContext.getResources().getString(R.string.recommend));
                tvCartTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }
}
