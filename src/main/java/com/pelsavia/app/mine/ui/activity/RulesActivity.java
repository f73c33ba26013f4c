package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.services.R;

import unnamed.DrawableIds8;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * 邀请规则: the rules of referring friends, opened from the refer-friends page. A fixed picture of
 * the steps and the rules text; nothing is loaded.
 */
@Route(path = "/mine/RulesActivity")
public class RulesActivity extends ToolbarActivity {

    private ImageView ivRulesStep;

    private TextView tvRulesDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        setTitle(StringResources2.title_rules);
        initView();
    }

    private void initView() {
        ivRulesStep = findViewById(ViewIds5.iv_rules_step);
        tvRulesDetail = findViewById(ViewIds5.tv_rules_detail);
        ivRulesStep.setImageResource(DrawableIds8.ic_rules_step);
        tvRulesDetail.setText(StringResources2.rules_details);
    }
}
