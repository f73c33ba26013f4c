/*
 * Binds the home_product_small_video_feed layout as seven typed view references under a
 * FrameLayout root, among them two ImageViews, a TextView, a BallPulseFooter and a
 * SmartRefreshLayout. inflate builds the tree and passes it to bind. bind looks each view up by id
 * in declaration order and constructs the binding only after all of them are found. A missing view
 * ends bind with a NullPointerException naming the first absent id, so a partly bound object never
 * exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelsavia.app.services.widget.VideoEmptyView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the home_product_small_video_feed layout (small product video feed), looked up
 * once by bind.
 */
public final class HomeProductSmallVideoFeedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot exposes it, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final TextView cartCountText;

  @NonNull
  public final BallPulseFooter refreshFooter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VideoEmptyView statusView;

  @NonNull
  public final ViewPager2 viewPager;

  private HomeProductSmallVideoFeedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView cartButton, @NonNull TextView cartCountText,
      @NonNull BallPulseFooter refreshFooter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VideoEmptyView statusView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartButton = cartButton;
    this.cartCountText = cartCountText;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductSmallVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent; the caller adds it to a container later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductSmallVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the new root rather than parent, while parent, when
    // given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.home_product_small_video_feed, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view of the layout under rootView; a missing one ends in a
   * NullPointerException naming its id.
   */
  @NonNull
  public static HomeProductSmallVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so after break id names the view that was null.
    // For example, a layout without cartCountText passes backButton and cartButton, then breaks
    // with id = R.id.cartCountText.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cartCountText;
      TextView cartCountText = ViewBindings.findChildViewById(rootView, id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.refreshFooter;
      // A found view must be of the declared class, here BallPulseFooter. A view of another type
      // under this id throws ClassCastException on assignment rather than reaching the null check.
      BallPulseFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      VideoEmptyView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeProductSmallVideoFeedBinding((FrameLayout) rootView, backButton, cartButton,
          cartCountText, refreshFooter, refreshLayout, statusView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
