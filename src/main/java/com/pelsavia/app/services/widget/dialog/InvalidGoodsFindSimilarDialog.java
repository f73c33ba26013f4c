/*
 * Shows a bottom sheet listing invalid cart goods, lets the user pick similar replacements, and
 * adds the picks to the cart. The constructor wraps each invalid item in an
 * InvalidGoodsExtraOutput, so the adapter list and invalidList share positions. Recommendations
 * are fetched per position: item 0 up front, the others when the adapter reports a row click.
 * Chosen replacements live in replaceMap, which is handed to the adapter and read back at
 * checkout. Checkout turns each map entry into a cart item, then on a non-empty reply posts an
 * AddCartEvent, dismisses, and passes the map and reply to the registered callback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.InvalidGoodsExtraOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ReplaceInvalidGoodsCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.InvalidGoodsFindSimilarAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 移除无效商品未找到-相似商品
 */
public class InvalidGoodsFindSimilarDialog extends BaseDialog {

    private Activity activity;
    private String countryCode;
    private List<GoodsOrderInfoOutput> invalidList;

    private ImageView ivBack;
    private RecyclerView recyclerView;
    private TextView tvCheckout;
    private TextView tvTitle;

    private PodDetailOutput podDetailOutput;
    /**
     * One wrapper per invalid item, in the same order as invalidList. A fetch result for position
     * p is written to element p, so the two lists must stay aligned.
     */
    private List<InvalidGoodsExtraOutput> invalidGoodsExtraOutputList = new ArrayList<>();
    private InvalidGoodsFindSimilarAdapter invalidGoodsFindSimilarAdapter;

    /**
     * Passed to the adapter and never written in this class, so its entries come from there. At
     * checkout each key is split on the underscore into the replaced item's goods id and sku id,
     * and each value is the chosen replacement.
     */
    private Map<String, GoodsOrderInfoOutput> replaceMap = new HashMap<>();
    private ReplaceInvalidGoodsCallback replaceCallback;

    public InvalidGoodsFindSimilarDialog(Activity activity, String countryCode, List<GoodsOrderInfoOutput> invalidList, PodDetailOutput podDetailOutput) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        this.countryCode = countryCode;
        this.invalidList = invalidList;
        this.podDetailOutput = podDetailOutput;
        // Runs first because initData hands this wrapper list to the adapter and then fetches
        // position 0 from it.
        createExtraData();
        setFullWidthScreen();
        initData();
        initEvent();
    }

    private void createExtraData() {
        for (GoodsOrderInfoOutput output: invalidList){
            invalidGoodsExtraOutputList.add(new InvalidGoodsExtraOutput(output));
        }
    }

    /**
     * 查询该阶段无效商品的相似商品
     */
    private void getFindSimilarData(GoodsOrderInfoOutput invaildGoodsOutput, int position) {
        if (invaildGoodsOutput == null){
            return;
        }

        if (podDetailOutput != null) {
            return;
        }

        RecommendPitInput recommendPitInput = new RecommendPitInput();
        recommendPitInput.setGoodsId(invaildGoodsOutput.getGoodsId());
        recommendPitInput.setCountryCode(countryCode);
        recommendPitInput.setType(9);
        recommendPitInput.setPageSize(10);
        recommendPitInput.setPageNow(1);

        // The third argument is false only for position 0, so the automatic first fetch passes a
        // different flag from click-triggered fetches.
        API.queryRecommendPitInfo(activity, recommendPitInput, position != 0, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // Records are stored only when the page has some. An empty or missing page leaves
                // the item's list unchanged, but the item is still marked finished below and its
                // row is redrawn.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    invalidGoodsExtraOutputList.get(position).setGoodsListOutputList(response.getData().getRecords());
                }

                invalidGoodsExtraOutputList.get(position).setFinishRequest(true);
                invalidGoodsFindSimilarAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(HError error) {
                // Failures also mark the row finished and refresh it, so the row's finished flag
                // is set whichever way the request ends.
                invalidGoodsExtraOutputList.get(position).setFinishRequest(true);
                invalidGoodsFindSimilarAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_invalid_goods_find_similar;
    }

    @Override
    public void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        ivBack = view.findViewById(R.id.iv_back);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvCheckout = view.findViewById(R.id.tv_check);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Uses recyclerView and tvTitle from initView, so initView must have run before the
     * constructor reaches this call.
     */
    private void initData() {
        invalidGoodsFindSimilarAdapter = new InvalidGoodsFindSimilarAdapter(replaceMap, countryCode);
        recyclerView.setAdapter(invalidGoodsFindSimilarAdapter);
        invalidGoodsFindSimilarAdapter.setNewData(invalidGoodsExtraOutputList);

        // The title takes the invalid count, e.g. three items format 3 into the string. The call
        // after this fetches only position 0, which needs invalidList to hold at least one item;
        // other rows load on click.
        tvTitle.setText(activity.getString(R.string.invalid_product_number, invalidList.size()));

        // 进来只加载第一个
        getFindSimilarData(invalidList.get(0), 0);
        
        // Logs the popup show event with empty params.
        HashMap<String, Object> spmMap = new HashMap<>();
        AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.SHOW_OC_INVALID_POPUP, spmMap);
    }

    private void initEvent(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Logs the continue click before submitting, so the event is recorded even when nothing
        // was picked.
        tvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> spmMap = new HashMap<>();
                AnalyseManager.getInstance().afAnalyse(activity, AnalyseSPMEnums.CLICK_OC_INVALID_POPUP_CONTINUE_CK, spmMap);

                addSimilarGoodsCart();
            }
        });

        // A row click fetches recommendations for that row; the adapter's position indexes
        // invalidGoodsExtraOutputList.
        invalidGoodsFindSimilarAdapter.setClickListener(new InvalidGoodsFindSimilarAdapter.FindSimilarClickListener() {
            @Override
            public void onClick(GoodsOrderInfoOutput invaildGoodsOutput, int position) {
                getFindSimilarData(invaildGoodsOutput, position);
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addSimilarGoodsCart() {
        // With no replacement picked, checkout only closes the dialog and sends no request.
        if (replaceMap == null || replaceMap.isEmpty()){
            dismiss();
            return;
        }

        List<GoodsOrderInfoOutput> list = new ArrayList<>();
        Iterator<Map.Entry<String, GoodsOrderInfoOutput>> iterator = replaceMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, GoodsOrderInfoOutput> next = iterator.next();
            GoodsOrderInfoOutput goodsOrderInfoOutput = next.getValue();
            String goodsId = next.getKey();
            // Keys that are empty, or that do not split into exactly two parts, are skipped. E.g.
            // "123_456" gives goods id 123 and sku 456, while "123" or "1_2_3" is dropped. A
            // non-numeric sku part makes Long.parseLong throw NumberFormatException.
            if (TextUtils.isEmpty(goodsId)){
                continue;
            }

            String[] strings = goodsId.split("_");
            if (strings.length != 2){
                continue;
            }
            String goodsGoodsId = strings[0];
            String goodsGoodsSkuId = strings[1];

            // Writes the replaced item's ids onto the replacement object itself, so the map's
            // values are changed in place before they are sent.
            goodsOrderInfoOutput.setOriginalGoodsId(goodsGoodsId);
            goodsOrderInfoOutput.setOriginalSkuId(Long.parseLong(goodsGoodsSkuId));
            list.add(goodsOrderInfoOutput);
        }

        // Only onSuccess is overridden here. When the reply or its data is null or empty, the
        // dialog stays open and no event or callback fires.
        API.addSimilarGoodsCart(context, countryCode, list, new ResponseListener<JsonResponse<List<GoodsOrderInfoOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<GoodsOrderInfoOutput>> response) {
                if (response == null || !CollectionUtils.isNotEmpty(response.getData())) {
                    return;
                }

                // On a non-empty reply the order is: post the add-cart event, close, then give the
                // callback the whole replaceMap and the server's returned list.
                EventBus.getDefault().post(new AddCartEvent(AddCartEvent.ADD_CART_SUCCESSFUL));

                dismiss();

                if (replaceCallback != null) {
                    replaceCallback.onReplace(replaceMap, response.getData());
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setReplaceInvalidGoodsCallback(ReplaceInvalidGoodsCallback replaceCallback){
        // Optional; checkout checks for null before calling it.
        this.replaceCallback = replaceCallback;
    }
}
