/*
 * Bottom-anchored, full-width dialog describing payment methods: a title, a description and a main
 * image, plus a row of small icons, one per URL in the service data. initView binds the views and
 * the close action. The constructor then fills them from the MineServiceInfoOutput through
 * initData.
 */
package com.pelsavia.app.mine.ui.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.MineServiceInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds5;

/**
 * 付款方式
 *
 */
public class PaymentDialog extends BaseDialog {

    private MineServiceInfoOutput serviceInfo;
    private TextView paymentTitle;
    private TextView paymentDes;
    private ImageView paymentImage;
    private LinearLayout listImage;

    public PaymentDialog(Activity activity, MineServiceInfoOutput serviceInfo) {
        super(activity, Gravity.BOTTOM);
        this.serviceInfo = serviceInfo;
        setFullWidthScreen();
        // Runs after super because it writes into views that initView binds. A null serviceInfo
        // leaves the layout as inflated.
        initData();
    }

    private void initData() {
        if (serviceInfo != null) {
            String paymentInfo = serviceInfo.getPaymentInfo();
            String secureTitle = serviceInfo.getSecureTitle();
            String securePaymentUrl = serviceInfo.getSecurePaymentUrl();
            List<String> paymentUrl = serviceInfo.getPaymentUrl();

            paymentTitle.setText(secureTitle);
            paymentDes.setText(paymentInfo);
            GlideUtils.into(context, paymentImage, securePaymentUrl);
            // The icon row is rebuilt only when the list has entries; for a null or empty list the
            // row keeps whatever it already holds. removeAllViews first keeps icons from piling up
            // if initData runs again.
            if (CollectionUtils.isNotEmpty(paymentUrl)) {
                listImage.removeAllViews();
                for (String url : paymentUrl) {
                    ImageView imageView = new ImageView(context);
                    // Each icon is 25 by 16 dp with a 10 dp left margin, so three URLs take 3 ×
                    // (25 + 10) = 105 dp of the row. The dp2px results are used as the pixel sizes
                    // that LayoutParams expects.
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(25), SizeUtils.dp2px(16));
                    layoutParams.setMargins(SizeUtils.dp2px(10), 0, 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.into2(context, imageView, url);
                    listImage.addView(imageView);
                }
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_payment;
    }

    @Override
    public void initView(View view) {
        paymentTitle = view.findViewById(ViewIds5.tv_payment_title);
        listImage = view.findViewById(ViewIds5.ll_payment_listImage);
        paymentDes = view.findViewById(ViewIds5.tv_payment_des);
        paymentImage = view.findViewById(ViewIds5.iv_payment_image);
        view.findViewById(ViewIds5.tv_payment_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
