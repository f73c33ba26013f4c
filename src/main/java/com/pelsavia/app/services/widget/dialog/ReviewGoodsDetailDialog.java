/*
 * Shows a bottom-anchored, full-width list of order goods under a title that includes the item
 * count, and lets the user change each line's quantity. Tapping a row's number control first logs
 * an analytics click with the current quantity, then opens SelectProductNumberDialog. When that
 * dialog returns a value, the item's num is updated in place and the list is redrawn. The outside
 * change callback then runs, and a second analytics event records the new quantity. Quantities are
 * written into the same GoodsOrderInfoOutput objects the caller passed in.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.StringInfoCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.ReviewGoodsDetailAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewGoodsDetailDialog extends BaseDialog {
    private Activity activity;

    private List<GoodsOrderInfoOutput> list;

    private String title;

    private PodDetailOutput podDetailOutput;

    private ReviewGoodsDetailAdapter reviewGoodsDetailAdapter;

    private TextView tvTitle;

    private RecyclerView recyclerView;

    private SuccessCallback changeNumberSuccessCallback;

    public ReviewGoodsDetailDialog(Activity activity,
                                   List<GoodsOrderInfoOutput> list,
                                   String title,
                                   PodDetailOutput podDetailOutput) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        this.list = list;
        this.title = title;
        this.podDetailOutput = podDetailOutput;
        setFullWidthScreen();
        initData();
    }


    private void initData() {
        // An empty or null title falls back to a fixed default string.
        if (TextUtils.isEmpty(title)) {
            title = "Pelsavia";
        }
        // Copied into a final local so the anonymous listener below can capture it.
        final String tempTitle = title;
        reviewGoodsDetailAdapter.setPodDetail(podDetailOutput);
        // list must be non-null. For example, the title Items with 3 entries shows Items(3). The
        // count reflects entries, not quantities, and does not change when a quantity is edited.
        tvTitle.setText(title + "(" + list.size() + ")");
        reviewGoodsDetailAdapter.setNewData(list);
        reviewGoodsDetailAdapter.setSelectNumberListener(new ReviewGoodsDetailAdapter.SelectNumberListener() {
            @Override
            public void onSelect(GoodsOrderInfoOutput goodsOrderInfoOutput) {
                analyseSelectNumberClick(goodsOrderInfoOutput,tempTitle);
                showSelectNumberDialog(goodsOrderInfoOutput,tempTitle);
            }
        });

    }

    private void analyseSelectNumberClick(GoodsOrderInfoOutput goodsOrderInfoOutput, String title){
        if (goodsOrderInfoOutput==null){
            return;
        }
        // Records the quantity before editing as cur_num, with the label, nested under a params
        // key.
        Map<String,Object> params = new HashMap<>();
        params.put("goods_id",goodsOrderInfoOutput.getGoodsId());
        params.put("cur_num",goodsOrderInfoOutput.getNum());
        params.put("label",title);

        Map<String,Object> map = new HashMap<>();
        map.put("params",params);

        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OC_MODIFY_NUMBER,map);
    }


    private void analyseSelectDoneClick(GoodsOrderInfoOutput goodsOrderInfoOutput, String title){
        if (goodsOrderInfoOutput==null){
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("goods_id",goodsOrderInfoOutput.getGoodsId());
        // Called after setNum, so modify_num carries the newly chosen quantity.
        params.put("modify_num",goodsOrderInfoOutput.getNum());
        params.put("label",title);

        Map<String,Object> map = new HashMap<>();
        map.put("params",params);

        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OC_MODIFY_DONE,map);
    }


    private void showSelectNumberDialog(final GoodsOrderInfoOutput item, final String title) {
        final SelectProductNumberDialog dialog = new SelectProductNumberDialog(context,item);
        dialog.setStringInfoCallback(new StringInfoCallback() {
            @Override
            public void callback(String info) {

                // info is parsed as a decimal integer. A non-numeric string makes parseInt throw
                // NumberFormatException before any state changes.
                int number = Integer.parseInt(info);
                item.setNum(number);
                // Redraws every row, because only the edited object changed and its position is
                // not tracked here.
                reviewGoodsDetailAdapter.notifyDataSetChanged();
                if (changeNumberSuccessCallback!=null){
                    changeNumberSuccessCallback.callback();
                }
                analyseSelectDoneClick(item,title);
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_review_goods_details;
    }

    @Override
    public void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        reviewGoodsDetailAdapter = new ReviewGoodsDetailAdapter();
        recyclerView.setAdapter(reviewGoodsDetailAdapter);
    }

    /**
     * Runs after each completed quantity change, once the new number is stored and the list is
     * redrawn.
     */
    public void setChangeNumberCallback(SuccessCallback callback) {
        this.changeNumberSuccessCallback = callback;
    }
}
