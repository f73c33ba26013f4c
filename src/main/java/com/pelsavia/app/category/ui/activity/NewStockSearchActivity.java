/*
 * Search entry screen that keeps an ordered history of up to 20 keywords, newest first. The
 * history is stored as JSON under the preference key "newSearchHistory". Three orderings stay in
 * step: searchHistoryList (the word objects), searchHistoryStr (their keywords, used for lookup)
 * and the label views in historyLabels. Searching from the keyboard, tapping a history label or
 * receiving a SEARCH_HISTORY event on the bus opens the results through GoodsSkipManager and
 * records the keyword. The screen registers on the default EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.pelsavia.app.category.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.SearchGoodsEvent;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.LabelsView;
import com.pelsavia.app.services.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewIds;

@Route(path = "/category/NewStockSearchActivity")
public class NewStockSearchActivity extends BaseActivity {

    private EditText text;
    private RelativeLayout historyContainer;
    private com.rey.material.widget.TextView cancel;
    private LabelsView historyLabels;
    private View delete;
    private CustomerServiceView customerServiceView;
    /**
     * Read from the intent extra "activity_id" and passed along with every search jump.
     */
    private String activityId;

    private Gson gson = new Gson();
    /**
     * Keywords of searchHistoryList at the same indexes, so a keyword's index in this list is also
     * its index in the word list and among the labels.
     */
    private List<String> searchHistoryStr = new ArrayList<>();
    /**
     * Saved history entries, newest first. It holds at most 20 items after each addSearchHistory
     * call.
     */
    private List<HotWordOutput> searchHistoryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_search);
        // Registering here lets onEvent receive search events from other screens while this one
        // exists. onDestroy undoes it.
        EventBus.getDefault().register(this);
        notShowKeyboard();

        initView();
        initData();
        initEvent();

        AnalyseManager.getInstance().
                forterAnalyse(ForterAnalyseEventEnums.SEARCH_NAVIGATION, new HashMap<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setFitsSystemWindows() {
        setFitsSystemWindowsWithPaddingTop();
    }

    private void initData() {
        activityId = getIntent().getStringExtra("activity_id");

        // An empty or missing preference leaves the history as the empty list created at field
        // initialisation.
        String json = SPUtils.getInstance().getString("newSearchHistory");
        if (StringUtils.isNotEmpty(json)) {
            searchHistoryList = gson.fromJson(json, new TypeToken<List<HotWordOutput>>(){}.getType());
        }

        // Fills the parallel keyword list from the loaded words, and hides the history section
        // when there is nothing to show.
        if (CollectionUtils.isNotEmpty(searchHistoryList)) {
            historyContainer.setVisibility(View.VISIBLE);
            for (HotWordOutput word : searchHistoryList) {
                searchHistoryStr.add(word.getKeyWord());
            }
        } else {
            historyContainer.setVisibility(View.GONE);
        }
        historyLabels.setLabels(searchHistoryList, new LabelsView.LabelTextProvider<HotWordOutput>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, HotWordOutput data) {
                return data.getKeyWord();
            }
        });
    }

    private void initEvent() {
        // A history tap searches again with the saved keyword and value, then moves that word to
        // the front. Any exception, such as data that is not a HotWordOutput, is only logged.
        historyLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                try {
                    HotWordOutput searchContent = (HotWordOutput) data;
                    analyse(AnalyseSPMEnums.HISTORY_SEARCH, searchContent.getKeyWord());
                    // The source marker differs by entry point: 2 for a history tap, 4 for a typed
                    // search.
                    ActivityManager.source = 2;
                    GoodsSkipManager.skip(null, searchContent.getKeyWord(), "23", searchContent.getValue(), activityId, null);
                    addSearchHistory(searchContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. An empty or all-whitespace query
                // returns false, so the event is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = text.getText().toString().trim();
                    if (StringUtils.isEmpty(searchContent)) {
                        return false;
                    }
                    analyse(AnalyseSPMEnums.SEARCH, searchContent);
                    ActivityManager.source = 4;
                    // For a typed search the trimmed text serves as both keyword and value, and
                    // the history entry is built the same way.
                    GoodsSkipManager.skip(null, searchContent, "23", searchContent, activityId, null);
                    HotWordOutput searchWord = new HotWordOutput();
                    searchWord.setKeyWord(searchContent);
                    searchWord.setValue(searchContent);
                    addSearchHistory(searchWord);
                    return true;
                }
                return false;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(NewStockSearchActivity.this, AnalyseSPMEnums.CANCEL_SEARCH, new HashMap<>());
                finish();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(NewStockSearchActivity.this, AnalyseSPMEnums.DELETE_SEARCH_HISTORY, new HashMap<>());
                cleanHistorySearch();
            }
        });

        customerServiceView.setOnClickListener(v -> {

        });
    }

    private void initView() {
        text = findViewById(ViewIds.et_search_text);
        historyContainer = findViewById(ViewIds.rl_search_history_container);
        cancel = findViewById(ViewIds.tv_search_cancel);
        historyLabels = findViewById(ViewIds.labels);
        delete = findViewById(ViewIds.iv_delete);
        customerServiceView = findViewById(ViewIds.search_customer_service);
        // The customer service view is started with a delay of 1000 milliseconds.
        customerServiceView.start(1000L);
    }

    /**
     * Puts a keyword at the head of the history, saves it, and updates the labels. An existing
     * keyword is moved rather than duplicated. A new keyword arriving when 20 are stored first
     * drops the oldest, so the count stays at 20.
     */
    private void addSearchHistory(HotWordOutput searchWord) {
        // Duplicates are matched by keyword only. Example: if "shoes" is at index 3, it is removed
        // from both lists and put back at index 0 using the new word's value.
        if (searchHistoryStr.contains(searchWord.getKeyWord())) { // 说明有
            int position = searchHistoryStr.indexOf(searchWord.getKeyWord());
            searchHistoryList.remove(position);
            searchHistoryStr.remove(position);

            searchHistoryList.add(0, searchWord);
            searchHistoryStr.add(0, searchWord.getKeyWord());
            SPUtils.getInstance().put("newSearchHistory", gson.toJson(searchHistoryList));
            // The label is moved only when a view exists at that index, so the view list is
            // changed only when it lines up with the data.
            if (position < historyLabels.getChildCount()) {
                historyLabels.removeViewAt(position);
                historyLabels.addLabelToHead(searchWord, 0, new LabelsView.LabelTextProvider<HotWordOutput>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, HotWordOutput data) {
                        return data.getKeyWord();
                    }
                });
            }
        } else {
            // Example: with 20 entries, both lists keep indexes 0 to 18 and the last label view is
            // removed. The new word then goes in front, leaving 20.
            if (searchHistoryList.size() >= 20) { // 说明达到20个
                searchHistoryList = searchHistoryList.subList(0, 19);
                searchHistoryStr = searchHistoryStr.subList(0, 19);
                historyLabels.removeViewAt(historyLabels.getChildCount() - 1);
            }

            searchHistoryList.add(0, searchWord);
            searchHistoryStr.add(0, searchWord.getKeyWord());
            // The section is made visible, since it may have been hidden while the history was
            // empty.
            historyContainer.setVisibility(View.VISIBLE);
            SPUtils.getInstance().put("newSearchHistory", gson.toJson(searchHistoryList));
            historyLabels.addLabelToHead(searchWord, 0, new LabelsView.LabelTextProvider<HotWordOutput>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HotWordOutput data) {
                    return data.getKeyWord();
                }
            });
        }
    }

    /**
     * Asks for confirmation first. Yes clears the labels, both lists and the stored preference and
     * hides the section. No only closes the dialog.
     */
    private void cleanHistorySearch() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showDialog(new MessageDialog.Builder()
                .setTitle(R.string.clean_history_search)
                .setConfirmButton(R.string.yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        historyLabels.removeAllViews();
                        searchHistoryList.clear();
                        searchHistoryStr.clear();
                        historyContainer.setVisibility(View.GONE);
                        SPUtils.getInstance().remove("newSearchHistory");
                    }
                })
                .setCancelButton(R.string.no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                })
        );
    }


    /**
     * Delivered on the main thread, because the handler changes views. Only SEARCH_HISTORY is
     * handled, and its data is cast to String and used as both keyword and value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchGoodsEvent message) {
        if (message == null) {
            return;
        }
        switch (message.getType()) {
            case SearchGoodsEvent.SEARCH_HISTORY:
                HotWordOutput searchWord = new HotWordOutput();
                searchWord.setKeyWord((String) message.getData());
                searchWord.setValue((String) message.getData());
                addSearchHistory(searchWord);
                break;
        }
    }

    /**
     * Sends an analytics event of the given type, with the keyword nested under "params" as
     * "key_word".
     */
    private void analyse(AnalyseSPMEnums spm, String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key_word", keyword);

        HashMap<String, Object> extend = new HashMap<>();
        extend.put("params", params);

        AnalyseManager.getInstance().afAnalyse(NewStockSearchActivity.this, spm, extend);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A search page view is reported each time the activity becomes visible, not only when it
        // is created.
        AnalyseManager.getInstance().analyse(NewStockSearchActivity.this, AnalyseEventEnums.SEARCH_PAGE, new HashMap<>());
    }
}
