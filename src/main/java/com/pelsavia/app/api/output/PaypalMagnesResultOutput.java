/*
 * Holds a PayPal client metadata id together with device information kept as an org.json
 * JSONObject.
 */
package com.pelsavia.app.api.output;

import org.json.JSONObject;

public class PaypalMagnesResultOutput extends BaseOutput {
    private String paypalClientMetaDataId;
    private JSONObject deviceInfo;

    /**
     * Returns the stored JSONObject itself, so puts made by a caller change this output's data.
     */
    public JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    public String getPaypalClientMetaDataId() {
        return paypalClientMetaDataId;
    }

    public void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setPaypalClientMetaDataId(String paypalClientMetaDataId) {
        this.paypalClientMetaDataId = paypalClientMetaDataId;
    }
}
