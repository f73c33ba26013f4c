/*
 * Collects the service and contact details shown on the user's page: social and support links, a
 * score string, a program-visibility flag, payment information and payment image links, a nested
 * services object, and a secure-payment title and link. Unlike the other output classes here, it
 * implements Serializable directly rather than extending BaseOutput. All fields go through plain
 * accessors with no checks.
 */
package com.pelsavia.app.api.output;

import java.io.Serializable;
import java.util.List;

public class MineServiceInfoOutput implements Serializable {

    private String discordUrl;
    /**
     * The score is kept as text, so no numeric range or format is enforced here.
     */
    private String score;
    /**
     * The field has an is prefix while its accessors are isShowProgram and setShowProgram, so the
     * bean property they expose is showProgram; an unset instance reads false.
     */
    private boolean isShowProgram;
    private String paymentInfo;
    /**
     * Java serialization of this object also writes this nested object, so a non-null value must
     * itself be serializable for that to succeed.
     */
    private DetailsServiceOutput services;
    private String studentBeansUrl;
    /**
     * A list of strings stored by reference; it is null when never set, so callers iterating it
     * need a null check.
     */
    private List<String> paymentUrl;
    private String facebookUrl;
    private String insUrl;
    private String customerServiceEndpointUrl;
    private String whatsAppUrl;
    private String secureTitle;
    private String securePaymentUrl;

    public String getCustomerServiceEndpointUrl() {
        return customerServiceEndpointUrl;
    }

    public void setCustomerServiceEndpointUrl(String customerServiceEndpointUrl) {
        this.customerServiceEndpointUrl = customerServiceEndpointUrl;
    }

    public String getWhatsAppUrl() {
        return whatsAppUrl;
    }

    public void setWhatsAppUrl(String whatsAppUrl) {
        this.whatsAppUrl = whatsAppUrl;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getInsUrl() {
        return insUrl;
    }

    public void setInsUrl(String insUrl) {
        this.insUrl = insUrl;
    }

    public List<String> getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(List<String> paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getStudentBeansUrl() {
        return studentBeansUrl;
    }

    public void setStudentBeansUrl(String studentBeansUrl) {
        this.studentBeansUrl = studentBeansUrl;
    }

    public DetailsServiceOutput getServices() {
        return services;
    }

    public void setServices(DetailsServiceOutput services) {
        this.services = services;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public boolean isShowProgram() {
        return isShowProgram;
    }

    public void setShowProgram(boolean showProgram) {
        isShowProgram = showProgram;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDiscordUrl() {
        return discordUrl;
    }

    public void setDiscordUrl(String discordUrl) {
        this.discordUrl = discordUrl;
    }

    public String getSecureTitle() {
        return secureTitle;
    }

    public void setSecureTitle(String secureTitle) {
        this.secureTitle = secureTitle;
    }

    public String getSecurePaymentUrl() {
        return securePaymentUrl;
    }

    public void setSecurePaymentUrl(String securePaymentUrl) {
        this.securePaymentUrl = securePaymentUrl;
    }
}
