/*
 * Shows wish-list goods with image, price, a price-drop hint, an add-to-cart button and an
 * optional selection checkbox for multi-select editing. Selection state lives in each
 * GoodsWishOutput and changes one row at a time through the checkbox or for all rows through
 * setAllSelect. isSelectShow only controls whether the checkboxes are visible. The owning screen
 * supplies the selectClick and addToCartListener callbacks, a row tap opens the goods page, and
 * every bind and row tap sends events to both analytics calls.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.StringResources2;
import unnamed.ViewIds5;

public class MineWishListAdapter extends BaseQuickAdapter<GoodsWishOutput, BaseViewHolder> {
    /**
     * Applies to every row at once; setSelectShow redraws the whole list, so all checkboxes appear
     * or vanish together.
     */
    private boolean isSelectShow = false;
    private View.OnClickListener selectClick;
    private AddToCartListener addToCartListener;

    /**
     * Receives the goods value and the row's layout position, read at tap time rather than at bind
     * time.
     */
    public interface AddToCartListener {
        void onAddToCart(String goodsId, int position);
    }

    public MineWishListAdapter(List<GoodsWishOutput> data) {
        super(R.layout.holder_wish_list, data);
    }

    public void addSelectStatusClick(View.OnClickListener listener) {
        this.selectClick = listener;
    }

    public boolean getSelectShow() {
        return isSelectShow;
    }

    public void setAddToCartListener(AddToCartListener addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    /**
     * Writes the flag into every item before the range refresh, so the redrawn rows read the new
     * state in convert; an empty list refreshes nothing.
     */
    public void setAllSelect(boolean isSelectAll) {
        for (GoodsWishOutput item : getData()) {
            item.setSelect(isSelectAll);
        }
        notifyItemRangeChanged(0, getData().size());
    }


    public void setSelectShow(boolean showSelect) {
        isSelectShow = showSelect;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsWishOutput item) {
        ImageView iv_wish_image = helper.getView(ViewIds5.iv_wish_image);
        TextView tv_wish_name = helper.getView(ViewIds5.tv_wish_name);
        TextView tv_wish_price = helper.getView(ViewIds5.tv_wish_price);
        ImageView iv_wish_list_select = helper.getView(ViewIds5.iv_wish_list_select);
        TextView tv_reduce_price = helper.getView(ViewIds5.tv_reduce_price_tips);
        ImageView ivGoodsAdd = helper.getView(ViewIds5.iv_goods_like);

        String goodsName = item.getGoodsName();
        BigDecimal price = item.getPrice();
        String goodsImage = item.getImageUrl();
        GlideUtils.into(mContext, iv_wish_image, goodsImage);
        tv_wish_name.setText(goodsName);
        // A null price shows empty text instead of a formatted amount.
        if (price != null) {
            tv_wish_price.setText(PayUtils.getSmallCoinPrice(price));
        } else {
            tv_wish_price.setText("");
        }
        if (isSelectShow) {
            iv_wish_list_select.setVisibility(View.VISIBLE);
        } else {
            iv_wish_list_select.setVisibility(View.GONE);

        }

        // The checkbox state is read from the item on each bind, so a recycled row does not keep
        // the previous item's selection.
        if (item.isSelect()) {
            iv_wish_list_select.setSelected(true);
        } else {
            iv_wish_list_select.setSelected(false);
        }

        ivGoodsAdd.setVisibility(View.VISIBLE);
        ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addToCartListener != null) {
                    addToCartListener.onAddToCart(item.getValue(), helper.getLayoutPosition());
                }
            }
        });

        // Shown only when comparePrice is strictly above zero; the hint is the amount with a
        // leading minus, then a space, then the localized tips text.
        BigDecimal comparePrice = item.getComparePrice();
        if (comparePrice != null && comparePrice.compareTo(new BigDecimal(0)) > 0) {
            tv_reduce_price.setVisibility(View.VISIBLE);
            String strPrice = "-" + PayUtils.getPrice(comparePrice);
            String content = strPrice + " " + mContext.getString(StringResources2.reduce_favorite_price_tips);
            SpannableString spannableString = new SpannableString(content);
            StyleSpan span = new StyleSpan(Typeface.BOLD);    //字体加粗
            // Bold and a 14 dip size cover only the amount, characters 0 to strPrice.length(). For
            // example, if getPrice returned a 5-character string, strPrice has 6 characters and
            // both spans cover those first 6.
            spannableString.setSpan(span, 0, strPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, strPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_reduce_price.setText(spannableString);
        } else {
            tv_reduce_price.setVisibility(View.GONE);
        }

        // Toggles the view first and copies its new state into the item, so the data matches what
        // the user sees before selectClick is told; the tapped view is passed on.
        iv_wish_list_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_wish_list_select.setSelected(!iv_wish_list_select.isSelected());
                item.setSelect(iv_wish_list_select.isSelected());
                if (selectClick != null) {
                    selectClick.onClick(v);
                }
            }
        });

        // Captured at bind time and used by both the impression events and this row's click
        // events.
        int viewPosition = helper.getLayoutPosition();

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoke chain is parsed as JSON into PrePageInfo only to extract its extra
                // info for the goods page. A parse or navigation exception is caught and printed,
                // and the click analytics below still run because they sit outside the try.
                try {
                    String invokeChain = item.getInvokeChain();
                    String extraInfoString = null;
                    if (!TextUtils.isEmpty(invokeChain)) {
                        PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                        if (prePageInfo != null) {
                            extraInfoString = prePageInfo.getExtraInfo();
                        }
                    }

                    GoodsSkipManager.skip(GoodsListPageEnum.WISH_LIST_PAGE, null, item.getType(), item.getValue(), extraInfoString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The SPM event reports item.getValue() as the goods id, while the thinking event
                // reports item.getGoodsId().
                analyseGoods(AnalyseSPMEnums.CLICK_WISH_LIST_GOODS, viewPosition, item.getValue());
                clickAnalyseThinking(GoodsListPageEnum.WISH_LIST_PAGE, viewPosition, item);
            }
        });

        // Impression events go out on every bind, including rebinds caused by setSelectShow,
        // setAllSelect and scrolling.
        analyseGoods(AnalyseSPMEnums.PAGE_WISH_LIST_GOODS, viewPosition, item.getValue());
        showAnalyseThinking(GoodsListPageEnum.WISH_LIST_PAGE, viewPosition, item);
    }

    /**
     * Builds the product-click payload: index, goods id, name, price as a double (0 when price is
     * null) and the page's pre name. A null page sends nothing, and a JSON error is caught and
     * printed.
     */
    private void clickAnalyseThinking(GoodsListPageEnum pageEnum, int position, GoodsWishOutput item) {
        if (pageEnum != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("index", position);
                params.put("goods_id", item.getGoodsId());
                params.put("goods_name", item.getGoodsName());
                params.put("price", item.getPrice() != null ? item.getPrice().doubleValue() : 0D);
                params.put("scene_name", pageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same payload as clickAnalyseThinking, sent as a product-view event.
     */
    private void showAnalyseThinking(GoodsListPageEnum pageEnum, int position, GoodsWishOutput item) {
        if (pageEnum != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("index", position);
                params.put("goods_id", item.getGoodsId());
                params.put("goods_name", item.getGoodsName());
                params.put("price", item.getPrice() != null ? item.getPrice().doubleValue() : 0D);
                params.put("scene_name", pageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_VIEW, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nests index and goods id under a "params" key and sends them with the given SPM event; the
     * same method serves both the view and click cases.
     */
    private void analyseGoods(AnalyseSPMEnums analyseEnum, int position, String goodsId) {
        HashMap<String, Object> params = new HashMap();
        params.put("index", position);
        params.put("goods_id", goodsId);
        HashMap<String, Object> attributes = new HashMap();
        attributes.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseEnum, attributes);
    }
}
