/*
 * Describes one shipping option for a warehouse: the channel, country and its code and name, money
 * amounts, a divider, an id, a time text, an address type, and error and selection flags. The
 * money fields use BigDecimal. The divider and id are boxed types, so they can be null, while the
 * two flags are primitive booleans that default to false.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

/**
 * @Description 仓库运输配置
 */
public class WarehouseShipConfigOutput extends BaseOutput {
    // 运输方式
    private String channel;
    // 国家区域
    private String country;
    // 国家编码
    private String countryCode;
    //国家名称
    private String countryName;
    // 运费计算
    private Integer divider;
    // id
    private Long id;
    // shipping fight 额外的运费
    private BigDecimal oprMoney;
    // 货运运费
    private BigDecimal price;
    // 运费
    private BigDecimal shippingFeight;
    // 售卖时间
    private String time;
    // 地址类型
    private String type;
    // 是否报错
    private boolean isError;
    // 是否选择
    private boolean isSelect;

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * The boxed Integer can be null; unboxing a null value into an int throws
     * NullPointerException, so check it before doing arithmetic.
     */
    public Integer getDivider() {
        return divider;
    }

    /**
     * Boxed Long, so null means no id was set, which is distinct from an id of 0.
     */
    public Long getId() {
        return id;
    }

    /**
     * The BigDecimal amounts should be compared with compareTo, because equals also compares
     * scale: 1.0 and 1.00 are not equal but compareTo returns 0.
     */
    public BigDecimal getOprMoney() {
        return oprMoney;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * The field name keeps the spelling shippingFeight, so serialized names and the accessors use
     * that exact spelling.
     */
    public BigDecimal getShippingFeight() {
        return shippingFeight;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter isError and the setter setError name the bean property error, while the field
     * itself is isError.
     */
    public boolean isError() {
        return isError;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDivider(Integer divider) {
        this.divider = divider;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOprMoney(BigDecimal oprMoney) {
        this.oprMoney = oprMoney;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Writes isSelect; with the isSelect getter, the bean property name is select. The field is
     * false until set.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShippingFeight(BigDecimal shippingFeight) {
        this.shippingFeight = shippingFeight;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
