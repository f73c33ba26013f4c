/*
 * Renders one product review: reviewer name, SKU, a read-only half-step star rating, creation
 * time, text, labels and a strip of media thumbnails. setImageData binds a CommentRecordsOutput
 * and caches the media list, score, SKU name and comment, so that onClick can open the preview at
 * the tapped index. When the review has a video URL, it is placed ahead of the images, so index 0
 * is the video. Up to three media items use one thumbnail row; more use a second row with three
 * thumbnails and a count of the rest.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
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
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class CommentImageItemView extends LinearLayout implements View.OnClickListener {
    private TextView tvCommentName;
    private TextView tvGoodsSize;
    private TextView tvCommentTime;
    private TextView tvCommentContent;
    private ConstraintLayout llImage;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView ivVideoIcon;
    private ConstraintLayout llImageMore;
    private ImageView image1More;
    private ImageView image2More;
    private ImageView image3More;
    private ImageView ivVideoIconMore;
    private TextView tvImageNumMore;
    private TextView commentLabel;
    /**
     * Media shown and passed to the preview: the review's image URLs, with the video URL prepended
     * when present.
     */
    private List<String> mImgUrlList;
    private TextView tvTranslated;
    private TextView tvShowOriginal;
    private String goodsType;
    private String commentContent;
    private MaterialRatingBar tvDetailRating;
    /**
     * Score, goodsType and commentContent are cached from the last bind for onClick, which
     * forwards them to the preview.
     */
    private float score;
    /**
     * True when the review has a video URL, which forces the video icon and first-frame loading on
     * the first thumbnail.
     */
    private boolean isHaveVideo;
    private String videoUrl;
    public CommentImageItemView(Context context) {
        super(context);
        init(context);
    }

    public CommentImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_comment_image, this);
        tvCommentName = rootView.findViewById(R.id.tv_comment_name);
        tvGoodsSize = rootView.findViewById(R.id.tv_goods_size);
        tvDetailRating = rootView.findViewById(R.id.tv_detail_rating);
        tvCommentTime = rootView.findViewById(R.id.tv_comment_time);
        tvCommentContent = rootView.findViewById(R.id.tv_comment_content);
        llImage = rootView.findViewById(R.id.ll_image);
        image1 = rootView.findViewById(R.id.image1);
        image2 = rootView.findViewById(R.id.image2);
        image3 = rootView.findViewById(R.id.image3);
        ivVideoIcon = rootView.findViewById(R.id.iv_video_icon);
        llImageMore = rootView.findViewById(R.id.ll_image_more);
        image1More = rootView.findViewById(R.id.image1_more);
        image2More = rootView.findViewById(R.id.image2_more);
        image3More = rootView.findViewById(R.id.image3_more);
        ivVideoIconMore = rootView.findViewById(R.id.iv_video_icon_more);
        tvImageNumMore = rootView.findViewById(R.id.tv_image_num_more);
        commentLabel = rootView.findViewById(R.id.tv_comment_label);
        tvTranslated = rootView.findViewById(R.id.tv_translated);
        tvShowOriginal = rootView.findViewById(R.id.tv_show_original);

    }

    /**
     * Must run before any thumbnail is tapped, since onClick reads the cached list and review
     * fields. Every bind sets the visibility of both rows again, so a reused view keeps no stale
     * thumbnails from an earlier review.
     */
    public void setImageData(Context context,final CommentRecordsOutput item) {
        tvCommentName.setText(StringUtils.markString(item.getNickName()));
        // The converted score is both the star value and what the preview receives.
        final float newComment = NumberUtils.getNewComment(item.getScore());
        score = newComment;
        goodsType = item.getSkuName();
        commentContent = item.getComment();
        tvGoodsSize.setText(item.getSkuName());
        tvDetailRating.setIsIndicator(true);
        // Half steps let the bar show values such as 3.5, and indicator mode keeps it from
        // reacting to touches.
        tvDetailRating.setStepSize(0.5f);
        tvDetailRating.setRating(newComment);
        // A null creation time clears the text, so a reused view keeps no old date.
        if (item.getCreateTime() != null) {
            tvCommentTime.setText(TimeUtils.string2String(item.getCreateTime()));
        } else {
            tvCommentTime.setText("");
        }
        tvCommentContent.setText(item.getComment());
        mImgUrlList = item.getImgUrl();
        videoUrl = item.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            if (mImgUrlList==null) {
                mImgUrlList = new ArrayList<>();
            } else {
                // Copying before the insert keeps the video URL out of the list held by the review
                // object. A null list becomes a new list holding only the video.
                mImgUrlList = new ArrayList<>(mImgUrlList);
            }
            mImgUrlList.add(0, videoUrl);
            isHaveVideo = true;
        } else {
            isHaveVideo = false;
        }
        if (CollectionUtils.isNotEmpty(mImgUrlList)) {
            // For example, a video plus two images makes three items and uses this row; a video
            // plus three images makes four and uses the other row.
            if (mImgUrlList.size() <= 3) {
                llImage.setVisibility(View.VISIBLE);
                // All slots and the icon are hidden first, and the loop then reveals only as many
                // as there are URLs, so a rebind with fewer items hides the leftover slots.
                image1.setVisibility(GONE);
                image2.setVisibility(GONE);
                image3.setVisibility(GONE);
                ivVideoIcon.setVisibility(GONE);
                llImageMore.setVisibility(GONE);
                for (int i = 0; i < mImgUrlList.size(); i++) {
                    if (i == 0) {
                        image1.setVisibility(VISIBLE);
                        // The first item counts as video either when a video URL was prepended or
                        // when the URL itself is a video file type.
                        if (MediaFileUtil.isVideoFileType(mImgUrlList.get(0)) || isHaveVideo) {
                            ivVideoIcon.setVisibility(VISIBLE);
                            ivVideoIcon.setOnClickListener(this);
                            // frame(0) makes Glide decode a still from the start of the video. It
                            // is center-cropped with 8dp rounded corners, and ic_image_2 is shown
                            // while loading and on error.
                            Glide.with(context).load(mImgUrlList.get(0)).apply(new RequestOptions().frame(0).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2)).into(image1);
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
                    Glide.with(context).load(mImgUrlList.get(0)).apply(new RequestOptions().frame(0).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8))).placeholder(R.mipmap.ic_image_2).error(R.mipmap.ic_image_2)).into(image1More);
                } else {
                    ivVideoIconMore.setVisibility(GONE);
                    GlideUtils.intoWithCenterCrop(context, image1More, mImgUrlList.get(0), 8);
                }
                // With more than three items, indexes 1 and 2 always exist, so these loads need no
                // bounds check.
                GlideUtils.intoWithCenterCrop(context, image2More, mImgUrlList.get(1), 8);
                GlideUtils.intoWithCenterCrop(context, image3More, mImgUrlList.get(2), 8);
                image1More.setOnClickListener(this);
                image2More.setOnClickListener(this);
                image3More.setOnClickListener(this);
                // Shows the count beyond the three thumbnails; for example, 5 items passes 2 into
                // the image_num string.
                tvImageNumMore.setText(context.getString(R.string.image_num, (mImgUrlList.size() - 3) + ""));
                tvImageNumMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count opens the preview at the first item, using the score and
                        // fields of this bind's item.
                        ActivityManager.photoPreviewWithVideo(0, (ArrayList) mImgUrlList, newComment, item.getSkuName(), item.getComment(), true);
                    }
                });
            }
        } else {
            llImage.setVisibility(View.GONE);
            llImageMore.setVisibility(View.GONE);
        }

        // 语言翻译和显示原文
        tvTranslated.setVisibility(View.GONE);
        tvShowOriginal.setVisibility(View.GONE);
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

        // 评论标签
        List<String> labels = item.getLabels();
        if (CollectionUtils.isNotEmpty(labels)) {
            commentLabel.setVisibility(VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Labels are joined with slashes, so Fast and Good give Fast / Good. Otherwise the
            // label view is hidden.
            for (int i = 0; i < labels.size(); i++) {
                stringBuilder.append(labels.get(i));
                if (i != labels.size() - 1) {
                    stringBuilder.append(" / ");
                }
            }
            commentLabel.setText(stringBuilder.toString());
        } else {
            commentLabel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each thumbnail maps to its preview index in both rows: the first slot and either video
        // icon open index 0, the second slot 1 and the third 2. The cached list is passed, with
        // the video first when present.
        if (v.getId() == R.id.image1 || v.getId() == R.id.image1_more || v.getId() == R.id.iv_video_icon || v.getId() == R.id.iv_video_icon_more) {
            ActivityManager.photoPreviewWithVideo(0, (ArrayList) mImgUrlList,score,goodsType,commentContent,true);
        } else if (v.getId() == R.id.image2 || v.getId() == R.id.image2_more) {
            ActivityManager.photoPreviewWithVideo(1, (ArrayList) mImgUrlList,score,goodsType,commentContent,true);
        } else if (v.getId() == R.id.image3 || v.getId() == R.id.image3_more) {
            ActivityManager.photoPreviewWithVideo(2, (ArrayList) mImgUrlList,score,goodsType,commentContent,true);
        }

    }
}
