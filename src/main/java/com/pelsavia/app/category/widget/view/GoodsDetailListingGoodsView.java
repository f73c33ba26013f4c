/*
 * Shows a rich-text title and a horizontal strip of up to four related listing goods on a goods
 * detail page, and sends analytics events for that module. bindData stores the base goods info and
 * the components data in fields that the click handlers, getConvertData and trackAnalyse read
 * later, so it must run before those fire. Tapping the title row or the "more" footer opens a
 * dialog with the full goods list and a summary of the parent goods. Tapping an item reports a
 * click and navigates to that goods. Once the exposure base class is marked as reported, each
 * visible item gets an exposure event, followed by one module-show event.
 */
package com.pelsavia.app.category.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsDetailComponentsOutput;
import com.pelsavia.app.api.output.GoodsDetailsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.RichTextInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.ui.adapter.DetailsListingGoodsModuleAdapter;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.dialog.ListingStoresProductDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

public class GoodsDetailListingGoodsView extends ExposureRelativeLayout {

    /**
     * Parent goods id as text, filled by bindData from baseInfo. It keeps its previous value when
     * bindData receives a null baseInfo.
     */
    public String parentGoodsId;

    public TextView moduleNameView;

    public RecyclerView recyclerView;

    public LinearLayout titleLayout;
    public ImageView titleIcon;

    /**
     * Components data from the last bindData call; the title click handler, getConvertData and the
     * exposure logic all read it.
     */
    public GoodsDetailComponentsOutput detailComponents;

    public GoodsBaseInfoOutput baseInfo;

    public GoodsDetailListingGoodsView(Context context) {
        this(context, null);
    }

    public GoodsDetailListingGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailListingGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds a summary of the parent goods for the listing dialog, or returns null when no
     * baseInfo is bound. Shop fields are copied only when components exist. The first goods image
     * becomes the main image, and the price is set only when price info is present.
     */
    private GoodsDetailsOutput getConvertData() {
        if (baseInfo == null) {
            return null;
        }
        GoodsDetailsOutput detail = new GoodsDetailsOutput();
        detail.setGoodsId(String.valueOf(baseInfo.getGoodsId()));
        if (detailComponents != null) {
            detail.setShopCommentCount(detailComponents.getShopCommentCount());
            detail.setStoreName(detailComponents.getShopName());
            detail.setShopCommentScore(detailComponents.getShopCommentScore());
        }
        if (CollectionUtils.isNotEmpty(baseInfo.getGoodsImages())) {
            detail.setMainImage(baseInfo.getGoodsImages().get(0));
        }
        detail.setGoodsName(baseInfo.getGoodsName());
        if (baseInfo.getGoodsPriceInfo() != null) {
            detail.setPrice(baseInfo.getGoodsPriceInfo().getPrice());
        }
        return detail;
    }

    private void trackAnalyse(AnalyseSPMEnums analyseSPMEnums) {
        // Event payload: goods id, a fixed gdVersion of 2, the parent price when known, and the
        // price of the first related goods as low_price. It is wrapped under a "params" key before
        // being sent.
        Map<String, Object> paramsBody = new HashMap();
        paramsBody.put("goods_id", parentGoodsId);
        paramsBody.put("gdVersion", 2);
        if (baseInfo != null && baseInfo.getGoodsPriceInfo() != null && baseInfo.getGoodsPriceInfo().getPrice() != null) {
            paramsBody.put("goods_price", baseInfo.getGoodsPriceInfo().getPrice().toString());
        }
        if (detailComponents != null) {
            if (CollectionUtils.isNotEmpty(detailComponents.getGoodsList())) {
                GoodsListOutput goodsListOutput = detailComponents.getGoodsList().get(0);
                if (goodsListOutput != null && goodsListOutput.getPrice() != null) {
                    paramsBody.put("low_price", goodsListOutput.getPrice().toString());
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("params", paramsBody);
        AnalyseManager.getInstance().afAnalyse(getContext(), analyseSPMEnums, params);
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_listing_goods, this);
        titleLayout = root.findViewById(ViewIds.ll_title);
        moduleNameView = root.findViewById(ViewIds.tv_module_name);
        titleIcon = root.findViewById(ViewIds.iv_title_icon);
        recyclerView = root.findViewById(ViewIds.recycler_view);
        // Horizontal layout in normal order, so position 0 sits at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds the 6dp right gap after each item only when no decoration is attached yet, so the
        // spacing is never stacked.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = SizeUtils.dp2px(6f);
                }
            });
        }
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAnalyse(AnalyseSPMEnums.CLICK_LISTING_MODULE);
                // The dialog opens only when there is a non-empty goods list. The click is tracked
                // even when nothing opens. The cast requires the view's context to be an Activity.
                if (detailComponents != null && !CollectionUtils.isEmpty(detailComponents.getGoodsList())) {
                    GoodsDetailsOutput converData = getConvertData();
                    ListingStoresProductDialog productDialog = new ListingStoresProductDialog((Activity) getContext(), detailComponents.getGoodsList(), converData, true);
                    productDialog.show();
                }
            }
        });
    }

    /**
     * 组装并富文本
     */
    private void applyRichText(RichTextInfoOutput richTextInfo, TextView textView) {
        // A null title leaves the text view untouched.
        if (richTextInfo == null) {
            return;
        }
        textView.setText(richTextInfo.getText());
        // Color.parseColor throws IllegalArgumentException when the color string cannot be parsed.
        // An empty color keeps the current text color.
        if (!TextUtils.isEmpty(richTextInfo.getTextColor())) {
            textView.setTextColor(Color.parseColor(richTextInfo.getTextColor()));
        }
        boolean isBold = richTextInfo.isBold();
        boolean isItalic = richTextInfo.isItalic();
        // Maps the two flags to one style: bold and italic gives BOLD_ITALIC, only bold gives
        // BOLD, only italic gives ITALIC, and neither gives NORMAL.
        textView.setTypeface(Typeface.defaultFromStyle(isBold && isItalic ? Typeface.BOLD_ITALIC :
                (isBold ? Typeface.BOLD : (isItalic ? Typeface.ITALIC : Typeface.NORMAL))));
    }

    /**
     * 上报点击事件
     */
    public final void reportGoodsClick(GoodsListOutput goodsListOutput, String goodsId) {
        // The parent id comes from the argument here, not from the field, and is sent even when
        // empty. extraInfo is added only when non-empty.
        if (goodsListOutput == null) {
            return;
        }
        Map<String, Object> paramsBody = new HashMap();
        paramsBody.put("goods_id", goodsListOutput.getGoodsId());
        paramsBody.put("parent_goods_id", goodsId);
        if (!TextUtils.isEmpty(goodsListOutput.getExtra_info())) {
            paramsBody.put("extraInfo", goodsListOutput.getExtra_info());
        }
        paramsBody.put("gdVersion", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("params", paramsBody);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.CLICK_GD_LISTING_GOODS, params);
    }

    /**
     * 上报曝光事件
     */
    public final void reportGoodsExposure(String goodsId, String extraInfo) {
        // parent_goods_id and extraInfo are left out when empty, so the event carries only the
        // fields that are set.
        Map<String, Object> paramsBody = new HashMap();
        paramsBody.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(parentGoodsId)) {
            paramsBody.put("parent_goods_id", parentGoodsId);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            paramsBody.put("extraInfo", extraInfo);
        }
        paramsBody.put("gdVersion", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("params", paramsBody);
        AnalyseManager.getInstance().afAnalyse(getContext(), AnalyseSPMEnums.SHOW_GD_LISTING_GOODS, params);
    }

    /**
     * Recreated by each bindData call and null until the first one. setHasReported checks for that
     * before using it.
     */
    public DetailsListingGoodsModuleAdapter adapter;

    /**
     * 绑定数据
     */
    public void bindData(GoodsBaseInfoOutput baseInfo, GoodsDetailComponentsOutput detailComponentsOutput) {
        this.detailComponents = detailComponentsOutput;
        this.baseInfo = baseInfo;
        if (this.baseInfo != null) {
            parentGoodsId = String.valueOf(baseInfo.getGoodsId());
        }
        if (TextUtils.isEmpty(detailComponentsOutput.getIcon())) {
            titleIcon.setVisibility(GONE);
        } else {
            titleIcon.setVisibility(VISIBLE);
            GlideUtils.intoNormal(getContext(), titleIcon, detailComponentsOutput.getIcon());
        }
        List<GoodsListOutput> goodsList = detailComponentsOutput.getGoodsList();
        // 最多展示 4 个商品
        List<GoodsListOutput> displayList = CollectionUtils.isNotEmpty(goodsList) && goodsList.size() > 4
                ? new ArrayList<>(goodsList.subList(0, 4)) : goodsList;
        applyRichText(detailComponentsOutput.getTitle(), moduleNameView);
        adapter = new DetailsListingGoodsModuleAdapter(displayList, parentGoodsId);
        // 添加 footerView
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.listing_view_more, null);
        if (CollectionUtils.isNotEmpty(goodsList) && goodsList.size() > 4) {
            adapter.setFooterView(footerView, 0, 0);
        }
        LinearLayout layout = footerView.findViewById(ViewIds.ll_cover);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAnalyse(AnalyseSPMEnums.CLICK_LISTING_MODULE);
                // Same behavior as the title click, but it reads the components passed to this
                // bind rather than the field.
                if (detailComponentsOutput != null && !CollectionUtils.isEmpty(detailComponentsOutput.getGoodsList())) {
                    GoodsDetailsOutput converData = getConvertData();
                    ListingStoresProductDialog productDialog = new ListingStoresProductDialog((Activity) getContext(), detailComponentsOutput.getGoodsList(), converData, true);
                    productDialog.show();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index into the full goodsList. This works because the display list is
                // its leading prefix, so adapter position 2 is also goodsList index 2.
                reportGoodsClick(goodsList.get(position), parentGoodsId);
                GoodsSkipManager.skip(GoodsListPageEnum.LISTING_OTHER_GOODS, null, "1", goodsList.get(position).getGoodsId(), goodsList.get(position).getExtra_info());
            }
        });
    }

    @Override
    public void setHasReported(boolean hasReported) {
        // Returns at once if the base class already reports having reported, so item and module
        // exposure are sent at most once per reported state.
        if (isHasReported()) {
            return;
        }
        super.setHasReported(hasReported);

        if (adapter != null) {
            // The adapter is always told it has reported, whatever flag was passed in.
            adapter.setHasReported(true);
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (detailComponents != null && !CollectionUtils.isEmpty(detailComponents.getGoodsList())) {
                try {
                    List<GoodsListOutput> goodsList = detailComponents.getGoodsList();
                    // Reports exposure for every visible position from first to last, capped at
                    // the adapter's item count. Any exception from the lookup is caught and
                    // printed, so the module-show event below is still sent.
                    int startIndex = layoutManager.findFirstVisibleItemPosition();
                    int endIndex = layoutManager.findLastVisibleItemPosition();
                    for (int i = startIndex; i <= endIndex && i < adapter.getData().size(); i++) {
                        reportGoodsExposure(String.valueOf(goodsList.get(i).getGoodsId()), goodsList.get(i).getExtra_info());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                trackAnalyse(AnalyseSPMEnums.SHOW_LISTING_MODULE);
            }
        }
    }
}
