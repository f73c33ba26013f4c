package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelsavia.app.services.callback.CompareProductCallback;

public class CompareDialogFragment extends DialogFragment {

    private Activity activity;
    private CompareProductCallback callback;

    private long sessionId; // 用户会话 ID

    private long requestId; // 请求 ID

    private long stageId; // 阶段 ID

    /**
     * The ids and callback are stored as-is and passed unchanged to the dialog built in
     * onCreateDialog.
     */
    public CompareDialogFragment(Activity activity,long sessionId, long requestId, long stageId, CompareProductCallback callback){
        this.activity = activity;
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.stageId = stageId;
        this.callback = callback;
    }

    /**
     * Used by the system when it recreates the sheet, after a rotation or a process restore. The
     * activity and the callback are gone then, so nothing is restored and the sheet closes.
     */
    public CompareDialogFragment() {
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
        // A new dialog is built on each call.
        CompareProductsDialog compareProductsDialog = new CompareProductsDialog(activity,sessionId,requestId,stageId,callback);
        // Uses this fragment's child manager, so whatever the dialog adds through it is tied to
        // this fragment rather than the activity.
        compareProductsDialog.initViewPagerData(getChildFragmentManager());
        return compareProductsDialog;
    }
}
