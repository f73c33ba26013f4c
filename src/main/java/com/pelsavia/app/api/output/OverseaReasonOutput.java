/*
 * A notice plus the name, phone and address of a contact, all read-only strings that may be null.
 */
package com.pelsavia.app.api.output;

public class OverseaReasonOutput extends BaseOutput {

    private String notice;
    private String name;
    private String phone;
    private String address;

    public String getNotice() {
        return notice;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
