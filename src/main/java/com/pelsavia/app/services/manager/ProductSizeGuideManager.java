/*
 * Holds one product's size chart in a process-wide singleton and formats it for display.
 * setSizeInfo stores the chart and takes row 0 of its prop data as the size labels; every later
 * row is a measurement whose values line up by column with those labels. getCurrentSizeMeasurement
 * looks up the chosen label's column and builds one line of all measurements with bold titles, in
 * cm or converted to inch. getINListValue converts the whole table to inch. A show-size-guide flag
 * is stored alongside, so all callers share the chart and flag that were set last.
 */
package com.pelsavia.app.services.manager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.pelsavia.app.api.output.SizeDetailOutput;
import com.pelsavia.app.api.output.SizeGuideSingleOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.entity.SpanIndexInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ProductSizeGuideManager {
    private SizeDetailOutput sizeDetailOutput;
    private List<String> sizeValueOutputs;
    private List<SizeGuideSingleOutput> sizeGuideSingleOutputs;
    private boolean isShowSizeGuide;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that creation happen once.
     */
    public static class ProductSizeGuideManagerHolder {
        private static final ProductSizeGuideManager INSTANCE = new ProductSizeGuideManager();

        private ProductSizeGuideManagerHolder() {
        }
    }

    private ProductSizeGuideManager() {

    }

    public static ProductSizeGuideManager getInstance() {
        return ProductSizeGuideManager.ProductSizeGuideManagerHolder.INSTANCE;
    }


    public void setSizeInfo(SizeDetailOutput detailOutput) {
        sizeDetailOutput = detailOutput;
        // On either early return, fields not yet assigned keep the values from the previous call;
        // a null detail leaves both lists as they were.
        if (sizeDetailOutput == null) {
            return;
        }
        sizeGuideSingleOutputs = sizeDetailOutput.getPropData();
        if (sizeGuideSingleOutputs == null || sizeGuideSingleOutputs.isEmpty()) {
            return;
        }
        sizeValueOutputs = sizeGuideSingleOutputs.get(0).getValueList();
    }


    /**
     * 获取当前size在尺寸数组的下标
     *
     * @param currentSizeValue 当前选择的size
     * @return 下标
     */
    private int getCurrentSizeIndex(String currentSizeValue) {
        // Returns the first exact match, so duplicate labels resolve to the earliest column; empty
        // input, no labels or no match give -1.
        if (TextUtils.isEmpty(currentSizeValue)) {
            return -1;
        }
        if (sizeValueOutputs == null || sizeValueOutputs.isEmpty()) {
            return -1;
        }
        // 遍历尺寸数组，让当前选择的尺寸和数组对比
        for (int i = 0; i < this.sizeValueOutputs.size(); i++) {
            if (TextUtils.equals(currentSizeValue, sizeValueOutputs.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public SizeDetailOutput getSizeDetailOutput() {
        return sizeDetailOutput;
    }


    /**
     * 获取当前SIZE对应的尺寸
     *
     * @param currentSize 当前size
     * @param isCmUnit    是否为CM,默认为inch
     * @return 尺寸信息
     */
    public SpannableString getCurrentSizeMeasurement(String currentSize, boolean isCmUnit) {
        int currentSizeIndex = getCurrentSizeIndex(currentSize);
        if (currentSizeIndex == -1) {
            return null;
        }
        // At least two rows are needed because row 0 holds only labels and has no measurement.
        if (sizeGuideSingleOutputs == null || sizeGuideSingleOutputs.size() <= 1) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        List<SpanIndexInfo> spanIndexInfo = new ArrayList<>();
        // 遍历尺寸
        for (int i = 1; i < sizeGuideSingleOutputs.size(); i++) {
            SpanIndexInfo indexInfo = new SpanIndexInfo();
            // The title's start and end offsets are recorded so the span loop below can bold and
            // color exactly the title.
            indexInfo.setStartIndex(builder.length());
            builder.append(sizeGuideSingleOutputs.get(i).getKeyTitle());
            indexInfo.setEndIndex(builder.length());
            spanIndexInfo.add(indexInfo);
            builder.append("：");
            // A row too short to reach the chosen column still keeps its title and colon, but gets
            // no value, unit or comma.
            if (sizeGuideSingleOutputs.get(i).getValueList().size() >= currentSizeIndex + 1) {
                // 对应尺寸的值
                String size = sizeGuideSingleOutputs.get(i).getValueList().get(currentSizeIndex);
                // Empty or "0" values print as "--" in both units, for example "-- inch".
                if (!TextUtils.isEmpty(size) && !TextUtils.equals(size, "0")) {
                    // 原始值为cm，非cm时换算为inch
                    if (!isCmUnit) {
                        try {
                            // Ranges convert each end separately: "70-80" becomes 27.6-31.5 (70 /
                            // 2.54 = 27.559 and 80 / 2.54 = 31.496, one decimal, half up). split
                            // drops trailing empty strings, so "70-" yields one part and converts
                            // like a single value. Only the first two parts of a longer range are
                            // used.
                            if (size.contains("-")) {
                                String[] sizeArray = size.split("-");
                                if (sizeArray.length <= 1) {
                                    BigDecimal leftValue = new BigDecimal(sizeArray[0]);
                                    size = leftValue.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP).toString();
                                } else {
                                    BigDecimal leftValue = new BigDecimal(sizeArray[0]);
                                    leftValue = leftValue.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP);
                                    BigDecimal rightValue = new BigDecimal(sizeArray[1]);
                                    rightValue = rightValue.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP);
                                    size = leftValue + "-" + rightValue;
                                }
                            } else {
                                // A single value such as "100" gives 39.4; text that BigDecimal
                                // cannot parse lands in the catch and prints "--".
                                BigDecimal bigDecimal = new BigDecimal(size);
                                size = bigDecimal.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP).toString();
                            }
                        } catch (Exception e) {
                            size = "--";
                            e.printStackTrace();
                        }
                    }
                } else {
                    size = "--";
                }
                builder.append(size);
                builder.append(" ");
                if (!isCmUnit) {
                    builder.append("inch");
                } else {
                    builder.append("cm");
                }
                // The comma goes after every row but the last one in the list.
                if (i != sizeGuideSingleOutputs.size() - 1) {
                    builder.append("，");
                }
            }
        }
        SpannableString spannableString = new SpannableString(builder.toString());
        //对各尺寸标题着色并加粗
        for (SpanIndexInfo info : spanIndexInfo) {
            // Both spans cover a title from its start up to its end, so the colon that follows
            // stays unstyled.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), info.getStartIndex(), info.getEndIndex(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), info.getStartIndex(), info.getEndIndex(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    public boolean isShowSizeGuide() {
        return isShowSizeGuide;
    }

    public void setShowSizeGuide(boolean showSizeGuide) {
        isShowSizeGuide = showSizeGuide;
    }

    public List<SizeGuideSingleOutput> getINListValue(List<SizeGuideSingleOutput> list) {
        // Null or fewer than two rows gives null, since the table needs a label row and a
        // measurement row.
        if (list == null || list.size() <= 1) {
            return null;
        }
        List<SizeGuideSingleOutput> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<String> valueList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(list.get(i).getValueList())) {
                for (String value : list.get(i).getValueList()) {
                    //第一行不做处理，是字符串描述
                    if (i == 0) {
                        valueList.add(value);
                        continue;
                    }
                    // Empty, "0" and unparsable values become "--", and ranges convert per end as
                    // in getCurrentSizeMeasurement, so "70-80" becomes 27.6-31.5.
                    if (TextUtils.isEmpty(value) || TextUtils.equals(value, "0")) {
                        valueList.add("--");
                        continue;
                    }
                    try {
                        if (value.contains("-")) {
                            String[] sizeArray = value.split("-");
                            if (sizeArray.length <= 1) {
                                BigDecimal leftValue = new BigDecimal(sizeArray[0]);
                                valueList.add(leftValue.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP).toString());
                            } else {
                                BigDecimal leftValue = new BigDecimal(sizeArray[0]);
                                leftValue = leftValue.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP);
                                BigDecimal rightValue = new BigDecimal(sizeArray[1]);
                                rightValue = rightValue.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP);
                                valueList.add(leftValue + "-" + rightValue);
                            }
                        } else {
                            BigDecimal bigDecimal = new BigDecimal(value);
                            valueList.add(bigDecimal.divide(new BigDecimal("2.54"), 1, BigDecimal.ROUND_HALF_UP).toString());
                        }
                    } catch (Exception e) {
                        valueList.add("--");
                        e.printStackTrace();
                    }
                }
            }
            // Fresh rows are built so the input list's value lists are left as they were; each new
            // row gets only the select flag, the title and the converted values.
            SizeGuideSingleOutput curr = new SizeGuideSingleOutput();
            curr.setSelect(list.get(i).isSelect());
            curr.setKeyTitle(list.get(i).getKeyTitle());
            curr.setValueList(valueList);
            result.add(curr);
        }
        return result;
    }
}
