/*
 * Maps each billing field key to the string resource used as its form title. AddressInput2 also
 * treats it as the set of keys that get a form row, so a key absent here is never shown.
 */
package com.selvito.checkout.frames.ui;

import java.util.HashMap;

import unnamed.R;

public final class FieldLabels extends HashMap<String, Integer> {
    public FieldLabels() {
        put("country", R.string.country);
        put("province", R.string.province);
        put("address", R.string.address);
        put("city", R.string.city);
        put("postalCode", R.string.postalCode);
        put("email", R.string.email);
        put("firstName", R.string.firstName);
        put("lastName", R.string.lastName);
        put("jpFirstName", R.string.jpFirstName);
        put("jpLastName", R.string.jpLastName);
        put("birthDate", R.string.birthDate);
        put("phone", R.string.phone);
        put("street", R.string.street);
        put("number", R.string.number);
        put("identityNumber", R.string.identityNumber);
    }
}
