/*
 * Binds each address into a compact row that shows the name, phone, street line, the
 * city/state/country/zip line and a selected mark, with no click handling. The mark appears only
 * on the row whose id equals the addressId given at construction, and only when that id is above
 * zero.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.base.util.StringUtils;

import java.util.List;

import unnamed.ViewIds5;

/**
 * @Description 地址列表adapter
 */
public class AddressSimpleAdapter extends BaseQuickAdapter<AddressOutput, BaseViewHolder> {

    private int addressType;
    private List<AddressOutput> addressOutputs;
    private long addressId;
    private int isDefaultPosition = -1;
    private View.OnClickListener selectAddressCallback;

    public AddressSimpleAdapter(List<AddressOutput> data, int addressType, long addressId) {
        super(R.layout.item_address_simple, data);
        this.addressType = addressType;
        this.addressId = addressId;
        this.addressOutputs = data;
    }

    public void setSelectAddressCallback(View.OnClickListener onClickListener) {
        this.selectAddressCallback = onClickListener;
    }

    /**
     * Also stores a country code, which convert does not read.
     */
    public AddressSimpleAdapter(List<AddressOutput> data, int addressType, long addressId, String countryCode) {
        super(R.layout.item_address_simple, data);
        this.addressType = addressType;
        this.addressId = addressId;
        this.addressOutputs = data;
        this.countryCode = countryCode;
    }

    private String countryCode;

    /**
     * 绑定地址条目
     */
    @Override
    public void convert(BaseViewHolder helper, AddressOutput item) {

        View addressInfo = helper.getView(ViewIds5.rl_address_containerInfo);
        TextView tv_address_name = helper.getView(ViewIds5.tv_address_name);
        TextView phone_number = helper.getView(ViewIds5.tv_address_phoneNumber);
        TextView tv_address_city = helper.getView(ViewIds5.tv_address_city);
        TextView tv_address_info = helper.getView(ViewIds5.tv_address_info);
        ImageView tv_use_selected = helper.getView(ViewIds5.iv_use_selected);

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

        // Same concatenation as the full address row: null parts are dropped, and the zip is added
        // after a space only when it is non-empty, so "Lyon", null, "France", "69001" gives
        // "Lyon,France 69001".
        StringBuffer addressInfoStr = new StringBuffer();
        addressInfoStr.append(city != null ? city : "")
                .append(stateName != null ? "," + stateName : "")
                .append(countryName != null ? "," + countryName : "")
                .append(StringUtils.isNotEmpty(zipCode) ? " " + zipCode : "");

        tv_address_name.setText(firstName + " " + lastName);
        phone_number.setText(mobile);
        tv_address_city.setText(address1);
        tv_address_info.setText(addressInfoStr.toString());


        // The null check has to precede the comparison, which unboxes the Long. An addressId of 0
        // or less keeps every mark hidden, and both branches set the visibility because rows are
        // recycled.
        if(id!=null && addressId > 0 && id == addressId) {
            tv_use_selected.setVisibility(View.VISIBLE);
        } else {
            tv_use_selected.setVisibility(View.GONE);
        }
    }
}
