/*
 * Turns a link into a QR code image inside a full-width dialog. The constructor stores the link
 * and draws the image at once, so initView must already have bound the image view when initData
 * runs.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavia.app.base.util.QrCodeUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CreateQrCodeDialog extends BaseDialog {

    private Activity activity;
    private TextView tvTitle;
    private ImageView ivQr;
    private String shareLink;

    public CreateQrCodeDialog(Activity activity, String link) {
        super(activity);
        this.activity = activity;
        this.shareLink = link;
        setFullWidthScreen();
        initData();
    }

    private void initData() {
        // With an empty or null link nothing is drawn and the image view keeps its layout content.
        if (TextUtils.isEmpty(this.shareLink)) {
            return;
        }
        // Encodes the link into a square bitmap of 245 dp per side, converted to pixels for this
        // screen.
        Bitmap bitmap = QrCodeUtils.createQRCode(this.shareLink, SizeUtils.dp2px(245), SizeUtils.dp2px(245), SizeUtils.dp2px(0.5f), null);
        // Glide center-crops the bitmap and rounds its corners by 8 dp. The same drawable serves
        // as both placeholder and error image.
        Glide.with(activity)
                .load(bitmap)
                .apply(
                        new RequestOptions()
                                .transform(
                                        new CenterCrop(),
                                        new RoundedCorners(SizeUtils.dp2px(8))
                                )
                                .placeholder(R.mipmap.ic_circle_image)
                                .error(R.mipmap.ic_circle_image)
                )
                .into(ivQr);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_create_qrcode;
    }

    @Override
    public void initView(View view) {
        ivQr = view.findViewById(R.id.iv_qrcode);
    }

}
