package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelsavia.app.services.callback.CompareProductCallback;

/**
 * DialogFragment that hosts ZoomiesBottomDialog and creates it with the given tabType.
 */
public class ZoomiesDialogFragment extends DialogFragment {
    private Activity activity;
    private int tabType;
    private CompareProductCallback callback;

    public ZoomiesDialogFragment(Activity activity, int tabType) {
        this.activity = activity;
        this.tabType = tabType;
    }

    /**
     * Used by the system when it recreates the sheet, after a rotation or a process restore. The
     * activity is gone then, so nothing is restored and the sheet closes.
     */
    public ZoomiesDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (activity == null) {
            super.onCreate(null);
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZoomiesBottomDialog dialog = new ZoomiesBottomDialog(activity, tabType);
        // The pager fragments go through the child fragment manager, so this DialogFragment owns
        // them.
        dialog.initViewPagerData(getChildFragmentManager());
        return dialog;
    }
}
