/*
 * Hosts the cart screen as an empty shell that places CartFragment into its container. On close,
 * it broadcasts an add-cart-successful event on the default EventBus.
 */
package com.pelsavia.app.cart.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.cart.ui.fragment.CartFragment;

import org.greenrobot.eventbus.EventBus;
import unnamed.ViewResourceIds;

/**
 * 购物车
 */
@Route(path = "/cart/CartActivity")
public class CartActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        // Posted on every finish(), after the base close logic, so subscribers hear of the close
        // even when nothing was added here.
        EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart); //这个Activity只是壳
        Bundle bundle = new Bundle();
        bundle.putString("cartType", "2");
        // The fragment receives cartType "2" through its arguments.
        showFragment(CartFragment.class, ViewResourceIds.fl_cart_fragment, bundle); //Fragment放进去
    }

    @Override
    public void setFitsSystemWindows() {
        setFitsSystemWindowsWithPaddingTop();
    }
}
