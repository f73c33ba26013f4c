/*
 * Shows the account info layout and opens a new AddEmailDialog, built with a null second argument,
 * each time the add-email text is tapped.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.mine.ui.widget.dialog.AddEmailDialog;

import unnamed.ViewIds5;

@Route(path = "/mine/AccountInfoActivity")
public class AccountInfoActivity extends ToolbarActivity {
    private TextView numberId;
    private TextView addEmail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // initView must run before initEvent, which attaches the listener to addEmail.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        addEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is created on every tap rather than reused.
                AddEmailDialog addEmailDialog= new AddEmailDialog(AccountInfoActivity.this,null);
                addEmailDialog.show();
            }
        });
    }

    private void initView() {
        numberId = findViewById(ViewIds5.tv_info_numberId);
        addEmail = findViewById(ViewIds5.tv_add_email);
    }

    private void initData() {

    }
}
