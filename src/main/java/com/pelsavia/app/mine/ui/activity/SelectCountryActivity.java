package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.mine.ui.adapter.SelectCountryAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.utils.CountrySideBarUtil;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.sidebar.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;

/**
 * Region screen: the countries the shop serves (cms/currencyLanguage/list), sorted under index
 * letters with a sidebar. Each country carries its own currency and language, so choosing one and
 * tapping Done saves all three and posts AreaEvent 65.
 * <p>
 * Opened from Me and Settings with the "countryCode" extra (the current country), or by the
 * "/checkRegion" link with countryCode and countryName query values (a suggested country). The row
 * matching either is pre-marked and taken as the choice.
 */
@Route(path = "/mine/SelectCountryActivity")
public class SelectCountryActivity extends SchemeToolbarBaseActivity {
    private RecyclerView recyclerView;

    private SideBar sidebar;

    private EmptyView emptyView;

    private CountrySideBarUtil sortUtil;

    private SelectCountryAdapter adapter;

    private SupportCountryOutput selectCountryOutput;

    private TextView rightDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_country);

        //初始化view视图
        this.initView();

        //初始化视图数据
        this.initData();

        //绑定视图事件
        this.initEvent();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_list);
        sidebar = findViewById(R.id.sb_sidebar);
        emptyView = findViewById(R.id.country_empty);

        // A link fills countryCode and countryName in super.onCreate; the router extra is read
        // only when the link gave no code.
        if (StringUtils.isEmpty(countryCode)) {
            countryCode = getIntent().getStringExtra("countryCode");
        }

        setRight();
    }

    private void initData() {
        setTitle(StringResources2.country_region);
        sortUtil = new CountrySideBarUtil();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCountryAdapter(new ArrayList<SupportCountryOutput>());
        recyclerView.setAdapter(adapter);
        sidebar.setType(1);
        queryCountry();
    }

    private void initEvent() {
        // The adapter marks the tapped row itself and reports it here; Done saves the last one.
        adapter.addSelectListener(new SelectCallback<SupportCountryOutput>() {
            @Override
            public void select(SupportCountryOutput supportCountryOutput) {
                selectCountryOutput = supportCountryOutput;
            }
        });

        sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int position, String s) {
                sortUtil.onChange(position, s, recyclerView);
            }
        });

        rightDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes when no row is chosen or the chosen country is the saved one.
                if (selectCountryOutput != null && !TextUtils.equals(selectCountryOutput.getCountryCode(),
                        UserSelectCountryManager.getInstance().getCountry())) {
                    // Saving comes first so that anything reacting to the posted event reads the
                    // new country, currency and language.
                    updateUserCountryCache();
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.COUNTRY_SETTING_DATA));
                }
                finish();
            }
        });
    }

    private void queryCountry() {
        API.getSupportCountryData(this, new ResponseListener<JsonResponse<List<SupportCountryOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<SupportCountryOutput>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    List<SupportCountryOutput> countryInfoList = response.getData();
                    selectCountryOutput = null;
                    for (SupportCountryOutput info : countryInfoList) {
                        // A row matches on its code (any case) or on its name.
                        boolean match = (StringUtils.isNotEmpty(countryCode) && countryCode.equalsIgnoreCase(info.getCountryCode()))
                                || (StringUtils.isNotEmpty(countryName) && countryName.equals(info.getCountry()));
                        info.setSelect(match);
                        if (match && selectCountryOutput == null) {
                            selectCountryOutput = info;
                        }
                    }
                    // Sorts the list in place and marks the first row of each letter group, so it
                    // must run before the adapter gets the rows.
                    sidebar.reset(sortUtil.sortCountryDatas(countryInfoList));
                    adapter.replaceData(countryInfoList);
                    if (selectCountryOutput != null) {
                        recyclerView.scrollToPosition(countryInfoList.indexOf(selectCountryOutput));
                    }
                    EmptyViewStateManager.setEmptyViewState(emptyView, 5);
                } else {
                    EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                }
            }

            @Override
            public void onError(HError error) {
                super.onError(error);
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                queryCountry();
                            }
                        });
            }
        });
    }

    /**
     * Builds the Done button in the toolbar's right container with 10dp padding on every side.
     */
    private void setRight() {
        rightDone = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        rightDone.setLayoutParams(params);
        rightDone.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        rightDone.setText(getString(StringResources2.done));
        rightDone.setTextColor(getResources().getColor(R.color.color_f3b847));
        rightContainerAddOneView(rightDone);
    }

    /**
     * Saves the chosen country with its currency and language, the same three records the first
     * start saves, then copies the codes to the client info, when present, and to the user.
     */
    private void updateUserCountryCache() {
        UserSelectCountryManager manager = UserSelectCountryManager.getInstance();
        manager.saveCountryInfo(selectCountryOutput.getCountry(), selectCountryOutput.getCountryCode(),
                selectCountryOutput.getFlag());
        manager.saveCurrencyInfo(selectCountryOutput.getCurrency(), selectCountryOutput.getCurrencyCode(),
                selectCountryOutput.getPriceRuler());
        manager.saveLanguageInfo(selectCountryOutput.getLanguage(), selectCountryOutput.getLanguageCode());

        User user = getUser_2();
        ClientInfoVO clientInfoRespVO = user.getClientInfo();
        if (null != clientInfoRespVO) {
            clientInfoRespVO.setCountry(selectCountryOutput.getCountryCode());
            clientInfoRespVO.setCurrency(selectCountryOutput.getCurrencyCode());
            clientInfoRespVO.setLanguage(selectCountryOutput.getLanguageCode());
            clientInfoRespVO.setLng(selectCountryOutput.getLanguageCode() + "_" + selectCountryOutput.getCountryCode());
            user.setClientInfo(clientInfoRespVO);
        }
        user.setCountry(selectCountryOutput.getCountryCode());
        user.setCountryName(selectCountryOutput.getCountry());
        user.setCurrency(selectCountryOutput.getCurrencyCode());
        user.setLanguage(selectCountryOutput.getLanguageCode());
    }
}
