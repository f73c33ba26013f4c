/*
 * Pairs each event constant with an event name and an spm string, both fixed at declaration and
 * read through getEventName and getSpm.
 */
package com.pelsavia.app.services.enums;

public enum AnalyseFireBaseEnums {

    /**
     * Has the same constant name as AnalyseEventEnums.FIRST_OPEN but gives appFirstOpen rather
     * than first_open.
     */
    FIRST_OPEN("appFirstOpen","01019980100"),
    GD_PAGE("gdPageShow","01010080000"),
    GD_ADD_CONFIRM("gdAddConfirm","01010080201"),
    GD_WISHLISH("gdWishlist","01010080101"),
    REGISTER_SUCCESS("registerSuccess","01010180602"),
    OC_CHECKOUT("ocCheckOut","01010140401"),
    ;

    private String eventName;
    private String spm;
    AnalyseFireBaseEnums(String eventName,String spm) {
        this.eventName = eventName;
        this.spm = spm;
    }

    public String getEventName() {
        return eventName;
    }

    public String getSpm() {
        return spm;
    }
}
