/*
 * Shows a paged list of earned rewards of one kind, chosen by the "type" fragment argument, with a
 * total-reward line above it. onInflateView sets up the views and adapter. initData then reads the
 * argument and loads page 1, and initEvent connects refresh and load-more to the same loader. Each
 * successful response also redraws the total. When the host is a ReferRewardsDetailActivity, the
 * response's copywriting is also stored on that activity.
 */
package com.pelsavia.app.mine.ui.fragment;

import android.graphics.Typeface;
import android.os.BaseBundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.EarnRewardsItemOutput;
import com.pelsavia.app.api.output.EarnRewardsOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.mine.ui.activity.ReferRewardsDetailActivity;
import com.pelsavia.app.mine.ui.adapter.EarnRewardsAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.math.BigDecimal;
import java.util.List;

import unnamed.StringResources;
import unnamed.DrawableIds;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class ReferRewardDetailFragment extends BaseFragment {
    private RefreshLoadRecyclerView recyclerView;
    private EmptyView emptyView;
    private EarnRewardsAdapter earnRewardsAdapter;
    private TextView tvTotalReward;

    /**
     * The reward kind sent with every request. It stays 0 when the fragment has no arguments.
     */
    private int earnType;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reward_detail;
    }

    @Override
    public void onInflateView(View rootView) {
        emptyView = rootView.findViewById(ViewIds.empty_view);
        recyclerView = rootView.findViewById(ViewIds.recycler_view);
        tvTotalReward = rootView.findViewById(ViewIds.tv_total_reward);
        earnRewardsAdapter = new EarnRewardsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(earnRewardsAdapter);

        recyclerView.setBackgroundResource(R.color.color_ffffff);
        initData();
        initEvent();
    }

    private void initData() {
        BaseBundle bundle = getArguments();
        // Without arguments no request is made: the refresh is ended and the empty state is shown
        // right away.
        if (bundle == null) {
            recyclerView.finishRefresh();
            if (recyclerView.getEmptyView() != null) {
                recyclerView.getEmptyView().setEmptyStatus(StringResources.no_share_date, DrawableIds.ic_empty_reward);
            }
            return;
        }
        // Bundle.getInt returns 0 when the "type" key is missing.
        earnType = bundle.getInt("type");
        getEarnRewards(1, 1, 20);
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                getEarnRewards(type, pageNow, pageSize);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                getEarnRewards(type, pageNow, pageSize);
            }
        });

    }

    /**
     * Loads one page for earnType. Type 1 replaces the list and any other type appends to it.
     */
    private void getEarnRewards(int type, int pageNow, int pageSize) {
        API.earnRewards(context, earnType, pageNow, pageSize, new ResponseListener<JsonResponse<EarnRewardsOutput>>() {
            @Override
            public void onSuccess(JsonResponse<EarnRewardsOutput> result) {
                // A null response or null data gives the empty state on a first load, or ends
                // load-more with 0 otherwise.
                if (result == null || result.getData() == null) {
                    if (1 == type) {
                        recyclerView.finishRefresh();
                        recyclerView.getEmptyView().setEmptyStatus(StringResources.no_share_date, DrawableIds.ic_empty_reward);
                    } else {
                        recyclerView.finishLoadMore(0);
                    }
                    return;
                }
                List<EarnRewardsItemOutput> list = result.getData().getRecords();

                // The copywriting is stored in the activity's tipContent field only when the host
                // is that activity.
                if (getActivity() instanceof ReferRewardsDetailActivity) {
                    ((ReferRewardsDetailActivity) getActivity()).tipContent = result.getData().getCopyWriting();
                }
                // The total is updated before the records are checked, so it still refreshes when
                // the page is empty.
                showTotalReward(result.getData().getTotalReward());

                if (CollectionUtils.isNotEmpty(result.getData().getRecords())) {
                    if (1 == type) {
                        earnRewardsAdapter.replaceData(list);
                    } else {
                        earnRewardsAdapter.addData(list);
                    }
                    // The response data itself is passed as the paging information for the widget.
                    recyclerView.onLoadingData(type, result.getData());
                } else {
                    if (1 == type) {
                        recyclerView.finishRefresh();
                        recyclerView.getEmptyView().setEmptyStatus(StringResources.no_share_date, DrawableIds.ic_empty_reward);
                    } else {
                        recyclerView.finishLoadMore(0);
                    }
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(type, error);
            }
        });
    }

    private void showTotalReward(BigDecimal totalReward) {
        // getString needs an attached fragment, so a response that arrives after detaching does
        // not update the total.
        if (!isAdded()) {
            return;
        }
        String totalRewardStr = getString(StringResources.total_reward);
        // The bold span starts after the label and the one-character full-width colon, so only the
        // price is bold. For example, a 12-character label makes the span run from index 13 to the
        // end.
        int startIndex = totalRewardStr.length() + 1;
        totalRewardStr = totalRewardStr + "\uff1a" + PayUtils.getPrice(totalReward);
        SpannableString str = new SpannableString(totalRewardStr);
        str.setSpan(new StyleSpan(Typeface.BOLD), startIndex, totalRewardStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalReward.setText(str);
    }
}
