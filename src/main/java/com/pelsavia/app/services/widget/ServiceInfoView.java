/*
 * Shows one service as a white row. Layout item_service_info is inflated into this RelativeLayout,
 * and setServiceInfo loads the icon as a circle through GlideUtils and sets the subtitle text.
 * Every constructor ends in the three-argument one, which sets full-width, wrap-height
 * LinearLayout params with a top margin and the white background before inflating.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.ServiceInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class ServiceInfoView extends RelativeLayout {

    private ImageView imageView;
    private TextView subTitleView;

    private Context context;

    public ServiceInfoView(Context context) {
        this(context, null);
    }

    public ServiceInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The top margin is item_top.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getDimensionPixelOffset gives the item_top dimension as whole pixels.
        layoutParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.item_top), 0, 0);
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.WHITE);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the children to this view, so the lookups below
        // search this view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_info, this);

        imageView = view.findViewById(R.id.iv_service_icon);
        subTitleView = view.findViewById(R.id.tv_service_subTitle);
    }

    public void setServiceInfo(ServiceInfoOutput.ServiceListOutput serviceListOutput) {
        // A null item leaves the previously shown icon and text in place.
        if (serviceListOutput == null) {
            return;
        }

        String icon = serviceListOutput.getIcon();
        String subTitle = serviceListOutput.getSubTitle();
        GlideUtils.intoCircle(context, imageView, icon);
        subTitleView.setText(subTitle);
    }

}
