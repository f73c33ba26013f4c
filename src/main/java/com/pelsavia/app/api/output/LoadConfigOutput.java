/*
 * Carries the app-wide configuration returned when settings are loaded: display and logging
 * switches, service domains, payment channel settings, feature version numbers and switches, and
 * nested lists for feedback reasons and playing gifts. Every field is read and written only
 * through plain getters and setters with no validation, so whatever a caller sets comes back
 * unchanged. Fields left unset keep Java defaults, null for references and 0 for ints, except the
 * two message-box strings, which start at "0".
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class LoadConfigOutput extends BaseOutput {
    private String chatIcon;// chatBot显示窗口图标
    /**
     * Stored as an int with no range check, so values other than 0 and 1 pass through unchanged;
     * an unset instance reads as 0.
     */
    private int logSwitch;// 是否打印日志（0:不打印,1:打印）
    private String webAgent;// 用户代理
    private String fileUploadDomain;// 文件上传域名
    private String eventReport; // 事件上报域名
    /**
     * An instance that is never set reads bucket 0.
     */
    private int bucket; // ab测版本号
    private AskShopConfigOutput askShopConfig; //AskShopConfigOutput 配置
    private String googlePayChannel;// 支付渠道,googlePay or PacyPay
    /**
     * The channel and the merchant id are independent fields, and nothing here ties the merchant
     * id to the chosen channel.
     */
    private String pacypayGooglePayMerchantId;//pacypay支付googlePay，商户号
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after setting
     * show through the getter; it is null when never set.
     */
    private List<UserFeedbackReasonOutput> productBadFeedbackConfigList;//用户反馈原因列表
    private String messageBoxUrl;// 消息盒子域名
    private String imageSearchSwitch;// 实时视觉搜索
    /**
     * Kept as a string rather than a number or boolean, and defaults to "0", so a reader that
     * never receives a value sees the no-message state instead of null.
     */
    private String messageBoxUnread = "0";// 消息盒子未读信息数（字符串） 0:无消息，1：有消息
    /**
     * Uses the same string form and "0" default as the unread flag, so the box reads as closed
     * until it is set.
     */
    private String messageBoxSwitch = "0";// 消息盒子开关（字符串） 0:关闭，1：打开
    private String phoneLoginCountry;//区号列表返回控制,屏蔽
    /**
     * If this is never set, the int stays 0, which is neither of the two listed versions, so
     * readers must handle a value outside 1 and 2.
     */
    private int goodsDetailVersion;// 详情页请求版本 1：老版本，2：新版本
    private List<FloatGifInfo> playingGift;//正在播放礼包
    /**
     * Has the same 0 default as the detail-page version when unset.
     */
    private int quickAddCartVersion;// 快捷加购版本 1：老版本，2：新版本
    /**
     * If this is never set, it reads 0, which is the muted case.
     */
    private int detailVideoSwitch;// 详情页视频播放开关0静音，1非静音
    public String getChatIcon() {
        return chatIcon;
    }

    public int getLogSwitch() {
        return logSwitch;
    }

    public String getWebAgent() {
        return webAgent;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public void setLogSwitch(int logSwitch) {
        this.logSwitch = logSwitch;
    }

    public void setWebAgent(String webAgent) {
        this.webAgent = webAgent;
    }

    public String getEventReport() {
        return eventReport;
    }

    public void setEventReport(String eventReport) {
        this.eventReport = eventReport;
    }

    public String getFileUploadDomain() {
        return fileUploadDomain;
    }

    public void setFileUploadDomain(String fileUploadDomain) {
        this.fileUploadDomain = fileUploadDomain;
    }

    public int getBucket() {
        return bucket;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public AskShopConfigOutput getAskShopConfig() {
        return askShopConfig;
    }

    public void setAskShopConfig(AskShopConfigOutput askShopConfig) {
        this.askShopConfig = askShopConfig;
    }

    public String getGooglePayChannel() {
        return googlePayChannel;
    }

    public String getPacypayGooglePayMerchantId() {
        return pacypayGooglePayMerchantId;
    }

    public void setGooglePayChannel(String googlePayChannel) {
        this.googlePayChannel = googlePayChannel;
    }

    public void setPacypayGooglePayMerchantId(String pacypayGooglePayMerchantId) {
        this.pacypayGooglePayMerchantId = pacypayGooglePayMerchantId;
    }

    public List<UserFeedbackReasonOutput> getProductBadFeedbackConfigList() {
        return productBadFeedbackConfigList;
    }

    public void setProductBadFeedbackConfigList(List<UserFeedbackReasonOutput> productBadFeedbackConfigList) {
        this.productBadFeedbackConfigList = productBadFeedbackConfigList;
    }

    public String getMessageBoxUrl() {
        return messageBoxUrl;
    }

    public void setMessageBoxUrl(String messageBoxUrl) {
        this.messageBoxUrl = messageBoxUrl;
    }

    public String getImageSearchSwitch() {
        return imageSearchSwitch;
    }

    public void setImageSearchSwitch(String imageSearchSwitch) {
        this.imageSearchSwitch = imageSearchSwitch;
    }

    public void setPhoneLoginCountry(String phoneLoginCountry) { this.phoneLoginCountry = phoneLoginCountry;  }

    public String getPhoneLoginCountry() {  return phoneLoginCountry; }

    /**
     * Accepts null, which replaces the "0" default.
     */
    public void setMessageBoxUnread(String messageBoxUnread) {
        this.messageBoxUnread = messageBoxUnread;
    }

    public void setMessageBoxSwitch(String messageBoxSwitch) {
        this.messageBoxSwitch = messageBoxSwitch;
    }

    public String getMessageBoxUnread() {
        return messageBoxUnread;
    }

    public String getMessageBoxSwitch() {
        return messageBoxSwitch;
    }

    public int getGoodsDetailVersion() {
        return goodsDetailVersion;
    }

    public void setGoodsDetailVersion(int goodsDetailVersion) {
        this.goodsDetailVersion = goodsDetailVersion;
    }

    public List<FloatGifInfo> getPlayingGift() {
        return playingGift;
    }

    public void setPlayingGift(List<FloatGifInfo> playingGift) {
        this.playingGift = playingGift;
    }

    public int getQuickAddCartVersion() {
        return quickAddCartVersion;
    }

    public void setQuickAddCartVersion(int quickAddCartVersion) {
        this.quickAddCartVersion = quickAddCartVersion;
    }

    public int getDetailVideoSwitch() {
        return detailVideoSwitch;
    }

    public void setDetailVideoSwitch(int detailVideoSwitch) {
        this.detailVideoSwitch = detailVideoSwitch;
    }
}
