/*
 * Binds video MediaFile items to grid cells with the same height formula as the image grid. Each
 * cell shows a Glide thumbnail taken from the frame at time zero, plus the duration formatted as
 * mm:ss. No click handling is set here.
 */
package com.pelsavia.app.services.ui.imagepicker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.ui.imagepicker.data.MediaFile;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class AlbumVideoAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {
    public AlbumVideoAdapter(int layout) {
        super(layout);
    }

    /**
     * Treats duration as milliseconds. For example, 125000 gives 125 seconds, so min is "2" and
     * sec is "5", which yields "02:05". Minutes never roll over into hours, so 3723000 gives
     * "62:03". Zero returns early with the same text the padding path would build.
     */
    private String convert2String(long duration) {
        if (duration == 0) {
            return "00:00";
        }
        long second = duration / 1000;
        long onlySecond = second % 60;
        String min = String.valueOf(second / 60);
        String sec = String.valueOf(onlySecond);

        StringBuilder builder = new StringBuilder();

        // Only single digits get a leading zero, so a three-digit minute count is kept as is.
        if (min.length() == 1) {
            builder.append("0");
        }
        builder.append(min).append(":");

        if (sec.length() == 1) {
            builder.append("0");
        }
        builder.append(sec);
        return builder.toString();
    }

    @Override
    public void convert(BaseViewHolder helper, MediaFile item) {
        ImageView album = helper.itemView.findViewById(R.id.iv_album);
        album.getLayoutParams().height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F)) / 4;

        // RequestOptions.frame takes microseconds, so 0L asks Glide's video decoder for the very
        // first frame.
        Glide.with(album.getContext())
                .load(item.getPath())
                .apply(new RequestOptions().frame(0L).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8.0F)))
                        .placeholder(R.mipmap.ic_image_2)
                        .error(R.mipmap.ic_image_2)
                )
                .into(album);

        TextView duration = helper.itemView.findViewById(R.id.tv_video_time);
        duration.setText(convert2String(item.getDuration()));
    }
}
