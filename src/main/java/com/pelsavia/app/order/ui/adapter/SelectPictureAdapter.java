/*
 * Adapter for a picker grid with three item types: an add tile, picture thumbnails and video
 * thumbnails. Taps are reported to the host through PickListener. The host owns the list and is
 * expected to change it on add and delete. setEdit controls whether picture tiles show their
 * delete icon.
 */
package com.pelsavia.app.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.CommentPicItem;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.ViewIds6;

public class SelectPictureAdapter extends BaseMultiItemQuickAdapter<CommentPicItem, BaseViewHolder> {

    /**
     * Can stay null; every click path checks it before calling, so taps are ignored until a
     * listener is set.
     */
    private PickListener callback;

    /**
     * Read on each bind, so a change only shows on rows bound after the call, such as after a
     * notify.
     */
    private boolean isCanEdit = true;

    public void setEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    public void setPickListener(PickListener callback) {
        this.callback = callback;
    }

    public SelectPictureAdapter(List<CommentPicItem> data) {
        super(data);
        // 1 add button, 2 picture, 3 video
        addItemType(CommentPicItem.ADD, R.layout.item_add_picture);
        addItemType(CommentPicItem.IMG, R.layout.item_show_picture);
        addItemType(CommentPicItem.VIDEO, R.layout.item_show_video);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CommentPicItem item) {
        // The switch is on the view type registered in the constructor, so each case finds the
        // views of its own layout.
        switch (helper.getItemViewType()) {
            case CommentPicItem.ADD:
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) callback.onClickAdd();
                    }
                });
                break;

            case CommentPicItem.IMG:
                ImageView iv_show_picture = helper.getView(ViewIds6.iv_picture);
                final ImageView iv_delete = helper.getView(ViewIds6.iv_delete);

                iv_delete.setVisibility(isCanEdit ? View.VISIBLE : View.GONE);
                GlideUtils.into(mContext, iv_show_picture, item.getPicUrl());

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            // The position is read at click time, not bind time, so it matches the
                            // item's current place after earlier deletions moved it.
                            callback.onClickDelete(helper.getLayoutPosition());
                        }
                    }
                });
                break;

            case CommentPicItem.VIDEO:
                ImageView iv_video = helper.getView(ViewIds6.iv_video);
                final ImageView iv_delete_video = helper.getView(ViewIds6.iv_delete);

                // frame(0) makes Glide decode the video's first frame as the thumbnail. The same
                // image serves as placeholder and error.
                Glide.with(iv_video.getContext()).load(item.getPicPath())
                        .apply(new RequestOptions().frame(0).centerCrop()
                                .placeholder(R.mipmap.ic_image_2)
                                .error(R.mipmap.ic_image_2))
                        .into(iv_video);

                // This case doesn't set the delete icon's visibility, so video tiles keep the
                // layout's default whatever setEdit says.
                iv_delete_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onClickDelete(helper.getLayoutPosition());
                        }
                    }
                });
                break;
        }
    }


    public interface PickListener {
        void onClickAdd();

        void onClickDelete(int position);
    }
}
