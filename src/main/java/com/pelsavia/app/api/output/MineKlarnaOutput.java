/*
 * Holds three title-and-link pairs for a payment provider's section on the user's page: an about
 * page, a policy page and customer service. Each title and its URL are separate fields with no
 * check tying them together, so one can be set without the other.
 */
package com.pelsavia.app.api.output;

public class MineKlarnaOutput extends BaseOutput {
    private String titleAboutKlarna;
    /**
     * The URLs are plain strings and are not validated here.
     */
    private String aboutKlarnaUrl;
    private String policyUrl;
    private String titlePolicy;
    /**
     * Like the other titles, this is null until set.
     */
    private String titleCustomerService;
    private String customerServiceUrl;

    public String getTitleAboutKlarna() {
        return titleAboutKlarna;
    }

    public void setTitleAboutKlarna(String titleAboutKlarna) {
        this.titleAboutKlarna = titleAboutKlarna;
    }

    public String getAboutKlarnaUrl() {
        return aboutKlarnaUrl;
    }

    public void setAboutKlarnaUrl(String aboutKlarnaUrl) {
        this.aboutKlarnaUrl = aboutKlarnaUrl;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getTitlePolicy() {
        return titlePolicy;
    }

    public void setTitlePolicy(String titlePolicy) {
        this.titlePolicy = titlePolicy;
    }

    public String getTitleCustomerService() {
        return titleCustomerService;
    }

    public void setTitleCustomerService(String titleCustomerService) {
        this.titleCustomerService = titleCustomerService;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public void setCustomerServiceUrl(String customerServiceUrl) {
        this.customerServiceUrl = customerServiceUrl;
    }
}
