/*
 * Serializable container grouping the lists and the single entrance object for one page
 * configuration. It only stores references: the same list instances it was given are handed back,
 * with no copying and no null checks.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;
import com.pelsavia.app.api.output.ComponentItemOutput;

import java.util.List;

public class ZoomiesPageConfigOutput extends BaseOutput {
    /**
     * Stored under the field name banners but exposed through getBanner and setBanner, so
     * bean-based introspection sees a property named banner.
     */
    private List<ComponentItemOutput> banners;
    private List<SingleConversationOutput> imEntrances;
    private List<MessageNotifyOutput> messageNotifyInfos;
    private List<ZoomiesSlideComponentOutput> sliceFunctions;
    /**
     * A single object rather than a list; it remains null unless setVenueEntrance supplies it.
     */
    private ZoomiesVenueEntranceOutput venueEntrance;

    public List<ComponentItemOutput> getBanner() {
        return banners;
    }

    public List<SingleConversationOutput> getImEntrances() {
        return imEntrances;
    }

    public List<MessageNotifyOutput> getMessageNotifyInfos() {
        return messageNotifyInfos;
    }

    public List<ZoomiesSlideComponentOutput> getSliceFunctions() {
        return sliceFunctions;
    }

    public ZoomiesVenueEntranceOutput getVenueEntrance() {
        return venueEntrance;
    }

    public void setBanner(List<ComponentItemOutput> banners) {
        this.banners = banners;
    }

    public void setImEntrances(List<SingleConversationOutput> imEntrances) {
        this.imEntrances = imEntrances;
    }

    public void setMessageNotifyInfos(List<MessageNotifyOutput> messageNotifyInfos) {
        this.messageNotifyInfos = messageNotifyInfos;
    }

    public void setSliceFunctions(List<ZoomiesSlideComponentOutput> sliceFunctions) {
        this.sliceFunctions = sliceFunctions;
    }

    public void setVenueEntrance(ZoomiesVenueEntranceOutput venueEntrance) {
        this.venueEntrance = venueEntrance;
    }
}
