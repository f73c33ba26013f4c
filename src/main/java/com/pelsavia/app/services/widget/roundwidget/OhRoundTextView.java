/*
 * Keeps one GradientDrawable as the view's background and rebuilds its fill, corner radius and
 * stroke from four fields whenever one of them changes. The constructor reads the ort_* attributes
 * when the view is inflated from XML and then applies them. Each setter stores its value and
 * applies again, so the latest call wins over the XML values.
 */
package com.pelsavia.app.services.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelsavia.app.services.R;

/**
 * A TextView on a rounded background drawn by itself: fill colour, corner radius and an optional
 * stroke, from the ort_* attributes or the setters.
 */
public class OhRoundTextView extends AppCompatTextView {

    /**
     * One instance serves for the view's lifetime; apply reconfigures it and sets it again rather
     * than building a new drawable.
     */
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.TRANSPARENT;
    private float cornerRadius;
    /**
     * In pixels; 0, the default, draws no stroke.
     */
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    public OhRoundTextView(Context context) {
        this(context, null);
    }

    public OhRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public OhRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OhRoundTextView);
            backgroundColor = a.getColor(R.styleable.OhRoundTextView_ort_backgroundColor, backgroundColor);
            // The radius comes back in pixels from any dimension unit; a missing attribute gives
            // square corners.
            cornerRadius = a.getDimension(R.styleable.OhRoundTextView_ort_radius, 0);
            strokeWidth = a.getDimensionPixelSize(R.styleable.OhRoundTextView_ort_strokeWidth, 0);
            strokeColor = a.getColor(R.styleable.OhRoundTextView_ort_strokeColor, strokeColor);
            a.recycle();
        }
        apply();
    }

    public void setRoundBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        apply();
    }

    public void setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        apply();
    }

    private void apply() {
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        // This replaces any background set elsewhere, such as android:background in XML, because
        // the constructor calls apply after super has already applied that attribute.
        setBackground(background);
    }
}
