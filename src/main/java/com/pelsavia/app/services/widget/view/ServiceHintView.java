/*
 * Fills a collapsible panel from a service details response: a title, one ItemServiceView row per
 * service, an optional payment caption and a row of payment images. initServiceHint builds all of
 * this, then collapses the panel to the first row with the caption and images hidden, leaving a
 * "see more" control whose click reveals the rest. init only looks up the child views, so content
 * appears only after initServiceHint is called.
 */
package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.DetailsServiceOutput;
import com.pelsavia.app.api.output.ServicesBeanOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class ServiceHintView extends LinearLayout {

    private Context context;
    private LinearLayout serviceInfo;
    private LinearLayout imageListView;
    private TextView paymentTitle;
    private TextView title;
    private LinearLayout llViewMore;

    public ServiceHintView(Context context) {
        this(context, null);
    }
    public ServiceHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ServiceHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }
    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_service_hint, this);
        title = inflate.findViewById(R.id.tv_hint_title);
        serviceInfo = inflate.findViewById(R.id.ll_service_info);
        paymentTitle = inflate.findViewById(R.id.tv_hint_payment);
        imageListView = inflate.findViewById(R.id.ll_payment_images);
        llViewMore = inflate.findViewById(R.id.ll_see_more);
    }

    public void initServiceHint(DetailsServiceOutput servicesBeanOutput) {
        // serviceInfo is set by init, so this guard returns early only if the inflated layout
        // lacks that view.
        if(serviceInfo == null){
            return;
        }
        // Shown again on every bind because the click handler hides it after expanding.
        llViewMore.setVisibility(VISIBLE);

        String topTitle = servicesBeanOutput.getTopTitle();
        String endTitle = servicesBeanOutput.getEndTitle();
        List<ServicesBeanOutput> services = servicesBeanOutput.getServices();

        title.setText(topTitle);

        if(StringUtils.isNotEmpty(endTitle)){
            paymentTitle.setVisibility(VISIBLE);
            paymentTitle.setText(endTitle);
        }else{
            paymentTitle.setVisibility(GONE);
        }

        // Rows are cleared and rebuilt only when the new list has entries; otherwise the rows from
        // an earlier call stay.
        if(CollectionUtils.isNotEmpty(services)){
            serviceInfo.removeAllViews();
            for (ServicesBeanOutput service : services) {
                ItemServiceView itemServiceView = new ItemServiceView(context);
                itemServiceView.initServiceData(service);
                serviceInfo.addView(itemServiceView);
            }
        }
        List<String> endImages = servicesBeanOutput.getEndImages();
        if(CollectionUtils.isNotEmpty(endImages)){
            imageListView.setVisibility(VISIBLE);
            imageListView.removeAllViews();
            for(int i = 0;i < endImages.size();i ++){
                String endImage = endImages.get(i);
                ImageView imageView = new ImageView(context);
                // Each image is 40 by 24 dp with weight 1, and every image except the last gets a
                // 46 dp right margin, so three images carry two gaps.
                LinearLayout.LayoutParams lp = new LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(24));
                lp.weight = 1;
                if(i != endImages.size() - 1){
                    lp.setMargins(0,0,SizeUtils.dp2px(46),0);
                }
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.into(context,imageView,endImage);
                imageListView.addView(imageView);
            }
        }else{
            imageListView.setVisibility(GONE);
        }
        // count is taken after the rows are rebuilt and is captured by the click handler together
        // with endTitle and endImages, so expanding uses this bind's values.
        int count = serviceInfo.getChildCount();
        // Collapse step: overrides the caption and image visibility set above, which the click
        // handler derives again from the same inputs on expansion.
        paymentTitle.setVisibility(GONE);
        imageListView.setVisibility(GONE);
        for(int i = 0;i < count;i ++){
            serviceInfo.getChildAt(i).setVisibility(i == 0 ? VISIBLE : GONE);
        }
        llViewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows every row and, when there is an end title, the payment title.
                // Images are shown only when the
                // list was non-empty. The control hides itself, so expansion happens once per
                // bind.
                for(int i = 0;i < count;i ++){
                    serviceInfo.getChildAt(i).setVisibility(VISIBLE);
                }
                paymentTitle.setVisibility(StringUtils.isNotEmpty(endTitle) ? VISIBLE : GONE);
                imageListView.setVisibility(!CollectionUtils.isNotEmpty(endImages) ?  GONE : VISIBLE);
                llViewMore.setVisibility(GONE);
            }
        });
    }

}
