/*
 * Shows a push message as a bottom dialog with a title, content and an optional image, and opens
 * the message's link when the dialog is tapped. The constructor stores the message and calls
 * initData, which fills the views that initView assigned, so initView must already have run by
 * then. Closing and tapping each send an analytics event carrying the message id and link.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PushMessageOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;

public class MessageInfoDialog extends BaseDialog {

    private TextView messageName;
    private TextView messageDes;
    private ImageView messageImg;

    private PushMessageOutput messageOutput;
    private View view;

    /**
     * A null message makes initData dismiss right away.
     */
    public MessageInfoDialog(Activity activity, PushMessageOutput messageOutput) {
        super(activity, Gravity.BOTTOM);
        this.messageOutput = messageOutput;
        setFullWidthScreen();
        initData();
    }

    /**
     * Every dismissal logs CLOSE_MESSAGE when a message is set, so a successful tap logs
     * CLICK_POPUP_MESSAGE followed by CLOSE_MESSAGE.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        analyse(AnalyseSPMEnums.CLOSE_MESSAGE);
    }

    /**
     * Puts pos, message_id and skipUrl in a map nested under the params key. Nothing is sent when
     * the message is null.
     */
    private void analyse(AnalyseSPMEnums spmEnums) {
        if (null == messageOutput) return;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pos", "bottom");
        maps.put("message_id", messageOutput.getMessageId());
        maps.put("skipUrl", messageOutput.getSkipUrl());
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("params", maps);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, objectMap);
    }

    private void initData() {
        if (null == messageOutput) {
            this.dismiss();
            return;
        }

        final String title = messageOutput.getTitle();
        final String content = messageOutput.getContent();
        final String icon = messageOutput.getIcon();
        final String skipUrl = messageOutput.getSkipUrl();

        if (StringUtils.isNotEmpty(title)) {
            messageName.setVisibility(View.VISIBLE);
            messageName.setText(title);
        } else messageName.setVisibility(View.GONE);

        if (StringUtils.isNotEmpty(content)) {
            messageDes.setVisibility(View.VISIBLE);
            messageDes.setText(content);
        } else messageDes.setVisibility(View.GONE);

        // The literal text "null" is treated like an empty icon and hides the image.
        if (StringUtils.isEmpty(icon) || "null".equals(icon)) {
            messageImg.setVisibility(View.GONE);
        } else {
            messageImg.setVisibility(View.VISIBLE);
            GlideUtils.intoBannerRounded(context, messageImg, icon);
        }

        // The listener sits on the whole content view, so a tap anywhere in the dialog counts.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without a link the tap does nothing and the dialog stays open.
                    if (StringUtils.isEmpty(skipUrl)) return;
                    analyse(AnalyseSPMEnums.CLICK_POPUP_MESSAGE);
                    // The intent carries only data and no action, so the screen that opens depends
                    // on how the system resolves the URI. Any exception, such as no matching
                    // activity, is printed and skips the dismiss below.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(skipUrl));
                    context.startActivity(intent);
                    MessageInfoDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_message_info;
    }

    @Override
    public void initView(View view) {
        // Kept so that initData can attach the tap listener to the whole layout.
        this.view = view;
        messageName = view.findViewById(R.id.tv_message_name);
        messageDes = view.findViewById(R.id.tv_message_des);
        messageImg = view.findViewById(R.id.tv_message_img);
    }
}
