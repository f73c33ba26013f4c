/*
 * Shows the invite reward leaderboard, with the first three entries in fixed podium views and the
 * rest in a list under a header row. The list is requested once on creation, and a null or empty
 * reply leaves the page as laid out.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.RewardRankOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.mine.ui.adapter.RewardsRankAdapter;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.List;

import unnamed.ViewIds5;

/**
 * 邀请好友排行榜
 */
@Route(path = "/mine/ReferRanksActivity")
public class ReferRanksActivity extends SchemeBaseActivity {

    private ImageView back;
    private TextView tvFirstName, tvFirstReward, tvSecondName, tvSecondReward, tvThirdName, tvThirdReward;
    private RecyclerView recyclerView;
    private RewardsRankAdapter rewardsRankAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_rank);
        // Status bar is made transparent after the content is set.
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        back = findViewById(ViewIds5.iv_refer_back);
        tvFirstName = findViewById(ViewIds5.tv_first_name);
        tvFirstReward = findViewById(ViewIds5.tv_first_reward);
        tvSecondName = findViewById(ViewIds5.tv_second_name);
        tvSecondReward = findViewById(ViewIds5.tv_second_reward);
        tvThirdName = findViewById(ViewIds5.tv_third_name);
        tvThirdReward = findViewById(ViewIds5.tv_third_reward);
        recyclerView = findViewById(ViewIds5.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        rewardsRankAdapter = new RewardsRankAdapter();
        // The header is inflated with no parent, then added to the adapter before it is attached
        // to the list.
        View addressDeleteFooterView = LayoutInflater.from(this).inflate(R.layout.view_reward_rank_title_info, null);
        rewardsRankAdapter.addHeaderView(addressDeleteFooterView);
        recyclerView.setAdapter(rewardsRankAdapter);

    }

    private void initData() {
        API.inviteRankList(this, new ResponseListener<JsonResponse<List<RewardRankOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<RewardRankOutput>> data) {
                // A null reply or an empty list skips rendering, so showRankInfo always gets at
                // least one entry.
                if(data != null && CollectionUtils.isNotEmpty(data.getData())){
                    List<RewardRankOutput> list = data.getData();
                    showRankInfo(list);
                }
            }
        });
    }

    private void showRankInfo(List<RewardRankOutput> rewardRankInfoList) {

        // With fewer than three entries the podium views keep their layout text; names pass
        // through StringUtils.markString and totals through PayUtils.getPrice.
        if (rewardRankInfoList.size() >= 3) {
            tvFirstName.setText(StringUtils.markString(rewardRankInfoList.get(0).getUserName()));
            tvFirstReward.setText(PayUtils.getPrice(rewardRankInfoList.get(0).getTotal()));
            tvSecondName.setText(StringUtils.markString(rewardRankInfoList.get(1).getUserName()));
            tvSecondReward.setText(PayUtils.getPrice(rewardRankInfoList.get(1).getTotal()));
            tvThirdName.setText(StringUtils.markString(rewardRankInfoList.get(2).getUserName()));
            tvThirdReward.setText(PayUtils.getPrice(rewardRankInfoList.get(2).getTotal()));
        }
        if (rewardRankInfoList.size() >= 4) {
            // With ten entries, indices 3 to 9 become seven list rows. subList returns a view
            // backed by the reply list rather than a copy.
            List<RewardRankOutput> list = rewardRankInfoList.subList(3, rewardRankInfoList.size());
            rewardsRankAdapter.replaceData(list);
        }
    }

    private void initEvent() {
        // Back only closes the page.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
