/*
 * Collects a shipping address in one form, checks it field by field, and sends it as a new address
 * or as a change to the address passed in the intent. initData reads the intent extras to pick the
 * mode and pre-fills the form from the passed address or from the user's profile country;
 * initEvent then attaches the field listeners, switches, pickers and save button. Country and
 * state choices arrive as EventBus events in onAreaEvent, which keeps countryAreaVO, stateAreaVO
 * and countryCode in step with the visible text. addAddress validates in a fixed order and calls
 * the add or modify API, and each finish() call reports a back event with a JSON snapshot of the
 * form from getCurrentContent.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.enums.CountryMappingEnums;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources2;
import unnamed.DrawableIds8;
import unnamed.ViewIds5;

/**
 * 新增地址
 */
@Route(path = "/mine/NewAddAddressActivity")
public class NewAddAddressActivity extends ToolbarActivity {

    /**
     * Form inputs. Each has a matching hint TextView, declared below, that validation shows with
     * an error text and hides once the field passes.
     */
    private EditText firstName;
    private EditText lastName;
    /**
     * Country and state are plain TextViews whose text is only set by code: from the picker events
     * in onAreaEvent or from the prefill in initData.
     */
    private TextView etCountriesName;
    private EditText phoneAreaCode;
    private EditText phone;
    private EditText email;
    private TextView addressState;
    private EditText city;
    private EditText addressInfo;
    private EditText zipCode;
    /**
     * radioButton drives isCheckedInfo, sent as isDefault 1 or 0; radioButton2 drives
     * isCheckedBilling, sent as billingAddress 10 or 20.
     */
    private Switch radioButton;
    private Switch radioButton2;
    private com.rey.material.widget.TextView save;

    /**
     * Taken from the "addressData" extra. When non-null the screen edits this address: the save
     * calls modifyAddress with its id, and the title-bar delete icon may be shown.
     */
    private AddressOutput addressVO;
    /**
     * From "addressType", default 0. The value 2 makes a successful add post the new address and
     * close by the "address" tag, and it keeps the delete icon off.
     */
    private int addressType;
    /**
     * From "addressTitle", default 6. Only the value 1 is tested: it gives the edit title, the
     * delete icon when addressType is not 2, a confirm dialog on back, and "edit" in the save
     * report.
     */
    private int addressTitle;

    /**
     * Mirror the two switches. initData sets them by hand because the change listeners are
     * attached only later, in initEvent. addAddress and getCurrentContent read these flags, not
     * the switches.
     */
    public boolean isCheckedInfo;
    public boolean isCheckedBilling;
    /**
     * Code of the selected country, passed to the country picker. It is cleared to an empty string
     * when validAddress is 1 or 3.
     */
    public String countryCode;
    /**
     * Selected country and state. addAddress rejects the form while either is null, even if a name
     * is shown. In edit mode they are rebuilt from the address with only a code and a name.
     */
    private AreaOutput countryAreaVO, stateAreaVO;

    /**
     * One error hint per field, except that area code and phone number share phoneHint, so a
     * message raised for one is hidden when the other loses focus.
     */
    public TextView countryHint, stateHint, cityHint, addressHint, zipCodeHint, firstNameHint, lastNameHint, phoneHint,
            emailHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_add_address);
        // Registered before the listeners exist, so no picker can be opened before this screen
        // receives area events; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        // The order matters. initView fills the view fields that initData writes into, and
        // initEvent runs last so the setChecked calls in initData do not reach the switch
        // listeners.
        initView();
        initData();
        initEvent();

        // Page-view report with an empty property object.
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADDRESS_PAGE_VIEW, new JSONObject());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives area
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaEvent(Event event) {
        if (event != null) {
            if (event.getType() == AreaEvent.COUNTRY_DATA) {
                countryAreaVO = (AreaOutput) event.getData();
                // Example: the view shows "France" and the event carries "Spain". The state text
                // and stateAreaVO are cleared, so addAddress will ask for a new state before
                // saving. Choosing the same country again keeps the state.
                if (countryAreaVO != null && !countryAreaVO.getName().equals(etCountriesName.getText().toString().trim())) {
                    addressState.setText("");// 清空省/市/州
                    phoneAreaCode.setText("");// 清空区域码
                    stateAreaVO = null;
                }
                if (countryAreaVO != null) {
                    etCountriesName.setText(countryAreaVO.getName());
                    // The calling code is written even when the country is unchanged, so any
                    // manual edit to the area code is replaced by the country's code.
                    phoneAreaCode.setText(countryAreaVO.getCallingCode());
                    countryCode = countryAreaVO.getCode();
                }
            } else if (event.getType() == AreaEvent.STATE_DATA) {
                stateAreaVO = (AreaOutput) event.getData();
                addressState.setText(stateAreaVO.getName());
            }
        }
    }

    private void initView() {
        // Later methods assume each lookup found its view; the casts must match the view types in
        // the layout.
        firstName = (EditText) findViewById(ViewIds5.et_address_first_name);
        lastName = (EditText) findViewById(ViewIds5.et_address_last_name);
        etCountriesName = (TextView) findViewById(ViewIds5.tv_country_name);
        phoneAreaCode = (EditText) findViewById(ViewIds5.ev_phone_area_code);
        phone = (EditText) findViewById(ViewIds5.et_address_mobile);
        email = (EditText) findViewById(ViewIds5.et_address_email);
        addressState = (TextView) findViewById(ViewIds5.tv_address_state);
        city = (EditText) findViewById(ViewIds5.et_address_city);
        addressInfo = (EditText) findViewById(ViewIds5.et_address_info);
        zipCode = (EditText) findViewById(ViewIds5.et_address_zipCode);
        radioButton = (Switch) findViewById(ViewIds5.default_switch);
        radioButton2 = (Switch) findViewById(ViewIds5.default_switch2);
        save = findViewById(ViewIds5.tv_address_save);

        countryHint = findViewById(ViewIds5.tv_country_hint);
        stateHint = findViewById(ViewIds5.tv_state_hint);
        cityHint = findViewById(ViewIds5.tv_city_hint);
        addressHint = findViewById(ViewIds5.tv_address_hint);
        zipCodeHint = findViewById(ViewIds5.tv_zipCode_hint);
        firstNameHint = findViewById(ViewIds5.tv_first_name_hint);
        lastNameHint = findViewById(ViewIds5.tv_last_name_hint);
        phoneHint = findViewById(ViewIds5.tv_phone_hint);
        emailHint = findViewById(ViewIds5.tv_email_hint);
    }

    private void initData() {
        // Extras read here: "addressData" (the address to edit), "addressType", "addressTitle" and
        // "addressDefault".
        addressVO = (AddressOutput) getIntent().getSerializableExtra("addressData");
        addressType = getIntent().getIntExtra("addressType", 0);
        addressTitle = getIntent().getIntExtra("addressTitle", 6);
        boolean addressDefault = getIntent().getBooleanExtra("addressDefault", false);
        // Pre-checks both switches. In edit mode, the values stored in the address override this
        // further down.
        if (addressDefault) {
            isCheckedBilling = true;
            isCheckedInfo = true;
            radioButton.setChecked(true);
            radioButton2.setChecked(true);
        }
        // Both branches choose the title from addressTitle alone. The only difference is that the
        // delete icon is added when addressType is not 2 and addressTitle is 1.
        if (addressType == 2) {
            if (addressTitle == 1) {
                setTitle(StringResources2.edit_address);
            } else {
                setTitle(StringResources2.add_address_title);
            }
        } else {
            if (addressTitle == 1) {
                setTitle(StringResources2.edit_address);
                setTitleRight();
            } else {
                setTitle(StringResources2.add_address_title);
            }
        }
        // Edit mode: copy each stored value into the form, then clear the fields that validAddress
        // flags.
        if (addressVO != null) {// 地址编辑
            String addressFirstName = addressVO.getFirstName();
            String addressLastName = addressVO.getLastName();
            String addressCountry = addressVO.getCountryName();
            String addressInfoStr = addressVO.getAddress1();
            String address = addressVO.getAddress2();
            String addressZipCode = addressVO.getZipCode();
            String addressCity = addressVO.getCity();
            String addressStateName = addressVO.getStateName();
            String addressPhoneNumber = addressVO.getMobile();
            byte isDefault = addressVO.getIsDefault();
            String addressEmail = addressVO.getEmail();
            Byte addressBillingAddress = addressVO.getBillingAddress();
            String addressPhoneCode = addressVO.getMobileAreaCode();
            int validAddress = addressVO.getValidAddress();
            countryCode = addressVO.getCountryCode();
            // The selections get only a code and a name here, which is enough for addAddress and
            // isNeedHouseNumber. Without a stored code the selection stays null, and the user must
            // pick again before saving.
            if (StringUtils.isNotEmpty(addressVO.getCountryCode())) {
                countryAreaVO = new AreaOutput();
                countryAreaVO.setCode(addressVO.getCountryCode());
                countryAreaVO.setName(addressVO.getCountryName());
            }
            if (StringUtils.isNotEmpty(addressVO.getStateCode())) {
                stateAreaVO = new AreaOutput();
                stateAreaVO.setCode(addressVO.getStateCode());
                stateAreaVO.setName(addressVO.getStateName());
            }

            firstName.setText(addressFirstName);
            lastName.setText(addressLastName);
            etCountriesName.setText(addressCountry);
            addressInfo.setText(addressInfoStr);
            zipCode.setText(addressZipCode);
            city.setText(addressCity);
            addressState.setText(addressStateName);
            phoneAreaCode.setText(addressPhoneCode);
            phone.setText(addressPhoneNumber);
            email.setText(addressEmail);
            // isDefault 1 checks the first switch; any other value unchecks it.
            if (isDefault == 1) {
                radioButton.setChecked(true);
                isCheckedInfo = true;
            } else {
                radioButton.setChecked(false);
                isCheckedInfo = false;
            }
            // A billing value of 10 checks the second switch; null or any other value unchecks it.
            // These match the 10 and 20 that addAddress sends.
            if (addressBillingAddress != null && addressBillingAddress == 10) {
                radioButton2.setChecked(true);
                isCheckedBilling = true;
            } else {
                radioButton2.setChecked(false);
                isCheckedBilling = false;
            }
            // validAddress 1 and 3 clear the same fields, in a different order: country, state,
            // area code, city, street address and zip, plus the country and state selections, each
            // with its hint shown. The value 2 clears only the zip. Names, phone number and email
            // are kept, and any other value changes nothing.
            if (validAddress == 1) {
                stateAreaVO = null;
                countryAreaVO = null;
                countryCode = "";
                etCountriesName.setText("");
                countryHint.setVisibility(View.VISIBLE);
                // Each hint text is the same one-character prefix followed by the field's help
                // string.
                countryHint.setText("\u2191" + getString(StringResources2.country_help));
                addressState.setText("");
                stateHint.setVisibility(View.VISIBLE);
                stateHint.setText("\u2191" + getString(StringResources2.please_help));
                phoneAreaCode.setText("");
                phoneHint.setVisibility(View.VISIBLE);
                phoneHint.setText("\u2191" + getString(StringResources2.area_code_empty_tips));
                city.setText("");
                cityHint.setVisibility(View.VISIBLE);
                cityHint.setText("\u2191" + getString(StringResources2.city_help));
                addressInfo.setText("");
                addressHint.setVisibility(View.VISIBLE);
                addressHint.setText("\u2191" + getString(StringResources2.address_help));
                zipCodeHint.setVisibility(View.VISIBLE);
                zipCodeHint.setText("\u2191" + getString(StringResources2.code_help));
                zipCode.setText("");
            } else if (validAddress == 2) {
                zipCodeHint.setVisibility(View.VISIBLE);
                zipCodeHint.setText("\u2191" + getString(StringResources2.code_help));
                zipCode.setText("");
            } else if (validAddress == 3) {
                stateAreaVO = null;
                countryAreaVO = null;
                countryCode = "";
                etCountriesName.setText("");
                countryHint.setVisibility(View.VISIBLE);
                countryHint.setText("\u2191" + getString(StringResources2.country_help));
                addressState.setText("");
                stateHint.setVisibility(View.VISIBLE);
                stateHint.setText("\u2191" + getString(StringResources2.please_help));
                zipCodeHint.setVisibility(View.VISIBLE);
                zipCodeHint.setText("\u2191" + getString(StringResources2.code_help));
                zipCode.setText("");
                phoneAreaCode.setText("");
                phoneHint.setVisibility(View.VISIBLE);
                phoneHint.setText("\u2191" + getString(StringResources2.area_code_empty_tips));
                city.setText("");
                cityHint.setVisibility(View.VISIBLE);
                cityHint.setText("\u2191" + getString(StringResources2.city_help));
                addressInfo.setText("");
                addressHint.setVisibility(View.VISIBLE);
                addressHint.setText("\u2191" + getString(StringResources2.address_help));
            }
        } else {
            // New address: prefill from the user profile country when it has both a code and a
            // name and CountryMappingEnums.checkCountryAddress accepts the code. This local
            // countryCode shadows the field, which is why the field is set through
            // this.countryCode.
            String countryCode = getUser_2().getCountry();
            String countryName = getUser_2().getCountryName();
            if (StringUtils.isNotEmpty(countryCode) && StringUtils.isNotEmpty(countryName) && CountryMappingEnums.checkCountryAddress(countryCode)) {
                countryAreaVO = new AreaOutput();
                countryAreaVO.setName(countryName);
                countryAreaVO.setCode(countryCode);
                etCountriesName.setText(countryAreaVO.getName());
                this.countryCode = countryAreaVO.getCode();
                // The area code is written only when the mapping returns one. Otherwise the field
                // stays empty and validation will ask for it.
                String areaCode = CountryMappingEnums.getAreaCode(countryCode);
                if (StringUtils.isNotEmpty(areaCode)) {
                    phoneAreaCode.setText(areaCode);
                }
            }
        }
    }

    private void initEvent() {
        // 返回事件
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only edit-style screens (addressTitle 1) ask before leaving; other screens close
                // at once. Both paths end in finish, which sends the back report.
                if (addressTitle == 1) {
                    backDialog();
                } else {
                    finish();
                }
            }
        });

        // 区号限制
        phoneAreaCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the area code at four characters or fewer. Example: typing "12345" gives
                // "1234". The setText call re-enters this watcher with length 4, whose else branch
                // hides the hint; this call then shows the error hint again, so the error stays
                // visible. setSelection puts the cursor back at the end after setText moved it.
                if (editable.length() > 4) {
                    String s = editable.toString().trim();
                    s = s.substring(0, Math.min(4, s.length()));
                    phoneAreaCode.setText(s);
                    phoneHint.setVisibility(View.VISIBLE);
                    phoneHint.setText("\u2191" + getString(StringResources2.area_code_error_tips));
                    phoneAreaCode.setSelection(s.length());
                } else {
                    phoneHint.setVisibility(View.GONE);
                }
            }
        });

        // 输入框获取焦点事件
        phoneAreaCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // phoneHint serves both the area code and the phone number, so losing focus in
                // either field hides it.
                if (!hasFocus) {
                    if (phoneHint.getVisibility() == View.VISIBLE) {
                        phoneHint.setVisibility(View.GONE);
                    }
                }
            }
        });
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (phoneHint.getVisibility() == View.VISIBLE) {
                        phoneHint.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 保存地址
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addAddress may stop early on a validation error, but both reports below are sent
                // on every tap.
                addAddress();
                // Reports the save tap with a fixed timing label; a successful add reports a
                // second label.
                reportAddressClick("\u5730\u5740\u4e0a\u62a5\u70b9\u51fb");

                reportClickSave();
            }
        });

        // 信息默认选择事件
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Only the flag changes here; the address is not sent until save.
                isCheckedInfo = isCheck;
            }
        });

        // 账单默认选择事件
        radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isCheckedBilling = isCheck;
            }
        });

        // 选择国家地区
        etCountriesName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps, so the picker is not opened twice.
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                analyseBlock(AnalyseSPMEnums.CLICK_ADDRESS_REGION_AND_COUNTRY, "region");
                // Opens the country picker with the current code. COUNTRY_DATA events handled in
                // onAreaEvent write the result into this screen.
                ActivityManager.countrySideBar(3, countryCode);
            }
        });

        // 选择省/市/州
        addressState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // States are chosen per country code, so the state picker opens only after a
                // country with a non-empty code is selected. This check runs before the fast-click
                // guard, so the toast appears on every tap.
                if (countryAreaVO == null || StringUtils.isEmpty(countryAreaVO.getCode())) {
                    ToastUtils.showLong(StringResources2.please_country);
                    return;
                }
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                analyseBlock(AnalyseSPMEnums.CLICK_ADDRESS_REGION_AND_COUNTRY, "state");
                ActivityManager.country(4, countryAreaVO.getCode());
            }
        });
    }

    /**
     * 添加地址
     */
    private void addAddress() {
        // Validation runs top to bottom and stops at the first failing field, showing only that
        // hint. Hints of fields that passed are hidden; hints of later fields keep their earlier
        // state. Order: country, state, city, street address, zip, first name, last name, area
        // code, phone number, email.
        String countries = etCountriesName.getText().toString().trim();
        // A name in the text view is not enough; a null selection fails even when a name is shown.
        if (countryAreaVO == null || StringUtils.isEmpty(countries)) {
            countryHint.setVisibility(View.VISIBLE);
            countryHint.setText("\u2191" + getString(StringResources2.country_help));
            return;
        }
        countryHint.setVisibility(View.GONE);

        String state = addressState.getText().toString().trim();
        if (stateAreaVO == null || StringUtils.isEmpty(state)) {
            stateHint.setVisibility(View.VISIBLE);
            stateHint.setText("\u2191" + getString(StringResources2.please_help));
            return;
        }
        stateHint.setVisibility(View.GONE);
        // 城市/镇级限制 2-60 字符 ...
        String addressCity = city.getText().toString().trim();
        // The trimmed length must be 2 to 60. Example: "Ly" passes, "L" fails.
        if (StringUtils.isEmpty(addressCity) || addressCityNotCorrect(addressCity)) {
            cityHint.setVisibility(View.VISIBLE);
            cityHint.setText("\u2191" + getString(StringResources2.city_help));
            return;
        }
        cityHint.setVisibility(View.GONE);
        // 街道地址 5-150 字符 ...
        String addressInfoStr = addressInfo.getText().toString().trim();
        if (StringUtils.isEmpty(addressInfoStr) || addressInfoNotCorrect(addressInfoStr)) {
            addressHint.setVisibility(View.VISIBLE);
            addressHint.setText("\u2191" + getString(StringResources2.address_help));
            return;
        } else if (isNeedHouseNumber() && !StringUtils.isContainNumeric(addressInfoStr)) {
            addressHint.setVisibility(View.VISIBLE);
            addressHint.setText("\u2191" + getString(StringResources2.need_add_house_number));
            return;
        }
        addressHint.setVisibility(View.GONE);
        // zip 2-30 字符
        String addressZipCode = zipCode.getText().toString().trim();
        // The trimmed zip must be 2 to 30 characters long.
        if (StringUtils.isEmpty(addressZipCode) || addressCodeNotCorrect(addressZipCode)) {
            zipCodeHint.setVisibility(View.VISIBLE);
            zipCodeHint.setText("\u2191" + getString(StringResources2.code_help));
            return;
        }
        zipCodeHint.setVisibility(View.GONE);

        // 名字 2 - 40 字符
        String addressFirstName = firstName.getText().toString().trim();
        // The trimmed first name must be 2 to 40 characters; "Al" passes, "A" fails.
        if (StringUtils.isEmpty(addressFirstName) || firstNameNotCorrect(addressFirstName)) {
            firstNameHint.setVisibility(View.VISIBLE);
            firstNameHint.setText("\u2191" + getString(StringResources2.first_name_help_hint));
            return;
        }
        firstNameHint.setVisibility(View.GONE);

        // 姓 2 - 40 字符
        String addressLastName = lastName.getText().toString().trim();
        if (StringUtils.isEmpty(addressLastName) || lastNameNotCorrect(addressLastName)) {
            lastNameHint.setVisibility(View.VISIBLE);
            lastNameHint.setText("\u2191" + getString(StringResources2.last_name_help_hint));
            return;
        }
        lastNameHint.setVisibility(View.GONE);

        String addressPhoneCode = phoneAreaCode.getText().toString().trim();
        // The area code is checked on its trimmed text: empty and longer-than-four get different
        // messages.
        if (StringUtils.isEmpty(addressPhoneCode)) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + getString(StringResources2.area_code_empty_tips));
            return;
        } else if (addressPhoneCode.length() > 4) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + getString(StringResources2.area_code_error_tips));
            return;
        }
        phoneHint.setVisibility(View.GONE);

        String addressPhoneNumber = phone.getText().toString().trim();
        // The phone number must be 5 to 30 characters. Example: "1234" fails, "12345" passes.
        if (StringUtils.isEmpty(addressPhoneNumber)) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + getString(StringResources2.phone_empty_tips));
            return;
        } else if (addressPhoneNumber.length() < 5 || addressPhoneNumber.length() > 30) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + getString(StringResources2.phone_error_tips));
            return;
        }
        phoneHint.setVisibility(View.GONE);

        String addressEmail = email.getText().toString().trim();
        if (StringUtils.isEmpty(addressEmail)) {
            emailHint.setVisibility(View.VISIBLE);
            emailHint.setText("\u2191" + getString(StringResources2.email_help));
            return;
        }
        // An empty email and a malformed one get different messages.
        if (!RegexUtils.isEmail(addressEmail)) {
            emailHint.setVisibility(View.VISIBLE);
            emailHint.setText("\u2191" + getString(StringResources2.email_help2));
            return;
        }
        emailHint.setVisibility(View.GONE);

        // Built only after every check has passed. The area code is taken from the field text
        // untrimmed; state and country come from the selections, not from the text views.
        AddressInput addressModel = new AddressInput();

        addressModel.setFirstName(addressFirstName);
        addressModel.setLastName(addressLastName);
        addressModel.setZipCode(addressZipCode);
        addressModel.setCity(addressCity);
        addressModel.setAddress1(addressInfoStr);
        addressModel.setMobileAreaCode(phoneAreaCode.getText().toString());
        addressModel.setMobile(addressPhoneNumber);
        addressModel.setEmail(addressEmail);

        if (stateAreaVO != null) {
            addressModel.setStateCode(stateAreaVO.getCode());
            addressModel.setStateName(stateAreaVO.getName());
        } else if (addressVO != null) {
            addressModel.setStateCode(addressVO.getStateCode());
            addressModel.setStateName(addressVO.getStateName());
        }

        if (countryAreaVO != null) {
            addressModel.setCountryCode(countryAreaVO.getCode());
            addressModel.setCountryName(countryAreaVO.getName());
        }

        // The switch flags become isDefault 1 or 0 and billingAddress 10 or 20, the same values
        // initData reads back when editing.
        if (isCheckedInfo) {
            addressModel.setIsDefault((byte) 1);
        } else {
            addressModel.setIsDefault((byte) 0);
        }

        if (isCheckedBilling) {
            addressModel.setBillingAddress((byte) 10);
        } else {
            addressModel.setBillingAddress((byte) 20);
        }

        // With no passed address this is a new entry and goes to addAddress; otherwise
        // modifyAddress is called with the passed id.
        if (addressVO == null) {
            // 新增地址
            API.addAddress(this, addressModel, new ResponseListener<JsonResponse<AddAddressOutput>>() {
                @Override
                public void onSuccess(JsonResponse<AddAddressOutput> response) {
                    // A success callback with null data counts as a failed add. It shows a failure
                    // toast and sends a save-fail report with the form snapshot, and the screen
                    // stays open.
                    if (response.getData() != null) {
                        ToastUtils.showLong(StringResources2.add_address_successful);
                        reportAddressClick("\u5730\u5740\u4e0a\u62a5\u6210\u529f");
                        AnalyseManager.getInstance().afAnalyse(NewAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SUCCESS, new HashMap<>());
                        // With addressType 2, the new address is rebuilt from the sent fields plus
                        // the returned id, posted as ADD_DATA_SUCCESS, and the screen closes by
                        // the "address" tag. Other types post the event with null data and call
                        // finish.
                        if (addressType == 2) {
                            AddressOutput output = new AddressOutput();
                            output.setId(response.getData().getId());
                            output.setAddress1(addressModel.getAddress1());
                            output.setAddress2(addressModel.getAddress2());
                            output.setCity(addressModel.getCity());
                            output.setCityInfo(addressModel.getCityInfo());
                            output.setCountryCode(addressModel.getCountryCode());
                            output.setCountryName(addressModel.getCountryName());
                            output.setDetailAddr(addressModel.getDetailAddr());
                            output.setEmail(addressModel.getEmail());
                            output.setFirstName(addressModel.getFirstName());
                            output.setLastName(addressModel.getLastName());
                            output.setStateCode(addressModel.getStateCode());
                            output.setStateName(addressModel.getStateName());
                            output.setMobile(addressModel.getMobile());
                            output.setZipCode(addressModel.getZipCode());
                            output.setType(addressModel.getType());
                            output.setBillingAddress(addressModel.getBillingAddress());
                            output.setMobileAreaCode(addressModel.getMobileAreaCode());
                            if (addressType == 2) {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, output));
                                finishByTag("address");
                            } else {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, output));
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, null));
                            finish();
                        }
                    } else {
                        ToastUtils.showLong(StringResources2.add_address_failed);
                        Map<String, Object> params = new HashMap<>();
                        Map<String, Object> content = new HashMap<>();
                        content.put("content", getCurrentContent());
                        params.put("params", content);
                        AnalyseManager.getInstance().afAnalyse(NewAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE_FAIL, params);
                    }
                }

                @Override
                public void onError(HError error) {
                    // Keeps the base error handling and adds a save-fail report; the form stays
                    // open for another try.
                    super.onError(error);
                    Map<String, Object> content = new HashMap<>();
                    content.put("content", getCurrentContent());
                    Map<String, Object> params = new HashMap<>();
                    params.put("params", content);
                    AnalyseManager.getInstance().afAnalyse(NewAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE_FAIL, params);
                }
            });
        } else {
            // The id of the edited address makes this a change rather than a new entry.
            addressModel.setId(addressVO.getId());
            // 修改地址
            API.modifyAddress(this, addressModel, new ResponseListener<JsonResponse<AddAddressOutput>>() {
                @Override
                public void onSuccess(JsonResponse<AddAddressOutput> response) {
                    // The data in the modify response is not read. The posted EDIT_SUCCESS address
                    // is rebuilt from the sent fields and the original id.
                    AddressOutput output = new AddressOutput();
                    output.setId(addressModel.getId());
                    output.setAddress1(addressModel.getAddress1());
                    output.setAddress2(addressModel.getAddress2());
                    output.setCity(addressModel.getCity());
                    output.setCityInfo(addressModel.getCityInfo());
                    output.setCountryCode(addressModel.getCountryCode());
                    output.setCountryName(addressModel.getCountryName());
                    output.setDetailAddr(addressModel.getDetailAddr());
                    output.setEmail(addressModel.getEmail());
                    output.setFirstName(addressModel.getFirstName());
                    output.setLastName(addressModel.getLastName());
                    output.setStateCode(addressModel.getStateCode());
                    output.setStateName(addressModel.getStateName());
                    output.setMobile(addressModel.getMobile());
                    output.setZipCode(addressModel.getZipCode());
                    output.setType(addressModel.getType());
                    output.setBillingAddress(addressModel.getBillingAddress());
                    output.setMobileAreaCode(addressModel.getMobileAreaCode());
                    ToastUtils.showLong(StringResources2.address_modified);
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS, output));
                    finish();
                }

                @Override
                public void onError(HError error) {
                    // Only the base error handling runs; edits send no failure report.
                    super.onError(error);
                }
            });
        }
    }

    //—————— start 地址填写限制 ———————
    private boolean addressCodeNotCorrect(String addressCode) {
        // True when the zip is shorter than 2 or longer than 30 characters; the caller passes
        // trimmed text.
        if (addressCode.length() < 2 || addressCode.length() > 30) {
            return true;
        }
        return false;
    }

    private boolean addressInfoNotCorrect(String addressInfoStr) {
        // True outside 5 to 150 characters. Example: "Main" (4) fails, "Main 1" passes.
        if (addressInfoStr.length() < 5 || addressInfoStr.length() > 150) {
            return true;
        }
        return false;
    }

    private boolean addressCityNotCorrect(String addressCity) {
        // True outside 2 to 60 characters.
        if (addressCity.length() < 2 || addressCity.length() > 60) {
            return true;
        }

        return false;
    }

    private boolean isNeedHouseNumber() {
        // With no selected country, no house number is required.
        if (countryAreaVO == null) {
            return false;
        }
        // Only the codes DE and NL require a digit in the street address.
        if (TextUtils.equals(countryAreaVO.getCode(), "DE") || TextUtils.equals(countryAreaVO.getCode(), "NL")) {
            return true;
        }
        return false;
    }

    private boolean isNeedOnlyNumber() {
        // Returns false with no country and for GB, LV and LT; returns true for any other selected
        // country.
        if (countryAreaVO == null) {
            return false;
        }
        if (TextUtils.equals(countryAreaVO.getCode(), "GB") ||
                TextUtils.equals(countryAreaVO.getCode(), "LV") ||
                TextUtils.equals(countryAreaVO.getCode(), "LT")) {
            return false;
        }
        return true;
    }

    private boolean firstNameNotCorrect(String addressFirstName) {
        // && binds tighter than ||, so this reads as (non-empty and shorter than 2) or longer than
        // 40. Since the caller rejects empty text first, the result is true outside 2 to 40
        // characters.
        if (StringUtils.isNotEmpty(addressFirstName) && addressFirstName.length() < 2 || addressFirstName.length() > 40) {
            return true;
        }
        return false;
    }

    private boolean lastNameNotCorrect(String addressLastName) {
        // Same rule and precedence as firstNameNotCorrect, applied to the last name.
        if (StringUtils.isNotEmpty(addressLastName) && addressLastName.length() < 2 || addressLastName.length() > 40) {
            return true;
        }
        return false;
    }
    //—————— end ———————


    //—————— start 埋点上报 ———————
    private void reportAddressClick(String timing) {
        // Sends ADDRESS_CONFIRM_CLICK with a single timing property. If building the object throws
        // a JSONException, the trace is printed and nothing is reported.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("timing", timing);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADDRESS_CONFIRM_CLICK, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void analyseBlock(AnalyseSPMEnums AnalyseEventEnum, String block) {
        // Wraps the block name as {"params": {"block": block}} before passing it to afAnalyse.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("block", block);
        params.put("params", data);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseEventEnum, params);
    }

    private void reportClickSave() {
        // addressTitle 1 reports as "edit" and anything else as "new", matching the title choice
        // in initData.
        String method = addressTitle == 1 ? "edit" : "new";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("method", method);
        data.put("content", getCurrentContent());
        params.put("params", data);
        AnalyseManager.getInstance().afAnalyse(NewAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE, params);
    }

    /**
     * Serializes the form as it stands, without validation, into the same AddressInput shape that
     * addAddress sends, using Gson. A missing country or state selection becomes empty strings, so
     * a snapshot can be taken at any time, such as on back from an empty form.
     */
    private String getCurrentContent() {
        // 城市/镇级限制 2-60 字符 ...
        String addressCity = city.getText().toString().trim();
        // 街道地址 5-150 字符 ...
        String addressInfoStr = addressInfo.getText().toString().trim();
        // zip 2-30 字符
        String addressZipCode = zipCode.getText().toString().trim();
        // 名字 2 - 40 字符
        String addressFirstName = firstName.getText().toString().trim();
        // 姓 2 - 40 字符
        String addressLastName = lastName.getText().toString().trim();
        String addressPhoneNumber = phone.getText().toString().trim();
        String addressEmail = email.getText().toString().trim();

        AddressInput addressModel = new AddressInput();
        addressModel.setFirstName(addressFirstName);
        addressModel.setLastName(addressLastName);
        addressModel.setZipCode(addressZipCode);
        addressModel.setCity(addressCity);
        addressModel.setAddress1(addressInfoStr);
        addressModel.setMobileAreaCode(phoneAreaCode.getText().toString());
        addressModel.setMobile(addressPhoneNumber);
        addressModel.setEmail(addressEmail);
        addressModel.setStateCode(stateAreaVO == null ? "" : stateAreaVO.getCode());
        addressModel.setStateName(stateAreaVO == null ? "" : stateAreaVO.getName());
        addressModel.setCountryCode(countryAreaVO == null ? "" : countryAreaVO.getCode());
        addressModel.setCountryName(countryAreaVO == null ? "" : countryAreaVO.getName());

        if (isCheckedInfo) {
            addressModel.setIsDefault((byte) 1);
        } else {
            addressModel.setIsDefault((byte) 0);
        }

        if (isCheckedBilling) {
            addressModel.setBillingAddress((byte) 10);
        } else {
            addressModel.setBillingAddress((byte) 20);
        }
        return new Gson().toJson(addressModel);
    }
    //—————— end ———————


    private void setTitleRight() {
        // Adds a delete icon to the toolbar's right container. Only initData calls this, for
        // addressTitle 1 when addressType is not 2.
        List<View> list = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.details_height_margin),
                0, 0, 0);
        ImageView deleteView = new ImageView(this);
        deleteView.setLayoutParams(params);
        deleteView.setImageResource(DrawableIds8.ic_delete_address);
        deleteView.setPadding(0
                , getResources().getDimensionPixelOffset(R.dimen.padding_12)
                , 0
                , getResources().getDimensionPixelOffset(R.dimen.padding_12));
        list.add(deleteView);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an edited address there is nothing to delete, so the tap does nothing.
                if (addressVO == null) {
                    return;
                }
                API.deleteAddress(NewAddAddressActivity.this, addressVO.getId(), new ResponseListener<JsonResponse<NullDataResponse>>() {
                    @Override
                    public void onSuccess(JsonResponse<NullDataResponse> response) {
                        // Posts DELETE_DATA_SUCCESS with the deleted id, then closes. On error
                        // only the base handling runs and the screen stays open.
                        EventBus.getDefault().post(new AreaEvent(AreaEvent.DELETE_DATA_SUCCESS, addressVO.getId()));
                        finish();
                    }

                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                    }
                });
            }
        });

        this.rightContainerAddView(list);
    }

    private void backDialog() {
        // The confirm button dismisses the dialog and finishes; the cancel button only dismisses
        // it.
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showDialog(
                new MessageDialog.Builder()
                        .setTitle(StringResources2.comment_tips)
                        .setConfirmButton(StringResources2.leave, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                messageDialog.dismiss();
                                finish();
                            }
                        })
                        .setCancelButton(StringResources2.nope, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                messageDialog.dismiss();
                            }
                        })
        );
    }

    @Override
    public void addToStack() {
        // Registers this screen under the tag "address", the same tag that the addressType 2 add
        // path passes to finishByTag.
        addToStack("address");
    }

    @Override
    public void finish() {
        // Each finish() call in this class, whether from back, the dialog, a save or a delete,
        // sends CLICK_ADDRESS_BACK with the form snapshot before the base finish runs.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> content = new HashMap<>();
        content.put("content", getCurrentContent());
        params.put("params", content);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_ADDRESS_BACK, params);

        super.finish();
    }
}
