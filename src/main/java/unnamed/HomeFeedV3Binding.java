/*
 * Binds the home_feed_v3 layout by holding typed references to six views found under a FrameLayout
 * root, so callers reach them without looking ids up again. Both inflate overloads create the view
 * tree and hand it to bind. bind fetches the views by id in a fixed order and builds the binding
 * only when all six are found. The first id not found ends bind with a NullPointerException that
 * names it. Nothing else is stored or shared.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelsavia.app.services.widget.VideoEmptyView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the home_feed_v3 layout (video feed), looked up once by bind.
 */
public final class HomeFeedV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final VideoEmptyView stateView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind after each view was found non-null.
   */
  private HomeFeedV3Binding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull MaterialHeader header, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView reportButton, @NonNull VideoEmptyView stateView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.reportButton = reportButton;
    this.stateView = stateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root instead of
    // parent, while parent still supplies the layout parameters. Attaching, when asked, happens
    // below.
    View root = inflater.inflate(R.layout.home_feed_v3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view of the layout under rootView; a missing one ends in a
   * NullPointerException naming its id.
   */
  @NonNull
  public static HomeFeedV3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing id. With no reportButton,
    // the checks pass backButton, header and refreshLayout, then break with id =
    // R.id.reportButton.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reportButton;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.stateView;
      VideoEmptyView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new HomeFeedV3Binding((FrameLayout) rootView, backButton, header, refreshLayout,
          reportButton, stateView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
