package com.pelsavia.app.services.callback;

import java.util.List;
import java.util.Map;

/**
 * Invalid goods were replaced: the map of replacements and the server's list.
 */
public interface ReplaceInvalidGoodsCallback {
    void onReplace(Map replaceMap, List replaceList);
}
