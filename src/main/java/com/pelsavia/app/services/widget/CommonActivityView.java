/*
 * Shows a horizontally paging banner of activity entries from an IndexOutput list. The view hides
 * itself when the list is null or empty. The constructor chain inflates the layout and caches the
 * banner. setData configures looping, the page creator, the two-image indicator and auto-turning,
 * and installs a click handler that logs the tapped entry and navigates to it.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.widget.adapter.CommonActivityHolderAdapter;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;
import com.pelsavia.app.services.widget.viewpage.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

public class CommonActivityView extends LinearLayout {

    private Context context;
    private ConvenientBanner defaultBanner;

    public CommonActivityView(Context context) {
        this(context, null);
    }

    public CommonActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_common_activity, this);
        defaultBanner = view.findViewById(R.id.common_activity_banner);

    }

    /**
     * Each call rebuilds the pages and replaces the click listener. The list passed in is what the
     * listener indexes into later.
     */
    public void setData(List<IndexOutput> bannerListInfo, String categoryId, AnalyseSPMEnums analyseSPMEnums) {
        if (bannerListInfo != null && !bannerListInfo.isEmpty()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        // Looping is enabled only for two or more entries, so a single page does not cycle onto
        // itself.
        if (bannerListInfo.size() > 1) {
            defaultBanner.setCanLoop(true);
        } else {
            defaultBanner.setCanLoop(false);
        }
        defaultBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Each page holder comes from CommonActivityHolderAdapter. The indicator array holds the
        // unselected image first and the selected image second, and auto-turning starts with an
        // interval argument of 5000.
        defaultBanner.setPages(new BlissViewHolderCreator() {
                    @Override
                    public CommonActivityHolderAdapter createHolder() {
                        return new CommonActivityHolderAdapter();
                    }
                }, bannerListInfo).setPageIndicator(new int[]{R.mipmap.ic_un_select_circle, R.mipmap.ic_select_circle})
                .startTurning(5 * 1000);

        defaultBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Out-of-range positions from the banner are ignored rather than indexing past the
                // list.
                if (position < 0 || position >= bannerListInfo.size()) {
                    return;
                }
                IndexOutput output = bannerListInfo.get(position);
                HashMap<String, Object> logMap = new HashMap<>();
                HashMap<String, Object> params = new HashMap<>();
                // The entry's value is logged as activity_id. activity_name is added only when the
                // title is non-empty.
                params.put("activity_id", output.getValue());
                if (!TextUtils.isEmpty(output.getTitle())) {
                    params.put("activity_name", output.getTitle());
                }
                logMap.put("params", params);
                AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, logMap);
                // The same value is passed to GoodsSkipManager with type "47" and the caller's
                // category id.
                GoodsSkipManager.skip(null, output.getTitle(), "47", output.getValue(), categoryId, null);
            }
        });
    }

}
