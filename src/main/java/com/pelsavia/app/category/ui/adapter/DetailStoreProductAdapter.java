/*
 * Binds the products of a store list on the detail page. Each row shows a size-limited rounded
 * image, the price, an optional rating with comment count, an optional sold count and an
 * add-to-cart button. Cart taps go to a listener set from outside, with the goods id and row
 * position; nothing happens when no listener is set. The layout and string resources come from the
 * services module's R.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.List;

import unnamed.ViewIds;

public class DetailStoreProductAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Optional. It is read at click time, so setting it after rows are bound still takes effect
     * for those rows.
     */
    private AddCartListener addCartListener;

    public DetailStoreProductAdapter(List<GoodsListOutput> data) {
        super(R.layout.item_detail_store_product_view, data);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final GoodsListOutput item) {

        ImageView home_recent_image = helper.getView(ViewIds.home_recent_image);
        // This text view receives the formatted price below.
        TextView tv_goods_name = helper.getView(ViewIds.tv_product_price);
        LinearLayout ll_comment = helper.getView(ViewIds.ll_comment);
        MaterialRatingBar rb_product_rating = helper.getView(ViewIds.tv_goods_rating);
        TextView tv_comment_count = helper.getView(ViewIds.tv_comment_count);
        TextView tv_goods_sold = helper.getView(ViewIds.tv_goods_sold);
        ImageView iv_add_cart = helper.getView(ViewIds.iv_add_cart);

        String imgUrl = item.getImgUrl();
        // The view's current width and height are passed as the size limit; on a view that has not
        // been laid out yet, both are 0.
        GlideUtils.intoRoundedWithCropCenterLimitSize(mContext, home_recent_image, imgUrl, home_recent_image.getWidth(), home_recent_image.getHeight());
        tv_goods_name.setText(PayUtils.getPrice(item.getPrice()));
        int commentNumber = item.getCommentNumber();
        double score = item.getScore();
        // The rating block needs both a positive score and at least one comment; for example,
        // score 4.5 with 0 comments hides it. GONE removes its space from the row.
        if (score > 0 && commentNumber > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            rb_product_rating.setRating(NumberUtils.getNewComment((float) score));
            tv_comment_count.setText("(" + commentNumber + ")");
        } else {
            ll_comment.setVisibility(View.GONE);
        }

        // The sold label shows only when StringUtils.isNotZero accepts the sold value, which is
        // then formatted into the goods_sold string.
        if (StringUtils.isNotZero(item.getSold())) {
            tv_goods_sold.setText(mContext.getString(R.string.goods_sold, item.getSold()));
            tv_goods_sold.setVisibility(View.VISIBLE);
        } else {
            tv_goods_sold.setVisibility(View.GONE);
        }

        iv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addCartListener != null) {
                    // getLayoutPosition is read at click time, so the position is the row's
                    // current place rather than where it was first bound.
                    addCartListener.onAddCart(item.getGoodsId(), helper.getLayoutPosition());
                }
            }
        });
    }
}
