/*
 * Creates one TextView per list item, starting at a chosen position and wrapping round, with an
 * optional trailing "more" label and any labels pushed to the front. It then packs them into
 * lines. onMeasure stores lineCount, shownCount, needInsertPosition and lastShowPosition, which
 * the getters return, so their values reflect the labels only after a measure pass that follows
 * setLabels, updateLabels or addLabelToHead. onLayout places the first shownCount children line by
 * line and gives the rest an empty rectangle.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Word labels (search history, discovered words) laid out in lines like a flow layout. Each label
 * is a TextView carrying its item; a tap reports the label, its item and its position.
 * <ul>
 * <li>setMaxLines limits the lines shown (0: no limit); labels that do not fit are not shown, and
 * getLastShowPosition then gives the position of the first label left out, or 0 when all fit, so
 * a list can be paged with setLabels(list, start, provider) / updateLabels(start), which show
 * the labels from start on, wrapping round to the beginning.</li>
 * <li>setLabels(list, true, provider) adds a "more" label after the items; its item is null.</li>
 * <li>getContentMaxLineCount gives the lines the labels take; getNeedInsertPosition the number of
 * labels that fit in the first {@value #FOLD_LINES} lines with a "more" label after them.</li>
 * </ul>
 */
public class LabelsView extends ViewGroup {

    static final int FOLD_LINES = 3;
    /**
     * Text of the "more" label; onMeasure also measures it to reserve room after the third line.
     */
    private static final String MORE_LABEL = "\u2228";

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final int lineMargin;
    private final int wordMargin;
    private int maxLines;
    private OnLabelClickListener onLabelClickListener;

    /**
     * Holds a copy of the caller's list, so changes the caller makes later do not shift label
     * positions until setLabels is called again.
     */
    private List<?> mLabels = new ArrayList<>();
    private LabelTextProvider<?> mProvider;
    private boolean mShowMore;

    private int lineCount;
    private int lastShowPosition;
    private int needInsertPosition;
    /**
     * Number of leading children whose line is within maxLines; only these are placed by onLayout.
     */
    private int shownCount;
    /**
     * Labels added in front since the last build. onMeasure subtracts them to turn child indices
     * into list positions.
     */
    private int headCount;
    /**
     * Always within [0, size), or 0 for an empty list.
     */
    private int startPosition;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineMargin = dp(8);
        wordMargin = dp(8);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = Math.max(0, maxLines);
        requestLayout();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        setLabels(labels, false, 0, provider);
    }

    public <T> void setLabels(List<T> labels, boolean showMore, LabelTextProvider<T> provider) {
        setLabels(labels, showMore, 0, provider);
    }

    public <T> void setLabels(List<T> labels, int startPosition, LabelTextProvider<T> provider) {
        setLabels(labels, false, startPosition, provider);
    }

    private <T> void setLabels(List<T> labels, boolean showMore, int start, LabelTextProvider<T> provider) {
        // A null list is treated as empty.
        mLabels = labels == null ? new ArrayList<T>() : new ArrayList<>(labels);
        mProvider = provider;
        mShowMore = showMore;
        buildLabels(start);
    }

    /**
     * Shows the same labels again, from this position on.
     */
    public void updateLabels(int start) {
        buildLabels(start);
    }

    @SuppressWarnings("unchecked")
    private void buildLabels(int start) {
        removeAllViews();
        headCount = 0;
        int size = mLabels.size();
        // Normalises any start, negative or too large, into the list range. For size 5, start -2
        // gives ((-2 % 5) + 5) % 5 = 3, and start 7 gives 2.
        startPosition = size == 0 ? 0 : ((start % size) + size) % size;
        LabelTextProvider<Object> provider = (LabelTextProvider<Object>) mProvider;
        for (int i = 0; i < size; i++) {
            // With startPosition 3 and size 5, the labels are built for positions 3, 4, 0, 1 and
            // 2, and each keeps its list position for clicks.
            int position = (startPosition + i) % size;
            Object data = mLabels.get(position);
            TextView label = createLabel();
            // Without a provider, String.valueOf is used, which shows a null item as "null".
            label.setText(provider != null ? provider.getLabelText(label, position, data) : String.valueOf(data));
            bindLabel(label, data, position);
            addView(label);
        }
        if (mShowMore) {
            TextView more = createLabel();
            more.setText(MORE_LABEL);
            // The "more" label reports null data and position size, one past the last item.
            bindLabel(more, null, size);
            addView(more);
        }
    }

    /**
     * Adds one label in front of the others (e.g. the word just searched).
     */
    public <T> void addLabelToHead(T data, int position, LabelTextProvider<T> provider) {
        TextView label = createLabel();
        label.setText(provider != null ? provider.getLabelText(label, position, data) : String.valueOf(data));
        bindLabel(label, data, position);
        addView(label, 0);
        // buildLabels removes all views and resets this count, so head labels are dropped by the
        // next setLabels or updateLabels.
        headCount++;
    }

    private TextView createLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#333333"));
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        // No label is wider than the screen minus 60 dp; longer text is cut with an ellipsis at
        // the end.
        label.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(60));
        label.setEllipsize(android.text.TextUtils.TruncateAt.END);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(dp(15));
        label.setBackground(background);
        return label;
    }

    private void bindLabel(final TextView label, final Object data, final int position) {
        // The listener field is read at click time, so a listener set after the labels were built
        // still receives clicks.
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, data, position);
                }
            }
        });
    }

    public int getLastShowPosition() {
        return lastShowPosition;
    }

    public int getContentMaxLineCount() {
        return lineCount;
    }

    public int getNeedInsertPosition() {
        return needInsertPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(available, 0), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // An unattached label with the same style, used only to find the width of the "more"
        // label.
        TextView probe = createLabel();
        probe.setText(MORE_LABEL);
        probe.measure(childWidthSpec, childHeightSpec);
        int moreWidth = probe.getMeasuredWidth();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int shown = 0;
        int fold = 0;
        boolean foldDone = false;
        boolean stopped = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lines == 0 || (lineWidth > 0 && lineWidth + wordMargin + w > available)) {
                if (lines > 0) {
                    height += lineHeight + lineMargin;
                }
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += wordMargin + w;
                lineHeight = Math.max(lineHeight, h);
            }
            if (!foldDone && (lines < FOLD_LINES || (lines == FOLD_LINES && lineWidth + wordMargin + moreWidth <= available))) {
                fold = i + 1;
            } else {
                foldDone = true;
            }
            // Leading children are shown while their line number stays within maxLines; 0 means
            // every child is shown.
            if (!stopped && (maxLines == 0 || lines <= maxLines)) {
                shown = i + 1;
            } else {
                stopped = true;
            }
        }
        if (count > 0) {
            height += lineHeight;
        }
        lineCount = lines;
        shownCount = shown;
        // Child count turned into a list count by removing head labels, clamped to [0, list size];
        // the clamp also drops a counted "more" label.
        needInsertPosition = Math.min(Math.max(0, fold - headCount), mLabels.size());
        int size = mLabels.size();
        // The list position of the first child left out. With startPosition 3, size 5, no head
        // labels and one child shown: (3 + 1) % 5 = 4. It is 0 when every child is shown, which
        // the Javadoc above uses to mean "all fit".
        lastShowPosition = (shown >= count || size == 0) ? 0 : (startPosition + Math.max(0, shown - headCount)) % size;

        int shownHeight = height;
        // When maxLines cuts lines off, the height counts only the shown children, so hidden lines
        // take no space.
        if (maxLines > 0 && lines > maxLines) {
            shownHeight = measureShownHeight(available);
        }
        int measuredHeight = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(widthSize, measuredHeight);
    }

    private int measureShownHeight(int available) {
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < shownCount; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Reuses the sizes from onMeasure with the same wrapping rule, so these heights match
            // where onLayout puts the shown children.
            if (i > 0 && lineWidth + wordMargin + w > available) {
                height += lineHeight + lineMargin;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (i > 0 ? wordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        return height + lineHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children past shownCount get an empty rectangle, so nothing of them is drawn.
            if (i >= shownCount) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as onMeasure: the first child on a line is never moved down.
            if (x > getPaddingLeft() && x - getPaddingLeft() + w > available) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
