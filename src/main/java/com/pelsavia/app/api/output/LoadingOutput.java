/*
 * Holds the loading-effect type and a name for a page-loading state, exposed through plain
 * accessors.
 */
package com.pelsavia.app.api.output;

/**
 * 页面加载过程的实体
 */
public class LoadingOutput extends BaseOutput {

    //0无加载效果1正常加载效果，2双色加载效果
    private int loadingType;
    private String loadingName;


    public int getLoadingType() {
        return loadingType;
    }

    /**
     * There is no range check, and an instance that is never set keeps 0, the no-effect case.
     */
    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public String getLoadingName() {
        return loadingName;
    }

    public void setLoadingName(String loadingName) {
        this.loadingName = loadingName;
    }
}
