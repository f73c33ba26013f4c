package com.pelsavia.app.feed.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.services.R;

/**
 * Feed test screen. Only the route table names it and nothing opens it; it shows a toolbar over an
 * empty page.
 */
@Route(path = "/feed/TestJikActivity")
public class TestJikActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_jik);
        setTitle(R.string.routes_test_jik_title);
    }
}
