/*
 * Shows a full-width bottom dialog listing suggested goods for the session, request and stage ids
 * passed in, fetched page by page through AskShopAPI.getSuggestMoreData. The sort chosen in the
 * filter bar is kept in orderBy as a code and turned into a sort-strategy key on each request, and
 * a change of sort reloads from page 1. The recycler view's refresh and load-more events drive the
 * same request, and its reply either replaces or extends the adapter's data. Item taps and quick
 * add-to-cart taps send analytics events, and a confirmed quick add reports add-to-cart to two
 * analytics channels.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.api.AskShopAPI;
import com.pelsavia.app.api.input.SuggestMoreInput;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.api.output.SuggestMoreOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.SelectGoodsCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.SuggestMoreAdapter;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.ProductFilterView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SuggestMoreDialog extends BaseDialog {
    private static final String DEFAULT_SCORE = "DEFAULT_SCORE";//  	默认
    private static final String SALE_COUNT = "SALE_COUNT";//  	销量排序
    private static final String ITEM_PRICE_DESC = "ITEM_PRICE_DESC";/** ITEM_PRICE_DESC 价格降序 */
    private static final String ITEM_PRICE_ASC = "ITEM_PRICE_ASC";/** ITEM_PRICE_ASC 价格升序 */

    private RefreshLoadRecyclerView recyclerView;
    private SuggestMoreAdapter suggestMoreAdapter;
    private ProductFilterView productFilterView;
    /**
     * Sort code of the selected filter. The default "8" matches the first filter item, and because
     * getSuggestList has no case for it, it maps to DEFAULT_SCORE.
     */
    private String orderBy = "8";
    private List<FilterItemOutput> filterItemOutputList;

    /**
     * Page name sent as "pre" in analytics events and handed to the quick add-to-cart flow.
     */
    private String prePage = GoodsListPageEnum.ASK_SHOP_SUGGEST_GOODS.getPreName();

    /**
     * These three ids are fixed at construction and sent unchanged with every page request.
     */
    private long sessionId;
    private long requestId;
    private long stageId;

    /**
     * Passed to QuickAddToCartUtils so that a confirmed quick add is logged with the chosen stock
     * count.
     */
    private final AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput item, int stockNum) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, item, stockNum);
        }
    };

    public SuggestMoreDialog(Activity context,long sessionId, long requestId, long stageId) {
        super(context, Gravity.BOTTOM);
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.stageId = stageId;
        setFullWidthScreen();
        // Requests page 1 of 20 items with no loading indicator. The reply handler writes into
        // recyclerView and suggestMoreAdapter, which initView assigns.
        initData();
    }

    /**
     * Builds the add-to-cart event payload under a "params" key and sends it to both afAnalyse and
     * forterAnalyse. A null goods model sends nothing.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums sensorAnalyseEnum, GoodsOrderInfoOutput goodsModel, int stockNumber) {
        if (goodsModel == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap();
        params.put("goods_id", goodsModel.getGoodsId());
        params.put("sku_id", goodsModel.getSkuId());
        params.put("is_preSale", goodsModel.isPresale() ? 1 : 0);
        // Amount fields are added only when a price exists. For example, price 12.50 with
        // stockNumber 3 gives amount 3 and total_amount 37.50.
        if (goodsModel.getPrice() != null) {
            BigDecimal totalPrice = goodsModel.getPrice().multiply(new BigDecimal(stockNumber));
            params.put("amount", stockNumber);
            params.put("total_amount", totalPrice);
            params.put("price", goodsModel.getPrice().toString());
        }

        if (!TextUtils.isEmpty(goodsModel.getInvokeChain())) {
            String invokeChainStr = goodsModel.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChainStr)) {
                // invokeChain holds JSON that is parsed into PrePageInfo only to copy its
                // extraInfo into the event.
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChainStr, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        params.put("pre", prePage);
        hashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, sensorAnalyseEnum, hashMap);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, hashMap);
    }

    /***
     * 商品埋点
     */
    private void analyseGoods(AnalyseSPMEnums sensorAnalyseEnum, String goodsId, String extraInfo) {
        HashMap<String, Object> params = new HashMap();
        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("params", params);

        AnalyseManager.getInstance().afAnalyse(context, sensorAnalyseEnum, hashMap);
    }

    /**
     * Logs a quick add-to-cart tap with the item's list position as "index". extraInfo is added
     * only when it is non-empty.
     */
    private void analyseGoodsQuickAdd(SingleCardItemsOutput item, int position){
        HashMap<String, Object> params = new HashMap();
        params.put("goods_id", item.getItemId());
        params.put("pre", prePage);
        if (!TextUtils.isEmpty(item.getExtraInfo())) {
            params.put("extraInfo", item.getExtraInfo());
        }
        params.put("index", position);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("params", params);

        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, hashMap);
    }

    /**
     * A refreshType of 1 means a fresh load that replaces the list, and any other value appends a
     * further page. index is sent as pageIndex, and the fresh loads in this class use 1.
     */
    private void getSuggestList(int refreshType, int index, int pagerSize, boolean isShowLoading) {
        // Maps the orderBy code to the server's sort key: "4" gives SALE_COUNT, "2" gives
        // ITEM_PRICE_DESC and "1" gives ITEM_PRICE_ASC. Any other code, such as the default "8",
        // stays DEFAULT_SCORE.
        String sortKey = DEFAULT_SCORE;
        if (TextUtils.equals(orderBy, "4")) {
            sortKey = SALE_COUNT;
        } else if (TextUtils.equals(orderBy, "2")) {
            sortKey = ITEM_PRICE_DESC;
        } else if (TextUtils.equals(orderBy, "1")) {
            sortKey = ITEM_PRICE_ASC;
        }

        SuggestMoreInput suggestMoreInput = new SuggestMoreInput();
        suggestMoreInput.setSortStrategy(sortKey);
        suggestMoreInput.setSessionId(sessionId);
        suggestMoreInput.setRequestId(requestId);
        suggestMoreInput.setStageId(stageId);
        suggestMoreInput.setPageSize(pagerSize);
        suggestMoreInput.setPageIndex(index);
        User user = App.getInstance().getUser_2();
        // The device code is sent only when the user has client info.
        if (user.getClientInfo() != null){
            suggestMoreInput.setDeviceCode(user.getClientInfo().getDeviceCode());
        }
        AskShopAPI.getSuggestMoreData(context, suggestMoreInput, new ResponseListener<SuggestMoreOutput>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Hands the error to the recycler view together with refreshType, so it can end
                // the matching refresh or load-more state.
                recyclerView.onLoadingError(refreshType, error);
            }

            @Override
            public void onSuccess(SuggestMoreOutput data) {
                // A reply counts as data only when its item list is non-empty, and a null reply is
                // handled like an empty one.
                if (data != null && CollectionUtils.isNotEmpty(data.getItemList())){
                    recyclerView.getEmptyView().hide();
                    if (refreshType == 1){
                        suggestMoreAdapter.setNewData(data.getItemList());
                        recyclerView.finishRefresh();
                    }else {
                        suggestMoreAdapter.addData(data.getItemList());
                        recyclerView.finishLoadMore();
                    }
                }else {
                    // An empty first page shows the no-product empty state. An empty later page
                    // marks the end of paging so that load-more stops.
                    if (refreshType == 1){
                        recyclerView.getEmptyView().setEmptyStatus(R.string.no_product_available, R.string.no_product_available_subtitle, R.mipmap.icon_no_list_product);
                        recyclerView.finishRefresh();
                    }else {
                        recyclerView.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }, isShowLoading);
    }

    private void initData() {
        getSuggestList(1, 1, 20, false);
    }

    /**
     * Fills the sort bar with three items whose codes are "8", "4" and "1", which are codes that
     * getSuggestList translates into sort keys.
     */
    private void initFilterView(){
        filterItemOutputList = new ArrayList<>();
        filterItemOutputList.add(new FilterItemOutput("8", context.getString(R.string.most_popular), false, true, false));
        filterItemOutputList.add(new FilterItemOutput("4", context.getString(R.string.top_sales), false, false, false));
        filterItemOutputList.add(new FilterItemOutput("1", context.getString(R.string.price), true, false, false));
        productFilterView.setData(filterItemOutputList);
        productFilterView.setFilterClickListener(new ProductFilterView.FilterClickListener() {
            @Override
            public void onSelect(int index) {
                if (!CollectionUtils.isEmpty(filterItemOutputList)) {
                    FilterItemOutput filterItemOutput = filterItemOutputList.get(index);
                    // Items whose isMultiSelect() is true leave orderBy unchanged here. A
                    // single-select item reloads page 1 with the loading indicator only when its
                    // code differs from the current one, so tapping the active sort does not
                    // refetch.
                    if (!filterItemOutput.isMultiSelect()) {
                        String oldOrderBy = orderBy;
                        if (!TextUtils.equals(oldOrderBy, filterItemOutput.getOrderBy())) {
                            orderBy = filterItemOutput.getOrderBy();
                            getSuggestList(1, 1, 20, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Wraps the card's id and extraInfo in a GoodsListOutput, the type the quick add-to-cart flow
     * takes, and passes this dialog's page name and confirm callback along with it.
     */
    private void showAddGoodsDialog(SingleCardItemsOutput item){
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setGoodsId(item.getItemId());
        goodsListOutput.setExtra_info(item.getExtraInfo());
        QuickAddToCartUtils.quickAddToCart(context, goodsListOutput, prePage, 10, addCartConfirmCallback, null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_suggest_more;
    }

    @Override
    public void initView(View contentView) {
        productFilterView = contentView.findViewById(R.id.filter_sortView);
        recyclerView = contentView.findViewById(R.id.refresh_recycler_view);
        recyclerView.setBackgroundResource(R.color.color_ffffff);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        suggestMoreAdapter = new SuggestMoreAdapter();
        // The add-cart button on a card logs the tap first and then opens the quick add flow.
        suggestMoreAdapter.setAddCartListener(new SelectGoodsCallback<SingleCardItemsOutput>() {
            @Override
            public void select(SingleCardItemsOutput item, int position) {
                analyseGoodsQuickAdd(item, position);
                showAddGoodsDialog(item);
            }
        });
        suggestMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's list is read at tap time, so the position indexes the data shown
                // after any refresh or appended page.
                List<SingleCardItemsOutput> singleCardItemsOutputList = suggestMoreAdapter.getData() ;
                if (CollectionUtils.isEmpty(singleCardItemsOutputList)){
                    return;
                }
                analyseGoods(AnalyseSPMEnums.CLICK_ASK_SHOP_SUGGEST_GOODS, singleCardItemsOutputList.get(position).getItemId(), singleCardItemsOutputList.get(position).getExtraInfo());
                // Opens the item's detail page through its jump URL after the click is logged.
                SkipRouteUtils.skipRoute(singleCardItemsOutputList.get(position).getItemDetailJumpUrl());
            }
        });
        recyclerView.setAdapter(suggestMoreAdapter);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int loadType, int index, int pageSize) {
                getSuggestList(loadType, index, pageSize, false);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int loadType, int index, int pageSize) {
                // A pull-to-refresh always restarts at page 1 with 20 items and ignores the index
                // and size passed in.
                getSuggestList(loadType, 1, 20, false);
            }
        });
        initFilterView();
    }

}
