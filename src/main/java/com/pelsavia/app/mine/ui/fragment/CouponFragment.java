/*
 * Shows a paged list of coupons for one of three coupon kinds, read from the fragment arguments,
 * and lets the user redeem a code when the kind is 1. onInflateView binds the views and reads the
 * arguments, then initView configures the list, initData fetches the first page and wires refresh
 * and load-more, and initEvent hooks the code field, the redeem button and the scroll listener.
 * Every fetch goes through getCouponList, which maps the kind to a request value, updates the
 * adapter and reports the outcome to the list widget. The scheme parameter map travels with
 * requests only until a response carries data.
 */
package com.pelsavia.app.mine.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.mine.ui.activity.MineCouponActivity;
import com.pelsavia.app.mine.ui.adapter.CouponAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds8;
import unnamed.DrawableResources3;
import unnamed.StringResources2;
import unnamed.ViewIds5;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CouponFragment extends BaseFragment {
    /**
     * The code branches on 1, 2 and 3; it falls back to 1 when there are no arguments or no
     * COUPON_TYPE key.
     */
    private int couponType;
    private RefreshLoadRecyclerView recyclerView;
    private CouponAdapter couponAdapter;
    /**
     * Sent with every couponList request until a response with non-null data sets it to null, so
     * later pages and refreshes go without it.
     */
    private Map<String, String> routeData;
    private View applyContainer;
    private EditText applyCode;
    private TextView applyButton;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onInflateView(View parentView) {
        applyContainer = parentView.findViewById(ViewIds5.rl_apply_container);
        applyCode = parentView.findViewById(ViewIds5.et_apply_code);
        applyButton = parentView.findViewById(ViewIds5.rl_coupon_apply);
        recyclerView = parentView.findViewById(ViewIds5.coupon_recycler_view);
        Bundle bundle = getArguments();
        // Without arguments the type is 1 and routeData stays null.
        if (bundle == null) {
            couponType = 1;
        } else {
            couponType = bundle.getInt("COUPON_TYPE", 1);
            routeData = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
        }

        // initView must run first because it creates couponAdapter, which the callback of the
        // request started in initData writes into.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        recyclerView.setEmptyViewDesResid(StringResources2.empty_coupon_title);
        recyclerView.setEmptyViewDesResId2(StringResources2.empty_coupon_subtitle);
        recyclerView.setEmptyViewImageResource(DrawableIds8.icon_empty_coupon);
        // 20 matches the page size hard-coded in initData and onRefreshing.
        recyclerView.setPageSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new CouponAdapter(new ArrayList<CouponOutput>());
        couponAdapter.setCouponType(couponType);
        recyclerView.setAdapter(couponAdapter);
        // Only type 1 shows the redeem row; any other value leaves the container at the visibility
        // the layout gives it.
        if (couponType == 1) {
            applyContainer.setVisibility(View.VISIBLE);
        } else if (couponType == 2) {
            applyContainer.setVisibility(View.GONE);
        } else if (couponType == 3) {
            applyContainer.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // loadType 1 with page 1 makes the response replace the adapter contents, the same as a
        // pull-to-refresh.
        getCouponList(couponType, 1, 1, 20);
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int loadType, int currentPage, int pageSize) {
                // A refresh ignores the widget's currentPage and pageSize and always asks for page
                // 1 with 20 rows.
                getCouponList(couponType, loadType, 1, 20);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int loadType, int currentPage, int pageSize) {
                getCouponList(couponType, loadType, currentPage, pageSize);
            }
        });
    }


    private void initEvent() {
        applyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any character, including a space, gives the button its active look, while the
                // click handler trims the input before checking it.
                if (s != null && s.length() > 0) {
                    applyButton.setBackgroundResource(DrawableResources3.corner_f3b847_15);
                    applyButton.setTextColor(context.getResources().getColor(R.color.select_333333));
                } else {
                    applyButton.setBackgroundResource(DrawableResources3.corner_999999_15);
                    applyButton.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input returns without a request.
                String code = applyCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    return;
                }
                API.exchangeCoupon(context, code, new ResponseListener<JsonResponse<CouponOutput>>() {
                    @Override
                    public void onSuccess(JsonResponse<CouponOutput> response) {
                        ToastUtils.showLong(StringResources2.get_success);
                        // Shows the success toast, then asks the list widget to refresh.
                        recyclerView.autoRefresh();
                    }

                    @Override
                    public void onError(HError error) {
                        // A failed redemption is handled only by the base listener; the list is
                        // not reloaded.
                        super.onError(error);

                    }
                });
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Each time scrolling comes to rest, customer service is started on the host, but
                // only when the host is MineCouponActivity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (context instanceof MineCouponActivity) ((MineCouponActivity) context).startCustomerService();
                }
            }
        });
    }

    private void getCouponList(final int couponType, final int loadType, final int currentPage, final int pageSize) {

        // Type 2 maps to 30 and type 3 to 40; type 1 or any other value keeps 10.
        int api = 10;
        if (couponType == 1) {
            api = 10;
        } else if (couponType == 2) {
            api = 30;
        } else if (couponType == 3) {
            api = 40;
        }

        API.couponList(context, api, currentPage, pageSize,
                routeData,
                new ResponseListener<JsonResponse<PageOutput<CouponOutput>>>() {
                    @Override
                    public void onSuccess(JsonResponse<PageOutput<CouponOutput>> response) {
                        if (response.getData() != null) {
                            routeData = null;
                            if (CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                                List<CouponOutput> data = response.getData().getRecords();
                                // loadType 1 is a refresh and replaces the rows; any other
                                // loadType appends the page.
                                if (loadType == 1) {
                                    couponAdapter.replaceData(data);
                                } else {
                                    couponAdapter.addData(data);
                                }
                            } else if (loadType == 1) {
                                // An empty refresh drops the coupons shown before.
                                couponAdapter.getData().clear();
                                couponAdapter.notifyDataSetChanged();
                            }
                            // An empty load-more page leaves the adapter contents unchanged, but
                            // the page is still handed to the widget.
                            recyclerView.onLoadingData(loadType, response.getData());
                        } else {
                            // With no data at all, a refresh empties the list and the widget
                            // receives 0 instead of a page object.
                            if (1 == (loadType)) {
                                couponAdapter.getData().clear();
                                couponAdapter.notifyDataSetChanged();
                            }
                            recyclerView.onLoadingData(loadType, 0);
                        }
                    }

                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                        // On error the adapter keeps its rows and only the widget is told, with
                        // the same loadType.
                        recyclerView.onLoadingError(loadType, error);
                    }
                });
    }
}
