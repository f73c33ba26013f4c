package com.pelsavia.app.api.output;

/**
 * Holder for one service entry. It has accessors only and does no validation.
 */
public class ServiceCodeOutput extends BaseOutput{
    /**
     * Primitive, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int serviceCode;
    private String serviceHeadImage;
    private String serviceName;

    /**
     * @return the serviceCode
     */
    public int getServiceCode() {
        return serviceCode;
    }

    /**
     * @return the serviceHeadImage
     */
    public String getServiceHeadImage() {
        return serviceHeadImage;
    }

    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @param serviceCode the serviceCode to set
     */
    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * @param serviceHeadImage the serviceHeadImage to set
     */
    public void setServiceHeadImage(String serviceHeadImage) {
        this.serviceHeadImage = serviceHeadImage;
    }

    /**
     * @param serviceName the serviceName to set
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
