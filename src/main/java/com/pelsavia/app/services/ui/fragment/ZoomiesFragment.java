/*
 * Drives the message-centre screen from one page-config request. Each time the fragment resumes or
 * becomes visible, updateLoginState does one of two things: it clears everything and shows a
 * sign-in prompt, or it calls loadData. The loadData response feeds showParts (banner, service
 * menu and venue) and refills the rooms list that ChatListAdapter draws, with room entrances first
 * and notifications after them. The fragment registers with ChatListEventManager when its view is
 * inflated and unregisters when the view is destroyed; in between, onUpdateRoomListData reloads
 * the page on the UI thread. Taps on banners, menu entries, the venue, venue goods and
 * notifications hand their route URL to SkipRouteUtils, and rooms open through ActivityManager
 * with pageSource.
 */
package com.pelsavia.app.services.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.HomePageInput;
import com.pelsavia.app.api.item.ZoomiesListItem;
import com.pelsavia.app.api.message.MessageNotifyOutput;
import com.pelsavia.app.api.message.SingleConversationOutput;
import com.pelsavia.app.api.message.ZoomiesPageConfigOutput;
import com.pelsavia.app.api.message.ZoomiesVenueEntranceOutput;
import com.pelsavia.app.api.output.ComponentItemOutput;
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
import com.pelsavia.app.services.ui.adapter.zoomies.LocalZoomiesImageHolderAdapter;
import com.pelsavia.app.services.ui.adapter.zoomies.ZoomiesMenuAdapter;
import com.pelsavia.app.services.ui.adapter.zoomies.ZoomiesVenueGoodsAdapter;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre (Zoomies): the banners, the service menu, the customer-service rooms and the
 * notifications, and the venue with its goods, of the signed-in user (landingPageConfig). A room
 * opens its chat, a notification clears its unread count and opens its route; a banner, a menu
 * entry, the venue and its goods open theirs. Signed out, the page asks to sign in. The page source comes from "PAGE_SOURCE" (ZoomiesActivity) or from the route
 * of "mainRouteData" (main tab).
 */
public class ZoomiesFragment extends BaseFragment implements ChatListEventListener {

    /**
     * Null until onInflateView runs; the callbacks check it before touching the views.
     */
    private EmptyView emptyView;
    private ChatListAdapter adapter;
    /**
     * The one list the chat adapter holds; it is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged picks up each new load.
     */
    private final List<ZoomiesListItem> rooms = new ArrayList<>();
    /**
     * Handed along with every room that is opened.
     */
    private String pageSource;
    private ConvenientBanner<ComponentItemOutput> banner;
    private final ZoomiesMenuAdapter menuAdapter = new ZoomiesMenuAdapter();
    private final ZoomiesVenueGoodsAdapter venueGoodsAdapter = new ZoomiesVenueGoodsAdapter();
    private View llVenue;
    private TextView tvVenueTitle;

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
            // The route of mainRouteData is used only when no PAGE_SOURCE was given.
            if (TextUtils.isEmpty(pageSource) && routeData instanceof HomePageInput) {
                pageSource = ((HomePageInput) routeData).getRouteUrl();
            }
        }
        emptyView = layout.findViewById(R.id.ev_zoomies_empty);
        banner = layout.findViewById(R.id.zoomies_banner);
        llVenue = layout.findViewById(R.id.ll_venue);
        tvVenueTitle = layout.findViewById(R.id.tv_zoomies_title);
        RecyclerView menuRecyclerView = layout.findViewById(R.id.menu_recycler_view);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        menuRecyclerView.setAdapter(menuAdapter);
        // Each tap looks up the entry in the adapter's current data, so it follows whatever list
        // showParts last set.
        menuAdapter.setOnItemClickListener((a, view, position) -> SkipRouteUtils.skipRoute(menuAdapter.getData().get(position).getRouteUrl()));
        RecyclerView venueRecyclerView = layout.findViewById(R.id.venue_recycler_view);
        venueRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        venueRecyclerView.setAdapter(venueGoodsAdapter);
        venueGoodsAdapter.setOnItemClickListener((a, view, position) -> SkipRouteUtils.skipRoute(venueGoodsAdapter.getData().get(position).getRouteUrl()));
        RecyclerView recyclerView = layout.findViewById(R.id.chat_recycler_view);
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
                // The clear request and the route jump start together; the list is reloaded only
                // when the clear succeeds, and a failed clear leaves the rows as they are.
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
        // Paired with the unregister in onDestroyView.
        ChatListEventManager.getInstance().registerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the sign-in screen or from a room refreshes the
        // page.
        updateLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, for example as a tab, the page refreshes as it does on
        // resume.
        if (!hidden) {
            updateLoginState();
        }
    }

    private void updateLoginState() {
        // Before onInflateView has run there are no views to update.
        if (emptyView == null) {
            return;
        }
        if (App.getInstance().getUser_2().getIsLogin()) {
            emptyView.hide();
            loadData();
        } else {
            // Signed out, the rows, banner, menu and venue are all emptied before the sign-in
            // prompt appears.
            rooms.clear();
            adapter.notifyDataSetChanged();
            showParts(null);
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
                // A response that arrives with no data, or before the views exist, changes
                // nothing.
                if (emptyView == null || response == null || response.getData() == null) {
                    return;
                }
                // showParts runs before the rows are rebuilt, so the banner, menu and venue follow
                // the same response even when it has no rooms.
                showParts(response.getData());
                rooms.clear();
                if (response.getData().getImEntrances() != null) {
                    for (SingleConversationOutput room : response.getData().getImEntrances()) {
                        ZoomiesListItem<SingleConversationOutput> item = new ZoomiesListItem<>(ZoomiesListItem.ZOOMIES_TYPE_ROOM);
                        item.setData(room);
                        rooms.add(item);
                    }
                }
                // Example: 2 entrances and 3 notifications give 5 rows, with the rooms at
                // positions 0 and 1.
                if (response.getData().getMessageNotifyInfos() != null) {
                    for (MessageNotifyOutput notify : response.getData().getMessageNotifyInfos()) {
                        ZoomiesListItem<MessageNotifyOutput> item = new ZoomiesListItem<>(ZoomiesListItem.ZOOMIES_TYPE_NOTIFICATION);
                        item.setData(notify);
                        rooms.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when neither list produced a row.
                if (rooms.isEmpty()) {
                    emptyView.setEmptyStatus();
                } else {
                    emptyView.hide();
                }
            }

            @Override
            public void onError(HError error) {
                // A failed load keeps any rows already on screen; the network-error view appears
                // only when there is nothing to show.
                if (emptyView != null && rooms.isEmpty()) {
                    emptyView.setNetworkErrorStatus();
                }
            }
        });
    }

    /**
     * The banners, the service menu and the venue of the page config; none while signed out.
     */
    private void showParts(ZoomiesPageConfigOutput config) {
        List<ComponentItemOutput> banners = config == null ? null : config.getBanner();
        boolean hasBanners = banners != null && !banners.isEmpty();
        // A null or empty banner list hides the banner; otherwise its pages are replaced with this
        // config's banners.
        banner.setVisibility(hasBanners ? View.VISIBLE : View.GONE);
        if (hasBanners) {
            // A single banner does not loop; two or more do.
            banner.setCanLoop(banners.size() > 1);
            banner.setPages(new BlissViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalZoomiesImageHolderAdapter();
                }
            }, banners).setPageIndicator(new int[]{unnamed.DrawableIds6.ic_un_select_circle, unnamed.DrawableIds6.ic_select_circle});
            // The listener captures this call's banner list, so each later config installs its own
            // listener.
            banner.setOnItemClickListener(position -> SkipRouteUtils.skipRoute(banners.get(position).getRouteUrl()));
        }
        menuAdapter.setNewData(config == null ? null : config.getSliceFunctions());
        ZoomiesVenueEntranceOutput venue = config == null ? null : config.getVenueEntrance();
        // Without a venue entrance the block is hidden, and its earlier title and goods are left
        // as they were.
        llVenue.setVisibility(venue == null ? View.GONE : View.VISIBLE);
        if (venue != null) {
            tvVenueTitle.setText(venue.getTitle());
            llVenue.setOnClickListener(v -> SkipRouteUtils.skipRoute(venue.getRouteUrl()));
            venueGoodsAdapter.setNewData(venue.getGoodsItemList());
        }
    }

    /**
     * A message arrived in one of the rooms: the rows are loaded again.
     */
    @Override
    public void onUpdateRoomListData() {
        if (getActivity() != null && adapter != null) {
            // The event may arrive on another thread, so the reload starts on the UI thread, and
            // only while the user is signed in.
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
        // Stops room events from reaching this fragment once its views are gone.
        ChatListEventManager.getInstance().unregisterListener(this);
    }
}
