/*
 * Shows a store's goods in a staggered grid that can switch between two card layouts. listColumn
 * holds the chosen type, 3 for the grid card or 4 for the single-row card. getDefItemViewType
 * overwrites every product item's type with it before the view is created. convert then makes
 * every row except type 3 span the full width and sends a seller-goods event for each product
 * bound. The RecyclerView must use a StaggeredGridLayoutManager, because convert casts the layout
 * params to that class.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemOneRelativeLayout;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

public class StoreAdapter extends BaseMultiItemQuickAdapter<HomeCategoryItem, BaseViewHolder> {

    /**
     * setListColumn does not refresh the list. Rows take the new type only when the adapter is
     * refreshed and types are asked for again.
     */
    private int listColumn = 3;

    public StoreAdapter(List<HomeCategoryItem> data) {
        super(data);
        addItemType(3, R.layout.holder_home_product);
        addItemType(4, R.layout.holder_one_googs);
    }

    /**
     * Sends index and goods_id, and adds extraInfo only when it is non-empty.
     */
    private void analyse(int index, String goodsId, String extraInfo) {
        HashMap<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("index", index);
        fieldsMap.put("goods_id", goodsId);
        if (StringUtils.isNotEmpty(extraInfo))
            fieldsMap.put("extraInfo", extraInfo);

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", fieldsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAGE_SELLER_GOODS, map);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Items of type 3 or 4 are rewritten in place. With listColumn at 4, a type-3 item becomes
        // type 4 and stays 4 even if the list is not redrawn. Other types pass through unchanged.
        HomeCategoryItem item = getData().get(position);
        if (item.getItemType() == 3 || 4 == item.getItemType()) {
            item.setItemType(listColumn);
            return listColumn;
        }
        return item.getItemType();
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 2 has a layout here, though the constructor registers only 3 and 4. Any other type
        // returns null.
        switch (viewType) {
            case 2:
                return createBaseViewHolder(getItemView(R.layout.holder_category_function, parent));
            case 3:
                return createBaseViewHolder(getItemView(R.layout.holder_home_product, parent));
            case 4:
                return createBaseViewHolder(getItemView(R.layout.holder_one_googs, parent));
        }
        return null;
    }

    public void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategoryItem item) {
        int itemType = item.getItemType();

        final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Everything except the grid card takes the whole width. A type-4 card fills one row,
        // while type-3 cards share rows across the columns.
        if (itemType != 3) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }

        switch (itemType) {
            case 3: {
                if (item.getData() != null) {
                    ProductItemRelativeLayout rlHomeGoodsContainer = helper.getView(ViewIds.rl_home_goodsContainer);

                    GoodsListOutput output = (GoodsListOutput) item.getData();
                    int layoutPosition = helper.getLayoutPosition();

                    rlHomeGoodsContainer.buildGoodsInfo(GoodsListPageEnum.STORE_PAGE, layoutPosition, output);

                    // Both card types report the same event and fields. They differ only in the
                    // layout widget used.
                    analyse(helper.getLayoutPosition(), output.getValue(), output.getExtra_info());
                }
                break;
            }
            case 4: {
                if (item.getData() != null) {
                    GoodsListOutput output = (GoodsListOutput) item.getData();
                    ProductItemOneRelativeLayout rlOneContainer = helper.getView(ViewIds.rl_one_container);

                    int layoutPosition = helper.getLayoutPosition();
                    rlOneContainer.buildGoodsInfo(GoodsListPageEnum.STORE_PAGE, layoutPosition, output);

                    analyse(helper.getLayoutPosition(), output.getValue(), output.getExtra_info());
                }
                break;
            }
        }
    }
}
