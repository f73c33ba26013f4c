/*
 * Shows goods similar to one ordered item: a header card for that item, a paged two-column
 * staggered grid of recommendations, and a floating cart badge. The item comes in as a serialized
 * GoodsOrderInfoOutput extra; its goods ID, with an int type, is the key for every recommendation
 * page. RefreshLoadRecyclerView drives getSimilarGoods for refresh and load-more. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, refreshing the cart count when
 * a matching event arrives. Page show and back clicks are reported for analytics.
 */
package com.pelsavia.app.home.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.RecommendPitInput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.home.ui.adapter.FindSimilarGoodsAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StringIds;
import unnamed.ViewIds3;

/**
 * 找相似
 */
@Route(path = "/home/FindSimilarGoodsActivity")
public class FindSimilarGoodsActivity extends SchemeToolbarBaseActivity {

    private RefreshLoadRecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManage;
    private FindSimilarGoodsAdapter adapter;
    private FloatCartView floatCartView;
    private String goodsId;
    private ImageView ivGoodsImage;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private RelativeLayout rlGoods;
    private GoodsOrderInfoOutput goodsOrderInfoOutput;
    /**
     * The default 2 is used when the intent has no "type" extra.
     */
    private int type = 2;
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first and is undone in onDestroy. Every registered instance must be
        // unregistered, or EventBus keeps the activity alive.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_find_similar_goods);
        initView();
        initData();
        initEvent();
        // This runs even when initData has already called finish, because that return only leaves
        // initData.
        setTitle(StringIds.find_similar);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(FindSimilarGoodsActivity.this,AnalyseSPMEnums.CLICK_FIND_SIMILAR_PAGE_BACK,new HashMap<>());
                finish();
            }
        });
        AnalyseManager.getInstance().afAnalyse(FindSimilarGoodsActivity.this,AnalyseSPMEnums.SHOW_FIND_SIMILAR_PAGE,new HashMap<>());
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives null and closes the page below; a value of another type would fail
        // the cast.
        goodsOrderInfoOutput = (GoodsOrderInfoOutput) intent.getSerializableExtra("orderGoodsInfo");
        type = intent.getIntExtra("type", 2);
        if (goodsOrderInfoOutput == null) {
            finish();
            return;
        }
        goodsId = goodsOrderInfoOutput.getGoodsId();
        tvGoodsName.setText(goodsOrderInfoOutput.getGoodsName());
        // BigDecimal.compareTo ignores scale, so 0, 0.00 and negative prices all hide the price.
        if (goodsOrderInfoOutput.getPrice() != null && goodsOrderInfoOutput.getPrice().compareTo(new BigDecimal(0)) > 0) {
            tvGoodsPrice.setVisibility(View.VISIBLE);
            tvGoodsPrice.setText(PayUtils.getPrice(goodsOrderInfoOutput.getPrice()));
        } else {
            tvGoodsPrice.setVisibility(View.GONE);
        }
        // The image load starts before the visibility check, so it is requested even if the card
        // is then hidden.
        GlideUtils.intoRoundedWithCropCenter(this, ivGoodsImage, goodsOrderInfoOutput.getImgUrl());
        // The card needs both a name and an image URL; a missing price alone does not hide it.
        if (TextUtils.isEmpty(goodsOrderInfoOutput.getGoodsName()) || TextUtils.isEmpty(goodsOrderInfoOutput.getImgUrl())) {
            rlGoods.setVisibility(View.GONE);
        }else{
            rlGoods.setVisibility(View.VISIBLE);
        }

        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new FindSimilarGoodsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
                    // Span index 0 is the left column and 1 the right. The inner edge gets half
                    // the spacing on each side. If dp2px(10) is 30, a left item gets left 30 and
                    // right 15, and a right item gets left 15 and right 30. The gap between
                    // columns is therefore 15+15=30, the same as the outer margins.
                    if (lp.getSpanIndex() % 2 == 0) {  //偶数在左边
                        outRect.left = SizeUtils.dp2px(10);
                        outRect.right = SizeUtils.dp2px(10) / 2;
                    } else {   //奇数在右边
                        outRect.left = SizeUtils.dp2px(10) / 2;
                        outRect.right = SizeUtils.dp2px(10);
                    }
                }
            }
        });
        // The first page is requested as kind 1 so the adapter's list is replaced. The cart badge
        // is fetched at the same time.
        getSimilarGoods(1, 1);
        getCartNumber();
    }


    private void initEvent() {
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout mRefreshView, int what, int page, int sum) {
                getSimilarGoods(what, page);
            }

            @Override
            public void onLoadMore(RefreshLayout mRefreshView, int what, int page, int sum) {
                getSimilarGoods(what, page);
            }
        });
        // The second argument is null; the first argument is true.
        recyclerView.addOnScrollListener(true, null);
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.cartActivity();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(ViewIds3.recycler_view);
        floatCartView = findViewById(ViewIds3.float_cart_view);
        ivGoodsImage = findViewById(ViewIds3.iv_goods);
        tvGoodsName = findViewById(ViewIds3.tv_goods_name);
        tvGoodsPrice = findViewById(ViewIds3.tv_price);
        rlGoods = findViewById(ViewIds3.rl_goods);
    }

    /**
     * Each request carries the same goods ID and type. Only the page number changes between calls.
     */
    public void getSimilarGoods(int what, int page) {
        RecommendPitInput input = new RecommendPitInput();
        input.setGoodsId(goodsId);
        input.setType(type);
        input.setPageSize(pageSize);
        input.setPageNow(page);
        API.queryRecommendPitInfo(this, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                recyclerView.onLoadingError(what, error);
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> data) {
                // A null page or empty list reports zero items instead of touching the adapter.
                if (data.getData() != null && CollectionUtils.isNotEmpty(data.getData().getRecords())) {
                    List<GoodsListOutput> records = data.getData().getRecords();
                    // Kind 1 (first load or refresh) replaces the grid; other kinds append the new
                    // records.
                    if (what == 1) {
                        adapter.replaceData(records);
                    } else {
                        adapter.addData(records);
                    }
                    recyclerView.onLoadingData(what, data.getData());
                } else {
                    recyclerView.onLoadingData(what, 0);
                }
            }
        });
    }

    private void getCartNumber() {
        // The application context is passed rather than the activity, and the result goes straight
        // into the floating cart view.
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput data) {
                floatCartView.setData(data);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs before unregistering.
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivery means the handler runs on the UI thread, so it may update the cart view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) return;
        switch (event.getType()) {
            // Only event type 68 refreshes the cart count; every other type is ignored.
            case 68:
                getCartNumber();
                break;
            default:
                break;
        }
    }
}
