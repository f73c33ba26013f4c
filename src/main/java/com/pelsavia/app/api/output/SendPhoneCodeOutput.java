/*
 * Carries one boolean, exist, which is false unless it is set.
 */
package com.pelsavia.app.api.output;

public class SendPhoneCodeOutput extends BaseOutput {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
