/*
 * Holds the cart data tied to a single store id: its goods lines, service details, store name,
 * template id and country code, each read and written through a plain getter and setter pair.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CartsOutput extends BaseOutput {
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through the getter.
     */
    private List<GoodsOrderInfoOutput> cartGoods;

    private ServiceInfoOutput serviceInfo;

    /**
     * Boxed, so it stays null until set.
     */
    private Long storeId;

    private String storeName;

    /**
     * Primitive, so an unset template reads as 0, and callers cannot tell it apart from an
     * explicit 0.
     */
    private long templateId;

    private String countryCode;

    private DetailsServiceOutput services;


    public List<GoodsOrderInfoOutput> getCartGoods() {
        return cartGoods;
    }

    public void setCartGoods(List<GoodsOrderInfoOutput> cartGoods) {
        this.cartGoods = cartGoods;
    }

    public ServiceInfoOutput getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfoOutput serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public DetailsServiceOutput getServices() {
        return services;
    }

    public void setServices(DetailsServiceOutput services) {
        this.services = services;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
