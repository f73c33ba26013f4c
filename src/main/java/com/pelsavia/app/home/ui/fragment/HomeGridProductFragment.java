/*
 * Loads and shows a paged, two-column staggered grid of goods for one home sub-page, configured
 * from the fragment arguments, with an optional horizontal label strip as the list header that
 * switches the category and reloads from page one. Requests go through getHomeProductPage, whose
 * callback either replaces the list (refresh, type 1) or appends to it (load more), and then
 * reports the outcome to a parent HomeInfoFragment. Shared position fields link the adapter
 * callbacks to lifecycle hooks: a clicked goods position is checked on resume to fetch a recommend
 * card, and a long-pressed position holds an inline feedback panel that scrolling, stopping,
 * hiding or EventBus events close. A satisfaction survey card read from SPUtils can be inserted
 * once after the first successful load and is removed by a later event.
 */
package com.pelsavia.app.home.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.HomePageGoodsInput;
import com.pelsavia.app.api.input.RecommendCardInput;
import com.pelsavia.app.api.input.SaveFeedbackInput;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.output.GoodsLabelOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.RecommendCardOutput;
import com.pelsavia.app.api.output.RecommendSearchCardOutput;
import com.pelsavia.app.api.output.SatisfactionSurveyOutput;
import com.pelsavia.app.api.output.UserFeedbackReasonOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.home.ui.adapter.HeaderChildLabelAdapter;
import com.pelsavia.app.home.ui.adapter.HomeGridProductAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.ProductClickAnalyseCallback;
import com.pelsavia.app.services.callback.ProductClickCloseCallback;
import com.pelsavia.app.services.callback.UserFeedbackCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.ScrollCalculatorManager;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StringIds;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import unnamed.ViewIds3;

/**
 * 主页商品列表
 */
public class HomeGridProductFragment extends BaseFragment {

    /**
     * Shown for load errors, for a refresh that returns no records, and hidden after any non-empty
     * result.
     */
    private EmptyView emptyView;
    private RecyclerView recyclerView;
    private RecyclerView labelRecyclerView;
    private HomeGridProductAdapter adapter;
    /**
     * Set only by the EventBus event of type -10 and passed to the scroll calculator when deciding
     * which video to play.
     */
    private boolean isHasOtherVideo;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Both source and labelValue are sent with every goods request and are also part of the spm
     * string built there.
     */
    private int source;
    // 对应 source 的值
    private String labelValue;
    /**
     * Sent as the goods card filter only when non-empty.
     */
    private String goodsCard;
    /**
     * Starts from the arguments (default -1) and is replaced by the tapped label's category id
     * before that label's reload.
     */
    private int frontCategoryId;
    private ScrollCalculatorManager scrollCalculatorManager;
    /**
     * Start timestamp from the arguments; the first non-empty load reports the elapsed time once
     * and then sets this to 0 so it is not reported again.
     */
    private long interfaceStartTime;
    /**
     * Page last requested. loadingMoreData increments it before the request, and a failed
     * load-more moves it back.
     */
    private int page = 1;
    private int pageSize = 20;
    //记录上次点击的位置
    private int lastClickPosition = -1;
    /**
     * Taken from the arguments; together with the component page index 0 it decides whether the
     * satisfaction survey may be inserted.
     */
    private int childPageIndex = -1;
    /**
     * Adapter positions that already got a recommend card fetch, kept in ascending order with at
     * least 4 positions between neighbours by isNeedInsertCard; cleared when a label is tapped.
     */
    private List<Integer> clickPositionList = new ArrayList<>();
    // 是否可以继续上拉加载
    private boolean isCanLoadMore = true;

    //跳转类型,默认1
    private int jumpType = 1;

    //记录上一次长按时的position
    private int lastLongClickPosition = -1;
    //是否插入满意度问卷
    private boolean isNeedShowSatisfactionSurvey;
    /**
     * Built from the argument bundle; null when there were no arguments, and then the request uses
     * tab id 0.
     */
    private HomeComponentOutput homeComponentOutput;

    /**
     * Label list shown in the header strip; the entry whose select flag is set is the current
     * label, and its name is stamped on every goods item of a load.
     */
    private List<GoodsLabelOutput> goodsLabelOutputs;
    /**
     * Route parameters sent with requests only until the first non-empty response, which sets this
     * to null.
     */
    private Map<String, String> routeDataMap;

    //记录插入的满意度问卷调查位置
    private int insertSatisfactionPosition=-1;

    /**
     * Carries no arguments itself; initData reads everything from getArguments(), so callers must
     * set the bundle before the view is inflated.
     */
    public HomeGridProductFragment() {
    }

    public static HomeGridProductFragment getInstance() {
        HomeGridProductFragment fragment = new HomeGridProductFragment();
        return fragment;
    }


    /**
     * Sends the load duration in milliseconds under params.cost_time.
     */
    private void analyseLoadTime(long loadTime) {
        HashMap<String, Object> hashMap = new HashMap<>();
        Map<String, Object> goodsDetailShowMap = new HashMap<>();
        goodsDetailShowMap.put("cost_time", loadTime);
        hashMap.put("params", goodsDetailShowMap);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.APP_HOME_PAGE_LOAD_TIME, hashMap);
    }


    /**
     * Reports which item ids a recommend card contains together with its card type; any exception
     * is printed and swallowed so analytics never stops the card from being shown.
     */
    private void analyseRecommend(RecommendSearchCardOutput recommendSearchCardOutput) {
        try {
            if (recommendSearchCardOutput == null || CollectionUtils.isEmpty(recommendSearchCardOutput.getRecommendCardOutputList())) {
                return;
            }
            List<Long> itemList = new ArrayList<>();
            for (RecommendCardOutput recommendCardOutput : recommendSearchCardOutput.getRecommendCardOutputList()) {
                itemList.add(recommendCardOutput.getItemId());
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            Map<String, Object> goodsDetailShowMap = new HashMap<>();
            goodsDetailShowMap.put("item_List", itemList);
            goodsDetailShowMap.put("card_type", recommendSearchCardOutput.getSearchCardType());
            hashMap.put("params", goodsDetailShowMap);
            AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.SHOW_RECOMMEND_CARD, hashMap);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Missing keys default to 0, so a bundle without them yields page id 0, page index 0 and index
     * 0, which still enables the survey check in initData.
     */
    private HomeComponentOutput buildHomeComponentInfo(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        HomeComponentOutput componentDetail = new HomeComponentOutput();
        componentDetail.setPageId(bundle.getInt("home_page_id", 0));
        componentDetail.setPageIndex(bundle.getInt("home_page_index", 0));
        componentDetail.setIndex(bundle.getInt("home_component_index", 0));
        return componentDetail;
    }

    /**
     * 查询搜索卡片
     *
     * @param position
     */
    private void getCardData(final int position) {
        // Fetches a recommend card for the goods at this data position and attaches it to that
        // item.
        final HomeGridItem<Object> itemHomeGrid = adapter.getData().get(position);
        //判断是否为广告
        if (itemHomeGrid.getItemType() == 2) {
            return;
        }
        GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid.getData();
        if (goodsListOutput == null) {
            return;
        }
        String goodsId = goodsListOutput.getGoodsId();
        RecommendCardInput input = new RecommendCardInput();
        input.setGoodsId(goodsId);
        // Errors are ignored; the item simply stays without a card.
        API.queryRecommendCardData(context, input, new ResponseListener<JsonResponse<RecommendSearchCardOutput>>() {

            @Override
            public void onError(HError error) {
            }

            @Override
            public void onSuccess(JsonResponse<RecommendSearchCardOutput> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                // Only a non-empty card list is attached, so an empty answer leaves the item
                // unchanged.
                if (CollectionUtils.isNotEmpty(response.getData().getRecommendCardOutputList())) {
                    analyseRecommend(response.getData());
                    goodsListOutput.setRecommendSearchCardOutput(response.getData());
                    // Adapter positions are data indexes; the header view added in initData takes
                    // layout position 0, so the row to redraw is position + 1.
                    adapter.notifyItemChanged(position + 1);
                }
            }
        });
    }

    /**
     * 获取当前显示可见的item位置
     */
    private int[] getOutRange() {
        // Returns the smallest first-visible position and the largest last-visible position across
        // all spans, e.g. spans showing [4, 5] and [9, 8] give {4, 9}.
        int[] first = new int[2];
        //按span数创建，不然超出边界
        int[] firstVisibleItems = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
        //按span数创建，不然超出边界
        int[] lastVisibleItems = new int[layoutManager.getSpanCount()];
        layoutManager.findLastVisibleItemPositions(lastVisibleItems);
        Arrays.sort(firstVisibleItems);
        first[0] = firstVisibleItems[0];
        Arrays.sort(lastVisibleItems);
        // After sorting ascending, the last slot holds the largest last-visible position.
        first[1] = lastVisibleItems[layoutManager.getSpanCount() - 1];
        return first;
    }


    /**
     * 获取当前选择的商品标签name
     *
     * @return
     */
    private String getSelectTabName() {
        // Returns null when there are no labels or none is selected.
        if (CollectionUtils.isEmpty(goodsLabelOutputs)) {
            return null;
        }
        for (GoodsLabelOutput goodsLabelOutput : goodsLabelOutputs) {
            if (goodsLabelOutput.isSelect()) {
                return goodsLabelOutput.getLabelName();
            }
        }
        return null;
    }


    /**
     * Feedback reasons come from the loaded config; an empty list means long-press shows nothing.
     */
    private List<UserFeedbackReasonOutput> getUserFeedbackData() {
        return LoadConfigManager.getInstance().getUserFeedbackData();
    }

    /**
     * Closes the open feedback panel on the last long-pressed goods item, redrawing its row (data
     * index + 1 for the header), and always clears the remembered position when it was in range.
     */
    private void hideFeedBackView() {
        if (lastLongClickPosition >= 0 && adapter.getData().size() > lastLongClickPosition) {
            HomeGridItem<Object> itemHomeGrid = adapter.getData().get(lastLongClickPosition);
            if (itemHomeGrid.getItemType() == 1) {
                GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid.getData();
                if (goodsListOutput != null) {
                    List<UserFeedbackReasonOutput> feedbackReasonOutputList = goodsListOutput.getFeedbackReasonOutputList();
                    if (CollectionUtils.isNotEmpty(feedbackReasonOutputList)) {
                        goodsListOutput.setFeedbackReasonOutputList(null);
                        adapter.notifyItemChanged(lastLongClickPosition + 1);
                    }
                }
            }
            lastLongClickPosition = -1;
        }
    }

    /**
     * Reads the arguments, decides on the survey, adds the header and starts the first page
     * request, so the adapter must already exist when this runs.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            childPageIndex = bundle.getInt("home_child_page_index", -1);
            source = bundle.getInt("home_source", 0);
            labelValue = bundle.getString("home_label_value");
            goodsCard = bundle.getString("HOME_GOODS_CARD");
            interfaceStartTime = bundle.getLong("start_time", 0);
            routeDataMap = (Map<String, String>) bundle.getSerializable("SCHEME_PARAMETER_MAP");
            jumpType = bundle.getInt("home_jump_type", 1);
            frontCategoryId = bundle.getInt("front_category_id",-1);
            goodsLabelOutputs = (List<GoodsLabelOutput>) bundle.getSerializable("home_child_goods_label");
            homeComponentOutput = buildHomeComponentInfo(bundle);
        }
        lastLongClickPosition = -1;
        if (homeComponentOutput != null) {
            // The survey is only considered for the first child page of the first home page.
            isNeedShowSatisfactionSurvey = childPageIndex == 0 && homeComponentOutput.getPageIndex() == 0;
        }
        // The header goes in before any data, which is why every row update elsewhere uses data
        // position + 1.
        adapter.addHeaderView(initHeaderView());
        adapter.setHomeComponentOutput(homeComponentOutput, labelValue, source);
        // First load is a refresh of page 1 without the loading indicator.
        getHomeProductPage(1, 1, false);
    }

    private void initEvent() {
        // Any scroll closes an open feedback panel, using the same steps as hideFeedBackView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (lastLongClickPosition >= 0 && adapter.getData().size() > lastLongClickPosition) {
                    HomeGridItem<Object> itemHomeGrid = adapter.getData().get(lastLongClickPosition);
                    if (itemHomeGrid.getItemType() == 1) {
                        GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid.getData();
                        if (goodsListOutput != null) {
                            List<UserFeedbackReasonOutput> feedbackReasonOutputList = goodsListOutput.getFeedbackReasonOutputList();
                            if (CollectionUtils.isNotEmpty(feedbackReasonOutputList)) {
                                goodsListOutput.setFeedbackReasonOutputList(null);
                                adapter.notifyItemChanged(lastLongClickPosition + 1);
                            }
                        }
                    }
                    lastLongClickPosition = -1;
                }

            }
        });
        // Long-press opens the feedback reason panel on a goods item and closes the one opened
        // earlier, so at most one panel is tracked at a time.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGridItem<Object> itemHomeGrid = HomeGridProductFragment.this.adapter.getData().get(position);
                if (itemHomeGrid.getItemType() == 1) {
                    GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid.getData();
                    if (goodsListOutput != null) {
                        List<UserFeedbackReasonOutput> feedbackReasonOutputList = getUserFeedbackData();
                        if (CollectionUtils.isNotEmpty(feedbackReasonOutputList)) {
                            goodsListOutput.setFeedbackReasonOutputList(feedbackReasonOutputList);
                            HomeGridProductFragment.this.adapter.notifyItemChanged(position + 1);
                        }
                    }
                }
                // The earlier panel is closed only if it belongs to a different, still valid
                // position.
                if (lastLongClickPosition != position && lastLongClickPosition >= 0 && HomeGridProductFragment.this.adapter.getData().size() > lastLongClickPosition) {
                    //说明存在其他已经显示的数据，需要将其隐藏
                    HomeGridItem<Object> itemHomeGrid1 = HomeGridProductFragment.this.adapter.getData().get(lastLongClickPosition);
                    if (itemHomeGrid1.getItemType() == 1) {
                        GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid1.getData();
                        if (goodsListOutput != null) {
                            List<UserFeedbackReasonOutput> feedbackReasonOutputList = goodsListOutput.getFeedbackReasonOutputList();
                            if (CollectionUtils.isNotEmpty(feedbackReasonOutputList)) {
                                goodsListOutput.setFeedbackReasonOutputList(null);
                                HomeGridProductFragment.this.adapter.notifyItemChanged(lastLongClickPosition + 1);
                            }
                        }
                    }
                }
                //记录当前的position
                lastLongClickPosition = position;
                // Returning true consumes the long-press so no click follows it.
                return true;
            }
        });
        // Only records the clicked position here; onResume later uses it to decide on a recommend
        // card fetch.
        adapter.setProductClickAnalyseListener(new ProductClickAnalyseCallback() {
            @Override
            public void onAnalyseClick(int position) {
                //记录当前position
                lastClickPosition = position;
            }
        });
        adapter.setUserFeedbackCallback(new UserFeedbackCallback() {
            @Override
            public void onClick(UserFeedbackReasonOutput userFeedbackReasonOutput, String id) {
                if (userFeedbackReasonOutput != null) {
                    saveFeedbackData(userFeedbackReasonOutput, id);
                }
            }
        });
        //搜索卡片关闭按钮
        adapter.setRecommendCardCloseListener(new ProductClickCloseCallback() {
            // Removes the recommend card from the item whose close button was pressed and redraws
            // its row; the position is left in clickPositionList, so that spot is not refilled.
            @Override
            public void onAnalyseClick(int position) {
                if (CollectionUtils.isEmpty(clickPositionList)) {
                    return;
                }
                HomeGridItem<Object> itemHomeGrid = adapter.getData().get(position);
                if (itemHomeGrid.getItemType() != 2) {
                    GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid.getData();
                    if (goodsListOutput != null) {
                        goodsListOutput.setRecommendSearchCardOutput(null);
                        adapter.notifyItemChanged(position + 1);
                    }
                }
            }
        });

    }

    /**
     * Builds the label strip header; it stays hidden when there are no labels, otherwise the first
     * label is preselected and tapping a label reloads the grid for its category.
     */
    private View initHeaderView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_view_home_child_label, null);
        labelRecyclerView = headerView.findViewById(ViewIds3.label_recycler_view);
        if (CollectionUtils.isEmpty(goodsLabelOutputs)) {
            labelRecyclerView.setVisibility(View.GONE);
        } else {
            goodsLabelOutputs.get(0).setSelect(true);
            labelRecyclerView.setVisibility(View.VISIBLE);
            labelRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            HeaderChildLabelAdapter headerChildLabelAdapter = new HeaderChildLabelAdapter(goodsLabelOutputs);
            labelRecyclerView.setAdapter(headerChildLabelAdapter);
            // The guard stops the left-inset decoration from being added twice to the same
            // RecyclerView.
            if (labelRecyclerView.getItemDecorationCount() < 1) {
                labelRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int itemPosition = parent.getChildAdapterPosition(view);
                        if (itemPosition == 0) {
                            // Only the first label gets a 10dp left inset so the strip does not
                            // start at the screen edge.
                            int left = SizeUtils.dp2px(10);
                            outRect.left = left;
                        }
                    }
                });
            }
            headerChildLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a label centres it, marks it selected, switches the category and
                    // resets paging and click tracking before reloading page 1 with a loading
                    // indicator.
                    showCenter(labelRecyclerView, position);
                    updateSelectStatus(position, headerChildLabelAdapter);
                    frontCategoryId=goodsLabelOutputs.get(position).getFrontCategoryId();
                    page = 1;
                    lastClickPosition = -1;
                    if (clickPositionList != null) {
                        clickPositionList.clear();
                    }
                    getHomeProductPage(1, 1, true);
                }
            });


        }
        return headerView;

    }

    /**
     * Reads the stored survey JSON and inserts it as a type 3 item at its stored data position
     * when that position lies inside the current list; e.g. with 20 items, position 5 is inserted
     * and later items shift down by one, while position 20 or -1 is skipped.
     */
    private void insertSatisfactionCard() {
        try {
            String strData = SPUtils.getInstance().getString("satisfaction_survey_data");
            Gson gson = new Gson();
            SatisfactionSurveyOutput satisfactionSurveyOutput = gson.fromJson(strData, SatisfactionSurveyOutput.class);
            if (satisfactionSurveyOutput != null) {
                int position = satisfactionSurveyOutput.getPosition();
                int size = adapter != null && CollectionUtils.isNotEmpty(adapter.getData()) ? adapter.getData().size() : 0;
                // size - 1 >= position keeps the insert inside existing data, so a survey never
                // lands at the very end.
                if ((size - 1 >= position) && position >= 0) {
                    HomeGridItem<Object> itemHomeGrid = new HomeGridItem<>(3);
                    itemHomeGrid.setData(satisfactionSurveyOutput);
                    // Remembered so the event of type 993 can remove the same card later.
                    insertSatisfactionPosition=position;
                    adapter.addData(position, itemHomeGrid);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否需要将卡片数据插入
     *
     * @param position
     * @return true 需要插入
     */
    private boolean isNeedInsertCard(int position) {
        // The first click is always accepted and recorded.
        if (CollectionUtils.isEmpty(clickPositionList)) {
            clickPositionList.add(position);
            return true;
        }
        int firstPosition = clickPositionList.get(0);
        int lastPosition = clickPositionList.get(clickPositionList.size() - 1);
        // A position at least 4 before the first recorded one goes to the head, e.g. list [10] and
        // position 5 gives [5, 10].
        if (position < firstPosition && (firstPosition - position) >= 4) {
            //插入到头部
            clickPositionList.add(0, position);
            return true;
        }
        // A position at least 4 after the last recorded one goes to the tail, e.g. [5, 10] and
        // position 14 gives [5, 10, 14].
        if (position > lastPosition && (position - lastPosition >= 4)) {
            //插入到尾部
            clickPositionList.add(position);
            return true;
        }
        // Middle inserts are checked between entry i and i + 1, with i starting at 0. A position
        // that fits nowhere returns false and is not recorded.
        for (int i = 0; i < clickPositionList.size() - 1; i++) {
            if (clickPositionList.get(i) < position && (position - clickPositionList.get(i)) >= 4 && clickPositionList.get(i + 1) > position && (clickPositionList.get(i + 1) - position) >= 4) {
                clickPositionList.add(i + 1, position);
                return true;
            }
        }
        // Too close to a recorded neighbour, e.g. 8 in [5, 10]: it sits 3 after 5, so no card is
        // fetched for it.
        return false;
    }


    /**
     * 移除负反馈自定义的view，代表已经被操作过了
     */
    private void removeFeedBackViewItem() {
        // Unlike hideFeedBackView, this removes the whole goods item from the list once feedback
        // was sent, not just its panel.
        if (lastLongClickPosition >= 0 && adapter.getData().size() > lastLongClickPosition) {
            HomeGridItem<Object> itemHomeGrid = adapter.getData().get(lastLongClickPosition);
            if (itemHomeGrid.getItemType() == 1) {
                GoodsListOutput goodsListOutput = (GoodsListOutput) itemHomeGrid.getData();
                if (goodsListOutput != null) {
                    List<UserFeedbackReasonOutput> feedbackReasonOutputList = goodsListOutput.getFeedbackReasonOutputList();
                    if (CollectionUtils.isNotEmpty(feedbackReasonOutputList)) {
                        goodsListOutput.setFeedbackReasonOutputList(null);
                        adapter.remove(lastLongClickPosition);
                    }
                }
            }
            lastLongClickPosition = -1;
        }
    }


    /**
     * The item is removed and the toast shown before the request is sent, so the UI does not wait
     * for the server; its result is not acted on.
     */
    private void saveFeedbackData(UserFeedbackReasonOutput userFeedbackReasonOutput, String id) {
        //移除负反馈自定义的view，代表已经被操作过了
        removeFeedBackViewItem();
        ToastUtils.showCustomToastWithPosition(context.getString(StringIds.feedback_received), Gravity.CENTER);
        SaveFeedbackInput saveFeedbackInput = new SaveFeedbackInput();
        // The request is sent with type 2 and scene type 1, the selected reason's config id and
        // question text, and the product id passed in by the adapter callback.
        saveFeedbackInput.setType(2);
        saveFeedbackInput.setSceneType(1);
        saveFeedbackInput.setConfigId(userFeedbackReasonOutput.getConfigId());
        saveFeedbackInput.setContent(userFeedbackReasonOutput.getQuestion());
        saveFeedbackInput.setProductId(id);
        API.saveFeedbackData(context, saveFeedbackInput, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onError(HError error) {

            }

            @Override
            public void onSuccess(JsonResponse<Boolean> response) {

            }
        });

    }


    /**
     * Scrolls horizontally so the item at index is centred; e.g. a child with left 300 and width
     * 200 has centre 400, and in a 600px-wide list dx = 400 - 300 = 100.
     */
    private void showCenter(RecyclerView recyclerView, int index) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(index);
            // A label that is not laid out has no view, so nothing scrolls.
            if (view != null) {
                int x = view.getLeft() + view.getWidth() / 2;
                int dx = x - (recyclerView.getWidth() / 2);
                recyclerView.smoothScrollBy(dx, 0);
            }
        }
    }

    /**
     * Hands the visible range to the scroll calculator to choose a video; lists with fewer than 2
     * items are skipped.
     */
    private void showPlayVideo(RecyclerView view) {
        if (adapter.getData() == null) {
            return;
        }
        if (adapter.getData().size() < 2) {
            return;
        }
        int[] appearPosition = getOutRange();
        LogUtils.d("showPlayVideo");
        scrollCalculatorManager.onScrollStop(view, adapter, appearPosition[0], appearPosition[1], isHasOtherVideo);
    }

    /**
     * 更新选择的状态
     *
     * @param position
     * @param headerChildLabelAdapter
     */
    private void updateSelectStatus(int position, HeaderChildLabelAdapter headerChildLabelAdapter) {
        // Exactly one label ends up selected, the one at position, and the whole strip is redrawn.
        if (CollectionUtils.isEmpty(goodsLabelOutputs)) {
            return;
        }
        for (int i = 0; i < goodsLabelOutputs.size(); i++) {
            goodsLabelOutputs.get(i).setSelect(i == position);
        }
        headerChildLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Only a HomeInfoFragment parent is notified: type 1 ends the refresh, otherwise isHasMore
     * picks between ending the load-more and marking that no more data exists.
     */
    public void buildRefreshStatus(int loadingType, boolean isHasMore) {
        if (getParentFragment() instanceof HomeInfoFragment) {
            if (loadingType == 1) {
                ((HomeInfoFragment) getParentFragment()).finishRefresh();
            } else if (isHasMore) {
                ((HomeInfoFragment) getParentFragment()).finishLoadMore();
            } else {
                ((HomeInfoFragment) getParentFragment()).finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * Resets only the page counter and sends no request.
     */
    public void freshData() {
        page = 1;
    }

    /**
     * 获取商品
     *
     * @param type
     */
    public void getHomeProductPage(int type, int nowPage, boolean isShowLoading) {
        // Builds the query; type 1 replaces the list and any other value appends, while nowPage is
        // the page asked for.
        HomePageGoodsInput homePageGoodsInput = new HomePageGoodsInput();
        homePageGoodsInput.setSource(source);
        homePageGoodsInput.setValue(labelValue);
        homePageGoodsInput.setPageNow(nowPage);
        homePageGoodsInput.setPageSize(pageSize);
        homePageGoodsInput.setJumpType(jumpType);
        homePageGoodsInput.setFrontCategoryId(frontCategoryId);
        if (!TextUtils.isEmpty(goodsCard)) {
            homePageGoodsInput.setGoodsCard(goodsCard);
        }
        if (routeDataMap != null) {
            homePageGoodsInput.setRouteData(routeDataMap);
        }
        // Tracking code of the form h_pageId_source_label, e.g. page id 3, source 2 and no label
        // give h_3_2_null.
        String spm;
        if (homeComponentOutput != null) {
            spm = "h" + "_" + homeComponentOutput.getPageId();
            homePageGoodsInput.setTabId(homeComponentOutput.getPageId());
        } else {
            spm = "h" + "_" + 0;
            homePageGoodsInput.setTabId(0);
        }
        spm = spm + "_" + source;
        if (TextUtils.isEmpty(labelValue)) {
            spm = spm + "_" + "null";
        } else {
            spm = spm + "_" + labelValue;
        }
        homePageGoodsInput.setSpm(spm);
        API.getHomePageGoods(context, homePageGoodsInput, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Undoes the increment from loadingMoreData so the same page is asked again, e.g.
                // page 3 fails and page goes back to 2; the check skips it if page changed
                // meanwhile.
                if (type != 1 && page == nowPage) {
                    page = nowPage - 1;
                }
                if (type == 1) {
                    // Only a failed refresh shows the error view, whose retry reloads page 1 with
                    // a loading indicator.
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHomeProductPage(1, 1, true);
                        }
                    });
                }
                // Passing true for a failed load-more keeps further loading possible instead of
                // marking the end.
                buildRefreshStatus(type, true);

            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // An empty or missing page is handled in the else branch, which for a refresh
                // shows the empty view.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    routeDataMap = null;
                    if (interfaceStartTime > 0) {
                        long calcTime = System.currentTimeMillis() - interfaceStartTime;
                        interfaceStartTime = 0;
                        analyseLoadTime(calcTime);
                    }
                    List<GoodsListOutput> records = response.getData().getRecords();
                    int pageNow = response.getData().getPageNow();
                    int pageCount = (int) response.getData().getPageCount();
                    List<HomeGridItem<Object>> data = new ArrayList<>();
                    // Each record becomes a type 2 item when it carries goods card data, otherwise
                    // a type 1 goods item tagged with the selected label name.
                    for (GoodsListOutput datum : records) {
                        //继续拆分，可能会有广告数据
                        if (datum.getGoodsCardVO() != null) {
                            HomeGridItem<Object> itemHomeGrid = new HomeGridItem<>(2);
                            itemHomeGrid.setData(datum.getGoodsCardVO());
                            data.add(itemHomeGrid);
                        } else {
                            HomeGridItem<Object> itemHomeGrid = new HomeGridItem<>(1);
                            itemHomeGrid.setData(datum);
                            itemHomeGrid.setTabName(getSelectTabName());
                            data.add(itemHomeGrid);
                        }

                    }

                    if (adapter != null) {
                        // A refresh replaces everything, so positions saved earlier in
                        // lastClickPosition or clickPositionList may now point at other items.
                        if (type == 1) {
                            adapter.replaceData(data);
                        } else {
                            adapter.addData(data);
                        }
                        // The survey is inserted once, after the first non-empty load, and the
                        // flag is cleared even when the insert was skipped.
                        if (isNeedShowSatisfactionSurvey){
                            insertSatisfactionCard();
                            isNeedShowSatisfactionSurvey=false;
                        }

                    }

                    //刷新结果
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                    // More pages remain while pageNow < pageCount, e.g. page 2 of 5 keeps
                    // load-more open and page 5 of 5 ends it.
                    buildRefreshStatus(type, pageNow < pageCount);

                } else {
                    if (type == 1) {
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    // An empty result also reports more data, so the footer does not switch to the
                    // end state.
                    buildRefreshStatus(type, true);
                }
            }
        }, isShowLoading);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view_loading2;
    }

    /**
     * Called for load-more; requests the next page as an append without a loading indicator.
     */
    public void loadingMoreData() {
        page = page + 1;
        getHomeProductPage(2, page, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onInflateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Runs on the main thread because the branches touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // Types 0 to 5 each ask the scroll calculator for its current video player.
        if (event.getType() == 0) {
            if (scrollCalculatorManager != null) {
                scrollCalculatorManager.getCurrentVideoPlayer();
            }
        } else if (event.getType() == 1 || event.getType() == 2 || event.getType() == 4 || event.getType() == 3 || event.getType() == 5) {
            if (scrollCalculatorManager != null) {
                scrollCalculatorManager.getCurrentVideoPlayer();
            }

        } else if (event.getType() == -10) {
            isHasOtherVideo = true;
        } else if (event.getType() == 989) {
            //隐藏负反馈的交互
            hideFeedBackView();
        } else if (event.getType() == 993) {
            //刷新满意度问卷
            if (adapter != null && insertSatisfactionPosition>=0) {
                HomeGridItem<Object> itemHomeGrid = adapter.getData().get(insertSatisfactionPosition);
                if (itemHomeGrid.getItemType() == 3){
                    adapter.remove(insertSatisfactionPosition);
                }
                SPUtils.getInstance().remove("satisfaction_survey_data");
                insertSatisfactionPosition=-1;
            }
        }

    }

    @Override
    public void onInflateView(View contentView) {

        recyclerView = (RecyclerView) contentView.findViewById(ViewIds3.loading_recyclerView);
        emptyView = (EmptyView) contentView.findViewById(ViewIds3.ev_emptyView);
        // Two vertical columns; getOutRange sizes its arrays from this span count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        // The adapter exists before initData, which adds the header to it and starts the first
        // request.
        adapter = new HomeGridProductAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        int space = SizeUtils.dp2px(10);
        List<Integer> integers = new ArrayList<>();
        integers.add(1);
        integers.add(2);
        integers.add(3);
        // Adds 10dp spacing for the two columns, with the integer list 1, 2, 3 passed on to the
        // decoration.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, integers));
        // 初始化
        scrollCalculatorManager = new ScrollCalculatorManager(ViewIds3.video_item_player);
        // initData must run before initEvent and the EventBus registration, since both use the
        // adapter and position fields it sets up.
        initData();
        initEvent();
        EventBus.getDefault().register(this);
    }

    public void onScroll() {
    }

    /**
     * Only logs and calls startPlayVideo, which itself only logs.
     */
    public void onPageSelected(int position) {
        LogUtils.d("onPageSelected + " + position);
        startPlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("setUserVisibleHint = " + "onPause");
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("setUserVisibleHint = " + "onResume");
        // After returning from a clicked product, a recommend card is fetched only when the click
        // position is spaced at least 4 from earlier ones.
        if (lastClickPosition >= 0 && isNeedInsertCard(lastClickPosition)) {
            getCardData(lastClickPosition);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("this is onStop");
        // Leaving the screen closes any open feedback panel.
        hideFeedBackView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("setUserVisibleHint = " + isVisibleToUser);
        // The panel is closed whenever this page becomes invisible, for example when another page
        // is shown.
        if (!isVisibleToUser) {
            //跳转其他界面时，隐藏负反馈
            hideFeedBackView();
        }
    }


    public void startPlayVideo() {
        LogUtils.d("startPlayVideo");
    }


}
