/*
 * Shows one feedback reason as a row: initView inflates view_single_feedback_other into this
 * LinearLayout, and setData fills in the reason's question text and shows or hides a spacer view.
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

public class FeedbackOtherView extends LinearLayout {

    private TextView tvReason;
    private View viewSpace;
    private UserFeedbackReasonOutput userFeedbackReasonOutput;
    private SelectCallback<UserFeedbackReasonOutput> selectCallback;

    public FeedbackOtherView(Context context) {
        this(context, null);
    }

    public FeedbackOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from the three-argument constructor, which the other two reach; setData uses both
     * cached views and needs them present in the layout.
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_single_feedback_other, this);
        tvReason = view.findViewById(R.id.tv_feedback_reason);
        viewSpace = view.findViewById(R.id.view_space);
    }

    /**
     * A null reason returns early, leaving the previous text, spacer state, reason and callback
     * unchanged; a true hideSpace sets the spacer GONE.
     */
    public void setData(boolean hideSpace, UserFeedbackReasonOutput userFeedbackReasonOutput, SelectCallback<UserFeedbackReasonOutput> selectCallback) {
        if (userFeedbackReasonOutput == null) return;
        this.userFeedbackReasonOutput = userFeedbackReasonOutput;
        this.selectCallback = selectCallback;
        tvReason.setText(userFeedbackReasonOutput.getQuestion());
        viewSpace.setVisibility(hideSpace ? View.GONE : View.VISIBLE);
    }

}
