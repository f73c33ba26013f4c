/*
 * Full-width bottom sheet with a scrollable text area. The constructor and the clear button both
 * call updateData, which empties the text and moves the scroll view to its bottom.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class SocketDetailDialog extends BaseDialog {

    private TextView tvSocketMessage;
    private TextView tvClear;
    private ScrollView scrollView;

    public SocketDetailDialog(Activity activity) {
        super(activity, Gravity.BOTTOM);

        setFullWidthScreen();

        updateData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_socket_detail;
    }

    @Override
    public void initView(View view) {

        tvSocketMessage = view.findViewById(R.id.tv_message_list);
        scrollView = view.findViewById(R.id.rl_material_recyclerView);
        tvClear = view.findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData();
            }
        });
    }

    /**
     * Clears the message text, then posts the scroll so that fullScroll runs after the view has
     * handled the text change. It is public, so callers can reset the dialog while it is open.
     */
    public void updateData() {

        tvSocketMessage.setText("");
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
