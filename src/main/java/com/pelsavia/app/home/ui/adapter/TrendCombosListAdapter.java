/*
 * Binds each trend combo post into a card with the author's avatar and name, a non-looping image
 * banner sized to the post image's aspect ratio, a title, a like control and a horizontal strip of
 * linked goods. Clicking a goods item's cart action or an image mark starts a quick add-to-cart
 * flow. Before that flow opens, the adapter stores the post id, that card's goods list and a type
 * flag in fields, and the shared confirm and success callbacks read them later for analytics and
 * for choosing between a toast and a dialog that offers the remaining goods. The adapter registers
 * with EventBus when constructed, so unregister must be called when the host is done with it. A
 * partial bind whose first payload is "updateLikeStatus" refreshes only the like views.
 */
package com.pelsavia.app.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.output.AddCartExtraParamOutput;
import com.pelsavia.app.api.output.CartGoodsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.DataCallback;
import com.pelsavia.app.services.callback.UserLikeCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CartGoodsInfoManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.ui.activity.IdentifyActivity;
import com.pelsavia.app.services.utils.AnimationHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.widget.dialog.ContinueAddCartDialog;
import com.pelsavia.app.services.widget.viewpage.BlissViewHolderCreator;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds3;

/**
 * Each item is one post; mContext is cast to Activity for dialogs and transitions, so the adapter
 * must be built inside an Activity context.
 */
public class TrendCombosListAdapter extends BaseQuickAdapter<TrendCombosOutput, BaseViewHolder> {

    /**
     * Goods list of the card whose goods or mark was clicked last; it is set just before the
     * add-cart dialog opens and read by isAllAddToCart and addCartSuccessCallback, so it always
     * reflects the latest click across all cards.
     */
    private List<GoodsListOutput> postGoodsListOutputs;
    private String tagId;
    private UserLikeCallback userLikeCallback;
    /**
     * Computed once when the adapter is built and used as the banner width, e.g. a 1080px screen
     * at density 3 gives 1080 - 42 = 1038.
     */
    private int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(14);


    /**
     * Registration happens here, so every instance needs a matching unregister() call.
     */
    public TrendCombosListAdapter() {
        super(R.layout.holder_trend_combos_list);
        EventBus.getDefault().register(this);
    }

    public void setTagIds(String tagIds) {
        this.tagId = tagIds;
    }

    public void setUserLikeCallback(UserLikeCallback userLikeCallback) {
        this.userLikeCallback = userLikeCallback;
    }

    public void unregister(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only events of type 71 trigger a full rebind, and all other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemUpdate(Event event) {
        if (event.getType() == 71) {
            notifyDataSetChanged();
        }
    }

    /**
     * Wraps post_id and a fixed style of 0 inside a "params" map and sends it under the given SPM;
     * like, author, show and banner-click events all share this shape.
     */
    private void analyseBanner(AnalyseSPMEnums spm, String post_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("style", 0);
        HashMap<String, Object> analyseParam = new HashMap<>();
        analyseParam.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, analyseParam);

    }


    /**
     * Runs on every full bind of a recycled holder, so all listeners and child adapters are
     * recreated each time and capture this item and holder.
     */
    @Override
    public void convert(BaseViewHolder helper, TrendCombosOutput item) {
        ImageView ivAvatar = helper.getView(ViewIds3.iv_avatar);
        TextView tvNickName = helper.getView(ViewIds3.tv_nickname);
        ConvenientBanner banner = helper.getView(ViewIds3.details_banner);
        ImageView ivPhotoSearch = helper.getView(ViewIds3.iv_photo_search);
        TextView tvDetailsNumber = helper.getView(ViewIds3.tv_details_number);
        TextView tvTitle = helper.getView(ViewIds3.tv_combos_title);
        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        // The count view is hidden for zero or negative counts, but its text is still set, so a
        // later visibility change shows the right number.
        int likeNum = item.getLikeCount();//点赞数
        if (likeNum > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
        tvLikeCount.setText(String.valueOf(likeNum));
        ivLike.setImageResource(item.isLike() ? R.mipmap.icon_post_like : R.mipmap.icon_post_unlike);
        // The icon and the count text act the same way: guests are sent to login, while logged-in
        // users trigger a log and a request to the callback for the opposite of the current like
        // state at the holder's current position; the item is not changed here.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                } else {
                    analyseBanner(AnalyseSPMEnums.CLICK_POST_LIST_LIKE, item.getCombosId());
                    if (userLikeCallback != null) {
                        userLikeCallback.onClick(helper.getLayoutPosition(), !item.isLike());
                    }
                }
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInstance().getUser_2().getIsLogin()) {
                    ActivityManager.login(2);
                } else {
                    analyseBanner(AnalyseSPMEnums.CLICK_POST_LIST_LIKE, item.getCombosId());
                    if (userLikeCallback != null) {
                        userLikeCallback.onClick(helper.getLayoutPosition(), !item.isLike());
                    }
                }

            }
        });
        // The avatar and the nickname both log the click and open the author page for this
        // influencer.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseBanner(AnalyseSPMEnums.CLICK_POST_LIST_PROFILER_PHOTO, item.getCombosId());
                ActivityManager.postAuthorPage(item.getInfluencerId());
            }
        });
        tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseBanner(AnalyseSPMEnums.CLICK_POST_LIST_PROFILER_PHOTO, item.getCombosId());
                ActivityManager.postAuthorPage(item.getInfluencerId());
            }
        });
        // 标题
        buildPostTag(tvTitle, item.getTagNameList(), item.getTitle());
        // 搭配
        RecyclerView rvGoods = helper.getView(ViewIds3.goods_recycler_view);
        // Holders are recycled, so the 10dp right spacing is added only once; without this check,
        // each rebind would stack another offset on the same RecyclerView.
        int itemDecorationCount = rvGoods.getItemDecorationCount();
        if (itemDecorationCount < 1) {
            rvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
        // A new horizontal layout manager is set on each bind.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The search icon shows only when the config switch is exactly "1"; TextUtils.equals also
        // returns false for null.
        ivPhotoSearch.setVisibility(TextUtils.equals("1", LoadConfigManager.getInstance().getImageSearchSwitch()) ? View.VISIBLE : View.GONE);
        // This show event is logged on every full bind, including rebinds caused by
        // notifyDataSetChanged.
        analyseBanner(AnalyseSPMEnums.SHOW_POST_LIST_ITEM, item.getCombosId());
        GlideUtils.intoCircle(mContext, ivAvatar, item.getInfluencerAvatarUrl());
        tvNickName.setText(item.getInfluencerName());
        List<String> imgList = item.getImageList();
        // The counter starts at the first page; an empty image list would read "1/0".
        tvDetailsNumber.setText("1" + "/" + imgList.size());
        banner.setVisibility(View.VISIBLE);
        banner.setCanLoop(false);
        // The banner height follows the image's aspect ratio, e.g. with width 1038 and an image of
        // 750x1000, height = (int)(1038 * 1000 / 750) = 1384.
        int imageWidth = ProductDetailImageUtils.getImageWidth(item.getImage());
        int imageHeight = ProductDetailImageUtils.getImageHeight(item.getImage());
        RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        rlLayoutParams.width = width;
        rlLayoutParams.height = (int) (width * (float) imageHeight / (float) imageWidth);
        banner.setLayoutParams(rlLayoutParams);
        // setPages
        TrendImageAdapter trendImageAdapter = new TrendImageAdapter(item.getCoordinates(), width, (double) imageWidth / width, false, item.getCombosId());
        // The creator hands back the same TrendImageAdapter instance on every call, so the mark
        // callback set on it later applies to all pages.
        banner.setPages(new BlissViewHolderCreator() {
            @Override
            public Object createHolder() {
                return trendImageAdapter;
            }
        }, imgList);
        banner.setPointViewVisible(false);
        // 轮播滑动的时候
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvDetailsNumber.setText((position + 1) + "/" + imgList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 轮播点击item 帖子详情
        banner.setOnItemClickListener(new com.pelsavia.app.services.widget.viewpage.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.isEmpty(item.getCombosId())) {
                    return;
                }
                analyseBanner(AnalyseSPMEnums.CLICK_POST_LIST_ITEM, item.getCombosId());
                ActivityManager.skipPostDetail(item.getCombosId());
            }
        });

        // The current page index is range-checked against the image list before use, so an empty
        // or shorter list just skips the search.
        ivPhotoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyse(item.getCombosId());
                int currentItem = banner.getCurrentItem();
                if (CollectionUtils.isNotEmpty(imgList) && imgList.size() > currentItem) {
                    skipIdentifyActivity(imgList.get(currentItem));

                }
            }
        });
        // The goods strip is hidden when there are no goods; otherwise a fresh adapter is built on
        // each bind.
        List<GoodsListOutput> goodsListOutputs = item.getGoodsList();
        if (CollectionUtils.isEmpty(goodsListOutputs)) {
            rvGoods.setVisibility(View.GONE);
        } else {
            rvGoods.setVisibility(View.VISIBLE);
            TrendHorizontalGoodsAdapter trendHorizontalGoodsAdapter = new TrendHorizontalGoodsAdapter(goodsListOutputs, item.getCombosId());
            // type must be set to 1 before analyseAddCart, because that method picks its SPM by
            // type; the post id and goods list are stored so the later confirm and success
            // callbacks report and compare against this card.
            trendHorizontalGoodsAdapter.setTrendClickCallback(new TrendHorizontalGoodsAdapter.TrendClickCallback() {
                @Override
                public void onClickCart(int position, String goodsId) {
                    type = 1;
                    analyseAddCart(item.getCombosId(), goodsId);
                    currentCombosId = item.getCombosId();
                    postGoodsListOutputs = trendHorizontalGoodsAdapter.getData();
                    showAddGoodsDialog(goodsId, goodsListOutputs.get(position).getSkuId());
                }
            });
            rvGoods.setAdapter(trendHorizontalGoodsAdapter);
            // A second refresh of the strip is posted 100ms after the adapter is attached.
            rvGoods.postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendHorizontalGoodsAdapter.notifyDataSetChanged();
                }
            }, 100);
            // Mark clicks are wired only when the post has goods, because updateGoodsStatus needs
            // the strip adapter to select the matching goods.
            trendImageAdapter.setMarkClickCallback(new TrendImageAdapter.MarkClickCallback() {
                @Override
                public void onClick(int position, String goodsId) {
                    currentCombosId = item.getCombosId();
                    postGoodsListOutputs = trendHorizontalGoodsAdapter.getData();
                    updateGoodsStatus(position, trendHorizontalGoodsAdapter, goodsId, item.getCombosId());
                }
            });
        }
    }

    /**
     * Only the first payload is checked, and it is compared by reference, so it matches when the
     * same "updateLikeStatus" literal is passed; any other payload leaves the views unchanged.
     */
    @Override
    public void convert(BaseViewHolder helper, TrendCombosOutput item, @NonNull List<Object> payloads) {

        if ("updateLikeStatus" == payloads.get(0)) {
            updateLikeStatus(helper, item);
        }
    }

    /**
     * The title is hidden only when both the description and the tags are empty; a description
     * wins, otherwise tags are joined as hashtags, e.g. ["summer","denim"] becomes "#summer
     * #denim".
     */
    private void buildPostTag(TextView tv_title, List<String> tabs, String description) {
        if (CollectionUtils.isEmpty(tabs) && TextUtils.isEmpty(description)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(description)) {
                tv_title.setText(description);
            } else {
                StringBuilder title = new StringBuilder();
                for (int i = 0; i < tabs.size(); i++) {
                    title.append("#");
                    title.append(tabs.get(i));
                    if (i != tabs.size() - 1) {
                        title.append(" ");
                    }
                }
                tv_title.setText(title);
            }
            // 采用的是描边渲染的方式
            Paint tp = tv_title.getPaint();
            tp.setStrokeWidth(1);
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
        }
    }


    /**
     * These two fields hold state of the latest add-cart flow: type is 1 after a goods-strip cart
     * click and 2 after an image-mark click, and both analytics methods and ContinueAddCartDialog
     * read them.
     */
    private String currentCombosId;
    private int type;

    /**
     * The tag variant of the SPM is used only when type is 2; any other value, including the
     * initial 0, uses the default.
     */
    private void analyseAddCart(String post_id, String goods_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        params.put("goods_id", goods_id);
        params.put("pre", GoodsListPageEnum.TC_GOODS.getPreName());
        HashMap<String, Object> analyseParam = new HashMap<>();
        analyseParam.put("params", params);
        AnalyseSPMEnums spm = AnalyseSPMEnums.CLICK_POST_LIST_LIKE_GOODS_ADD_CART;
        if (type == 2) {
            spm = AnalyseSPMEnums.CLICK_POST_LIST_TAG_LIKE_GOODS_ADD_CART;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, spm, analyseParam);
    }

    private void analyse(String post_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", post_id);
        HashMap<String, Object> analyseParam = new HashMap<>();
        analyseParam.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_POST_LIST_PICTURE, analyseParam);
    }

    /**
     * This list is reused and cleared on each success callback before being refilled for the
     * follow-up dialog.
     */
    private List<GoodsListOutput> notAddCartGoodsListOutputs = new ArrayList<>();

    /**
     * Receives the order info confirmed in the add-cart flow together with an integer that
     * analyseAddCartConfirm treats as the amount.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput output, int i) {
            analyseAddCartConfirm(output, i);
        }
    };

    /**
     * Null output is ignored; amount, total and price are added only when a price exists, e.g. a
     * price of 19.90 with i = 3 gives total_amount 59.70.
     */
    private void analyseAddCartConfirm(GoodsOrderInfoOutput output, int i) {
        if (output == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", output.getGoodsId());
        params.put("sku_id", output.getSkuId());
        params.put("post_id", currentCombosId);
        if (output.getPrice() != null) {
            BigDecimal totalPrice = output.getPrice().multiply(new BigDecimal(i));
            params.put("amount", i);
            params.put("total_amount", totalPrice);
            params.put("price", output.getPrice().toString());
        }
        params.put("pre", GoodsListPageEnum.TC_GOODS.getPreName());
        HashMap<String, Object> analyseParam = new HashMap<>();
        analyseParam.put("params", params);
        AnalyseSPMEnums spm = AnalyseSPMEnums.CLICK_POST_LIST_LIKE_GOODS_ADD_CART_CONFIRM;
        if (type == 2) {
            spm = AnalyseSPMEnums.CLICK_POST_LIST_TAG_LIKE_GOODS_ADD_CART_CONFIRM;
        }
        AnalyseManager.getInstance().afAnalyse(mContext, spm, analyseParam);
    }

    /**
     * When the card's goods are all in the cart, or the card has a single goods item, a toast is
     * shown; otherwise the dialog lists the just-added goods first, followed by the shuffled goods
     * not yet in the cart. For example, with goods A, B and C where A is already in the cart,
     * adding B gives [B, C]. The dialog receives this same callback, so each further add repeats
     * the check.
     */
    private DataCallback<GoodsOrderInfoOutput> addCartSuccessCallback = new DataCallback<GoodsOrderInfoOutput>() {
        @Override
        public void callback(GoodsOrderInfoOutput data) {
            if (isAllAddToCart(data.getGoodsId())) {
                showCustomToast();
            } else {
                notAddCartGoodsListOutputs.clear();
                GoodsListOutput currentGoodsListOutput = null;
                for (GoodsListOutput goodsListOutput : TrendCombosListAdapter.this.postGoodsListOutputs) {
                    if (TextUtils.equals(goodsListOutput.getGoodsId(), data.getGoodsId())) {
                        currentGoodsListOutput = goodsListOutput;
                    } else if (!isContainGoods(goodsListOutput.getGoodsId())) {
                        notAddCartGoodsListOutputs.add(goodsListOutput);
                    }
                }
                Collections.shuffle(notAddCartGoodsListOutputs);
                if (currentGoodsListOutput != null) {
                    notAddCartGoodsListOutputs.add(0, currentGoodsListOutput);
                }
                ContinueAddCartDialog continueAddCartDialog = new ContinueAddCartDialog((Activity) mContext, notAddCartGoodsListOutputs, addCartSuccessCallback, false, currentCombosId, type);
                continueAddCartDialog.show();
            }
        }
    };

    /**
     * A card with exactly one goods item counts as complete at once; an empty cart or an empty
     * goods list returns false; otherwise every goods item except the one passed in must already
     * be in the cart.
     */
    private boolean isAllAddToCart(String goodsId) {
        if (CollectionUtils.isNotEmpty(postGoodsListOutputs) && postGoodsListOutputs.size() == 1) {
            return true;
        }
        if (CollectionUtils.isEmpty(CartGoodsInfoManager.getInstance().getCartGoodsList())
                || CollectionUtils.isEmpty(postGoodsListOutputs)) {
            return false;
        }
        for (GoodsListOutput goodsListOutput : postGoodsListOutputs) {
            if (!TextUtils.equals(goodsListOutput.getGoodsId(), goodsId)) {
                if (!isContainGoods(goodsListOutput.getGoodsId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does a linear scan of the cart by goods id; a null or empty cart returns false.
     */
    private boolean isContainGoods(String goodsId) {
        List<CartGoodsOutput> cartGoodsOutputs = CartGoodsInfoManager.getInstance().getCartGoodsList();
        if (CollectionUtils.isEmpty(cartGoodsOutputs)) {
            return false;
        }
        for (CartGoodsOutput cartGoodsOutput : cartGoodsOutputs) {
            if (TextUtils.equals(cartGoodsOutput.getGoodsId(), goodsId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a centered add-cart toast with its subtitle hidden.
     */
    private void showCustomToast() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_custom_add_cart_view, null);
        TextView tvSubtitle = view.findViewById(ViewIds3.tv_subtitle);
        tvSubtitle.setVisibility(View.GONE);
        ToastUtils.showCustomAddCartToast(view);
    }

    /**
     * Builds a minimal GoodsListOutput with only the goods id and sku, enables the external
     * message, and hands the shared confirm and success callbacks to the quick add flow.
     */
    private void showAddGoodsDialog(String goodsId, long skuId) {
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setGoodsId(goodsId);
        goodsListOutput.setSkuId(skuId);
        AddCartExtraParamOutput addCartExtraParamOutput = new AddCartExtraParamOutput();
        addCartExtraParamOutput.setEnableExternalShowMessage(true);
        QuickAddToCartUtils.quickAddToCart(mContext, true, goodsListOutput, 11, addCartExtraParamOutput, null, addCartConfirmCallback, addCartSuccessCallback);
    }

    /**
     * Glide resolves the image URL or path to a local file, then IdentifyActivity opens with that
     * absolute path and source 1 using a fade transition; if loading fails, nothing opens.
     */
    private void skipIdentifyActivity(String path) {
        Glide.with(mContext).asFile().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                LogUtils.d("GlideCache Cached file path: " + resource.getAbsolutePath());
                Intent intent = new Intent(mContext, IdentifyActivity.class);
                intent.putExtra("path", resource.getAbsolutePath());
                intent.putExtra("source", 1);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Only goods whose id matches are marked selected and all others are cleared, so one highlight
     * shows in the strip; position must index the same list, because the sku is read from it.
     */
    private void updateGoodsStatus(int position, TrendHorizontalGoodsAdapter trendHorizontalGoodsAdapter, String goodsId, String post_id) {
        List<GoodsListOutput> goodsList = trendHorizontalGoodsAdapter.getData();
        for (int i = 0; i < goodsList.size(); i++) {
            if (TextUtils.equals(goodsId, goodsList.get(i).getGoodsId())) {
                goodsList.get(i).setSelect(true);
            } else {
                goodsList.get(i).setSelect(false);
            }
        }
        trendHorizontalGoodsAdapter.notifyDataSetChanged();
        // type is set to 2 before logging, so the tag variant of the SPM is used here and in the
        // later confirm event.
        type = 2;
        analyseAddCart(post_id, goodsId);
        showAddGoodsDialog(goodsId, goodsList.get(position).getSkuId());
    }

    /**
     * Repeats the like-view logic of convert without rebinding listeners, then plays the scale
     * animation on the icon.
     */
    private void updateLikeStatus(BaseViewHolder helper, TrendCombosOutput item) {

        ImageView ivLike = helper.getView(R.id.iv_like);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        int likeNum = item.getLikeCount();//点赞数
        if (likeNum > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }
        tvLikeCount.setText(String.valueOf(likeNum));
        ivLike.setImageResource(item.isLike() ? R.mipmap.icon_post_like : R.mipmap.icon_post_unlike);
        AnimationHelper.scaleViewSequentially(ivLike);
    }
}
