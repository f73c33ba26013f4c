package com.pelsavia.app.services.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.ZoomiesListItem;
import com.pelsavia.app.api.message.MessageNotifyOutput;
import com.pelsavia.app.api.message.SingleConversationOutput;
import com.pelsavia.app.api.message.ZoomiesPageConfigOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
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
 * The message centre (Zoomies): the customer-service rooms and the notifications of the
 * signed-in user (landingPageConfig). A room opens its chat, a notification clears its unread
 * count and opens its route. Signed out, the page asks to sign in. The page source comes from "PAGE_SOURCE" (ZoomiesActivity) or from the route
 * of "mainRouteData" (main tab).
 */
public class ZoomiesFragment extends BaseFragment implements ChatListEventListener {

    private EmptyView emptyView;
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
                if (messageNotifyOutput == null) {
                    return;
                }
                API.clearZoomiesNotifyMessage(getContext(), new ResponseListener<JsonResponse<Boolean>>() {
                    @Override
                    public void onSuccess(JsonResponse<Boolean> response) {
                        loadData();
                    }
                });
                if (!TextUtils.isEmpty(messageNotifyOutput.getRouteUrl())) {
                    SkipRouteUtils.skipRoute(messageNotifyOutput.getRouteUrl());
                }
            }
        });
        recyclerView.setAdapter(adapter);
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
            loadData();
        } else {
            rooms.clear();
            adapter.notifyDataSetChanged();
            emptyView.setNeedLoginStatus(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.login(1);
                }
            });
        }
    }

    /**
     * The rooms first, then the notifications; an empty page says so.
     */
    private void loadData() {
        API.getZoomiesPageConfigData(getContext(), new ResponseListener<JsonResponse<ZoomiesPageConfigOutput>>() {
            @Override
            public void onSuccess(JsonResponse<ZoomiesPageConfigOutput> response) {
                if (emptyView == null || response == null || response.getData() == null) {
                    return;
                }
                rooms.clear();
                if (response.getData().getImEntrances() != null) {
                    for (SingleConversationOutput room : response.getData().getImEntrances()) {
                        ZoomiesListItem<SingleConversationOutput> item = new ZoomiesListItem<>(ZoomiesListItem.ZOOMIES_TYPE_ROOM);
                        item.setData(room);
                        rooms.add(item);
                    }
                }
                if (response.getData().getMessageNotifyInfos() != null) {
                    for (MessageNotifyOutput notify : response.getData().getMessageNotifyInfos()) {
                        ZoomiesListItem<MessageNotifyOutput> item = new ZoomiesListItem<>(ZoomiesListItem.ZOOMIES_TYPE_NOTIFICATION);
                        item.setData(notify);
                        rooms.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                if (rooms.isEmpty()) {
                    emptyView.setEmptyStatus();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(HError error) {
                if (emptyView != null && rooms.isEmpty()) {
                    emptyView.setNetworkErrorStatus();
                }
            }
        });
    }

    /**
     * A message arrived in one of the rooms: the rows are loaded again.
     */
    @Override
    public void onUpdateRoomListData() {
        if (getActivity() != null && adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (App.getInstance().getUser_2().getIsLogin()) {
                        loadData();
                    }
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
