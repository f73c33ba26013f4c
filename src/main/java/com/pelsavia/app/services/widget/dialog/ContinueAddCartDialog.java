/*
 * Shows a full-screen popup that previews product images from the passed list and a countdown
 * button; the popup closes when the countdown finishes. Tapping the button closes the popup and
 * opens the quick add-to-cart flow for the second product. The confirmed result comes back through
 * addCartConfirmCallback for analytics. The constructor binds the data before it wires the clicks.
 * Every way of closing the popup goes through the dismiss listener, which cancels the countdown.
 * Every analytics event carries the post id, and the cart events also carry a source tag chosen by
 * isFromPostDetail.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.AddCartExtraParamOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.TimeCountDownCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContinueAddCartDialog extends BaseDialog {

    private RelativeLayout rlRootView;
    private ImageView ivOne;
    private RelativeLayout rlTwo;
    private ImageView ivTwo;
    private RelativeLayout rlThree;
    private ImageView ivThree;
    private TextView tvMore;
    private TextView tvTimer;
    private TimeCountDownManager timeCountDownManager;
    /**
     * Products to preview. The list must hold at least one item, because initData reads index 0
     * without a check. Index 1 is the product offered by the continue button.
     */
    private List<GoodsListOutput> goodsListOutputs;
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback;
    /**
     * Chooses which popup-shown event is sent and the "pre" source tag: PD_GOODS when true,
     * TC_GOODS otherwise.
     */
    private boolean isFromPostDetail;
    /**
     * Holds the postId constructor argument; every analytics event in this dialog sends it under
     * "post_id".
     */
    private String combosId;
    /**
     * Picks the continue and confirm click events: 2 selects the combos-tag events, 3 the
     * post-detail events, and any other value the plain combos events.
     */
    private int type;
    /**
     * Handed to the quick add-to-cart flow so that the confirmed goods and quantity are reported
     * through analyseAddCartConfirm.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int addCount) {
            analyseAddCartConfirm(goodsOrderInfoOutput, addCount);
        }
    };

    /**
     * Fields are assigned before initData and initEvent because both read them. Those two calls
     * also use the views found in initView, so the views must already be bound when the
     * constructor reaches them.
     */
    public ContinueAddCartDialog(Activity activity, List<GoodsListOutput> goodsListOutputs, DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback, boolean isFromPostDetail, String postId, int type) {
        super(activity);
        this.goodsListOutputs = goodsListOutputs;
        this.addCartSuccessCallback = addCartSuccessCallback;
        this.isFromPostDetail = isFromPostDetail;
        this.combosId = postId;
        this.type = type;
        setFullScreen();
        initData();
        initEvent();
        // The shown event is sent once per construction and is chosen only by isFromPostDetail,
        // not by type.
        if (isFromPostDetail) {
            analyse(AnalyseSPMEnums.SHOW_POST_DETAIL_ADD_CART_POPUP);
        } else {
            analyse(AnalyseSPMEnums.SHOW_COMBOS_ADD_CART_POPUP);
        }
    }

    private void analyse(AnalyseSPMEnums analyseSPMEnums) {
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("post_id", combosId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", eventProperties);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, params);
    }

    private void analyseAddCart(AnalyseSPMEnums analyseSPMEnums, String goodsId) {
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("post_id", combosId);
        eventProperties.put("goods_id", goodsId);
        String preName = GoodsListPageEnum.TC_GOODS.getPreName();
        eventProperties.put("pre", isFromPostDetail ? GoodsListPageEnum.PD_GOODS.getPreName() : preName);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", eventProperties);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, params);
    }

    /**
     * A null result is skipped, and the price fields are added only when a price exists. Example:
     * price 12.50 and count 2 give amount 2, total_amount 25.00 and price "12.50".
     */
    private void analyseAddCartConfirm(GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        eventProperties.put("sku_id", goodsOrderInfoOutput.getSkuId());
        eventProperties.put("post_id", combosId);
        if (goodsOrderInfoOutput.getPrice() != null) {
            BigDecimal totalPrice = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(count));
            eventProperties.put("amount", count);
            eventProperties.put("total_amount", totalPrice);
            eventProperties.put("price", goodsOrderInfoOutput.getPrice().toString());
        }
        String preName = GoodsListPageEnum.TC_GOODS.getPreName();
        eventProperties.put("pre", isFromPostDetail ? GoodsListPageEnum.PD_GOODS.getPreName() : preName);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", eventProperties);
        AnalyseSPMEnums analyseSPMEnums = AnalyseSPMEnums.CLICK_COMBOS_ADD_CART_POPUP_CONTINUE_CONFIRM;
        if (type == 2) {
            analyseSPMEnums = AnalyseSPMEnums.CLICK_COMBOS_TAG_ADD_CART_POPUP_CONTINUE_CONFIRM;
        } else if (type == 3) {
            analyseSPMEnums = AnalyseSPMEnums.CLICK_POST_DETAIL_ADD_CART_POPUP_CONTINUE_CONFIRM;
        }
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, params);
    }

    /**
     * The countdown is started with 6000 and 1000. Each tick rewrites the button text with the
     * seconds value in parentheses, and the finish callback closes the popup.
     */
    private void initData() {
        this.timeCountDownManager = new TimeCountDownManager();
        timeCountDownManager.timeCountDown(6000, 1000, new TimeCountDownCallback() {
            @Override
            public void onTick(String hour, String min, String sec) {
                tvTimer.setText(context.getString(R.string.continue_add) + "(" + sec + ")");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });
        GlideUtils.intoRoundedWithCropCenter(context, ivOne, goodsListOutputs.get(0).getImgUrl());
        // Example: five products show images 1 to 3 and "+3" (size minus two). Exactly three
        // products hide the counter. Exactly two show the second image and hide the third slot. A
        // single product fills only the first image.
        if (goodsListOutputs.size() > 3) {
            tvMore.setText("+" + (goodsListOutputs.size() - 2));
            GlideUtils.intoRoundedWithCropCenter(context, ivThree, goodsListOutputs.get(2).getImgUrl());
            GlideUtils.intoRoundedWithCropCenter(context, ivTwo, goodsListOutputs.get(1).getImgUrl());
        } else if (goodsListOutputs.size() > 2) {
            tvMore.setVisibility(View.GONE);
            GlideUtils.intoRoundedWithCropCenter(context, ivThree, goodsListOutputs.get(2).getImgUrl());
            GlideUtils.intoRoundedWithCropCenter(context, ivTwo, goodsListOutputs.get(1).getImgUrl());
        } else if (goodsListOutputs.size() > 1) {
            GlideUtils.intoRoundedWithCropCenter(context, ivTwo, goodsListOutputs.get(1).getImgUrl());
            rlThree.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Root taps, timer taps and the countdown finishing all close the popup through dismiss,
        // so this listener stops the countdown on every one of those paths.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != timeCountDownManager) {
                    timeCountDownManager.cancel();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first, so the countdown is cancelled before the add-to-cart flow
                // opens. With fewer than two products, the tap only closes the popup.
                dismiss();
                if (CollectionUtils.isNotEmpty(goodsListOutputs) && goodsListOutputs.size() > 1) {
                    showAddGoodsDialog(goodsListOutputs.get(1));
                }
                AnalyseSPMEnums analyseSPMEnums = AnalyseSPMEnums.CLICK_COMBOS_ADD_CART_POPUP_CONTINUE;
                if (type == 2) {
                    analyseSPMEnums = AnalyseSPMEnums.CLICK_COMBOS_TAG_ADD_CART_POPUP_CONTINUE;
                } else if (type == 3) {
                    analyseSPMEnums = AnalyseSPMEnums.CLICK_POST_DETAIL_ADD_CART_POPUP_CONTINUE;
                }
                // Logs the second product's id, which is the same product passed to the
                // add-to-cart flow above.
                if (goodsListOutputs.size() > 1 && goodsListOutputs.get(1) != null) {
                    analyseAddCart(analyseSPMEnums, goodsListOutputs.get(1).getGoodsId());
                }
            }
        });
    }

    /**
     * Opens the quick add-to-cart flow for one unit of the product with external messages enabled.
     * The confirm result goes to addCartConfirmCallback for analytics, and success goes to the
     * caller's addCartSuccessCallback.
     */
    private void showAddGoodsDialog(GoodsListOutput goodsOutput) {
        String preName = GoodsListPageEnum.TC_GOODS.getPreName();
        String pre = isFromPostDetail ? GoodsListPageEnum.PD_GOODS.getPreName() : preName;
        AddCartExtraParamOutput extraParamOutput = new AddCartExtraParamOutput();
        extraParamOutput.setEnableExternalShowMessage(true);
        QuickAddToCartUtils.quickAddToCart(context, true, goodsOutput, 1,
                extraParamOutput, pre, addCartConfirmCallback, addCartSuccessCallback);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_continue_add_cart;
    }

    /**
     * tv_add is the countdown and continue button; tv_num_more is the extra-count label.
     */
    @Override
    public void initView(View view) {
        rlRootView = view.findViewById(R.id.rl_root_view);
        ivOne = view.findViewById(R.id.iv_one);
        rlTwo = view.findViewById(R.id.rl_two);
        ivTwo = view.findViewById(R.id.iv_two);
        rlThree = view.findViewById(R.id.rl_three);
        ivThree = view.findViewById(R.id.iv_three);
        tvMore = view.findViewById(R.id.tv_num_more);
        tvTimer = view.findViewById(R.id.tv_add);
    }
}
