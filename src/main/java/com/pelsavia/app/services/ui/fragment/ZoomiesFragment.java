package com.pelsavia.app.services.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.ZoomiesListItem;
import com.pelsavia.app.api.message.MessageNotifyOutput;
import com.pelsavia.app.api.message.SingleConversationOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ChatListEventListener;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.ChatListEventManager;
import com.pelsavia.app.services.ui.adapter.zoomies.ChatListAdapter;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre (Zoomies): the customer-service entry and the chat rooms and notifications
 * of the signed-in user. A room opens its chat, a notification its route. Signed out, the page
 * asks to sign in. The page source comes from "PAGE_SOURCE" (ZoomiesActivity) or from the route
 * of "mainRouteData" (main tab).
 */
public class ZoomiesFragment extends BaseFragment implements ChatListEventListener {

    private EmptyView emptyView;
    private View serviceEntry;
    private ChatListAdapter adapter;
    private final List<ZoomiesListItem> rooms = new ArrayList<>();
    private String pageSource;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_zoomies;
    }

    @Override
    public void onInflateView(View layout) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageSource = arguments.getString("PAGE_SOURCE");
            Object routeData = arguments.getSerializable("mainRouteData");
            if (TextUtils.isEmpty(pageSource) && routeData instanceof HomePageInput) {
                pageSource = ((HomePageInput) routeData).getRouteUrl();
            }
        }
        emptyView = layout.findViewById(R.id.ev_zoomies_empty);
        serviceEntry = layout.findViewById(R.id.ll_zoomies_service);
        RecyclerView recyclerView = layout.findViewById(R.id.zoomies_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatListAdapter(rooms);
        adapter.setZoomiesListClickListener(new ChatListAdapter.ZoomiesListClickListener() {
            @Override
            public void onClickRoom(SingleConversationOutput singleConversationOutput) {
                ActivityManager.goToZoomiesRoom(pageSource, singleConversationOutput);
            }

            @Override
            public void onClickNotification(MessageNotifyOutput messageNotifyOutput) {
                if (messageNotifyOutput != null && !TextUtils.isEmpty(messageNotifyOutput.getRouteUrl())) {
                    SkipRouteUtils.skipRoute(messageNotifyOutput.getRouteUrl());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        serviceEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a room the chat page starts a new conversation with customer service.
                ActivityManager.goToZoomiesRoom(pageSource, null);
            }
        });
        ChatListEventManager.getInstance().registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateLoginState();
        }
    }

    private void updateLoginState() {
        if (emptyView == null) {
            return;
        }
        if (App.getInstance().getUser_2().getIsLogin()) {
            emptyView.hide();
            serviceEntry.setVisibility(View.VISIBLE);
        } else {
            serviceEntry.setVisibility(View.GONE);
            emptyView.setNeedLoginStatus(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.login(1);
                }
            });
        }
    }

    /**
     * A message arrived in one of the rooms: the rows are drawn again with what they hold now.
     */
    @Override
    public void onUpdateRoomListData() {
        if (getActivity() != null && adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatListEventManager.getInstance().unregisterListener(this);
    }
}
