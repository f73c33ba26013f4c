/*
 * Lists every goods item attached to a post in a bottom, full-width sheet, with a count in the
 * title and a cart and a favorite action on each row. The constructor builds the adapter with its
 * two callbacks, then fills the title and rows; both steps use views that initView assigns.
 * Favorite taps are logged, sent to CollectManager and, on success, broadcast as a MineEvent.
 * While the dialog is started it listens on EventBus for wish-status updates and rewrites the
 * matching items' favorite flags, and cart taps are passed out through TrendClickCallback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.event.MineEvent;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.GoodsWishSuccessCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.CollectManager;
import com.pelsavia.app.services.ui.adapter.PostDetailDialogGoodsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostDetailAllGoodsDialog extends BaseDialog {

    private List<GoodsListOutput> list;
    private RecyclerView recyclerView;
    private Activity activity;
    private PostDetailDialogGoodsAdapter postDetailDialogGoodsAdapter;
    private TextView tvTitle;
    private String combosId;
    private TrendClickCallback trendClickCallback;

    /**
     * The id serves as the post id in analytics and is passed to the adapter; the list must be
     * non-null, since initData reads its size.
     */
    public PostDetailAllGoodsDialog(Activity activity, List<GoodsListOutput> list, String id) {
        super(activity, Gravity.BOTTOM);
        this.activity = activity;
        this.list = list;
        this.combosId = id;
        setFullWidthScreen();
        initAdapter();
        initData();
    }

    /**
     * Sends an event whose map nests goods_id and post_id under a single "params" key.
     */
    private void analyseFavoriteClick(AnalyseSPMEnums analyseSPMEnums, String goodsId) {
        Map<String, Object> objectMapParams = new HashMap<>();
        objectMapParams.put("goods_id", goodsId);
        objectMapParams.put("post_id", combosId);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("params", objectMapParams);
        AnalyseManager.getInstance().afAnalyse(context, analyseSPMEnums, objectMap);
    }

    /**
     * Reports a modify-done click with goods id, count and label under the same "params" nesting;
     * null info sends nothing.
     */
    private void analyseSelectDoneClick(GoodsOrderInfoOutput goodsOrderInfoOutput, String label) {
        if (goodsOrderInfoOutput == null) return;
        Map<String, Object> objectMapParams = new HashMap<>();
        objectMapParams.put("goods_id", goodsOrderInfoOutput.getGoodsId());
        objectMapParams.put("modify_num", goodsOrderInfoOutput.getNum());
        objectMapParams.put("label", label);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("params", objectMapParams);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_OC_MODIFY_DONE, objectMap);
    }

    private void initData() {
        // With three goods the title reads the items string followed by "(3)".
        tvTitle.setText(context.getString(R.string.title_tag_items) + "(" + list.size() + ")");
        postDetailDialogGoodsAdapter.setNewData(list);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_post_details_all_goods;
    }

    @Override
    public void initView(View defView) {
        tvTitle = defView.findViewById(R.id.tv_title);
        recyclerView = defView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initAdapter() {
        postDetailDialogGoodsAdapter = new PostDetailDialogGoodsAdapter(combosId);
        // The cart tap is dropped when no TrendClickCallback is set or the row item is null.
        postDetailDialogGoodsAdapter.setSelectListener(new SelectCallback<GoodsListOutput>() {
            @Override
            public void select(GoodsListOutput o) {
                if (trendClickCallback != null && o != null) {
                    trendClickCallback.onClickCart(o.getGoodsId());
                }
            }
        });
        postDetailDialogGoodsAdapter.setSelectFavoriteCallback(new SelectCallback<GoodsListOutput>() {
            @Override
            public void select(GoodsListOutput goodsListOutput) {
                // The analytics event is sent before the collect request, so it is logged even if
                // the request throws.
                analyseFavoriteClick(AnalyseSPMEnums.CLICK_POST_DETAIL_MORE_ITEM_LIKE, goodsListOutput.getGoodsId());
                try {
                    PrePageInfo prePageInfo = new PrePageInfo();
                    // The item's extra info is wrapped in a PrePageInfo and serialized with Gson,
                    // so CollectManager receives it as a JSON string.
                    prePageInfo.setExtraInfo(goodsListOutput.getExtra_info());
                    CollectManager.collect(context, String.valueOf(goodsListOutput.getGoodsId()), goodsListOutput.getPrice(), goodsListOutput.getGoodsName(), new Gson().toJson(prePageInfo), new GoodsWishSuccessCallback() {
                        @Override
                        public void callback(List<GoodsWishOutput> list) {
                            // Only a non-empty result is broadcast, so listeners are told to
                            // update collect status only when the callback returns wish entries.
                            if (list != null && list.size() > 0) {
                                EventBus.getDefault().post(new MineEvent(MineEvent.UPDATE_LIST_COLLECT_STATUS, list));
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception from building or sending the collect request is printed and
                    // swallowed, leaving the row as it was.
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(postDetailDialogGoodsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers once at creation; onStop unregisters and onStart registers again, so events
        // arrive only between start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // greenrobot EventBus throws when an object registers twice, so this check skips the first
        // onStart, which follows the registration in onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only events of type 203 are handled, and their data is cast unchecked to a wish list; a
        // null or empty list changes nothing.
        if (event != null && event.getType() == 203) {
            List<GoodsWishOutput> goodsWishOutputs = (List<GoodsWishOutput>) event.getData();
            if (!CollectionUtils.isEmpty(goodsWishOutputs)) {
                updateFavoriteStatus(goodsWishOutputs);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true on the first wish entry with the same goods id and writes into haveFavorite[0]
     * whether that entry's status is 10; with no match it returns false and leaves the array
     * untouched. E.g. goods "A" with entry ("A", 10) gives true and true, while ("A", 20) gives
     * true and false.
     */
    private boolean isContain(String goodsId, List<GoodsWishOutput> goodsWishOutputs, boolean[] haveFavorite) {
        for (GoodsWishOutput goodsWishOutput : goodsWishOutputs) {
            if (TextUtils.equals(goodsId, goodsWishOutput.getGoodsId())) {
                haveFavorite[0] = goodsWishOutput.getStatus() == 10;
                return true;
            }
        }
        return false;
    }

    private void updateFavoriteStatus(List<GoodsWishOutput> goodsWishOutputs) {
        if (CollectionUtils.isEmpty(list)) return;
        // One array is reused for every item; a value left from an earlier item is never read,
        // because it is used only when isContain returns true, having just rewritten it.
        boolean[] haveFavorite = new boolean[1];
        for (GoodsListOutput goodsOutput : list) {
            boolean contain = isContain(goodsOutput.getGoodsId(), goodsWishOutputs, haveFavorite);
            if (contain) {
                // Items absent from the wish list keep their current flag.
                goodsOutput.setWishGoods(haveFavorite[0]);
            }
        }
        // Rows are redrawn as a whole, since any number of items may have changed.
        postDetailDialogGoodsAdapter.notifyDataSetChanged();
    }

    public void setTrendClickCallback(TrendClickCallback trendClickCallback) {
        this.trendClickCallback = trendClickCallback;
    }

    /**
     * Implemented by the caller to receive the goods id of a row's cart tap.
     */
    public interface TrendClickCallback {
        void onClickCart(String goodsId);
    }

    /**
     * Redraws every row from the current list, for callers that changed item data outside this
     * dialog.
     */
    public void updateGoodsStatus() {
        postDetailDialogGoodsAdapter.notifyDataSetChanged();
    }
}
