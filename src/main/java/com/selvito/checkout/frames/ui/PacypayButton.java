/*
 * Wraps a button with an overlaid loading spinner and forwards clicks to a single ClickListener.
 * The loading and disabled flags together decide both whether a click is forwarded and whether the
 * inner button is enabled, so either flag alone blocks presses.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import unnamed.ViewIds;
import com.pelsavia.app.R;

public class PacypayButton extends RelativeLayout {

  public AppCompatButton button;
  public ContentLoadingProgressBar progressBar;
  public ClickListener clickListener;

  public boolean loading = false;
  public boolean disabled = false;

  public PacypayButton(@NonNull Context context) {
    this(context, null);
  }

  public PacypayButton(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.pacypay_button, this, true);
    button = findViewById(ViewIds.pacypay_btn);
    button.setOnClickListener(
            new OnClickListener() {
              @Override
              public void onClick(View v) {
                // The flags are checked again here, so a click arriving while loading or disabled
                // is dropped; with no listener set, clicks are ignored.
                if (!loading && !disabled) {
                  if (clickListener != null) {
                    clickListener.onButtonClick();
                  }
                }
              }
            });

    progressBar = findViewById(ViewIds.pacypay_loading);
    // The spinner is tinted with btn_active_color using MULTIPLY and stays hidden until
    // setLoading(true).
    progressBar.getIndeterminateDrawable()
            .setColorFilter(ContextCompat.getColor(context, R.color.btn_active_color),
                    PorterDuff.Mode.MULTIPLY);
    progressBar.hide();
  }

  public void setButtonClickListener(ClickListener l) {
    clickListener = l;
  }

  public void setText(int id) {
    button.setText(id);
  }


  public void setText(String text) {
    button.setText(text);
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
    // Enabled state is recomputed from both flags, so clearing one never re-enables the button
    // while the other is set: setDisabled(false) during loading leaves it disabled.
    button.setEnabled(!disabled && !loading);
  }
  public void setLoading(boolean loading) {
    this.loading = loading;
    button.setEnabled(!disabled && !loading);
    if (this.loading) {
      progressBar.show();
    } else {
      progressBar.hide();
    }
  }

  public interface ClickListener {
    void onButtonClick();
  }
}
