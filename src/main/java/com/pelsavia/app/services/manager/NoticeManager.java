/*
 * Reads and fetches pop-up benefit entries. Two readers parse a JSON map from page key to
 * PopUpOutput that is kept in SPUtils under "touchPointKey". They reparse it on every call and
 * return one entry or null. getNoticeBenefitInfo requests a list of entries from the API and hands
 * a non-empty list to its callback.
 */
package com.pelsavia.app.services.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.NoticeBenefitCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class NoticeManager {
    /**
     * 获取触点利益点文本
     */
    public static PopUpOutput getBenefitDataByPage(String page) {
        String touchPointJson = SPUtils.getInstance().getString("touchPointKey");
        if (TextUtils.isEmpty(touchPointJson)) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the Map<String, PopUpOutput> generic type at
        // runtime, so Gson builds PopUpOutput values rather than plain maps.
        Type type = new TypeToken<Map<String, PopUpOutput>>() {
        }.getType();
        Map<String, PopUpOutput> map = gson.fromJson(touchPointJson, type);
        if (map == null || map.isEmpty()) {
            return null;
        }
        // 判断触点是否为空以及失效
        PopUpOutput popUpOutput = map.get(page);
        if (popUpOutput == null) {
            return null;
        }
        // An entry counts as expired from its end time on: with getEndTime() at 1000 and a current
        // time of 1000, the method returns null.
        boolean isInvalid = System.currentTimeMillis() >= popUpOutput.getEndTime();
        if (isInvalid) {
            return null;
        }
        return popUpOutput;
    }

    public static void getNoticeBenefitInfo(Context context, int type, boolean countryChanged, NoticeBenefitCallback noticeBenefitCallback) {
        API.getPopUpInfo(context, type, countryChanged, new ResponseListener<JsonResponse<List<PopUpOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<PopUpOutput>> response) {
                if (response == null) {
                    return;
                }
                // A null response, or a null or empty data list, ends here without calling the
                // callback.
                if (CollectionUtils.isEmpty(response.getData())) {
                    return;
                }

                List<PopUpOutput> data = response.getData();
                if (noticeBenefitCallback != null) {
                    noticeBenefitCallback.onResult(data);
                }

            }

            // Errors are swallowed, so the callback hears nothing on failure.
            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * 获取批发限制金额触点利益点文本
     */
    public static PopUpOutput getWholesaleMaxLimitData() {
        String touchPointJson = SPUtils.getInstance().getString("touchPointKey");
        if (TextUtils.isEmpty(touchPointJson)) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, PopUpOutput>>() {
        }.getType();
        Map<String, PopUpOutput> map = gson.fromJson(touchPointJson, type);
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Unlike getBenefitDataByPage, this entry is returned without an end-time check, and it is
        // null when the key is absent.
        return map.get("P10");

    }
}
