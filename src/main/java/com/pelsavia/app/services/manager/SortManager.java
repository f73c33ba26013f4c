/*
 * Shows a popup with three fixed sort options and reports the one the user picks. Both
 * showSortPopup overloads build the options with getSortData and show a SortPopup at the anchor.
 * On a tap they set the label text, dismiss the popup and pass the name, type code and position to
 * the callback. The arrow icon changes when the popup opens and again when it is dismissed. The
 * second overload also uses the static selectSold flag, which is shared by every call, to choose
 * between the selected and plain arrow icons.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.output.PropertyOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.popup.SortPopup;

import java.util.ArrayList;
import java.util.List;

public class SortManager {
    /**
     * Shows ic_up while the popup is open and down_red after it is dismissed, whether or not an
     * item was picked.
     */
    public static void showSortPopup(Activity activity, View anchor, final TextView tv,
                                     final ImageView iv, int defSelect, final ItemClick callback) {
        final List<PropertyOutput> propertyInfoList = getSortData();
        final SortPopup sortPopup = new SortPopup(activity, propertyInfoList, defSelect);
        sortPopup.setOnItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the list; the callback may be null.
                if (position < propertyInfoList.size() && propertyInfoList.get(position) != null) {
                    PropertyOutput info = propertyInfoList.get(position);
                    tv.setText(info.getPropertyName());
                    // Type code of the option, which the callback receives as sort: "5", "2" or
                    // "1".
                    String key = info.getType();
                    sortPopup.dismissPopup();
                    if (callback != null) {
                        callback.onItemClick(info.getPropertyName(), key, position);
                    }
                }

            }
        });
        iv.setImageResource(R.mipmap.ic_up);
        sortPopup.showPopup(anchor);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv.setImageResource(R.mipmap.down_red);

            }
        });
    }
    /**
     * Static, so it is shared by all popups. Each open sets it from isSelect, and a pick forces it
     * to true. Trace with isSelect false: the popup opens with ic_up; a pick then dismisses with
     * ic_select_down, while closing without a pick shows ic_down.
     */
    private static boolean selectSold = true;
    public static void showSortPopup(Activity activity, View anchor, final TextView tv,
                                     final ImageView iv, int defSelect,boolean isSelect, final ItemClick callback) {
        selectSold = isSelect;
        final List<PropertyOutput> propertyInfoList = getSortData();
        final SortPopup sortPopup = new SortPopup(activity, propertyInfoList, defSelect);
        sortPopup.setOnItemClick(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < propertyInfoList.size() && propertyInfoList.get(position) != null) {
                    PropertyOutput info = propertyInfoList.get(position);
                    tv.setText(info.getPropertyName());
                    String key = info.getType();
                    selectSold = true;
                    sortPopup.dismissPopup();
                    if (callback != null) {
                        callback.onItemClick(info.getPropertyName(), key, position);
                    }
                }

            }
        });
        if(selectSold){
            iv.setImageResource(R.mipmap.ic_select_up);
        }else{
            iv.setImageResource(R.mipmap.ic_up);
        }
        sortPopup.showPopup(anchor);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(selectSold){
                    iv.setImageResource(R.mipmap.ic_select_down);
                }else{
                    iv.setImageResource(R.mipmap.ic_down);
                }
            }
        });

    }
    /**
     * Builds a new list on each call. The order matters, because positions 0, 1 and 2 map to types
     * "5", "2" and "1", and both defSelect and the reported position index this order.
     */
    public static List<PropertyOutput> getSortData() {
        List<PropertyOutput> propertyInfoList = new ArrayList<>();
        PropertyOutput info = new PropertyOutput();
        info.setPropertyName(App.getContext().getString(R.string.most_popular));
        info.setType("5");
        PropertyOutput infos2 = new PropertyOutput();
        infos2.setPropertyName(App.getContext().getString(R.string.low_price));
        infos2.setType("2");
        PropertyOutput infos3 = new PropertyOutput();
        infos3.setPropertyName(App.getContext().getString(R.string.high_price));
        infos3.setType("1");
        propertyInfoList.add(info);
        propertyInfoList.add(infos2);
        propertyInfoList.add(infos3);
        return propertyInfoList;
    }


    /**
     * name is the shown label, sort is the option's type code, and position is its index in
     * getSortData.
     */
    public interface ItemClick {
        void onItemClick(String name, String sort, int position);
    }
}
