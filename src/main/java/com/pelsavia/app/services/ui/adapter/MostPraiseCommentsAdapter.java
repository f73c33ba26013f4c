/*
 * Shows highly praised comments by passing each record to a CommentImageWithAddCartItemView,
 * together with the shared add-cart listener and the store flag. Both setters should be called
 * before rows bind, because convert reads those fields only at bind time.
 */
package com.pelsavia.app.services.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.widget.CommentImageWithAddCartItemView;

public class MostPraiseCommentsAdapter extends BaseQuickAdapter<CommentRecordsOutput, BaseViewHolder> {
    private AddCartListener addCartListener;
    /**
     * Defaults to false and is passed to setImageData on every bind.
     */
    private boolean isFromStore;

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public void setIsFromStore(boolean isFromStore) {
        this.isFromStore = isFromStore;
    }

    public MostPraiseCommentsAdapter() {
        super(R.layout.item_most_praise_comments);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentRecordsOutput model) {
        // Read at bind time, so the listener receives the row's position as it was when bound.
        int adapterPosition = helper.getLayoutPosition();
        CommentImageWithAddCartItemView commentImageWithAddCartItemView = helper.getView(R.id.comment_item);
        commentImageWithAddCartItemView.setAddCartListener(addCartListener, adapterPosition);
        commentImageWithAddCartItemView.setImageData(mContext, model, isFromStore);
    }
}
