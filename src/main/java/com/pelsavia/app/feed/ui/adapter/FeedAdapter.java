package com.pelsavia.app.feed.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.video.EmptyControlVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.List;

import unnamed.ViewIds;

/**
 * Pages of the plain video feed, one video URL each. The page's player (id feed_video) is set up
 * here; FeedFragment's scroll helper decides which one plays.
 */
public class FeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static final String TAG = "FeedAdapter";

    public FeedAdapter(List<String> data) {
        super(R.layout.item_feed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        EmptyControlVideo player = helper.getView(ViewIds.feed_video);
        new GSYVideoOptionBuilder()
                .setUrl(item)
                .setPlayTag(TAG)
                .setPlayPosition(helper.getLayoutPosition() - getHeaderLayoutCount())
                .setIsTouchWiget(false)
                .build(player);
    }
}
