/*
 * Shows a dialog at checkout listing goods that can't be sold, with a horizontal strip of those
 * goods and the prompt text from the GoodsListPromptOutput. The constructor stores its inputs,
 * then fills the views and wires the two buttons. "OK" only logs an analytics event and closes the
 * dialog. "View detail" works out a country code from the cart's address and the user profile, and
 * hands it with the goods list to an InvalidGoodsFindSimilarDialog. The replace callback set on
 * this dialog is passed to that one when it opens.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.GoodsListPromptOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ReplaceInvalidGoodsCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.CheckoutInvalidGoodsDialogAdapter;

import java.util.HashMap;
import java.util.List;

public class CheckoutInvalidGoodsDialog extends BaseDialog {

    private TextView tvOk;
    private TextView tvViewDetail;
    private TextView tvDesc;
    private RecyclerView recyclerView;

    private GoodsListPromptOutput invalidGoodsListPromptOutput;
    private CartsAccountsOutput cartsAccountsVO;
    private CheckoutInvalidGoodsDialogAdapter invalidGoodsDialogAdapter;
    private ReplaceInvalidGoodsCallback replaceCallback;

    /**
     * Not read here; only passed on to the find-similar dialog.
     */
    private PodDetailOutput podDetailOutput;

    public CheckoutInvalidGoodsDialog(Activity context, GoodsListPromptOutput listPromptOutput, CartsAccountsOutput accountsVO, PodDetailOutput podDetailOutput) {
        super(context);
        this.invalidGoodsListPromptOutput = listPromptOutput;
        this.cartsAccountsVO = accountsVO;
        this.podDetailOutput = podDetailOutput;
        setFullWidthScreen();
        // Runs after super(context), so the views that initData and initEvent touch must already
        // be bound from initView by this point.
        initData();
        initEvent();
    }

    /**
     * Picks the country by rising priority: the user's country, then the address's country name,
     * then the address's country code. The system country is used only if the result is still
     * empty. For example, with user country "X", address name "Y" and code "Z" it returns "Z".
     * With only the name "Y" it returns "Y". With all three empty it falls back to
     * getSystemCountry().
     */
    private String getCountryCode(CartsAccountsOutput cartsAccountsOutput) {
        AddressOutput addressDetailDTO = cartsAccountsOutput.getAddressDetailData();
        String countryCode = App.getInstance().getUser_2().getCountry();
        if (addressDetailDTO != null && !TextUtils.isEmpty(addressDetailDTO.getCountryName())) {
            countryCode = addressDetailDTO.getCountryName();
        }
        if (addressDetailDTO != null && !TextUtils.isEmpty(addressDetailDTO.getCountryCode())) {
            countryCode = addressDetailDTO.getCountryCode();
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = App.getInstance().getUser_2().getSystemCountry();
        }
        return countryCode;
    }

    private void initData() {
        // A null prompt skips the analytics event, the description text and the adapter, so the
        // list stays empty.
        if (invalidGoodsListPromptOutput == null) {
            return;
        }
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_OC_NOT_SALE_POPUP, new HashMap());

        tvDesc.setText(invalidGoodsListPromptOutput.getPrompt());
        invalidGoodsDialogAdapter = new CheckoutInvalidGoodsDialogAdapter(invalidGoodsListPromptOutput.getGoodsList());
        recyclerView.setAdapter(invalidGoodsDialogAdapter);
    }

    private void initEvent() {
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OC_NOT_SALE_POPUP_VIEW_DETAIL, new HashMap());
                if (invalidGoodsListPromptOutput != null) {
                    String country = getCountryCode(cartsAccountsVO);
                    // replaceCallback is read at click time, so a callback set before the click
                    // reaches the new dialog; if none was set, null is passed on.
                    showFindSimilarDialog(country, invalidGoodsListPromptOutput.getGoodsList());
                }
                // Dismisses in every case, even when the prompt is null and no follow-up dialog
                // opens.
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OC_NOT_SALE_POPUP_VIEW_OK, new HashMap());
                dismiss();
            }
        });
    }

    private void showFindSimilarDialog(String countryCode, List<GoodsOrderInfoOutput> goodsInfoList) {
        InvalidGoodsFindSimilarDialog findSimilarDialog = new InvalidGoodsFindSimilarDialog(context, countryCode, goodsInfoList, podDetailOutput);
        findSimilarDialog.setReplaceInvalidGoodsCallback(replaceCallback);
        findSimilarDialog.show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_checkout_invalid_goods;
    }

    @Override
    public void initView(View contentView) {
        tvOk = contentView.findViewById(R.id.tv_ok);
        tvViewDetail = contentView.findViewById(R.id.tv_view_detail);
        tvDesc = contentView.findViewById(R.id.tv_desc);

        recyclerView = contentView.findViewById(R.id.goods_recycler_view);
        // Goods scroll horizontally in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public void setReplaceInvalidGoodsCallback(ReplaceInvalidGoodsCallback replaceCallback) {
        this.replaceCallback = replaceCallback;
    }
}
