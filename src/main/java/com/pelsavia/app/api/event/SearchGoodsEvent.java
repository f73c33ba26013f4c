/*
 * Search event with history and cache-update codes; its only constructor always requires a data
 * object.
 */
package com.pelsavia.app.api.event;

public class SearchGoodsEvent extends Event {

    //搜索历史记录更新

    public static final int SEARCH_HISTORY = 18805;

    //搜索缓存更新

    public static final int SEARCH_CACHE_UPDATE = 18806;

    public SearchGoodsEvent(int type, Object data) {
        super(type, data);
    }
}
