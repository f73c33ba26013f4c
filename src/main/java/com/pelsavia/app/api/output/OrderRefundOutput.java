/*
 * Everything the after-sale screen reads for one request: send-back state and notices, the
 * shipping-back details, proof media, the address to send to, the order line, the return method
 * choices and the refund texts. Every field has a getter and none has a setter, so an instance is
 * only read. Primitive ids, statuses and flags read 0 when absent, and object and list fields read
 * null.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * One after-sale request, with its send-back state.
 */
public class OrderRefundOutput extends BaseOutput {

    /**
     * sendBackId and cargoStatus are ints, so a missing value reads 0 and cannot be told apart
     * from a real 0.
     */
    private int sendBackId;
    private int cargoStatus;
    private String cargoStatusText;
    private String cargoNotice;
    private String cargoImageNotice;
    /**
     * A list of remark strings that may be null.
     */
    private List<String> remarks;
    private String pickupWarning;
    /**
     * Kept as a raw long; no unit or format is applied here.
     */
    private long withIn;
    private String logisticsNumber;
    private String carrier;
    private List<String> imageUrls;
    private String videoUrl;
    /**
     * overseasAddress reuses AddressOutput, and addressNotice is a separate string shown with it.
     */
    private AddressOutput overseasAddress;
    private String addressNotice;
    private GoodsOrderInfoOutput orderDetailOutput;
    private DiscountPromptOutput privacy;
    /**
     * selectReturnMethod holds the choices, returnMethodInfo one method, and returnMethod an int.
     * The class keeps no link between the three.
     */
    private SelectReturnMethodOutput selectReturnMethod;
    private SingleReturnMethodOutput returnMethodInfo;
    private int returnMethod;
    /**
     * Status, refund money, time and reason arrive as ready texts, not as numbers.
     */
    private String detailOrderStatus;
    private String detailRefundMoney;
    private String pointTime;
    private String reasonMsg;
    private String refundWay;
    /**
     * replyFlag and pelsaviaFlag are ints read as they come, and both read 0 when absent.
     */
    private int replyFlag;
    private int pelsaviaFlag;

    public int getSendBackId() {
        return sendBackId;
    }

    public int getCargoStatus() {
        return cargoStatus;
    }

    public String getCargoStatusText() {
        return cargoStatusText;
    }

    public String getCargoNotice() {
        return cargoNotice;
    }

    public String getCargoImageNotice() {
        return cargoImageNotice;
    }

    public List<String> getRemarks() {
        return remarks;
    }

    public String getPickupWarning() {
        return pickupWarning;
    }

    public long getWithIn() {
        return withIn;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public AddressOutput getOverseasAddress() {
        return overseasAddress;
    }

    public String getAddressNotice() {
        return addressNotice;
    }

    public GoodsOrderInfoOutput getOrderDetailOutput() {
        return orderDetailOutput;
    }

    public DiscountPromptOutput getPrivacy() {
        return privacy;
    }

    public SelectReturnMethodOutput getSelectReturnMethod() {
        return selectReturnMethod;
    }

    public SingleReturnMethodOutput getReturnMethodInfo() {
        return returnMethodInfo;
    }

    public int getReturnMethod() {
        return returnMethod;
    }

    public String getDetailOrderStatus() {
        return detailOrderStatus;
    }

    public String getDetailRefundMoney() {
        return detailRefundMoney;
    }

    public String getPointTime() {
        return pointTime;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public int getReplyFlag() {
        return replyFlag;
    }

    public int getPelsaviaFlag() {
        return pelsaviaFlag;
    }
}
