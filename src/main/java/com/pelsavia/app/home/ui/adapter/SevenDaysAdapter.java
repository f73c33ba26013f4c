/*
 * Binds a seven-day goods page made of four numbered row types: a large image, a horizontal row of
 * category tags, grid goods cards and a loading row. Item types are the bare numbers 1 to 4
 * registered in the constructor, and convert switches on the same numbers, so both places must
 * change together. Goods cards send an analytics show event on each bind. The loading flag is
 * stored here and read back through isLoading.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.NewSpecialItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds3;

public class SevenDaysAdapter extends BaseMultiItemQuickAdapter<NewSpecialItem, BaseViewHolder> {
    public SevenDaysAdapter(List<NewSpecialItem> data) {
        super(data);
        // Type 4 has a layout but no case in convert, so its row shows the layout as inflated.
        addItemType(1, R.layout.holder_new_big_image);
        addItemType(2, R.layout.holder_new_category);
        addItemType(3, R.layout.holder_home_product);
        addItemType(4, R.layout.holder_goods_loading);
    }

    /**
     * The isLoading override returns this flag, which only setLoading changes.
     */
    private boolean isLoading = false;

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void convert(BaseViewHolder helper, NewSpecialItem item) {
        final int type = item.getItemType();
        isFullSpan(type, 3, helper);
        switch (type) {
            case 1:
                String imageUrl = (String) item.getData();
                ImageView image = (ImageView) helper.getView(ViewIds3.iv_big_image);
                GlideUtils.into(mContext, image, imageUrl);
                break;
            case 2:
                final List titleOutputs = (List) item.getData();
                // An empty or null tag list sets nothing on the inner list.
                if (!CollectionUtils.isEmpty(titleOutputs)) {
                    final RecyclerView recyclerView = (RecyclerView) helper.getView(ViewIds3.rl_special_recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    final NewCategoryTagAdapter listAdapter = new NewCategoryTagAdapter(titleOutputs);
                    recyclerView.setAdapter(listAdapter);
                    // The first tag is selected again on every bind, so a tapped tag is not kept
                    // across rebinds; taps only move the highlight and notify no one.
                    listAdapter.setSelectPosition(0);
                    listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (listAdapter.getSelectPosition() != position && position >= 0 && position < titleOutputs.size()) {
                                listAdapter.setSelectPosition(position);
                            }
                        }
                    });
                }
                break;
            case 3:
                final GoodsListOutput goodsListOutput = (GoodsListOutput) item.getData();
                final ProductItemRelativeLayout goodsContainer = (ProductItemRelativeLayout) helper.getView(ViewIds3.rl_home_goodsContainer);
                // The raw layout position is used as the goods index, so any rows before the goods
                // are counted in it.
                final int temPosition = helper.getLayoutPosition();
                goodsContainer.buildGoodsInfo(GoodsListPageEnum.SEVEN_PAGE, temPosition, goodsListOutput);
                analyseGoods(AnalyseSPMEnums.SHOW_SEVEN_PAGE_GOODS, helper.getLayoutPosition(), goodsListOutput);
                break;
        }
    }

    /**
     * 分析商品
     *
     * @param analyse     分析对象
     * @param pos         位置
     * @param goodsOutput 商品对象
     */
    private void analyseGoods(AnalyseSPMEnums analyse, int pos, GoodsListOutput goodsOutput) {
        // Null goods data sends no event; otherwise index and goods_id always go in, extraInfo
        // only when non-empty, and the params map is nested under "params". No activity ID is
        // passed, unlike SaleProductAdapter.
        if (goodsOutput == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", pos);
        params.put("goods_id", goodsOutput.getValue());
        if (!TextUtils.isEmpty(goodsOutput.getExtra_info()))
            params.put("extraInfo", goodsOutput.getExtra_info());
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyse, map);
    }
}
