/*
 * Shows a full-screen dialog that lists ways to reach a logistics company, or only a hint text
 * when no contact methods are given. The constructor stores the list and then calls initData.
 * initData fills the views that initView looked up, so those views must already be assigned when
 * it runs. Tapping a link in the list opens it through a browser chooser and closes the dialog,
 * and the close icon only closes it.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.ContactMethodOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.LogisticsContactAdapter;

import java.util.List;

public class LogisticsContactDialog extends BaseDialog {

    private ImageView ivClose;

    private TextView tvDesc;

    private RecyclerView recyclerView;

    private LogisticsContactAdapter logisticsContactAdapter;

    /**
     * May be null or empty, and both cases take the hint-only branch in initData.
     */
    private List<ContactMethodOutput> contactMethodOutputList;

    public LogisticsContactDialog(Activity context, List<ContactMethodOutput> contactMethodOutputList) {
        super(context);
        this.contactMethodOutputList = contactMethodOutputList;
        initData();
        setFullScreen();
    }

    private void initData() {
        // For a null or empty list, the list view is hidden and no adapter is created, so
        // logisticsContactAdapter stays null.
        if (CollectionUtils.isEmpty(contactMethodOutputList)) {
            recyclerView.setVisibility(View.GONE);
            tvDesc.setText(R.string.contact_carrier);
        } else {
            tvDesc.setText(R.string.contact_info_company);
            recyclerView.setVisibility(View.VISIBLE);
            logisticsContactAdapter = new LogisticsContactAdapter(contactMethodOutputList);
            recyclerView.setAdapter(logisticsContactAdapter);
            logisticsContactAdapter.setUrlClickListener(new LogisticsContactAdapter.LinkClickListener() {
                @Override
                public void onClick(String url) {
                    // The browser is launched before the dialog is dismissed, so the dialog also
                    // closes when no browser exists and only the toast appears.
                    startBrowser(url);
                    LogisticsContactDialog.this.dismiss();
                }
            });
        }
    }

    private void startBrowser(String url) {
        // 通过url打开浏览器
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // 是否有手机浏览器
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(R.string.please_browser)));
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_logistics_contact;
    }

    @Override
    public void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvDesc = view.findViewById(R.id.tv_desc);
        recyclerView = view.findViewById(R.id.method_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Skipping position 0 puts the 12dp gap only between rows, so the first row sits
                // flush with the top of the list.
                if (position != 0) {
                    //这里设置 上间距，12个dp
                    outRect.top = SizeUtils.dp2px(12f);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsContactDialog.this.dismiss();
            }
        });
    }

}
