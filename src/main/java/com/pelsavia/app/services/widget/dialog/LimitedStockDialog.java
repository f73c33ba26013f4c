/*
 * Dialog telling the user that some goods are short on stock. It lists those goods in a horizontal
 * row and offers to continue to checkout. The constructor fills the title, the text and the list
 * from goodsListPromptOutput and logs a show event. The continue button logs a click, runs the
 * success callback and closes. Both analytics events carry the same goods ids and source page id,
 * built by analyseGoods.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.GoodsListPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.LimitedStockGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 详情购买商品库存不足返回的提示
 */
public class LimitedStockDialog extends BaseDialog {

    private GoodsListPromptOutput goodsListPromptOutput;
    private SuccessCallback successCallback;

    private RecyclerView recyclerView;
    private TextView tvCheck;
    private TextView tvTitle;
    private TextView tvDesc;
    private LimitedStockGoodsAdapter limitedStockGoodsAdapter;
    private String fromPageId;

    public LimitedStockDialog(Activity activity, String fromPageId, GoodsListPromptOutput goodsListPromptOutput, SuccessCallback successCallback) {
        super(activity);
        this.goodsListPromptOutput = goodsListPromptOutput;
        this.successCallback = successCallback;
        this.fromPageId = fromPageId;

        setFullWidthScreen();
        // initData and initEvent use views assigned in initView, so initView must have run before
        // these calls.
        initData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_limited_stock;
    }

    @Override
    public void initView(View view) {
        tvCheck = view.findViewById(R.id.tv_check);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);
        recyclerView = view.findViewById(R.id.goods_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

    }

    private void initData() {
        // With no prompt data, the views stay as laid out, no adapter is attached and no show
        // event is logged. The continue button still works.
        if (goodsListPromptOutput == null) {
            return;
        }

        tvTitle.setText(goodsListPromptOutput.getTitle());

        // Builds prompt + click_more + space-quote + continue_to_check + quote-space + now_before,
        // recording where the quoted label begins and ends. E.g. if the text before the label is
        // 20 characters long and the label 8, start is 20 and end is 28.
        StringBuilder sb = new StringBuilder();
        sb.append(goodsListPromptOutput.getPrompt());
        sb.append(context.getString(R.string.click_more)).append(" \"");
        int start = sb.length();
        sb.append(context.getString(R.string.continue_to_check));
        int end = sb.length();
        sb.append("\" ").append(context.getString(R.string.now_before));

        SpannableString spannableString = new SpannableString(sb.toString());
        // Only the quoted label is bolded. INCLUSIVE_EXCLUSIVE extends the bold to text inserted
        // at start but not to text inserted at end.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);

        limitedStockGoodsAdapter = new LimitedStockGoodsAdapter(goodsListPromptOutput.getGoodsList());
        recyclerView.setAdapter(limitedStockGoodsAdapter);

        analyseGoods(AnalyseSPMEnums.SHOW_BUY_NOW_UNDER_STOCK_POPUP);
    }

    private void initEvent() {
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseGoods(AnalyseSPMEnums.CLICK_BUY_NOW_UNDER_STOCK_POPUP_CONTINUE_CK);

                // The callback is optional; the dialog closes either way, and only after the
                // callback has run.
                if (successCallback != null) {
                    successCallback.callback();
                }
                dismiss();
            }
        });
    }

    /**
     * Collects the non-null goods ids in list order; a null or empty goods list logs an empty
     * list. Sent as {"params": {"goods_id": [ids], "page_id": fromPageId}}.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        if (goodsListPromptOutput != null && CollectionUtils.isNotEmpty(goodsListPromptOutput.getGoodsList())) {
            for (GoodsOrderInfoOutput goodsOrderInfoOutput : goodsListPromptOutput.getGoodsList()) {
                if (goodsOrderInfoOutput == null) {
                    continue;
                }
                list.add(goodsOrderInfoOutput.getGoodsId());
            }
        }

        // 商品ID
        map.put("goods_id", list);

        // 页面ID
        map.put("page_id", fromPageId);

        HashMap<String, Object> fMap = new HashMap<>();
        fMap.put("params", map);

        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, fMap);
    }

}
