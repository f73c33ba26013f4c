/*
 * Renders a customer-support chat list in a RecyclerView. Each message item carries an item type
 * that picks its row layout and a data object that fills it. A full bind first runs the steps
 * shared by all rows (day divider, nickname, reply preview, retry tap) and then calls the builder
 * for that type. A partial bind posted with a string payload refreshes only the evaluation
 * highlight or the send and read indicators. The evaluation card keeps the user's choices in its
 * model lists and sends them with API.saveEvaluation. Taps on images, files, cards and options are
 * passed to a MessageListener that the host supplies.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.SaveEvaluationInput;
import com.pelsavia.app.api.item.ZoomiesMessageItem;
import com.pelsavia.app.api.message.BaseMessageOutput;
import com.pelsavia.app.api.message.EvaluationConfigOutput;
import com.pelsavia.app.api.message.EvaluationLevelOutput;
import com.pelsavia.app.api.message.EvaluationSolveStatusOutput;
import com.pelsavia.app.api.message.IM20001ReceivedOutput;
import com.pelsavia.app.api.message.IM20033ReceivedOutput;
import com.pelsavia.app.api.message.IM20040ReceivedOutput;
import com.pelsavia.app.api.message.IMCardGoodsOutput;
import com.pelsavia.app.api.message.IMCardOrderOutput;
import com.pelsavia.app.api.message.IMCardUserPointsOutput;
import com.pelsavia.app.api.message.IMMediaFileOutput;
import com.pelsavia.app.api.message.TabContentsOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;
import com.pelsavia.app.services.utils.ZoomiesUtils;
import com.pelsavia.app.services.widget.view.LinkTextView;
import com.pelsavia.app.services.widget.view.ReplyMessageView;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/**
 * Extends the multi-type adapter, so the item type decides which layout is inflated. mContext,
 * getData and notifyItemChanged used below come from the base adapter.
 */
public class ZoomiesRoomChatMessageAdapter extends BaseMultiItemQuickAdapter<ZoomiesMessageItem, BaseViewHolder> {
    // 当前客服消息的 messageId
    private long currentSupportMessageId;
    // 评价卡片的位置
    private int evaluationCardPosition;
    /**
     * Read when a tap happens rather than when a row is bound, so a listener set or replaced later
     * also reaches rows that are already bound.
     */
    private MessageListener messageListener;

    /**
     * The list passed in is handed to the base adapter and becomes the adapter's data, which
     * showDayTimeDivider later reads by position.
     */
    public ZoomiesRoomChatMessageAdapter(List<ZoomiesMessageItem> data) {
        super(data);
        // Each item type must be registered here before it is shown. The quick-reply type reuses
        // the left-text layout, and both customer-service avatar types share one layout, so their
        // builders have to set every view they rely on. Type 8 is registered by its literal value,
        // and the switch in convert uses the same literal.
        addItemType(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT, R.layout.holder_message_normal_text_left);
        addItemType(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT, R.layout.holder_message_normal_text_right);
        addItemType(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT, R.layout.holder_card_goods_detail_left);
        addItemType(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT, R.layout.holder_card_goods_detail_right);
        addItemType(ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT, R.layout.holder_card_order_detail_left);
        addItemType(ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT, R.layout.holder_card_order_detail_right);
        addItemType(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT, R.layout.holder_message_image_left);
        addItemType(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT, R.layout.holder_message_image_right);
        addItemType(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT, R.layout.holder_message_video_left);
        addItemType(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT, R.layout.holder_message_video_right);
        addItemType(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES, R.layout.holder_message_file);
        addItemType(ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES, R.layout.holder_message_normal_text_left);
        addItemType(8, R.layout.holder_message_goods_guide_book);
        addItemType(ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO, R.layout.holder_message_user_credits);
        addItemType(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR, R.layout.holder_message_system_customer_service_info);
        addItemType(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR_CONNECTING, R.layout.holder_message_system_customer_service_info);
        addItemType(ZoomiesMessageItem.MESSAGE_SYSTEM_MIDDLE_NOTIFICATIONS, R.layout.holder_message_system_customer_service_status);
        addItemType(ZoomiesMessageItem.MESSAGE_SYSTEM_OPTION_CARD, R.layout.holder_message_system_option_card);
        addItemType(ZoomiesMessageItem.MESSAGE_SYSTEM_EVALUATION_CARD, R.layout.holder_message_system_evaluation);
        addItemType(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES, R.layout.holder_message_system_notification);
    }

    /**
     * Full bind. The common steps run first for every type: day label, nickname, reply preview and
     * retry click. The builder for the type then draws the bubble. Type 7 is drawn as a left text
     * whose %%-marked words become the rating-invitation link.
     */
    @Override
    public void convert(BaseViewHolder helper, ZoomiesMessageItem item) {
        int type = item.getItemType();
        // Passed on to showDayTimeDivider and setRetrySendListener. The divider uses it to find
        // the previous item in getData().
        int currentPosition = helper.getLayoutPosition();
        // 显示日期分隔
        showDayTimeDivider(helper, item, currentPosition);
        // The shared steps below run before the type builder, so a builder may still change the
        // views they touched.
        showLeftNickname(helper, item);
        showReplyContent(helper, item);
        // Attaches the resend tap only in layouts that contain an error icon. Other layouts are
        // skipped.
        setRetrySendListener(helper, item, currentPosition);
        // 按类型构建消息
        switch (type) {
            case ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT:
                buildNormalLeftText(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT:
                buildNormalRightText(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT:
                buildGoodsDetailCardLeft(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT:
                buildGoodsDetailCardRight(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT:
                buildOrderCardLeft(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT:
                buildOrderCardRight(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT:
                buildLeftImageMessage(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT:
                buildRightImageMessage(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT:
                buildLeftVideoMessage(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT:
                buildRightVideoMessage(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES:
                buildFileMessage(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES: { // 快捷回复
                buildNormalLeftText(helper, item);
                // The plain translated text is set first by buildNormalLeftText. It is then
                // replaced with a spanned copy only when the text holds a pair of %% markers.
                IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
                if (imData != null) {
                    // The message id is stored in the span, so a tap can tell the listener which
                    // message's evaluation to open.
                    showLinkContent(helper.getView(R.id.tv_content), imData.getContentTranslate(), imData.getMessageId());
                }
                break;
            }
            case 8: // 攻略商品
                buildGoodsGuideBook(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO: // 用户积分
                buildUserPoint(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR:// 客服信息
                buildServiceAvatarInfo(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR_CONNECTING:// 客服信息 - 正在连接客服
                buildServiceAvatarConnectInfo(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_SYSTEM_MIDDLE_NOTIFICATIONS:// 客服参与状态
                buildServiceMiddleInfo(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_SYSTEM_OPTION_CARD:// 选项卡
                buildOptionCard(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_SYSTEM_EVALUATION_CARD:// 评价卡片
                buildEvaluationCard(helper, item);
                break;
            case ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES: // 系统通知
                buildSystemNotification(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Partial bind. It reads only the first payload, so the list must hold at least one entry.
     * Item types that have no case below are left as they are.
     */
    @Override
    public void convert(BaseViewHolder helper, ZoomiesMessageItem item, @NonNull List<Object> payloads) {
        int itemType = item.getItemType();
        LogUtils.d("eeeeeeeeeee payloads = " + helper.getLayoutPosition());
        switch (itemType) {
            case ZoomiesMessageItem.MESSAGE_SYSTEM_EVALUATION_CARD: // 更新评价卡片样式
                // Matches the payload posted by updateLevelSelectStatus. Only the five level
                // highlights are refreshed. A full rebind would also rebuild the nested solve-tag
                // adapter and the card's click listeners.
                if ("selectEvaluationLevelStatus" == payloads.get(0)) {
                    updateEvaluationLevelStatus(helper, item);
                }
                break;
            case ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT: // 右边文本消息，更新状态
            case ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT: // 商品卡片，更新状态
            case ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT: // 订单卡片，更新状态
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT: // 右边图片消息，更新状态
            case ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT: // 右边视频消息，更新状态
                // Right-side rows can refresh the progress and error icons or the read tick on
                // their own, without reloading images or texts.
                if ("updateSendStatus" == payloads.get(0)) {
                    updateSendStatus(helper, item);
                } else if ("updateReadStatus" == payloads.get(0)) {
                    updateReadStatus(helper, item);
                }

                break;
        }
    }

    // 更新评价提示测样式
    private void updateEvaluationLevelStatus(BaseViewHolder helper, ZoomiesMessageItem item) {
        // The five level views are fixed slots. List entries past the fifth are never shown, and
        // slots past the list size keep whatever state they had before.
        TextView tvLevel1 = helper.getView(R.id.tv_level_1);
        TextView tvLevel2 = helper.getView(R.id.tv_level_2);
        TextView tvLevel3 = helper.getView(R.id.tv_level_3);
        TextView tvLevel4 = helper.getView(R.id.tv_level_4);
        TextView tvLevel5 = helper.getView(R.id.tv_level_5);
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        // Without an evaluation config there are no selection flags to show, so the views keep
        // their current state.
        if (imData == null || imData.getEvaluationConfigOutput() == null) {
            return;
        }

        List<EvaluationLevelOutput> evaluationLevelOutputs = imData.getEvaluationConfigOutput().getLevelEvaluationExtList();
        if (CollectionUtils.isNotEmpty(evaluationLevelOutputs)) {
            int size = evaluationLevelOutputs.size();
            if (size >= 1) {
                tvLevel1.setSelected(evaluationLevelOutputs.get(0).isSelect());
            }
            if (size >= 2) {
                tvLevel2.setSelected(evaluationLevelOutputs.get(1).isSelect());
            }
            if (size >= 3) {
                tvLevel3.setSelected(evaluationLevelOutputs.get(2).isSelect());
            }
            if (size >= 4) {
                tvLevel4.setSelected(evaluationLevelOutputs.get(3).isSelect());
            }
            if (size >= 5) {
                tvLevel5.setSelected(evaluationLevelOutputs.get(4).isSelect());
            }
        }
    }

    // 左边可视化文本消息
    private void buildNormalLeftText(BaseViewHolder helper, ZoomiesMessageItem item) {
        // The data is cast to IM20001ReceivedOutput, so every item of this type must carry that
        // class. Null data leaves the recycled row unchanged.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        LinkTextView tvContent = helper.getView(R.id.tv_content);
        // Lets a long press on the link-aware text view reach the row's own long-press handling.
        tvContent.setParentLongClickCallback(helper);
        TextView tvTime = helper.getView(R.id.tv_time);
        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        // Left rows show the translated content. Right rows, below, show the raw content the user
        // sent.
        tvContent.setText(imData.getContentTranslate());

        // On an empty time string the old text is kept but hidden. Visibility is always set
        // explicitly so a recycled row never shows a stale time.
        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }
        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);
    }

    // 右边文本消息
    private void buildNormalRightText(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Right rows are the user's own messages, so they also show read and send-state
        // indicators.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivRead = helper.getView(R.id.iv_read);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ImageView ivError = helper.getView(R.id.iv_error);
        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        tvContent.setText(imData.getContent());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }
        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);
        // The read tick follows imData.isRead(). updateReadStatus can change it later without a
        // full bind.
        ivRead.setVisibility(imData.isRead() ? View.VISIBLE : View.GONE);
        // Send state 1 shows the progress bar, 2 shows the error icon, and any other value hides
        // both. For example, state 0 hides both and state 2 shows only the error icon.
        int state = item.getUserSendMessageType();
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ivError.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    // 构建客服连接信息
    private void buildServiceAvatarConnectInfo(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Uses only fixed resources. The item's data is not read, so this row looks the same for
        // every item of this type.
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ivAvatar.setImageResource(R.mipmap.icon_support_connecting);
        tvName.setText(mContext.getString(R.string.support_connect));
        // Filling and stroking the glyphs with a 1 px stroke draws the name slightly thicker, as a
        // bold look, without changing the typeface.
        tvName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvName.getPaint().setStrokeWidth(1);
        tvDesc.setText(mContext.getString(R.string.support_connect_desc));
    }

    // 构建客服头像信息
    private void buildServiceAvatarInfo(BaseViewHolder helper, ZoomiesMessageItem item) {
        // One layout serves two states. isNeedShowAvatar picks between the avatar block and a
        // single centered status line, and exactly one of the two is visible.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvStatusDescMiddle = helper.getView(R.id.tv_status_desc_middle);
        RelativeLayout rlAvatarInfo = helper.getView(R.id.rl_avatar_info);

        tvStatusDescMiddle.setText(imData.getContentTranslate());
        // The two visibility lines are opposite, so a recycled row never shows both blocks or
        // neither.
        tvStatusDescMiddle.setVisibility(item.isNeedShowAvatar() ? View.GONE : View.VISIBLE);
        rlAvatarInfo.setVisibility(!item.isNeedShowAvatar() ? View.GONE : View.VISIBLE);

        GlideUtils.intoNormalCircle(mContext, ivAvatar, imData.getHeadImage());
        tvName.setText(imData.getNickName());
        tvName.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvName.getPaint().setStrokeWidth(1);
        tvDesc.setText(imData.getSubTitleTranslate());
    }

    // 构建中间客服信息
    private void buildServiceMiddleInfo(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Only the translated status text is set. The layout holds nothing else that depends on
        // the item.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        TextView tvStatusDesc = helper.getView(R.id.tv_status_desc);
        tvStatusDesc.setText(imData.getContentTranslate());
    }


    // 显示右边图片消息
    private void buildRightImageMessage(BaseViewHolder helper, ZoomiesMessageItem item) {
        // The views are fetched before the null check. On null data the method returns without
        // changing them.
        ImageView ivMessageImage = helper.getView(R.id.iv_message_image);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivRead = helper.getView(R.id.iv_read);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ImageView ivError = helper.getView(R.id.iv_error);

        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        // The multimedia part may be missing. In that case the view keeps its layout size and no
        // remote image is loaded.
        IMMediaFileOutput imMediaFileOutput = imData.getMultimedia();
        if (imMediaFileOutput != null) {// 设置宽高
            buildImageViewSize(ivMessageImage, imMediaFileOutput);
        }

        // A remote URL is loaded first. The local file path is used only while no URL exists yet,
        // for example while an upload is still in progress.
        if (imMediaFileOutput != null && !TextUtils.isEmpty(imMediaFileOutput.getUrl())) {
            GlideUtils.intoZoomiesRoundedWithCropCenter(mContext, ivMessageImage, imMediaFileOutput.getUrl());
        } else if (!TextUtils.isEmpty(item.getFilePath())) {
            // 加载本地文件
            GlideUtils.intoZoomiesWithFile(mContext, ivMessageImage, new File(item.getFilePath()));
        }

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);
        ivRead.setVisibility(imData.isRead() ? View.VISIBLE : View.GONE);
        int state = item.getUserSendMessageType();
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ivError.setVisibility(state == 2 ? View.VISIBLE : View.GONE);

        // 有回复消息时设置边距
        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);
        // Recycled rows keep their old padding, so both branches set it. With a reply preview the
        // content gets 10 dp on the top and sides and 8 dp at the bottom; without one the padding
        // is set back to zero.
        if (imData.getReplyMessage() != null) {
            clTargetView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
        } else {
            clTargetView.setPadding(0, 0, 0, 0);
        }

        IMMediaFileOutput finalImMediaFileOutput = imMediaFileOutput;
        // The listener is bound again on each bind, so it always holds this item and its media. A
        // tap does nothing when there is no media or no listener.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看图片和视频
                if (finalImMediaFileOutput != null && messageListener != null) {
                    // 优先查看本地文件
                    String path = item.getFilePath();
                    // The local file is opened first, and the remote URL only when there is no
                    // local path.
                    if (TextUtils.isEmpty(path)) {
                        path = finalImMediaFileOutput.getUrl();
                    }
                    messageListener.viewImageOrVideo(path);
                }
            }
        });
    }

    // 构建左边的图片消息
    private void buildLeftImageMessage(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Left images come from the other party, so only the remote URL is used and there are no
        // send or read indicators.
        ImageView ivMessageImage = helper.getView(R.id.iv_message_image);
        TextView tvTime = helper.getView(R.id.tv_time);

        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        IMMediaFileOutput imMediaFileOutput = imData.getMultimedia();
        if (imMediaFileOutput != null) {// 设置宽高
            buildImageViewSize(ivMessageImage, imMediaFileOutput);
            // Both sizing and loading depend on the multimedia part. With none, the view keeps
            // whatever size and image it had before.
            GlideUtils.intoZoomiesRoundedWithCropCenter(mContext, ivMessageImage, imMediaFileOutput.getUrl());
        }

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        // 有回复消息时设置边距
        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);
        if (imData.getReplyMessage() != null) {
            clTargetView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
        } else {
            clTargetView.setPadding(0, 0, 0, 0);
        }
        IMMediaFileOutput finalImMediaFileOutput = imMediaFileOutput;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看图片和视频
                if (finalImMediaFileOutput != null && messageListener != null) {
                    // Opens the remote URL, which may be null if the server sent none.
                    messageListener.viewImageOrVideo(finalImMediaFileOutput.getUrl());
                }
            }
        });
    }

    // 构建右边的视频消息
    private void buildRightVideoMessage(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Same steps as the right image row, but on the thumbnail view, with the play icon shown
        // on top.
        ImageView ivVideoThumb = helper.getView(R.id.iv_video_thumb);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivRead = helper.getView(R.id.iv_read);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ImageView ivError = helper.getView(R.id.iv_error);

        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }

        IMMediaFileOutput imMediaFileOutput = imData.getMultimedia();
        if (imMediaFileOutput != null) {// 设置宽高
            buildImageViewSize(ivVideoThumb, imMediaFileOutput);
        }

        LogUtils.d("eeeeeeeeeee buildRightVideoMessage + position = " + helper.getLayoutPosition());

        // The thumbnail comes from the media URL, or from the local file before an upload has a
        // URL.
        if (imMediaFileOutput != null && !TextUtils.isEmpty(imMediaFileOutput.getUrl())) {
            GlideUtils.intoZoomiesRoundedWithCropCenter(mContext, ivVideoThumb, imMediaFileOutput.getUrl());
        } else if (!TextUtils.isEmpty(item.getFilePath())) {
            // 加载本地文件
            GlideUtils.intoZoomiesWithFile(mContext, ivVideoThumb, new File(item.getFilePath()));
        }
        // Set visible on every bind because the row may be recycled from a state where the icon
        // was hidden.
        ivVideoPlay.setVisibility(View.VISIBLE);
        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);
        ivRead.setVisibility(imData.isRead() ? View.VISIBLE : View.GONE);
        int state = item.getUserSendMessageType();
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ivError.setVisibility(state == 2 ? View.VISIBLE : View.GONE);

        // 有回复消息时设置边距
        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);
        if (imData.getReplyMessage() != null) {
            clTargetView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
        } else {
            clTargetView.setPadding(0, 0, 0, 0);
        }
        IMMediaFileOutput finalImMediaFileOutput = imMediaFileOutput;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看图片和视频
                if (finalImMediaFileOutput != null && messageListener != null) {
                    // As with images, the local copy is opened first and the remote URL is the
                    // fallback.
                    String path = item.getFilePath();
                    if (TextUtils.isEmpty(path)) {
                        path = finalImMediaFileOutput.getUrl();
                    }
                    messageListener.viewImageOrVideo(path);
                }
            }
        });
    }

    // 构建左边的视频消息
    private void buildLeftVideoMessage(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Mirrors the left image row on the thumbnail and play-icon views.
        ImageView ivVideoThumb = helper.getView(R.id.iv_video_thumb);
        ImageView ivVideoPlay = helper.getView(R.id.iv_video_play);
        TextView tvTime = helper.getView(R.id.tv_time);

        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }

        IMMediaFileOutput imMediaFileOutput = imData.getMultimedia();
        if (imMediaFileOutput != null) {// 设置宽高
            buildImageViewSize(ivVideoThumb, imMediaFileOutput);
            // Loading needs the multimedia part, so a video without it keeps its old thumbnail.
            GlideUtils.intoZoomiesRoundedWithCropCenter(mContext, ivVideoThumb, imMediaFileOutput.getUrl());
        }
        ivVideoPlay.setVisibility(View.VISIBLE);
        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        // 有回复消息时设置边距
        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);
        if (imData.getReplyMessage() != null) {
            clTargetView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
        } else {
            clTargetView.setPadding(0, 0, 0, 0);
        }

        IMMediaFileOutput finalImMediaFileOutput = imMediaFileOutput;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看图片和视频
                if (finalImMediaFileOutput != null && messageListener != null) {
                    messageListener.viewImageOrVideo(finalImMediaFileOutput.getUrl());
                }
            }
        });
    }

    // 构建文件消息
    private void buildFileMessage(BaseViewHolder helper, ZoomiesMessageItem item) {
        // File rows need the multimedia part for both the name and the tap target, so missing data
        // skips the whole bind.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null || imData.getMultimedia() == null) {
            return;
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        TextView tvContent = helper.getView(R.id.tv_content);
        // 文件名称
        String fileName = imData.getMultimedia().getFileName();
        String fileNameShow = fileName;

        // 扩展名不为空，显示名称.扩展名
        if (!TextUtils.isEmpty(imData.getMultimedia().getExtension())) {
            // An extension is added after a dot. For example, name "report" with extension "pdf"
            // shows "report.pdf", and an empty extension shows only "report".
            fileNameShow = fileName + "." + imData.getMultimedia().getExtension();
        }

        tvContent.setText(fileNameShow);

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    // getMultimedia() is read again when the tap happens, so the URL follows the
                    // data object as it is at that time.
                    messageListener.openFile(imData.getMultimedia().getUrl());
                }
            }
        });
    }

    // 设置重新发送消息点击监听
    private void setRetrySendListener(BaseViewHolder helper, ZoomiesMessageItem item, int currentPosition) {
        // Only layouts that have an error icon get the listener. The item is captured so the host
        // can resend exactly this message.
        ImageView ivError = helper.getView(R.id.iv_error);
        if (ivError != null) {
            ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageListener != null) {
                        messageListener.onRetrySend(item);
                    }
                }
            });
        }
    }

    private void showLeftNickname(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Only layouts that contain this name view show a nickname. An empty or missing nickname
        // hides it.
        TextView tvCustomerServiceName = helper.getView(R.id.tv_customer_service_name);
        if (tvCustomerServiceName == null) {
            return;
        }
        // The data is cast to BaseMessageOutput, so every item's data must extend it.
        BaseMessageOutput baseMessageOutput = (BaseMessageOutput) item.getData();
        if (baseMessageOutput == null
                || TextUtils.isEmpty(baseMessageOutput.getNickName())) {
            tvCustomerServiceName.setVisibility(View.GONE);
            return;
        }
        tvCustomerServiceName.setVisibility(View.VISIBLE);
        tvCustomerServiceName.setText(baseMessageOutput.getNickName());
    }

    // 显示日期头头
    private void showDayTimeDivider(BaseViewHolder helper, ZoomiesMessageItem item, int currentPosition) {
        // Neither view is null-checked, so every layout bound by this adapter needs both a tv_day
        // and a reply_view.
        TextView tvDay = helper.getView(R.id.tv_day);
        ReplyMessageView replyMessageView = helper.getView(R.id.reply_view);

        BaseMessageOutput baseMessageOutput = (BaseMessageOutput) item.getData();
        // Both views are hidden first, so a recycled row shows a day label only when the checks
        // below ask for one.
        tvDay.setVisibility(View.GONE);
        replyMessageView.setVisibility(View.GONE);
        if (baseMessageOutput == null) {
            return;
        }
        // The first row shows the day when its timestamp is positive. Any later row shows it only
        // when it and the previous item both have positive timestamps and isSameDay reports a
        // different day. For example, a message at 00:10 after one at 23:50 the evening before
        // gets a label.
        long timestamp = baseMessageOutput.getTimestamp();
        // 是第一个消息
        if (currentPosition <= 0) {
            if (timestamp > 0) {
                tvDay.setVisibility(View.VISIBLE);
                tvDay.setText(ZoomiesUtils.INSTANCE.getDayString(timestamp));
            }
            return;
        } else {
            // 获取前一个位置
            ZoomiesMessageItem lastItem = getData().get(currentPosition - 1);
            // A missing previous item or missing previous data leaves the label hidden.
            if (lastItem == null) {
                return;
            }

            BaseMessageOutput lastBaseMessageOutput = (BaseMessageOutput) lastItem.getData();
            if (lastBaseMessageOutput == null) {
                return;
            }

            long timestampLast = lastBaseMessageOutput.getTimestamp();
            if (timestampLast <= 0 || timestamp <= 0) {
                return;
            }

            // The label shows the current message's day, not the previous one's.
            if (!ZoomiesUtils.INSTANCE.isSameDay(timestamp, timestampLast)) {// 这两条消息不在同一天
                tvDay.setVisibility(View.VISIBLE);
                tvDay.setText(ZoomiesUtils.INSTANCE.getDayString(timestamp));
                return;
            }
        }
    }

    // 显示回复的内容
    private void showReplyContent(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Only some layouts have a reply preview view. It is hidden first so a recycled row does
        // not keep an old quote.
        ReplyMessageView replyMessageView = helper.getView(R.id.reply_content_view);
        if (replyMessageView != null) {
            BaseMessageOutput baseMessageOutput = (BaseMessageOutput) item.getData();
            replyMessageView.setVisibility(View.GONE);
            // Only IM20001ReceivedOutput carries a reply message. Other data types, such as system
            // notifications, never show a preview.
            if (baseMessageOutput == null
                    || !(baseMessageOutput instanceof IM20001ReceivedOutput)) {// 如果不是消息的话，不显示隐藏
                return;
            }
            IM20001ReceivedOutput imData = (IM20001ReceivedOutput) baseMessageOutput;
            if (imData.getReplyMessage() == null) {
                return;
            }
            // 如果不显示
            if (!isNeedShowLeftReply(item.getItemType())
                    && !isNeedShowRightReply(item.getItemType())) {
                // Every type in the left list is also in the right list, so in effect the right
                // list alone decides whether a reply preview is shown.
                return;
            }
            replyMessageView.setVisibility(View.VISIBLE);
            // Setting the view's own layout params again asks it to lay itself out once more after
            // the visibility change.
            replyMessageView.setLayoutParams((ConstraintLayout.LayoutParams) replyMessageView.getLayoutParams());
            replyMessageView.setParentLongClickCallback(helper);
            replyMessageView.setData(imData.getReplyMessage());
        }
    }

    // 是否显示左侧回复
    private boolean isNeedShowLeftReply(int itemType) {
        // True for the received message and card types, the file and quick-reply types, type 8 and
        // the points card. System rows are not in the list.
        if (itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES
                || itemType == ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES
                || itemType == 8
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO) {
            return true;
        }
        return false;
    }

    // 是否显示右侧回复
    private boolean isNeedShowRightReply(int itemType) {
        // The left types plus all right-side types. showReplyContent shows a preview when this or
        // the left check is true.
        if (itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT
                || itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES
                || itemType == ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES
                || itemType == 8
                || itemType == ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO) {
            return true;
        }
        return false;
    }

    // 构建系统通知
    private void buildSystemNotification(BaseViewHolder helper, ZoomiesMessageItem item) {
        // System notices carry IM20033ReceivedOutput, unlike most rows here, so an item of this
        // type with other data would fail the cast.
        IM20033ReceivedOutput imData = (IM20033ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        TextView tvNotificationTitle = helper.getView(R.id.tv_notification_title);
        TextView tvNotificationContent = helper.getView(R.id.tv_notification_content);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvNotificationTitle.setText(imData.getTitle());
        tvNotificationContent.setText(imData.getContent());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

    }

    // 显示带链接的内容，链接文字用 %% 包住
    private void showLinkContent(TextView tvContent, String contentTranslate, long messageId) {
        // Turns the text between a pair of %% markers into a clickable span that calls
        // showEvaluationInvitation with the given message id. Empty or null text, or text without
        // a pair of markers, leaves the view untouched.
        if (TextUtils.isEmpty(contentTranslate) || contentTranslate.indexOf("%%") == contentTranslate.lastIndexOf("%%")) {
            return;
        }

        // Example: "Please %%rate%% us" gives start 7 and lastIndexOf 13. Taking away the two
        // marker characters before the second marker gives end 11, so in "Please rate us" the span
        // covers "rate".
        int start = contentTranslate.indexOf("%%");
        int end = contentTranslate.lastIndexOf("%%") - 2;

        // All markers are removed, so the indexes above match the cleaned text only when it held
        // exactly one pair.
        contentTranslate = contentTranslate.replace("%%", "");

        SpannableString spannableString = new SpannableString(contentTranslate);

        // A new span is created for each bind, with the listener call and the message id fixed in
        // it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (messageListener != null) {
                    messageListener.showEvaluationInvitation(messageId);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link text and turns off the underline that ClickableSpan draws by
                // default.
                ds.setColor(mContext.getResources().getColor(R.color.color_375DB2));
                ds.setUnderlineText(false); // 不显示下划线
            }
        };

        // INCLUSIVE_EXCLUSIVE makes the span grow with text typed at its start but not at its end.
        // The text here is set once and not edited afterwards.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // A TextView passes taps to a ClickableSpan only when LinkMovementMethod is set, so this
        // must stay with setText.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
    }

    // 构建选项卡
    private void buildOptionCard(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Option cards carry IM20040ReceivedOutput. The subtitle becomes the bold greeting and the
        // title is shown under the option list.
        IM20040ReceivedOutput imData = (IM20040ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        TextView tvGreet = helper.getView(R.id.tv_greet);
        tvGreet.setText(imData.getSubTitle());
        tvGreet.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tvGreet.getPaint().setStrokeWidth(1);
        RecyclerView optionRecyclerView = helper.getView(R.id.option_recycler_view);
        TextView tvOptionDesc = helper.getView(R.id.tv_option_desc);
        // A new layout manager and OptionCardAdapter are made on every bind, so the nested list
        // always shows this item's tabs even on a recycled row.
        optionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OptionCardAdapter optionCardAdapter = new OptionCardAdapter(imData.getTabContents());
        optionRecyclerView.setAdapter(optionCardAdapter);
        tvOptionDesc.setText(imData.getTitle());
        // 添加选项点击
        optionCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same tab list that was given to the adapter, so the
                // tapped row and the looked-up tab match.
                TabContentsOutput tabContentsOutput = imData.getTabContents().get(position);
                if (messageListener != null) {
                    messageListener.onClickOptionCard(tabContentsOutput.getId());
                }
            }
        });
    }

    // 构建评价卡片
    private void buildEvaluationCard(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Builds the whole rating card from the evaluation config: five level slots, a horizontal
        // list of solve tags and a submit button. The selection state lives in the model lists,
        // not in the views.
        TextView tvTitle = helper.getView(R.id.tv_evaluation_title);
        LinearLayout llLevel1 = helper.getView(R.id.ll_level_1);
        LinearLayout llLevel2 = helper.getView(R.id.ll_level_2);
        LinearLayout llLevel3 = helper.getView(R.id.ll_level_3);
        LinearLayout llLevel4 = helper.getView(R.id.ll_level_4);
        LinearLayout llLevel5 = helper.getView(R.id.ll_level_5);

        TextView tvLevel1 = helper.getView(R.id.tv_level_1);
        TextView tvLevel1Desc = helper.getView(R.id.tv_level_1_desc);
        TextView tvLevel2 = helper.getView(R.id.tv_level_2);
        TextView tvLevel2Desc = helper.getView(R.id.tv_level_2_desc);
        TextView tvLevel3 = helper.getView(R.id.tv_level_3);
        TextView tvLevel3Desc = helper.getView(R.id.tv_level_3_desc);
        TextView tvLevel4 = helper.getView(R.id.tv_level_4);
        TextView tvLevel4Desc = helper.getView(R.id.tv_level_4_desc);
        TextView tvLevel5 = helper.getView(R.id.tv_level_5);
        TextView tvLevel5Desc = helper.getView(R.id.tv_level_5_desc);
        TextView tvSolve = helper.getView(R.id.tv_solve);
        TextView tvSubmit = helper.getView(R.id.tv_submit);
        RecyclerView solvedRecyclerView = helper.getView(R.id.solved_recycler_view);
        // A new solve-tag adapter is made on every bind and filled only further down, after the
        // config checks.
        EvaluationSolveAdapter evaluationSolveAdapter = new EvaluationSolveAdapter();
        solvedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        solvedRecyclerView.setAdapter(evaluationSolveAdapter);
        // The RecyclerView is reused across binds. Without this check each rebind would add
        // another decoration, and the gaps would add up to 40 dp, 60 dp and so on.
        if (solvedRecyclerView.getItemDecorationCount() < 1) {
            solvedRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first tag has no left gap and every later tag gets 20 dp, so the gaps
                    // appear only between tags.
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = SizeUtils.dp2px(20);
                    }
                }
            });
        }

        // With no config the card keeps its header views, and the level and submit listeners are
        // not set again on this bind.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null || imData.getEvaluationConfigOutput() == null) {
            return;
        }
        EvaluationConfigOutput evaluationConfigOutput = imData.getEvaluationConfigOutput();
        tvSubmit.setText(evaluationConfigOutput.getSendButtonText());
        TextLayoutUtil.setTextMiddleBold(tvSubmit);
        // After a successful submit, getSelectData sets showSubmit to false and rebinds, which
        // hides the button here.
        tvSubmit.setVisibility(evaluationConfigOutput.isShowSubmit() ? View.VISIBLE : View.GONE);
        List<EvaluationLevelOutput> evaluationLevelOutputs = evaluationConfigOutput.getLevelEvaluationExtList();
        tvTitle.setText(evaluationConfigOutput.getSatisfactionRatingGuide());
        TextLayoutUtil.setTextMiddleBold(tvTitle);
        tvSolve.setText(evaluationConfigOutput.getEvaluationGuideContent());
        TextLayoutUtil.setTextMiddleBold(tvSolve);
        List<EvaluationSolveStatusOutput> evaluationSolveStatusOutputs = evaluationConfigOutput.getEvaluationTags();
        // Each slot shows the tag text and selected flag of the entry at the same index. Only the
        // first five entries are used.
        if (CollectionUtils.isNotEmpty(evaluationLevelOutputs)) {
            int size = evaluationLevelOutputs.size();
            if (size >= 1) {
                tvLevel1Desc.setText(evaluationLevelOutputs.get(0).getEvaluationTag());
                tvLevel1.setSelected(evaluationLevelOutputs.get(0).isSelect());
            }
            if (size >= 2) {
                tvLevel2Desc.setText(evaluationLevelOutputs.get(1).getEvaluationTag());
                tvLevel2.setSelected(evaluationLevelOutputs.get(1).isSelect());
            }
            if (size >= 3) {
                tvLevel3Desc.setText(evaluationLevelOutputs.get(2).getEvaluationTag());
                tvLevel3.setSelected(evaluationLevelOutputs.get(2).isSelect());
            }
            if (size >= 4) {
                tvLevel4Desc.setText(evaluationLevelOutputs.get(3).getEvaluationTag());
                tvLevel4.setSelected(evaluationLevelOutputs.get(3).isSelect());
            }
            if (size >= 5) {
                tvLevel5Desc.setText(evaluationLevelOutputs.get(4).getEvaluationTag());
                tvLevel5.setSelected(evaluationLevelOutputs.get(4).isSelect());
            }
        }

        // Each tap passes the slot index and the list itself, so selecting changes the model. The
        // row position is read when the tap happens, because it may have moved since the bind.
        llLevel1.setOnClickListener(v -> {
            updateLevelSelectStatus(0, evaluationLevelOutputs, helper.getLayoutPosition());
        });
        llLevel2.setOnClickListener(v -> {
            updateLevelSelectStatus(1, evaluationLevelOutputs, helper.getLayoutPosition());
        });
        llLevel3.setOnClickListener(v -> {
            updateLevelSelectStatus(2, evaluationLevelOutputs, helper.getLayoutPosition());
        });
        llLevel4.setOnClickListener(v -> {
            updateLevelSelectStatus(3, evaluationLevelOutputs, helper.getLayoutPosition());
        });
        llLevel5.setOnClickListener(v -> {
            updateLevelSelectStatus(4, evaluationLevelOutputs, helper.getLayoutPosition());
        });

        // An empty or missing tag list leaves the new adapter empty.
        if (CollectionUtils.isNotEmpty(evaluationSolveStatusOutputs)) {
            evaluationSolveAdapter.setNewData(evaluationSolveStatusOutputs);
        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config and both lists captured at bind time are checked when the button is
                // tapped, so the latest selections are sent.
                getSelectData(imData.getMessageId(), evaluationConfigOutput, evaluationLevelOutputs, evaluationSolveStatusOutputs, helper.getLayoutPosition());

            }
        });

    }

    private void updateLevelSelectStatus(int position, List<EvaluationLevelOutput> evaluationLevelOutputs, int layoutPosition) {
        // A null list means there are no levels to select, so nothing changes and no refresh is
        // posted.
        if (evaluationLevelOutputs == null) {
            return;
        }
        // Exactly one entry ends up selected. For example, tapping the third slot on a five-entry
        // list gives the flags false, false, true, false, false.
        for (int i = 0; i < evaluationLevelOutputs.size(); i++) {
            evaluationLevelOutputs.get(i).setSelect(i == position);
        }
        // The payload makes the partial convert run updateEvaluationLevelStatus only, so the tag
        // list and listeners stay as they are.
        notifyItemChanged(layoutPosition, "selectEvaluationLevelStatus");
    }

    // 评价提交数据
    private void getSelectData(long messageId, EvaluationConfigOutput evaluationConfigOutput,
                               List<EvaluationLevelOutput> evaluationLevelOutputs,
                               List<EvaluationSolveStatusOutput> evaluationSolveStatusOutputs,
                               int layoutPosition) {
        // Stores the card's position at the time of the submit tap.
        evaluationCardPosition = layoutPosition;
        // Both answers need exactly one selection. A missing level (-1) or a missing or ambiguous
        // tag (null) shows a toast and sends nothing.
        int evaluationLevel = getSelectLevelValue(evaluationLevelOutputs);
        String esolveStatus = getSelectTag(evaluationSolveStatusOutputs);
        if (evaluationLevel == -1 || esolveStatus == null) {
            ToastUtils.showCustomToast(mContext.getString(R.string.select_feedback_option));
            return;
        }
        SaveEvaluationInput saveEvaluationInput = new SaveEvaluationInput();
        saveEvaluationInput.setMessageId(messageId);
        saveEvaluationInput.setEvaluationLevel(evaluationLevel);
        saveEvaluationInput.setEvaluationTag(esolveStatus);
        // Sends the message id, chosen level and chosen tag. The card changes only when onSuccess
        // receives a response whose data is true.
        API.saveEvaluation(mContext, saveEvaluationInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                if (response != null && response.getData()) {
                    // 隐藏提交按钮
                    evaluationConfigOutput.setShowSubmit(false);

                    // No payload is given, so the full convert runs and rebuilds the card from the
                    // changed config.
                    notifyItemChanged(layoutPosition);
                }
            }
        });
    }

    /**
     * Returns the level value of the single selected entry, or -1 when none or more than one is
     * selected. An empty or missing list also gives -1.
     */
    private int getSelectLevelValue(List<EvaluationLevelOutput> evaluationLevelOutputs) {
        if (evaluationLevelOutputs == null) {
            return -1;
        }
        int count = 0;
        int level = 0;
        // Counts all selected entries and keeps the level of the last one. For example, one
        // selected entry with level 4 returns 4, while two selected entries give a count of 2 and
        // return -1.
        for (EvaluationLevelOutput evaluationLevelOutput : evaluationLevelOutputs) {
            if (evaluationLevelOutput.isSelect()) {
                count = count + 1;
                level = evaluationLevelOutput.getLevel();
            }
        }
        if (count != 1) {
            return -1;
        }
        return level;
    }

    private String getSelectTag(List<EvaluationSolveStatusOutput> evaluationSolveStatusOutputs) {
        // Works like getSelectLevelValue for the solve tags. The result is the tag text of the
        // single selected entry, or null when none, several or no list are selected.
        if (evaluationSolveStatusOutputs == null) {
            return null;
        }
        int count = 0;
        String value = null;
        for (EvaluationSolveStatusOutput evaluationSolveStatusOutput : evaluationSolveStatusOutputs) {
            if (evaluationSolveStatusOutput.getIsSelect()) {
                count = count + 1;
                value = evaluationSolveStatusOutput.getEvaluationTag();
            }
        }
        if (count != 1) {
            return null;
        }
        return value;
    }

    // 按图片或者视频的宽和高设置显示尺寸
    private void buildImageViewSize(ImageView iv, IMMediaFileOutput imMediaFileOutput) {
        // Width or height 0 is replaced with 120 dp. This keeps the divisions below from dividing
        // by zero, and a media file with no size at all shows as a square.
        int imageWidth = imMediaFileOutput.getFileWidth();
        if (imageWidth == 0) {
            imageWidth = SizeUtils.dp2px(120);
        }
        int imageHeight = imMediaFileOutput.getFileHeight();
        if (imageHeight == 0) {
            imageHeight = SizeUtils.dp2px(120);
        }

        int targetWidth = 0;
        int targetHeight = 0;
        // 分情况显示
        if (imageWidth * 1.6 < imageHeight) {// 按照高,最大高度 2 倍
            targetWidth = SizeUtils.dp2px(120);
            targetHeight = imageHeight * targetWidth / imageWidth;
            int maxHeight = 2 * targetWidth;
            if (targetHeight > maxHeight) {
                targetHeight = maxHeight;
            }
        } else if (imageHeight * 1.6 < imageWidth) {// 按照宽
            targetHeight = SizeUtils.dp2px(120);
            targetWidth = imageWidth * targetHeight / imageHeight;
            int maxWidth = 2 * targetHeight;
            if (targetWidth > maxWidth) {
                targetWidth = maxWidth;
            }
        } else {// 按照最小的等比例显示
            // The ratio here is at most 1.6, so there is no cap. The shorter side is set to 120 dp
            // and the other is scaled: a 400x300 image becomes 480x360, and a square becomes
            // 360x360.
            if (imageWidth < imageHeight) {
                // 按照宽固定
                targetWidth = SizeUtils.dp2px(120);
                targetHeight = imageHeight * targetWidth / imageWidth;
            } else {// 按照高固定
                targetHeight = SizeUtils.dp2px(120);
                targetWidth = imageWidth * targetHeight / imageHeight;
            }
        }

        // Only RelativeLayout and ConstraintLayout params are resized. With any other parent the
        // view keeps its layout size.
        if (iv.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            iv.setLayoutParams(layoutParams);
        } else if (iv.getLayoutParams() instanceof ConstraintLayout.LayoutParams){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            iv.setLayoutParams(layoutParams);
        }

    }

    public void setCurrentSupportMessageId(long currentSupportMessageId) {
        this.currentSupportMessageId = currentSupportMessageId;
    }

    // 构建用户积分卡片
    private void buildUserPoint(BaseViewHolder helper, ZoomiesMessageItem item) {
        // The points card needs both the message data and its user-points part. Without either one
        // the row is left as it was.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        IMCardUserPointsOutput imCardUserPointsOutput = imData.getCardUserPoints();
        if (imCardUserPointsOutput == null) {
            return;
        }

        TextView tvRefundCredit = helper.getView(R.id.tv_refund_credit);
        TextView tvRefundCreditValue = helper.getView(R.id.tv_refund_credit_value);
        TextView tvRewardCredit = helper.getView(R.id.tv_reward_credit);
        TextView tvRewardCreditValue = helper.getView(R.id.tv_reward_credit_value);
        TextView tvInvalidRewardCredit = helper.getView(R.id.tv_invalid_reward_credit);
        TextView tvInvalidRewardCreditValue = helper.getView(R.id.tv_invalid_reward_credit_value);
        TextView tvCreditDesc = helper.getView(R.id.tv_credit_desc);
        TextView tvCurrency = helper.getView(R.id.tv_currency);
        TextView tvButton = helper.getView(R.id.tv_button);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvRefundCredit.setText(imCardUserPointsOutput.getBalanceCopyWritingTranslate());
        // Joining with an empty string turns each number into text as it is, with no number
        // formatting applied.
        tvRefundCreditValue.setText("" + imCardUserPointsOutput.getCurrentCurrencyBalance());
        tvRewardCredit.setText(imCardUserPointsOutput.getPointsCopyWritingTranslate());
        tvRewardCreditValue.setText("" + imCardUserPointsOutput.getCurrentCurrencyPoints());
        tvInvalidRewardCredit.setText(imCardUserPointsOutput.getFrozenPointsCopyWritingTranslate());
        tvInvalidRewardCreditValue.setText("" + imCardUserPointsOutput.getCurrentCurrencyFrozenPoints());
        tvCreditDesc.setText(imCardUserPointsOutput.getCurrencyCopyWritingTranslate());
        tvCurrency.setText(imCardUserPointsOutput.getCurrentCurrency());
        tvButton.setText(imCardUserPointsOutput.getSendButtonText());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);

        // A tap on any part of the row passes the card's customer schema to skipToUserPoint.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    messageListener.skipToUserPoint(imCardUserPointsOutput.getCustomerSchema());
                }
            }
        });
    }

    // 构建攻略商品
    private void buildGoodsGuideBook(BaseViewHolder helper, ZoomiesMessageItem item) {
        // A guide card uses the goods-card data, showing the translated title, the goods name and
        // the button text.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        IMCardGoodsOutput imCardGoodsOutput = imData.getCardGoods();
        if (imCardGoodsOutput == null) {
            return;
        }

        TextView tvGuideTitle = helper.getView(R.id.tv_guide_title);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_googs_name);
        TextView tvButton = helper.getView(R.id.tv_button);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvGuideTitle.setText(imCardGoodsOutput.getTitleTranslate());
        tvGoodsName.setText(imCardGoodsOutput.getGoodsName());
        tvButton.setText(imCardGoodsOutput.getSendButtonText());
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, imCardGoodsOutput.getMainImage());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);

        // A tap opens the card's URL through openFile.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    messageListener.openFile(imCardGoodsOutput.getUrl());
                }
            }
        });
    }

    // 构建右边的订单消息
    private void buildOrderCardRight(BaseViewHolder helper, ZoomiesMessageItem item) {
        // The order card needs both the message data and its order part. The views are fetched
        // first, so a missing order part returns with them unchanged.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        TextView tvOrderTime = helper.getView(R.id.tv_order_time);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSkuName = helper.getView(R.id.tv_goods_sku_name);
        TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        TextView tvOrderId = helper.getView(R.id.tv_order_id);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextLayoutUtil.setTextMiddleBold(tvGoodsPrice);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivRead = helper.getView(R.id.iv_read);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ImageView ivError = helper.getView(R.id.iv_error);
        IMCardOrderOutput imCardOrderOutput = imData.getCardOrder();
        if (imCardOrderOutput == null) {
            return;
        }
        // The price is shown on every bind and hidden again only if formatting throws. For
        // example, a price value that BigDecimal cannot parse hides it.
        try {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            String customerCode = imCardOrderOutput.getCustomerPriceCurrencyCode();
            String customerCurrency = imCardOrderOutput.getCustomerPriceCurrencyCurrency();
            // 是用户选择的币种
            if (TextUtils.equals(customerCode, UserSelectCountryManager.getInstance().getCurrencyCode())) {
                // When the order's currency code matches the user's chosen currency, the amount is
                // formatted by PayUtils.getPrice.
                tvGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(imCardOrderOutput.getOrderPriceCustomer())));
            } else {
                if (TextUtils.isEmpty(customerCurrency)) {
                    // For other currencies the raw amount and symbol are joined with a space, and
                    // "€" is used when the symbol is empty. For example, amount 12.50 with no
                    // symbol shows "12.50 €".
                    customerCurrency = "€";
                }
                tvGoodsPrice.setText(imCardOrderOutput.getOrderPriceCustomer() + " " + customerCurrency);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvGoodsPrice.setVisibility(View.GONE);
        }
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, imCardOrderOutput.getMainImage());
        tvGoodsName.setText(imCardOrderOutput.getGoodsNameTranslate());
        tvGoodsSkuName.setText(imCardOrderOutput.getSkuNameTranslate());
        // Joins the translated label and the detail id with "#". For example, label "Order" and id
        // 123 give "Order#123".
        tvOrderId.setText(imCardOrderOutput.getShowOrderIdFieldNameTranslate() + "#" + imCardOrderOutput.getShowDetailId());
        tvOrderTime.setText(imCardOrderOutput.getOrderCreateTime());
        tvOrderStatus.setText(imCardOrderOutput.getSubOrderDeliverStatusNameTranslate());
        // Count 2 shows "x2".
        tvGoodsNumber.setText("x" + imCardOrderOutput.getOrderGoodsCount());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);
        ivRead.setVisibility(imData.isRead() ? View.VISIBLE : View.GONE);
        // The same send-state rule as the right text row: 1 shows progress, 2 shows error,
        // anything else hides both.
        int state = item.getUserSendMessageType();
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ivError.setVisibility(state == 2 ? View.VISIBLE : View.GONE);

        // 有回复消息时设置边距
        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);
        if (imData.getReplyMessage() != null) {
            clTargetView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
        } else {
            clTargetView.setPadding(0, 0, 0, 0);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    messageListener.skipToOrderDetail(imCardOrderOutput.getCustomerSchema());
                }
            }
        });
    }

    // 构建左边订单消息
    private void buildOrderCardLeft(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Same card as the right order row, without the read and send-state views and without the
        // reply padding.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        TextView tvOrderTime = helper.getView(R.id.tv_order_time);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSkuName = helper.getView(R.id.tv_goods_sku_name);
        TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        TextView tvOrderId = helper.getView(R.id.tv_order_id);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextLayoutUtil.setTextMiddleBold(tvGoodsPrice);
        TextView tvTime = helper.getView(R.id.tv_time);

        IMCardOrderOutput imCardOrderOutput = imData.getCardOrder();
        if (imCardOrderOutput == null) {
            return;
        }
        // Uses the same price rules as the right order card. Any exception hides the price.
        try {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            String customerCode = imCardOrderOutput.getCustomerPriceCurrencyCode();
            String customerCurrency = imCardOrderOutput.getCustomerPriceCurrencyCurrency();
            // 是用户选择的币种
            if (TextUtils.equals(customerCode, UserSelectCountryManager.getInstance().getCurrencyCode())) {
                tvGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(imCardOrderOutput.getOrderPriceCustomer())));
            } else {
                if (TextUtils.isEmpty(customerCurrency)) {
                    customerCurrency = "€";
                }
                tvGoodsPrice.setText(imCardOrderOutput.getOrderPriceCustomer() + " " + customerCurrency);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvGoodsPrice.setVisibility(View.GONE);
        }
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, imCardOrderOutput.getMainImage());
        tvGoodsName.setText(imCardOrderOutput.getGoodsNameTranslate());
        tvGoodsSkuName.setText(imCardOrderOutput.getSkuNameTranslate());
        tvOrderId.setText(imCardOrderOutput.getShowOrderIdFieldNameTranslate() + "#" + imCardOrderOutput.getShowDetailId());
        tvOrderTime.setText(imCardOrderOutput.getOrderCreateTime());
        tvOrderStatus.setText(imCardOrderOutput.getSubOrderDeliverStatusNameTranslate());
        tvGoodsNumber.setText("x" + imCardOrderOutput.getOrderGoodsCount());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    messageListener.skipToOrderDetail(imCardOrderOutput.getCustomerSchema());
                }
            }
        });
    }

    // 构建右边goods卡片
    private void buildGoodsDetailCardRight(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Goods cards show the lowest customer price under the same currency rules as the order
        // cards, plus the right-side indicators.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }

        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        ImageView ivRead = helper.getView(R.id.iv_read);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ImageView ivError = helper.getView(R.id.iv_error);
        TextLayoutUtil.setTextMiddleBold(tvGoodsPrice);
        TextView tvTime = helper.getView(R.id.tv_time);
        IMCardGoodsOutput imCardGoodsOutput = imData.getCardGoods();
        if (imCardGoodsOutput == null) {
            return;
        }
        try {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            String customerCode = imCardGoodsOutput.getCustomerPriceCurrencyCode();
            String customerCurrency = imCardGoodsOutput.getCustomerPriceCurrencyCurrency();
            // 是用户选择的币种
            if (TextUtils.equals(customerCode, UserSelectCountryManager.getInstance().getCurrencyCode())) {
                // The minimum customer price is the amount shown, formatted by PayUtils when the
                // currency code matches the user's chosen currency.
                tvGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(imCardGoodsOutput.getCustomerPriceMin())));
            } else {
                if (TextUtils.isEmpty(customerCurrency)) {
                    customerCurrency = "€";
                }
                tvGoodsPrice.setText(imCardGoodsOutput.getCustomerPriceMin() + " " + customerCurrency);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvGoodsPrice.setVisibility(View.GONE);
        }
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, imCardGoodsOutput.getMainImage());
        tvGoodsName.setText(imCardGoodsOutput.getGoodsNameTranslate());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);
        // These indicators can later be refreshed on their own through the updateSendStatus and
        // updateReadStatus payloads.
        ivRead.setVisibility(imData.isRead() ? View.VISIBLE : View.GONE);
        int state = item.getUserSendMessageType();
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ivError.setVisibility(state == 2 ? View.VISIBLE : View.GONE);

        // 有回复消息时设置边距
        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);
        if (imData.getReplyMessage() != null) {
            clTargetView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
        } else {
            clTargetView.setPadding(0, 0, 0, 0);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    messageListener.skipToGoodsDetail(imCardGoodsOutput.getCustomerSchema());
                }
            }
        });
    }

    // 构建左边的goods卡片
    private void buildGoodsDetailCardLeft(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Received goods card: the same price rules, with no send-state or read views.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }

        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextLayoutUtil.setTextMiddleBold(tvGoodsPrice);
        TextView tvTime = helper.getView(R.id.tv_time);
        IMCardGoodsOutput imCardGoodsOutput = imData.getCardGoods();
        if (imCardGoodsOutput == null) {
            return;
        }
        try {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            String customerCode = imCardGoodsOutput.getCustomerPriceCurrencyCode();
            String customerCurrency = imCardGoodsOutput.getCustomerPriceCurrencyCurrency();
            // 是用户选择的币种
            if (TextUtils.equals(customerCode, UserSelectCountryManager.getInstance().getCurrencyCode())) {
                tvGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(imCardGoodsOutput.getCustomerPriceMin())));
            } else {
                if (TextUtils.isEmpty(customerCurrency)) {
                    customerCurrency = "€";
                }
                tvGoodsPrice.setText(imCardGoodsOutput.getCustomerPriceMin() + " " + customerCurrency);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvGoodsPrice.setVisibility(View.GONE);
        }
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, imCardGoodsOutput.getMainImage());
        tvGoodsName.setText(imCardGoodsOutput.getGoodsNameTranslate());

        String timeString = ZoomiesUtils.INSTANCE.getMessageTimeString(imData.getTimestamp());

        if (!TextUtils.isEmpty(timeString)) {
            tvTime.setText(timeString);
        }

        tvTime.setVisibility(TextUtils.isEmpty(timeString) ? View.GONE : View.VISIBLE);

        ConstraintLayout clTargetView = helper.getView(R.id.cl_target_view);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转链接
                if (messageListener != null) {
                    messageListener.skipToGoodsDetail(imCardGoodsOutput.getCustomerSchema());
                }
            }
        });
    }

    private void updateSendStatus(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Payload path for right-side rows. Every layout that reaches it must have both the
        // progress bar and the error icon, since neither is null-checked.
        int state = item.getUserSendMessageType();
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        ImageView ivError = helper.getView(R.id.iv_error);
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        ivError.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        LogUtils.d("eeeeeeeeeee updateSendStatus position = " + helper.getLayoutPosition());
    }

    private void updateReadStatus(BaseViewHolder helper, ZoomiesMessageItem item) {
        // Updates only the read tick, and skips the update when the data is null.
        IM20001ReceivedOutput imData = (IM20001ReceivedOutput) item.getData();
        if (imData == null) {
            return;
        }
        ImageView ivRead = helper.getView(R.id.iv_read);
        ivRead.setVisibility(imData.isRead() ? View.VISIBLE : View.GONE);
    }

    /**
     * May be null. Every tap handler checks it before calling, so with no listener taps do
     * nothing.
     */
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Callbacks the host gives through setMessageListener. Each is called from a tap handler in
     * this adapter, with a message id, a URL, an option id or the message item as its argument.
     */
    public interface MessageListener {
        // 评价提醒
        void showEvaluationInvitation(long messageId);

        // 查看图片或视频
        void viewImageOrVideo(String url);

        // 打开文件
        void openFile(String url);

        // 点击选项卡
        void onClickOptionCard(int tabContentsId);

        // 重新发送
        void onRetrySend(ZoomiesMessageItem item);

        // 点击商品卡片
        void skipToGoodsDetail(String url);

        // 点击订单卡片
        void skipToOrderDetail(String url);

        // 点击用户积分卡片
        void skipToUserPoint(String url);

    }
}
