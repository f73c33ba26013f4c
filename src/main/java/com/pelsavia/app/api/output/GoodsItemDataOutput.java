/*
 * Describes one SKU of a goods item for the API response: ids, names, several independent prices,
 * stock, purchase quantities, labels and an optional nested list of entries of this same type, so
 * selectable specifications can form a tree. Almost every member is a direct field accessor. The
 * exception is isCanReachBuyNumber, which is recomputed from selectNumber and minPurchaseQuantity
 * on each call. minPurchaseQuantity, num and skuStatus all start at 1, so unset objects already
 * report those values.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品SKU
 */
public class GoodsItemDataOutput extends BaseOutput {
    /**
     * SKU ID
     */
    private Long skuId;

    /**
     * 单品名称
     */
    private String skuName;

    /**
     * 是否选中
     */
    private Boolean isSelected;

    /**
     * 最小起订量
     */
    private int minPurchaseQuantity = 1;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 原价
     */
    private BigDecimal marketPrice;

    /**
     * 阶梯价
     */
    private List<GradientPriceOutput> gradientPrices;

    /**
     * 图片
     */
    private String img;

    /**
     * 库存
     */
    private int stock;

    /**
     * 属性名称
     */
    private String propertyName;

    /**
     * 属性值
     */
    private String pvalue;

    /**
     * 商品属性明细ID
     */
    private Long pvalueId;

    /**
     * Holds several property-value ids next to the single pvalueId; the two are set separately and
     * are not kept in sync.
     */
    private List<Long> pvalueIds;

    /**
     * 商品规格展示列表
     */
    private List<GoodsItemDataOutput> items;

    /**
     * 选择数量
     */
    private int selectNumber;

    /**
     * 默认购买数量
     */
    private int num = 1;

    /**
     * 秒杀
     */
    private SeckillVOOutput seckillVO;

    /**
     * 节省金额
     */
    private BigDecimal savedPrice;

    /**
     * SKU可购买状态
     */
    private int skuStatus = 1;

    /**
     * 是否达到起订量
     */
    private boolean isCanReachBuyNumber = true;

    /**
     * 标签
     */
    private String discountLabel;

    /**
     * 团购标签
     */
    private String groupLabel;

    /**
     * 批发价
     */
    private BigDecimal wholesalePrice;

    /**
     * 回馈积分文案
     */
    private String rewardPointsText;

    /**
     * 团购价
     */
    private BigDecimal grouponPrice;

    /**
     * 未选择数量或选择数量不低于最小起订量
     */
    public boolean isCanReachBuyNumber() {
        // A selected count of zero counts as reachable, so an untouched SKU is not flagged;
        // otherwise the count must meet the minimum. For example, with minPurchaseQuantity 3, a
        // selectNumber of 2 gives false, and 3 or 5 give true.
        return selectNumber == 0 || selectNumber >= minPurchaseQuantity;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public List<GradientPriceOutput> getGradientPrices() {
        return gradientPrices;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public BigDecimal getGrouponPrice() {
        return grouponPrice;
    }

    public String getImg() {
        return img;
    }

    public List<GoodsItemDataOutput> getItems() {
        return items;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public int getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public int getNum() {
        return num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPvalue() {
        return pvalue;
    }

    public Long getPvalueId() {
        return pvalueId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this
     * object.
     */
    public List<Long> getPvalueIds() {
        return pvalueIds;
    }

    public String getRewardPointsText() {
        return rewardPointsText;
    }

    /**
     * Bean-style serializers see savedPrice under the property name savePrice, because that name
     * comes from this getter and setSavePrice.
     */
    public BigDecimal getSavePrice() {
        return savedPrice;
    }

    public SeckillVOOutput getSeckillVO() {
        return seckillVO;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    /**
     * Returns the wrapper Boolean, so an unset selection is null rather than false, and callers
     * that unbox it must handle null.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * Defaults to 1 until setSkuStatus is called; this class does not interpret the value.
     */
    public int getSkuStatus() {
        return skuStatus;
    }

    public int getStock() {
        return stock;
    }

    public BigDecimal getWholesalePrice() {
        return wholesalePrice;
    }

    public void setCanReachBuyNumber(boolean canReachBuyNumber) {
        isCanReachBuyNumber = canReachBuyNumber;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public void setGradientPrices(List<GradientPriceOutput> gradientPrices) {
        this.gradientPrices = gradientPrices;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public void setGrouponPrice(BigDecimal grouponPrice) {
        this.grouponPrice = grouponPrice;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Child entries are of this same type, so each can carry its own items, and toString walks
     * them recursively.
     */
    public void setItems(List<GoodsItemDataOutput> items) {
        this.items = items;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * The minimum feeds isCanReachBuyNumber. Nothing keeps it positive, and with 0 or less any
     * non-negative selected count passes.
     */
    public void setMinPurchaseQuantity(int minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPvalue(String pvalue) {
        this.pvalue = pvalue;
    }

    public void setPvalueId(Long pvalueId) {
        this.pvalueId = pvalueId;
    }

    public void setPvalueIds(List<Long> pvalueIds) {
        this.pvalueIds = pvalueIds;
    }

    public void setRewardPointsText(String rewardPointsText) {
        this.rewardPointsText = rewardPointsText;
    }

    public void setSavePrice(BigDecimal savePrice) {
        this.savedPrice = savePrice;
    }

    public void setSeckillVO(SeckillVOOutput seckillVO) {
        this.seckillVO = seckillVO;
    }

    /**
     * Changing the selected count changes what isCanReachBuyNumber reports on its next call, since
     * nothing is cached.
     */
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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

    @Override
    public String toString() {
        // Prints the ids, names, prices, stock, property data, nested items and seckillVO. Items
        // are rendered by this same method, so a deep or large tree gives a long string. Labels,
        // gradient prices, quantities and status fields are left out.
        return "GoodsItemDataVO{" +
                "skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", isSelected=" + isSelected +
                ", price=" + price +
                ", marketPrice=" + marketPrice +
                ", pValueIds=" + pvalueIds +
                ", img='" + img + '\'' +
                ", stock=" + stock +
                ", propertyName='" + propertyName + '\'' +
                ", pvalueId=" + pvalueId +
                ", pvalue='" + pvalue + '\'' +
                ", items=" + items +
                ", seckillVO=" + seckillVO +
                ", num=" + num +
                '}';
    }
}
