package com.pelsavia.app.services.widget.viewpage;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one ConvenientBanner page. createView is called for a page with its
 * position in the data, then UpdateUI with the same position and its item.
 */
public interface Holder<T> {

    View createView(Context context, int position);

    void UpdateUI(Context context, int position, T data);
}
