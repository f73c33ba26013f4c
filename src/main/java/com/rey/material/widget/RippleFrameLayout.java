/*
 * A FrameLayout that draws touch ripples and follows app theme changes. Each constructor calls
 * init, which passes the style attributes to a RippleManager created on first use and, outside the
 * layout editor, looks up a themed style id. While the view is attached and that id is nonzero, it
 * listens to ThemeManager and reapplies the style whenever the current style for the id changes.
 * Touches, background changes and click listeners are routed through the RippleManager so the
 * ripple keeps working.
 */
package com.rey.material.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.rey.material.app.ThemeManager;
import com.rey.material.drawable.RippleDrawable;
import com.rey.material.util.ViewUtil;

/** A Ripple FrameLayout */
public class RippleFrameLayout
    extends FrameLayout
    implements ThemeManager.OnThemeChangedListener {
  private RippleManager mRippleManager;

    /**
     * Starts at Integer.MIN_VALUE so the first onThemeChanged call finds a different style and
     * applies it.
     */
    protected int mCurrentStyle = Integer.MIN_VALUE;
  
  /**
   * Zero means the view never registers for theme changes; this includes edit mode, where the id
   * is never looked up.
   */
  protected int mStyleId;

  public RippleFrameLayout(Context context) {
    super(context);
    init(context, null, 0, 0);
  }

  public RippleFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0, 0);
  }

  public RippleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr, 0);
  }

  public void applyStyle(int resId) {
    ViewUtil.applyStyle(this, resId);
    applyStyle(getContext(), null, 0, resId);
  }

  public RippleManager getRippleManager() {
    if (mRippleManager == null) {
      // The manager is created on first use, and the lock is on the RippleManager class, so every
      // instance shares it.
      synchronized (RippleManager.class) {
        if (mRippleManager == null)
          mRippleManager = new RippleManager();
      }
    }

    return mRippleManager;
  }

  public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    applyStyle(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode())
      mStyleId = ThemeManager.getStyleId(context, attrs, defStyleAttr, defStyleRes);
  }

  public void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    getRippleManager().onCreate(this, context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (mStyleId != 0) {
      ThemeManager.getInstance().registerOnThemeChangedListener(this);
      // Called at once with no event so that a style change made while the view was detached is
      // picked up.
      onThemeChanged(null);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    RippleManager.cancelRipple(this);

    if (mStyleId != 0) {
      ThemeManager.getInstance().unregisterOnThemeChangedListener(this);
    }
  }

  @Override
  public void onThemeChanged(ThemeManager.OnThemeChangedEvent event) {
    int style = ThemeManager.getInstance().getCurrentStyle(mStyleId);

    if (mCurrentStyle != style) {
      applyStyle(mCurrentStyle = style);
    }
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    boolean processed = super.onTouchEvent(event);
    return getRippleManager().onTouchEvent(this, event) || processed;
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    Drawable oldBackground = getBackground();
    // A non-ripple drawable, including null, is placed inside the existing RippleDrawable instead
    // of replacing it, so the ripple survives.
    if (oldBackground instanceof RippleDrawable && !(background instanceof RippleDrawable))
      ((RippleDrawable) oldBackground).setBackgroundDrawable(background);
    else
      super.setBackgroundDrawable(background);
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    RippleManager manager = getRippleManager();
    if (listener == manager)
      super.setOnClickListener(listener);
    else {
      manager.setOnClickListener(listener);
      setOnClickListener(manager);
    }
  }
}
