/*
 * A RelativeLayout that carries a flag recording whether its exposure has been reported;
 * subclasses can override setHasReported to send an impression event when the flag is set.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExposureRelativeLayout extends RelativeLayout {
    public ExposureRelativeLayout(Context context) {
        super(context);
    }

    public ExposureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isHasReported() {
        return hasReported;
    }

    public void setHasReported(boolean hasReported) {
        this.hasReported = hasReported;
    }

    public boolean hasReported;

}
