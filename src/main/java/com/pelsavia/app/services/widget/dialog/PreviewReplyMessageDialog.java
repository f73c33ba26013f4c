/*
 * Shows a bottom sheet, as wide as the screen, that previews one chat card taken from a received
 * message. The constructor stores the message and a type string, and then initData picks one of
 * four builders by that type. Each builder inflates a holder layout, fills it from the card data,
 * detaches the root card view and gives it a click action. initData adds the built view to
 * llContent with 30dp side margins. If the type matches none of the four, or the card data is
 * null, the dialog dismisses itself instead.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsavia.app.api.message.IM20001ReceivedOutput;
import com.pelsavia.app.api.message.IMCardGoodsOutput;
import com.pelsavia.app.api.message.IMCardOrderOutput;
import com.pelsavia.app.api.message.IMCardUserPointsOutput;
import com.pelsavia.app.api.output.LanguageCommonConfigOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.ui.adapter.SelectLanguageAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;

import java.math.BigDecimal;

public class PreviewReplyMessageDialog extends BaseDialog {
    private SelectLanguageAdapter adapter;
    private SelectCallback<LanguageCommonConfigOutput> selectCallback;
    private String messageType;

    private LinearLayout llContent;
    private IM20001ReceivedOutput im20001ReceivedOutput;

    /**
     * initData reads llContent, which initView assigns, so that view must already be set when
     * super returns. The message and type are stored first because initData reads both of them.
     */
    public PreviewReplyMessageDialog(Activity context, IM20001ReceivedOutput im20001ReceivedOutput, String messageType) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.im20001ReceivedOutput = im20001ReceivedOutput;
        this.messageType = messageType;
        initData();
        initEvent();
    }

    /**
     * Builds the goods-detail card, or returns null when the card data is null, which makes
     * initData dismiss the dialog. isRight picks the untranslated goods name; otherwise the
     * translated name is shown.
     */
    private View createGoodsDetailView(IMCardGoodsOutput imCardGoodsOutput, boolean isRight) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_card_goods_detail_left, null);
        ConstraintLayout cl_target_view = view.findViewById(R.id.cl_target_view);

        ImageView iv_goods_image = view.findViewById(R.id.iv_goods_image);
        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
        TextLayoutUtil.setTextMiddleBold(tv_goods_price);

        if (imCardGoodsOutput != null) {
            // If building the BigDecimal from the minimum price, or formatting it, throws, only
            // the price line is hidden. The image and name still fill, so one bad price does not
            // lose the whole card.
            try {
                tv_goods_price.setVisibility(View.VISIBLE);
                tv_goods_price.setText(PayUtils.getPrice(new BigDecimal(imCardGoodsOutput.getCustomerPriceMin())));
            } catch (Exception e) {
                e.printStackTrace();
                tv_goods_price.setVisibility(View.GONE);
            }
            GlideUtils.intoRoundedWithCropCenter(context, iv_goods_image, imCardGoodsOutput.getMainImage());
            if (isRight) {
                tv_goods_name.setText(imCardGoodsOutput.getGoodsName());
            } else {
                tv_goods_name.setText(imCardGoodsOutput.getGoodsNameTranslate());
            }
        } else {
            return null;
        }

        ((ViewGroup) view).removeView(cl_target_view);
        // The card root was detached from its inflated parent just above, because a view that
        // still has a parent cannot be added to llContent. A tap routes only when the card carries
        // a customer schema; TextUtils.isEmpty also treats a null schema as empty, so the tap then
        // does nothing.
        cl_target_view.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imCardGoodsOutput.getCustomerSchema())) {
                return;
            }
            SkipRouteUtils.skipRoute(imCardGoodsOutput.getCustomerSchema());
        });
        return cl_target_view;
    }

    /**
     * Builds the guide-book card. Unlike the other builders, it returns null before inflating
     * anything. The title uses the translated field and the goods name the untranslated one,
     * whichever side the message came from.
     */
    private View createGoodsGuideBookView(IMCardGoodsOutput imCardGoodsOutput) {
        if (imCardGoodsOutput == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.holder_message_goods_guide_book, null);
        ConstraintLayout cl_target_view = view.findViewById(R.id.cl_target_view);

        TextView tv_guide_title = view.findViewById(R.id.tv_guide_title);
        ImageView iv_goods_image = view.findViewById(R.id.iv_goods_image);
        TextView tv_googs_name = view.findViewById(R.id.tv_googs_name);
        TextView tv_button = view.findViewById(R.id.tv_button);

        tv_guide_title.setText(imCardGoodsOutput.getTitleTranslate());
        tv_googs_name.setText(imCardGoodsOutput.getGoodsName());
        tv_button.setText(imCardGoodsOutput.getSendButtonText());
        GlideUtils.intoRoundedWithCropCenter(context, iv_goods_image, imCardGoodsOutput.getMainImage());

        //点击进入PDF
        ((ViewGroup) view).removeView(cl_target_view);
        // A tap does nothing without a URL. The URL is lowercased before the suffix check, so one
        // ending in .PDF still goes to pdfReview with an empty first argument; every other URL
        // goes to startBrowser.
        cl_target_view.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imCardGoodsOutput.getUrl())) {
                return;
            }
            if (imCardGoodsOutput.getUrl().toLowerCase().endsWith(".pdf")) {
                ActivityManager.pdfReview("", imCardGoodsOutput.getUrl());
            } else {
                startBrowser(imCardGoodsOutput.getUrl());
            }
        });
        return cl_target_view;
    }

    /**
     * Builds the order card, returning null for null order data. isRight shows the untranslated
     * goods name, SKU, order-id label and delivery status; otherwise their translated forms are
     * shown. Time, count, price and image are the same for both sides.
     */
    private View createGoodsOrderView(IMCardOrderOutput imCardOrderOutput, boolean isRight) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_card_order_detail_left, null);
        ConstraintLayout clTargetView = view.findViewById(R.id.cl_target_view);

        TextView tv_order_time = view.findViewById(R.id.tv_order_time);
        TextView tv_order_status = view.findViewById(R.id.tv_order_status);
        ImageView iv_goods_image = view.findViewById(R.id.iv_goods_image);
        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_sku_name = view.findViewById(R.id.tv_goods_sku_name);
        TextView tv_goods_number = view.findViewById(R.id.tv_goods_number);
        TextView tv_order_id = view.findViewById(R.id.tv_order_id);
        TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);

        TextLayoutUtil.setTextMiddleBold(tv_goods_price);

        if (imCardOrderOutput != null) {
            // A price that cannot be turned into a BigDecimal, or formatted, hides the price line
            // and leaves the rest of the card filled.
            try {
                tv_goods_price.setVisibility(View.VISIBLE);
                tv_goods_price.setText(PayUtils.getPrice(new BigDecimal(imCardOrderOutput.getOrderPriceCustomer())));
            } catch (Exception e) {
                e.printStackTrace();
                tv_goods_price.setVisibility(View.GONE);
            }
            GlideUtils.intoRoundedWithCropCenter(context, iv_goods_image, imCardOrderOutput.getMainImage());

            if (isRight) {
                tv_goods_name.setText(imCardOrderOutput.getGoodsName());
                tv_goods_sku_name.setText(imCardOrderOutput.getSkuName());
                // The order id is the label, then #, then the detail id. For example, label Order
                // and detail id 123 give Order#123.
                tv_order_id.setText(imCardOrderOutput.getShowOrderIdFieldName() + "#" + imCardOrderOutput.getShowDetailId());
                tv_order_status.setText(imCardOrderOutput.getSubOrderDeliverStatusName());
            } else {
                tv_goods_name.setText(imCardOrderOutput.getGoodsNameTranslate());
                tv_goods_sku_name.setText(imCardOrderOutput.getSkuNameTranslate());
                tv_order_id.setText(imCardOrderOutput.getShowOrderIdFieldNameTranslate() + "#" + imCardOrderOutput.getShowDetailId());
                tv_order_status.setText(imCardOrderOutput.getSubOrderDeliverStatusNameTranslate());
            }
            tv_order_time.setText(imCardOrderOutput.getOrderCreateTime());
            // The count gets an x prefix, so a count of 2 shows as x2.
            tv_goods_number.setText("x" + imCardOrderOutput.getOrderGoodsCount());
        } else {
            return null;
        }

        ((ViewGroup) view).removeView(clTargetView);
        // As with the other cards, the root view was detached before this listener was set, and an
        // empty schema makes the tap do nothing.
        clTargetView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imCardOrderOutput.getCustomerSchema())) {
                return;
            }
            SkipRouteUtils.skipRoute(imCardOrderOutput.getCustomerSchema());
        });
        return clTargetView;
    }

    private View createTextView(String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_preview_message_normal_text, null);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText(content);

        ((ViewGroup) view).removeView(tv_content);
        return tv_content;
    }

    /**
     * Builds the points card: three labelled amounts, a currency description, the currency and the
     * button text. The layout is inflated before the null check, but null data still returns null.
     */
    private View createUserPointView(IMCardUserPointsOutput imCardUserPointsOutput) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_message_user_credits, null);
        ConstraintLayout cl_target_view = view.findViewById(R.id.cl_target_view);

        if (imCardUserPointsOutput == null) {
            return null;
        }

        TextView tv_refund_credit = view.findViewById(R.id.tv_refund_credit);
        TextView tv_refund_credit_value = view.findViewById(R.id.tv_refund_credit_value);
        TextView tv_reward_credit = view.findViewById(R.id.tv_reward_credit);
        TextView tv_reward_credit_value = view.findViewById(R.id.tv_reward_credit_value);
        TextView tv_invalid_reward_credit = view.findViewById(R.id.tv_invalid_reward_credit);
        TextView tv_invalid_reward_credit_value = view.findViewById(R.id.tv_invalid_reward_credit_value);
        TextView tv_credit_desc = view.findViewById(R.id.tv_credit_desc);
        TextView tv_currency = view.findViewById(R.id.tv_currency);
        TextView tv_button = view.findViewById(R.id.tv_button);

        tv_refund_credit.setText(imCardUserPointsOutput.getBalanceCopyWritingTranslate());
        // Concatenating with an empty string turns each amount into display text, whatever type
        // the getter returns.
        tv_refund_credit_value.setText("" + imCardUserPointsOutput.getCurrentCurrencyBalance());
        tv_reward_credit.setText(imCardUserPointsOutput.getPointsCopyWritingTranslate());
        tv_reward_credit_value.setText("" + imCardUserPointsOutput.getCurrentCurrencyPoints());
        tv_invalid_reward_credit.setText(imCardUserPointsOutput.getFrozenPointsCopyWritingTranslate());
        tv_invalid_reward_credit_value.setText("" + imCardUserPointsOutput.getCurrentCurrencyFrozenPoints());
        tv_credit_desc.setText(imCardUserPointsOutput.getCurrencyCopyWritingTranslate());
        tv_currency.setText(imCardUserPointsOutput.getCurrentCurrency());
        tv_button.setText(imCardUserPointsOutput.getSendButtonText());

        ((ViewGroup) view).removeView(cl_target_view);
        cl_target_view.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imCardUserPointsOutput.getCustomerSchema())) {
                return;
            }
            SkipRouteUtils.skipRoute(imCardUserPointsOutput.getCustomerSchema());
        });
        return cl_target_view;
    }

    /**
     * llContent is cleared first so that only the newly built card is shown. messageType must
     * equal one of four exact strings; any other value, including null, leaves selectView null. A
     * null message skips everything, so the dialog stays open and empty.
     */
    private void initData() {
        llContent.removeAllViews();
        if (im20001ReceivedOutput != null) {
            View selectView = null;
            if (TextUtils.equals(messageType, "CARD_GOODS_DETAIL")) {
                IMCardGoodsOutput imCardGoodsOutput = im20001ReceivedOutput.getCardGoods();
                selectView = createGoodsDetailView(imCardGoodsOutput, im20001ReceivedOutput.isRight());
            } else if (TextUtils.equals(messageType, "CARD_ORDER_DETAIL")) {
                IMCardOrderOutput imCardOrderOutput = im20001ReceivedOutput.getCardOrder();
                selectView = createGoodsOrderView(imCardOrderOutput, im20001ReceivedOutput.isRight());
            } else if (TextUtils.equals(messageType, "CARD_GOODS_GUIDE_BOOK")) {
                IMCardGoodsOutput imCardGoodsOutput = im20001ReceivedOutput.getCardGoods();
                selectView = createGoodsGuideBookView(imCardGoodsOutput);
            } else if (TextUtils.equals(messageType, "CARD_USER_POINTS_INFO")) {
                IMCardUserPointsOutput imCardUserPointsOutput = im20001ReceivedOutput.getCardUserPoints();
                selectView = createUserPointView(imCardUserPointsOutput);
            }

            // A null view means an unknown type or missing card data, so the dialog closes rather
            // than showing an empty sheet.
            if (selectView == null) {
                dismiss();
                return;
            }
            //显示信息
            llContent.addView(selectView);
            // The cast is guarded. The 30dp margins on each side, converted to pixels, are set
            // only when llContent has given the child LinearLayout params.
            if (selectView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) selectView.getLayoutParams();
                layoutParams.leftMargin = SizeUtils.dp2px(30f);
                layoutParams.rightMargin = SizeUtils.dp2px(30f);
                selectView.setLayoutParams(layoutParams);
            }
        }
    }

    private void initEvent() {

    }

    /**
     * Opens the URL through an ACTION_VIEW chooser titled with the please_browser string.
     * resolveActivity returns null when no installed app can handle the URL; a long hint_mobile
     * toast is then shown and nothing is started.
     */
    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(R.string.please_browser)));
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_preview_reply_message;
    }

    @Override
    public void initView(View view) {
        // initData fills llContent and fails without it, so this lookup must happen before
        // initData runs.
        llContent = view.findViewById(R.id.ll_content);
    }

    public void addSelectCallback(SelectCallback<LanguageCommonConfigOutput> callback) {
        this.selectCallback = callback;
    }
}
