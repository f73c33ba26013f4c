/*
 * Offers address autocomplete results as a dropdown of AutocompletePrediction items and returns
 * the tapped one to an AutoCompleteAddressListener. The constructor inflates the layout, attaches
 * an AutoCompleteAddressAdapter to a MaxHeightRecyclerView and loads the first predictions through
 * updatePopupData. That method keeps the prediction list field and the adapter data identical, so
 * a tapped position maps to the right prediction. A tv_manual text view also closes the popup but
 * reports no selection.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.AutoCompleteAddressAdapter;
import com.pelsavia.app.services.widget.view.MaxHeightRecyclerView;

import java.util.List;

public class AutoCompleteAddressPopup {
    private Activity activity;
    private PopupWindowHelper popupWindowHelper;
    private MaxHeightRecyclerView recyclerView;
    private TextView tvManual;
    private AutoCompleteAddressAdapter autoCompleteAddressAdapter;

    private AutoCompleteAddressListener autoCompleteListener;
    private List<AutocompletePrediction> autocompletePredictionList;

    public AutoCompleteAddressPopup(Activity activity, List<AutocompletePrediction> autocompletePredictionList) {
        this.activity = activity;
        this.autocompletePredictionList = autocompletePredictionList;
        initData();
    }

    private void initData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.auto_complete_address_pop_view, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvManual = view.findViewById(R.id.tv_manual);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        autoCompleteAddressAdapter = new AutoCompleteAddressAdapter();
        recyclerView.setAdapter(autoCompleteAddressAdapter);
        popupWindowHelper = new PopupWindowHelper(view);
        // Runs only after the adapter is attached, because updatePopupData scrolls recyclerView
        // and writes to autoCompleteAddressAdapter.
        updatePopupData(autocompletePredictionList);

        autoCompleteAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener a tap does nothing. With one, the popup closes first and then
                // the prediction at the tapped position is passed on.
                if (autoCompleteListener != null) {
                    dismissPopup();
                    autoCompleteListener.onSelect(autocompletePredictionList.get(position));
                }
            }
        });
        // This path only dismisses, so the listener's onSelect is not called and no prediction is
        // reported.
        tvManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindowHelper != null) {
            return popupWindowHelper.isShowing();
        }
        return false;
    }

    public void setAutoCompleteListener(AutoCompleteAddressListener autoCompleteListener) {
        this.autoCompleteListener = autoCompleteListener;
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            // Cancelable and not focusable, both applied on each show while closed. The y offset
            // is negative dp2px(8f), for example -24 where 8 dp converts to 24 px.
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.setFocusable(false);
            popupWindowHelper.showAsDropDownWithAuto(view, 0, -SizeUtils.dp2px(8f), 1);
        }
    }

    public void updatePopupData(List<AutocompletePrediction> autocompletePredictionList) {
        this.autocompletePredictionList = autocompletePredictionList;
        // Scrolls to the top so a new result set starts at its first prediction rather than at the
        // old scroll position.
        recyclerView.scrollToPosition(0);
        autoCompleteAddressAdapter.setNewData(autocompletePredictionList);
    }

    public interface AutoCompleteAddressListener {
        void onSelect(AutocompletePrediction autocompletePrediction);
    }
}
