/*
 * Binds comment entries into list rows that show the author name with an optional creator badge,
 * the text, the first picture, a relative publish time, an avatar or a letter fallback, and the
 * like state. Each entry's children are shown in the row's inner RecyclerView by a fresh
 * ReplyAdapter in non-first-level mode, which is handed the same listeners and analytics values,
 * so nesting repeats to any depth. A like tap changes the item at once, calls the like API, and
 * restores the saved state if the call fails. Comment-id tags on the like views stop late
 * callbacks from touching a recycled row that now shows another comment. Listener and analytics
 * setters should be called before data is bound, because convert copies their current values into
 * child adapters at bind time.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.UserLikeActionInput;
import com.pelsavia.app.api.output.ContentCommentEntryContentOutput;
import com.pelsavia.app.api.output.ContentCommentEntryOutput;
import com.pelsavia.app.api.output.UserInfoOutput;
import com.pelsavia.app.api.output.UserLikeActionOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.home.ui.fragment.PostcommentFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * Both levels use the same adapter_post_comment row layout; only padding and the reply-to line
 * differ by level.
 */
public class ReplyAdapter extends BaseQuickAdapter<ContentCommentEntryOutput, BaseViewHolder> {

    /**
     * Placeholder characters that fill the badge span's range; CreatorTagSpan draws the localized
     * badge in their place, so the token text itself is never seen, but its length sets where the
     * span ends.
     */
    private static final String CREATOR_BADGE_TOKEN = "creator_badge";

    // 是否1级评论
    private final boolean isFirstLevelComment;
    /**
     * Shared by the avatar, its letter fallback and the content text; when null, taps on these do
     * nothing beyond the avatar's analytics event.
     */
    private PostcommentFragment.OnCommentClickListener onCommentClickListener;

    private OnCommentLongClickListener onCommentLongClickListener;

    private OnReplyClickListener onReplyClickListener;

    /**
     * These three values are only used as analytics parameters, and they are passed on to every
     * child adapter so nested replies report the same post.
     */
    private String postId;
    private long influencerId;
    private String influencerName;

    /**
     * The no-argument form builds a top-level adapter.
     */
    public ReplyAdapter() {
        this(true);
    }

    public ReplyAdapter(boolean isFirstLevelComment) {
        super(R.layout.adapter_post_comment);
        this.isFirstLevelComment = isFirstLevelComment;
    }

    /**
     * Rows are recycled, so every branch below sets visibility, text, tags and listeners
     * explicitly; otherwise state from the previously bound item would remain on screen.
     */
    @Override
    public void convert(BaseViewHolder helper, ContentCommentEntryOutput item) {
        ImageView ivCommentAvatar = helper.getView(ViewIds.iv_comment_avatar);
        TextView tvCommentAvatarFallback = helper.getView(ViewIds.tv_comment_avatar_fallback);
        TextView tvCommentUserName = helper.getView(ViewIds.tv_comment_user_name);
        TextView tvCommentContent = helper.getView(ViewIds.tv_comment_content);
        ImageView ivCommentContentImage = helper.getView(ViewIds.iv_comment_content_image);
        TextView tvCommentTime = helper.getView(ViewIds.tv_comment_time);
        TextView tvCommentReply = helper.getView(ViewIds.tv_comment_reply);
        TextView tvCommentLikeCount = helper.getView(ViewIds.tv_comment_like_count);
        ConstraintLayout clReplyContent = helper.getView(ViewIds.cl_reply_content);
        RecyclerView rvReply = helper.getView(ViewIds.rv_reply);

        // Nested replies get no right padding, while top-level rows get 14dp; both levels set the
        // same name text.
        if (!isFirstLevelComment) {
            tvCommentUserName.setText(buildUserDisplayText(item));

            clReplyContent.setPadding(DensityUtils.dpToPx(10f), DensityUtils.dpToPx(10f), 0, DensityUtils.dpToPx(10f));
        } else {
            clReplyContent.setPadding(DensityUtils.dpToPx(10f), DensityUtils.dpToPx(10f), DensityUtils.dpToPx(14f), DensityUtils.dpToPx(10f));
            tvCommentUserName.setText(buildUserDisplayText(item));
        }

        // A null content or null message comes back as "", so the text view is hidden rather than
        // left as an empty gap.
        String commentMessage = getCommentMessage(item.getContent());
        if (TextUtils.isEmpty(commentMessage)) {
            tvCommentContent.setVisibility(View.GONE);
            tvCommentContent.setText("");
        } else {
            tvCommentContent.setVisibility(View.VISIBLE);
            tvCommentContent.setText(commentMessage);
        }
        bindContentImage(ivCommentContentImage, item.getContent());

        tvCommentTime.setText(getPublishTime(item));

        // Negative counts are clamped to zero, so a count of -2 hides the label just as 0 does.
        int likeCount = Math.max(item.getLikeCount(), 0);
        if (likeCount > 0) {
            tvCommentLikeCount.setVisibility(View.VISIBLE);
            tvCommentLikeCount.setText(String.valueOf(likeCount));
        } else {
            tvCommentLikeCount.setVisibility(View.GONE);
            tvCommentLikeCount.setText("");
        }

        // With no avatar URL, an uppercase initial on a purple circle is shown instead, e.g.
        // "alice" becomes "A" and an empty name becomes "?".
        String userAvatar = getUserAvatar(item.getUserInfo());
        if (TextUtils.isEmpty(userAvatar)) {
            ivCommentAvatar.setImageDrawable(null);
            ivCommentAvatar.setVisibility(View.GONE);
            tvCommentAvatarFallback.setVisibility(View.VISIBLE);
            String avatarName = getUserName(item.getUserInfo());
            tvCommentAvatarFallback.setText(getAvatarInitial(avatarName));
            tvCommentAvatarFallback.setBackground(getAvatarBackground(avatarName));
        } else {
            ivCommentAvatar.setVisibility(View.VISIBLE);
            tvCommentAvatarFallback.setVisibility(View.GONE);
            GlideUtils.intoCircle(mContext, ivCommentAvatar, userAvatar);
        }
        ImageView ivCommentLike = helper.getView(ViewIds.iv_comment_like);
        ivCommentLike.setImageResource(item.isUserLiked() ? DrawableIds.icon_post_has_like : DrawableIds.icon_post_like_empty);
        // Both like views carry this row's comment id; requestLikeAction's callbacks compare
        // against these tags so they leave a recycled row showing a different comment alone.
        ivCommentLike.setTag(item.getCommentId());
        tvCommentLikeCount.setTag(item.getCommentId());
        // Keeps the like views disabled when a request for this item is still in flight as the row
        // is rebound.
        updateLikeActionEnabled(ivCommentLike, tvCommentLikeCount, !item.isLikeActionLoading());
        View.OnClickListener likeClickListener = v -> requestLikeAction(item, ivCommentLike, tvCommentLikeCount);
        ivCommentLike.setOnClickListener(likeClickListener);
        tvCommentLikeCount.setOnClickListener(likeClickListener);
        tvCommentReply.setOnClickListener(v -> {
            analyseComment(AnalyseSPMEnums.CLICK_POST_DETAIL_REPLY);
            if (onReplyClickListener != null) {
                onReplyClickListener.onReplyClick(item);
            }
        });

        // 设置点击事件
        View.OnClickListener commentProfileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseComment(AnalyseSPMEnums.CLICK_POST_DETAIL_COMMENT_PROFILER_PHOTO);
                if (onCommentClickListener != null) {
                    onCommentClickListener.onCommentClick(item);
                }
            }
        };
        ivCommentAvatar.setOnClickListener(commentProfileClickListener);
        tvCommentAvatarFallback.setOnClickListener(commentProfileClickListener);
        // Unlike the avatar tap, a tap on the content text logs no analytics event.
        tvCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentClickListener != null) {
                    onCommentClickListener.onCommentClick(item);
                }
            }
        });
        // Returning false when no listener is set lets the long press fall through to the view's
        // default handling.
        helper.itemView.setOnLongClickListener(v -> {
            if (onCommentLongClickListener != null) {
                onCommentLongClickListener.onCommentLongClick(v, item);
                return true;
            }
            return false;
        });

        List<ContentCommentEntryOutput> children = item.getChildren();
        // Clearing the adapter removes nested rows left over from the item this recycled view
        // showed before.
        if (CollectionUtils.isEmpty(children)) {
            rvReply.setVisibility(View.GONE);
            rvReply.setAdapter(null);
        } else {
            rvReply.setVisibility(View.VISIBLE);
            // A recycled row keeps its layout manager, so one is created only the first time.
            if (rvReply.getLayoutManager() == null) {
                rvReply.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // A new child adapter is built on every bind with the listeners and analytics values
            // current at that moment; later setter calls on this adapter do not reach child
            // adapters that are already bound.
            ReplyAdapter replyAdapter = new ReplyAdapter(false);
            replyAdapter.setOnReplyClickListener(onReplyClickListener);
            replyAdapter.setOnCommentLongClickListener(onCommentLongClickListener);
            replyAdapter.setOnCommentClickListener(onCommentClickListener);
            replyAdapter.setAnalyseInfo(postId, influencerId, influencerName);
            rvReply.setAdapter(replyAdapter);
            replyAdapter.setNewData(children);
        }
    }

    /**
     * True when the entry's content user id equals its own user id; a null entry yields false.
     */
    private boolean isContentCreator(ContentCommentEntryOutput commentOutput) {
        return commentOutput != null && commentOutput.getContentUserId() == commentOutput.getUserId();
    }

    /**
     * Builds the name, then a space plus a badge span if isContentCreator holds, then for nested
     * entries of depth 3 or more a second line; e.g. creator "Bo" replying to "Al" at depth 3
     * gives "Bo creator_badge\n▶ Al" with the badge drawn over the token. The reply-to line is
     * skipped when that name is empty.
     */
    private CharSequence buildUserDisplayText(ContentCommentEntryOutput commentOutput) {
        SpannableStringBuilder userDisplayText = new SpannableStringBuilder();
        if (commentOutput == null) {
            return userDisplayText;
        }

        userDisplayText.append(getUserName(commentOutput.getUserInfo()));

        if (isContentCreator(commentOutput)) {
            userDisplayText.append(" ");
            // The span starts after the space, so the space stays as ordinary text between the
            // name and the pill.
            int badgeStart = userDisplayText.length();
            userDisplayText.append(CREATOR_BADGE_TOKEN);
            // Exclusive on both ends keeps later appended text, such as the reply-to line, outside
            // the badge span.
            userDisplayText.setSpan(new CreatorTagSpan(), badgeStart, userDisplayText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!isFirstLevelComment && commentOutput.getDepth() >= 3) {
            String replyToUserName = getUserName(commentOutput.getReplyToUserInfo());
            if (!TextUtils.isEmpty(replyToUserName)) {
                userDisplayText.append("\n▶ ");
                userDisplayText.append(replyToUserName);
            }
        }
        return userDisplayText;
    }

    /**
     * Draws a rounded pill with the localized badge text in place of the spanned token. getSize
     * and draw set up their paint the same way, so the width reserved in layout matches what is
     * drawn. It is an inner class because it reads mContext for the badge string, and its private
     * constructor limits creation to this adapter.
     */
    public class CreatorTagSpan extends ReplacementSpan {
        private final int textColor = Color.parseColor("#7A38FF");
        private final int backgroundColor = Color.parseColor("#EBE4FF");
        private final int horizontalPadding = DensityUtils.dpToPx(5f);
        private final int badgeHeight = DensityUtils.dpToPx(14f);
        private final int textSize = DensityUtils.dpToPx(10f);
        private final int rightSpacing = DensityUtils.dpToPx(2f);
        private final int cornerRadius = DensityUtils.dpToPx(7f);
        /**
         * Resolved when the span is created, from the adapter's context.
         */
        private final String badgeText = mContext.getString(StringIds.post_detail_creator_badge);

        private CreatorTagSpan() {}

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            // Drawing uses a copy, so the size and color changes do not leak back into the paint
            // the TextView uses for the rest of the line.
            Paint badgePaint = new Paint(paint);
            badgePaint.setAntiAlias(true);
            badgePaint.setTextSize(textSize);

            // The pill width leaves out rightSpacing, which getSize adds, so that amount stays as
            // an empty gap after the pill.
            float badgeWidth = horizontalPadding * 2 + badgePaint.measureText(badgeText);
            // Centers the pill in the line box rather than on the baseline; e.g. top 10, bottom 50
            // and height 20 give a pill top of 30 - 10 = 20.
            float badgeTop = (top + bottom) / 2f - badgeHeight / 2f;
            RectF badgeRect = new RectF(x, badgeTop, x + badgeWidth, badgeTop + badgeHeight);

            badgePaint.setStyle(Paint.Style.FILL);
            badgePaint.setColor(backgroundColor);
            canvas.drawRoundRect(badgeRect, cornerRadius, cornerRadius, badgePaint);

            badgePaint.setStyle(Paint.Style.FILL);
            badgePaint.setColor(textColor);
            Paint.FontMetrics fontMetrics = badgePaint.getFontMetrics();
            // Ascent is negative and descent positive, so this baseline centers the glyphs; e.g.
            // ascent -20 and descent 6 put the baseline 7px below the pill's center.
            float textY = badgeRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2f;
            canvas.drawText(badgeText, x + horizontalPadding, textY, badgePaint);
        }

        /**
         * Returns the reserved width in pixels, rounded up; fm is left unchanged, so line height
         * comes from the surrounding text.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           @Nullable Paint.FontMetricsInt fm) {
            Paint badgePaint = new Paint(paint);
            badgePaint.setAntiAlias(true);
            badgePaint.setTextSize(textSize);
            return (int) Math.ceil(horizontalPadding * 2 + badgePaint.measureText(badgeText) + rightSpacing);
        }
    }

    private String getAvatarInitial(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return "?";
        }
        return userName.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /**
     * Every fallback avatar gets the same solid purple oval.
     */
    private GradientDrawable getAvatarBackground(String userName) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#7D63FF"));
        return drawable;
    }

    private String getCommentMessage(ContentCommentEntryContentOutput commentContentOutput) {
        if (commentContentOutput == null || TextUtils.isEmpty(commentContentOutput.getMessage())) {
            return "";
        }
        return commentContentOutput.getMessage();
    }

    /**
     * Only the first picture is shown in the row; a null entry in the list becomes "".
     */
    private String getFirstPictureUrl(ContentCommentEntryContentOutput commentContentOutput) {
        if (commentContentOutput == null
                || CollectionUtils.isEmpty(commentContentOutput.getPictures())) {
            return "";
        }
        String pictureUrl = commentContentOutput.getPictures().get(0);
        return pictureUrl == null ? "" : pictureUrl;
    }

    /**
     * When there is no picture, the drawable and click listener are cleared so a recycled row
     * neither shows nor opens the previous item's image.
     */
    private void bindContentImage(ImageView ivCommentContentImage, ContentCommentEntryContentOutput commentContentOutput) {
        String pictureUrl = getFirstPictureUrl(commentContentOutput);
        if (TextUtils.isEmpty(pictureUrl)) {
            ivCommentContentImage.setVisibility(View.GONE);
            ivCommentContentImage.setImageDrawable(null);
            ivCommentContentImage.setOnClickListener(null);
            return;
        }
        ivCommentContentImage.setVisibility(View.VISIBLE);
        GlideUtils.into(mContext, ivCommentContentImage, pictureUrl);
        ivCommentContentImage.setOnClickListener(v -> openPicturePreview(commentContentOutput));
    }

    /**
     * One picture opens the single preview; two or more open the gallery preview at index 0 with a
     * copy of the list.
     */
    private void openPicturePreview(ContentCommentEntryContentOutput commentContentOutput) {
        if (commentContentOutput == null || CollectionUtils.isEmpty(commentContentOutput.getPictures())) {
            return;
        }
        ArrayList<String> pictureList = new ArrayList<>(commentContentOutput.getPictures());
        if (pictureList.size() == 1) {
            ActivityManager.singlePhotoPreview(pictureList.get(0));
            return;
        }
        ActivityManager.photoPreview(0, pictureList);
    }

    /**
     * Null user info or a null nickname becomes "", so callers only need an emptiness check.
     */
    private String getUserName(UserInfoOutput userInfoOutput) {
        if (userInfoOutput == null) {
            return "";
        }
        String userName = userInfoOutput.getNickName();
        return userName == null ? "" : userName;
    }

    private String getUserAvatar(UserInfoOutput userInfoOutput) {
        if (userInfoOutput == null) {
            return "";
        }
        String userAvatar = userInfoOutput.getHeadImg();
        return userAvatar == null ? "" : userAvatar;
    }

    /**
     * Picks a label by age: under a minute is "just now", under an hour is minutes, under a day is
     * hours, up to 5 days is days, and older shows a locale date. Counts use integer division, so
     * 90 minutes reads as 1 hour and 6 days switches to a date. Future times are clamped to zero
     * and read as "just now".
     */
    private String getPublishTime(ContentCommentEntryOutput item) {
        if (item == null || TextUtils.isEmpty(item.getPublishTime())) {
            return "";
        }

        long publishTimeMillis = parsePublishTimeMillis(item.getPublishTime());
        if (publishTimeMillis <= 0) {
            return "";
        }

        long diff = System.currentTimeMillis() - publishTimeMillis;
        if (diff < 0) {
            diff = 0;
        }
        if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return mContext.getString(StringIds.post_detail_time_just_now);
        }
        if (diff < DateUtils.HOUR_IN_MILLIS) {
            return mContext.getString(StringIds.post_detail_time_minutes_ago, diff / DateUtils.MINUTE_IN_MILLIS);
        }
        if (diff < DateUtils.DAY_IN_MILLIS) {
            return mContext.getString(StringIds.post_detail_time_hours_ago, diff / DateUtils.HOUR_IN_MILLIS);
        }

        long days = diff / DateUtils.DAY_IN_MILLIS;
        if (days <= 5) {
            return mContext.getString(StringIds.post_detail_time_days_ago, days);
        }

        Locale locale = Locale.getDefault();
        // The year is added only once the age reaches 365 days; getBestDateTimePattern orders the
        // month, day and year fields for the locale.
        String skeleton = diff >= 365 * DateUtils.DAY_IN_MILLIS ? "yMd" : "Md";
        String pattern = DateFormat.getBestDateTimePattern(locale, skeleton);
        return new SimpleDateFormat(pattern, locale).format(new Date(publishTimeMillis));
    }

    /**
     * Positive numbers below 100,000,000,000 are read as seconds and multiplied by 1000, while
     * larger ones are kept as milliseconds; e.g. "1000" becomes 1,000,000. Non-numeric text
     * returns 0, which getPublishTime turns into an empty label.
     */
    private long parsePublishTimeMillis(String publishTime) {
        try {
            long timestamp = Long.parseLong(publishTime);
            return timestamp > 0 && timestamp < 100_000_000_000L ? timestamp * 1000 : timestamp;
        } catch (Exception ignored) {
            return 0L;
        }
    }

    /**
     * Does nothing for a null item, an empty comment id, or a request already in flight; a
     * logged-out user is sent to login with the item left unchanged.
     */
    private void requestLikeAction(ContentCommentEntryOutput item, ImageView ivCommentLike,
                                   TextView tvCommentLikeCount) {
        if (item == null || TextUtils.isEmpty(item.getCommentId()) || item.isLikeActionLoading()) {
            return;
        }
        if (!App.getInstance().getUser_2().getIsLogin()) {
            ActivityManager.login(2);
            return;
        }

        analyseComment(AnalyseSPMEnums.CLICK_POST_DETAIL_COMMENT_LIKE);
        // The loading flag lives on the item, so repeated taps and row rebinds stay blocked until
        // the response arrives.
        item.setLikeActionLoading(true);
        int originalStatus = item.isUserLiked() ? 1 : 0;
        int originalLikeCount = Math.max(item.getLikeCount(), 0);
        int targetStatus = originalStatus == 1 ? 0 : 1;
        // Flips the state and moves the count by one, never below zero: liked with 5 becomes
        // unliked with 4, unliked with 0 becomes liked with 1, and liked with 0 becomes unliked
        // with 0.
        int targetLikeCount = originalStatus == 1 ? Math.max(originalLikeCount - 1, 0) : originalLikeCount + 1;
        item.setUserLiked(targetStatus == 1);
        item.setLikeCount(targetLikeCount);
        updateCommentLikeView(item, ivCommentLike, tvCommentLikeCount, true);

        UserLikeActionInput input = new UserLikeActionInput();
        input.setStatus(targetStatus);
        input.setTargetType(3);
        input.setTargetId(item.getCommentId());
        // Success keeps the new state and only re-enables the views if they still show this
        // comment; the loading flag on the item is cleared either way.
        API.userLikeAction(mContext, input, new ResponseListener<JsonResponse<UserLikeActionOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserLikeActionOutput> entity) {
                item.setLikeActionLoading(false);
                Object likeTag = ivCommentLike.getTag();
                if (likeTag instanceof String && TextUtils.equals((String) likeTag, item.getCommentId())) {
                    updateLikeActionEnabled(ivCommentLike, tvCommentLikeCount, true);
                }
            }

            @Override
            public void onError(HError e) {
                // The inherited handling runs first, then the saved status and count are restored
                // without the like animation.
                super.onError(e);
                item.setLikeActionLoading(false);
                item.setUserLiked(originalStatus == 1);
                item.setLikeCount(originalLikeCount);
                updateCommentLikeView(item, ivCommentLike, tvCommentLikeCount, false);
            }
        });
    }

    /**
     * Each view is updated only while its tag still matches this comment; the icon animation runs
     * for a tap but not for a rollback.
     */
    private void updateCommentLikeView(ContentCommentEntryOutput item, ImageView ivCommentLike,
                                       TextView tvCommentLikeCount, boolean animateLike) {
        if (item == null) {
            return;
        }
        String commentId = item.getCommentId();
        Object likeTag = ivCommentLike.getTag();
        if (likeTag instanceof String && TextUtils.equals((String) likeTag, commentId)) {
            updateLikeActionEnabled(ivCommentLike, tvCommentLikeCount, !item.isLikeActionLoading());
            ivCommentLike.setImageResource(item.isUserLiked()
                    ? DrawableIds.icon_post_has_like
                    : DrawableIds.icon_post_like_empty);
            if (animateLike) {
                AnimationHelper.scaleViewSequentially(ivCommentLike);
            }
        }
        Object likeCountTag = tvCommentLikeCount.getTag();
        if (likeCountTag instanceof String && TextUtils.equals((String) likeCountTag, commentId)) {
            int likeCount = Math.max(item.getLikeCount(), 0);
            if (likeCount > 0) {
                tvCommentLikeCount.setVisibility(View.VISIBLE);
                tvCommentLikeCount.setText(String.valueOf(likeCount));
            } else {
                tvCommentLikeCount.setVisibility(View.GONE);
                tvCommentLikeCount.setText("");
            }
        }
    }

    /**
     * Disabled views are also made non-clickable and drawn at half opacity; null views are
     * skipped.
     */
    private void updateLikeActionEnabled(ImageView ivCommentLike, TextView tvCommentLikeCount, boolean enabled) {
        if (ivCommentLike != null) {
            ivCommentLike.setEnabled(enabled);
            ivCommentLike.setClickable(enabled);
            ivCommentLike.setAlpha(enabled ? 1f : 0.5f);
        }
        if (tvCommentLikeCount != null) {
            tvCommentLikeCount.setEnabled(enabled);
            tvCommentLikeCount.setClickable(enabled);
            tvCommentLikeCount.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * Must be called before data is bound for child adapters to receive these values.
     */
    public void setAnalyseInfo(String postId, long influencerId, String influencerName) {
        this.postId = postId;
        this.influencerId = influencerId;
        this.influencerName = influencerName;
    }

    /**
     * Sends the event with a nested map shaped as {"params": {post_id, influencer_id,
     * influencer_name}}; unset values are put in as null or 0.
     */
    private void analyseComment(AnalyseSPMEnums spmEnums) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("influencer_id", influencerId);
        params.put("influencer_name", influencerName);
        HashMap<String, Object> event = new HashMap<>();
        event.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, event);
    }

    public void setOnCommentClickListener(PostcommentFragment.OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public void setOnCommentLongClickListener(OnCommentLongClickListener onCommentLongClickListener) {
        this.onCommentLongClickListener = onCommentLongClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Receives the whole row view, which convert passes from itemView's long-press handler.
     */
    public interface OnCommentLongClickListener {
        void onCommentLongClick(View v, ContentCommentEntryOutput comment);
    }

    public interface OnReplyClickListener {
        void onReplyClick(ContentCommentEntryOutput comment);
    }
}
