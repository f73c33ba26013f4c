/*
 * Lists carriers fetched from the server and lets the user pick one, with a letter sidebar for
 * jumping through the list. onCreate binds the views and starts the request, then wires the
 * "other" button. Only a non-null response with a non-empty list reaches initData, which builds
 * the adapter and sidebar from that one list. Either choice is broadcast as a SELECT_CARRIER
 * AreaEvent on the default EventBus, and the screen then closes.
 */
package com.pelsavia.app.order.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.output.CarrierOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.order.ui.adapter.CarrierAdapter;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.utils.CountrySideBarUtil;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.sidebar.SideBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/order/CarrierSideBarActivity")
public class CarrierSideBarActivity extends ToolbarActivity {
    private RecyclerView recyclerView;
    private SideBar sidebar;
    private EmptyView emptyView;
    private CountrySideBarUtil sortUtil;
    private TextView rightDone;

    private TextView tvOther;

    private String selectCarrier;

    /**
     * Runs only from the request callback, so the list is never empty here. The same list feeds
     * both the adapter and sortCarrierDatas, and sortUtil is created here so the sidebar data and
     * the letter listener use one instance.
     */
    private void initData(List<CarrierOutput> carrierOutputList) {
        sortUtil = new CountrySideBarUtil();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CarrierAdapter adapter = new CarrierAdapter(carrierOutputList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // A tapped carrier's string goes out only through the EventBus event; nothing is passed
        // back with setResult before finish.
        adapter.addSelectListener(new SelectCallback<String>() {
            @Override
            public void select(String str) {
                EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_CARRIER, str));
                finish();
            }
        });
        sidebar.setType(1);
        sidebar.reset(sortUtil.sortCarrierDatas(carrierOutputList));
        // Each letter change is handed to the same sortUtil together with the list view, with the
        // position and letter from the sidebar.
        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int positon, String s) {
                sortUtil.onChange(positon, s, recyclerView);
            }
        });
    }

    private void initEvent() {
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "other" choice posts the same event type with a null value, so a receiver
                // sees null instead of a carrier string.
                EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_CARRIER, null));
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_list);
        sidebar = findViewById(R.id.sb_sidebar);
        emptyView = findViewById(R.id.country_empty);
        tvOther = findViewById(R.id.tv_other);

        selectCarrier = getIntent().getStringExtra("countryCode");
        // The request starts only after every view is bound, because its callback uses
        // recyclerView and sidebar.
        getData();
    }

    /**
     * A null response or an empty list leaves the list and sidebar unfilled; no error callback is
     * overridden here.
     */
    public void getData() {
        API.getCarrierList(this, new ResponseListener<JsonResponse<List<CarrierOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<CarrierOutput>> data) {
                if (data != null && CollectionUtils.isNotEmpty(data.getData())) {
                    initData(data.getData());
                }
            }
        });
    }

    /**
     * The content view must be set before initView looks up views, and initEvent must follow
     * initView so that tvOther is already bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrier_side_bar);
        setTitle(R.string.title_carrier);
        initView();
        initEvent();
    }

}
