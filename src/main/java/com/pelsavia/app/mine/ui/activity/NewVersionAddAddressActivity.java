/*
 * Android screen for entering or editing a delivery address. It fills the form from intent extras
 * or from the user's country, checks each field locally, and sends the address to the server. It
 * then acts on the validation verdict the server returns. Typing in the search box asks the Places
 * SDK for predictions, and a chosen prediction fills the street, city, state and postcode; the
 * email box offers domain completions. Country and state pickers report back through onAreaEvent
 * on the EventBus, and a calling-code dialog sets the phone prefix. onCreate must run initView,
 * then initData, then initEvent, because data loading writes into the views and the listeners are
 * attached only after the prefilled values are in place.
 */
package com.pelsavia.app.mine.ui.activity;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.AddressHintInput;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.input.ErrorMonitorInput;
import com.pelsavia.app.api.input.RecommendModifyInput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.output.AddressHintOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.api.output.InvalidAddressComponentOutput;
import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.api.output.ValidAddressResultOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.enums.CountryMappingEnums;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.ClickControlUtil;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.RegexUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.dialog.DeliveryAddressInvalidDialog;
import com.pelsavia.app.services.widget.dialog.DeliveryAddressRecommendedDialog;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.PhoneCountryDialog;
import com.pelsavia.app.services.widget.popup.AutoCompleteAddressPopup;
import com.pelsavia.app.services.widget.popup.AutoCompleteEmailPopup;
import com.pelsavia.app.services.widget.popup.PhoneTipPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringResources;
import unnamed.DrawableResources;
import unnamed.DrawableIds;
import androidx.core.view.WindowInsetsCompat;
import unnamed.WindowInsetsUtils;
import unnamed.ViewIds;
import unnamed.StatusBarUtils;
import androidx.core.graphics.Insets;

/**
 * Reached through the router path above and configured only through the intent extras read in
 * initData. It registers in the activity stack under the tag "address" (see addToStack), which is
 * the same tag addAddressData passes to finishByTag.
 */
@Route(path = "/mine/NewVersionAddAddressActivity")
public class NewVersionAddAddressActivity extends ToolbarActivity {

    /**
     * Address being edited, read from the "addressData" extra; it is null for a new address. Being
     * non-null selects the modify request in addAddress. buildAddressVo fills this field, or
     * creates it, after a type 3 or 4 verdict. After that, a second save on the same screen sends
     * a modify request for the id the server returned.
     */
    private AddressOutput addressVO;

    /**
     * Mode values from the extras, defaulting to 0, 6 and 0. addressType 9 switches the posted
     * events to their *_OD kinds. With addressTitle 6, addressType 9 also forces the add request
     * even when addressVO is set. addressTitle 1 shows the edit title. fromSource is attached to
     * analytics, and when it is 9, leaving through the back dialog posts ADDRESS_BACK.
     */
    private int addressType, addressTitle, fromSource;

    /**
     * Scroll container that focus navigation, the keyboard listener, onConfigurationChanged and
     * both popups scroll to bring a field's container into view.
     */
    private ScrollView scrollView;
    /**
     * Text inputs. firstName, lastName, phone, etSearchAddress, addressInfo, zipCode, city and
     * email are bound in initView and also kept, in that order, in editTextViewList for the
     * up/down navigation.
     */
    private EditText firstName,
            lastName,
            etSearchAddress,
            addressInfo,
            addressExtra,
            zipCode,
            city,
            phone,
            email;
    private com.rey.material.widget.TextView save;
    /**
     * etCountriesName and addressState only display the picked country and state; verifyRegion and
     * verifyState read their text. phoneAreaCode shows the chosen calling-code label and opens the
     * code dialog when tapped.
     */
    private TextView etCountriesName, addressState, phoneAreaCode, tvEnterAddress,tvStateTitle;
    /**
     * Input containers. The verify methods swap their background between the red-stroke and
     * grey-stroke drawables, and showHintUI replaces their floating labels. Several stay hidden
     * until the manual address fields are revealed.
     */
    private TextInputLayout layoutFirstName,
            layoutLastName,
            layoutAddressInfo,
            layoutZipCode,
            layoutCity,
            layoutEmail;
    /**
     * Switches for the default address and the billing address. Their listeners copy the state
     * into isCheckedInfo and isCheckedBilling, which addAddress turns into isDefault 1 or 0 and
     * billingAddress 10 or 20.
     */
    private Switch radioButton, radioButton2;
    /**
     * region is the country code that filters place predictions, selects the field hints and picks
     * the calling code. It starts as the user's country and follows the stored, target or picked
     * country. currentInputAddress and currentInputEmail hold the last values set from a popup, so
     * the text watchers do not query again for that same text.
     */
    private String region, currentInputAddress, currentInputEmail;

    private LinearLayout llPhone, llSearchAddress;
    /**
     * rlCursor holds the up, down and done controls and is visible only while the soft keyboard is
     * shown. rlCountry and rlState open the pickers and carry the error stroke for country and
     * state.
     */
    private RelativeLayout rlCountry, layoutPhone, rlState, rlCursor;
    /**
     * Picked country and state. verifyRegion and verifyState fail while these are null, and
     * addAddress copies their code and name into the request. onAreaEvent sets stateAreaVO to null
     * when a country with a different name is chosen.
     */
    private AreaOutput countryAreaVO, stateAreaVO;


    /**
     * Parallel lists: entry i of editTextViewList is an input, and entry i of scrollViewList is
     * the container scrolled to for it. Both must keep the same order and length (eight entries,
     * from first name to email), or navigation will focus one field and scroll to another.
     */
    private List<EditText> editTextViewList = new ArrayList<>();
    private List<View> scrollViewList = new ArrayList<>();

    /**
     * Created once in initData and reused for every prediction request made from this screen.
     */
    private AutocompleteSessionToken sessionToken;
    /**
     * National calling code sent as mobileAreaCode on save. It comes from the stored address, from
     * CountryMappingEnums for the preselected country, from the code dialog, or from the loaded
     * list matched by region.
     */
    private String mobileAreaCode;
    /**
     * Stays null when Places.createClient throws in initData; getPlacePredictions and
     * updateAddress then return without sending anything.
     */
    private PlacesClient placesClient;
    /**
     * Server-reported bad fields passed in the "googleRecommend" extra. showErrorTips applies them
     * once initData has filled the form.
     */
    private List<InvalidAddressComponentOutput> invalidAddressComponents;
    /**
     * Created on first use and then reused with new data; onDestroy dismisses both popups and sets
     * them to null.
     */
    private AutoCompleteAddressPopup autoCompleteAddressPopup;
    private AutoCompleteEmailPopup autoCompleteEmailPopup;
    /**
     * Per-field error labels under the inputs. Each verify method shows its label with an up-arrow
     * prefix and the message, or hides it when the field passes.
     */
    public TextView firstNameHint, lastNameHint, emailHint, addressHint, address2Hint, cityHint, stateHint, countryHint;
    public TextView phoneHint, zipCodeHint;
    /**
     * Mirror the two switches. initData sets them directly alongside the switch state because the
     * switch listeners are only attached later, in initEvent.
     */
    public boolean isCheckedInfo;
    public boolean isCheckedBilling;
    /**
     * Country code handed to the country picker when rlCountry is tapped. It is emptied when a
     * stored address has validAddress 1 or 3.
     */
    public String countryCode;
    /*电话区号选择*/
    private List<PhoneCodeOutput> phoneCodeOutputList;
    /**
     * Built on the first tap of phoneAreaCode with the loaded list and reused afterwards; later
     * opens only refresh its data.
     */
    private PhoneCountryDialog phoneCountryDialog;
    private PhoneCodeOutput selectPhoneCode;
    private ImageView ivPhoneTips, ivUp, ivDown;
    private TextView tvCursorDone;

    /**
     * Country code reported with field-failure analytics in showErrorTips. It is assigned only in
     * initData, from a stored address whose country survives the validAddress handling.
     */
    private String inputCountryCode;

    /**
     * Order id from the "showOrderId" extra, passed to ActivityManager.mineSimpleAddress by the
     * select-address toolbar icon.
     */
    private String showOrderId;
    /**
     * Country from the "countryCode" extra. For a new address it replaces the user's country as
     * the initial selection and as region.
     */
    private AreaOutput targetCountryCode;

    /**
     * Validates the form and sends it as an add or a modify request, then branches on the verdict
     * type in the response's validAddress. The && chain stops at the first failing verify call, so
     * one save tap highlights only the first invalid field, in the order country, first name, last
     * name, phone, address, zip code, city, state, email. Nothing is sent unless all nine pass.
     */
    private void addAddress() {
        String countryCode = etCountriesName.getText().toString();
        String firstNameStr = firstName.getText().toString().trim();
        String lastNameStr = lastName.getText().toString().trim();
        String mobileStr = phone.getText().toString().trim();
        String address = addressInfo.getText().toString().trim();
        String zipCodeStr = zipCode.getText().toString().trim();
        String cityStr = city.getText().toString().trim();
        String stateStr = addressState.getText().toString();
        String emailStr = email.getText().toString().trim();

        // Each verify call is given null, so only the local rules apply here; server reasons are
        // shown later through showErrorTips.
        if (verifyRegion(null)
                && verifyFirstName(null)
                && verifyLastName(null)
                && verifyPhoneNumber(null)
                && verifyAddress(null)
                && verifyZipCode(null)
                && verifyCity(null)
                && verifyState(null)
                && verifyEmail(null)
        ) {
            AddressInput addressModel = new AddressInput();
            addressModel.setFirstName(firstNameStr);
            addressModel.setLastName(lastNameStr);
            addressModel.setZipCode(zipCodeStr);
            addressModel.setCity(cityStr);
            addressModel.setAddress1(address);
            addressModel.setMobileAreaCode(mobileAreaCode);
            addressModel.setMobile(mobileStr);
            addressModel.setEmail(emailStr);
            // The picked state wins over the state stored on addressVO. After verifyState has
            // passed, stateAreaVO is non-null, so the picked code and name are the ones sent.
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
            // The switches are sent as bytes: default is 1 when checked and 0 when not; billing is
            // 10 when checked and 20 when not.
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

            // Modify whenever an address was passed in, except when addressType is 9 and
            // addressTitle is 6. For example, addressType 9 with no "addressTitle" extra (so the
            // default 6) sends an add request even though addressVO is set.
            if (addressVO != null && (addressType != 9 || addressTitle != 6)) {
                addressModel.setId(addressVO.getId());
                API.modifyAddress(this, addressModel, new ResponseListener<JsonResponse<AddAddressOutput>>() {
                    @Override
                    public void onError(HError error) {
                        super.onError(error);

                    }

                    @Override
                    public void onSuccess(JsonResponse<AddAddressOutput> addAddressOutputJsonResponse) {
                        // A modify reply without data or without a verdict does nothing, leaving
                        // the screen open with no message.
                        if (null == addAddressOutputJsonResponse.getData() || null == addAddressOutputJsonResponse.getData().getValidAddress()) {
                            return;
                        }

                        ValidAddressResultOutput validAddressResultOutput = addAddressOutputJsonResponse.getData().getValidAddress();
                        // Verdict handling: type 1 or 5 closes through editAddressData. For type 3
                        // and 4, the request is first copied into addressVO and the edit event is
                        // posted, so listeners receive the saved values before the user answers
                        // the dialog. Type 2 keeps the screen open and marks the fields the server
                        // named.
                        int type = validAddressResultOutput.getType();
                        if (type == 1 || type == 5) { // 合法
                            editAddressData(addressModel, false);
                        } else if (type == 3) {// 推荐
                            buildAddressVo(addressVO.getId(), addressModel);
                            if (addressType == 9) {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS_OD, addressVO));
                            } else {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS, addressVO));
                            }
                            // The id comes from the response data, and isEdit true makes the
                            // dialog's confirm path end in editAddressData.
                            showRecommendAddressDialog(validAddressResultOutput, addAddressOutputJsonResponse.getData().getId(), addressModel, true);
                        } else if (type == 4) {// 不合法
                            buildAddressVo(addressVO.getId(), addressModel);
                            if (addressType == 9) {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS_OD, addressVO));
                            } else {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS, addressVO));
                            }
                            showInvalidAddressDialog(validAddressResultOutput, addAddressOutputJsonResponse.getData().getId(), addressModel, true);
                        } else if (type == 2) {
                            List<InvalidAddressComponentOutput> invalidAddressComponentOutputs = validAddressResultOutput.getInvalidAddressComponents();
                            showErrorTips(invalidAddressComponentOutputs);
                        }
                    }
                });
            } else {
                // New-address request. Every failed outcome here (error callback or empty reply)
                // logs CLICK_ADDRESS_SAVE_FAIL with the form snapshot from getCurrentContent and
                // the country code sent.
                API.addAddress(this, addressModel, new ResponseListener<JsonResponse<AddAddressOutput>>() {
                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                        // The base handler runs first; the screen stays open and only the failure
                        // event is added.
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("content", getCurrentContent());
                        params2.put("countryRegion", addressModel.getCountryCode());
                        Map<String, Object> values2 = new HashMap<>();
                        values2.put("params", params2);
                        AnalyseManager.getInstance().afAnalyse(NewVersionAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE_FAIL, values2);
                    }

                    @Override
                    public void onSuccess(JsonResponse<AddAddressOutput> addAddressOutputJsonResponse) {
                        // A reply without data or without a verdict counts as a failed save: a
                        // long toast plus the same failure event as onError.
                        if (null == addAddressOutputJsonResponse.getData() || null == addAddressOutputJsonResponse.getData().getValidAddress()) {
                            ToastUtils.showLong(StringResources.add_address_failed);
                            Map<String, String> params = new HashMap<>();
                            params.put("content", getCurrentContent());
                            params.put("countryRegion", addressModel.getCountryCode());
                            Map<String, Object> values = new HashMap<>();
                            values.put("params", params);
                            AnalyseManager.getInstance().afAnalyse(NewVersionAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE_FAIL, values);
                            return;
                        }

                        ValidAddressResultOutput validAddressResultOutput = addAddressOutputJsonResponse.getData().getValidAddress();
                        int type = validAddressResultOutput.getType();
                        // Same verdict handling as the modify branch, but with the
                        // ADD_DATA_SUCCESS event kinds and the id the server assigned; type 1 or 5
                        // finishes through addAddressData.
                        if (type == 1 || type == 5) { // 合法
                            addAddressData(addAddressOutputJsonResponse.getData().getId(), addressModel, false);
                        } else if (type == 3) {// 推荐
                            // buildAddressVo stores the new id in the addressVO field, so a second
                            // save on this screen becomes a modify request.
                            buildAddressVo(addAddressOutputJsonResponse.getData().getId(), addressModel);
                            if (addressType == 9) {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS_OD, addressVO));
                            } else {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, addressVO));
                            }
                            showRecommendAddressDialog(validAddressResultOutput, addAddressOutputJsonResponse.getData().getId(), addressModel, false);
                        } else if (type == 4) {// 不合法
                            buildAddressVo(addAddressOutputJsonResponse.getData().getId(), addressModel);
                            if (addressType == 9) {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS_OD, addressVO));
                            } else {
                                EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, addressVO));
                            }
                            showInvalidAddressDialog(validAddressResultOutput, addAddressOutputJsonResponse.getData().getId(), addressModel, false);
                        } else if (type == 2) {
                            List<InvalidAddressComponentOutput> invalidAddressComponentOutputs = validAddressResultOutput.getInvalidAddressComponents();
                            showErrorTips(invalidAddressComponentOutputs);
                        }
                    }
                });
            }
        }

    }

    /**
     * Ends a successful add. It sends the click report and the success analytics, posts an
     * AddressOutput built from the request and the server id, and closes the screen 100 ms later.
     * Called directly for verdict 1 or 5, and from the dialogs once the user confirms.
     */
    private void addAddressData(Long id, AddressInput addressModel, boolean isDialog) {
        reportAddressClick("地址上报成功");

        analyseAddressSuccess(addressModel.getCountryCode());

        // A local object is built here rather than the addressVO field, so the field keeps
        // whatever it held.
        AddressOutput addressVO = new AddressOutput();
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

        // addressType 9 announces ADD_DATA_SUCCESS_OD; every other addressType, including 2, posts
        // ADD_DATA_SUCCESS.
        if (addressType == 9) {
            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS_OD, addressVO));
        } else if (addressType != 2) {
            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, addressVO));
        } else {
            EventBus.getDefault().post(new AreaEvent(AreaEvent.ADD_DATA_SUCCESS, addressVO));
        }

        // The close runs 100 ms after the post. For addressType 2, finishByTag is given "address",
        // the tag addToStack registers this screen under, before this screen's own finish.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (addressType == 2) {
                    finishByTag("address");
                }
                NewVersionAddAddressActivity.this.finish();
            }
        }, 100);
    }

    /**
     * Page-view analytics with the user's country and the source. Any exception while building or
     * sending is printed and swallowed, so opening the screen does not depend on it.
     */
    private void analyseAddress() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("countryRegion", getUser_2().getCountry());
            params.put("source", fromSource);

            Map<String, Object> values = new HashMap<>();
            values.put("params", params);
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_ADDRESS_PAGE, values);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Logs a rejected save with the form snapshot, the given country code and the field-to-reason
     * map built in showErrorTips; exceptions are printed and ignored.
     */
    private void analyseAddressFail(String countryRegion, Map<String, String> failMessage) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("content", getCurrentContent());
            params.put("countryRegion", countryRegion);
            params.put("failMessage", failMessage);
            params.put("source", fromSource);
            Map<String, Object> values = new HashMap<>();
            values.put("params", params);
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE_FAIL, values);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Success analytics with the saved country code and the source; exceptions are printed and
     * ignored.
     */
    private void analyseAddressSuccess(String countryRegion) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("countryRegion", countryRegion);
            params.put("source", fromSource);
            Map<String, Object> values = new HashMap<>();
            values.put("params", params);
            AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_ADDRESS_SUCCESS, values);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Click analytics naming the tapped block, such as "mobile", "region" or "state". Unlike the
     * other analytics helpers, this one does not catch exceptions.
     */
    private void analyseBlock(AnalyseSPMEnums spm, String blockId) {
        Map<String, Object> params = new HashMap<>();
        params.put("block", blockId);

        Map<String, Object> values = new HashMap<>();
        values.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, spm, values);
    }

    /**
     * Asks before leaving. The confirm button only dismisses, so the user stays on the form. The
     * cancel button closes the screen, and when fromSource is 9 it first posts ADDRESS_BACK. Shown
     * for every toolbar back, and for system back when the address popup is not open, regardless
     * of what the form contains.
     */
    private void backDialog() {
        final MessageDialog messageDialog = new MessageDialog(NewVersionAddAddressActivity.this);
        messageDialog.showDialog(new MessageDialog.Builder().setTitle(StringResources.address_not_save).setConfirmButton(StringResources.continue_0_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        }).setCancelButton(StringResources.leave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromSource == 9) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.ADDRESS_BACK));
                }
                messageDialog.dismiss();
                NewVersionAddAddressActivity.this.finish();
            }
        }));
    }

    /**
     * Copies the request into the addressVO field with the given id, creating the object when
     * null. The AreaEvent posted right after, and any later save, use these values.
     */
    private void buildAddressVo(Long id, AddressInput addressModel) {
        if (addressVO == null) {
            addressVO = new AddressOutput();
        }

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
    }

    /**
     * 清空电话,地址,邮政编码,城市
     */
    private void clearTextString() {
        // Name and email are kept. onAreaEvent calls this for every COUNTRY_DATA event, even when
        // the same country is chosen again.
        phone.setText("");
        addressInfo.setText("");
        zipCode.setText("");
        city.setText("");
    }

    /**
     * Tells the server which version to keep after a recommendation: type 1 when replaceAddress is
     * true and 2 otherwise. showRecommendAddressDialog calls it only with true. The screen closes
     * only when the reply data is Boolean.TRUE; a false or null reply leaves it open.
     */
    private void confirmModifyAddress(boolean replaceAddress, Long id, AddressInput addressModel, boolean isEdit) {
        RecommendModifyInput recommendModifyInput = new RecommendModifyInput();
        recommendModifyInput.setId(id);
        recommendModifyInput.setType(replaceAddress ? 1 : 2);
        API.recommendModifyAddress(this, recommendModifyInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> booleanJsonResponse) {
                if (null != booleanJsonResponse && Boolean.TRUE.equals(booleanJsonResponse.getData())) {
                    if (isEdit) {
                        editAddressData(addressModel, true);
                    } else {
                        addAddressData(id, addressModel, true);
                    }
                }
            }
        });
    }

    private List<String> createEmailList(String userInputEmail) {
        List<String> emailList = new ArrayList<>();
        ArrayList<String> emailSuffix = new ArrayList<>(Arrays.asList("@gmail.com",
                "@hotmail.com",
                "@yahoo.com",
                "@outlook.com",
                "@msn.com",
                "@live.com",
                "@icloud.com"
        ));
        for (String emailType : emailSuffix) {
            emailList.add(userInputEmail + emailType);
        }
        return emailList;
    }

    /**
     * Ends a successful modify. It builds an AddressOutput from the request, whose id addAddress
     * took from addressVO, shows the modified toast, posts EDIT_SUCCESS (EDIT_SUCCESS_OD for
     * addressType 9) and closes 100 ms later.
     */
    private void editAddressData(AddressInput addressModel, boolean isDialog) {
        AddressOutput addressOutput = new AddressOutput();
        addressOutput.setId(addressModel.getId());
        addressOutput.setAddress1(addressModel.getAddress1());
        addressOutput.setAddress2(addressModel.getAddress2());
        addressOutput.setCity(addressModel.getCity());
        addressOutput.setCityInfo(addressModel.getCityInfo());
        addressOutput.setCountryCode(addressModel.getCountryCode());
        addressOutput.setCountryName(addressModel.getCountryName());
        addressOutput.setDetailAddr(addressModel.getDetailAddr());
        addressOutput.setEmail(addressModel.getEmail());
        addressOutput.setFirstName(addressModel.getFirstName());
        addressOutput.setLastName(addressModel.getLastName());
        addressOutput.setStateCode(addressModel.getStateCode());
        addressOutput.setStateName(addressModel.getStateName());
        addressOutput.setMobile(addressModel.getMobile());
        addressOutput.setZipCode(addressModel.getZipCode());
        addressOutput.setType(addressModel.getType());
        addressOutput.setBillingAddress(addressModel.getBillingAddress());
        addressOutput.setMobileAreaCode(addressModel.getMobileAreaCode());
        showCustomToast(getString(StringResources.address_modified));

        if (addressType == 9) {
            EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS_OD, addressOutput));
        } else {
            EventBus.getDefault().post(new AreaEvent(AreaEvent.EDIT_SUCCESS, addressOutput));
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                NewVersionAddAddressActivity.this.finish();
            }
        }, 100);
    }

    /**
     * Fetches per-country field labels for region and applies them through showHintUI. Errors and
     * empty replies leave the current labels. Called once from initData and again after each
     * COUNTRY_DATA event.
     */
    private void getAddressHintData() {
        AddressHintInput addressHintInput = new AddressHintInput();
        addressHintInput.setCountryCode(region);
        API.getAddressHintData(this, addressHintInput, new ResponseListener<JsonResponse<AddressHintOutput>>() {
            @Override
            public void onSuccess(JsonResponse<AddressHintOutput> addressHintOutputJsonResponse) {
                if (null == addressHintOutputJsonResponse || null == addressHintOutputJsonResponse.getData()) {
                    return;
                }

                AddressHintOutput addressHintOutput = addressHintOutputJsonResponse.getData();

                showHintUI(addressHintOutput);
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * Loads the calling-code list. An empty or missing reply leaves phoneCodeOutputList unset,
     * which keeps the code dialog from opening.
     */
    private void getCountryList() {
        API.getPhoneCode(this, new ResponseListener<JsonResponse<List<PhoneCodeOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<PhoneCodeOutput>> listJsonResponse) {
                if (null == listJsonResponse || !CollectionUtils.isNotEmpty(listJsonResponse.getData())) {
                    return;
                }

                // The list is stored before showCurrentPhoneCode runs, because that method and the
                // dialog both read the field.
                phoneCodeOutputList = listJsonResponse.getData();
                //更换成选择的电话区号  ---
                showCurrentPhoneCode();
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * Serialises the current form, valid or not, to JSON with Gson for analytics. Unlike
     * addAddress, it takes the area code from the phoneAreaCode label text, which after a pick
     * reads like "CC +code". It writes empty strings when no state or country is picked.
     */
    private String getCurrentContent() {
        String cityStr = city.getText().toString().trim();
        String address = addressInfo.getText().toString().trim();
        String zipCodeStr = zipCode.getText().toString().trim();
        String firstNameStr = firstName.getText().toString().trim();
        String lastNameStr = lastName.getText().toString().trim();
        String mobileStr = phone.getText().toString().trim();
        String emailStr = email.getText().toString().trim();


        AddressInput addressModel = new AddressInput();
        addressModel.setFirstName(firstNameStr);
        addressModel.setLastName(lastNameStr);
        addressModel.setZipCode(zipCodeStr);
        addressModel.setCity(cityStr);
        addressModel.setAddress1(address);
        addressModel.setMobileAreaCode(phoneAreaCode.getText().toString());
        addressModel.setMobile(mobileStr);
        addressModel.setEmail(emailStr);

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

    /**
     * Asks Places for predictions limited to region, using the shared session token, and hands the
     * results to showSelectCityPopup. On failure, an ApiException is reported through uploadError
     * and the popup is hidden.
     */
    private void getPlacePredictions(String query) {
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(sessionToken)
                .setQuery(query)
                .setCountries(Arrays.asList(region))
                .build();

        // The request is built before this check. Without a client, nothing is sent and an open
        // popup is left as it is.
        if (placesClient == null) {
            return;
        }
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            showSelectCityPopup(response.getAutocompletePredictions());
        }).addOnFailureListener(exception -> {
            if (exception instanceof ApiException) {
                uploadError((ApiException) exception);
            }

            if (null != autoCompleteAddressPopup) {
                autoCompleteAddressPopup.dismissPopup();
            }
        });
    }

    /**
     * Reads the extras, sets the title and which detail fields are visible, and prefills the form
     * from a stored address or from the user's country. It then starts the two async loads. It
     * must run after initView, since it writes to the views, and before initEvent, so the
     * prefilled text does not fire the watchers and the switch states do not go through their
     * listeners.
     */
    private void initData() {
        region = getUser_2().getCountry();
        // Both lists are filled in matching order; navigation and keyboard scrolling use an index
        // found in one to read the other.
        editTextViewList.addAll(Arrays.asList(firstName, lastName, phone, etSearchAddress, addressInfo, zipCode, city, email));
        scrollViewList.addAll(Arrays.asList(layoutFirstName, layoutLastName, layoutPhone, llSearchAddress, layoutAddressInfo, layoutZipCode, layoutCity, layoutEmail));
        // If Places setup throws, the exception is printed, placesClient and sessionToken stay
        // null, and address search does nothing.
        try {
            placesClient = Places.createClient(this);
            sessionToken = AutocompleteSessionToken.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list cast is unchecked; a missing extra gives null, which showErrorTips treats as
        // nothing to show.
        addressVO = (AddressOutput) getIntent().getSerializableExtra("addressData");
        invalidAddressComponents = (List<InvalidAddressComponentOutput>) getIntent().getSerializableExtra("googleRecommend");
        addressType = getIntent().getIntExtra("addressType", 0);
        fromSource = getIntent().getIntExtra("fromSource", 0);
        // addressTitle defaults to 6 when the extra is missing, which decides the
        // add-versus-modify choice in addAddress for addressType 9.
        addressTitle = getIntent().getIntExtra("addressTitle", 6);
        showOrderId = getIntent().getStringExtra("showOrderId");
        boolean isDefault = getIntent().getBooleanExtra("addressDefault", false);
        targetCountryCode = (AreaOutput) getIntent().getSerializableExtra("countryCode");
        // The default flag checks both switches and sets both booleans; a stored address further
        // down overrides them with its own flags.
        if (isDefault) {
            isCheckedBilling = true;
            isCheckedInfo = true;
            radioButton.setChecked(true);
            radioButton2.setChecked(true);
        }

        // Title and layout by mode: addressTitle 1 shows the edit title. addressType 9 always
        // reveals the manual address fields and, when editing, adds the select-address icon. Types
        // other than 2 and 9 add the delete icon when editing. For a new address outside type 9,
        // the manual fields stay hidden until tvEnterAddress, a search pick or a save tap reveals
        // them.
        if (addressType == 2) {
            if (addressTitle == 1) {
                setTitle(StringResources.edit_address);
                tvEnterAddress.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                layoutZipCode.setVisibility(View.VISIBLE);
                rlState.setVisibility(View.VISIBLE);
                layoutCity.setVisibility(View.VISIBLE);
                layoutEmail.setVisibility(View.VISIBLE);
            } else {
                setTitle(StringResources.add_address_title);
            }
        } else if (addressType == 9) {
            if (addressTitle == 1) {
                setTitle(StringResources.edit_address);
                setSelectAddressTitleIcon();
            } else {
                setTitle(StringResources.add_address_title);
            }
            tvEnterAddress.setVisibility(View.GONE);
            layoutAddressInfo.setVisibility(View.VISIBLE);
            layoutZipCode.setVisibility(View.VISIBLE);
            rlState.setVisibility(View.VISIBLE);
            layoutCity.setVisibility(View.VISIBLE);
            layoutEmail.setVisibility(View.VISIBLE);
        } else {
            if (addressTitle == 1) {
                setTitle(StringResources.edit_address);
                setTitleRight();
                tvEnterAddress.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                layoutZipCode.setVisibility(View.VISIBLE);
                rlState.setVisibility(View.VISIBLE);
                layoutCity.setVisibility(View.VISIBLE);
                layoutEmail.setVisibility(View.VISIBLE);
            } else {
                setTitle(StringResources.add_address_title);
            }
        }

        //设置原本选中的电话区号  ---
        if (null != addressVO) {
            String firstName = addressVO.getFirstName();
            String lastName = addressVO.getLastName();
            String countryName = addressVO.getCountryName();
            String address1 = addressVO.getAddress1();
            String address2 = addressVO.getAddress2();
            String zipCode = addressVO.getZipCode();
            String city = addressVO.getCity();
            String stateName = addressVO.getStateName();
            String mobile = addressVO.getMobile();
            byte isDefault1 = addressVO.getIsDefault();
            String addressEmail = addressVO.getEmail();
            Byte billingAddress = addressVO.getBillingAddress();
            mobileAreaCode = addressVO.getMobileAreaCode();
            int validAddress = addressVO.getValidAddress();
            countryCode = addressVO.getCountryCode();
            // The stored address sets the country selection and region only when it has a country
            // code. The state is rebuilt from the stored state name, which is used as both code
            // and name.
            if (StringUtils.isNotEmpty(addressVO.getCountryCode())) {
                countryAreaVO = new AreaOutput();
                countryAreaVO.setCode(addressVO.getCountryCode());
                countryAreaVO.setName(addressVO.getCountryName());
                region = addressVO.getCountryCode();
            }
            if (StringUtils.isNotEmpty(addressVO.getStateName())) {
                stateAreaVO = new AreaOutput();
                stateAreaVO.setCode(addressVO.getStateName());
                stateAreaVO.setName(addressVO.getStateName());
            }

            // The prefill runs before initEvent, so these setText calls do not reach the email and
            // search watchers.
            this.firstName.setText(firstName);
            this.lastName.setText(lastName);
            etCountriesName.setText(countryName);
            etCountriesName.setVisibility(View.VISIBLE);
            addressInfo.setText(address1);
            this.zipCode.setText(zipCode);
            this.city.setText(city);
            addressState.setText(stateName);
            addressState.setVisibility(View.VISIBLE);
            phoneAreaCode.setText(mobileAreaCode);
            phone.setText(mobile);
            this.email.setText(addressEmail);

            // Only isDefault 1 checks the default switch, and only billingAddress 10 checks the
            // billing switch; a null billing value leaves it off.
            if (isDefault1 == 1) {
                radioButton.setChecked(true);
                isCheckedInfo = true;
            } else {
                radioButton.setChecked(false);
                isCheckedInfo = false;
            }
            if (billingAddress != null && billingAddress == 10) {
                radioButton2.setChecked(true);
                isCheckedBilling = true;
            } else {
                radioButton2.setChecked(false);
                isCheckedBilling = false;
            }
            // validAddress decides which stored values are discarded. Values 1 and 3 clear
            // country, state, area code, city, address and zip code and show a hint on each. Value
            // 2 clears only the zip code. Value 4 keeps the text and only flags the address. After
            // 1 or 3, countryAreaVO is null, so verifyRegion fails until a country is picked
            // again.
            if (validAddress == 1) {
                stateAreaVO = null;
                countryAreaVO = null;
                countryCode = "";
                this.etCountriesName.setText("");
                this.etCountriesName.setVisibility(View.GONE);
                countryHint.setVisibility(View.VISIBLE);
                countryHint.setText("\u2191" + getString(StringResources.country_help));

                addressState.setText("");
                addressState.setVisibility(View.GONE);
                stateHint.setVisibility(View.VISIBLE);
                stateHint.setText("\u2191" + getString(StringResources.please_help));

                phoneAreaCode.setText("");
                this.city.setText("");
                cityHint.setVisibility(View.VISIBLE);
                cityHint.setText("\u2191" + getString(StringResources.city_help));

                addressInfo.setText("");
                addressHint.setVisibility(View.VISIBLE);
                addressHint.setText("\u2191" + getString(StringResources.address_help));

                zipCodeHint.setVisibility(View.VISIBLE);
                zipCodeHint.setText("\u2191" + getString(StringResources.code_help));
                this.zipCode.setText("");
            } else if (validAddress == 2) {
                zipCodeHint.setVisibility(View.VISIBLE);
                zipCodeHint.setText("\u2191" + getString(StringResources.code_help));

                this.zipCode.setText("");
            } else if (validAddress == 3) {
                stateAreaVO = null;
                countryAreaVO = null;
                countryCode = "";
                this.etCountriesName.setText("");
                this.etCountriesName.setVisibility(View.GONE);
                countryHint.setVisibility(View.VISIBLE);
                countryHint.setText("\u2191" + getString(StringResources.country_help));

                addressState.setText("");
                addressState.setVisibility(View.GONE);
                stateHint.setVisibility(View.VISIBLE);
                stateHint.setText("\u2191" + getString(StringResources.please_help));

                zipCodeHint.setVisibility(View.VISIBLE);
                zipCodeHint.setText("\u2191" + getString(StringResources.code_help));
                this.zipCode.setText("");

                phoneAreaCode.setText("");
                this.city.setText("");
                cityHint.setVisibility(View.VISIBLE);
                cityHint.setText("\u2191" + getString(StringResources.city_help));

                addressInfo.setText("");
                addressHint.setVisibility(View.VISIBLE);
                addressHint.setText("\u2191" + getString(StringResources.address_help));
            } else if (validAddress == 4) {
                addressHint.setVisibility(View.VISIBLE);
                addressHint.setText("\u2191" + getString(StringResources.address_help));
                layoutAddressInfo.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            }
            // A stored reason, when present, replaces whichever address hint text was chosen above
            // and marks the field red.
            String invalidAddressReason = addressVO.getInvalidAddressReason();
            if (!TextUtils.isEmpty(invalidAddressReason)) {
                addressHint.setVisibility(View.VISIBLE);
                addressHint.setText("\u2191" + invalidAddressReason);
                layoutAddressInfo.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            }

            // This is the only place inputCountryCode is set, so it stays null for new addresses
            // and for stored addresses whose country was cleared above.
            if (countryAreaVO != null) {
                inputCountryCode = countryAreaVO.getCode();
            }
            // Server field errors are applied after the prefill because each verify call reads the
            // current field text.
            showErrorTips(invalidAddressComponents);
        } else {
            // New address: a country is preselected only when the user has both a country code and
            // a name; targetCountryCode then replaces both and also region. The area code comes
            // from CountryMappingEnums and is shown only when non-empty.
            String countryCode = getUser_2().getCountry();
            String countryName = getUser_2().getCountryName();
            if (!StringUtils.isNotEmpty(countryCode) || !StringUtils.isNotEmpty(countryName)) {
            } else {
                countryAreaVO = new AreaOutput();
                countryAreaVO.setName(countryName);
                countryAreaVO.setCode(countryCode);
                if (null != targetCountryCode) {
                    countryAreaVO.setCode(targetCountryCode.getCode());
                    countryAreaVO.setName(targetCountryCode.getName());
                    region = targetCountryCode.getCode();
                }
                etCountriesName.setText(countryAreaVO.getName());
                etCountriesName.setVisibility(View.VISIBLE);
                this.countryCode = countryAreaVO.getCode();
                // mobileAreaCode is assigned even when the mapping gives nothing;
                // showCurrentPhoneCode then chooses by region once the list arrives.
                mobileAreaCode = CountryMappingEnums.getAreaCode(countryAreaVO.getCode());
                if (StringUtils.isNotEmpty(mobileAreaCode)) {
                    phoneAreaCode.setText(mobileAreaCode);
                }
            }
        }
        // Both requests are asynchronous and read region as resolved above. showCurrentPhoneCode
        // relabels the area code when the code list arrives.
        getCountryList();
        getAddressHintData();
    }

    /**
     * Attaches every listener. Losing focus on a field runs its verify method, gaining focus
     * refreshes the up and down arrows, and the two text watchers drive the address and email
     * popups.
     */
    private void initEvent() {
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog();
            }
        });

        ivPhoneTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseBlock(AnalyseSPMEnums.CLICK_ADDRESS_MOBILE_TIPS, "mobile");
                new PhoneTipPopup(NewVersionAddAddressActivity.this).showPopup(ivPhoneTips);
            }
        });
        phoneAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only after getCountryList has stored a non-empty list; earlier
                // taps are ignored.
                if (CollectionUtils.isEmpty(phoneCodeOutputList)) {
                    return;
                }
                showCountryDialog();
            }
        });
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss, a visible phone hint is first hidden, then verifyPhoneNumber
                // decides again whether to show it. Any other change refreshes the arrows.
                if (!hasFocus && phoneHint.getVisibility() == View.VISIBLE) {
                    phoneHint.setVisibility(View.GONE);
                } else {
                    updateCursorUI();
                }

                if (!hasFocus) {
                    verifyPhoneNumber(null);
                }

            }
        });
        etSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // Queries only for four or more trimmed characters that differ from the last
                // picked address. For example "12 M" queries, while "12" hides the popup. The
                // clear of this box in updateUI also lands here and hides the popup.
                if (TextUtils.isEmpty(trim) || trim.length() < 4 || TextUtils.equals(trim, currentInputAddress)) {
                    if (autoCompleteAddressPopup != null) {
                        autoCompleteAddressPopup.dismissPopup();
                    }
                    return;
                }

                getPlacePredictions(trim);
            }
        });

        etSearchAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the predictions; gaining focus refreshes the navigation
                // arrows.
                if (!hasFocus) {
                    if (autoCompleteAddressPopup != null) {
                        autoCompleteAddressPopup.dismissPopup();
                    }
                    return;
                }
                updateCursorUI();
            }
        });

        // Reveals the manual address fields and moves focus into the street field, making it
        // focusable first.
        tvEnterAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvEnterAddress.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                layoutZipCode.setVisibility(View.VISIBLE);
                rlState.setVisibility(View.VISIBLE);
                layoutCity.setVisibility(View.VISIBLE);
                layoutEmail.setVisibility(View.VISIBLE);

                addressInfo.setFocusable(true);
                addressInfo.setFocusableInTouchMode(true);
                addressInfo.requestFocus();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hidden fields are revealed first so their error hints can be seen when
                // addAddress validates them. The two click reports are sent after addAddress
                // returns, whether or not validation passed or a request was sent.
                tvEnterAddress.setVisibility(View.GONE);
                layoutAddressInfo.setVisibility(View.VISIBLE);
                layoutZipCode.setVisibility(View.VISIBLE);
                rlState.setVisibility(View.VISIBLE);
                layoutCity.setVisibility(View.VISIBLE);
                layoutEmail.setVisibility(View.VISIBLE);
                addAddress();
                reportAddressClick("地址上报点击");
                reportClickSave();

            }
        });

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckedInfo = isChecked;
            }
        });
        radioButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckedBilling = isChecked;
            }
        });

        rlCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast taps are dropped first. The country cannot be changed when editing in
                // addressType 9 or in addressType 11; those cases only show a toast.
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                if ((addressType == 9 && addressTitle == 1) || addressType == 11) {
                    ToastUtils.showCustomToast(StringResources.country_not_modify);
                    return;
                }
                analyseBlock(AnalyseSPMEnums.CLICK_ADDRESS_REGION_AND_COUNTRY, "region");
                // Opens the country picker with the current code. onAreaEvent applies a chosen
                // country when a COUNTRY_DATA event arrives.
                ActivityManager.countrySideBar(3, countryCode);
            }
        });

        // Losing focus hides the predictions and runs the local address checks.
        addressInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (autoCompleteAddressPopup != null) {
                        autoCompleteAddressPopup.dismissPopup();
                    }
                    verifyAddress(null);
                    return;
                }

                updateCursorUI();
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(NewVersionAddAddressActivity.this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean visible) {
                // The cursor bar follows keyboard visibility. The scroll runs 150 ms later and
                // reads focus and view positions at that time. Inputs at index 3 or below (first
                // name, last name, phone, search) and EditTexts outside the list are not scrolled;
                // the rest are scrolled so their container sits 130 dp below the top.
                rlCursor.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (visible) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View focusEditText = NewVersionAddAddressActivity.this.getCurrentFocus();
                            if (focusEditText instanceof EditText) {
                                int indexOf = editTextViewList.indexOf(focusEditText);
                                if (indexOf >= editTextViewList.size() || indexOf <= 3) {
                                    return;
                                }
                                View view = scrollViewList.get(indexOf);
                                scrollView.smoothScrollTo(0, view.getTop() - SizeUtils.dp2px(130));
                            }
                        }
                    }, 150);
                    updateCursorUI();
                }
            }
        });

        rlState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country check comes before the fast-click guard, so the prompt to pick a
                // country shows even on rapid taps.
                if ((countryAreaVO == null || StringUtils.isEmpty(countryAreaVO.getCode()))) {
                    showCustomToast(getString(StringResources.please_country));
                    return;
                }
                if (ClickControlUtil.isFastClick()) {
                    return;
                }
                analyseBlock(AnalyseSPMEnums.CLICK_ADDRESS_REGION_AND_COUNTRY, "state");
                // Opens the state picker for the picked country code; a STATE_DATA event in
                // onAreaEvent stores the result.
                ActivityManager.country(4, countryAreaVO.getCode());
            }
        });

        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToPreInput();
            }
        });

        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToNextInput();
            }
        });

        tvCursorDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and clears focus, which runs the focused field's focus-loss
                // check.
                KeyboardUtils.hideSoftInput(NewVersionAddAddressActivity.this);
                View focusView = NewVersionAddAddressActivity.this.getCurrentFocus();
                if (focusView != null) {
                    focusView.clearFocus();
                }

            }
        });

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String targetEmail = s.toString().trim();
                // Suggestions start at three trimmed characters and are not shown for a value just
                // picked, because updateEmail stores it in currentInputEmail before its setText
                // re-enters this watcher.
                if (TextUtils.isEmpty(targetEmail) || targetEmail.length() < 3 || TextUtils.equals(targetEmail, currentInputEmail)) {
                    if (autoCompleteEmailPopup != null) {
                        autoCompleteEmailPopup.dismissPopup();
                    }
                    return;
                }
                // Scrolls down to the save button's bottom before the popup is shown under the
                // email box.
                scrollView.scrollTo(0, save.getBottom());
                // Only the part before the last "@" is kept: "ann@ho" becomes "ann", and text
                // without "@" is used whole.
                int index = targetEmail.lastIndexOf("@");
                String beforeAtSymbol = "";
                if (index >= 0) {
                    beforeAtSymbol = targetEmail.substring(0, index);
                } else {
                    beforeAtSymbol = targetEmail;
                }

                showEmailListPopup(beforeAtSymbol);
            }
        });

        email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (autoCompleteEmailPopup != null) {
                        autoCompleteEmailPopup.dismissPopup();
                    }
                    verifyEmail(null);
                    return;
                }

                updateCursorUI();
            }
        });

        // The index in this local list picks the verify method: 0 first name, 1 last name, 2 zip
        // code, 3 city. Gaining focus only refreshes the arrows.
        List<EditText> editTextList = new ArrayList<>();
        editTextList.addAll(Arrays.asList(firstName, lastName, zipCode, city));
        for (int i = 0; i < editTextList.size(); i++) {
            final int position = i;
            editTextList.get(i).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        updateCursorUI();
                        return;
                    }
                    if (position == 0) {
                        verifyFirstName(null);
                    } else if (position == 1) {
                        verifyLastName(null);
                    } else if (position == 2) {
                        verifyZipCode(null);
                    } else if (position == 3) {
                        verifyCity(null);
                    }
                }
            });
        }
    }

    /**
     * Binds every view field. It must run before initData and initEvent, which use these
     * references.
     */
    private void initView() {
        scrollView = findViewById(ViewIds.scroll_view);
        firstName = findViewById(ViewIds.et_address_first_name);
        lastName = findViewById(ViewIds.et_address_last_name);
        rlCountry = findViewById(ViewIds.rl_region);
        etCountriesName = findViewById(ViewIds.tv_country_name);
        llPhone = findViewById(ViewIds.ll_phone);
        phoneAreaCode = findViewById(ViewIds.ev_phone_area_code);
        phone = findViewById(ViewIds.et_address_mobile);
        ivPhoneTips = findViewById(ViewIds.iv_phone_tips);
        email = findViewById(ViewIds.et_address_email);
        addressState = findViewById(ViewIds.tv_address_state);
        city = findViewById(ViewIds.et_address_city);
        addressInfo = findViewById(ViewIds.et_address_info);
        zipCode = findViewById(ViewIds.et_address_zipCode);
        llSearchAddress = findViewById(ViewIds.ll_search_address);
        etSearchAddress = findViewById(ViewIds.et_search);
        tvEnterAddress = findViewById(ViewIds.tv_enter_address);
        rlState = findViewById(ViewIds.rl_state);
        tvStateTitle = findViewById(ViewIds.tv_state_title);
        layoutFirstName = findViewById(ViewIds.first_name_input_layout);
        layoutLastName = findViewById(ViewIds.last_name_input_layout);
        layoutPhone = findViewById(ViewIds.rl_phone);
        layoutAddressInfo = findViewById(ViewIds.address_input_layout);
        layoutZipCode = findViewById(ViewIds.zip_code_input_layout);
        layoutCity = findViewById(ViewIds.city_input_layout);
        layoutEmail = findViewById(ViewIds.email_input_layout);
        radioButton = findViewById(ViewIds.default_switch);
        radioButton2 = findViewById(ViewIds.default_switch2);
        save = findViewById(ViewIds.tv_address_save);

        countryHint = findViewById(ViewIds.tv_country_hint);
        stateHint = findViewById(ViewIds.tv_state_hint);
        cityHint = findViewById(ViewIds.tv_city_hint);
        addressHint = findViewById(ViewIds.tv_address_hint);
        zipCodeHint = findViewById(ViewIds.tv_zipCode_hint);
        firstNameHint = findViewById(ViewIds.tv_first_name_hint);
        lastNameHint = findViewById(ViewIds.tv_last_name_hint);

        phoneHint = findViewById(ViewIds.tv_phone_hint);

        emailHint = findViewById(ViewIds.tv_email_hint);

        rlCursor = findViewById(ViewIds.rl_cursor);
        ivUp = findViewById(ViewIds.iv_up);
        ivDown = findViewById(ViewIds.iv_down);
        tvCursorDone = findViewById(ViewIds.tv_done);
    }

    /**
     * True only for the codes "DE" and "NL"; verifyAddress then also requires the
     * StringUtils.isContainNumeric check to pass. With no country picked it returns false.
     */
    private boolean isNeedHouseNumber() {
        if (null == countryAreaVO) {
            return false;
        }
        return TextUtils.equals(countryAreaVO.getCode(), "DE") || TextUtils.equals(countryAreaVO.getCode(), "NL");
    }

    private boolean isNeedOnlyNumber() {
        if (null == countryAreaVO) {
            return false;
        }
        return !(TextUtils.equals(countryAreaVO.getCode(), "GB") || TextUtils.equals(countryAreaVO.getCode(), "LV") || TextUtils.equals(countryAreaVO.getCode(), "LT"));
    }

    private boolean isNeedShowBackDialog() {
        if (!TextUtils.isEmpty(firstName.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(lastName.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(phone.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(addressInfo.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(zipCode.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(city.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(email.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * Moves focus to the next entry of editTextViewList, puts the cursor at the end of any text,
     * and scrolls that entry's container to 130 dp below the top. It does nothing on the last
     * input (email) or when focus is not on an EditText.
     */
    private void moveToNextInput() {
        View focusEditText = getCurrentFocus();
        if (!(focusEditText instanceof EditText)) {
            return;
        }

        int indexOf = editTextViewList.indexOf(focusEditText);
        if (indexOf == editTextViewList.size() - 1) {
            return;
        }

        // Clearing focus first runs the current field's focus-loss check before the next field
        // takes focus.
        focusEditText.clearFocus();
        EditText editText = editTextViewList.get(indexOf + 1);
        View view = scrollViewList.get(indexOf + 1);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }

        scrollView.scrollTo(0, view.getTop() - SizeUtils.dp2px(130));

        updateCursorUI();
    }

    /**
     * Mirror of moveToNextInput going backwards. It stops at the first input (first name) and does
     * nothing when focus is not on an EditText.
     */
    private void moveToPreInput() {
        View focusEditText = getCurrentFocus();
        if (!(focusEditText instanceof EditText)) {
            return;
        }

        int indexOf = editTextViewList.indexOf(focusEditText);
        if (indexOf == 0) {
            return;
        }

        focusEditText.clearFocus();
        EditText editText = editTextViewList.get(indexOf - 1);
        View view = scrollViewList.get(indexOf - 1);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }

        scrollView.scrollTo(0, view.getTop() - SizeUtils.dp2px(130));

        updateCursorUI();
    }

    /**
     * Sends ADDRESS_CONFIRM_CLICK with the given timing label. It runs once for each save tap and
     * once more when an add completes in addAddressData. A JSONException is printed and the event
     * is skipped.
     */
    private void reportAddressClick(String timing) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("timing", timing);
            AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADDRESS_CONFIRM_CLICK, jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Logs the save tap as "edit" when addressTitle is 1 and "new" otherwise, with the form
     * snapshot, the picked country code if any, and the source.
     */
    private void reportClickSave() {
        String method = addressTitle == 1 ? "edit" : "new";
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        params.put("content", getCurrentContent());
        if (countryAreaVO != null) {
            params.put("countryRegion", countryAreaVO.getCode());
        }
        params.put("source", fromSource);

        Map<String, Object> values = new HashMap<>();
        values.put("params", params);
        AnalyseManager.getInstance().afAnalyse(NewVersionAddAddressActivity.this, AnalyseSPMEnums.CLICK_ADDRESS_SAVE, values);
    }

    /**
     * Adds a toolbar icon, used when editing in addressType 9. It closes this screen and calls
     * ActivityManager.mineSimpleAddress with 9, null and showOrderId.
     */
    private void setSelectAddressTitleIcon() {
        List<View> views = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.details_height_margin), 0, 0, 0);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(DrawableIds.icon_select_address);
        imageView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        views.add(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewVersionAddAddressActivity.this.finish();
                ActivityManager.mineSimpleAddress(9, null, showOrderId);
            }
        });

        rightContainerAddView(views);
    }

    /**
     * Adds a delete icon to the toolbar. A tap deletes addressVO's id on the server, then posts
     * DELETE_DATA_SUCCESS with that id and closes. With no addressVO the tap does nothing, and
     * after an error the screen stays open.
     */
    private void setTitleRight() {
        List<View> views = new ArrayList<>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.details_height_margin), 0, 0, 0);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(DrawableIds.ic_delete_address);
        imageView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12), 0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        views.add(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressVO == null) {
                    return;
                }

                API.deleteAddress(NewVersionAddAddressActivity.this, addressVO.getId(), new ResponseListener<JsonResponse<NullDataResponse>>() {
                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                    }

                    @Override
                    public void onSuccess(JsonResponse<NullDataResponse> nullDataResponseJsonResponse) {

                        EventBus.getDefault().post(new AreaEvent(AreaEvent.DELETE_DATA_SUCCESS, addressVO.getId()));
                        NewVersionAddAddressActivity.this.finish();
                    }
                });
            }
        });

        rightContainerAddView(views);
    }

    /**
     * The dialog is created once with the loaded list; later opens call updateData. The arrow on
     * phoneAreaCode points up while the dialog is open and is set back down on dismiss. A pick
     * stores only the national code in mobileAreaCode and shows "country code +national code" as
     * the label.
     */
    private void showCountryDialog() {
        if (phoneCountryDialog == null) {
            phoneCountryDialog = new PhoneCountryDialog(NewVersionAddAddressActivity.this, phoneCodeOutputList);
            phoneCountryDialog.addSizeSelectCallback(new SelectCallback<PhoneCodeOutput>() {
                @Override
                public void select(PhoneCodeOutput phoneCodeOutput) {
                    selectPhoneCode = phoneCodeOutput;
                    mobileAreaCode = phoneCodeOutput.getPhoneNationalCode();
                    phoneAreaCode.setText(phoneCodeOutput.getCountryCode() + " +" + phoneCodeOutput.getPhoneNationalCode());
                }
            });
            phoneCountryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    phoneAreaCode.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableIds.icon_filter_down), null);
                }
            });
        } else {
            phoneCountryDialog.updateData();
        }
        phoneCountryDialog.show();
        phoneAreaCode.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableIds.icon_filter_up), null);
    }

    /**
     * Marks the current code after the list loads. When mobileAreaCode is set, one entry matching
     * it, preferring the one for region, is marked selected and sets the label; other entries are
     * cleared and selectPhoneCode is not changed.
     * Otherwise the entry matching region (case-insensitive) is chosen; if several match, the last
     * one sets the label.
     */
    private void showCurrentPhoneCode() {
        if (CollectionUtils.isEmpty(phoneCodeOutputList)) {
            return;
        }

        if (TextUtils.isEmpty(region)) {
            return;
        }

        PhoneCodeOutput areaCodeMatch = null;
        if (!TextUtils.isEmpty(mobileAreaCode)) {
            for (PhoneCodeOutput phoneCodeOutput : phoneCodeOutputList) {
                // Example: with mobileAreaCode "1" and entries X then Y both carrying "1", where
                // only Y's country code equals region, X is taken while nothing has matched and Y
                // then replaces it. If X is the region match, Y cannot replace it.
                if (TextUtils.equals(mobileAreaCode, phoneCodeOutput.getPhoneNationalCode())
                        && (areaCodeMatch == null || region.equalsIgnoreCase(phoneCodeOutput.getCountryCode()))) {
                    areaCodeMatch = phoneCodeOutput;
                }
            }
        }

        // When mobileAreaCode is set but no entry matches it, every entry ends unselected and the
        // label keeps its text.
        for (PhoneCodeOutput phoneCodeOutput : phoneCodeOutputList) {
            if (!TextUtils.isEmpty(mobileAreaCode)) {
                phoneCodeOutput.setSelect(phoneCodeOutput == areaCodeMatch);
                if (phoneCodeOutput == areaCodeMatch) {
                    phoneAreaCode.setText(phoneCodeOutput.getCountryCode() + " +" + phoneCodeOutput.getPhoneNationalCode());
                }
                continue;
            }

            if (region.equalsIgnoreCase(phoneCodeOutput.getCountryCode())) {
                selectPhoneCode = phoneCodeOutput;
                mobileAreaCode = phoneCodeOutput.getPhoneNationalCode();
                phoneCodeOutput.setSelect(true);
                phoneAreaCode.setText(phoneCodeOutput.getCountryCode() + " +" + phoneCodeOutput.getPhoneNationalCode());
            } else {
                phoneCodeOutput.setSelect(false);
            }
        }
    }

    private void showCustomToast(String content) {
        ToastUtils.showCustomToast(content);
    }

    /**
     * Builds the suggestions, creates the popup on first use or refreshes its data, and shows it
     * under the email box once WindowTokenUtils reports an active window. A failure to show is
     * printed and ignored.
     */
    private void showEmailListPopup(String userInputEmail) {
        List<String> emailList = createEmailList(userInputEmail);
        if (null == autoCompleteEmailPopup) {
            autoCompleteEmailPopup = new AutoCompleteEmailPopup(this, emailList);
            autoCompleteEmailPopup.setAutoCompleteEmailListener(new AutoCompleteEmailPopup.AutoCompleteEmailListener() {
                @Override
                public void onSelect(String email) {
                    updateEmail(email);
                    NewVersionAddAddressActivity.this.email.clearFocus();
                    KeyboardUtils.hideSoftInput(NewVersionAddAddressActivity.this.email);
                }
            });
        } else {
            autoCompleteEmailPopup.updatePopupData(emailList);
        }

        WindowTokenUtils.windowTokenCheck(NewVersionAddAddressActivity.this, new GoodTokenCallback() {
            @Override
            public void onActive() {
                try {
                    autoCompleteEmailPopup.showPopup(email);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends each server-reported field to its verify method with the reason, so the local checks
     * still run first and the reason appears only if they pass. Unknown names get no UI but still
     * go into failMessage, where a repeated name keeps its last reason. A null or empty list
     * returns before anything is logged; otherwise exactly one failure event is sent.
     */
    private void showErrorTips(List<InvalidAddressComponentOutput> invalidAddressComponents) {
        if (CollectionUtils.isEmpty(invalidAddressComponents)) {
            return;
        }

        Map<String, String> failMessage = new HashMap<>();

        for (InvalidAddressComponentOutput invalidAddressComponentOutput : invalidAddressComponents) {
            if (TextUtils.equals(invalidAddressComponentOutput.getName(), "countryCode")) {
                verifyRegion(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "firstName")) {
                verifyFirstName(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "lastName")) {
                verifyLastName(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "mobile")) {
                verifyPhoneNumber(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "address1")) {
                verifyAddress(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "zipCode")) {
                verifyZipCode(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "city")) {
                verifyCity(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "stateCode")) {
                verifyState(invalidAddressComponentOutput.getInvalidReason());
            } else if (TextUtils.equals(invalidAddressComponentOutput.getName(), "email")) {
                verifyEmail(invalidAddressComponentOutput.getInvalidReason());
            }

            failMessage.put(invalidAddressComponentOutput.getName(), invalidAddressComponentOutput.getInvalidReason());
        }

        analyseAddressFail(inputCountryCode, failMessage);

    }

    /**
     * Replaces the field labels with the server's wording for the country. Address, city, state
     * and zip labels get a "*" prefix, and the search box gets its hint as sent. Empty values keep
     * the current labels, so after a country change a label can still come from the previous
     * country.
     */
    private void showHintUI(AddressHintOutput addressHintOutput) {
        if (addressHintOutput == null) {
            return;
        }

        String addressHint = addressHintOutput.getAddress();
        String addressSearchHint = addressHintOutput.getAddressSearch();
        String cityHint = addressHintOutput.getCity();
        String stateHint = addressHintOutput.getState();
        String zipCodeHint = addressHintOutput.getZipCode();

        if (!TextUtils.isEmpty(addressHint)) {
            layoutAddressInfo.setHint("*" + addressHint);
        }

        if (!TextUtils.isEmpty(addressSearchHint)) {
            etSearchAddress.setHint(addressSearchHint);
        }

        if (!TextUtils.isEmpty(cityHint)) {
            layoutCity.setHint("*" + cityHint);
        }

        if (!TextUtils.isEmpty(stateHint)) {
            tvStateTitle.setText("*" + stateHint);
        }

        if (!TextUtils.isEmpty(zipCodeHint)) {
            layoutZipCode.setHint("*" + zipCodeHint);
        }
    }

    /**
     * Edit reapplies the server's field errors and dismisses. Confirm accepts the address as saved
     * and closes through editAddressData or addAddressData. Any dismissal sets the title to the
     * edit title.
     */
    private void showInvalidAddressDialog(ValidAddressResultOutput validAddressResultOutput, Long id, AddressInput addressModel, boolean isEdit) {
        DeliveryAddressInvalidDialog dialog = new DeliveryAddressInvalidDialog(this, validAddressResultOutput, "106", true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setTitle(StringResources.edit_address);
            }
        });
        dialog.setAddressInvalidCallback(new DeliveryAddressInvalidDialog.AddressInvalidCallback() {
            @Override
            public void onEdit() {
                showErrorTips(validAddressResultOutput.getInvalidAddressComponents());
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (isEdit) {
                    editAddressData(addressModel, true);
                } else {
                    addAddressData(id, addressModel, true);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 推荐地址弹框
     *
     * @param validAddressResultOutput 地址校验结果
     * @param id                       地址id
     * @param addressModel             原地址
     * @param isEdit                   是否编辑
     */
    private void showRecommendAddressDialog(ValidAddressResultOutput validAddressResultOutput, Long id, AddressInput addressModel, boolean isEdit) {
        // Edit only dismisses, leaving the form for changes. Confirm with replaceAddress asks the
        // server through confirmModifyAddress and closes only on its success. Confirm without it
        // closes at once with the entered address. Any dismissal sets the title to the edit title.
        DeliveryAddressRecommendedDialog dialog = new DeliveryAddressRecommendedDialog(this, validAddressResultOutput, "106", true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setTitle(StringResources.edit_address);
            }
        });
        dialog.setRecommendAddressCallback(new DeliveryAddressRecommendedDialog.RecommendAddressCallback() {
            @Override
            public void onEdit() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(boolean replaceAddress) {
                if (replaceAddress) {
                    confirmModifyAddress(replaceAddress, id, addressModel, isEdit);
                } else {
                    if (isEdit) {
                        editAddressData(addressModel, true);
                    } else {
                        addAddressData(id, addressModel, true);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * An empty or null prediction list hides the popup. Otherwise the search box is scrolled to
     * the top, the popup is created or refreshed, and it is shown 200 ms after the window-token
     * check passes.
     */
    private void showSelectCityPopup(List<AutocompletePrediction> predictions) {
        if (CollectionUtils.isEmpty(predictions)) {
            if (autoCompleteAddressPopup != null) {
                autoCompleteAddressPopup.dismissPopup();
            }
            return;
        }

        scrollView.scrollTo(0, llSearchAddress.getTop());

        if (null == autoCompleteAddressPopup) {
            autoCompleteAddressPopup = new AutoCompleteAddressPopup(this, predictions);
            autoCompleteAddressPopup.setAutoCompleteListener(new AutoCompleteAddressPopup.AutoCompleteAddressListener() {
                @Override
                public void onSelect(AutocompletePrediction selectAutoCompletePrediction) {

                    // A pick hides the keyboard and clears focus from the street field before
                    // updateAddress fills the form.
                    KeyboardUtils.hideSoftInput(etSearchAddress);

                    addressInfo.clearFocus();

                    updateAddress(selectAutoCompletePrediction);
                }
            });
        } else {
            autoCompleteAddressPopup.updatePopupData(predictions);
        }

        WindowTokenUtils.windowTokenCheck(NewVersionAddAddressActivity.this, new GoodTokenCallback() {
            @Override
            public void onActive() {
                try {
                    NewVersionAddAddressActivity.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoCompleteAddressPopup.showPopup(etSearchAddress);
                        }
                    }, 200);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the id, display name and address components for the picked prediction, then passes
     * them with the prediction's unstyled primary text to updateUI. That primary text becomes the
     * street line. Null or id-less predictions are ignored, and the popup is hidden before the
     * request.
     */
    private void updateAddress(AutocompletePrediction selectAutoCompletePrediction) {
        if (selectAutoCompletePrediction == null || TextUtils.isEmpty(selectAutoCompletePrediction.getPlaceId())) {
            return;
        }

        if (autoCompleteAddressPopup != null) {
            autoCompleteAddressPopup.dismissPopup();
        }

        List<Place.Field> placeFields = Arrays.asList(
                Place.Field.ID, Place.Field.DISPLAY_NAME,
                Place.Field.ADDRESS_COMPONENTS
        );
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(selectAutoCompletePrediction.getPlaceId(), placeFields);

        if (placesClient == null) {
            return;
        }

        placesClient.fetchPlace(request).addOnSuccessListener(response -> {
            updateUI(response.getPlace(), selectAutoCompletePrediction.getPrimaryText(null));
            LogUtils.d("place = " + new Gson().toJson(response.getPlace()));
        }).addOnFailureListener(exception -> {
            // A fetch failure is only logged with its status code; the form keeps its text and the
            // popup is hidden.
            if (exception instanceof ApiException) {
                final ApiException apiException = (ApiException) exception;
                LogUtils.e("Place not found: " + apiException.getStatusCode());
            }

            if (null != autoCompleteAddressPopup) {
                autoCompleteAddressPopup.dismissPopup();
            }
        });
    }

    /**
     * Reselects the calling code purely by region after a country change, ignoring the previous
     * mobileAreaCode. If no entry has region's country code, every entry ends unselected and
     * mobileAreaCode and the label keep their old values.
     */
    private void updateCurrentPhoneCode() {
        if (CollectionUtils.isEmpty(phoneCodeOutputList)) {
            return;
        }

        if (TextUtils.isEmpty(region)) {
            return;
        }

        for (PhoneCodeOutput phoneCodeOutput : phoneCodeOutputList) {
            if (region.equalsIgnoreCase(phoneCodeOutput.getCountryCode())) {
                selectPhoneCode = phoneCodeOutput;
                mobileAreaCode = phoneCodeOutput.getPhoneNationalCode();
                phoneCodeOutput.setSelect(true);
                phoneAreaCode.setText(phoneCodeOutput.getCountryCode() + " +" + phoneCodeOutput.getPhoneNationalCode());
            } else {
                phoneCodeOutput.setSelect(false);
            }
        }
    }

    /**
     * Greys out and disables the up arrow on the first input and the down arrow on the last. Any
     * other position, including a focused EditText outside the list (index -1), enables both.
     */
    private void updateCursorUI() {
        View focusEditText = getCurrentFocus();
        if (!(focusEditText instanceof EditText)) {
            return;
        }

        int indexOf = editTextViewList.indexOf(focusEditText);
        if (indexOf == 0) {
            ivUp.setEnabled(false);
            ivUp.setImageResource(DrawableIds.icon_gray_arrow_up);
            ivDown.setEnabled(true);
            ivDown.setImageResource(DrawableIds.icon_blue_arrow_down);
        } else if (indexOf == editTextViewList.size() - 1) {
            ivUp.setEnabled(true);
            ivUp.setImageResource(DrawableIds.icon_blue_arrow_up);
            ivDown.setEnabled(false);
            ivDown.setImageResource(DrawableIds.icon_gray_arrow_down);
        } else {
            ivUp.setEnabled(true);
            ivUp.setImageResource(DrawableIds.icon_blue_arrow_up);
            ivDown.setEnabled(true);
            ivDown.setImageResource(DrawableIds.icon_blue_arrow_down);
        }
    }

    /**
     * The popup is hidden and currentInputEmail is stored before setText, so the watcher sees a
     * matching value and does not reopen the suggestions.
     */
    private void updateEmail(String email) {
        if (autoCompleteEmailPopup != null) {
            autoCompleteEmailPopup.dismissPopup();
        }
        this.currentInputEmail = email;
        this.email.setText(email);
    }

    /**
     * Maps the place's address components into city, state and postcode, reveals the manual fields
     * and clears the search box. Each component is classified only by the first entry of its types
     * list, so a component whose types start with another type is skipped even if "locality"
     * appears later.
     */
    private void updateUI(Place place, SpannableString scothlandAlbaAddress1) {
        if (place == null) {
            return;
        }

        String city = "";
        String postalTown = "";
        String sublocality = "";
        String administrative1 = "";
        String administrative2 = "";
        String postCode = "";

        AddressComponents addressComponent = place.getAddressComponents();
        if (addressComponent != null && !addressComponent.asList().isEmpty()) {
            for (AddressComponent component : addressComponent.asList()) {
                List<String> types = component.getTypes();
                if (types == null || types.isEmpty()) {
                    continue;
                }

                switch (types.get(0)) {
                    case "postal_code":
                        postCode = component.getName();
                        break;
                    case "locality":
                        city = component.getName();
                        break;
                    case "postal_town":
                        postalTown = component.getName();
                        break;
                    case "sublocality":
                        sublocality = component.getName();
                        break;
                    case "administrative_area_level_1":
                        administrative1 = component.getName();
                        break;
                    case "administrative_area_level_2":
                        administrative2 = component.getName();
                        break;
                }
            }
        }


        tvEnterAddress.setVisibility(View.GONE);
        layoutAddressInfo.setVisibility(View.VISIBLE);
        rlState.setVisibility(View.VISIBLE);
        layoutZipCode.setVisibility(View.VISIBLE);
        layoutCity.setVisibility(View.VISIBLE);
        layoutEmail.setVisibility(View.VISIBLE);
        // Clearing the search box fires its watcher with empty text, which hides the popup.
        etSearchAddress.setText("");

        // 城市优先级: postal_town > locality > sublocality > administrative_area_level_2
        if (!TextUtils.isEmpty(postalTown)) {
            city = postalTown;
        }
        // Worked case: locality "A" with empty postal_town gives city "A". If locality is also
        // empty and sublocality is "B", the city becomes "B". Only when all three are empty does
        // the level-2 area name fill it.
        if (TextUtils.isEmpty(city)) {
            city = sublocality;
        }
        if (TextUtils.isEmpty(city)) {
            city = administrative2;
        }
        this.city.setText(city);
        // The state falls back to the level-2 area when level 1 is empty. stateAreaVO is rebuilt
        // with that name as both code and name, so verifyState passes whenever the name is
        // non-empty.
        if (TextUtils.isEmpty(administrative1)) {
            administrative1 = administrative2;
        }
        // Storing the picked text means that typing this same text in the search box does not
        // query again.
        currentInputAddress = scothlandAlbaAddress1.toString();
        addressInfo.setText(scothlandAlbaAddress1);
        addressState.setText(administrative1);
        addressState.setVisibility(View.VISIBLE);
        stateAreaVO = new AreaOutput();
        stateAreaVO.setCode(administrative1);
        stateAreaVO.setName(administrative1);
        zipCode.setText(postCode);
    }

    /**
     * Reports an autocomplete failure's status code and message to the error monitor and ignores
     * the reply. An exception without a status sends nothing.
     */
    private void uploadError(ApiException exception) {
        Status status = exception.getStatus();
        if (status == null) {
            return;
        }
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage();
        API.getErrorMonitor(this, new ErrorMonitorInput(statusCode, statusMessage, "地址自动补全"), new ResponseListener<JsonResponse<Object>>() {
            @Override
            public void onSuccess(JsonResponse<Object> objectJsonResponse) { }

            @Override
            public void onError(HError error) { }
        });
    }

    /**
     * Checks run in order: length from 5 to 65 after trim, then the StringUtils.isContainNumeric
     * check when isNeedHouseNumber is true, then the server message. The first failure sets the
     * hint and the red stroke and returns false. A null or empty message leaves only the local
     * checks, so a 4-character street fails and a 5-character one passes.
     */
    private boolean verifyAddress(String addressMessage) {
        String address = addressInfo.getText().toString().trim();
        if (StringUtils.isEmpty(address) || address.length() < 5 || address.length() > 65) {
            addressHint.setVisibility(View.VISIBLE);
            addressHint.setText("\u2191" + getString(StringResources.address_help));
            layoutAddressInfo.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (isNeedHouseNumber() && !StringUtils.isContainNumeric(address)) {
            addressHint.setVisibility(View.VISIBLE);
            addressHint.setText("\u2191" + getString(StringResources.need_add_house_number));
            layoutAddressInfo.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(addressMessage)) {
            addressHint.setVisibility(View.VISIBLE);
            addressHint.setText("\u2191" + addressMessage);
            layoutAddressInfo.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }
        addressHint.setVisibility(View.GONE);
        layoutAddressInfo.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        return true;
    }

    /**
     * City must be 2 to 60 characters after trim; "NY" passes and "N" fails. After that, a
     * non-empty server message fails the field with its text.
     */
    private boolean verifyCity(String cityMessage) {
        String cityStr = city.getText().toString().trim();
        if (StringUtils.isEmpty(cityStr) || cityStr.length() < 2 || cityStr.length() > 60) {
            cityHint.setVisibility(View.VISIBLE);
            cityHint.setText("\u2191" + getString(StringResources.city_help));
            layoutCity.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }
        if (!TextUtils.isEmpty(cityMessage)) {
            cityHint.setVisibility(View.VISIBLE);
            cityHint.setText("\u2191" + cityMessage);
            layoutCity.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        layoutCity.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        cityHint.setVisibility(View.GONE);
        return true;
    }

    /**
     * Empty email and a RegexUtils.isEmail rejection show different hints. A server message is
     * shown only when both local checks pass.
     */
    private boolean verifyEmail(String emailMessage) {
        String emailStr = email.getText().toString().trim();
        if (StringUtils.isEmpty(emailStr)) {
            emailHint.setVisibility(View.VISIBLE);
            emailHint.setText("\u2191" + getString(StringResources.email_help));
            layoutEmail.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!RegexUtils.isEmail(emailStr)) {
            emailHint.setVisibility(View.VISIBLE);
            emailHint.setText("\u2191" + getString(StringResources.email_help2));
            layoutEmail.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(emailMessage)) {
            emailHint.setVisibility(View.VISIBLE);
            emailHint.setText("\u2191" + emailMessage);
            layoutEmail.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        layoutEmail.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        emailHint.setVisibility(View.GONE);
        return true;
    }

    /**
     * First name must be 2 to 15 characters after trim: "Al" passes, while "A" and any
     * 16-character name fail.
     */
    private boolean verifyFirstName(String firstNameMessage) {
        String firstNameStr = firstName.getText().toString().trim();
        if (StringUtils.isEmpty(firstNameStr) || firstNameStr.length() < 2 || firstNameStr.length() > 15) {
            firstNameHint.setVisibility(View.VISIBLE);
            firstNameHint.setText("\u2191" + getString(StringResources.first_name_help_hint));
            layoutFirstName.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(firstNameMessage)) {
            firstNameHint.setVisibility(View.VISIBLE);
            firstNameHint.setText("\u2191" + firstNameMessage);
            layoutFirstName.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        layoutFirstName.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        firstNameHint.setVisibility(View.GONE);
        return true;
    }

    /**
     * Same rules as verifyFirstName: 2 to 15 characters after trim, then the optional server
     * message.
     */
    private boolean verifyLastName(String lastNameMessage) {
        String lastNameStr = lastName.getText().toString().trim();
        if (StringUtils.isEmpty(lastNameStr) || lastNameStr.length() < 2 || lastNameStr.length() > 15) {
            lastNameHint.setVisibility(View.VISIBLE);
            lastNameHint.setText("\u2191" + getString(StringResources.last_name_help_hint));
            layoutLastName.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }
        if (!TextUtils.isEmpty(lastNameMessage)) {
            lastNameHint.setVisibility(View.VISIBLE);
            lastNameHint.setText("\u2191" + lastNameMessage);
            layoutLastName.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }
        lastNameHint.setVisibility(View.GONE);
        layoutLastName.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        return true;
    }

    /**
     * An empty phone and a wrong length have separate messages. Length must be 5 to 30 characters
     * after trim, with no check on the characters themselves, so "12345" passes and "1234" fails.
     */
    private boolean verifyPhoneNumber(String phoneNumberMessage) {
        String phoneStr = phone.getText().toString().trim();
        if (StringUtils.isEmpty(phoneStr)) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + getString(StringResources.phone_empty_tips));
            layoutPhone.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (phoneStr.length() < 5 || phoneStr.length() > 30) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + getString(StringResources.phone_error_tips));
            layoutPhone.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(phoneNumberMessage)) {
            phoneHint.setVisibility(View.VISIBLE);
            phoneHint.setText("\u2191" + phoneNumberMessage);
            layoutPhone.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        phoneHint.setVisibility(View.GONE);
        layoutPhone.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        return true;
    }

    /**
     * Requires both a picked country object and a non-empty displayed name; either one missing
     * shows the country hint.
     */
    private boolean verifyRegion(String regionMessage) {
        String regionStr = etCountriesName.getText().toString().trim();
        if (countryAreaVO == null || StringUtils.isEmpty(regionStr)) {
            countryHint.setVisibility(View.VISIBLE);
            countryHint.setText("\u2191" + getString(StringResources.country_help));
            rlCountry.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(regionMessage)) {
            countryHint.setVisibility(View.VISIBLE);
            countryHint.setText("\u2191" + regionMessage);
            rlCountry.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        rlCountry.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        countryHint.setVisibility(View.GONE);
        return true;
    }

    /**
     * Requires both a picked state object and a non-empty displayed name; a country change that
     * clears the state makes this fail until a new state is chosen.
     */
    private boolean verifyState(String stateMessage) {
        String stateStr = addressState.getText().toString().trim();
        if (stateAreaVO == null || StringUtils.isEmpty(stateStr)) {
            stateHint.setVisibility(View.VISIBLE);
            stateHint.setText("\u2191" + getString(StringResources.please_help));
            rlState.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(stateMessage)) {
            stateHint.setVisibility(View.VISIBLE);
            stateHint.setText("\u2191" + stateMessage);
            rlState.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        stateHint.setVisibility(View.GONE);
        rlState.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        return true;
    }

    /**
     * Zip code must be 2 to 30 characters after trim, then the optional server message decides.
     */
    private boolean verifyZipCode(String zipCodeMessage) {
        String zipCodeStr = zipCode.getText().toString().trim();
        if (StringUtils.isEmpty(zipCodeStr) || zipCodeStr.length() < 2 || zipCodeStr.length() > 30) {
            zipCodeHint.setVisibility(View.VISIBLE);
            zipCodeHint.setText("\u2191" + getString(StringResources.code_help));
            layoutZipCode.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        if (!TextUtils.isEmpty(zipCodeMessage)) {
            zipCodeHint.setVisibility(View.VISIBLE);
            zipCodeHint.setText("\u2191" + zipCodeMessage);
            layoutZipCode.setBackgroundResource(DrawableResources.corner_bb4a4a_stroke);
            return false;
        }

        zipCodeHint.setVisibility(View.GONE);
        layoutZipCode.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
        return true;
    }

    /**
     * Registers this screen under the tag "address", the same tag addAddressData passes to
     * finishByTag for addressType 2.
     */
    @Override
    public void addToStack() {
        addToStack("address");
    }

    /**
     * Every close, including the delayed close after a save and the close after a delete, logs
     * CLICK_ADDRESS_BACK with the form snapshot before the base finish.
     */
    @Override
    public void finish() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", getCurrentContent());
        params.put("source", fromSource);
        Map<String, Object> values = new HashMap<>();
        values.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_ADDRESS_BACK, values);

        super.finish();
    }

    /**
     * Receives picker results on the main thread. COUNTRY_DATA resets the state when the country
     * name changes, updates region and countryCode, reselects the calling code, empties phone,
     * address, zip and city, clears the country error and reloads the hints. STATE_DATA stores the
     * state and clears its error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaEvent(Event event) {
        if (event == null) {
            return;
        }

        if (event.getType() == AreaEvent.COUNTRY_DATA) {
            countryAreaVO = (AreaOutput) event.getData();
            // The comparison reads the label before it is overwritten below, so picking the same
            // country again keeps the state.
            if (countryAreaVO != null && !countryAreaVO.getName().equals(etCountriesName.getText().toString().trim())) {
                addressState.setText("");
                addressState.setVisibility(View.GONE);
                rlState.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
                stateHint.setVisibility(View.GONE);
                stateAreaVO = null;
            }
            if (countryAreaVO != null) {
                etCountriesName.setText(countryAreaVO.getName());
                etCountriesName.setVisibility(View.VISIBLE);
                region = countryAreaVO.getCode();
                this.countryCode = countryAreaVO.getCode();
            }

            //更换成选择的电话区号 ---
            updateCurrentPhoneCode();

            clearTextString();
            rlCountry.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
            countryHint.setVisibility(View.GONE);
            getAddressHintData();
        } else if (event.getType() == AreaEvent.STATE_DATA) {
            stateAreaVO = (AreaOutput) event.getData();
            addressState.setText(stateAreaVO.getName());
            addressState.setVisibility(View.VISIBLE);
            rlState.setBackgroundResource(DrawableResources.corner_eaeaea_stroke);
            stateHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open address popup; the next one shows the leave
        // dialog.
        if (autoCompleteAddressPopup != null && autoCompleteAddressPopup.isShowing()) {
            autoCompleteAddressPopup.dismissPopup();
            return;
        }

        backDialog();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A keyboardHidden of 1 is Configuration.KEYBOARDHIDDEN_NO. The focused input's container
        // is then scrolled to 160 dp below the top.
        if (newConfig.keyboardHidden == 1) { // 键盘呼出
            View focusEditText = NewVersionAddAddressActivity.this.getCurrentFocus();
            if (focusEditText instanceof EditText) {
                int indexOf = editTextViewList.indexOf(focusEditText);
                if (indexOf < editTextViewList.size()) {
                    View view = scrollViewList.get(indexOf);
                    scrollView.scrollTo(0, view.getTop() - SizeUtils.dp2px(160));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is undone in onDestroy. Views, data and listeners are set up
        // in that order before the two page-view events are sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version_add_address);
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        analyseAddress();
        AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.ADDRESS_PAGE_VIEW, new JSONObject());
    }

    @Override
    public void onDestroy() {
        // Unregisters from the EventBus and dismisses both popups, dropping the references so
        // later callbacks do not find them.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != autoCompleteAddressPopup) {
            autoCompleteAddressPopup.dismissPopup();
            autoCompleteAddressPopup = null;
        }

        if (autoCompleteEmailPopup != null) {
            autoCompleteEmailPopup.dismissPopup();
            autoCompleteEmailPopup = null;
        }
    }

    /**
     * Pads the content by the status-bar insets. While the keyboard is visible, it replaces the
     * bottom padding with the keyboard height so the form ends above it. The insets are returned
     * unconsumed.
     */
    @Override
    public void setFitsSystemWindows() {
        StatusBarUtils.setStatusBarLight(getWindow(), false);
        View decorView = getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        WindowInsetsUtils.applyInsets(contentView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            boolean isKeyboardShow = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
            int keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (isKeyboardShow) {
                v.setPadding(insets.left, insets.top, insets.right, keyboardHeight);
            }
            return windowInsets;
        });
    }
}
