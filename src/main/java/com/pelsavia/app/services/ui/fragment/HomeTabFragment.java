/*
 * Base class for home tabs. It inflates a shared frame with a search bar, a message icon, a photo
 * entry and a notification banner, then inflates the subclass's content layout into the middle and
 * calls the subclass's initView, initData and initEvent in that order. After those hooks it resets
 * the header entries, moves the search bar below the status bar and hides the message badge.
 * Outside code then drives the header and banner through public setters, which need onInflateView
 * to have run first.
 */
package com.pelsavia.app.services.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.MessageCountOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.HomeSearchView;

import java.util.HashMap;

public abstract class HomeTabFragment extends BaseFragment {
    protected TextView messageRed;
    protected HomeSearchView search;
    protected ImageView ivHomePhoto;

    private LinearLayout content;
    protected ImageView tabMessage;
    protected RelativeLayout rlHomePhoto;
    protected RelativeLayout rlSearchTips;

    private View notifyContainer;
    private TextView notifyContent;
    private ImageView notifyBg;
    private ImageView notifyIcon;
    private ImageView notifyClose;

    /**
     * Kept separately so the banner's click handler, set once in onInflateView, can forward to
     * whatever listener is set later. While it is null, clicks do nothing.
     */
    private View.OnClickListener notifyClickListener;

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void initEvent();

    public abstract int getContentLayoutResource();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_tab;
    }

    /**
     * With a non-null root, LayoutInflater attaches the new views to rootView and returns rootView
     * itself. As a result, a subclass's initView receives the content LinearLayout, not the
     * inflated child.
     */
    private View getInflate(LinearLayout rootView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(getContentLayoutResource(), rootView);
    }

    @Override
    public void onInflateView(View view) {
        tabMessage = view.findViewById(R.id.iv_tab_message);
        messageRed = view.findViewById(R.id.tv_message_red);
        search = view.findViewById(R.id.et_home_search);
        content = view.findViewById(R.id.rl_home_content);
        ivHomePhoto = view.findViewById(R.id.iv_home_photo);
        rlHomePhoto = view.findViewById(R.id.rl_home_photo);
        notifyContainer = view.findViewById(R.id.fl_notify_container);
        notifyBg = view.findViewById(R.id.iv_bg);
        notifyIcon = view.findViewById(R.id.iv_notify_icon);
        notifyContent = view.findViewById(R.id.tv_notify_content);
        notifyClose = view.findViewById(R.id.tv_notify_close);
        rlSearchTips = view.findViewById(R.id.rl_search_tips);
        // Clearing first keeps a second inflation from stacking a new copy of the content under
        // the old one.
        content.removeAllViews();
        initView(getInflate(content));
        initData();
        initEvent();
        // Runs after the subclass's initEvent, so its empty tabMessage listener replaces any
        // listener set there. Use setTabMessageOnClickListener afterwards instead.
        initConfigEnterView();
        RelativeLayout rlSearch = view.findViewById(R.id.rl_search);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSearch.getLayoutParams();
        // The top margin equals the status bar height, so the search row starts below it.
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
        rlSearch.setLayoutParams(params);
        rlSearch.setClipChildren(false);
        getNumberCount();

        notifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the banner is hidden; nothing here reads it back.
                SPUtils.getInstance().put("shoNotify", true);
                notifyContainer.setVisibility(View.GONE);
            }
        });
        notifyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyClickListener != null) {
                    notifyClickListener.onClick(v);
                }
            }
        });
    }

    public void initConfigEnterView() {
        tabMessage.setImageResource(R.mipmap.ic_customer_service);
        tabMessage.setVisibility(View.GONE);
        messageRed.setVisibility(View.GONE);
        rlHomePhoto.setVisibility(View.GONE);
        rlSearchTips.setVisibility(View.GONE);
        String imageSearchSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();//是否显示search by photo
        // Photo search in the bar shows only when the config switch is exactly "1"; null or any
        // other value hides it.
        search.setPhotoVisible(TextUtils.equals("1", imageSearchSwitch));
        // A no-op listener until setTabMessageOnClickListener replaces it.
        tabMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setTabMessageOnClickListener(View.OnClickListener listener) {
        tabMessage.setOnClickListener(listener);
    }


    /**
     * Only hides the badge; it does not query any count.
     */
    public void getNumberCount() {
        messageRed.setVisibility(View.GONE);
    }

    private void queryMessageRead() {
        // The badge shows only when the response carries a count above 0. Null data, a zero count
        // and errors all hide it.
        API.queryMessageRead(context, new ResponseListener<JsonResponse<MessageCountOutput>>() {
            @Override
            public void onSuccess(JsonResponse<MessageCountOutput> data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().getCount() > 0) {
                        messageRed.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                messageRed.setVisibility(View.GONE);
            }

            @Override
            public void onError(HError error) {
                messageRed.setVisibility(View.GONE);
            }
        });
    }


    public void setViewVisibility(boolean canScrollVertically) {
        // true hides the search bar and false shows it.
        search.setVisibility(canScrollVertically ? View.GONE : View.VISIBLE);
    }

    public void setSearchOnClickListener(View.OnClickListener clickListener) {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search block analytics event is sent on every click, even when clickListener
                // is null.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SEARCH_BLOCK, new HashMap<>());
                if (null != clickListener) clickListener.onClick(v);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void isShowMessageRed(int visible) {
        messageRed.setVisibility(visible);
    }

    public void showNotify(int visible) {
        notifyContainer.setVisibility(visible);
    }

    public void setNotifyIcon(String notifyIconUrl) {
        // Loads the icon as a GIF with center crop, while setNotifyBg loads a plain image.
        GlideUtils.intoGIFWithCenterCrop(context, notifyIcon, notifyIconUrl);
    }

    public void setNotifyBg(String notifyBgUrl) {
        GlideUtils.intoNormal(context, notifyBg, notifyBgUrl);
    }

    public void setNotifyContent(String content) {
        // Only this setter checks for a null view, so it can be called before inflation. The other
        // setters here assume their views exist.
        if (notifyContent != null) {
            notifyContent.setText(content);
        }
    }

    public void setNotifyOnClickListener(View.OnClickListener onClickListener) {
        notifyClickListener = onClickListener;
    }
}
