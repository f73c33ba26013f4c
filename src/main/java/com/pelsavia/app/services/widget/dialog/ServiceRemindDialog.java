/*
 * Shows a full-width bottom prompt whose icon, title, message and button label all come from one
 * FeedDataOutput. The constructor stores the output, binds it with initData and then wires the
 * button in initEvent. Both steps use views assigned in initView, so those views must be set
 * before the constructor reaches them. A null output leaves the views as the layout defines them,
 * but the button still gets its click handler.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;

public class ServiceRemindDialog extends BaseDialog {

    private FeedDataOutput feedDataOutput;
    private ImageView remindIcon;
    private TextView remindTitle;
    private TextView remindContent;
    /**
     * The button is the material library's TextView rather than the platform one, so the
     * findViewById result in initView is assigned to that type.
     */
    private com.rey.material.widget.TextView remindButton;

    public ServiceRemindDialog(Activity activity, FeedDataOutput output) {
        super(activity, Gravity.BOTTOM);
        feedDataOutput = output;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void initData() {
        if(feedDataOutput != null) {
            String buttonMsg = feedDataOutput.getPrompButtonMsg();
            String icon = feedDataOutput.getPrompImg();
            String promptMsg = feedDataOutput.getPrompMsg();
            String title = feedDataOutput.getPrompTitle();
            // The icon string and the target view are handed to GlideUtils, together with the
            // inherited context.
            GlideUtils.into(context , remindIcon, icon);
            remindTitle.setText(title);
            remindContent.setText(promptMsg);
            remindButton.setText(buttonMsg);
        }
    }

    private void initEvent() {
        // The button always calls ActivityManager.aboutPelsavia and then closes, whatever the
        // prompt content was.
        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.aboutPelsavia();
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_remind;
    }

    @Override
    public void initView(View view) {

        remindIcon = view.findViewById(R.id.tv_hint_image);
        remindTitle = view.findViewById(R.id.tv_dialog_hint_title);
        remindContent = view.findViewById(R.id.tv_hint_content);
        remindButton = view.findViewById(R.id.tv_hint_button);
    }
}
