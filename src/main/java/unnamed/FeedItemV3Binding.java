/*
 * Gives typed references to the seventeen child views of one feed-item layout. inflate builds
 * R.layout.item_feed_v3_info and hands the root to bind. bind looks up each child by an id from
 * ViewIds, stops at the first missing one and names it in a NullPointerException; otherwise it
 * passes all the views to the private constructor. Callers then reach the views through the public
 * final fields and the ConstraintLayout root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelsavia.app.services.widget.roundwidget.OhRoundTextView;
import com.pelsavia.app.services.widget.tickseekbar.TickSeekBar;

public final class FeedItemV3Binding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so a layout with any other root type fails
   * with a ClassCastException, but only after every child has been found.
   */
  public final ConstraintLayout rootView;

  /**
   * The three Group fields are ConstraintLayout helpers, not containers; setting a Group's
   * visibility applies to the views it references in the layout.
   */
  public final Group commodityInfoGroup;

  public final RecyclerView commodityRecyclerView;

  public final TextView curPosition;

  public final ImageView customService;

  public final ImageView like;

  public final TextView likeCount;

  public final View pauseBg;

  public final ImageView pauseIcon;

  /**
   * The lookup's generic result is cast to the field's type, so the layout must declare
   * OhRoundTextView or a subclass at this id; the same holds for TickSeekBar and PlayerView below.
   */
  public final OhRoundTextView relativeCommodityNumber;

  public final TickSeekBar seekBar;

  public final Group seekBarProgressGroup;

  public final ImageView shoppingBag;

  public final PlayerView textureView;

  public final TextView totalLength;

  public final TextView videoAuthorName;

  public final TextView videoDesc;

  public final Group videoInfoGroup;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private FeedItemV3Binding(@NonNull ConstraintLayout rootView, @NonNull Group commodityInfoGroup,
      @NonNull RecyclerView commodityRecyclerView, @NonNull TextView curPosition,
      @NonNull ImageView customService, @NonNull ImageView like, @NonNull TextView likeCount,
      @NonNull View pauseBg, @NonNull ImageView pauseIcon,
      @NonNull OhRoundTextView relativeCommodityNumber, @NonNull TickSeekBar seekBar,
      @NonNull Group seekBarProgressGroup, @NonNull ImageView shoppingBag,
      @NonNull PlayerView textureView, @NonNull TextView totalLength,
      @NonNull TextView videoAuthorName, @NonNull TextView videoDesc,
      @NonNull Group videoInfoGroup) {
    this.rootView = rootView;
    this.commodityInfoGroup = commodityInfoGroup;
    this.commodityRecyclerView = commodityRecyclerView;
    this.curPosition = curPosition;
    this.customService = customService;
    this.like = like;
    this.likeCount = likeCount;
    this.pauseBg = pauseBg;
    this.pauseIcon = pauseIcon;
    this.relativeCommodityNumber = relativeCommodityNumber;
    this.seekBar = seekBar;
    this.seekBarProgressGroup = seekBarProgressGroup;
    this.shoppingBag = shoppingBag;
    this.textureView = textureView;
    this.totalLength = totalLength;
    this.videoAuthorName = videoAuthorName;
    this.videoDesc = videoDesc;
    this.videoInfoGroup = videoInfoGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static FeedItemV3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item's own root, which bind
    // needs; passing true would return parent instead. The parent still supplies layout params,
    // and when asked the view is added below with addView.
    View root = inflater.inflate(R.layout.item_feed_v3_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first miss wins, so if both likeCount and videoDesc are
   * missing, only likeCount is reported.
   */
  public static FeedItemV3Binding bind(View rootView) {
    int id;
    // Each missing view breaks out of this labeled block, which skips the constructor call and
    // falls through to the exception code after it.
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id that failed.
      id = ViewIds.commodityInfoGroup;
      Group commodityInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoGroup == null) {
        break missingId;
      }

      id = ViewIds.commodityRecyclerView;
      RecyclerView commodityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commodityRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.curPosition;
      TextView curPosition = ViewBindings.findChildViewById(rootView, id);
      if (curPosition == null) {
        break missingId;
      }

      id = ViewIds.customService;
      ImageView customService = ViewBindings.findChildViewById(rootView, id);
      if (customService == null) {
        break missingId;
      }

      id = ViewIds.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = ViewIds.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = ViewIds.pauseBg;
      View pauseBg = ViewBindings.findChildViewById(rootView, id);
      if (pauseBg == null) {
        break missingId;
      }

      id = ViewIds.pauseIcon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = ViewIds.relativeCommodityNumber;
      OhRoundTextView relativeCommodityNumber = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommodityNumber == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      TickSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.seekBarProgressGroup;
      Group seekBarProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgressGroup == null) {
        break missingId;
      }

      id = ViewIds.shoppingBag;
      ImageView shoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBag == null) {
        break missingId;
      }

      id = ViewIds.textureView;
      PlayerView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = ViewIds.totalLength;
      TextView totalLength = ViewBindings.findChildViewById(rootView, id);
      if (totalLength == null) {
        break missingId;
      }

      id = ViewIds.videoAuthorName;
      TextView videoAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (videoAuthorName == null) {
        break missingId;
      }

      id = ViewIds.videoDesc;
      TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = ViewIds.videoInfoGroup;
      Group videoInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoGroup == null) {
        break missingId;
      }

      return new FeedItemV3Binding((ConstraintLayout) rootView, commodityInfoGroup,
          commodityRecyclerView, curPosition, customService, like, likeCount, pauseBg, pauseIcon,
          relativeCommodityNumber, seekBar, seekBarProgressGroup, shoppingBag, textureView,
          totalLength, videoAuthorName, videoDesc, videoInfoGroup);
    }
    // getResourceName gives the full package:type/entry form of the failing id, and it throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
