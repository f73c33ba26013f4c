/*
 * A report form where the user picks one or more of six reason checkboxes and may type extra text,
 * and a counter shows the text's length as it changes. initView must run before initEvent, because
 * every listener and status update reads the view fields it fills, and each of those tolerates a
 * null view. The submit control stays disabled until at least one reason is checked. Submitting
 * only shows a success toast and closes the screen; this code passes neither the text nor the
 * reasons anywhere.
 */
package com.pelsavia.app.home.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;

import unnamed.StringIds;
import unnamed.ViewIds3;

@Route(path = "/home/ReportActivity")
public class ReportActivity extends ToolbarActivity {

    /**
     * Shows the current length of the report text, formatted through the text_num string.
     */
    private TextView tvReportCount;
    private EditText etReportContent;
    private CheckBox cbReasonSpam;
    private CheckBox cbReasonPornography;
    private CheckBox cbReasonViolent;
    private CheckBox cbReasonIncorrect;
    private CheckBox cbReasonHatings;
    private CheckBox cbReasonElse;
    private TextView tvSubmitReport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setTitle(StringIds.report);
        initView();
        initEvent();
    }

    private void initView() {
        tvReportCount = findViewById(ViewIds3.tv_report_count);
        etReportContent = findViewById(ViewIds3.et_report_content);
        cbReasonSpam = findViewById(ViewIds3.cb_reason_spam);
        cbReasonPornography = findViewById(ViewIds3.cb_reason_pornography);
        cbReasonViolent = findViewById(ViewIds3.cb_reason_violent);
        cbReasonIncorrect = findViewById(ViewIds3.cb_reason_incorrect);
        cbReasonHatings = findViewById(ViewIds3.cb_reason_hatings);
        cbReasonElse = findViewById(ViewIds3.cb_reason_else);
        tvSubmitReport = findViewById(ViewIds3.tv_submit_report);
    }

    private void initEvent() {
        if (etReportContent != null) {
            etReportContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged fires for each edit, so the counter follows typing, pasting
                    // and deleting alike.
                    updateCount(s == null ? 0 : s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Sets the counter once at start-up, so it reads the current length (0 for an empty
            // box) before any edit happens.
            updateCount(etReportContent.getText() == null ? 0 : etReportContent.getText().length());
        }

        // One listener is shared by all six reasons, since any toggle only needs the enabled state
        // recomputed.
        CompoundButton.OnCheckedChangeListener reasonListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubmitStatus();
            }
        };
        bindReasonCheckedListener(cbReasonSpam, reasonListener);
        bindReasonCheckedListener(cbReasonPornography, reasonListener);
        bindReasonCheckedListener(cbReasonViolent, reasonListener);
        bindReasonCheckedListener(cbReasonIncorrect, reasonListener);
        bindReasonCheckedListener(cbReasonHatings, reasonListener);
        bindReasonCheckedListener(cbReasonElse, reasonListener);

        if (tvSubmitReport != null) {
            tvSubmitReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitReport();
                }
            });
        }
        // Runs once after binding so the submit control starts disabled when no reason is checked.
        updateSubmitStatus();
    }

    /**
     * A checkbox missing from the layout is skipped instead of throwing.
     */
    private void bindReasonCheckedListener(CheckBox checkBox,
                                           CompoundButton.OnCheckedChangeListener listener) {
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    private void updateCount(int count) {
        if (tvReportCount != null) {
            tvReportCount.setText(getString(R.string.text_num, String.valueOf(count)));
        }
    }

    private void updateSubmitStatus() {
        if (tvSubmitReport != null) {
            tvSubmitReport.setEnabled(hasSelectedReason());
        }
    }

    /**
     * True as soon as any one reason is checked, so a single ticked box is enough to enable
     * submitting.
     */
    private boolean hasSelectedReason() {
        return isChecked(cbReasonSpam) || isChecked(cbReasonPornography)
                || isChecked(cbReasonViolent) || isChecked(cbReasonIncorrect)
                || isChecked(cbReasonHatings) || isChecked(cbReasonElse);
    }

    /**
     * A missing checkbox counts as unchecked.
     */
    private boolean isChecked(CheckBox checkBox) {
        return checkBox != null && checkBox.isChecked();
    }

    private void submitReport() {
        // Checks again at click time; with no reason picked it shows a tip and keeps the screen
        // open.
        if (!hasSelectedReason()) {
            ToastUtils.showLong(StringIds.report_select_reason_tip);
            return;
        }
        ToastUtils.showLong(R.string.submit_success);
        finish();
    }
}
