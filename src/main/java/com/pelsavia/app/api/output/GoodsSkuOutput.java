/*
 * Describes one purchasable variant of a product: its id, name, image, stock, wholesale price, a
 * nested price view and the property ids that identify it, plus the buyer's chosen quantities.
 * Most members store and return values unchanged. The one computed answer is whether the selected
 * quantity meets the minimum purchase quantity, read from selectNumber and minPurchaseQuantity at
 * call time.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class GoodsSkuOutput extends BaseOutput {

    private Long skuId;
    private BigDecimal wholesalePrice;
    private int stock;
    private String skuImage;
    private String skuName;
    private GoodsPriceOutput goodsPriceInfo;
    /**
     * Boxed, so it can be null when selection was never set, as distinct from false.
     */
    private Boolean selected;
    private List<Long> propertyIds;
    /**
     * num and minPurchaseQuantity both start at 1, so an instance that was never set asks for at
     * least one unit.
     */
    private int num = 1;
    private int minPurchaseQuantity = 1;
    private int selectNumber;
    private int skuStatus = 1;
    private boolean isCanReachBuyNumber = true;

    public GoodsPriceOutput getGoodsPriceInfo() {
        return goodsPriceInfo;
    }

    public int getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public int getNum() {
        return num;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * Exposes the propertyIds field under the name skuPropertyInfos; its setter uses the same
     * name.
     */
    public List<Long> getSkuPropertyInfos() {
        return propertyIds;
    }

    public int getSkuStatus() {
        return skuStatus;
    }

    public int getStock() {
        return stock;
    }

    public BigDecimal getWholesalePrice() {
        return wholesalePrice;
    }

    /**
     * Computed on each call rather than read from a field: a selectNumber of 0 counts as
     * reachable, and any other value must be at least minPurchaseQuantity. With a minimum of 3,
     * selecting 2 gives false, while 3 or 5 gives true.
     */
    public boolean isCanReachBuyNumber() {
        boolean isCan = true;
        if (selectNumber != 0) {
            isCan = selectNumber >= minPurchaseQuantity;
        }
        return isCan;
    }

    public void setCanReachBuyNumber(boolean canReachBuyNumber) {
        isCanReachBuyNumber = canReachBuyNumber;
    }

    public void setGoodsPriceInfo(GoodsPriceOutput goodsPriceInfo) {
        this.goodsPriceInfo = goodsPriceInfo;
    }

    public void setMinPurchaseQuantity(int minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPropertyInfos(List<Long> propertyIds) {
        this.propertyIds = propertyIds;
    }

    public void setSkuStatus(int skuStatus) {
        this.skuStatus = skuStatus;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setWholesalePrice(BigDecimal wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }
}
