package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.item.CommentDataItem;

/**
 * Picture slots of a comment row: add a picture, or delete one.
 */
public interface SelectPictureCallback {
    void onClickAddPic(CommentDataItem currentChangeItem, int position);
    void onClickDeleteItem(int position);
}
