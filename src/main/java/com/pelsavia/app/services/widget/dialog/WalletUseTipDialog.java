/*
 * Shows a one-button notice with a title and a prompt taken from a TextPromptOutput, filled once
 * in the constructor; tapping the check text closes it.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.TextPromptOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class WalletUseTipDialog extends BaseDialog {
    private TextView tvCheck;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextPromptOutput textPromptOutput;

    public WalletUseTipDialog(Activity activity, TextPromptOutput output) {
        super(activity);
        this.textPromptOutput = output;
        setFullWidthScreen();
        initData();
        initEvent();
    }

    /**
     * A null output leaves the layout's own texts in place.
     */
    private void initData() {
        if (textPromptOutput == null) {
            return;
        }
        String title = textPromptOutput.getTitle();
        String prompt = textPromptOutput.getPrompt();

        tvTitle.setText(title);
        tvDesc.setText(prompt);
        // TextUtils.isEmpty is true for null and for empty text, so a missing title or prompt
        // removes its view instead of leaving a blank gap.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvDesc.setVisibility(TextUtils.isEmpty(prompt) ? View.GONE : View.VISIBLE);
    }

    private void initEvent() {
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_wallet_use_tip;
    }

    @Override
    public void initView(View rootView) {
        tvCheck = rootView.findViewById(R.id.tv_check);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvDesc = rootView.findViewById(R.id.tv_tips);
    }
}
