/*
 * Bottom sheet that lists the goods tied to one feed video, opens a goods page when a row is
 * tapped, offers a quick add-to-cart from a row button and shows a cart-count badge. initView
 * binds the layout and posts the list setup to run later, while onCreate asks the server for the
 * cart count. Both paths write the badge through the shared mCartGoodsNum. A row whose value is
 * empty ignores taps. Otherwise that value serves as the goods id for navigation, analytics and
 * the add-to-cart flow. Each confirmed quick add raises the local count by one without asking the
 * server again.
 */
package com.pelsavia.app.feed.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.feed.ui.adapter.FeedInDialogCommodityAdapter;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.DialogFeedRelativeCommodityBinding;
import unnamed.ViewIds;

public class FeedRelativeCommodityDialog extends BaseDialog {

    private DialogFeedRelativeCommodityBinding mBinding;
    /**
     * Rows shown in the list. The click handlers index it directly with adapter positions, so it
     * must stay the same list the adapter holds.
     */
    private List<GoodsListOutput> mData;
    /**
     * Feed position and id of the video these goods belong to. Every analyse call sends them as
     * clip_index and clip_id, and both are handed to the adapter.
     */
    private int videoPosition;
    private String videoId;
    /**
     * Badge count. It starts at 0, is replaced by the server value in getCartGoodsNum and is
     * incremented after each confirmed quick add.
     */
    private int mCartGoodsNum;

    public FeedRelativeCommodityDialog(Activity context, List<GoodsListOutput> mData, int videoPosition, String videoId) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        this.mData = mData;
        this.videoPosition = videoPosition;
        this.videoId = videoId;
    }


    /**
     * Builds extra with the single key params, holding a map of clip and row fields. For example,
     * tapping row 2 under the video at feed position 5 sends params {clip_index=5,
     * clip_id=videoId, index=2, goods_id=row value}.
     */
    private void analyse(AnalyseSPMEnums clickClipCartGoods, int position, String goodsId) {
        HashMap<String,Object> extra=new HashMap<>();
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("clip_index",videoPosition);
        temp.put("clip_id",videoId);
        temp.put("index",position);
        temp.put("goods_id",goodsId);
        extra.put("params",temp);
        AnalyseManager.getInstance().afAnalyse(context,clickClipCartGoods,extra);
    }


    /**
     * Reports PRODUCT_CLICK when pageEnum is non-null. Null prices go out as 0. Any exception
     * while building the JSON is printed and swallowed, so reporting cannot interrupt the tap.
     * Unlike analyse, goods_id here comes from getGoodsId, not the row value.
     */
    private void clickAnalyseThinking(GoodsListPageEnum pageEnum, int position, GoodsListOutput goodsListOutput){
        if(pageEnum != null){
            try{
                JSONObject object = new JSONObject();
                object.put("index", position);
                object.put("goods_id", goodsListOutput.getGoodsId());
                object.put("goods_name", goodsListOutput.getGoodsName());
                object.put("price",goodsListOutput.getPrice() == null? 0: goodsListOutput.getPrice().doubleValue());
                object.put("market_price", goodsListOutput.getMarketPrice() == null? 0: goodsListOutput.getMarketPrice().doubleValue());
                object.put("scene_name",pageEnum.getPreName());
                AnalyseManager.getInstance().thinkingAnalyse(AnalyseEventEnums.PRODUCT_CLICK, object);
            }catch ( Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_feed_relative_commodity;
    }

    @Override
    public void initView(View v) {
        // Binds against the base dialog's RootView; the v parameter is not used.
        mBinding = DialogFeedRelativeCommodityBinding.bind(RootView);
        mBinding.cartView.setOnClickListener(view -> ActivityManager.cartActivity());

        // The posted runnable runs on the main thread after initView returns, so the title, badge
        // and list are filled one message later.
        mBinding.getRoot().post(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                FeedInDialogCommodityAdapter mAdapter = new FeedInDialogCommodityAdapter(mData,videoPosition,videoId);

                // For example, six rows give the title "Product (6)".
                mBinding.titleText.setText("Product (" + mData.size() + ")");
                // The badge starts at the cart count known so far. getCartGoodsNum replaces it only
                // when the server count is non-zero.
                mBinding.cartNumText.setText(String.valueOf(mCartGoodsNum));
                mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                mBinding.recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Rows with an empty value are not navigable and produce no analytics.
                        if(StringUtils.isEmpty(mData.get(position).getValue())){
                            return;
                        }
                        GoodsListPageEnum pageEnum = GoodsListPageEnum.FEED_PAGE;
                        GoodsSkipManager.skip(pageEnum, "", "1",mData.get(position).getValue(),mData.get(position).getExtra_info());
                        analyse(AnalyseSPMEnums.CLICK_CLIP_CART_GOODS,position,mData.get(position).getValue());
                        clickAnalyseThinking(pageEnum, position, mData.get(position));
                    }
                });

                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                       int i = view.getId();
                        // Only the add-to-cart button reacts; other child clicks fall through
                        // silently.
                        if (ViewIds.addToShoppingCartButton == i) {
                            if(!StringUtils.isEmpty(mData.get(position).getValue())){
                                analyse(AnalyseSPMEnums.CLIP_CART_ADD,position,mData.get(position).getValue());
                                showAddGoodsDialog(mData.get(position).getValue());
                            }
                        }
                    }
                });

                // Above four rows the list gets a fixed 447dp height so it scrolls inside the
                // sheet. Five rows, for example, give 447dp. Four or fewer keep the layout's own
                // height.
                if(mData.size()>4){
                    ViewGroup.LayoutParams layoutParams = mBinding.recyclerView.getLayoutParams();
                    layoutParams.height= SizeUtils.dp2px(447);
                    mBinding.recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void getCartGoodsNum(){
        API.cartGoodsNum(context, new ResponseListener<JsonResponse<Integer>>() {
            @Override
            public void onSuccess(JsonResponse<Integer> response) {
                // Skips a missing payload, and skips a reply that arrives after the dialog is
                // closed so the view is not touched.
                if(response==null || response.getData()==null || !isShowing()){
                    return;
                }
                mCartGoodsNum=response.data;
                // A zero count leaves the badge visibility as the layout set it.
                if(mCartGoodsNum!=0){
                    mBinding.cartNumText.setVisibility(View.VISIBLE);
                    mBinding.cartNumText.setText(String.valueOf(mCartGoodsNum));
                }
            }
        });
    }

    /**
     * Passes a GoodsListOutput that carries only the goods id, with the argument 3 and null for
     * both other arguments.
     */
    private void showAddGoodsDialog(String goodsId) {
        GoodsListOutput goodsListOutput = new GoodsListOutput();
        goodsListOutput.setGoodsId(goodsId);
       QuickAddToCartUtils.quickAddToCart(context, goodsListOutput, null, 3, new AddCartConfirmCallback() {
           
           @Override
           public void onConfirmFinish(GoodsOrderInfoOutput orderInfoOutput, int totalCount) {
               // totalCount is not used; each confirmation adds exactly one to the badge, and only
               // while the dialog is still showing.
               if (isShowing()) {
                   mBinding.cartNumText.setVisibility(View.VISIBLE);
                   mCartGoodsNum++;
                   mBinding.cartNumText.setText(String.valueOf(mCartGoodsNum));
               }

           }

       }, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count request starts once the base dialog has been created.
        getCartGoodsNum();
    }
}
