/*
 * A FrameLayout that inflates a layout holding a Google Pay PayButton, finds that button in the
 * constructor and forwards click listeners to it; the setters for theme, type and corner radius
 * only store their values.
 */
package com.selvito.checkout.googlepay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.wallet.button.PayButton;

import unnamed.GooglePayHolder;
import unnamed.R;

public class GooglePayButton extends FrameLayout {

  public PayButton payButton;

  /**
   * -1 marks a value that was never set.
   */
  public int buttonTheme = -1;
  public int buttonType = -1;
  public int cornerRadius = -1;

  public GooglePayButton(@NonNull Context context) {
    this(context, null);
  }

  public GooglePayButton(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.pacypay_googlepay_button, this, true);

    findPayButton();
  }

  public final void findPayButton() {
    payButton = findViewById(R.id.pacypay_googlepay_btn);
  }

  public void setButtonTheme(int theme) {
    this.buttonTheme = theme;
  }

  public void setButtonType(int type) {
    this.buttonType = type;
  }

  public void setCornerRadius(int radius) {
    this.cornerRadius = radius;
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // Listeners go to the inner PayButton, not to this frame; payButton is set in the constructor.
    payButton.setOnClickListener(listener);
  }

  @Override
  public void onDetachedFromWindow() {
    // Clears the shared holder that PayMiddleActivity.startGooglePay reads.
    GooglePayHolder.instance = null;
    super.onDetachedFromWindow();
  }
}
