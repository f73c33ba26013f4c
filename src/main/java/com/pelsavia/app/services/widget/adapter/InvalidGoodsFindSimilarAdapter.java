/*
 * Binds one row per invalid order item, showing its image, name, SKU, invalid reason, a
 * find-similar button and, when present, a horizontal list of similar goods. Tapping a similar
 * good loads its product detail through one of two APIs, chosen by the quick-add-cart config
 * version, and opens a SKU selection dialog. On confirm, the chosen goods go into the caller's
 * replaceMap under the invalid item's key, the tapped good is marked as the only selected one in
 * the inner list, and an analytics event is sent. Clicks on find-similar are handed to a listener
 * registered with setClickListener.
 */
package com.pelsavia.app.services.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.GoodsBaseDetailInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.InvalidGoodsExtraOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.ProductSizeGuideManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailsUtils;
import com.pelsavia.app.services.widget.dialog.BigReplaceProductSkuSelectDialog;
import com.pelsavia.app.services.widget.dialog.ReplacePropertyCartDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is an InvalidGoodsExtraOutput that pairs the invalid item's order info with an optional
 * list of similar goods.
 */
public class InvalidGoodsFindSimilarAdapter extends BaseQuickAdapter<InvalidGoodsExtraOutput, BaseViewHolder> {
    private FindSimilarClickListener findSimilarClickListener;
    /**
     * Supplied by the caller and written to here, so the caller sees every confirmed replacement.
     * Keys are goodId + "_" + skuId, e.g. goods "123" with SKU 45 gives "123_45". A second confirm
     * for the same invalid item overwrites the first, and a null skuId yields the key "123_null".
     */
    private Map<String, GoodsOrderInfoOutput> replaceMap;
    /**
     * Only used as the country code in the route data sent with the quick-add-to-cart request.
     */
    private String countryCode;

    public InvalidGoodsFindSimilarAdapter(Map<String, GoodsOrderInfoOutput> replaceMap, String countryCode) {
        super(R.layout.holder_invalid_goods_find_similar);
        this.replaceMap = replaceMap;
        this.countryCode = countryCode;
    }

    /**
     * Nests the invalid id and reason in an inner map under the key "params". The outer map is
     * what AnalyseManager receives.
     */
    private void analyseInvalidGoods(AnalyseSPMEnums analyseSPMEnums, String invalidGoodId, String invalidReason) {
        Map<String, Object> invalidParams = new HashMap<>();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("invalid_id", invalidGoodId);
        paramsMap.put("invalid_reason", invalidReason);
        invalidParams.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, invalidParams);
    }


    /**
     * Has the same nested "params" shape as analyseInvalidGoods, but carries the id of the
     * replacement goods instead of the reason.
     */
    private void analyseReplaceGoods(AnalyseSPMEnums analyseSPMEnums, String invalidGoodId, String replaceId) {
        Map<String, Object> replaceParams = new HashMap<>();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("invalid_id", invalidGoodId);
        paramsMap.put("replace_id", replaceId);
        replaceParams.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, replaceParams);
    }

    /**
     * Returns without showing anything when the detail or its goods info is null. The context is
     * cast to Activity, so it must be one. The SKU dialog is built from a ProductAllInfo with
     * source-from value 3.
     */
    private void showCart(Context context, GoodsBaseDetailOutput productDetailSSROutput, String goodId, Long skuId, int index, SingleInvalidGoodsFindSimilarAdapter itemAdapter) {
        if (productDetailSSROutput == null || productDetailSSROutput.getGoodsInfo() == null) {
            return;
        }
        ProductAllInfo productAllInfo = new ProductAllInfo();
        productAllInfo.setGoodsBaseDetailOutput(productDetailSSROutput);
        productAllInfo.setSourceFrom(3);
        BigReplaceProductSkuSelectDialog dialog = new BigReplaceProductSkuSelectDialog((Activity) context, productAllInfo, true);
        dialog.setAddCartConfirmCallback(new AddCartConfirmCallback() {
            @Override
            public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int buyCount) {
                // The inner list is updated first, then the quantity is set on the same object
                // that is stored in replaceMap.
                updateSelectStatus(index, goodsOrderInfoOutput, itemAdapter);
                // The confirmed buy count is written to both num and addNum.
                goodsOrderInfoOutput.setNum(buyCount);
                goodsOrderInfoOutput.setAddNum(buyCount);
                replaceMap.put(goodId + "_" + String.valueOf(skuId), goodsOrderInfoOutput);
                analyseReplaceGoods(AnalyseSPMEnums.CLICK_OC_REPLACE_POPUP_CONFIRM, goodId, goodsOrderInfoOutput.getGoodsId());
            }
        });
        dialog.show();
    }

    /**
     * Serialises a PrePageInfo with no previous page and the similar good's extra info to JSON,
     * which is sent as the invoke chain. The version check then picks the detail API: full goods
     * details for version 0, base details for any other value.
     */
    private void showInvalidSimilarAddGoodsDialog(String goodId, Long skuId, GoodsListOutput goodsListOutput, int index, SingleInvalidGoodsFindSimilarAdapter itemAdapter) {
        PrePageInfo prePageInfo = new PrePageInfo();
        prePageInfo.setPrePage(null);
        prePageInfo.setExtraInfo(goodsListOutput.getExtra_info());
        String invokeChain = new Gson().toJson(prePageInfo);

        RouteDataInput routeDataInput = new RouteDataInput();
        routeDataInput.setInvokeChain(invokeChain);
        routeDataInput.setCountryCode(countryCode);
        if (LoadConfigManager.getInstance().getQuickAddCartVersion() == 0) {
            API.quickAddToCart(mContext, goodsListOutput.getGoodsId(), routeDataInput, true, new ResponseListener<JsonResponse<GoodsDetailsOutput>>() {
                @Override
                public void onSuccess(JsonResponse<GoodsDetailsOutput> response) {
                    if (response != null && response.getData() != null) {
                        GoodsDetailsOutput productDetailsOutput = response.getData();
                        // The size guide is held in a shared singleton. It is cleared when the
                        // product has no size detail, so the previous product's guide is not
                        // shown.
                        ProductDetailsUtils.setProductDetailsData(productDetailsOutput);
                        if (productDetailsOutput.getSizeDetail() == null) {
                            ProductSizeGuideManager.getInstance().setShowSizeGuide(false);
                            ProductSizeGuideManager.getInstance().setSizeInfo(null);
                        } else {
                            ProductSizeGuideManager.getInstance().setShowSizeGuide(true);
                            ProductSizeGuideManager.getInstance().setSizeInfo(productDetailsOutput.getSizeDetail());
                        }
                        // If the adapter context is not an Activity, the fetched details are
                        // dropped and no dialog opens.
                        if (mContext instanceof Activity) {
                            ReplacePropertyCartDialog dialog = new ReplacePropertyCartDialog((Activity) mContext, null, productDetailsOutput);
                            dialog.setAddCartConfirmCallback(new AddCartConfirmCallback() {
                                @Override
                                public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfo, int buyCount) {
                                    // This confirm path runs the same steps as the one in
                                    // showCart: update the selection, set the quantities, store
                                    // the replacement, then log the event.
                                    updateSelectStatus(index, goodsOrderInfo, itemAdapter);
                                    goodsOrderInfo.setNum(buyCount);
                                    goodsOrderInfo.setAddNum(buyCount);
                                    replaceMap.put(goodId + "_" + String.valueOf(skuId), goodsOrderInfo);
                                    analyseReplaceGoods(AnalyseSPMEnums.CLICK_OC_REPLACE_POPUP_CONFIRM, goodId, goodsOrderInfo.getGoodsId());
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            });
        } else {
            GoodsBaseDetailInput goodsBaseDetailInput = new GoodsBaseDetailInput();
            // The goods id is parsed as a long, so an id that is not numeric throws
            // NumberFormatException before any request is sent.
            goodsBaseDetailInput.setGoodsId(Long.parseLong(goodsListOutput.getGoodsId()));
            API.productQuickAddBaseDetail(mContext, goodsBaseDetailInput, new ResponseListener<JsonResponse<GoodsBaseDetailOutput>>() {
                @Override
                public void onSuccess(JsonResponse<GoodsBaseDetailOutput> response) {
                    if (response != null && response.getData() != null && response.getData().getGoodsInfo() != null) {
                        showCart(mContext, response.getData(), goodId, skuId, index, itemAdapter);
                    }
                }
            });
        }
    }

    /**
     * Keeps exactly one selected entry in the inner list. For example, with four goods and index
     * 2, entry 2 is selected and gets the replacement image and price, while entries 0, 1 and 3
     * are deselected and cleared. An index outside the list deselects every entry, and an empty
     * list returns without refreshing.
     */
    private void updateSelectStatus(int index, GoodsOrderInfoOutput goodsOrderInfoOutput, SingleInvalidGoodsFindSimilarAdapter itemAdapter) {
        List<GoodsListOutput> goodsListOutputList = itemAdapter.getData();
        if (CollectionUtils.isEmpty(goodsListOutputList)) {
            return;
        }
        for (int i = 0; i < goodsListOutputList.size(); i++) {
            goodsListOutputList.get(i).setSelect(i == index);
            if (i == index) {
                goodsListOutputList.get(i).setReplaceImgUrl(goodsOrderInfoOutput.getImgUrl());
                goodsListOutputList.get(i).setReplacePrice(goodsOrderInfoOutput.getPrice());

            } else {
                goodsListOutputList.get(i).setReplaceImgUrl(null);
                goodsListOutputList.get(i).setReplacePrice(null);
            }
        }
        // Refreshes the whole inner list, because the previously selected entry also changed.
        itemAdapter.notifyDataSetChanged();
    }

    public void setClickListener(FindSimilarClickListener listener) {
        findSimilarClickListener = listener;
    }

    /**
     * Rows with no similar goods hide the similar section. For other rows, a new horizontal layout
     * manager and inner adapter are created on every bind, and the replace callback captures this
     * row's order info and its own inner adapter.
     */
    @Override
    public void convert(BaseViewHolder helper, InvalidGoodsExtraOutput item) {
        ImageView goodsImageIv = helper.getView(R.id.iv_goods_image);
        TextView goodsNameTv = helper.getView(R.id.tv_goods_name);
        TextView skuNameTv = helper.getView(R.id.tv_sku_name);
        TextView reasonTv = helper.getView(R.id.tv_reason);
        TextView findSimilarBtn = helper.getView(R.id.tv_find_similar);
        RelativeLayout similarLayout = helper.getView(R.id.rl_similar_goods);
        RecyclerView similarRecyclerView = helper.getView(R.id.similar_recycler_view);

        GoodsOrderInfoOutput goodsOrderInfoOutput = item.getGoodsOrderInfoOutput();
        List<GoodsListOutput> goodsListOutputList = item.getGoodsListOutputList();
        // Rows without order info have their views cleared and return before any data is bound.
        if (goodsOrderInfoOutput == null) {
            goodsImageIv.setImageDrawable(null);
            goodsNameTv.setText(null);
            skuNameTv.setText(null);
            reasonTv.setText(null);
            findSimilarBtn.setOnClickListener(null);
            findSimilarBtn.setVisibility(View.GONE);
            similarLayout.setVisibility(View.GONE);
            return;
        }
        GlideUtils.intoRoundedWithCropCenter(mContext, goodsImageIv, goodsOrderInfoOutput.getImgUrl());
        goodsNameTv.setText(goodsOrderInfoOutput.getGoodsName());
        skuNameTv.setText(goodsOrderInfoOutput.getSkuName());
        reasonTv.setText(goodsOrderInfoOutput.getInvalidReason());
        // This show event is sent on every bind, so a row that scrolls back into view reports it
        // again.
        analyseInvalidGoods(AnalyseSPMEnums.SHOW_OC_INVALID_POPUP_FINDER_SIMILAR, goodsOrderInfoOutput.getGoodsId(), goodsOrderInfoOutput.getInvalidReason());
        // The button is hidden once the row's similar-goods request has finished.
        findSimilarBtn.setVisibility(item.isFinishRequest() ? View.GONE : View.VISIBLE);

        findSimilarBtn.setOnClickListener(view -> {
            analyseInvalidGoods(AnalyseSPMEnums.CLICK_OC_INVALID_POPUP_FINDER_SIMILAR, goodsOrderInfoOutput.getGoodsId(), goodsOrderInfoOutput.getInvalidReason());

            if (findSimilarClickListener != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // stays correct if rows shift.
                findSimilarClickListener.onClick(goodsOrderInfoOutput, helper.getLayoutPosition());
            }
        });

        if (CollectionUtils.isEmpty(goodsListOutputList)) {
            similarLayout.setVisibility(View.GONE);
        } else {
            similarLayout.setVisibility(View.VISIBLE);
            similarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            SingleInvalidGoodsFindSimilarAdapter singleInvalidGoodsFindSimilarAdapter = new SingleInvalidGoodsFindSimilarAdapter(goodsListOutputList);
            singleInvalidGoodsFindSimilarAdapter.setReplaceClickCallback(new SingleInvalidGoodsFindSimilarAdapter.ReplaceClickCallback() {
                @Override
                public void onReplaceClick(GoodsListOutput goodsListOutput, int index) {
                    // The popup-show event is logged before the product details are requested.
                    analyseReplaceGoods(AnalyseSPMEnums.SHOW_OC_REPLACE_POPUP, goodsOrderInfoOutput.getGoodsId(), goodsListOutput.getGoodsId());
                    showInvalidSimilarAddGoodsDialog(goodsOrderInfoOutput.getGoodsId(), goodsOrderInfoOutput.getSkuId(), goodsListOutput, index, singleInvalidGoodsFindSimilarAdapter);
                }
            });
            similarRecyclerView.setAdapter(singleInvalidGoodsFindSimilarAdapter);
        }
    }

    /**
     * Receives the invalid item's order info and the row position when find-similar is tapped.
     */
    public interface FindSimilarClickListener {
        void onClick(GoodsOrderInfoOutput goodsOrderInfoOutput, int adapterPosition);
    }
}
