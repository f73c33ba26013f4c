/*
 * Fills one chat list holding conversation rows and notification rows, both inflated from
 * holder_chat_list and told apart only by item type. convert switches on that type to
 * buildRoomData or buildNotificationData. Each of these casts the item's payload, fills the
 * avatar, title, subtitle, time and unread badge, and attaches a tap handler. Both builders share
 * getCurrentCountryTime for timestamps and report taps through the one listener field, which is
 * read only when a tap happens.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.ZoomiesListItem;
import com.pelsavia.app.api.message.MessageBoxNotifyOutput;
import com.pelsavia.app.api.message.MessageNotifyOutput;
import com.pelsavia.app.api.message.SingleConversationOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatListAdapter extends BaseMultiItemQuickAdapter<ZoomiesListItem, BaseViewHolder> {
    /**
     * Callbacks for a tap on a row. Which method fires depends on the item type, and each receives
     * that row's own payload object.
     */
    public interface ZoomiesListClickListener {
        void onClickRoom(SingleConversationOutput singleConversationOutput);

        void onClickNotification(MessageNotifyOutput messageNotifyOutput);
    }

    /**
     * May stay null, in which case taps are ignored. Because it is read at click time, a listener
     * set after binding still receives taps.
     */
    private ZoomiesListClickListener zoomiesListClickListener;

    public void setZoomiesListClickListener(ZoomiesListClickListener zoomiesListClickListener) {
        this.zoomiesListClickListener = zoomiesListClickListener;
    }

    public ChatListAdapter(List<ZoomiesListItem> data) {
        super(data);
        addItemType(ZoomiesListItem.ZOOMIES_TYPE_ROOM, R.layout.holder_chat_list);
        addItemType(ZoomiesListItem.ZOOMIES_TYPE_NOTIFICATION, R.layout.holder_chat_list);
    }

    private void buildNotificationData(BaseViewHolder helper, ZoomiesListItem item) {
        // The cast assumes items typed as notifications carry a MessageNotifyOutput; any other
        // payload throws ClassCastException here.
        MessageNotifyOutput messageNotifyOutput = (MessageNotifyOutput) item.getData();
        // With no payload, the row's views and click handler are left exactly as they were.
        if (messageNotifyOutput == null) {
            return;
        }
        MessageBoxNotifyOutput messageBoxNotifyOutput = messageNotifyOutput.getMessageBoxNotifyVo();
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvTitle.setText(messageNotifyOutput.getNotifyTitle());
        TextLayoutUtil.setTextMiddleBold(tvTitle);
        //添加头像
        GlideUtils.intoNormalCircle(mContext, ivAvatar, messageNotifyOutput.getIcon());

        RoundRectTextView tvNumber = helper.getView(R.id.tv_number);
        // Subtitle, time and badge all come from the nested message box object; without it they
        // are cleared and hidden.
        if (messageBoxNotifyOutput != null) {
            tvSubtitle.setText(messageBoxNotifyOutput.getContent());
            // A zero or negative timestamp is treated as absent and hides the time view. Every
            // branch sets visibility explicitly because a recycled row keeps the state of the item
            // it showed before.
            if (messageBoxNotifyOutput.getPushTimestamp() > 0) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(getCurrentCountryTime(messageBoxNotifyOutput.getPushTimestamp()));
            } else {
                tvTime.setVisibility(View.GONE);
            }

            // The badge shows the raw count, so 3 unread gives "3"; zero or less hides it.
            if (messageBoxNotifyOutput.getUnreadNum() > 0) {
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(String.valueOf(messageBoxNotifyOutput.getUnreadNum()));
            } else {
                tvNumber.setVisibility(View.GONE);
            }
        } else {
            tvTime.setVisibility(View.GONE);
            tvSubtitle.setText("");
            tvNumber.setVisibility(View.GONE);
        }


        // A new handler is set on every bind, so a recycled row reports the payload it currently
        // shows rather than an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoomiesListClickListener != null) {
                    zoomiesListClickListener.onClickNotification(messageNotifyOutput);
                }
            }
        });
    }

    private void buildRoomData(BaseViewHolder helper, ZoomiesListItem item) {
        SingleConversationOutput roomBean = (SingleConversationOutput) item.getData();
        if (roomBean == null) {
            return;
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvTitle.setText(roomBean.getNickname());
        TextLayoutUtil.setTextMiddleBold(tvTitle);

        RoundRectTextView tvNumber = helper.getView(R.id.tv_number);

        //添加头像
        GlideUtils.intoNormalCircle(mContext, ivAvatar, roomBean.getHeadImage());

        roomBean.getCategoryExperts();
        // isRight chooses between the raw latest content (true) and its translated form (false)
        // for the subtitle.
        if (roomBean.isRight()) {
            tvSubtitle.setText(roomBean.getLatestContent());
        } else {
            tvSubtitle.setText(roomBean.getLatestContentTranslate());
        }


        if (roomBean.getLatestTimestamp() > 0) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(getCurrentCountryTime(roomBean.getLatestTimestamp()));
        } else {
            tvTime.setVisibility(View.GONE);
        }

        if (roomBean.getUnreadCount() > 0) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(String.valueOf(roomBean.getUnreadCount()));
        } else {
            tvNumber.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoomiesListClickListener != null) {
                    zoomiesListClickListener.onClickRoom(roomBean);
                }
            }
        });
    }

    /**
     * Treats the value as milliseconds since the epoch and formats it in the device's default
     * locale and time zone as day/month/year followed by 24-hour hours and minutes. A new
     * formatter is built on each call, so no SimpleDateFormat instance is shared between calls.
     */
    private String getCurrentCountryTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        Date date = new Date(timestamp);
        return format.format(date);
    }

    @Override
    public void convert(BaseViewHolder helper, ZoomiesListItem itemBean) {
        int itemType = itemBean.getItemType();
        switch (itemType) {
            case ZoomiesListItem.ZOOMIES_TYPE_ROOM:
                //房间列表holder实体
                buildRoomData(helper, itemBean);
                break;
            case ZoomiesListItem.ZOOMIES_TYPE_NOTIFICATION:
                //通知消息
                buildNotificationData(helper, itemBean);
                break;
            // Unknown item types fall through to here and stay unbound, keeping whatever the
            // recycled view last showed.
            default:
                break;

        }
    }
}
