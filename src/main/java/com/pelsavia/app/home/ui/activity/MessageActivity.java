/*
 * Shows a paged list of push messages under a banner that points to the system notification
 * settings. initView builds the banner text with a coloured trailing action word. initData shows
 * the banner only when notifications are off, attaches an empty adapter and requests page 1. The
 * paging listener sends refresh and load-more through queryMessageList, which replaces the data
 * when type is 1 and appends otherwise. Each outcome is reported back to the
 * RefreshLoadRecyclerView through onLoadingData or onLoadingError.
 */
package com.pelsavia.app.home.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PushMessageOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.home.ui.adapter.MessageAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringIds;
import unnamed.ViewIds3;
import androidx.core.app.NotificationManagerCompat;

@Route(path = "/home/MessageActivity")
public class MessageActivity extends ToolbarActivity {

    private RefreshLoadRecyclerView recyclerView;
    private View settingContainer;
    private TextView notificationView;
    private ImageView hintClose;

    /**
     * Starts empty. queryMessageList replaces its data for type 1 and appends for any other type.
     */
    private MessageAdapter messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle(StringIds.message);
        initView();
        initData();
        initEvent();
        // Runs after initView because it needs the recycler view found there.
        customerServiceData();
    }

    private void customerServiceData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "messagePage");
        recyclerView.addCustomerOnScrollListener(true, params, null);
    }

    private void initView() {
        settingContainer = findViewById(ViewIds3.rl_hint_settingContainer);
        notificationView = findViewById(ViewIds3.tv_notification_info);
        hintClose = findViewById(ViewIds3.iv_hint_close);
        recyclerView = findViewById(ViewIds3.message_recyclerView);
        recyclerView.setBackgroundColor(0xFFF8F8F8);
        String notificationInfoStr = getString(StringIds.notification_info);
        String enableStr = getString(StringIds.enable);
        StringBuilder notificationInfoBuilder = new StringBuilder();
        notificationInfoBuilder.append(notificationInfoStr);
        notificationInfoBuilder.append(enableStr);
        // The colour span starts where the info text ends, so only the appended enable text is
        // tinted. With a 20-char info text and a 6-char enable text, the span covers 20 to 26.
        int startIndex = notificationInfoStr.length();
        SpannableString spannableStringBuilder = new SpannableString(notificationInfoBuilder.toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4A7FD3")), startIndex, notificationInfoBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        notificationView.setText(spannableStringBuilder);
    }

    private void initData() {
        // Checked only once, here. Coming back from the settings screen does not re-evaluate the
        // banner in this code.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled) {
            settingContainer.setVisibility(View.VISIBLE);
        } else {
            settingContainer.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(new ArrayList<>());
        recyclerView.setAdapter(messageAdapter);
        // The first load uses type 1, the same as a refresh, so it replaces rather than appends.
        queryMessageList(1, 1, 20);
    }

    private void initEvent() {
        hintClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingContainer.setVisibility(View.GONE);
            }
        });
        settingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
            }
        });
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNo, int pageSize) {
                queryMessageList(type, pageNo, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNo, int pageSize) {
                queryMessageList(type, pageNo, pageSize);
            }
        });
    }

    private void queryMessageList(int type, int pageNo, int pageSize) {
        API.queryMessageList(this, pageNo, pageSize, new ResponseListener<JsonResponse<PageOutput<PushMessageOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                recyclerView.onLoadingError(type, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<PushMessageOutput>> response) {
                // A null response, null data or an empty record list counts as no data. For a
                // type-1 load the list is cleared, so a stale page is not left on screen.
                if (response == null || response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    if (1 == type) {
                        messageAdapter.getData().clear();
                        messageAdapter.notifyDataSetChanged();
                    }
                    // Reporting zero lets the recycler view end its refresh or load-more state
                    // even when nothing came back.
                    recyclerView.onLoadingData(type, 0);
                    return;
                }
                PageOutput<PushMessageOutput> data = response.getData();
                List<PushMessageOutput> records = data.getRecords();
                // Type 1 (the initial load or a refresh) swaps in the records; any other type
                // appends them after the existing ones.
                if (1 == type) {
                    messageAdapter.replaceData(records);
                } else {
                    messageAdapter.addData(records);
                }
                recyclerView.onLoadingData(type, data);
            }
        });
    }
}
