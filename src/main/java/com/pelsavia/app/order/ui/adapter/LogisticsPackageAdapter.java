/*
 * Shows one row per package with its name, an item count and up to two preview images, plus a
 * counter label when there are more images. The root view's selected state mirrors the package's
 * select flag, so the highlight is driven purely by the data.
 */
package com.pelsavia.app.order.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.PackageInfoOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

import unnamed.StringResources3;
import unnamed.ViewIds6;

public class LogisticsPackageAdapter extends BaseQuickAdapter<PackageInfoOutput, BaseViewHolder> {
    public LogisticsPackageAdapter() {
        super(R.layout.holder_logistics_package);
    }

    @Override
    public void convert(BaseViewHolder helper, PackageInfoOutput item) {
        RelativeLayout rl_root_view = helper.getView(ViewIds6.rl_root_view);
        TextView tv_package = helper.getView(ViewIds6.tv_package);
        TextView tv_items_count = helper.getView(ViewIds6.tv_items_count);
        ImageView iv_picture_one = helper.getView(ViewIds6.iv_picture_one);
        ImageView iv_picture_two = helper.getView(ViewIds6.iv_picture_two);
        TextView tv_external_count = helper.getView(ViewIds6.tv_external_count);

        tv_package.setText(item.getPackageName());
        // The item count is formatted into the package_number string with getNum as its argument.
        tv_items_count.setText(mContext.getString(StringResources3.package_number, item.getNum()));

        List<String> showImgUrls = item.getShowImgUrls();
        // Each branch sets the visibility of all three preview views, because rows are recycled
        // and a previous package may have left them visible. A null or empty list hides all three.
        if(CollectionUtils.isEmpty(showImgUrls)){
            iv_picture_one.setVisibility(View.GONE);
            iv_picture_two.setVisibility(View.GONE);
            tv_external_count.setVisibility(View.GONE);
        } else {
            if (showImgUrls.size() == 1) {
                iv_picture_one.setVisibility(View.VISIBLE);
                iv_picture_two.setVisibility(View.GONE);
                tv_external_count.setVisibility(View.GONE);
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_one, showImgUrls.get(0));
            } else if (showImgUrls.size() == 2) {
                iv_picture_one.setVisibility(View.VISIBLE);
                iv_picture_two.setVisibility(View.VISIBLE);
                tv_external_count.setVisibility(View.GONE);
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_one, showImgUrls.get(0));
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_two, showImgUrls.get(1));
            } else {
                iv_picture_one.setVisibility(View.VISIBLE);
                iv_picture_two.setVisibility(View.VISIBLE);
                tv_external_count.setVisibility(View.VISIBLE);
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_one, showImgUrls.get(0));
                GlideUtils.intoRoundedWithCropCenter(mContext, iv_picture_two, showImgUrls.get(1));
                tv_external_count.setText(mContext.getString(StringResources3.image_num, "" + (showImgUrls.size() - 1)));
            }
        }
        // Selection is applied on every bind, so the highlight follows the data rather than the
        // recycled view.
        rl_root_view.setSelected(item.isSelect());

    }
}
