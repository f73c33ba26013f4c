/*
 * Binds message option rows, each showing its content text with a left icon from the item's
 * drawable resource id and an 8dp gap, and hiding the spacer view only on the last row.
 */
package com.pelsavia.app.services.widget.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.AskMessageOptionInfo;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;

public class AskMessageOptionAdapter extends BaseQuickAdapter<AskMessageOptionInfo, BaseViewHolder> {
    public AskMessageOptionAdapter() {
        super(R.layout.holder_message_option);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AskMessageOptionInfo askMessageOptionInfo) {
        View viewSpace = baseViewHolder.getView(R.id.view_space);
        TextView tvEmail = baseViewHolder.getView(R.id.tv_email);

        tvEmail.setText(askMessageOptionInfo.getContent());
        // getResId must be a valid drawable id, or getDrawable throws.
        Drawable drawable = mContext.getResources().getDrawable(askMessageOptionInfo.getResId());
        tvEmail.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvEmail.setCompoundDrawablePadding(SizeUtils.dp2px(8));

        // Both branches set visibility because holders are recycled across positions. Example:
        // with 3 items, only position 2 hides the spacer.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            viewSpace.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.VISIBLE);
        }
    }
}
