/*
 * Registers one listener with the base RatingBar in every constructor, and this listener fans each
 * rating change out to two stored listeners. setOnRatingBarChangeListener is overridden to store
 * its argument instead of passing it on, so the internal listener stays registered. The getter
 * returns the stored listener, not the internal one.
 */
package com.pelsavia.app.services.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A star rating bar (the AppCompat RatingBar, tinted by the theme or setProgressTintList) that also
 * reports changes to an OnRatingChangeListener with just the bar and the new rating. Both the
 * plain RatingBar listener and this one are told of every change.
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private RatingBar.OnRatingBarChangeListener onRatingBarChangeListener;

    public MaterialRatingBar(Context context) {
        super(context);
        init();
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calling the base method directly goes round the override below, which would only store
        // this listener.
        super.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The plain RatingBar listener is told first, with the fromUser flag; the simpler
                // listener gets only the bar and the rating.
                if (onRatingBarChangeListener != null) {
                    onRatingBarChangeListener.onRatingChanged(ratingBar, rating, fromUser);
                }
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChanged(MaterialRatingBar.this, rating);
                }
            }
        });
    }

    @Override
    public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener listener) {
        // Not passed to the base class, so the internal fan-out listener stays in place; passing
        // null only stops the forwarding to this listener.
        onRatingBarChangeListener = listener;
    }

    @Override
    public RatingBar.OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return onRatingBarChangeListener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public OnRatingChangeListener getOnRatingChangeListener() {
        return onRatingChangeListener;
    }
}
