/*
 * Shows a paged, pull-to-refresh list of highly praised comment records and lets the user
 * quick-add each commented item to the cart. onCreate builds the list and adapter first, then
 * reads the intent extras and requests page 1, then attaches the add-cart listener. Every page
 * request goes through getMostPraiseComment, whose callback replaces or appends adapter data and
 * reports the loaded count back to the list widget. The isFromStore flag, set once from the
 * intent, switches the request type, the shop id, the origin-page name and the analytics "type"
 * between the general variant (1) and the store variant (2).
 */
package com.pelsavia.app.order.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.MostPraiseInput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.ui.adapter.MostPraiseCommentsAdapter;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import unnamed.DrawableResources4;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringResources3;
import unnamed.ViewIds6;

/**
 * 热评页面
 */
@Route(path = "/order/MostPraiseCommentsActivity")
public class MostPraiseCommentsActivity extends SchemeToolbarBaseActivity {

    private RefreshLoadRecyclerView recyclerView;
    private MostPraiseCommentsAdapter adapter;
    /**
     * Read from the "storeId" extra and parsed to an int only when isFromStore is true.
     */
    private String storeId;//店铺来源
    /**
     * Defaults to false when the "isFromStore" extra is absent.
     */
    private boolean isFromStore;//是否来自店铺

    @Override
    public void finish() {
        super.finish();
        // Sent after super.finish() on every call to finish, carrying only the type parameter.
        commonAnalyse(AnalyseSPMEnums.CLICK_MOST_PRAISE_PAGE_BACK, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_praise_comments);
        setTitle(StringResources3.most_praise);
        // Order matters: initView creates recyclerView and adapter, which initData and initEvent
        // both dereference, so calling them earlier would throw a NullPointerException.
        initView();
        initData();
        initEvent();
        // Sent after initData so that the type parameter already reflects isFromStore.
        commonAnalyse(AnalyseSPMEnums.SHOW_MOST_PRAISE_PAGE, null);
    }

    private void initEvent() {
        adapter.setAddCartListener(new AddCartListener() {
            @Override
            public void onAddCart(String goodsId, int position) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("goods_id", goodsId);
                params.put("index", position);
                commonAnalyse(AnalyseSPMEnums.CLICK_MOST_PRAISE_GOODS_ADD_CART, params);
                // The position indexes the adapter's current data list, and that item supplies the
                // goods id and extra info for the quick add.
                addGoodsToCard(adapter.getData().get(position));
            }
        });
    }

    private void initData() {
        storeId = getIntent().getStringExtra("storeId");
        isFromStore = getIntent().getBooleanExtra("isFromStore", false);
        // The first load uses loadType 1 (replace) for page 1 with 20 items, and is issued before
        // the paging listener is registered.
        getMostPraiseComment(1, 1, 20);
        adapter.setIsFromStore(isFromStore);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, final int loadType, int pageNow, int pageSize) {
                // A refresh ignores the widget's pageNow and pageSize and always asks for page 1
                // of 20, while the passed loadType still decides whether the result replaces or
                // appends.
                getMostPraiseComment(loadType, 1, 20);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, final int loadType, int pageNow, int pageSize) {
                // Load-more uses the page number and size supplied by the widget.
                getMostPraiseComment(loadType, pageNow, pageSize);
            }
        });
    }

    private void addGoodsToCard(CommentRecordsOutput bean) {
        // The origin name is MOST_PRAISE_PAGE_2 for the store variant and MOST_PRAISE_PAGE_1
        // otherwise; addCartConfirmAnalyse repeats the same choice.
        String fromPage = GoodsListPageEnum.MOST_PRAISE_PAGE_1.getPreName();
        if (isFromStore) {
            fromPage = GoodsListPageEnum.MOST_PRAISE_PAGE_2.getPreName();
        }
        // Only the extra info and goods id are copied into the GoodsListOutput. The confirmed add
        // is reported back through addCartConfirmCallback.
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setExtra_info(bean.getExtraInfo());
        goodsListOutput.setGoodsId(bean.getGoodsId());
        QuickAddToCartUtils.quickAddToCart(this,
                goodsListOutput, fromPage, 8, addCartConfirmCallback, null);
    }

    /**
     * loadType 为 1 时替换列表数据，否则追加
     */
    private void getMostPraiseComment(int loadType, int index, int size) {
        // Type 1 is the general list and type 2 the store list; shopId stays 0 unless the page
        // came from a store.
        int type = 1;
        int shopId = 0;
        if (isFromStore) {
            type = 2;
            // If storeId is null or not numeric, parseInt throws, the trace is printed, shopId
            // stays 0 and the request is still sent.
            try {
                shopId = Integer.parseInt(storeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MostPraiseInput mostPraiseInput = new MostPraiseInput();
        mostPraiseInput.setType(type);
        mostPraiseInput.setShopId(shopId);
        mostPraiseInput.setPageNow(index);
        mostPraiseInput.setPageSize(size);
        API.getMostPraiseData(this, mostPraiseInput, new ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // The error goes back to the widget with the same loadType, so it can end
                // whichever refresh or load-more is running.
                recyclerView.onLoadingError(loadType, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<CommentRecordsOutput>> response) {
                // Null data and an empty record list are handled the same way: the adapter is left
                // unchanged and the widget is told that zero items arrived.
                if (response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    recyclerView.onLoadingData(loadType, 0);
                    return;
                }
                List<CommentRecordsOutput> data = response.getData().getRecords();
                if (loadType == 1) {
                    adapter.replaceData(data);
                } else {
                    adapter.addData(data);
                }
                // Reports how many records this load returned, for example 20 for a full page.
                recyclerView.onLoadingData(loadType, data.size());
            }
        });
    }


    private void initView() {
        recyclerView = this.findViewById(ViewIds6.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyViewDesResid(StringResources3.no_reviews_title);
        recyclerView.setEmptyViewDesResId2(StringResources3.no_reviews_subtitle);
        recyclerView.setEmptyViewImageResource(DrawableResources4.icon_empty_coupon);
        // The guard adds the decoration only once, so items never get stacked offsets.
        if (recyclerView.getRecyclerView().getItemDecorationCount() < 1) {
            recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each item gets a bottom gap of 10dp, converted to pixels by dp2px.
                    outRect.bottom = SizeUtils.dp2px(10.0F);
                }
            });
        }
        adapter = new MostPraiseCommentsAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * As a field initializer, this is created when the activity is constructed, so it already
     * exists before onCreate and before any add-cart tap.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_MOST_PRAISE_ADD_CART, goodsOrderInfoOutput, amount);
        }
    };

    /**
     * 热评-确认添加购物车 埋点
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums analyseEnums, GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
        // Without order info, no confirmation event is sent at all.
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> bodyData = new HashMap<>();
        bodyData.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        bodyData.put("sku_id", goodsOrderInfoOutput.getSkuId());
        if (goodsOrderInfoOutput.getPrice() != null) {
            // The total is price times amount; for example, a price of 12.50 with an amount of 3
            // gives 37.50. Amount, total and price are only recorded when a price is present.
            BigDecimal totalPrice = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(amount));
            bodyData.put("amount", amount);
            bodyData.put("total_amount", totalPrice);
            bodyData.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        String fromPage = GoodsListPageEnum.MOST_PRAISE_PAGE_1.getPreName();
        if (isFromStore) {
            fromPage = GoodsListPageEnum.MOST_PRAISE_PAGE_2.getPreName();
        }
        bodyData.put("pre", fromPage);
        // The body is nested under the "params" key, and the same map goes to both analytics
        // calls.
        params.put("params", bodyData);
        AnalyseManager.getInstance().afAnalyse(this, analyseEnums, params);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, params);
    }

    /**
     * A null params map is replaced by a new one. A map passed in by the caller is modified in
     * place by adding "type", which is 2 for the store variant and 1 otherwise.
     */
    private void commonAnalyse(AnalyseSPMEnums analyseEnums, HashMap<String, Object> params) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        if (params == null) {
            params = new HashMap<>();
        }
        int type = isFromStore ? 2 : 1;
        params.put("type", type);
        bodyParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, analyseEnums, bodyParams);
    }
}
