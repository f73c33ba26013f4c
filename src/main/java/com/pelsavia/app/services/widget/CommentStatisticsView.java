/*
 * Shows a review summary: the overall score as text and as half-step stars, plus up to three
 * labelled percentage bars taken in order from a CommentLabelOutput list. The constructor chain
 * ends in the three-argument constructor, which sets 14dp horizontal padding and inflates the
 * layout once. initCommentStatistics then fills the cached views, and it does nothing when the
 * list is empty.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.CommentLabelOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.List;

public class CommentStatisticsView extends RelativeLayout {

    private Context context;
    private TextView commentScore;
    private MaterialRatingBar commentRating;
    private TextView commentDelivery;
    private ProgressBar deliveryProgress;
    private TextView deliveryValue;
    private TextView commentDescribed;
    private ProgressBar describedProgress;
    private TextView describedValue;
    private TextView commentNice;
    private ProgressBar niceProgress;
    private TextView niceValue;

    public CommentStatisticsView(Context context) {
        this(context, null);
    }

    public CommentStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Padding set here in code always overrides horizontal padding from XML, because it runs after
     * the super constructor.
     */
    public CommentStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        int paddingValue = SizeUtils.dp2px(14);
        setPadding(paddingValue, 0, paddingValue, 0);
        initViewLayout();
    }

    private void initViewLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.item_comment_statistics, this);
        commentScore = mView.findViewById(R.id.tv_comment_score);
        commentRating = mView.findViewById(R.id.tv_comment_rating);
        commentDelivery = mView.findViewById(R.id.tv_comment_delivery);
        deliveryProgress = mView.findViewById(R.id.pb_deliveryProgress);
        deliveryValue = mView.findViewById(R.id.tv_delivery_value);
        commentDescribed = mView.findViewById(R.id.tv_comment_described);
        describedProgress = mView.findViewById(R.id.pd_describedProgress);
        describedValue = mView.findViewById(R.id.tv_pd_described_value);
        commentNice = mView.findViewById(R.id.tv_comment_nice);
        niceProgress = mView.findViewById(R.id.pd_niceProgress);
        niceValue = mView.findViewById(R.id.tv_nice_value);
    }


    /**
     * Returns early when CollectionUtils reports the list empty, leaving whatever was shown
     * before. Item 0 always fills the first bar. The second and third rows appear only when the
     * list has that many items, and items after the third are ignored. For example, a list of two
     * hides the third row.
     */
    public void initCommentStatistics(float score, List<CommentLabelOutput> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // String concatenation uses Java's float formatting, so 4.5 shows as "4.5" and 4 shows as
        // "4.0".
        commentScore.setText("" + score);
        commentRating.setIsIndicator(true);
        //可以设置每次点击改变的等级
        commentRating.setStepSize(0.5f);
        commentRating.setRating(score);
        CommentLabelOutput labelOutputDelivery = data.get(0);
        commentDelivery.setText(labelOutputDelivery.getLabelName());
        // The maximum is set before the progress, so the average is read as a percent of 100. For
        // example, an average of 87 fills 87% of the bar and shows "87%".
        deliveryProgress.setMax(100);
        deliveryProgress.setProgress(labelOutputDelivery.getLabelAverage());
        deliveryValue.setText(labelOutputDelivery.getLabelAverage() + "%");
        if (data.size() >= 2) {
            commentDescribed.setVisibility(VISIBLE);
            describedProgress.setVisibility(VISIBLE);
            describedValue.setVisibility(VISIBLE);
            CommentLabelOutput labelOutputDescribed = data.get(1);
            commentDescribed.setText(labelOutputDescribed.getLabelName());
            describedProgress.setMax(100);
            describedProgress.setProgress(labelOutputDescribed.getLabelAverage());
            describedValue.setText(labelOutputDescribed.getLabelAverage() + "%");
        } else {
            commentDescribed.setVisibility(GONE);
            describedProgress.setVisibility(GONE);
            describedValue.setVisibility(GONE);
        }
        if (data.size() >= 3) {
            commentNice.setVisibility(VISIBLE);
            niceProgress.setVisibility(VISIBLE);
            niceValue.setVisibility(VISIBLE);
            CommentLabelOutput labelOutputNice = data.get(2);
            commentNice.setText(labelOutputNice.getLabelName());
            niceProgress.setMax(100);
            niceProgress.setProgress(labelOutputNice.getLabelAverage());
            niceValue.setText(labelOutputNice.getLabelAverage() + "%");
        } else {
            commentNice.setVisibility(GONE);
            niceProgress.setVisibility(GONE);
            niceValue.setVisibility(GONE);
        }

    }
}
