/*
 * Lets the user pick a currency from a list fetched from the server for the country already cached
 * as selected, and saves the choice when the toolbar's done button is tapped. onCreate runs
 * initView, initData and initEvent in that order: initView builds the done button, initData
 * creates the adapter and starts the request, and initEvent attaches listeners to both. The chosen
 * row is held in selectCurrencyOutput, set either by a row click or by the adapter's select
 * callback. Tapping done writes the choice to the country cache and the user object, posts a
 * currency-setting tab event, and closes the screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.output.SupportLanguageInput;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.vo.SupportCountryOutput;
import com.pelsavia.app.mine.ui.adapter.SelectCurrencyAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.utils.LanguageUtils;
import com.pelsavia.app.services.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;
import unnamed.ViewIds5;

@Route(path = "/mine/SelectCurrencyActivity")
public class SelectCurrencyActivity extends ToolbarActivity {
    private RecyclerView recyclerView;

    private LanguageUtils sortUtil;

    // adapter
    private SelectCurrencyAdapter adapter;

    /**
     * Currency last chosen by a row click or by the adapter's select callback; stays null until
     * one of them fires, and while null the done button saves nothing.
     */
    private SupportCountryOutput selectCurrencyOutput;

    private TextView rightDone;

    /**
     * Code passed in the intent extra "currencyName"; may be null when the extra is absent, which
     * the preselection check in queryCurrency guards against.
     */
    private String nameVal;

    private EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up views, and the init order matters:
        // initEvent uses the done button made in initView and the adapter made in initData.
        setContentView(R.layout.select_recycler_view);

        //初始化view视图
        this.initView();

        //初始化视图数据
        this.initData();

        //绑定视图事件
        this.initEvent();
    }

    private void initView() {
        recyclerView = findViewById(ViewIds5.rl_recyclerView);
        emptyView = findViewById(ViewIds5.emptyView);

        // Read once here, before the request in initData, so it is available when the response
        // arrives.
        nameVal = getIntent().getStringExtra("currencyName");

        setRight();
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setTitle(StringResources2.currency);

        // The adapter starts empty and is only filled by replaceData after a successful, non-empty
        // response.
        adapter = new SelectCurrencyAdapter(new ArrayList<SupportCountryOutput>());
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
        // The request is asynchronous, so the adapter is attached first and simply shows nothing
        // until results arrive.
        queryCurrency();
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position or a null row before casting and using it.
                if (position >= 0 && position < adapter.getData().size() && adapter.getData().get(position) != null) {
                    selectCurrencyOutput = (SupportCountryOutput) adapter.getData().get(position);

                    List<SupportCountryOutput> datas = adapter.getData();
                    // Keeps a single selection by currency code, ignoring case: with rows USD,
                    // EUR, GBP and a click on EUR, EUR is flagged true and USD and GBP false.
                    for (SupportCountryOutput data : datas) {
                        if (data.getCurrencyCode().equalsIgnoreCase(selectCurrencyOutput.getCurrencyCode())) {
                            data.setSelect(true);
                        } else {
                            data.setSelect(false);
                        }
                    }
                    // A full refresh is used because any row's flag may have changed, not just the
                    // clicked one.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        rightDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is updated before the event is posted and the screen closes; with no
                // selection the update returns early but the event is still posted.
                updateUserCountryCache();
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.CURRENCY_SETTING));
                finish();
            }
        });

        // A second way to set the selection, driven by the adapter; unlike the row click it does
        // not change any row's flag here.
        adapter.addSelectListener(new SelectCallback<SupportCountryOutput>() {
            @Override
            public void select(SupportCountryOutput supportCountryOutput) {
                selectCurrencyOutput = supportCountryOutput;
            }
        });
    }

    private void queryCurrency() {
        // Without a cached country no request is made and the list stays empty.
        SupportCountryOutput supportCountryInfo = UserSelectCountryManager.getInstance().getCacheSelectCountryInfo();
        if (supportCountryInfo == null) {
            return;
        }
        // The request carries the cached country's code and name.
        SupportLanguageInput currencyInput = new SupportLanguageInput();
        currencyInput.setCountryCode(supportCountryInfo.getCountryCode());
        currencyInput.setCountryName(supportCountryInfo.getCountry());
        API.getSupportCurrencyData(this, currencyInput,
                new ResponseListener<JsonResponse<List<SupportCountryOutput>>>() {
                    @Override
                    public void onSuccess(JsonResponse<List<SupportCountryOutput>> response) {
                        // A non-empty list replaces the rows and sets the empty view to state 5; a
                        // null or empty list sets state 2 and leaves the current rows unchanged.
                        if (response.getData() != null && response.getData().size() > 0) {
                            List<SupportCountryOutput> countryInfoList = response.getData();
                            for (SupportCountryOutput info : countryInfoList) {
                                // Preselection only sets the row flag; selectCurrencyOutput is not
                                // set, so done saves nothing until the user clicks a row or the
                                // adapter's callback fires.
                                if (StringUtils.isNotEmpty(nameVal) && nameVal.equalsIgnoreCase(info.getCurrencyCode())) {
                                    info.setSelect(true);
                                }
                            }
                            adapter.replaceData(countryInfoList);
                            EmptyViewStateManager.setEmptyViewState(emptyView, 5);
                        } else {
                            EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                        }
                    }

                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                        // The retry handler calls queryCurrency again, which rebuilds the request
                        // from whatever country is cached at that moment.
                        EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        queryCurrency();
                                    }
                                });
                    }
                });
    }

    private void setRight() {
        // The done button is built in code, with 10 dp padding on every side, and added to the
        // toolbar's right container.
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

    private void updateUserCountryCache() {
        if (selectCurrencyOutput == null) {
            return;
        }
        // Stores the currency name, code and price rule in the shared country cache.
        UserSelectCountryManager.getInstance().saveCurrencyInfo(
                selectCurrencyOutput.getCurrency(), selectCurrencyOutput.getCurrencyCode(),
                selectCurrencyOutput.getPriceRuler());

        User user = getUser_2();
        ClientInfoVO clientInfoRespVO = user.getClientInfo();
        // Client info is updated only when present; a null one is skipped rather than created, but
        // the user's own currency is set either way.
        if (null != clientInfoRespVO) {
            clientInfoRespVO.setCurrency(selectCurrencyOutput.getCurrencyCode());
            user.setClientInfo(clientInfoRespVO);
        }
        user.setCurrency(selectCurrencyOutput.getCurrencyCode());
    }
}
