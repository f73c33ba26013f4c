/*
 * Renders a group-buy invitation card as the invited participant sees it. The card is filled from
 * a TeamBuyOutput, and taps are forwarded to a GuestInviteListener. Construction inflates the
 * layout and wires every click handler once. setData then sets each field: the status picks
 * between a live countdown and expired or ended wording, and the goods type picks a normal, dimmed
 * or removed product look. During a status 1 or 2 countdown the date line is rewritten each
 * second, and a TeamBuyEvent is posted on the default EventBus when time runs out.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.rey.material.widget.RippleLinearLayout;
import com.pelsavia.app.api.event.TeamBuyEvent;
import com.pelsavia.app.api.output.TeamBuyOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds2;
import unnamed.DrawableIds3;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ViewIds;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.res.ResourcesCompat;

public class GuestInviteView extends LinearLayout {

    /**
     * Assigned in the constructor before initViews runs. Inflation and the Glide call for goods
     * type 3 both depend on it.
     */
    public Context context;
    /**
     * Latest TeamBuyOutput handed to setData, stored next to its status.
     */
    public TeamBuyOutput data;
    public TextView inviteResultText;
    public TextView dateLineText;
    public TextView inviteDescText;
    public TextView checkoutText;
    public TextView checkoutDescText;
    public TextView productNameText;
    public TextView discountText;
    public TextView productPriceText;
    public TextView productMarketPriceText;
    public ImageView hostAvatar;
    public ImageView otherAvatar;
    public TextView avatarTypeText;
    public TextView hostNameText;
    public TextView otherNameText;
    public TextView priceText;
    public TextView marketPriceText;
    public TextView productInfoText;
    public TextView guideText;

    public RippleLinearLayout checkoutLayout;

    public ConstraintLayout productLayout;
    public ImageView goodsImage;
    /**
     * Copied from data.getStatus() in setData. Values 1 and 2 show a countdown, 3 shows expired
     * wording and 4 shows ended wording.
     */
    public int status;

    /**
     * Null until setListener is called. Every click handler checks for null, so taps made earlier
     * do nothing.
     */
    public GuestInviteListener listener;
    /**
     * Countdown created by setData for status 1 or 2 with positive time left. It is cancelled
     * before any replacement and by statuses 3 and 4.
     */
    public TimeCountDownManager countDownManager;
    /**
     * Visible only for goods types 2 and 3. Its tap goes to onViewAlpha.
     */
    public View alphaView;

    public GuestInviteView(Context context) {
        this(context, null);
    }

    public GuestInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before initViews, because inflation reads this field.
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflating with this view as root adds the layout's children to the card itself, so each
        // lookup below searches only this card.
        View view = LayoutInflater.from(context).inflate(R.layout.item_guest_invite, this);
        inviteResultText = view.findViewById(ViewIds.tv_invite_result);
        dateLineText = view.findViewById(ViewIds.tv_date_line);
        inviteDescText = view.findViewById(ViewIds.tv_invite_desc);
        hostAvatar = view.findViewById(ViewIds.iv_host_avatar);
        avatarTypeText = view.findViewById(ViewIds.tv_avatar_type);
        hostNameText = view.findViewById(ViewIds.tv_host_name);
        otherAvatar = view.findViewById(ViewIds.iv_other_avatar);
        otherNameText = view.findViewById(ViewIds.tv_other_name);

        checkoutLayout = view.findViewById(ViewIds.layout_checkout);
        priceText = view.findViewById(ViewIds.tv_price);
        marketPriceText = view.findViewById(ViewIds.tv_market_price);
        checkoutText = view.findViewById(ViewIds.tv_checkout);
        checkoutDescText = view.findViewById(ViewIds.tv_checkout_desc);

        productInfoText = view.findViewById(ViewIds.product_information);
        productLayout = view.findViewById(ViewIds.cl_product);
        alphaView = view.findViewById(ViewIds.view_alpha);
        goodsImage = view.findViewById(ViewIds.iv_goods_image);
        productNameText = view.findViewById(ViewIds.tv_product_name);
        discountText = view.findViewById(ViewIds.tv_discount);
        productPriceText = view.findViewById(ViewIds.tv_product_price);
        productMarketPriceText = view.findViewById(ViewIds.tv_product_market_price);
        guideText = view.findViewById(ViewIds.tv_guide);

        // Goods types 2 and 3 disable this layout. A disabled view does not run its click
        // listener, so onCheckout cannot fire for those products.
        checkoutLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckout();
                }
            }
        });

        // Both the product area and the product info text lead to onEnterProduct. Removed goods
        // disable only the info text, so this area stays tappable.
        productLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnterProduct();
                }
            }
        });

        productInfoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnterProduct();
                }
            }
        });

        guideText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnterGuide();
                }
            }
        });

        alphaView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewAlpha();
                }
            }
        });
    }

    /**
     * Expects a non-null data, since its status is read first. Because it touches views, it
     * belongs on the main thread. It can be called again on the same card, which is why every
     * branch sets its own state.
     */
    public void setData(TeamBuyOutput data) {
        status = data.getStatus();
        this.data = data;
        // Statuses 1 and 2 share one path. A status outside 1 to 4 matches no case and leaves the
        // date line, its background and the checkout label as they were.
        switch (status) {
            case 1:
            case 2:
                dateLineText.setBackgroundResource(DrawableIds2.corner_ffefd0_4);
                long lessTime = data.getLessTime();
                // Cancelling first keeps two countdowns from writing the same date line and both
                // posting the end event.
                if (countDownManager != null) {
                    countDownManager.cancel();
                }
                // When zero or negative time is left, a fixed zero clock is shown, no countdown
                // runs and no end event is posted.
                if (lessTime > 0) {
                    countDownManager = new TimeCountDownManager();
                    countDownManager.timeDayCountDown(lessTime, 1000, new DayTimeCountDownCallback() {
                        @Override
                        public void onTick(String day, String hours, String minutes, String seconds) {
                            // For example, pieces 1, 02, 03 and 04 produce "1d 02:03:04". The
                            // padding of each piece comes from the manager.
                            dateLineText.setText(day + "d" + " " + hours + ":" + minutes + ":" + seconds);
                        }

                        @Override
                        public void onFinish() {
                            // Countdown finished: notify through the event bus
                            EventBus.getDefault().post(new TeamBuyEvent(TeamBuyEvent.COUNT_TIME_END));
                        }
                    });
                } else {
                    dateLineText.setText("0d 00:00:00");
                }

                checkoutText.setText(getResources().getString(R.string.invite_checkout));
                break;
            case 3:
                if (countDownManager != null) {
                    countDownManager.cancel();
                }
                dateLineText.setBackgroundResource(DrawableIds2.corner_e1e1e1_4);
                dateLineText.setText(getResources().getString(R.string.team_buy_expired));
                checkoutText.setText(getResources().getString(R.string.invite_friends));
                break;
            case 4:
                if (countDownManager != null) {
                    countDownManager.cancel();
                }
                dateLineText.setBackgroundResource(DrawableIds2.corner_e1e1e1_4);
                dateLineText.setText(getResources().getString(R.string.team_buy_ended));
                checkoutText.setText(getResources().getString(R.string.invite_friends));
                break;
        }

        // The host avatar comes from the initiator. When the initiator is missing, null is passed
        // as the image to GlideUtils.
        GlideUtils.intoCircle(hostAvatar.getContext(), hostAvatar, data.getInitiatorVO() == null ? null : data.getInitiatorVO().getHeadImg());

        avatarTypeText.setText(getResources().getString(R.string.avatar_type_host));
        hostNameText.setText(data.getInitiatorVO() == null ? "" : data.getInitiatorVO().getUserName());

        // A user who is not logged in sees the app's round launcher icon in the self slot. A
        // logged-in user sees the participant's head image there. Both paths fall back to
        // ic_circle_image while loading and on error.
        if(!App.getInstance().getUser_2().getIsLogin()){
            Glide.with(otherAvatar.getContext())
                    .load(ResourcesCompat.getDrawable(getResources(), DrawableIds3.ic_launcher_round, null))
                    .circleCrop()
                    .placeholder(R.mipmap.ic_circle_image)
                    .error(R.mipmap.ic_circle_image)
                    .into(otherAvatar);
        }else {
            GlideUtils.intoCircle(otherAvatar.getContext(), otherAvatar, data.getParticipantVO() == null ? null : data.getParticipantVO().getHeadImg());
        }
        // The second slot is always labelled as self, whatever the login state.
        otherNameText.setText(getResources().getString(R.string.avatar_type_self));

        // All three texts come from the participant. A missing participant blanks all three
        // instead of keeping older text.
        inviteResultText.setText(data.getParticipantVO() == null ? "" : data.getParticipantVO().getHeadText());
        inviteDescText.setText(data.getParticipantVO() == null ? "" : data.getParticipantVO().getMidText());
        checkoutDescText.setText(data.getParticipantVO() == null ? "" : data.getParticipantVO().getBottomText());

        // Group price and market price are shown and made visible here. The price comparison
        // further down can still hide the market price.
        priceText.setText(PayUtils.getPrice(data.getGrouponPrice()));
        marketPriceText.setText(PayUtils.getPrice(data.getMarketPrice()));
        marketPriceText.setVisibility(View.VISIBLE);

        // Paint.setFlags replaces the whole flag set, so anti-aliasing has to be turned back on
        // afterwards. Without that, the struck-through price would render unsmoothed.
        marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceText.getPaint().setAntiAlias(true);

        productMarketPriceText.setText(PayUtils.getPrice(data.getMarketPrice()));
        productMarketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        productMarketPriceText.getPaint().setAntiAlias(true);

        // Goods type 2 keeps the real image and name. It replaces the price with the invalid
        // wording, hides the market price, grays the checkout row and disables both the checkout
        // row and the info text.
        if(data.getGoodsType() == 2){
            alphaView.setVisibility(View.VISIBLE);
            productInfoText.setEnabled(false);
            checkoutLayout.setEnabled(false);
            priceText.setTextColor(getResources().getColor(R.color.color_666666));
            checkoutText.setTextColor(getResources().getColor(R.color.color_666666));
            marketPriceText.setTextColor(getResources().getColor(R.color.color_666666));

            GlideUtils.intoWithCenterCrop(getContext(), goodsImage, data.getGoodsImg(), 8);
            productPriceText.setText(getResources().getString(R.string.invalid_now));
            productMarketPriceText.setVisibility(View.GONE);
            productNameText.setText(data.getGoodsName());
        }else if(data.getGoodsType() == 3){
            alphaView.setVisibility(View.VISIBLE);
            productInfoText.setEnabled(false);
            checkoutLayout.setEnabled(false);
            priceText.setTextColor(getResources().getColor(R.color.color_666666));
            checkoutText.setTextColor(getResources().getColor(R.color.color_666666));
            marketPriceText.setTextColor(getResources().getColor(R.color.color_666666));
            productMarketPriceText.setVisibility(View.GONE);

            Glide.with(context).load(ResourcesCompat.getDrawable(getResources(), DrawableIds3.icon_delete_default, null))
                    .apply(
                            new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8.0F)))
                                    .placeholder(R.mipmap.ic_circle_image)
                                    .error(R.mipmap.ic_circle_image)
                    )
                    .into(goodsImage);
            productPriceText.setText("");
            productNameText.setText(getResources().getString(R.string.product_no_longer_exists));
        }else {
            alphaView.setVisibility(View.GONE);
            productInfoText.setEnabled(true);
            checkoutLayout.setEnabled(true);
            priceText.setTextColor(getResources().getColor(R.color.color_333333));
            checkoutText.setTextColor(getResources().getColor(R.color.color_333333));
            marketPriceText.setTextColor(getResources().getColor(R.color.color_333333));

            GlideUtils.intoWithCenterCrop(getContext(), goodsImage, data.getGoodsImg(), 8);
            productPriceText.setText(PayUtils.getPrice(data.getGrouponPrice()));
            productNameText.setText(data.getGoodsName());
            productMarketPriceText.setVisibility(View.VISIBLE);
        }
        // Runs after the goods-type branch, so it overrides any VISIBLE set earlier. Both market
        // prices are hidden when either price is null or the group price is not lower. For
        // example, 80 against 100 keeps them, while 100 against 100 hides them.
        if(data.getGrouponPrice() == null || data.getMarketPrice() == null || data.getGrouponPrice().compareTo(data.getMarketPrice()) >= 0){
            productMarketPriceText.setVisibility(View.GONE);
            marketPriceText.setVisibility(View.GONE);
        }
        // longValue drops the fraction, so a discount of 25.7 is shown as "-25%". A null result
        // from getDiscount hides the badge.
        BigDecimal discount = PayUtils.getDiscount(data.getGrouponPrice(), data.getMarketPrice());
        if (discount != null) {
            discountText.setVisibility(VISIBLE);
            discountText.setText("-" + discount.longValue() + "%");
        } else {
            discountText.setVisibility(GONE);
        }
    }

    public void setListener(GuestInviteListener listener) {
        this.listener = listener;
    }

    /**
     * Tap callbacks for the card. onEnterProduct can come from two different views, and
     * onViewAlpha only from the overlay view shown for goods types 2 and 3.
     */
    public interface GuestInviteListener {
        void onCheckout();

        void onEnterProduct();

        void onEnterGuide();

        void onViewAlpha();
    }
}
