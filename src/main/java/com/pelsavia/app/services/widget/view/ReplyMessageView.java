/*
 * Shows a one-line preview of a chat message being replied to: an optional "nickname: " prefix,
 * text chosen by message type, and an optional thumbnail with a play badge for videos. setData
 * stores the message and fills the views. A later click reads that same stored message and opens a
 * viewer matching its type: a text review screen, a card preview dialog, a media previewer, a PDF
 * viewer or an external browser. setParentLongClickCallback adds a touch listener that turns a
 * held press into a long click on the enclosing list row.
 */
package com.pelsavia.app.services.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.message.IM20001ReceivedOutput;
import com.pelsavia.app.api.message.IMCardGoodsOutput;
import com.pelsavia.app.api.message.IMCardOrderOutput;
import com.pelsavia.app.api.message.IMMediaFileOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.dialog.PreviewReplyMessageDialog;

import java.util.ArrayList;

public class ReplyMessageView extends LinearLayout {

    private TextView tvNickname;
    private ImageView ivIcon,ivPlay;
    /**
     * Message last passed to setData; null until then or after setData(null), in which case clicks
     * do nothing.
     */
    private IM20001ReceivedOutput im20001ReceivedOutput;

    private long downTime = 0;
    private boolean isShowLongClick;

    public ReplyMessageView(Context context) {
        this(context, null);
    }

    public ReplyMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Inflates the layout into this view itself and installs the click handler once; the handler
     * reads the current message at click time, so rebinding needs no new listener.
     */
    private void initData() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.reply_message_view, this);
        tvNickname = inflate.findViewById(R.id.tv_nickname);
        ivIcon = inflate.findViewById(R.id.iv_icon);
        ivPlay = inflate.findViewById(R.id.iv_icon_play);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAction();
            }
        });
    }

    private void handleClickAction(){
        if(im20001ReceivedOutput == null){
            return;
        }
        String messageType = im20001ReceivedOutput.getMessageType();
        // Text-like messages open the translated content only, even for the user's own messages
        // whose preview shows the original; with no translation the click is ignored.
        if(TextUtils.equals(messageType,"NORMAL_TEXT") || TextUtils.equals(messageType,"QUICK_REPLY_MESSAGES")
                || TextUtils.equals(messageType,"SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES")){
            if(TextUtils.isEmpty(im20001ReceivedOutput.getContentTranslate())){
                return;
            }
            ActivityManager.textReview(im20001ReceivedOutput.getContentTranslate());
        }else if(TextUtils.equals(messageType,"CARD_GOODS_DETAIL")
                || TextUtils.equals(messageType,"CARD_ORDER_DETAIL")
                || TextUtils.equals(messageType,"CARD_GOODS_GUIDE_BOOK")
                || TextUtils.equals(messageType,"CARD_USER_POINTS_INFO")){
            // All four card types share one dialog, which receives the type alongside the message.
            showPreviewBottomDialog(messageType,im20001ReceivedOutput);
        }else if(TextUtils.equals(messageType,"MULTIMEDIA_PICTURE_MESSAGE") || TextUtils.equals(messageType,"MULTIMEDIA_VIDEO_MESSAGES")){
            IMMediaFileOutput multimedia = im20001ReceivedOutput.getMultimedia();
            if(multimedia == null){
                return;
            }
            if(TextUtils.isEmpty(im20001ReceivedOutput.getMultimedia().getUrl())){
                return;
            }
            String url = im20001ReceivedOutput.getMultimedia().getUrl();
            ArrayList<String> multiSelectData = new ArrayList<>();
            multiSelectData.add(url);
            // Pictures and videos go to the same previewer as a one-item list starting at index 0.
            ActivityManager.photoPreviewWithVideo(0, multiSelectData,false);
        }else if(TextUtils.equals(messageType,"MULTIMEDIA_FILE_MESSAGES")){
            IMMediaFileOutput multimedia = im20001ReceivedOutput.getMultimedia();
            if(multimedia == null){
                return;
            }
            if(TextUtils.isEmpty(im20001ReceivedOutput.getMultimedia().getUrl())){
                return;
            }
            String url = im20001ReceivedOutput.getMultimedia().getUrl();

            // The extension check is case-insensitive, so "A.PDF" also opens the in-app PDF
            // viewer; any other URL is handed to an external app.
            if (url.toLowerCase().endsWith(".pdf")) {
                ActivityManager.pdfReview(multimedia.getFileName(), url);
            } else {
                startBrowser(url);
            }
        }
    }
    private void showPreviewBottomDialog(String messageType,IM20001ReceivedOutput im20001ReceivedOutput){
        // The cast requires this view to be created with an Activity context; any other context
        // throws ClassCastException here.
        new PreviewReplyMessageDialog((Activity) getContext(),im20001ReceivedOutput,messageType).show();
    }
    private void startBrowser(String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(content));
        // A null result means no installed app handles the URL, so a toast is shown instead of the
        // chooser.
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            //用Intent.createChooser包装一下，弹出浏览器选择框
            String message = Utils.getApp().getString(R.string.please_browser);
            Utils.switchActivity(Intent.createChooser(intent, message));
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }

    public void setData(IM20001ReceivedOutput item) {
        this.im20001ReceivedOutput = item;
        // Both icons are hidden before the null check, so a previous binding's thumbnail or play
        // badge never carries over, including when item is null.
        ivIcon.setVisibility(GONE);
        ivPlay.setVisibility(GONE);
        if(item == null){
            return;
        }
        String nickName = item.getNickName();
        StringBuilder builder = new StringBuilder();

        // Example: nickname "Ann" and text "hi" give "Ann: hi"; an empty nickname leaves just the
        // text.
        if (!TextUtils.isEmpty(nickName)) builder.append(nickName).append(": ");
        String messageType = item.getMessageType();
        if(TextUtils.equals(messageType,"NORMAL_TEXT") || TextUtils.equals(messageType,"QUICK_REPLY_MESSAGES")
            || TextUtils.equals(messageType,"SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES")){
            // isRight selects the original content and otherwise the translation; the two card
            // branches below repeat the same rule.
            if(item.isRight()){
                builder.append(item.getContent());
            }else{
                builder.append(item.getContentTranslate());
            }
        }else if(TextUtils.equals(messageType,"CARD_GOODS_DETAIL")){
            if(item.isRight()){
                builder.append(item.getContent());
            }else{
                builder.append(item.getContentTranslate());
            }
            IMCardGoodsOutput cardGoods = item.getCardGoods();
            if(cardGoods == null){
                // A missing card still shows the text built so far, just without an image; the
                // media branches below follow the same pattern.
                tvNickname.setText(builder.toString());
                return;
            }
            ivIcon.setVisibility(VISIBLE);
            GlideUtils.intoCommonActivity(getContext(), ivIcon, cardGoods.getMainImage(), SizeUtils.dp2px(4));
        }else if(TextUtils.equals(messageType,"CARD_ORDER_DETAIL")){
            if(item.isRight()){
                builder.append(item.getContent());
            }else{
                builder.append(item.getContentTranslate());
            }
            IMCardOrderOutput cardOrder = item.getCardOrder();
            if(cardOrder == null){
                tvNickname.setText(builder.toString());
                return;
            }
            ivIcon.setVisibility(VISIBLE);
            GlideUtils.intoCommonActivity(getContext(), ivIcon, cardOrder.getMainImage(), SizeUtils.dp2px(4));
        }else if(TextUtils.equals(messageType,"MULTIMEDIA_PICTURE_MESSAGE")){
            IMMediaFileOutput multimedia = item.getMultimedia();
            if(multimedia == null){
                tvNickname.setText(builder.toString());
                return;
            }
            ivIcon.setVisibility(VISIBLE);
            GlideUtils.intoCommonActivity(getContext(), ivIcon, multimedia.getUrl(), SizeUtils.dp2px(4));
        }else if(TextUtils.equals(messageType,"MULTIMEDIA_VIDEO_MESSAGES")){
            IMMediaFileOutput multimedia = item.getMultimedia();
            if(multimedia == null){
                tvNickname.setText(builder.toString());
                return;
            }
            ivIcon.setVisibility(VISIBLE);
            ivPlay.setVisibility(VISIBLE);
            GlideUtils.intoCommonActivity(getContext(), ivIcon, multimedia.getUrl(), SizeUtils.dp2px(4));
        }else if(TextUtils.equals(messageType,"MULTIMEDIA_FILE_MESSAGES")){
            IMMediaFileOutput multimedia = item.getMultimedia();
            if(multimedia == null){
                tvNickname.setText(builder.toString());
                return;
            }
            // File previews show the name plus a dot and extension when one is present, so
            // "report" and "xlsx" give "report.xlsx", with a fixed file icon instead of a loaded
            // image.
            builder.append(multimedia.getFileName());
            if(!TextUtils.isEmpty(multimedia.getExtension())){
                builder.append(".").append(item.getMultimedia().getExtension());
            }
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageResource(R.mipmap.icon_file_avatar);
        }else if(TextUtils.equals(messageType,"CARD_GOODS_GUIDE_BOOK")){
            // These two card types always show the translation and no icon, whichever side sent
            // them.
            builder.append(item.getContentTranslate());

        }else if(TextUtils.equals(messageType,"CARD_USER_POINTS_INFO")){
            builder.append(item.getContentTranslate());

        }
        // Unlisted message types reach here with only the nickname prefix, or an empty string.
        tvNickname.setText(builder.toString());
    }

    /**
     * A null holder leaves any earlier touch listener in place.
     */
    public void setParentLongClickCallback(BaseViewHolder holder) {
        if(holder == null){
            return;
        }
        // A long press is detected only on move events, by comparing the time since down with the
        // system long-press timeout, so a finger held perfectly still sends no moves and gets no
        // long click. The press time is kept on the holder rather than in this view.
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //获取按下时间
                    holder.downTime = System.currentTimeMillis();
                    // Reset for each gesture so every new press can fire one long click.
                    isShowLongClick = false;

                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    holder.downTime = 0;
                    // After a long click has fired, consuming the up event keeps this view's own
                    // click handler from opening a preview as well.
                    if(isShowLongClick){
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    //获取手指移动事件
                    if (System.currentTimeMillis() - holder.downTime >= ViewConfiguration.getLongPressTimeout()) {
                        //判断是否达到了长按时间
                        if(isShowLongClick){
                            return true;
                        }
                        holder.itemView.performLongClick();
                        isShowLongClick = true;
                        return true;
                    }
                    break;
            }
            // Returning false in every other case lets the view's normal click handling proceed.
            return false;
        });
    }
}
