/*
 * Switches an EmptyView between hidden, loading, error, empty-product-list and needs-login
 * displays, and returns without doing anything when the view is null. The one-argument setters
 * each pass a fixed numeric code to setEmptyViewState. The overloads that take listeners configure
 * the view directly, and their click handlers show the loading state first.
 */
package com.pelsavia.app.services.manager;

import android.view.View;

import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.EmptyView;

public class EmptyViewStateManager {

    /**
     * Code 1 shows loading, 2 shows the empty state with the no-product texts and icon, 3 shows
     * error, and 5 hides the view; any other code, such as 4, leaves the view unchanged.
     */
    public static void setEmptyViewState(EmptyView emptyView, int emptyState) {
        if (emptyView == null) {
            return;
        }
        switch (emptyState) {
            case 5:
                emptyView.hide();
                break;
            case 1:
                emptyView.setLoadingStatus();
                break;
            case 3:
                emptyView.setErrorStatus();
                break;
            case 2:
                emptyView.setEmptyStatus(R.string.no_product_available, R.string.no_product_available_subtitle, R.mipmap.icon_no_list_product);
                break;
            default:
                break;
        }
    }

    public static void setEmptyViewEmpty(EmptyView emptyView) {
        setEmptyViewState(emptyView, 2);
    }

    public static void setEmptyViewHide(EmptyView emptyView) {
        setEmptyViewState(emptyView, 5);
    }

    public static void setEmptyViewLoading(EmptyView emptyView) {
        setEmptyViewState(emptyView, 1);
    }

    public static void setEmptyViewError(EmptyView emptyView) {
        setEmptyViewState(emptyView, 3);
    }

    public static void setEmptyViewNeedLogin(EmptyView emptyView, View.OnClickListener onClickListener) {
        if (emptyView == null) {
            return;
        }
        emptyView.setNeedLoginStatus(onClickListener);
    }

    /**
     * Error code "002" selects the network-error layout; any other code, including null, selects
     * the generic error layout with a trailing 0 argument.
     */
    public static void setEmptyViewError(EmptyView emptyView, String errorCode, final View.OnClickListener listener) {
        if (emptyView == null) {
            return;
        }
        if ("002".equals(errorCode)) {
            // Before forwarding a click to the caller's listener, the view is put into loading so
            // it shows progress while the retry runs; a null listener still gets this loading
            // switch.
            emptyView.setNetworkErrorStatus(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.setLoadingStatus();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        } else {
            emptyView.setErrorStatus(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.setLoadingStatus();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            }, 0);
        }
    }
}
