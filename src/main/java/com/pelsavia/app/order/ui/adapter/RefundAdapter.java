/*
 * Binds each refund history entry to one row of a vertical timeline, from the newest step at the
 * top down. convert fills the status title, refund way, reason text, sender label, up to two media
 * thumbnails and an action button. It then sizes the connector line beside the row through
 * buildLineHeight, either at once or just before the next draw. The action button routes by reply
 * flag: flag 1 opens negotiation, flag 9 opens send-back without selection, and flag 2 goes
 * through skipSendBack. skipSendBack either uses the single return method or asks the user to pick
 * one in a dialog.
 */
package com.pelsavia.app.order.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.OrderRefundOutput;
import com.pelsavia.app.api.output.SelectReturnMethodOutput;
import com.pelsavia.app.api.output.SingleReturnMethodOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.dialog.SelectShippingMethodDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringResources3;
import unnamed.DrawableIds9;
import unnamed.DrawableResources4;
import unnamed.ViewIds6;

public class RefundAdapter extends BaseQuickAdapter<OrderRefundOutput, BaseViewHolder> {
    public RefundAdapter(List<OrderRefundOutput> info) {
        super(R.layout.holder_refund, info);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderRefundOutput item) {
        ImageView iv_refund_icon = holder.getView(ViewIds6.iv_refund_icon);
        TextView tv_refund_title = holder.getView(ViewIds6.tv_refund_title);
        final TextView tv_refund_price = holder.getView(ViewIds6.tv_refund_price);
        TextView tv_refund_des = holder.getView(ViewIds6.tv_refund_des);
        TextView tv_refund_time = holder.getView(ViewIds6.tv_refund_time);
        final View view_refund_line = holder.getView(ViewIds6.view_refund_line);
        TextView tv_button = holder.getView(ViewIds6.tv_button);
        final RelativeLayout rl_desc = holder.getView(ViewIds6.rl_desc);
        final LinearLayout ll_nickname = holder.getView(ViewIds6.ll_nickname);
        final ImageView iv_avatar = holder.getView(ViewIds6.iv_avatar);
        final TextView tv_nickname = holder.getView(ViewIds6.tv_nickname);
        final RelativeLayout rl_picture = holder.getView(ViewIds6.rl_picture);
        final ImageView iv_picture_one = holder.getView(ViewIds6.iv_picture_one);
        final ImageView iv_play = holder.getView(ViewIds6.iv_play);
        final ImageView iv_picture_two = holder.getView(ViewIds6.iv_picture_two);
        final TextView tv_image_num_more = holder.getView(ViewIds6.tv_image_num_more);

        final String title = item.getDetailOrderStatus();
        item.getDetailRefundMoney();
        final String time = item.getPointTime();
        final String reasonMsg = item.getReasonMsg();
        // The layout position is read once per bind and captured by the pre-draw listener.
        // Position 0 gets the large header icon and bold title, and the last position hides the
        // connector line.
        final int position = holder.getLayoutPosition();
        // An empty or null refund way hides the price view. That visibility later picks the 50dp
        // rather than 70dp extra in buildLineHeight.
        if (TextUtils.isEmpty(item.getRefundWay())) {
            tv_refund_price.setVisibility(View.GONE);
        } else {
            tv_refund_price.setVisibility(View.VISIBLE);
            tv_refund_price.setText(item.getRefundWay());
        }
        final int replyFlag = item.getReplyFlag();
        /*
         * 1 Reply
         * 2 Send back
         * 9 View more
         * */

        tv_button.setVisibility(View.VISIBLE);
        // Starts empty, so a flag outside 1, 2 and 9 leaves a hidden button with no text.
        String text = "";
        if (replyFlag == 1) {
            text = mContext.getString(StringResources3.title_reply);
        } else if (replyFlag == 2) {
            text = mContext.getString(StringResources3.title_send_back);
        } else if (replyFlag == 9) {
            text = mContext.getString(StringResources3.view_more);
        } else {
            tv_button.setVisibility(View.GONE);
        }
        tv_button.setText(text);
        // The listener repeats the same flag checks as the label above, so a click on a hidden
        // button for another flag does nothing.
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyFlag == 1) {
                    ActivityManager.refundNegotiate(item);
                } else if (replyFlag == 2) {
                    skipSendBack(item.getSelectReturnMethod(), item);
                } else if (replyFlag == 9) {
                    ActivityManager.sendBack(false, item, item.getReturnMethod());
                }
            }
        });
        // 0 no sender shown, 2 Pelsavia team, 3 user, 4 logistics number, otherwise system
        final int pelsaviaFlag = item.getPelsaviaFlag();
        // Every row starts from the system sender defaults (visible label, system avatar, grey
        // rounded background); the flag branches below then override only what differs. This keeps
        // a recycled row from keeping another entry's sender.
        ll_nickname.setVisibility(View.VISIBLE);
        int avatar = DrawableResources4.icon_rd_system_chat;
        rl_desc.setBackgroundResource(DrawableIds9.corner_f8f8f8_4);
        String nickname = mContext.getString(StringResources3.title_system) + "：";
        if (pelsaviaFlag == 0) {
            // With flag 0 the sender label is hidden and the description sits on a plain white
            // background. The padding and margins further down are also zeroed for this flag.
            ll_nickname.setVisibility(View.GONE);
            rl_desc.setBackgroundResource(R.color.color_ffffff);
        } else if (pelsaviaFlag == 2) {
            nickname = mContext.getString(StringResources3.title_pelsavia_Team) + "：";
            avatar = DrawableResources4.icon_rd_manual_chat;
        } else if (pelsaviaFlag == 3) {
            nickname = mContext.getString(StringResources3.title_user) + "：";
            avatar = DrawableResources4.icon_rd_you;
        } else if (pelsaviaFlag == 4) {
            // The logistics flag keeps the system avatar but puts the tracking number after the
            // label text.
            nickname = mContext.getString(StringResources3.logistics_number) + "：" + item.getLogisticsNumber();
        }

        iv_avatar.setImageResource(avatar);
        tv_nickname.setText(nickname);

//images video
        final List<String> imageUrls = item.getImageUrls();
        // A fresh list per bind joins the images with the optional video, and the click listeners
        // below capture it. The cast to ArrayList in those listeners holds because of this
        // constructor.
        final List<String> showImageList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(imageUrls)) {
            showImageList.addAll(imageUrls);
        }
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            // The video is inserted at index 0, so when one exists it is always the first
            // thumbnail. The play overlay is keyed off that first entry.
            showImageList.add(0, item.getVideoUrl());
        }
        if (CollectionUtils.isEmpty(showImageList)) {
            rl_picture.setVisibility(View.GONE);
        } else {
            rl_picture.setVisibility(View.VISIBLE);
            // For example, a video plus 3 images gives num 4: slot one shows the video, slot two
            // the first image, and the counter reads "+2" (num minus the two shown).
            int num = showImageList.size();
            iv_play.setVisibility(MediaFileUtil.isVideoFileType(showImageList.get(0)) ? View.VISIBLE : View.GONE);
            if (num == 1) {
                iv_picture_two.setVisibility(View.GONE);
                tv_image_num_more.setVisibility(View.GONE);
            } else if (num == 2) {
                iv_picture_two.setVisibility(View.VISIBLE);
                tv_image_num_more.setVisibility(View.GONE);
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_two, showImageList.get(1));
            } else {
                iv_picture_one.setVisibility(View.VISIBLE);
                iv_picture_two.setVisibility(View.VISIBLE);
                tv_image_num_more.setVisibility(View.VISIBLE);
                int more = num - 2;
                tv_image_num_more.setText("+" + more);
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_two, showImageList.get(1));
            }
            GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_one, showImageList.get(0));
        }
        // All four media targets open the same preview on the whole list starting at index 0,
        // whichever thumbnail was tapped.
        iv_picture_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.photoPreviewWithVideo(0, (ArrayList<String>) showImageList, false);
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.photoPreviewWithVideo(0, (ArrayList<String>) showImageList, false);
            }
        });
        iv_picture_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.photoPreviewWithVideo(0, (ArrayList<String>) showImageList, false);
            }
        });
        tv_image_num_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.photoPreviewWithVideo(0, (ArrayList<String>) showImageList, false);
            }
        });

        tv_refund_title.setText(title);
        if (StringUtils.isNotEmpty(reasonMsg)) {
            tv_refund_des.setVisibility(View.VISIBLE);
            tv_refund_des.setText(reasonMsg);
        } else {
            tv_refund_des.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams des_layoutParams = (RelativeLayout.LayoutParams) tv_refund_des.getLayoutParams();
        // The description indent is 9dp only when a sender label is shown beside it; flag 0
        // removes it.
        des_layoutParams.leftMargin = pelsaviaFlag == 0 ? SizeUtils.dp2px(0) : SizeUtils.dp2px(9);

        if (pelsaviaFlag == 0) {
            rl_desc.setPadding(0, 0, 0, 0);
            ((RelativeLayout.LayoutParams) tv_refund_des.getLayoutParams()).topMargin = 0;
        } else {
            rl_desc.setPadding(0, SizeUtils.dp2px(10), SizeUtils.dp2px(9), SizeUtils.dp2px(10));
            ((RelativeLayout.LayoutParams) tv_refund_des.getLayoutParams()).topMargin = SizeUtils.dp2px(4);

        }
        tv_refund_time.setText(time);

        // The first row shows a 28dp refund icon with 15dp left margin. Other rows show a 7dp grey
        // dot pushed to 26dp, roughly centred under the big icon. Both branches reset image,
        // background and title styling so recycled rows don't carry the other style.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_refund_icon.getLayoutParams();
        if (position == 0) {
            iv_refund_icon.setImageResource(DrawableResources4.ic_refund);
            iv_refund_icon.setBackgroundResource(0);
            layoutParams.height = SizeUtils.dp2px(28);
            layoutParams.width = SizeUtils.dp2px(28);
            layoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(6), 0,
                    SizeUtils.dp2px(6));
            iv_refund_icon.setLayoutParams(layoutParams);
            ((RelativeLayout.LayoutParams) tv_refund_title.getLayoutParams()).topMargin = SizeUtils.dp2px(12);

            tv_refund_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            layoutParams.height = SizeUtils.dp2px(7);
            layoutParams.width = SizeUtils.dp2px(7);
            iv_refund_icon.setImageDrawable(null);
            iv_refund_icon.setBackgroundResource(DrawableIds9.oval_e7e7e7);
            layoutParams.setMargins(SizeUtils.dp2px(26), SizeUtils.dp2px(6), 0,
                    SizeUtils.dp2px(6));
            iv_refund_icon.setLayoutParams(layoutParams);
            ((RelativeLayout.LayoutParams) tv_refund_title.getLayoutParams()).topMargin = 0;
            tv_refund_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The height is 0 or stale when the row has not been laid out for this bind yet. In that
        // case the line is sized just before the next draw, once the height is known.
        final int height = rl_desc.getHeight();
        if (height == 0 || rl_desc.isLayoutRequested()) {
            // not laid out yet: size the line once the description has been measured
            rl_desc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so it runs once per bind and leaves no
                    // listener on the shared view tree.
                    rl_desc.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int height = rl_desc.getHeight();
                    buildLineHeight(tv_refund_price, view_refund_line, position, height);
                    return true;
                }
            });
        } else {
            buildLineHeight(tv_refund_price, view_refund_line, position, height);
        }


    }

    /**
     * Sizes the vertical connector from the measured description block height plus a fixed
     * allowance for the title and time rows. The allowance is 70dp when the refund way line is
     * shown and 50dp otherwise. For example, at a density of 2 with a 120px description and
     * visible price, the line is 120 + 140 = 260px. The last row's line is still sized, but it is
     * set INVISIBLE rather than GONE, so it keeps its space.
     */
    private void buildLineHeight(TextView tv_refund_price, View view_refund_line, int position, int height) {
        ViewGroup.LayoutParams llayoutParams = view_refund_line.getLayoutParams();
        if (getData().size() - 1 == position) {
            view_refund_line.setVisibility(View.INVISIBLE);
        } else {
            view_refund_line.setVisibility(View.VISIBLE);
        }
        if (tv_refund_price.getVisibility() == View.VISIBLE) {
            llayoutParams.height = height + SizeUtils.dp2px(70);
        } else {
            llayoutParams.height = height + SizeUtils.dp2px(50);
        }
        view_refund_line.setLayoutParams(llayoutParams);
    }


    /**
     * Does nothing when the return method output is null or its list is empty. A single option
     * starts send-back straight away with that option's type. Several options open the selection
     * dialog, and the chosen type is passed to send-back. The dialog needs the adapter's context
     * to be an Activity, or the cast throws.
     */
    private void skipSendBack(SelectReturnMethodOutput output, final OrderRefundOutput item) {
        if (output != null && !CollectionUtils.isEmpty(output.getSelectList())) {
            final List<SingleReturnMethodOutput> dataList = output.getSelectList();
            if (dataList.size() == 1) {
                ActivityManager.sendBack(true, item, dataList.get(0).getType());
            } else {
                new SelectShippingMethodDialog((Activity) mContext, item.getSelectReturnMethod(), new SelectCallback<Integer>() {
                    @Override
                    public void select(Integer type) {
                        ActivityManager.sendBack(true, item, type);
                    }
                }).show();
            }


        }
    }
}
