/*
 * Serializable holder for a single proEnName string, which stays null until its setter runs.
 */
package com.pelsavia.app.api.output;

public class BaseFeelingTitleOutput extends BaseOutput {

    private String proEnName;

    public String getProEnName() {
        return proEnName;
    }

    public void setProEnName(String proEnName) {
        this.proEnName = proEnName;
    }

}
