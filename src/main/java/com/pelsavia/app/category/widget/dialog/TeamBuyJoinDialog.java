/*
 * Shows a paged list of team-buy entries for one goods id and turns a join tap into a team-buy
 * event. The base constructor has to inflate the layout and call initView first, because the
 * constructor then runs initData and initEvent, and both use the refresh layout and the adapter
 * that initView creates. getTeamBuyList fetches pages of ten. The load-more listener advances
 * mCount and sets isLoadMore, so later pages are appended instead of replacing the list. Joining
 * dismisses the dialog and posts a ProductDetailEvent, and for a logged-out user it also opens the
 * login screen.
 */
package com.pelsavia.app.category.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.ProductDetailEvent;
import com.pelsavia.app.api.input.TeamBuyListInput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.TeamBuyListOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.category.ui.adapter.TeamBuyJoinDialogAdapter;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.entity.TeamBuyInfo;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class TeamBuyJoinDialog extends BaseDialog {

    private RecyclerView recyclerView;
    /**
     * 1-based page number sent as pageNow; the load-more listener increments it before each
     * request.
     */
    private int mCount = 1;
    private Activity activity;
    private TeamBuyJoinDialogAdapter teamBuyJoinDialogAdapter;

    private long goodsId;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvTitle;
    /**
     * False for the first request, so that page replaces the list; the first load-more sets it to
     * true and it stays true afterwards.
     */
    private boolean isLoadMore;

    /**
     * Total page count from the last successful response; compared with mCount to decide whether
     * further pages exist.
     */
    private long pageCount = 1L;

    public TeamBuyJoinDialog(Activity activity, long goodsId) {
        super(activity);
        this.activity = activity;
        this.goodsId = goodsId;
        // initData and initEvent must run after super(activity) has created the views, since both
        // dereference smartRefreshLayout and the adapter.
        setFullWidthScreen();
        initData();
        initEvent();
    }

    /**
     * 获取拼团信息
     */
    private void getTeamBuyList() {
        TeamBuyListInput input = new TeamBuyListInput();
        input.setGoodsId(goodsId);
        input.setPageNow(mCount);
        input.setPageSize(10);
        API.getTeamBuyListInfo(activity, input, new ResponseListener<JsonResponse<TeamBuyListOutput>>() {
            @Override
            public void onSuccess(JsonResponse response) {
                // A missing response, payload or record list still ends the loading spinner so
                // load-more can fire again; pageCount and the list keep their old values.
                if (response == null || response.getData() == null || ((TeamBuyListOutput) response.getData()).getRecords() == null) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                PageOutput data = (TeamBuyListOutput) response.getData();
                pageCount = ((TeamBuyListOutput) response.getData()).getPageCount();
                if (isLoadMore) {
                    teamBuyJoinDialogAdapter.addData(data.getRecords());
                } else {
                    teamBuyJoinDialogAdapter.setNewData(data.getRecords());
                }
                // Example: with pageCount 3, mCount 3 marks the end and disables further
                // load-more, while mCount 2 leaves it enabled.
                if (mCount < pageCount) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initData() {
        getTeamBuyList();
    }

    private void initEvent() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                mCount++;
                getTeamBuyList();
            }
        });

        // Both branches post the same event and differ only in the login flag, so the receiver can
        // tell whether the user must log in first. The logged-out branch also routes to the login
        // activity with fixed userType and skipPath values.
        teamBuyJoinDialogAdapter.setJoinListener(new TeamBuyJoinDialogAdapter.JoinListener() {
            @Override
            public void onJoin(long groupId, long groupUserId) {
                dismiss();
                TeamBuyInfo infoBean = new TeamBuyInfo();
                infoBean.setGroupId(groupId);
                infoBean.setGroupUserId(groupUserId);
                if (App.getInstance().getUser_2().getIsLogin()){
                    infoBean.setLogin(true);
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_TEAM_BUY, infoBean));
                }else {
                    infoBean.setLogin(false);
                    EventBus.getDefault().post(new ProductDetailEvent(ProductDetailEvent.PRODUCT_DETAIL_TEAM_BUY, infoBean));
                    ARouter.getInstance().build("/login/LoginActivity")
                            .withInt("userType", 1)
                            .withInt("skipPath", 2).navigation(activity);
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_team_buy_join;
    }

    @Override
    public void initView(View view) {
        smartRefreshLayout = view.findViewById(ViewIds.smart_refresh_layout);
        // Pull-to-refresh is off, so page 1 is requested only once, from the constructor.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView = view.findViewById(ViewIds.recycler_view);
        tvTitle = view.findViewById(ViewIds.tv_title);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        teamBuyJoinDialogAdapter = new TeamBuyJoinDialogAdapter();
        recyclerView.setAdapter(teamBuyJoinDialogAdapter);
    }
}
