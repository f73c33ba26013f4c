/*
 * A bottom sheet that lists goods recommended alongside one parent goods id. The user ticks items,
 * picks a SKU for each through PropertyCartDialog, watches a running total with a saving, and adds
 * every ticked item to the cart in one request. The first page comes from the constructor's list,
 * and further pages are fetched on load-more using curPage. Selection state lives on each
 * GoodsListOutput in the adapter's data (buySelected, skuInfo, wholesale price), and the totals,
 * cart, reorder and dismiss paths all read it from there. On dismiss the ticked items are handed
 * to BoughtTogetherSelectListener.
 */
package com.pelsavia.app.category.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.category.ui.adapter.BoughtTogetherAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.BoughtTogetherListener;
import com.pelsavia.app.services.callback.SkuSelectConfirmCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailsUtils;
import com.pelsavia.app.services.widget.dialog.PropertyCartDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class BoughtTogetherDialog extends BaseDialog {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    private BoughtTogetherAdapter boughtTogetherAdapter;

    /**
     * Number of records asked for in each load-more request.
     */
    private int pageSize = 20;
    /**
     * Total page count reported by the last successful response; load-more stops once curPage
     * reaches it.
     */
    private long pageCount = 1;
    /**
     * Page number of the last request; it starts at 1 because the constructor supplies the first
     * page, so the first load-more asks for page 2.
     */
    private int curPage = 1;
    private String goodsId;
    /**
     * Used for string resources, API calls and opening PropertyCartDialog.
     */
    private Activity activity;
    private LinearLayout totalLayout;
    private TextView tvTotalMoney;
    private TextView tvSave;
    private TextView tvMarketPrice;

    //选中的数据的集合
    private List<GoodsListOutput> selectedGoodsList = new ArrayList<>();

    /**
     * When null, dismissing the dialog reports nothing and does not rebuild selectedGoodsList.
     */
    private BoughtTogetherSelectListener boughtTogetherSelectListener;

    /**
     * Holds the constructor's records, which initData hands to the adapter as its first page.
     */
    private List<GoodsListOutput> firstPageGoodsList = new ArrayList<>();

    /**
     * initData and initEvent use the adapter and views that initView assigns, so they must run
     * after it; a null or empty list simply starts the dialog with no rows.
     */
    public BoughtTogetherDialog(Activity activity, String goodsId, List<GoodsListOutput> list) {
        super(activity, Gravity.BOTTOM);
        this.goodsId = goodsId;
        this.activity = activity;
        if (CollectionUtils.isNotEmpty(list)) {
            firstPageGoodsList.addAll(list);
        }
        setFullWidthScreen();
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_bought_together;
    }

    @Override
    public void initView(View view) {
        // This view shows the summary text ("total", "one item" or "N items") that showTotalView
        // writes.
        tvTotalMoney = view.findViewById(ViewIds.tv_select_title);
        tvMarketPrice = view.findViewById(ViewIds.tv_market_price);
        tvSave = view.findViewById(ViewIds.tv_save);
        totalLayout = view.findViewById(ViewIds.total_layout);
        smartRefreshLayout = view.findViewById(ViewIds.smart_refresh_layout);
        // Pull-to-refresh is turned off; only load-more paging is used.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        boughtTogetherAdapter = new BoughtTogetherAdapter();
        recyclerView.setAdapter(boughtTogetherAdapter);
    }

    private void initData() {
        boughtTogetherAdapter.setParentGoodsId(goodsId);
        boughtTogetherAdapter.setNewData(firstPageGoodsList);
        // Draws the total for any items already ticked in the first page's data.
        showTotalView();
    }

    /**
     * Once load-more sets this, it never resets, so every later response is appended rather than
     * replacing the list.
     */
    private boolean isLoadMore;

    private void initEvent() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back so the next
                // load-more asks for the same page again.
                curPage++;
                isLoadMore = true;
                getBoughtTogetherGoodsList();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (boughtTogetherSelectListener != null) {
                    // Rebuilds selectedGoodsList from the adapter's current ticks so the listener
                    // sees the state at close time.
                    updateSelectGoodsList();
                    boughtTogetherSelectListener.onSelectFinish(selectedGoodsList);
                }
            }
        });
        boughtTogetherAdapter.setBoughtTogetherListener(new BoughtTogetherListener() {
            @Override
            public void onClickSku(GoodsListOutput goodsListOutput) {
                // Type 6 makes showAddGoodsDialog attach skuSelectConfirmCallback, so the SKU
                // chosen there comes back into updateSingleGoodsSkuAndSelect.
                showAddGoodsDialog(goodsListOutput, GoodsListPageEnum.PRODUCT_DETAIL_PAGE, 6);
            }

            @Override
            public void onSelect(String parentGoodsId, boolean isSelect) {
                // The arguments are not used; the totals are recomputed from every item's
                // buySelected flag.
                showTotalView();
            }
        });

        boughtTogetherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (boughtTogetherAdapter.getData() == null) {
                    return;
                }
                // The click is logged before GoodsSkipManager navigates by the item's type, goods
                // id and extra info.
                analyseBoughtTogetherGoods(boughtTogetherAdapter.getData().get(position), goodsId);

                GoodsSkipManager.skip(GoodsListPageEnum.GD_BOUGHT_TOGETHER, null,
                        boughtTogetherAdapter.getData().get(position).getType(),
                        boughtTogetherAdapter.getData().get(position).getGoodsId(),
                        boughtTogetherAdapter.getData().get(position).getExtra_info());
            }
        });
        totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the total bar adds every ticked item to the cart.
                addToCart();
            }
        });
    }

    /**
     * Builds one order line for each ticked item, in list order; with nothing ticked it shows a
     * toast and sends no request.
     */
    private void addToCart() {
        List<GoodsOrderInfoOutput> goodsOrderInfoOutputs = new ArrayList<>();
        List<GoodsListOutput> data = boughtTogetherAdapter.getData();
        for (GoodsListOutput datum : data) {
            if (datum.isBuySelected()) {
                GoodsOrderInfoOutput goodsOrderInfoOutput = new GoodsOrderInfoOutput();
                convertToOrderInfo(datum, goodsOrderInfoOutput);
                goodsOrderInfoOutputs.add(goodsOrderInfoOutput);
            }
        }
        if (CollectionUtils.isEmpty(goodsOrderInfoOutputs)) {
            ToastUtils.showLong(context.getString(R.string.please_select_item_add));
            return;
        }

        // The analytics loop after this call runs right away and does not wait for the response,
        // so one add event is logged for each order line whatever the outcome.
        API.addCart(context, goodsOrderInfoOutputs, new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
                //加入购物车成功
                if (response != null && response.getData() != null) {
                    // Any server message is shown first; then the cart event is posted and the
                    // generic success toast follows.
                    if (StringUtils.isNotEmpty(response.getData().getMessage())) {
                        ToastUtils.showLong(response.getData().getMessage());
                    }
                    // Subscribers on the default EventBus receive the server's order info together
                    // with the success code.
                    EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL, response.getData()));
                    ToastUtils.showLong(R.string.add_cart_successfully);
                }
            }
        });
        //加入埋点
        for (GoodsOrderInfoOutput goodsOrderInfoOutput : goodsOrderInfoOutputs) {
            analyseBoughtTogetherAddCart(goodsOrderInfoOutput);
        }
    }

    /**
     * 埋点 addToCart
     * ForterAnalyseEventEnums.ADD_TO_CART
     * AnalyseSPMEnums.BOUGHT_TOGETHER_DIALOG_ADD_CART
     *
     * @param goodsOrderInfoOutput
     */
    private void analyseBoughtTogetherAddCart(GoodsOrderInfoOutput goodsOrderInfoOutput) {
        // Builds one event map per order line and sends it to both the AF and Forter analytics.
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        map.put("sku_id", goodsOrderInfoOutput.getSkuId());
        if (goodsOrderInfoOutput.getPrice() != null) {
            // The line total is unit price times quantity, for example 12.50 × 3 = 37.50; "amount"
            // holds the quantity, not money. Without a price, only the ids and "pre" are sent.
            BigDecimal totalAmount = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(goodsOrderInfoOutput.getNum()));
            map.put("amount", goodsOrderInfoOutput.getNum());
            map.put("total_amount", totalAmount);
            map.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        map.put("pre", GoodsListPageEnum.GD_BOUGHT_TOGETHER.getPreName());
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.BOUGHT_TOGETHER_DIALOG_ADD_CART, params);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, params);
    }

    /**
     * Goods id and name are always copied; if the item has no skuInfo it stops there and leaves
     * the SKU, price and quantity fields unset.
     */
    private void convertToOrderInfo(GoodsListOutput goodsListOutput, GoodsOrderInfoOutput goodsOrderInfoOutput) {
        goodsOrderInfoOutput.setGoodsId(goodsListOutput.getGoodsId());
        goodsOrderInfoOutput.setGoodsName(goodsListOutput.getGoodsName());
        if (goodsListOutput.getSkuInfo() == null) {
            return;
        }
        GoodsItemDataOutput skuInfo = goodsListOutput.getSkuInfo();
        goodsOrderInfoOutput.setStock(skuInfo.getStock());
        goodsOrderInfoOutput.setSkuId(skuInfo.getSkuId());
        goodsOrderInfoOutput.setSkuName(skuInfo.getSkuName());
        goodsOrderInfoOutput.setPrice(skuInfo.getPrice());
        goodsOrderInfoOutput.setMarketPrice(skuInfo.getMarketPrice());
        goodsOrderInfoOutput.setMinPurchaseQuantity(skuInfo.getMinPurchaseQuantity());
        goodsOrderInfoOutput.setImgUrl(skuInfo.getImg());
        // The quantity is never below the minimum purchase quantity: num 1 with a minimum of 3
        // gives 3, and num 5 with a minimum of 3 gives 5.
        goodsOrderInfoOutput.setNum(Math.max(skuInfo.getNum(), skuInfo.getMinPurchaseQuantity()));
    }

    /**
     * Receives the SKU chosen in PropertyCartDialog for one parent goods id.
     */
    private SkuSelectConfirmCallback skuSelectConfirmCallback = new SkuSelectConfirmCallback() {
        @Override
        public void onSelectFinish(String parentGoodsId, GoodsItemDataOutput itemDataOutput) {
            updateSingleGoodsSkuAndSelect(parentGoodsId, itemDataOutput);
        }
    };

    /**
     * Only the first item whose goods id matches takes the SKU, is ticked, and gets its wholesale
     * price recomputed; if none matches, only the totals and the list are refreshed.
     */
    private void updateSingleGoodsSkuAndSelect(String parentGoodsId, GoodsItemDataOutput itemDataOutput) {
        List<GoodsListOutput> data = boughtTogetherAdapter.getData();
        for (GoodsListOutput datum : data) {
            if (TextUtils.equals(parentGoodsId, datum.getGoodsId())) {
                datum.setSkuInfo(itemDataOutput);
                datum.setBuySelected(true);
                // 配置批发价
                showWholesalePrice(datum);
                break;
            }
        }
        //显示总价格
        showTotalView();
        boughtTogetherAdapter.notifyDataSetChanged();
    }

    /**
     * 批发价格赋值
     *
     * @param goodsListOutput
     */
    private void showWholesalePrice(GoodsListOutput goodsListOutput) {
        // Only product type 3 takes tier pricing; every other type keeps its price and wholesale
        // price untouched.
        if (goodsListOutput == null || goodsListOutput.getProductType() != 3) {
            return;
        }
        GoodsItemDataOutput skuInfo = goodsListOutput.getSkuInfo();
        if (skuInfo == null) {
            return;
        }
        //设置批发价
        List<GradientPriceOutput> gradientPrices = skuInfo.getGradientPrices();
        if (CollectionUtils.isEmpty(gradientPrices)) {
            return;
        }
        // The quantity is max(num, minPurchaseQuantity), and the first tier whose inclusive
        // [minLimit, maxLimit] holds it wins. For example, tiers 1–9 at 5.00 and 10–49 at 4.00
        // with num 12 and minimum 2 give 4.00.
        for (GradientPriceOutput gradientPrice : gradientPrices) {
            int minLimit = gradientPrice.getMinLimit();
            int maxLimit = gradientPrice.getMaxLimit();
            int minPurchaseQuantity = goodsListOutput.getSkuInfo().getMinPurchaseQuantity();
            if (goodsListOutput.getSkuInfo().getNum() > minPurchaseQuantity) {
                minPurchaseQuantity = goodsListOutput.getSkuInfo().getNum();
            }
            if (minPurchaseQuantity >= minLimit && minPurchaseQuantity <= maxLimit) {
                //有批发的价格
                skuInfo.setWholesalePrice(gradientPrice.getPrice());
                goodsListOutput.setWholesalePrice(skuInfo.getWholesalePrice());
                return;
            }
        }
        //没有匹配的梯度 设置为商品价格
        skuInfo.setWholesalePrice(skuInfo.getPrice());
        goodsListOutput.setWholesalePrice(skuInfo.getWholesalePrice());
    }

    /**
     * 选择货款后 购持续购买时， 用于更新再次返回的数据
     *
     * @param goodsListOutputs
     */
    public void updateCurrentData(List<GoodsListOutput> goodsListOutputs) {
        // Each incoming ticked item copies its tick and SKU onto the adapter item with the same
        // goods id. Incoming items that are not ticked, or that have no match, change nothing, so
        // existing ticks are never cleared here.
        for (GoodsListOutput goodsListOutput : goodsListOutputs) {
            if (goodsListOutput.isBuySelected()) {
                updatePageSelectData(goodsListOutput);
            }
        }
        //需要移到最前边
        insertToHead();
        // A full refresh is needed because insertToHead changes positions without notifying the
        // adapter itself.
        boughtTogetherAdapter.notifyDataSetChanged();
        showTotalView();
    }

    /**
     * Moves ticked items to the top and keeps the relative order on both sides, for example [A,
     * B*, C, D*] becomes [B, D, A, C]. It changes the adapter's data list in place, so that list
     * must be mutable.
     */
    private void insertToHead() {
        List<GoodsListOutput> list = new ArrayList<>();
        Iterator<GoodsListOutput> iterator = boughtTogetherAdapter.getData().iterator();
        while (iterator.hasNext()) {
            GoodsListOutput goodsListOutput = iterator.next();
            if (goodsListOutput.isBuySelected()) {
                list.add(goodsListOutput);
                iterator.remove();
            }
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        boughtTogetherAdapter.getData().addAll(0, list);

    }

    /**
     * Stops at the first item with an equal goods id; TextUtils.equals treats two nulls as equal.
     */
    private void updatePageSelectData(GoodsListOutput goodsListOutput) {
        List<GoodsListOutput> data = boughtTogetherAdapter.getData();
        for (GoodsListOutput datum : data) {
            if (TextUtils.equals(datum.getGoodsId(), goodsListOutput.getGoodsId())) {
                datum.setBuySelected(true);
                datum.setSkuInfo(goodsListOutput.getSkuInfo());
                break;
            }
        }
    }

    private void getBoughtTogetherGoodsList() {
        // With no parent goods id, no request is sent.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        RecommendPitInput recommendPitInput = new RecommendPitInput();
        recommendPitInput.setGoodsId(goodsId);
        recommendPitInput.setType(1);
        recommendPitInput.setPageSize(pageSize);
        recommendPitInput.setPageNow(curPage);
        API.queryRecommendPitInfo(activity, recommendPitInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Steps back the page that load-more advanced and ends the spinner as failed.
                curPage--;
                smartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // An empty or missing page leaves the list and pageCount as they were and only
                // ends the spinner.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    pageCount = response.getData().getPageCount();
                    if (isLoadMore) {
                        boughtTogetherAdapter.addData(response.getData().getRecords());
                    } else {
                        boughtTogetherAdapter.setNewData(response.getData().getRecords());
                    }
                    // For example, with pageCount 3, page 2 leaves load-more enabled and page 3
                    // shows the "no more data" footer.
                    if (curPage < pageCount) {
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 埋点  AnalyseSPMEnums.BOUGHT_TOGETHER_CLICK_MODULE_GOODS
     */
    private void analyseBoughtTogetherGoods(GoodsListOutput goodsListOutput, String parentGoodsId) {
        // Logs a tap on a row with its own and its parent's goods ids.
        if (goodsListOutput == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsListOutput.getGoodsId());
        map.put("parent_goods_id", parentGoodsId);
        // Extra info is added only when it is non-empty.
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            map.put("extraInfo", goodsListOutput.getExtra_info());
        }
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.BOUGHT_TOGETHER_CLICK_MODULE_GOODS, params);
    }

    /**
     * Implemented by the opener to receive the ticked goods when the dialog closes.
     */
    public interface BoughtTogetherSelectListener {
        void onSelectFinish(List<GoodsListOutput> goodsList);
    }

    public void setBoughtTogetherSelectListener(BoughtTogetherSelectListener boughtTogetherSelectListener) {
        this.boughtTogetherSelectListener = boughtTogetherSelectListener;
    }

    /**
     * The same list object is cleared and refilled on each call, in adapter order, so a listener
     * that keeps the reference sees it change on the next dismiss.
     */
    private void updateSelectGoodsList() {
        selectedGoodsList.clear();
        if (CollectionUtils.isEmpty(boughtTogetherAdapter.getData())) {
            return;
        }
        for (GoodsListOutput datum : boughtTogetherAdapter.getData()) {
            if (datum.isBuySelected()) {
                selectedGoodsList.add(datum);
            }
        }
    }

    /**
     * For an empty list it returns at once and leaves the labels as they were. Each ticked item
     * adds unit price × quantity, where quantity is max(num, minPurchaseQuantity). A ticked item
     * without skuInfo still counts toward selectCount but adds no money.
     */
    private void showTotalView() {
        if (CollectionUtils.isEmpty(boughtTogetherAdapter.getData())) {
            return;
        }
        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal marketPrice = new BigDecimal(0);
        int selectCount = 0;
        for (GoodsListOutput datum : boughtTogetherAdapter.getData()) {
            if (datum.isBuySelected()) {
                selectCount++;
                if (datum.getSkuInfo() == null) {
                    continue;
                }
                BigDecimal price = datum.getSkuInfo().getPrice();
                // For type 3, a positive wholesale price replaces the SKU price.
                if (datum.getProductType() == 3) {
                    if (datum.getWholesalePrice() != null && datum.getWholesalePrice().compareTo(new BigDecimal(0)) > 0) {
                        price = datum.getWholesalePrice();
                    }
                }
                //需要计算数量
                int minPurchaseQuantity = datum.getSkuInfo().getMinPurchaseQuantity();
                if (datum.getSkuInfo().getNum() > minPurchaseQuantity) {
                    minPurchaseQuantity = datum.getSkuInfo().getNum();
                }
                // A missing or non-positive price adds nothing to the total.
                if (price != null && price.compareTo(new BigDecimal(0)) > 0) {
                    price = price.multiply(new BigDecimal(minPurchaseQuantity));
                    totalPrice = totalPrice.add(price);
                }
                // The market side adds market price × quantity when it is positive and
                // PayUtils.isShowMarketPrice accepts it, otherwise the already multiplied price.
                // For example, price 8, market 10 and quantity 2 give a total of 16, a market of
                // 20 and a saving of 4.
                BigDecimal marketPriceRecord = datum.getSkuInfo().getMarketPrice();
                if (marketPriceRecord != null && marketPriceRecord.compareTo(new BigDecimal(0)) > 0) {
                    marketPriceRecord = marketPriceRecord.multiply(new BigDecimal(minPurchaseQuantity));
                    if (PayUtils.isShowMarketPrice(price, marketPriceRecord)) {
                        marketPrice = marketPrice.add(marketPriceRecord);
                    } else {
                        marketPrice = marketPrice.add(price);
                    }
                } else {
                    marketPrice = marketPrice.add(price);
                }
            }
        }
        BigDecimal saveMoney = marketPrice.subtract(totalPrice);
        // With no positive saving, both the crossed-out market price and the saving label are
        // hidden.
        if (saveMoney.compareTo(new BigDecimal(0)) <= 0) {
            tvMarketPrice.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        } else {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(PayUtils.getPrice(marketPrice));
            // Sets the paint flags to strike-through only, which replaces any other paint flags.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
            tvSave.setText(activity.getString(R.string.total_save, PayUtils.getPrice(saveMoney)));
        }

        // The string is chosen by count: none, one item with its total, or the count plus the
        // total.
        if (selectCount == 0) {
            tvTotalMoney.setText(activity.getString(R.string.bought_together_total_zero));
        } else if (selectCount == 1) {
            tvTotalMoney.setText(activity.getString(R.string.bought_together_total_one, PayUtils.getPrice(totalPrice)));
        } else {
            tvTotalMoney.setText(activity.getString(R.string.bought_together_total, selectCount + "", PayUtils.getPrice(totalPrice)));
        }
    }

    /**
     * 拉取商品详情后弹出规格选择弹窗
     *
     * @param goodsListOutput
     * @param type
     */
    private void showAddGoodsDialog(GoodsListOutput goodsListOutput, GoodsListPageEnum pageEnum, int type) {

        // prePage stays null when no page enum is given; it and the item's extra info go into the
        // JSON invoke chain sent with the request.
        String prePage = null;
        if (pageEnum != null) {
            prePage = pageEnum.getPreName();
        }
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(prePage);
        prePageInfo.setExtraInfo(goodsListOutput.getExtra_info());

        Gson gson = new Gson();
        String invokeChain = gson.toJson(prePageInfo);
        RouteDataInput routeDataInput = new RouteDataInput();
        routeDataInput.setInvokeChain(invokeChain);

        API.quickAddToCart(activity, goodsListOutput.getGoodsId(), routeDataInput,true, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                if (response != null && response.getData() != null) {
                    GoodsDetailsOutput goodsDetailsOutput = response.getData();
                    // Product details and the size-guide singleton are set from this response
                    // before the SKU dialog opens, so that dialog shows this product's data.
                    ProductDetailsUtils.setProductDetailsData(goodsDetailsOutput);
                    //sizeDetail 处理
                    if (goodsDetailsOutput.getSizeDetail() == null) {
                        ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                        ProductSizeGuideManager.getInstance().setSizeInfo(null);
                    } else {
                        //显示 sizeGuide
                        ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                        ProductSizeGuideManager.getInstance().setSizeInfo(goodsDetailsOutput.getSizeDetail());
                    }

                    PropertyCartDialog dialog = new PropertyCartDialog(activity, 1, pageEnum.getPreName(), goodsDetailsOutput, type);
                    // Only type 6 gets the callback, so only then does the chosen SKU return to
                    // this list.
                    if (type == 6) {
                        dialog.setSkuSelectConfirmCallback(BoughtTogetherDialog.this.skuSelectConfirmCallback);
                    }
                    dialog.show();
                }
            }
        });
    }
}
