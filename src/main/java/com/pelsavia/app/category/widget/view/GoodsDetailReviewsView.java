/*
 * Shows a reviews summary: a rich-text title, the average rating on a MaterialRatingBar and a
 * bracketed review count. The constructor inflates the layout and finds the child views. bind()
 * stores goodsId and pre, fills the views and sets the click handler. A tap opens the comments
 * screen and then sends a visit event and a click event, while the first setHasReported call sends
 * a show event. All of these events read the goodsId and pre that bind() stored.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds;

public class GoodsDetailReviewsView extends ExposureRelativeLayout {
    public TextView reviewCountView;
    public RelativeLayout commentLayout;
    public TextView commentCountView;
    public MaterialRatingBar ratingBar;

    /**
     * Parsed as a long when the comment area is tapped, and sent with every event as goods_id.
     */
    public String goodsId;
    public String pre;

    public GoodsDetailReviewsView(Context context) {
        this(context, null);
    }

    public GoodsDetailReviewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailReviewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_goods_details_reviews, this);

        ratingBar = view.findViewById(ViewIds.tv_store_rating);
        commentCountView = view.findViewById(ViewIds.tv_comment_count);
        commentLayout = view.findViewById(ViewIds.rl_comment);
        reviewCountView = view.findViewById(ViewIds.tv_detail_reviewCounts);
    }

    /**
     * Leaves the view as it is for a null output. It maps the bold and italic flags to one
     * Typeface style, and Color.parseColor throws on a colour string it cannot parse.
     */
    private void bindRichText(RichTextInfoOutput output, TextView textView) {
        if (output == null) {
            return;
        }
        textView.setText(output.getText());
        if (!TextUtils.isEmpty(output.getTextColor())) {
            textView.setTextColor(Color.parseColor(output.getTextColor()));
        }
        boolean isBold = output.isBold();
        boolean isItalic = output.isItalic();
        int style = Typeface.NORMAL;
        if (isBold && isItalic) {
            style = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            style = Typeface.BOLD;
        } else if (isItalic) {
            style = Typeface.ITALIC;
        }
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }


    /**
     * goodsDetailComponentsOutput must be non-null. Calling bind() again replaces the stored ids
     * and the click listener.
     */
    public void bind(String goodsId, String pre, GoodsDetailComponentsOutput goodsDetailComponentsOutput) {
        this.goodsId = goodsId;
        this.pre = pre;
        bindRichText(goodsDetailComponentsOutput.getTitle(), reviewCountView);
        double commentAverage = goodsDetailComponentsOutput.getCommentAverage();
        // The average is narrowed from double to float for the rating bar.
        ratingBar.setRating((float) commentAverage);
        int commentCount = goodsDetailComponentsOutput.getCommentCount();
        String s = "(" + commentCount + ")";
        // Counts below 1000 are shown as they are, for example "(999)". Any count of 1000 or more
        // shows the fixed text "(1.0k+)", so 12345 also reads "(1.0k+)".
        if (commentCount >= 1000) {
            s = "(1.0k+)";
        }
        commentCountView.setText(s);
        commentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Long.parseLong throws NumberFormatException for a null or non-numeric goodsId,
                // and the two tracking calls after it then do not run.
                ActivityManager.lookOrderComments(Long.parseLong(goodsId));
                trackReviewsVisit();
                reportReviewsEvent(AnalyseSPMEnums.CLICK_GD_REVIEWS);
            }
        });
    }


    /**
     * The guard makes the show event fire only on the first exposure.
     */
    @Override
    public void setHasReported(boolean hasReported) {
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);
        reportReviewsEvent(AnalyseSPMEnums.SHOW_GD_REVIEWS);
    }

    /**
     * Uses the afAnalyse overload without a source argument. goods_id and pre are put even when
     * null.
     */
    private void reportReviewsEvent(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("pre", pre);
        params.put("gdVersion",2);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, objectMap);
    }

    /**
     * Sends a plain analyse event carrying only gdVersion 2, without the goods id or pre.
     */
    private void trackReviewsVisit() {
        Map<String, Object> trackMap = new HashMap<>();
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("gdVersion",2);
        trackMap.put("params", trackParams);
        AnalyseManager.getInstance().analyse(getContext(), AnalyseEventEnums.DETAIL_REVIEWS_VISIT, trackMap);
    }
}
