/*
 * Shows one thumbnail per detected object by cropping the detection box out of a local image file,
 * and shows or hides a selection overlay from the item's select flag.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.BoxImageOutput;
import com.pelsavia.app.api.output.IdentifyImageOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class IdentifyImageAdapter extends BaseQuickAdapter<IdentifyImageOutput, BaseViewHolder> {
    public IdentifyImageAdapter() {
        super(R.layout.holder_identify_image_item);
    }

    @Override
    public void convert(BaseViewHolder holder, IdentifyImageOutput identifyImageOutput) {
        ImageView ivBgImage = holder.getView(R.id.iv_image);
        ImageView ivBlackSl = holder.getView(R.id.iv_select);

        // crop the detected box out of the source image
        Bitmap dstBmp = BitmapFactory.decodeFile(identifyImageOutput.getImageUrl());
        BoxImageOutput boxImageOutput = identifyImageOutput.getBoxImageOutput();
        int x = boxImageOutput.getLeftX();
        int y = boxImageOutput.getLeftY();
        // Width and height come from the box corners, so leftX 10 and rightX 110 give w = 100.
        int w = boxImageOutput.getRightX() - boxImageOutput.getLeftX();
        int h = boxImageOutput.getRightY() - boxImageOutput.getLeftY();
        // A box with a negative origin or a zero or negative size skips cropping, and the view
        // keeps whatever image it already holds.
        if (x >= 0 && y >= 0 && w > 0 && h > 0) {
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(dstBmp, x, y, w, h);
                ivBgImage.setImageBitmap(bitmap);
                GlideUtils.intoWithBitmap(mContext, ivBgImage, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                ivBgImage.setImageDrawable(null);
            }
        }
        // Applied to every item, including those whose crop was skipped or failed.
        ivBlackSl.setVisibility(identifyImageOutput.isSelect() ? View.VISIBLE : View.GONE);
    }
}
