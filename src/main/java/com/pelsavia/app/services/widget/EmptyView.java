/*
 * Shows one of several placeholder states in place of a screen's content: a loading indicator, or
 * a panel with an image, up to two lines of text and an action button, filled in for empty, error,
 * no-network or login-required cases. init inflates R.layout.loading_view into this FrameLayout
 * and caches the child views. Every status method first makes this view visible and switches
 * between the progress view and the panel, then sets the panel's children. Each method sets only
 * the children it names, so text, images, visibility, listeners and button colour left by an
 * earlier call stay until another call overwrites them.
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

public class EmptyView extends FrameLayout {

    /**
     * Holds the image, both texts and the button; every status method shows it, and only
     * setLoadingStatus hides it.
     */
    private LinearLayout emptyActivity;
    /**
     * Action button; its label, listener and text colour persist between calls unless a later call
     * overwrites them.
     */
    private TextView emptyButton;
    private TextView emptyDes;
    /**
     * Changed only by the three-id and five-argument setEmptyStatus, setErrorStatusNew,
     * setNetworkErrorStatus(listener) and setNeedLoginStatus; every other call leaves it as it
     * was, for example still showing the no-network subtitle.
     */
    private TextView emptyDes2;
    private ImageView emptyImage;
    /**
     * Visible only after setLoadingStatus; every other status method sets it GONE.
     */
    private View mProgressBar;
    private OnClickListener onRefreshClick;

    /**
     * Delegates with null attributes, so views built in code and views inflated from XML both go
     * through the same init.
     */
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Passing this as the parent attaches the layout's views as children of this FrameLayout; the
     * status methods dereference every cached view without checks, so each id must exist in the
     * layout.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.loading_view, this);
        mProgressBar = root.findViewById(R.id.progress);
        emptyActivity = root.findViewById(R.id.ll_empty_activity);
        emptyImage = root.findViewById(R.id.iv_empty_image);
        emptyDes = root.findViewById(R.id.tv_empty_des);
        emptyDes2 = root.findViewById(R.id.tv_empty_des2);
        emptyButton = root.findViewById(R.id.tv_empty_button);
    }

    /**
     * Hides only the outer view; the children keep their states, so the next status call shows
     * whatever it does not itself change.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Shows the no_data text without setting the description's visibility, so the text stays
     * hidden if an earlier five-argument call with a zero first id hid it.
     */
    public void setEmptyStatus() {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        emptyDes.setText(R.string.no_data);
    }

    /**
     * A zero imageId hides the image, so setEmptyStatus(someText, 0) shows text only; resId goes
     * straight to setText and must be a real string id.
     */
    public void setEmptyStatus(int resId, int imageId) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.GONE);
        if (imageId != 0) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(imageId);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
        emptyDes.setVisibility(VISIBLE);
        emptyDes.setText(resId);
    }

    /**
     * A zero resId keeps the previous description text while still showing it; resId2 is the
     * image, and the button appears only with a listener, keeping whatever label it had before.
     */
    public void setEmptyStatus(int resId, int resId2, View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyDes.setVisibility(View.VISIBLE);
        if (resId != 0) emptyDes.setText(resId);
        if (resId2 != 0) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(resId2);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }


    /**
     * A zero text id leaves that line exactly as it was, neither shown nor hidden, while a zero
     * resId2 hides the image; the button is not touched at all.
     */
    public void setEmptyStatus(int resId, int resId1, int resId2) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        if (resId != 0) {
            emptyDes.setVisibility(VISIBLE);
            emptyDes.setText(resId);
        }
        if (resId1 != 0) {
            emptyDes2.setVisibility(VISIBLE);
            emptyDes2.setText(resId1);
        }

        if (resId2 != 0) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(resId2);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * A zero id hides its view. The button shows only with a label (resId4) and a listener.
     */
    public void setEmptyStatus(int resId, int resId2, int resId3, int resId4, View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);

        emptyDes.setVisibility(View.VISIBLE);
        if (resId != 0) {
            emptyDes.setVisibility(VISIBLE);
            emptyDes.setText(resId);
        }
        else{
            emptyDes.setVisibility(View.GONE);
        }
        if (resId2 != 0) {
            emptyDes2.setVisibility(VISIBLE);
            emptyDes2.setText(resId2);
        } else {
            emptyDes2.setVisibility(View.GONE);
        }
        // A zero label keeps the button's old text, but the check below hides the button in that
        // case anyway.
        if (resId4 != 0) emptyButton.setText(resId4);

        if (resId3 != 0) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(resId3);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
        if (listener != null && resId4 != 0) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a runtime string instead of a resource id; the image and button are hidden, and the
     * second line is left unchanged.
     */
    public void setEmptyStatus(String s) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyButton.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        emptyDes.setText(s);
        emptyDes.setVisibility(VISIBLE);
    }

    /**
     * Fixed error state with the empty_product image, the sorry_page text and no button.
     */
    public void setErrorStatus() {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        emptyDes.setVisibility(VISIBLE);
        emptyImage.setImageResource(R.mipmap.empty_product);
        emptyDes.setText(R.string.sorry_page);
        emptyButton.setVisibility(View.GONE);
    }

    /**
     * An imageId of 0 falls back to empty_product; the retry label is set only inside the listener
     * branch, so without a listener the hidden button keeps its old text.
     */
    public void setErrorStatus(View.OnClickListener listener, int imageId) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        if (imageId != 0) {
            emptyImage.setImageResource(imageId);
        } else {
            emptyImage.setImageResource(R.mipmap.empty_product);
        }
        emptyDes.setVisibility(VISIBLE);
        emptyDes.setText(R.string.sorry_page);
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(R.string.try_it_again);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * A zero resId falls back to no_data; unlike the overload above, the retry label is applied
     * before the listener check, so it is set even when the button stays hidden.
     */
    public void setErrorStatus(int resId, View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.mipmap.empty_product);
        if (resId != 0) {
            emptyDes.setText(resId);
        } else {
            emptyDes.setText(R.string.no_data);
        }
        emptyDes.setVisibility(VISIBLE);
        emptyButton.setText(R.string.try_it_again);
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }


    /**
     * Works like the overload above but lets the caller choose the image, falling back to
     * empty_link rather than empty_product when imageId is 0.
     */
    public void setErrorStatus(int resId, int imageId, View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        if (imageId != 0) {
            emptyImage.setImageResource(imageId);
        } else {
            emptyImage.setImageResource(R.mipmap.empty_link);
        }
        if (resId != 0) {
            emptyDes.setText(resId);
        } else {
            emptyDes.setText(R.string.no_data);
        }
        emptyDes.setVisibility(VISIBLE);
        emptyButton.setText(R.string.try_it_again);
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each zero id falls back to its own default: the icon_no_list_product image, the
     * no_product_available title and the no_product_available_subtitle line; both text lines are
     * shown every time.
     */
    public void setErrorStatusNew(int text,int resId2, int imageId, View.OnClickListener listener) {

        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        if (imageId != 0) {
            emptyImage.setImageResource(imageId);
        } else {
            emptyImage.setImageResource(R.mipmap.icon_no_list_product);
        }
        if (text != 0) {
            emptyDes.setText(text);
        } else {
            emptyDes.setText(R.string.no_product_available);
        }
        if (resId2 != 0) {
            emptyDes2.setText(resId2);
        } else {
            emptyDes2.setText(R.string.no_product_available_subtitle);
        }
        emptyDes.setVisibility(VISIBLE);
        emptyDes2.setVisibility(VISIBLE);

        emptyButton.setText(R.string.try_it_again);
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments are text, image and button label, in that order; for example (0, 0, 0, listener)
     * gives no_data, empty_link and a try_again button.
     */
    public void setErrorStatus(int resId, int resId2, int resId3, View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        if (resId2 != 0) {
            emptyImage.setImageResource(resId2);
        } else {
            emptyImage.setImageResource(R.mipmap.empty_link);
        }
        emptyDes.setVisibility(VISIBLE);
        if (resId != 0) {
            emptyDes.setText(resId);
        } else {
            emptyDes.setText(R.string.no_data);
        }
        if (resId3 != 0) {
            emptyButton.setText(resId3);
        } else {
            emptyButton.setText(R.string.try_again);
        }
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * No-network state with no retry button; the second line is not changed.
     */
    public void setNetworkErrorStatus() {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyDes.setVisibility(VISIBLE);
        emptyButton.setVisibility(View.GONE);
        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(0);
        emptyImage.setImageResource(R.mipmap.empty_link);
        emptyDes.setText(R.string.please_connect_network);
    }

    /**
     * No-network state with a title and a subtitle; the retry button appears only when a listener
     * is given.
     */
    public void setNetworkErrorStatus(View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(VISIBLE);
        emptyImage.setImageResource(R.mipmap.icon_no_network);
        emptyDes.setVisibility(VISIBLE);
        emptyDes.setText(R.string.no_network_title);

        emptyDes2.setVisibility(VISIBLE);
        emptyDes2.setText(R.string.no_network_subtitle);

        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(R.string.try_it_again);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Explicitly hides the second line; the button colour set here remains on later states until
     * setReloadButtonTextColor changes it.
     */
    public void setNeedLoginStatus(View.OnClickListener listener) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        emptyActivity.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.mipmap.icon_need_login_zoomies);
        emptyDes.setVisibility(VISIBLE);
        emptyDes.setText(R.string.zoomies_need_login);
        emptyDes2.setVisibility(View.GONE);
        if (listener != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setTextColor(getResources().getColor(R.color.color_333333));
            emptyButton.setText(R.string.login);
            emptyButton.setOnClickListener(listener);
        } else {
            emptyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the progress indicator; the panel's children keep their states for the next
     * status call.
     */
    public void setLoadingStatus() {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        emptyActivity.setVisibility(View.GONE);
    }

    public void setOnRefreshClick(OnClickListener listener) {
        this.onRefreshClick = listener;
    }

    /**
     * Overrides the colour that setNeedLoginStatus sets; the new colour carries over to later
     * states as well.
     */
    public void setReloadButtonTextColor(int color) {
        emptyButton.setTextColor(color);
    }


}
