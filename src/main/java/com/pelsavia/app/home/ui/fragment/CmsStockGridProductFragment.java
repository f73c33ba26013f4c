/*
 * Shows CMS goods pages in a two-column staggered grid. Bundle arguments fill the fields that make
 * up HomePageGoodsInput, page 1 loads right after inflation, and further pages load when the host
 * calls loadingMoreData. Each record becomes a HomeGridItem of type 2 when it carries a goods card
 * VO and type 1 otherwise; a refresh replaces the adapter data and a load-more appends to it.
 * After each request the fragment tells a NewCmsStockActivity host to end its refresh or load-more
 * state. The fragment registers with EventBus when its view is inflated and unregisters in
 * onDestroy.
 */
package com.pelsavia.app.home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.HomePageGoodsInput;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.activity.NewCmsStockActivity;
import com.pelsavia.app.home.ui.adapter.CmsStockGridProductAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds;

public class CmsStockGridProductFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CmsStockGridProductAdapter adapter;
    private EmptyView emptyView;
    private StaggeredGridLayoutManager layoutManager;

    private int source;
    private String labelValue;//标签值
    private String goodsCard;
    /**
     * Sent with requests only until the first non-empty page arrives, then cleared, so later pages
     * do not resend it.
     */
    private Map<String, String> routeDataMap;
    private HomeComponentOutput homeComponentOutput;
    /**
     * Stays 1 when no arguments are given or the key is missing.
     */
    private int jumpType = 1;
    private String parentActivityId;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the bundle lacks the key.
     */
    private int frontCategoryId;
    /**
     * The last page requested. loadingMoreData increments it before a request, and a failed
     * load-more decrements it again.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean isCanLoadMore = true;
    private boolean isHasOtherVideo;

    public static CmsStockGridProductFragment getInstance() {
        return new CmsStockGridProductFragment();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view_loading2;
    }

    @Override
    public void onInflateView(View rootView) {
        recyclerView = rootView.findViewById(ViewIds.loading_recyclerView);
        emptyView = rootView.findViewById(ViewIds.ev_emptyView);
        // Two vertical spans; item positions are left to StaggeredGridLayoutManager.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CmsStockGridProductAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        int space = SizeUtils.dp2px(10);
        List<Integer> spanIndex = new ArrayList<>();
        spanIndex.add(1);
        spanIndex.add(2);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, spanIndex));

        // Must run after the adapter exists, because initData calls adapter.setActivityId and
        // starts the first request.
        initData();
        initEvent();
        // Paired with unregister in onDestroy. EventBus rejects a subscriber with no @Subscribe
        // method, which is why onEvent is declared.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            source = arguments.getInt("home_source", 0);
            labelValue = arguments.getString("home_label_value");
            goodsCard = arguments.getString("HOME_GOODS_CARD");
            // An unchecked cast; the value is null when the key is absent, and then no route data
            // is sent.
            routeDataMap = (Map<String, String>) arguments.getSerializable("SCHEME_PARAMETER_MAP");
            homeComponentOutput = (HomeComponentOutput) arguments.getSerializable("home_index_info");
            jumpType = arguments.getInt("home_jump_type", 1);
            parentActivityId = arguments.getString("newActivityId");
            frontCategoryId = arguments.getInt("front_category_id", -1);
        }
        // Runs even without arguments, in which case the adapter receives a null activity id.
        adapter.setActivityId(parentActivityId);
        getHomeProductPage(1, 1);
    }

    /**
     * refreshType 1 means a full refresh and resets page to cmsPage; any other value (2 from
     * loadingMoreData) leaves page as the caller set it. cmsPage is always sent as pageNow.
     */
    public void getHomeProductPage(final int refreshType, int cmsPage) {
        if (refreshType == 1) {
            page = cmsPage;
        }
        HomePageGoodsInput homePageGoodsInput = new HomePageGoodsInput();
        homePageGoodsInput.setSource(source);
        homePageGoodsInput.setValue(labelValue);
        homePageGoodsInput.setPageNow(cmsPage);
        homePageGoodsInput.setPageSize(pageSize);
        homePageGoodsInput.setJumpType(jumpType);
        homePageGoodsInput.setActivityId(parentActivityId);
        homePageGoodsInput.setFrontCategoryId(frontCategoryId);
        if (!TextUtils.isEmpty(goodsCard)) {
            homePageGoodsInput.setGoodsCard(goodsCard);
        }
        if (routeDataMap != null) {
            homePageGoodsInput.setRouteData(routeDataMap);
        }

        // Example: activity "12", source 3, empty label gives "a_12_3_null"; label "x" gives
        // "a_12_3_x". A null activity id is concatenated as the text "null".
        String spmHeader = "a" + "_" + parentActivityId + "_" + source;
        homePageGoodsInput.setSpm(TextUtils.isEmpty(labelValue) ? (spmHeader + "_null") : (spmHeader + "_" + labelValue));

        API.getHomePageGoods(context, homePageGoodsInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // On a failed refresh the error view offers a retry that reloads page 1. On a
                // failed load-more, page is rolled back so the next loadingMoreData asks for the
                // same page again.
                if (refreshType == 1) {
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHomeProductPage(1, 1);
                        }
                    });
                } else {
                    page--;
                }
                // Passes true so a failed load-more does not switch the host into the no-more-data
                // state.
                buildRefreshStatus(refreshType, true);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // A null body or empty records shows the empty view only on refresh. On load-more,
                // page stays advanced and the footer is closed as if more data were still
                // available.
                if (response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    if (refreshType == 1) {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    buildRefreshStatus(refreshType, true);
                    return;
                }
                // Cleared only after a non-empty result, so a failed or empty first load retries
                // with the route data.
                routeDataMap = null;//获取过之后置空
                List<GoodsListOutput> homeItemTitles = response.getData().getRecords();
                int pageNow = response.getData().getPageNow();
                int pageCount = (int) response.getData().getPageCount();
                List<MultiItem> items = new ArrayList<>();
                for (GoodsListOutput goodsListOutput : homeItemTitles) {
                    if (goodsListOutput.getGoodsCardVO() != null) {
                        // Type 2 holds the card VO itself rather than the goods record; type 1
                        // holds the goods record.
                        MultiItem multiItem = new HomeGridItem(2);
                        multiItem.setData(goodsListOutput.getGoodsCardVO());
                        items.add(multiItem);
                    } else {
                        MultiItem multiItem = new HomeGridItem(1);
                        multiItem.setData(goodsListOutput);
                        items.add(multiItem);
                    }
                }

                if (adapter != null) {
                    if (refreshType == 1) {
                        adapter.replaceData(items);
                    } else {
                        adapter.addData(items);
                    }
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                // More data exists while pageNow < pageCount; for example, page 3 of 3 gives false
                // and the host shows no-more-data. On refresh the flag is ignored.
                buildRefreshStatus(refreshType, pageNow < pageCount);
            }
        });

    }

    private void initEvent() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * page is increased before the request; the error path rolls it back.
     */
    public void loadingMoreData() {
        page++;
        getHomeProductPage(2, page);
    }

    public void buildRefreshStatus(int refreshType, boolean isHasMore) {
        // Only a NewCmsStockActivity host is notified; any other host gets no refresh or load-more
        // completion.
        if (getActivity() instanceof NewCmsStockActivity) {
            if (refreshType == 1) {
                ((NewCmsStockActivity) getActivity()).finishRefresh();
            } else {
                if (isHasMore) {
                    ((NewCmsStockActivity) getActivity()).finishLoadMore();
                } else {
                    ((NewCmsStockActivity) getActivity()).finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing with the register call in onInflateView.
        EventBus.getDefault().unregister(this);
    }

    //消息总线数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

    }
}
