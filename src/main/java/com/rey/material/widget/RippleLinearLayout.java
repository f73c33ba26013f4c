/*
 * A LinearLayout with the same ripple and theme wiring. Construction sends the style attributes to
 * a RippleManager and records a themed style id. Attaching and detaching register and unregister
 * the view for theme changes, and touch, background and click handling pass through the manager.
 */
package com.rey.material.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rey.material.app.ThemeManager;
import com.rey.material.drawable.RippleDrawable;
import com.rey.material.util.ViewUtil;

/** A Ripple Linearlayout */
public class RippleLinearLayout
    extends LinearLayout
    implements ThemeManager.OnThemeChangedListener {
  private RippleManager mRippleManager;

    /**
     * Integer.MIN_VALUE acts as an unset marker, so any real style reported on the first theme
     * callback triggers applyStyle.
     */
    protected int mCurrentStyle = Integer.MIN_VALUE;
  
  protected int mStyleId;

  public RippleLinearLayout(Context context) {
    super(context);
    init(context, null, 0, 0);
  }

  public RippleLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0, 0);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public RippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr, 0);
  }

  public void applyStyle(int resId) {
    ViewUtil.applyStyle(this, resId);
    applyStyle(getContext(), null, 0, resId);
  }

  public RippleManager getRippleManager() {
    if (mRippleManager == null) {
      synchronized (RippleManager.class) {
        if (mRippleManager == null)
          mRippleManager = new RippleManager();
      }
    }

    return mRippleManager;
  }

  public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // The ripple setup runs before the style id is read; in edit mode the id stays 0 and
    // ThemeManager is skipped.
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
      onThemeChanged(null);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Stops any running ripple before the view leaves the window.
    RippleManager.cancelRipple(this);

    if (mStyleId != 0) {
      ThemeManager.getInstance().unregisterOnThemeChangedListener(this);
    }
  }

  @Override
  public void onThemeChanged(ThemeManager.OnThemeChangedEvent event) {
    int style = ThemeManager.getInstance().getCurrentStyle(mStyleId);

    if (mCurrentStyle != style) {
      // The new style is stored before it is applied, so later events that report the same style
      // do nothing.
      applyStyle(mCurrentStyle = style);
    }
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    boolean processed = super.onTouchEvent(event);
    // The manager is called even when super already handled the event, because its call is the
    // left operand of the OR.
    return getRippleManager().onTouchEvent(this, event) || processed;
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    Drawable oldBackground = getBackground();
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
      // Wraps the caller's listener: the manager becomes the view's real listener, and this
      // recursive call ends in the first branch because the listener now equals the manager.
      setOnClickListener(manager);
    }
  }
}
