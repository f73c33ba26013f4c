/*
 * Describes one delivery option: identifiers, display name and description, price, a day-count
 * range with its type, and whether the option starts selected.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class LogisticsModeOutput extends BaseOutput {

    private String id;
    private String name;
    private String desc;
    private String strategyId;
    /**
     * The price is null until it is set, so callers doing arithmetic on it need to handle that
     * case.
     */
    private BigDecimal price;
    private int dayType;
    /**
     * Nothing here requires minDays to be at most maxDays, and both default to 0 when unset.
     */
    private int minDays;
    private int maxDays;
    /**
     * The field carries an is prefix, but its accessors are isSelectDefault and setSelectDefault,
     * so the bean property seen through them is selectDefault.
     */
    private boolean isSelectDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public int getMinDays() {
        return minDays;
    }

    public void setMinDays(int minDays) {
        this.minDays = minDays;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public boolean isSelectDefault() {
        return isSelectDefault;
    }

    public void setSelectDefault(boolean selectDefault) {
        isSelectDefault = selectDefault;
    }
}
