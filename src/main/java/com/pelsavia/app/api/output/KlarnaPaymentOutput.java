/*
 * Holds a payment session reply: a client token, a session id and a list of payment method
 * categories. Each category is a nested PaymentMethodCategoriesOutput with an identifier, a name
 * and an AssetUrlsBean that holds two asset strings, descriptive and standard. The nested classes
 * are static and do not extend BaseOutput, so they can be built without an outer instance and
 * share none of its behaviour.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class KlarnaPaymentOutput extends BaseOutput {
    private String clientToken;
    /**
     * Stored by reference, and it stays null, not empty, until setPaymentMethodCategories is
     * called.
     */
    private List<PaymentMethodCategoriesOutput> paymentMethodCategories;
    private String sessionId;

    public String getClientToken() {
        return clientToken;
    }

    public List<PaymentMethodCategoriesOutput> getPaymentMethodCategories() {
        return paymentMethodCategories;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public void setPaymentMethodCategories(List<PaymentMethodCategoriesOutput> paymentMethodCategories) {
        this.paymentMethodCategories = paymentMethodCategories;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Because the class is static and nested, instances are created as
     * KlarnaPaymentOutput.PaymentMethodCategoriesOutput without any outer object, and all three
     * fields start null.
     */
    public static class PaymentMethodCategoriesOutput {
        private AssetUrlsBean assetUrls;
        private String identifier;
        private String name;

        public AssetUrlsBean getAssetUrls() {
            return assetUrls;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public void setAssetUrls(AssetUrlsBean assetUrls) {
            this.assetUrls = assetUrls;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Two string slots, descriptive and standard, each null until set; nothing ties the two
         * together.
         */
        public static class AssetUrlsBean {
            private String descriptive;
            private String standard;

            public String getDescriptive() {
                return descriptive;
            }

            public String getStandard() {
                return standard;
            }

            public void setDescriptive(String descriptive) {
                this.descriptive = descriptive;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }
        }
    }
}
