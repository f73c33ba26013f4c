/*
 * Serves as a banner page holder for post images: createView inflates item_trend_banner for a
 * page, and UpdateUI loads the image URL into it with Glide. Only page 0 carries a mark layer and
 * an eye toggle. Tapping the eye flips isHideEye and shows or hides the layer. The first time the
 * layer is shown while empty, drawMark builds a dot, a connector line and a label for each
 * CoordinateOutput. Coordinates are divided by scale to get view pixels, and each label sits left
 * or right of its dot according to the entry's position field. Label taps report an event and pass
 * the mark index and goods id to MarkClickCallback. Every event carries combosId as post_id and
 * uses the detail or list event types, chosen by isFromPostDetail.
 */
package com.pelsavia.app.home.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.CoordinateOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.DrawableIds5;
import unnamed.DrawableIds6;
import unnamed.ViewIds3;

public class TrendImageAdapter implements Holder<String> {
    /**
     * Mark layer of page 0, and every mark view is added to it. It stays null until createView
     * runs for position 0.
     */
    private RelativeLayout rlMark;
    /**
     * imageView is reassigned on each createView, so it points to the image of the most recently
     * created page. ivHide is the eye toggle of page 0 only.
     */
    private ImageView imageView, ivHide;
    /**
     * Labels made by the last drawMark run. drawMark clears this list first, and buildListener
     * then attaches a click handler to each entry.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private Context context;
    /**
     * True while the marks are hidden. It starts as true, and UpdateUI sets it back to true for
     * page 0.
     */
    private boolean isHideEye = true;
    private List<RelativeLayout> relativeLayoutList = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();
    private MarkClickCallback clickCallback;
    private List<CoordinateOutput> coordinateOutputList;
    private int parentWidth;

    /**
     * Divisor that turns stored mark coordinates into pixels in this view. For example, axisX 300
     * with scale 1.5 gives x = 200.0. It must be non-zero, because BigDecimal division by zero
     * throws ArithmeticException.
     */
    private double scale;

    /**
     * Chooses the post-detail event types over the post-list ones for every analytics call.
     */
    private boolean isFromPostDetail;

    private String combosId;

    /**
     * goods_id is added only when the id is non-empty. The callers here pass null, so these events
     * carry only post_id.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goods_id", goodsId);
        }
        HashMap map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, map);
    }

    public TrendImageAdapter(List<CoordinateOutput> coordinateOutputList, int parentWidth,
                             double scale, boolean isFromPostDetail, String combosId) {
        this.coordinateOutputList = coordinateOutputList;
        this.parentWidth = parentWidth;
        this.scale = scale;
        this.isFromPostDetail = isFromPostDetail;
        this.combosId = combosId;
    }

    /**
     * Call this after drawMark has filled textViewList. Only the labels get listeners; the dots
     * and lines do not. The tag read back is the coordinate index set by createLeftView or
     * createRightView.
     */
    private void buildListener() {
        for (TextView circle : textViewList) {
            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds an Integer boxed from the loop index, and this cast unboxes
                    // it.
                    int position = (int) circle.getTag();
                    if (isFromPostDetail) {
                        analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_IMAGE_GOODS, null);
                    } else {
                        analyse(AnalyseSPMEnums.CLICK_POST_LIST_IMAGE_GOODS, null);
                    }
                    if (clickCallback != null) {
                        // The index points into coordinateOutputList, so the list must still hold
                        // that entry when the label is tapped.
                        clickCallback.onClick(position, coordinateOutputList.get(position).getGoodsId());
                    }
                }
            });
        }
    }

    @Override
    public View createView(Context context, int position) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_trend_banner, null);
        imageView = view.findViewById(ViewIds3.iv_banner_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first page keeps references to its mark layer and eye toggle
        RelativeLayout markLayout = view.findViewById(ViewIds3.rl_mark);
        if (position == 0) {
            rlMark = markLayout;
            rlMark.setVisibility(View.VISIBLE);
        } else {
            markLayout.setVisibility(View.GONE);
        }
        // Follows the same split as the mark layer: later pages hide their eye icon and never
        // store it.
        ImageView hideView = view.findViewById(ViewIds3.iv_hide);
        if (position == 0) {
            hideView.setVisibility(View.VISIBLE);
            ivHide = hideView;
        } else {
            hideView.setVisibility(View.GONE);
        }

        return view;
    }

    public void setMarkClickCallback(MarkClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Places a mark whose label sits left of its dot. The dot is centred on (x, y). A 30 dp line
     * runs from x-32 dp to x-2 dp, and the label's right edge ends at x-34 dp.
     */
    private void createLeftView(float x, float y, String text, RelativeLayout rlMark, int position) {
        int tempX, tempY;

        ImageView circle = new ImageView(context);
        // Gives the dot an id so that the label's ALIGN_RIGHT rule below can refer to it.
        circle.setId(new Random().nextInt(1000));
        RelativeLayout.LayoutParams circleLp = new RelativeLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        tempX = (int) x;
        // Subtracting half of the 8 dp size centres the dot on the point, on both axes.
        circleLp.leftMargin = tempX - SizeUtils.dp2px(4);
        tempY = (int) y;
        circleLp.topMargin = tempY - SizeUtils.dp2px(4);
        circle.setLayoutParams(circleLp);
        circle.setBackgroundResource(DrawableIds6.icon_mark_dot);
        circle.setTag(position);
        rlMark.addView(circle);

        View line = new View(context);
        line.setId(ViewIds3.mark_space);
        line.setBackgroundResource(R.color.color_ffffff);
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(SizeUtils.dp2px(30), SizeUtils.dp2px(0.5f));
        lineLp.leftMargin = tempX - SizeUtils.dp2px(32);
        lineLp.topMargin = tempY - SizeUtils.dp2px(0.5f);
        line.setLayoutParams(lineLp);
        rlMark.addView(line);

        TextView textView = new TextView(context);
        textView.setId(ViewIds3.mark_text);
        textView.setText(text);

        textView.setTag(position);
        textView.setMaxWidth(SizeUtils.dp2px(140));
        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        textView.setBackgroundResource(DrawableIds5.bg_stroke_3a3a3a_6);
        textView.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(5), SizeUtils.dp2px(5), SizeUtils.dp2px(5));
        TextPaint tp = textView.getPaint();
        // FILL_AND_STROKE with a 1 px stroke draws the glyph outline over the fill, which makes
        // the text heavier.
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Places the label before its width is known: its right edge lines up with the dot's,
        // pulled in by 36 dp, which puts it at x-32 dp.
        textLp.addRule(RelativeLayout.ALIGN_RIGHT, circle.getId());
        textLp.rightMargin = SizeUtils.dp2px(36);
        textView.setLayoutParams(textLp);
        // Posted so it runs after layout, when getWidth and getLineCount return measured values;
        // before that they are 0. Example: if dp2px(34) is 68 and the label measures 100 px, then
        // x = 200 gives leftMargin 32, so the label ends at x-34 dp, next to the line.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = textView.getLineCount();
                int totalHeight = textView.getLineHeight() * lineCount;
                // Centres the label on y by moving it up by half the text height plus the 5 dp top
                // padding.
                textLp.topMargin = (int) y - totalHeight / 2 - SizeUtils.dp2px(5);
                int tempTextLeft = (int) x - SizeUtils.dp2px(34) - textView.getWidth();
                textLp.leftMargin = tempTextLeft;
                textView.setLayoutParams(textLp);
            }
        });

        rlMark.addView(textView);
        textViewList.add(textView);
    }

    /**
     * Mirrors createLeftView on the other side. The line spans x+2 dp to x+32 dp, and the label
     * starts at x+32 dp, so its left edge is known without measuring. Only the vertical centring
     * waits for layout.
     */
    private void createRightView(float x, float y, String text, RelativeLayout rlMark, int position) {
        int tempX, tempY;

        ImageView circle = new ImageView(context);
        circle.setId(ViewIds3.mark_circle);
        RelativeLayout.LayoutParams circleLp = new RelativeLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        tempX = (int) x;
        circleLp.leftMargin = tempX - SizeUtils.dp2px(4);
        tempY = (int) y;
        circleLp.topMargin = tempY - SizeUtils.dp2px(4);
        circle.setLayoutParams(circleLp);

        View line = new View(context);
        line.setId(ViewIds3.mark_space);
        line.setBackgroundResource(R.color.color_ffffff);
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(SizeUtils.dp2px(30), SizeUtils.dp2px(0.5f));
        lineLp.leftMargin = tempX + SizeUtils.dp2px(2);
        lineLp.topMargin = tempY - SizeUtils.dp2px(0.5f);
        line.setLayoutParams(lineLp);

        TextView textView = new TextView(context);
        textView.setId(ViewIds3.mark_text);
        textView.setText(text);
        textView.setTag(position);
        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        textView.setBackgroundResource(DrawableIds5.bg_stroke_3a3a3a_6);
        textView.setMaxWidth(SizeUtils.dp2px(140));
        textView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(5), SizeUtils.dp2px(8), SizeUtils.dp2px(5));
        TextPaint tp = textView.getPaint();
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLp.leftMargin = tempX + SizeUtils.dp2px(32);
        textView.setLayoutParams(textLp);
        textView.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = textView.getLineCount();
                int totalHeight = textView.getLineHeight() * lineCount;
                // Uses the same centring as the left label: half the text height plus the 5 dp top
                // padding.
                textLp.topMargin = (int) y - totalHeight / 2 - SizeUtils.dp2px(5);
                textView.setLayoutParams(textLp);
            }
        });

        // Dot, line and label are added in this order, so the label is drawn on top of the line
        // and the dot.
        circle.setBackgroundResource(DrawableIds6.icon_mark_dot);
        circle.setTag(position);
        rlMark.addView(circle);
        rlMark.addView(line);
        rlMark.addView(textView);

        textViewList.add(textView);
    }

    /**
     * Dereferences rlMark, so page 0 must have been created first. The eye handler calls this only
     * while the layer has no children, so the marks are built once and then reused.
     */
    private void drawMark() {
        if (CollectionUtils.isEmpty(coordinateOutputList)) {
            return;
        }
        LogUtils.d("start to drawMark rlmark = " + rlMark.getVisibility());
        textViewList.clear();
        for (int i = 0; i < coordinateOutputList.size(); i++) {
            BigDecimal coordinateXDecimal = BigDecimal.valueOf(coordinateOutputList.get(i).getAxisX());
            BigDecimal coordinateYDecimal = BigDecimal.valueOf(coordinateOutputList.get(i).getAxisY());
            // Each coordinate is divided by scale and rounded half-up to one decimal place before
            // it is used as a pixel position.
            BigDecimal divideXResult = coordinateXDecimal.divide(new BigDecimal(scale), 1, BigDecimal.ROUND_HALF_UP);
            BigDecimal divideYResult = coordinateYDecimal.divide(new BigDecimal(scale), 1, BigDecimal.ROUND_HALF_UP);
            float x = divideXResult.floatValue();
            float y = divideYResult.floatValue();
            // A show event goes out once per mark, not once per image.
            if (isFromPostDetail) {
                analyse(AnalyseSPMEnums.SHOW_POST_DETAIL_IMAGE_GOODS, null);
            } else {
                analyse(AnalyseSPMEnums.SHOW_POST_LIST_IMAGE_GOODS, null);
            }
            String goodsName = coordinateOutputList.get(i).getFrontCatName();
            // A position of 2 puts the label left of the dot; any other value puts it on the
            // right.
            if (coordinateOutputList.get(i).getPosition() == 2) {
                createLeftView(x, y, goodsName, rlMark, i);
            } else {
                createRightView(x, y, goodsName, rlMark, i);
            }
        }
        // Runs after the loop so that every label made in this pass gets a listener.
        buildListener();
    }

    /**
     * Does nothing when data is null. For page 0, the marks are reset to hidden: isHideEye is set
     * and setShowStatus(false) hides the layer and shows icon_show.
     */
    @Override
    public void UpdateUI(Context context, int position, String data) {
        if (data != null) {
            GlideUtils.intoGIFWithCenterCrop(context, imageView, data);
            if (ivHide != null) {
                if (position == 0) {
                    ivHide.setVisibility(CollectionUtils.isNotEmpty(coordinateOutputList) ? View.VISIBLE : View.GONE);
                    isHideEye = true;
                    setShowStatus(false);
                    LogUtils.d("ivhide = " + ivHide.getVisibility());
                    ivHide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // eye_type records the state before the tap: 0 if the marks were
                            // hidden, 1 if they were shown.
                            if (isFromPostDetail) {
                                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_EYE, isHideEye);
                            } else {
                                analyse(AnalyseSPMEnums.CLICK_POST_LIST_EYE, isHideEye);
                            }
                            // The flag flips first and is then applied, so when the marks become
                            // visible, setShowStatus(true) also switches the icon to icon_hide.
                            isHideEye = !isHideEye;
                            setShowStatus(!isHideEye);
                            LogUtils.d("start to drawMark rlmark count = " + rlMark.getChildCount() );
                            // Marks are drawn the first time the layer is shown while empty. Later
                            // toggles only change visibility and reuse the views already drawn.
                            if (!isHideEye && rlMark != null && rlMark.getChildCount() == 0) {
                                drawMark();
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * true shows the layer with icon_hide on the eye; false hides it and shows icon_show. Either
     * view may be null, so each one is checked on its own.
     */
    private void setShowStatus(boolean isShowStatus) {
        if (rlMark != null) {
            rlMark.setVisibility(isShowStatus ? View.VISIBLE : View.GONE);
        }
        if (ivHide != null) {
            ivHide.setImageResource(isShowStatus ? DrawableIds6.icon_hide : DrawableIds6.icon_show);

        }
    }

    /**
     * Overload used for eye taps. It sends post_id plus eye_type and no goods id.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, boolean isHideEye) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        params.put("eye_type", isHideEye ? 0 : 1);
        HashMap map = new HashMap();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, map);
    }

    public interface MarkClickCallback {
        /**
         * position indexes coordinateOutputList, and the second argument is that entry's goods id.
         */
        void onClick(int position, String goodsIdOrLink);
    }
}
