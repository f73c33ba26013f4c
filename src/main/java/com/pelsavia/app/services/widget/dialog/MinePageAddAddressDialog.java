/*
 * Shows a bottom prompt asking the user to add an address. Tapping the prompt sends logged-in
 * users to the add-address screen and others to login. Tapping the close icon only dismisses. Each
 * tap, and the setup of the views, is logged to analytics.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.base.App;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;

public class MinePageAddAddressDialog extends BaseDialog {

    private TextView tvAddAddress;
    private ImageView ivAddHand;
    private ImageView ivClose;

    public MinePageAddAddressDialog(Activity activity) {
        super(activity, Gravity.BOTTOM);
        // The back action dismisses it, but a touch outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setFullWidthScreen();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_mine_page_add_address;
    }

    @Override
    public void initView(View contentView) {
        tvAddAddress = contentView.findViewById(R.id.tv_add_address);
        ivAddHand = contentView.findViewById(R.id.iv_add_hand);
        ivClose = contentView.findViewById(R.id.iv_close);

        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is logged before navigating, whatever the login state.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ME_ADD_ADDRESS, new HashMap<>());
                if (App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.addAddress(2, null, 13, 6, true, null);
                } else {
                    ActivityManager.login(2);
                }
                // The dialog closes in both branches once navigation has been requested.
                MinePageAddAddressDialog.this.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_ME_ADD_ADDRESS_CLOSE, new HashMap<>());
                MinePageAddAddressDialog.this.dismiss();
            }
        });

        GlideUtils.intoResourceImage(context, ivAddHand, R.drawable.icon_mine_add_hand);
        // The show event is logged from initView, when the views are set up.
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_ME_ADD_ADDRESS, new HashMap<>());
    }
}
