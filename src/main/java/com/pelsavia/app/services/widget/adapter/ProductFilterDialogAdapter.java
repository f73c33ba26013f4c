/*
 * Shows each filter group as a collapsible section: a title row with a count of selected options
 * and an arrow, above a tag flow of the group's option values. Tapping a tag toggles that option
 * on the model, recounts the group's selected options, rebinds the row, makes that tag layout
 * unclickable and reports the row position to the listener. Tapping the title flips the expand
 * state and rebinds, which shows or hides the tags. Each tag layout bound so far is kept in a
 * list, so setTagClickable can switch all of them at once.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.FilterItemCommonOutput;
import com.pelsavia.app.api.output.FilterItemDetailOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FilterDialogSelectListener;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterDialogAdapter extends BaseQuickAdapter<FilterItemCommonOutput, BaseViewHolder> {
    public boolean isTagCanClick = true;
    /**
     * Grows as rows are bound and is never pruned, so it can still hold layouts of rows that have
     * scrolled away.
     */
    private List<TagFlowLayout> tagFlowLayoutList;
    private FilterDialogSelectListener filterSelectListener;

    public ProductFilterDialogAdapter() {
        super(R.layout.holder_product_filter_dialog);
        tagFlowLayoutList = new ArrayList<>();
    }

    /**
     * Counts the details whose isSelect is true and stores the count on the group. For example,
     * five options with two selected store 2, which convert then shows in the badge.
     */
    private void updateSelectNumber(FilterItemCommonOutput filterItemCommonOutput) {
        int selectNumber = 0;
        for (FilterItemDetailOutput detailOutput : filterItemCommonOutput.getDetailList()) {
            if (detailOutput.isSelect()) {
                selectNumber++;
            }
        }
        filterItemCommonOutput.setSelectNumber(selectNumber);
    }

    public void setFilterSelectListener(FilterDialogSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    /**
     * Needed to make tags clickable again, since a tag click disables its own layout and nothing
     * else in this adapter turns it back on.
     */
    public void setTagClickable(boolean clickable) {
        for (TagFlowLayout tagFlowLayout : tagFlowLayoutList) {
            tagFlowLayout.setClickable(clickable);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, FilterItemCommonOutput item) {
        RelativeLayout titleLayout = helper.getView(R.id.rl_title);
        TextView titleText = helper.getView(R.id.tv_filter_title);
        titleText.setText(item.getShowVal());
        TextView selectNumberText = helper.getView(R.id.tv_select_number);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flowLayout);
        // Holders are recycled, so the same layout is bound many times; the contains check keeps
        // one entry per instance.
        if (!tagFlowLayoutList.contains(tagFlowLayout)) {
            tagFlowLayoutList.add(tagFlowLayout);
        }
        // The child adapter wraps the item's own detail list, so selections toggled in the click
        // handler appear in the next bind.
        FilterChildDetailAdapter detailAdapter = new FilterChildDetailAdapter(this.mContext, item.getDetailList());
        tagFlowLayout.setAdapter(detailAdapter);
        // The badge is hidden when the count is 0 and shows the plain number otherwise.
        selectNumberText.setVisibility(item.getSelectNumber() > 0 ? View.VISIBLE : View.GONE);
        selectNumberText.setText(item.getSelectNumber() + "");
        ImageView arrowImg = helper.getView(R.id.iv_arrow);
        arrowImg.setImageResource(item.isExpand() ? R.mipmap.icon_filter_black_up : R.mipmap.icon_filter_black_down);
        tagFlowLayout.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // An empty or missing detail list makes the click a no-op.
                    if (CollectionUtils.isEmpty(item.getDetailList())) {
                        return false;
                    }
                    FilterItemDetailOutput detailOutput = item.getDetailList().get(position);
                    detailOutput.setSelect(!detailOutput.isSelect());
                    updateSelectNumber(item);
                    // Rebinding runs convert again, which rebuilds the child adapter and badge
                    // from the updated model.
                    notifyItemChanged(helper.getLayoutPosition());
                    // Blocks further taps on this group until setTagClickable(true) is called.
                    tagFlowLayout.setClickable(false);
                    if (filterSelectListener != null) {
                        filterSelectListener.onSelect(helper.getLayoutPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The handler returns false on every path, including after a caught exception.
                return false;
            }
        });
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the model changes here; the rebind applies the arrow icon and tag
                // visibility.
                item.setExpand(!item.isExpand());
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }
}
