/*
 * Shows a team-buy invite page. A header switches between a host view and a guest view, and below
 * it sits a two-column staggered grid of recommended goods, loaded in pages of 20. On create the
 * views are built, then the team-buy details for groupId (taken from the field or the intent
 * extras) and the first recommendation page are requested. Pull-to-refresh reloads both, while
 * load-more fetches only recommendations. The fetched TeamBuyOutput is kept in one field that the
 * header listeners, analytics and the cart dialog all read. EventBus events and new intents
 * trigger reloads.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.RecommendGoodsInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.input.TeamBuyInput;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.api.item.InviteItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.TeamBuyOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.category.ui.adapter.InviteRecommendAdapter;
import com.pelsavia.app.category.widget.view.GuestInviteView;
import com.pelsavia.app.category.widget.view.HostInviteView;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailsUtils;
import com.pelsavia.app.services.utils.ShareUtils;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.dialog.CreateQrCodeDialog;
import com.pelsavia.app.services.widget.dialog.PropertyCartDialog;
import com.pelsavia.app.services.widget.dialog.WholesaleProductSkuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/category/TeamBuyInviteActivity")
public class TeamBuyInviteActivity extends SchemeToolbarBaseActivity {

    /**
     * Paging wrapper around the list; it tracks page numbers and is told the outcome of each
     * recommendation request through onLoadingData or onLoadingError.
     */
    private RefreshLoadRecyclerView recyclerView;
    private InviteRecommendAdapter adapter;
    private HostInviteView hostInviteView;
    private GuestInviteView guestInviteView;
    /**
     * Latest successful team-buy response; null until the first success, and replaced on every
     * reload.
     */
    private TeamBuyOutput teamBuyOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recycler_view);
        // Registration is paired with unregister in onDestroy, so the bus stops delivering events
        // once the activity is destroyed.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // Back does not just pop this page: it finishes the activity and then opens the main
        // screen, the same as onContinueShop in the host view.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityManager.main(0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        recyclerView = findViewById(ViewIds.recycler_view);
        // Matches the hard-coded page size of 20 used for first loads in initData, onEvent and
        // onNewIntent.
        recyclerView.setPageSize(20);
        // Hidden so the team-buy header still shows when no recommended goods arrive.
        recyclerView.getEmptyView().hide();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        int space = SizeUtils.dp2px(10.0f);
        // Span count 2 here must match the layout manager's two columns, with 10dp converted to
        // pixels as the gap.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, 2));
        adapter = new InviteRecommendAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The header is added before any data so it stays at the top; it must exist before
        // getTeamBuyInfo runs, since that method's callbacks use hostInviteView and
        // guestInviteView.
        adapter.addHeaderView(initHeader());
    }

    private void initData() {
        // Intent extras are read only when groupId is still empty; a groupId that is already set
        // is kept and the extras are ignored.
        if (TextUtils.isEmpty(groupId)) {
            groupId = getIntent().getStringExtra("team_buy_id");
            schemeOrderId = getIntent().getStringExtra("showOrderId");
        }
        getTeamBuyInfo(false);
        // Operation type 1 is the refresh path in getRecommendGoods, which rebuilds the list with
        // the title item first.
        getRecommendGoods(1, 1, 20);
    }

    private void initEvent() {
        recyclerView.addOnScrollListener(true, null);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int operationType, int pageNow, int pageSize) {
                getTeamBuyInfo(false);
                getRecommendGoods(operationType, pageNow, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int operationType, int pageNow, int pageSize) {
                getRecommendGoods(operationType, pageNow, pageSize);
            }
        });
    }

    private View initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.team_buy_head_view, null);
        hostInviteView = headerView.findViewById(ViewIds.host_view);
        guestInviteView = headerView.findViewById(ViewIds.guest_view);
        return headerView;
    }

    /**
     * Requests one page of recommendations and wraps each record as an INVITE_GOODS item.
     * Operation type 1 replaces the adapter data; any other type appends. In every case the result
     * is reported to recyclerView so its paging state advances or shows the error.
     */
    private void getRecommendGoods(final int operationType, int pageNow, int pageSize) {
        RecommendGoodsInput input = new RecommendGoodsInput();
        input.setPageSize(pageSize);
        input.setPageNow(pageNow);
        API.recommendGoods(this, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(operationType, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<GoodsListOutput> list = response.getData().getRecords();
                    List<MultiItem> datas = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        GoodsListOutput goodsListOutput = list.get(i);
                        MultiItem<GoodsListOutput> goodsListOutputMultiItem = new InviteItem<>(InviteItem.INVITE_GOODS);
                        // Parity is taken within each page, so i=0 is marked left and i=1 right.
                        // The alternation carries over between pages only because the page size,
                        // 20, is even.
                        if (i % 2 == 0) {
                            goodsListOutput.setMarginLeft(true);
                        } else {
                            goodsListOutput.setMarginLeft(false);
                        }
                        // Every record in this list gets goods list type 1 before it is handed to
                        // the adapter.
                        goodsListOutput.setGoodsListType(1);
                        goodsListOutputMultiItem.setData(goodsListOutput);
                        datas.add(goodsListOutputMultiItem);
                    }

                    // On refresh the list is replaced and the header item is put back first
                    if (operationType == 1) {
                        List<MultiItem> inviteItems = new ArrayList<>();
                        MultiItem multiItem = new InviteItem(InviteItem.INVITE_GOODS_TITLE);
                        inviteItems.add(multiItem);
                        inviteItems.addAll(datas);
                        adapter.replaceData(inviteItems);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addData(datas);
                    }
                    // The whole page output is passed so the paging control can work out its
                    // position from it.
                    recyclerView.onLoadingData(operationType, response.getData());
                } else {
                    // Reports an empty page with 0 whether the data is null or the records list is
                    // empty; the adapter is left unchanged.
                    recyclerView.onLoadingData(operationType, 0);
                }
            }
        });
    }

    /**
     * Skips the request when groupId is empty; otherwise groupId must hold a decimal long for
     * parseLong. On success the logged-in initiator sees the host UI and everyone else sees the
     * guest UI. isShowDialog only matters for a logged-in user who is not the initiator.
     */
    private void getTeamBuyInfo(boolean isShowDialog) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        TeamBuyInput input = new TeamBuyInput();
        input.setGroupId(Long.parseLong(groupId));
        API.getTeamBuyInfo(this, input, new ResponseListener<JsonResponse<TeamBuyOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // On failure both header views are hidden, leaving only the goods list.
                hostInviteView.setVisibility(View.GONE);
                guestInviteView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<TeamBuyOutput> response) {
                // Scrolls back to the top on every success, so the refreshed header is in view.
                recyclerView.getRecyclerView().smoothScrollToPosition(0);
                if (response != null && response.getData() != null) {
                    teamBuyOutput = response.getData();
                    if (teamBuyOutput == null) {
                        hostInviteView.setVisibility(View.GONE);
                        guestInviteView.setVisibility(View.GONE);
                        return;
                    }
                    // A user who is not logged in always gets the guest UI and never the cart
                    // dialog, even when isShowDialog is true.
                    if (getUser_2().getIsLogin()) {
                        // Reads the initiator without a null check, so the response is expected to
                        // carry an initiator here.
                        long userId = teamBuyOutput.getInitiatorVO().getUserId();
                        if (getUser_2().getUserId() == userId) {
                            showHostUI();
                        } else {
                            showGuestUI();
                            if (isShowDialog) {
                                showAddGoodsDialog(teamBuyOutput.getGoodsId() + "");
                            }
                        }
                    } else {
                        showGuestUI();
                    }
                } else {
                    hostInviteView.setVisibility(View.GONE);
                    guestInviteView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Sets the host title and shows only the host view. The listener is set again on each call, so
     * each reload rebinds it to the current teamBuyOutput.
     */
    private void showHostUI() {
        setTitle(R.string.host_an_invite);
        hostInviteView.setVisibility(View.VISIBLE);
        guestInviteView.setVisibility(View.GONE);

        hostInviteView.setData(teamBuyOutput);
        hostInviteView.setListener(new HostInviteView.HostInviteListener() {
            @Override
            public void onInviteWithQr() {
                if (teamBuyOutput == null) {
                    return;
                }
                // Analytics are sent before the link request, so the click is counted even if the
                // request fails.
                analyseTeamBuy(AnalyseSPMEnums.TEAM_BUY_PAGE_QR_CODE_CLICK);
                TeamBuyLinkInput input = new TeamBuyLinkInput();
                input.setGoodsId(teamBuyOutput.getGoodsId() + "");
                input.setLinkType(0);
                // The group id comes from the response's id, not from the groupId field used for
                // the fetch.
                input.setGroupId(teamBuyOutput.getId());
                API.getTeamBuyLink(TeamBuyInviteActivity.this, input, new ResponseListener<JsonResponse<String>>() {
                    @Override
                    public void onSuccess(JsonResponse<String> response) {
                        // An empty link shows nothing and gives no error message.
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            CreateQrCodeDialog dialog = new CreateQrCodeDialog(TeamBuyInviteActivity.this, response.getData());
                            dialog.show();
                        }
                    }
                });
            }

            @Override
            public void onInviteNow() {
                if (teamBuyOutput == null) {
                    return;
                }
                analyseTeamBuy(AnalyseSPMEnums.TEAM_BUY_PAGE_INVITE_CLICK);
                TeamBuyLinkInput input = new TeamBuyLinkInput();
                input.setGoodsId(teamBuyOutput.getGoodsId() + "");
                input.setLinkType(0);
                input.setGroupId(teamBuyOutput.getId());
                API.getTeamBuyLink(TeamBuyInviteActivity.this, input, new ResponseListener<JsonResponse<String>>() {
                    @Override
                    public void onSuccess(JsonResponse<String> response) {
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            String shareUrl = response.getData();
                            // The share text is the formatted title with the groupon price, and
                            // the URL is appended directly with no separator added here.
                            String shareTxt = getString(R.string.share_link_title, PayUtils.getPrice(teamBuyOutput.getGrouponPrice()));
                            ShareUtils.showSystemShare(TeamBuyInviteActivity.this, shareTxt + shareUrl, getString(R.string.share_dialog_title));
                        }
                    }
                });
            }

            @Override
            public void onEnterGuide() {
                ActivityManager.webView("https://help.store.example/DuoDealGuide.html", getResources().getString(R.string.duo_deal_guide));
            }

            @Override
            public void onEnterOrderDetail() {
                // Does nothing when the response has no initiator.
                if (teamBuyOutput.getInitiatorVO() == null) {
                    return;
                }
                ActivityManager.orderDetails(null, teamBuyOutput.getInitiatorVO().getShowOrderId());
            }

            @Override
            public void onContinueShop() {
                finish();
                ActivityManager.main(0);
            }
        });
    }

    /**
     * Sets the guest title and shows only the guest view, rebinding the listener to the current
     * teamBuyOutput on each call.
     */
    private void showGuestUI() {
        setTitle(R.string.duo_deal_invite);
        hostInviteView.setVisibility(View.GONE);
        guestInviteView.setVisibility(View.VISIBLE);
        guestInviteView.setData(teamBuyOutput);
        guestInviteView.setListener(new GuestInviteView.GuestInviteListener() {
            @Override
            public void onCheckout() {
                analyseTeamBuy(AnalyseSPMEnums.TEAM_BUY_PAGE_CHECKOUT_CLICK);
                // Logged-in guests go straight to the cart dialog; other users are routed to the
                // login screen with userType 1 and skipPath 2.
                if (getUser_2().getIsLogin()) {
                    showAddGoodsDialog(teamBuyOutput.getGoodsId() + "");
                } else {
                    ARouter.getInstance().build("/login/LoginActivity")
                            .withInt("userType", 1)
                            .withInt("skipPath", 2)
                            .navigation(TeamBuyInviteActivity.this);
                }
            }

            @Override
            public void onEnterGuide() {
                ActivityManager.webView("https://help.store.example/DuoDealGuide.html", getResources().getString(R.string.duo_deal_guide));
            }

            @Override
            public void onEnterProduct() {
                GoodsSkipManager.skip(GoodsListPageEnum.TEAM_BUY_PAGE, null, "1", teamBuyOutput.getGoodsId() + "", null);
            }

            @Override
            public void onViewAlpha() {
                // Goods type 2 opens the product only when its id is positive, type 3 shows a
                // toast, and any other type does nothing.
                if (teamBuyOutput.getGoodsType() == 2) {
                    if (teamBuyOutput.getGoodsId() > 0) {
                        GoodsSkipManager.skip(GoodsListPageEnum.TEAM_BUY_PAGE, null, "1", teamBuyOutput.getGoodsId() + "", null);
                    }
                } else if (teamBuyOutput.getGoodsType() == 3) {
                    ToastUtils.showLong(getString(R.string.product_no_longer_exists));
                }
            }
        });
    }

    /**
     * Fetches the goods details and stores them through ProductDetailsUtils. It then updates the
     * shared size-guide singleton, marks the order type, and opens one of two SKU dialogs
     * depending on the product type. The method relies on teamBuyOutput being set and on groupId
     * holding a decimal long.
     */
    private void showAddGoodsDialog(String goodsId) {
        API.quickAddToCart(this, goodsId, new RouteDataInput(), true,
                new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
                    @Override
                    public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                        if (response != null && response.getData() != null) {
                            GoodsDetailsOutput goodsDetailsOutput = response.getData();
                            ProductDetailsUtils.setProductDetailsData(goodsDetailsOutput);
                            if (goodsDetailsOutput.getSizeDetail() == null) {
                                // Both flags are reset when a product has no size detail, so size
                                // info from an earlier product is not carried over.
                                ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                                ProductSizeGuideManager.getInstance().setSizeInfo(null);
                            } else {
                                ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                                ProductSizeGuideManager.getInstance().setSizeInfo(goodsDetailsOutput.getSizeDetail());
                            }
                            // The group id is attached for every status except 3 and 4
                            if (teamBuyOutput.getStatus() != 3
                                    && teamBuyOutput.getStatus() != 4) {
                                goodsDetailsOutput.setGroupId(Long.parseLong(groupId));
                            }
                            // Order type 2 is set whatever the team-buy status, unlike the group
                            // id above.
                            goodsDetailsOutput.setOrderType(2);
                            // Product type 3 uses the wholesale SKU dialog; every other type uses
                            // the property cart dialog.
                            if (goodsDetailsOutput.getProductType() == 3) {
                                WholesaleProductSkuDialog dialog = new WholesaleProductSkuDialog(TeamBuyInviteActivity.this, goodsDetailsOutput, 4, GoodsListPageEnum.CART_PAGE.getPreName());
                                dialog.show();
                            } else {
                                PropertyCartDialog dialog = new PropertyCartDialog(TeamBuyInviteActivity.this, 6, GoodsListPageEnum.CART_PAGE.getPreName(), goodsDetailsOutput, 5);
                                dialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread because both branches end up touching views. Event type 998
     * reloads the team buy with the cart dialog allowed, 5100 does a full reload like
     * pull-to-refresh, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (998 == event.getType()) {
            getTeamBuyInfo(true);
        } else if (5100 == event.getType()) {
            getTeamBuyInfo(false);
            getRecommendGoods(1, 1, 20);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // As in initData, a groupId that is already set is kept, so a new intent for a different
        // group only reloads the current one; only the passed intent is read, not getIntent().
        if (TextUtils.isEmpty(groupId)) {
            groupId = intent.getStringExtra("team_buy_id");
            schemeOrderId = intent.getStringExtra("showOrderId");
        }
        getTeamBuyInfo(false);
        getRecommendGoods(1, 1, 20);
    }

    /**
     * Sends an analytics event whose params map nests a second map holding the team-buy id and
     * goods id as strings. teamBuyOutput must be non-null when this is called.
     */
    private void analyseTeamBuy(AnalyseSPMEnums event) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> pp = new HashMap<>();
        pp.put("teambuy_id", teamBuyOutput.getId() + "");
        pp.put("goods_id", teamBuyOutput.getGoodsId() + "");
        params.put("params", pp);
        AnalyseManager.getInstance().afAnalyse(this, event, params);
    }
}
