/*
 * Shows the add-card screen: the activity is registered under an ARouter path, inflates the credit
 * card layout and takes its toolbar title from a string resource.
 */
package com.pelsavia.app.cart.pay.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;

import unnamed.StringResources;

@Route(path = "/pay/CreditCardActivity")
public class CreditCardActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        setTitle(StringResources.add_card);
    }
}
