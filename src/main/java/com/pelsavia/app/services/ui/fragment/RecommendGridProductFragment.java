/*
 * Shows recommended goods in a two-column staggered grid, fetching them page by page from the
 * recommendation API with filters read from the fragment arguments. initData loads page 1 when the
 * view is inflated, and loadingMoreData fetches the next page. Each outcome of a response is
 * reported by posting a RefreshStatusEvent over EventBus, tagged with the parentClass argument.
 * When type is "2", a long press attaches the configured feedback reasons to one goods item and
 * lastLongClickPosition tracks that item. Scrolling, stopping or losing visibility clears that
 * item's reasons again, while choosing a reason removes the item and sends the feedback.
 */
package com.pelsavia.app.services.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.RefreshStatusEvent;
import com.pelsavia.app.api.input.RecommendGoodsInput;
import com.pelsavia.app.api.input.SaveFeedbackInput;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.UserFeedbackReasonOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.UserFeedbackCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.ui.adapter.RecommendGridProductAdapter;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 瀑布流商品列表
 */
public class RecommendGridProductFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private EmptyView emptyView;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Holds MultiItem entries; only items of type 1 carry GoodsListOutput and take part in the
     * feedback handling.
     */
    private RecommendGridProductAdapter adapter;

    /**
     * Last page requested. It starts at 1, is bumped before a load-more request and stepped back
     * if that request fails, so a failed page 2 leaves it at 1 and the next load-more asks for
     * page 2 again.
     */
    private int page = 1;
    /**
     * Page kind from the arguments; the value "2" turns on the long-press feedback, and the value
     * is also passed to the adapter and to every request.
     */
    private String type;
    private String categoryId;
    private String frontCategoryId;
    private String goodsId;
    /**
     * Read from the arguments as a Serializable and sent only when non-empty.
     */
    private List<String> goodsIds;
    /**
     * Copied into every RefreshStatusEvent posted by buildRefreshStatus.
     */
    private String parentClass;


    /**
     * Creates the fragment without arguments; if no Bundle is set on it before it inflates,
     * initData leaves every filter null.
     */
    public static RecommendGridProductFragment getInstance() {
        RecommendGridProductFragment fragment = new RecommendGridProductFragment();
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.recycler_view_loading2;
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(R.id.loading_recyclerView);
        emptyView = view.findViewById(R.id.ev_emptyView);
        // Two vertical columns whose items keep their own heights; the decoration below uses the
        // same span count of 2 with a 10dp gap.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        adapter = new RecommendGridProductAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        int spaceSize = SizeUtils.dp2px(10f);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spaceSize,1));
        // initData must run before initEvent, because it sets type from the arguments and
        // initEvent reads type to decide whether to install the long-press and feedback listeners.
        // Registering here is paired with unregister in onDestroy.
        initData();
        initEvent();
        EventBus.getDefault().register(this);
    }

    /**
     * The counter is advanced before the request and restored in onError if the request fails.
     */
    public void loadingMoreData() {
        page++;
        getGridProductList(2, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * refreshType 1 is a first-page load whose results replace the list; any other value appends.
     * Builds the request from the argument fields, always asking for 20 items per page.
     */
    private void getGridProductList(int refreshType, int pageNum) {

        RecommendGoodsInput input = new RecommendGoodsInput();
        if (!TextUtils.isEmpty(goodsId)){
            input.setGoodsId(goodsId);
        }
        if (CollectionUtils.isNotEmpty(goodsIds)){
            input.setGoodsIds(goodsIds);
        }
        input.setFrontCategoryId(frontCategoryId);
        // A categoryId that is not a valid long, such as "abc", makes parseLong throw; the
        // exception is caught and the request goes out without a category.
        try {
            if (!TextUtils.isEmpty(categoryId)){
                input.setCategoryId(Long.parseLong(categoryId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        input.setType(type);
        input.setPageNow(pageNum);
        input.setPageSize(20);

        API.queryRecommendedGoods(context, input, new ResponseListener<JsonResponse<PageOutput<GoodsListOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<GoodsListOutput>> response) {
                // A null page or an empty records list is handled as no data rather than as an
                // error.
                if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    List<GoodsListOutput> goodsEntities = response.getData().getRecords();
                    int pageNow = response.getData().getPageNow();
                    int pageCount = (int) response.getData().getPageCount();
                    List<MultiItem> items = new ArrayList<>();
                    for (GoodsListOutput e : goodsEntities) {
                        // Each goods record is wrapped as grid item type 1, the only type the
                        // feedback code acts on.
                        MultiItem<GoodsListOutput> item = new HomeGridItem(1);
                        item.setData(e);
                        items.add(item);
                    }
                    if (adapter != null) {
                        if (refreshType == 1) {
                            adapter.replaceData(items);
                        } else {
                            adapter.addData(items);
                        }
                    }
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                    // More data exists while the returned page is before the last one: pageNow 2
                    // of pageCount 3 gives true, and pageNow 3 of 3 gives false.
                    buildRefreshStatus(refreshType, pageNow < pageCount);


                } else {
                    // An empty first page shows the empty state; an empty later page only reports
                    // that there is nothing more and leaves the items already shown.
                    if (refreshType == 1){
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    buildRefreshStatus(refreshType, false);
                }

            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                // A failed first load shows an error view whose retry reloads page 1.
                if (refreshType == 1){
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getGridProductList(1, 1);
                        }
                    });
                } else {
                    // Undoes the increment made in loadingMoreData so the same page is requested
                    // next time.
                    page--;
                }
                // Reports more data as available so loading can be tried again after the failure.
                buildRefreshStatus(refreshType, true);
            }
        });
    }

    /**
     * Resets the feedback tracker, copies the filters from the arguments when there are any, then
     * starts the first-page load. Without arguments the request is still sent with every filter
     * unset.
     */
    private void initData() {
        lastLongClickPosition = -1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            categoryId = bundle.getString("categoryId");
            frontCategoryId = bundle.getString("frontCategoryId");
            goodsId = bundle.getString("goodsId");
            goodsIds = (List<String>)bundle.getSerializable("goodsIds");
            parentClass = bundle.getString("parentClass");
            adapter.setPageType(type);
        }
        getGridProductList(1, 1);
    }

    /**
     * Adapter position of the item whose feedback reasons are shown, or -1 for none. The
     * long-press listener sets it, and it is cleared by scrolling, onStop, loss of visibility and
     * a chosen reason.
     */
    private int lastLongClickPosition = -1;

    private void initEvent() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (TextUtils.equals(type, "2")){
                    if (lastLongClickPosition >= 0){
                        // The bounds check covers a list that has shrunk since the long press, for
                        // example after a first-page load replaced it.
                        if (adapter.getData().size() > lastLongClickPosition){
                            MultiItem<GoodsListOutput> item = adapter.getData().get(lastLongClickPosition);
                            if (item.getItemType() == 1){
                                GoodsListOutput goods = item.getData();
                                if (goods != null){
                                    if (CollectionUtils.isNotEmpty(goods.getFeedbackReasonOutputList())){
                                        goods.setFeedbackReasonOutputList(null);
                                        adapter.notifyItemChanged(lastLongClickPosition);
                                    }
                                }
                            }
                            lastLongClickPosition = -1;
                        }
                    }
                }
            }
        });

        // The feedback listeners are installed only for type "2"; other grids get none of them.
        if (TextUtils.equals(type, "2")){
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // Shows the configured reasons on the pressed item if there are any, then
                    // closes the previously pressed item when it differs, so at most one item
                    // shows reasons. Returning true consumes the long press.
                    MultiItem<GoodsListOutput> item = (MultiItem<GoodsListOutput>) RecommendGridProductFragment.this.adapter.getData().get(position);
                    if (item.getItemType() == 1){
                        GoodsListOutput goods = item.getData();
                        if (goods != null){
                            List<UserFeedbackReasonOutput> feedbackList = getUserFeedbackData();
                            if (CollectionUtils.isNotEmpty(feedbackList)){
                                goods.setFeedbackReasonOutputList(feedbackList);
                                RecommendGridProductFragment.this.adapter.notifyItemChanged(position);
                            }
                        }
                    }
                    if (lastLongClickPosition != position){
                        if (lastLongClickPosition >= 0){
                            if (RecommendGridProductFragment.this.adapter.getData().size() > lastLongClickPosition){
                                MultiItem<GoodsListOutput> lastItem = (MultiItem<GoodsListOutput>) RecommendGridProductFragment.this.adapter.getData().get(lastLongClickPosition);
                                if (lastItem.getItemType() == 1){
                                    GoodsListOutput lastGoods = lastItem.getData();
                                    if (lastGoods != null){
                                        if (CollectionUtils.isNotEmpty(lastGoods.getFeedbackReasonOutputList())){
                                            lastGoods.setFeedbackReasonOutputList(null);
                                            RecommendGridProductFragment.this.adapter.notifyItemChanged(lastLongClickPosition);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Recorded even when no reasons were attached, so the next long press or
                    // scroll still checks this position.
                    lastLongClickPosition = position;
                    return true;
                }
            });
            // A chosen reason arrives with its goods id; null reasons are ignored.
            adapter.setUserFeedbackCallback(new UserFeedbackCallback() {
                @Override
                public void onClick(UserFeedbackReasonOutput feedbackData, String goodsId) {
                    if (feedbackData != null){
                        saveFeedbackData(feedbackData, goodsId);
                    }
                }
            });
        }
    }

    /**
     * The reason list comes from LoadConfigManager's shared configuration; an empty result leaves
     * a long press without visible effect.
     */
    private List<UserFeedbackReasonOutput> getUserFeedbackData(){
        return LoadConfigManager.getInstance().getUserFeedbackData();
    }

    /**
     * Removes the open item from the grid and shows a confirmation toast before the request is
     * sent. The request's success or failure is not acted on, so the item stays removed either
     * way.
     */
    private void saveFeedbackData(UserFeedbackReasonOutput feedbackData, String goodsId){
        removeFeedbackView();
        ToastUtils.showCustomToastWithPosition(context.getString(R.string.feedback_received), Gravity.CENTER);
        SaveFeedbackInput input = new SaveFeedbackInput();
        input.setType(2);
        input.setSceneType(12);
        input.setConfigId(feedbackData.getConfigId());
        input.setContent(feedbackData.getQuestion());
        input.setProductId(goodsId);
        API.saveFeedbackData(context, input, new ResponseListener<JsonResponse<Boolean>>() {
            @Override
            public void onSuccess(JsonResponse<Boolean> response) {
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * Maps a load outcome to one event. A first-page load always finishes the refresh, whatever
     * haveNextData says; a later page finishes load-more, or marks that no more data exists.
     */
    public void buildRefreshStatus(int refreshType, boolean haveNextData) {
        if (refreshType == 1) {
            EventBus.getDefault().post(new RefreshStatusEvent(RefreshStatusEvent.FINISH_REFRESH, parentClass));
        } else if (haveNextData) {
            EventBus.getDefault().post(new RefreshStatusEvent(RefreshStatusEvent.FINISH_LOAD_MORE, parentClass));
        } else {
            EventBus.getDefault().post(new RefreshStatusEvent(RefreshStatusEvent.FINISH_LOAD_MORE_WITH_NO_MORE_DATA, parentClass));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("this is onStop");
        // Closes any open feedback item when the fragment stops, so it is no longer shown when the
        // user comes back.
        hideFeedbackView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Losing visibility closes the open feedback item, as onStop does.
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d("setUserVisibleHint = " + isVisibleToUser);
        if (!isVisibleToUser){
            hideFeedbackView();
        }
    }

    /**
     * Clears the reason list of the tracked item and redraws it, keeping the item in the grid;
     * removeFeedbackView deletes the item instead.
     */
    private void hideFeedbackView(){
        if (lastLongClickPosition >= 0){
            if (adapter.getData().size() > lastLongClickPosition){
                MultiItem<GoodsListOutput> item = adapter.getData().get(lastLongClickPosition);
                if (item.getItemType() == 1){
                    GoodsListOutput goods = item.getData();
                    if (goods != null){
                        if (CollectionUtils.isNotEmpty(goods.getFeedbackReasonOutputList())){
                            goods.setFeedbackReasonOutputList(null);
                            adapter.notifyItemChanged(lastLongClickPosition);
                        }
                    }
                }
                lastLongClickPosition = -1;
            }
        }
    }

    /**
     * Deletes the tracked item from the adapter when it still shows reasons and then resets the
     * tracker, so later scrolls do not act on the shifted positions.
     */
    private void removeFeedbackView(){
        if (lastLongClickPosition >= 0){
            if (adapter.getData().size() > lastLongClickPosition){
                MultiItem<GoodsListOutput> item = adapter.getData().get(lastLongClickPosition);
                if (item.getItemType() == 1){
                    GoodsListOutput goods = item.getData();
                    if (goods != null){
                        if (CollectionUtils.isNotEmpty(goods.getFeedbackReasonOutputList())){
                            goods.setFeedbackReasonOutputList(null);
                            adapter.remove(lastLongClickPosition);
                        }
                    }
                }
                lastLongClickPosition = -1;
            }
        }
    }
}
