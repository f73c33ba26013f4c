/*
 * Static helpers: getNavigation passes the params and listener to API.twoLevCats with the app
 * context, and judge returns a new empty map for any input.
 */
package com.pelsavia.app.api.business;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.ChildCategoryTreeOutput;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationService {


    public static void getNavigation(Map<String, String> params, ResponseListener<JsonResponse<List<CategoryTreeOutput>>> listener){

        API.twoLevCats(Utils.getContext(),params, listener);

    }


    public static Map<CategoryTreeOutput, List<ChildCategoryTreeOutput>> judge(List<CategoryTreeOutput> categoryTreeOutputs) {
        return new HashMap<>();

    }
}
