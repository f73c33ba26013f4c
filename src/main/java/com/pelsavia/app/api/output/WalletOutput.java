/*
 * Carries what a wallet display needs: the balance, currency text, display text, a points icon
 * URL, points text, a router URL and wallet balance text. Every field is a String, so the class
 * does no arithmetic or formatting, and each value is returned exactly as it was set.
 */
package com.pelsavia.app.api.output;

public class WalletOutput extends BaseOutput {
    // 账户余额
    private String balance;
    // 货币符号（$）,
    private String currencyText;
    // 账户余额文字
    private String displayText;
    // 积分图标
    private String pointsIconUrl;
    // 积分总分文字
    private String pointsText;
    // 跳转URL
    private String routerUrl;
    // 钱包信息
    private String walletBalanceText;

    /**
     * The balance is a String, not a number. Any caller that adds to or compares balances must
     * parse it first and handle a null or non-numeric value.
     */
    public String getBalance() {
        return balance;
    }

    public String getCurrencyText() {
        return currencyText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getPointsIconUrl() {
        return pointsIconUrl;
    }

    public String getPointsText() {
        return pointsText;
    }

    /**
     * The router URL is stored as given; nothing here checks or builds it.
     */
    public String getRouterUrl() {
        return routerUrl;
    }

    public String getWalletBalanceText() {
        return walletBalanceText;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrencyText(String currencyText) {
        this.currencyText = currencyText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setPointsIconUrl(String pointsIconUrl) {
        this.pointsIconUrl = pointsIconUrl;
    }

    public void setPointsText(String pointsText) {
        this.pointsText = pointsText;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public void setWalletBalanceText(String walletBalanceText) {
        this.walletBalanceText = walletBalanceText;
    }
}
