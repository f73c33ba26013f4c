/*
 * Builds a dialog whose yes button, no button and underlined tell-your link each forward their
 * click to a listener supplied from outside. The inner listeners read the fields only when
 * clicked, so the setters can be called at any time after construction. A control whose listener
 * is null does nothing and does not dismiss the dialog, so closing it is left to the supplied
 * listeners.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

public class RetainDialog extends BaseDialog {

    private View.OnClickListener yesClickListener;

    private View.OnClickListener noClickListener;

    private View.OnClickListener tellClickListener;

    public RetainDialog(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_order_retain;
    }

    @Override
    public void initView(View view) {
        TextView tvTellYour = view.findViewById(R.id.tv_tell_your);
        TextView yesButton = view.findViewById(R.id.yes_button);
        TextView noButton = view.findViewById(R.id.no_button);

        // setFlags replaces the paint's whole flag set with the underline flag, which also clears
        // anti-aliasing. For that reason the next line switches anti-aliasing back on, and the two
        // calls must stay in this order.
        tvTellYour.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTellYour.getPaint().setAntiAlias(true);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesClickListener != null) {
                    yesClickListener.onClick(v);
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onClick(v);
                }
            }
        });

        tvTellYour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tellClickListener != null) {
                    tellClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * The dialog never dismisses itself on these clicks, so each listener decides whether to close
     * it.
     */
    public void setYesClickListener(View.OnClickListener yesClickListener) {
        this.yesClickListener = yesClickListener;
    }

    public void setNoClickListener(View.OnClickListener noClickListener) {
        this.noClickListener = noClickListener;
    }

    public void setTellClickListener(View.OnClickListener tellClickListener) {
        this.tellClickListener = tellClickListener;
    }
}
