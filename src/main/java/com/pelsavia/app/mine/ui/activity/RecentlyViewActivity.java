/*
 * Shows the user's recently viewed goods as a paged list with pull-to-refresh and load-more. The
 * user can pick items to delete or clear them all, quick-add goods to the cart, see a floating
 * cart count and open customer service. onCreate registers with EventBus, then runs initView,
 * initData and initEvent in that order, because the listeners set in initEvent attach to the views
 * and adapter built in initView. Every page request goes through recentlyViewedList, whose
 * callback replaces or appends adapter data. Item selection lives in the adapter's items and is
 * mirrored into deleteList and selectIcon by setAllStatus.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.rey.material.widget.TextView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.CustomerServiceInput;
import com.pelsavia.app.api.input.RecentlyViewedInput;
import com.pelsavia.app.api.output.CustomerServiceItemOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.mine.ui.adapter.RecentlyViewAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import unnamed.DrawableResources3;
import unnamed.DrawableIds8;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds5;

/**
 * Registers this activity under this route path, so other modules can open it by the path string
 * alone.
 */
@Route(path = "/mine/RecentlyViewActivity")
public class RecentlyViewActivity extends SchemeToolbarBaseActivity implements View.OnClickListener {

    private RefreshLoadRecyclerView recyclerView;
    private RecentlyViewAdapter adapter;
    private TextView cleanView;
    private TextView deleteView;
    private ImageView selectIcon;
    private RelativeLayout deleteContainer;
    private ImageView deleteIcon;
    /**
     * Ids of the selected items, rebuilt from scratch on every setAllStatus call and sent as the
     * delete set by deleteRecentlyView(0); it is emptied again after a successful delete.
     */
    private List<Long> deleteList = new ArrayList<>();
    /**
     * Set by allSelect and then overwritten by the scan in setAllStatus, where it picks the delete
     * button background.
     */
    private boolean isSelectWish = false;
    private ImageView customerIcon;
    private FloatCartView floatCartView;
    /**
     * Pixel size of margin_height, applied in initView as the recycler view's bottom padding.
     */
    private int productMargin;

    /**
     * Handed to QuickAddToCartUtils; when the quick-add dialog confirms, the chosen sku and count
     * are reported through addCartConfirmAnalyse under the confirm event.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput skuInfo, int count) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, skuInfo, count);
        }
    };

    /**
     * Builds a map of the form {"params": {...}} and sends the same map to afAnalyse and, as
     * ADD_TO_CART, to forterAnalyse; a null sku returns before anything is reported.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums eventName, GoodsOrderInfoOutput skuInfo, int quantity) {
        if (skuInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", skuInfo.getGoodsId());
        params.put("sku_id", skuInfo.getSkuId());
        params.put("is_preSale", skuInfo.isPresale() ? 1 : 0);
        // The price keys are added only when a price exists, e.g. price 12.50 and quantity 3 give
        // amount 3, total_amount 37.50 and price "12.50"; with no price, all three keys are left
        // out.
        if (skuInfo.getPrice() != null) {
            BigDecimal totalAmount = skuInfo.getPrice().multiply(new BigDecimal(quantity));
            params.put("amount", quantity);
            params.put("total_amount", totalAmount);
            params.put("price", skuInfo.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.RECENTLY_VIEW_ACTIVITY_PAGE.getPreName());
        // The invoke chain is JSON parsed into PrePageInfo and only its extraInfo is forwarded; an
        // empty chain or a null parse result adds no extraInfo key.
        if (!TextUtils.isEmpty(skuInfo.getInvokeChain())) {
            String invokeChain = skuInfo.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                Gson gson = new Gson();
                PrePageInfo prePageInfo = gson.fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, eventName, map);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recently_view_list);
        // Needed so onEvent receives cart events; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitle(StringResources2.recently_viewed);
        initView();
        initData();
        initEvent();
        // Must run after initView, because it uses recyclerView, which is only looked up there.
        customerServiceData();
    }

    /**
     * Attaches a scroll listener to the list whose map tags the page as recentlyViewedPage.
     */
    private void customerServiceData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "recentlyViewedPage");
        recyclerView.addCustomerOnScrollListener(false, map, null);
    }

    private void initView() {
        productMargin = getResources().getDimensionPixelOffset(R.dimen.margin_height);
        this.recyclerView = findViewById(ViewIds5.wish_list_recycler_view);
        deleteContainer = findViewById(ViewIds5.rl_delete_container);
        selectIcon = findViewById(ViewIds5.iv_select_icon);
        deleteView = findViewById(ViewIds5.rl_wish_list_delete);
        cleanView = findViewById(ViewIds5.recently_view_all);
        cleanView.setVisibility(View.VISIBLE);
        floatCartView = findViewById(ViewIds5.float_cart_view);
        recyclerView.setBackground(R.color.color_F2F2F2);
        recyclerView.setPadding(0, 0, 0, productMargin);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecentlyViewAdapter(new ArrayList<GoodsListOutput>());
        recyclerView.setAdapter(adapter);

        // Builds the two toolbar icons, edit and customer service, which share one LayoutParams
        // with a dp_10 left margin, and passes them together to rightContainerAddView.
        List<View> viewList = new ArrayList<>();
        LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightParam.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        deleteIcon = new ImageView(this);
        deleteIcon.setLayoutParams(rightParam);
        deleteIcon.setImageResource(DrawableIds8.ic_edit);
        deleteIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        viewList.add(deleteIcon);

        customerIcon = new ImageView(this);
        customerIcon.setLayoutParams(rightParam);
        customerIcon.setImageResource(DrawableIds8.ic_customer_service);
        customerIcon.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        viewList.add(customerIcon);

        rightContainerAddView(viewList);
    }


    private void initData() {
        // First load: isLoad 1 makes the callback replace the adapter data, starting at page 1
        // with 20 items per page.
        recentlyViewedList(1, 1, 20);
        getCartNumber();
    }


    private void initEvent() {
        selectIcon.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        cleanView.setOnClickListener(this);
        // Refresh and load-more both go to recentlyViewedList, with isLoad, pageIndex and pageSize
        // supplied by the recycler view.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int isLoad, int pageIndex, int pageSize) {
                recentlyViewedList(isLoad, pageIndex, pageSize);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int isLoad, int pageIndex, int pageSize) {
                recentlyViewedList(isLoad, pageIndex, pageSize);
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the adapter's select mode; the delete bar is shown when the old value
                // was false (entering select mode) and hidden when leaving it.
                boolean selectShow = adapter.getSelectShow();
                adapter.setSelectShow(!selectShow);
                if (!selectShow) {
                    deleteContainer.setVisibility(View.VISIBLE);
                } else {
                    deleteContainer.setVisibility(View.GONE);
                }
            }
        });

        customerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomerServiceData();
            }
        });

        // Whenever the adapter reports a change to an item's selection, setAllStatus recomputes
        // deleteList, the delete button background and the select-all icon.
        adapter.addSelectStatusClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllStatus();
            }
        });

        adapter.setAddCartListener(new AddCartListener() {
            @Override
            public void onAddCart(String id, int position) {
                quickAddCartAnalyse(GoodsListPageEnum.RECENTLY_VIEW_ACTIVITY_PAGE, id, position);
                // position indexes the adapter's current data directly, so it must be within its
                // range.
                GoodsListOutput goodsListOutput = adapter.getData().get(position);
                showAddGoodsDialog(goodsListOutput);
            }
        });

        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });
    }

    private void getCustomerServiceData() {
        CustomerServiceInput customerServiceInput = new CustomerServiceInput();
        customerServiceInput.setResourceName("viewed");
        API.getCustomerServiceDataV2(this, customerServiceInput, true, new ResponseListener<JsonResponse<CustomerServiceItemOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CustomerServiceItemOutput> response) {
                // Acts only when a URL is returned. A logged-in user gets non-http(s) URLs routed
                // as app schemes, with any exception printed and swallowed, while http and https
                // URLs open in the bridge web view. A user who is not logged in is sent to login
                // instead.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                    String url = response.getData().getUrl();
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            try {
                                ActivityManager.pageSkipByScheme(ActivityUtils.getTopActivity(), url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ActivityManager.bridgeWebView(url, "");
                        }
                    } else {
                        ActivityManager.login(2);
                    }
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput output) {
                // The floating cart view shows whatever the cart manager returns.
                floatCartView.setData(output);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // Only events of type 68 reload the cart count; all other events are ignored.
        if (event.getType() == 68) {
            getCartNumber();
        }
    }

    /**
     * isLoad 1 replaces the list and any other value appends to it. On error, showDelete still
     * runs so the edit icon matches the current data, and the recycler view is told of the
     * failure.
     */
    private void recentlyViewedList(int isLoad, int pageIndex, int pageSize) {
        API.recentlyViewedList(this, pageIndex, pageSize, routeDataMap, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                showDelete();
                recyclerView.onLoadingError(isLoad, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    // routeDataMap is cleared after the first page that has records, so every
                    // later request, refreshes included, sends null for it.
                    routeDataMap = null;
                    List<GoodsListOutput> result = response.getData().getRecords();
                    if (1 == isLoad) {
                        adapter.replaceData(result);
                    } else {
                        adapter.addData(result);
                    }
                    recyclerView.onLoadingData(isLoad, response.getData());
                } else {
                    // With no records, a refresh (isLoad 1) empties the list while a load-more
                    // keeps what is already shown; either way the recycler view is told 0.
                    if (1 == isLoad) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(isLoad, 0);
                }
                // Runs in both branches, so the edit icon is hidden whenever the list ends up
                // empty.
                showDelete();
            }
        });
    }

    /**
     * Flips the select-all icon, sets the delete button background, pushes the new state to every
     * adapter item, then calls setAllStatus, whose own background choice replaces the one set
     * here.
     */
    private void allSelect() {
        boolean selected = selectIcon.isSelected();
        selected = !selected;
        if (selected) {
            isSelectWish = true;
            deleteView.setBackgroundResource(DrawableResources3.corner_f3b847_11);
        } else {
            isSelectWish = false;
            deleteView.setBackgroundResource(DrawableResources3.corner_999999_11);
        }
        selectIcon.setSelected(selected);
        adapter.setAllSelect(selected);
        setAllStatus();
    }

    /**
     * The first loop stops at the first selected item. For example, with items [unselected,
     * selected, unselected], isSelectWish goes false then true, and the highlighted background is
     * set. With no selection it ends false and the grey background is used. With empty data the
     * loop does not run, and isSelectWish keeps its earlier value.
     */
    private void setAllStatus() {
        deleteList.clear();
        List<GoodsListOutput> data = adapter.getData();
        for (GoodsListOutput listOutput : data) {
            isSelectWish = listOutput.isSelect();
            if (isSelectWish) {
                deleteView.setBackgroundResource(DrawableResources3.corner_f3b847);
                break;
            }
        }

        if (!isSelectWish) {
            deleteView.setBackgroundResource(DrawableResources3.corner_999999_20);
        }

        for (GoodsListOutput listOutput : data) {
            if (listOutput.isSelect()) {
                deleteList.add(listOutput.getId());
            }
        }

        // The select-all icon is checked only when every item is selected; with empty data both
        // sizes are 0, so it shows as selected.
        if (deleteList.size() == data.size()) {
            selectIcon.setSelected(true);
        } else {
            selectIcon.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: select-all, delete the selected items, or clear the whole
        // history.
        int id = v.getId();
        if (id == ViewIds5.iv_select_icon) {
            allSelect();
        } else if (id == ViewIds5.rl_wish_list_delete) {
            deleteRecentlyView(0);
        } else if (id == ViewIds5.recently_view_all) {
            deleteRecentlyView(1);
        }
    }

    /**
     * is_all 1 clears everything and sends no ids. Any other value needs a non-empty deleteList;
     * otherwise a toast is shown and no request is made.
     */
    private void deleteRecentlyView(int is_all) {
        RecentlyViewedInput recentlyViewedInput = new RecentlyViewedInput();
        if (1 != is_all) {
            if (CollectionUtils.isEmpty(deleteList)) {
                ToastUtils.showLong(StringResources2.please_check);
                return;
            }
            recentlyViewedInput.setIds(deleteList);
        }
        recentlyViewedInput.setIsAll(is_all);

        API.recentlyViewedDelete(this, recentlyViewedInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                // After a successful delete, select mode is switched off without notifying the
                // adapter. The recycler view is asked to refresh, the delete bar is hidden and the
                // selection list emptied. A MineEvent is then posted so other subscribers can
                // react to the deletion.
                ToastUtils.showLong(StringResources2.operate_successfully);
                adapter.setSelectShowNoChanged(false);
                recyclerView.autoRefresh();
                deleteContainer.setVisibility(View.GONE);
                deleteList.clear();
                EventBus.getDefault().post(new MineEvent(MineEvent.DELETE_RECENTLY_VIEW));
            }
        });
    }

    /**
     * 快速加购埋点
     */
    private void quickAddCartAnalyse(GoodsListPageEnum pageEnum, String id, int position) {
        // Reports the tap on quick add with goods id, source page name, list position and the
        // item's extra info; only afAnalyse is called here, and the Forter event is sent later on
        // confirm.
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", id);
        params.put("pre", pageEnum.getPreName());
        params.put("index", position);
        GoodsListOutput goodsListOutput = adapter.getData().get(position);
        if (goodsListOutput != null) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, map);
    }

    /**
     * 快速加购
     */
    private void showAddGoodsDialog(GoodsListOutput addCartBean) {
        // Opens the quick add-to-cart flow for this item, tagged with this page's name; the
        // confirm callback reports the purchase analytics.
        QuickAddToCartUtils.quickAddToCart(this, addCartBean, GoodsListPageEnum.RECENTLY_VIEW_ACTIVITY_PAGE.getPreName(), 9, addCartConfirmCallback, null);
    }

    private void showDelete() {
        // The null check covers calls made before initView has created the adapter.
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                deleteIcon.setVisibility(View.VISIBLE);
            } else {
                deleteIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so this destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
