/*
 * Shows a country or state list with a side bar for jumping through it, fetching the list
 * according to addressType and reporting the choice on the EventBus. Type 8 loads countries and
 * adds a done button: a tap only stores the row in selectArea, and the event is posted when done
 * is tapped. Type 3 posts COUNTRY_DATA on tap and type 4 posts STATE_DATA on tap, and every tap
 * outside type 8 closes the screen. CountryResponse marks the entry matching countryCode and only
 * then calls initData, so the adapter and side bar exist only after a successful response.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.output.AreaOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.mine.ui.adapter.CountryAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCountryCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.utils.CountrySideBarUtil;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.sidebar.SideBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;

@Route(path = "/mine/CountrySideBarActivity")
public class CountrySideBarActivity extends ToolbarActivity {
    private RecyclerView recyclerView;
    private SideBar sidebar;

    /**
     * Recreated on each successful load; the side bar callback uses it to move recyclerView.
     */
    private CountrySideBarUtil sortUtil;

    private EmptyView emptyView;

    /**
     * Serves two roles: it is the parent for state requests, and it is the preselection key
     * compared against each entry's code or name.
     */
    private String countryCode;
    private int addressType;
    private TextView rightDone;
    /**
     * The last tapped row. If done is tapped before any row, the posted event carries null.
     */
    private AreaOutput selectArea;

    /**
     * Builds a fresh adapter and side bar from the loaded list. A retry after an error calls
     * getData, and a later success comes back here.
     */
    private void initData(List<AreaOutput> list) {
        sortUtil = new CountrySideBarUtil();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CountryAdapter adapter = new CountryAdapter(list);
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
        adapter.addSelectListener(new SelectCountryCallback() {
            @Override
            public void selectCountry(AreaOutput area) {
                selectArea = area;
                // Type 8 only remembers the choice until "done" is tapped
                if (addressType == 8) {
                    return;
                }
                if (addressType == 3) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.COUNTRY_DATA, selectArea));
                } else if (addressType == 4) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.STATE_DATA, selectArea));
                }
                finish();
            }
        });

        sidebar.setType(1);
        // The side bar is reset with sortDatas applied to the same list the adapter shows.
        // onChange then passes the position and letter back to sortUtil to scroll the list.
        sidebar.reset(sortUtil.sortDatas(list));
        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int position, String s) {
                sortUtil.onChange(position, s, recyclerView);
            }
        });
    }

    /**
     * rightDone is created only by setRight for type 8, so initEvent must run after initView and
     * does nothing for other types.
     */
    private void initEvent() {
        if (rightDone == null) {
            return;
        }
        rightDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressType == 8) {
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.COUNTRY_SETTING_DATA, selectArea));
                }
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_list);
        sidebar = findViewById(R.id.sb_sidebar);
        emptyView = findViewById(R.id.country_empty);

        // Defaults to 3 when no extra is passed.
        addressType = getIntent().getIntExtra("addressType", 3);
        countryCode = getIntent().getStringExtra("countryCode");
        if (addressType == 3 || addressType == 8) {
            setTitle(R.string.region);
        } else {
            setTitle(R.string.select_state);
            // Closing here also skips setRight and getData, so no request is sent.
            if (StringUtils.isEmpty(countryCode)) {
                finish();
                return;
            }
        }
        if (addressType == 8) {
            setRight();
        }
        getData();
    }

    private void setRight() {
        rightDone = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        rightDone.setLayoutParams(params);
        // Pads the done label by 10dp on every side so the tap area is larger than the text.
        rightDone.setPadding(SizeUtils.dp2px(10),
                SizeUtils.dp2px(10),
                SizeUtils.dp2px(10),
                SizeUtils.dp2px(10));
        rightDone.setText(getString(StringResources2.done));
        rightDone.setTextColor(getResources().getColor(R.color.color_f3b847));

        rightContainerAddOneView(rightDone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_bar);
        initView();
        initEvent();
    }

    /**
     * Type 8 calls API.country, type 3 calls API.addressCountry, and any other type calls
     * API.countryState for countryCode. All three share one response handler.
     */
    public void getData() {
        if (addressType == 8) {
            API.country(this, new CountryResponse());
        } else if (addressType == 3) {
            API.addressCountry(this, new CountryResponse());
        } else {
            API.countryState(this, countryCode, new CountryResponse());
        }
    }

    public class CountryResponse extends ResponseListener<JsonResponse<List<AreaOutput>>> {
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
                for (AreaOutput area : lists) {
                    // For type 3 lists, each entry's image is copied into its logo field.
                    if (addressType == 3) {
                        area.setLogo(area.getImage());
                    }
                    // Selection is reset on every entry, and only matches stay selected. For
                    // example, with countryCode "FR", the entry whose code or name is "FR" is
                    // selected and all others are cleared. A null countryCode selects nothing.
                    if (area.getCode().equals(countryCode) || area.getName().equals(countryCode)) {
                        area.setSelect(true);
                    } else {
                        area.setSelect(false);
                    }
                }
                initData(lists);
                EmptyViewStateManager.setEmptyViewState(emptyView, 5);
            } else {
                // Nothing is built in this case, so the side bar and list stay empty behind state
                // 2.
                EmptyViewStateManager.setEmptyViewState(emptyView, 2);
            }
        }
    }
}
