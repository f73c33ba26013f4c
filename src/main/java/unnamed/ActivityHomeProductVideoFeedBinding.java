/*
 * Gives the product video feed screen its root FrameLayout and seven views as fields: the back and
 * cart icons, the cart count text, a loading view, a SmartRefreshLayout with its footer, and a
 * ViewPager2. Both inflate methods create the layout detached and pass it to bind. bind looks the
 * views up in field order, builds the binding only when all seven are found, and throws otherwise.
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
 * Views of the activity_home_product_video_feed layout (product video feed), looked up once
 * by bind.
 */
public final class ActivityHomeProductVideoFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final VideoEmptyView loadingView;

  @NonNull
  public final BallPulseFooter refreshFooter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCartNumber;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeProductVideoFeedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCart, @NonNull VideoEmptyView loadingView,
      @NonNull BallPulseFooter refreshFooter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCartNumber, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.loadingView = loadingView;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.tvCartNumber = tvCartNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeProductVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProductVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_product_video_feed, parent, false);
    // Adding the view by hand, not through inflate, keeps root as the layout's own view to pass to
    // bind. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view of the layout under rootView; a missing one ends in a
   * NullPointerException naming its id.
   */
  @NonNull
  public static ActivityHomeProductVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out at the first null, so the message below names that
    // view even if later ones are missing too.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.loadingView;
      VideoEmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshFooter;
      BallPulseFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCartNumber;
      TextView tvCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNumber == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast needs the layout's root to be a
      // FrameLayout.
      return new ActivityHomeProductVideoFeedBinding((FrameLayout) rootView, ivBack, ivCart,
          loadingView, refreshFooter, refreshLayout, tvCartNumber, viewPager);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name, so the NullPointerException shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
