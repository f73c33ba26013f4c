/*
 * Describes each third-party payment option by a type number from 1 to 5, a display name and an
 * icon resource id from the generated R class.
 */
package com.pelsavia.app.services.enums;

import com.pelsavia.app.services.R;

public enum ThirdPayEnums {

    /**
     * PAYPAL and PAY_LATER share one icon, so only type and name tell them apart.
     */
    PAYPAL(1,"Paypal",R.mipmap.icon_third_pay_paypal),
    PAY_LATER(2,"4X PayPal",R.mipmap.icon_third_pay_paypal),
    KLARNA(3,"Klarna",R.mipmap.icon_third_pay_klarna),
    PACYPAY(4,"Pacypay",R.mipmap.icon_third_pay_pacypay),
    OTHER(5,"Pay",R.mipmap.icon_third_pay_other),
    ;

    ThirdPayEnums(int type, String name, int resource) {
        this.type = type;
        this.name = name;
        this.resource = resource;
    }

    private int type;

    private String name;

    private int resource;

    /**
     * The name field is separate from Enum.name(): PAY_LATER.getName() gives "4X PayPal", while
     * name() gives "PAY_LATER".
     */
    public String getName() {
        return name;
    }

    public int getResource() {
        return resource;
    }

    public int getType() {
        return type;
    }

}
