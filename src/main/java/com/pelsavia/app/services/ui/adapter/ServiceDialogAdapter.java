/*
 * Binds service entries into dialog rows. Each row shows a circular icon loaded through
 * GlideUtils, a title taken from the subtitle field and a description from the content field, and
 * only the first row shows the top margin view.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.ServiceInfoOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.List;

public class ServiceDialogAdapter extends BaseQuickAdapter<ServiceInfoOutput.ServiceListOutput, BaseViewHolder> {
    /**
     * Keeps the list given to the base adapter; convert itself reads only the bound item and its
     * position.
     */
    private List<ServiceInfoOutput.ServiceListOutput> data;

    public ServiceDialogAdapter(List<ServiceInfoOutput.ServiceListOutput> data) {
        super(R.layout.dialog_item_service, data);
        this.data = data;
    }


    @Override
    public void convert(BaseViewHolder holder, ServiceInfoOutput.ServiceListOutput data) {
        ImageView iv = holder.getView(R.id.iv);
        TextView title = holder.getView(R.id.content_title);
        TextView des = holder.getView(R.id.content_title_desc);
        View viewMargin = holder.getView(R.id.view_margin);
        GlideUtils.intoCircle(mContext, iv, data.getIcon());
        title.setText(data.getSubTitle());
        des.setText(data.getContent());
        // Only the first row makes the margin visible. Every other row hides it, since holders
        // are recycled between rows.
        if (holder.getLayoutPosition() == 0) {
            viewMargin.setVisibility(View.VISIBLE);
        } else {
            viewMargin.setVisibility(View.GONE);
        }
    }
}
