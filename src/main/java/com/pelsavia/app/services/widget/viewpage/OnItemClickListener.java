package com.pelsavia.app.services.widget.viewpage;

/**
 * A page of a ConvenientBanner was tapped; position is the index in the banner's data.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
