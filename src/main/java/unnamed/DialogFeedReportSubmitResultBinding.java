/*
 * Wraps the inflated result dialog layout in a typed holder. inflate builds the view tree and
 * hands it to bind, which finds the text and the icon once and keeps them in final fields; getRoot
 * returns the top LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the dialog_feed_report_submit_result layout (result of a video report), looked up
 * once by bind.
 */
public final class DialogFeedReportSubmitResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView resultIcon;

  private DialogFeedReportSubmitResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView resultIcon) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.resultIcon = resultIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedReportSubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedReportSubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to resolve layout params; attaching is done by hand below, since
    // inflating with true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_feed_report_submit_result, parent, false);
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
  public static DialogFeedReportSubmitResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it names the view not
    // found. For example, if contentText is found but the icon is not, the message names
    // resultIcon.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes this layout's root is one; any other root type throws a
      // ClassCastException.
      return new DialogFeedReportSubmitResultBinding((LinearLayout) rootView, contentText,
          resultIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
