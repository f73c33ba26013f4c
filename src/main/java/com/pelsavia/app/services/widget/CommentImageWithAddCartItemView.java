/*
 * Renders one product review row that also carries a small buy box: reviewer name, SKU, a
 * half-step star rating, date, text, up to three media thumbnails or a "more" strip with a
 * counter, labels, and the reviewed goods' image, price and struck-through market price. init
 * inflates the layout once and caches every child view. setImageData then fills those views from a
 * CommentRecordsOutput and keeps the score, SKU name, comment and media list in fields that
 * onClick later hands to the photo preview. setAddCartListener should run before setImageData,
 * because setImageData copies the stored position into the analytics params while it runs.
 * Impressions and taps on the goods card are reported through commonAnalyse.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.TimeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CommentImageWithAddCartItemView extends LinearLayout implements View.OnClickListener {

    /**
     * List index of this row. It is copied into analytics at bind time and read again when the
     * add-cart icon is tapped.
     */
    private int position;
    private ConstraintLayout clAddCart;
    private ImageView ivGoodsImage;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvGoodsMarketPrice;
    private ImageView ivAddCartIcon;
    private TextView tvCommentName;
    private TextView tvGoodsSize;
    private MaterialRatingBar tvDetailRating;
    private TextView tvCommentTime;
    private TextView tvCommentContent;
    private ConstraintLayout llImage;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ConstraintLayout llImageMore;
    private ImageView image1More, image2More, image3More;
    private TextView tvImageNumMore;
    private TextView commentLabel;
    private TextView tvTranslated;
    private TextView tvShowOriginal;

    /**
     * Private copy of the review's image URLs, with the video URL inserted at index 0 when one
     * exists. It is null when the record has neither images nor a video, and onClick passes it to
     * the preview.
     */
    private List<String> mImgUrlList;
    private ImageView ivVideoIcon;
    private ImageView ivVideoIconMore;
    /**
     * True when the current record has a non-empty video URL. It forces the first thumbnail to be
     * drawn as a video cover even if MediaFileUtil does not recognise the URL.
     */
    private boolean isHaveVideo;
    private String videoUrl;
    private AddCartListener addCartListener;
    private String goodsType;
    /**
     * The normalised rating from the last bind, kept so onClick can pass it to the preview along
     * with goodsType and commentContent.
     */
    private float score;
    private String commentContent;

    public CommentImageWithAddCartItemView(Context context) {
        super(context);
        init(context);
    }

    public CommentImageWithAddCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Nests the extra values under the "params" key of a new map before logging, and uses an empty
     * map when extendMap is null. The caller's map is put in by reference, not copied.
     */
    private void commonAnalyse(AnalyseSPMEnums analyseSPMEnums, HashMap<String, Object> extendMap) {
        HashMap<String, Object> logMap = new HashMap<>();
        HashMap<String, Object> params = extendMap == null ? new HashMap<>() : extendMap;
        logMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, logMap);
    }

    /**
     * Inflating with this as the root attaches the layout directly to the view. No click listeners
     * are set here; setImageData adds them only to the slots it fills.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.item_comment_image_with_add_cart, this);

        tvCommentName = contentView.findViewById(R.id.tv_comment_name);
        tvGoodsSize = contentView.findViewById(R.id.tv_goods_size);
        tvDetailRating = contentView.findViewById(R.id.tv_detail_rating);
        tvCommentTime = contentView.findViewById(R.id.tv_comment_time);
        tvCommentContent = contentView.findViewById(R.id.tv_comment_content);
        llImage = contentView.findViewById(R.id.ll_image);
        image1 = contentView.findViewById(R.id.image1);
        image2 = contentView.findViewById(R.id.image2);
        image3 = contentView.findViewById(R.id.image3);
        ivVideoIcon = contentView.findViewById(R.id.iv_video_icon);
        llImageMore = contentView.findViewById(R.id.ll_image_more);
        image1More = contentView.findViewById(R.id.image1_more);
        image2More = contentView.findViewById(R.id.image2_more);
        image3More = contentView.findViewById(R.id.image3_more);
        ivVideoIconMore = contentView.findViewById(R.id.iv_video_icon_more);
        tvImageNumMore = contentView.findViewById(R.id.tv_image_num_more);
        commentLabel = contentView.findViewById(R.id.tv_comment_label);
        tvTranslated = contentView.findViewById(R.id.tv_translated);
        tvShowOriginal = contentView.findViewById(R.id.tv_show_original);
        clAddCart = contentView.findViewById(R.id.cl_add_cart);
        ivGoodsImage = contentView.findViewById(R.id.iv_goods);
        tvGoodsName = contentView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = contentView.findViewById(R.id.tv_goods_price);
        tvGoodsMarketPrice = contentView.findViewById(R.id.tv_market_price);
        ivAddCartIcon = contentView.findViewById(R.id.iv_add_cart);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image1 || v.getId() == R.id.image1_more || v.getId() == R.id.iv_video_icon || v.getId() == R.id.iv_video_icon_more) {
            ActivityManager.photoPreviewWithVideo(0, (ArrayList<String>) mImgUrlList, score, goodsType, commentContent, true);
        } else if (v.getId() == R.id.image2 || v.getId() == R.id.image2_more) {
            ActivityManager.photoPreviewWithVideo(1, (ArrayList<String>) mImgUrlList, score, goodsType, commentContent, true);
        } else if (v.getId() == R.id.image3 || v.getId() == R.id.image3_more) {
            ActivityManager.photoPreviewWithVideo(2, (ArrayList<String>) mImgUrlList, score, goodsType, commentContent, true);
        }
    }

    /**
     * Stores the row index and callback that the add-cart icon uses. The lambda reads both fields
     * at tap time, so a later call here changes what is sent.
     */
    public void setAddCartListener(AddCartListener addCartListener, int position) {
        this.position = position;
        this.addCartListener = addCartListener;
    }

    /**
     * Binds one review. isFromStore selects analytics type 2 instead of 1 and the
     * MOST_PRAISE_PAGE_2 instead of the _1 target for the goods tap.
     */
    public void setImageData(Context context, CommentRecordsOutput item, boolean isFromStore) {
        tvCommentName.setText(StringUtils.markString(item.getNickName()));
        // The converted value is both shown on the stars and cached for the preview, so the two
        // always agree.
        final float newComment = NumberUtils.getNewComment(item.getScore());
        score = newComment;
        goodsType = item.getSkuName();
        commentContent = item.getComment();
        tvGoodsSize.setText(item.getSkuName());
        tvDetailRating.setIsIndicator(true);
        //可以设置每次点击改变的等级
        tvDetailRating.setStepSize(0.5f);
        // Because the bar is an indicator only and the step size is 0.5, the value is displayed in
        // half stars.
        tvDetailRating.setRating(newComment);
        // A missing date clears the text, so a reused row never keeps the previous review's time.
        if (item.getCreateTime() != null) {
            tvCommentTime.setText(TimeUtils.string2String(item.getCreateTime()));
        } else {
            tvCommentTime.setText("");
        }
        tvCommentContent.setText(item.getComment());
        GlideUtils.intoRoundedWithCropCenter(getContext(), ivGoodsImage, item.getMainImgUrl());
        tvGoodsName.setText(item.getGoodsName());
        tvGoodsPrice.setText(PayUtils.getPrice(item.getPrice()));
        if (PayUtils.isShowMarketPrice(item.getPrice(), item.getMarketPrice())) {
            tvGoodsMarketPrice.setVisibility(VISIBLE);
            tvGoodsMarketPrice.setText(PayUtils.getPrice(item.getMarketPrice()));
            // Paint.setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing
            // is switched back on in the next line.
            tvGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsMarketPrice.getPaint().setAntiAlias(true);
        } else {
            tvGoodsMarketPrice.setVisibility(GONE);
        }

        // Copying keeps the video insertion below from changing the record's own list. For
        // example, images [a, b] plus video v become [v, a, b].
        mImgUrlList = item.getImgUrl() == null ? null : new ArrayList<>(item.getImgUrl());
        videoUrl = item.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            if (mImgUrlList == null) {
                mImgUrlList = new ArrayList<>();
            }
            mImgUrlList.add(0, videoUrl);//添加至0，做视频封面
            isHaveVideo = true;
        } else {
            isHaveVideo = false;
        }

        // Up to three items use the compact row with one slot each. More than three use the "more"
        // layout, which shows the first three and a counter. For example, 5 items leave a counter
        // of 5 - 3 = 2.
        if (CollectionUtils.isNotEmpty(mImgUrlList)) {
            if (mImgUrlList.size() <= 3) {
                llImage.setVisibility(VISIBLE);
                // All slots are hidden first because the view may be reused. Only the slots the
                // loop reaches become visible again.
                image1.setVisibility(GONE);
                image2.setVisibility(GONE);
                image3.setVisibility(GONE);
                ivVideoIcon.setVisibility(GONE);
                llImageMore.setVisibility(GONE);
                for (int i = 0; i < mImgUrlList.size(); i++) {
                    if (i == 0) {
                        image1.setVisibility(VISIBLE);

                        // For a video, Glide loads frame 0 as a still cover, centre-cropped with
                        // 8dp rounded corners, and falls back to the placeholder on error.
                        if (MediaFileUtil.isVideoFileType(mImgUrlList.get(0)) || isHaveVideo) {
                            //视频文件
                            ivVideoIcon.setVisibility(VISIBLE);
                            ivVideoIcon.setOnClickListener(this);
                            Glide.with(context).load(mImgUrlList.get(0))
                                    .apply((new RequestOptions()).frame(0).
                                            transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
                                            .placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2))
                                    .into(image1);
                        } else {
                            ivVideoIcon.setVisibility(GONE);
                            GlideUtils.intoWithCenterCrop(context, image1, mImgUrlList.get(i), 8);
                        }
                        image1.setOnClickListener(this);
                    } else if (i == 1) {
                        GlideUtils.intoWithCenterCrop(context, image2, mImgUrlList.get(i), 8);
                        image2.setVisibility(VISIBLE);
                        image2.setOnClickListener(this);
                    } else if (i == 2) {
                        GlideUtils.intoWithCenterCrop(context, image3, mImgUrlList.get(i), 8);
                        image3.setVisibility(VISIBLE);
                        image3.setOnClickListener(this);
                    }
                }
            } else {
                llImage.setVisibility(GONE);
                llImageMore.setVisibility(VISIBLE);
                ivVideoIconMore.setVisibility(GONE);

                if (MediaFileUtil.isVideoFileType(mImgUrlList.get(0)) || isHaveVideo) {
                    ivVideoIconMore.setVisibility(VISIBLE);
                    ivVideoIconMore.setOnClickListener(this);
                    Glide.with(context).load(mImgUrlList.get(0))
                            .apply((new RequestOptions()).frame(0).
                                    transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))
                                    .placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2))
                            .into(image1More);
                } else {
                    ivVideoIconMore.setVisibility(GONE);
                    GlideUtils.intoWithCenterCrop(context, image1More, mImgUrlList.get(0), 8);
                }
                // Indices 1 and 2 always exist here because this branch needs more than three
                // items.
                GlideUtils.intoWithCenterCrop(context, image2More, mImgUrlList.get(1), 8);
                GlideUtils.intoWithCenterCrop(context, image3More, mImgUrlList.get(2), 8);
                image1More.setOnClickListener(this);
                image2More.setOnClickListener(this);
                image3More.setOnClickListener(this);
                tvImageNumMore.setText(context.getString(R.string.image_num, "" + (mImgUrlList.size() - 3)));
                // Tapping the counter opens the preview at the first item. It uses values captured
                // from this record, which match the fields set above.
                tvImageNumMore.setOnClickListener(v -> ActivityManager.photoPreviewWithVideo(0, (ArrayList<String>) mImgUrlList, newComment, item.getSkuName(), item.getComment(), true));
            }
        } else {
            llImage.setVisibility(GONE);
            llImageMore.setVisibility(GONE);
        }


        //翻译相关
        tvTranslated.setVisibility(GONE);
        tvShowOriginal.setVisibility(GONE);
        tvTranslated.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvShowOriginal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This one map is sent with the impression now and again, unchanged, when the goods card
        // is tapped. "index" holds the position at bind time.
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", this.position);
        params.put("goods_id", item.getGoodsId());
        final int type;
        if (isFromStore) {
            type = 2;
        } else {
            type = 1;
        }

        params.put("type", type);
        commonAnalyse(AnalyseSPMEnums.SHOW_MOST_PRAISE_GOODS, params);

        clAddCart.setOnClickListener(v -> {
            // A non-empty tips text blocks the action. The text is shown as a long toast, and no
            // analytics or navigation happens.
            if (!TextUtils.isEmpty(item.getTips())) {
                ToastUtils.showLong(item.getTips());
                return;
            }
            commonAnalyse(AnalyseSPMEnums.CLICK_MOST_PRAISE_GOODS, params);
            GoodsSkipManager.skip(isFromStore ? GoodsListPageEnum.MOST_PRAISE_PAGE_2 : GoodsListPageEnum.MOST_PRAISE_PAGE_1, item.getGoodsName(), "1", item.getGoodsId(), item.getExtraInfo());
        });
        ivAddCartIcon.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getTips())) {
                ToastUtils.showLong(item.getTips());
                return;
            }
            // With no listener set, the tap does nothing once the tips check passes.
            if (addCartListener != null) {
                addCartListener.onAddCart(item.getGoodsId(), position);
            }
        });
        List<String> labels = item.getLabels();
        // Labels are joined with " / ", with none after the last one. For example, ["Fast",
        // "Good"] becomes "Fast / Good". An empty list hides the label view.
        if (CollectionUtils.isNotEmpty(labels)) {
            StringBuilder labelsContent = new StringBuilder();
            commentLabel.setVisibility(VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                labelsContent.append(labels.get(i));
                if (i != labels.size() - 1) {
                    labelsContent.append(" / ");
                }
            }
            commentLabel.setText(labelsContent.toString());
        } else {
            commentLabel.setVisibility(GONE);
        }

    }
}
