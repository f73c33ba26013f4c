/*
 * Shows a bottom, full-width list of phone country codes with a side bar for jumping through it,
 * and reports the picked entry to a caller-supplied callback. The constructor stores the list,
 * then initData fills the adapter and side bar and initEvent wires selection. Both steps rely on
 * the recycler view, adapter and side bar that initView creates.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.PhoneCodeOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.CountrySideBarUtil;
import com.pelsavia.app.services.widget.adapter.PhoneCountryAdapter;
import com.pelsavia.app.services.widget.sidebar.SideBar;

import java.util.ArrayList;
import java.util.List;

public class PhoneCountryDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private PhoneCountryAdapter adapter;
    private List<PhoneCodeOutput> phoneCodeOutputList;
    private SideBar sidebar;
    private SelectCallback<PhoneCodeOutput> selectCallback;
    private CountrySideBarUtil sortUtil;

    public PhoneCountryDialog(Activity activity, List<PhoneCodeOutput> phoneCodeOutputList) {
        super(activity, Gravity.BOTTOM);
        setFullWidthScreen();
        this.phoneCodeOutputList = phoneCodeOutputList;
        initData();
        initEvent();
    }

    private void initData() {
        sortUtil = new CountrySideBarUtil();
        adapter.setNewData(phoneCodeOutputList);
        sidebar.setType(1);
        // The side bar is reset with whatever sortPhoneCountryDatas returns for the same list the
        // adapter shows. On a letter change, the position, letter and recycler view are passed to
        // sortUtil.
        sidebar.reset(sortUtil.sortPhoneCountryDatas(phoneCodeOutputList));
        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int position, String letter) {
                sortUtil.onChange(position, letter, recyclerView);
            }
        });
    }

    private void initEvent() {
        // A tap on a row forwards the entry to the registered callback, if one was set, and then
        // dismisses, so the dialog closes even when no callback is registered.
        adapter.setSelectCallback(new SelectCallback<PhoneCodeOutput>() {
            @Override
            public void select(PhoneCodeOutput phoneCodeOutput) {
                if (selectCallback != null) {
                    selectCallback.select(phoneCodeOutput);
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier callback; only the last one set receives selections.
     */
    public void addSizeSelectCallback(SelectCallback<PhoneCodeOutput> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_phone_country;
    }

    @Override
    public void initView(View defView) {
        recyclerView = defView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list; initData supplies the real entries after
        // construction.
        adapter = new PhoneCountryAdapter(new ArrayList<PhoneCodeOutput>());
        recyclerView.setAdapter(adapter);
        sidebar = defView.findViewById(R.id.lan_sb_sidebar);
    }

    /**
     * Redraws all rows from the adapter's current data without re-sorting or resetting the side
     * bar.
     */
    public void updateData() {
        adapter.notifyDataSetChanged();
    }
}
