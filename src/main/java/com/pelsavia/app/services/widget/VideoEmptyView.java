/*
 * Overlay for video pages that shows one of four states: loading, empty, error or network error.
 * The loading spinner is coloured and started once in init and afterwards only shown or hidden.
 * Each state method makes the view visible and sets the background, 0xFF000000 for loading and
 * 0xFFFFFFFF otherwise. It then swaps the spinner against the ll_empty_activity block and sets the
 * image, text and retry button. Each method sets only the widgets it names, so anything it leaves
 * alone keeps what the previous call set, and hide() just sets the whole view to GONE.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.loading.DYLoadingView;

public class VideoEmptyView extends FrameLayout {
  private DYLoadingView mProgressBar;
  private LinearLayout emptyActivity;
  private ImageView emptyImage;
  private TextView emptyDes;
  private TextView emptyButton;

  private View.OnClickListener onRefreshClick;

  public VideoEmptyView(Context context) {
    this(context, null);
  }

  public VideoEmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // View.inflate with this as root attaches the layout as children, so the lookups search this
    // view.
    View rootView = View.inflate(getContext(), R.layout.video_loading_view, this);
    mProgressBar = rootView.findViewById(R.id.video_loading);
    emptyActivity = rootView.findViewById(R.id.ll_empty_activity);
    emptyImage = rootView.findViewById(R.id.iv_empty_image);
    emptyDes = rootView.findViewById(R.id.tv_empty_des);
    emptyButton = rootView.findViewById(R.id.tv_empty_button);
    // Started here only; later state changes just toggle its visibility.
    mProgressBar.setColors(0xFF00EEEE, 0xFFFF4040, 0xFF000000);
    setBackgroundColor(0xFF000000);
    mProgressBar.start();
  }

  public void hide() {
    setVisibility(View.GONE);
  }

  /**
   * Plain empty state: no image, no button, and the no_data text.
   */
  public void setEmptyStatus() {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyButton.setVisibility(View.GONE);
    emptyImage.setVisibility(View.GONE);
    emptyDes.setText(R.string.no_data);
  }

  public void setErrorStatus() {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyImage.setVisibility(View.VISIBLE);
    emptyDes.setVisibility(View.VISIBLE);
    emptyImage.setImageResource(R.mipmap.empty_link);
    emptyDes.setText(R.string.sorry_page);
    emptyButton.setVisibility(GONE);
  }

  public void setLoadingStatus() {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFF000000);
    mProgressBar.setVisibility(View.VISIBLE);
    // Only the block is hidden, so its image, text and button keep their last values for the next
    // non-loading state.
    emptyActivity.setVisibility(View.GONE);
  }

  public void setNetworkErrorStatus(OnClickListener clickListener) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyImage.setVisibility(View.VISIBLE);
    emptyImage.setImageResource(R.mipmap.empty_link);
    emptyDes.setVisibility(View.VISIBLE);
    emptyDes.setText(R.string.please_connect_network);
    // With a null listener the retry button is hidden, so this state offers no way to reload.
    if (clickListener != null) {
      emptyButton.setVisibility(View.VISIBLE);
      emptyButton.setText(R.string.try_it_again);
      emptyButton.setOnClickListener(clickListener);
    } else {
      emptyButton.setVisibility(GONE);
    }

  }

  public void setOnRefreshClick(OnClickListener onRefreshClick) {
    this.onRefreshClick = onRefreshClick;
  }

  public void setReloadButtonTextColor(int color) {
    emptyButton.setTextColor(color);
  }

  /**
   * @param text
   * @param image image对应的id
   */
  public void setEmptyStatus(int text, int image) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyButton.setVisibility(View.GONE);
    // Zero means no image, and the image view is hidden rather than left showing an earlier
    // picture.
    if (image != 0) {
      emptyImage.setVisibility(View.VISIBLE);
      emptyImage.setImageResource(image);
    } else {
      emptyImage.setVisibility(View.GONE);
    }
    emptyDes.setVisibility(View.VISIBLE);
    emptyDes.setText(text);
  }

  public void setErrorStatus(View.OnClickListener clickListener, int image) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyImage.setVisibility(View.VISIBLE);
    // Any id of zero or below falls back to the empty_link picture.
    if (image <= 0) {
      emptyImage.setImageResource(R.mipmap.empty_link);
    } else {
      emptyImage.setImageResource(image);
    }
    emptyDes.setVisibility(View.VISIBLE);
    emptyDes.setText(R.string.sorry_page);
    if (clickListener != null) {
      emptyButton.setVisibility(VISIBLE);
      emptyButton.setText(R.string.try_it_again);
      emptyButton.setOnClickListener(clickListener);
    } else {
      emptyButton.setVisibility(GONE);
    }

  }

  /**
   * Leaves emptyImage's visibility as the previous state set it, and always hides the button.
   */
  public void setNetworkErrorStatus() {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyDes.setVisibility(View.VISIBLE);
    emptyButton.setVisibility(View.GONE);
    emptyImage.setImageResource(0);
    emptyImage.setImageResource(R.mipmap.empty_link);
    emptyDes.setText(R.string.please_connect_network);
  }

  public void setEmptyStatus(int textRes, int image, int buttonTextRes, OnClickListener clickListener) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyDes.setVisibility(View.VISIBLE);
    // A zero text or button id keeps whatever text that view already holds.
    if (textRes != 0)
      emptyDes.setText(textRes);
    if (buttonTextRes != 0)
      emptyButton.setText(buttonTextRes);
    if (image != 0) {
      emptyImage.setVisibility(View.VISIBLE);
      emptyImage.setImageResource(image);
    } else {
      emptyImage.setVisibility(View.GONE);
    }
    if (clickListener != null) {
      emptyButton.setVisibility(GONE);
      emptyButton.setOnClickListener(clickListener);
    } else {
      emptyButton.setVisibility(GONE);
    }
  }

  public void setErrorStatus(int textRes, OnClickListener clickListener) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyImage.setVisibility(View.VISIBLE);
    emptyImage.setImageResource(R.mipmap.empty_link);
    emptyDes.setText(textRes);
    emptyDes.setVisibility(View.VISIBLE);
    // The button text is set before the listener check, so it changes even when the button stays
    // hidden.
    emptyButton.setText(R.string.try_it_again);
    if (clickListener != null) {
      emptyButton.setVisibility(View.VISIBLE);
      emptyButton.setOnClickListener(clickListener);
    } else {
      emptyButton.setVisibility(GONE);
    }
  }

  /**
   * Takes the message as a string instead of a resource id; the image and button are hidden.
   */
  public void setEmptyStatus(String textRes) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyButton.setVisibility(View.GONE);
    emptyImage.setVisibility(View.GONE);
    emptyDes.setText(textRes);
    emptyDes.setVisibility(View.VISIBLE);
  }

  public void setErrorStatus(int textRes, int buttonRes, OnClickListener clickListener) {
    setVisibility(View.VISIBLE);
    setBackgroundColor(0xFFFFFFFF);
    mProgressBar.setVisibility(View.GONE);
    emptyActivity.setVisibility(View.VISIBLE);
    emptyImage.setVisibility(View.VISIBLE);
    emptyImage.setImageResource(R.mipmap.empty_link);
    emptyDes.setVisibility(View.VISIBLE);
    emptyDes.setText(textRes);
    // The caller picks the button text here, unlike the other overloads, which use try_it_again
    // when they set button text.
    emptyButton.setText(buttonRes);
    if (clickListener != null) {
      emptyButton.setVisibility(VISIBLE);
      emptyButton.setOnClickListener(clickListener);
    } else {
      emptyButton.setVisibility(GONE);
    }

  }
}
