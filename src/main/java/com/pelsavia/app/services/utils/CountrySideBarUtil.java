/*
 * Builds an A-Z index over a list for a side letter bar and scrolls a RecyclerView to a chosen
 * letter. Each sort method gives every item a group letter from the first character of its name
 * field and sorts the list in place with "#" items last. It then flags the first item of each
 * group and records where each group starts and ends in mLetterMap, returning the letters in
 * display order. onChange reads the map left by the most recent sort call, so a sort has to run
 * before a letter tap can scroll anywhere but the top. The four sort methods differ only in item
 * type and the field read.
 */
package com.pelsavia.app.services.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.CarrierOutput;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.base.vo.SupportCountryOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountrySideBarUtil {

    /**
     * Maps each group letter to {start index, end index} in the last sorted list, where end is the
     * next group's start, or -1 for the last group. Every sort call replaces it, and it is null
     * until the first one.
     */
    private Map<String, int[]> mLetterMap;
    /**
     * Set only by sortDatas, to the list it sorted; the other sort methods leave it unchanged.
     */
    private List<AreaOutput> mDatas;
    private int mLastFirstVisibleItem = -1;

    /**
     * Keys come back in insertion order, which is the sorted group order, because every sort fills
     * a LinkedHashMap.
     */
    private List<String> getLetters(Map<String, int[]> map) {
        if (map == null) {
            return new ArrayList<>();
        }
        List<String> letters = new ArrayList<>();
        for (Map.Entry<String, int[]> e : map.entrySet()) {
            letters.add(e.getKey());
        }
        return letters;
    }


    /**
     * Does nothing until a sort has filled mLetterMap, or when the layout manager is not a
     * LinearLayoutManager. Position 0 always scrolls to the top whatever pre holds. Otherwise the
     * start of pre's group is pinned to the top edge, and a letter absent from the map is ignored.
     */
    public void onChange(int position, String pre, RecyclerView mRv) {
        if (mRv == null) return;
        if (mLetterMap != null) {
            RecyclerView.LayoutManager layoutManager = mRv.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (position == 0) {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    int[] ints = mLetterMap.get(pre);
                    if (ints != null) {
                        linearLayoutManager.scrollToPositionWithOffset(ints[0], 0);
                    }
                }
            }
        }
    }

    public List<String> sortCarrierDatas(List<CarrierOutput> datas) {
        // The map is replaced before the empty check, so null or empty input leaves an empty
        // index, and onChange can then only scroll to the top.
        mLetterMap = new LinkedHashMap<>();
        if (datas != null && datas.size() > 0) {
            // 过滤数据，设置新的字母
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                CarrierOutput output = datas.get(i);
                String letter;
                if (TextUtils.isEmpty(output.getName())) {
                    letter = "";
                } else {
                    // Example: a name starting with "b" yields "B", a leading digit yields the
                    // fixed marker letter below, and an empty name or any character outside A-Z
                    // yields "#".
                    letter = output.getName().substring(0, 1).toUpperCase();
                }
                if (letter.matches("[0-9]")) {
                    letter = "\u2606";
                } else if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                output.setLetter(letter);
                // Clears flags left by an earlier sort; the grouping loop below sets them again on
                // group heads only.
                output.setLetterInfo(false);
            }
            // 排序
            Collections.sort(datas, new Comparator<CarrierOutput>() {
                @Override
                public int compare(CarrierOutput lhs, CarrierOutput rhs) {
                    // "#" items sort last and are never compared by name, so they keep their input
                    // order because Collections.sort is stable. All other items compare by their
                    // full upper-cased name, so names starting with a digit come before A-Z, since
                    // '0' to '9' have lower char codes than 'A'.
                    if (TextUtils.equals(lhs.getLetter(), "#") && TextUtils.equals(rhs.getLetter(), "#")) {
                        return 0;
                    } else if (TextUtils.equals(lhs.getLetter(), "#")) {
                        return 1;
                    } else if (TextUtils.equals(rhs.getLetter(), "#")) {
                        return -1;
                    } else {
                        return lhs.getName().toUpperCase().compareTo(rhs.getName().toUpperCase());
                    }
                }
            });
            // preLetter starts as null, so the first item always opens a group:
            // TextUtils.equals(null, letter) is false for the non-null letters set above.
            String preLetter = null;
            int[] pre = null;
            // Relies on equal letters being adjacent after the sort. Example: letters A, A, B, #
            // give A {0,2}, B {2,3} and # {3,-1}, and the items at 0, 2 and 3 get the letter-info
            // flag.
            for (int i = 0; i < size; i++) {
                CarrierOutput model = datas.get(i);
                if (!TextUtils.equals(preLetter, model.getLetter())) {
                    preLetter = model.getLetter();
                    model.setLetterInfo(true);
                    if (pre != null) {
                        // Closes the previous group with an exclusive end index; the final group
                        // keeps -1.
                        pre[1] = i;
                    }
                    pre = new int[]{i, -1};
                    mLetterMap.put(preLetter, pre);
                }
            }
            return getLetters(mLetterMap);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same steps as sortCarrierDatas, with the group letter and sort key taken from the country
     * field.
     */
    public List<String> sortCountryDatas(List<SupportCountryOutput> datas) {
        mLetterMap = new LinkedHashMap<>();
        if (datas != null && datas.size() > 0) {
            // 过滤数据，设置新的字母
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                SupportCountryOutput output = datas.get(i);
                String letter;
                if (TextUtils.isEmpty(output.getCountry())) {
                    letter = "";
                } else {
                    letter = output.getCountry().substring(0, 1).toUpperCase();
                }
                if (letter.matches("[0-9]")) {
                    letter = "\u2606";
                } else if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                output.setLetter(letter);
                output.setLetterInfo(false);
            }
            // 排序
            Collections.sort(datas, new Comparator<SupportCountryOutput>() {
                @Override
                public int compare(SupportCountryOutput lhs, SupportCountryOutput rhs) {
                    if (TextUtils.equals(lhs.getLetter(), "#") && TextUtils.equals(rhs.getLetter(), "#")) {
                        return 0;
                    } else if (TextUtils.equals(lhs.getLetter(), "#")) {
                        return 1;
                    } else if (TextUtils.equals(rhs.getLetter(), "#")) {
                        return -1;
                    } else {
                        return lhs.getCountry().toUpperCase().compareTo(rhs.getCountry().toUpperCase());
                    }
                }
            });
            String preLetter = null;
            int[] pre = null;
            for (int i = 0; i < size; i++) {
                SupportCountryOutput model = datas.get(i);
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
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same steps as sortCarrierDatas over the name field; it also keeps the sorted list in mDatas.
     */
    public List<String> sortDatas(List<AreaOutput> datas) {
        mLetterMap = new LinkedHashMap<>();
        if (datas != null && datas.size() > 0) {
            // 过滤数据，设置新的字母
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                AreaOutput output = datas.get(i);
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
            // 排序
            Collections.sort(datas, new Comparator<AreaOutput>() {
                @Override
                public int compare(AreaOutput lhs, AreaOutput rhs) {
                    if (TextUtils.equals(lhs.getLetter(), "#") && TextUtils.equals(rhs.getLetter(), "#")) {
                        return 0;
                    } else if (TextUtils.equals(lhs.getLetter(), "#")) {
                        return 1;
                    } else if (TextUtils.equals(rhs.getLetter(), "#")) {
                        return -1;
                    } else {
                        // Like the other sorts, this compares names ignoring case.
                        return lhs.getName().toUpperCase().compareTo(rhs.getName().toUpperCase());
                    }
                }
            });
            String preLetter = null;
            int[] pre = null;
            for (int i = 0; i < size; i++) {
                AreaOutput model = datas.get(i);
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
            this.mDatas = datas;
            return getLetters(mLetterMap);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same steps as sortCarrierDatas, keyed on the country name field.
     */
    public List<String> sortPhoneCountryDatas(List<PhoneCodeOutput> datas) {
        mLetterMap = new LinkedHashMap<>();
        if (datas != null && datas.size() > 0) {
            // 过滤数据，设置新的字母
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                PhoneCodeOutput output = datas.get(i);
                String letter;
                if (TextUtils.isEmpty(output.getCountryName())) {
                    letter = "";
                } else {
                    letter = output.getCountryName().substring(0, 1).toUpperCase();
                }
                if (letter.matches("[0-9]")) {
                    letter = "\u2606";
                } else if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                output.setLetter(letter);
                output.setLetterInfo(false);
            }
            // 排序
            Collections.sort(datas, new Comparator<PhoneCodeOutput>() {
                @Override
                public int compare(PhoneCodeOutput lhs, PhoneCodeOutput rhs) {
                    if (TextUtils.equals(lhs.getLetter(), "#") && TextUtils.equals(rhs.getLetter(), "#")) {
                        return 0;
                    } else if (TextUtils.equals(lhs.getLetter(), "#")) {
                        return 1;
                    } else if (TextUtils.equals(rhs.getLetter(), "#")) {
                        return -1;
                    } else {
                        return lhs.getCountryName().toUpperCase().compareTo(rhs.getCountryName().toUpperCase());
                    }
                }
            });
            String preLetter = null;
            int[] pre = null;
            for (int i = 0; i < size; i++) {
                PhoneCodeOutput model = datas.get(i);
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
        } else {
            return new ArrayList<>();
        }
    }
}
