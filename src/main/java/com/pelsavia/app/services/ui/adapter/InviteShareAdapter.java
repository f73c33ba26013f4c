/*
 * Renders one share-target row per ShareAppInfo, setting its icon resource as the icon view's
 * background and its app name as the label text.
 */
package com.pelsavia.app.services.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.entity.ShareAppInfo;

public class InviteShareAdapter extends BaseQuickAdapter<ShareAppInfo, BaseViewHolder> {

    public InviteShareAdapter() {
        super(R.layout.item_invite_share);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareAppInfo model) {
        ImageView ivAppIcon = helper.getView(R.id.iv_app_icon);
        TextView tvAppName = helper.getView(R.id.tv_app_name);
        // setBackgroundResource fills the view's background rather than setting its image source.
        ivAppIcon.setBackgroundResource(model.getResourceId());
        tvAppName.setText(model.getAppName());
    }
}
