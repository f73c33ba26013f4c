/*
 * Renders the group-buy invitation card as the initiator sees it, filled from a TeamBuyOutput,
 * with taps passed to a HostInviteListener. setData switches sections by status. Status 1 shows
 * share actions, a live countdown and a placeholder partner avatar. Statuses 2 and 4 show the
 * participant's avatar plus the shipping and result section, and any other status shows that
 * section with the partner avatar hidden. The countdown's end is kept as an elapsed-realtime
 * instant, so the countdown can stop on detach and resume with the remaining time on reattach; a
 * TeamBuyEvent is posted on the default EventBus when it runs out.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rey.material.widget.RippleLinearLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.TeamBuyEvent;
import com.pelsavia.app.api.output.TeamBuyOutput;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds3;
import unnamed.ViewIds;

public class HostInviteView extends LinearLayout {

    /**
     * Assigned in the constructor before initViews, which inflates the layout with it.
     */
    public Context context;
    public TeamBuyOutput data;
    /**
     * Set by setData. onAttachedToWindow reads it and only resumes a countdown for status 1.
     */
    public int status;

    public HostInviteListener listener;
    public TextView titleText;
    public TextView dateLineText;
    public TextView inviteResultText;
    public ImageView hostAvatar;
    public TextView avatarTypeText;
    public ConstraintLayout otherAvatarLayout;
    public ImageView otherAvatar;
    public ImageView productCover;
    public TextView productTitleText;
    public TextView shipAddressText;
    public LinearLayout inviteSuccessLayout;

    public RippleLinearLayout inviteNowLayout;
    public com.rey.material.widget.TextView continueShopText;
    public com.rey.material.widget.TextView qrCodeText;
    public ConstraintLayout productLayout;
    public LinearLayout shareLayout;
    public com.rey.material.widget.TextView guideText;
    /**
     * Non-null only while a countdown exists. Every stop path cancels it and sets it to null, and
     * onAttachedToWindow treats null as "nothing running".
     */
    public TimeCountDownManager countDownManager;
    /**
     * Elapsed-realtime instant at which the countdown reaches zero, with 0 meaning there is
     * nothing to resume. Elapsed realtime keeps counting through device sleep and ignores
     * wall-clock changes.
     */
    private long countDownEnd;

    public HostInviteView(Context context) {
        this(context, null);
    }

    public HostInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HostInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout as the card's own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_host_invite, this);

        shareLayout = rootView.findViewById(ViewIds.layout_share);
        titleText = rootView.findViewById(ViewIds.tv_title);
        inviteNowLayout = rootView.findViewById(ViewIds.layout_invite_now);
        continueShopText = rootView.findViewById(ViewIds.continue_shop);
        qrCodeText = rootView.findViewById(ViewIds.tv_qr_code);

        dateLineText = rootView.findViewById(ViewIds.tv_date_line);
        hostAvatar = rootView.findViewById(ViewIds.iv_host_avatar);
        avatarTypeText = rootView.findViewById(ViewIds.tv_avatar_type);
        otherAvatarLayout = rootView.findViewById(ViewIds.cl_other_avatar);
        otherAvatar = rootView.findViewById(ViewIds.iv_other_avatar);

        productLayout = rootView.findViewById(ViewIds.cl_product);

        productCover = rootView.findViewById(ViewIds.iv_product_cover);
        productTitleText = rootView.findViewById(ViewIds.tv_product_title);
        guideText = rootView.findViewById(ViewIds.tv_guide);
        shipAddressText = rootView.findViewById(ViewIds.tv_ship_address);
        inviteSuccessLayout = rootView.findViewById(ViewIds.ll_invite_success);
        inviteResultText = rootView.findViewById(ViewIds.invite_result);

        inviteNowLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInviteNow();
                }
            }
        });

        continueShopText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){

                    listener.onContinueShop();
                }
            }
        });

        qrCodeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){

                    listener.onInviteWithQr();
                }
            }
        });

        // Unlike the participant card, the product area here opens order detail rather than the
        // product page.
        productLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){

                    listener.onEnterOrderDetail();
                }
            }
        });

        guideText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){

                    listener.onEnterGuide();
                }
            }
        });
    }

    /**
     * Expects a non-null data. Each status branch sets the visibility of the same seven views, so
     * refilling the card never keeps sections from an earlier status.
     */
    public void setData(TeamBuyOutput data) {
        this.data = data;
        status = data.getStatus();
        if (status == 1) {
            shareLayout.setVisibility(VISIBLE);
            dateLineText.setVisibility(VISIBLE);
            otherAvatar.setVisibility(VISIBLE);
            otherAvatarLayout.setVisibility(VISIBLE);
            guideText.setVisibility(VISIBLE);
            shipAddressText.setVisibility(GONE);
            inviteSuccessLayout.setVisibility(GONE);
            long lessTime = data.getLessTime();
            // With positive time left, the old countdown is dropped before startCountDown records
            // a new end instant and starts again.
            if(lessTime > 0){
                if (countDownManager != null) {
                    countDownManager.cancel();
                    countDownManager = null;
                }
                startCountDown(lessTime);
            }else {
                if (countDownManager != null) {
                    countDownManager.cancel();
                    countDownManager = null;
                }
                // Clearing the end instant keeps onAttachedToWindow from restarting a countdown
                // that has no time left.
                countDownEnd = 0;
                dateLineText.setText("0d 00:00:00");
            }
        } else if (status == 2) {
            // Leaving status 1 stops the countdown but leaves countDownEnd unchanged. The status
            // check in onAttachedToWindow keeps it from restarting.
            if (countDownManager != null) {
                countDownManager.cancel();
                countDownManager = null;
            }
            shareLayout.setVisibility(GONE);
            dateLineText.setVisibility(GONE);
            otherAvatar.setVisibility(VISIBLE);
            otherAvatarLayout.setVisibility(VISIBLE);
            guideText.setVisibility(GONE);
            shipAddressText.setVisibility(VISIBLE);
            inviteSuccessLayout.setVisibility(VISIBLE);
        } else if (status == 4) {
            if (countDownManager != null) {
                countDownManager.cancel();
                countDownManager = null;
            }
            shareLayout.setVisibility(GONE);
            dateLineText.setVisibility(GONE);
            otherAvatar.setVisibility(VISIBLE);
            otherAvatarLayout.setVisibility(VISIBLE);
            guideText.setVisibility(GONE);
            shipAddressText.setVisibility(VISIBLE);
            inviteSuccessLayout.setVisibility(VISIBLE);
        } else {
            if (countDownManager != null) {
                countDownManager.cancel();
                countDownManager = null;
            }
            shareLayout.setVisibility(GONE);
            dateLineText.setVisibility(GONE);
            otherAvatar.setVisibility(GONE);
            otherAvatarLayout.setVisibility(GONE);
            guideText.setVisibility(GONE);
            shipAddressText.setVisibility(VISIBLE);
            inviteSuccessLayout.setVisibility(VISIBLE);
        }
        // Title comes from the initiator's head text and is blank when there is no initiator.
        titleText.setText(data.getInitiatorVO() == null ? "" : data.getInitiatorVO().getHeadText());

        GlideUtils.intoWithCenterCrop(productCover.getContext(), productCover, data.getGoodsImg(), 4);
        productTitleText.setText(data.getGoodsName());

        GlideUtils.intoCircle(hostAvatar.getContext(), hostAvatar, data.getInitiatorVO() == null ? null : data.getInitiatorVO().getHeadImg());

        // Status 1 labels the first slot as self and fills the partner slot with a static icon.
        // Other statuses load the participant's avatar and label the first slot as host.
        if (status == 1) {
            avatarTypeText.setText(getResources().getString(R.string.avatar_type_self));
            otherAvatar.setImageResource(DrawableIds3.icon_other_avatar);
        }else {
            GlideUtils.intoCircle(
                    otherAvatar.getContext(),
                    otherAvatar,
                    data.getParticipantVO() == null ? null : data.getParticipantVO().getHeadImg()
            );

            avatarTypeText.setText(getResources().getString(R.string.avatar_type_host));
        }

        // The result text and the ship address are only written when there is a non-empty value.
        // Otherwise the text from an earlier setData stays in place.
        if (data.getInitiatorVO() != null && !TextUtils.isEmpty(data.getInitiatorVO().getMidText())) {
            inviteResultText.setText(data.getInitiatorVO().getMidText());
        }
        if (data.getInitiatorVO() != null && !TextUtils.isEmpty(data.getInitiatorVO().getOrderMsg())) {
            String orderMsg = data.getInitiatorVO().getOrderMsg();

            String prefix = getResources().getString(R.string.address_title);
            // Joins the address title, a full-width colon and the order message.
            SpannableString stringBuilder = new SpannableString(prefix + "\uff1a" + orderMsg);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

            if(stringBuilder.length() > orderMsg.length()){
                // Bold only the address part after the title and colon
                stringBuilder.setSpan(styleSpan, prefix.length() + 1, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                shipAddressText.setText(stringBuilder);
            }
        }
    }

    /**
     * Records the end instant before starting, so a later detach can tell how much time was left.
     * For example, 60000 ms left at elapsed time 1000 gives an end of 61000.
     */
    private void startCountDown(long lessTime) {
        countDownEnd = SystemClock.elapsedRealtime() + lessTime;
        countDownManager = new TimeCountDownManager();
        countDownManager.timeDayCountDown(lessTime, 1000, new DayTimeCountDownCallback() {
            @Override
            public void onTick(String day, String hour, String minute, String second) {
                dateLineText.setText(day + "d " +hour+":"+minute+":"+second);
            }

            @Override
            public void onFinish() {
                // Countdown finished: notify through the event bus
                EventBus.getDefault().post(new TeamBuyEvent(TeamBuyEvent.COUNT_TIME_END));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Continuing the example, reattaching at elapsed time 31000 gives 30000 left, and the
        // countdown restarts from there.
        long left = countDownEnd - SystemClock.elapsedRealtime();
        // A countdown that ran out while detached starts with no time left and posts its finish event.
        if (status == 1 && countDownManager == null && countDownEnd > 0) {
            startCountDown(left);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops ticks to a view that is off screen. Setting the manager to
        // null lets onAttachedToWindow restart it, and countDownEnd is kept for that.
        if (countDownManager != null) {
            countDownManager.cancel();
            countDownManager = null;
        }
        super.onDetachedFromWindow();
    }

    public void setListener(HostInviteListener listener) {
        this.listener = listener;
    }

    /**
     * Tap callbacks for the host card. Each one fires only while a listener is set.
     */
    public interface HostInviteListener {
        void onInviteNow();
        void onContinueShop();
        void onInviteWithQr();
        void onEnterOrderDetail();
        void onEnterGuide();
    }
}
