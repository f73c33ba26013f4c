/*
 * Screen that shows a block of text passed in the intent under a title from the intent, closing
 * itself when no text is given. onCreate sets a default title, finds the text view, then initData
 * overrides the title and fills the content.
 */
package com.pelsavia.app.services.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.TextLayoutUtil;

@Route(path = "/services/TextViewerActivity")
public class TextViewerActivity extends ToolbarActivity {

    private TextView tvContent;

    /**
     * Runs after initView, since it writes into tvContent; an empty or missing content extra
     * finishes the activity before anything is shown.
     */
    private void initData() {
        setTitle(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        tvContent.setText(content);
        TextLayoutUtil.setTextMiddleBold(tvContent);
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_viewer);
        setTitle(getString(R.string.title_reply_message));
        initView();
        initData();
    }
}
