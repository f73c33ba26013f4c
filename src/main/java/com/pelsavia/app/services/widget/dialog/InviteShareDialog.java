/*
 * Bottom sheet offering five share targets in a four-column grid: Facebook, messages, copy link,
 * copy product id and the system share sheet. The constructor builds the target list after the
 * views exist and wires the cancel button. A tap on a grid cell runs the action for that position
 * in list and then closes the dialog. The link and goodsId given to the constructor are what every
 * action shares or copies.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.rey.material.widget.TextView;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.TeamBuyLinkInput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.entity.ShareAppInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.InviteShareAdapter;
import com.pelsavia.app.services.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteShareDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView cancel;

    private InviteShareAdapter adapter;
    private List<ShareAppInfo> list;
    private long groupId;
    private int linkType;

    private Activity activity;
    private String link;
    private String goodsId;
    private String productImg;
    private String productName;

    public InviteShareDialog(Activity activity, String link, String goodsId) {
        super(activity, Gravity.BOTTOM);

        this.activity = activity;
        this.goodsId = goodsId;
        this.link = link;

        setFullWidthScreen();
        // intData calls adapter.setNewData, so the adapter created in initView must already exist
        // at this point.
        intData();
        initEvent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_invite_share;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        cancel = view.findViewById(R.id.tv_cancel);

        // With four columns, the five targets fill one full row and one cell of a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);

        // The count check keeps a repeated initView from stacking more than one spacing
        // decoration. The spacing is 2dp, converted to pixels.
        if (recyclerView.getItemDecorationCount() < 1) {
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, SizeUtils.dp2px(2), false);
            recyclerView.addItemDecoration(gridSpacingItemDecoration);
        }

        adapter = new InviteShareAdapter();
        recyclerView.setAdapter(adapter);

        // The click position indexes list directly. This holds because intData passes that same
        // list to the adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // 点击分享入口
                startShare(i);
                // Closes after every target, including the clipboard copies.
                dismiss();
            }
        });
    }

    private void initEvent() {
        cancel.setOnClickListener(v -> dismiss());
    }


    /**
     * 点击入口分享
     */
    private void startShare(int position) {
        // Dispatches on the target's type. A type with no branch does nothing here, but the click
        // handler still closes the dialog.
        ShareAppInfo shareAppInfo = list.get(position);
        if (shareAppInfo.getType() == ShareAppInfo.ShareType.FACEBOOK) {
            ShareUtils.shareByFacebook(activity, link);
        } else if (shareAppInfo.getType() == ShareAppInfo.ShareType.COPY_LINK) {
            // Puts the share link on the clipboard with a null label and confirms with a long
            // toast.
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, link));
            ToastUtils.showLong(R.string.copy_go_share_now);
        } else if (shareAppInfo.getType() == ShareAppInfo.ShareType.MESSAGES) {
            ShareUtils.shareByMessages(activity, link);
        } else if (shareAppInfo.getType() == ShareAppInfo.ShareType.PRODUCT_ID) {
            // 复制产品ID
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the raw goods id the same way. Only this target also logs an analytics event.
            cmb.setPrimaryClip(ClipData.newPlainText(null, goodsId));

            ToastUtils.showLong(R.string.copy_product_id);

            analyse(AnalyseSPMEnums.CLICK_GD_SHARE_PRODUCT_ID, goodsId);
        } else if (shareAppInfo.getType() == ShareAppInfo.ShareType.MORE) {
            // Hands the link to the system share chooser, titled with share_dialog_title.
            ShareUtils.showSystemShare(activity, link, activity.getString(R.string.share_dialog_title));
        }
    }

    /**
     * Nests the goods id one level down, giving {"params": {"goods_id": goodsId}}.
     */
    private void analyse(AnalyseSPMEnums analyseSPMEnums, String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(activity, analyseSPMEnums, params);
    }

    /**
     * The order of additions sets the grid order, and so the click positions: Facebook 0, messages
     * 1, copy link 2, product id 3, more 4.
     */
    private void intData() {
        list = new ArrayList<>();
        list.add(new ShareAppInfo(ShareAppInfo.ShareType.FACEBOOK, R.mipmap.icon_facebook, activity.getString(R.string.facebook)));
        list.add(new ShareAppInfo(ShareAppInfo.ShareType.MESSAGES, R.mipmap.icon_share_message, activity.getString(R.string.title_messages)));
        list.add(new ShareAppInfo(ShareAppInfo.ShareType.COPY_LINK, R.mipmap.icon_copy_link, activity.getString(R.string.title_copy_link)));
        list.add(new ShareAppInfo(ShareAppInfo.ShareType.PRODUCT_ID, R.mipmap.icon_product_id, activity.getString(R.string.title_product_id)));
        list.add(new ShareAppInfo(ShareAppInfo.ShareType.MORE, R.mipmap.icon_share_more, activity.getString(R.string.title_more)));

        adapter.setNewData(list);
    }

    private void createOneLink(int position) {
        ShareAppInfo shareAppInfo = list.get(position);
        if (shareAppInfo.getType() == ShareAppInfo.ShareType.FACEBOOK) {
            linkType = 1;
        } else if (shareAppInfo.getType() == ShareAppInfo.ShareType.COPY_LINK) {
            linkType = 2;
        }

        TeamBuyLinkInput input = new TeamBuyLinkInput();
        input.setGoodsId(goodsId);
        input.setLinkType(linkType);
        input.setGroupId(groupId);

        API.getTeamBuyLink(activity, input, new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onSuccess(JsonResponse<String> jsonRespons) {
                if (jsonRespons != null && jsonRespons.getData() != null) {
                    String link1 = jsonRespons.getData();

                }
            }
        });
    }
}
