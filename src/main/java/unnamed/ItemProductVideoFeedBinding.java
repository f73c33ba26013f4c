/*
 * Binds the item_product_video_feed layout as twenty-one typed view references under a FrameLayout
 * root. They are an ExoPlayer PlayerView, a TickSeekBar, four LinearLayouts, six ImageViews, six
 * TextViews and three views typed only as View. inflate builds the view tree and passes it to
 * bind, which fetches the views one by one in the order the fields are declared and creates the
 * binding only after the last lookup succeeds. A missing view stops bind at once with a
 * NullPointerException naming that id, so later ids are not looked up at all.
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
 * Views of the item_product_video_feed layout (one page of the product video feed), looked
 * up once by bind.
 */
public final class ItemProductVideoFeedBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout goodsCard;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivCustomService;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llSeekTime;

  @NonNull
  public final LinearLayout llShopInfo;

  @NonNull
  public final LinearLayout llVideoInfo;

  /**
   * pauseCover, playArea and seekMask are typed as plain View, so bind accepts any widget class
   * for these ids.
   */
  @NonNull
  public final View pauseCover;

  @NonNull
  public final View playArea;

  /**
   * Must be ExoPlayer 2's com.google.android.exoplayer2.ui.PlayerView in the layout, or the cast
   * in bind fails.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * bind needs a TickSeekBar, or a subclass, under R.id.progressBar; a plain ProgressBar there
   * throws ClassCastException.
   */
  @NonNull
  public final TickSeekBar progressBar;

  @NonNull
  public final View seekMask;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so the only way to get an instance is bind, after all twenty-one views were found.
   */
  private ItemProductVideoFeedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout goodsCard, @NonNull ImageView ivAddCart,
      @NonNull ImageView ivCustomService, @NonNull ImageView ivFollow,
      @NonNull ImageView ivGoodsImage, @NonNull ImageView ivLike, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llSeekTime, @NonNull LinearLayout llShopInfo,
      @NonNull LinearLayout llVideoInfo, @NonNull View pauseCover, @NonNull View playArea,
      @NonNull PlayerView playerView, @NonNull TickSeekBar progressBar, @NonNull View seekMask,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLikeCount, @NonNull TextView tvShopName,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.goodsCard = goodsCard;
    this.ivAddCart = ivAddCart;
    this.ivCustomService = ivCustomService;
    this.ivFollow = ivFollow;
    this.ivGoodsImage = ivGoodsImage;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.llSeekTime = llSeekTime;
    this.llShopInfo = llShopInfo;
    this.llVideoInfo = llVideoInfo;
    this.pauseCover = pauseCover;
    this.playArea = playArea;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.seekMask = seekMask;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLikeCount = tvLikeCount;
    this.tvShopName = tvShopName;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout_ attributes give no layout parameters and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value on the new root. Had true been passed, inflate would return
    // parent, and bind would search the container and cast it to FrameLayout.
    View root = inflater.inflate(R.layout.item_product_video_feed, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view of the layout under rootView; a missing one ends in a
   * NullPointerException naming its id.
   */
  @NonNull
  public static ItemProductVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break leaves it on the one that was null. A layout
    // missing both ivFollow and tvShopName passes goodsCard, ivAddCart and ivCustomService, then
    // breaks at id = R.id.ivFollow, and only ivFollow appears in the message.
    missingId: {
      id = R.id.goodsCard;
      // findChildViewById looks in rootView's children and their subtrees, not at rootView itself,
      // and returns the first match found.
      LinearLayout goodsCard = ViewBindings.findChildViewById(rootView, id);
      if (goodsCard == null) {
        break missingId;
      }

      id = R.id.ivAddCart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.ivCustomService;
      ImageView ivCustomService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomService == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llSeekTime;
      LinearLayout llSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (llSeekTime == null) {
        break missingId;
      }

      id = R.id.llShopInfo;
      LinearLayout llShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShopInfo == null) {
        break missingId;
      }

      id = R.id.llVideoInfo;
      LinearLayout llVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfo == null) {
        break missingId;
      }

      id = R.id.pauseCover;
      View pauseCover = ViewBindings.findChildViewById(rootView, id);
      if (pauseCover == null) {
        break missingId;
      }

      id = R.id.playArea;
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The assigned type is checked by a cast: a view of the wrong class under this id throws
      // ClassCastException before the null check.
      TickSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekMask;
      View seekMask = ViewBindings.findChildViewById(rootView, id);
      if (seekMask == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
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

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only after all lookups; the cast to FrameLayout throws ClassCastException when the
      // layout's root is another view type.
      return new ItemProductVideoFeedBinding((FrameLayout) rootView, goodsCard, ivAddCart,
          ivCustomService, ivFollow, ivGoodsImage, ivLike, ivPlay, llSeekTime, llShopInfo,
          llVideoInfo, pauseCover, playArea, playerView, progressBar, seekMask, tvCurrentTime,
          tvGoodsName, tvGoodsPrice, tvLikeCount, tvShopName, tvTotalTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id the resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
