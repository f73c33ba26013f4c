/*
 * Shows a two-column staggered grid of new-in products that can be narrowed by a fixed time window
 * and by categories handed in through the launching intent. onCreate binds views, then initData
 * seeds the date options and the grid and fires the first page request, and initEvent attaches
 * paging, filter and cart listeners. Both filter popups leave their choice in shared state (the
 * select flags on dateList and categoryList entries, plus currentSelectCategoryIds), and getData
 * reads that state into every request. Request type 1 replaces the grid and other types append to
 * it. A float cart badge is loaded at start and reloaded when an EventBus event of type 68
 * arrives.
 */
package com.pelsavia.app.home.ui.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.CommonActivityGoodsInput;
import com.pelsavia.app.api.input.NewInChildGoodsInput;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.SaleProductItem;
import com.pelsavia.app.api.output.DateInfo;
import com.pelsavia.app.api.output.FlashDealsOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.home.ui.adapter.NewInGridProductAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;
import com.pelsavia.app.services.widget.popup.DateFilterPopup;
import com.pelsavia.app.services.widget.popup.NewInChildPageCategoryPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringIds;
import unnamed.DrawableIds6;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds3;

@Route(path = "/home/NewInCategoryActivity")
public class NewInCategoryActivity extends SchemeToolbarBaseActivity {

    /**
     * Handles both pull-to-refresh and load-more, reporting the request type and page number back
     * to getData.
     */
    private RefreshLoadRecyclerView recyclerView;
    private TextView tvDate, tvCategory;
    private FloatCartView floatCartView;
    private HorizontalScrollView scrollView;
    private StaggeredGridLayoutManager layoutManage;
    private NewInGridProductAdapter adapter;
    /**
     * Page size is shared by the list view's paging state and each request, so both agree on when
     * the last page is reached.
     */
    private int pageNow = 0;
    private int pageSize = 20;
    private List<DateInfo> dateList;
    /**
     * Derived from dateList by updateDateUI, and its value becomes the time filter of every
     * request.
     */
    private DateInfo currentDate;
    private DateFilterPopup dateFilterPopup;
    private NewInChildPageCategoryPopup childPageCategoryPopup;
    /**
     * Open state of each popup, used only to choose arrow icons and highlight styling.
     */
    private boolean isShowDatePopup, isShowCategoryPopup;
    private List<FlashDealsOutput.CategoryFlashOutput> categoryList;
    /**
     * Ids sent as the category filter, rebuilt from the select flags whenever the category popup
     * reports a selection or reset.
     */
    private List<String> currentSelectCategoryIds = new ArrayList<>();
    private String pageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_new_in_category);
        // Registered here and unregistered in onDestroy so onEvent only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
        // initView must run first because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The category list arrives through the intent. When it is null or empty the category
        // selector is hidden, so its popup cannot be opened.
        categoryList = (List<FlashDealsOutput.CategoryFlashOutput>) getIntent().getSerializableExtra("home_new_in_category");
        pageTitle = getIntent().getStringExtra("home_new_in_child_title");
        if (CollectionUtils.isEmpty(categoryList)) {
            tvCategory.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(pageTitle)) {
            setTitle(pageTitle);
        }


        // Two columns stacked vertically; the decoration below uses the same span count of 2 so
        // spacing lines up with the columns.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        List<SaleProductItem> list = new ArrayList<>();
        adapter = new NewInGridProductAdapter(list);

        recyclerView.setAdapter(adapter);

        List<Integer> list2 = new ArrayList<>();
        // The decoration receives a list holding the single value 5 alongside the 10dp spacing.
        list2.add(5);

        int space_10 = SizeUtils.dp2px(10f);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space_10, list2));


        // Three fixed options in display order. Their select flags, not their position, decide
        // which one updateDateUI treats as current.
        String title = getString(StringIds.date_today);
        DateInfo todayInfo = new DateInfo(title, 24, true);
        String title2 = getString(StringIds.date_last_2_days);
        DateInfo yesterdayInfo = new DateInfo(title2, 48, false);

        String title3 = getString(StringIds.date_last_3_days);
        DateInfo after = new DateInfo(title3, 72, false);

        dateList = new ArrayList<>(Arrays.asList(
                todayInfo,
                yesterdayInfo,
                after));

        tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Resolves currentDate before the first request so getData can send a time filter from the
        // start.
        updateDateUI();
        getCartNumber();
        // Request type 1 on page 1 fills the grid from empty. No callback is passed because no
        // popup exists yet.
        getData(1, 1, null);
    }

    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNum, int totalPage) {
                // Load-more is logged for analytics before fetching; refresh fetches without
                // logging.
                AnalyseManager.getInstance().afAnalyse(NewInCategoryActivity.this, AnalyseSPMEnums.LOAD_MG_LIST_PAGE, new HashMap<>());
                NewInCategoryActivity.this.getData(type, pageNum, null);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNum, int totalPage) {
                NewInCategoryActivity.this.getData(type, pageNum, null);
            }
        });

        recyclerView.addOnScrollListener(true, null);

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
                AnalyseManager.getInstance().afAnalyse(NewInCategoryActivity.this, AnalyseSPMEnums.CLICK_NEW_IN_TIME_SELECTOR, new HashMap<>());
            }
        });

        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryDialog();
                AnalyseManager.getInstance().afAnalyse(NewInCategoryActivity.this, AnalyseSPMEnums.CLICK_NEW_IN_CATEGORY_SELECTOR, new HashMap<>());
            }
        });

        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });

    }

    private void initView() {
        recyclerView = findViewById(ViewIds3.rl_recyclerView);
        tvDate = findViewById(ViewIds3.tv_date);
        tvCategory = findViewById(ViewIds3.tv_category);
        scrollView = findViewById(ViewIds3.scroll_view);
        floatCartView = findViewById(ViewIds3.float_cart_view);

        // Adds a customer service icon to the toolbar's right container, with a 10dp left margin
        // and vertical padding that shrinks the image within the full container height.
        ViewGroup.MarginLayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0);
        ImageView customerServiceImageView = new ImageView(this);
        customerServiceImageView.setLayoutParams(linearParams);
        customerServiceImageView.setImageResource(DrawableIds6.ic_customer_service);
        customerServiceImageView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.padding_12),
                0, getResources().getDimensionPixelOffset(R.dimen.padding_12));
        rightContainerAddOneView(customerServiceImageView);
        customerServiceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Marks the popup as open and restyles the selector before showing, so the arrow flips up at
     * once.
     */
    private void showCategoryDialog() {
        isShowCategoryPopup = true;
        updateCategoryUI();

        // The popup is built once and reused. Later opens only hand it the same categoryList,
        // whose objects keep the select flags between openings.
        if (childPageCategoryPopup == null) {
            childPageCategoryPopup = new NewInChildPageCategoryPopup(this, categoryList);
            childPageCategoryPopup.setCategorySelectListener(new NewInChildPageCategoryPopup.CategorySelectListener() {
                @Override
                public void onReset() {
                    currentSelectCategoryIds.clear();
                    updateCategoryUI();
                    getData(1, 1, callback);
                }

                @Override
                public void onSelect() {
                    // The popup is expected to have toggled the select flags on categoryList
                    // entries; the id list is rebuilt from those flags. For example, with three
                    // categories and the first and third flagged, the list holds their two values
                    // in list order.
                    currentSelectCategoryIds.clear();
                    for (FlashDealsOutput.CategoryFlashOutput selectCategory : categoryList) {
                        if (selectCategory.isSelect()) {
                            currentSelectCategoryIds.add(selectCategory.getValue());
                        }
                    }
                    updateCategoryUI();
                    // The field callback, not null, is passed so the popup's tags become clickable
                    // again once the request finishes.
                    getData(1, 1, callback);
                }

                @Override
                public void onDismiss(boolean isClickOutside) {
                    isShowCategoryPopup = false;
                    updateCategoryUI();
                }
            });
        } else {
            childPageCategoryPopup.updateData(categoryList);
        }


        // The popup is shown from the onActive callback rather than directly, so showing waits on
        // the window token check.
        WindowTokenUtils.windowTokenCheck(this, new GoodTokenCallback() {
            @Override
            public void onActive() {
                childPageCategoryPopup.showPopup(scrollView);
                childPageCategoryPopup.setDismissListener();
            }
        });

    }

    private void showDateDialog() {
        isShowDatePopup = true;
        // Created lazily once; later opens reuse it with the same dateList, so the previous choice
        // stays flagged.
        if (dateFilterPopup == null) {
            dateFilterPopup = new DateFilterPopup(this, dateList);
            dateFilterPopup.setSelectListener(new DateFilterPopup.DateSelectListener() {
                @Override
                public void onSelect(DateInfo currentDate) {
                    isShowDatePopup = false;
                    updateDateUI();
                    getData(1, 1, null);
                }
            });
        }


        WindowTokenUtils.windowTokenCheck(this, new GoodTokenCallback() {
            @Override
            public void onActive() {
                dateFilterPopup.showPopup(scrollView);
            }
        });

    }


    private void getCartNumber() {
        // The returned cart info is pushed straight into the floating cart view. The same call
        // runs at start and again on each type 68 event.
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }

    private void updateDateUI() {
        // If several entries are flagged the last one wins. If none is flagged, currentDate keeps
        // its previous value.
        for (DateInfo dateInfo : dateList) {
            if (dateInfo.isSelect()) {
                currentDate = dateInfo;
            }
        }
        // Needs currentDate to be non-null, which holds only when at least one entry has been
        // flagged since start.
        tvDate.setText(currentDate.getDateString());

        // Up arrow while the date popup is open, down arrow otherwise; both use the yellow
        // variant.
        Drawable mDrawableRight = getResources().getDrawable(isShowDatePopup ? DrawableIds6.icon_filter_yellow_up : DrawableIds6.icon_filter_yellow_down);

        tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableRight, null);
    }


    /**
     * Styles the category selector from the select flags on categoryList and the popup's open
     * state, not from currentSelectCategoryIds.
     */
    private void updateCategoryUI() {
        int selectCount = 0;
        for (FlashDealsOutput.CategoryFlashOutput categoryFlashOutput : categoryList) {
            if (categoryFlashOutput.isSelect()) {
                selectCount++;
            }
        }

        // With two categories flagged the label reads the category string followed by "(2)"; with
        // none it is the bare string.
        if (selectCount > 0) {
            tvCategory.setText(getString(StringIds.category) + "(" + selectCount + ")");
        } else {
            tvCategory.setText(getString(StringIds.category));
        }


        // Highlighted and bold while the popup is open or any category is flagged, grey and normal
        // otherwise.
        if (selectCount > 0 || isShowCategoryPopup) {
            tvCategory.setTextColor(getResources().getColor(R.color.color_f3b847));
            tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvCategory.setTextColor(getResources().getColor(R.color.color_666666));
            tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        Drawable mDrawableRight;
        // Three cases: popup open gives the yellow up arrow; closed with a selection gives the
        // yellow down arrow; closed with nothing selected gives the plain down arrow.
        if (isShowCategoryPopup) {
            mDrawableRight = getResources().getDrawable(DrawableIds6.icon_filter_yellow_up);
        } else {
            if (selectCount > 0) {
                mDrawableRight = getResources().getDrawable(DrawableIds6.icon_filter_yellow_down);
            } else {
                mDrawableRight = getResources().getDrawable(DrawableIds6.icon_filter_down);
            }
        }
        tvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableRight, null);
    }


    /**
     * Passed to getData from the category popup's select and reset paths, and run after the
     * response whether it fails or succeeds.
     */
    private SuccessCallback callback = new SuccessCallback() {
        @Override
        public void callback() {
            if (childPageCategoryPopup != null) {
                childPageCategoryPopup.setTagClickable(true);
            }
        }
    };


    /**
     * The callback parameter shadows the field of the same name. requestType 1 replaces the
     * adapter's items and any other value appends them.
     */
    public void getData(final int requestType, int pageNum, SuccessCallback callback) {
        recyclerView.setPageSize(pageSize);

        CommonActivityGoodsInput input = new CommonActivityGoodsInput();
        // value, type, schemeCouponId and routeDataMap are inherited fields; each is copied into a
        // request only when non-empty.
        if (!TextUtils.isEmpty(value)) {
            input.setActivityId(value);
        }
        if (!TextUtils.isEmpty(type)) {
            input.setActivityType(type);
        }
        input.setPageNow(pageNum);
        input.setPageSize(pageSize);
        if (!TextUtils.isEmpty(schemeCouponId)) {
            input.setCouponId(schemeCouponId);
        }

        // This is the input sent to the API. It combines route data, the current time filter, the
        // selected category ids and the page.
        NewInChildGoodsInput nnewInChildGoodsInput = new NewInChildGoodsInput();
        nnewInChildGoodsInput.setRouteData(routeDataMap);
        // currentDate can only be null if no date entry was ever flagged, in which case no time
        // filter is set.
        if (currentDate != null) {
            nnewInChildGoodsInput.setTimeFilter(currentDate.getValue());
        }
        nnewInChildGoodsInput.setFrontCategoryIds(currentSelectCategoryIds);
        nnewInChildGoodsInput.setPageNow(pageNum);
        nnewInChildGoodsInput.setPageSize(pageSize);

        API.newInChildData(this, nnewInChildGoodsInput, true, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                // The list view is told of the failure for this request type, and the callback
                // still runs so popup tags are not left unclickable.
                recyclerView.onLoadingError(requestType, error);
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> data) {
                if (data.getData() != null && CollectionUtils.isNotEmpty(data.getData().getRecords())) {
                    List itemList = new ArrayList<>();
                    for (GoodsListOutput dataBean : data.getData().getRecords()) {
                        // Each record is wrapped as a home-grid item and stamped with the page
                        // type and value before it reaches the adapter.
                        MultiItem item = new SaleProductItem<>(SaleProductItem.HOME_GRID);
                        dataBean.setPageType(type);
                        dataBean.setPageValue(value);
                        item.setData(dataBean);
                        itemList.add(item);
                    }

                    if (requestType == 1) {
                        adapter.replaceData(itemList);
                    } else {
                        adapter.addData(itemList);
                    }
                    //数据状态设置
                    recyclerView.onLoadingData(requestType, data.getData());
                } else {
                    // No records, or no data at all, reports zero to the list view for this
                    // request type, leaving the adapter's existing items untouched.
                    recyclerView.onLoadingData(requestType, 0);
                }
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getType()) {
                // Only event type 68 is handled, and it reloads the float cart count. Every other
                // type is ignored.
                case 68:
                    getCartNumber();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a LIST_PAGE analytics event whose params entry is a map of the given type and value.
     */
    private void analyse(String spm, String spmPosValue) {
        HashMap<String, String> spmPos = new HashMap<>();
        spmPos.put("type", spm);
        spmPos.put("value", spmPosValue);

        HashMap<String, Object> trackParams = new HashMap<>();
        trackParams.put("params", spmPos);

        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.LIST_PAGE, trackParams);
    }

}
