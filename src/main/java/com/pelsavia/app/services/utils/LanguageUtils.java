package com.pelsavia.app.services.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.LanguageOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The language list's side bar helper, grouped the same way as CountrySideBarUtil: the first
 * character of the name upper-cased, a digit under one shared symbol key and anything else outside
 * A–Z under "#". mLetterMap maps each letter to {first index, start of the next group}.
 */
public class LanguageUtils {

    private Map<String, int[]> mLetterMap;

    private List<String> getLetters(Map<String, int[]> map) {
        List<String> letters = new ArrayList<>();
        if (map == null) {
            return letters;
        }
        letters.addAll(map.keySet());
        return letters;
    }

    /**
     * Position 0 scrolls to the top; any other letter puts the first row of its group at the top.
     * Unknown letters and layout managers that are not linear are ignored.
     */
    public void onChange(int position, String letter, RecyclerView recyclerView) {
        if (recyclerView == null || mLetterMap == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (position == 0) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            int[] range = mLetterMap.get(letter);
            if (range != null) {
                linearLayoutManager.scrollToPositionWithOffset(range[0], 0);
            }
        }
    }

    /**
     * Sorts the list in place by name ("#" last), marks the first row of each letter group and
     * returns the letters in display order.
     */
    public List<String> sortDatas(List<LanguageOutput> datas) {
        mLetterMap = new LinkedHashMap<>();
        if (datas == null || datas.isEmpty()) {
            return new ArrayList<>();
        }
        for (LanguageOutput output : datas) {
            String letter;
            if (TextUtils.isEmpty(output.getName())) {
                letter = "";
            } else {
                letter = output.getName().substring(0, 1).toUpperCase();
            }
            if (letter.matches("[0-9]")) {
                letter = "\u2606";
            } else if (!letter.matches("[A-Z]")) {
                letter = "#";
            }
            output.setLetter(letter);
            output.setLetterInfo(false);
        }
        Collections.sort(datas, new Comparator<LanguageOutput>() {
            @Override
            public int compare(LanguageOutput lhs, LanguageOutput rhs) {
                boolean lhsOther = TextUtils.equals(lhs.getLetter(), "#");
                boolean rhsOther = TextUtils.equals(rhs.getLetter(), "#");
                if (lhsOther != rhsOther) {
                    return lhsOther ? 1 : -1;
                }
                String lhsName = lhs.getName() == null ? "" : lhs.getName().toUpperCase();
                String rhsName = rhs.getName() == null ? "" : rhs.getName().toUpperCase();
                return lhsName.compareTo(rhsName);
            }
        });
        String preLetter = null;
        int[] pre = null;
        for (int i = 0; i < datas.size(); i++) {
            LanguageOutput model = datas.get(i);
            if (!TextUtils.equals(preLetter, model.getLetter())) {
                preLetter = model.getLetter();
                model.setLetterInfo(true);
                if (pre != null) {
                    pre[1] = i;
                }
                pre = new int[]{i, -1};
                mLetterMap.put(preLetter, pre);
            }
        }
        return getLetters(mLetterMap);
    }
}
