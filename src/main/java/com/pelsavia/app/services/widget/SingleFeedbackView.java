/*
 * Shows one feedback reason as a clickable row. setData stores the reason and the callback and
 * fills in the question text, and a click anywhere on the row passes the stored reason to the
 * callback. The view_space child is hidden for the last row, so in a stacked list it shows only
 * between entries.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.UserFeedbackReasonOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;

public class SingleFeedbackView extends LinearLayout {

    private SelectCallback<UserFeedbackReasonOutput> selectCallback;

    private TextView tvReason;
    private View viewSpace;

    private UserFeedbackReasonOutput userFeedbackReasonOutput;

    public SingleFeedbackView(Context context) {
        this(context, null);
    }
    public SingleFeedbackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_single_feedback, this);
        tvReason = view.findViewById(R.id.tv_feedback_reason);
        viewSpace = view.findViewById(R.id.view_space);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setData has stored a callback, clicks do nothing.
                if (selectCallback != null) {
                    selectCallback.select(userFeedbackReasonOutput);
                }
            }
        });
    }

    public void setData(boolean isLast, UserFeedbackReasonOutput userFeedbackReasonOutput, SelectCallback<UserFeedbackReasonOutput> selectCallback) {
        // A null reason returns before anything is stored, so the earlier reason and callback stay
        // in effect.
        if (userFeedbackReasonOutput == null) {
            return;
        }
        this.userFeedbackReasonOutput = userFeedbackReasonOutput;
        this.selectCallback = selectCallback;
        tvReason.setText(userFeedbackReasonOutput.getQuestion());

        // GONE removes the space from layout, so the last row takes no room for it.
        viewSpace.setVisibility(isLast ? View.GONE : View.VISIBLE);

    }

}
