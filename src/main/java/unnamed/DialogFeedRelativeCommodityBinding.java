/*
 * Wraps the inflated dialog layout in a typed holder. inflate creates the view tree and passes it
 * to bind, which finds the four child views by id and keeps them in final fields, so callers reach
 * them without further lookups. getRoot returns the top LinearLayout for use as the dialog
 * content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the dialog_feed_relative_commodity layout (goods shown in a video), looked up once
 * by bind.
 */
public final class DialogFeedRelativeCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartNumText;

  @NonNull
  public final FrameLayout cartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private DialogFeedRelativeCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartNumText, @NonNull FrameLayout cartView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cartNumText = cartNumText;
    this.cartView = cartView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedRelativeCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedRelativeCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params and attaching is done by
    // hand below; inflating with true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_feed_relative_commodity, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException;
    // the one-argument inflate passes false and never gets here.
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
  public static DialogFeedRelativeCommodityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id for
    // the message below, and later lookups are skipped.
    missingId: {
      id = R.id.cartNumText;
      TextView cartNumText = ViewBindings.findChildViewById(rootView, id);
      if (cartNumText == null) {
        break missingId;
      }

      id = R.id.cartView;
      FrameLayout cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogFeedRelativeCommodityBinding((LinearLayout) rootView, cartNumText, cartView,
          recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
