/*
 * Carries a description text and a list of PriceReminderInfo reminders for a payment amount; both
 * are stored as given and stay null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PriceReminderOutput extends BaseOutput {
    /**
     *  尾款说明文案
     */
    private String paidAmountDescription;

    /**
     * 文案提示
     */
    private List<PriceReminderInfo> paidAmountReminders;

    /**
     * Returned as stored, with no fallback text when unset.
     */
    public String getPaidAmountDescription() {
        return paidAmountDescription;
    }

    public void setPaidAmountDescription(String paidAmountDescription) {
        this.paidAmountDescription = paidAmountDescription;
    }

    public List<PriceReminderInfo> getPaidAmountReminders() {
        return paidAmountReminders;
    }

    public void setPaidAmountReminders(List<PriceReminderInfo> paidAmountReminders) {
        this.paidAmountReminders = paidAmountReminders;
    }
}
