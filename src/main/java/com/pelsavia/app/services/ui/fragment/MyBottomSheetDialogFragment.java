/*
 * Shows the results of an image-based product search in a bottom-sheet dialog. A horizontal strip
 * lists the boxes detected in the image, a sort filter sits above, and a two-column staggered grid
 * pages through the goods that match. Tapping a box or changing the sort reloads page 1 through
 * getData, and load-more fetches the next page. When a refresh returns nothing, the grid switches
 * to generic recommendations paged by getRecommendGoods, and isIdentifyEmpty routes later
 * load-more calls there. searchItemList mirrors everything the goods adapter holds, and user
 * actions that leave the sheet or pick a box are posted as IdentifyEvent through EventBus.
 */
package com.pelsavia.app.services.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.IdentifyEvent;
import com.pelsavia.app.api.input.ImageRecommendInput;
import com.pelsavia.app.api.input.RecommendGoodsInput;
import com.pelsavia.app.api.item.HomeCategoryItem;
import com.pelsavia.app.api.output.BoxImageOutput;
import com.pelsavia.app.api.output.FilterItemOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.IdentifyImageOutput;
import com.pelsavia.app.api.output.ImageMarkOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.IdentifyGoodsAdapter;
import com.pelsavia.app.services.ui.adapter.IdentifyImageAdapter;
import com.pelsavia.app.services.widget.CustomBottomSheetBehavior;
import com.pelsavia.app.services.widget.ProductFilterView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private RecyclerView imageRecyclerView;
    private RecyclerView goodsRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivCancel;
    private IdentifyImageAdapter identifyImageAdapter;
    /**
     * Index into both the strip adapter's data and imageMarkOutput's box list. It starts at 0,
     * which matches initData marking the first box as selected.
     */
    private int currentSelectPosition;
    private RelativeLayout rlRootView;
    private ProductFilterView productFilterView;
    /**
     * Starts as the same order code as the first filter entry, so the first request uses that
     * sort.
     */
    private String orderBy = "8";
    private String imageUrl;
    private String localImageUrl;
    /**
     * Page number of the image-search request. It is reset to 1 on refresh, bumped on load-more,
     * and rolled back when a load-more fails.
     */
    private int pageNow = 1;
    /**
     * Page size for the image search only; the recommendation requests pass their own size of 10.
     */
    private int pageSize = 20;
    private IdentifyGoodsAdapter identifyGoodsAdapter;
    /**
     * Mirrors the goods adapter's full list: search results, or the empty-result marker followed
     * by recommendations.
     */
    private List<HomeCategoryItem> searchItemList = new ArrayList<>();
    /**
     * Only the recommendation part of the grid, rebuilt when the first recommendation page
     * arrives.
     */
    private List<HomeCategoryItem> recommendItemList = new ArrayList<>();
    private int curRecommendPage = 1;
    /**
     * Set when a refresh returns no goods and cleared when a refresh returns some; it decides
     * which request load-more makes.
     */
    private boolean isIdentifyEmpty;

    private ImageMarkOutput imageMarkOutput;

    private List<FilterItemOutput> filterItemOutputList;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the custom bottom-sheet theme, applied before the dialog is
        // created.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The touch listener is installed on show, once the dialog's window and content views
        // exist.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                View decorView = dialog.getWindow().getDecorView();
                decorView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN is checked. The touch point is relative to the decor
                        // view, and getHitRect gives the content view's bounds in its parent's
                        // coordinates, so a press outside those bounds counts as outside.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            float x = event.getX();
                            float y = event.getY();
                            View bottomSheetView = dialog.findViewById(android.R.id.content);
                            if (bottomSheetView != null) {
                                Rect bottomSheetRect = new Rect();
                                bottomSheetView.getHitRect(bottomSheetRect);
                                if (!bottomSheetRect.contains((int) x, (int) y)) {
                                    onOutsideClick();
                                    return true; // 消费触摸事件
                                }
                            }
                        }
                        return false; // 不拦截其他事件
                    }
                });

                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         return inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog has its content, so the sheet container can be found here.
        View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (getDialog().getWindow() != null) {
            // A dim amount of 0 leaves the screen behind the sheet undarkened.
            getDialog().getWindow().setDimAmount(0f);
        }

        CoordinatorLayout view = (CoordinatorLayout) bottomSheet.getParent();
        // The material container's touch_outside view is made neither clickable nor focusable, so
        // taps above the sheet are not handled by it.
        View touchOutsideView = view.findViewById(R.id.touch_outside);
        if (touchOutsideView != null) {
            touchOutsideView.setClickable(false);
            touchOutsideView.setFocusable(false);
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // The container's default behavior is replaced with a custom one built with no attribute
        // set. The peek height and expanded state are set on this new instance.
        CustomBottomSheetBehavior<View> behavior = new CustomBottomSheetBehavior<>(getActivity(), null);
        layoutParams.setBehavior(behavior);
        // The sheet's height is the screen height minus 100dp, e.g. 2340px − 300px = 2040px on a
        // density-3 screen.
        bottomSheet.getLayoutParams().height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(100);
        bottomSheet.requestLayout();
        behavior.setPeekHeight(SizeUtils.dp2px(150));
        // The sheet opens fully expanded; the 150dp peek height only applies if it is collapsed
        // later.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // from looks up the behavior currently on the sheet's layout params, the one installed
        // just above. The callback only logs state changes and slide offsets.
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtils.d("33443344 onStateChanged = ");
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtils.d("33443344 slideoff = " + slideOffset);
            }
        });

    }

    private void onOutsideClick() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivCancel = view.findViewById(R.id.iv_cancel);
        productFilterView = view.findViewById(R.id.filter_sortView);

        imageRecyclerView = view.findViewById(R.id.recycler_view);

        goodsRecyclerView = view.findViewById(R.id.goods_recycler_view);
        // A two-column vertical staggered grid with a 10dp gap between items.
        goodsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2 , RecyclerView.VERTICAL));
        goodsRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, SizeUtils.dp2px(10), 3));
        identifyGoodsAdapter = new IdentifyGoodsAdapter(new ArrayList<>());
        identifyGoodsAdapter.setOrderBy(orderBy);
        goodsRecyclerView.setAdapter(identifyGoodsAdapter);

        smartRefreshLayout = view.findViewById(R.id.new_smart_layout);
        smartRefreshLayout.setEnableLoadMore(true);
        // Nested scrolling on both the refresh layout and the list lets drags in the grid work
        // together with the sheet's own drag.
        smartRefreshLayout.setEnableNestedScroll(true);
        goodsRecyclerView.setNestedScrollingEnabled(true);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // The spacing decoration is added only when the strip has none yet. It gives the first
        // item a 13dp left inset and every item a 6dp right inset.
        if (imageRecyclerView.getItemDecorationCount() < 1) {
            imageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = SizeUtils.dp2px(13);
                    }
                    outRect.right = SizeUtils.dp2px(6);
                }
            });
        }


         // Both adapters must exist before initData, because initData fills the strip and
         // getData's callbacks write into the goods adapter. initEvent then wires listeners onto
         // these same adapters.
         identifyImageAdapter = new IdentifyImageAdapter();

         imageRecyclerView.setAdapter(identifyImageAdapter);
         initFilterView();
         initData();
         initEvent();

         // With the dialog not cancelable, neither back nor an outside tap dismisses it here; back
         // is turned into an event below instead.
         setCancelable(false);

         getDialog().setOnKeyListener((dialog, keyCode, event) -> {
             // Only the key release is consumed, so each back press posts exactly one BACK event.
             if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                 EventBus.getDefault().post(new IdentifyEvent(IdentifyEvent.BACK));
                 return true;
             }
             return false;
         });
         // Logs that the result page was shown, with no extra parameters.
         AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.SHOW_VS_RESULT_PAGE, new HashMap<>());
    }

    /**
     * Logs a sort change, nesting the order code under "sort_value" inside a "params" map.
     */
    private void analyse(String sort) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sort_value", sort);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.VS_RESULT_SORT, params);
    }

    private void initFilterView() {
        // Four sort options, each carrying the order code sent to the server. The list indexes
        // match the positions ProductFilterView reports to onSelect.
        filterItemOutputList = new ArrayList<>();
        filterItemOutputList.add(new FilterItemOutput("8", getString(R.string.most_popular), false, true, false));
        filterItemOutputList.add(new FilterItemOutput("4", getString(R.string.top_sales), false, false, false));
        filterItemOutputList.add(new FilterItemOutput("5", getString(R.string.most_recent), false, false, false));
        filterItemOutputList.add(new FilterItemOutput("1", getString(R.string.price), true, false, false));
        productFilterView.setData(filterItemOutputList);
        productFilterView.setFilterClickListener(new ProductFilterView.FilterClickListener() {
            @Override
            public void onSelect(int position) {
                if (!CollectionUtils.isEmpty(filterItemOutputList)) {
                    FilterItemOutput item = filterItemOutputList.get(position);
                    // Entries whose isMultiSelect() is true never change orderBy here. Picking the
                    // order already in use also does nothing.
                    if (!item.isMultiSelect()) {
                        if (!TextUtils.equals(orderBy, item.getOrderBy())) {
                            orderBy = item.getOrderBy();
                            if (identifyGoodsAdapter != null) {
                                // The adapter keeps its own copy of the order code, so it has to
                                // be updated along with the field.
                                identifyGoodsAdapter.setOrderBy(orderBy);
                            }
                            analyse(orderBy);
                            pageNow = 1;
                            // A new sort reloads from page 1, with a loading indicator.
                            getData(true, true);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        // Without arguments nothing is loaded; no search request is made at all.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        imageUrl = bundle.getString("path");
        localImageUrl = bundle.getString("local_path");
        imageMarkOutput = (ImageMarkOutput) bundle.getSerializable("image_mark");
        // One strip entry is built per detected box. Each shows the local image with its box, and
        // only index 0 starts selected. If the box list is empty, the strip stays empty but the
        // search below still runs on the image URL alone.
        if (imageMarkOutput != null && CollectionUtils.isNotEmpty(imageMarkOutput.getBoxList())) {
            List<IdentifyImageOutput> identifyImageOutputList = new ArrayList<>();
            for (int i = 0; i < imageMarkOutput.getBoxList().size(); i++) {
                IdentifyImageOutput imageOutput = new IdentifyImageOutput();
                imageOutput.setImageUrl(localImageUrl);
                imageOutput.setBoxImageOutput(imageMarkOutput.getBoxList().get(i));
                imageOutput.setSelect(i == 0);
                identifyImageOutputList.add(imageOutput);
            }
            identifyImageAdapter.setNewData(identifyImageOutputList);

        }
       // The first page loads without a loading indicator.
       getData(true, false);
    }

    private void initEvent() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the image search has come back empty, scrolling to the bottom pages through
                // recommendations at 10 items per page instead, matching the first page.
                if (isIdentifyEmpty) {
                    getRecommendGoods(2, 10);
                } else {
                    getData(false, false);
                }
            }
        });
        // Closing posts BACK for the subscriber to handle and logs the close; the fragment does
        // not dismiss itself here.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new IdentifyEvent(IdentifyEvent.BACK));
                AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.VS_RESULT_PIC_CLOSE, new HashMap<>());
            }
        });

        identifyImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the box already selected is ignored. Otherwise the new index is posted
                // with SELECT_MARK, the strip highlight moves, and results reload from page 1.
                if (currentSelectPosition == position) {
                    return;
                }
                AnalyseManager.getInstance().afAnalyse(getActivity(), AnalyseSPMEnums.VS_RESULT_COLLECTION_PIC, new HashMap<>());
                currentSelectPosition = position;
                EventBus.getDefault().post(new IdentifyEvent(IdentifyEvent.SELECT_MARK, position));
                updateStatus(position);
                getData(true, true);
            }
        });
    }

    /**
     * isRefresh chooses the page: refresh restarts at 1, and load-more asks for the next one.
     * needLoading is passed through to the API call.
     */
    private void getData(boolean isRefresh, boolean needLoading) {
        if (isRefresh) {
            pageNow = 1;
        } else {
            pageNow++;
        }
        ImageRecommendInput input = new ImageRecommendInput();
        input.setImageUrl(imageUrl);
        input.setOrderBy(orderBy);
        input.setPageNow(pageNow);
        input.setPageSize(pageSize);
        // The selected box, model and mark id are sent only when the image has boxes; the box is
        // picked by currentSelectPosition.
        if (imageMarkOutput != null && CollectionUtils.isNotEmpty(imageMarkOutput.getBoxList())) {
            input.setSelectedBox(imageMarkOutput.getBoxList().get(currentSelectPosition));
            input.setModel(imageMarkOutput.getModel());
            input.setMarkId(imageMarkOutput.getMarkId());
        }
        API.queryImageRecommendInfo(getActivity(), input, needLoading, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                if (isRefresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // Rolling back the page on a failed load-more means the next attempt asks for
                    // the same page again, e.g. 3 → 4, fails, back to 3.
                    pageNow--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> res) {
                // An empty or missing result on a refresh switches the sheet into recommendation
                // mode. The list is cleared to an item of type 5, then recommendations are fetched
                // starting at page 1 with 10 items. After this, load-more calls getRecommendGoods
                // instead of getData, because isIdentifyEmpty stays true until a refresh returns
                // goods.
                if (res == null || res.getData() == null || !CollectionUtils.isNotEmpty(res.getData().getRecords())) {
                    if (isRefresh) {
                        isIdentifyEmpty = true;
                        searchItemList.clear();
                        HomeCategoryItem item = new HomeCategoryItem(5);
                        searchItemList.add(item);
                        identifyGoodsAdapter.replaceData(searchItemList);
                        getRecommendGoods(1, 10);
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                // Each record becomes a type-3 grid item flagged as an identify result, unlike the
                // recommendation items built later.
                List<GoodsListOutput> list = res.getData().getRecords();
                List<HomeCategoryItem> items = new ArrayList<>();
                for (GoodsListOutput output : list) {
                    HomeCategoryItem item = new HomeCategoryItem(3);
                    item.setData(output);
                    item.setIdentifyGoods(true);
                    items.add(item);
                }
                // A refresh replaces the whole list and leaves recommendation mode. Load-more
                // appends the new items both to the mirror list and to the adapter.
                if (isRefresh) {
                    isIdentifyEmpty = false;
                    searchItemList.clear();
                    searchItemList.addAll(items);
                    identifyGoodsAdapter.replaceData(searchItemList);
                    smartRefreshLayout.finishRefresh();
                } else {
                    searchItemList.addAll(items);
                    identifyGoodsAdapter.addData(items);
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * type 1 starts the recommendation list over at page 1, and any other value requests the next
     * page. The pageSize parameter hides the field of the same name, so these requests use the
     * value passed in, 10, and not 20.
     */
    private void getRecommendGoods(int type, int pageSize) {
        if (type == 1) {
            curRecommendPage = 1;
        } else {
            curRecommendPage += 1;
        }
        RecommendGoodsInput input = new RecommendGoodsInput();
        input.setPageNow(curRecommendPage);
        input.setPageSize(pageSize);

        List<HomeCategoryItem> newRecommendList = new ArrayList<>();
        // Results are collected into a new local list that is then merged into the shared lists.
        API.recommendGoods(getActivity(), input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Only a failed later page rolls the counter back, e.g. 2 → 3, fails, back to 2.
                // Page 1 stays 1.
                if (type != 1) {
                    curRecommendPage -= 1;
                }
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> res) {
                // Empty recommendations only stop the load-more spinner; the grid keeps what it
                // already shows.
                if (res.getData() == null || !CollectionUtils.isNotEmpty(res.getData().getRecords())) {
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                List<GoodsListOutput> goodsList = res.getData().getRecords();
                // The first page is preceded by a type-6 item.
                if (type == 1) {
                    HomeCategoryItem item = new HomeCategoryItem(6);
                    newRecommendList.add(item);
                }
                for (int i = 0; i < goodsList.size(); i++) {
                    GoodsListOutput goodsListOutput = goodsList.get(i);
                    HomeCategoryItem itemProduct = new HomeCategoryItem(3);
                    // Margin sides alternate by index within this response, so indexes 0, 2, 4…
                    // get the left margin. With an even page size such as 10, each page starts
                    // again on a left item, so the pattern stays aligned across pages.
                    if (i % 2 == 0) {
                        goodsListOutput.setMarginLeft(true);
                    } else {
                        goodsListOutput.setMarginLeft(false);
                    }
                    itemProduct.setData(goodsListOutput);
                    itemProduct.setIdentifyGoods(false);
                    newRecommendList.add(itemProduct);
                }
                // On the first page, recommendations are appended after what searchItemList
                // already holds. After an empty search that is the type-5 item, so the grid
                // becomes type 5, type 6, then products. Later pages append to all three lists.
                if (type == 1) {
                    recommendItemList.clear();
                    recommendItemList.addAll(newRecommendList);
                    searchItemList.addAll(recommendItemList);
                    identifyGoodsAdapter.replaceData(searchItemList);
                    smartRefreshLayout.finishRefresh();
                } else {
                    recommendItemList.addAll(newRecommendList);
                    searchItemList.addAll(newRecommendList);
                    identifyGoodsAdapter.addData(newRecommendList);
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Exactly one entry, the one at position, ends up selected. The whole strip is then redrawn so
     * the old highlight clears.
     */
    private void updateStatus(int position) {
        for (int i = 0; i < identifyImageAdapter.getData().size(); i++) {
            IdentifyImageOutput output = identifyImageAdapter.getData().get(i);
            output.setSelect(i == position);
        }
        identifyImageAdapter.notifyDataSetChanged();
    }




}
