/*
 * Binds each product row of a cart activity list and wires its taps and quantity changes to the
 * cart and coupon APIs. For every row, convert hides or shows the row according to the three
 * filter flags given to the constructor. It then fills the image, name, SKU, prices, stock hint,
 * tag images, flash-sale countdown and price-drop banner. Quantity steppers write the new number
 * into the item and send it through changeGoods, which calls addCartNumberClickListener once the
 * API reports success. Checkbox taps update the item's check flag and then call selectClick, and
 * the coupon entry opens a dialog whose receive event goes to the constructor callback.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.CartInput;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.ProductTagOutput;
import com.pelsavia.app.api.output.TagListOutput;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.DayTimeCountDownCallback;
import com.pelsavia.app.services.callback.LongClickCallback;
import com.pelsavia.app.services.callback.ModifySkuCallback;
import com.pelsavia.app.services.callback.PraiseCallback;
import com.pelsavia.app.services.callback.ReceiveStoreCouponCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;
import com.pelsavia.app.services.utils.ServiceTimeUtils;
import com.pelsavia.app.services.widget.ProductNumberView;
import com.pelsavia.app.services.widget.WholesaleProductNumberView;
import com.pelsavia.app.services.widget.dialog.StoreCouponDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DrawableIds;
import unnamed.StringResources;
import unnamed.ViewResourceIds;

/**
 * Description：购物车活动商品列表
 */
public class ActivityProductAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, ContDownViewHolder> {

    /**
     * Read when the SKU text is tapped; if it is null, the tap only logs the analytics event.
     */
    private ModifySkuCallback modifySkuClickListener;

    /**
     * Receives the tapped row's layout position minus one on each long press of the container.
     */
    private LongClickCallback longClickCallback;

    /**
     * Mode 1 lets only valid items be checked; any other value lets every item be checked, and 2
     * also forces the checkbox visible for sold-out rows.
     */
    private int editType = 1;

    /**
     * Runs after the item's check flag and the checkbox state have both changed, so the listener
     * can read the new selection from the data.
     */
    private View.OnClickListener selectClick;

    private int itemLayoutCounts = 0;

    /**
     * Each flag, when true, hides rows that fail its test: price reduce needs a compare price
     * above zero, local ship needs logistics type 4, and pre-sale needs isPresale.
     */
    private boolean isSelectPriceReduce;
    private boolean isSelectLocalShip;
    private boolean isSelectPreSale;

    /**
     * Invoked with a null view after the cart API accepts a quantity change, so the listener must
     * not use its argument.
     */
    private View.OnClickListener addCartNumberClickListener;

    /**
     * Receives the store coupon dialog's receive event; it may be null.
     */
    private ReceiveStoreCouponCallback receiveStoreCouponCallback;

    /**
     * The list becomes the adapter's backing data, and the filter flags stay fixed for the
     * adapter's lifetime.
     */
    public ActivityProductAdapter(List<GoodsOrderInfoOutput> list, boolean isSelectPriceReduce, boolean isSelectLocalShip, boolean isSelectPreSale, ReceiveStoreCouponCallback receiveStoreCouponCallback) {
        super(R.layout.holder_cart_activity_info, list);
        this.receiveStoreCouponCallback = receiveStoreCouponCallback;
        this.isSelectPriceReduce = isSelectPriceReduce;
        this.isSelectLocalShip = isSelectLocalShip;
        this.isSelectPreSale = isSelectPreSale;
    }

    public void addCartNumberClickListener(View.OnClickListener addCartNumberClickListener) {
        this.addCartNumberClickListener = addCartNumberClickListener;
    }

    public void addModifySkuClickListener(ModifySkuCallback callback) {
        this.modifySkuClickListener = callback;
    }

    public void addSelectStatusClick(View.OnClickListener click) {
        this.selectClick = click;
    }

    /**
     * The click handler reads this field at tap time, so a change affects taps at once and
     * visibility on the next bind.
     */
    public void setEditType(final int editType) {
        this.editType = editType;
    }

    public void setOnLongClickCallback(final LongClickCallback longClickCallback) {
        this.longClickCallback = longClickCallback;
    }

    /**
     * Runs for every bind, including recycled holders, so each view it changes must be set on both
     * branches; for that reason the tag row is cleared and the countdown bar hidden before being
     * refilled.
     */
    @Override
    public void convert(ContDownViewHolder helper, GoodsOrderInfoOutput goodsDataVO) {

        //查找容器
        View container = helper.getView(ViewResourceIds.rl_cart_goodsContainer);

        // Only rows that pass every enabled filter are shown. Example: with the price-reduce
        // filter on and a compare price of null or 0, the row is hidden whatever the other flags
        // are. With that filter off and the local-ship filter on, a logistics type of 3 hides the
        // row.
        if ((goodsDataVO.getComparePrice() != null && goodsDataVO.getComparePrice().compareTo(new BigDecimal(0)) > 0) || !isSelectPriceReduce) {
            if (goodsDataVO.getLogisticsType() != 4 && isSelectLocalShip)
                container.setVisibility(View.GONE);
            else {
                if (!goodsDataVO.isPresale() && isSelectPreSale)
                    container.setVisibility(View.GONE);
                else
                    container.setVisibility(View.VISIBLE);
            }
        } else {
            container.setVisibility(View.GONE);
        }

        // A single row gets all corners rounded. Otherwise the checks treat layout position 1 as
        // the first row and getData().size() as the last. With three items, positions 1, 2 and 3
        // get the top, plain and bottom backgrounds.
        if (CollectionUtils.isNotEmpty(getData()) && getData().size() == 1) {
            container.setBackgroundResource(DrawableIds.corner_ffffff_8);
        } else {
            if (helper.getLayoutPosition() == getData().size()) {
                container.setBackgroundResource(DrawableIds.corner_ffffff_bottom);
            } else if (helper.getLayoutPosition() == 1) {
                container.setBackgroundResource(DrawableIds.corner_ffffff_top);
            } else {
                container.setBackgroundResource(R.color.color_ffffff);
            }
        }

        //查找到控件
        ImageView buy = helper.getView(ViewResourceIds.iv_info_buy);
        ImageView imageView = helper.getView(ViewResourceIds.iv_cart_image);
        TextView tvCartDiscount = helper.getView(ViewResourceIds.tv_cart_discount);
        TextView tvCartName = helper.getView(ViewResourceIds.tv_cart_name);
        TextView tvCartDes = helper.getView(ViewResourceIds.tv_cart_des);
        TextView tvCartPrice = helper.getView(ViewResourceIds.tv_cart_price);
        TextView tvCartMarkerPrice = helper.getView(ViewResourceIds.tv_cart_markerPrice);
        TextView tvCartActivityDesc = helper.getView(ViewResourceIds.tv_cart_activity_desc);
        ProductNumberView cartNumber = helper.getView(ViewResourceIds.cart_number);
        WholesaleProductNumberView wholesaleCartNumber = helper.getView(ViewResourceIds.wholesale_cart_number);
        TextView mTvOnlyNum = helper.getView(ViewResourceIds.tv_only_num);
        LinearLayout mLlFirstTag = helper.getView(ViewResourceIds.ll_first_tag);
        mLlFirstTag.setVisibility(View.GONE);
        // Removing the previous tag images is needed because holders are reused; without it, tags
        // from earlier items would pile up in this row.
        mLlFirstTag.removeAllViews();
        ConstraintLayout mLlSecondTag = helper.getView(ViewResourceIds.ll_seckill_time);
        mLlSecondTag.setVisibility(View.GONE);
        LinearLayout mLlReducePrice = helper.getView(ViewResourceIds.ll_reduce_price);
        TextView mTvReducePriceTips = helper.getView(ViewResourceIds.tv_reduce_price_tips);

        TextView mTvPreSaleTag = helper.getView(ViewResourceIds.tv_pre_sale_tag);
        mTvPreSaleTag.setVisibility(TextUtils.isEmpty(goodsDataVO.getExtensionInfo()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(goodsDataVO.getExtensionInfo())) {
            mTvPreSaleTag.setText(goodsDataVO.getExtensionInfo());
        }

        LinearLayout llCoupon = helper.getView(ViewResourceIds.ll_coupon);
        // The coupon entry shows only when receive status is 1.
        llCoupon.setVisibility(goodsDataVO.getReceiveStatus() == 1 ? View.VISIBLE : View.GONE);
        llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon query needs both ids, and the shop id becomes a string by
                // concatenation. The position is read at tap time here, not captured at bind time.
                if (!TextUtils.isEmpty(goodsDataVO.getGoodsId()) && goodsDataVO.getShopId() != null) {
                    int cartPosition = helper.getLayoutPosition();
                    analyseGoods(AnalyseSPMEnums.CLICK_CART_GOODS_COUPON, cartPosition, goodsDataVO.getValue());
                    showAllAvailableCouponDialog(goodsDataVO.getGoodsId(), goodsDataVO.getShopId() + "", null);
                }
            }
        });

        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickCallback != null) {
                    // Subtracts one from the layout position, matching the offset the
                    // corner-background checks assume.
                    longClickCallback.onLongClick(helper.getLayoutPosition() - 1);
                }
                // Consumed, so releasing the long press does not also fire the container's click.
                return true;
            }
        });

        //获取属性值
        String mItemTitle = goodsDataVO.getGoodsName();
        String mImageUrl = goodsDataVO.getImgUrl();
        String mDescContent = goodsDataVO.getSkuName();
        BigDecimal finalPrice = goodsDataVO.getPrice();
        BigDecimal originalPrice = goodsDataVO.getMarketPrice();

        final boolean valid = goodsDataVO.isValid();
        //商品前方的选中状态
        buy.setSelected(goodsDataVO.isCheck() != 0);
        final Integer num = goodsDataVO.getNum();
        final int minPurchaseQuantity = goodsDataVO.getMinPurchaseQuantity();

        if (TextUtils.isEmpty(goodsDataVO.getDiscountTips())) {
            tvCartActivityDesc.setVisibility(View.GONE);
        } else {
            tvCartActivityDesc.setVisibility(View.VISIBLE);
            tvCartActivityDesc.setText(goodsDataVO.getDiscountTips());
        }
        int stock = goodsDataVO.getStock();

        //如果属于批发类型,切换商品加减器
        if (goodsDataVO.getProductType() == 3) {
            // Product type 3 swaps in the wholesale stepper and passes it a fixed goods type
            // argument instead of the item's own.
            cartNumber.setVisibility(View.GONE);
            wholesaleCartNumber.setVisibility(View.VISIBLE);
            wholesaleCartNumber.setNumberClick(false);
            wholesaleCartNumber.setFromSource(true);
            wholesaleCartNumber.setInitData(num, stock, minPurchaseQuantity, "5");
            wholesaleCartNumber.setPraiseCallback(new PraiseCallback() {
                @Override
                public void praiseData(boolean isAdd, int number) {
                    // The new quantity is written into the item before the request, so the list
                    // keeps the new number even if the request fails.
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.CART_ADD_QUANTITY, new HashMap<>());
                    goodsDataVO.setNum(number);
                    changeGoods(goodsDataVO);
                }
            });
        } else {
            cartNumber.setVisibility(View.VISIBLE);
            wholesaleCartNumber.setVisibility(View.GONE);
            cartNumber.setPraiseCallback(new PraiseCallback() {
                @Override
                public void praiseData(boolean isAdd, int number) {
                    // The ordinary stepper does the same as the wholesale one: it logs the event,
                    // stores the number and sends the item.
                    AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.CART_ADD_QUANTITY, new HashMap<>());
                    goodsDataVO.setNum(number);
                    changeGoods(goodsDataVO);
                }
            });
            cartNumber.setInitData(num, stock, minPurchaseQuantity, goodsDataVO.getGoodsType());
        }

        GlideUtils.intoFit(mContext, imageView, mImageUrl);

        tvCartDes.setText(mDescContent != null ? mDescContent : "");
        tvCartDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.CLICK_CART_SKU_UPDATE, new HashMap<String, Object>());
                if (modifySkuClickListener != null) {
                    modifySkuClickListener.onModifySku(goodsDataVO);
                }
            }
        });
        if (finalPrice != null) {
            tvCartPrice.setText(PayUtils.getPrice(finalPrice));
        }
        // isShowMarketPrice decides from both prices; the strike-through flag is set on the text
        // paint only when the market price is shown.
        boolean isShowMarketPrice = PayUtils.isShowMarketPrice(finalPrice, originalPrice);
        if (isShowMarketPrice) {
            tvCartMarkerPrice.setVisibility(View.VISIBLE);
            tvCartMarkerPrice.setText(PayUtils.getPrice(originalPrice));
            tvCartMarkerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvCartMarkerPrice.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            tvCartMarkerPrice.setVisibility(View.GONE);
        }
        String discount = goodsDataVO.getDisCount();
        if (StringUtils.isNotEmpty(discount)) {
            tvCartDiscount.setVisibility(View.GONE);
            tvCartDiscount.setText(discount);
        } else {
            tvCartDiscount.setVisibility(View.GONE);
        }
        tvCartName.setText(mItemTitle != null ? mItemTitle : "");

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中的事件，进行赋值，走到这里，说明是不选中的状态
                if (!buy.isSelected()) {
                    // In mode 1, tapping an invalid item's empty checkbox keeps it unchecked. In
                    // other modes any item is checked. Unchecking works in every mode.
                    if (editType == 1) {
                        //非管理状态下，只有有效商品可以选中
                        if (valid) {
                            goodsDataVO.setCheck(1);
                            buy.setSelected(true);
                        } else {
                            goodsDataVO.setCheck(0);
                            buy.setSelected(false);
                        }
                    } else {
                        goodsDataVO.setCheck(1);
                        buy.setSelected(true);
                    }
                } else {//去除选中状态
                    goodsDataVO.setCheck(0);
                    buy.setSelected(false);
                }
                // The listener gets the checkbox view and sees the item's updated check value.
                if (selectClick != null) {
                    selectClick.onClick(v);
                }
            }
        });

        // Captured at bind time and used by the container click and the impression event, unlike
        // the coupon entry, which reads the position at tap time.
        final int layoutPosition = helper.getLayoutPosition();

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseGoods(AnalyseSPMEnums.CLICK_CART_GOODS, layoutPosition, goodsDataVO.getValue());
                try {
                    // The invoke chain is optional JSON read into PrePageInfo; when it is empty,
                    // prePage and extraInfo stay null. A parse exception is caught below and
                    // printed, so no navigation happens for that tap.
                    String extra = goodsDataVO.getInvokeChain();
                    String extraInfo = null, prePage = null;
                    if (!TextUtils.isEmpty(extra)) {
                        PrePageInfo info = new Gson().fromJson(extra, PrePageInfo.class);
                        if (info != null) {
                            extraInfo = info.getExtraInfo();
                            prePage = info.getPrePage();
                        }

                    }
                    GoodsSkipManager.skip(GoodsListPageEnum.CART_PAGE, prePage, goodsDataVO.getType(), goodsDataVO.getValue(), extraInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //商品下架或无货不能点击
        if (valid) {
            buy.setVisibility(View.VISIBLE);
            // Product type 3 keeps the ordinary stepper hidden even for valid items, repeating the
            // choice made when the steppers were set up.
            cartNumber.setVisibility(goodsDataVO.getProductType() == 3 ? View.GONE : View.VISIBLE);
            tvCartName.setTextColor(mContext.getResources().getColor(R.color.select_333333));
            tvCartDes.setTextColor(mContext.getResources().getColor(R.color.color_F7AD0F));
            int stock1 = goodsDataVO.getStock();
            mTvOnlyNum.setVisibility(View.GONE);
            // A stock of 1 to 9 shows the count, so 5 gives the only_left text with 5. A stock of
            // 10 to 30 shows the almost-gone text. A stock of 0 or above 30 leaves the label
            // hidden by the reset just above.
            if (stock1 >= 1 && stock1 <= 9) {
                mTvOnlyNum.setVisibility(View.VISIBLE);
                mTvOnlyNum.setText(mContext.getString(StringResources.only_left, stock1));
            } else if (stock1 >= 10 && stock1 <= 30) {
                mTvOnlyNum.setVisibility(View.VISIBLE);
                mTvOnlyNum.setText(mContext.getString(StringResources.almost_gone));
            }
        } else {
            // INVISIBLE keeps the checkbox's space so sold-out rows line up with the others. The
            // price text is replaced by the sold-out string.
            buy.setVisibility(View.INVISIBLE);
            cartNumber.setVisibility(View.GONE);
            tvCartName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvCartDes.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvCartPrice.setText(mContext.getString(StringResources.sold_out2));
            tvCartPrice.setTextColor(mContext.getResources().getColor(R.color.select_333333));
        }

        // Mode 2 shows the checkbox even for invalid items, overriding the INVISIBLE set above.
        if (editType == 2) {
            buy.setVisibility(View.VISIBLE);
        }

        HashMap<String, List<ProductTagOutput>> mTagInfoMap = goodsDataVO.getTagInfoMap();
        if (mTagInfoMap != null) {
            //标签直接展示图片
            List<ProductTagOutput> mTagList = mTagInfoMap.get("P1");
            if (CollectionUtils.isNotEmpty(mTagList)) {//属性标签
                mLlFirstTag.setVisibility(View.VISIBLE);
                for (int i = 0; i < mTagList.size(); i++) {
                    // Stops at index 2, so at most two tag images are added however long the list
                    // is.
                    if (i == 2) {//只取最多2个标签
                        break;
                    }
                    int width = ProductDetailImageUtils.getImageWidth(mTagList.get(i).getTagImg());
                    int height = ProductDetailImageUtils.getImageHeight(mTagList.get(i).getTagImg());
                    // Scales the width so the tag keeps its aspect ratio at a 16dp height, and
                    // integer division drops the fraction. For a 90 by 30 image where dp2px(16) is
                    // 48, the width is 90 * 48 / 30 = 144 px.
                    int resultWidth = width * SizeUtils.dp2px(16) / height;
                    ImageView mIvFirstTag = new ImageView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(resultWidth, SizeUtils.dp2px(16));
                    // Only tags after the first get the 5dp left gap.
                    if (i != 0) {
                        layoutParams.leftMargin = SizeUtils.dp2px(5);
                    }
                    mIvFirstTag.setLayoutParams(layoutParams);
                    mIvFirstTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideUtils.intoFit(mContext, mIvFirstTag, mTagList.get(i).getTagImg());
                    mLlFirstTag.addView(mIvFirstTag);
                }
            }
            List<ProductTagOutput> secTagList = mTagInfoMap.get("P2");
            if (CollectionUtils.isNotEmpty(secTagList)) {//秒杀标签
                // Only the first P2 tag is used. The value getUTCTimeMillis returns for its end
                // time becomes the countdown length, and its title goes before the ends-in label.
                buildSeckill(helper, ServiceTimeUtils.getUTCTimeMillis(secTagList.get(0).getEndTime()), mLlSecondTag, secTagList.get(0).getTagTitle());
            }
        }

        BigDecimal comparePrice = goodsDataVO.getComparePrice();
        // Uses the same test as the price-reduce filter at the top of convert.
        if (comparePrice != null && comparePrice.compareTo(new BigDecimal(0)) > 0) {
            mLlReducePrice.setVisibility(View.VISIBLE);
            // For a formatted price P, the text is "-P " followed by the tips. Both spans cover
            // the first P.length() + 1 characters, so only the amount is bold.
            String reducePrice = "-" + PayUtils.getPrice(comparePrice);
            String gTips = reducePrice + " " + mContext.getString(StringResources.reduce_price_tips);
            SpannableString spannableString = new SpannableString(gTips);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, 0, reducePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The true argument makes the 14 a dp size, not a pixel size.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, reducePrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvReducePriceTips.setText(spannableString);
        } else {
            mLlReducePrice.setVisibility(View.GONE);
        }
        // The impression event is logged on every bind, so a row scrolled back into view logs
        // again.
        analyseGoods(AnalyseSPMEnums.PAGE_CART_GOODS, layoutPosition, goodsDataVO.getValue());
    }

    /**
     * Fills the countdown labels and starts a holder-owned timer that ticks every 1000 ms. A
     * duration that is zero or negative hides the bar and starts no timer.
     */
    private void buildSeckill(ContDownViewHolder helper, long diffTime, ConstraintLayout mLlSecondTag, String goodsPreExtension) {
        TextView mTvDay = helper.getView(ViewResourceIds.tv_day);
        TextView mTvDayTag = helper.getView(ViewResourceIds.tv_day_tag);
        TextView mTvHour = helper.getView(ViewResourceIds.tv_hour);
        TextView mTvMinute = helper.getView(ViewResourceIds.tv_minute);
        TextView mTvSecond = helper.getView(ViewResourceIds.tv_second);
        TextView mTvFlashName = helper.getView(ViewResourceIds.tv_flash_name);
        String endsTips = mContext.getString(StringResources.ends_in);
        // With a title the label reads the title, " | " and the ends-in text; with an empty title
        // it is the ends-in text alone.
        mTvFlashName.setText(!TextUtils.isEmpty(goodsPreExtension) ? goodsPreExtension + " | " + mContext.getString(StringResources.ends_in) : endsTips);

        if (diffTime > 0) {
            mLlSecondTag.setVisibility(View.VISIBLE);
            helper.setCountDownManager(diffTime, 1000, new DayTimeCountDownCallback() {

                @Override
                public void onTick(String day, String hour, String minute, String second) {
                    // The day number and its tag are hidden while the day value is "00", so short
                    // countdowns show only hours, minutes and seconds.
                    mTvDay.setVisibility(TextUtils.equals(day, "00") ? View.GONE : View.VISIBLE);
                    mTvDayTag.setVisibility(TextUtils.equals(day, "00") ? View.GONE : View.VISIBLE);
                    mTvDay.setText(day);
                    mTvHour.setText(hour);
                    mTvMinute.setText(minute);
                    mTvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    mTvDay.setText("00");
                    // When the countdown ends, the bar is hidden and every field reads "00".
                    mLlSecondTag.setVisibility(View.GONE);
                    mTvDay.setText("00");
                    mTvHour.setText("00");
                    mTvMinute.setText("00");
                    mTvSecond.setText("00");
                }
            });
        } else {
            mLlSecondTag.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a one-item cart list carrying the item's updated quantity. Errors are ignored, so the
     * host hears only about accepted changes.
     */
    private void changeGoods(GoodsOrderInfoOutput changeItem) {
        CartInput input = new CartInput();
        List<GoodsOrderInfoOutput> cartList = new ArrayList<>();
        cartList.add(changeItem);
        input.setCartGoods(cartList);
        API.modifyCart(mContext, input, new ResponseListener<JsonResponse<NullDataResponse>>() {
            @Override
            public void onSuccess(JsonResponse<NullDataResponse> response) {
                if (addCartNumberClickListener != null) {
                    addCartNumberClickListener.onClick(null);
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Builds {"params": {"index": position, "goods_id": goodsId}}; callers pass the item's
     * getValue() as goodsId.
     */
    private void analyseGoods(AnalyseSPMEnums spm, int position, String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", position);
        params.put("goods_id", goodsId);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, objectHashMap);
    }

    /**
     * Queries with location type 1. The tag list is added only when it is non-empty, and the one
     * caller in this file passes null.
     */
    private void showAllAvailableCouponDialog(String goodsId, String shopId, List<TagListOutput> mTagInfoMap) {
        QueryCouponInput input = new QueryCouponInput();
        input.setShopId(shopId);
        input.setGoodsId(goodsId);
        input.setLocationType(1);
        if (CollectionUtils.isNotEmpty(mTagInfoMap)) {
            input.setTagInfoList(mTagInfoMap);
        }
        API.queryCouponByGoodsId(mContext, input, new ResponseListener<JsonResponse<UserCouponListOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserCouponListOutput> response) {
                // Only coupons of type 1 go to the dialog. The dialog opens whenever the response
                // holds any coupon, even if none are of that type.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getAllCoupon())) {
                    List<CouponOutput> allCoupon = response.getData().getAllCoupon();
                    if (!CollectionUtils.isEmpty(allCoupon)) {
                        List<CouponOutput> couponList = new ArrayList<>();
                        for (CouponOutput item : allCoupon) {
                            //商家券
                            if (item.getType() == 1) {
                                couponList.add(item);
                            }
                        }
                        // mContext must be an Activity for this cast to succeed. The dialog's
                        // receive event is forwarded to the constructor callback when that
                        // callback is set.
                        StoreCouponDialog mStoreCouponDialog = new StoreCouponDialog((Activity) mContext, couponList, goodsId, shopId, null, 1, new StoreCouponDialog.ReceiveCallback() {
                            @Override
                            public void onReceive() {
                                if (receiveStoreCouponCallback != null) {
                                    receiveStoreCouponCallback.onReceive();
                                }
                            }
                        });
                        mStoreCouponDialog.show();
                    }
                }
            }
        }, true);
    }
}
