/*
 * Phone-number login screen, reachable at "/login/PhoneLoginActivity". On create it registers with
 * EventBus, fetches the country dialing-code list and preselects the entry matching the user's
 * country. It also fills in the coupon line and builds the consent text with two clickable spans.
 * selectPhoneCode is shared state: it is set by the preselection, by the country dialog and by the
 * popup, and the Continue button reads it when it builds the SendPhoneCodeInput. A successful
 * send-code response opens the verification screen with the server's exist flag. An EventBus event
 * of type 989 closes the screen.
 */
package com.pelsavia.app.login.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.SendPhoneCodeInput;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.api.output.SendPhoneCodeOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.dialog.PhoneCountryDialog;
import com.pelsavia.app.services.widget.popup.PhoneCodePopup;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.ColorClickableSpan;
import unnamed.DrawableResourceIds;
import unnamed.StringResourceIds3;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds4;

@Route(path = "/login/PhoneLoginActivity")
public class PhoneLoginActivity extends BaseActivity {
    private TextView tvCountry;
    private EditText etPhone;
    private TextView tvSubmit;
    private ImageView ivReturn;
    private LinearLayout llPhone;
    private ImageView ivYes;
    private ImageView ivNo;
    /**
     * Created lazily in showPopView and reused; it keeps the list it was created with.
     */
    private PhoneCodePopup phoneCodePopup;
    /**
     * Stays null until getCountryList succeeds with a non-empty list. Until then, country taps are
     * ignored.
     */
    private List<PhoneCodeOutput> phoneCodeOutputList;
    /**
     * Null when nothing matched the region and the user has not picked a country; Continue then
     * sends the phone number without any country fields.
     */
    private PhoneCodeOutput selectPhoneCode;
    private TextView loginDesc;
    /**
     * The user's country, matched case-insensitively against each entry's country code.
     */
    private String region;
    /**
     * Created once on first use, with the list as it was at that moment.
     */
    private PhoneCountryDialog phoneCountryDialog;
    private TextView tvSignInOrRegister;
    private TextView tvCouponContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        // Registration needs the @Subscribe onEvent below, and onDestroy undoes it so events stop
        // reaching a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // After finishing, an empty activity stack (size <= 0) opens the main screen at tab 0, so
        // closing the last screen lands on main.
        if (getActivityStack().getActivityStackSize() <= 0) {
            ActivityManager.main(0);
        }
    }

    private void initView() {
        tvCountry = findViewById(ViewIds4.tv_country);
        etPhone = findViewById(ViewIds4.et_phone);
        tvSubmit = findViewById(ViewIds4.tv_continue);
        ivReturn = findViewById(ViewIds4.iv_login_close);
        llPhone = findViewById(ViewIds4.ll_phone);
        ivYes = findViewById(ViewIds4.iv_select_yes);
        ivNo = findViewById(ViewIds4.iv_select_no);
        loginDesc = findViewById(ViewIds4.tv_receive_desc);
        tvSignInOrRegister = findViewById(ViewIds4.tv_sign_in_or_register);
        tvCouponContent = findViewById(ViewIds4.tv_coupon_content);
    }

    private void initData() {
        String signInOrRegister = getString(StringResourceIds3.sign_in2) + "/" + getString(StringResourceIds3.register);
        tvSignInOrRegister.setText(signInOrRegister);

        region = getUser_2().getCountry();
        // The yes/no pair starts with yes selected; the click handlers keep exactly one of the two
        // selected.
        ivYes.setSelected(true);
        ivNo.setSelected(false);
        // Only the currency code "EUR" gets the get_coupon_off text, formatted through
        // PayUtils.getIntPrice(99); every other currency shows exclusive_offer.
        if (TextUtils.equals(getUser_2().getCurrency(), "EUR")) {
            String sale = getString(StringResourceIds3.get_coupon_off,  PayUtils.getIntPrice(new BigDecimal(99)));
            tvCouponContent.setText(sale);
        } else {
            tvCouponContent.setText(getString(StringResourceIds3.exclusive_offer));
        }

        // Asynchronous: the country label is set only when the response arrives.
        getCountryList();
        buildCookieText();
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_SIGN_IN_WITH_MOBILE_PAGE, new HashMap<>());
    }


    private void initEvent() {
        ivYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the option that is already selected does nothing; otherwise the
                // selection moves to the tapped option.
                if (ivYes.isSelected()) {
                    return;
                }
                ivYes.setSelected(true);
                ivNo.setSelected(false);
            }
        });
        ivNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivNo.isSelected()) {
                    return;
                }
                ivNo.setSelected(true);
                ivYes.setSelected(false);
            }
        });
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks the dialog until the country list has loaded, since the dialog is built
                // from that list.
                if (CollectionUtils.isEmpty(phoneCodeOutputList)) {
                    return;
                }
                showCountryDialog();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = etPhone.getText().toString().trim();
                SendPhoneCodeInput input = new SendPhoneCodeInput();
                input.setPhoneNumber(phone);
                // The country code, national code, name, length limit, length text and prefix are
                // copied only when a country is selected.
                if (selectPhoneCode != null) {
                    input.setCountryCode(selectPhoneCode.getCountryCode());
                    input.setPhoneNationalCode(selectPhoneCode.getPhoneNationalCode());
                    input.setCountryName(selectPhoneCode.getCountryName());
                    input.setPhoneNumberLengthLimit(selectPhoneCode.getPhoneNumberLengthLimit());
                    input.setPhoneNumberLengthText(selectPhoneCode.getPhoneNumberLengthText());
                    input.setPhoneNumberPrefix(selectPhoneCode.getPhoneNumberPrefix());
                }
                sendVerificationCode(input);
            }
        });
    }

    /**
     * Records start and end offsets while appending so each span covers exactly one linked phrase.
     * For example, a 10-character receive_sms_desc + " " and a 6-character cookie text give s1 =
     * 10 and e1 = 16; s2 starts after " ", title_and and " ", and e2 ends just before the final
     * ".".
     */
    private void buildCookieText() {
        StringBuilder sb = new StringBuilder();
        String receiveSms = App.getContext().getString(StringResourceIds3.receive_sms_desc) + " ";
        String cookie = App.getContext().getString(StringResourceIds3.cookie_content_append);
        sb.append(receiveSms);
        int s1 = sb.length();
        sb.append(cookie);
        int e1 = sb.length();
        sb.append(" ");
        sb.append(getString(StringResourceIds3.title_and));
        sb.append(" ");
        int s2 = sb.length();
        sb.append(getString(StringResourceIds3.terms_use));
        int e2 = sb.length();
        sb.append(".");
        SpannableString ss = new SpannableString(sb.toString());
        ss.setSpan(new ColorClickableSpan(2, false, getResources().getColor(R.color.color_375DB2)), s1, e1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes ClickableSpans respond to taps in a TextView.
        loginDesc.setMovementMethod(LinkMovementMethod.getInstance());
        ss.setSpan(new ColorClickableSpan(1, false, getResources().getColor(R.color.color_375DB2)), s2, e2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        loginDesc.setMovementMethod(LinkMovementMethod.getInstance());
        loginDesc.setText(ss);
    }

    private void getCountryList() {
        API.getPhoneCode(this, new ResponseListener<JsonResponse<List<PhoneCodeOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<PhoneCodeOutput>> data) {
                // The list is replaced only by a non-empty result. Errors are ignored, which
                // leaves the list null and the country picker disabled.
                if (data != null && CollectionUtils.isNotEmpty(data.getData())) {
                    phoneCodeOutputList = data.getData();
                    showCurrentPhoneCode();
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }


    private void sendVerificationCode(final SendPhoneCodeInput sendPhoneCodeInput) {
        // Besides the input, the localized encryption_failed string is handed to the API helper.
        API.sendPhoneVerificationCode(this, sendPhoneCodeInput, getString(StringResourceIds3.encryption_failed), new ResponseListener<JsonResponse<SendPhoneCodeOutput>>() {
            @Override
            public void onSuccess(JsonResponse<SendPhoneCodeOutput> data) {
                // Nothing happens on a response with no data. Otherwise the exist flag from the
                // server decides how the verification screen opens, and the same flag picks the
                // analytics type.
                if (data != null && data.getData() != null) {
                    //type：为exist 则登录   否则注册
                    //获得验证码   isExist 是否注册
                    ActivityManager.loginVerificationCode(sendPhoneCodeInput, data.getData().isExist());
                    analyseMobile(data.getData().isExist(), sendPhoneCodeInput);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
            }

        });
    }

    /**
     * Nests the parameters under "params": type is "login" or "register" depending on isExist,
     * plus the phone number when the input is non-null.
     */
    private void analyseMobile(boolean isExist, SendPhoneCodeInput sendPhoneCodeInput) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("type",isExist ? "login" : "register");
        if (sendPhoneCodeInput != null) {
            parameters.put("mobile",sendPhoneCodeInput.getPhoneNumber());
        }
        HashMap<String, Object> input = new HashMap<>();
        input.put("params", parameters);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_SIGN_IN_WITH_MOBILE_CONTINUE, input);
    }


    private void showCurrentPhoneCode() {
        // Runs only when both the list and the region are available; the region can be empty when
        // the user has no country.
        if (CollectionUtils.isEmpty(phoneCodeOutputList) || TextUtils.isEmpty(region)) {
            return;
        }
        for (PhoneCodeOutput addressOutput : phoneCodeOutputList) {
            // Takes the first matching entry and marks it selected inside the list that is also
            // handed to the dialog and popup. When nothing matches, the label keeps its layout
            // text.
            if (region.equalsIgnoreCase(addressOutput.getCountryCode())) {
                selectPhoneCode = addressOutput;
                addressOutput.setSelect(true);
                // The label format is the country code followed by " +" and the national code, for
                // example a code "FR" with national code 33 shows "FR +33".
                tvCountry.setText(addressOutput.getCountryCode() + " +" + addressOutput.getPhoneNationalCode());
                break;
            }
        }
    }

    private void showCountryDialog() {
        // The callbacks are attached only on first creation. Later calls just show the same
        // dialog, and the dismiss listener turns the arrow back down.
        if (phoneCountryDialog == null) {
            phoneCountryDialog = new PhoneCountryDialog(this, phoneCodeOutputList);
            phoneCountryDialog.addSizeSelectCallback(new SelectCallback<PhoneCodeOutput>() {
                @Override
                public void select(PhoneCodeOutput phoneCodeOutput) {
                    selectPhoneCode = phoneCodeOutput;
                    tvCountry.setText(phoneCodeOutput.getCountryCode() + " +" + phoneCodeOutput.getPhoneNationalCode());
                }
            });
            phoneCountryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    tvCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResourceIds.icon_filter_down), null);
                }
            });
        }
        phoneCountryDialog.show();
        // The arrow icon points up while the picker is open; the dismiss listener restores the
        // down arrow.
        tvCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResourceIds.icon_filter_up), null);
    }

    private void showPopView() {
        // The popup is shown only once the window token check calls onActive.
        WindowTokenUtils.windowTokenCheck(this, new GoodTokenCallback() {
            @Override
            public void onActive() {
                if (phoneCodePopup == null) {
                    phoneCodePopup = new PhoneCodePopup(PhoneLoginActivity.this, phoneCodeOutputList);
                    phoneCodePopup.setOnSelectListener(new PhoneCodePopup.RecommendSelectListener() {
                        @Override
                        public void onSelect(PhoneCodeOutput phoneCodeOutput) {
                            selectPhoneCode = phoneCodeOutput;
                            tvCountry.setText(phoneCodeOutput.getCountryCode() + " +" + phoneCodeOutput.getPhoneNationalCode());
                        }
                    });
                }
                tvCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResourceIds.icon_filter_up), null);
                phoneCodePopup.showPopup(llPhone);
                // The dismiss listener is set again on every show. It restores the down arrow in
                // the same way as the dialog's listener.
                phoneCodePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvCountry.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableResourceIds.icon_filter_down), null);
                    }
                });

            }
        });
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Null events and types other
     * than 989 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (null == event) {
            return;
        }
        switch (event.getType()) {
            case 989: //返回上一个页面
                finish();
                break;
            default:
                break;
        }
    }
}
