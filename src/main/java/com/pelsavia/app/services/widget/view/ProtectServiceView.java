/*
 * Builds its rows in code, then initServiceHint fills them from one DetailsServiceOutput: the top
 * title, one ItemServiceView per service, the end title, and one image per end-image address. Each
 * call clears the service and image rows first, so calling it again with new data replaces the
 * content rather than adding to it. The titles and the image row hide themselves when they are
 * empty.
 */
package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.DetailsServiceOutput;
import com.pelsavia.app.api.output.ServicesBeanOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

/**
 * The whole buyer-protection text: a title, every service (ItemServiceView), then the payment
 * title and the payment logos. Unlike ServiceHintView nothing is folded away.
 */
public class ProtectServiceView extends LinearLayout {

    private final TextView tvTitle;
    private final LinearLayout llServices;
    private final TextView tvPaymentTitle;
    private final LinearLayout llPaymentImages;

    public ProtectServiceView(Context context) {
        this(context, null);
    }

    public ProtectServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtectServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(0, 0, 0, dp(8));
        addView(tvTitle);

        llServices = new LinearLayout(context);
        llServices.setOrientation(VERTICAL);
        addView(llServices);

        tvPaymentTitle = new TextView(context);
        tvPaymentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvPaymentTitle.setTextColor(Color.parseColor("#333333"));
        tvPaymentTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvPaymentTitle.setPadding(0, dp(12), 0, dp(8));
        addView(tvPaymentTitle);

        llPaymentImages = new LinearLayout(context);
        llPaymentImages.setOrientation(HORIZONTAL);
        addView(llPaymentImages);
    }

    public void initServiceHint(DetailsServiceOutput serviceOutput) {
        // Null data returns at once and keeps the previous content.
        if (serviceOutput == null) {
            return;
        }
        tvTitle.setText(serviceOutput.getTopTitle());
        // The title is hidden when empty, so its bottom padding leaves no gap.
        tvTitle.setVisibility(StringUtils.isNotEmpty(serviceOutput.getTopTitle()) ? VISIBLE : GONE);

        llServices.removeAllViews();
        List<ServicesBeanOutput> services = serviceOutput.getServices();
        // The service container is not hidden when the list is empty; it simply stays without
        // children. A null entry still adds a row, which ItemServiceView leaves unfilled.
        if (CollectionUtils.isNotEmpty(services)) {
            for (ServicesBeanOutput service : services) {
                ItemServiceView itemServiceView = new ItemServiceView(getContext());
                itemServiceView.initServiceData(service);
                llServices.addView(itemServiceView);
            }
        }

        String endTitle = serviceOutput.getEndTitle();
        tvPaymentTitle.setText(endTitle);
        tvPaymentTitle.setVisibility(StringUtils.isNotEmpty(endTitle) ? VISIBLE : GONE);

        llPaymentImages.removeAllViews();
        List<String> endImages = serviceOutput.getEndImages();
        if (CollectionUtils.isNotEmpty(endImages)) {
            // The image row is made visible again here, because a previous call with no images may
            // have set it to GONE.
            llPaymentImages.setVisibility(VISIBLE);
            for (int i = 0; i < endImages.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                // Each logo gets a 40 by 24dp box and is scaled to fit inside it without cropping.
                LayoutParams params = new LayoutParams(dp(40), dp(24));
                // Every logo except the last gets a 16dp gap after it, so the row ends at the last
                // logo's edge: three logos take 3 × 40 + 2 × 16 = 152dp.
                if (i != endImages.size() - 1) {
                    params.setMarginEnd(dp(16));
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.into(getContext(), imageView, endImages.get(i));
                llPaymentImages.addView(imageView, params);
            }
        } else {
            llPaymentImages.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to whole pixels for this screen, dropping the fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
