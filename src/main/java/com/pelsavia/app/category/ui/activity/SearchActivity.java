/*
 * Runs the search screen: a text box with live suggestions and spelling correction, text and image
 * search history, a paged set of hot words, a horizontal strip of paged promotional entries, a
 * voice input button and a floating cart. onCreate binds views, then initData fills the screen
 * from intent extras, values cached through SPUtils and several network requests, and initEvent
 * wires the listeners. Most search paths end the same way: they open a URL when the chosen word
 * carries a non-empty, unexpired one, otherwise pass the keyword to GoodsSkipManager, then move
 * the word to the front of the persisted history through addSearchHistory. Hot-word paging
 * positions are static, so they carry over to the next instance of the screen.
 */
package com.pelsavia.app.category.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.SearchActivityInput;
import com.pelsavia.app.api.input.SearchSuggestInput;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.HotWordOutput;
import com.pelsavia.app.api.output.IndexOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.api.output.SearchSuggestOutput;
import com.pelsavia.app.api.output.SuggestResultOutput;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.category.ui.adapter.CommonActivityAdapter;
import com.pelsavia.app.category.ui.adapter.ImageHistoryAdapter;
import com.pelsavia.app.category.ui.adapter.SearchHistoryAdapter;
import com.pelsavia.app.category.ui.adapter.SearchSuggestResultAdapter;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.ui.activity.IdentifyActivity;
import com.pelsavia.app.services.utils.FileCacheUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.CustomerServiceView;
import com.pelsavia.app.services.widget.FloatCartView;
import com.pelsavia.app.services.widget.LabelsView;
import com.pelsavia.app.services.widget.dialog.MessageDialog;
import com.pelsavia.app.services.widget.dialog.VoiceInputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Registered with ARouter under this path string, so other modules can open the screen by path
 * rather than by class.
 */
@Route(path = "/category/SearchActivity")
public class SearchActivity extends BaseActivity {

    private static final long DELAY_MILLIS = 4000L;

    /**
     * SPUtils key under which the first page of promotional entries is stored as JSON, so the next
     * launch can show it before the network answers.
     */
    private static final String SEARCH_COMMON_ACTIVITY_CACHE_KEY = "search_common_activity_cache_key";

    /**
     * Position of the first hot word in the batch currently on screen. A rebuild from the static
     * list restarts at this position, so a new instance shows the same batch as the previous one.
     */
    public static int lastLastShowPosition;

    /**
     * Position just after the last hot word shown, read from the labels view after layout. The
     * refresh button and a repeated network list start the next batch here.
     */
    public static int lastShowPosition;

    /**
     * Last hot-word list bound to the labels. It is static, so it outlives the activity. A network
     * result equal to it advances the batch instead of resetting the positions.
     */
    public static List<HotWordOutput> lastRequestDiscoverList;

    private LabelsView historyLabels;

    /**
     * Created in initData and used by the delete dialog to remove every cached image-search file.
     */
    private FileCacheUtils fileCacheUtils;

    private ImageView ivClear;
    private View delete;
    private EditText text;
    private ImageView ivBack;
    private ImageView ivPhoto;
    private RecyclerView recyclerView;
    private ImageView ivSearchRefresh;
    private RecyclerView suggestResultRecyclerView;
    private SearchSuggestResultAdapter searchSuggestResultAdapter;
    private TextView tvTextHistory;
    private TextView tvImageHistory;
    private RecyclerView imageHistoryRecyclerView;

    private ImageHistoryAdapter imageHistoryAdapter;
    private LabelsView hotLabels;
    /**
     * Records of the most recent page, taken either from the cache or from the network.
     */
    private List<IndexOutput> indexOutputList;
    private View viewDelivery;
    /**
     * The suggestion request still in flight. Starting a new one cancels it, so only the latest
     * prefix's answer is meant to fill the suggestion panel.
     */
    private Call<JsonResponse<SearchSuggestOutput>> previousCall;
    private RelativeLayout rlSearchSuggest;
    private RelativeLayout rlSearchHistory;
    private RelativeLayout historyContainer;
    private TextView tvCorrectTitle;
    private TextView tvCorrectSubtitle;
    private TextView tvOriginSearchWord;
    private ImageView ivSearch;
    /**
     * List currently bound to the suggestion adapter. Item clicks index into it by adapter
     * position, so it must change together with the adapter data.
     */
    private List<SuggestResultOutput> suggestWordResultList;
    private Gson gson = new Gson();
    /**
     * Keywords of searchHistoryList, kept in the same order, newest first. contains and indexOf on
     * it decide whether a search is new or moves an existing entry, so both lists must always be
     * changed together.
     */
    private List<String> searchHistoryStr = new ArrayList<>();
    /**
     * Text search history, newest first, persisted as JSON under "newSearchHistory" and reloaded
     * by updateHistoryUI.
     */
    private List<HotWordOutput> searchHistoryList = new ArrayList<>();
    /**
     * Hot word passed in the intent and shown as the hint. The search button searches it when the
     * box is empty.
     */
    private HotWordOutput currentHotWord;
    private CommonActivityAdapter commonActivityAdapter;
    private String originSearchWord;
    /**
     * Taken from the intent. When true, each search that launches a destination also closes this
     * screen; suggestion and small-history clicks do not check it.
     */
    private boolean isNeedFinishPage;
    /**
     * One-based page of promotional entries. loadMore raises it before each request and a failed
     * later page lowers it again.
     */
    private int pageNow = 1;
    /**
     * False while a promotional-entry request is running; loadMore returns early until it is true
     * again, so pages are not requested twice.
     */
    private boolean isLastRequestFinish;
    private RelativeLayout rlCorrect;
    private LinearLayoutManager linearLayoutManager;
    private int lastVisibleItem;
    /**
     * Set once a later page comes back empty. After that loadMore stops asking.
     */
    private boolean isNoMoreData;
    private NestedScrollView nestedScrollView;
    /**
     * Which history tab is selected: true for the text labels, false for the image grid. The
     * delete button also reads it to decide which history to clear.
     */
    private boolean isShowTextTab = true;
    private SearchHistoryAdapter searchHistoryAdapter;
    private RecyclerView suggestHistoryRecyclerView;
    private CustomerServiceView customerServiceView;
    private FloatCartView floatCartView;
    /**
     * Image search switch from the loaded configuration. Only the value "1" shows the camera
     * button and the image history tab.
     */
    private String photoSwitch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Example phrases for the voice dialog. It starts as a string resource and is replaced by the
     * first hot words once they arrive.
     */
    private String audioRecordTrySaying = "";
    /**
     * Created on the first microphone click and reused afterwards. It is dismissed and released in
     * onDestroy.
     */
    private VoiceInputDialog voiceInputDialog;
    /**
     * Bottom navigation bar height, updated by the keyboard listener. It is passed to the voice
     * dialog only when the dialog is created.
     */
    private int navigationHeight = 0;

    @Override
    public void setFitsSystemWindows() {
        setFitsSystemWindowsWithPaddingTop();
    }

    /**
     * The order matters: views are looked up before initData writes to them, and initEvent
     * attaches the text watcher only after initData has set any starting text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initEvent();
        // Reports that the search page was shown, once for each creation.
        AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.SHOW_SEARCH_PAGE, new HashMap<>());
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.SEARCH_NAVIGATION,new HashMap<>());
        // Sets the default voice tips. If the hot-word response started in initData comes back
        // later, its text replaces this default.
        lisennerBottomKeyboardChange();
    }

    /**
     * Looks up every view and attaches layout managers, decorations and adapters. It must run
     * before initData and initEvent, which both use these fields.
     */
    private void initView() {
        nestedScrollView = findViewById(R.id.scroll_view);
        text = (EditText) findViewById(R.id.et_search_text);
        historyContainer = findViewById(R.id.rl_search_history_container);
        historyLabels = (LabelsView) findViewById(R.id.labels);
        delete = findViewById(R.id.iv_delete);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearchRefresh = (ImageView) findViewById(R.id.iv_search_refresh);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvTextHistory = (TextView) findViewById(R.id.tv_text_history);
        tvImageHistory = (TextView) findViewById(R.id.tv_image_history);
        viewDelivery = findViewById(R.id.view_delivery);
        imageHistoryRecyclerView = (RecyclerView) findViewById(R.id.image_recycler_view);

        // Image history is shown as a grid of five columns.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        imageHistoryRecyclerView.setLayoutManager(manager);
        // The count check keeps the spacing from being added twice if this setup runs again on the
        // same view.
        if (imageHistoryRecyclerView.getItemDecorationCount() < 1) {
            imageHistoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, SizeUtils.dp2px(8), false));
        }
        imageHistoryAdapter = new ImageHistoryAdapter();
        imageHistoryRecyclerView.setAdapter(imageHistoryAdapter);

        hotLabels = (LabelsView) findViewById(R.id.hot_labels);

        customerServiceView = findViewById(R.id.search_customer_service);
        customerServiceView.start(1000);
        floatCartView = findViewById(R.id.float_cart_view);
        recyclerView = findViewById(R.id.activity_recycler_view);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Keeps up to ten off-screen promotional cards so that scrolling back and forth does not
        // rebind them.
        recyclerView.setItemViewCacheSize(10);
        // Gives the first card a 10dp left margin and every card a 10dp right margin, so the strip
        // has 10dp at both ends and between cards.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        commonActivityAdapter = new CommonActivityAdapter();
        // Adds a load-more footer at the end of the horizontal strip. It is removed when a later
        // page comes back empty.
        commonActivityAdapter.setFooterView(getFooterView(), 0, RecyclerView.HORIZONTAL);
        recyclerView.setAdapter(commonActivityAdapter);
        rlSearchSuggest = findViewById(R.id.rl_suggest);
        rlSearchHistory = findViewById(R.id.rl_search_history);
        suggestHistoryRecyclerView = findViewById(R.id.history_recycler_view);
        suggestHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        searchHistoryAdapter = new SearchHistoryAdapter();
        suggestHistoryRecyclerView.setAdapter(searchHistoryAdapter);
        // Only adds the 10dp right margin between history chips if no decoration is present yet.
        if (suggestHistoryRecyclerView.getItemDecorationCount() < 1) {
            suggestHistoryRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = SizeUtils.dp2px(10);
                }
            });
        }
        // Vertical list of suggestions under the search box, shown inside rlSearchSuggest.
        suggestResultRecyclerView = findViewById(R.id.search_suggest_recycler_view);
        searchSuggestResultAdapter = new SearchSuggestResultAdapter();
        suggestResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        suggestResultRecyclerView.setAdapter(searchSuggestResultAdapter);

        rlCorrect = (RelativeLayout) findViewById(R.id.rl_correct);
        tvCorrectTitle = (TextView) findViewById(R.id.tv_correct_title);
        tvCorrectSubtitle = (TextView) findViewById(R.id.tv_correct_subtitle);
        tvOriginSearchWord = (TextView) findViewById(R.id.tv_origin_word);
    }

    /**
     * Inflated with no parent so that the adapter can attach it as its footer.
     */
    private View getFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.view_load_more, null);
    }

    /**
     * Reads the intent extras, focuses the box, then loads cached content before starting the
     * network requests, so the screen shows stale data at once and fresh data later.
     */
    private void initData() {
        // The hot word only sets the hint, and an empty box can still search it through the search
        // button.
        currentHotWord = (HotWordOutput) getIntent().getSerializableExtra("searchHotWord");
        if (null != currentHotWord) {
            text.setHint(currentHotWord.getKeyWord());
        }
        originSearchWord = getIntent().getStringExtra("searchWord");
        isNeedFinishPage = getIntent().getBooleanExtra("searchPageNeedFinish", false);
        ivClear.setVisibility(View.GONE);
        // The text watcher is attached later in initEvent, so setText here does not fire it. That
        // is why the suggestion request for the passed word is made explicitly.
        if (!TextUtils.isEmpty(originSearchWord)) {
            text.setText(originSearchWord);
            text.setHint(originSearchWord);
            text.setSelection(originSearchWord.length());
            ivClear.setVisibility(View.VISIBLE);
            getSearchSuggestData(originSearchWord, false);
        }
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        // The keyboard request is posted 200 ms after requestFocus, giving the box time to take
        // focus before the input method is asked to show.
        text.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(text, 1);
        }, 200);
        fileCacheUtils = new FileCacheUtils(this);
        // Read before updateHistoryUI, which uses it to decide whether image history may be shown.
        photoSwitch = LoadConfigManager.getInstance().getImageSearchSwitch();
        updateHistoryUI();
        // Cached hot words and promotional entries are bound first. getDiscoverMore and
        // getCommonActivityData then replace them when their responses arrive.
        loadDiscoverCache();
        loadCommonActivityCache();
        getDiscoverMore();
        getAllRecordAudioTipsHotWord();
        getCommonActivityData();
        getCartNumber();
        ivPhoto.setVisibility(TextUtils.equals("1", photoSwitch) ? View.VISIBLE : View.GONE);
    }

    /**
     * Restores the cached first page of promotional entries. Every feed item is marked as coming
     * from the cache before it is bound. Returns early when nothing is stored.
     */
    private void loadCommonActivityCache() {
        String cacheIndexOutputListStr = SPUtils.getInstance().getString(SEARCH_COMMON_ACTIVITY_CACHE_KEY);
        if (TextUtils.isEmpty(cacheIndexOutputListStr)) {
            return;
        }
        List<IndexOutput> cacheIndexOutputList =
                gson.fromJson(cacheIndexOutputListStr, new TypeToken<List<IndexOutput>>() {
                }.getType());
        if (cacheIndexOutputList != null) {
            for (IndexOutput indexOutput : cacheIndexOutputList) {
                if (indexOutput.getFeedDatas() != null) {
                    for (FeedDataOutput feedDataOutput : indexOutput.getFeedDatas()) {
                        feedDataOutput.setFromCache(true);
                    }
                }
            }
        }
        // bindCommonActivityData itself ignores a null or empty list, so a cache that parses to
        // nothing leaves the strip unchanged.
        bindCommonActivityData(cacheIndexOutputList);
    }

    /**
     * Builds the voice dialog tips from the first three hot words, joined with "、". For example,
     * the keywords a, b, c, d give "a、b、c".
     */
    private void getAllRecordAudioTipsHotWord() {
        API.searchHotWord(this, new ResponseListener<JsonResponse<List<HotWordOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<HotWordOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    List<HotWordOutput> hotWordOutputList = response.getData();
                    if (CollectionUtils.isNotEmpty(hotWordOutputList)) {
                        // Math.min keeps subList inside bounds when fewer than three words come
                        // back. One word gives just that word with no separator.
                        int num = Math.min(3, hotWordOutputList.size());
                        List<HotWordOutput> list = hotWordOutputList.subList(0, num);
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            stringBuilder.append(list.get(i).getKeyWord());
                            if (i != list.size() - 1) {
                                stringBuilder.append("、");
                            }
                        }
                        String audioRecordTips = stringBuilder.toString();
                        // StringBuilder writes a null keyword as the text "null", so a single null
                        // keyword would give exactly "null". That case, and an empty result, keep
                        // the existing tips.
                        if (!TextUtils.isEmpty(audioRecordTips) && !TextUtils.equals("null", audioRecordTips)) {
                            audioRecordTrySaying = audioRecordTips;
                        }
                    }
                }
            }

            // On failure the tips keep their current value.
            @Override
            public void onError(HError error) {

            }
        });
    }


    private void getCartNumber() {
        // Fetches the floating cart summary and hands it to the cart view. onEvent calls this
        // again when the cart event arrives.
        GetCartManager.getFloatCartInfo(SearchActivity.this, 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                floatCartView.setData(floatCartOutput);
            }
        });
    }


    /**
     * Requests one page of promotional entries with a fixed type and a page size of 2, using
     * pageNow. The flag is cleared first so that loadMore cannot overlap this request.
     */
    private void getCommonActivityData() {
        isLastRequestFinish = false;
        SearchActivityInput activityInput = new SearchActivityInput();
        activityInput.setType(3);
        activityInput.setPageSize(2);
        activityInput.setPageNow(pageNow);
        API.getSearchCommonActivityData(this, activityInput, new ResponseListener<JsonResponse<PageOutput<IndexOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<PageOutput<IndexOutput>> response) {
                // A non-empty page shows the strip. Page 1 replaces the adapter data and refreshes
                // the cache, while later pages are appended.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    indexOutputList = response.getData().getRecords();
                    if (pageNow == 1) {
                        bindCommonActivityData(indexOutputList);
                        cacheCommonActivityData(indexOutputList);
                    } else {
                        commonActivityAdapter.addData(indexOutputList);
                    }
                } else {
                    // An empty first page hides the strip and removes the cache, so the next
                    // launch shows nothing stale. An empty later page removes the footer and stops
                    // further paging.
                    if (pageNow == 1) {
                        recyclerView.setVisibility(View.GONE);
                        SPUtils.getInstance().remove(SEARCH_COMMON_ACTIVITY_CACHE_KEY);
                    } else {
                        commonActivityAdapter.removeAllFooterView();
                        isNoMoreData = true;
                    }
                }
                // Set after both branches so that loadMore may run again.
                isLastRequestFinish = true;
            }

            // On failure, page 1 hides the strip even if cached cards were shown. For a later
            // page, pageNow is rolled back so that the next scroll to the end retries the same
            // page.
            @Override
            public void onError(HError error) {
                isLastRequestFinish = true;
                if (pageNow == 1) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    pageNow--;
                }
            }
        });
    }

    /**
     * Shared by the cache path and the first network page. An empty or null list leaves the
     * current cards and visibility as they are.
     */
    private void bindCommonActivityData(List<IndexOutput> cacheIndexOutputList) {
        if (CollectionUtils.isEmpty(cacheIndexOutputList)) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        indexOutputList = cacheIndexOutputList;
        commonActivityAdapter.setNewData(cacheIndexOutputList);
    }

    /**
     * Stores only non-empty lists, so an empty response cannot overwrite the cache here; the
     * empty-first-page branch removes it instead.
     */
    private void cacheCommonActivityData(List<IndexOutput> indexOutputList) {
        if (CollectionUtils.isEmpty(indexOutputList)) {
            return;
        }
        SPUtils.getInstance().put(SEARCH_COMMON_ACTIVITY_CACHE_KEY, gson.toJson(indexOutputList));
    }

    /**
     * Called when the strip comes to rest on its last item. It skips while a request is running or
     * after the end has been reached, otherwise moves to the next page.
     */
    private void loadMore() {
        if (!isLastRequestFinish) {
            return;
        }
        if (isNoMoreData) {
            return;
        }
        pageNow++;
        getCommonActivityData();
    }

    // Keeps the voice input button above the soft keyboard and opens the voice dialog on click
    private void lisennerBottomKeyboardChange() {
        // Default tips used until the hot-word response replaces them.
        audioRecordTrySaying = getResources().getString(R.string.voice_record_default_hot_word);
        final View rootView = findViewById(android.R.id.content);
        final ImageView imageView = findViewById(R.id.iv_audio_record);
        // Reported once per screen, since the voice button is always set up here.
        AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.SHOW_VOICE_SEARCH, new HashMap<>());
        imageView.setOnClickListener(v -> {
            AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.CLICK_VOICE_SEARCH, new HashMap<>());
            // The dialog is shown from the first callback. The second callback only shows a toast.
            PermissionHelper.requestMicrophone(() -> {
                // Created lazily with the navigation height known at that moment. Later changes to
                // navigationHeight do not reach an existing dialog.
                if (voiceInputDialog == null) {
                    voiceInputDialog = new VoiceInputDialog(SearchActivity.this, navigationHeight);
                }
                voiceInputDialog.setAudioRecordInitTips(audioRecordTrySaying);
                // Skips show when the dialog is already open, so repeated taps do not stack it.
                if (!voiceInputDialog.isShowing()) {
                    voiceInputDialog.show();
                }
            }, () -> {
                ToastUtils.showCustomToast(R.string.permission_denied_forever_message);
            });
        });
        // On Android 11 and later the keyboard height comes from window insets. On older versions
        // it is measured from the visible display frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                int imeVisibleness = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                navigationHeight = navigationBarHeight;
                // The keyboard inset includes the navigation bar, so the bar is subtracted. For
                // example, a keyboard inset of 900 px with a 120 px bar lifts the button by 780
                // px, and a hidden keyboard (inset 0) puts it back at 0.
                int keyboardHeight = Math.max(0, imeVisibleness - navigationBarHeight);
                float targetTranslationY = 0;
                if (imeVisibleness > 0) {
                    targetTranslationY = -keyboardHeight;
                }
                // Only writes the translation when it changes, avoiding extra redraws on repeated
                // inset passes.
                if (imageView.getTranslationY() != targetTranslationY) {
                    imageView.setTranslationY(targetTranslationY);
                }
                // Returns the insets unchanged so other views still receive them.
                return insets;
            });
        } else {
            // Runs on every global layout. The keyboard height is the screen height minus the
            // bottom of the visible frame, minus any virtual navigation bar.
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            OnGlobalLayoutListener layoutListener = () -> {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                int keypadHeight = screenHeight - rect.bottom;
                navigationHeight = StatusBarUtil.bottomHaveVirtualNavigationBar(this) ? StatusBarUtil.getNavigationBarHeight(this) : 0;
                keypadHeight -= navigationHeight;
                keypadHeight = Math.max(0, keypadHeight);
                float translationY = 0;
                // Anything up to 15% of the screen counts as no keyboard. For example, on a 2400
                // px screen with a 1500 px frame bottom and a 120 px bar, 780 is above 360, so the
                // button moves up 780 px.
                if (keypadHeight > screenHeight * 0.15) {
                    translationY = -keypadHeight;
                }
                if (imageView.getTranslationY() != translationY) {
                    imageView.setTranslationY(translationY);
                }
            };
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void initEvent() {
        // Any scroll of the page hides the keyboard and drops focus from the search box.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            KeyboardUtils.hideSoftKeyboard(text);
            text.clearFocus();
        });
        // A label without data is the "more" label, and labels with data run a history search. Any
        // exception inside is printed and swallowed, so a bad entry does not close the screen.
        historyLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                try {
                    if (data == null) {
                        // The "more" label carries no data and expands the full history
                        isShowExpand = true;
                        // Rebuilds the labels with the full history and without the "more" flag.
                        // isShowExpand then stops addSearchHistory from collapsing the list again.
                        historyLabels.setLabels(searchHistoryList, false, new LabelsView.LabelTextProvider<HotWordOutput>() {
                            @Override
                            public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                                return data.getKeyWord();
                            }
                        });
                    } else {
                        HotWordOutput finalHotWord = (HotWordOutput) data;
                        text.setText(finalHotWord.getKeyWord());
                        text.setSelection(finalHotWord.getKeyWord().length());
                        analyse(AnalyseSPMEnums.HISTORY_SEARCH, finalHotWord.getKeyWord());
                        // A stored URL is used when it is non-empty and its end time is 0 or still
                        // in the future. For example, endTime 0 never expires.
                        long nowTime = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(finalHotWord.getUrl()) &&
                                (nowTime < finalHotWord.getEndTime() || finalHotWord.getEndTime() == 0L)) {
                            skipRoute(finalHotWord.getUrl());
                        } else {
                            // The source value is set on ActivityManager before the goods skip.
                            // Each entry point sets its own value.
                            ActivityManager.source = 2;
                            GoodsSkipManager.skip(finalHotWord.getKeyWord(), "23", finalHotWord.getValue());
                        }
                        // Moves the clicked word to the front of the history and persists it.
                        addSearchHistory(finalHotWord);
                        if (isNeedFinishPage) {
                            finish();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Same routing rule as a history click, using a different analytics event and source
        // value. Labels without data are ignored.
        hotLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (data != null) {
                    try {
                        HotWordOutput hotWordOutput = (HotWordOutput) data;
                        text.setText(hotWordOutput.getKeyWord());
                        text.setSelection(hotWordOutput.getKeyWord().length());
                        analyse(AnalyseSPMEnums.DISCOVER_SEARCH, hotWordOutput.getKeyWord());
                        long nowTime = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(hotWordOutput.getUrl()) &&
                                (nowTime < hotWordOutput.getEndTime() || hotWordOutput.getEndTime() == 0L)) {
                            skipRoute(hotWordOutput.getUrl());
                        } else {
                            ActivityManager.source = 3;
                            GoodsSkipManager.skip(hotWordOutput.getKeyWord(), "23", hotWordOutput.getValue());
                        }
                        addSearchHistory(hotWordOutput);
                        if (isNeedFinishPage) {
                            finish();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
        });

        // With an empty box the hinted hot word is searched, with its own URL rule. Typed text is
        // first checked against the cached hot words, and otherwise searched as a plain keyword.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWord = text.getText().toString().trim();
                // Nothing happens when the box is empty and there is no hot word with a keyword to
                // fall back on.
                if (StringUtils.isEmpty(keyWord) && (currentHotWord == null || TextUtils.isEmpty(currentHotWord.getKeyWord()))) {
                    return;
                }
                HotWordOutput hotWordOutput = new HotWordOutput();
                if (StringUtils.isEmpty(keyWord)) {
                    // Empty input searches the hinted hot word
                    keyWord = currentHotWord.getKeyWord();
                    // The hot word object itself goes into the history, so its URL and end time
                    // are kept for later history clicks.
                    hotWordOutput = currentHotWord;
                    long nowTime = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(currentHotWord.getUrl()) &&
                            (nowTime < currentHotWord.getEndTime() || currentHotWord.getEndTime() == 0L)) {
                        skipRoute(currentHotWord.getUrl());
                    } else {
                        ActivityManager.source = 4;
                        GoodsSkipManager.skip(keyWord, "23", currentHotWord.getValue());
                    }
                } else {
                    // isCanSkipScheme fills hotWordOutput when the typed text matches a cached hot
                    // word with a live URL. Otherwise the object is filled with the typed text
                    // only.
                    if (isCanSkipScheme(keyWord, hotWordOutput)) {
                        skipRoute(hotWordOutput.getUrl());
                    } else {
                        hotWordOutput.setKeyWord(keyWord);
                        hotWordOutput.setValue(keyWord);
                        ActivityManager.source = 4;
                        GoodsSkipManager.skip(keyWord, "23", keyWord);
                    }
                }
                // Reports the keyword actually searched, which is the hint word when the box was
                // empty.
                analyse(AnalyseSPMEnums.SEARCH, keyWord);
                addSearchHistory(hotWordOutput);
                if (isNeedFinishPage) {
                    finish();
                }
            }
        });

        // The keyboard's search action follows the typed-text path of the search button, but with
        // an empty box it does not fall back to the hint. It returns false so the editor handles
        // the action normally.
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = text.getText().toString().trim();
                    if (StringUtils.isEmpty(keyWord)) {
                        return false;
                    }
                    analyse(AnalyseSPMEnums.SEARCH, keyWord);
                    HotWordOutput hotWordOutput = new HotWordOutput();
                    if (isCanSkipScheme(keyWord, hotWordOutput)) {
                        skipRoute(hotWordOutput.getUrl());
                    } else {
                        hotWordOutput.setKeyWord(keyWord);
                        hotWordOutput.setValue(keyWord);
                        ActivityManager.source = 4;
                        GoodsSkipManager.skip(keyWord, "23", keyWord);
                    }
                    addSearchHistory(hotWordOutput);
                    if (isNeedFinishPage) {
                        finish();
                    }
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit with text requests suggestions, and the previous call is cancelled in
                // getSearchSuggestData. An empty box hides the suggestion panel right away.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    getSearchSuggestData(s.toString(), false);
                } else {
                    ivClear.setVisibility(View.GONE);
                    rlSearchSuggest.setVisibility(View.GONE);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which also hides the suggestion panel.
                text.setText(null);
                AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.CANCEL_SEARCH, new HashMap<>());
                ivClear.setVisibility(View.GONE);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.CLICK_SEARCH_PAGE_BACK, new HashMap<>());
                finish();
            }
        });

        // Shows the next batch of hot words. The current end position becomes the new start, so a
        // rebuilt screen can return to this batch.
        ivSearchRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastLastShowPosition = lastShowPosition;
                hotLabels.updateLabels(lastShowPosition);
                hotLabels.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read after the labels have been laid out, because the end position is
                        // known only once the batch has been placed.
                        lastShowPosition = hotLabels.getLastShowPosition();
                    }
                });
            }
        });

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.skipCustomCamera();
            }
        });

        // Switches to the text tab unless it is already selected, swapping bold style, colour and
        // visibility with the image tab.
        tvTextHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowTextTab) {
                    return;
                }
                isShowTextTab = true;
                historyLabels.setVisibility(View.VISIBLE);
                tvTextHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvImageHistory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imageHistoryRecyclerView.setVisibility(View.GONE);
                tvTextHistory.setTextColor(getResources().getColor(R.color.color_333333));
                tvImageHistory.setTextColor(getResources().getColor(R.color.color_999999));
            }
        });

        // Mirror of the text tab handler. It shows the image grid and returns early if the image
        // tab is already selected.
        tvImageHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowTextTab) {
                    return;
                }
                isShowTextTab = false;
                historyLabels.setVisibility(View.GONE);
                tvTextHistory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvImageHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imageHistoryRecyclerView.setVisibility(View.VISIBLE);
                tvTextHistory.setTextColor(getResources().getColor(R.color.color_999999));
                tvImageHistory.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });

        // Reports which history is being deleted based on the selected tab, then asks for
        // confirmation before clearing it.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowTextTab) {
                    AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.CLICK_DELETE_IMAGE_HISTORY_SEARCH, new HashMap<>());
                } else {
                    AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.DELETE_SEARCH_HISTORY, new HashMap<>());
                }
                cleanHistorySearch();
            }
        });

        imageHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyseManager.getInstance().afAnalyse(SearchActivity.this, AnalyseSPMEnums.CLICK_IMAGE_HISTORY_SEARCH, new HashMap<>());
                // The adapter holds File entries from getCacheList. The absolute path is passed to
                // the identify screen.
                File file = imageHistoryAdapter.getData().get(position);
                if (file != null) {
                    skipIdentifyActivity(file.getAbsolutePath());
                }
            }
        });
        customerServiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        floatCartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cart screen.
                ActivityManager.cartActivity();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when the scroll state changes, and it triggers once the
                // last adapter position is visible and scrolling has come to rest.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem == commonActivityAdapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMore();
                }
            }

        });

        suggestResultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting to drag the suggestion list hides the keyboard so more results can be
                // seen.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftKeyboard(text);
                }
            }

        });

        // A suggestion's own URL wins when it is live. Otherwise the word is matched against
        // cached hot words, and only then searched as a plain keyword. Either way the word is
        // added to the history.
        searchSuggestResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against clicks that arrive while the backing list is empty.
                if (CollectionUtils.isEmpty(suggestWordResultList)) {
                    return;
                }
                SuggestResultOutput suggestResultOutput = suggestWordResultList.get(position);
                HotWordOutput hotWordOutput = new HotWordOutput();
                try {
                    // Analytics failures are printed and ignored, so they cannot block the
                    // navigation below.
                    analyseSuggest(AnalyseSPMEnums.CLICK_SUGGEST_SEARCH, suggestResultOutput.getWord(), suggestResultOutput.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long nowTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(suggestResultOutput.getUrl()) &&
                        (nowTime < suggestResultOutput.getEndTime() || suggestResultOutput.getEndTime() == 0L)) {
                    // The URL and end time are copied into the history entry, so a later history
                    // click can follow the same route while it is still live.
                    hotWordOutput.setKeyWord(suggestResultOutput.getWord());
                    hotWordOutput.setValue(suggestResultOutput.getWord());
                    hotWordOutput.setUrl(suggestResultOutput.getUrl());
                    hotWordOutput.setEndTime(suggestResultOutput.getEndTime());
                    skipRoute(suggestResultOutput.getUrl());
                } else {
                    if (isCanSkipScheme(suggestResultOutput.getWord(), hotWordOutput)) {
                        skipRoute(hotWordOutput.getUrl());
                    } else {
                        hotWordOutput.setKeyWord(suggestResultOutput.getWord());
                        hotWordOutput.setValue(suggestResultOutput.getWord());
                        ActivityManager.source = 1;
                        GoodsSkipManager.skip(suggestResultOutput.getWord(), "23", suggestResultOutput.getWord());
                    }
                }
                addSearchHistory(hotWordOutput);
            }
        });

        // The adapter's select callback only records the word in the history and does not
        // navigate.
        searchSuggestResultAdapter.setSelectListener(new SelectCallback<String>() {
            @Override
            public void select(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                HotWordOutput hotWordOutput = new HotWordOutput();
                hotWordOutput.setKeyWord(data);
                hotWordOutput.setValue(data);
                addSearchHistory(hotWordOutput);
            }
        });

        // Clicking a history chip in the suggestion panel runs the same routing as the main
        // history labels, without closing the page.
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CollectionUtils.isEmpty(searchHistoryAdapter.getData())) {
                    return;
                }
                HotWordOutput finalHotWord = searchHistoryAdapter.getData().get(position);
                text.setText(finalHotWord.getKeyWord());
                text.setSelection(finalHotWord.getKeyWord().length());
                analyse(AnalyseSPMEnums.HISTORY_SEARCH, finalHotWord.getKeyWord());
                long nowTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(finalHotWord.getUrl()) &&
                        (nowTime < finalHotWord.getEndTime() || finalHotWord.getEndTime() == 0L)) {
                    skipRoute(finalHotWord.getUrl());
                } else {
                    ActivityManager.source = 2;
                    GoodsSkipManager.skip(finalHotWord.getKeyWord(), "23", finalHotWord.getValue());
                }
                addSearchHistory(finalHotWord);
            }
        });

        // Shown when a correction was applied. Tapping the original word asks again with
        // correction turned off.
        tvOriginSearchWord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(tvOriginSearchWord.getText().toString())) {
                    return;
                }
                // Searches the original word again without auto-correction
                SearchActivity.this.getSearchSuggestData(tvOriginSearchWord.getText().toString(), true);
            }
        });

    }

    /**
     * Cancels the previous request, then asks for suggestions for prefix. isNotUseCorrect asks the
     * server to skip spelling correction. The returned Call is kept so the next request can cancel
     * it.
     */
    private void getSearchSuggestData(final String prefix, boolean isNotUseCorrect) {
        if (null != previousCall) {
            previousCall.cancel();
        }
        SearchSuggestInput searchSuggestInput = new SearchSuggestInput();
        searchSuggestInput.setPrefix(prefix);
        searchSuggestInput.setNotUseCorrect(isNotUseCorrect);
        previousCall = API.querySearchSuggest(this, searchSuggestInput, new ResponseListener<JsonResponse<SearchSuggestOutput>>() {
            @Override
            public void onSuccess(JsonResponse<SearchSuggestOutput> response) {
                // The panel is shown only when at least one suggestion comes back, and an empty
                // result hides it. A failed request leaves it as it is.
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getSuggestWordResult())) {
                    rlSearchSuggest.setVisibility(View.VISIBLE);
                    // Correction runs first, and the history filter hides its matches whenever a
                    // correction word exists, then the suggestion list is filled.
                    buildSearchCorrectWord(prefix, response.getData());
                    buildSearchHistory(prefix, response.getData());
                    buildSearchSuggest(prefix, response.getData());
                    // If the user cleared the box while the request was running, the panel is
                    // hidden again even though results arrived.
                    if(TextUtils.isEmpty(text.getText().toString())){
                        rlSearchSuggest.setVisibility(View.GONE);
                    }
                    // Starts each new result set at the top, whatever the previous scroll
                    // position.
                    suggestResultRecyclerView.scrollToPosition(0);
                } else {
                    rlSearchSuggest.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    private void buildSearchSuggest(String prefix, SearchSuggestOutput searchSuggestOutput) {
        // The adapter receives the prefix and the correction word before the data, so the new rows
        // are drawn with the right search word.
        searchSuggestResultAdapter.setSearchWord(prefix, searchSuggestOutput.getCorrectWord());
        List<SuggestResultOutput> suggestWordResult = searchSuggestOutput.getSuggestWordResult();
        // Stored before the empty check so that item clicks always index the list that matches
        // this response.
        suggestWordResultList = suggestWordResult;
        if (CollectionUtils.isEmpty(suggestWordResult)) {
            return;
        }
        searchSuggestResultAdapter.setNewData(suggestWordResult);
    }

    /**
     * Shows the history entries whose keyword contains the prefix, ignoring case. For example,
     * "Sho" matches "shoes" and "Beach shoes". The row is hidden when nothing matches or when a
     * correction word is present.
     */
    private void buildSearchHistory(String prefix, SearchSuggestOutput searchSuggestOutput) {
        if (CollectionUtils.isEmpty(searchHistoryList)) {
            rlSearchHistory.setVisibility(View.GONE);
            return;
        }
        List<HotWordOutput> result = new ArrayList<>();
        for (HotWordOutput hotWordOutput : searchHistoryList) {
            String keyWord = hotWordOutput.getKeyWord();
            if (TextUtils.isEmpty(keyWord)) {
                continue;
            }
            if (keyWord.toLowerCase().contains(prefix.toLowerCase())) {
                result.add(hotWordOutput);
            }
        }
        if (CollectionUtils.isEmpty(result)) {
            rlSearchHistory.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(searchSuggestOutput.getCorrectWord())) {
            rlSearchHistory.setVisibility(View.VISIBLE);
        } else {
            rlSearchHistory.setVisibility(View.GONE);
            return;
        }
        searchHistoryAdapter.setNewData(result);
    }

    /**
     * When a correction word exists, shows the correction row with the original prefix as the
     * tappable word, and a title ending in the quoted correction.
     */
    private void buildSearchCorrectWord(String prefix, SearchSuggestOutput searchSuggestOutput) {
        String correctWord = searchSuggestOutput.getCorrectWord();
        if (TextUtils.isEmpty(correctWord)) {
            rlCorrect.setVisibility(View.GONE);
            return;
        }
        rlCorrect.setVisibility(View.VISIBLE);
        tvOriginSearchWord.setText(prefix);
        String title = getString(R.string.related_keyword_search);
        // The span starts where the resource text ends. For example, a 7-character title gives
        // spans from 7 to the end, covering the space and the quoted word.
        int spanStart = title.length();
        title += " \"" + correctWord + "\"";
        SpannableString builder = new SpannableString(title);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Dark colour and bold are applied over the same range.
        builder.setSpan(foregroundColorSpan, spanStart, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan, spanStart, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCorrectTitle.setText(builder);
    }

    /**
     * Opens the identify screen for a stored image, flagging it as coming from history, and fades
     * between the screens.
     */
    private void skipIdentifyActivity(String filePath) {
        Intent intent = new Intent(this, IdentifyActivity.class);
        intent.putExtra("path", filePath);
        intent.putExtra("source", 0);
        intent.putExtra("isFromHistory", true);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Empty URLs are ignored, so callers may pass an unset URL.
     */
    private void skipRoute(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SkipRouteUtils.skipRoute(url);
    }

    /**
     * Prefers the static list from an earlier instance, which keeps its batch position. Otherwise
     * it falls back to the JSON stored under "HOT_WORD_KEY".
     */
    private void loadDiscoverCache() {
        if (CollectionUtils.isNotEmpty(lastRequestDiscoverList) && hotLabels != null) {
            bindDiscoverData(lastRequestDiscoverList, false);
        } else {
            String hotWordStr = SPUtils.getInstance().getString("HOT_WORD_KEY");
            if (!TextUtils.isEmpty(hotWordStr)) {
                List<HotWordOutput> list = gson.fromJson(hotWordStr, new TypeToken<List<HotWordOutput>>() {
                }.getType());
                if (!CollectionUtils.isEmpty(list)) {
                    bindDiscoverData(list, false);
                }
            }
        }
    }

    /**
     * Fetches fresh hot words, binds them as network data, which also stores them, and reports the
     * shown keyword list.
     */
    private void getDiscoverMore() {
        API.discoverMore(this, new ResponseListener<JsonResponse<List<HotWordOutput>>>() {
            @Override
            public void onSuccess(JsonResponse<List<HotWordOutput>> response) {
                if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                    List<HotWordOutput> discoverList = response.getData();
                    bindDiscoverData(discoverList, true);
                    analyseDiscover(AnalyseSPMEnums.SHOW_DISCOVER_SEARCH, discoverList);
                }
            }

            @Override
            public void onError(HError error) {
            }
        });
    }

    /**
     * Handles three cases: a rebuild from the static list restores the saved batch, a network list
     * equal to the last one advances to the next batch, and any other list starts again at
     * position 0.
     */
    private void bindDiscoverData(List<HotWordOutput> discoverList, boolean isFromNetwork) {
        if (CollectionUtils.isEmpty(discoverList) || hotLabels == null) {
            return;
        }
        // Reached from loadDiscoverCache with the static list. The labels restart at
        // lastLastShowPosition, so the same batch reappears.
        if (!isFromNetwork && CollectionUtils.isNotEmpty(lastRequestDiscoverList)) {
            hotLabels.setMaxLines(4);
            hotLabels.setLabels(discoverList, lastLastShowPosition, new LabelsView.LabelTextProvider<HotWordOutput>() {
                @Override
                public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                    return data.getKeyWord();
                }
            });
            hotLabels.post(new Runnable() {
                @Override
                public void run() {
                    lastShowPosition = hotLabels.getLastShowPosition();
                }
            });
            return;
        }
        // List.equals compares the elements pairwise using their equals, so an unchanged list from
        // the server advances to the next batch instead of resetting.
        if (isFromNetwork && discoverList.equals(lastRequestDiscoverList)) {
            lastLastShowPosition = lastShowPosition;
            hotLabels.updateLabels(lastShowPosition);
            hotLabels.post(new Runnable() {
                @Override
                public void run() {
                    lastShowPosition = hotLabels.getLastShowPosition();
                }
            });
        } else {
            // A new list becomes the static reference, and both positions reset so the first batch
            // is shown.
            lastRequestDiscoverList = discoverList;
            lastShowPosition = 0;
            lastLastShowPosition = 0;
            hotLabels.setMaxLines(4);
            hotLabels.setLabels(discoverList, new LabelsView.LabelTextProvider<HotWordOutput>() {
                @Override
                public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                    return data.getKeyWord();
                }
            });
            hotLabels.post(new Runnable() {
                @Override
                public void run() {
                    lastShowPosition = hotLabels.getLastShowPosition();
                }
            });
        }
        // Only network data is written back, so the stored list always holds the latest server
        // response.
        if (isFromNetwork) {
            SPUtils.getInstance().put("HOT_WORD_KEY", gson.toJson(discoverList));
        }
    }

    // Fills hotWordOutput from a cached hot word that matches the keyword and still has a valid route
    private boolean isCanSkipScheme(String keyWord, HotWordOutput hotWordOutput) {
        // Parses the stored hot words again on every call, so a list refreshed by bindDiscoverData
        // is seen at once.
        String hostWordStr = SPUtils.getInstance().getString("HOT_WORD_KEY");
        if (TextUtils.isEmpty(hostWordStr)) {
            return false;
        }
        Gson gson = new Gson();
        List<HotWordOutput> hotWordOutputs = gson.fromJson(hostWordStr, new TypeToken<List<HotWordOutput>>() {
        }.getType());
        if (CollectionUtils.isEmpty(hotWordOutputs)) {
            return false;
        }
        // An empty keyword never matches.
        if (TextUtils.isEmpty(keyWord)) {
            return false;
        }
        for (HotWordOutput item : hotWordOutputs) {
            long nowTime = System.currentTimeMillis()
                    ;
            // Matches the value or the keyword, ignoring case. The first match with a non-empty
            // URL and an end time of 0 or in the future wins. Expired or URL-less matches are
            // skipped and the search continues.
            if (keyWord.equalsIgnoreCase(item.getValue()) || keyWord.equalsIgnoreCase(item.getKeyWord())) {
                if (!TextUtils.isEmpty(item.getUrl()) &&
                        (nowTime < item.getEndTime() || item.getEndTime() == 0)) {
                    hotWordOutput.setUrl(item.getUrl());
                    hotWordOutput.setIsShow(item.getIsShow());
                    // The entry keeps the user's own spelling as keyword while the value, URL and
                    // end time come from the stored hot word.
                    hotWordOutput.setKeyWord(keyWord);
                    hotWordOutput.setValue(item.getValue());
                    hotWordOutput.setEndTime(item.getEndTime());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks for confirmation with a title matching the selected tab. On confirm, it clears either
     * the text history with its stored copy or all cached images, then rebuilds the history area.
     */
    private void cleanHistorySearch() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showDialog(new MessageDialog.Builder()
                .setTitle(isShowTextTab ? R.string.clean_search_history : R.string.clean_image_history)
                .setConfirmButton(R.string.yes, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        // After clearing text history the flag moves to the image tab, and after
                        // clearing images it moves back to text. updateHistoryUI then sets the
                        // final tab from what remains.
                        if (isShowTextTab) {
                            historyLabels.removeAllViews();
                            searchHistoryList.clear();
                            searchHistoryStr.clear();
                            SPUtils.getInstance().remove("newSearchHistory");
                            isShowTextTab = false;
                        } else {
                            isShowTextTab = true;
                            fileCacheUtils.deleteAllFile();
                            imageHistoryAdapter.setNewData(null);
                        }
                        updateHistoryUI();
                    }
                })
                .setCancelButton(R.string.no, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                }));
    }

    /**
     * Reloads text history from storage, decides which tabs and the divider to show, and applies
     * the selected-tab styling. Text history, when present, becomes the selected tab.
     */
    private void updateHistoryUI() {
        String newSearchHistoryJson = SPUtils.getInstance().getString("newSearchHistory");
        // When nothing is stored, the in-memory list is kept as it is, for example the one just
        // cleared.
        if (StringUtils.isNotEmpty(newSearchHistoryJson)) {
            searchHistoryList = gson.fromJson(newSearchHistoryJson, new TypeToken<List<HotWordOutput>>() {
            }.getType());
        }
        boolean hasImageFiles = hasImageFiles(this);
        // The whole history block is hidden only when there is no text history and no image
        // history that may be shown.
        if (!CollectionUtils.isNotEmpty(searchHistoryList) && !(hasImageFiles && TextUtils.equals("1", photoSwitch))) {
            historyLabels.setVisibility(View.GONE);
            tvTextHistory.setVisibility(View.GONE);
            tvImageHistory.setVisibility(View.GONE);
            historyContainer.setVisibility(View.GONE);
        } else {
            historyContainer.setVisibility(View.VISIBLE);
            if (CollectionUtils.isNotEmpty(searchHistoryList)) {
                isShowTextTab = true;
                historyLabels.setVisibility(View.VISIBLE);
                tvTextHistory.setVisibility(View.VISIBLE);
                // Rebuilds the keyword list so that it matches the reloaded history one for one.
                searchHistoryStr.clear();
                for (HotWordOutput item : searchHistoryList) {
                    searchHistoryStr.add(item.getKeyWord());
                }
                historyLabels.setLabels(searchHistoryList, false, new LabelsView.LabelTextProvider<HotWordOutput>() {
                    @Override
                    public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                        return data.getKeyWord();
                    }
                });
                // Collapses the labels to the "more" form after layout if they span too many
                // lines.
                addViewMoreHistoryData();
            } else {
                isShowTextTab = false;
                historyLabels.setVisibility(View.GONE);
                tvTextHistory.setVisibility(View.GONE);
            }
            if (hasImageFiles && TextUtils.equals("1", photoSwitch)) {
                tvImageHistory.setVisibility(View.VISIBLE);
                List<File> fileList = getCacheList();
                imageHistoryAdapter.setNewData(fileList);
            } else {
                tvImageHistory.setVisibility(View.GONE);
            }

            // The divider between the tabs appears only when both text and image history are
            // available.
            if (hasImageFiles && TextUtils.equals("1", photoSwitch) && CollectionUtils.isNotEmpty(searchHistoryList)) {
                viewDelivery.setVisibility(View.VISIBLE);
            } else {
                viewDelivery.setVisibility(View.GONE);
            }
        }
        if (isShowTextTab) {
            tvTextHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTextHistory.setTextColor(getResources().getColor(R.color.color_333333));
            tvImageHistory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvImageHistory.setTextColor(getResources().getColor(R.color.color_999999));
            historyLabels.setVisibility(View.VISIBLE);
            imageHistoryRecyclerView.setVisibility(View.GONE);
        } else {
            tvTextHistory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTextHistory.setTextColor(getResources().getColor(R.color.color_999999));
            tvImageHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvImageHistory.setTextColor(getResources().getColor(R.color.color_333333));
            historyLabels.setVisibility(View.GONE);
            imageHistoryRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set when the "more" label is clicked. It stays true for this instance, so new history
     * entries keep the full list instead of collapsing it again.
     */
    private boolean isShowExpand;

    /**
     * A new keyword is inserted at the front, trimming the list to 20. An existing keyword moves
     * to the front. Both paths persist the list and rebuild the labels. For example, a new word
     * with 20 stored keeps the first 19 and then adds the new one, giving 20.
     */
    private void addSearchHistory(HotWordOutput result) {
        if (!searchHistoryStr.contains(result.getKeyWord())) {
            // History keeps at most 20 entries
            if (searchHistoryList.size() >= 20) {
                searchHistoryList = searchHistoryList.subList(0, 19);
                searchHistoryStr = searchHistoryStr.subList(0, 19);
                // Drops the label view for the entry that was trimmed off the end.
                this.historyLabels.removeViewAt(this.historyLabels.getChildCount() - 1);
            }
            searchHistoryList.add(0, result);
            searchHistoryStr.add(0, result.getKeyWord());
            historyContainer.setVisibility(View.VISIBLE);
            // Persisted on every addition so that the history survives the screen being closed.
            SPUtils.getInstance().put("newSearchHistory", gson.toJson(searchHistoryList), true);
            this.historyLabels.setLabels(searchHistoryList, false, new LabelsView.LabelTextProvider<HotWordOutput>() {
                @Override
                public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                    return data.getKeyWord();
                }
            });
            // In expanded mode the full list stays visible, without the "more" label.
            if (isShowExpand) {
                return;
            }
            addViewMoreHistoryData();
        } else {
            // Move an existing keyword to the front
            int index = searchHistoryStr.indexOf(result.getKeyWord());
            // Removes the old position from both parallel lists, then reinserts at index 0, so the
            // order stays in step.
            searchHistoryList.remove(index);
            searchHistoryStr.remove(index);
            searchHistoryList.add(0, result);
            searchHistoryStr.add(0, result.getKeyWord());
            SPUtils.getInstance().put("newSearchHistory", gson.toJson(searchHistoryList), true);
            // When the old position is beyond the label views currently present, the lists and
            // storage are updated but the labels are not rebuilt here.
            if (index < this.historyLabels.getChildCount()) {
                this.historyLabels.removeViewAt(index);
                this.historyLabels.setLabels(searchHistoryList, false, new LabelsView.LabelTextProvider<HotWordOutput>() {
                    @Override
                    public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                        return data.getKeyWord();
                    }
                });
                if (isShowExpand) {
                    return;
                }
                addViewMoreHistoryData();
            }
        }
        // When the text tab header is hidden, for example after the first entry is added to an
        // empty history, the whole history area is rebuilt.
        if (tvTextHistory.getVisibility() == View.GONE) {
            updateHistoryUI();
        }
    }

    // Collapses the history labels to three lines with a "more" label once laid out
    private void addViewMoreHistoryData() {
        // Posted so the line count and insert position are read after the labels have been laid
        // out.
        historyLabels.post(new Runnable() {
            @Override
            public void run() {
                int line = historyLabels.getContentMaxLineCount();
                int needInsertPosition = historyLabels.getNeedInsertPosition();
                // With three or more lines, the labels are rebuilt with only the entries before
                // the insert position plus the "more" label. Fewer lines leave all entries
                // visible.
                if (line >= 3) {
                    List<HotWordOutput> list = searchHistoryList.subList(0, needInsertPosition);
                    historyLabels.setLabels(list, true, new LabelsView.LabelTextProvider<HotWordOutput>() {
                        @Override
                        public CharSequence getLabelText(TextView textView, int idx, HotWordOutput data) {
                            return data.getKeyWord();
                        }
                    });
                }
                LogUtils.d("historyLabels line count = " + line + ", position = " + needInsertPosition);
            }
        });
    }

    /**
     * Returns cached image files newest first, or null when the folder is missing or empty.
     * Arrays.asList gives a fixed-size list backed by the array.
     */
    private List<File> getCacheList() {
        File cacheDir = new File(getCacheDir(), "image_cache");

        if (!cacheDir.exists()) {
            return null;
        }
        File[] files = cacheDir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        // Sorts by modification time, newest first. For example, files modified at 300, 100 and
        // 200 come out in the order 300, 200, 100.
        Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
        return Arrays.asList(files);
    }

    /**
     * True only when the image cache folder exists and lists at least one entry.
     */
    public boolean hasImageFiles(Context context) {
        File cacheDir = new File(context.getCacheDir(), "image_cache");

        if (!cacheDir.exists()) {
            return false;
        }
        File[] files = cacheDir.listFiles();

        return files != null && files.length != 0;
    }

    /**
     * Sends the keyword nested as {"params": {"key_word": keyWord}}, the shape shared by the
     * helpers below.
     */
    private void analyse(AnalyseSPMEnums spm, String keyWord) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("key_word", keyWord);
        HashMap<String, Object> schemaParams = new HashMap<>();
        schemaParams.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(SearchActivity.this, spm, schemaParams);
    }

    /**
     * Same nesting as analyse, adding the suggestion's URL next to the keyword.
     */
    private void analyseSuggest(AnalyseSPMEnums spm, String keyWord, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("key_word", keyWord);
        map.put("url", url);
        HashMap<String, Object> schemaParams = new HashMap<>();
        schemaParams.put("params", map);
        AnalyseManager.getInstance().afAnalyse(SearchActivity.this, spm, schemaParams);
    }

    /**
     * Sends the keywords of all the hot words under "key_word_list", in list order.
     */
    private void analyseDiscover(AnalyseSPMEnums spm, List<HotWordOutput> hotWordOutputs) {
        List<String> keyWords = mapData(hotWordOutputs);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("key_word_list", keyWords);
        HashMap<String, Object> schemaParams = new HashMap<>();
        schemaParams.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(SearchActivity.this, spm, schemaParams);
    }

    /**
     * Keeps one entry per hot word, including null keywords, in the same order.
     */
    private List<String> mapData(List<HotWordOutput> hotWordOutputs) {
        List<String> keyWords = new ArrayList<>();
        for (HotWordOutput hotWordOutput : hotWordOutputs) {
            keyWords.add(hotWordOutput.getKeyWord());
        }
        return keyWords;
    }

    /**
     * Unregisters from EventBus and dismisses an open voice dialog, so neither outlives the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (voiceInputDialog != null && voiceInputDialog.isShowing()) {
            voiceInputDialog.dismiss();
            voiceInputDialog = null;
        }
    }

    /**
     * Receives events on the main thread. Each type is checked on its own: one adds the event's
     * data to the history, one refreshes the cart count and one rebuilds the history area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (18805 == event.getType()) {
            // The event data is cast to HotWordOutput, so this event type must carry a hot word.
            addSearchHistory((HotWordOutput) event.getData());
        }
        if (event.getType() == 68) {
            getCartNumber();
        }
        if (event.getType() == 18806) {
            updateHistoryUI();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every start, including when the user comes back to the screen, unlike the
        // creation events in onCreate.
        AnalyseManager.getInstance().analyse(SearchActivity.this, AnalyseEventEnums.SEARCH_PAGE,new HashMap<>());
    }
}
