/*
 * One form screen both adds and edits an address; which one depends on whether the intent carries
 * an "addressData" object. onCreate binds the views, fills them from intent extras and then wires
 * the listeners. Country and state are never typed: they are set from COUNTRY_DATA and STATE_DATA
 * events received in onAreaEvent. Saving checks every field in one pass and marks each bad one;
 * only when all pass does it build an AddressInput and call the add or the modify API. Successful
 * saves, and deletes from the edit-mode title icon, are posted as AreaEvent objects before the
 * screen closes.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.mine.R;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/AddAddressActivity")
public class AddAddressActivity extends ToolbarActivity {

    public TextInputLayout firstNameLayout;
    public EditText firstName;
    public TextInputLayout lastNameLayout;
    public EditText lastName;
    public RelativeLayout countriesLayout;
    public TextView etCountriesName;
    public TextInputLayout areaLayout;
    public EditText phoneAreaCode;
    public TextInputLayout phoneLayout;
    public EditText phone;
    public TextInputLayout emailLayout;
    public EditText email;
    public RelativeLayout state;
    public TextView addressState;
    public TextInputLayout cityLayout;
    public EditText city;
    public TextInputLayout addressLayout;
    public EditText addressInfo;
    public TextInputLayout zipCodeLayout;
    public EditText zipCode;
    public Switch radioButton;
    public Switch radioButton2;
    public com.rey.material.widget.TextView save;

    /**
     * The address being edited, read from the "addressData" extra. Null puts the screen in add
     * mode; otherwise it supplies the id for modify and delete.
     */
    public AddressOutput addressVO;
    /**
     * These mirror the default switch (radioButton) and the billing switch (radioButton2). Their
     * change listeners keep them in sync, and the request builder reads them: true maps to 1 and
     * 10, false to 0 and 20.
     */
    public boolean isCheckedInfo, isCheckedBilling;
    public int addressType; //2：添加成功后按 address 标签关闭页面

    /**
     * 1:编辑
     * 默认 6
     */
    public int addressTitle;
    /**
     * Country code passed to the country picker call. It is loaded from addressVO and updated by
     * each non-null COUNTRY_DATA event.
     */
    public String countryCode;
    /**
     * The current country and state selections. Save will not proceed while either one is null,
     * and picking a country with a different name drops the chosen state.
     */
    public AreaOutput countryAreaVO, stateAreaVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Pairs with the unregister in onDestroy; without this registration onAreaEvent would
        // never receive country or state results.
        EventBus.getDefault().register(this);
        // initView must run first because initData writes into the bound views. initEvent runs
        // last, so the setChecked calls in initData fire no listener, which is why initData sets
        // the flags directly.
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
    public void addToStack() {
        addToStack("address");
    }

    private void initData() {
        // All extras are optional: addressType defaults to 0, addressTitle to 6, and a missing
        // addressData leaves addressVO null.
        addressVO = (AddressOutput) getIntent().getSerializableExtra("addressData");
        addressType = getIntent().getIntExtra("addressType", 0);
        addressTitle = getIntent().getIntExtra("addressTitle", 6);
        // addressDefault pre-checks both switches. In edit mode the saved address's own flags,
        // applied below, then override this.
        if (getIntent().getBooleanExtra("addressDefault", false)) {
            isCheckedInfo = isCheckedBilling = true;
            radioButton.setChecked(true);
            radioButton2.setChecked(true);
        }
        // addressType 2 takes priority over addressTitle. With addressType 2 and addressTitle 1
        // the title is still the add title, and no delete icon is added.
        if (addressType == 2) {
            setTitle(R.string.add_address_title);
        } else {
            if (addressTitle == 1) {
                setTitle(R.string.edit_address);
                setTitleRight();
            } else {
                setTitle(R.string.add_address_title);
            }
        }
        if (addressVO != null) {
            String firstNameVO = addressVO.getFirstName();
            String lastNameVO = addressVO.getLastName();
            String countryName = addressVO.getCountryName();
            String address1 = addressVO.getAddress1();
            addressVO.getAddress2();
            String zipCodeString = addressVO.getZipCode();
            String cityString = addressVO.getCity();
            String stateString = addressVO.getStateName();
            String phoneString = addressVO.getMobile();
            Byte isDefault = addressVO.getIsDefault();
            String emailString = addressVO.getEmail();
            Byte billingAddress = addressVO.getBillingAddress();
            String phoneAreaCode_ = addressVO.getMobileAreaCode();
            countryCode = addressVO.getCountryCode();
            // Rebuilding the selections from the saved codes lets an edited address pass
            // validation without picking again. An empty code leaves that selection null, so the
            // user must pick it before saving.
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
            firstName.setText(firstNameVO);
            lastName.setText(lastNameVO);
            etCountriesName.setText(countryName);
            addressInfo.setText(address1);
            zipCode.setText(zipCodeString);
            city.setText(cityString);
            addressState.setText(stateString);
            phoneAreaCode.setText(phoneAreaCode_);
            phone.setText(phoneString);
            email.setText(emailString);

            // The Byte is null-checked before unboxing; any value other than 1 unchecks the
            // switch.
            if (isDefault != null && isDefault == 1) {//是否是默认地址
                radioButton.setChecked(true);
                isCheckedInfo = true;
            } else {
                radioButton.setChecked(false);
                isCheckedInfo = false;
            }
            // Only 10 counts as billing; 20, null or any other value leaves the switch unchecked.
            if (billingAddress != null && billingAddress == 10) {//是否是账单地址
                radioButton2.setChecked(true);
                isCheckedBilling = true;
            } else {
                radioButton2.setChecked(false);
                isCheckedBilling = false;
            }
        }
    }

    private void initView() {
        // Each field comes as a pair: the TextInputLayout shows validation messages as helper
        // text, and the EditText holds the value.
        firstNameLayout = findViewById(R.id.tl_first_name_layout);
        firstName = findViewById(R.id.et_address_first_name);

        lastNameLayout = findViewById(R.id.tl_last_name_layout);
        lastName = findViewById(R.id.et_address_last_name);

        // Country and state are tappable containers holding TextViews, not editable fields; their
        // text is set from events in onAreaEvent.
        countriesLayout = findViewById(R.id.et_address_selectCountry);
        etCountriesName = findViewById(R.id.tv_country_name);

        areaLayout = findViewById(R.id.tl_area_layout);
        phoneAreaCode = findViewById(R.id.ev_phone_area_code);

        phoneLayout = findViewById(R.id.tl_phone_number_layout);
        phone = findViewById(R.id.et_address_mobile);

        emailLayout = findViewById(R.id.tl_email_layout);
        email = findViewById(R.id.et_address_email);

        state = findViewById(R.id.et_address_selectState);
        addressState = findViewById(R.id.tv_address_state);

        cityLayout = findViewById(R.id.tl_city_layout);
        city = findViewById(R.id.et_address_city);

        addressLayout = findViewById(R.id.tl_address_layout);
        addressInfo = findViewById(R.id.et_address_info);

        zipCodeLayout = findViewById(R.id.tl_code_layout);
        zipCode = findViewById(R.id.et_address_zipCode);

        radioButton = findViewById(R.id.default_switch);
        radioButton2 = findViewById(R.id.default_switch2);

        save = findViewById(R.id.tv_address_save);
    }

    private void initEvent() {

        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only edit mode (addressTitle 1) asks for confirmation before leaving; every
                // other mode closes at once.
                if (addressTitle == 1) {
                    backDialog();
                } else {
                    finish();
                }

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddress();
            }
        });
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // addAddress reads this flag, not the switch itself, so the flag must follow every
                // change.
                isCheckedInfo = isChecked;
            }
        });
        radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckedBilling = isChecked;//是否是账单地址
            }
        });
        countriesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips launching the picker whenever isFastClick() returns true.
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                ActivityManager.countrySideBar(3, countryCode);
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state picker call needs the chosen country's code. Without one, the tap only
                // shows a toast.
                if (countryAreaVO == null || StringUtils.isEmpty(countryAreaVO.getCode())) {
                    ToastUtils.showLong(R.string.please_country);
                    return;
                }
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                ActivityManager.country(4, countryAreaVO.getCode());  //州
            }
        });
    }

    private void backDialog() {
        // Leave dismisses the dialog and finishes the activity; Nope only dismisses it, keeping
        // the form as it is.
        MessageDialog messageDialog = new MessageDialog(this);
        MessageDialog.Builder builder = new MessageDialog.Builder()
                .setTitle(R.string.comment_tips)
                .setConfirmButton(R.string.leave, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        finish();
                    }
                })
                .setCancelButton(R.string.nope, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
        messageDialog.showDialog(builder);
    }

    private void addAddress() {
        // Set by any failing check. Every check still runs, so each bad field gets its message on
        // the same tap, and the request is sent only if none failed.
        boolean msgCount = false;
        //firstName
        final String firstNameString = firstName.getText().toString().trim();
        // The trimmed length must be 2 to 40: "A" fails and "Al" passes. A valid entry clears any
        // helper text left by an earlier failed save.
        if (StringUtils.isEmpty(firstNameString) || firstNameString.length() < 2 || firstNameString.length() > 40) {
            msgCount = true;
            firstNameLayout.setHelperText(getString(R.string.first_name_help_hint));
        } else {
            firstNameLayout.setHelperText("");
        }

        final String lastNameString = lastName.getText().toString().trim();
        if (StringUtils.isEmpty(lastNameString) || lastNameString.length() < 2 || lastNameString.length() > 40) {
            msgCount = true;
            lastNameLayout.setHelperText(getString(R.string.last_name_help_hint));
        } else {
            lastNameLayout.setHelperText("");
        }

        final String areaCode = phoneAreaCode.getText().toString().trim();
        // The only rules are non-empty and at most 7 characters: "+1" passes, "+8612345" (8
        // characters) fails.
        if (StringUtils.isEmpty(areaCode) || areaCode.length() > 7) {
            msgCount = true;
            areaLayout.setHelperText(getString(R.string.code));
        } else {
            areaLayout.setHelperText("");
        }

        final String phoneString = phone.getText().toString().trim();
        // Trimmed phone length must be 5 to 30: "1234" fails, "12345" passes.
        if (StringUtils.isEmpty(phoneString) || phoneString.length() < 5 || phoneString.length() > 30) {
            msgCount = true;
            phoneLayout.setHelperText(getString(R.string.phone_number_hint));
        } else {
            phoneLayout.setHelperText("");
        }

        String emailString = email.getText().toString().trim();
        // An empty email and a malformed one get different messages; RegexUtils.isEmail judges the
        // format.
        if (StringUtils.isEmpty(emailString)) {
            msgCount = true;
            emailLayout.setHelperText(getString(R.string.email_help));
        } else if (!RegexUtils.isEmail(emailString)) {
            msgCount = true;
            emailLayout.setHelperText(getString(R.string.email_help2));
        } else {
            emailLayout.setHelperText("");
        }

        final String countriesName = etCountriesName.getText().toString().trim();
        // The countryAreaVO check matters because a failed check writes the help string into this
        // same TextView, so on the next save the text is no longer empty. The help text and its
        // colour stay until a COUNTRY_DATA event sets a name.
        if (countryAreaVO == null || StringUtils.isEmpty(countriesName)) {
            msgCount = true;
            etCountriesName.setText(getString(R.string.country_help));
            etCountriesName.setTextColor(getResources().getColor(R.color.color_f3b847));
        }

        final String addressStateString = addressState.getText().toString().trim();
        // Same pattern for state: stateAreaVO must be set. The help text written here is replaced
        // only by a STATE_DATA event, or blanked when a new country clears the state.
        if (stateAreaVO == null || StringUtils.isEmpty(addressStateString)) {
            msgCount = true;
            addressState.setText(getString(R.string.please_help));
            addressState.setTextColor(getResources().getColor(R.color.color_f3b847));
        }

        final String cityString = city.getText().toString().trim();
        if (StringUtils.isEmpty(cityString) || cityString.length() < 2 || cityString.length() > 60) {
            msgCount = true;
            cityLayout.setHelperText(getString(R.string.city_help));
        } else {
            cityLayout.setHelperText("");
        }

        final String address = addressInfo.getText().toString().trim();
        if (StringUtils.isEmpty(address) || address.length() < 5 || address.length() > 150) {
            msgCount = true;
            addressLayout.setHelperText(getString(R.string.address_help));
        } else {
            addressLayout.setHelperText("");
        }

        final String zipCodeString = zipCode.getText().toString().trim();
        if (StringUtils.isEmpty(zipCodeString) || zipCodeString.length() < 2 || zipCodeString.length() > 30) {
            msgCount = true;
            zipCodeLayout.setHelperText(getString(R.string.code_help));
        } else {
            zipCodeLayout.setHelperText("");
        }
        // If any check failed, nothing is sent; the marks set above are the only feedback.
        if (msgCount) {
            return;
        }
        final AddressInput addressModel = new AddressInput();
        addressModel.setFirstName(firstNameString);
        addressModel.setLastName(lastNameString);
        addressModel.setZipCode(zipCodeString);
        addressModel.setCity(cityString);
        addressModel.setAddress1(address);
        addressModel.setMobileAreaCode(phoneAreaCode.getText().toString());
        addressModel.setMobile(phoneString);
        addressModel.setEmail(emailString);
        if (null != stateAreaVO) {
            addressModel.setStateCode(stateAreaVO.getCode());
            addressModel.setStateName(stateAreaVO.getName());
        } else if (null != addressVO) {
            addressModel.setStateCode(addressVO.getStateCode());
            addressModel.setStateName(addressVO.getStateName());
        }
        if (null != countryAreaVO) {
            addressModel.setCountryCode(countryAreaVO.getCode());
            addressModel.setCountryName(countryAreaVO.getName());
        }

        // The switch flags become the values sent: default 1 or 0, billing 10 or 20, matching what
        // initData reads back when editing.
        if (isCheckedInfo) {  //是否设置成默认地址
            addressModel.setIsDefault((byte) 1);
        } else {
            addressModel.setIsDefault((byte) 0);
        }
        if (isCheckedBilling) { //是否设置成账单地址
            addressModel.setBillingAddress((byte) 10);
        } else {
            addressModel.setBillingAddress((byte) 20);
        }

        // A null addressVO means add; otherwise the same input is sent as a modify carrying the
        // loaded address's id.
        if (null == addressVO) {
            API.addAddress(this, addressModel, new ResponseListener<JsonResponse<AddAddressOutput>>() {
                @Override
                public void onError(HError e) {
                    super.onError(e);
                }

                @Override
                public void onSuccess(JsonResponse<AddAddressOutput> response) {
                    // A missing data object and a missing id both count as failure: a toast is
                    // shown and the screen stays open.
                    Long id = response.getData() == null ? null : response.getData().getId();
                    if (id != null) {
                        ToastUtils.showLong(R.string.add_address_successful);
                        // For every addressType other than 2, the event carries no address and the
                        // screen just closes.
                        if (addressType != 2) {
                            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, null));
                            finish();
                            return;
                        }
                        // With addressType 2, the new address is rebuilt from the sent input plus
                        // the returned id, and that object is posted.
                        final AddressOutput addressVO = new AddressOutput();
                        addressVO.setId(id);
                        addressVO.setAddress1(addressModel.getAddress1());
                        addressVO.setAddress2(addressModel.getAddress2());
                        addressVO.setCity(addressModel.getCity());
                        addressVO.setCityInfo(addressModel.getCityInfo());
                        addressVO.setCountryCode(addressModel.getCountryCode());
                        addressVO.setCountryName(addressModel.getCountryName());
                        addressVO.setDetailAddr(addressModel.getDetailAddr());
                        addressVO.setEmail(addressModel.getEmail());
                        addressVO.setFirstName(addressModel.getFirstName());
                        addressVO.setLastName(addressModel.getLastName());
                        addressVO.setStateCode(addressModel.getStateCode());
                        addressVO.setStateName(addressModel.getStateName());
                        addressVO.setMobile(addressModel.getMobile());
                        addressVO.setZipCode(addressModel.getZipCode());
                        addressVO.setType(addressModel.getType());
                        addressVO.setBillingAddress(addressModel.getBillingAddress());
                        addressVO.setMobileAreaCode(addressModel.getMobileAreaCode());
                        if (addressType == 2) {
                            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, addressVO));
                            finishByTag("address");
                        } else {
                            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, addressVO));
                            finish();
                        }
                    } else {
                        ToastUtils.showLong(R.string.add_address_failed);
                    }
                }
            });
        } else {
            // The id comes from addressVO, not from the form, so an edit always targets the
            // address that was loaded.
            addressModel.setId(addressVO.getId());
            API.modifyAddress(this, addressModel, new ResponseListener<JsonResponse<AddAddressOutput>>() {
                @Override
                public void onError(HError e) {
                    super.onError(e);
                }

                @Override
                public void onSuccess(JsonResponse<AddAddressOutput> response) {
                    // The response data is not read: the posted address is rebuilt from what was
                    // sent. It goes out as type 61.
                    AddressOutput addressVO = new AddressOutput();
                    addressVO.setId(addressModel.getId());
                    addressVO.setAddress1(addressModel.getAddress1());
                    addressVO.setAddress2(addressModel.getAddress2());
                    addressVO.setCity(addressModel.getCity());
                    addressVO.setCityInfo(addressModel.getCityInfo());
                    addressVO.setCountryCode(addressModel.getCountryCode());
                    addressVO.setCountryName(addressModel.getCountryName());
                    addressVO.setDetailAddr(addressModel.getDetailAddr());
                    addressVO.setEmail(addressModel.getEmail());
                    addressVO.setFirstName(addressModel.getFirstName());
                    addressVO.setLastName(addressModel.getLastName());
                    addressVO.setStateCode(addressModel.getStateCode());
                    addressVO.setStateName(addressModel.getStateName());
                    addressVO.setMobile(addressModel.getMobile());
                    addressVO.setZipCode(addressModel.getZipCode());
                    addressVO.setType(addressModel.getType());
                    addressVO.setBillingAddress(addressModel.getBillingAddress());
                    addressVO.setMobileAreaCode(addressModel.getMobileAreaCode());
                    addressVO.setIsDefault(addressModel.getIsDefault());
                    ToastUtils.showLong(R.string.address_modified);
                    // EDIT_SUCCESS carries the rebuilt address, isDefault included.
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS, addressVO));
                    finish();
                }
            });
        }
    }

    /**
     * Builds the delete icon for the right side of the title bar, added only in edit mode. It is
     * wrap-width and full-height, with a left margin and vertical padding taken from dimension
     * resources.
     */
    private void setTitleRight() {
        List<View> list = new ArrayList<>();
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.setMargins(getResources().getDimensionPixelOffset(R.dimen.details_height_margin), 0, 0, 0);
        ImageView img = new ImageView(this);
        img.setLayoutParams(params1);
        img.setImageResource(R.mipmap.ic_delete_address);
        img.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        list.add(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon does nothing without a loaded address, because the delete call needs
                // its id.
                if (null == addressVO) {
                    return;
                }
                API.deleteAddress(AddAddressActivity.this, addressVO.getId(), new ResponseListener<JsonResponse<NullDataResponse>>() {
                    @Override
                    public void onError(HError e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(JsonResponse<NullDataResponse> response) {
                        // Posts DELETE_DATA_SUCCESS with the deleted address's id, then closes the
                        // screen.
                        EventBus.getDefault().post(new AreaEvent(AreaEvent.DELETE_DATA_SUCCESS, addressVO.getId()));
                        finish();
                    }
                });

            }
        });
        rightContainerAddView(list);
    }

    /**
     * Runs on the main thread because it updates views. COUNTRY_DATA replaces the country and may
     * clear the state; STATE_DATA sets the state name and restores the normal text colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaEvent(Event event) {
        if (event == null) return;
        if (event.getType() == AreaEvent.COUNTRY_DATA) {
            countryAreaVO = (AreaOutput) event.getData();
            // The state is cleared only when the new country's name differs from the shown text
            // and a state was chosen. For example, with "Canada" shown and a state set, picking
            // "France" blanks the state and nulls stateAreaVO.
            if (countryAreaVO != null && !countryAreaVO.getName().equals(etCountriesName.getText().toString().trim()) && stateAreaVO != null) {
                addressState.setText("");
                stateAreaVO = null;
            }
            // A null country payload leaves the shown name and countryCode unchanged, but
            // countryAreaVO is now null, so the next save fails its country check.
            if (countryAreaVO != null) {
                etCountriesName.setText(countryAreaVO.getName());
                etCountriesName.setTextColor(getResources().getColor(R.color.select_333333));
                countryCode = countryAreaVO.getCode();
            }
        } else if (event.getType() == AreaEvent.STATE_DATA) {
            stateAreaVO = (AreaOutput) event.getData();
            addressState.setText(stateAreaVO.getName());
            addressState.setTextColor(getResources().getColor(R.color.select_333333));
        }
    }
}
