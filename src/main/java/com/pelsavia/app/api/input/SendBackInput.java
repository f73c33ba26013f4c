/*
 * Carries the data for a send-back record: its numeric id, reply image strings, the logistics
 * channel and number, and a nested cargo description. Each field is stored and returned as given,
 * with no checks.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class SendBackInput extends BaseInput {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int sendBackId;
    /**
     * The setter keeps the list reference as passed, so later changes to the caller's list show
     * through here.
     */
    private List<String> replyImages;
    private String logisticsChannel;
    private String logisticsNum;
    private CargoInfoInput cargoInfoVO;

    public CargoInfoInput getCargoInfoVO() {
        return cargoInfoVO;
    }

    public String getLogisticsChannel() {
        return logisticsChannel;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public List<String> getReplyImages() {
        return replyImages;
    }

    public int getSendBackId() {
        return sendBackId;
    }

    public void setCargoInfoVO(CargoInfoInput cargoInfoVO) {
        this.cargoInfoVO = cargoInfoVO;
    }

    public void setLogisticsChannel(String logisticsChannel) {
        this.logisticsChannel = logisticsChannel;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public void setReplyImages(List<String> replyImages) {
        this.replyImages = replyImages;
    }

    public void setSendBackId(int sendBackId) {
        this.sendBackId = sendBackId;
    }
}
