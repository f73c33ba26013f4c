/*
 * Binds trend combo posts into grid cards showing a cover image, the author's avatar and name, a
 * title or hashtag line and a like count, and reports show and click events to AnalyseManager
 * according to the page type fixed at construction. convert wires the click listeners: the card
 * opens the post detail, the avatar and name open the author page, and the like icon and count
 * pass the position and the requested like state to the registered UserLikeCallback after a login
 * check. The adapter never changes an item's like state itself. A partial rebind whose first
 * payload is "updateLikeStatus" refreshes only the like views and plays a scale animation.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.UserLikeCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridCombosPostAdapter extends BaseQuickAdapter<TrendCombosOutput, BaseViewHolder> {

    /**
     * Selects the analytics events: 1 uses the post list events, 2 the post detail "more look"
     * events, and 3 the influencer events. Other values send no show, card or author events, but
     * like taps still fall to the influencer like event, because that chain ends in a plain else.
     */
    private final int pageType;

    /**
     * Overrides the base adapter's loading flag; within this class only setLoading changes it.
     */
    private boolean isLoading = false;

    private UserLikeCallback userLikeCallback;

    private boolean isPostList;

    public GridCombosPostAdapter(int pageType) {
        super(R.layout.holder_combos_grid_post);
        this.pageType = pageType;
    }

    /**
     * Every caller passes the combo id as post_id. The style field is added only for the four post
     * list events, so detail and influencer events carry post_id alone. The parameters are nested
     * under a "params" key before being handed to afAnalyse.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", id);
        if ((analyseSPMEnums == AnalyseSPMEnums.SHOW_POST_LIST_ITEM) || (analyseSPMEnums == AnalyseSPMEnums.CLICK_POST_LIST_ITEM) || (analyseSPMEnums == AnalyseSPMEnums.CLICK_POST_LIST_PROFILER_PHOTO) || (analyseSPMEnums == AnalyseSPMEnums.CLICK_POST_LIST_LIKE)) {
            params.put("style", 1);
        }
        Map<String, Object> afAnalyseRequest = new HashMap<>();
        afAnalyseRequest.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, afAnalyseRequest);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public void setUserLikeCallback(UserLikeCallback userLikeCallback) {
        this.userLikeCallback = userLikeCallback;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TrendCombosOutput trendPostInfoOutput) {
        ImageView ivPost = baseViewHolder.getView(R.id.iv_post_image);
        ImageView authorIv = baseViewHolder.getView(R.id.iv_author);
        TextView authorNameTV = baseViewHolder.getView(R.id.tv_author_name);
        TextView tv_combos_title = baseViewHolder.getView(R.id.tv_combos_title);
        ImageView ivLike = baseViewHolder.getView(R.id.iv_like);
        TextView tvLikeCount = baseViewHolder.getView(R.id.tv_like_count);
        int count = trendPostInfoOutput.getLikeCount();
        // Visibility is set on both branches because recycled holders may keep a state from an
        // earlier item; a count of zero or less hides the label, but its text is still written.
        if (count > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
        tvLikeCount.setText(String.valueOf(count));
        String url = trendPostInfoOutput.getImage();
        List<String> tags = trendPostInfoOutput.getTagNameList();
        GlideUtils.intoCircle(mContext, authorIv, trendPostInfoOutput.getInfluencerAvatarUrl());
        authorNameTV.setText(trendPostInfoOutput.getInfluencerName());
        // Sizes the cover from the image's own dimensions rather than using a fixed ratio.
        buildImageSizeWithAuto(ivPost, url);
        buildPostTag(tv_combos_title, tags, trendPostInfoOutput.getTitle());
        // A click event is sent for page types 1 to 3, but navigation to the post detail happens
        // for any page type.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageType == 1) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_ITEM, trendPostInfoOutput.getCombosId());
                } else if (pageType == 2) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_LOOK_PICTURE_GOODS, trendPostInfoOutput.getCombosId());
                } else if (pageType == 3) {
                    analyseGoods(AnalyseSPMEnums.CLICK_INF_POST, trendPostInfoOutput.getCombosId());
                }
                ActivityManager.skipPostDetail(trendPostInfoOutput.getCombosId());
            }
        });
        ivLike.setImageResource(trendPostInfoOutput.isLike() ? R.mipmap.icon_post_like : R.mipmap.icon_post_unlike);
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login before any event or callback, so the tap is
                // neither counted nor forwarded.
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                if (pageType == 1) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_LIKE, trendPostInfoOutput.getCombosId());
                } else if (pageType == 2) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_LOOK_LIKE, trendPostInfoOutput.getCombosId());
                } else {
                    analyseGoods(AnalyseSPMEnums.CLICK_INF_LIKE, trendPostInfoOutput.getCombosId());
                }
                if (userLikeCallback != null) {
                    // The position is read at click time, not bind time, so it matches the current
                    // layout. The second argument is the requested new state, the inverse of the
                    // item's current isLike, which is read when the tap happens.
                    userLikeCallback.onClick(baseViewHolder.getLayoutPosition(), !trendPostInfoOutput.isLike());
                }
            }
        });
        // The count label repeats the like icon's handler, so a tap on either has the same effect.
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                if (pageType == 1) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_LIKE, trendPostInfoOutput.getCombosId());
                } else if (pageType == 2) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_LOOK_LIKE, trendPostInfoOutput.getCombosId());
                } else {
                    analyseGoods(AnalyseSPMEnums.CLICK_INF_LIKE, trendPostInfoOutput.getCombosId());
                }
                if (userLikeCallback != null) {
                    userLikeCallback.onClick(baseViewHolder.getLayoutPosition(), !trendPostInfoOutput.isLike());
                }
            }
        });
        authorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageType == 1) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_PROFILER_PHOTO, trendPostInfoOutput.getCombosId());
                } else if (pageType == 2) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_LOOK_PROFILER_PHOTO, trendPostInfoOutput.getCombosId());
                }
                // On influencer pages (type 3) an avatar tap sends no event and opens nothing.
                if (pageType != 3) {
                    ActivityManager.postAuthorPage(trendPostInfoOutput.getInfluencerId());
                }
            }
        });
        // The name label sends events only for types 1 and 2 but opens the author page for every
        // page type, including 3.
        authorNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageType == 1) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_LIST_PROFILER_PHOTO, trendPostInfoOutput.getCombosId());
                } else if (pageType == 2) {
                    analyseGoods(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_LOOK_PROFILER_PHOTO, trendPostInfoOutput.getCombosId());
                }
                ActivityManager.postAuthorPage(trendPostInfoOutput.getInfluencerId());
            }
        });
        // Runs on every call to convert, so an item bound again, for example after scrolling back,
        // is reported again.
        if (pageType == 1) {
            analyseGoods(AnalyseSPMEnums.SHOW_POST_LIST_ITEM, trendPostInfoOutput.getCombosId());
        } else if (pageType == 2) {
            analyseGoods(AnalyseSPMEnums.SHOW_POST_DETAIL_MORE_LOOK_PICTURE_GOODS, trendPostInfoOutput.getCombosId());
        } else if (pageType == 3) {
            analyseGoods(AnalyseSPMEnums.SHOW_INF_POST, trendPostInfoOutput.getCombosId());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, TrendCombosOutput item, @NonNull List<Object> payloads) {
        // Only the first payload is checked; when it is the "updateLikeStatus" string the like
        // views are refreshed, and any other payload leaves the holder as it was.
        if ("updateLikeStatus" == payloads.get(0)) {
            updateLikeStatus(helper, item);
        }
    }

    /**
     * Applies the same count and visibility rule as convert and then animates the icon. The click
     * listeners from the full bind are kept, and they read the item's isLike when tapped.
     */
    private void updateLikeStatus(BaseViewHolder baseViewHolder, TrendCombosOutput trendCombosOutput) {
        ImageView ivLike = baseViewHolder.getView(R.id.iv_like);
        TextView tvLikeCount = baseViewHolder.getView(R.id.tv_like_count);
        int count = trendCombosOutput.getLikeCount();
        if (count > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
        tvLikeCount.setText(String.valueOf(count));
        ivLike.setImageResource(trendCombosOutput.isLike() ? R.mipmap.icon_post_like : R.mipmap.icon_post_unlike);
        AnimationHelper.scaleViewSequentially(ivLike);
    }

    private void buildImageSize(ImageView ivPost, List<String> urls) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivPost.getLayoutParams();
        if (CollectionUtils.isEmpty(urls)) {
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            ivPost.setLayoutParams(params);
            ivPost.setImageResource(R.mipmap.ic_image);
            return;
        }
        int type = ProductDetailImageUtils.getImageType(urls.get(0));
        if (type == 1) {
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2 * 4 / 3;
            GlideUtils.intoWithFit(mContext, ivPost, urls.get(0), 8);
        } else if (type == 2) {
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2 * 4 / 3;
            GlideUtils.intoRounded4RadiusWithCropCenter(mContext, ivPost, urls.get(0), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        } else if (type == 3) {
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            GlideUtils.intoRounded4RadiusWithCropCenter(mContext, ivPost, urls.get(0), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        } else {
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            GlideUtils.intoWithFit(mContext, ivPost, urls.get(0), 8);
        }
        ivPost.setLayoutParams(params);
    }

    /**
     * The column width is half of the screen width minus 30dp. For example, a 1080px wide screen
     * at density 3 gives (1080 - 90) / 2 = 495px.
     */
    private void buildImageSizeWithAuto(ImageView ivPost, String url) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivPost.getLayoutParams();
        // An empty url gets a square placeholder as tall as the column is wide, and no image is
        // loaded.
        if (TextUtils.isEmpty(url)) {
            params.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            ivPost.setLayoutParams(params);
            ivPost.setImageResource(R.mipmap.ic_image);
            return;
        }
        int targetWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        int currentWidth = ProductDetailImageUtils.getCommonImageWidth(url, targetWidth);
        int currentHeight = ProductDetailImageUtils.getCommonImageHeight(url, targetWidth);
        // Scales the image's height by targetWidth / currentWidth to keep its aspect ratio,
        // multiplying before dividing to limit integer truncation. For example, 600x800 into 495
        // gives 800 * 495 / 600 = 660. getCommonImageWidth must return a non-zero width.
        params.height = currentHeight * targetWidth / currentWidth;
        GlideUtils.intoRoundedWithCropCenter(mContext, ivPost, url);
        // The edited params are set again so the new height takes effect in the next layout pass.
        ivPost.setLayoutParams(params);
    }


    /**
     * The urls parameter holds tag names. A non-empty title wins over the tags, and the tags are
     * joined as "#a #b" with single spaces and no trailing space; for example ["summer", "denim"]
     * gives "#summer #denim".
     */
    private void buildPostTag(TextView tvTag, List<String> urls, String title) {
        if (CollectionUtils.isEmpty(urls) && TextUtils.isEmpty(title)) {
            tvTag.setVisibility(View.GONE);
            return;
        }
        // Shown again explicitly because a recycled view may have been hidden by an earlier item
        // with no title and no tags.
        tvTag.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tvTag.setText(title);
        } else {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < urls.size(); index++) {
                builder.append("#");
                builder.append(urls.get(index));
                if (index != urls.size() - 1) {
                    builder.append(" ");
                }
            }
            tvTag.setText(builder);
        }
        // Strokes the glyphs with a 1px line in FILL_AND_STROKE to thicken the text. This changes
        // the TextView's own paint, so the effect persists on that view.
        TextPaint tp = tvTag.getPaint();
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
