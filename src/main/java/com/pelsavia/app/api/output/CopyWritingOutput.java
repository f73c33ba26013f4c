/*
 * Groups four separate lists of text entries, one list per field from userPageOne to userPageFour;
 * each entry has a title, a context text and an image URL. The lists are independent of each
 * other, and any of them is null when never set. The getters hand back the stored list itself.
 */
package com.pelsavia.app.api.output;

import java.io.Serializable;
import java.util.List;

public class CopyWritingOutput extends BaseOutput {
    private List<CopyWritingInfoOutput> userPageFour;
    private List<CopyWritingInfoOutput> userPageOne;
    private List<CopyWritingInfoOutput> userPageThree;
    private List<CopyWritingInfoOutput> userPageTwo;

    /**
     * Static nested type, so entries can be created without an outer instance; it implements
     * Serializable directly instead of extending BaseOutput like its outer class.
     */
    public static class CopyWritingInfoOutput implements Serializable {
        private String context;
        private String imgUrl;
        private String title;

        public String getContext() {
            return this.context;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<CopyWritingInfoOutput> getUserPageFour() {
        return this.userPageFour;
    }

    public List<CopyWritingInfoOutput> getUserPageOne() {
        return this.userPageOne;
    }

    public List<CopyWritingInfoOutput> getUserPageThree() {
        return this.userPageThree;
    }

    public List<CopyWritingInfoOutput> getUserPageTwo() {
        return this.userPageTwo;
    }

    public void setUserPageFour(List<CopyWritingInfoOutput> userPageFour) {
        this.userPageFour = userPageFour;
    }

    public void setUserPageOne(List<CopyWritingInfoOutput> userPageOne) {
        this.userPageOne = userPageOne;
    }

    public void setUserPageThree(List<CopyWritingInfoOutput> userPageThree) {
        this.userPageThree = userPageThree;
    }

    public void setUserPageTwo(List<CopyWritingInfoOutput> userPageTwo) {
        this.userPageTwo = userPageTwo;
    }
}
