/*
 * Binds one order-comment row per purchased item: product info, a star rating with its score text,
 * a comment box with a character count, selectable label tags and a three-column picture grid.
 * Every edit the user makes is written straight back into the row's CommentDataItem, so the host
 * reads the finished comments from the data list, not from the views. Each bind also creates a
 * SelectPictureAdapter and records it in pictureAdapterMap under the row's layout position. The
 * host registers a SelectPictureCallback to learn when "add picture" is tapped. It can then read
 * or refresh that row's pictures by the same position through getCommentPic and
 * notifyPicDataSetChanged.
 */
package com.pelsavia.app.order.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.CommentDataItem;
import com.pelsavia.app.api.item.CommentPicItem;
import com.pelsavia.app.api.output.CommentLabelOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.callback.SelectPictureCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringResources3;
import unnamed.ViewIds6;

public class OrderCommentsAdapter extends BaseQuickAdapter<CommentDataItem, BaseViewHolder> {

    /**
     * Receives "add picture" taps from every row; while it is null, those taps do nothing.
     */
    private SelectPictureCallback callback;

    /**
     * Key is the row's layout position at bind time. A rebind at the same position replaces the
     * entry, so lookups return the adapter of the row most recently bound there.
     */
    private Map<Integer, SelectPictureAdapter> pictureAdapterMap = new HashMap<>();

    public OrderCommentsAdapter(List<CommentDataItem> dataItemList) {
        super(R.layout.item_order_comments, dataItemList);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CommentDataItem item) {
        TagFlowLayout tagFlowLayout = helper.getView(ViewIds6.id_comment_flowLayout);
        RecyclerView rvPicture = helper.getView(ViewIds6.rv_picture);
        buildDataInfo(helper, item);
        buildLabel(item, tagFlowLayout);
        buildPicture(helper, item, rvPicture);
    }

    private void buildDataInfo(final BaseViewHolder helper, final CommentDataItem dataItem) {
        ImageView imgGoods = helper.getView(ViewIds6.iv_goods_img);
        TextView goodsTitle = helper.getView(ViewIds6.tv_goods_name);
        TextView skuName = helper.getView(ViewIds6.tv_details_skuName);
        MaterialRatingBar ratingBar = helper.getView(ViewIds6.tv_detail_rating);
        EditText etComments = helper.getView(ViewIds6.et_comments);
        TextView tvTextNum = helper.getView(ViewIds6.tv_text_num);
        TextView tvScore = helper.getView(ViewIds6.tv_score);

        ScrollView scrollView = helper.getView(ViewIds6.scrollview);

        GlideUtils.into(mContext, imgGoods, dataItem.getImageUrl());
        skuName.setText(dataItem.getSkuName());
        // Every bind shows the item's stored score. The old row's listener is dropped first so
        // setting the bar does not write into the item the row showed before.
        ratingBar.setOnRatingChangeListener(null);
        // The stored score is a string, parsed here for the bar and shown as-is in the score text.
        ratingBar.setRating(Float.parseFloat(dataItem.getCommentScore()));
        tvScore.setText(dataItem.getCommentScore());
        goodsTitle.setText(dataItem.getGoodsName());
        // The previous watcher is kept as a tag on the EditText. Removing it before setText stops
        // the old row's item from being overwritten with this item's text.
        Object oldWatcher = etComments.getTag(ViewIds6.et_comments);
        if (oldWatcher instanceof TextWatcher) {
            etComments.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etComments.setText(dataItem.getCommentString());
        // The counter is set once from the text just loaded, and the watcher below keeps it
        // current while typing.
        tvTextNum.setText(mContext.getString(StringResources3.text_num, "" + etComments.length()));

        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTextNum.setText(mContext.getString(StringResources3.text_num, "" + s.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saving on every change keeps the item current even if the row is recycled before
                // any submit step runs.
                dataItem.setCommentString(editable.toString());
            }
        };
        etComments.addTextChangedListener(commentWatcher);
        etComments.setTag(ViewIds6.et_comments, commentWatcher);

        // For any action except ACTION_UP, the ScrollView is asked not to intercept, so a drag
        // inside the box scrolls the text instead of the page. Returning false leaves normal
        // EditText handling, such as cursor placement, intact.
        etComments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        //滑动变化
        ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                LogUtils.d("", "rating = " + rating);
                // Ratings below one are clamped. A rating of 0.5 shows and stores "1.0", while 4.5
                // shows and stores "4.5".
                if (rating < 1f) {
                    tvScore.setText("1.0");
                } else {
                    tvScore.setText("" + rating);
                }
                // The item gets the displayed text, not the raw float, so the clamp above also
                // applies to the saved score.
                dataItem.setCommentScore(tvScore.getText().toString().trim());
            }
        });


    }

    /**
     * An empty or missing label list hides the tag area. Otherwise a new CommentTagAdapter is
     * built over the item's own label objects.
     */
    private void buildLabel(final CommentDataItem item, TagFlowLayout tagFlowLayout) {
        final List<CommentLabelOutput> mResult = item.getLabels();
        if (CollectionUtils.isNotEmpty(mResult)) {

            tagFlowLayout.setVisibility(View.VISIBLE);
            final CommentTagAdapter tagViewAdapter = new CommentTagAdapter(mContext, mResult);
            tagFlowLayout.setAdapter(tagViewAdapter);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (position >= 0 && position < mResult.size() && mResult.get(position) != null) {
                        CommentLabelOutput labelOutput = mResult.get(position);
                        // Selection is toggled on the label object inside the item, so it survives
                        // rebinding and is what the host later reads.
                        labelOutput.setSelect(!labelOutput.isSelect());
                    }
                    tagViewAdapter.notifyDataChanged();
                    return false;
                }
            });

        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    private void buildPicture(final BaseViewHolder helper, final CommentDataItem dataItem, final RecyclerView recyclerView) {
        // Captured once, so the click callbacks below report the position this row had when it was
        // bound.
        final int layoutPosition = helper.getLayoutPosition();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid adapter wraps the item's picture list. Deletions made through it change the
        // item's data directly.
        final SelectPictureAdapter mPictureAdapter = new SelectPictureAdapter(dataItem.getCommentPicItemList());

        mPictureAdapter.setPickListener(new SelectPictureAdapter.PickListener() {
            @Override
            public void onClickAdd() {
                if (callback != null) {
                    callback.onClickAddPic(dataItem, layoutPosition);
                }
            }

            @Override
            public void onClickDelete(int p) {
                deletePickPic(mPictureAdapter.getData(), p, layoutPosition);
            }
        });

        pictureAdapterMap.put(layoutPosition, mPictureAdapter);
        recyclerView.setAdapter(mPictureAdapter);

        mPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with a null path is the "add" slot, so tapping it opens no preview.
                if (dataItem.getCommentPicItemList().get(position).getPicPath() == null) {
                    return;
                }
                ArrayList<String> selectedPics = new ArrayList<>();
                for (CommentPicItem pictureBean : dataItem.getCommentPicItemList()) {
                    if (pictureBean.getPicPath() != null) {
                        selectedPics.add(pictureBean.getPicPath());
                    }
                }
                // Only entries with a path go into the preview list. The tapped index is passed
                // unchanged.
                ActivityManager.photoPreviewWithVideo(position, selectedPics, false);
            }
        });
    }

    public void setSelectPicListener(SelectPictureCallback callback) {
        this.callback = callback;
    }

    /**
     * When the grid holds nine entries and the ninth has a path, the list is full with no add
     * slot. After one removal, an ADD entry is appended so the user can pick again: nine pictures
     * become eight plus the add slot. In any other case the entry is simply removed, for example
     * five pictures plus the add slot go from six entries to five.
     */
    private void deletePickPic(List<CommentPicItem> list, int position, int layoutPosition) {
        if (list.size() == 9 && list.get(8).getPicPath() != null) {
            list.remove(position);
            list.add(new CommentPicItem(CommentPicItem.ADD));
        } else if (list.size() > 0) {
            list.remove(position);
        }
        SelectPictureAdapter pictureAdapter = pictureAdapterMap.get(layoutPosition);
        if (pictureAdapter != null) {
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null if no grid has been bound at that position yet.
     */
    public List<CommentPicItem> getCommentPic(int pos) {
        SelectPictureAdapter mPictureAdapter = pictureAdapterMap.get(pos);
        if (mPictureAdapter != null) {
            return mPictureAdapter.getData();
        }
        return null;
    }

    public void notifyPicDataSetChanged(int pos) {
        SelectPictureAdapter mPictureAdapter = pictureAdapterMap.get(pos);
        if (mPictureAdapter != null) {
            mPictureAdapter.notifyDataSetChanged();
        }
    }
}
