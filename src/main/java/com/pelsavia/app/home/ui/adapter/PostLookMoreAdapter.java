/*
 * Binds each TrendCombosOutput into an item_more_post_looks row. Each row gets a rounded,
 * center-cropped background image and a circular avatar, both loaded through GlideUtils, plus the
 * influencer name. Every bind also makes an analytics call with an empty parameter map.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.TrendCombosOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;

import unnamed.ViewIds3;

public class PostLookMoreAdapter extends BaseQuickAdapter<TrendCombosOutput, BaseViewHolder> {

    public PostLookMoreAdapter() {
        super(R.layout.item_more_post_looks);
    }

    @Override
    public void convert(BaseViewHolder helper, TrendCombosOutput item) {
        ImageView ivBg = helper.getView(ViewIds3.home_recent_image);
        ImageView ivAvatar = helper.getView(ViewIds3.iv_avatar);
        TextView tvNickname = helper.getView(ViewIds3.tv_nickname);
        // A 1-pixel stroke in FILL_AND_STROKE style draws the nickname glyphs heavier than a plain
        // fill. The Paint belongs to the reused TextView, so the setting stays on it across
        // rebinds.
        Paint paint = tvNickname.getPaint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);


        String image = item.getImage();

        GlideUtils.intoRoundedWithCropCenter(mContext, ivBg, image);
        GlideUtils.intoCircle(mContext, ivAvatar, item.getInfluencerAvatarUrl());
        tvNickname.setText(item.getInfluencerName());

        // This runs on every bind, so a row that scrolls off and back on is reported again.
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_POST_DETAIL_MORE_LOOK_PICTURE_GOODS, new HashMap<>());


    }
}
