/*
 * Lets the user choose a sort order from a list fetched from the server, shown in a full-width
 * bottom sheet. The constructor starts API.querySortList with the given type and value and then
 * registers the click handlers. The list arrives later in onSuccess, which flags the previously
 * chosen entry or, when there is none, the first entry. selectOutput holds the current choice and
 * is updated by row taps, by the reset button and by that fallback. The confirm button passes it
 * to the registered callback and closes the dialog.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.SortOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.ui.adapter.NewSortAdapter;

import java.util.ArrayList;
import java.util.List;

public class SortDialog extends BaseDialog {

    private View resetView;
    private RecyclerView recyclerView;
    private View setView;

    /**
     * The current choice starts as the caller's previous selection and stays null until the list
     * loads or a row is tapped, when the caller passed none.
     */
    private SortOutput selectOutput;
    private NewSortAdapter sortAdapter;
    private SelectCallback<SortOutput> selectCallback;
    private String value;
    private String type;

    public SortDialog(Activity activity, SortOutput output, String type, String value) {
        super(activity, Gravity.BOTTOM);
        selectOutput = output;
        this.type = type;
        this.value = value;
        setFullWidthScreen();

        initData();

        initEvent();
    }

    private void initData() {

        API.querySortList(context, type, value, new ResponseListener<JsonResponse<List<SortOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<SortOutput>> response) {
                // A missing or empty list leaves the adapter with its initial empty data.
                if(response == null || !CollectionUtils.isNotEmpty(response.getData())) return;
                List<SortOutput> sortOutputs = response.getData();
                // Entries are matched by sort name, and the loop stops at the first hit. If no
                // entry matches, none is flagged and selectOutput keeps the caller's object.
                if(selectOutput != null && StringUtils.isNotEmpty(selectOutput.getSortName())) {
                    for(SortOutput sortOutput : sortOutputs) {
                        if(selectOutput.getSortName().equals(sortOutput.getSortName())) {
                            sortOutput.setSelect(true);
                            break;
                        }
                    }
                } else {
                    // Example: with no prior choice and entries [A, B, C], A is flagged and
                    // becomes what confirm returns.
                    selectOutput = sortOutputs.get(0);
                    sortOutputs.get(0).setSelect(true);
                }

                sortAdapter.replaceData(sortOutputs);
            }
        });
    }

    private void initEvent() {
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the default, so [A, B*, C] becomes [A*, B, C] and selectOutput
                // points to A. It does nothing before the list has loaded.
                if (sortAdapter != null && CollectionUtils.isNotEmpty(sortAdapter.getData())) {
                    List<SortOutput> outputList = sortAdapter.getData();
                    for (int i = 0; i < outputList.size(); i++) {
                        SortOutput output = outputList.get(i);
                        if (i == 0) {
                            output.setSelect(true);
                            selectOutput = output;
                        } else {
                            output.setSelect(false);
                        }
                    }
                    // The flags are changed on the adapter's own items, so a full refresh is
                    // needed to redraw them.
                    sortAdapter.notifyDataSetChanged();
                }
            }
        });

        sortAdapter.setSelectCallback(new SelectCallback<SortOutput>() {
            @Override
            public void select(SortOutput output) {
                // A row tap only records the choice, and nothing is reported until confirm.
                selectOutput = output;
            }
        });

        setView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog even when there is no choice or no callback.
                if(selectOutput != null && selectCallback != null) {
                    selectCallback.select(selectOutput);
                }
                dismiss();
            }
        });
    }

    public void addSortSelectCallback(SelectCallback<SortOutput> callback) {
        selectCallback = callback;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_new_sort;
    }

    @Override
    public void initView(View view) {

        resetView = view.findViewById(R.id.tv_sort_reset);
        recyclerView = view.findViewById(R.id.rl_sort_recyclerView);
        setView = view.findViewById(R.id.tv_sort_set);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        sortAdapter = new NewSortAdapter(new ArrayList<>());
        recyclerView.setAdapter(sortAdapter);
    }
}
