/*
 * Holds one entry of a reward ranking: a user name and that user's total reward as a BigDecimal.
 * Nothing here orders entries or computes the total; both values are stored as given.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class RewardRankOutput extends BaseOutput {

    /**
     * 总奖励
     */
    private BigDecimal total;

    /**
     * 用户名称
     */
    private String userName;

    public BigDecimal getTotal() {
        return total;
    }

    public String getUserName() {
        return userName;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
