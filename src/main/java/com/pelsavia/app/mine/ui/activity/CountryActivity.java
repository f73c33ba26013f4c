/*
 * Lists either countries or the states of one country, fetched from the server, and sends the
 * tapped entry to EventBus listeners before closing. The int extra addressType picks both the
 * request and the event kind. Types 3 and 7 load the country list, and any other value loads the
 * states of the countryCode extra. onCreate runs initView and then initData, which may finish
 * early and leave adapter null, so initEvent is guarded.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.mine.ui.adapter.CountryAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SelectCountryCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/CountryActivity")
public class CountryActivity extends ToolbarActivity {

    private RecyclerView recyclerView;
    private CountryAdapter adapter;
    private EmptyView emptyView;

    /**
     * Read only for state lookups; it is required whenever addressType is neither 3 nor 7.
     */
    private String countryCode;
    /**
     * Defaults to 3, the plain country list, when the caller passes no extra.
     */
    private int addressType;

    private void getData() {
        // Address types 3 and 7 list countries, the others list the states of countryCode
        if (addressType == 3 || addressType == 7) {
            // On error, the empty view offers a retry that calls getData again. Since addressType
            // never changes, the retry repeats the same branch.
            API.country(this, new ResponseListener<JsonResponse<List<AreaOutput>>>() {
                @Override
                public void onError(HError error) {
                    super.onError(error);
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }

                @Override
                public void onSuccess(JsonResponse<List<AreaOutput>> response) {
                    // A null or empty list leaves the adapter untouched and puts the empty view in
                    // state 2. Any entries replace the adapter contents and switch it to state 5.
                    if (response.getData() != null && response.getData().size() > 0) {
                        List<AreaOutput> lists = response.getData();
                        adapter.replaceData(lists);
                        EmptyViewStateManager.setEmptyViewState(emptyView, 5);
                    } else {
                        EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                    }
                }
            });
        } else {
            API.countryState(this, countryCode, new ResponseListener<JsonResponse<List<AreaOutput>>>() {
                @Override
                public void onError(HError error) {
                    super.onError(error);
                    EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }

                @Override
                public void onSuccess(JsonResponse<List<AreaOutput>> response) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        List<AreaOutput> lists = response.getData();
                        adapter.replaceData(lists);
                        EmptyViewStateManager.setEmptyViewState(emptyView, 5);
                    } else {
                        EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                    }
                }
            });
        }
    }

    private void initData() {
        addressType = getIntent().getIntExtra("addressType", 3);
        countryCode = getIntent().getStringExtra("countryCode");
        if (addressType == 3 || addressType == 7) {
            setTitle(StringResources2.country);
        } else {
            setTitle(StringResources2.select_state);
            // A state list cannot be requested without a country, so the screen closes before the
            // adapter is created and getData never runs.
            if (StringUtils.isEmpty(countryCode)) {
                finish();
                return;
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; getData fills the adapter once the request succeeds.
        adapter = new CountryAdapter(null);
        recyclerView.setAdapter(adapter);

        getData();
    }

    /**
     * Each tap posts one event and closes the screen. Type 3 posts COUNTRY_DATA, type 7 posts
     * CURRENCY_DATA, and every other type posts STATE_DATA.
     */
    private void initEvent() {
        adapter.addSelectListener(new SelectCountryCallback() {
            @Override
            public void selectCountry(AreaOutput area) {
                if (addressType == 3) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.COUNTRY_DATA, area));
                } else if (addressType == 7) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.CURRENCY_DATA, area));
                } else {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.STATE_DATA, area));
                }
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(ViewIds5.rl_recyclerView);
        emptyView = findViewById(ViewIds5.emptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        initView();
        initData();
        // adapter is null only when initData finished early for a missing country code.
        if (adapter != null) {
            initEvent();
        }
    }
}
