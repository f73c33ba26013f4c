/*
 * Shows a home-screen search bar whose hint area cycles hot search words in a vertical marquee,
 * next to a search icon, a placeholder text and a photo button. getHotWord fetches the words,
 * stores them in data and starts the marquee. The click handlers then read the marquee's current
 * position and look up the same index in data, so the two lists must stay in step. Until words
 * arrive, or when the marquee is gone or data is empty, every search tap falls back to the plain
 * search screen. Within this class, flipping is stopped on each fetch and on detach, and only
 * getHotWord's callbacks restart it.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.ProductDetailSearchInput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSearchView extends RelativeLayout {

    private Context context;

    private MarqueeView marqueeView;
    private ImageView iv_search;
    private TextView tv_01;

    private ImageView ivPhoto;
    /**
     * Hot words from the last non-empty response. It is null until one arrives and is kept through
     * later empty or failed fetches. Index i matches marquee item i because getHotWordList keeps
     * the order.
     */
    private List<HotWordOutput> data;

    private RelativeLayout mAllLayout;

    public HomeSearchView(Context context) {
        this(context, null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_search_layout, this);
        mAllLayout = view.findViewById(R.id.home_search_all_layout);
        marqueeView = view.findViewById(R.id.vertical_scroll);
        tv_01 = view.findViewById(R.id.tv_01);
        iv_search = view.findViewById(R.id.iv_search);
        ivPhoto = view.findViewById(R.id.iv_photo);
        iv_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same fallback test as skipSearch. Here, though, a hot word with a URL
                // routes to that URL, and a keyword goes straight to goods results instead of the
                // search screen.
                if (marqueeView == null || marqueeView.getVisibility() == GONE || CollectionUtils.isEmpty(data)) {
                    ActivityManager.search();
                } else {
                    // If getPosition throws, position stays 0 and the first hot word is used. An
                    // out-of-range index does nothing at all, not even the fallback search.
                    int position = 0;
                    try {
                        position = marqueeView.getPosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (data == null || position < 0 || position >= data.size()) return;
                    HotWordOutput hotWordOutput = data.get(position);
                    if (hotWordOutput != null) {
                        if (!TextUtils.isEmpty(hotWordOutput.getUrl())) {
                            SkipRouteUtils.skipRoute(hotWordOutput.getUrl());
                            return;
                        }
                        // Only this keyword path sets ActivityManager.source and logs
                        // SEARCH_BLOCK; the URL path above returns before both.
                        ActivityManager.source = 4;
                        analyse(hotWordOutput.getValue());
                        GoodsSkipManager.skip(hotWordOutput.getKeyWord(), "23", hotWordOutput.getValue());
                    }
                }

            }
        });

        // The placeholder and each marquee item share skipSearch. The item's own position argument
        // is ignored in favour of marqueeView.getPosition().
        tv_01.setOnClickListener(v -> skipSearch());
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                skipSearch();
            }
        });
        ivPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.skipCustomCamera();
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.HOME_GRAP_RECOGNIZE, new HashMap<>());
            }
        });
    }

    /**
     * Logs a SEARCH_BLOCK event with the word nested under params.key_word, e.g. value "shoes"
     * gives {params: {key_word: "shoes"}}.
     */
    private void analyse(String words) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key_word", words);

        HashMap<String, Object> extendMap = new HashMap<>();
        extendMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SEARCH_BLOCK, extendMap);
    }

    /**
     * Maps each HotWordOutput to its keyword in the same order, so a marquee index is also a data
     * index.
     */
    private List<String> getHotWordList(List<HotWordOutput> searchHotOutputs) {
        List<String> hotWordList = new ArrayList<>();
        for (HotWordOutput searchHotOutput : searchHotOutputs) {
            hotWordList.add(searchHotOutput.getKeyWord());
        }
        return hotWordList;
    }

    /**
     * Unlike the search icon, a null entry here falls back to the plain search. A valid entry
     * opens the search screen seeded with the whole HotWordOutput, and an out-of-range position
     * does nothing.
     */
    private void skipSearch() {
        if (marqueeView == null || marqueeView.getVisibility() == GONE || CollectionUtils.isEmpty(data)) {
            ActivityManager.search();
        } else {
            int position = 0;
            try {
                position = marqueeView.getPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null && position >= 0 && position < data.size()) {
                HotWordOutput hotWordOutput = data.get(position);
                if (hotWordOutput == null) {
                    ActivityManager.search();
                    return;
                }
                analyse(hotWordOutput.getValue());
                ActivityManager.searchWithHotWord(hotWordOutput);
            }
        }
    }

    /**
     * Passing true hides the entire bar, photo button included; false shows it.
     */
    public void showCenter(boolean isShow) {
        if (isShow) {
            mAllLayout.setVisibility(View.GONE);
        } else {
            mAllLayout.setVisibility(View.VISIBLE);
        }
    }

    public void getHotWord() {
        ProductDetailSearchInput input = new ProductDetailSearchInput();
        input.setType(1);
        // Flipping is stopped before the request. An empty response or an error leaves data and
        // the views as they were and resumes flipping over the words already shown.
        marqueeView.stopFlipping();
        API.getSearchHotWords(getContext(), input, new ResponseListener<JsonResponse<List<HotWordOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<HotWordOutput>> response) {
                // Only a non-empty list replaces data, so a later response never clears words that
                // are already shown.
                if (response == null || !CollectionUtils.isNotEmpty(response.getData())) {
                    if (CollectionUtils.isNotEmpty(data)) marqueeView.startFlipping();
                    return;
                }
                data = response.getData();

                // The placeholder is swapped for the marquee, and startWithList loads the new
                // keywords.
                if (CollectionUtils.isNotEmpty(data) && null != tv_01) {
                    tv_01.setVisibility(GONE);
                    marqueeView.setVisibility(VISIBLE);
                    List<String> hotWordList = getHotWordList(data);
                    marqueeView.startWithList(hotWordList);
                }
            }

            @Override
            public void onError(HError error) {
                if (CollectionUtils.isNotEmpty(data)) marqueeView.startFlipping();
            }
        });
    }

    /**
     * Applies one state to the icon, the marquee and the placeholder. So hideSearch(false) shows
     * the placeholder and the marquee together, even after getHotWord has hidden the placeholder.
     */
    public void hideSearch(boolean hide) {
        iv_search.setVisibility(hide ? GONE : VISIBLE);
        marqueeView.setVisibility(hide ? GONE : VISIBLE);
        tv_01.setVisibility(hide ? GONE : VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reattaching does not restart flipping; only a later getHotWord does.
        marqueeView.stopFlipping();
    }

    public void setPhotoVisible(boolean visible) {
        ivPhoto.setVisibility(visible ? VISIBLE : GONE);
    }
}
