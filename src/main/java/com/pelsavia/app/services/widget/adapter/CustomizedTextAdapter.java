/*
 * Lists text customization entries, each as a header describing the chosen font, size and color,
 * with the entered text shown beneath it.
 */
package com.pelsavia.app.services.widget.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CustomizedOriginalOutput;
import com.pelsavia.app.services.R;

public class CustomizedTextAdapter extends BaseQuickAdapter<CustomizedOriginalOutput, BaseViewHolder> {

    public CustomizedTextAdapter() {
        super(R.layout.holder_customized_text);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CustomizedOriginalOutput customizedOriginalOutput) {
        String text = customizedOriginalOutput.getText();
        String fontName = customizedOriginalOutput.getFont();
        float fontSize = customizedOriginalOutput.getFontSize();
        String color = customizedOriginalOutput.getColor();

        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        // The header is plain concatenation: font "Arial", size 14.0f and color "#000000" give
        // "<title> (Arial 14.0px,#000000)". The float always prints with a decimal part, and a
        // null font or color prints as "null".
        tvTitle.setText(mContext.getString(R.string.title_text_input) + " (" +
                fontName + " " + fontSize + "px," + color + ")");

        tvContent.setText(text);
    }
}
