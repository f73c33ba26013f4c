/*
 * Shows a store's most-praised comments in a vertical list, loaded 20 per page and replaced on
 * refresh or appended on load-more, with the host StoreActivity driving paging through freshData
 * and loadingMoreData. Each comment row can start a quick add-to-cart for its goods. When the user
 * confirms, the goods, SKU, price and count are sent to two analytics services. Request results
 * and errors are reported through buildRefreshStatus so that the host's refresh or load-more
 * indicator stops.
 */
package com.pelsavia.app.category.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.MostPraiseInput;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.category.ui.activity.StoreActivity;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.AddCartListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.adapter.MostPraiseCommentsAdapter;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.widget.EmptyView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

public class StoreReviewsFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MostPraiseCommentsAdapter adapter;
    private EmptyView emptyView;

    private String storeId;
    /**
     * The 1-based page last requested; loadingMoreData advances it and a failed append rolls it
     * back.
     */
    private int page = 1;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_store_most_praise_comments;
    }

    @Override
    public void onInflateView(View view) {
        recyclerView = view.findViewById(ViewIds.recycler_view);
        emptyView = view.findViewById(ViewIds.emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The 10dp bottom gap is added only when no decoration is present, so offsets do not stack
        // on the same RecyclerView.
        if(recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = SizeUtils.dp2px(10);
                }
            });
        }

        adapter = new MostPraiseCommentsAdapter();
        recyclerView.setAdapter(adapter);
        initData();
        initEvent();
    }
    private void initData(){
        // Without arguments no request is made and storeId stays null.
        if (getArguments() == null){
            return;
        }
        storeId = getArguments().getString("storeId");
        getMostPraiseComment(1,1,20);
        adapter.setIsFromStore(true);

    }
    private void initEvent(){
        adapter.setAddCartListener(new AddCartListener() {
            @Override
            public void onAddCart(String orderBy, int pos) {
                // pos indexes the adapter's current data, so it must match the list as shown.
                CommentRecordsOutput item = adapter.getData().get(pos);
                addGoodsToCard(item);
            }
        });
    }

    private void addGoodsToCard(CommentRecordsOutput item) {
        // Only the goods id and extra info are copied from the comment; the quick add-to-cart
        // receives this reduced goods object.
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setGoodsId(item.getGoodsId());
        goodsListOutput.setExtra_info(item.getExtraInfo());
        QuickAddToCartUtils.quickAddToCart(context, goodsListOutput, GoodsListPageEnum.MOST_PRAISE_PAGE_2.getPreName(), 8, addCartConfirmCallback,null);
    }
    /**
     * Runs when the user confirms the quick add-to-cart and forwards the chosen order info and
     * count to analytics.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
            addCartConfirmAnalyse(AnalyseSPMEnums.CLICK_CONFIRM_MOST_PRAISE_ADD_CART,goodsOrderInfoOutput,count);
        }
    };
    private void addCartConfirmAnalyse(AnalyseSPMEnums clickConfirmAddCart, GoodsOrderInfoOutput goodsOrderInfoOutput, int count) {
        // A null order info sends no event at all.
        if (goodsOrderInfoOutput==null){
            return;
        }
        //af埋点
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        paramsMap.put("sku_id", goodsOrderInfoOutput.getSkuId());
        if (goodsOrderInfoOutput.getPrice()!=null){
            // total_amount is price times count; for example, price 12.50 and count 3 give 37.50.
            // The three price fields are added only when a price is present.
            BigDecimal total_amount = goodsOrderInfoOutput.getPrice().multiply(new BigDecimal(count));
            paramsMap.put("amount", count);
            paramsMap.put("total_amount", total_amount);
            paramsMap.put("price", goodsOrderInfoOutput.getPrice().toString());
        }

        paramsMap.put("pre", GoodsListPageEnum.MOST_PRAISE_PAGE_2.getPreName());
        // The same map, with the fields nested under "params", goes to both analytics calls.
        map.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(getActivity(), clickConfirmAddCart, map);

        //forter 埋点
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART,map);
    }


    private void getMostPraiseComment(int type,int pageNow,int pageSize) {

        // A null or non-numeric storeId makes parseInt throw; the exception is caught and id stays
        // 0, so the request still goes out with shop id 0.
        int id  = 0;
        try {
            id  = Integer.parseInt(storeId);
        }catch (Exception e){
            e.printStackTrace();
        }
        MostPraiseInput mostPraiseInput = new MostPraiseInput();
        mostPraiseInput.setType(2);
        mostPraiseInput.setShopId(id);
        mostPraiseInput.setPageNow(pageNow);
        mostPraiseInput.setPageSize(pageSize);
        API.getMostPraiseData(getActivity(), mostPraiseInput, new ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Rolls back only when page still equals the failed page, so a refresh that set
                // page to 1 in the meantime is not undone.
                if (type == 2 && page == pageNow){
                    page = pageNow - 1;
                }
                buildRefreshStatus(type);
                if (type == 1){
                    EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                }
            }

            @Override
            public void onSuccess(JsonResponse<PageOutput<CommentRecordsOutput>> response) {
                // With no data or no records the indicator stops, and for type 1 the empty view
                // shows; an empty appended page leaves page advanced.
                if (response.getData() == null || !CollectionUtils.isNotEmpty(response.getData().getRecords())){
                    buildRefreshStatus(type);
                    if (type == 1){
                        EmptyViewStateManager.setEmptyViewEmpty(emptyView);
                    }
                    return;
                }
                List<CommentRecordsOutput> records = response.getData().getRecords();
                // 分页 adapter 添加数据
                if (type == 1){
                    // Type 1 replaces the list with this page, and type 2 appends it.
                    adapter.replaceData(records);
                }else{
                    adapter.addData(records);
                }

                buildRefreshStatus(type);
                if (type == 1){
                    EmptyViewStateManager.setEmptyViewHide(emptyView);
                }
            }
        });

    }

    /**
     * Calls finishRefresh for type 1 and finishLoadMore otherwise, and only when the host is a
     * StoreActivity.
     */
    public void buildRefreshStatus(int type) {
        if (context instanceof StoreActivity){
            if (type ==1){
                ((StoreActivity) context).finishRefresh();
            }else {
                ((StoreActivity) context).finishLoadMore();
            }
        }
    }

    /**
     * Restarts at page 1; the result replaces the list and sets the empty view.
     */
    public void freshData(){
        page = 1;
        getMostPraiseComment(1,page,20);
    }
    public void loadingMoreData(){
        // The counter moves on before the request and steps back if this page then fails.
        page+=1;
        getMostPraiseComment(2,page,20);
    }
}
