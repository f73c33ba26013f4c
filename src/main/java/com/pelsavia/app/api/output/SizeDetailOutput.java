package com.pelsavia.app.api.output;

import java.util.List;

public class SizeDetailOutput extends BaseOutput{

    /**
     * countryData and propData share an element type but are separate lists. Setting one leaves
     * the other untouched.
     */
    private List<SizeGuideSingleOutput> countryData;
    /**
     * Holds SizeRulerOutput items. The list is stored and returned by reference.
     */
    private List<SizeRulerOutput> feelingPropVOS;
    /**
     * Exposed as sizeImage through getSizeImage and setSizeImage. No getImage exists.
     */
    private String image;
    private List<SizeGuideSingleOutput> propData;
    /**
     * Null until set.
     */
    private ModelSizeGuideOutput sizeGuideVO;

    /**
     * @return the countryData
     */
    public List<SizeGuideSingleOutput> getCountryData() {
        return countryData;
    }

    /**
     * @return the feelingPropVOS
     */
    public List<SizeRulerOutput> getFeelingPropVOS() {
        return feelingPropVOS;
    }

    /**
     * @return the propData
     */
    public List<SizeGuideSingleOutput> getPropData() {
        return propData;
    }

    /**
     * @return the sizeGuideVO
     */
    public ModelSizeGuideOutput getSizeGuideVO() {
        return sizeGuideVO;
    }

    /**
     * @return the sizeImage
     */
    public String getSizeImage() {
        return image;
    }

    /**
     * @param countryData the countryData to set
     */
    public void setCountryData(List<SizeGuideSingleOutput> countryData) {
        this.countryData = countryData;
    }

    /**
     * @param feelingPropVOS the feelingPropVOS to set
     */
    public void setFeelingPropVOS(List<SizeRulerOutput> feelingPropVOS) {
        this.feelingPropVOS = feelingPropVOS;
    }

    /**
     * @param propData the propData to set
     */
    public void setPropData(List<SizeGuideSingleOutput> propData) {
        this.propData = propData;
    }

    /**
     * @param sizeGuideVO the sizeGuideVO to set
     */
    public void setSizeGuideVO(ModelSizeGuideOutput sizeGuideVO) {
        this.sizeGuideVO = sizeGuideVO;
    }

    /**
     * @param sizeImage the sizeImage to set
     */
    public void setSizeImage(String sizeImage) {
        this.image = sizeImage;
    }
}
