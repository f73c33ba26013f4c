/*
 * Extends PageOutput typed to EarnRewardsItemOutput rows, adding display copy and a total reward
 * on top of the paged data.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class EarnRewardsOutput extends PageOutput<EarnRewardsItemOutput>{
    private String copyWriting;
    /**
     * The total is stored as given; it is not computed here from the page's item amounts.
     */
    private BigDecimal totalReward;

    public String getCopyWriting() {
        return copyWriting;
    }

    public BigDecimal getTotalReward() {
        return totalReward;
    }

    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    public void setTotalReward(BigDecimal totalReward) {
        this.totalReward = totalReward;
    }
}
