/*
 * Shows a full-screen popup whose title and subtitle come from a PopUpOutput. The update button
 * closes the popup and then runs the confirm callback, while the close icon only dismisses it.
 * initData and initEvent run after the base constructor and use views that initView assigns, so
 * those views must be ready once super returns.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PopUpOutput;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ConfirmClickCallback;
import com.pelsavia.app.services.utils.TextLayoutUtil;

public class RegionCheckPopupDialog extends BaseDialog {

    private Activity activity;

    private PopUpOutput popUpOutput;

    private TextView tvUpdate;

    private TextView tvTitle;

    private TextView tvSubtitle;

    private TextView tvLater;

    private ImageView ivClose;

    private ConfirmClickCallback confirmCallback;


    public RegionCheckPopupDialog(Activity context, PopUpOutput popUpOutput) {
        super(context);
        this.popUpOutput = popUpOutput;
        this.activity = context;
        this.setFullScreen();
        initData();
        initEvent();
    }

    private void initData() {
        // A null PopUpOutput leaves the layout's own texts in place.
        if (popUpOutput == null) return;

        tvTitle.setText(popUpOutput.getTextTitle());
        tvSubtitle.setText(popUpOutput.getTextContent());
        // Runs after setText so the utility works on the subtitle text that was just set.
        TextLayoutUtil.setTextMiddleBold(tvSubtitle);
    }


    private void initEvent() {

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so the callback runs while the popup is already
                // closing. A null callback just closes the popup.
                dismiss();
                if (confirmCallback != null) {
                    confirmCallback.confirm();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_region_check_popup;
    }

    @Override
    public void initView(View view) {
        tvUpdate = view.findViewById(R.id.tv_update);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * The update listener reads this field at click time, so setting it after construction takes
     * effect.
     */
    public void setConfirmCallback(ConfirmClickCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }
}
