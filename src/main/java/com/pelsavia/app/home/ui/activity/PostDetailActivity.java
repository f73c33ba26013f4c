package com.pelsavia.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.PostEvent;
import com.pelsavia.app.api.input.ContentCommentEntryContentInput;
import com.pelsavia.app.api.input.ContentCommentPublishInput;
import com.pelsavia.app.api.input.PostFavoriteToggleInput;
import com.pelsavia.app.api.input.UserLikeActionInput;
import com.pelsavia.app.api.input.UserLikeStatusInput;
import com.pelsavia.app.api.output.AddCartExtraParamOutput;
import com.pelsavia.app.api.output.CartGoodsOutput;
import com.pelsavia.app.api.output.ContentCommentEntryContentOutput;
import com.pelsavia.app.api.output.ContentCommentEntryOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.PostFavoriteStatusOutput;
import com.pelsavia.app.api.output.PostReplyOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.api.output.TrendsTagInfoOutput;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.api.output.UserLikeActionOutput;
import com.pelsavia.app.api.output.UserLikeStatusOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.home.ui.adapter.TrendImageAdapter;
import com.pelsavia.app.home.ui.adapter.TrendVerticalGoodsAdapter;
import com.pelsavia.app.home.ui.fragment.PostcommentFragment;
import com.pelsavia.app.home.ui.fragment.PostrecmmendsFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartGoodsInfoManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.ui.activity.IdentifyActivity;
import com.pelsavia.app.services.ui.activity.SchemeBaseActivity;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.dialog.ContinueAddCartDialog;
import com.pelsavia.app.services.widget.dialog.PostDetailAllGoodsDialog;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager2;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;
import com.pelsavia.app.services.widget.viewpage.OnItemClickListener;

import java.util.Objects;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.DrawableIds5;
import unnamed.DrawableIds6;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringIds;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds3;

@Route(path = "/home/PostDetailActivity")
public class PostDetailActivity extends SchemeBaseActivity {
    private ImageView ivReturn;
    private ImageView ivReport;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private ConstraintLayout topAvatarLayout;
    private TextView tvLikeCount;
    private TextView tvPostTitle;
    private TextView tvContentTitle;
    private TextView tvContentSubtitle;
    private ImageView ivLike;
    private TabLayout tabLayoutPostDetail;

    private ConvenientBanner banner;

    private TextView tvNumber;

    private ImageView ivPhotoSearch;

    /**
     * Captured once when the activity is constructed; used as the banner width and as the base for
     * the banner height and the mark scale ratio passed to the image adapter.
     */
    private int width = ScreenUtils.getScreenWidth();

    /**
     * Post id taken from the intent; it keys the API calls, analytics payloads and draft
     * preference keys. initData finishes the activity when it is empty.
     */
    private String combosId;

    private ImageView ivTopAvatar;
    private TextView tvTopNickname;

    private EmptyView emptyView;

    /**
     * Filled after layout in initEvent from the avatar's on-screen Y position.
     */
    private int ivAvatarTopHeight;
    private int ivAvatarBottomHeight;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivTopReturn;
    private ImageView ivTopReport;
    private ConsecutiveScrollerLayout scrollerLayout;
    private RecyclerView recyclerView;
    private TrendVerticalGoodsAdapter trendVerticalGoodsAdapter;
    private TextView tvPostMoreItems;
    private View layoutPostCommentBar;
    private TextView tvPostCommentInput;
    private ImageView ivPostLikeBottom;
    private TextView tvLikeCountBottom;
    private ImageView ivPostFavBottom;
    private TextView tvFavCountBottom;
    private ImageView ivPostReplyBottom;
    private TextView tvReplyCountBottom;
    private ConsecutiveViewPager2 vpPostDetailBottom;
    private PostcommentFragment postcommentFragment;
    private PostrecmmendsFragment postrecmmendsFragment;
    /**
     * Page switches remeasure the pager at once and again after 60 ms and 180 ms, because the
     * newly selected fragment may not have finished its layout on the first pass; each pass
     * resizes the pager to that page's content height.
     */
    private final ViewPager2.OnPageChangeCallback bottomPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateCurrentBottomPageHeight();
            scheduleBottomPageHeightUpdate(60L);
            scheduleBottomPageHeightUpdate(180L);
        }
    };
    /**
     * Set just before a tab change made by code, so the tab listener swallows exactly one
     * selection instead of logging it as a user click.
     */
    private boolean ignoreNextBottomTabAnalyse;
    /**
     * Both loading flags block repeated taps while a like or favorite request is in flight; each
     * is cleared in both the error and success callbacks.
     */
    private boolean isBottomLikeLoading;
    private boolean isBottomFavoriteLoading;
    private PopupWindow commentActionPopupWindow;
    /**
     * Comment the long-press action popup refers to. The popup's dismiss listener nulls it, so
     * handlers that dismiss first must copy it beforehand.
     */
    private ContentCommentEntryOutput currentCommentActionItem;
    private PopupWindow postCommentPopupWindow;
    private EditText etPostCommentContent;
    private TextView tvPostCommentSend;
    private FrameLayout layoutPostCommentImage;
    private ImageView ivPostCommentImage;
    private ImageView ivPostCommentImageDelete;
    /**
     * Hint from the inflated layout, captured once and put back whenever no reply target is set.
     */
    private CharSequence defaultCommentHint;
    /**
     * Together with the next two fields this describes the comment being replied to; all three
     * null means a top-level comment. openReplyCommentPopup sets them and resetReplyTarget clears
     * them.
     */
    private String currentReplyToCommentId;
    private String currentReplyToUserName;
    private ContentCommentEntryOutput currentReplyTargetComment;
    /**
     * Local path of the picked image; its presence alone is enough to enable the send button.
     * commentImageUrl is filled only after a successful upload.
     */
    private String commentImagePath;
    private String commentImageUrl;
    /**
     * True from the moment a send starts until the upload or publish call finishes; it disables
     * the send button and makes submitPostComment return early.
     */
    private boolean isCommentSubmitting;
    /**
     * Raised while restoreCurrentCommentDraft writes text programmatically so the draft watcher
     * does not save it back and restart its timestamp.
     */
    private boolean isRestoringCommentDraft;
    private View commentedToastView;
    /**
     * Pending removal of commentedToastView; the two are set and cleared together.
     */
    private Runnable removeCommentedToastRunnable;

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms, the maximum age of a saved draft.
     */
    private static final long COMMENT_DRAFT_EXPIRE_DURATION = 24L * 60L * 60L * 1000L;
    private static final String COMMENT_DRAFT_SP_NAME = "post_comment_draft";
    private static final String COMMENT_DRAFT_TEXT_PREFIX = "comment_draft_text_";
    private static final String COMMENT_DRAFT_TIME_PREFIX = "comment_draft_time_";

    private static final String TAG_COMMENT_TOAST = "PostCommentToast";
    private static final String TAG_POST_DETAIL_COMMENT_LOAD = "PostDetailCommentLoad";
    private static final String TAG_POST_DETAIL_HEIGHT = "PostDetailHeightKeep";

    /**
     * Request code for the media picker; onActivityResult only handles results carrying this code.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Mirrors the picked comment image and holds at most one path, since the picker is limited to
     * one item.
     */
    private final ArrayList<String> selImageList = new ArrayList<>();

    /**
     * Joins the post's tags into a single spannable line of "#name" entries separated by spaces,
     * each entry clickable. Null tags and tags with an empty name are skipped. Example: tags "a"
     * and "b" give "#a #b", with spans over [0,2) and [3,5). A null or empty list hides the view
     * instead.
     */
    private void buildPostTag(TextView textView, List<TrendsTagInfoOutput> customTagNameList) {
        if (CollectionUtils.isEmpty(customTagNameList)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < customTagNameList.size(); i++) {
            final TrendsTagInfoOutput tagInfo = customTagNameList.get(i);
            String tagName = tagInfo == null ? "" : tagInfo.getTagName();
            if (TextUtils.isEmpty(tagName)) {
                continue;
            }
            String tagText = "#" + tagName;
            int start = builder.length();
            builder.append(tagText);
            int end = builder.length();
            // The span logs the tag click, then routes only when the tag carries a route URL; its
            // draw state paints the text purple without underline.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    analysePostDetailTag(tagInfo);
                    if (!TextUtils.isEmpty(tagInfo.getRouteUrl())) {
                        SkipRouteUtils.skipRoute(tagInfo.getRouteUrl());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#7A38FF"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i != customTagNameList.size() - 1) {
                builder.append(" ");
            }
        }
        // LinkMovementMethod is what lets ClickableSpan receive taps; the transparent highlight
        // removes the pressed background behind a tapped tag.
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Model of the loaded post; the like, favorite and reply handlers mutate its flags and counts
     * so later reads see the current state. Null until the detail request succeeds.
     */
    public TrendCombosOutput trendCombosOutput;
    private long influencerId;
    /**
     * Goods attached to the post; read by the all-goods dialog, the add-cart follow-up dialog and
     * the wish-status update.
     */
    private List<GoodsListOutput> postGoodsListOutputs;
    private List<String> bannerImgs;
    /**
     * Fills the screen from a successful detail response and wires the listeners that need its
     * data; it is called from getPostDetailInfo on success. Besides text and images it sets both
     * the top and bottom like icons, the three bottom counts, the banner size and pages, the goods
     * row, and finally hands the post id and author to the two bottom fragments.
     */
    private void buildPostView(final TrendCombosOutput trendCombosOutput) {
        this.trendCombosOutput = trendCombosOutput;
        // Guarded so the comment-page impression is logged once per activity instance even if the
        // view is rebuilt.
        if (!hasShownPostCommentPageAnalyse) {
            hasShownPostCommentPageAnalyse = true;
            analysePostDetail(AnalyseSPMEnums.SHOW_POST_DETAIL_COMMENT_PAGE);
        }
        GlideUtils.intoCircle(this, ivAvatar, trendCombosOutput.getInfluencerAvatarUrl());
        tvNickname.setText(trendCombosOutput.getInfluencerName());
        influencerId = trendCombosOutput.getInfluencerId();
        // Drawing with FILL_AND_STROKE adds a 1 px outline to each glyph, making the nickname
        // heavier without a bold typeface; the same trick is used for the title and the top-bar
        // nickname below.
        Paint paint = tvNickname.getPaint();
        paint.setStrokeWidth(1); // 设置画笔宽度
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置画笔风格
        tvContentTitle.setVisibility(TextUtils.isEmpty(trendCombosOutput.getTitle()) ? View.GONE : View.VISIBLE);
        tvContentTitle.setText(trendCombosOutput.getTitle());
        tvContentSubtitle.setVisibility(TextUtils.isEmpty(trendCombosOutput.getContent()) ? View.GONE : View.VISIBLE);
        tvContentSubtitle.setText(trendCombosOutput.getContent());
        // Forces the body text to wrap over as many lines as it needs.
        tvContentSubtitle.setSingleLine(false);
        tvContentSubtitle.setMaxLines(Integer.MAX_VALUE);
        tvContentSubtitle.setHorizontallyScrolling(false);

        Paint paint1 = tvContentTitle.getPaint();
        paint1.setStrokeWidth(1); // 设置画笔宽度
        paint1.setStyle(Paint.Style.FILL_AND_STROKE); // 设置画笔风格

        buildPostTag(tvPostTitle, trendCombosOutput.getCustomTagNameList());
        ivLike.setImageResource(trendCombosOutput.isLike() ? DrawableIds6.icon_post_like : DrawableIds6.icon_post_unlike);
        ivPostLikeBottom.setImageResource(trendCombosOutput.isLike() ? DrawableIds6.icon_post_has_like : DrawableIds6.icon_post_like_empty);
        ivPostFavBottom.setImageResource(trendCombosOutput.isFavorite() ? DrawableIds6.icon_post_has_fav : DrawableIds6.icon_post_fav);
        int likeCount = trendCombosOutput.getLikeCount();
        // A zero or negative like count hides the number beside the top like icon.
        if (likeCount > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(String.valueOf(likeCount));
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
        updateBottomLikeCountView(likeCount);
        updateBottomFavoriteCountView(trendCombosOutput.getCollectCount());
        updateReplyCountView(trendCombosOutput.getReplyCount());
        GlideUtils.intoCircle(this, ivTopAvatar, trendCombosOutput.getInfluencerAvatarUrl());
        tvTopNickname.setText(trendCombosOutput.getInfluencerName());
        Paint paint2 = tvTopNickname.getPaint();
        paint2.setStrokeWidth(1); // 设置画笔宽度
        paint2.setStyle(Paint.Style.FILL_AND_STROKE); // 设置画笔风格


        bannerImgs = trendCombosOutput.getImageList();
        // The image-search button appears only when the remote config switch equals "1".
        String switch_ = LoadConfigManager.getInstance().getImageSearchSwitch();
        ivPhotoSearch.setVisibility(TextUtils.equals("1", switch_) ? View.VISIBLE : View.GONE);
        tvNumber.setVisibility(View.VISIBLE);
        // Counter starts at "1/N", N being the number of banner images.
        tvNumber.setText("1" + "/" + bannerImgs.size());
        banner.setVisibility(View.VISIBLE);
        banner.setCanLoop(false); //设置不支持手动循环
        // Banner height keeps the aspect ratio of the post's main image: height = screenWidth × h
        // / w. Example: a 1080×1440 image on a 720 px screen gives height 960, and showRatio =
        // 1080 / 720 = 1.5, which the image adapter receives with the mark coordinates.
        int w = ProductDetailImageUtils.getImageWidth(trendCombosOutput.getImage());
        int h = ProductDetailImageUtils.getImageHeight(trendCombosOutput.getImage());
        float showRatio = w * 1.0f / (width);
        ViewGroup.LayoutParams layoutParams1 = banner.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = (int) (width * 1.0f * h / w);
        banner.setLayoutParams(layoutParams1);
        // 创建适配器
        final TrendImageAdapter trendImageAdapter = new TrendImageAdapter(trendCombosOutput.getCoordinates(), width, showRatio, true, combosId);
        // The holder creator hands back the same adapter instance for every page.
        banner.setPages(
                new BlissViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return trendImageAdapter;
                    }
                }, bannerImgs);
        banner.setPointViewVisible(false);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // ViewPager positions are 0-based, so the counter shows position + 1.
                tvNumber.setText((i + 1) + "/" + bannerImgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                analyse(AnalyseSPMEnums.CLICK_POST_BIG_PICTURE);
                // Opens the full-screen preview at the banner's current item with the whole image
                // list.
                ActivityManager.photoPreviewCombos(combosId, banner.getCurrentItem(), (ArrayList<String>) bannerImgs);
            }
        });

        trendImageAdapter.setMarkClickCallback(new TrendImageAdapter.MarkClickCallback() {
            @Override
            public void onClick(int position, String goodsId) {
                // combosType 2 makes analyseAddCart log the image-mark add event; the add dialog
                // then uses the sku from the goods row at the mark's position.
                combosType = 2;
                analyseAddCart(goodsId);
                updateGoodsStatus(position, trendVerticalGoodsAdapter, goodsId, combosId);
            }
        });

        // Requires login; toggles the like state through updateLikeStatus, which posts a PostEvent
        // and calls the API but does not change the counts itself.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_LIKE);
                updateLikeStatus(trendCombosOutput, !trendCombosOutput.isLike());

            }
        });

        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                    return;
                }
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_LIKE);
                updateLikeStatus(trendCombosOutput, !trendCombosOutput.isLike());

            }
        });

        // Kept in a field because the dialogs and the add-cart follow-up read it after this method
        // returns.
        postGoodsListOutputs = trendCombosOutput.getGoodsList();

        if (CollectionUtils.isEmpty(postGoodsListOutputs)) {
            recyclerView.setVisibility(View.GONE);
            tvPostMoreItems.setVisibility(View.GONE);
        } else {
            // Shows the count over an "items" label, e.g. "5\nitems"; the shortcut appears only
            // when there are more than 2 goods.
            tvPostMoreItems.setText(postGoodsListOutputs.size() + "\n" + getString(StringIds.title_items));
            tvPostMoreItems.setVisibility(postGoodsListOutputs.size() > 2 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            trendVerticalGoodsAdapter.setNewData(postGoodsListOutputs);
        }

        tvPostMoreItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectionUtils.isEmpty(postGoodsListOutputs)) {
                    return;
                }
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE);
                // Stored in a field so onItemUpdate can refresh its goods status while it is
                // showing.
                postDetailAllGoodsDialog = new PostDetailAllGoodsDialog(PostDetailActivity.this, postGoodsListOutputs, combosId);
                postDetailAllGoodsDialog.setTrendClickCallback(new PostDetailAllGoodsDialog.TrendClickCallback() {
                    @Override
                    public void onClickCart(String goodsId) {
                        // combosType 1 logs the generic post-goods add event.
                        combosType = 1;
                        analyseAddCart(goodsId);
                        showAddGoodsDialog(goodsId, 0);
                    }
                });
                postDetailAllGoodsDialog.show();
            }
        });
        // The fragments are bound here rather than at creation because the influencer id and name
        // come from this response.
        if (postrecmmendsFragment != null) {
            postrecmmendsFragment.bindPostInfo(combosId, trendCombosOutput.getInfluencerId());
        }
        if (postcommentFragment != null) {
            postcommentFragment.bindPostInfo(combosId, trendCombosOutput.getInfluencerId(), trendCombosOutput.getInfluencerName());
        }
    }

    /**
     * Builds a local comment model so the comments list can show the new comment right after
     * publish without reloading. The id comes from the response ("" when absent), the publish time
     * is the current epoch millis as a string, and likes start at zero. Depth is 1 for a top-level
     * comment; a reply gets its target's depth (at least 1) plus one, e.g. replying to a depth-2
     * comment gives 3, and a reply with no known target gives 2.
     */
    private ContentCommentEntryOutput buildPublishedComment(PostReplyOutput replyOutput, ContentCommentEntryContentInput input, String replyToCommentId) {
        ContentCommentEntryOutput comment = new ContentCommentEntryOutput();
        comment.setCommentId(replyOutput == null ? "" : replyOutput.getCommentId());
        comment.setContentId(combosId);
        comment.setReplyToCommentId(replyToCommentId);
        comment.setPublishTime(String.valueOf(System.currentTimeMillis()));
        comment.setLikeCount(0);
        comment.setUserLiked(false);

        long currentUserId = getCurrentUserId();
        comment.setUserId(currentUserId);
        comment.setUserInfo(buildCurrentUserInfo(currentUserId));

        // The post author's user id comes from the response; when missing or not a positive number
        // it falls back to the influencer id of the loaded post, and the author id string stays
        // null if both are unknown.
        long resolvedContentUserId = parseLong(replyOutput == null ? null : replyOutput.getContentUserId());
        if (resolvedContentUserId <= 0 && trendCombosOutput != null) {
            resolvedContentUserId = trendCombosOutput.getInfluencerId();
        }
        comment.setContentUserId(resolvedContentUserId);
        comment.setContentAuthorId(resolvedContentUserId > 0 ? String.valueOf(resolvedContentUserId) : null);

        ContentCommentEntryContentOutput contentOutput = new ContentCommentEntryContentOutput();
        if (input != null) {
            contentOutput.setMessage(input.getMessage());
            contentOutput.setPictures(input.getPictures());
        }
        comment.setContent(contentOutput);

        if (TextUtils.isEmpty(replyToCommentId)) {
            comment.setDepth(1);
            return comment;
        }

        // Read from the field, so publishComment must call this before resetReplyTarget clears the
        // target.
        ContentCommentEntryOutput replyTarget = currentReplyTargetComment;
        comment.setReplyToUserId(replyTarget == null ? 0L : replyTarget.getUserId());
        comment.setReplyToUserInfo(replyTarget == null ? null : replyTarget.getUserInfo());
        int parentDepth = replyTarget == null ? 1 : Math.max(replyTarget.getDepth(), 1);
        comment.setDepth(parentDepth + 1);
        return comment;
    }

    /**
     * Nickname falls back to the login name when the display name is empty; with no user object
     * only the id is set.
     */
    private UserInfoOutput buildCurrentUserInfo(long userId) {
        UserInfoOutput output = new UserInfoOutput(userId);
        User user = App.getInstance().getUser_2();
        if (user != null) {
            String nickName = user.getName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = user.getLoginName();
            }
            output.setNickName(nickName);
        }
        return output;
    }

    /**
     * Returns 0 when there is no user or no user id.
     */
    private long getCurrentUserId() {
        User user = App.getInstance().getUser_2();
        Long userId = user == null ? null : user.getUserId();
        if (userId == null) {
            return 0L;
        }
        return userId;
    }

    /**
     * Returns 0 for empty or unparsable input, e.g. "abc" gives 0 instead of throwing.
     */
    private long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        }
    }

    //分析 组合数据
    private void analyse(AnalyseSPMEnums anal) {
        // Payload shape is {"params": {"post_id": combosId}}; the other analytics helpers follow
        // the same nesting with more keys.
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, anal, map);
    }

    /**
     * Adds the influencer id and name; before the post loads these are 0 and "".
     */
    public void analysePostDetail(AnalyseSPMEnums anal) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        params.put("influencer_id", influencerId);
        params.put("influencer_name", trendCombosOutput == null ? "" : trendCombosOutput.getInfluencerName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, anal, map);
    }

    /**
     * Adds the tag id and name; with a null tag both are sent as "".
     */
    private void analysePostDetailTag(TrendsTagInfoOutput tagInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        params.put("influencer_id", influencerId);
        params.put("influencer_name", trendCombosOutput == null ? "" : trendCombosOutput.getInfluencerName());
        params.put("trend_id", tagInfo == null ? "" : Long.valueOf(tagInfo.getId()));
        params.put("trend_name", tagInfo == null ? "" : tagInfo.getTagName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_POST_DETAIL_TAG, map);
    }

    //分析 加购数据
    private void analyseAddCart(String goodsId) {
        // The event is chosen from the current combosType: 2 logs CLICK_PD_TAG_ADD, any other
        // value logs CLICK_POST_GOODS_ADD_CART.
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", combosId);
        params.put("goods_id", goodsId);
        params.put("pre", GoodsListPageEnum.PD_GOODS.getPreName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseSPMEnums analyseSPMEnums = AnalyseSPMEnums.CLICK_POST_GOODS_ADD_CART;
        if (combosType == 2) {
            analyseSPMEnums = AnalyseSPMEnums.CLICK_PD_TAG_ADD;
        }
        AnalyseManager.getInstance().afAnalyse(this, analyseSPMEnums, map);
    }

    /**
     * Logged when the user confirms in the add-cart dialog. total_amount = price × quantity, e.g.
     * 12.50 × 3 = 37.50, and "amount" carries the quantity; all three price fields are left out
     * when the price is null.
     */
    private void analyseAddCartConfirm(GoodsOrderInfoOutput output, int atcNum) {
        if (output == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", output.getGoodsId());
        params.put("sku_id", output.getSkuId());
        params.put("post_id", combosId);
        if (output.getPrice() != null) {
            BigDecimal totalAmount = output.getPrice().multiply(new BigDecimal(atcNum));
            params.put("amount", atcNum);
            params.put("total_amount", totalAmount);
            params.put("price", output.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.PD_GOODS.getPreName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.CLICK_POST_GOODS_ADD_CART_CONFIRM, map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initView binds the views that initData uses, and initEvent runs only when
        // initData created the goods adapter, which it skips after finishing on a missing post id.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0f);
        setContentView(R.layout.activity_post_detail);
        initView();
        initData();
        if (trendVerticalGoodsAdapter != null) {
            initEvent();
        }
    }
    private PostDetailAllGoodsDialog postDetailAllGoodsDialog;

    /**
     * Builds the full-screen action sheet for a long-pressed comment with reply, report and an
     * optional cancel entry; tapping the sheet's background also dismisses it.
     */
    private void initCommentActionPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_post_comment_action, null, false);
        if (contentView == null) {
            return;
        }
        TextView tvReply = contentView.findViewById(ViewIds3.tv_comment_action_reply);
        TextView tvReport = contentView.findViewById(ViewIds3.tv_comment_action_report);
        TextView tvCancel = contentView.findViewById(ViewIds3.tv_comment_action_cancel);
        tvReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied before dismissing because the dismiss listener nulls
                // currentCommentActionItem.
                ContentCommentEntryOutput targetComment = currentCommentActionItem;
                analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_REPLY);
                dismissCommentActionPopup();
                if (targetComment == null) {
                    return;
                }
                openReplyCommentPopup(targetComment);
            }
        });
        tvReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCommentActionPopup();
                // Opens the report screen without extras.
                startActivity(new Intent(PostDetailActivity.this, ReportActivity.class));
            }
        });
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissCommentActionPopup();
                }
            });
        }
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCommentActionPopup();
            }
        });
        // Focusable and MATCH_PARENT in both directions so the sheet takes every touch; the
        // transparent background drawable is what allows outside touches to dismiss it.
        commentActionPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        commentActionPopupWindow.setTouchable(true);
        commentActionPopupWindow.setOutsideTouchable(true);
        commentActionPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        commentActionPopupWindow.getContentView().getRootView();
        // Disabling clipping lets the popup window extend beyond the screen's content bounds.
        commentActionPopupWindow.setClippingEnabled(false);
        commentActionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                currentCommentActionItem = null;
            }
        });
    }

    private FloatCartView floatCartView;
    private boolean hasShownPostCommentPageAnalyse;

    /**
     * Inflates the comment composer once and wires text, emoji, send, image-pick and image-delete
     * actions. It runs lazily from showPostCommentPopup or ahead of time from
     * preCreatePostCommentPopup; returns without creating the window if inflation yields null.
     */
    private void initPostCommentPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.post_comment_layout, null, false);
        if (contentView == null) {
            return;
        }
        etPostCommentContent = contentView.findViewById(ViewIds3.et_post_comment_content);
        if (etPostCommentContent != null) {
            etPostCommentContent.addTextChangedListener(commentDraftWatcher);
        }
        // Captured before updateCommentInputHint can replace the layout hint with a reply hint.
        defaultCommentHint = etPostCommentContent == null ? null : etPostCommentContent.getHint();
        updateCommentInputHint();
        tvPostCommentSend = contentView.findViewById(ViewIds3.tv_comment_send);
        View ivPick = contentView.findViewById(ViewIds3.iv_comment_pick_image);
        layoutPostCommentImage = contentView.findViewById(ViewIds3.layout_post_comment_image);
        ivPostCommentImage = contentView.findViewById(ViewIds3.iv_post_comment_image);
        ivPostCommentImageDelete = contentView.findViewById(ViewIds3.iv_post_comment_image_delete);
        TextView tvEmojiSmile = contentView.findViewById(ViewIds3.tv_emoji_smile);
        TextView tvEmojiThumb = contentView.findViewById(ViewIds3.tv_emoji_thumb);
        TextView tvEmojiHeart = contentView.findViewById(ViewIds3.tv_emoji_heart);
        TextView tvEmojiLaugh = contentView.findViewById(ViewIds3.tv_emoji_laugh);
        TextView tvEmojiLove = contentView.findViewById(ViewIds3.tv_emoji_love);
        TextView tvEmojiCry = contentView.findViewById(ViewIds3.tv_emoji_cry);
        TextView tvEmojiFire = contentView.findViewById(ViewIds3.tv_emoji_fire);
        TextView tvEmojiParty = contentView.findViewById(ViewIds3.tv_emoji_party);

        // The area outside the composer closes it.
        contentView.findViewById(ViewIds3.comment_out).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postCommentPopupWindow != null) {
                    postCommentPopupWindow.dismiss();
                }
            }
        });
        // Inserts the tapped emoji text at the cursor; getSelectionStart returns -1 without a
        // selection, which is clamped to 0 so the emoji goes to the start.
        OnClickListener emojiClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPostCommentContent == null || !(v instanceof TextView)) {
                    return;
                }
                CharSequence emoji = ((TextView) v).getText();
                int selectionStart = Math.max(etPostCommentContent.getSelectionStart(), 0);
                etPostCommentContent.getText().insert(selectionStart, emoji);
            }
        };
        tvEmojiSmile.setOnClickListener(emojiClickListener);
        tvEmojiThumb.setOnClickListener(emojiClickListener);
        tvEmojiHeart.setOnClickListener(emojiClickListener);
        tvEmojiLaugh.setOnClickListener(emojiClickListener);
        tvEmojiLove.setOnClickListener(emojiClickListener);
        tvEmojiCry.setOnClickListener(emojiClickListener);
        tvEmojiFire.setOnClickListener(emojiClickListener);
        tvEmojiParty.setOnClickListener(emojiClickListener);
        tvPostCommentSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPostComment();
            }
        });
        ivPick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToLocalMedia();
            }
        });
        ivPostCommentImageDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCommentPickedImage();
            }
        });
        // Brings the image preview and send button in line with whatever state exists before the
        // window is first shown.
        updateCommentPickedImageView();
        updateCommentSendButtonState();

        // Full width and wrap-content height shown at the bottom; ADJUST_RESIZE with
        // INPUT_METHOD_NEEDED lets the keyboard push the composer up instead of covering it.
        postCommentPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        postCommentPopupWindow.setTouchable(true);
        postCommentPopupWindow.setOutsideTouchable(true);
        postCommentPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        postCommentPopupWindow.setAnimationStyle(R.style.AnimationFromButtom);
        postCommentPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        postCommentPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Any dismissal, including outside taps, also hides the keyboard and removes the
        // background dim.
        postCommentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hidePostCommentKeyboard();
                clearPostCommentWindowDim();
            }
        });
    }

    /**
     * Each edit refreshes the send button and saves the text as the draft for the current target,
     * except during programmatic restores.
     */
    private final TextWatcher commentDraftWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCommentSendButtonState();
            if (isRestoringCommentDraft) {
                return;
            }
            saveCurrentCommentDraft(s == null ? "" : s.toString());
        }
    };

    /**
     * Entry point for opening the composer: closes the action sheet, builds the popup if needed,
     * then loads the hint and draft for the current reply target before showing it. Returns
     * without reshowing if it is already visible.
     */
    public void showPostCommentPopup() {
        dismissCommentActionPopup();
        if (postCommentPopupWindow == null) {
            initPostCommentPopup();
        }
        updateCommentInputHint();
        restoreCurrentCommentDraft();
        if (postCommentPopupWindow == null || postCommentPopupWindow.isShowing()) {
            return;
        }
        // The dim is applied after showing because the popup's root view has window layout params
        // only once it is attached.
        postCommentPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        applyPostCommentWindowDim();
        if (etPostCommentContent != null) {
            etPostCommentContent.setFocusable(true);
            etPostCommentContent.setFocusableInTouchMode(true);
            etPostCommentContent.requestFocusFromTouch();
            // The keyboard request is delayed 100 ms so the popup window is attached and focused
            // before the input method is asked to show.
            etPostCommentContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(etPostCommentContent, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }, 100L);
        }
    }

    /**
     * Hides the keyboard before dismissing so it does not stay open over the activity.
     */
    private void dismissPostCommentPopup() {
        if (postCommentPopupWindow != null && postCommentPopupWindow.isShowing()) {
            hidePostCommentKeyboard();
            postCommentPopupWindow.dismiss();
        }
    }

    private void showCommentActionPopup(View anchorView, ContentCommentEntryOutput item) {
        if (item == null) {
            return;
        }
        // Created lazily; the second null check covers initCommentActionPopup returning early.
        if (commentActionPopupWindow == null) {
            initCommentActionPopup();
        }
        if (commentActionPopupWindow == null) {
            return;
        }
        currentCommentActionItem = item;
        if (commentActionPopupWindow.isShowing()) {
            commentActionPopupWindow.dismiss();
        }
        commentActionPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void dismissCommentActionPopup() {
        if (commentActionPopupWindow != null && commentActionPopupWindow.isShowing()) {
            commentActionPopupWindow.dismiss();
        }
    }

    /**
     * Uses the edit text's window token, so it has no effect before the composer has been created.
     */
    private void hidePostCommentKeyboard() {
        if (etPostCommentContent != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etPostCommentContent.getWindowToken(), 0);
            }
        }
    }

    /**
     * The popup's root view is its own window decor; adding FLAG_DIM_BEHIND with a 0.45 dim amount
     * darkens the activity behind, and updateViewLayout applies the change to the live window.
     */
    private void applyPostCommentWindowDim() {
        if (postCommentPopupWindow == null || postCommentPopupWindow.getContentView() == null) {
            return;
        }
        View decorView = postCommentPopupWindow.getContentView().getRootView();
        if (decorView == null || !(decorView.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.45f;
        windowManager.updateViewLayout(decorView, layoutParams);
    }

    private void clearPostCommentWindowDim() {
        if (postCommentPopupWindow == null || postCommentPopupWindow.getContentView() == null) {
            return;
        }
        View decorView = postCommentPopupWindow.getContentView().getRootView();
        if (decorView == null || !(decorView.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The extra token check skips the update once the popup view is already detached, where
        // updateViewLayout would fail for a view not attached to the window manager.
        if (windowManager == null || decorView.getWindowToken() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0f;
        windowManager.updateViewLayout(decorView, layoutParams);
    }

    /**
     * Builds the composer 300 ms after the post loads so the first tap on the comment bar does not
     * pay the inflation cost; it does nothing if the activity is finishing or destroyed or the
     * popup already exists.
     */
    private void preCreatePostCommentPopup() {
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed() || postCommentPopupWindow != null) {
                    return;
                }
                initPostCommentPopup();
            }
        }, 300L);
    }

    /**
     * The target must be set before restoring the draft because the draft key is derived from
     * currentReplyToCommentId.
     */
    private void openReplyCommentPopup(ContentCommentEntryOutput replyTarget) {
        if (replyTarget == null) {
            return;
        }
        currentReplyTargetComment = replyTarget;
        currentReplyToCommentId = replyTarget.getCommentId();
        currentReplyToUserName = getReplyUserName(replyTarget);
        updateCommentInputHint();
        restoreCurrentCommentDraft();
        showPostCommentPopup();
    }

    /**
     * Switches back to the top-level target, so the hint and the draft shown are those of the root
     * comment.
     */
    private void resetReplyTarget() {
        currentReplyToCommentId = null;
        currentReplyToUserName = null;
        currentReplyTargetComment = null;
        updateCommentInputHint();
        restoreCurrentCommentDraft();
    }

    /**
     * Clearing the text fires the draft watcher with an empty string, which also removes the
     * stored draft for the current target.
     */
    private void clearCommentInputAfterPublish() {
        if (etPostCommentContent != null) {
            etPostCommentContent.setText("");
        }
        clearCommentPickedImage();
    }

    // 草稿按帖子和回复对象分别保存，未回复具体评论时归到 "root"
    private String getCommentDraftTargetKey() {
        if (TextUtils.isEmpty(currentReplyToCommentId)) {
            return "root";
        }
        return currentReplyToCommentId;
    }

    /**
     * Example: post "123" replying to comment "c9" gives "comment_draft_text_123_c9"; without a
     * target it gives "comment_draft_text_123_root". The time key below uses the same pattern.
     */
    private String getCommentDraftTextKey() {
        return COMMENT_DRAFT_TEXT_PREFIX + combosId + "_" + getCommentDraftTargetKey();
    }

    private String getCommentDraftTimeKey() {
        return COMMENT_DRAFT_TIME_PREFIX + combosId + "_" + getCommentDraftTargetKey();
    }

    /**
     * Returns the saved text only when its timestamp is positive and no older than 24 hours;
     * otherwise it deletes both keys and returns "". Example: a draft saved 25 hours ago is
     * removed on the next read. An empty post id also yields "".
     */
    private String getCurrentCommentDraft() {
        if (TextUtils.isEmpty(combosId)) {
            return "";
        }
        SPUtils spUtils = SPUtils.getInstance(COMMENT_DRAFT_SP_NAME);
        long savedTime = spUtils.getLong(getCommentDraftTimeKey(), 0L);
        if (savedTime > 0 && System.currentTimeMillis() - savedTime <= COMMENT_DRAFT_EXPIRE_DURATION) {
            return spUtils.getString(getCommentDraftTextKey(), "");
        }
        // 草稿不存在或已过期
        spUtils.remove(getCommentDraftTextKey());
        spUtils.remove(getCommentDraftTimeKey());
        return "";
    }

    /**
     * Whitespace-only text removes the draft instead of saving it; otherwise the untrimmed text is
     * stored and the timestamp renewed, so the 24-hour window restarts with every edit.
     */
    private void saveCurrentCommentDraft(String content) {
        if (TextUtils.isEmpty(combosId)) {
            return;
        }
        SPUtils spUtils = SPUtils.getInstance(COMMENT_DRAFT_SP_NAME);
        if (content == null) {
            content = "";
        }
        if (TextUtils.isEmpty(content.trim())) {
            spUtils.remove(getCommentDraftTextKey());
            spUtils.remove(getCommentDraftTimeKey());
            return;
        }
        spUtils.put(getCommentDraftTextKey(), content);
        spUtils.put(getCommentDraftTimeKey(), System.currentTimeMillis());
    }

    /**
     * Removes only the draft of the current reply target; drafts for other targets of the same
     * post stay.
     */
    private void clearCurrentCommentDraft() {
        if (TextUtils.isEmpty(combosId)) {
            return;
        }
        SPUtils spUtils = SPUtils.getInstance(COMMENT_DRAFT_SP_NAME);
        spUtils.remove(getCommentDraftTextKey());
        spUtils.remove(getCommentDraftTimeKey());
    }

    /**
     * Loads the draft for the current target into the editor. When the text already matches,
     * setText is skipped so the cursor is not moved; otherwise the flag keeps the watcher from
     * re-saving the restored text and the cursor is placed at the end.
     */
    private void restoreCurrentCommentDraft() {
        if (etPostCommentContent == null) {
            return;
        }
        String draft = getCurrentCommentDraft();
        String currentText = etPostCommentContent.getText() == null ? "" : etPostCommentContent.getText().toString();
        if (TextUtils.equals(currentText, draft)) {
            updateCommentSendButtonState();
            return;
        }
        isRestoringCommentDraft = true;
        etPostCommentContent.setText(draft);
        etPostCommentContent.setSelection(TextUtils.isEmpty(draft) ? 0 : draft.length());
        isRestoringCommentDraft = false;
        updateCommentSendButtonState();
    }

    /**
     * Without a reply target the original hint is restored; with one, the formatted reply hint
     * uses the target's nickname or the default user label.
     */
    private void updateCommentInputHint() {
        if (etPostCommentContent == null) {
            return;
        }
        if (TextUtils.isEmpty(currentReplyToCommentId)) {
            etPostCommentContent.setHint(defaultCommentHint);
            return;
        }
        String displayName = TextUtils.isEmpty(currentReplyToUserName) ? getString(StringIds.post_detail_default_user) : currentReplyToUserName;
        etPostCommentContent.setHint(getString(StringIds.post_detail_reply_to_user, displayName));
    }

    /**
     * Falls back to the default user label when the comment has no user info or an empty nickname.
     */
    private String getReplyUserName(ContentCommentEntryOutput item) {
        if (item != null && item.getUserInfo() != null && !TextUtils.isEmpty(item.getUserInfo().getNickName())) {
            return item.getUserInfo().getNickName();
        }
        return getString(StringIds.post_detail_default_user);
    }

    /**
     * Drops both the local path and any uploaded URL, so a later send will not reuse a previous
     * upload.
     */
    private void clearCommentPickedImage() {
        commentImagePath = null;
        commentImageUrl = null;
        selImageList.clear();
        updateCommentPickedImageView();
    }

    /**
     * The preview area is shown only when a local image path exists; it stays untouched until the
     * composer views exist.
     */
    private void updateCommentPickedImageView() {
        if (layoutPostCommentImage == null || ivPostCommentImage == null) {
            return;
        }
        if (TextUtils.isEmpty(commentImagePath)) {
            layoutPostCommentImage.setVisibility(View.GONE);
            ivPostCommentImage.setImageDrawable(null);
        } else {
            layoutPostCommentImage.setVisibility(View.VISIBLE);
            GlideUtils.intoWithFit(this, ivPostCommentImage, commentImagePath, 4);
        }
        updateCommentSendButtonState();
    }

    /**
     * Send is enabled when there is non-blank text or an image, and no send is in progress.
     * Example: "   " with no image is disabled, empty text with an image is enabled.
     */
    private void updateCommentSendButtonState() {
        if (tvPostCommentSend == null) {
            return;
        }
        String content = etPostCommentContent == null || etPostCommentContent.getText() == null
                ? ""
                : etPostCommentContent.getText().toString();
        boolean noText = TextUtils.isEmpty(content.trim());
        boolean noImage = TextUtils.isEmpty(commentImagePath);
        boolean enabled = !(noText && noImage) && !isCommentSubmitting;
        tvPostCommentSend.setEnabled(enabled);
        tvPostCommentSend.setClickable(enabled);
        tvPostCommentSend.setBackgroundResource(enabled ? DrawableIds5.corner_f3b847_24 : DrawableIds5.corner_e8e8e8_24);
    }

    /**
     * Cancels the pending removal and detaches the view; a second call finds both fields null and
     * does nothing.
     */
    private void removeCommentedToastView() {
        if (removeCommentedToastRunnable != null && commentedToastView != null) {
            commentedToastView.removeCallbacks(removeCommentedToastRunnable);
        }
        if (commentedToastView != null && commentedToastView.getParent() instanceof ViewGroup) {
            ((ViewGroup) commentedToastView.getParent()).removeView(commentedToastView);
        }
        commentedToastView = null;
        removeCommentedToastRunnable = null;
    }

    /**
     * Waits 250 ms so the composer's dismissal and keyboard hide have settled before the
     * confirmation overlay is added; without a decor view it shows at once.
     */
    private void showCommentedToastAfterWindowSettled() {
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        if (decorView == null) {
            showCommentedToastView();
            describeCommentToastActivityState();
            return;
        }
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                describeCommentToastActivityState();
                showCommentedToastView();
                describeCommentToastActivityState();
            }
        }, 250L);
    }

    /**
     * Shows the success message as a view added to the activity's content frame, centred 80 dp
     * above the bottom, and removes it after 3.5 s. Any earlier overlay is removed first so at
     * most one is attached.
     */
    private void showCommentedToastView() {
        FrameLayout container = findViewById(android.R.id.content);
        if (container == null) {
            return;
        }
        removeCommentedToastView();
        View toastView = LayoutInflater.from(this).inflate(com.pelsavia.app.base.R.layout.toast_custom_common_view, container, false);
        TextView tvTitle = toastView.findViewById(com.pelsavia.app.base.R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(StringIds.post_detail_comments_success);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.bottomMargin = SizeUtils.dp2px(80f);
        container.addView(toastView, layoutParams);
        commentedToastView = toastView;
        removeCommentedToastRunnable = new Runnable() {
            @Override
            public void run() {
                removeCommentedToastView();
            }
        };
        toastView.postDelayed(removeCommentedToastRunnable, 3500L);
    }

    /**
     * Builds a one-line text describing the activity's lifecycle flags, focus, and the decor,
     * popup, editor and send-button views.
     */
    private String describeCommentToastActivityState() {
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        View popupContentView = postCommentPopupWindow == null ? null : postCommentPopupWindow.getContentView();
        boolean popupShowing = postCommentPopupWindow != null && postCommentPopupWindow.isShowing();
        return "activity=" + getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this))
                + "{finishing=" + isFinishing()
                + ", destroyed=" + isDestroyed()
                + ", hasWindowFocus=" + hasWindowFocus()
                + ", decor=" + describeCommentToastView(decorView)
                + "}, popupShowing=" + popupShowing
                + ", popupContent=" + describeCommentToastView(popupContentView)
                + ", editText=" + describeCommentToastView(etPostCommentContent)
                + ", sendButton=" + describeCommentToastView(tvPostCommentSend);
    }

    /**
     * Summarises one view's identity, visibility, attachment, window token and size, or "null"
     * when absent.
     */
    private String describeCommentToastView(View view) {
        if (view == null) {
            return "null";
        }
        return view.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(view))
                + "{shown=" + view.isShown()
                + ", visibility=" + view.getVisibility()
                + ", attached=" + view.isAttachedToWindow()
                + ", windowToken=" + view.getWindowToken()
                + ", width=" + view.getWidth()
                + ", height=" + view.getHeight() + "}";
    }

    /**
     * Queues a remeasure after the given delay; nothing is scheduled before the pager is bound.
     */
    private void scheduleBottomPageHeightUpdate(long delayMillis) {
        if (vpPostDetailBottom == null) {
            return;
        }
        vpPostDetailBottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCurrentBottomPageHeight();
            }
        }, delayMillis);
    }

    private void updateCurrentBottomPageHeight() {
        updateCurrentBottomPageHeight(false);
    }

    /**
     * Sizes the bottom ViewPager2 to the measured height of its current page so the consecutive
     * scroller can scroll through the page as one block. The page is measured at the pager's width
     * minus its padding with unspecified height. With keepViewportPosition set and the view
     * scrolled, the distance from the bottom is kept: e.g. maxScroll 2000 and scrollY 1500 give
     * distance 500, and after growth to maxScroll 2600 the view scrolls to 2100. Otherwise scrollY
     * is only clamped when the content shrank below it.
     */
    private void updateCurrentBottomPageHeight(final boolean keepViewportPosition) {
        if (vpPostDetailBottom == null) {
            return;
        }
        // Posted so it runs after any layout pass already queued.
        vpPostDetailBottom.post(new Runnable() {
            @Override
            public void run() {
                int previousScrollY = scrollerLayout == null ? 0 : scrollerLayout.getScrollY();
                final boolean shouldKeepViewportPosition = keepViewportPosition && previousScrollY > 0;
                int previousMaxScrollY = scrollerLayout == null ? 0 : Math.max(0,
                        scrollerLayout.computeVerticalScrollRange() - scrollerLayout.getHeight());
                final int distanceFromBottom = Math.max(previousMaxScrollY - previousScrollY, 0);
                // Applied before measuring so a short page is still tall enough to fill the space
                // below the sticky header and tabs.
                applyBottomPageMinHeight();
                View currentView = vpPostDetailBottom.getCurrentItemView();
                if (currentView == null || vpPostDetailBottom.getWidth() <= 0) {
                    return;
                }
                int horizontalPadding = currentView.getPaddingLeft() + currentView.getPaddingRight();
                int childWidth = Math.max(vpPostDetailBottom.getWidth() - horizontalPadding, 0);
                currentView.measure(
                        View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                int measuredHeight = currentView.getMeasuredHeight();
                // A zero height is ignored so an unlaid-out page does not collapse the pager.
                if (measuredHeight <= 0) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = vpPostDetailBottom.getLayoutParams();
                if (layoutParams != null && layoutParams.height != measuredHeight) {
                    layoutParams.height = measuredHeight;
                    vpPostDetailBottom.setLayoutParams(layoutParams);
                    if (scrollerLayout != null) {
                        scrollerLayout.requestLayout();
                        scrollerLayout.checkLayoutChange();
                        // Waits 40 ms so the scroller has relaid out and reports its new scroll
                        // range before the position is adjusted.
                        scrollerLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int maxScrollY = Math.max(0,
                                        scrollerLayout.computeVerticalScrollRange() - scrollerLayout.getHeight());
                                if (shouldKeepViewportPosition) {
                                    int targetScrollY = Math.max(0, maxScrollY - distanceFromBottom);
                                    int currentScrollY = scrollerLayout.getScrollY();
                                    scrollerLayout.scrollTo(0, Math.min(targetScrollY, maxScrollY));
                                } else if (scrollerLayout.getScrollY() > maxScrollY) {
                                    scrollerLayout.scrollTo(0, maxScrollY);
                                }
                                scrollerLayout.checkLayoutChange();
                            }
                        }, 40L);
                    }
                } else if (scrollerLayout != null) {
                    scrollerLayout.checkLayoutChange();
                }
            }
        });
    }

    private void applyBottomPageMinHeight() {
        int minHeight = getBottomPageMinHeight();
        if (postcommentFragment != null) {
            postcommentFragment.setContentMinHeight(minHeight);
        }
        if (postrecmmendsFragment != null) {
            postrecmmendsFragment.setContentMinHeight(minHeight);
        }
    }

    /**
     * Space left under the sticky header and the tabs, floored at 0. Example: scroller 2000 px,
     * header 200 px, tabs 120 px gives 1680 px.
     */
    private int getBottomPageMinHeight() {
        int scrollerHeight = scrollerLayout == null ? 0 : scrollerLayout.getHeight();
        int stickyHeight = topAvatarLayout == null ? 0 : topAvatarLayout.getHeight();
        int tabsHeight = tabLayoutPostDetail == null ? 0 : tabLayoutPostDetail.getHeight();
        return Math.max(scrollerHeight - stickyHeight - tabsHeight, 0);
    }

    /**
     * Negative counts are treated as 0; a zero count hides the label and clears its text.
     */
    private void updateBottomLikeCountView(int likeCount) {
        if (tvLikeCountBottom == null) {
            return;
        }
        int safeCount = Math.max(likeCount, 0);
        if (safeCount > 0) {
            tvLikeCountBottom.setVisibility(View.VISIBLE);
            tvLikeCountBottom.setText(String.valueOf(safeCount));
        } else {
            tvLikeCountBottom.setVisibility(View.GONE);
            tvLikeCountBottom.setText("");
        }
    }

    private void updateBottomFavoriteCountView(int favoriteCount) {
        if (tvFavCountBottom == null) {
            return;
        }
        int safeCount = Math.max(favoriteCount, 0);
        if (safeCount > 0) {
            tvFavCountBottom.setVisibility(View.VISIBLE);
            tvFavCountBottom.setText(String.valueOf(safeCount));
        } else {
            tvFavCountBottom.setVisibility(View.GONE);
            tvFavCountBottom.setText("");
        }
    }

    /**
     * Also stores the clamped count in currentReplyCount, which publishComment increments and
     * handleBottomReplyClick checks, and mirrors it into the comments tab title.
     */
    private void updateReplyCountView(int replyCount) {
        int safeCount = Math.max(replyCount, 0);
        currentReplyCount = safeCount;
        if (safeCount > 0) {
            tvReplyCountBottom.setVisibility(View.VISIBLE);
            tvReplyCountBottom.setText(String.valueOf(safeCount));
        } else {
            tvReplyCountBottom.setVisibility(View.GONE);
            tvReplyCountBottom.setText("");
        }
        updateCommentTabTitle(safeCount);
    }

    /**
     * Tab 0 is the comments tab; zero uses a separate label without a number.
     */
    private void updateCommentTabTitle(int commentCount) {
        if (tabLayoutPostDetail == null) {
            return;
        }
        TabLayout.Tab tab = tabLayoutPostDetail.getTabAt(0);
        if (tab == null) {
            return;
        }
        int safeCount = Math.max(commentCount, 0);
        if (safeCount == 0) {
            tab.setText(StringIds.post_detail_comments_tab_zreo);
        } else {
            tab.setText(getString(StringIds.post_detail_comments_tab, safeCount));
        }
    }

    /**
     * Optimistic like toggle from the bottom bar: the PostEvent for the new state is posted before
     * the request, and on error the opposite event is posted to undo it. nextLikeStatus is 1 when
     * the post is not yet liked and 0 when it is. The local counts are not changed here.
     */
    private void requestBottomLikeAction() {
        if (trendCombosOutput == null || TextUtils.isEmpty(trendCombosOutput.getCombosId()) || isBottomLikeLoading) {
            return;
        }
        if (!App.getInstance().getUser_2().getIsLogin()) {
            ActivityManager.login(2);
            return;
        }
        analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_LIKE);
        isBottomLikeLoading = true;
        final boolean currentLike = trendCombosOutput.isLike();
        final int nextLikeStatus = currentLike ? 0 : 1;
        final String postId = trendCombosOutput.getCombosId();
        EventBus.getDefault().post(new PostEvent(currentLike ? PostEvent.POST_UNLIKE : PostEvent.POST_LIKE, postId));
        UserLikeActionInput input = new UserLikeActionInput();
        input.setStatus(nextLikeStatus);
        input.setTargetId(postId);
        input.setTargetType(1);
        API.userLikeAction(this, input, new ResponseListener<JsonResponse<UserLikeActionOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                isBottomLikeLoading = false;
                // nextLikeStatus 0 means an unlike was attempted, so the like state is restored by
                // posting POST_LIKE, and vice versa.
                EventBus.getDefault().post(new PostEvent(nextLikeStatus == 0 ? PostEvent.POST_LIKE : PostEvent.POST_UNLIKE, postId));
            }

            @Override
            public void onSuccess(JsonResponse<UserLikeActionOutput> result) {
                isBottomLikeLoading = false;
                if (result == null || result.getData() == null) {
                    return;
                }
                String message = result.getData().getFirstLikeMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCustomToastWithPosition(message, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Favorite toggle that waits for the server before changing the UI. The post id must parse as
     * a long, otherwise the method returns after logging the click and before setting the loading
     * flag.
     */
    private void requestBottomFavoriteAction() {
        if (trendCombosOutput == null || TextUtils.isEmpty(trendCombosOutput.getCombosId()) || isBottomFavoriteLoading) {
            return;
        }
        if (!App.getInstance().getUser_2().getIsLogin()) {
            ActivityManager.login(2);
            return;
        }
        analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_COLLECT);
        final long targetId;
        try {
            targetId = Long.parseLong(trendCombosOutput.getCombosId());
        } catch (Exception e) {
            return;
        }
        isBottomFavoriteLoading = true;
        final boolean targetFavoriteStatus = !trendCombosOutput.isFavorite();
        PostFavoriteToggleInput input = new PostFavoriteToggleInput();
        input.setTargetId(targetId);
        input.setTargetType(1);
        API.togglePostFavoriteLite(this, input, new ResponseListener<JsonResponse<PostFavoriteStatusOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                isBottomFavoriteLoading = false;
            }

            @Override
            public void onSuccess(JsonResponse<PostFavoriteStatusOutput> result) {
                isBottomFavoriteLoading = false;
                // Uses the server's favorited flag, or the requested state when the response
                // carries no data.
                boolean finalFavorite = result == null || result.getData() == null
                        ? targetFavoriteStatus
                        : result.getData().isFavorited();
                updateBottomFavoriteStatus(finalFavorite);
            }
        });
    }

    /**
     * Applies the favorite state to the model and bar: +1 when favorited, −1 floored at 0
     * otherwise (a count of 0 stays 0), then refreshes the icon and count and plays the scale
     * animation.
     */
    private void updateBottomFavoriteStatus(boolean favorite) {
        if (trendCombosOutput == null) {
            return;
        }
        int collectCount = trendCombosOutput.getCollectCount();
        if (favorite) {
            trendCombosOutput.setFavorite(true);
            trendCombosOutput.setCollectCount(collectCount + 1);
        } else {
            collectCount = collectCount - 1;
            if (collectCount < 0) {
                collectCount = 0;
            }
            trendCombosOutput.setFavorite(false);
            trendCombosOutput.setCollectCount(collectCount);
        }
        ivPostFavBottom.setImageResource(trendCombosOutput.isFavorite() ? DrawableIds6.icon_post_has_fav : DrawableIds6.icon_post_fav);
        updateBottomFavoriteCountView(trendCombosOutput.getCollectCount());
        AnimationHelper.scaleViewSequentially(ivPostFavBottom);
    }

    /**
     * Tabs count as pinned when they are fully visible and their top sits at or above the sticky
     * header's bottom plus 1 dp of tolerance.
     */
    private boolean isPostDetailTabsPinned() {
        if (tabLayoutPostDetail == null || tabLayoutPostDetail.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect tabRect = new Rect();
        if (!tabLayoutPostDetail.getGlobalVisibleRect(tabRect)) {
            return false;
        }
        int stickyHeight = topAvatarLayout == null ? 0 : topAvatarLayout.getHeight();
        return tabRect.height() >= tabLayoutPostDetail.getHeight() && tabRect.top <= stickyHeight + SizeUtils.dp2px(1f);
    }

    /**
     * Bottom reply button. On the recommendations page it only switches to the comments page,
     * suppressing the tab analytics. On the comments page: with no comments it opens the composer;
     * with comments and tabs not yet pinned it scrolls the tabs up; once pinned it resets to a
     * top-level target and opens the composer.
     */
    private void handleBottomReplyClick() {
        analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_COMMENT);
        boolean tabsPinned = isPostDetailTabsPinned();
        if (vpPostDetailBottom != null && vpPostDetailBottom.getCurrentItem() != 0) {
            ignoreNextBottomTabAnalyse = true;
            vpPostDetailBottom.setCurrentItem(0, true);
            return;
        }
        if (currentReplyCount == 0) {
            showPostCommentPopup();
        } else if (!tabsPinned) {
            scrollPostDetailTabsToTop();
        } else {
            resetReplyTarget();
            showPostCommentPopup();
        }
    }

    /**
     * Scrolls so the tabs' parent sits right under the sticky header. When that parent is a direct
     * child of the scroller the scroller's own smooth scroll is used; otherwise the offset comes
     * from screen positions, e.g. scrollY 300, target top 1100, scroller top 0 and header 200 give
     * 1200, clamped to at least 0.
     */
    private void scrollPostDetailTabsToTop() {
        if (scrollerLayout == null || tabLayoutPostDetail == null) {
            return;
        }
        final View tabsParentView = (View) tabLayoutPostDetail.getParent();
        if (tabsParentView == null) {
            return;
        }
        final int stickyOffset = topAvatarLayout == null ? 0 : topAvatarLayout.getHeight();
        scrollerLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabsParentView.getParent() == scrollerLayout) {
                    scrollerLayout.smoothScrollToChildWithOffset(tabsParentView, stickyOffset);
                } else {
                    int[] scrollerLocation = new int[2];
                    int[] targetLocation = new int[2];
                    scrollerLayout.getLocationOnScreen(scrollerLocation);
                    tabsParentView.getLocationOnScreen(targetLocation);
                    int targetScrollY = scrollerLayout.getScrollY() + targetLocation[1] - scrollerLocation[1] - stickyOffset;
                    scrollerLayout.scrollTo(0, Math.max(targetScrollY, 0));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_PICKER) {
            // The shared selection manager is reset whenever the picker returns, whatever the
            // result.
            SelectionManager.getInstance().removeAll();
            SelectionManager.getInstance().setHasExistVideo(false);
            if (resultCode == Constants.UploadVideo.UPLOAD_RESULT_CODE && data != null) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS);
                if (!CollectionUtils.isEmpty(resultPaths)) {
                    // Only the first returned path is used; a video is rejected with a toast and
                    // leaves the previous image in place.
                    String selectedPath = resultPaths.get(0);
                    if (MediaFileUtil.isVideoFileType(selectedPath)) {
                        ToastUtils.showLong(StringIds.post_detail_only_image_supported);
                        return;
                    }
                    commentImagePath = selectedPath;
                    // A new local image invalidates any URL uploaded for the previous one.
                    commentImageUrl = null;
                    selImageList.clear();
                    selImageList.add(selectedPath);
                    updateCommentPickedImageView();
                }
            }
        }
    }

    /**
     * Seeds the selection with the current image, limits the picker to one item and opens it only
     * after storage permission is granted; the manager settings are reset in onActivityResult.
     */
    private void skipToLocalMedia() {
        this.selImageList.clear();
        if (!TextUtils.isEmpty(commentImagePath)) {
            this.selImageList.add(commentImagePath);
        }
        SelectionManager.getInstance().setMaxCount(1);
        SelectionManager.getInstance().setHasExistVideo(true);
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(PostDetailActivity.this, SelectMediaFileActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                ToastUtils.showLong(com.pelsavia.app.services.R.string.permission_denied_forever_message);
            }
        });
    }

    /**
     * Sends the composer content. It needs a post id, a logged-in user and non-blank text or an
     * image; the message is trimmed before sending. With an image, the file is uploaded first and
     * publishComment runs only after a non-empty URL comes back; an upload error or empty URL
     * clears the submitting flag so the user can retry.
     */
    private void submitPostComment() {
        if (isCommentSubmitting || TextUtils.isEmpty(combosId)) {
            return;
        }
        if (!App.getInstance().getUser_2().getIsLogin()) {
            ActivityManager.login(2);
            return;
        }
        final String message = etPostCommentContent == null ? "" : etPostCommentContent.getText().toString().trim();
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(commentImagePath)) {
            ToastUtils.showLong(StringIds.post_detail_please_enter_comment);
            return;
        }
        isCommentSubmitting = true;
        updateCommentSendButtonState();
        if (!TextUtils.isEmpty(commentImagePath)) {
            API.uploadFile(this, commentImagePath, new ResponseListener<JsonResponse<String>>() {
                @Override
                public void onError(HError error) {
                    super.onError(error);
                    isCommentSubmitting = false;
                    updateCommentSendButtonState();
                }

                @Override
                public void onSuccess(JsonResponse<String> result) {
                    if (result == null || TextUtils.isEmpty(result.getData())) {
                        isCommentSubmitting = false;
                        updateCommentSendButtonState();
                        ToastUtils.showLong(StringIds.post_detail_image_upload_failed);
                        return;
                    }
                    commentImageUrl = result.getData();
                    // The reply target is read when the upload finishes, not when send was tapped.
                    publishComment(message, commentImageUrl, currentReplyToCommentId);
                }
            });
        } else {
            publishComment(message, null, currentReplyToCommentId);
        }
    }

    /**
     * Publishes the comment, attaching the picture list only when an uploaded URL exists. On error
     * only the submitting flag is cleared, so the text, draft and image stay for a retry.
     */
    private void publishComment(final String message, final String uploadedImageUrl, final String replyToCommentId) {
        final ContentCommentEntryContentInput contentInput = new ContentCommentEntryContentInput();
        contentInput.setMessage(message);
        if (!TextUtils.isEmpty(uploadedImageUrl)) {
            List<String> pictures = new ArrayList<>();
            pictures.add(uploadedImageUrl);
            contentInput.setPictures(pictures);
        }
        final ContentCommentPublishInput input = new ContentCommentPublishInput();
        input.setContent(contentInput);
        input.setContentId(combosId);
        input.setReplyToCommentId(replyToCommentId);
        input.setUserId(App.getInstance().getUser_2().getUserId());
        API.publishContentComment(this, input, new ResponseListener<JsonResponse<PostReplyOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                isCommentSubmitting = false;
                updateCommentSendButtonState();
            }

            @Override
            public void onSuccess(JsonResponse<PostReplyOutput> result) {
                Objects.toString(result);
                TextUtils.isEmpty(uploadedImageUrl);
                describeCommentToastActivityState();
                // Success order matters: the draft and input are cleared, the popup closed, the
                // local comment inserted while the reply target is still set, the count raised,
                // the toast scheduled, and only then the target reset.
                isCommentSubmitting = false;
                updateCommentSendButtonState();
                clearCurrentCommentDraft();
                clearCommentInputAfterPublish();
                describeCommentToastActivityState();
                dismissPostCommentPopup();
                describeCommentToastActivityState();
                if (postcommentFragment != null) {
                    postcommentFragment.addPublishedComment(buildPublishedComment(result == null ? null : result.getData(), contentInput, replyToCommentId));
                }
                // Example: 4 existing replies become 5 in the bar, the comments tab and the post
                // model.
                int nextReplyCount = Math.max(currentReplyCount, 0) + 1;
                updateReplyCountView(nextReplyCount);
                if (trendCombosOutput != null) {
                    trendCombosOutput.setReplyCount(nextReplyCount);
                }
                describeCommentToastActivityState();
                showCommentedToastAfterWindowSettled();
                resetReplyTarget();
            }
        });
    }

    private int currentReplyCount = 0;

    /**
     * Fetches the floating cart summary and pushes it into the cart view; runs at start and after
     * cart-change events.
     */
    private void getCartNumber() {
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }

    /**
     * Looks up the sku of the goods row at the mark's position in the adapter's data and opens the
     * add dialog with it.
     */
    private void updateGoodsStatus(int position, TrendVerticalGoodsAdapter goodsAdapter, String goodsId, String contentId) {
        GoodsListOutput goodsListOutput = goodsAdapter.getData().get(position);
        showAddGoodsDialog(goodsId, goodsListOutput.getSkuId());
    }

    /**
     * Logs the confirmation with the chosen goods and quantity.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int atcNum) {
            analyseAddCartConfirm(goodsOrderInfoOutput, atcNum);
        }
    };

    /**
     * After a successful add, shows a toast when every other goods of the post is already in the
     * cart. Otherwise it lists the post's goods not in the cart in random order, puts the goods
     * just added first, and opens the continue dialog with this same callback so the flow can
     * repeat. Example: goods A, B, C with A in the cart and B just added gives [B, C].
     */
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback = new DataCallback<GoodsOrderInfoOutput>() {
        @Override
        public void callback(GoodsOrderInfoOutput goodsOrderInfoOutput) {
            if (isAllAddToCart(goodsOrderInfoOutput.getGoodsId())) {
                showCustomToast();
            } else {
                notAddCartGoodsListOutputs.clear();
                GoodsListOutput atcGoods = null;
                for (GoodsListOutput goodsListOutput : postGoodsListOutputs) {
                    if (TextUtils.equals(goodsListOutput.getGoodsId(), goodsOrderInfoOutput.getGoodsId())) {
                        atcGoods = goodsListOutput;
                        continue;
                    }
                    if (!isContainGoods(goodsListOutput.getGoodsId())) {
                        notAddCartGoodsListOutputs.add(goodsListOutput);
                    }
                }
                Collections.shuffle(notAddCartGoodsListOutputs);
                if (atcGoods != null) {
                    notAddCartGoodsListOutputs.add(0, atcGoods);
                }
                new ContinueAddCartDialog(PostDetailActivity.this, notAddCartGoodsListOutputs, addCartSuccessCallback, true, combosId, 3).show();
            }
        }
    };

    /**
     * Reused between runs; cleared before each rebuild.
     */
    private List<GoodsListOutput> notAddCartGoodsListOutputs = new ArrayList<>();

    /**
     * Sets ToastUtils' gravity to centre and hides the subtitle so only the title shows.
     */
    private void showCustomToast() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView textView = view.findViewById(ViewIds3.tv_subtitle);
        textView.setVisibility(View.GONE);
        ToastUtils.showCustomAddCartToast(view);
    }

    private void initEvent() {

        // Posted so the avatar is laid out before its on-screen position is read.
        ivAvatar.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                ivAvatar.getLocationOnScreen(location);
                // 相对于屏幕顶部的距离
                ivAvatarTopHeight = location[1];
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


            }
        });

        // The white top bar fades in and the floating back icon hides once the scroll passes the
        // banner height plus 70 dp, e.g. a 960 px banner at 3× density gives 960 + 210 = 1170 px.
        // Scrolling down to the very bottom while the comments page is shown asks the comments
        // fragment to load more.
        scrollerLayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
                if (scrollY >= banner.getHeight() + SizeUtils.dp2px(70)) {
                    topAvatarLayout.setAlpha(1f);
                    ivReturn.setAlpha(0f);
                } else {
                    topAvatarLayout.setAlpha(0f);
                    ivReturn.setAlpha(1f);
                }
                boolean isBottom = !scrollerLayout.canScrollVertically(1);
                int currentItem = vpPostDetailBottom == null ? 0 : vpPostDetailBottom.getCurrentItem();
                if (vpPostDetailBottom != null && vpPostDetailBottom.getCurrentItem() == 0 && scrollY > oldScrollY && isBottom && postcommentFragment != null) {
                    postcommentFragment.tryLoadMoreIfNeeded("outer_scroll_bottom");
                }
            }
        });


        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_PROFILER_PHOTO);
                ActivityManager.postAuthorPage(influencerId);
            }
        });


        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PostDetailActivity.this, ReportActivity.class));
            }
        });

        ivTopReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PostDetailActivity.this, ReportActivity.class));
            }
        });

        ivTopAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_PROFILER_PHOTO);
                ActivityManager.postAuthorPage(influencerId);
            }
        });

        tvTopNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_PROFILER_PHOTO);
                ActivityManager.postAuthorPage(influencerId);
            }
        });


        tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_PROFILER_PHOTO);
                ActivityManager.postAuthorPage(influencerId);
            }
        });


        // Row add-to-cart uses the row's own sku.
        trendVerticalGoodsAdapter.setTrendClickCallback(new TrendVerticalGoodsAdapter.TrendClickCallback() {
            @Override
            public void onClickCart(int position, String goodsId, long skuId) {
                analyseAddCart(goodsId);
                showAddGoodsDialog(goodsId, skuId);
            }
        });


        floatCartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.cartActivity();
                analyse(AnalyseSPMEnums.CLICK_POST_DETAIL_FLOW_CART);
            }
        });

        // The comment bar always writes a top-level comment, so any reply target is cleared first.
        tvPostCommentInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_SAY_SOMETING);
                resetReplyTarget();
                showPostCommentPopup();
            }
        });

        ivPostReplyBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBottomReplyClick();
            }
        });
        tvReplyCountBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBottomReplyClick();
            }
        });

        ivPostFavBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBottomFavoriteAction();
            }
        });
        tvFavCountBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBottomFavoriteAction();
            }
        });

        ivPostLikeBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBottomLikeAction();
            }
        });
        tvLikeCountBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBottomLikeAction();
            }
        });

    }

    /**
     * Builds a minimal goods item with only id and sku and opens the quick add flow with quantity
     * 1; the two callbacks handle confirm analytics and the follow-up dialog.
     */
    private void showAddGoodsDialog(String goodsId, long skuId) {
        GoodsListOutput addGoodsListOutput = new GoodsListOutput();
        addGoodsListOutput.setGoodsId(goodsId);
        addGoodsListOutput.setSkuId(skuId);
        AddCartExtraParamOutput addCartExtraParamOutput = new AddCartExtraParamOutput();
        addCartExtraParamOutput.setEnableExternalShowMessage(true);
        QuickAddToCartUtils.quickAddToCart(this, true, addGoodsListOutput, 1, addCartExtraParamOutput, null, addCartConfirmCallback, addCartSuccessCallback);
    }

    /**
     * True only when both the cart and the post's goods list are non-empty and every post goods
     * other than goodsId is in the cart. Example: post goods A and B, A just added, cart holding B
     * gives true; an empty cart gives false.
     */
    private boolean isAllAddToCart(String goodsId) {
        List<CartGoodsOutput> cartGoodsOutputs = CartGoodsInfoManager.getInstance().getCartGoodsList();
        if (CollectionUtils.isEmpty(cartGoodsOutputs) || CollectionUtils.isEmpty(postGoodsListOutputs)) {
            return false;
        } else {
            for (GoodsListOutput goodsListOutput : postGoodsListOutputs) {
                if (!TextUtils.equals(goodsListOutput.getGoodsId(), goodsId) && !isContainGoods(goodsListOutput.getGoodsId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Linear scan of the cached cart list by goods id; false for an empty cart.
     */
    private boolean isContainGoods(String goodsId) {
        List<CartGoodsOutput> cartGoodsOutputs = CartGoodsInfoManager.getInstance().getCartGoodsList();
        if (CollectionUtils.isEmpty(cartGoodsOutputs)) {
            return false;
        } else {
            for (CartGoodsOutput cartGoodsOutput : cartGoodsOutputs) {
                if (TextUtils.equals(cartGoodsOutput.getGoodsId(), goodsId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Top like toggle: posts the PostEvent for the new state first, then calls the status API; on
     * error it posts the opposite event to undo. A first-like message from the server is shown as
     * a centred toast.
     */
    private void updateLikeStatus(final TrendCombosOutput trendCombosOutput, final boolean isLike) {

        EventBus.getDefault().post(new PostEvent(isLike ? PostEvent.POST_LIKE : PostEvent.POST_UNLIKE, trendCombosOutput.getCombosId()));
        UserLikeStatusInput userLikeStatusInput = new UserLikeStatusInput();
        userLikeStatusInput.setStatus(isLike ? 1 : 0);
        userLikeStatusInput.setTargetId(Integer.parseInt(trendCombosOutput.getCombosId()));
        userLikeStatusInput.setTargetType(1);
        API.getUserLikeStatus(this, userLikeStatusInput, new ResponseListener<JsonResponse<UserLikeStatusOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                EventBus.getDefault().post(new PostEvent(isLike ? PostEvent.POST_UNLIKE : PostEvent.POST_LIKE, trendCombosOutput.getCombosId()));
            }

            @Override
            public void onSuccess(JsonResponse<UserLikeStatusOutput> userLikeStatusOutput) {
                if (userLikeStatusOutput != null && userLikeStatusOutput.getData() != null) {
                    String firstLikeMessage = userLikeStatusOutput.getData().getFirstLikeMessage();
                    if (!TextUtils.isEmpty(firstLikeMessage)) {
                        ToastUtils.showCustomToastWithPosition(firstLikeMessage, Gravity.CENTER);
                    }
                }
            }
        });


    }

    private void initData() {
        // A missing id ends the activity before the adapter exists, which also stops onCreate from
        // calling initEvent.
        combosId = getIntent().getStringExtra("combos_id");
        if (TextUtils.isEmpty(combosId)) {
            finish();
            return;
        }
        trendVerticalGoodsAdapter = new TrendVerticalGoodsAdapter(combosId);
        recyclerView.setAdapter(trendVerticalGoodsAdapter);

        ivPhotoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(AnalyseSPMEnums.CLICK_POST_LIST_IMAGE_SEARCH);
                // Uses the banner's current page, checked against the list size, to pick the image
                // sent to search.
                int position = banner.getCurrentItem();
                if (CollectionUtils.isNotEmpty(bannerImgs) && bannerImgs.size() > position) {
                    String imagePath = bannerImgs.get(position);
                    skipIdentifyActivity(imagePath);
                }
            }
        });

        // Impression first, then the detail request and the cart count, which run concurrently.
        analyse(AnalyseSPMEnums.SHOW_POST_PAGE);
        getPostDetailInfo();
        getCartNumber();
    }

    /**
     * Creates the comments and recommendations fragments, keeps them in fields for binding and
     * callbacks, and attaches them to the pager and tabs. Comment tap and reply both open the
     * reply composer, long press opens the action sheet, and layout changes in either fragment
     * remeasure the pager while keeping the viewport.
     */
    private void initBottomViewPager() {
        postcommentFragment = new PostcommentFragment();
        postcommentFragment.setOnCommentReplyListener(new PostcommentFragment.OnCommentReplyListener() {
            @Override
            public void onReply(ContentCommentEntryOutput item) {
                if (item == null) {
                    return;
                }
                openReplyCommentPopup(item);
            }
        });
        postcommentFragment.setOnCommentLongClickListener(new PostcommentFragment.OnCommentLongClickListener() {
            @Override
            public void onCommentLongClick(View view, ContentCommentEntryOutput item) {
                showCommentActionPopup(view, item);
            }
        });
        postcommentFragment.setOnCommentClickListener(new PostcommentFragment.OnCommentClickListener() {
            @Override
            public void onCommentClick(ContentCommentEntryOutput item) {
                openReplyCommentPopup(item);
            }
        });
        postcommentFragment.setOnContentLayoutChangeListener(new PostcommentFragment.OnContentLayoutChangeListener() {
            @Override
            public void onContentLayoutChange() {
                updateCurrentBottomPageHeight(true);
            }
        });
        postrecmmendsFragment = new PostrecmmendsFragment();
        postrecmmendsFragment.setOnContentLayoutChangeListener(new PostrecmmendsFragment.OnContentLayoutChangeListener() {
            @Override
            public void onContentLayoutChange() {
                updateCurrentBottomPageHeight(true);
            }
        });

        // The adapter returns these same instances, so the fields stay pointing at the fragments
        // the pager shows.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(postcommentFragment);
        fragments.add(postrecmmendsFragment);

        final List<String> titles = new ArrayList<>();
        // The comments title starts with the zero-count label; updateCommentTabTitle replaces it
        // once counts are known.
        titles.add(getString(StringIds.post_detail_comments_tab_zreo));
        titles.add(getString(StringIds.post_detail_recommends_tab));

        vpPostDetailBottom.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public @NonNull Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Makes the tab listener skip the next selection it receives without logging it.
        ignoreNextBottomTabAnalyse = true;

        new TabLayoutMediator(tabLayoutPostDetail, vpPostDetailBottom.getViewPager2(), new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

        disablePostDetailTabRipple();

        tabLayoutPostDetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                // 代码切换 tab 时不上报
                if (ignoreNextBottomTabAnalyse) {
                    ignoreNextBottomTabAnalyse = false;
                    return;
                }
                if (tab.getPosition() == 0) {
                    analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_COMMENTS_TAB);
                } else if (tab.getPosition() == 1) {
                    analysePostDetail(AnalyseSPMEnums.CLICK_POST_DETAIL_RECOMMENDS_TAB);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Keeping both pages alive preserves their data and height when switching tabs.
        vpPostDetailBottom.setOffscreenPageLimit(fragments.size());
        // Unregistering first prevents the same callback from being registered twice.
        vpPostDetailBottom.unregisterOnPageChangeCallback(bottomPageChangeCallback);
        vpPostDetailBottom.registerOnPageChangeCallback(bottomPageChangeCallback);
        applyBottomPageMinHeight();
        updateCurrentBottomPageHeight();
    }

    /**
     * Removes ripple and press backgrounds from the tabs; the TabLayout's first child holds the
     * individual tab views.
     */
    private void disablePostDetailTabRipple() {
        if (tabLayoutPostDetail == null) {
            return;
        }
        tabLayoutPostDetail.setTabRippleColor(null);
        View tabMenuView = tabLayoutPostDetail.getChildAt(0);
        if (!(tabMenuView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) tabMenuView;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View tabView = viewGroup.getChildAt(i);
            tabView.setBackgroundColor(Color.TRANSPARENT);
            tabView.setForeground(null);
        }
    }

    /**
     * Binds all views, pads the top bar by the status bar height, sets up the horizontal goods
     * list, builds the bottom pager, moves the floating back and report icons below the status
     * bar, and ends in the loading state.
     */
    private void initView() {
        emptyView = findViewById(ViewIds3.empty_view);
        smartRefreshLayout = findViewById(ViewIds3.smart_layout);
        topAvatarLayout = findViewById(ViewIds3.rl_title_white_container);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topAvatarLayout.getLayoutParams();
        topAvatarLayout.setPadding(0, getStatusBarHeight(this), 0, 0);
        topAvatarLayout.setLayoutParams(layoutParams);

        ivTopAvatar = findViewById(ViewIds3.iv_top_avatar);
        tvTopNickname = findViewById(ViewIds3.tv_top_nickname);
        ivTopReturn = findViewById(ViewIds3.iv_white_return);
        ivTopReport = findViewById(ViewIds3.iv_white_report);
        scrollerLayout = findViewById(ViewIds3.scroll_layout);

        // Posted because the sticky offset and minimum page height need the measured header
        // height.
        topAvatarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (scrollerLayout != null) {
                    scrollerLayout.setStickyOffset(topAvatarLayout.getHeight());
                }
                applyBottomPageMinHeight();
                updateCurrentBottomPageHeight();
            }
        });

        ivReturn = findViewById(ViewIds3.iv_return);
        ivReport = findViewById(ViewIds3.iv_report);
        ivAvatar = findViewById(ViewIds3.iv_avatar);
        tvNickname = findViewById(ViewIds3.tv_nickname);
        ivLike = findViewById(ViewIds3.iv_like);
        tvLikeCount = findViewById(ViewIds3.tv_like_count);
        tvPostTitle = findViewById(ViewIds3.tv_combos_title);
        tvContentTitle = findViewById(ViewIds3.tv_post_title);
        tvContentSubtitle = findViewById(ViewIds3.tv_post_subtitle);

        banner = findViewById(ViewIds3.details_banner);
        tvNumber = findViewById(ViewIds3.tv_details_number);

        ivPhotoSearch = findViewById(ViewIds3.iv_photo_search);
        tvPostMoreItems = findViewById(ViewIds3.tv_total_items);
        recyclerView = findViewById(ViewIds3.goods_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The 6 dp right spacing is added only when no decoration exists yet.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = SizeUtils.dp2px(6);
                }
            });
        }
        layoutPostCommentBar = findViewById(ViewIds3.layout_post_comment_bar);
        tabLayoutPostDetail = findViewById(ViewIds3.tab_layout_post_detail);
        vpPostDetailBottom = findViewById(ViewIds3.vp_post_detail_bottom);
        tvPostCommentInput = findViewById(ViewIds3.tv_post_comment_input);
        ivPostLikeBottom = findViewById(ViewIds3.iv_post_like_bottom);
        tvLikeCountBottom = findViewById(ViewIds3.tv_like_count_bottom);
        ivPostFavBottom = findViewById(ViewIds3.iv_post_fav);
        tvFavCountBottom = findViewById(ViewIds3.tv_fav_count);
        ivPostReplyBottom = findViewById(ViewIds3.iv_post_reply);
        tvReplyCountBottom = findViewById(ViewIds3.tv_reply_count);
        // Needs the tab layout and pager bound just above.
        initBottomViewPager();
        floatCartView = findViewById(ViewIds3.float_cart_view);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) ivReturn.getLayoutParams();
        layoutParams3.setMargins(SizeUtils.dp2px(10), getStatusBarHeight(this) + SizeUtils.dp2px(9), 0, 0);
        ivReturn.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) ivReport.getLayoutParams();
        layoutParams4.setMargins(0, getStatusBarHeight(this) + SizeUtils.dp2px(9), SizeUtils.dp2px(10), 0);
        ivReport.setLayoutParams(layoutParams4);
        showPostDetailLoading();
    }


    @Override
    public void onDestroy() {
        // Removes the overlay and its pending runnable and dismisses both popups before the window
        // goes away, then detaches the page callback.
        removeCommentedToastView();
        dismissPostCommentPopup();
        dismissCommentActionPopup();
        if (vpPostDetailBottom != null) {
            vpPostDetailBottom.unregisterOnPageChangeCallback(bottomPageChangeCallback);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Type 71 refreshes the goods row and the open all-goods dialog after
     * 100 ms and refetches the cart count; 66602 and 66601 set this post liked or unliked when the
     * event data equals its id; 203 applies a non-empty list of wish updates. The data is cast
     * according to the type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemUpdate(Event event) {
        int type = event.getType();
        if (type == 71) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendVerticalGoodsAdapter.notifyDataSetChanged();
                    if (postDetailAllGoodsDialog != null && postDetailAllGoodsDialog.isShowing()) {
                        postDetailAllGoodsDialog.updateGoodsStatus();
                    }
                }
            }, 100L);

            getCartNumber();
        } else if (type == 66602) {
            boolean isSame = TextUtils.equals((String) event.getData(), combosId);
            if (isSame) {
                notifyCurrentPageStatus(true);
            }
        } else if (type == 66601) {
            boolean isSame = TextUtils.equals((String) event.getData(), combosId);
            if (isSame) {
                notifyCurrentPageStatus(false);
            }
        } else if (type == 203) {
            List<GoodsWishOutput> goodsWishOutputs = (List<GoodsWishOutput>) event.getData();
            if (CollectionUtils.isEmpty(goodsWishOutputs)) {
                return;
            }
            updateFavoriteStatus(goodsWishOutputs);
        }
    }

    /**
     * Applies a like state from an event; when the model already has that state nothing changes,
     * so repeated events do not double count. Example: liked with 5 likes, an unlike gives 4;
     * unliked at 0 stays 0. Both like icons and counts update and both icons animate.
     */
    private void notifyCurrentPageStatus(boolean isLike) {
        if (trendCombosOutput == null) {
            return;
        }
        if (trendCombosOutput.isLike() == isLike) {
            return;
        }
        int likeCount = trendCombosOutput.getLikeCount();
        if (isLike) {
            trendCombosOutput.setLike(true);
            trendCombosOutput.setLikeCount(likeCount + 1);
        } else {
            likeCount = likeCount - 1;
            if (likeCount < 0) {
                likeCount = 0;
            }
            trendCombosOutput.setLike(false);
            trendCombosOutput.setLikeCount(likeCount);
        }
        int count = trendCombosOutput.getLikeCount();
        if (count > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
        tvLikeCount.setText(String.valueOf(count));
        ivLike.setImageResource(trendCombosOutput.isLike() ? DrawableIds6.icon_post_like : DrawableIds6.icon_post_unlike);
        updateBottomLikeCountView(count);
        ivPostLikeBottom.setImageResource(trendCombosOutput.isLike() ? DrawableIds6.icon_post_has_like : DrawableIds6.icon_post_like_empty);
        AnimationHelper.scaleViewSequentially(ivLike);
        AnimationHelper.scaleViewSequentially(ivPostLikeBottom);

    }

    /**
     * Sets the wish flag on each post goods found in the update list; goods not listed keep their
     * flag. The one-element array carries the matched status out of isContain.
     */
    private void updateFavoriteStatus(List<GoodsWishOutput> goodsWishOutputs) {
        if (CollectionUtils.isEmpty(postGoodsListOutputs)) {
            return;
        }

        boolean[] goodsWishStatus = new boolean[1];
        for (GoodsListOutput goodsListOutput : postGoodsListOutputs) {
            if (isContain(goodsListOutput.getGoodsId(), goodsWishOutputs, goodsWishStatus)) {
                goodsListOutput.setWishGoods(goodsWishStatus[0]);
            }
        }
    }

    /**
     * First matching entry wins; its status is compared with 10 to decide the flag.
     */
    private boolean isContain(String goodsId, List<GoodsWishOutput> goodsWishOutputs, boolean[] goodsWishStatus) {
        for (GoodsWishOutput goodsWishOutput : goodsWishOutputs) {
            if (TextUtils.equals(goodsId, goodsWishOutput.getGoodsId())) {
                goodsWishStatus[0] = goodsWishOutput.getStatus() == 10;
                return true;
            }
        }
        return false;
    }

    /**
     * Set to 1 by the all-goods dialog and 2 by an image mark before analyseAddCart reads it.
     */
    private int combosType;

    /**
     * Shows loading, then either the empty state (error or no data) or the built post followed by
     * pre-creating the comment popup.
     */
    private void getPostDetailInfo() {
        showPostDetailLoading();
        API.queryTrendPostDetailInfo(PostDetailActivity.this, combosId, new ResponseListener<JsonResponse<TrendCombosOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                setPostDetailContentVisible(false);
                emptyView.setEmptyStatus(StringIds.no_post_available, StringIds.no_post_available_subtitle, DrawableIds6.icon_no_list_product);
            }

            @Override
            public void onSuccess(JsonResponse<TrendCombosOutput> trendCombosOutputResponse) {
                if (trendCombosOutputResponse == null || trendCombosOutputResponse.getData() == null) {
                    setPostDetailContentVisible(false);
                    emptyView.setEmptyStatus(StringIds.no_post_available, StringIds.no_post_available_subtitle, DrawableIds6.icon_no_list_product);
                } else {
                    setPostDetailContentVisible(true);
                    buildPostView(trendCombosOutputResponse.getData());
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                    preCreatePostCommentPopup();
                }
            }
        });
    }

    private void showPostDetailLoading() {
        setPostDetailContentVisible(false);
        EmptyViewStateManager.setEmptyViewLoading(emptyView);
    }

    /**
     * The main scroller, comment bar, floating cart, report icon and top bar are shown or hidden
     * together; null checks cover calls before they are bound.
     */
    private void setPostDetailContentVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(visibility);
        }
        if (layoutPostCommentBar != null) {
            layoutPostCommentBar.setVisibility(visibility);
        }
        if (floatCartView != null) {
            floatCartView.setVisibility(visibility);
        }
        if (ivReport != null) {
            ivReport.setVisibility(visibility);
        }
        if (topAvatarLayout != null) {
            topAvatarLayout.setVisibility(visibility);
        }
    }

    /**
     * Downloads the image into Glide's cache and, once the file is ready, opens IdentifyActivity
     * with its absolute path and source 1 using a fade transition.
     */
    private void skipIdentifyActivity(String path) {
        Glide.with(this).downloadOnly().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                LogUtils.d("GlideCache Cached file path: " + resource.getAbsolutePath());
                Intent intent = new Intent(PostDetailActivity.this, IdentifyActivity.class);
                intent.putExtra("path", resource.getAbsolutePath());
                intent.putExtra("source", 1);
                PostDetailActivity.this.startActivity(intent);
                PostDetailActivity.this.overridePendingTransition(com.pelsavia.app.services.R.anim.fade_in, com.pelsavia.app.services.R.anim.fade_out); // 渐变
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
