/*
 * A way to reach support: a description, a url and a phone number, each read-only and possibly
 * null.
 */
package com.pelsavia.app.api.output;

public class ContactMethodOutput extends BaseOutput {

    private String desc;
    private String url;
    private String phone;

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getPhone() {
        return phone;
    }
}
