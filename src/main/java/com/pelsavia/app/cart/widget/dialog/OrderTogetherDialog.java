/*
 * Bottom dialog that lists add-on goods and shows the coupon the cart can unlock next, taken from
 * the CartTotalOutput passed in. The constructor calls initData, which starts two requests: the
 * category tree, whose reply builds the sort bar in initFilterView, and the first page of goods
 * for the two-column grid. Sort choices and the category popup change the shared orderBy,
 * valueList and frontValueList fields, then reload from page 1 through getOftenList, which reads
 * all three. The owner calls updateDiscountUI with a newer cart total to switch the tip between
 * the "add more" and "finished" texts.
 */
package com.pelsavia.app.cart.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AddCartEvent;
import com.pelsavia.app.api.input.CouponRecommendInput;
import com.pelsavia.app.api.input.SearchCategoryInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.OftenBoughtItem;
import com.pelsavia.app.api.output.CartTotalOutput;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.NextCanCouponOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.cart.ui.adapter.OftenBoughtAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.ProductFilterView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.popup.CategoryListFilterPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewResourceIds;

/**
 * Registers itself on the EventBus in initView and unregisters in dismiss, so the two calls must
 * stay paired.
 */
public class OrderTogetherDialog extends BaseDialog {

    private ProductFilterView productFilterView;
    private RefreshLoadRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManage;
    private OftenBoughtAdapter boughtAdapter;


    private List<FilterItemOutput> filterItemOutputList;

    private CategoryListFilterPopup categoryListFilterPopup;
    private ArrayList<GoodsOrderInfoOutput> cartMoneyList = new ArrayList<>();

    private List<CategoryTreeOutput> categoryList = new ArrayList<>();

    //后台分类id集合
    private Set<String> valueList = new HashSet<>();

    //前台分类id集合
    private List<String> frontValueList = new ArrayList<>();
    /**
     * Starts as "8", the code of the "most popular" entry built first in initFilterView. The sort
     * bar therefore opens on the order that is already being requested.
     */
    private String orderBy = "8";
    private int curSearchPage = 1;

    /**
     * Passed only to reloads started from the category popup. It runs after the goods request
     * finishes, on success or error, and turns tag clicks back on in the popup if it exists.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            if (categoryListFilterPopup != null) {
                categoryListFilterPopup.setTagClickable(true);
            }
        }
    };

    private CartTotalOutput cartTotalOutput;

    /**
     * Holds the coupon read in initData and is never replaced afterwards. updateDiscountUI
     * compares newer cart totals against it and reads it without a null check.
     */
    private NextCanCouponOutput currentCanCouponOutput;


    private LinearLayout llCoupon;
    private TextView tvDiscount, tvOrderAmount, tvDiscountTips;

    /**
     * Writes to llCoupon and the tip views through initData, so initView must already have bound
     * them when this runs.
     */
    public OrderTogetherDialog(Activity context, CartTotalOutput cartTotalOutput) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.cartTotalOutput = cartTotalOutput;
        initData();
    }


    /**
     * Sends one analytics event for the current orderBy. Codes "1" and "2" both report the price
     * event, and any other code sends nothing.
     */
    private void analyseFilter() {
        if (TextUtils.equals(orderBy, "8")) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_MG_POST_POPULAR, new HashMap<>());
        } else if (TextUtils.equals(orderBy, "4")) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_MG_TOP_SALE, new HashMap<>());
        } else if (TextUtils.equals(orderBy, "1")) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_MG_PRICE, new HashMap<>());
        } else if (TextUtils.equals(orderBy, "2")) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_MG_PRICE, new HashMap<>());
        } else if (TextUtils.equals(orderBy, "5")) {
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_MG_MOST_RECENT, new HashMap<>());
        }
    }

    // 初始化选项
    private void initFilterView() {
        // A new list is built on every category reply, so positions reported by the filter view
        // always match the list it was last given.
        filterItemOutputList = new ArrayList<>();

        filterItemOutputList.add(new FilterItemOutput("8", context.getString(StringResources.most_popular), false, true, false));
        // The category entry has an empty order code and is added only when categories came back.
        // Because of this, the positions of later entries shift by one.
        if (CollectionUtils.isNotEmpty(categoryList)) {
            filterItemOutputList.add(new FilterItemOutput("", context.getString(StringResources.category), false, false, true));
        }
        filterItemOutputList.add(new FilterItemOutput("4", context.getString(StringResources.top_sales), false, false, false));
        filterItemOutputList.add(new FilterItemOutput("5", context.getString(StringResources.most_recent), false, false, false));
        // Price is the only entry passed true as its third flag.
        filterItemOutputList.add(new FilterItemOutput("1", context.getString(StringResources.price), true, false, false));

        productFilterView.setData(filterItemOutputList);
        productFilterView.setFilterClickListener(new ProductFilterView.FilterClickListener() {
            @Override
            public void onSelect(int position) {
                // Guards against taps arriving before any list has been set.
                if (CollectionUtils.isEmpty(filterItemOutputList)) {
                    return;
                }
                FilterItemOutput filterItemOutput = filterItemOutputList.get(position);
                if (filterItemOutput.isMultiSelect()) {
                    showCategoryPopup();
                } else {
                    // Tapping the current sort does nothing. A new code is logged and reloads page
                    // 1 with the progress indicator and no callback.
                    if (!TextUtils.equals(orderBy, filterItemOutput.getOrderBy())) {
                        orderBy = filterItemOutput.getOrderBy();
                        analyseFilter();
                        curSearchPage = 1;
                        getOftenList(1, 1, 20, true, null);
                    }
                }
            }
        });
    }

    private void updateCategoryDismissUI() {
        productFilterView.dismissCategory();
    }

    /**
     * Counts selected categories in the current categoryList so the filter view can show how many
     * are active.
     */
    private void updateCategoryUI() {
        int count = 0;
        for (CategoryTreeOutput categoryTreeOutput : categoryList) {
            if (categoryTreeOutput.isSelect()) {
                count++;
            }
        }
        productFilterView.updateCategoryCount(count);
    }


    // 打开分类popup
    private void showCategoryPopup() {
        // Clears the dismiss flag on the first multi-select entry only, since the list holds at
        // most one category entry.
        for (FilterItemOutput filterItemOutput : filterItemOutputList) {
            if (filterItemOutput.isMultiSelect()) {
                filterItemOutput.setMultiDismiss(false);
                break;
            }
        }
        // The popup is created once and reused. Later openings hand it the current categoryList,
        // which a new category reply may have replaced with a different list object.
        if (categoryListFilterPopup == null) {
            categoryListFilterPopup = new CategoryListFilterPopup(context, categoryList);
            categoryListFilterPopup.setCategorySelectListener(new CategoryListFilterPopup.CategorySelectListener() {
                @Override
                public void onDismiss(boolean isMultiDismiss) {
                    updateCategoryDismissUI();
                }

                @Override
                public void onSelect() {
                    // Rebuilds both id collections from scratch from the selected categories.
                    // Backend ids go into a Set, so an id shared by two selected categories is
                    // sent only once.
                    valueList.clear();
                    frontValueList.clear();
                    for (CategoryTreeOutput category : categoryList) {
                        if (category.isSelect()) {
                            valueList.addAll(category.getBackCategoryIds());
                            frontValueList.add(String.valueOf(category.getId()));
                        }
                    }
                    updateCategoryUI();
                    curSearchPage = 1;
                    // Always restarts at page 1 with the progress indicator. It passes the
                    // callback so popup tags become clickable again when the reply arrives.
                    getOftenList(1, 1, 20, true, callback);
                }

                @Override
                public void onReset() {
                    // Reset drops every category filter but keeps the current orderBy.
                    valueList.clear();
                    frontValueList.clear();
                    updateCategoryUI();
                    curSearchPage = 1;
                    getOftenList(1, 1, 20, true, callback);
                }
            });
        } else {
            // Shows the popup after a 100 ms delay, anchored to the filter view, and attaches its
            // dismiss listener each time it opens.
            categoryListFilterPopup.updateData(categoryList);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryListFilterPopup.showPopup(productFilterView);
                categoryListFilterPopup.setDismissListener();
            }
        }, 100);
    }

    // 加载分类数据
    private void getSearchCategoryList() {
        // Requests the category tree for add-on goods, using the same filter type 1 and needed
        // amount as the goods request. Success and error both end in initFilterView, so the sort
        // bar is built either way.
        SearchCategoryInput searchCategoryInput = new SearchCategoryInput();
        searchCategoryInput.setFilterType(1);
        if (currentCanCouponOutput != null) {
            searchCategoryInput.setAddOnItemPrice(currentCanCouponOutput.getNeedMoneyCoupon());
        }

        API.getSearchCategoryList(context, searchCategoryInput, new ResponseListener<JsonResponse<List<CategoryTreeOutput>>>() {

            @Override
            public void onSuccess(JsonResponse<List<CategoryTreeOutput>> result) {
                if (result != null && CollectionUtils.isNotEmpty(result.getData())) {
                    // Replaces the list reference with the reply's data. An empty or missing reply
                    // instead clears the existing list in place.
                    categoryList = result.getData();
                } else {
                    categoryList.clear();
                }
                initFilterView();
            }

            @Override
            public void onError(HError error) {
                categoryList.clear();
                initFilterView();
            }
        });
    }


    /**
     * Returns early when there is no cart total or no next coupon. In that case no request is made
     * and the coupon bar is left as the layout sets it.
     */
    private void initData() {
        if (cartTotalOutput == null) {
            return;
        }
        currentCanCouponOutput = cartTotalOutput.getNextCanUseCoupon();
        if (currentCanCouponOutput == null) {
            return;
        }

        // Both requests start at once. The first goods page loads without a progress indicator,
        // and the sort bar only appears once the category reply arrives.
        getSearchCategoryList();
        getOftenList(1, 1, 20, false, null);

        // The discount shown and the amount in the tip both use the next coupon's reduce amount,
        // while the order amount uses its cash condition.
        llCoupon.setVisibility(View.VISIBLE);
        tvDiscount.setText(PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount()));
        tvOrderAmount.setText(context.getString(StringResources.order_together_amount, PayUtils.getPrice(currentCanCouponOutput.getNextCashCondition())));
        setTipsUI(context.getString(StringResources.order_together_tips, PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount())), PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount()));
    }

    @Override
    public int  getLayoutResource() {
        return R.layout.dialog_order_together;
    }

    /**
     * Sets up a two-column vertical staggered grid with 10 dp spacing, converted to pixels, and an
     * adapter that starts empty until the first page replaces its data.
     */
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        productFilterView = view.findViewById(ViewResourceIds.filter_sortView);
        recyclerView = view.findViewById(ViewResourceIds.refresh_recycler_view);
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        int spacing = SizeUtils.dp2px(10.0F);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spacing, 2));
        boughtAdapter = new OftenBoughtAdapter(new ArrayList<>());
        recyclerView.setAdapter(boughtAdapter);
        llCoupon = view.findViewById(ViewResourceIds.ll_coupon);
        tvDiscount = view.findViewById(ViewResourceIds.tv_discount);
        tvOrderAmount = view.findViewById(ViewResourceIds.tv_order_amount);
        tvDiscountTips = view.findViewById(ViewResourceIds.tv_tips);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int refreshType, int pageNo, int pageSize) {
                // Load-more passes on the page number and size the list view supplies, so the view
                // itself tracks paging.
                getOftenList(refreshType, pageNo, pageSize, false, null);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int refreshType, int pageNo, int pageSize) {
                // Refresh ignores the supplied page values and always asks for page 1 with 20
                // items.
                getOftenList(refreshType, 1, 20, false, null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCartEvent event) {
        if (event != null && event.getType() == AddCartEvent.ADD_CART_SUCCESSFUL) {
            if (event.getData() instanceof GoodsOrderInfoOutput) {
                GoodsOrderInfoOutput goods = (GoodsOrderInfoOutput) event.getData();
            }
        }
    }

    /**
     * Stops this dialog from receiving bus events once it is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取凑单推荐商品列表
     */

    private void getOftenList(int refreshType, int pageNo, int pageSize, boolean isShowProgress, SuccessCallback callback) {
        // Every request carries the current orderBy, the coupon's needed amount as addOnItemPrice,
        // filter type 1 and any selected category ids.
        CouponRecommendInput input = new CouponRecommendInput();
        input.setPageNow(pageNo);
        input.setPageSize(pageSize);
        if (orderBy != null) {
            input.setOrderBy(orderBy);
        }
        if (currentCanCouponOutput != null) {
            input.setAddOnItemPrice(currentCanCouponOutput.getNeedMoneyCoupon());
        }

        input.setFilterType(1);

        // Empty collections are left unset, so a request after reset carries no category filter.
        if (CollectionUtils.isNotEmpty(valueList)) {
            input.setBackCategoryIds(new ArrayList<>(valueList));
        }
        if (CollectionUtils.isNotEmpty(frontValueList)) {
            input.setFrontCategoryIds(frontValueList);
        }
        API.getOftenListData(context, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> result) {
                if (result != null && result.getData() != null && CollectionUtils.isNotEmpty(result.getData().getRecords())) {
                    PageOutput<GoodsListOutput> retList = result.getData();
                    List<GoodsListOutput> records = result.getData().getRecords();
                    List<MultiItem> displays = new ArrayList<>();
                    for (GoodsListOutput menuListOutput : records) {
                        OftenBoughtItem multiItem = new OftenBoughtItem(OftenBoughtItem.OFTEN_BOUGHT_GOODS);
                        multiItem.setData(menuListOutput);
                        displays.add(multiItem);
                    }
                    // A refresh type of 1 replaces the grid with this page, while any other type
                    // appends it. Each record is wrapped as an OFTEN_BOUGHT_GOODS item.
                    if (refreshType == 1) {
                        boughtAdapter.replaceData(displays);
                    } else {
                        boughtAdapter.addData(displays);
                    }
                    recyclerView.onLoadingData(refreshType, retList);
                } else {
                    // An empty reply clears the grid only on a refresh. On load-more the existing
                    // items stay, and the list view is told that 0 items arrived.
                    if (refreshType == 1) {
                        boughtAdapter.getData().clear();
                        boughtAdapter.notifyDataSetChanged();
                    }
                    recyclerView.onLoadingData(refreshType, 0);
                }
                // Runs whether or not records came back, so popup tags are re-enabled even when
                // the result is empty.
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onError(HError error) {
                // The callback runs before the list view is told about the error, so popup tags
                // unlock even if the error handling fails.
                super.onError(error);
                if (callback != null) {
                    callback.callback();
                }
                recyclerView.onLoadingError(refreshType, error);
            }
        }, isShowProgress);

    }

    /**
     * Expects initData to have found a coupon, because it reads currentCanCouponOutput directly.
     * Both branches show the original coupon's reduce amount and differ only in the text used.
     */
    public void updateDiscountUI(CartTotalOutput cartTotalOutput) {
        if (cartTotalOutput == null) {
            return;
        }
        NextCanCouponOutput nextCanCouponOutput = cartTotalOutput.getNextCanUseCoupon();
        // No next coupon in the new total means the cart has gone past the last threshold, so the
        // finished text is shown.
        if (nextCanCouponOutput == null) {
            setTipsUI(context.getString(StringResources.order_together_finish_tips, PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount())), PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount()));
            return;
        }
        // For example, a current reduction of 5 against a next reduction of 10 gives compareTo -1,
        // which shows the finished text. A next reduction of 5 gives 0 and keeps the original tip.
        if (currentCanCouponOutput.getNextReduceAmount().compareTo(nextCanCouponOutput.getNextReduceAmount()) < 0) {
            setTipsUI(context.getString(StringResources.order_together_finish_tips, PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount())), PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount()));

        } else {
            setTipsUI(context.getString(StringResources.order_together_tips, PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount())), PayUtils.getPrice(currentCanCouponOutput.getNextReduceAmount()));
        }
    }


    /**
     * Colours the discount inside the tip text so the amount stands out from the rest of the
     * sentence.
     */
    private void setTipsUI(String text, String discount) {
        SpannableString spannableString = new SpannableString(text);
        // Colours the first match only. For example, with "Save $5.00 now" and discount "$5.00",
        // the span runs from 5 to 10, so the discount text must appear within the tip.
        int indexStart = text.indexOf(discount);
        int indexEnd = indexStart + discount.length();
        // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the start of the span
        // but not at its end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EF3A3A")), indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiscountTips.setText(spannableString);
    }
}
