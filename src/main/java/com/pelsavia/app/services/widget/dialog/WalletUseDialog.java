/*
 * Lets the shopper choose whether the order uses the base wallet credits and the reward points,
 * showing each balance and the amount that would be used. The constructor renders from a
 * CartsAccountsOutput through initData and wires the toggles in initEvent. updateData re-renders
 * from a new snapshot. The two toggle images hold the choice in their selected state, where
 * selected means not used. Nothing leaves the dialog until the confirm text is tapped, which
 * copies that state into isUseWallet and isUsePoint and reports it through WalletUseCallback.
 * Renders, opt-outs and the confirmation are also logged through AnalyseManager.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.math.BigDecimal;
import java.util.HashMap;

public class WalletUseDialog extends BaseDialog {
    private TextView tvCheck;
    private ImageView ivClose;
    private ImageView ivSelect;
    private TextView tvBalance;
    private TextView tvUse;
    private WalletUseCallback walletUseCallback;
    private CartsAccountsOutput accountsOutput;
    /**
     * These are the last confirmed choices, and both start as use. initData turns them into the
     * toggle states, so a re-render through updateData restores what was last confirmed and
     * discards unconfirmed taps.
     */
    private boolean isUseWallet = true;
    private boolean isUsePoint = true;
    private TextView tvPointBalance;
    private TextView tvPointUse;
    private ImageView ivPointSelect;
    private TextView tvPointSelect;

    public WalletUseDialog(Activity activity, CartsAccountsOutput accountsOutput) {
        super(activity);
        this.accountsOutput = accountsOutput;
        setFullWidthScreen();
        // initData and initEvent touch the views found in initView, so they depend on those views
        // being bound before the constructor body runs.
        initData();
        initEvent();
    }

    /**
     * Wraps the given map under the single key params before logging, whatever event is passed in.
     */
    private void analyseCredit(AnalyseSPMEnums showPromocodePop, HashMap<String, Object> paramsMap) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(context, showPromocodePop, params);
    }

    private void initData() {
        // With no accounts snapshot, the views keep their current content and no show event is
        // logged.
        if (accountsOutput == null) {
            return;
        }
        BigDecimal walletBalance = accountsOutput.getWalletBalance();
        BigDecimal useWalletPayAmount = accountsOutput.getUseWalletPayAmount();
        // The toggle is inverted: selected marks the wallet as not used, so the default
        // isUseWallet of true leaves it unselected.
        ivSelect.setSelected(!isUseWallet);
        tvBalance.setText(context.getString(R.string.total_payment_base_credits, walletBalance == null ? "0.00" : walletBalance.toString()));

        // An opted-out wallet shows a use of 0.00 instead of the server's useWalletPayAmount, and
        // a null amount also shows as 0.00.
        if (ivSelect.isSelected()) {
            tvUse.setText(context.getString(R.string.order_total_use, "0.00"));
        } else {
            tvUse.setText(context.getString(R.string.order_total_use, useWalletPayAmount == null ? "0.00" : useWalletPayAmount.toString()));
        }
        BigDecimal pointsBalance = accountsOutput.getPointsBalance();
        BigDecimal usePointsAmount = accountsOutput.getUsePointsAmount();
        // The points row appears only for a positive balance. A balance of 0 or null hides the
        // row, its label and its toggle.
        if (pointsBalance != null && pointsBalance.compareTo(BigDecimal.ZERO) > 0) {
            tvPointBalance.setVisibility(View.VISIBLE);
            tvPointUse.setVisibility(View.VISIBLE);
            ivPointSelect.setVisibility(View.VISIBLE);
            tvPointSelect.setVisibility(View.VISIBLE);
            ivPointSelect.setSelected(!isUsePoint);
            tvPointBalance.setText(context.getString(R.string.total_reward_credits, pointsBalance.toString()));
            if (ivPointSelect.isSelected()) {
                tvPointUse.setText(context.getString(R.string.order_total_use, "0.00"));
            } else {
                tvPointUse.setText(context.getString(R.string.order_total_use, usePointsAmount == null ? "0.00" : usePointsAmount.toString()));
            }
        } else {
            tvPointBalance.setVisibility(View.GONE);
            tvPointUse.setVisibility(View.GONE);
            ivPointSelect.setVisibility(View.GONE);
            tvPointSelect.setVisibility(View.GONE);
        }
        // Logged on every render, including each updateData call; null amounts go into the map as
        // null.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("total_rewarded_amount", pointsBalance);
        paramsMap.put("use_rewarded_amount", usePointsAmount);
        paramsMap.put("total_base_amount", walletBalance);
        paramsMap.put("use_base_amount", useWalletPayAmount);
        analyseCredit(AnalyseSPMEnums.SHOW_USE_CREDIT_POP, paramsMap);
    }

    private void initEvent() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping only changes what is shown; the choice is applied when the confirm text
                // is tapped.
                ivSelect.setSelected(!ivSelect.isSelected());
                if (ivSelect.isSelected()) {
                    // Opting out always resets the shown use to 0.00, but the opt-out event is
                    // logged only when a snapshot exists.
                    if (accountsOutput != null) {
                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("total_base_amount", accountsOutput.getWalletBalance());
                        paramsMap.put("use_base_amount", accountsOutput.getUseWalletPayAmount());
                        analyseCredit(AnalyseSPMEnums.CLICK_NO_USE_PAYMENT, paramsMap);
                    }
                    tvUse.setText(context.getString(R.string.order_total_use, "0.00"));
                    return;
                }
                // Without a snapshot, opting back in leaves the 0.00 in place.
                if (accountsOutput == null) {
                    return;
                }
                BigDecimal useWalletPayAmount = accountsOutput.getUseWalletPayAmount();
                tvUse.setText(context.getString(R.string.order_total_use, useWalletPayAmount == null ? "0.00" : useWalletPayAmount.toString()));
            }
        });
        ivPointSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same pattern as the wallet toggle, for reward points: opting out
                // always shows 0.00 first, then logs CLICK_NO_USE_REWARD only when a snapshot
                // exists.
                ivPointSelect.setSelected(!ivPointSelect.isSelected());
                if (ivPointSelect.isSelected()) {
                    tvPointUse.setText(context.getString(R.string.order_total_use, "0.00"));
                    if (accountsOutput == null) {
                        return;
                    }
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("total_rewarded_amount", accountsOutput.getPointsBalance());
                    paramsMap.put("use_rewarded_amount", accountsOutput.getUsePointsAmount());
                    analyseCredit(AnalyseSPMEnums.CLICK_NO_USE_REWARD, paramsMap);
                    return;
                }
                if (accountsOutput == null) {
                    return;
                }
                BigDecimal usePointsAmount = accountsOutput.getUsePointsAmount();
                tvPointUse.setText(context.getString(R.string.order_total_use, usePointsAmount == null ? "0.00" : usePointsAmount.toString()));
            }
        });
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are read back from the toggles and inverted, so an unselected toggle
                // means use. The points flag is taken from its toggle even when the points row is
                // hidden.
                isUseWallet = !ivSelect.isSelected();
                isUsePoint = !ivPointSelect.isSelected();
                // The callback receives the points flag first and the wallet flag second. It runs
                // before the event is logged and the dialog closes.
                if (walletUseCallback != null) {
                    walletUseCallback.onConfirm(isUsePoint, isUseWallet);
                }
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("if_user_base", isUseWallet);
                paramsMap.put("if_use_rewarded", isUsePoint);
                analyseCredit(AnalyseSPMEnums.CLICK_USE_CREDIT_CONFIRM, paramsMap);
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_wallet_use;
    }

    @Override
    public void initView(View rootView) {
        tvCheck = rootView.findViewById(R.id.tv_check);
        ivClose = rootView.findViewById(R.id.iv_close);
        ivSelect = rootView.findViewById(R.id.iv_select);
        tvBalance = rootView.findViewById(R.id.tv_balance);
        tvUse = rootView.findViewById(R.id.tv_use);
        ivPointSelect = rootView.findViewById(R.id.iv_point_select);
        tvPointSelect = rootView.findViewById(R.id.tv_select_point);
        tvPointBalance = rootView.findViewById(R.id.tv_point_balance);
        tvPointUse = rootView.findViewById(R.id.tv_point_use);
    }

    /**
     * The callback is optional; without one, confirming still logs the choice and closes the
     * dialog.
     */
    public void setWalletUseCallback(WalletUseCallback callback) {
        this.walletUseCallback = callback;
    }

    /**
     * Replaces the snapshot and re-renders, which resets both toggles to the last confirmed
     * choices and logs another show event.
     */
    public void updateData(CartsAccountsOutput accountsOutput) {
        this.accountsOutput = accountsOutput;
        initData();
    }

    public interface WalletUseCallback {
        void onConfirm(boolean usePoint, boolean isSelect);
    }
}
