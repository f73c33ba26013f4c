/*
 * Carries one status string, null until setStatus is called.
 */
package com.pelsavia.app.api.input;

public class ShowPopupInput extends BaseInput {

    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
