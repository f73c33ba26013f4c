/*
 * Binds the item_product_small_video_feed layout as sixteen typed view references under a
 * FrameLayout root. They include an ExoPlayer PlayerView, a TickSeekBar, two LinearLayouts, two
 * ImageViews, seven TextViews and three views typed only as View. inflate creates the tree and
 * hands it to bind, which looks the views up by id in a fixed order and builds the binding only
 * once every one is found. The first absent id ends bind with a NullPointerException naming it, so
 * callers never get a binding with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelsavia.app.services.widget.tickseekbar.TickSeekBar;

/**
 * Views of the item_product_small_video_feed layout (one page of the small product video
 * feed), looked up once by bind.
 */
public final class ItemProductSmallVideoFeedBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout goodsCard;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayout llSeekTime;

  /**
   * Typed as plain View, so the layout may use any widget class for this id; the same holds for
   * playMask and seekMask.
   */
  @NonNull
  public final View playArea;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View playMask;

  /**
   * Must be ExoPlayer 2's UI PlayerView; a different player view class under this id fails the
   * cast in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TickSeekBar seekBar;

  @NonNull
  public final View seekMask;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private: instances come only from bind, after all sixteen lookups succeeded.
   */
  private ItemProductSmallVideoFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout goodsCard, @NonNull ImageView ivGoodsImage,
      @NonNull LinearLayout llSeekTime, @NonNull View playArea, @NonNull ImageView playButton,
      @NonNull View playMask, @NonNull PlayerView playerView, @NonNull TickSeekBar seekBar,
      @NonNull View seekMask, @NonNull TextView timeText, @NonNull TextView tvAddCart,
      @NonNull TextView tvBuyNow, @NonNull TextView tvDiscount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.goodsCard = goodsCard;
    this.ivGoodsImage = ivGoodsImage;
    this.llSeekTime = llSeekTime;
    this.playArea = playArea;
    this.playButton = playButton;
    this.playMask = playMask;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.seekMask = seekMask;
    this.timeText = timeText;
    this.tvAddCart = tvAddCart;
    this.tvBuyNow = tvBuyNow;
    this.tvDiscount = tvDiscount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSmallVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes yield no layout parameters
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSmallVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent; the attach,
    // when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.item_product_small_video_feed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view of the layout under rootView; a missing one ends in a
   * NullPointerException naming its id.
   */
  @NonNull
  public static ItemProductSmallVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the id it tried. If
    // only tvDiscount is missing, twelve lookups succeed from goodsCard through tvBuyNow, and the
    // break leaves id = R.id.tvDiscount for the message.
    missingId: {
      id = R.id.goodsCard;
      LinearLayout goodsCard = ViewBindings.findChildViewById(rootView, id);
      if (goodsCard == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.llSeekTime;
      LinearLayout llSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (llSeekTime == null) {
        break missingId;
      }

      id = R.id.playArea;
      // findChildViewById searches inside rootView's children only and returns the first match
      // among their subtrees; rootView itself is never matched.
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playMask;
      View playMask = ViewBindings.findChildViewById(rootView, id);
      if (playMask == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A view under this id that is not a TickSeekBar throws ClassCastException on this
      // assignment instead of reaching the null check.
      TickSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekMask;
      View seekMask = ViewBindings.findChildViewById(rootView, id);
      if (seekMask == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvAddCart;
      TextView tvAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // All sixteen views were found; the root cast requires the layout's root element to be a
      // FrameLayout.
      return new ItemProductSmallVideoFeedBinding((FrameLayout) rootView, goodsCard, ivGoodsImage,
          llSeekTime, playArea, playButton, playMask, playerView, seekBar, seekMask, timeText,
          tvAddCart, tvBuyNow, tvDiscount, tvGoodsName, tvGoodsPrice, tvTotalTime);
    }
    // getResourceName returns the full resource name (package, type and entry), so the message
    // names the exact missing id. An id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
