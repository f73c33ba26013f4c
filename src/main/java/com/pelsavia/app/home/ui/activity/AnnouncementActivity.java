/*
 * Shows one announcement passed in as a serialized AnnouncementOutput extra. onCreate binds the
 * content view before reading the extra, so the text can be set as soon as the data is known. If
 * the extra is missing or of another type the page closes; otherwise the subtitle becomes the
 * title and the content fills the body.
 */
package com.pelsavia.app.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.AnnouncementOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.StringUtils;

import java.io.Serializable;

import unnamed.StringIds;
import unnamed.ViewIds3;

@Route(path = "/home/AnnouncementActivity")
public class AnnouncementActivity extends ToolbarActivity {

    private AnnouncementOutput announcementOutput;

    private TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);

        initView();
        initData();

    }

    private void initView(){
        contentView = findViewById(ViewIds3.tv_announcement_content);
    }

    private void initData(){
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("announcementOutput");
        // instanceof also rejects null, so a missing extra or one of another type leaves the field
        // null.
        if(serializable instanceof  AnnouncementOutput){
            announcementOutput = (AnnouncementOutput) serializable;
        }

        if(announcementOutput == null){
            // finish only schedules the close, so the return is what stops the null object from
            // being read below.
            finish();
            return;
        }

        String subTitle = announcementOutput.getSubTitle();
        String content = announcementOutput.getContent();

        // An empty subtitle falls back to the fixed announcement title string, so the toolbar is
        // never left blank.
        if(StringUtils.isNotEmpty(subTitle)){
            setTitle(subTitle);
        }else {
            setTitle(StringIds.announcement);
        }

        // Empty content leaves the view with whatever text the layout gives it.
        if(StringUtils.isNotEmpty(content)){
            contentView.setText(content);
        }

    }
}
