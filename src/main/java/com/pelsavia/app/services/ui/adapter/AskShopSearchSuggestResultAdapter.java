/*
 * Lists search suggestion strings and colors the part of each one that matches the current search
 * word. The search word is set separately through setSearchWord and is read during binding. Rows
 * already on screen only pick up a new word when they are rebound. Every row except the first
 * shows a leading spacer view.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.Map;

public class AskShopSearchSuggestResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 用户搜索词
    private String searchWord;
    private SelectCallback<String> selectListener;

    public AskShopSearchSuggestResultAdapter() {
        super(R.layout.holder_ask_shop_search_suggest_result);
    }

    private void analyse(AnalyseSPMEnums analyseSPMEnums, String key_word) {

        Map<String, Object> params = new HashMap<>();
        params.put("key_word", key_word);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);

        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, properties);
    }

    private void analyseAskShop(AnalyseSPMEnums analyseSPMEnums, String pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", pageId);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, properties);
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSelectListener(SelectCallback<String> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

        TextView tvSuggestWord = holder.getView(R.id.tv_suggest_word);

        View viewSpace = holder.getView(R.id.view_space);
        // Hides the spacer on the first row so the list does not start with a gap.
        viewSpace.setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);

        // If there is no search word or the suggestion is empty, the suggestion is shown without
        // highlighting (an empty one leaves the text view empty).
        tvSuggestWord.setText(item);
        if (TextUtils.isEmpty(searchWord) || TextUtils.isEmpty(item)) {
            return;
        }

        // 将用户搜索的关键字颜色置为橙色
        String search = searchWord.trim();
        // Matching ignores case and finds only the first occurrence. With search word " Shoe " and
        // item "Red shoes", search becomes "Shoe", index is 4, and characters 4 to 8 ("shoe") are
        // colored. A blank search word trims to "", which gives index 0 and an empty span, so
        // nothing is colored.
        int index = item.toLowerCase().indexOf(search.toLowerCase());
        // toLowerCase can change a string's length for some characters, so the index found in the
        // lowered text is checked against the original item before it is used as a span range.
        if (index >= 0 && search.length() + index <= item.length()) {
            SpannableString spanBuilder = new SpannableString(item);
            ForegroundColorSpan boldSpan = new ForegroundColorSpan(Color.parseColor("#FF5600"));
            spanBuilder.setSpan(boldSpan, index, index + search.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvSuggestWord.setText(spanBuilder);
        } else {
            tvSuggestWord.setText(item);
        }
    }
}
