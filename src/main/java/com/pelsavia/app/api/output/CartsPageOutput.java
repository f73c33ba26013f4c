/*
 * Holds one cart page's data: the list of cart modules, the cart totals, the user's country code,
 * service icon and service tier data, and the store and template ids. Each setter stores its
 * argument as given and the matching getter returns it, with no checks or copying. Some accessor
 * names differ from their fields; for example, getCartModuleList reads shoppingCartModelVOList and
 * getCartTotalOutput reads shopCartAmountVO.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CartsPageOutput extends BaseOutput {

    private List<CartsModuleOutput> shoppingCartModelVOList;

    private CartTotalOutput shopCartAmountVO;

    private String countryCode;

    private ServiceInfoOutput serviceInfo;

    private DetailsServiceOutput services;

    /**
     * storeId is a boxed Long, so it reads null until setStoreId is called. templateId is a
     * primitive long, so it reads 0 until setTemplateId runs.
     */
    private Long storeId;

    private String storeName;

    private long templateId;

    /**
     * 购物车活动及商品列表
     */
    public List<CartsModuleOutput> getCartModuleList() {
        return shoppingCartModelVOList;
    }

    /**
     * 购物 金额的统计
     */
    public CartTotalOutput getCartTotalOutput() {
        return shopCartAmountVO;
    }

    /**
     * 用户国家编码
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 服务图标
     */
    public ServiceInfoOutput getServiceInfo() {
        return serviceInfo;
    }

    /**
     * 服务档位
     */
    public DetailsServiceOutput getServices() {
        return services;
    }

    /**
     * 店铺ID
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * 店铺名称
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 模版ID
     */
    public long getTemplateId() {
        return templateId;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getCartModuleList.
     */
    public void setCartModuleList(List<CartsModuleOutput> shoppingCartModelVOList) {
        this.shoppingCartModelVOList = shoppingCartModelVOList;
    }

    public void setCartTotalOutput(CartTotalOutput shopCartAmountVO) {
        this.shopCartAmountVO = shopCartAmountVO;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setServiceInfo(ServiceInfoOutput serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setServices(DetailsServiceOutput services) {
        this.services = services;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
