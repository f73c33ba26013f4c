/*
 * Shows a bottom, full-width language list and passes the tapped entry to one registered callback
 * before closing. initView creates the adapter so that the constructor can fill it with the given
 * list and hook its selection callback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.LanguageCommonConfigOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.ui.adapter.SelectLanguageAdapter;

import java.util.List;

/**
 *  选择语言弹窗
 */
public class SelectLanguageDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private SelectLanguageAdapter adapter;

    private SelectCallback<LanguageCommonConfigOutput> selectCallback;
    private List<LanguageCommonConfigOutput> languageList;

    public SelectLanguageDialog(Activity context, List<LanguageCommonConfigOutput> languageList) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.languageList = languageList;
        initData();
        initEvent();
    }

    private void initData() {
        // 设置语言列表
        adapter.setNewData(languageList);
    }

    private void initEvent() {
        // The outer callback is optional and read at tap time, so addSelectCallback can be called
        // after construction, and the dialog dismisses either way.
        adapter.setSelectCallback(new SelectCallback<LanguageCommonConfigOutput>() {
            @Override
            public void select(LanguageCommonConfigOutput outer) {
                if (selectCallback != null) {
                    selectCallback.select(outer);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_select_language;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created empty here, and initData supplies the list once super
        // construction has finished.
        adapter = new SelectLanguageAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Stores a single callback; a later call replaces the earlier one rather than adding to it.
     */
    public void addSelectCallback(SelectCallback<LanguageCommonConfigOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }
}
