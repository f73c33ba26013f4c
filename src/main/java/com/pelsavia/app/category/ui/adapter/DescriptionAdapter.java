/*
 * Builds a product description list from two kinds of rows: key-value specification lines and
 * detail images. The constructor maps each item type to its own layout. convert then casts
 * item.getData() to the output type that matches the row's type and fills the views.
 */
package com.pelsavia.app.category.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.DescriptionItem;
import com.pelsavia.app.api.output.GoodsDetailImageOutput;
import com.pelsavia.app.api.output.MapDataOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.ViewIds;

public class DescriptionAdapter extends BaseMultiItemQuickAdapter<DescriptionItem, BaseViewHolder> {


    public DescriptionAdapter(List<DescriptionItem> dataList) {
        super(dataList);
        // Each type constant is mapped to its layout here; the item types in the data list must be
        // one of these constants to get a layout.
        addItemType(DescriptionItem.DESCRIPTION_SPECIFICATION_INFO, R.layout.holder_description_info);
        addItemType(DescriptionItem.DESCRIPTION_IMAGE, R.layout.holder_description_image);
    }

    @Override
    public void convert(BaseViewHolder helper, final DescriptionItem item) {

        switch (item.getItemType()) {

            case DescriptionItem.DESCRIPTION_IMAGE:
                // The cast relies on image items carrying a GoodsDetailImageOutput; any other data
                // object throws ClassCastException here.
                GoodsDetailImageOutput detailImageOutput = (GoodsDetailImageOutput) item.getData();
                ImageView description_image = helper.getView(ViewIds.iv_description_image);
                String detailUrl = detailImageOutput.getDetailUrl();
                // Exceptions from loading the image are caught and printed, so one bad detail URL
                // does not abort binding this row.
                try {
                    GlideUtils.into(mContext, description_image, detailUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DescriptionItem.DESCRIPTION_SPECIFICATION_INFO:
                // Specification rows carry a MapDataOutput; its key and value fill the two text
                // views.
                MapDataOutput mapDataOutput = (MapDataOutput) item.getData();
                TextView tv_description_key = helper.getView(ViewIds.tv_description_key);
                TextView tv_description_value = helper.getView(ViewIds.tv_description_value);
                String key = mapDataOutput.getKey();
                String value = mapDataOutput.getValue();
                tv_description_key.setText(key);
                tv_description_value.setText(value);
                break;
            // Any other item type binds nothing.
            default:
                break;
        }
    }

}
