/*
 * Shows either the privacy policy or the terms, chosen by the "privacyType" intent extra. A value
 * of 1, which is also the default when the extra is absent, picks privacy, and any other value
 * picks terms. The choice sets both the toolbar title and the on-screen heading.
 */
package com.pelsavia.app.login.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;

import unnamed.StringResourceIds3;
import unnamed.ViewIds4;

@Route(path = "/login/PrivacyActivity")
public class PrivacyActivity extends ToolbarActivity {

    private TextView title,info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // initView runs first because initData writes into the title view.
        initView();
        initData();
    }

    private void initData() {
        int type = getIntent().getIntExtra("privacyType",1);
        if (type == 1) {
            setTitle(StringResourceIds3.privacy);
            title.setText(StringResourceIds3.privacy);
        } else {
            setTitle(StringResourceIds3.terms);
            title.setText(StringResourceIds3.terms);
        }
    }

    private void initView() {
        title = findViewById(ViewIds4.tv_privacy_title);
        info = findViewById(ViewIds4.tv_privacy_info);
    }
}
