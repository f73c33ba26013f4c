/*
 * Shows search suggestions and highlights the part of each one that matches what the user typed.
 * setSearchWord must be called first: with no search word, every row's text stays empty. A
 * configuration flag combined with a per-item flag decides whether the row also offers an "ask
 * shop" button. That button sends a click event, opens the ask-shop screen with the suggestion and
 * reports the word to the listener given by setSelectListener.
 */
package com.pelsavia.app.category.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.SuggestResultOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds;

public class SearchSuggestResultAdapter extends BaseQuickAdapter<SuggestResultOutput, BaseViewHolder> {
    private String searchWord;
    /**
     * When non-empty, this replaces searchWord as the text to highlight.
     */
    private String correctWord;
    private SelectCallback<String> selectListener;

    public SearchSuggestResultAdapter() {
        super(R.layout.holder_search_suggest_result);
    }

    private void analyse(AnalyseSPMEnums spmEnums, String searchWord, String url) {
        Map<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("key_word", searchWord);
        fieldsMap.put("url", url);

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", fieldsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
    }

    private void analyseAskShop(AnalyseSPMEnums spmEnums, String pageId) {
        Map<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("page_id", pageId);

        HashMap<String, Object> map = new HashMap<>();
        map.put("params", fieldsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
    }

    public void setSearchWord(String searchWord, String correctWord) {
        this.searchWord = searchWord;
        this.correctWord = correctWord;
    }


    public void setSelectListener(SelectCallback<String> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void convert(BaseViewHolder helper, SuggestResultOutput item) {
        TextView tvSuggestWord = helper.getView(ViewIds.tv_suggest_word);
        View viewSpace = helper.getView(ViewIds.view_space);
        LinearLayout llAskShop = helper.getView(ViewIds.ll_ask_shop);
        ImageView ivAskShop = helper.getView(ViewIds.iv_ask_shop);

        // The spacer is hidden only on the first row, so the gap appears only between rows.
        viewSpace.setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        String askShopLogoUrl = LoadConfigManager.getInstance().getAskShopLogo();
        int isOpenAskShop = LoadConfigManager.getInstance().getAskShopOpen();
        boolean showAskShop = item.isShowAskShop();


        // The button needs both the configuration value to equal exactly 1 and the item's own
        // flag. A show event is sent on each bind where both hold.
        llAskShop.setVisibility((isOpenAskShop == 1 && showAskShop) ? View.VISIBLE : View.GONE);
        if (isOpenAskShop == 1 && showAskShop) {
            analyseAskShop(AnalyseSPMEnums.SHOW_ASK_SHOP_FLOAT_BUTTON, "002");
        }
        int paddingRight = SizeUtils.dp2px(30);
        // With the button visible, the right padding shrinks from 30dp to 5dp.
        tvSuggestWord.setPadding(0, 0, (isOpenAskShop == 1 && showAskShop) ? SizeUtils.dp2px(5) : paddingRight, 0);
        llAskShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty suggestion does nothing: no event, no navigation and no callback.
                if (TextUtils.isEmpty(item.getWord())) {
                    return;
                }
                analyseAskShop(AnalyseSPMEnums.CLICK_ASK_SHOP_FLOAT_BUTTON, "002");
                ActivityManager.goToAskShop(3, item.getWord());
                if (selectListener != null) {
                    selectListener.select(item.getWord());
                }
            }
        });
        // With no configured logo URL the image view is left as it is.
        if (!TextUtils.isEmpty(askShopLogoUrl)) {
            GlideUtils.intoNormal(mContext, ivAskShop, askShopLogoUrl);
        }
        // The text is cleared, then set only when both the search word and the item's word are non-empty.
        tvSuggestWord.setText("");
        if (!TextUtils.isEmpty(searchWord)) {
            String word = item.getWord();
            if (!TextUtils.isEmpty(word)) {
                String key = searchWord;
                if (!TextUtils.isEmpty(correctWord)) {
                    key = correctWord;
                }
                // The key is trimmed before matching, so a trailing space typed by the user still
                // matches. For example, "shoe " matches inside "Red Shoes" at index 4.
                key = key.trim();

                // The event carries the suggestion word under key_word, not the typed search word.
                analyse(AnalyseSPMEnums.SHOW_SUGGEST_SEARCH, word, item.getUrl());

                // Matching ignores case, but the span is applied to the original word. In the
                // example the span covers 4 to 8, which colours "Shoe" in "Red Shoes". The bounds
                // check stops the span running past the word if lowercasing changes a string's
                // length. When there is no match, the plain word is shown.
                int index = word.toLowerCase().indexOf(key.toLowerCase());
                if (index >= 0 && index + key.length() <= word.length()) {
                    SpannableString spannableString = new SpannableString(word);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5600")), index, index + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSuggestWord.setText(spannableString);
                } else {
                    tvSuggestWord.setText(word);
                }
            }
        }
    }


}
