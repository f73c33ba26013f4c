/*
 * Acts as a banner page holder: it creates a full-size, center-cropped ImageView, loads each
 * banner's image into it, and logs a search-result banner show event with the banner id, shop id
 * and search keyword.
 */
package com.pelsavia.app.services.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.viewpage.Holder;

import java.util.HashMap;

public class LocalBannerImageHolderAdapter implements Holder<ComponentItemOutput> {
    /**
     * Holds the view made by the latest createView call, and UpdateUI draws into it, so each
     * instance serves one page and createView must run before UpdateUI.
     */
    private ImageView imageView;
    private String keyword;

    public LocalBannerImageHolderAdapter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View createView(Context context, int position) {
        imageView = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ComponentItemOutput data) {
        // A null banner neither loads an image nor logs an event.
        if (data == null) {
            return;
        }
        GlideUtils.intoRoundedWithCropCenter(context, imageView, data.getImage());
        // Logged on every UpdateUI call, so repeated updates of the same page report the banner
        // again.
        analyse(context, data);
    }

    private void analyse(Context context, ComponentItemOutput data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("banner_id", data.getBannerId());
        params.put("shop_id", data.getShopId());
        params.put("key_word", keyword);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_SEARCH_AD_RESULT_BANNER, map);
    }
}
