/*
 * Shows grid items of type 1 with the product layout. For each one, it hands the item's
 * GoodsListOutput and its layout position to ProductItemRelativeLayout, which builds the product
 * view. Item types other than 1 have no layout registered here, and convert leaves them unbound.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.item.HomeGridItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonRecommendGridProductAdapter extends BaseMultiItemQuickAdapter<HomeGridItem, BaseViewHolder> {

    private String pageType;

    public CommonRecommendGridProductAdapter(List<HomeGridItem> data) {
        super(data);
        // Type 1 is the only type mapped to a layout, and the switch in convert relies on the same
        // number.
        addItemType(1, R.layout.holder_home_product);
    }

    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index, GoodsListOutput output) {

        if (output == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();

        params.put("index", index);
        params.put("goods_id", output.getValue());
        if (!TextUtils.isEmpty(output.getExtra_info())) {
            params.put("extraInfo", output.getExtra_info());
        }

        if (TextUtils.equals(pageType, "6")) {
            params.put("gdVersion", 2);
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);

        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, properties);
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeGridItem item) {

        int type = item.getItemType();

        isFullSpan(type, 1, helper);

        switch (type) {
            case 1:
                ProductItemRelativeLayout goodsContainer = helper.getView(R.id.rl_home_goodsContainer);

                // The cast assumes that type-1 items carry a GoodsListOutput; any other data type
                // would throw ClassCastException.
                GoodsListOutput product = (GoodsListOutput) item.getData();
                int layoutPositionAdapter = helper.getLayoutPosition();
                // The page is fixed as CART_PAGE for every row and is passed along with the row's
                // layout position.
                goodsContainer.buildGoodsInfo(GoodsListPageEnum.CART_PAGE, layoutPositionAdapter, product);
                break;
            default:
                break;
        }
    }
}
