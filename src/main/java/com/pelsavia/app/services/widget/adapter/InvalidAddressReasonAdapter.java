/*
 * Shows the reasons an address is invalid, one per row, coloring the offending field value red
 * wherever it first appears inside the reason text.
 */
package com.pelsavia.app.services.widget.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.RecommendModifyAddressComponent;
import com.pelsavia.app.services.R;

import java.util.List;

public class InvalidAddressReasonAdapter extends BaseQuickAdapter<RecommendModifyAddressComponent, BaseViewHolder> {

    /**
     * The list comes from the caller at construction time.
     */
    public InvalidAddressReasonAdapter(List<RecommendModifyAddressComponent> data) {
        super(R.layout.holder_invalid_address_reason, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RecommendModifyAddressComponent recommendModifyAddressComponent) {

        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        String invalidField = recommendModifyAddressComponent.getValue();
        String reason = recommendModifyAddressComponent.getReason();

        SpannableString spannableString = new SpannableString(reason);
        // Only the first occurrence found by indexOf is colored: reason "City Paris not found"
        // with value "Paris" spans 5 to 10. An empty reason or value, or a value absent from the
        // reason, leaves the text uncolored.
        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(invalidField) && reason.contains(invalidField)) {
            int end = reason.indexOf(invalidField) + invalidField.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E61111")),
                    reason.indexOf(invalidField), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvName.setText(spannableString);
    }
}
