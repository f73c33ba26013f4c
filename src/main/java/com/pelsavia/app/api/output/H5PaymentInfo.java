/*
 * Bundles the payment channels and the notice bars for a web payment page.
 */
package com.pelsavia.app.api.output;

import java.util.ArrayList;
import java.util.List;

public class H5PaymentInfo extends BaseOutput {

    /**
     * Both lists start empty, so the getters return a list rather than null unless a setter is
     * given null.
     */
    private List<PaymentH5ChannelOutput> channels = new ArrayList<>();
    private List<PopUpOutput> noticeBars = new ArrayList<>();

    public List<PaymentH5ChannelOutput> getChannels() {
        return channels;
    }

    public List<PopUpOutput> getNoticeBars() {
        return noticeBars;
    }

    public void setChannels(List<PaymentH5ChannelOutput> channels) {
        this.channels = channels;
    }

    public void setNoticeBars(List<PopUpOutput> noticeBars) {
        this.noticeBars = noticeBars;
    }
}
