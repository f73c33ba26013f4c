/*
 * Shows tiered prices, each formatted with PayUtils next to the quantity range it applies to.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GradientPriceOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.List;

public class PriceUnitAdapter extends BaseQuickAdapter<GradientPriceOutput, BaseViewHolder> {
    public PriceUnitAdapter(List<GradientPriceOutput> data) {
        super(R.layout.item_price_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GradientPriceOutput item) {
        TextView price = helper.getView(R.id.tv_price);
        TextView number = helper.getView(R.id.tv_number);
        price.setText(PayUtils.getPrice(item.getPrice()));
        // The range starts at the minimum limit. For example, min 10 and max 49 gives "10-49",
        // while min 100 and max 999999 gives "100+".
        String numberStr = "" + item.getMinLimit();
        // 999999 marks an open-ended upper limit
        if (item.getMaxLimit() == 999999) {
            numberStr += "+";
        } else {
            numberStr += "-" + item.getMaxLimit();
        }
        number.setText(numberStr);
    }
}
