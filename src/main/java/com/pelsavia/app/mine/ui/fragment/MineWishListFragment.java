/*
 * Shows the user's wish list as paged rows with quick add-to-cart and a multi-select delete mode.
 * The host MineWishListActivity's delete icon toggles selection mode. Each selection change runs
 * setAllStatus, which rebuilds the two parallel lists of selected items, and the delete button
 * sends them to CollectManager. After every load, showDelete passes the row count and delete-icon
 * visibility to the host. The fragment listens on the default EventBus from onCreate to onDestroy
 * for UPDATE_WISH_LIST events and posts UPDATE_LIST_COLLECT_STATUS after a removal. Quick
 * add-to-cart and its confirmation both send analytics that include extra info parsed from the
 * item's invokeChain JSON.
 */
package com.pelsavia.app.mine.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rey.material.widget.TextView;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.input.GoodsWishInput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.mine.ui.activity.MineWishListActivity;
import com.pelsavia.app.mine.ui.adapter.MineWishListAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CollectManager;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DrawableResources3;
import unnamed.StringResources2;
import unnamed.ViewIds5;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MineWishListFragment extends BaseFragment implements View.OnClickListener {
    private RefreshLoadRecyclerView recyclerView;
    private MineWishListAdapter adapter;
    private RelativeLayout deleteContainer;
    private ImageView selectIcon;
    private TextView deleteView;

    /**
     * unCollectList holds request inputs and removeList holds the matching adapter rows for the
     * same selected items; setAllStatus rebuilds both, and a successful removal clears them.
     */
    private List<GoodsWishInput> unCollectList = new ArrayList<>();
    private List<GoodsWishOutput> removeList = new ArrayList<>();
    /**
     * Gates the delete click. setAllStatus sets it to true when some row is selected.
     */
    private boolean isSelectWish = false;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_wish_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while its view is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInflateView(View parentView) {
        recyclerView = parentView.findViewById(ViewIds5.wish_list_recycler_view);
        deleteContainer = parentView.findViewById(ViewIds5.rl_delete_container);
        selectIcon = parentView.findViewById(ViewIds5.iv_select_icon);
        deleteView = parentView.findViewById(ViewIds5.rl_wish_list_delete);
        recyclerView.setBackground(R.color.color_ffffff);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MineWishListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The first request is started before initEvent attaches the pager listener.
        initData();
        initEvent();
        customerServiceData();

    }

    private void customerServiceData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "wishListPage");
        // Tags the scroll listener with the page name wishListPage.
        recyclerView.addCustomerOnScrollListener(false, params, null);
    }

    private void initData() {
        // Page 1 with 20 rows and loadType 1, so the response replaces whatever the adapter holds.
        wishList(1, 1, 20);
    }

    private void initEvent() {
        // The delete icon is wired only when the host is MineWishListActivity.
        if (context instanceof MineWishListActivity) {
            ((MineWishListActivity) context).addDeleteIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteContainer();
                }
            });
        }

        selectIcon.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int loadType, int currentPage, int pageSize) {
                // Refresh and load-more both pass the widget's page and size through unchanged.
                wishList(loadType, currentPage, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int loadType, int currentPage, int pageSize) {
                wishList(loadType, currentPage, pageSize);
            }
        });


        // Every tap on a row's select control re-derives the selection lists and the button state
        // from the rows' flags.
        adapter.addSelectStatusClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllStatus();
            }
        });

        adapter.setAddToCartListener(new MineWishListAdapter.AddToCartListener() {

            @Override
            public void onAddToCart(String goodsId, int position) {
                // The analytics event is sent before the dialog opens, and both use the same
                // adapter index.
                quickAddCartAnalyse(GoodsListPageEnum.WISH_LIST_PAGE, goodsId, position);
                GoodsWishOutput output = adapter.getData().get(position);
                showAddGoodsDialog(output);
            }
        });
    }

    /**
     * Builds a minimal GoodsListOutput carrying only the goods id and extra info. The pre page and
     * extra info come from the invokeChain JSON and stay null when it is empty or parses to null.
     */
    private void showAddGoodsDialog(GoodsWishOutput output) {
        String extra_info = null;
        String pre = null;
        String invokeChain = output.getInvokeChain();
        if (!TextUtils.isEmpty(invokeChain)) {

            PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);

            if (prePageInfo != null) {
                pre = prePageInfo.getPrePage();
                extra_info = prePageInfo.getExtraInfo();
            }
        }
        GoodsListOutput mGoodsListOutput = new GoodsListOutput();
        mGoodsListOutput.setGoodsId(output.getGoodsId());
        mGoodsListOutput.setExtra_info(extra_info);
        int mGoodsAttr = 7;
        // addCartConfirmCallback receives the confirmation and sends the second analytics event.
        QuickAddToCartUtils.quickAddToCart(context, mGoodsListOutput, pre, mGoodsAttr, addCartConfirmCallback, null);
    }


    /**
     * Sends goods_id, the page's pre name and the row index, plus extraInfo when the row's
     * invokeChain parses. The map is nested under the key params before it is sent.
     */
    private void quickAddCartAnalyse(GoodsListPageEnum goodsListPageEnum, String goodsId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", goodsListPageEnum.getPreName());
        params.put("index", position);

        GoodsWishOutput output = adapter.getData().get(position);
        if (output != null) {
            String invokeChain = output.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);

                if (prePageInfo != null) {
                    params.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        Map<String, Object> forterParams = new HashMap<>();
        forterParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, forterParams);
    }

    /**
     * g is the quantity passed on to addCartConfirmAnalyse, where it is recorded as amount and
     * used as the price multiplier.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput mGoodsOrderInfoOutput, int g) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, mGoodsOrderInfoOutput, g);
        }
    };

    /**
     * With a null order nothing is sent. Example: price 12.50 and g 2 give amount 2, total_amount
     * 25.00 and price "12.50". With a null price those three keys are left out. The same nested
     * map goes to both the af and forter calls.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums analyseSPMEnums, GoodsOrderInfoOutput mGoodsOrderInfoOutput, int g) {
        if (mGoodsOrderInfoOutput == null) {
            return;
        }

        Map<String, Object> forterParams = new HashMap<>();
        Map<String, Object> afParams = new HashMap<>();
        afParams.put("goods_id", mGoodsOrderInfoOutput.getGoodsId());
        afParams.put("sku_id", mGoodsOrderInfoOutput.getSkuId());
        afParams.put("is_preSale", mGoodsOrderInfoOutput.isPresale() ? 1 : 0);
        if (mGoodsOrderInfoOutput.getPrice() != null) {
            BigDecimal totalAmount = mGoodsOrderInfoOutput.getPrice().multiply(new BigDecimal(g));
            afParams.put("amount", g);
            afParams.put("total_amount", totalAmount);
            afParams.put("price", mGoodsOrderInfoOutput.getPrice().toString());
        }
        afParams.put("pre", GoodsListPageEnum.WISH_LIST_PAGE.getPreName());
        String extraInfo = mGoodsOrderInfoOutput.getInvokeChain();
        if (!TextUtils.isEmpty(extraInfo)) {
            PrePageInfo prePageInfo = new Gson().fromJson(extraInfo, PrePageInfo.class);
            if (prePageInfo != null) {
                afParams.put("extraInfo", prePageInfo.getExtraInfo());
            }
        }
        forterParams.put("params", afParams);
        AnalyseManager.getInstance().afAnalyse(getActivity(), analyseSPMEnums, forterParams);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, forterParams);
    }

    /**
     * Non-empty records replace the rows on loadType 1 and are appended otherwise, and the widget
     * gets the page. Null data or empty records clear the rows on a refresh, and the widget gets
     * 0. showDelete runs after success and after error, so the host's count follows the adapter
     * after every attempt.
     */
    private void wishList(final int loadType, int currentPage, int pageSize) {
        API.goodsWithList(context, currentPage, pageSize, new ResponseListener<JsonResponse<PageOutput<GoodsWishOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsWishOutput>> response) {

                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<GoodsWishOutput> data = response.getData().getRecords();
                    if (1 == loadType) {
                        adapter.replaceData(data);
                    } else {
                        adapter.addData(data);
                    }
                    recyclerView.onLoadingData(loadType, response.getData());
                } else {
                    if (1 == (loadType)) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(loadType, 0);
                }
                showDelete();
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                showDelete();
                recyclerView.onLoadingError(loadType, error);
            }
        });
    }

    /**
     * For example, 4 rows make the host show 4 and a visible delete icon, and 0 rows show 0 and
     * hide the icon. Nothing is sent when the host is not MineWishListActivity.
     */
    private void showDelete() {
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                if (context instanceof MineWishListActivity) {
                    ((MineWishListActivity) context).setProductNumber(adapter.getData().size());
                    ((MineWishListActivity) context).showDeleteIcon(View.VISIBLE);
                }
            } else {
                if (context instanceof MineWishListActivity) {
                    ((MineWishListActivity) context).setProductNumber(0);
                    ((MineWishListActivity) context).showDeleteIcon(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineEvent(MineEvent event) {

        // Only UPDATE_WISH_LIST events with data are handled, and only once the adapter exists.
        if (event == null || event.getType() != MineEvent.UPDATE_WISH_LIST || event.getData() == null ||
                adapter == null) {
            return;
        }

        // Events that arrive while the adapter is empty are ignored.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {

            GoodsWishOutput data = (GoodsWishOutput) event.getData();
            List<GoodsWishOutput> datas = adapter.getData();
            // A selected item triggers a full reload of page 1. Otherwise the first row with the
            // same goods id is removed.
            if (data.isSelect()) {
                initData();
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getGoodsId().equals(data.getGoodsId())) {
                        // Removing from the backing list and notifying the same index keeps the
                        // RecyclerView in step, and break limits the removal to the first match.
                        datas.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                // When the last row is removed, page 1 is fetched again as a refresh, which also
                // updates the host through showDelete.
                if (datas.size() == 0) {
                    wishList(1, 1, 20);
                }
            }
        }
    }

    /**
     * Flips the adapter's select mode and shows the delete bar on entering the mode and hides it
     * on leaving.
     */
    public void showDeleteContainer() {
        boolean isSelectShow = adapter.getSelectShow();
        adapter.setSelectShow(!isSelectShow);
        if (!isSelectShow) {
            deleteContainer.setVisibility(View.VISIBLE);
        } else {
            deleteContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds5.iv_select_icon) {
            allSelect();
        } else if (id == ViewIds5.rl_wish_list_delete) {
            // The delete click does nothing until at least one row is selected.
            if (isSelectWish) {
                unCollectInfo();
            }
        }
    }

    private void allSelect() {

        // The icon's new state is applied to every row. setAllStatus then recomputes isSelectWish
        // and the button background from the rows' own flags.
        boolean mSelect = !selectIcon.isSelected();

        if (mSelect) {
            isSelectWish = true;
            deleteView.setBackgroundResource(DrawableResources3.corner_f3b847_11);
        } else {
            isSelectWish = false;
            deleteView.setBackgroundResource(DrawableResources3.corner_999999_11);
        }
        selectIcon.setSelected(mSelect);
        adapter.setAllSelect(mSelect);

        setAllStatus();
    }

    /**
     * 取消收藏
     */
    private void unCollectInfo() {
        // An empty selection only shows a toast and sends no request.
        if (CollectionUtils.isEmpty(unCollectList)) {
            ToastUtils.showLong(StringResources2.please_check);
            return;
        }

        AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.WISH_LIST_REMOVE, new HashMap<>());

        try {
            CollectManager.collect(context, unCollectList, true, new GoodsWishSuccessCallback() {
                @Override
                public void callback(List<GoodsWishOutput> unWishDatas) {

                    // This fragment's own onMineEvent ignores this event type, because it accepts
                    // only UPDATE_WISH_LIST.
                    EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_LIST_COLLECT_STATUS, unWishDatas));

                    ToastUtils.showLong(StringResources2.operate_successfully);

                    // If every row was selected, the whole list is refreshed. Otherwise only the
                    // selected rows are dropped locally: for example, with 5 rows and 2 selected,
                    // 3 remain.
                    if (unCollectList.size() == adapter.getData().size()) {
                        recyclerView.autoRefresh();
                    } else {
                        if (removeList.size() > 0) {
                            adapter.getData().removeAll(removeList);
                        }
                    }

                    // Flips the select mode, hides the delete bar and empties both selection
                    // lists.
                    boolean isSelectShow = adapter.getSelectShow();
                    adapter.setSelectShow(!isSelectShow);
                    deleteContainer.setVisibility(View.GONE);
                    unCollectList.clear();
                    removeList.clear();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the selection state from scratch. For example, with 3 rows where rows 0 and 2 are
     * selected, both lists get two entries and the select-all icon is off. With all 3 selected,
     * the icon is on. With no rows, 0 equals 0 and the icon is set on.
     */
    private void setAllStatus() {

        unCollectList.clear();
        removeList.clear();

        List<GoodsWishOutput> datas = adapter.getData();

        // The loop stops at the first selected row with isSelectWish true. If no row is selected,
        // it ends false from the last row.
        for (GoodsWishOutput item : datas) {
            isSelectWish = item.isSelect();
            if (isSelectWish) {
                deleteView.setBackgroundResource(DrawableResources3.corner_f3b847);
                break;
            }
        }

        if (!isSelectWish) {
            deleteView.setBackgroundResource(DrawableResources3.corner_999999_20);
        }

        for (GoodsWishOutput item : datas) {
            if (item.isSelect()) {
                // Copies goods id, id, price, status and name into the request input for the
                // removal call.
                GoodsWishInput goodsWish = new GoodsWishInput();
                goodsWish.setGoodsId(item.getGoodsId());
                goodsWish.setId(item.getId());
                goodsWish.setPrice(item.getPrice());
                goodsWish.setStatus(item.getStatus());
                goodsWish.setGoodsName(item.getGoodsName());
                unCollectList.add(goodsWish);
                removeList.add(item);
            }
        }

        if (unCollectList.size() == datas.size()) {
            selectIcon.setSelected(true);
        } else {
            selectIcon.setSelected(false);
        }
    }

}
