/*
 * Reports whether a user can be deleted, together with an order check result string and the user's
 * email.
 */
package com.pelsavia.app.api.output;

public class CheckUserDeleteOutput extends BaseOutput {

    private String orderCheckRes;

    private String email;

    /**
     * A boxed Boolean, so it is null until set. Unboxing it to a plain boolean before it is set
     * would throw a NullPointerException.
     */
    private Boolean canDelete;

    public Boolean getCanDelete() {
        return canDelete;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderCheckRes() {
        return orderCheckRes;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderCheckRes(String orderCheckRes) {
        this.orderCheckRes = orderCheckRes;
    }
}
