/*
 * Pairs an Android View that received a long click with a flag saying whether something is shown
 * for it.
 */
package com.pelsavia.app.api.output;

import android.view.View;

public class LongClickViewInfo extends BaseOutput {
    private View longClickView;
    private boolean isShow;

    /**
     * The only constructor needs both values, so there is no no-argument way to build one.
     */
    public LongClickViewInfo(View longClickView, boolean isShow) {
        this.longClickView = longClickView;
        this.isShow = isShow;
    }

    public View getLongClickView() {
        return longClickView;
    }

    public void setLongClickView(View longClickView) {
        this.longClickView = longClickView;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
