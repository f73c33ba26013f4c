/*
 * Shows a selectable list of languages or, when the launching intent's "settingJump" extra is
 * true, a list of currencies, and sends the chosen entry back over EventBus. onCreate runs
 * initView (finds views, reads the intent extras, adds the Done button), then initData (picks
 * layout, title and sidebar for the mode, installs an empty adapter and starts the matching
 * request), then initEvent (wires the clicks). Both modes fill the same adapter with
 * LanguageOutput items; currency responses are converted field by field first. The choice is kept
 * in the languageOutput field, set by a row tap or by the adapter's select callback, and Done
 * posts it and finishes the activity.
 */
package com.pelsavia.app.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.AreaEvent;
import com.pelsavia.app.api.output.CurrencyOutput;
import com.pelsavia.app.api.output.LanguageOutput;
import com.pelsavia.app.base.ui.activity.ToolbarActivity;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.mine.ui.adapter.LanguageAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.SelectLanguageCallback;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.utils.LanguageUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.sidebar.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.StringResources2;
import unnamed.ViewIds5;

/**
 * Title:语言
 */
@Route(path = "/mine/LanguageActivity")
public class LanguageActivity extends ToolbarActivity {
    private RecyclerView recyclerView;
    private SideBar sidebar;
    /**
     * True in currency mode. It is read in initView, which must run before initData and initEvent
     * because both branch on it.
     */
    private boolean isCurrency;
    private TextView rightDone;
    private LanguageAdapter adapter;
    /**
     * Created only in language mode, so it stays null for currencies; LanguageResponse checks it
     * before building the sidebar.
     */
    private LanguageUtils sortUtil;
    /**
     * The currently chosen entry. It stays null until a row is tapped or the adapter reports a
     * selection, and Done posts whatever it holds.
     */
    private LanguageOutput languageOutput;
    private EmptyView emptyView;
    /**
     * Value of the previously chosen entry, from the "languageName" extra. Each loaded item's
     * value is compared with it, ignoring case, to preselect that row.
     */
    private String nameVal;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        // initView comes first because it finds the views and reads the extras that initData and
        // initEvent use.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // Currency mode uses a two-column grid with no sidebar. Language mode uses a single column
        // with a letter sidebar wired to sortUtil.
        if(isCurrency){
            recyclerView.setLayoutManager(new GridLayoutManager(this,2));
            setTitle(StringResources2.currency);
            sidebar.setVisibility(View.GONE);
        }else{
            sidebar.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            setTitle(StringResources2.language);
            sortUtil = new LanguageUtils();
            sidebar.setType(1);
            sidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
                @Override
                public void onChange(int position, String mLetter) {
                    // Letter changes go to sortUtil together with the list view. The sidebar's
                    // letters come from sortUtil.sortDatas once the languages load.
                    sortUtil.onChange(position, mLetter, recyclerView);
                }
            });
        }
        // Starts empty; rows arrive later through replaceData in the response callbacks.
        adapter = new LanguageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        if(isCurrency){
            queryCurrency();
        }else{
            queryLanguage();
        }
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores stale positions and null rows before the cast below.
                if(position < 0 || position >= adapter.getData().size() || adapter.getData().get(position) == null){
                    return;
                }
                languageOutput = (LanguageOutput) adapter.getData().get(position);
                List<LanguageOutput> list = adapter.getData();
                // Keeps the selection single: every item whose value equals the tapped one's,
                // ignoring case, is marked and all others are cleared, then the whole list is
                // redrawn. Two items that share a value would both end up marked.
                for (LanguageOutput bean : list) {
                    if(bean.getValue().equalsIgnoreCase(languageOutput.getValue())){
                        bean.setSelect(true);
                    }else{
                        bean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rightDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event type tells subscribers which kind of choice arrived: CURRENCY_DATA in
                // currency mode, SELECT_LANGUAGE otherwise.
                if(isCurrency){
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.CURRENCY_DATA, languageOutput));
                }else{
                    EventBus.getDefault().post(new AreaEvent(AreaEvent.SELECT_LANGUAGE, languageOutput));
                }
                LanguageActivity.this.finish();
            }
        });
        // A second way the selection can change, driven by the adapter itself rather than by the
        // row click above.
        adapter.addSelectListener(new SelectLanguageCallback() {
            @Override
            public void selectLanguage(LanguageOutput languageOutput) {
                LanguageActivity.this.languageOutput = languageOutput;
            }
        });
    }


    private void initView() {
        recyclerView = findViewById(ViewIds5.rl_recyclerView);
        sidebar = findViewById(ViewIds5.lan_sb_sidebar);
        emptyView = findViewById(ViewIds5.emptyView);

        // A missing "settingJump" extra defaults to false, which means language mode.
        isCurrency = getIntent().getBooleanExtra("settingJump", false);
        nameVal = getIntent().getStringExtra("languageName");

        setRight();
    }

    private void queryCurrency(){
        API.queryCurrencyList(this, new ResponseListener<JsonResponse<List<CurrencyOutput>>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                // Shows the error state in the empty view, with a retry click that runs this same
                // query again.
                EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        queryCurrency();
                    }
                });
            }

            @Override
            public void onSuccess(JsonResponse<List<CurrencyOutput>> response) {
                if(response.getData() != null && response.getData().size() > 0){
                    List<CurrencyOutput> list = response.getData();
                    List<LanguageOutput> beans = new ArrayList<>();
                    // Each currency becomes a LanguageOutput: desc becomes the name, and logo,
                    // value and currency are copied. Every item is explicitly marked or cleared.
                    // An empty nameVal leaves all items unselected.
                    for (CurrencyOutput bean : list) {
                        LanguageOutput languageBean = new LanguageOutput();
                        languageBean.setLogo(bean.getLogo());
                        languageBean.setName(bean.getDesc());
                        languageBean.setValue(bean.getValue());
                        languageBean.setCurrency(bean.getCurrency());
                        if(StringUtils.isNotEmpty(nameVal) && nameVal.equalsIgnoreCase(bean.getValue())){
                            languageBean.setSelect(true);
                        }else{
                            languageBean.setSelect(false);
                        }
                        beans.add(languageBean);
                    }
                    adapter.replaceData(beans);
                    EmptyViewStateManager.setEmptyViewState(emptyView, 5);
                }else{
                    EmptyViewStateManager.setEmptyViewState(emptyView, 2);
                }
            }
        });
    }

    private void queryLanguage(){
        API.queryLangList(this, new LanguageResponse());
    }

    /**
     * A non-static inner class, so it can reach nameVal, sidebar, sortUtil and adapter on the
     * activity.
     */
    public class LanguageResponse extends ResponseListener<JsonResponse<List<LanguageOutput>>> {

        @Override
        public void onError(HError error) {
            super.onError(error);
            EmptyViewStateManager.setEmptyViewError(emptyView, error.getErrorCode(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queryLanguage();
                }
            });
        }

        @Override
        public void onSuccess(JsonResponse<List<LanguageOutput>> response) {
            if(response.getData() != null && response.getData().size() > 0){
                List<LanguageOutput> list = response.getData();
                // Unlike the currency path, this only sets matches to selected and never clears a
                // flag. Any select state already on the server items is kept.
                for (LanguageOutput bean : list) {
                    if(StringUtils.isNotEmpty(nameVal)){
                        if(nameVal.equalsIgnoreCase(bean.getValue()) ){
                            bean.setSelect(true);
                        }
                    }
                }

                // Both fields are checked because sortUtil exists only in language mode.
                if(sidebar != null && sortUtil != null){
                    sidebar.reset(sortUtil.sortDatas(list));
                }
                adapter.replaceData(list);
                EmptyViewStateManager.setEmptyViewState(emptyView, 5);
            }else{
                EmptyViewStateManager.setEmptyViewState(emptyView, 2);
            }
        }
    }

    /**
     * Builds the Done button in code, with 10dp padding on every side, and adds it to the
     * toolbar's right container.
     */
    private void setRight(){
        rightDone = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0,0,0,0);
        rightDone.setLayoutParams(layoutParams);
        rightDone.setPadding(SizeUtils.dp2px(10), SizeUtils .dp2px(10),SizeUtils .dp2px(10), SizeUtils .dp2px(10));
        rightDone.setText(getString(StringResources2.done));
        rightDone.setTextColor(getResources().getColor(R.color.color_f3b847));
        rightContainerAddOneView(rightDone);
    }
}
