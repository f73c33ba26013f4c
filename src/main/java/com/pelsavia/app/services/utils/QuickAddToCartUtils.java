/*
 * Opens a SKU selection dialog for a product from a list, fetching the product's full detail
 * first. The public overloads all lead into the nine-argument quickAddToCart. For a logged-out
 * user on a type-5 product it starts auto registration and login; otherwise it sends the detail
 * request. The request's success callback hands the response to showCart, which picks the dialog
 * type and the source code. Nothing is shown when the response lacks goods info, and no dialog
 * appears on the login path.
 */
package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.GoodsBaseDetailInput;
import com.pelsavia.app.api.input.RouteDataInput;
import com.pelsavia.app.api.output.AddCartExtraParamOutput;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ProductAllInfo;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.widget.dialog.BigProductSkuSelectDialog;
import com.pelsavia.app.services.widget.dialog.ProductWholesaleSkuSelectDialog;

import java.lang.ref.WeakReference;

public class QuickAddToCartUtils {
    /**
     * @param productData 当前商品
     * @param prePage     前置埋点
     * @param position    商品位置
     * @param callback    加购后回调，刷新页面UI
     */
    public static void quickAddToCart(Context context, GoodsListOutput productData, String prePage, int position, AddCartConfirmCallback callback, DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        // Uses isQuick true and no extra display parameters; through the next overload, refresh
        // after login is turned on.
        quickAddToCart(context, true, productData, position, null, prePage, callback, addCartSuccessCallback);
    }

    /**
     * @param productData 当前商品
     * @param prePage     前置埋点
     * @param position    商品位置
     * @param callback    加购后回调，刷新页面UI
     */
    public static void quickBuyNow(Context context, GoodsListOutput productData, String prePage, int position, AddCartConfirmCallback callback, DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        // Takes the same path as quickAddToCart, but with isQuick false, so the dialog opens with
        // source 2 and its confirm button goes to buy-now.
        quickAddToCart(context, false, productData, position, null, prePage, callback, addCartSuccessCallback);
    }

    /**
     * The source is 3 for a quick add of any product type except 5, and 2 otherwise. For example,
     * a quick add of type 3 gives 3, while buy-now of anything, or a quick add of type 5, gives 2.
     * The dialog's activity is the context itself when the context is an Activity, otherwise the
     * top activity.
     */
    private static void showCart(Context mContext, boolean isQuick, GoodsBaseDetailOutput baseDetailOutput,
                                 String prePage, AddCartExtraParamOutput addCartExtraParamOutput,
                                 AddCartConfirmCallback callback, DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        if (baseDetailOutput != null && baseDetailOutput.getGoodsInfo() != null) {
            GoodsBaseInfoOutput baseInfoOutput = baseDetailOutput.getGoodsInfo();
            ProductAllInfo productAllInfo = new ProductAllInfo();
            productAllInfo.setGoodsBaseDetailOutput(baseDetailOutput);
            productAllInfo.setPreName(prePage);
            int sourceFrom = 2;

            productAllInfo.setSourceFrom(isQuick && baseInfoOutput.getProductType() != 5 ? 3 : sourceFrom);
            Activity mActivity = ActivityUtils.getTopActivity();
            if (mContext instanceof Activity) {
                mActivity = (Activity) mContext;
            }
            // Type 3 opens the wholesale dialog, which gets neither callback nor the external
            // message flag. Every other type opens the large SKU dialog with both callbacks.
            if (baseInfoOutput.getProductType() == 3) {
                ProductWholesaleSkuSelectDialog productWholesaleSkuSelectDialog = new ProductWholesaleSkuSelectDialog(mActivity, productAllInfo);
                productWholesaleSkuSelectDialog.show();
            } else {
                BigProductSkuSelectDialog dialog = new BigProductSkuSelectDialog(mActivity, productAllInfo, true);
                dialog.setAddCartConfirmCallback(callback);
                dialog.setAddCartSuccessCallback(addCartSuccessCallback);
                // The external message flag is only ever turned on here, so otherwise it keeps the
                // dialog's own default.
                if (addCartExtraParamOutput != null && addCartExtraParamOutput.isEnableExternalShowMessage()) {
                    dialog.setEnableExternalShowMessage(true);
                }
                dialog.show();
            }
        }
    }

    public static void quickAddToCart(Context mContext, boolean isQuick, GoodsListOutput productData, int position,
                                      AddCartExtraParamOutput addCartExtraParamOutput,
                                      String prePage, AddCartConfirmCallback callback, DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        // Fills needRefreshAfterLogin with true.
        quickAddToCart(mContext, isQuick, productData, position, addCartExtraParamOutput, prePage, true, callback, addCartSuccessCallback);
    }

    public static void quickAddToCart(Context mContext, boolean isQuick, GoodsListOutput productData, int position,
                                      AddCartExtraParamOutput addCartExtraParamOutput,
                                      String prePage, boolean needRefreshAfterLogin,
                                      AddCartConfirmCallback callback, DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback) {
        // Login is forced only when the context is an Activity, since the auto-login request holds
        // a weak reference to one. A logged-out type-5 call from a non-Activity context goes on to
        // the detail request.
        if (productData.getProductType() == 5 && !App.getInstance().getUser_2().getIsLogin() && mContext instanceof Activity) {
            CommonUtils.AutoLoginBuilderRequest autoLoginBuilderRequest = CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<Activity>((Activity) mContext))
                    .needRefreshAfterLogin(needRefreshAfterLogin).build();
            CommonUtils.autoRegisterLogin(autoLoginBuilderRequest);
        } else {
            PrePageInfo prePageInfo = new PrePageInfo();
            prePageInfo.setPrePage(prePage);
            prePageInfo.setExtraInfo(productData.getExtra_info());
            // The invokeChain JSON carries the tracking page and the product's extra info, and it
            // is sent with the detail request.
            String invokeChain = new Gson().toJson(prePageInfo);

            RouteDataInput routeDataInput = new RouteDataInput();
            // A non-positive SKU id is left unset.
            if (productData.getSkuId() > 0) {
                routeDataInput.setSkuId(productData.getSkuId());
            }
            routeDataInput.setInvokeChain(invokeChain);
            GoodsBaseDetailInput goodsBaseDetailInput = new GoodsBaseDetailInput();
            // A goods id that is null or not a number makes Long.parseLong throw here, before any
            // request is sent.
            goodsBaseDetailInput.setGoodsId(Long.parseLong(productData.getGoodsId()));
            goodsBaseDetailInput.setInvokeChain(invokeChain);
            API.productQuickAddBaseDetail(mContext, goodsBaseDetailInput, new ResponseListener<JsonResponse<GoodsBaseDetailOutput>>() {
                @Override
                public void onSuccess(JsonResponse<GoodsBaseDetailOutput> response) {
                    // Only success is handled; a null response, null data or missing goods info
                    // ends the flow with no dialog.
                    if (response != null && response.getData() != null && response.getData().getGoodsInfo() != null) {
                        showCart(mContext, isQuick, response.getData(), prePage, addCartExtraParamOutput, callback, addCartSuccessCallback);
                    }
                }
            });
        }
    }
}
