/*
 * Builds a configurable message dialog with an optional title and message, an optional preview of
 * goods images with quantities, and either a two-button row or a container of extra buttons.
 * Callers fill a Builder and pass it to showDialog, which copies its settings onto the views found
 * in initView and then shows the dialog. The constructor only sizes the window. Builder fields
 * left at -1 or null leave the matching view as it is, so a dialog reused with a second builder
 * keeps the earlier text and listeners for anything the new builder does not set.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class MessageDialog extends BaseDialog {
    private TextView title;
    private TextView message;

    private LinearLayout buttonContainer;
    private TextView cancelButton;
    private TextView confirmButton;
    private LinearLayout allContainer;
    private TextView allButton;
    /**
     * Children of allContainer. They are no longer shown once a builder supplies buttonList,
     * because buttonList replaces the container's children.
     */
    private TextView allButton2,allButton3;

    private RelativeLayout rlGoodsImg;
    private ImageView ivGood1, ivGood2;
    private TextView tvGood1Num, tvGood2Num;
    private TextView tvAndMore;

    public MessageDialog(Activity context) {
        super(context);
        setFullWidthScreen();
    }

    /**
     * Applies one builder to the views and then shows the dialog. Every view read here must
     * already be assigned by initView.
     */
    private void initData(Builder builder) {
        // A non-empty string takes precedence over a resource id. The resource id is used only
        // when the string is null or empty, and the title is hidden when neither is set. The
        // message below follows the same rule.
        if (StringUtils.isNotEmpty(builder.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(builder.title);
        } else {
            if (builder.titleRes != -1) {
                title.setVisibility(View.VISIBLE);
                title.setText(builder.titleRes);
            } else {
                title.setVisibility(View.GONE);
            }
        }
        if (StringUtils.isNotEmpty(builder.message)) {
            message.setVisibility(View.VISIBLE);
            message.setText(builder.message);
        } else {
            if (builder.messageRes != -1) {
                message.setVisibility(View.VISIBLE);
                message.setText(builder.messageRes);
            } else {
                message.setVisibility(View.GONE);
            }
        }
        // Goods preview. The first item's image is always loaded and the image block is shown; the
        // first item's quantity badge is visible only when its quantity is above 1.
        if (builder.orderInfoOutputs != null && builder.orderInfoOutputs.size() > 0) {
            List<GoodsOrderInfoOutput> orderInfoOutputs = builder.orderInfoOutputs;
            GlideUtils.intoRounded(getContext(), ivGood1, orderInfoOutputs.get(0).getImgUrl());
            int num1 = orderInfoOutputs.get(0).getNum();
            int num2 = 0;
            rlGoodsImg.setVisibility(View.VISIBLE);
            if (num1 > 1) {
                tvGood1Num.setVisibility(View.VISIBLE);
                tvGood1Num.setText(getContext().getString(R.string.goods_num, num1 + ""));
                tvGood2Num.setVisibility(View.GONE);
            } else {
                tvGood1Num.setVisibility(View.GONE);
                tvGood2Num.setVisibility(View.GONE);
            }
            // The second image and its badge are filled only when there are exactly two items.
            // With more items, ivGood2 gets no image here, its badge stays hidden and num2 stays
            // 0.
            if (orderInfoOutputs.size() == 2) {
                num2 = orderInfoOutputs.get(1).getNum();
                GlideUtils.intoRounded(getContext(), ivGood2, orderInfoOutputs.get(1).getImgUrl());
                if (num2 > 1) {
                    tvGood2Num.setVisibility(View.VISIBLE);
                    tvGood2Num.setText(getContext().getString(R.string.goods_num, num2 + ""));
                } else {
                    tvGood2Num.setVisibility(View.GONE);
                }
            }
            if (orderInfoOutputs.size() > 2) {
                int num = 0;
                for (GoodsOrderInfoOutput output : orderInfoOutputs) {
                    num += output.getNum();
                }
                // num2 is always 0 when this line runs, so the count is the total quantity of all
                // items minus the first item's quantity. For example, quantities 3, 2 and 1 give 6
                // - 3 - 0 = 3.
                tvAndMore.setText(getContext().getString(R.string.and_more, (num - num1 - num2) + ""));
            }
        } else {
            rlGoodsImg.setVisibility(View.GONE);
        }

        // buttonCounts defaults to 2, so the cancel/confirm row shows unless a caller sets 3 or
        // more, which switches the dialog to allContainer.
        if (builder.buttonCounts > 2) {
            buttonContainer.setVisibility(View.GONE);
            allContainer.setVisibility(View.VISIBLE);
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
            allContainer.setVisibility(View.GONE);
        }

        // The string form is checked first and the resource form second, so when a builder has
        // both, the resource text ends up shown. Both forms attach the single cancelListener,
        // which holds whatever the last cancel setter received.
        if (StringUtils.isNotEmpty(builder.cancelButtonTextString)) {
            cancelButton.setText(builder.cancelButtonTextString);
            cancelButton.setOnClickListener(builder.cancelListener);
        }

        if (builder.cancelButtonText != -1) {
            cancelButton.setText(builder.cancelButtonText);
            cancelButton.setOnClickListener(builder.cancelListener);
        }

        // -1 marks an unset color. As an int, -1 equals 0xFFFFFFFF, so opaque white passed as a
        // color counts as unset and the layout's color stays.
        if (builder.cancelColor != -1) {
            cancelButton.setTextColor(builder.cancelColor);
        }

        // Confirm text follows the same order as cancel: the string first, then the resource id if
        // one is set, so the resource wins when both are present.
        if (StringUtils.isNotEmpty(builder.confirmButtonTextString)) {
            confirmButton.setText(builder.confirmButtonTextString);
            confirmButton.setOnClickListener(builder.confirmListener);
        }

        if (builder.confirmButtonText != -1) {
            confirmButton.setText(builder.confirmButtonText);
            confirmButton.setOnClickListener(builder.confirmListener);
        }

        if (builder.confirmColor != -1) {
            confirmButton.setTextColor(builder.confirmColor);
        }

        // The three extra buttons take text only from resource ids. The Builder has no string form
        // for them.
        if (builder.allButtonText != -1) {
            allButton.setText(builder.allButtonText);
            allButton.setOnClickListener(builder.allButtonListener);
        }

        if (builder.allButtonColor != -1) {
            allButton.setTextColor(builder.allButtonColor);
        }


        if (builder.allButton2Text != -1) {
            allButton2.setText(builder.allButton2Text);
            allButton2.setOnClickListener(builder.allButton2Listener);
        }

        if (builder.allButton2Color != -1) {
            allButton2.setTextColor(builder.allButton2Color);
        }

        if (builder.allButton3Text != -1) {
            allButton3.setText(builder.allButton3Text);
            allButton3.setOnClickListener(builder.allButton3Listener);
        }

        if (builder.allButton3Color != -1) {
            allButton3.setTextColor(builder.allButton3Color);
        }

        // A non-empty buttonList replaces everything in allContainer, including the three built-in
        // extra buttons, and adds the views in list order. No view in the list may already have a
        // parent, because addView throws IllegalStateException for a child that has one.
        if(CollectionUtils.isNotEmpty(builder.buttonList)){
            allContainer.removeAllViews();
            for (View view : builder.buttonList) {
                allContainer.addView(view);
            }
        }
        // Every showDialog call ends in show, so configuring the dialog and displaying it cannot
        // be done separately.
        show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_message;
    }

    /**
     * Looks up every view that initData and the public setters use. These fields stay null until
     * this method has run.
     */
    @Override
    public void initView(View view) {
        title = view.findViewById(R.id.tv_message_dialog_title);
        message = view.findViewById(R.id.tv_message_dialog_message);
        buttonContainer = view.findViewById(R.id.ll_message_buttonContainer);
        cancelButton = view.findViewById(R.id.cancel_button);
        confirmButton = view.findViewById(R.id.confirm_button);
        allContainer = view.findViewById(R.id.ll_all_container);
        allButton = view.findViewById(R.id.message_allButton);
        allButton2 = view.findViewById(R.id.message_allButton2);
        allButton3 = view.findViewById(R.id.message_allButton3);

        rlGoodsImg = view.findViewById(R.id.rl_goods_img);
        ivGood1 = view.findViewById(R.id.iv_good1);
        ivGood2 = view.findViewById(R.id.iv_good2);
        tvGood1Num = view.findViewById(R.id.tv_good1_num);
        tvGood2Num = view.findViewById(R.id.tv_good2_num);
        tvAndMore = view.findViewById(R.id.tv_and_more);

    }

    /**
     * These setters change the views immediately. If a builder color other than -1 is applied
     * later by showDialog, it overrides a color set here beforehand.
     */
    public void setAllButton2Color(@ColorInt int color) {
        this.allButton2.setTextColor(color);
    }

    public void setAllButton3Color(@ColorInt int color) {
        this.allButton3.setTextColor(color);
    }

    public void setAllButtonColor(@ColorInt int color) {
        this.allButton.setTextColor(color);
    }

    /**
     * The Builder has no background setting, so showDialog never resets a background set here.
     */
    public void setCancelButtonBackground(Drawable background) {
        this.cancelButton.setBackground(background);
    }

    public void setCancelButtonColor(@ColorInt int color) {
        this.cancelButton.setTextColor(color);
    }

    public void setConfirmButtonBackground(Drawable background) {
        this.confirmButton.setBackground(background);
    }

    public void setConfirmButtonColor(@ColorInt int color) {
        this.confirmButton.setTextColor(color);
    }

    /**
     * A null builder is ignored, and the dialog is not shown.
     */
    public void showDialog(Builder builder) {
        if (builder == null) return;
        initData(builder);
    }

    /**
     * Collects settings for showDialog, and each setter returns the builder for chaining. Resource
     * ids and colors start at -1, and strings, listeners and lists start at null; both mean unset.
     */
    public static class Builder {
        private int titleRes = -1;
        private int messageRes = -1;
        private String title;
        private String message;
        private int cancelButtonText = -1;
        private int confirmButtonText = -1;
        private int cancelColor = -1;
        private int confirmColor = -1;
        private String confirmButtonTextString, cancelButtonTextString;
        private View.OnClickListener cancelListener, confirmListener;

        private int allButtonText = -1;
        private int allButton2Text = -1;
        private int allButton3Text = -1;
        private int allButtonColor = -1;
        private int allButton2Color = -1;
        private int allButton3Color = -1;
        private View.OnClickListener allButtonListener;
        private View.OnClickListener allButton2Listener;
        private View.OnClickListener allButton3Listener;
        private List<GoodsOrderInfoOutput> orderInfoOutputs;
        /**
         * A value above 2 makes initData show allContainer. A value of 2 or less keeps the
         * cancel/confirm row.
         */
        private int buttonCounts = 2;
        private List<View> buttonList;

        public Builder setAllButton(@StringRes int allButtonText, View.OnClickListener listener) {
            // Every setter that takes a listener throws NullPointerException when the listener is
            // null, so any button text set through the builder comes with a click listener.
            if (listener == null) throw new NullPointerException("listener == null");
            this.allButtonText = allButtonText;
            this.allButtonListener = listener;
            return this;
        }

        public Builder setAllButton2(@StringRes int allButtonText, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.allButton2Text = allButtonText;
            this.allButton2Listener = listener;
            return this;
        }

        public Builder setAllButton3(@StringRes int allButtonText, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.allButton3Text = allButtonText;
            this.allButton3Listener = listener;
            return this;
        }

        public Builder setButtonCounts(int buttonCounts) {
            this.buttonCounts = buttonCounts;
            return this;
        }

        public Builder setButtonList(List<View> buttonList) {
            this.buttonList = buttonList;
            return this;
        }

        public Builder setCancelButton(String cancelButtonTextString, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.cancelButtonTextString = cancelButtonTextString;
            this.cancelListener = listener;
            return this;
        }

        /**
         * Supplies the goods for the image preview. A null or empty list hides the image block.
         */
        public Builder setCartsAccountsVO(List<GoodsOrderInfoOutput> orderInfoOutputs) {
            this.orderInfoOutputs = orderInfoOutputs;
            return this;
        }

        public Builder setConfirmButton(String confirmButtonTextString, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.confirmButtonTextString = confirmButtonTextString;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Used only when the message string is null or empty.
         */
        public Builder setMessage(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        /**
         * Works like the two-argument form but also stores a text color, which initData applies
         * only when it is not -1.
         */
        public Builder setAllButton(@StringRes int allButtonText,@ColorInt int color, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.allButtonText = allButtonText;
            this.allButtonListener = listener;
            this.allButtonColor = color;
            return this;
        }

        public Builder setAllButton2(@StringRes int allButtonText,@ColorInt int color, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.allButton2Text = allButtonText;
            this.allButton2Listener = listener;
            this.allButton2Color = color;
            return this;
        }

        public Builder setAllButton3(@StringRes int allButtonText,@ColorInt int color, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.allButton3Text = allButtonText;
            this.allButton3Listener = listener;
            this.allButton3Color = color;
            return this;
        }

        public Builder setCancelButton(@StringRes int cancelButtonTextRes, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.cancelButtonText = cancelButtonTextRes;
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmButton(@StringRes int confirmButtonTextRes, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.confirmButtonText = confirmButtonTextRes;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Only the color forms write cancelColor, so a later cancel setter without a color keeps
         * the color stored here.
         */
        public Builder setCancelButton(@StringRes int cancelButtonTextRes,@ColorInt int cancelBtnColor, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.cancelButtonText = cancelButtonTextRes;
            this.cancelListener = listener;
            this.cancelColor = cancelBtnColor;
            return this;
        }

        public Builder setConfirmButton(@StringRes int confirmButtonTextRes,@ColorInt int confirmColor, View.OnClickListener listener) {
            if (listener == null) throw new NullPointerException("listener == null");
            this.confirmButtonText = confirmButtonTextRes;
            this.confirmListener = listener;
            this.confirmColor = confirmColor;
            return this;
        }
    }


}
