/*
 * Shows a centered, full-width, undimmed loading dialog for a third-party payment, with that
 * provider's icon and a connecting message. The constructor only sets up the window. setData then
 * picks the provider and must run after initView has bound the two views.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.ThirdPayEnums;

public class H5ThirdPayLoadingDialog extends BaseDialog {

    private ImageView ivThirdPay;
    private TextView tvDescription;

    public H5ThirdPayLoadingDialog(Activity context) {
        super(context, Gravity.CENTER);
        setScreen();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private void setScreen() {
        int screenWidth = ScreenUtils.getScreenWidth();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = screenWidth;
            getWindow().setAttributes(lp);
            getWindow().setDimAmount(0f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_h5_third_pay_loading;
    }

    @Override
    public void initView(View v) {
        ivThirdPay = v.findViewById(R.id.iv_third_pay);
        tvDescription = v.findViewById(R.id.tv_description);
    }


    /**
     * Compares type against each known provider's code in turn and falls back to OTHER for any
     * code that matches none, so every input gets an icon and a name. For example, a type equal to
     * KLARNA.getType() shows KLARNA's resource and passes its name into the connect_to_third_pay
     * format string.
     */
    public void setData(int type) {
        ThirdPayEnums thirdPayEnums;
        String thirdPayName;
        int resId;
        if (type == ThirdPayEnums.PAYPAL.getType()) {
            thirdPayEnums = ThirdPayEnums.PAYPAL;
        } else if (type == ThirdPayEnums.PAY_LATER.getType()) {
            thirdPayEnums = ThirdPayEnums.PAY_LATER;
        } else if (type == ThirdPayEnums.KLARNA.getType()) {
            thirdPayEnums = ThirdPayEnums.KLARNA;
        } else if (type == ThirdPayEnums.PACYPAY.getType()) {
            thirdPayEnums = ThirdPayEnums.PACYPAY;
        } else {
            thirdPayEnums = ThirdPayEnums.OTHER;
        }
        thirdPayName = thirdPayEnums.getName();
        resId = thirdPayEnums.getResource();
        ivThirdPay.setImageResource(resId);
        String content = context.getString(R.string.connect_to_third_pay, thirdPayName);
        tvDescription.setText(content);
    }

}
