/*
 * Binds the mixed rows of a sale page: a banner image, a horizontal tag row that picks a category,
 * one-wide goods cards and grid goods cards, each row type mapped to its own layout. Picking a
 * tag, either in the row or in the all-categories dialog, records it in selectTagPosition and
 * reports it through SaleProductCallback so the host can react. Each goods bind also sends a
 * list-goods analytics event tagged with the activity ID. Values given through the setters are
 * read at bind time, so setting them before the list binds makes them apply to the first rows.
 */
package com.pelsavia.app.home.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.IndexTitleOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.widget.dialog.AllCategoriesDialog;
import com.pelsavia.app.services.callback.HomeTitleCallback;
import com.pelsavia.app.services.callback.SaleProductCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.ProductItemOneRelativeLayout;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds3;

public class SaleProductAdapter extends BaseMultiItemQuickAdapter<SaleProductItem, BaseViewHolder> {
    public SaleProductAdapter(List<SaleProductItem> data) {
        super(data);
        // types already exists here because field initializers run right after super(data); it
        // holds the item types handed to isFullSpan in convert, and only the grid type is added.
        types.add(SaleProductItem.HOME_GRID);
        // Each addItemType call maps an item type from SaleProductItem to the layout inflated for
        // rows of that type.
        addItemType(SaleProductItem.HOME_SALE_IMAGE_TYPE, R.layout.holder_sale_product_image);
        addItemType(SaleProductItem.HOME_SALE_CATEGORY_TYPE, R.layout.holder_theme_tag_list);
        addItemType(SaleProductItem.HOME_SALE_GOODS_ONE_TYPE, R.layout.holder_one_googs);
        addItemType(SaleProductItem.HOME_GRID, R.layout.holder_home_product);
    }

    //布局个数
    private int itemLayoutCounts = 0;
    //不需要填充布局
    private List<Integer> types = new ArrayList<>();

    /**
     * Receives the position, type and value of each newly picked tag; while it is null, picks only
     * move the highlight.
     */
    private SaleProductCallback callback;
    /** The picked tag, kept so that a rebind of the tag row shows it still picked. */
    private int selectTagPosition = 0;
    /**
     * Sent with every goods analytics event and handed to grid cards; null until setActivityId is
     * called.
     */
    private String activityId;//活动ID
    /**
     * 商品埋点
     *
     * @param pos         下标
     * @param goodsOutput 商品实体
     */
    private void analyse(int pos, GoodsListOutput goodsOutput) {
        // goods_id and index are always sent; type, value and extraInfo only when non-empty. The
        // params map is nested under the key "params" before it goes to AnalyseManager with
        // activityId. This runs on every bind, so a card that scrolls back into view is reported
        // again.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOutput.getValue());
        params.put("index", pos);
        if (StringUtils.isNotEmpty(goodsOutput.getPageType())) {
            params.put("type", goodsOutput.getPageType());
        }
        if (StringUtils.isNotEmpty(goodsOutput.getPageValue())) {
            params.put("value", goodsOutput.getPageValue());
        }
        if (!TextUtils.isEmpty(goodsOutput.getExtra_info())) {
            params.put("extraInfo", goodsOutput.getExtra_info());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PAGE_LIST_GOODS, map, activityId);
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Number of rows placed before the goods; convert subtracts it from the layout position so
     * goods indices start at 0.
     */
    public void setItemLayoutCounts(int count) {
        this.itemLayoutCounts = count;
    }

    public void setSaleProductCallback(SaleProductCallback callback) {
        this.callback = callback;
    }


    @Override
    public void convert(BaseViewHolder helper, SaleProductItem item) {
        final int type = item.getItemType();
        isFullSpan(type, types, helper);
        switch (type) {
            case SaleProductItem.HOME_SALE_IMAGE_TYPE:
                // Image rows carry the image URL as their data.
                String imageUrl = (String) item.getData();
                ImageView image = (ImageView) helper.getView(ViewIds3.iv_sale_image);
                GlideUtils.intoBanner(mContext, image, imageUrl);
                break;
            case SaleProductItem.HOME_SALE_CATEGORY_TYPE:
                // Tag rows carry the list of tags; the same list object is captured by both click
                // listeners below.
                final List<IndexTitleOutput> titleOutputs = (List<IndexTitleOutput>) item.getData();
                final RecyclerView recyclerView = (RecyclerView) helper.getView(ViewIds3.rl_theme_recyclerView);
                final ImageView categoriesView = (ImageView) helper.getView(ViewIds3.iv_sale_categories);

                // A new layout manager and tag adapter are made on every bind; the picked tag is
                // set on it again.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                final ThemeTagListAdapter listAdapter = new ThemeTagListAdapter(titleOutputs);
                listAdapter.setSelectPosition(selectTagPosition);
                recyclerView.setAdapter(listAdapter);
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Ignores a tap on the tag already picked and any position outside the
                        // list, so the callback fires only on a real change. Both the inner
                        // adapter and selectTagPosition are updated so a later rebind, which
                        // builds a new adapter, still highlights this tag.
                        if (listAdapter.getSelectPosition() != position && position >= 0 && position < titleOutputs.size()) {
                            listAdapter.setSelectPosition(position);
                            selectTagPosition = position;
                            IndexTitleOutput titleOutput = titleOutputs.get(position);
                            if (callback != null && titleOutput != null) {
                                callback.onCallback(position, titleOutput.getType(), titleOutput.getValue());
                            }
                        }
                    }
                });
                categoriesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a single tag there is nothing else to pick, so no dialog opens.
                        if (titleOutputs.size() == 1) {
                            return;
                        }
                        AllCategoriesDialog categoriesDialog = new AllCategoriesDialog((Activity) mContext, titleOutputs);
                        categoriesDialog.show();
                        // The listener is attached after show(); picking the tag already selected
                        // leaves the dialog open and sends nothing.
                        categoriesDialog.setTitleClickListener(new HomeTitleCallback() {
                            @Override
                            public void titleCallback(View view, int position) {
                                if (listAdapter.getSelectPosition() != position) {
                                    listAdapter.setSelectPosition(position);
                                    selectTagPosition = position;
                                    // Scrolls the tag row so the tag picked in the dialog is
                                    // visible, then closes the dialog before reporting the pick.
                                    recyclerView.scrollToPosition(position);
                                    categoriesDialog.dismiss();
                                    IndexTitleOutput titleOutput = titleOutputs.get(position);
                                    if (callback != null && titleOutput != null) {
                                        callback.onCallback(position, titleOutput.getType(), titleOutput.getValue());
                                    }
                                }
                            }
                        });
                    }
                });

                break;
            case SaleProductItem.HOME_SALE_GOODS_ONE_TYPE:
                if (item.getData() != null) {
                    final GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                    final ProductItemOneRelativeLayout goodsContainer = (ProductItemOneRelativeLayout) helper.getView(ViewIds3.rl_one_container);
                    // Turns the adapter position into a goods index: with itemLayoutCounts = 2,
                    // the card at layout position 5 gets index 3; positions 0 and 1 would give
                    // negative values and are clamped to 0.
                    int tempPosition = helper.getLayoutPosition() - itemLayoutCounts;
                    if (tempPosition < 0) {
                        tempPosition = 0;
                    }
                    // Unlike the grid case, this container is not given activityId; only the
                    // analytics event carries it.
                    goodsContainer.buildGoodsInfo(GoodsListPageEnum.SALE_PAGE, tempPosition, goodsListOutput);
                    analyse(tempPosition, goodsListOutput);
                }
                break;
            case SaleProductItem.HOME_GRID:
                if (item.getData() != null) {
                    final GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                    final ProductItemRelativeLayout goodsContainer = (ProductItemRelativeLayout) helper.getView(ViewIds3.rl_home_goodsContainer);
                    int tempPosition = helper.getLayoutPosition() - itemLayoutCounts;
                    if (tempPosition < 0) {
                        tempPosition = 0;
                    }
                    // The grid card gets activityId before buildGoodsInfo, so the value is in
                    // place when the card is built.
                    goodsContainer.setActivityId(activityId);
                    goodsContainer.buildGoodsInfo(GoodsListPageEnum.SALE_PAGE, tempPosition, goodsListOutput);
                    analyse(tempPosition, goodsListOutput);
                }
                break;
        }
    }
}
