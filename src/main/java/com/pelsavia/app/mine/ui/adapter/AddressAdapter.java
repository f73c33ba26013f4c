/*
 * Binds each address into a row of the address list and handles the actions on that row. convert
 * fills the text, hides the recommendation and invalid panels, then reveals one of them based on
 * the item's validAddress code or its recommendation type. It then wires clicks according to
 * addressType: in modes 2 and 9 a valid row can be picked, which runs the optional callback and
 * posts an AreaEvent, while invalid rows, and every row in other modes, open the address editor.
 * The recommendation buttons go through confirmModifyAddress, and the default toggle goes through
 * selectDefaultAddress, which changes the shared list in place once the server answers.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.input.RecommendModifyInput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.output.AddressListRecommendItemOutput;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.InvalidAddressComponentOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableResources3;
import unnamed.ViewIds5;

/**
 * @Description 地址列表adapter
 */
public class AddressAdapter extends BaseQuickAdapter<AddressOutput, BaseViewHolder> {

    /**
     * Display mode chosen by the caller; convert treats 2 and 9 as pick modes and any other value
     * as edit-only.
     */
    private int addressType;
    /**
     * The same list reference handed to the base adapter, so flags changed through it in
     * selectDefaultAddress change the rows that are drawn.
     */
    private List<AddressOutput> addressOutputs;
    /**
     * Id of the currently chosen address; a matching row shows the selected mark only in mode 2
     * and only when this id is above zero.
     */
    private long addressId;
    private int fromSource;
    /**
     * Holds a 1-based row position read by setDefault; while it is -1, setDefault's success
     * handler does nothing.
     */
    private int isDefaultPosition = -1;
    /**
     * Optional listener run before the selection event is posted in modes 2 and 9; null is allowed
     * and is skipped.
     */
    private View.OnClickListener selectAddressCallback;

    /**
     * Passed as the first argument of every ActivityManager.addAddress call made from this
     * adapter.
     */
    private final int tempFromSource = 11;

    public AddressAdapter(List<AddressOutput> data, int addressType, long addressId) {
        super(R.layout.item_address, data);
        this.addressType = addressType;
        this.addressId = addressId;
        this.addressOutputs = data;
    }

    /**
     * Also takes the country code that mode 9 compares each item against; the first constructor
     * leaves it null.
     */
    public AddressAdapter(int fromSource, List<AddressOutput> data, int addressType, long addressId, String countryCode) {
        super(R.layout.item_address, data);
        this.fromSource = fromSource;
        this.addressType = addressType;
        this.addressId = addressId;
        this.addressOutputs = data;
        this.countryCode = countryCode;
    }

    public void setSelectAddressCallback(View.OnClickListener onClickListener) {
        this.selectAddressCallback = onClickListener;
    }

    /**
     * TextUtils.equals treats null as equal only to null, so when this is null in mode 9, every
     * item that has a country code is marked unavailable.
     */
    private String countryCode;

    /**
     * 绑定地址条目
     */
    @Override
    public void convert(BaseViewHolder helper, AddressOutput item) {

        // Views are looked up on every bind, and rows are recycled, so each visibility, text and
        // background below has to be set on every call rather than only when it changes.
        View addressInfo = helper.getView(ViewIds5.rl_address_containerInfo);
        TextView tv_valid_address = helper.getView(ViewIds5.tv_invalid_tips);
        TextView tv_address_name = helper.getView(ViewIds5.tv_address_name);
        TextView phone_number = helper.getView(ViewIds5.tv_address_phoneNumber);
        TextView tv_address_city = helper.getView(ViewIds5.tv_address_city);
        TextView tv_address_info = helper.getView(ViewIds5.tv_address_info);

        TextView tv_unavailable = helper.getView(ViewIds5.tv_unavailable);

        TextView tv_shipping_address = helper.getView(ViewIds5.tv_shipping_address);
        TextView tv_billing_address = helper.getView(ViewIds5.tv_billing_address);
        TextView tv_edit = helper.getView(ViewIds5.iv_address_edit);

        LinearLayout ll_default_address = helper.getView(ViewIds5.ll_default_address);
        ImageView iv_default_address = helper.getView(ViewIds5.iv_default_address);

        ImageView tv_use_selected = helper.getView(ViewIds5.iv_use_selected);
        TextView tv_use_unselect = helper.getView(ViewIds5.tv_use_unselect);

        RelativeLayout rl_address_recommend = helper.getView(ViewIds5.rl_address_recommend);
        TextView tv_recommend_title = helper.getView(ViewIds5.tv_recommend_title);
        TextView tv_recommend_address = helper.getView(ViewIds5.tv_recommend_address);
        TextView tv_recommend_address_tips = helper.getView(ViewIds5.tv_recommend_address_tips);
        TextView tv_recommend = helper.getView(ViewIds5.tv_recommend);
        TextView tv_correct = helper.getView(ViewIds5.tv_correct);

        RelativeLayout rl_address_invalid = helper.getView(ViewIds5.rl_address_invalid);
        TextView tv_check_address = helper.getView(ViewIds5.tv_check_address);
        LinearLayout ll_invalid_button_layout = helper.getView(ViewIds5.ll_invalid_button);
        LinearLayout ll_invalid_edit_layout = helper.getView(ViewIds5.ll_edit);
        TextView tv_invalid_correct = helper.getView(ViewIds5.tv_invalid_correct);
        TextView tv_invalid_tips = helper.getView(ViewIds5.tv_invalid_address_tips);

        Long id = item.getId();
        Byte isDefault = item.getIsDefault();
        Byte billingAddress = item.getBillingAddress();
        String firstName = item.getFirstName();
        String lastName = item.getLastName();
        String mobile = item.getMobile();
        String zipCode = item.getZipCode();
        String address1 = item.getAddress1();
        String city = item.getCity();
        String countryName = item.getCountryName();
        String stateName = item.getStateName();
        int validAddress = item.getValidAddress();

        // Builds the second address line, dropping null parts and an empty zip: city Lyon, state
        // Rhone, no country and zip 69001 give "Lyon,Rhone 69001"; a null city with a state still
        // leaves a leading comma.
        StringBuffer addressInfoStr = new StringBuffer();
        addressInfoStr.append(city != null ? city : "")
                .append(stateName != null ? "," + stateName : "")
                .append(countryName != null ? "," + countryName : "")
                .append(StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "");

        // A null first or last name shows as the text null, because string concatenation does not
        // skip it.
        tv_address_name.setText(firstName + " " + lastName);
        phone_number.setText(mobile);
        tv_address_city.setText(address1);
        tv_address_info.setText(addressInfoStr.toString());

        // Only a stored value of 1 counts as default; null and any other byte leave the icon
        // unselected.
        if (isDefault != null && isDefault == 1) {
            iv_default_address.setSelected(true);
        } else {
            iv_default_address.setSelected(false);
        }

        // Hide both panels and their extras first so that a recycled row which showed a
        // recommendation or an invalid notice earlier does not keep it.
        rl_address_recommend.setVisibility(View.GONE);
        rl_address_invalid.setVisibility(View.GONE);
        ll_invalid_button_layout.setVisibility(View.GONE);
        tv_invalid_tips.setVisibility(View.GONE);

        tv_recommend_address_tips.setVisibility(View.GONE);

        //地址无效
        AddressListRecommendItemOutput recommendedAddress = item.getRecommendAddress();
        // Codes 1 to 4 are handled as an invalid address: grey border, unavailable label, and the
        // invalid panel with the server's reason. A show event with the address id is logged every
        // time the row binds, and any recommendation is ignored in this case.
        if (validAddress == 1 || validAddress == 2 || validAddress == 3 || validAddress == 4) {
            addressInfo.setBackgroundResource(DrawableResources3.corner_stroke_d8d8d8_8);
            tv_valid_address.setVisibility(View.GONE);
            tv_unavailable.setVisibility(View.VISIBLE);

            //埋点
            analyse(AnalyseSPMEnums.SHOW_ADDRESS_INVALID, String.valueOf(item.getId()));

            rl_address_invalid.setVisibility(View.VISIBLE);
            tv_check_address.setText(item.getInvalidAddressReason());
        } else {
            //地址有效
            if (recommendedAddress != null) {
                // Only recommendation types 3 and 4 change the layout; any other type leaves both
                // panels hidden.
                int type = recommendedAddress.getType();
                String recommendAddress = recommendedAddress.getRecommendAddress();
                String recommendContent = recommendedAddress.getRecommendContent();
                String recommendTitle = recommendedAddress.getRecommendTitle();
                String supportText = recommendedAddress.getSupportText();

                if (type == 3) {
                    //模糊地址
                    rl_address_recommend.setVisibility(View.VISIBLE);

                    // The tip line shows only when supportText is non-empty; setText still runs so
                    // that the row never keeps an older tip.
                    tv_recommend_address_tips.setVisibility(TextUtils.isEmpty(supportText) ? View.GONE : View.VISIBLE);
                    tv_recommend_address_tips.setText(supportText);

                    tv_recommend_title.setText(recommendTitle);
                    tv_recommend_address.setText(recommendAddress);
                } else if (type == 4) {
                    //无效地址
                    rl_address_invalid.setVisibility(View.VISIBLE);
                    // Type 4 reuses the invalid panel but, unlike codes 1 to 4, also reveals the
                    // correct and edit buttons and keeps the white card background set below.
                    ll_invalid_button_layout.setVisibility(View.VISIBLE);

                    tv_invalid_tips.setVisibility(TextUtils.isEmpty(supportText) ? View.GONE : View.VISIBLE);
                    tv_invalid_tips.setText(supportText);

                    tv_check_address.setText(recommendContent);
                }
            }
            addressInfo.setBackgroundResource(DrawableResources3.corner_ffffff_8);
            tv_valid_address.setVisibility(View.GONE);
            tv_unavailable.setVisibility(View.GONE);
        }

        // Listeners are attached on every bind, to hidden views too; each captures this item, so a
        // tap acts on the address the row currently shows.
        tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MY_ADDRESS_USE_RECOMMEND, new java.util.HashMap<>());

                // Accepts the recommendation: confirmModifyAddress sends type 1.
                confirmModifyAddress(true, item.getId());

            }
        });

        tv_correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否正确-正确
                analyseGoogleIsCorrect(true);
                // Keeps the user's address by sending type 2, the same call the incorrect button
                // below makes; only the logged flag differs between them.
                confirmModifyAddress(false, item.getId());
            }
        });

        tv_invalid_correct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否正确-不正确
                analyseGoogleIsCorrect(false);
                confirmModifyAddress(false, item.getId());
            }
        });

        ll_invalid_edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor in mode 2, passing the recommendation's invalid components, or
                // null when the item has no recommendation.
                AddressListRecommendItemOutput recommendtedAddress = item.getRecommendAddress();

                List<InvalidAddressComponentOutput> invalidAddressComponents = null;
                if (recommendtedAddress != null) {
                    invalidAddressComponents = recommendtedAddress.getInvalidAddressComponents();
                }
                ActivityManager.addAddress(tempFromSource, item, 2, 1, false, invalidAddressComponents);

                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MY_ADDRESS_EDIT, new java.util.HashMap<>());
            }
        });

        tv_valid_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs a click event and changes nothing on the row.
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ADDRESS_INVALID, new java.util.HashMap<>());
            }
        });

        //地址展示，2：我的地址需要判断当前地址是否选中
        if (addressType == 2) {
            // The null check has to come first because the comparison unboxes the Long; with an
            // addressId of 0, no row shows the mark.
            if (item.getId() != null && addressId > 0 && addressId == item.getId()) {
                tv_use_selected.setVisibility(View.VISIBLE);
                tv_use_unselect.setVisibility(View.GONE);
            } else {
                tv_use_selected.setVisibility(View.GONE);
                tv_use_unselect.setVisibility(View.VISIBLE);
            }
        } else {
            tv_use_selected.setVisibility(View.GONE);
            tv_use_unselect.setVisibility(View.GONE);
        }

        // Mode 2: tapping an invalid row (codes 1 to 4) opens its editor, and tapping any other
        // row runs the callback and then posts SELECT_ADDRESS with the item.
        if (addressType == 2) {
            //点击事件

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (validAddress == 1 || validAddress == 2 || validAddress == 3 || validAddress == 4) {
                        AddressListRecommendItemOutput recommendtedAddress = item.getRecommendAddress();

                        List<InvalidAddressComponentOutput> invalidAddressComponents = null;
                        if (recommendtedAddress != null) {
                            invalidAddressComponents = recommendtedAddress.getInvalidAddressComponents();
                        }
                        ActivityManager.addAddress(tempFromSource, item, 2, 1, false, invalidAddressComponents);
                    } else {
                        if (selectAddressCallback != null) {
                            selectAddressCallback.onClick(v);
                        }
                        EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_ADDRESS, item));
                    }
                }
            });

            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressListRecommendItemOutput recommendtedAddress1 = item.getRecommendAddress();

                    List<InvalidAddressComponentOutput> invalidAddressComponents = null;
                    if (recommendtedAddress1 != null) {
                        invalidAddressComponents = recommendtedAddress1.getInvalidAddressComponents();
                    }
                    ActivityManager.addAddress(tempFromSource, item, 2, 1, false, invalidAddressComponents);
                }
            });

        } else if (addressType == 9) {
            //如果地址有变动查出来默认选中项，需要校验和重选
            if (!TextUtils.equals(item.getCountryCode(), countryCode)) {
                // Mode 9 marks a row whose country differs from countryCode as unavailable and
                // gives it a red border; this runs after the valid/invalid styling, so its
                // background wins.
                rl_address_invalid.setVisibility(View.VISIBLE);
                tv_check_address.setText(item.getInvalidAddressReason());
                addressInfo.setBackgroundResource(DrawableResources3.corner_ff7474_8);
                tv_unavailable.setVisibility(View.VISIBLE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows from another country ignore taps, on the edit button too. Other rows
                    // behave as in mode 2, but they open the editor in mode 9 and post
                    // SELECT_ADDRESS_OD instead.
                    if (!TextUtils.equals(item.getCountryCode(), countryCode)) {
                        //国家不同，不可选中
                        return;
                    }
                    if (validAddress == 1 || validAddress == 2 || validAddress == 3 || validAddress == 4) {

                        AddressListRecommendItemOutput recommendtedAddress = item.getRecommendAddress();

                        List<InvalidAddressComponentOutput> invalidAddressComponents = null;
                        if (recommendtedAddress != null) {
                            invalidAddressComponents = recommendtedAddress.getInvalidAddressComponents();
                        }

                        ActivityManager.addAddress(tempFromSource, item, 9, 1, false, invalidAddressComponents);
                    } else {
                        if (selectAddressCallback != null) {
                            selectAddressCallback.onClick(v);
                        }
                        EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_ADDRESS_OD, item));
                    }
                }
            });

            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.equals(item.getCountryCode(), countryCode)) {
                        //国家不同，不可选中
                        return;
                    }
                    AddressListRecommendItemOutput recommendtedAddress = item.getRecommendAddress();

                    List<InvalidAddressComponentOutput> invalidAddressComponents = null;
                    if (recommendtedAddress != null) {
                        invalidAddressComponents = recommendtedAddress.getInvalidAddressComponents();
                    }

                    ActivityManager.addAddress(tempFromSource, item, 9, 1, false, invalidAddressComponents);

                }
            });
        } else {
            //点击事件

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any other mode: the whole row only opens the editor, in mode 0, and never
                    // posts a selection.
                    AddressListRecommendItemOutput recommendtedAddress = item.getRecommendAddress();

                    List<InvalidAddressComponentOutput> invalidAddressComponents = null;
                    if (recommendtedAddress != null) {
                        invalidAddressComponents = recommendtedAddress.getInvalidAddressComponents();
                    }

                    ActivityManager.addAddress(tempFromSource, item, 0, 1, false, invalidAddressComponents);
                }
            });
        }

        //默认地址
        ll_default_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDefault was read when the row was bound, so an item that was already default
                // does nothing. Otherwise the flag is set to 1 before the request, so
                // selectDefaultAddress sends 1 as the new value.
                if (isDefault != null && isDefault == 1) {
                    return;
                } else {
                    item.setIsDefault((byte) 1);

                    selectDefaultAddress(item, true);
                }
            }
        });

    }

    private void analyse(AnalyseSPMEnums analyeseEnum, String data) {
        // Logs the event with address_id inside a map stored under the key "params".
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("address_id", data);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", keyMap);
        AnalyseManager.getInstance().afAnalyse(mContext, analyeseEnum, params);
    }

    /**
     * 上报推荐地址是否正确
     *
     * @param isCorrect true:正确;false:不正确
     */
    private void analyseGoogleIsCorrect(boolean isCorrect) {
        Map<String, Integer> keyMap = new HashMap<>();
        // Logs is_recomAddr as 1 for correct and 0 for incorrect.
        keyMap.put("is_recomAddr", isCorrect ? 1 : 0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", keyMap);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_MY_ADDRESS_IS_CORRECT, params);
    }

    /**
     * 确定是否修改Address
     *
     * @param isUse       true:使用推荐地址
     * @param recommendId 地址id
     */
    private void confirmModifyAddress(boolean isUse, Long recommendId) {
        // Type 1 takes the recommended address and 2 keeps the user's own. Only a response whose
        // data is Boolean.TRUE posts GOOGLE_RECOMMEND_ADDRESS; false, null or a failed request
        // post nothing, and the row stays as drawn.
        RecommendModifyInput input = new RecommendModifyInput();
        input.setId(recommendId);
        input.setType(isUse ? 1 : 2);
        API.recommendModifyAddress(mContext, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
                if (response != null && Boolean.TRUE.equals(response.getData())) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.GOOGLE_RECOMMEND_ADDRESS));
                }
            }
        });
    }


    /**
     * 选择默认使用地址
     *
     * @param isDefault     true:默认使用地址;false:账单地址
     */
    private void selectDefaultAddress(AddressOutput addressOutput, boolean isDefault) {
        // Both flags are captured before the request, so isDefaultIn already holds the 1 set by
        // the click handler. Every field of the item is copied into an AddressInput and saved with
        // modifyAddress.
        Byte isDefaultIn = addressOutput.getIsDefault();
        Byte addressType = addressOutput.getBillingAddress();
        AddressInput addressInput = new AddressInput();

        addressInput.setFirstName(addressOutput.getFirstName());
        addressInput.setLastName(addressOutput.getLastName());
        addressInput.setZipCode(addressOutput.getZipCode());
        addressInput.setCity(addressOutput.getCity());
        addressInput.setAddress1(addressOutput.getAddress1());
        addressInput.setMobileAreaCode(addressOutput.getMobileAreaCode());
        addressInput.setMobile(addressOutput.getMobile());
        addressInput.setEmail(addressOutput.getEmail());
        addressInput.setStateCode(addressOutput.getStateCode());
        addressInput.setStateName(addressOutput.getStateName());
        addressInput.setCountryCode(addressOutput.getCountryCode());
        addressInput.setCountryName(addressOutput.getCountryName());
        addressInput.setIsDefault(addressOutput.getIsDefault());
        addressInput.setBillingAddress(addressOutput.getBillingAddress());
        addressInput.setId(addressOutput.getId());

        API.modifyAddress(mContext, addressInput, new ResponseListener<JsonResponse<AddAddressOutput>>() {
            @Override
            public void onError(HError he) {
                // On failure only the default flow rolls the local flag back to 0; the billing
                // flow keeps its value.
                super.onError(he);
                if (isDefault) {
                    addressOutput.setIsDefault((byte) 0);
                }
            }

            @Override
            public void onSuccess(JsonResponse<AddAddressOutput> response) {
                // When isDefaultIn is 1, every other item in the shared list is cleared to 0, so
                // only one stays default; items are matched by id, so this item's getId must not
                // be null. No redraw happens here; CHANGE_DEFAULT_ADDRESS is posted instead.
                if (isDefault) {
                    if (isDefaultIn != null && isDefaultIn == 1) {
                        for (AddressOutput output : addressOutputs) {
                            //do not modify itself
                            if (addressOutput.getId().equals(output.getId())) {
                                continue;
                            }
                            output.setIsDefault((byte) 0);
                        }
                    }
                    addressOutput.setIsDefault(isDefaultIn);
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.CHANGE_DEFAULT_ADDRESS));
                } else {
                    // Billing flow: when this item's billing value is 10, every other item is set
                    // to 20, then the whole list is redrawn.
                    if (addressType != null && addressType == 10) {
                        for (AddressOutput output : addressOutputs) {
                            //do not modify itself
                            if (addressOutput.getId().equals(output.getId())) {
                                continue;
                            }
                            output.setBillingAddress((byte) 20);
                        }
                    }
                    addressOutput.setBillingAddress(addressType);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setDefault(AddressOutput item) {
        // On success it clears the default flag of the row at isDefaultPosition - 1 (position 3
        // clears index 2, and positions past the end are skipped), marks this item as default and
        // redraws. With isDefaultPosition at -1, the response changes nothing.
        API.setDefault(mContext, item.getId(), new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                if (isDefaultPosition != -1) {
                    List<AddressOutput> list = getData();
                    int position = isDefaultPosition - 1;
                    if (position >= 0 && position < list.size()) {
                        AddressOutput removeIntent = list.get(position);
                        removeIntent.setIsDefault(Byte.valueOf("0"));
                    }
                    item.setIsDefault((byte) 1);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
