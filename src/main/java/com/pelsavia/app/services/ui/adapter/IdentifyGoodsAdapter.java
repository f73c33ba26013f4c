/*
 * Binds a mixed list of image-recognition results with three registered types: product cards (type
 * 3), a title row (type 6) and an empty-state row (type 5). A product row holds either a
 * recognized good or a recommended good, told apart by isIdentifyGoods. Each kind reports its own
 * show and click events with an index and the sort value set through setOrderBy. convert binds no
 * content for type 6 rows beyond the isFullSpan call.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

public class IdentifyGoodsAdapter extends BaseMultiItemQuickAdapter<HomeCategoryItem, BaseViewHolder> {
    /**
     * Sent as sort_value on every event; it stays null until setOrderBy is called.
     */
    private String orderBy;

    /**
     * Each item type maps to its own layout; the adapter registers no layout for any other type.
     */
    public IdentifyGoodsAdapter(List<HomeCategoryItem> data) {
        super(data);
        addItemType(3, R.layout.holder_home_product);
        addItemType(6, R.layout.holder_cart_title);
        addItemType(5, R.layout.holder_identify_empty);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeCategoryItem homeCategoryItem) {
        int itemType = homeCategoryItem.getItemType();
        isFullSpan(itemType, 3, holder);
        switch (itemType) {
            case 3:
                // A product row with null data is left unbound and gets no click callback.
                if (homeCategoryItem.getData() != null) {
                    ProductItemRelativeLayout productItemRelativeLayout = holder.getView(R.id.rl_home_goodsContainer);
                    GoodsListOutput goodsListOutput = (GoodsListOutput) homeCategoryItem.getData();
                    int adapterPosition = holder.getLayoutPosition();
                    // Recommended goods are indexed two below their layout position, clamped at 0:
                    // position 5 gives 3, and position 1 gives -1 and then 0. Recognized goods
                    // keep the raw position.
                    int index = adapterPosition;
                    if (!homeCategoryItem.isIdentifyGoods()) {
                        index -= 2;
                        if (index < 0) {
                            index = 0;
                        }
                        analyse(AnalyseSPMEnums.SHOW_VS_RESULT_RECOM_GOODS, index, goodsListOutput);
                        productItemRelativeLayout.buildGoodsInfo(GoodsListPageEnum.VS_RESULT_GOODS, index, goodsListOutput);
                    } else {
                        analyse(AnalyseSPMEnums.SHOW_VS_RESULT_GOODS, adapterPosition, goodsListOutput);
                        productItemRelativeLayout.buildGoodsInfo(GoodsListPageEnum.VS_RESULT_GOODS, adapterPosition, goodsListOutput);
                    }
                    // Captured for the click callback; for recognized goods it equals
                    // adapterPosition, because index is only shifted for recommended goods.
                    int finalIndex = index;
                    productItemRelativeLayout.setGoodsClickListener(new StringInfoCallback() {
                        @Override
                        public void callback(String value) {
                            if (!homeCategoryItem.isIdentifyGoods()) {
                                analyse(AnalyseSPMEnums.CLICK_VS_RESULT_RECOM_GOODS, finalIndex, goodsListOutput);
                            } else {
                                analyse(AnalyseSPMEnums.CLICK_VS_RESULT_GOODS, finalIndex, goodsListOutput);
                            }
                        }
                    });
                }
                break;
            case 5:
                TextView emptyTxt = holder.getView(R.id.tv_search_text);
                String txt = mContext.getString(R.string.identify_no_result);
                emptyTxt.setText(txt);
                break;
        }
    }

    /**
     * Does nothing for a null entity. goods_id is taken from entity.getValue(), and extraInfo is
     * added only when it is non-empty.
     */
    private void analyse(AnalyseSPMEnums spmEnum, int index, GoodsListOutput entity) {
        if (entity == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("sort_value", orderBy);
        params.put("goods_id", entity.getValue());
        if (!TextUtils.isEmpty(entity.getExtra_info())) {
            params.put("extraInfo", entity.getExtra_info());
        }
        HashMap<String, Object> analysis = new HashMap<>();
        analysis.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnum, analysis);
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
