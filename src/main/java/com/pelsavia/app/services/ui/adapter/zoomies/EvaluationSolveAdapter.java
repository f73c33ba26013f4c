/*
 * Shows a row of evaluation tags, each drawn as a rounded pill whose colours and icon follow the
 * item's select flag. Tapping a row calls updateSelectStatus, which rewrites the flag on every
 * item and rebinds the list so convert redraws each pill.
 */
package com.pelsavia.app.services.ui.adapter.zoomies;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.message.EvaluationSolveStatusOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;

import java.util.List;

public class EvaluationSolveAdapter extends BaseQuickAdapter<EvaluationSolveStatusOutput, BaseViewHolder>  {


    public EvaluationSolveAdapter() {
        super(R.layout.holder_evaluation_solve);
    }


    /**
     * Selects only the item at position and clears all others; a position outside the list leaves
     * every item unselected. The full rebind is needed because the previously selected row must
     * also redraw.
     */
    private void updateSelectStatus(int position){
        List<EvaluationSolveStatusOutput> list = getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsSelect(i == position);
        }
        notifyDataSetChanged();
    }



    @Override
    public void convert(BaseViewHolder helper, EvaluationSolveStatusOutput item) {
        LinearLayout llViewBg = helper.getView(R.id.ll_view_bg);
        TextView tvSolveStatus = helper.getView(R.id.tv_solve_status);
        ImageView ivSolveStatus = helper.getView(R.id.iv_solve_status);

        GradientDrawable colorDrawable = new GradientDrawable();
        // 14dp is converted to pixels for the current screen density.
        colorDrawable.setCornerRadius(SizeUtils.dp2px(14));

        if (item.getIsSelect()) {
            GlideUtils.intoNormal(mContext, ivSolveStatus, item.getIconSel());
            try {
                tvSolveStatus.setTextColor(Color.parseColor(item.getTextColor()));
                // Alpha 15 of 255 gives a light wash of the text colour; for example, "#FF8800"
                // yields argb(15, 255, 136, 0).
                colorDrawable.setColor(Color.argb(15, Color.red(Color.parseColor(item.getTextColor())),
                        Color.green(Color.parseColor(item.getTextColor())),
                        Color.blue(Color.parseColor(item.getTextColor()))));
            } catch (Exception e) {
                // A null or malformed colour string lands here and falls back to fixed resource
                // colours.
                e.printStackTrace();
                tvSolveStatus.setTextColor(mContext.getColor(R.color.color_FEECC8));
                colorDrawable.setColor(mContext.getColor(R.color.color_ffffff));
            }
        } else {
            colorDrawable.setColor(mContext.getColor(R.color.color_F1F1F1));
            tvSolveStatus.setTextColor(mContext.getColor(R.color.color_bdbdbd));
            GlideUtils.intoNormal(mContext, ivSolveStatus, item.getIconUnsel());
        }
        tvSolveStatus.setText(item.getEvaluationTag());
        TextLayoutUtil.setTextMiddleBold(tvSolveStatus);
        llViewBg.setBackground(colorDrawable);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped rather than when bound, so it matches the row's
                // current place in the list.
                updateSelectStatus(helper.getLayoutPosition());
            }
        });

    }
}
