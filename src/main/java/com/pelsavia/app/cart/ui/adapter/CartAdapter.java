/*
 * Binds every row of the shopping-cart list: one multi-type RecyclerView adapter whose rows are
 * cart lines, activity groups, invalid goods with their similar items, recommendation strips,
 * service descriptions and the empty-cart state, each drawn by the builder that convert picks from
 * the item type. The host screen sets filter flags, edit mode and listener fields through setters,
 * and the builders read them at bind time. Builders report user actions back through those
 * listeners: selection, quantity, SKU change, long click and received coupons. Quantity changes
 * are posted through API.modifyCart. Invalid-goods rows load similar goods from the recommendation
 * API and keep the chosen parent in a shared field that the view-more footer and the quick-add
 * analytics read later.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.item.CartItem;
import com.pelsavia.app.api.output.CartsModuleOutput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.DetailsServiceOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.ServiceInfoOutput;
import com.pelsavia.app.api.output.TagListOutput;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.LongClickCallback;
import com.pelsavia.app.services.callback.ModifySkuCallback;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.callback.ReceiveStoreCouponCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.TimeCountDownManager;
import com.pelsavia.app.services.ui.adapter.DetailsRecommendModuleAdapter;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.WholesaleProductNumberView;
import com.pelsavia.app.services.widget.dialog.CartActivityGoodsAddDialog;
import com.pelsavia.app.services.widget.dialog.StoreCouponDialog;
import com.pelsavia.app.services.widget.view.ServiceHintView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringResources;
import unnamed.ViewResourceIds;

/**
 * Each CartItem type selects both its layout, registered in the constructor, and its builder in
 * convert. Holders are ContDownViewHolder so a row can own a countdown timer, which onViewRecycled
 * cancels.
 */
public class CartAdapter extends BaseMultiItemQuickAdapter<CartItem, ContDownViewHolder> {
    /**
     * Invoked with a null view after each modifyCart reply, success or error. It is also handed to
     * every nested activity adapter, so quantity changes inside activity groups report the same
     * way.
     */
    private View.OnClickListener addCartNumberClickListener;
    /**
     * Fired when a single line's selection changes. A plain cart line's check icon passes the
     * tapped view; a good inside an activity group passes null.
     */
    private View.OnClickListener selectClick;
    /**
     * Fired with null after an activity group's header icon has checked or unchecked every good in
     * that group.
     */
    private View.OnClickListener selectAllActivityClick;
    private DeleteInvalidListener deleteInvalidListener;
    private ActivityItemLongClickListener activityItemLongClickListener;
    /**
     * Receives this adapter, the long-pressed row view and the layout position captured when the
     * CART_INFO row was bound.
     */
    private BaseQuickAdapter.OnItemLongClickListener itemLongClickListener;
    /**
     * Receives the holder's current layout position when the goods container of a CART_INFO row is
     * long-pressed.
     */
    private LongClickCallback longClickCallback;
    private ModifySkuCallback modifySkuClickListener;
    private boolean isSelectPriceReduce = false; //是否选择价格降低
    private boolean isSelectLocalShip = false;   //是否选择是否本地货
    private boolean isSelectPreSale = false;   //是否选择预售
    /**
     * With 1, the check icon can select only valid goods. With 2, any line can be selected and the
     * icon also shows on sold-out lines. The value is copied into each nested activity adapter at
     * bind time.
     */
    private int editType = 1;  //购物车当前的编辑模式
    /**
     * Shared by every invalid-goods block. It is set each time such a block is bound and each time
     * a different invalid good is tapped, so it holds the most recent one. The view-more footer
     * and the invalid quick-add analytics both read it.
     */
    private GoodsOrderInfoOutput invalidParentGoods;
    private boolean isRecentViewItem; // 添加购物车用的，查询推荐商品查询的数据源
    /**
     * Passed into every nested ActivityProductAdapter, and invoked after a coupon is received in
     * the store coupon dialog.
     */
    private ReceiveStoreCouponCallback receiveStoreCouponCallback;
    private int itemLayoutCounts = 0;

    public void setCartOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Both recommendation types share one layout; convert tells them apart by the flag it passes
     * to buildViews.
     */
    public CartAdapter(List<CartItem> list) {
        super(list);

        addItemType(CartItem.CART_INFO, R.layout.holder_cart_info);
        addItemType(CartItem.CART_EMPTY, R.layout.holder_cart_empty);
        addItemType(CartItem.CART_TITLE, R.layout.holder_cart_title);
        addItemType(CartItem.CART_PRODUCT, R.layout.holder_home_product);
        addItemType(CartItem.CART_INVALID_TITLE, R.layout.holder_cart_group_title);
        addItemType(CartItem.CART_INVALID_PRODUCT, R.layout.holder_all_invalid_product);
        addItemType(CartItem.CART_CART_DESC, R.layout.dialog_item_service);
        addItemType(CartItem.CART_ACTIVITY_PRODUCT, R.layout.holder_activity_invalid_product);
        addItemType(CartItem.CART_POPULAR_ITEM, R.layout.holder_similar_items);
        addItemType(CartItem.CART_RECENTLY_VIEW, R.layout.holder_similar_items);
    }

    @Override
    public void convert(ContDownViewHolder holder, CartItem item) {
        int itemType = holder.getItemViewType();
        // The cast assumes the host RecyclerView uses a StaggeredGridLayoutManager. Only
        // CART_PRODUCT cells occupy a single column; every other row is stretched across all
        // spans.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (item.getItemType() != CartItem.CART_PRODUCT) {
            params.setFullSpan(true);
        } else {
            params.setFullSpan(false);
        }
        // Captured once at bind time, so the long-click handler reports the position the row had
        // when it was bound.
        int layoutPositionInfo = holder.getLayoutPosition();
        switch (itemType) {
            case CartItem.CART_INFO:
                buildCardProduct(holder, item);
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemLongClickListener != null) {
                            itemLongClickListener.onItemLongClick(CartAdapter.this, v, layoutPositionInfo);
                        }
                        // Returning false leaves the long click unconsumed after the listener has
                        // run.
                        return false;
                    }
                });
                break;
            case CartItem.CART_EMPTY:
                buildEmptyCart(holder, item);
                break;
            case CartItem.CART_PRODUCT: {
                // A recommendation cell without data keeps whatever it showed before, and no
                // impression is logged.
                if (item.getData() == null) {
                    return;
                }
                ProductItemRelativeLayout productView = holder.getView(ViewResourceIds.rl_home_goodsContainer);
                GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                int position = holder.getLayoutPosition();

                productView.buildGoodsInfo(GoodsListPageEnum.CART_PAGE, position, goodsListOutput);
                // A goods list type of 1 logs the recommended-goods impression; any other value
                // logs the plain cart-goods impression. Both events carry the layout position and
                // the goods value.
                if (1 == goodsListOutput.getGoodsListType()) {
                    analyseGoods(AnalyseSPMEnums.PAGE_CART_RECOM_GOODS, position, goodsListOutput.getValue());
                } else {
                    analyseGoods(AnalyseSPMEnums.PAGE_CART_GOODS, position, goodsListOutput.getValue());
                }
            }
            break;
            case CartItem.CART_INVALID_TITLE: {
                buildInvalidTitle(holder, item);
            }
            break;
            case CartItem.CART_CART_DESC: {
                ImageView iv = holder.getView(ViewResourceIds.iv);
                TextView title = holder.getView(ViewResourceIds.content_title);
                TextView desc = holder.getView(ViewResourceIds.content_title_desc);
                View marginView = holder.getView(ViewResourceIds.view_margin);
                // The data is assumed to be a ServiceListOutput. Its margin flag shows or hides
                // the extra spacer view for this entry.
                ServiceInfoOutput.ServiceListOutput serviceOutput = (ServiceInfoOutput.ServiceListOutput) item.getData();
                GlideUtils.intoCircle(mContext, iv, serviceOutput.getIcon());
                title.setText(serviceOutput.getSubTitle());
                desc.setText(serviceOutput.getContent());
                if (serviceOutput.isMargin()) {
                    marginView.setVisibility(View.VISIBLE);
                } else {
                    marginView.setVisibility(View.GONE);
                }
            }
            break;
            case CartItem.CART_INVALID_PRODUCT: {
                buildCardInvalidProduct(holder, item);
            }
            break;
            case CartItem.CART_POPULAR_ITEM: {
                //你可能喜欢
                buildViews(holder, item, false);
            }
            break;
            case CartItem.CART_RECENTLY_VIEW: {
                //最近浏览
                buildViews(holder, item, true);
            }
            break;
            case CartItem.CART_ACTIVITY_PRODUCT: {
                //活动商品
                buildCardActivityProduct(holder, item);
            }
            break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull ContDownViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling the timer here stops a recycled holder's countdown from writing into views
        // that are about to be bound to another item.
        TimeCountDownManager myCountDownTimer = holder.getCountDownManager();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            LogUtils.i("清除了countDownManager");
        }
    }

    //活动商品
    private void buildCardActivityProduct(ContDownViewHolder holder, CartItem item) {
        // Every bind creates a new nested adapter and a new header. Selection therefore lives in
        // the check flags of the GoodsOrderInfoOutput objects, not in the views.
        CartsModuleOutput cartsModuleOutput = (CartsModuleOutput) item.getData();

        if (cartsModuleOutput == null) {
            return;
        }

        List<GoodsOrderInfoOutput> goodsList = cartsModuleOutput.getCartGoods();
        RecyclerView invalidRecyclerView = holder.getView(ViewResourceIds.invalid_recycler_view);
        invalidRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ActivityProductAdapter activityProductAdapter = new ActivityProductAdapter(goodsList, isSelectPriceReduce, isSelectLocalShip,
                isSelectPreSale, receiveStoreCouponCallback);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.holder_cart_activity_product_header_view, null);
        ImageView iv_activity_select = headView.findViewById(ViewResourceIds.iv_activity_select);
        TextView tv_view_more = headView.findViewById(ViewResourceIds.tv_view_more);
        TextView tv_activity = headView.findViewById(ViewResourceIds.tv_cart_title);

        // Header visibility and the nested list's top margin depend on the three filter flags;
        // updateHeadView decides both.
        updateHeadView(invalidRecyclerView, headView, isSelectPriceReduce, isSelectLocalShip, isSelectPreSale, goodsList);
        setTitleUI(tv_activity, cartsModuleOutput);
        tv_view_more.setText(cartsModuleOutput.getSubTitle());
        // The group icon ends up selected only if every good has a non-zero check flag; the loop
        // stops at the first unchecked one. An empty list leaves the freshly inflated icon in its
        // default state.
        for (GoodsOrderInfoOutput t : goodsList) {
            if (t.isCheck() == 0) {
                iv_activity_select.setSelected(false);
                break;
            } else {
                iv_activity_select.setSelected(true);
            }
        }
        // Tapping the header opens the add-more dialog for this activity. Nothing happens when the
        // activity id is empty. The cast requires mContext to be an Activity.
        headView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cartsModuleOutput.getActivityId())) {
                    return;
                }
                new CartActivityGoodsAddDialog((Activity) mContext, cartsModuleOutput.getActivityType(),
                        cartsModuleOutput.getActivityId(), cartsModuleOutput.getCartPopUpConfig()).show();
            }
        });
        iv_activity_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the group icon writes 1 or 0 into every good of the group, valid or
                // not. It then redraws the nested list before telling the host.
                iv_activity_select.setSelected(!iv_activity_select.isSelected());
                for (GoodsOrderInfoOutput t : goodsList) {
                    t.setCheck(iv_activity_select.isSelected() ? 1 : 0);
                }
                activityProductAdapter.notifyDataSetChanged();
                if (selectAllActivityClick != null) {
                    selectAllActivityClick.onClick(null);
                }
            }
        });
        activityProductAdapter.addSelectStatusClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After one good inside the group is toggled, the group icon is recomputed with
                // the same rule used at bind time. The event is then forwarded to the host's
                // selection listener.
                for (GoodsOrderInfoOutput t : goodsList) {
                    if (t.isCheck() == 0) {
                        iv_activity_select.setSelected(false);
                        break;
                    } else {
                        iv_activity_select.setSelected(true);
                    }
                }

                if (selectClick != null) {
                    selectClick.onClick(null);
                }
            }
        });
        activityProductAdapter.addModifySkuClickListener(modifySkuClickListener);
        activityProductAdapter.addCartNumberClickListener(addCartNumberClickListener);
        activityProductAdapter.setOnLongClickCallback(new LongClickCallback() {

            @Override
            public void onLongClick(int position) {
                if (activityItemLongClickListener != null) {
                    activityItemLongClickListener.onLongClick(activityProductAdapter.getData().get(position));
                }
            }
        });
        // Edit mode is copied when the group is bound, so after setEditType the host has to
        // refresh this adapter before groups reflect the new mode.
        activityProductAdapter.setEditType(editType);
        activityProductAdapter.addHeaderView(headView);
        invalidRecyclerView.setAdapter(activityProductAdapter);
    }

    // 最近浏览、猜你喜欢
    private void buildViews(BaseViewHolder holder, CartItem item, boolean isRecentViewItem) {
        RelativeLayout rlContainer = holder.getView(ViewResourceIds.rl_container);
        TextView tvModuleName = holder.getView(ViewResourceIds.tv_module_name);
        TextView tvSeeMore = holder.getView(ViewResourceIds.tv_see_all);
        RecyclerView rvProduct = holder.getView(ViewResourceIds.recycler_view);


        List<GoodsListOutput> detailsItems = (List<GoodsListOutput>) item.getData();
        // 没有数据时隐藏整个模块
        if (CollectionUtils.isEmpty(detailsItems)) {
            rlContainer.setVisibility(View.GONE);
        } else {
            rlContainer.setVisibility(View.VISIBLE);
            tvSeeMore.setVisibility(View.GONE);

            tvModuleName.setText(isRecentViewItem ? StringResources.recently_viewed : StringResources.popular_items);
            tvSeeMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.recentlyView();
                }
            });
            rvProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            DetailsRecommendModuleAdapter productAdapter = new DetailsRecommendModuleAdapter(detailsItems);
            // Module type 2 is passed for recently viewed goods and 1 for popular items, with null
            // as the second argument.
            productAdapter.setModuleType(isRecentViewItem ? 2 : 1, null);
            productAdapter.setDetailsAddCartListener(new DetailsRecommendModuleAdapter.DetailsAddCartListener() {
                @Override
                public void onAddCart(GoodsListOutput goodsListOutput) {
                    // Quick add goes through showAddGoodsDialog, which first records in the
                    // isRecentViewItem field which module opened the dialog. The confirm analytics
                    // read that field later to report the right source.
                    showAddGoodsDialog(goodsListOutput, isRecentViewItem ? GoodsListPageEnum.CART_OTHER_GOODS_RECENT
                            : GoodsListPageEnum.CART_OTHER_GOODS_POPULAR);
                    analyseModuleQuickAdd(goodsListOutput, isRecentViewItem);
                }
            });
            rvProduct.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A click logs a module-goods event and then navigates with the good's type,
                    // id and extra info. The previous page and the fifth argument are passed as
                    // null.
                    analyseGoods(detailsItems.get(position), isRecentViewItem);
                    GoodsSkipManager.skip(isRecentViewItem ? GoodsListPageEnum.CART_OTHER_GOODS_RECENT
                                    : GoodsListPageEnum.CART_OTHER_GOODS_POPULAR,
                            null, detailsItems.get(position).getType(), detailsItems.get(position).getGoodsId(),
                            null, detailsItems.get(position).getExtra_info());
                }
            });

            // Clearing first stops each rebind of a recycled row from stacking another scroll
            // listener on the same RecyclerView.
            rvProduct.clearOnScrollListeners();
            rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // The nested list is redrawn in full only when scrolling comes to rest.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        productAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    // 购物车有效商品
    private void buildCardProduct(ContDownViewHolder holder, CartItem item) {
        // The data is assumed to be a GoodsOrderInfoOutput. The tag strip and the countdown block
        // are hidden and emptied first, because the holder may still show views from a previously
        // bound line.
        GoodsOrderInfoOutput goodsDataVO = (GoodsOrderInfoOutput) item.getData();
        ImageView cartBuyOkView = holder.getView(ViewResourceIds.iv_info_buy);
        ImageView cartImageView = holder.getView(ViewResourceIds.iv_cart_image);
        TextView cartDiscountView = holder.getView(ViewResourceIds.tv_cart_discount);
        TextView cartNameView = holder.getView(ViewResourceIds.tv_cart_name);
        TextView cartDesView = holder.getView(ViewResourceIds.tv_cart_des);
        TextView cartPriceView = holder.getView(ViewResourceIds.tv_cart_price);
        TextView cartPriceMarkerView = holder.getView(ViewResourceIds.tv_cart_markerPrice);
        ProductNumberView cartNumberView = holder.getView(ViewResourceIds.cart_number);
        WholesaleProductNumberView wholesaleNumberView = holder.getView(ViewResourceIds.wholesale_cart_number);
        TextView onlyNumView = holder.getView(ViewResourceIds.tv_only_num);

        LinearLayout llFirstTag = holder.getView(ViewResourceIds.ll_first_tag);
        llFirstTag.setVisibility(View.GONE);
        llFirstTag.removeAllViews();

        ConstraintLayout llSeckillTime = holder.getView(ViewResourceIds.ll_seckill_time);
        llSeckillTime.setVisibility(View.GONE);

        View llReducePrice = holder.getView(ViewResourceIds.ll_reduce_price);
        TextView tvReducePriceTips = holder.getView(ViewResourceIds.tv_reduce_price_tips);

        View llCoupon = holder.getView(ViewResourceIds.ll_coupon);
        TextView tvPreSaleTag = holder.getView(ViewResourceIds.tv_pre_sale_tag);
        // Non-empty extension info is shown as the pre-sale tag text; null or empty info hides the
        // tag.
        tvPreSaleTag.setVisibility(TextUtils.isEmpty(goodsDataVO.getExtensionInfo()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(goodsDataVO.getExtensionInfo())) {
            tvPreSaleTag.setText(goodsDataVO.getExtensionInfo());
        }

        View rl_cart_goodsContainer = holder.getView(ViewResourceIds.rl_cart_goodsContainer);

        BigDecimal reducePrice = goodsDataVO.getComparePrice();

        int itemPosition = holder.getLayoutPosition();

        // 按降价、本地货、预售筛选条件决定是否显示该商品
        if ((reducePrice != null && reducePrice.compareTo(new BigDecimal(0)) > 0) || !isSelectPriceReduce) {
            if (goodsDataVO.getLogisticsType() != 4 && isSelectLocalShip) {
                rl_cart_goodsContainer.setVisibility(View.GONE);
            } else if (!goodsDataVO.isPresale() && isSelectPreSale) {
                rl_cart_goodsContainer.setVisibility(View.GONE);
            } else {
                rl_cart_goodsContainer.setVisibility(View.VISIBLE);
            }
        } else {
            rl_cart_goodsContainer.setVisibility(View.GONE);
        }

        // A receive status of 1 logs the shop-coupon pop-up impression and shows the coupon entry;
        // any other value hides the entry.
        if (goodsDataVO.getReceiveStatus() == 1) {
            analyseGoods(AnalyseSPMEnums.SHOW_CART_SHOP_COUPON_POP_UP, itemPosition, goodsDataVO.getValue());
        }
        llCoupon.setVisibility(goodsDataVO.getReceiveStatus() == 1 ? View.VISIBLE : View.GONE);
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coupon query is made only when the good has both a goods id and a shop id. The
                // shop id is turned into a string by concatenating it with an empty string.
                if (!TextUtils.isEmpty(goodsDataVO.getGoodsId()) && goodsDataVO.getShopId() != null) {
                    analyseGoods(AnalyseSPMEnums.CLICK_CART_SHOP_COUPON_POP_UP, itemPosition, goodsDataVO.getValue());
                    analyseGoods(AnalyseSPMEnums.CLICK_CART_GOODS_COUPON, itemPosition, goodsDataVO.getValue());
                    showAllAvailableCouponDialog(goodsDataVO.getGoodsId(), goodsDataVO.getShopId() + "", null);
                }
            }
        });

        rl_cart_goodsContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickCallback != null) {
                    longClickCallback.onLongClick(holder.getLayoutPosition());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        String name = goodsDataVO.getGoodsName();
        String imagePath = goodsDataVO.getImgUrl();
        String specName = goodsDataVO.getSkuName();
        BigDecimal price = goodsDataVO.getPrice();
        BigDecimal marketPrice = goodsDataVO.getMarketPrice();
        boolean isValid = goodsDataVO.isValid();

        // The icon mirrors the CartItem's edit-select flag, which setAllSelect and the click
        // handler below keep up to date.
        cartBuyOkView.setSelected(item.isEditSelect());
        Integer quantityCount = goodsDataVO.getNum();
        // Product type 3 uses the wholesale number view, called with a fixed last argument; other
        // types use the normal number view with the goods type. In both cases the callback logs
        // CART_ADD_QUANTITY, stores the new count on the good and posts it through changeGoods.
        if (goodsDataVO.getProductType() == 3) {
            cartNumberView.setVisibility(View.GONE);
            wholesaleNumberView.setVisibility(View.VISIBLE);
            wholesaleNumberView.setNumberClick(false);
            wholesaleNumberView.setFromSource(true);
            wholesaleNumberView.setInitData(quantityCount, goodsDataVO.getStock(), goodsDataVO.getMinPurchaseQuantity(), "5");
            wholesaleNumberView.setPraiseCallback(new PraiseCallback() {

                @Override
                public void praiseData(boolean isAdd, int count) {
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.CART_ADD_QUANTITY, new HashMap<>());
                    goodsDataVO.setNum(count);
                    changeGoods(goodsDataVO);
                }
            });
        } else {
            cartNumberView.setVisibility(View.VISIBLE);
            wholesaleNumberView.setVisibility(View.GONE);
            cartNumberView.setPraiseCallback(new PraiseCallback() {

                @Override
                public void praiseData(boolean isAdd, int count) {
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.CART_ADD_QUANTITY, new HashMap<>());
                    goodsDataVO.setNum(count);
                    changeGoods(goodsDataVO);
                }
            });
            cartNumberView.setInitData(quantityCount, goodsDataVO.getStock(), goodsDataVO.getMinPurchaseQuantity(), goodsDataVO.getGoodsType());
        }

        GlideUtils.intoFit(mContext, cartImageView, imagePath);
        cartDesView.setText(specName == null ? "" : specName);
        cartDesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_SKU_UPDATE, new HashMap<>());
                if (modifySkuClickListener != null) {
                    modifySkuClickListener.onModifySku(goodsDataVO);
                }
            }
        });
        if (price != null) {
            cartPriceView.setText(PayUtils.getPrice(price));
        }
        // The market price is shown struck through only when PayUtils.isShowMarketPrice allows it
        // for this price pair.
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            cartPriceMarkerView.setVisibility(View.VISIBLE);
            cartPriceMarkerView.setText(PayUtils.getPrice(marketPrice));
            // setFlags replaces all paint flags with strike-through alone, so anti-aliasing has to
            // be switched on again on the next line.
            cartPriceMarkerView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            cartPriceMarkerView.getPaint().setAntiAlias(true);
        } else {
            cartPriceMarkerView.setVisibility(View.GONE);
        }
        String segConfStr = goodsDataVO.getDisCount();
        if (StringUtils.isNotEmpty(segConfStr)) {
            cartDiscountView.setVisibility(View.GONE);
            cartDiscountView.setText(segConfStr);
        } else {
            cartDiscountView.setVisibility(View.GONE);
        }

        cartNameView.setText(name == null ? "" : name);
        cartBuyOkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit type 1, tapping an unselected invalid line leaves it unselected, while
                // valid lines become selected. In other edit modes any line becomes selected.
                // Tapping a selected line deselects it in every mode. After each tap the host's
                // selectClick receives the icon view.
                if (!cartBuyOkView.isSelected()) {
                    if (editType == 1) {
                        if (isValid) {
                            item.setEditSelect(true);
                            cartBuyOkView.setSelected(true);
                        } else {
                            item.setEditSelect(false);
                            cartBuyOkView.setSelected(false);
                        }
                    } else {
                        item.setEditSelect(true);
                        cartBuyOkView.setSelected(true);
                    }
                } else {
                    item.setEditSelect(false);
                    cartBuyOkView.setSelected(false);
                }
                if (selectClick != null) {
                    selectClick.onClick(v);
                }
            }
        });
        rl_cart_goodsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseGoods(AnalyseSPMEnums.CLICK_CART_GOODS, itemPosition, goodsDataVO.getValue());

                try {
                    // invokeChain is parsed from JSON into PrePageInfo to get the previous page
                    // and extra info. A parse failure is caught and printed, and because skip sits
                    // in the same try block, no navigation happens in that case.
                    String invokeChain = goodsDataVO.getInvokeChain();
                    PrePageInfo pageInfo = null;
                    String extraInfo = null;
                    String prePage = null;
                    if (!TextUtils.isEmpty(invokeChain)) {
                        pageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                        if (pageInfo != null) {
                            extraInfo = pageInfo.getExtraInfo();
                            prePage = pageInfo.getPrePage();
                        }
                    }
                    GoodsSkipManager.skip(GoodsListPageEnum.CART_PAGE, prePage, goodsDataVO.getType(), goodsDataVO.getValue(), extraInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Valid lines show the check icon and the normal colours. Sold-out lines make the icon
        // INVISIBLE (so it keeps its space), hide the quantity view, grey out the name and spec,
        // and replace the price with sold-out text.
        if (isValid) {
            cartBuyOkView.setVisibility(View.VISIBLE);
            // Recomputing the visibility here keeps the normal number view hidden for product type
            // 3.
            cartNumberView.setVisibility(goodsDataVO.getProductType() == 3 ? View.GONE : View.VISIBLE);
            cartNameView.setTextColor(mContext.getResources().getColor(R.color.select_333333));
            cartDesView.setTextColor(mContext.getResources().getColor(R.color.color_F7AD0F));

            int currentStock = goodsDataVO.getStock();
            onlyNumView.setVisibility(View.GONE);

            // Stock from 1 to 9 shows the remaining count, so a stock of 5 gives the only-left
            // text with 5. Stock from 10 to 30 shows the almost-gone text. Zero, negative or above
            // 30 keep the view hidden.
            if (currentStock >= 1 && currentStock <= 9) {
                onlyNumView.setVisibility(View.VISIBLE);
                onlyNumView.setText(mContext.getString(StringResources.only_left, currentStock));
            } else if (currentStock >= 10 && currentStock <= 30) {
                onlyNumView.setVisibility(View.VISIBLE);
                onlyNumView.setText(mContext.getString(StringResources.almost_gone));
            }
        } else {
            cartBuyOkView.setVisibility(View.INVISIBLE);
            cartNumberView.setVisibility(View.GONE);
            cartNameView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cartDesView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cartPriceView.setText(mContext.getString(StringResources.sold_out2));
            cartPriceView.setTextColor(mContext.getResources().getColor(R.color.select_333333));
        }

        // Edit mode 2 shows the check icon even on sold-out lines so they can be selected for
        // removal.
        if (editType == 2) {
            cartBuyOkView.setVisibility(View.VISIBLE);
        }

        HashMap<String, List<ProductTagOutput>> tagInfos = goodsDataVO.getTagInfoMap();
        if (tagInfos != null) {
            // At most two tags from the "P1" list are drawn. Each tag keeps its image's aspect
            // ratio at a height of 16dp. Example: a 120x40 tag with a 48px height gives a width of
            // 120*48/40 = 144px. The integer division truncates any fraction.
            List<ProductTagOutput> productTagOutputs = tagInfos.get("P1");
            if (CollectionUtils.isNotEmpty(productTagOutputs)) {
                llFirstTag.setVisibility(View.VISIBLE);
                llFirstTag.removeAllViews();
                for (int i = 0; i < productTagOutputs.size(); i++) {
                    if (i == 2) {
                        break;
                    }
                    int imageWidth = ProductDetailImageUtils.getImageWidth(productTagOutputs.get(i).getTagImg());
                    int imageHeight = ProductDetailImageUtils.getImageHeight(productTagOutputs.get(i).getTagImg());

                    int height = SizeUtils.dp2px(16);
                    int itemViewWidth = imageWidth * height / imageHeight;

                    ImageView firstTagImageView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemViewWidth, height);
                    // Tags after the first get a 5dp left margin.
                    if (i != 0) {
                        params.leftMargin = SizeUtils.dp2px(5);
                    }
                    firstTagImageView.setLayoutParams(params);
                    firstTagImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(mContext, firstTagImageView, productTagOutputs.get(i).getTagImg());
                    llFirstTag.addView(firstTagImageView);
                }
            }

            // Only the first "P2" tag is used. Its end time, converted to UTC millis, drives the
            // countdown, and its title becomes the prefix of the label.
            List<ProductTagOutput> seckillList = tagInfos.get("P2");
            if (CollectionUtils.isNotEmpty(seckillList)) {
                // 时间
                long endTimeMillis = ServiceTimeUtils.getUTCTimeMillis(seckillList.get(0).getEndTime());

                buildSeckill(holder, endTimeMillis, llSeckillTime, seckillList.get(0).getTagTitle());
            }
        }

        // A positive compare price shows the price-drop banner. Example: if getPrice returns
        // "2.50", the text is "-2.50 " followed by the tip, and only the first five characters,
        // "-2.50", are bold and 14dp.
        if (reducePrice != null && reducePrice.compareTo(new BigDecimal(0)) > 0) {
            llReducePrice.setVisibility(View.VISIBLE);
            String pricePrefix = "-" + PayUtils.getPrice(reducePrice);
            String priceContent = pricePrefix + " " + mContext.getString(StringResources.reduce_price_tips);
            SpannableString spannableString = new SpannableString(priceContent);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 0, pricePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(sizeSpan, 0, pricePrefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvReducePriceTips.setText(spannableString);
        } else {
            llReducePrice.setVisibility(View.GONE);
        }

        // An impression is logged on every bind, so rebinding from scrolling or
        // notifyDataSetChanged logs the line again.
        analyseGoods(AnalyseSPMEnums.PAGE_CART_GOODS, itemPosition, goodsDataVO.getValue());
    }

    // 购物车失效商品
    private void buildCardInvalidProduct(ContDownViewHolder holder, CartItem item) {
        // Two horizontal lists make up this row: the invalid goods themselves, and the similar
        // goods for whichever invalid good is selected.
        List<GoodsOrderInfoOutput> goodsList = (List<GoodsOrderInfoOutput>) item.getData();

        //无效商品
        RecyclerView invalidRecyclerView = holder.getView(ViewResourceIds.invalid_recycler_view);
        invalidRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Decorations are added only while none exist. The recycled holder keeps its RecyclerView,
        // so without this check each bind would add another margin. The first item gets a 10dp
        // left margin and every item gets 10dp on the right.
        if (invalidRecyclerView.getItemDecorationCount() < 1) {
            invalidRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }

        // 相似商品
        RecyclerView similarRecyclerView = holder.getView(ViewResourceIds.similar_recycler_view);
        View viewTitle = holder.getView(ViewResourceIds.view1);
        View viewViewMore = holder.getView(ViewResourceIds.view2);
        similarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Uses the same guard and the same 10dp margins as the invalid list above.
        if (similarRecyclerView.getItemDecorationCount() < 1) {
            similarRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }

        // A new similar-goods adapter is built on every bind, with a view-more footer. The footer
        // logs the event and opens the similar-goods page for invalidParentGoods with type 7; it
        // does nothing while that field is null.
        InvalidSimilarProductAdapter invalidSimilarProductAdapter = new InvalidSimilarProductAdapter();


        View footView = LayoutInflater.from(mContext).inflate(R.layout.view_similar_view_more, null);
        LinearLayout convertView = footView.findViewById(ViewResourceIds.ll_cover);
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (invalidParentGoods == null) {
                    return;
                }
                analyseSimilarViewMore(invalidParentGoods.getGoodsId());
                ActivityManager.pageFindSimilarGoods(invalidParentGoods, 7);
            }
        });

        // index is a position within the similar adapter's data. The quick-add analytics record it
        // together with the goods id passed in.
        invalidSimilarProductAdapter.setAddCartListener(new AddCartListener() {
            @Override
            public void onAddCart(String goodsId, int index) {
                analyseInvalidGoodsQuickAdd(invalidSimilarProductAdapter.getData().get(index), goodsId, index);
                showInvalidSimilarAddGoodsDialog(invalidSimilarProductAdapter.getData().get(index), GoodsListPageEnum.CART_INVALID_RECOMMEND_GOODS);
            }
        });

        invalidSimilarProductAdapter.setFooterView(footView, 0, LinearLayout.HORIZONTAL);

        similarRecyclerView.setAdapter(invalidSimilarProductAdapter);

        InvalidProductAdapter adapter = new InvalidProductAdapter(goodsList);
        invalidRecyclerView.setAdapter(adapter);
        // Tapping an invalid good and tapping its similar button run the same steps. If it is
        // already the flagged good, nothing happens. Otherwise the tap is logged, the good becomes
        // the shared parent, it alone is flagged, and its similar goods are fetched.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (isCurrentSimilarData(position, goodsList)) {
                    return;
                }


                analyseSimilarButton(goodsList.get(position).getGoodsId(), position);

                invalidParentGoods = goodsList.get(position);

                updateClickStatus(goodsList, position, adapter);
                getInvalidGoodsSimilarInfo(goodsList, position, adapter, similarRecyclerView, invalidSimilarProductAdapter, viewTitle, viewViewMore);
            }
        });

        adapter.setSimilarClickListener(new InvalidProductAdapter.SimilarClickListener() {
            @Override
            public void onClick(GoodsOrderInfoOutput goodsOrderInfoOutput, int position) {

                if (isCurrentSimilarData(position, goodsList)) {
                    return;
                }


                // 失效商品埋点
                analyseSimilarButton(goodsList.get(position).getGoodsId(), position);

                invalidParentGoods = goodsList.get(position);
                updateClickStatus(goodsList, position, adapter);
                getInvalidGoodsSimilarInfo(goodsList, position, adapter, similarRecyclerView, invalidSimilarProductAdapter, viewTitle, viewViewMore);
            }
        });

        // The similar list starts hidden and only a successful fetch with records shows it, so a
        // failed or empty fetch keeps it hidden.
        similarRecyclerView.setVisibility(View.GONE);
        // goodsList must be non-empty here. The already flagged invalid product, or else the first
        // one, is marked as the parent and its similar goods are loaded when the block is bound.
        int selectedIndex = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isClickInvalid()) {
                selectedIndex = i;
                break;
            }
        }
        invalidParentGoods = goodsList.get(selectedIndex);
        getInvalidGoodsSimilarInfo(goodsList, selectedIndex, adapter, similarRecyclerView, invalidSimilarProductAdapter, viewTitle, viewViewMore);
    }

    /**
     * Only the good at position keeps the click flag; a position outside the list clears every
     * flag. The invalid list is then redrawn.
     */
    private void updateClickStatus(List<GoodsOrderInfoOutput> goodsList, int position, InvalidProductAdapter adapter) {
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setClickInvalid(i == position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when position lies inside the list and that good already carries the click
     * flag. Tapping the flagged good again therefore triggers no new request.
     */
    private boolean isCurrentSimilarData(int position, List<GoodsOrderInfoOutput> goodsList) {
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == position) {
                if (goodsList.get(i).isClickInvalid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The count is appended only when it is positive. An invalid size of 3 gives the title text
     * followed by "(3)"; 0 gives the plain text.
     */
    private void buildInvalidTitle(ContDownViewHolder holder, CartItem item) {
        TextView tvTitle = holder.getView(ViewResourceIds.tv_cart_title);
        int invalidSize = item.getInvalidSize();
        String str = mContext.getString(StringResources.invalid_products);
        tvTitle.setText(invalidSize > 0 ? str + "(" + invalidSize + ")" : str);
        ImageView ivInvalidDelete = holder.getView(ViewResourceIds.iv_invalid_delete);
        ivInvalidDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteInvalidListener != null) {
                    deleteInvalidListener.onDelete();
                }
            }
        });
    }

    // 顶部倒计时
    private void buildSeckill(ContDownViewHolder holder, long endTimeMillis, ConstraintLayout llSeckillTime, String tagTitle) {
        TextView tvDay = holder.getView(ViewResourceIds.tv_day);
        TextView tvDayTag = holder.getView(ViewResourceIds.tv_day_tag);
        TextView tvHour = holder.getView(ViewResourceIds.tv_hour);
        TextView tvMinute = holder.getView(ViewResourceIds.tv_minute);
        TextView tvSecond = holder.getView(ViewResourceIds.tv_second);
        TextView tvFlashName = holder.getView(ViewResourceIds.tv_flash_name);

        String tagName = mContext.getString(StringResources.ends_in);
        String coutDownTime = TextUtils.isEmpty(tagTitle) ? tagName : tagTitle + " | " + mContext.getString(StringResources.ends_in);
        tvFlashName.setText(coutDownTime);

        if (endTimeMillis > 0) {
            llSeckillTime.setVisibility(View.VISIBLE);

            holder.setCountDownManager(endTimeMillis, 1000, new DayTimeCountDownCallback() {

                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    tvDay.setVisibility(TextUtils.equals(day, "00") ? View.GONE : View.VISIBLE);
                    tvDayTag.setVisibility(TextUtils.equals(day, "00") ? View.GONE : View.VISIBLE);
                    tvDay.setText(day);
                    tvHour.setText(hour);
                    tvMinute.setText(minute);
                    tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    tvDay.setText("00");
                    llSeckillTime.setVisibility(View.GONE);
                    tvDay.setText("00");
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                }
            });
        } else {
            llSeckillTime.setVisibility(View.GONE);
        }
    }

    /**
     * These filter setters only store a flag. The flags are read at the next bind of each row, so
     * the caller has to refresh the list for the change to show.
     */
    public void setIsSelectPriceReduce(boolean selectPriceReduce) {
        isSelectPriceReduce = selectPriceReduce;
    }

    public void setIsSelectLocalShip(boolean selectLocalShip) {
        isSelectLocalShip = selectLocalShip;
    }

    public void setIsSelectPreSale(boolean selectPreSale) {
        isSelectPreSale = selectPreSale;
    }

    public void addModifySkuClickListener(ModifySkuCallback modifySkuClickListener) {
        this.modifySkuClickListener = modifySkuClickListener;
    }

    public void addSelectStatusClick(View.OnClickListener selectClick) {
        this.selectClick = selectClick;
    }

    public void addAllActivitySelectStatusClick(View.OnClickListener selectClick) {
        this.selectAllActivityClick = selectClick;
    }

    public void addCartNumberClickListener(View.OnClickListener listener) {
        addCartNumberClickListener = listener;
    }

    public void setEditType(int type) {
        this.editType = type;
    }

    public interface DeleteInvalidListener {
        void onDelete();
    }

    public void setDeleteInvalidList(DeleteInvalidListener listener) {
        deleteInvalidListener = listener;
    }

    public interface ActivityItemLongClickListener {
        void onLongClick(GoodsOrderInfoOutput goodsOrderInfoOutput);
    }

    public void setActivityItemLongClickListener(ActivityItemLongClickListener activityItemLongClickListener) {
        this.activityItemLongClickListener = activityItemLongClickListener;
    }


    /**
     * Only valid goods are changed. CART_INFO lines get the edit-select flag, and goods inside
     * activity groups get a check flag of 1 or 0; invalid goods keep their state. Example: with
     * three plain lines, one of them sold out, select-all selects two. The whole list is redrawn
     * afterwards.
     */
    public void setAllSelect(boolean isAllSelected) {
        for (CartItem item : getData()) {
            if (CartItem.CART_INFO == item.getItemType() && item.getData() instanceof GoodsOrderInfoOutput) {
                boolean isValid = ((GoodsOrderInfoOutput) item.getData()).isValid();
                if (isValid) {
                    item.setEditSelect(isAllSelected);
                }
            } else if (CartItem.CART_ACTIVITY_PRODUCT == item.getItemType()) {
                for (GoodsOrderInfoOutput goodsOrderInfoOutput : ((CartsModuleOutput) item.getData()).getCartGoods()) {
                    boolean isValid = goodsOrderInfoOutput.isValid();
                    if (isValid) {
                        goodsOrderInfoOutput.setCheck(isAllSelected ? 1 : 0);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private void getInvalidGoodsSimilarInfo(List<GoodsOrderInfoOutput> goodsList,
                                            int position,
                                            InvalidProductAdapter adapter,
                                            RecyclerView similarRecyclerView,
                                            InvalidSimilarProductAdapter invalidSimilarProductAdapter,
                                            View viewTitle, View viewViewMore) {
        // The request asks for page 1 with 10 items of type 7 for the goods id at position. An
        // empty goods list returns before any request is made. An error, or a response without
        // records, hides the similar list, its title and its view-more view.
        RecommendPitInput input = new RecommendPitInput();
        if (CollectionUtils.isEmpty(goodsList)) {
            return;
        }
        input.setGoodsId(goodsList.get(position).getGoodsId());
        input.setType(7);
        input.setPageSize(10);
        input.setPageNow(1);
        API.queryRecommendPitInfo(mContext, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError e) {
                similarRecyclerView.setVisibility(View.GONE);
                viewTitle.setVisibility(View.GONE);
                viewViewMore.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> jsonResponse) {
                if (jsonResponse.getData() == null || !CollectionUtils.isNotEmpty(jsonResponse.getData().getRecords())) {
                    similarRecyclerView.setVisibility(View.GONE);
                    viewTitle.setVisibility(View.GONE);
                    viewViewMore.setVisibility(View.GONE);
                    return;
                }

                // On success the good at position is flagged again, so the highlighted invalid
                // good matches the similar goods shown. The three views are then shown and the
                // records are loaded, tagged with that good's id as the parent.
                updateClickStatus(goodsList, position, adapter);

                similarRecyclerView.setVisibility(View.VISIBLE);
                viewTitle.setVisibility(View.VISIBLE);
                viewViewMore.setVisibility(View.VISIBLE);
                invalidSimilarProductAdapter.setParentGoodsId(goodsList.get(position).getGoodsId());
                invalidSimilarProductAdapter.setNewData(jsonResponse.getData().getRecords());
            }
        });
    }

    /**
     * The header is hidden when an active filter matches nothing in the group. The checks run in
     * this order: price-drop on with no positive compare price; local filter on with no good of
     * logistics type 4; pre-sale filter on with no pre-sale good. Example: with the pre-sale
     * filter on and no pre-sale goods, the header is hidden and the list's top margin stays 0.
     * Otherwise the header shows and the list gets a 10dp top margin.
     */
    private void updateHeadView(RecyclerView invalidRecyclerView, View headView, boolean isSelectPriceReduce, boolean goodsLocalSelect, boolean preSale, List<GoodsOrderInfoOutput> orderInfoOutputs) {
        boolean isContinue = true;
        for (GoodsOrderInfoOutput output : orderInfoOutputs) {
            BigDecimal reducePrice = output.getComparePrice();

            if (reducePrice != null && reducePrice.compareTo(new BigDecimal(0)) > 0) {
                isContinue = false;
                break;
            }
        }

        boolean isActive = true;
        for (GoodsOrderInfoOutput output : orderInfoOutputs) {
            if (output.getLogisticsType() == 4) {
                isActive = false;
                break;
            }
        }

        boolean isPreSale = true;
        for (GoodsOrderInfoOutput output : orderInfoOutputs) {
            if (output.isPresale()) {
                isPreSale = false;
                break;
            }
        }
        // The cast requires the nested list's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) invalidRecyclerView.getLayoutParams();
        params.topMargin = 0;
        if (isContinue && isSelectPriceReduce) {
            headView.setVisibility(View.GONE);
        } else if (isActive && goodsLocalSelect) {
            headView.setVisibility(View.GONE);
        } else if (isPreSale && preSale) {
            headView.setVisibility(View.GONE);
        } else {
            params.topMargin = SizeUtils.dp2px(10);
            headView.setVisibility(View.VISIBLE);
        }
        invalidRecyclerView.setLayoutParams(params);
    }

    private ImageView getView(View containerView) {
        if (containerView == null) {
            return null;
        }
        View view = containerView.findViewById(ViewResourceIds.iv_img);
        ImageView imageView = null;
        if (view instanceof ImageView) {
            imageView = (ImageView) view;
        }
        return imageView;
    }

    /**
     * The similar good is quick-added with quantity 1. Its confirm callback logs through
     * addInvalidCartConfirmAnalyse, which also records the current invalidParentGoods.
     */
    private void showInvalidSimilarAddGoodsDialog(GoodsListOutput goodsListOutput, GoodsListPageEnum pageEnum) {
        QuickAddToCartUtils.quickAddToCart(mContext, goodsListOutput, pageEnum.getPreName(), 1, addInvalidCartConfirmCallback, null);
    }

    /**
     * Receives the confirmed good and its amount from the quick-add flow started by
     * showInvalidSimilarAddGoodsDialog.
     */
    private AddCartConfirmCallback addInvalidCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
            addInvalidCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, goodsOrderInfoOutput, amount);
        }
    };

    /**
     * The field has to be set before the dialog opens, because addCartConfirmCallback reads it
     * only when the add is confirmed.
     */
    private void showAddGoodsDialog(GoodsListOutput goodsListOutput, GoodsListPageEnum pageEnum) {
        isRecentViewItem = pageEnum == GoodsListPageEnum.CART_OTHER_GOODS_RECENT;

        QuickAddToCartUtils.quickAddToCart(mContext, goodsListOutput, pageEnum.getPreName(), 1, addCartConfirmCallback, null);
    }

    /**
     * Sends only this one good, carrying the count the caller has just set. The host is told after
     * both success and error so it can reload the cart.
     */
    private void changeGoods(GoodsOrderInfoOutput goodsDataVO) {
        CartInput input = new CartInput();
        List<GoodsOrderInfoOutput> cartGoodsList = new ArrayList<>();
        cartGoodsList.add(goodsDataVO);
        input.setCartGoods(cartGoodsList);
        API.modifyCart(mContext, input, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                if (addCartNumberClickListener != null) {
                    addCartNumberClickListener.onClick(null);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                if (addCartNumberClickListener != null) {
                    addCartNumberClickListener.onClick(null);
                }
            }
        });
    }

    /**
     * Returns start-inclusive, end-exclusive pairs for every match, overlapping ones included,
     * because the search advances by only one character. Example: "aaa" with "aa" gives [0,2] and
     * [1,3]. An empty sub gives an empty list.
     */
    public static List<int[]> findAllSubstrings(String str, String sub) {
        List<int[]> startEndList = new ArrayList<>();
        if (sub.isEmpty()) {
            return startEndList;
        }
        int searchIndex = 0;
        while ((searchIndex = str.indexOf(sub, searchIndex)) != -1) {
            // 找到子串后，记录其开始和结束位置，然后继续向后查找
            int endIndex = searchIndex + sub.length();
            startEndList.add(new int[]{searchIndex, endIndex});
            searchIndex++; // 继续下一次查找，从下一个字符开始
        }
        return startEndList;
    }

    /**
     * The title becomes a SpannableString, and every occurrence of each mark string is coloured. A
     * null or empty mark list leaves the title plain.
     */
    private void setTitleUI(TextView title, CartsModuleOutput cartsModuleOutput) {

        List<String> markerList = cartsModuleOutput.getTitleMarks();
        String str = cartsModuleOutput.getTitle();
        SpannableString spannableString = new SpannableString(str);

        if (CollectionUtils.isNotEmpty(markerList)) {
            // 遍历所有标签，处理其中的变色部分
            for (String s : markerList) {
                showPromotionUI(str, s, spannableString);
            }
        }

        title.setText(spannableString);
    }


    /**
     * Every occurrence of the marker, overlapping ones included, gets a #FF3333 foreground span.
     * An empty title or marker adds no span, and exceptions thrown while setting spans are caught
     * and printed.
     */
    private void showPromotionUI(String str, String marker, SpannableString spannableString) {
        // 找到变色部分的起始和结束位置
        if (!TextUtils.isEmpty(str)) {
            List<int[]> spaceItem = findAllSubstrings(str, marker);

            if (spaceItem.size() > 0) {
                try {
                    for (int i = 0; i < spaceItem.size(); i++) {
                        if (!TextUtils.isEmpty(marker)) {
                            int start = spaceItem.get(i)[0];
                            int end = spaceItem.get(i)[1];
                            if (start < end) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    // 相似商品点击按钮埋点数据
    private void analyseSimilarButton(String goodsId, int position) {
        // The payload is nested under the "params" key, like the other analytics helpers in this
        // adapter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("index", position);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_INVALID_SIMILAR_BUTTON, paramsMap);
    }

    // 相似商品查看更多埋点数据
    private void analyseSimilarViewMore(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parent_goods_id", goodsId);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_INVALID_SIMILAR_VIEW_MORE, paramsMap);
    }

    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int amount) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART, goodsOrderInfoOutput, amount);
        }
    };

    /**
     * 商品点击的埋点
     */
    private void analyseGoods(GoodsListOutput goodsListOutput, boolean isRecentViewItem) {
        if (goodsListOutput == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsListOutput.getGoodsId());
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        String source = isRecentViewItem ? "02" : "03";
        // 模块商品点击
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CART_CLICK_MODULE_GOODS, paramsMap, source);
    }

    // 失效商品快捷加车
    private void analyseInvalidGoodsQuickAdd(GoodsListOutput goodsListOutput, String goodsId, int index) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsListOutput.getGoodsId());
        params.put("pre", GoodsListPageEnum.CART_INVALID_RECOMMEND_GOODS.getPreName());

        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }

        params.put("parent_goods_id", goodsId);
        params.put("index", index);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);

        // 失效商品快捷加车
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, paramsMap);

    }

    /**
     * Example: a price of 12.50 with quantity 3 gives amount 3, total_amount 37.50 and price
     * "12.50". Without a price these three keys are left out. The pre name and the source come
     * from the isRecentViewItem field. The same payload goes to both afAnalyse and forterAnalyse.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums analyseSPMEnums, GoodsOrderInfoOutput goodsOrderInfoOutput, int quantity) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        params.put("is_preSale", goodsOrderInfoOutput.isPresale() ? 1 : 0);

        if (goodsOrderInfoOutput.getPrice() != null) {
            BigDecimal decimal = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(quantity));
            params.put("amount", quantity);
            params.put("total_amount", decimal);
            params.put("price", goodsOrderInfoOutput.getPrice().toString());
        }

        // Extra info is taken from the invokeChain JSON and added only when it parses to a
        // non-null PrePageInfo.
        if (!TextUtils.isEmpty(goodsOrderInfoOutput.getInvokeChain())) {
            String invokeChain = goodsOrderInfoOutput.getInvokeChain();
            String extraInfo = null;
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    extraInfo = prePageInfo.getExtraInfo();
                    params.put("extraInfo", extraInfo);
                }
            }
        }

        params.put("pre", isRecentViewItem ? GoodsListPageEnum.CART_OTHER_GOODS_RECENT.getPreName() : GoodsListPageEnum.CART_OTHER_GOODS_POPULAR.getPreName());
        paramsMap.put("params", params);
        String source = isRecentViewItem ? "02" : "03";
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, paramsMap, source);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, paramsMap);
    }

    /**
     * Builds the same payload as addCartConfirmAnalyse, but with a fixed invalid-recommendation
     * pre name, the parent id from invalidParentGoods and no source argument.
     */
    private void addInvalidCartConfirmAnalyse(AnalyseSPMEnums analyseSPMEnums, GoodsOrderInfoOutput goodsOrderInfoOutput, int quantity) {
        if (goodsOrderInfoOutput == null) {
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        params.put("sku_id", goodsOrderInfoOutput.getSkuId());
        params.put("is_preSale", goodsOrderInfoOutput.isPresale() ? 1 : 0);

        if (goodsOrderInfoOutput.getPrice() != null) {
            BigDecimal decimal = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(quantity));
            params.put("amount", quantity);
            params.put("total_amount", decimal);
            params.put("price", goodsOrderInfoOutput.getPrice().toString());
        }

        if (!TextUtils.isEmpty(goodsOrderInfoOutput.getInvokeChain())) {
            String invokeChain = goodsOrderInfoOutput.getInvokeChain();
            String extraInfo = null;
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    extraInfo = prePageInfo.getExtraInfo();
                    params.put("extraInfo", extraInfo);
                }
            }
        }

        params.put("pre", GoodsListPageEnum.CART_INVALID_RECOMMEND_GOODS.getPreName());

        if (invalidParentGoods != null) {
            params.put("parent_goods_id", invalidParentGoods.getGoodsId());
        }

        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, paramsMap);
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, paramsMap);

    }

    /**
     * Data of type DetailsServiceOutput replaces the tag image and text with the service hint; any
     * other data hides the hint. Shop now logs CART_SHOP_NOW and then calls
     * ActivityManager.main(0).
     */
    private void buildEmptyCart(ContDownViewHolder holder, CartItem item) {
        View ivCartTag = holder.getView(ViewResourceIds.iv_cart_tag);
        View tvTextTag = holder.getView(ViewResourceIds.tv_text_tag);
        ServiceHintView cartServiceHint = holder.getView(ViewResourceIds.cart_service_hint);
        View rl_cart_shopNow = holder.getView(ViewResourceIds.rl_cart_shopNow);

        Object data = item.getData();
        if (data instanceof DetailsServiceOutput) {
            ivCartTag.setVisibility(View.GONE);
            tvTextTag.setVisibility(View.GONE);
            cartServiceHint.setVisibility(View.VISIBLE);
            cartServiceHint.initServiceHint((DetailsServiceOutput) data);
        } else {
            cartServiceHint.setVisibility(View.GONE);
            ivCartTag.setVisibility(View.VISIBLE);
            tvTextTag.setVisibility(View.VISIBLE);
        }
        rl_cart_shopNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CART_SHOP_NOW, new HashMap<>());
                ActivityManager.main(0);
            }
        });
    }

    /**
     * The name parameter receives the good's value at every call site and is sent as goods_id,
     * together with the layout position as index.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int position, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("goods_id", name);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, paramsMap);
    }

    /**
     * Logs the quick-add tap itself, before any confirmation. The pre name and the source ("02" or
     * "03") both follow isRecentViewItem.
     */
    private void analyseModuleQuickAdd(GoodsListOutput goodsListOutput, boolean isRecentViewItem) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsListOutput.getGoodsId());
        params.put("pre", isRecentViewItem ? GoodsListPageEnum.CART_OTHER_GOODS_RECENT.getPreName() : GoodsListPageEnum.CART_OTHER_GOODS_POPULAR.getPreName());

        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            params.put("extraInfo", goodsListOutput.getExtra_info());
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("params", params);

        String source = isRecentViewItem ? "02" : "03";
        // 模块商品快捷加车
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART, paramsMap, source);
    }

    /**
     * The query uses location type 1, and the tag list is added only when it is non-empty. A
     * dialog opens only when the response contains coupons. Only coupons of type 1 are passed to
     * it, and mContext must be an Activity. The API call also receives true as its last argument.
     */
    private void showAllAvailableCouponDialog(String goodsId, String shopId, List<TagListOutput> tagList) {
        QueryCouponInput input = new QueryCouponInput();
        input.setShopId(shopId);
        input.setGoodsId(goodsId);
        input.setLocationType(1);

        if (CollectionUtils.isNotEmpty(tagList)) {
            input.setTagInfoList(tagList);
        }

        API.queryCouponByGoodsId(mContext, input, new ResponseListener<JsonResponse<UserCouponListOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserCouponListOutput> jsonResponse) {
                if (jsonResponse != null && jsonResponse.getData() != null && CollectionUtils.isNotEmpty(jsonResponse.getData().getAllCoupon())) {
                    List<CouponOutput> couponList = jsonResponse.getData().getAllCoupon();

                    if (CollectionUtils.isEmpty(couponList)) {
                        return;
                    }

                    List<CouponOutput> temp = new ArrayList<>();
                    for (CouponOutput couponOutput : couponList) {
                        if (couponOutput.getType() == 1) {
                            temp.add(couponOutput);
                        }
                    }

                    // Receiving a coupon in the dialog is forwarded to the host's
                    // receiveStoreCouponCallback, if one is set.
                    new StoreCouponDialog((Activity) mContext, temp, goodsId, shopId,
                            null, 1, new StoreCouponDialog.ReceiveCallback() {
                        @Override
                        public void onReceive() {
                            if (receiveStoreCouponCallback != null) {
                                receiveStoreCouponCallback.onReceive();
                            }
                        }
                    }).show();
                }
            }
        }, true);
    }

    public void setItemLayoutCounts(int layoutCounts) {
        this.itemLayoutCounts = layoutCounts;
    }

    public void setOnLongClickCallback(LongClickCallback longClickCallback) {
        this.longClickCallback = longClickCallback;
    }

    public void setReceiveStoreCouponCallback(ReceiveStoreCouponCallback receiveStoreCouponCallback) {
        this.receiveStoreCouponCallback = receiveStoreCouponCallback;
    }
}
