/*
 * Shows a paged, auto-turning banner of resource items and reports show and click events to
 * analytics. setData hides the whole view for a null or empty list. Otherwise it turns looping on
 * for two or more items, logs one show event, binds pages through a holder creator, and starts
 * turning every 5000 ms. A tap on a page routes to that item's jump URL and logs a click event
 * under the same page id.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsavia.app.api.output.ResourceBannerOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.adapter.ResourceBannerHolderAdapter;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;
import com.pelsavia.app.services.widget.viewpage.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceBannerView extends LinearLayout {
    private ConvenientBanner defaultBanner;
    /**
     * Kept only so initView can inflate the layout; analyse uses getContext() instead.
     */
    private Context context;

    public ResourceBannerView(Context context) {
        this(context,null);
    }

    public ResourceBannerView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ResourceBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // defaultBanner is assigned here, so setData can assume it is non-null once construction
        // has finished.
        initView();
    }

    /**
     * @param spmEnum    精细化埋点
     * @param bannerData Banner的中的url
     */
    private void analyse(AnalyseSPMEnums spmEnum, String pageId, String bannerData) {
        //精细化埋点
        HashMap<String, Object> paramMap = new HashMap<>();
        // The inner string map goes into the outer map under "params". "url" is added only when
        // bannerData is non-empty, so show events, which pass null, carry only page_id.
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(bannerData)) {
            paramsMap.put("url", bannerData);
        }
        paramsMap.put("page_id", pageId);
        paramMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(getContext(), spmEnum, paramMap);
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly as children of this view.
        View bannerView = LayoutInflater.from(context).inflate(R.layout.view_common_activity, this);
        defaultBanner = bannerView.findViewById(R.id.common_activity_banner);
    }

    public void setData(final String pageId, final List<ResourceBannerOutput> bannerListInfo) {
        if (bannerListInfo == null || bannerListInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Example: a list of size 1 sets canLoop to false, and a list of size 3 sets it to true.
        if (bannerListInfo.size() > 1) {
            defaultBanner.setCanLoop(true);
        } else {
            defaultBanner.setCanLoop(false);
        }
        // Logged once per setData call rather than once per page shown, and with no url.
        analyse(AnalyseSPMEnums.SHOW_BANNER_RESOURCE_ITEM, pageId, null);
        defaultBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The holder creator returns a new ResourceBannerHolderAdapter for each page. The
        // indicator array is the unselected icon followed by the selected icon, and the banner
        // turns every 5000 ms.
        defaultBanner.setPages(new BlissViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new ResourceBannerHolderAdapter();
                    }
                }, bannerListInfo).setPageIndicator(new int[]{R.mipmap.ic_un_select_circle, R.mipmap.ic_select_circle})
                .startTurning(5000);
        defaultBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The check uses the list captured when setData ran. A position outside 0..size-1
                // neither routes nor logs.
                if (position >= 0 && position < bannerListInfo.size()) {
                    ResourceBannerOutput filterOutput = bannerListInfo.get(position);
                    if (filterOutput != null && !TextUtils.isEmpty(filterOutput.getJumpUrl())) {
                        String bannerData = filterOutput.getJumpUrl();
                        SkipRouteUtils.skipRoute(bannerData);
                        analyse(AnalyseSPMEnums.CLICK_BANNER_RESOURCE_ITEM, pageId, filterOutput.getJumpUrl());
                    } else {
                        // A null item or an empty jump URL still logs a click, but nothing is
                        // routed.
                        analyse(AnalyseSPMEnums.CLICK_BANNER_RESOURCE_ITEM, pageId, null);
                    }
                }
            }
        });
    }

}
