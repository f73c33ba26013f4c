/*
 * Shows one tab of products the user can pick for side-by-side comparison. It loads pages from the
 * compare-products API into a CompareProductAdapter list and tracks at most two picks in the
 * caller's selectMap. Picks are stored as "tabType_position_itemId" strings under slot 1 (left) or
 * slot 2 (right), and every pick or unpick posts an AskShopEvent so other listeners can update.
 * Incoming EventBus events can clear a pick on this tab or trigger a reload. Arguments must be
 * read in initData before any load, since each request uses the tab type and the session, request
 * and stage ids they carry.
 */
package com.pelsavia.app.services.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.api.AskShopAPI;
import com.pelsavia.app.api.event.AskShopEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CompareProductsInput;
import com.pelsavia.app.api.output.CompareProductOutput;
import com.pelsavia.app.api.output.CompareProductUpdateInfo;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.CompareProductAdapter;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;

public class CompareProductsFragment extends BaseFragment {
    private LinearLayout llSignIn;
    private TextView tvSignIn;
    private RefreshLoadRecyclerView recyclerView;
    private long sessionId;
    private long requestId;
    private long stageId;
    private int tabType;
    private CompareProductAdapter compareProductAdapter;
    /**
     * Slot 1 and slot 2 hold the picks. The map comes from the creator and this fragment both
     * reads and changes it; entries carry their own tab type, so an entry need not belong to this
     * tab.
     */
    private Map<Integer, String> selectMap;

    public CompareProductsFragment(Map<Integer, String> selectMap) {
        this.selectMap = selectMap;
    }

    /**
     * Used by the system when it recreates the fragment. Starts with its own empty map.
     */
    public CompareProductsFragment() {
        this(new HashMap<>());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_compare_products;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onInflateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event msg) {
        if (msg != null) {
            // Data is a "tabType_position_itemId" string. For "3_4_123" on the tab whose tabType
            // is 3, row 4 is unselected; strings for other tabs, or without exactly three parts,
            // are ignored.
            if (msg.getType() == 5522) {
                String compareStr = (String) msg.getData();
                if (!TextUtils.isEmpty(compareStr)) {
                    String[] strs = compareStr.split("_");
                    if (strs.length == 3) {
                        String type = strs[0];
                        String position = strs[1];
                        String itemId = strs[2];
                        if (TextUtils.equals(type, String.valueOf(tabType))) {
                            compareProductAdapter.getData().get(Integer.parseInt(position)).setSelect(false);
                            compareProductAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (msg.getType() == 998) {
                // Event type 998 hides the sign-in prompt and reloads page 1, but only for tab
                // types 3 and 4, the only ones that show the prompt.
                llSignIn.setVisibility(View.GONE);
                if (tabType == 3 || tabType == 4) {
                    getProductList(1, 1, 20);
                }
            }
        }
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        llSignIn = view.findViewById(R.id.ll_sign_in);
        tvSignIn = view.findViewById(R.id.tv_sign_in);
        // initView must run first, because initData may start a load and initEvent attaches
        // listeners, and both use the adapter it creates.
        initView();
        initData();
        initEvent();

        // Registering last means events only arrive once the views and the adapter exist, since
        // onEvent uses both.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments the ids stay 0 and nothing loads; tabType 0 later maps to "recommend".
        if (bundle == null) return;
        tabType = bundle.getInt(Constants.Tab.TAB_TYPE);
        sessionId = bundle.getLong(Constants.Tab.SESSION_ID);
        requestId = bundle.getLong(Constants.Tab.REQUEST_ID);
        stageId = bundle.getLong(Constants.Tab.STAGE_ID);
        // Tab types 3 and 4 need a signed-in user. Otherwise the sign-in prompt takes the place of
        // the first load, which then waits for event 998.
        if (!getUser().getIsLogin() && (tabType == 3 || tabType == 4)) {
            llSignIn.setVisibility(View.VISIBLE);
        } else {
            llSignIn.setVisibility(View.GONE);
            getProductList(1, 1, 20);
        }
    }

    private void initEvent() {
        // Only load-more pages are fetched here; onRefreshing does nothing because initView turns
        // refresh off.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int pageType, int pageIndex, int pageSize) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageType, int pageIndex, int pageSize) {
                getProductList(pageType, pageIndex, pageSize);
            }
        });
        compareProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SingleCardItemsOutput singleCardItemsOutput = compareProductAdapter.getData().get(position);
                if (singleCardItemsOutput != null) {
                    // Rows without a detail URL ignore clicks, and no analytics event is sent for
                    // them.
                    if (!TextUtils.isEmpty(singleCardItemsOutput.getItemDetailJumpUrl())) {
                        // 跳转商详页
                        SkipRouteUtils.skipRoute(singleCardItemsOutput.getItemDetailJumpUrl());
                        // 商品点击埋点
                        analyseGoods(AnalyseSPMEnums.CLICK_COMPARE_POPUP_GOODS, singleCardItemsOutput.getItemId(), singleCardItemsOutput.getExtraInfo());
                    }
                }
            }
        });
        compareProductAdapter.setSelectCallback(new SelectCallback<Integer>() {
            @Override
            public void select(Integer position) {
                SingleCardItemsOutput singleCardItemsOutput = compareProductAdapter.getData().get(position);
                if (singleCardItemsOutput == null) return;
                updateSelectStatus(singleCardItemsOutput, position);
            }
        });

        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.login(2);
            }
        });
    }

    /**
     * Toggles the pick for the row at position. Unpicking finds the slot holding the same
     * compareStr, frees it and reports whether it was the right slot. Picking refuses a third item
     * and a repeat of an already picked itemId, then fills slot 1 if it is free, else slot 2.
     * Example: with only slot 2 taken, a new pick goes to slot 1 with right set to false.
     */
    private void updateSelectStatus(SingleCardItemsOutput singleCardItemsOutput, int position) {
        String itemId = singleCardItemsOutput.getItemId();
        // The key includes tab type and position, so the same item on another row or tab gives a
        // different string.
        String compareStr = tabType + "_" + position + "_" + itemId;
        CompareProductUpdateInfo updateInfo = new CompareProductUpdateInfo();
        if (singleCardItemsOutput.isSelect()) {
            singleCardItemsOutput.setSelect(false);
            for (Map.Entry<Integer, String> entry : selectMap.entrySet()) {
                if (TextUtils.equals(entry.getValue(), compareStr)) {
                    // Breaking right after the removal keeps the loop from stepping the iterator
                    // of a map it just changed, which HashMap would reject.
                    selectMap.remove(entry.getKey());
                    updateInfo.setRemove(true);
                    updateInfo.setRight(entry.getKey() == 2);
                    break;
                }
            }
            // If no slot matched, the event is still posted, with the remove and right flags left
            // as the new object holds them.
            updateInfo.setSingleCardItemsOutput(singleCardItemsOutput);
            compareProductAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new AskShopEvent(AskShopEvent.COMPARE_SELECT, updateInfo));
        } else {
            if (selectMap.size() < 2) {
                // Example: slot 1 holds "3_0_A". Picking item A again, even from another tab,
                // shows a toast and leaves the map unchanged.
                if (selectMap.size() == 1 && isSameGoods(singleCardItemsOutput.getItemId())) {
                    ToastUtils.showCustomToast(R.string.please_select_another_one);
                    return;
                }
                singleCardItemsOutput.setSelect(true);
                if (TextUtils.isEmpty(selectMap.get(1))) {
                    selectMap.put(1, compareStr);
                    updateInfo.setRight(false);
                } else {
                    selectMap.put(2, compareStr);
                    updateInfo.setRight(true);
                }
                updateInfo.setRemove(false);
                updateInfo.setSingleCardItemsOutput(singleCardItemsOutput);
                compareProductAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new AskShopEvent(AskShopEvent.COMPARE_SELECT, updateInfo));
            } else {
                ToastUtils.showCustomToast(R.string.selection_limit);
            }
        }
    }

    /**
     * Compares itemId with the item part of whichever slot is filled, checking slot 1 first. It is
     * only called when one slot is filled, so that slot is the only one to check. It returns false
     * for an empty entry or one without three parts.
     */
    private boolean isSameGoods(String itemId) {
        String selectStr = TextUtils.isEmpty(selectMap.get(1)) ? selectMap.get(2) : selectMap.get(1);
        if (TextUtils.isEmpty(selectStr)) return false;
        String[] strs = selectStr.split("_");

        if (strs.length != 3) return false;
        return TextUtils.equals(itemId, strs[2]);
    }

    private void initView() {
        recyclerView.setEmptyViewDesResid(R.string.no_product_available);
        recyclerView.setEmptyViewDesResId2(R.string.no_product_available_subtitle);
        recyclerView.setEmptyViewImageResource(R.mipmap.icon_no_list_product);
        // Page size 20 matches the size passed to every first-page load.
        recyclerView.setPageSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setEnableRefresh(false);
        compareProductAdapter = new CompareProductAdapter();
        recyclerView.setAdapter(compareProductAdapter);
    }

    // 商品埋点
    private void analyseGoods(AnalyseSPMEnums spm, String goods_id, String extraInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spm, pageParams);
    }

    /**
     * Any tab type other than 2, 3 or 4, including the default 0, gets "recommend".
     */
    private String getCompareListType() {
        if (tabType == 2) {
            return "history";
        } else if (tabType == 3) {
            return "cart";
        } else if (tabType == 4) {
            return "collect";
        } else {
            return "recommend";
        }
    }

    /**
     * type 1 means the first page: results replace the list, while any other type appends them.
     * The type goes back to the list through onLoadingData, together with the number of items
     * received, or through onLoadingError.
     */
    private void getProductList(final int type, int pageIndex, int pageSize) {
        CompareProductsInput approximateProductsInput = new CompareProductsInput();
        approximateProductsInput.setPageSize(pageSize);
        approximateProductsInput.setPageIndex(pageIndex);
        approximateProductsInput.setSessionId(sessionId);
        approximateProductsInput.setRequestId(requestId);
        approximateProductsInput.setStageId(stageId);
        approximateProductsInput.setCompareListType(getCompareListType());
        ClientInfoVO clientInfoVO = App.getInstance().getUser_2().getClientInfo();
        // Client info is sent as a JSON string, not as an object.
        approximateProductsInput.setClientInfo(new Gson().toJson(clientInfoVO));
        AskShopAPI.getCompareProductData(getContext(), approximateProductsInput, new ResponseListener<CompareProductOutput>() {

            @Override
            public void onSuccess(CompareProductOutput data) {
                if (data != null && CollectionUtils.isNotEmpty(data.getItemList())) {
                    if (type == 1) {
                        compareProductAdapter.replaceData(data.getItemList());
                    } else {
                        compareProductAdapter.addData(data.getItemList());
                    }
                    recyclerView.onLoadingData(type, data.getItemList().size());
                } else {
                    // An empty first page clears the old rows; an empty later page keeps what is
                    // already loaded.
                    if (1 == type) {
                        compareProductAdapter.getData().clear();
                        compareProductAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(type, 0);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(type, error);
            }
        }, false);

    }
}
