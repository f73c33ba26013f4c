/*
 * Reacts to a country chosen in the billing form's country row. If it differs from the country the
 * outer AddressInput currently holds, that input's refresh listener receives the new country, and
 * its error text and billing-field error look are cleared. Nothing happens while no address
 * listener is set.
 */
package com.selvito.checkout.frames.ui;

import android.view.View;

import unnamed.ValueChangeListener;

public final class AddressChangeListener implements ValueChangeListener<String> {
    public final AddressInput2 addressInput2;

    public AddressChangeListener(AddressInput2 addressInput2) {
        this.addressInput2 = addressInput2;
    }

    @Override
    public void onValueChanged(String country) {
        if (addressInput2.addressListener != null) {
            AddressInput.AddressListenerImpl listenerImpl = (AddressInput.AddressListenerImpl) addressInput2.addressListener;
            if (!country.equals(AddressInput.countryOf(listenerImpl.addressInput))) {
                if (listenerImpl.addressInput.refreshListener != null) {
                    listenerImpl.addressInput.refreshListener.onRefresh(country);
                }

                AddressInput addressInput = listenerImpl.addressInput;
                addressInput.errorText.setVisibility(View.GONE);
                addressInput.billingInput.setShouldShowError(false);
            }
        }
    }
}
