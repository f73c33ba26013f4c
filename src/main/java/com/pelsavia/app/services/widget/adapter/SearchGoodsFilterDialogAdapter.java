/*
 * Drives a filter dialog's list, where each row is one filter section of type 3001 (text options),
 * 3002 (colour options) or 3003 (price range). Text and colour sections build a TagFlowLayout with
 * the matching child adapter. Tapping a tag toggles that option's select flag on the shared data,
 * rebinds the row, blocks further taps on that layout and reports the row position to the
 * listener. The caller can re-enable taps on every layout built so far through setTagClickable.
 * The price section keeps its dragged bounds in adapter fields and reports them when a drag ends.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.SearchGoodsFilterTypeItem;
import com.pelsavia.app.api.output.CommonChildFilterOutput;
import com.pelsavia.app.api.output.CommonFilterOutput;
import com.pelsavia.app.api.output.PriceRangeOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SearchGoodsFilterDialogSelectListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;
import com.pelsavia.app.services.widget.view.RangeSeekBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsFilterDialogAdapter extends BaseMultiItemQuickAdapter<SearchGoodsFilterTypeItem, BaseViewHolder> {
    private SearchGoodsFilterDialogSelectListener filterSelectListener;
    /**
     * Last bounds from any price slider, shared by all price rows; both stay 0 until a slider
     * reports a change.
     */
    private int lowPrice;
    private int highPrice;
    /**
     * Every TagFlowLayout bound so far, added on each bind (including rebinds after
     * notifyItemChanged) so setTagClickable can reach them; nothing here removes entries.
     */
    private List<TagFlowLayout> tagFlowLayoutList = new ArrayList<>();

    /**
     * Types 3001 and 3002 share one row layout and differ only in the child adapter convert picks;
     * 3003 uses the price layout.
     */
    public SearchGoodsFilterDialogAdapter(List<SearchGoodsFilterTypeItem> data) {
        super(data);
        addItemType(3001, R.layout.holder_search_goods_filter_common_dialog);
        addItemType(3002, R.layout.holder_search_goods_filter_common_dialog);
        addItemType(3003, R.layout.holder_search_goods_filter_price_dialog);
    }


    /**
     * Sends an analytics event whose payload nests a single "tag" entry of the form "title-option"
     * under "params".
     */
    private void analyseFilter(AnalyseSPMEnums analyseSPMEnums, String filterTitle, String selectName) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("tag", filterTitle + "-" + selectName);
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, params);
    }

    /**
     * Binds a text-option section: title, a summary of the selected options, the expand state, and
     * tag and header click handling.
     */
    private void buildCommonFilter(BaseViewHolder holder, SearchGoodsFilterTypeItem item) {

        CommonFilterOutput filterOutput = (CommonFilterOutput) item.getData();

        RelativeLayout rlTitle = holder.getView(R.id.rl_title);

        TextView tvTitle = holder.getView(R.id.tv_filter_title);
        tvTitle.setText(filterOutput.getName());
        TextView tvSelectNumber = holder.getView(R.id.tv_select_number);
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tag_flowLayout);
        tagFlowLayoutList.add(tagFlowLayout);
        tagFlowLayout.setAdapter(new SearchGoodsFilterChildDetailAdapter(mContext, filterOutput.getData()));
        //是否含有选中的
        List<String> selectNames = getSelectList(filterOutput);
        tvSelectNumber.setVisibility(selectNames.isEmpty() ? View.GONE : View.VISIBLE);
        if (selectNames.size() == 1) {
            tvSelectNumber.setText(selectNames.get(0));
        } else if (selectNames.size() > 1) {
            tvSelectNumber.setText("" + selectNames.size());
        }
        //是否展开
        ImageView arrowImage = holder.getView(R.id.iv_arrow);
        arrowImage.setImageResource(filterOutput.isExpand() ? R.mipmap.icon_filter_black_up : R.mipmap.icon_filter_black_down);
        // A collapsed section hides its tags entirely, and the arrow icon tracks the same flag.
        tagFlowLayout.setVisibility(filterOutput.isExpand() ? View.VISIBLE : View.GONE);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    // Guards against an empty option list before indexing by the tapped position.
                    if (CollectionUtils.isEmpty(filterOutput.getData())) {
                        return false;
                    }
                    CommonChildFilterOutput output = filterOutput.getData().get(position);
                    // Analytics is sent only when an option goes from unselected to selected, not
                    // when it is cleared.
                    if (!output.isSelect()) {
                        analyseFilter(AnalyseSPMEnums.CLICK_FILTER_ITEM, filterOutput.getValue(), output.getValue());
                    }
                    output.setSelect(!output.isSelect());
                    // Rebinding the row re-runs this method, which creates a fresh child adapter
                    // from the updated flags and refreshes the summary.
                    notifyItemChanged(holder.getLayoutPosition());
                    // Blocks taps on this layout until the owner calls setTagClickable(true),
                    // which keeps rapid taps from firing while the selection is handled.
                    tagFlowLayout.setClickable(false);
                    if (filterSelectListener != null) {
                        filterSelectListener.onSelect(holder.getLayoutPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false in every case, including after an exception is caught here.
                return false;
            }
        });

        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header only flips the expand flag; rebinding applies the new
                // visibility and arrow.
                filterOutput.setExpand(!filterOutput.isExpand());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
    }


    /**
     * Same flow as buildCommonFilter, except that tags come from the colour child adapter.
     */
    private void buildColorFilter(BaseViewHolder holder, SearchGoodsFilterTypeItem item) {
        CommonFilterOutput filterOutput = (CommonFilterOutput) item.getData();

        RelativeLayout rlTitle = holder.getView(R.id.rl_title);
        TextView tvTitle = holder.getView(R.id.tv_filter_title);
        tvTitle.setText(filterOutput.getName());

        TextView tvSelectNumber = holder.getView(R.id.tv_select_number);
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tag_flowLayout);
        tagFlowLayoutList.add(tagFlowLayout);
        tagFlowLayout.setAdapter(new SearchGoodsFilterColorChildDetailAdapter(mContext, filterOutput.getData()));
        //是否含有选中的
        List<String> selectNames = getSelectList(filterOutput);
        tvSelectNumber.setVisibility(selectNames.isEmpty() ? View.GONE : View.VISIBLE);
        if (selectNames.size() == 1) {
            tvSelectNumber.setText(selectNames.get(0));
        } else if (selectNames.size() > 1) {
            tvSelectNumber.setText("" + selectNames.size());
        }
        //是否展开
        ImageView arrowImage = holder.getView(R.id.iv_arrow);
        arrowImage.setImageResource(filterOutput.isExpand() ? R.mipmap.icon_filter_black_up : R.mipmap.icon_filter_black_down);
        tagFlowLayout.setVisibility(filterOutput.isExpand() ? View.VISIBLE : View.GONE);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                try {
                    if (CollectionUtils.isEmpty(filterOutput.getData())) {
                        return false;
                    }
                    CommonChildFilterOutput output = filterOutput.getData().get(position);
                    if (!output.isSelect()) {
                        analyseFilter(AnalyseSPMEnums.CLICK_FILTER_ITEM, filterOutput.getValue(), output.getValue());
                    }
                    output.setSelect(!output.isSelect());
                    notifyItemChanged(holder.getLayoutPosition());
                    tagFlowLayout.setClickable(false);
                    if (filterSelectListener != null) {
                        filterSelectListener.onSelect(holder.getLayoutPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterOutput.setExpand(!filterOutput.isExpand());
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Binds the price section: the slider's full span comes from the price range, and its thumbs
     * start at the user's earlier choice.
     */
    private void buildPriceFilter(BaseViewHolder holder, SearchGoodsFilterTypeItem item) {
        CommonFilterOutput commonFilterOutput = (CommonFilterOutput) item.getData();
        PriceRangeOutput priceRangeOutput = commonFilterOutput.getPriceRange();
        TextView tvTitle = holder.getView(R.id.tv_filter_title);
        tvTitle.setText(commonFilterOutput.getName());
        RangeSeekBar rangeSeekBar = holder.getView(R.id.range_seek_bar);
        TextView tvLowPrice = holder.getView(R.id.tv_low_price);
        TextView tvHighPrice = holder.getView(R.id.tv_high_price);
        // Without a price range, only the title is set and the slider keeps whatever state it
        // already had.
        if (priceRangeOutput == null) {
            return;
        }
        // A selected bound of 0 means nothing was chosen, so the full bound is used. For example,
        // from 0, to 500, selectFrom 0 and selectTo 300 put the thumbs at 0 and 300.
        int minProgress = priceRangeOutput.getSelectFrom() == 0 ? priceRangeOutput.getFrom() : priceRangeOutput.getSelectFrom();
        int maxProgress = priceRangeOutput.getSelectTo() == 0 ? priceRangeOutput.getTo() : priceRangeOutput.getSelectTo();
        tvLowPrice.setText(PayUtils.getIntPrice(new BigDecimal(minProgress)));
        tvHighPrice.setText(PayUtils.getIntPrice(new BigDecimal(maxProgress)));
        rangeSeekBar.setValueRange(priceRangeOutput.getFrom(), priceRangeOutput.getTo());
        rangeSeekBar.setRange(minProgress, maxProgress);
        rangeSeekBar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChanged(float min, float max) {
                tvLowPrice.setText(PayUtils.getIntPrice(new BigDecimal(min)));
                tvHighPrice.setText(PayUtils.getIntPrice(new BigDecimal(max)));
                // The casts truncate, so 123.9 becomes 123. The truncated values are written back
                // to the range, so a later rebind restores the thumbs there.
                lowPrice = (int) min;
                highPrice = (int) max;
                priceRangeOutput.setSelectFrom(lowPrice);
                priceRangeOutput.setSelectTo(highPrice);
            }

            @Override
            public void onStartTrackingTouch(boolean isMin) {

            }

            @Override
            public void onStopTrackingTouch(boolean isMin) {
                // Reports the adapter-wide fields set by onRangeChanged; they stay 0 if no change
                // was reported since the adapter was created.
                if (filterSelectListener != null) {
                    filterSelectListener.onSelectPrice(lowPrice, highPrice);
                }
            }
        });
    }


    /**
     * Collects the names of selected options in list order; an empty list means nothing in the
     * section is selected.
     */
    private List<String> getSelectList(CommonFilterOutput commonFilterOutput) {
        List<String> result = new ArrayList<>();
        for (CommonChildFilterOutput output : commonFilterOutput.getData()) {
            if (output.isSelect()) {
                result.add(output.getName());
            }
        }
        return result;
    }


    public void setFilterSelectListener(SearchGoodsFilterDialogSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    /**
     * Applies the flag to every layout recorded in tagFlowLayoutList, including ones from earlier
     * binds.
     */
    public void setTagClickable(boolean clickable) {
        for (TagFlowLayout layout : tagFlowLayoutList) {
            layout.setClickable(clickable);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SearchGoodsFilterTypeItem item) {
        // Any other item type leaves the holder unbound.
        switch (item.getItemType()) {
            case 3001:
                buildCommonFilter(helper, item);
                break;
            case 3002:
                buildColorFilter(helper, item);
                break;
            case 3003:
                buildPriceFilter(helper, item);
                break;
        }
    }

}
