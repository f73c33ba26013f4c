/*
 * Shows a full-width bottom sheet where the user picks among overlay coupons from the checkout
 * accounts data or types a code to redeem. initData fills the list and preselects coupons, and it
 * runs again from updateData when new accounts data is passed in. A typed code is sent to the
 * server: success is posted as a ReviewOrderEvent on the default EventBus, and failure shows the
 * server's message inline. The continue button hands the selected coupon to the registered
 * callback and closes the sheet. Every close that happens while a coupon is selected logs a back
 * event.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.ReviewOrderEvent;
import com.pelsavia.app.api.input.CouponCodeInput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.ReceiveCouponCodeOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.GetCouponCallback;
import com.pelsavia.app.services.callback.SelectCouponCodeCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.TextWatcherAdapter;
import com.pelsavia.app.services.widget.adapter.CouponCodeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CouponCodeDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private CouponCodeAdapter couponCodeAdapter;
    private EditText etInputCode;
    private ImageView ivCancel;
    private com.rey.material.widget.TextView tvApply;
    private TextView tvErrorTips;
    private LinearLayout emptyLayout;
    private TextView tvContinue;
    private ImageView ivClose;
    /**
     * Checkout data whose overlay coupons feed the list. It may be null, which shows the empty
     * state instead.
     */
    private CartsAccountsOutput accountsOutput;
    private GetCouponCallback getCouponCallback;
    /**
     * Set through addSelectCouponCodeCallback. Without it, the continue button only closes the
     * sheet.
     */
    private SelectCouponCodeCallback selectCouponCodeCallback;
    private String selectCouponCode;

    public CouponCodeDialog(Activity activity, CartsAccountsOutput accountsOutput) {
        super(activity, Gravity.BOTTOM);
        this.accountsOutput = accountsOutput;
        setFullWidthScreen();
        initData();
        initEvent();
    }


    /**
     * couponCode is the text the user typed, sent as key_word, and code is the code returned by
     * the server, sent as coupon_code. Empty values are left out, and fail_reason is sent only for
     * a failure with a non-empty reason.
     */
    private void analyseApplyCode(String couponCode, String code, boolean status, String failReason) {
        Map<String, Object> eventProperties = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            eventProperties.put("coupon_code", code);
        }
        if (!TextUtils.isEmpty(couponCode)) {
            eventProperties.put("key_word", couponCode);
        }
        eventProperties.put("status", status ? "success" : "fail");
        if (!status && !TextUtils.isEmpty(failReason)) {
            eventProperties.put("fail_reason", failReason);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", eventProperties);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_APPLY_BUTTON, params);
    }

    private void analyseCouponCode(AnalyseSPMEnums analyseSPMEnums, String couponName) {
        Map<String, Object> eventProperties = new HashMap<>();
        if (!TextUtils.isEmpty(couponName)) {
            eventProperties.put("coupon_code", couponName);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", eventProperties);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, params);
    }

    private void applyCouponCode() {
        // Trimmed input is checked locally first, so a blank or all-space entry shows a toast and
        // never reaches the server.
        String couponCode = etInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(couponCode)) {
            ToastUtils.showLong(R.string.please_input_coupon_code);
            return;
        }
        CouponCodeInput couponCodeInput = new CouponCodeInput();
        couponCodeInput.setExchangeCode(couponCode);
        API.receiveCouponCode(context, couponCodeInput, new ResponseListener<JsonResponse<ReceiveCouponCodeOutput>>() {
            @Override
            public void onSuccess(JsonResponse<ReceiveCouponCodeOutput> data) {
                // A missing response body hides any earlier error and does nothing else.
                if (null == data || null == data.getData()) {
                    tvErrorTips.setVisibility(View.GONE);
                    return;
                }
                ReceiveCouponCodeOutput couponCodeOutput = data.getData();
                // An empty server message counts as accepted: the error line is hidden and
                // UPDATE_COUPON_CODE is posted for subscribers, while the sheet itself stays open.
                if (TextUtils.isEmpty(couponCodeOutput.getResMessage())) {
                    tvErrorTips.setVisibility(View.GONE);
                    EventBus.getDefault().post(new ReviewOrderEvent(ReviewOrderEvent.UPDATE_COUPON_CODE));
                    analyseApplyCode(couponCode, couponCodeOutput.getCouponCode(), true, "");
                } else {
                    tvErrorTips.setVisibility(View.VISIBLE);
                    tvErrorTips.setText(couponCodeOutput.getResMessage());
                    analyseApplyCode(couponCode, couponCodeOutput.getCouponCode(), false, couponCodeOutput.getResMessage());
                }
            }
        });
    }

    /**
     * Returns the first selected coupon in list order, or null when there is no adapter data or
     * nothing is selected.
     */
    private CouponOutput getSelectCouponCode() {
        if (null != couponCodeAdapter && CollectionUtils.isNotEmpty(couponCodeAdapter.getData())) {
            for (CouponOutput couponOutput : couponCodeAdapter.getData()) {
                if (couponOutput.isSelect()) {
                    return couponOutput;
                }
            }
        }
        return null;
    }

    /**
     * Runs on construction and on every updateData. Each run reapplies the default selection from
     * chooseType, so choices made earlier in the list are replaced.
     */
    private void initData() {
        if (null == accountsOutput || null == accountsOutput.getSettleUserCouponVO()
                || CollectionUtils.isEmpty(accountsOutput.getSettleUserCouponVO().getChooseOverlayCoupons())) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvContinue.setVisibility(View.GONE);
        } else {
            List<CouponOutput> list = accountsOutput.getSettleUserCouponVO().getChooseOverlayCoupons();
            initSelectCoupon(list);
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Example: chooseType values 0, 1 and 2 count two selectable coupons, so continue is
            // shown and its show event is logged. Values 0 and 2 count only one, so continue stays
            // hidden.
            tvContinue.setVisibility(isShowContinue(list) ? View.VISIBLE : View.GONE);
            if (isShowContinue(list)) {
                analyseCouponCode(AnalyseSPMEnums.SHOW_APPLY_CONTINUE_BUTTON, null);
            }
            couponCodeAdapter.replaceData(list);
        }
    }


    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The clear icon follows the text: it is hidden when the field is empty and visible
        // otherwise.
        etInputCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the watcher above, which hides the clear icon.
                etInputCode.setText("");
                tvErrorTips.setVisibility(View.GONE);
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCouponCode();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback and the click event fire only when a coupon is selected and a
                // callback is registered. The sheet closes in every case, which also runs the
                // dismiss listener below.
                CouponOutput couponOutput = getSelectCouponCode();
                if (null != couponOutput) {
                    if (null != selectCouponCodeCallback) {
                        selectCouponCodeCallback.onSelect(couponOutput);
                        analyseCouponCode(AnalyseSPMEnums.CLICK_APPLY_CONTINUE_BUTTON, couponOutput.getCouponCode());
                    }
                }
                dismiss();
            }
        });
        // Logs the back event whenever the sheet closes with a coupon selected, including after
        // continue, so a continue click produces both events.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CouponOutput couponOutput = getSelectCouponCode();
                if (null == couponOutput) {
                    return;
                }
                analyseCouponCode(AnalyseSPMEnums.CLICK_APPLY_COUPON_BACK, couponOutput.getCouponCode());
            }
        });
    }

    /**
     * chooseType 0 marks a coupon as preselected; every other value clears the selection.
     */
    private void initSelectCoupon(List<CouponOutput> list) {
        for (CouponOutput couponOutput : list) {
            couponOutput.setSelect(couponOutput.getChooseType() == 0);
        }
    }

    /**
     * Counts coupons whose chooseType is 0 or 1 and returns true only when more than one is found.
     */
    private boolean isShowContinue(List<CouponOutput> list) {
        int selectCount = 0;
        for (CouponOutput couponOutput : list) {
            if (couponOutput.getChooseType() == 1 || couponOutput.getChooseType() == 0) {
                selectCount++;
            }
        }
        return selectCount > 1;
    }

    /**
     * Replaces any earlier callback; only one callback is kept.
     */
    public void addSelectCouponCodeCallback(SelectCouponCodeCallback selectCouponCodeCallback) {
        this.selectCouponCodeCallback = selectCouponCodeCallback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_coupon_code;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rl_coupon_code_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        couponCodeAdapter = new CouponCodeAdapter();
        recyclerView.setAdapter(couponCodeAdapter);
        // The count check keeps a second initView from adding another decoration to the same
        // RecyclerView. The decoration puts 10dp above every item except the first.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = 0;
                    } else {
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }
        etInputCode = view.findViewById(R.id.et_input_code);
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvApply = view.findViewById(R.id.tv_apply);
        tvErrorTips = view.findViewById(R.id.tv_error_tips);
        emptyLayout = view.findViewById(R.id.ll_empty_layout);
        tvContinue = view.findViewById(R.id.tv_continue);
        ivClose = view.findViewById(R.id.iv_close);
    }

    /**
     * Swaps in new checkout data and rebuilds the list and button states in place, without
     * recreating the dialog.
     */
    public void updateData(CartsAccountsOutput accountsOutput) {
        this.accountsOutput = accountsOutput;
        initData();
    }
}
