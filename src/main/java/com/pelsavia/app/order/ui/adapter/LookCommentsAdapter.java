/*
 * Lists comment records, handing each record and the context to the row's CommentImageItemView,
 * which does all of the row's binding itself.
 */
package com.pelsavia.app.order.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.services.widget.CommentImageItemView;

import java.util.List;

import unnamed.ViewIds6;

public class LookCommentsAdapter extends BaseQuickAdapter<CommentRecordsOutput, BaseViewHolder> {
    public LookCommentsAdapter(List<CommentRecordsOutput> datas) {
        super(R.layout.item_look_comments, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentRecordsOutput item) {
        CommentImageItemView commentItem = helper.getView(ViewIds6.comment_item);
        commentItem.setImageData(mContext, item);
    }
}
