/*
 * Shows a full-screen, non-cancelable dialog with a title, a body text, and agree and disagree
 * buttons. Each button dismisses the dialog and then notifies the PrivacyPolicyDialogListener
 * given to setContent. Callers fill the dialog through setTitle and one of the setContent
 * overloads after construction, because those methods write to views bound in initView.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class FirstInstallTipDialog extends BaseDialog {

    private PrivacyPolicyDialogListener listener;

    private TextView tvTitle;
    private TextView tvContent;
    private com.rey.material.widget.TextView tvAgree;
    private com.rey.material.widget.TextView tvDisagree;

    public FirstInstallTipDialog(Activity activity) {
        super(activity);
        setFullScreen();
        setCancelable(false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_first_install_tip;
    }

    /**
     * Exposes the body view so callers can adjust it directly.
     */
    public TextView getTvContent() {
        return tvContent;
    }

    @Override
    public void initView(View root) {
        tvContent = root.findViewById(R.id.tv_content);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAgree = root.findViewById(R.id.rt_agree);
        tvDisagree = root.findViewById(R.id.tv_disagree_and_exit);
        // Dismisses first and then notifies the listener; with no listener set, the button only
        // dismisses.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    /**
     * LinkMovementMethod lets clickable spans in the content react to taps; the String overload
     * does not set it.
     */
    public void setContent(SpannableString content, PrivacyPolicyDialogListener listener) {
        this.listener = listener;
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    public void setTitle(String value){
        tvTitle.setText(value);
    }

    /**
     * Also replaces the listener, so call this or the other overload before the user can tap a
     * button.
     */
    public void setContent(String content, PrivacyPolicyDialogListener listener) {
        this.listener = listener;
        tvContent.setText(content);
    }

    public interface PrivacyPolicyDialogListener {
        void onAgree();

        void onDisagree();
    }

}
