/*
 * Dropdown built on a spinner that shows labels and reports the key of the chosen option. values
 * and labels are parallel lists whose index 0 is a placeholder: an empty key with a select prompt
 * that cannot be picked from the list. selectedIndex follows the spinner, getValue maps it back to
 * a key, and each spinner selection is passed to changeListener.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import unnamed.R;
import unnamed.ValueChangeListener;

public class PacypaySelectView extends LinearLayoutCompat {
    public ValueChangeListener<String> changeListener;
    /**
     * values.get(i) is the key for labels.get(i); setOptions refills both together.
     */
    public final ArrayList<String> values = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();
    /**
     * Both -1, before any selection, and 0, the placeholder, mean nothing is chosen.
     */
    public int selectedIndex = -1;
    public AppCompatSpinner spinner;
    public ArrayAdapter adapter;

    public PacypaySelectView(@NonNull Context context) {
        this(context, null);
    }

    public PacypaySelectView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pacypay_select_view, this, true);
        initViews();
    }

    public final void initViews() {
        spinner = (AppCompatSpinner)findViewById(R.id.p_spinner);
        adapter = new ArrayAdapter(getContext(), R.layout.pacypay_spinner_item) {
            @Override
            public boolean isEnabled(int position) {
                // Position 0 shows in the closed spinner but cannot be picked in the drop-down
                // list.
                if (position == 0) {
                    return false;
                } else {
                    return super.isEnabled(position);
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) convertView;
                if (view == null) {
                    view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.pacypay_spinner_item, parent, false);
                }
                view.setText(labels.get(position));
                // Only the selected real option gets the highlight color; the placeholder always
                // uses the plain color.
                view.setTextColor(position != 0 && position == selectedIndex ? 0xff4a90e2 : 0xff27272b);

                return view;
            }
        };
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
                // setValue's setSelection calls can also land here, so changeListener may hear
                // programmatic changes, including null for the placeholder.
                selectedIndex = i;
                if (changeListener != null) {
                    changeListener.onValueChanged(getValue());
                }
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });
    }

    public String getValue() {
        // Returns null rather than the placeholder's empty key, so callers never see "" as a
        // value.
        if (selectedIndex == -1 || selectedIndex == 0) {
            return null;
        } else {
            return values.get(selectedIndex);
        }
    }

    public void setChangeListener(ValueChangeListener<String> changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Options keep the map's iteration order, so the LinkedHashMap of countries from AddressInput2
     * keeps its order here.
     */
    public void setOptions(Map<String, String> options) {
        values.clear();
        labels.clear();

        // select one option at start
        values.add("");
        labels.add(getContext().getString(R.string.pacypay_field_select));
        // Any earlier choice is dropped, so setValue must run after setOptions to select a value.
        selectedIndex = -1;

        Set<Map.Entry<String, String>> entries = options.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            values.add(entry.getKey());
            labels.add(entry.getValue());
        }

        // The adapter is refilled from labels, keeping each spinner position equal to its index in
        // values.
        adapter.clear();
        adapter.addAll(labels);
    }

    /**
     * Null or empty resets selectedIndex and shows the placeholder. A value not in the options changes nothing. The
     * placeholder is never matched because "" returns early.
     */
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            selectedIndex = -1;
            spinner.setSelection(0);
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            if (value.equals(values.get(i))) {
                selectedIndex = i;
                spinner.setSelection(i);
                break;
            }
        }
    }
}
