/*
 * Builds a message dialog whose title, message, optional row of ordered goods and buttons all come
 * from a Builder. A caller fills a Builder and passes it to showDialog, which hands it to
 * initData; initData copies each set value onto the views that initView looked up, then shows the
 * dialog. Builder fields use null or -1 to mean not set. In those cases initData hides the title,
 * message and goods area, but leaves the buttons as they already were. There are two button
 * layouts, a cancel/confirm row and a container of up to three buttons or caller-supplied views,
 * and initData makes exactly one of them visible.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

/**
 * The direct color and background setters below change views at once, so they need initView to
 * have run. Builder values are only applied when showDialog is called.
 */
public class MessageDialog2 extends BaseDialog {
    private TextView title;
    private TextView message;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Holds the cancel and confirm buttons; it is shown only when no setAllButton variant was used
     * on the Builder.
     */
    private LinearLayout buttonContainer;
    /**
     * Holds allButton to allButton3, but initData replaces all of its children when
     * Builder.buttonList is non-empty.
     */
    private LinearLayout allContainer;
    private TextView allButton;
    private TextView allButton2;
    private TextView allButton3;

    private RelativeLayout rlGoodsImg;//订单商品
    /**
     * ivGood1 and tvGood1Num show the first order item and its count, and ivGood2 and tvGood2Num
     * the second. tvAndMore carries the count of the remaining items when there are more than two.
     */
    private ImageView ivGood1;
    private ImageView ivGood2;
    private TextView tvGood1Num;
    private TextView tvGood2Num;
    private TextView tvAndMore;

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_message2;
    }

    @Override
    public void initView(View contentView) {
        title = contentView.findViewById(R.id.tv_message_dialog_title);
        message = contentView.findViewById(R.id.tv_message_dialog_message);
        buttonContainer = contentView.findViewById(R.id.ll_message_buttonContainer);
        cancelButton = contentView.findViewById(R.id.cancel_button);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        allContainer = contentView.findViewById(R.id.ll_all_container);
        allButton = contentView.findViewById(R.id.message_allButton);
        allButton2 = contentView.findViewById(R.id.message_allButton2);
        allButton3 = contentView.findViewById(R.id.message_allButton3);

        rlGoodsImg = contentView.findViewById(R.id.rl_goods_img);
        ivGood1 = contentView.findViewById(R.id.iv_good1);
        ivGood2 = contentView.findViewById(R.id.iv_good2);
        tvGood1Num = contentView.findViewById(R.id.tv_good1_num);
        tvGood2Num = contentView.findViewById(R.id.tv_good2_num);
        tvAndMore = contentView.findViewById(R.id.tv_and_more);
    }

    /**
     * Applies Builder values in a fixed order: title, message, goods, button layout, button texts,
     * colors and listeners, replacement buttons, then show(). It writes to the view fields
     * directly, so initView must have run first.
     */
    private void initData(Builder builder) {
        // 标题
        if (StringUtils.isNotEmpty(builder.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(builder.title);
        } else if (builder.titleRes != -1) {
            title.setVisibility(View.VISIBLE);
            title.setText(builder.titleRes);
        } else {
            title.setVisibility(View.GONE);
        }
        // 提示消息
        if (StringUtils.isNotEmpty(builder.message)) {
            message.setVisibility(View.VISIBLE);
            message.setText(builder.message);
        } else if (builder.messageRes != -1) {
            message.setVisibility(View.VISIBLE);
            message.setText(builder.messageRes);
        } else {
            message.setVisibility(View.GONE);
        }
        // 订单商品
        if (builder.orderInfoOutputs != null && builder.orderInfoOutputs.size() > 0) {
            List<GoodsOrderInfoOutput> goodsOrders = builder.orderInfoOutputs;
            GlideUtils.intoRounded(getContext(), ivGood1, goodsOrders.get(0).getImgUrl());
            int good1Num = goodsOrders.get(0).getNum();
            // The goods area is shown for any non-empty list. The first item's count label is
            // shown only when that count is above 1.
            rlGoodsImg.setVisibility(View.VISIBLE);
            if (good1Num > 1) {
                tvGood1Num.setVisibility(View.VISIBLE);
                // The count is passed as a string into the goods_num format resource.
                tvGood1Num.setText(getContext().getString(R.string.goods_num, "" + good1Num));
                // The second label is hidden here in both branches, and the two-item branch below
                // shows it again only when the second count is above 1.
                tvGood2Num.setVisibility(View.GONE);
            } else {
                tvGood1Num.setVisibility(View.GONE);
                tvGood2Num.setVisibility(View.GONE);
            }

            // This stays 0 unless there are exactly two items, so with three or more the
            // subtraction below counts the second item as part of the remainder.
            int good2Num = 0;
            if (goodsOrders.size() == 2) {
                good2Num = goodsOrders.get(1).getNum();
                GlideUtils.intoRounded(getContext(), ivGood2, goodsOrders.get(1).getImgUrl());
                if (good2Num > 1) {
                    tvGood2Num.setVisibility(View.VISIBLE);
                    tvGood2Num.setText(getContext().getString(R.string.goods_num, "" + good2Num));
                } else {
                    tvGood2Num.setVisibility(View.GONE);
                }
            }
            if (goodsOrders.size() > 2) {
                int sumOrderNum = 0;
                for (GoodsOrderInfoOutput orderInfoOutput : goodsOrders) {
                    sumOrderNum += orderInfoOutput.getNum();
                }
                // Example: counts [1, 2, 2, 5] give a sum of 10, and 10 - 1 - 0 = 9. tvAndMore's
                // visibility is not changed here.
                tvAndMore.setText(getContext().getString(R.string.and_more, "" + (sumOrderNum - good1Num - good2Num)));
            }
        } else {
            rlGoodsImg.setVisibility(View.GONE);
        }

        // 按钮确定按钮和取消按钮
        if (builder.isShowAllButton) {
            buttonContainer.setVisibility(View.GONE);
            allContainer.setVisibility(View.VISIBLE);
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
            allContainer.setVisibility(View.GONE);
        }

        // The string text is applied before the resource id, so when both were set the resource
        // text is what shows. The listener is the same field either way.
        if (StringUtils.isNotEmpty(builder.cancelButtonTextString)) {
            cancelButton.setText(builder.cancelButtonTextString);
            cancelButton.setOnClickListener(builder.cancelListener);
            cancelButton.setVisibility(View.VISIBLE);
        }
        // A value of -1 means no resource id was set.
        if (builder.cancelButtonText != -1) {
            cancelButton.setText(builder.cancelButtonText);
            cancelButton.setOnClickListener(builder.cancelListener);
            cancelButton.setVisibility(View.VISIBLE);
        }
        // A color of -1 means not set, and opaque white as an ARGB int is also -1, so it is
        // handled the same way. Setting a color alone also makes the button visible.
        if (builder.cancelColor != -1) {
            cancelButton.setTextColor(builder.cancelColor);
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(builder.confirmButtonTextString)) {
            confirmButton.setText(builder.confirmButtonTextString);
            confirmButton.setOnClickListener(builder.confirmListener);
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (builder.confirmButtonText != -1) {
            confirmButton.setText(builder.confirmButtonText);
            confirmButton.setOnClickListener(builder.confirmListener);
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (builder.confirmColor != -1) {
            confirmButton.setTextColor(builder.confirmColor);
            confirmButton.setVisibility(View.VISIBLE);
        }
        // allButton
        if (builder.allButtonText != -1) {
            allButton.setText(builder.allButtonText);
            allButton.setOnClickListener(builder.allButtonListener);
            allButton.setVisibility(View.VISIBLE);
        }
        if (builder.allButtonColor != -1) {
            allButton.setTextColor(builder.allButtonColor);
            allButton.setVisibility(View.VISIBLE);
        }
        if (builder.allButton2Text != -1) {
            allButton2.setText(builder.allButton2Text);
            allButton2.setOnClickListener(builder.allButton2Listener);
            allButton2.setVisibility(View.VISIBLE);
        }
        if (builder.allButton2Color != -1) {
            allButton2.setTextColor(builder.allButton2Color);
            allButton2.setVisibility(View.VISIBLE);
        }
        if (builder.allButton3Text != -1) {
            allButton3.setText(builder.allButton3Text);
            allButton3.setOnClickListener(builder.allButton3Listener);
            allButton3.setVisibility(View.VISIBLE);
        }
        if (builder.allButton3Color != -1) {
            allButton3.setTextColor(builder.allButton3Color);
            allButton3.setVisibility(View.VISIBLE);
        }
        // The supplied views replace every child of allContainer, including allButton to
        // allButton3 configured above. Each view must not already have a parent, or addView
        // throws. The container is visible only when isShowAllButton is true, and setButtonList
        // does not set it.
        if (CollectionUtils.isNotEmpty(builder.buttonList)) {
            allContainer.removeAllViews();
            for (View button : builder.buttonList) {
                allContainer.addView(button);
            }
        }

        // Showing comes last, so the dialog appears with every value already applied.
        show();
    }


    public MessageDialog2(Activity context) {
        super(context);
        setFullWidthScreen();
    }

    /**
     * 设置按钮文字颜色
     *
     * @param color 颜色值
     */
    public void setAllButton3Color(int color) {
        // Takes effect at once, and a Builder color applied later by showDialog overrides it.
        allButton3.setTextColor(color);
    }

    /**
     * 设置按钮文字颜色
     *
     * @param color 颜色值
     */
    public void setAllButton2Color(int color) {
        allButton2.setTextColor(color);
    }

    /**
     * 设置按钮文字颜色
     *
     * @param color 颜色值
     */
    public void setAllButtonColor(int color) {
        allButton.setTextColor(color);
    }

    /**
     * 设置取消按钮文字颜色
     *
     * @param color 颜色值
     */
    public void setCancelButtonColor(int color) {
        cancelButton.setTextColor(color);
    }

    /**
     * 设置确定按钮文字颜色
     *
     * @param color 颜色值
     */
    public void setConfirmButtonColor(int color) {
        confirmButton.setTextColor(color);
    }

    /**
     * 设置确认按钮的背景
     *
     * @param drawable 背景
     */
    public void setConfirmButtonBackground(Drawable drawable) {
        // The Builder has no background field, so a later showDialog call leaves this background
        // in place.
        confirmButton.setBackground(drawable);
    }

    /**
     * 设置取消按钮的背景
     *
     * @param drawable 背景
     */
    public void setCancelButtonBackground(Drawable drawable) {
        cancelButton.setBackground(drawable);
    }
    /**
     * A null builder does nothing. A second call applies a new Builder onto the same views, and
     * any button values it leaves unset keep what the earlier call applied.
     */
    public void showDialog(Builder builder) {
        if (builder == null) {
            return;
        }
        initData(builder);
    }
    /**
     * Collects dialog settings without touching any view, so it can be filled before the dialog
     * exists. Every setter returns this for chaining, and a later call overwrites an earlier one.
     */
    public static class Builder {
        private String title;
        private String message;
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;
        private View.OnClickListener allButtonListener;
        private View.OnClickListener allButton2Listener;
        private View.OnClickListener allButton3Listener;

        private boolean isShowDefButton;
        /**
         * Set by every all-button setter and never cleared; it decides which button layout
         * initData shows.
         */
        private boolean isShowAllButton;

        /**
         * -1 marks a resource id as not set, and initData checks for it before using the id.
         */
        private int titleRes = -1;
        private int messageRes = -1;

        private int cancelButtonText = -1;
        private int confirmButtonText = -1;

        private int cancelColor = -1;
        private int confirmColor = -1;

        private String cancelButtonTextString;
        private String confirmButtonTextString;
        /**
         * Goods for the image row. Null or an empty list hides the row.
         */
        private List<GoodsOrderInfoOutput> orderInfoOutputs;
        /**
         * When non-empty, these views replace the children of the all-button container.
         */
        private List<View> buttonList;
        private int allButtonText = -1;
        private int allButton2Text = -1;
        private int allButton3Text = -1;
        // 颜色
        private int allButtonColor = -1;
        private int allButton2Color = -1;
        private int allButton3Color = -1;

        public Builder setTitle(int title) {
            this.titleRes = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.messageRes = message;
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

        /**
         * Only the list reference is stored here; initData reads it when showDialog runs.
         */
        public Builder setCartsAccountsVO(List<GoodsOrderInfoOutput> orderInfoOutputs) {
            this.orderInfoOutputs = orderInfoOutputs;
            return this;
        }

        /**
         * Each button setter throws NullPointerException for a null listener before storing
         * anything, so a failed call leaves the Builder unchanged.
         */
        public Builder setCancelButton(int text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.cancelButtonText = text;
            this.cancelListener = listener;
            isShowDefButton = true;
            return this;
        }

        /**
         * initData applies this string before any resource id, so a resource id set through
         * another overload takes precedence.
         */
        public Builder setCancelButton(String text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.cancelButtonTextString = text;
            this.cancelListener = listener;
            isShowDefButton = true;
            return this;
        }

        public Builder setConfirmButton(int text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.confirmButtonText = text;
            this.confirmListener = listener;
            isShowDefButton = true;
            return this;
        }

        public Builder setConfirmButton(String text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.confirmButtonTextString = text;
            this.confirmListener = listener;
            isShowDefButton = true;
            return this;
        }

        /**
         * Switches the dialog to the all-button container, which hides the cancel/confirm row.
         */
        public Builder setAllButton(int text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.allButtonText = text;
            this.allButtonListener = listener;
            isShowAllButton = true;
            return this;
        }

        public Builder setAllButton2(int text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.allButton2Text = text;
            this.allButton2Listener = listener;
            isShowAllButton = true;
            return this;
        }

        public Builder setAllButton3(int text, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.allButton3Text = text;
            this.allButton3Listener = listener;
            isShowAllButton = true;
            return this;
        }

        /**
         * Does not switch layouts on its own; an all-button setter must also be called for these
         * views to be visible.
         */
        public Builder setButtonList(List<View> buttonList) {
            this.buttonList = buttonList;
            return this;
        }

        /**
         * The color overloads also store a text color, with -1 treated as not set.
         */
        public Builder setCancelButton(int text, int color, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.cancelButtonText = text;
            this.cancelListener = listener;
            this.cancelColor = color;
            isShowDefButton = true;
            return this;
        }

        public Builder setConfirmButton(int text, int color, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.confirmButtonText = text;
            this.confirmListener = listener;
            this.confirmColor = color;
            isShowDefButton = true;
            return this;
        }

        public Builder setAllButton(int text, int color, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.allButtonText = text;
            this.allButtonListener = listener;
            this.allButtonColor = color;
            isShowAllButton = true;
            return this;
        }

        public Builder setAllButton2(int text, int color, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.allButton2Text = text;
            this.allButton2Listener = listener;
            this.allButton2Color = color;
            isShowAllButton = true;
            return this;
        }

        public Builder setAllButton3(int text, int color, View.OnClickListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener == null");
            }
            this.allButton3Text = text;
            this.allButton3Listener = listener;
            this.allButton3Color = color;
            isShowAllButton = true;
            return this;
        }
    }
}
