/*
 * Renders the king-kong floor as one of two row types. PAGE_ONE is a single horizontal list backed
 * by HomeKingKongNewAdapter; PAGE_TWO is a horizontal grid whose row count comes from the item's
 * style type, backed by HomeKingKongNew2Adapter. Each bind creates a fresh child adapter and hands
 * it the component data and source flag stored by setFromSource. setFromSource must therefore run
 * before rows bind for the children's analytics to carry page fields. Each child list gets its
 * spacing decoration only once, guarded by the decoration count.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.KingKongItem;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.widget.view.InnerRecyclerView;

import java.util.List;

import unnamed.ViewIds3;

/**
 * 首页的楼层内的金刚区
 * 用多类型的列表实现了新金刚位的两行排列和一行排列
 */
public class HomeKingKongMultiAdapter extends BaseMultiItemQuickAdapter<KingKongItem, BaseViewHolder> {
    //金刚位卡片曝光传页面id
    private HomeComponentOutput homeComponentOutput;
    /**
     * Passed to each child adapter to choose home-page or activity-page events; it is false until
     * setFromSource is called.
     */
    private boolean isFromHome;

    /**
     * Affects only rows bound afterwards, because the values are handed to child adapters at bind
     * time.
     */
    public void setFromSource(HomeComponentOutput homeComponentOutput, boolean isFromHome) {
        this.homeComponentOutput = homeComponentOutput;
        this.isFromHome = isFromHome;
    }

    /**
     * The two item types map to separate layouts, and both must contain a view with the
     * recyclerView id that convert looks up.
     */
    public HomeKingKongMultiAdapter(List<KingKongItem> data) {
        super(data);
        addItemType(KingKongItem.PAGE_ONE, R.layout.fragmet_king_kong);
        addItemType(KingKongItem.PAGE_TWO, R.layout.fragmet_king_kong2);
    }

    @Override
    public void convert(BaseViewHolder helper, KingKongItem item) {
        switch (item.getItemType()) {
            case KingKongItem.PAGE_ONE:
                //一行样式  横向滚动
                List<ComponentItemOutput> itemList = item.getItemList();
                RecyclerView recyclerView = helper.getView(ViewIds3.recyclerView);
                // A new layout manager and adapter are set on every bind, so a recycled row never
                // keeps the previous item's children.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // 屏幕宽度-屏幕间距=金刚位item可使用的宽度
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46);
                RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) recyclerView.getLayoutParams();
                linearParams.width = width;
                recyclerView.setLayoutParams(linearParams);
                HomeKingKongNewAdapter homeKingKongAdapter = new HomeKingKongNewAdapter(itemList, isFromHome);
                homeKingKongAdapter.setComponentData(homeComponentOutput);
                recyclerView.setAdapter(homeKingKongAdapter);
                // Decorations stay on a recycled view, so the count check stops each rebind from
                // stacking another set of insets.
                if (recyclerView.getItemDecorationCount() < 1) {
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(rect, view, parent, state);
                            // Only the first child gets a 10dp left inset, and every child gets
                            // 10dp on the right, so neighbouring cards sit 10dp apart.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                rect.left = SizeUtils.dp2px(10);
                            }
                            rect.right = SizeUtils.dp2px(10);
                        }
                    });
                }
                break;
            case KingKongItem.PAGE_TWO:

                //获取卡片样式：行数
                int styleType = item.getStyleType();
                List<ComponentItemOutput> itemList2 = item.getItemList();
                int size = itemList2.size();
                //数据不足时按每行5个重新计算行数
                if (size < styleType * 5) {
                    styleType = size / 5;
                }
                //出现了一行都不够配的时候，我们只显示一行，不影响展示
                if (styleType == 0) {
                    styleType = 1;
                }

                InnerRecyclerView recyclerView2 = helper.getView(ViewIds3.recyclerView);
                recyclerView2.setLayoutManager(new GridLayoutManager(mContext, styleType, GridLayoutManager.HORIZONTAL, false));
                // Each row reserves 87dp, so two rows make the list 174dp tall.
                int height = styleType * SizeUtils.dp2px(87);
                RecyclerView.LayoutParams linearParams2 = (RecyclerView.LayoutParams) recyclerView2.getLayoutParams();
                linearParams2.height = height;
                recyclerView2.setLayoutParams(linearParams2);
                //在匿名内部类中无法使用非final修饰的变量
                int tempRaw = styleType;
                if (recyclerView2.getItemDecorationCount() < 1) {
                    recyclerView2.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(rect, view, parent, state);
                            //第一列设置左间距
                            if (parent.getChildAdapterPosition(view) < ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
                                rect.left = SizeUtils.dp2px(10);
                            }
                            rect.right = SizeUtils.dp2px(10);
                        }
                    });
                }
                HomeKingKongNew2Adapter adapter2 = new HomeKingKongNew2Adapter(itemList2, isFromHome);
                adapter2.setComponentData(homeComponentOutput);
                recyclerView2.setAdapter(adapter2);
                break;
            default:
                break;
        }
    }
}
