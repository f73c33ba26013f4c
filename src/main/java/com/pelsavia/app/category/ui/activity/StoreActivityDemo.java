/*
 * Shows one store's page: a header with the store icon, name, product count and follow button,
 * above a paged, two-span staggered grid of the store's goods loaded through API.shopList.
 * onCreate registers for EventBus events and binds the views. initData then picks the store id and
 * name, starts the first page request and fetches the floating cart count. initRecyclerView builds
 * the adapter, the paging callbacks and the sort and follow listeners. The fields orderBy,
 * storeId, shopName, status and the inherited routeDataMap are shared by every request and
 * callback. Each sort change resets paging and reloads page 1, and each follow toggle posts a
 * StoreEvent so other subscribers can update.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.StoreEvent;
import com.pelsavia.app.api.input.ShopInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.api.output.ShopOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.category.ui.adapter.StoreAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.SortManager;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DrawableIds2;
import unnamed.DrawableIds3;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class StoreActivityDemo extends SchemeToolbarBaseActivity {
    private RefreshLoadRecyclerView recyclerView;
    private StoreAdapter adapter;
    private ImageView storeImg;
    private TextView storeName;
    private TextView storeCounts;
    /**
     * Taken from intent extras but replaced by non-empty scheme values in initData; both go into
     * every list request, and storeId must parse as a long for following to work.
     */
    private String shopName, storeId;
    private View sortLayout;

    private LinearLayout soldContainer;
    private ImageView iconView;
    private TextView soldView;
    private TextView categorySold;
    private ImageView viewComposing;

    private TextView storeLikeDes;
    private ImageView storeAddIcon;
    private LinearLayout storeLikeContainer;


    private StaggeredGridLayoutManager layoutManage;
    /**
     * Stays null, meaning no explicit sort, until the sold label or a popup choice sets it.
     */
    private String orderBy = null;
    /**
     * Takes only the values 3 and 4, switched by viewComposing and passed to the adapter.
     */
    private int listColumn = 3;
    /**
     * True after a popup choice and false after the sold label is tapped; it is passed to the sort
     * popup.
     */
    private boolean selectSold = true;
    /**
     * Index of the chosen popup entry, or -1 when the sold label sort is active.
     */
    private int selectPosition = 0;
    private FloatCartView floatCartView;
    /**
     * Follow state; 10 is treated as followed by buildLikeDes and by the follow click handler.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // EventBus keeps a reference to the registered activity until onDestroy unregisters it, so
        // these two calls must stay paired.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initRecyclerView();
        //get data for customer service
        customerServiceData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        storeImg = findViewById(ViewIds.iv_store_img);
        storeName = findViewById(ViewIds.tv_store_name);
        storeCounts = findViewById(R.id.tv_store_counts);
        storeLikeContainer = findViewById(ViewIds.ll_following);
        storeAddIcon = findViewById(ViewIds.favorite_icon);
        storeLikeDes = findViewById(ViewIds.tv_follower);

        recyclerView = findViewById(ViewIds.recycler_view);
        recyclerView.setBackground(R.color.color_f1f1f1);
        floatCartView = findViewById(ViewIds.float_cart_view);

        sortLayout = findViewById(ViewIds.rl_sort_info);
        soldContainer = findViewById(ViewIds.ll_function_soldContainer);
        iconView = findViewById(ViewIds.iv_sold_icon);
        soldView = findViewById(ViewIds.tv_category_sold);
        categorySold = findViewById(ViewIds.tv_category_categorySold);
        viewComposing = findViewById(ViewIds.iv_composing);
        // Starts hidden, although initRecyclerView still attaches its column toggle listener.
        viewComposing.setVisibility(View.GONE);
        floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开购物车页面
                ActivityManager.cartActivity();
            }
        });
    }


    //获取后台数据
    public void getShopList(final int type, int pageNow, int pageSize, boolean resetList) {
        ShopInput input = new ShopInput();
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        input.setShopName(shopName);
        input.setStoreId(storeId);
        input.setOrderBy(orderBy);
        // routeDataMap is sent only until the first non-null response, which clears it so later
        // pages do not resend it.
        input.setRouteData(routeDataMap);
        API.shopList(StoreActivityDemo.this, input, new ResponseListener<JsonResponse<ShopOutput>>() {
            @Override
            public void onError(HError h) {
                super.onError(h);
                // Failures go to the recycler view, which decides how to show the error for this
                // load type.
                recyclerView.onLoadingError(type, h);
            }

            @Override
            public void onSuccess(JsonResponse<ShopOutput> result) {
                // Each record is wrapped as item type 3, which the span lookup widens to both
                // columns. An empty record list leaves the adapter unchanged, but the header and
                // paging state are still updated.
                if (result != null && result.getData() != null) {
                    routeDataMap = null;
                    ShopOutput output = result.getData();
                    List<GoodsListOutput> list = output.getRecords();
                    if (CollectionUtils.isNotEmpty(list)) {
                        List<MultiItem> multiItems = new ArrayList<>();
                        for (GoodsListOutput goodsDetailOutput : list) {
                            MultiItem multiItem = new HomeCategoryItem(3);
                            multiItem.setData(goodsDetailOutput);
                            multiItems.add(multiItem);
                        }
                        if (type == 1) {
                            adapter.replaceData(multiItems);
                        } else {
                            adapter.addData(multiItems);
                        }
                    }
                    //店铺信息
                    buildStoreInfo(output);
                    recyclerView.onLoadingData(type, result.getData());
                } else {
                    // A null response on a refresh empties the list and hides the count, and
                    // paging is told that zero items arrived.
                    if (1 == type) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        storeCounts.setVisibility(View.GONE);
                    }
                    recyclerView.onLoadingData(type, 0);
                }
            }
        }, resetList);
    }

    /**
     * Also stores the server follow status in the shared field. The count is only ever shown,
     * never hidden: for example, counts 25 shows products_num with "25", while counts 0 leaves the
     * previous visibility.
     */
    private void buildStoreInfo(ShopOutput output) {
        int counts = output.getShopGoodsCounts();
        String icon = output.getShopIcon();
        status = output.getStatus();
        GlideUtils.intoStoreCircle(this, storeImg, icon);
        if (counts > 0) {
            storeCounts.setVisibility(View.VISIBLE);
            storeCounts.setText(getResources().getString(R.string.products_num, counts + ""));
        }
        buildLikeDes(status);
    }

    /**
     * Status 10 gives an outlined, selected button with the remove text and no plus icon; any
     * other value gives a filled, unselected button with the add text.
     */
    private void buildLikeDes(int status) {
        this.status = status;
        if (status == 10) {
            storeAddIcon.setVisibility(View.GONE);
            storeLikeDes.setText(R.string.remove_from);
            storeLikeDes.setTextColor(getResources().getColor(R.color.color_333333));
            storeLikeContainer.setBackgroundResource(DrawableIds2.corner_stroke_333333_4);
            storeLikeContainer.setSelected(true);
        } else {
            storeAddIcon.setVisibility(View.VISIBLE);
            storeLikeDes.setText(R.string.add_to_favorites);
            storeLikeDes.setTextColor(getResources().getColor(R.color.color_ffffff));
            storeLikeContainer.setBackgroundResource(DrawableIds2.corner_333333_4);
            storeLikeContainer.setSelected(false);
        }
    }


    private void initRecyclerView() {
        // Two vertical spans; full-width items take both spans.
        layoutManage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManage);
        adapter = new StoreAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The size check keeps positions past the data list, such as extra adapter rows,
                // at one span, so get(position) is never out of range.
                if (adapter != null && adapter.getData().size() > position && adapter.getData().get(position).getItemType() == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Converts 10 dp to pixels for the grid decoration.
        int space = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, 3));
        // Pull-to-refresh and load-more both call getShopList without a reset; the type that the
        // recycler view passes decides replace or append.
        recyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                getShopList(type, pageNow, pageSize, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int type, int pageNow, int pageSize) {
                getShopList(type, pageNow, pageSize, false);
            }
        });
        viewComposing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between 3 and 4 and swaps the icon; the full notify redraws every cell
                // with the new column value.
                if (listColumn == 3) {
                    listColumn = 4;
                    viewComposing.setImageResource(DrawableIds3.ic_one_composing);
                } else if (listColumn == 4) {
                    listColumn = 3;
                    viewComposing.setImageResource(DrawableIds3.ic_composing);
                }
                adapter.setListColumn(listColumn);
                adapter.notifyDataSetChanged();
            }
        });

        categorySold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects the fixed sort "4" and clears the popup selection with -1, then restarts
                // paging at page 1 with the no-more-data flag cleared and reloads 20 items as a
                // replace.
                selectSold = false;
                iconView.setImageResource(DrawableIds3.down);
                categorySold.setTextColor(getResources().getColor(R.color.color_f3b847));
                soldView.setTextColor(getResources().getColor(R.color.select_333333));
                soldView.setText(R.string.most_popular);
                selectPosition = -1;
                orderBy = "4";
                recyclerView.setPage(1);
                recyclerView.resetNoMoreData();
                getShopList(1, 1, 20, true);
            }
        });
        soldContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current position and selectSold so it can show the active
                // choice; a pick stores that position and its orderBy, then reloads exactly like
                // the sold label.
                SortManager.showSortPopup(StoreActivityDemo.this, sortLayout, soldView, iconView, selectPosition, selectSold, new SortManager.ItemClick() {
                    @Override
                    public void onItemClick(String name, String orderBy, int position) {
                        selectSold = true;
                        categorySold.setTextColor(getResources().getColor(R.color.select_333333));
                        soldView.setTextColor(getResources().getColor(R.color.color_f3b847));
                        selectPosition = position;
                        // The qualified name is needed because the callback parameter orderBy
                        // hides the field.
                        StoreActivityDemo.this.orderBy = orderBy;
                        //重置offset
                        recyclerView.setPage(1);
                        recyclerView.resetNoMoreData();
                        getShopList(1, 1, 20, true);
                    }
                });
            }
        });
        storeLikeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Long.parseLong throws on a null or non-numeric storeId; the catch prints the
                // trace, and the click then sends no request. The analytics label comes from the
                // status before the toggle, so it records the intended action even if the request
                // later fails.
                try {
                    if (status == 10) {
                        analyse(AnalyseSPMEnums.SELLER_FOLLOW, "unfollow");
                    } else {
                        analyse(AnalyseSPMEnums.SELLER_FOLLOW, "follow");
                    }
                    StoreLikeOrCancelManager.likeStore(Long.parseLong(storeId), new SuccessDataCallback<Integer>() {
                        @Override
                        public void callback(Integer data) {
                            // The returned status becomes the new shared state, and buildLikeDes
                            // redraws the button from it.
                            status = data;

                            if (status == 10) {
                                storeLikeContainer.setSelected(true);
                            } else {
                                storeLikeContainer.setSelected(false);
                            }

                            buildLikeDes(status);
                            QualityStoreOutput output = new QualityStoreOutput();
                            output.setShopId(Long.parseLong(storeId));
                            output.setStatus(status);

                            // Broadcasts the shop id and new status so other screens listening for
                            // STORE_LIKE can update their own follow state.
                            EventBus.getDefault().post(new StoreEvent(StoreEvent.STORE_LIKE, output));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.addOnScrollListener(true, null);
    }

    /**
     * Produces the payload {"params": {"type": <type>}} for the given analytics event.
     */
    private void analyse(AnalyseSPMEnums spmEnums, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("params", map);

        AnalyseManager.getInstance().afAnalyse(this, spmEnums, hashMap);
    }

    /**
     * Tags the recycler view's customer-service scroll listener with page "storePage".
     */
    private void customerServiceData() {
        HashMap<String, Object> route = new HashMap<>();
        route.put("page", "storePage");
        recyclerView.addCustomerOnScrollListener(false, route, null);
    }


    /**
     * Non-empty scheme fields override the intent extras: for example, intent storeId "12" with
     * scheme store id "34" gives "34". The title and header name are set before the first request.
     */
    public void initData() {
        Intent intent = getIntent();
        shopName = intent.getStringExtra("storeName");
        storeId = intent.getStringExtra("storeId");
        if (!StringUtils.isEmpty(schemeStoreId)) {
            storeId = schemeStoreId;
        }
        if (!StringUtils.isEmpty(schemeShopName)) {
            shopName = schemeShopName;
        }
        setTitle(shopName);
        storeName.setText(shopName);
        getShopList(1, 1, 20, false); // 真实传参为1，1，20

        getCartNumber();
    }

    private void getCartNumber() {
        // The result is shown directly on the floating cart view.
        GetCartManager.getFloatCartInfo(this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput output) {
                floatCartView.setData(output);
            }
        });
    }

    /**
     * Runs on the main thread, so the cart view can be updated from the event. Only events of type
     * 68 trigger a cart refresh, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null && event.getType() == 68) {
            getCartNumber();
        }
    }
}
