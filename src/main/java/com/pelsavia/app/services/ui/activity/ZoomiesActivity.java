/*
 * Screen that hosts ZoomiesFragment in its container, passing along a page-source value taken from
 * the intent.
 */
package com.pelsavia.app.services.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.fragment.ZoomiesFragment;

@Route(path = "/services/ZoomiesActivity")
public class ZoomiesActivity extends SchemeBaseActivity {
    private String pageSource;
    /**
     * Falls back to the PAGE_SOURCE intent extra only while the field is empty, then hands the
     * value to the fragment through its arguments bundle.
     */
    private void initData() {
        if (StringUtils.isEmpty(pageSource)) {
            pageSource = getIntent().getStringExtra("PAGE_SOURCE");
        }
        Bundle bundle = new Bundle();
        bundle.putString("PAGE_SOURCE", pageSource);
        showFragment(ZoomiesFragment.class, R.id.fl_zoomies_fragment,bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomies);
        initData();
    }

    @Override
    public void setFitsSystemWindows() {
        setFitsSystemWindowsWithPaddingTop();
    }
}
