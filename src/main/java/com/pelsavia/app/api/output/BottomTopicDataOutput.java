/*
 * Adds a list of topic strings to AskShopBaseResponse. The list is read-only here and stays null
 * if never filled.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.network.AskShopBaseResponse;

import java.util.List;

public class BottomTopicDataOutput extends AskShopBaseResponse {

    private List<String> topicList;

    public List<String> getTopicList() {
        return topicList;
    }
}
