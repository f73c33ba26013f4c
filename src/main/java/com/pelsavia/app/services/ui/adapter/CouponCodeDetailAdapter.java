/*
 * Binds each coupon record to a row with a store name and a price line. The adapter base class
 * calls convert once per bound row, passing the record at that position. The price line reads
 * "condition - reduction", and PayUtils.getPrice formats each side.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;

public class CouponCodeDetailAdapter extends BaseQuickAdapter<CouponOutput, BaseViewHolder> {


    public CouponCodeDetailAdapter() {
        super(R.layout.holder_coupon_code_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponOutput item) {
        TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name);
        TextView tv_coupon_price = helper.getView(R.id.tv_coupon_price);

        BigDecimal cashCondition = item.getCashCondition();
        BigDecimal reduceAmount = item.getReduceAmount();
        // Both amounts must be non-null. If either is missing, the price view is left unchanged
        // for this bind.
        if (cashCondition != null && reduceAmount != null) {
            String priceStr = PayUtils.getPrice(cashCondition) + " - " + PayUtils.getPrice(reduceAmount);
            tv_coupon_price.setText(priceStr);
        }
        String shopName = item.getShopName();
        // A null or empty shop name falls back to a fixed literal label.
        tv_coupon_name.setText(TextUtils.isEmpty(shopName) ? "Pelsavia" : shopName);
    }
}
