/*
 * Binds each MediaFile to a grid cell. It sizes the thumbnail, loads it through Glide with centre
 * crop and rounded corners, and shows the item's 1-based place in the shared SelectionManager's
 * selected-paths list on its badge. A tap on the badge goes to the ImageSelectListener with the
 * adapter position and the badge's current selected state. The adapter never changes the selection
 * itself, so the listener must update SelectionManager and refresh the list.
 */
package com.pelsavia.app.services.ui.imagepicker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class AlbumAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {
    /**
     * May stay null, in which case badge taps do nothing.
     */
    public ImageSelectListener listener;

    public AlbumAdapter(int layout) {
        super(layout);
    }

    public void setImageSelectListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, MediaFile item) {
        ImageView album = helper.itemView.findViewById(R.id.iv_album);
        // Only the height is set, to a quarter of the screen width less 16dp. For example, on a
        // 1080px screen where 16dp is 48px, the height is (1080 - 48) / 4 = 258px.
        album.getLayoutParams().height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F)) / 4;
        Glide.with(album.getContext())
                .load(item.getPath())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8.0F)))
                        .placeholder(R.mipmap.ic_image_2)
                .error(R.mipmap.ic_image_2))
                .into(album);
        TextView selectTextView = helper.itemView.findViewById(R.id.tv_select);

        // Selection is matched by path string, so any two items with the same path share a badge
        // state.
        if (SelectionManager.getInstance().getSelectPaths().contains(item.getPath())) {
            selectTextView.setSelected(true);
            // indexOf is 0-based, so the third selected path shows "3". The string concatenation
            // keeps the int overload of setText, which takes a resource id, from being called.
            selectTextView.setText(""+(SelectionManager.getInstance().getSelectPaths().indexOf(item.getPath()) + 1));
        } else {
            // Recycled views keep their old state, so unselected items must be cleared explicitly.
            selectTextView.setSelected(false);
            selectTextView.setText("");
        }

        selectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than bind time. isSelected reports
                    // the state before the listener acts on it.
                    listener.onClick(selectTextView, helper.getLayoutPosition(), selectTextView.isSelected());
                }
            }
        });
    }

    /**
     * isCheck carries the badge's selected state at the moment of the tap.
     */
    public interface ImageSelectListener {
        void onClick(View view, int position, boolean isCheck);
    }
}
