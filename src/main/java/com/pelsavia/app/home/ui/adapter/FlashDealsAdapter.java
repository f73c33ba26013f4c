/*
 * Renders a flash-deals page as a mixed list of big images, a horizontal category tag strip,
 * product cards and a loading row, chosen by each NewSpecialItem's type. Picking a different tag
 * sends its position, title and value to the SaleProductCallback the host set. Product cards are
 * bound through ProductItemRelativeLayout, and each bind logs an impression. isLoading is a plain
 * flag that the host toggles with setLoading and that the overridden isLoading() reports.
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

import unnamed.ViewIds3;

/**
 * Item types: 1 is a big image (data is a URL String), 2 is a tag row (List<CategoryFlashOutput>), 3 is
 * a product (GoodsListOutput) and 4 is a loading row. The casts in convert rely on data matching
 * its type.
 */
public class FlashDealsAdapter extends BaseMultiItemQuickAdapter<NewSpecialItem, BaseViewHolder> {
    /**
     * Stays null until setSaleProductCallback is called; tag clicks check it and skip the callback
     * while it is null.
     */
    private SaleProductCallback categoryCallback;
    private boolean isLoading = false;

    /**
     * Four types are registered, but convert has binding code only for types 1 to 3, so a type-4
     * row shows its layout as inflated.
     */
    public FlashDealsAdapter(List<NewSpecialItem> data) {
        super(data);
        addItemType(1, R.layout.holder_new_big_image);
        addItemType(2, R.layout.holder_new_category);
        addItemType(3, R.layout.holder_home_product);
        addItemType(4, R.layout.holder_goods_loading);
    }

    /**
     * Returns the host-set flag instead of the base adapter's own loading state.
     */
    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setSaleProductCallback(SaleProductCallback categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, NewSpecialItem item) {
        int itemType = item.getItemType();

        isFullSpan(itemType, 3, helper);

        switch (itemType) {
            case 1:

                String imageUrl = (String) item.getData();
                ImageView iv_big_image = helper.getView(ViewIds3.iv_big_image);
                GlideUtils.into(mContext, iv_big_image, imageUrl);
                break;
            case 2:
                // An unchecked cast. A new LinearLayoutManager and NewCategoryTagAdapter are built
                // each time this row binds, so a rebind resets the selection to the first tag.
                List<FlashDealsOutput.CategoryFlashOutput> feedDataOutputs = (List<FlashDealsOutput.CategoryFlashOutput>) item.getData();
                if (!CollectionUtils.isEmpty(feedDataOutputs)) {
                    RecyclerView rl_special_recyclerView = helper.getView(ViewIds3.rl_special_recyclerView);
                    rl_special_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    final NewCategoryTagAdapter listAdapter = new NewCategoryTagAdapter(feedDataOutputs);
                    rl_special_recyclerView.setAdapter(listAdapter);
                    // Marks the first tag as selected without firing the callback, so the initial
                    // selection is never reported.
                    listAdapter.setSelectPosition(0);
                    listAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clicking the tag that is already selected does nothing. The range
                            // check drops positions outside the list: with 5 tags, only 0 to 4
                            // pass.
                            if (listAdapter.getSelectPosition() != position) {
                                if (position >= 0 && position < feedDataOutputs.size()) {
                                    listAdapter.setSelectPosition(position);
                                    FlashDealsOutput.CategoryFlashOutput categoryOutput = feedDataOutputs.get(position);
                                    // A null entry still becomes selected on screen but is not
                                    // reported to the callback.
                                    if (categoryCallback != null && categoryOutput != null) {
                                        categoryCallback.onCallback(position, categoryOutput.getTitle(), categoryOutput.getValue());
                                    }
                                }

                            }
                        }
                    });
                }
                break;
            case 3:

                ProductItemRelativeLayout rl_home_goodsContainer = helper.getView(ViewIds3.rl_home_goodsContainer);
                GoodsListOutput item1 = (GoodsListOutput) item.getData();
                // position1 and the later helper.getLayoutPosition() call read the same value
                // within one bind.
                int position1 = helper.getLayoutPosition();
                rl_home_goodsContainer.buildGoodsInfo(GoodsListPageEnum.FLASH_DEALS_PAGE, position1, item1);
                analyseGoods(AnalyseSPMEnums.SHOW_FD_PAGE_GOODS, helper.getLayoutPosition(), item1);
                break;
        }
    }

    private void analyseGoods(AnalyseSPMEnums spmEnums, int position, GoodsListOutput output) {
        // Null product data skips only the event; buildGoodsInfo has already received it above.
        if (output == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        // goods_id comes from getValue here, while FindSimilarGoodsAdapter reads getGoodsId.
        params.put("goods_id", output.getValue());
        if (!TextUtils.isEmpty(output.getExtra_info())) {
            params.put("extraInfo", output.getExtra_info());
        }
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, objectHashMap);
    }
}
