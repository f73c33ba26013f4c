/*
 * Lists local image files, loading each from disk through GlideUtils.intoWithFile into the history
 * item layout.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.io.File;

import unnamed.ViewIds;

public class ImageHistoryAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    /**
     * Starts with no data; files are supplied later through the base adapter.
     */
    public ImageHistoryAdapter() {
        super(R.layout.holder_image_history);
    }

    @Override
    public void convert(BaseViewHolder holder, File file) {
        ImageView imageView = holder.getView(ViewIds.iv_image);
        GlideUtils.intoWithFile(mContext, imageView, file);
    }
}
