/*
 * Groups product tag info, keyed by string, together with a list of custom trend tags.
 */
package com.pelsavia.app.api.output;

import java.util.HashMap;
import java.util.List;

public class TagOutput extends BaseOutput {
    /**
     * Declared as HashMap rather than Map, so setTagInfoMap accepts only a HashMap or a subclass,
     * and getTagInfoMap returns the same instance that was set.
     */
    private HashMap<String, ProductTagOutput> tagInfoMap;
    private List<TrendTagInfo> customTags;

    public List<TrendTagInfo> getCustomTags() {
        return customTags;
    }

    public HashMap<String, ProductTagOutput> getTagInfoMap() {
        return tagInfoMap;
    }

    public void setCustomTags(List<TrendTagInfo> customTags) {
        this.customTags = customTags;
    }

    public void setTagInfoMap(HashMap<String, ProductTagOutput> tagInfoMap) {
        this.tagInfoMap = tagInfoMap;
    }
}
