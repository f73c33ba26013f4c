/*
 * Holds three display switches, for share, favorite and report, each false until set because Java
 * booleans default to false.
 */
package com.pelsavia.app.api.output;

public class TopShowConfigOutput extends BaseOutput {

    /**
     * The three flags are independent, so setting one leaves the others unchanged.
     */
    private boolean showShare;
    private boolean showFavorite;
    private boolean showReport;

    public boolean isShowFavorite() {
        return showFavorite;
    }

    public boolean isShowReport() {
        return showReport;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowFavorite(boolean showFavorite) {
        this.showFavorite = showFavorite;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
