/*
 * Runs a chat screen where the user asks questions by typed text, an uploaded photo or a
 * held-to-talk recording, and gets back streamed AI text, product card lists and product
 * comparisons. onCreate applies the saved language and reads any launch URI, then wires views and
 * listeners. Next, initData either sends a search word at once, replays the newest page of stored
 * history, or asks the server for a greeting. Each user message is appended to mData, stored as a
 * type 3 row once its text is known, and handed to getSSEMessage, whose events parseMessageResult
 * turns into list items and rows of type 2, 4 or 6. isReplying is set when a stream starts and
 * cleared on its CLOSE event or an error; while set, the send button, the compare dialog and
 * recorded uploads refuse to send.
 */
package com.pelsavia.app.services.ui.activity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AppsFlyerLib;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.AskShopAPI;
import com.pelsavia.app.api.business.SSEManager;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.ChatGreetingInput;
import com.pelsavia.app.api.input.MessageOperationInput;
import com.pelsavia.app.api.input.SearchSuggestInput;
import com.pelsavia.app.api.item.AskShopMessageItem;
import com.pelsavia.app.api.output.AskShopConfigOutput;
import com.pelsavia.app.api.output.AskShopUploadFileOutput;
import com.pelsavia.app.api.output.AskShopUploadRecordOutput;
import com.pelsavia.app.api.output.CardItemsOutput;
import com.pelsavia.app.api.output.ChatGreetingOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.HistoryDataContentOutput;
import com.pelsavia.app.api.output.SSEChatOutput;
import com.pelsavia.app.api.output.SSEMessageInfo;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.AskShopBaseResponse;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.AddCartConfirmCallback;
import com.pelsavia.app.services.callback.CompareProductCallback;
import com.pelsavia.app.services.callback.FloatCartInfoCallback;
import com.pelsavia.app.services.callback.GoodTokenCallback;
import com.pelsavia.app.services.entity.PrePageInfo;
import com.pelsavia.app.services.entity.TouchInfo;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.enums.ForterAnalyseEventEnums;
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GetCartManager;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.manager.MarkwonManager;
import com.pelsavia.app.services.manager.SensorsDataManager;
import com.pelsavia.app.services.manager.TextSelectableHelper;
import com.pelsavia.app.services.manager.WCDBManager;
import com.pelsavia.app.services.ui.adapter.AskShopChatMessageAdapter;
import com.pelsavia.app.services.ui.adapter.BottomTopicAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.QuickAddToCartUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.utils.WavAudioRecorder;
import com.pelsavia.app.services.utils.WindowTokenUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.ClearAllChatHistoryDialog;
import com.pelsavia.app.services.widget.dialog.CompareDialogFragment;
import com.pelsavia.app.services.widget.dialog.PhotoDialog;
import com.pelsavia.app.services.widget.dialog.SuggestMoreDialog;
import com.pelsavia.app.services.widget.popup.AskShopSearchSuggestPopup;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import org.greenrobot.eventbus.EventBus;
import unnamed.ChatHistoryEntity;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reachable by its router path and by plain intents; a scheme_path extra on the intent supplies a
 * URI whose query parameters feed push analytics and an optional askContent question.
 */
@Route(path = "/service/AskShopActivity")
public class AskShopActivity extends AppCompatActivity{
    private ImageView ivBack, ivLogo;
    /**
     * Set only when the activity was opened through a scheme URI; finish() then opens the main
     * screen if the activity stack is empty.
     */
    private boolean isScheme = false;
    /**
     * Query parameters of the launch URI; setRouteData copies all of them into routeDataMap as
     * well.
     */
    private Map<String, String> queryParameterMap = new HashMap<>();
    private Map<String, String> routeDataMap = new HashMap<>();

    private RecyclerView recyclerView;
    private AskShopChatMessageAdapter askShopChatMessageAdapter;
    /**
     * Message list behind the chat adapter. The code appends to it and then only notifies the
     * adapter, so it relies on the adapter showing this same list, which setNewData hands over
     * again whenever the list is replaced.
     */
    private List<AskShopMessageItem> mData;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView ivCart;
    private RoundRectTextView tvCartNumber;
    private ChatGreetingInput chatGreetingInput;
    private RecyclerView bottomTopicRecyclerView;
    private BottomTopicAdapter bottomTopicAdapter;
    private ClientInfoVO clientInfoVO;
    /**
     * Server conversation id. It is taken from greeting replies and from stream events, and sent
     * with every message and feedback call. It is reset to 0 when history is cleared, so the next
     * greeting is requested without one.
     */
    private long sessionId;
    /**
     * Message id used as the paging anchor for stored history. It is seeded from the newest stored
     * row in initData and replaced by the first row of each loaded page, so each pull-down reaches
     * further back.
     */
    private int msgId;

    /**
     * Page name sent as the pre value of quick-add analytics and passed to the quick-add dialog;
     * searchWord is the question handed over by the launching screen.
     */
    private String prePage = GoodsListPageEnum.ASK_SHOP_GOODS.getPreName(), searchWord;
    private RelativeLayout rlBottomInput;
    private LinearLayout llMoreLayout;
    private RelativeLayout rlMoreCamera, rlMorePhoto;
    private RelativeLayout rlLongClickView;
    private LinearLayout llVoiceIndicator;
    private TextView tvVoiceHint, tvVoice;
    private ImageView ivUpload, ivDelete;
    private View viewSpace;
    private ImageView ivSend;
    private EditText etInput;
    private ImageView ivPhoto, ivInputMode, ivMore, ivClear;
    private ImageView ivScrollBottom;

    /**
     * Click counter for the more button: on an odd value a click opens the action panel, on an
     * even value it closes it. Typing resets it to 1, so the next click opens the panel again.
     */
    private int clickMoreTimes = 1;
    /**
     * True while the bottom bar shows the hold-to-talk button instead of the text field;
     * updateInputMode draws whichever mode this holds.
     */
    private boolean isVoiceInput = false;
    /**
     * URL of an uploaded image waiting to go out with the next text message. While it is set,
     * typing fetches no suggestions, and the photo and mode buttons stay hidden.
     */
    private String uploadImageUrl;

    private AskShopSearchSuggestPopup askShopSearchSuggestPopup;

    private List<View> volumeBars = new ArrayList<>();
    private Handler handler = new Handler();

    private WavAudioRecorder recorder;
    private boolean isRecording = false;
    /**
     * Pixel heights for the volume bars: quiet bars stay at minBarHeight, and louder levels add up
     * to maxBarHeight along the row.
     */
    private int maxBarHeight = SizeUtils.dp2px(20);
    private int minBarHeight = SizeUtils.dp2px(8);
    private int scrollHeight = 0;
    private int currentScrollPosition = 0;
    private int currentScrollOffset = 0;

    /**
     * Operation codes sent by updateMessageOpt; a successful REGENERATE also removes the old reply
     * and sends the question again.
     */
    private static final String OPT_LIKE = "LIKE";
    private static final String OPT_LIKE_CANCEL = "LIKE_CANCEL";
    private static final String OPT_DISLIKE = "DISLIKE";
    private static final String OPT_DISLIKE_CANCEL = "DISLIKE_CANCEL";
    private static final String OPT_REGENERATE = "REGENERATE";
    /**
     * Collects the chunks of the current run of TEXT events, so the AI item always shows the whole
     * reply so far and saveAIMessage can store it in one row.
     */
    private StringBuilder contentStringBuilder;
    private Gson gson;
    /**
     * Card list of the ITEM_CARD_LIST event being handled; it is set just before saveAICard reads
     * it and cleared right after.
     */
    private List<SingleCardItemsOutput> contentCardList;
    private String askContent;
    /**
     * Values of the home_jump_type extra. Search result, search suggest and route make initData
     * send searchWord as the first question instead of loading history or a greeting.
     */
    public static final int SOURCE_FROM_HOME = 1;
    public static final int SOURCE_FROM_SEARCH_RESULT = 2;
    public static final int SOURCE_FROM_SEARCH_SUGGEST = 3;
    public static final int SOURCE_FROM_ROUTE = 4;
    private int sourceFrom = SOURCE_FROM_HOME;
    private CountDownTimer countDownTimer;
    /**
     * Cleared as soon as the user touches the list and set again when getSSEMessage starts a
     * reply, so streamed updates stop pulling the list down while the user reads.
     */
    private boolean isCanAutoScroll = true;
    /**
     * True until the first history page is shown. That page gets a MESSAGE_NEW_CHAT_TEXT item
     * appended, and every later page starts one position past the stored offset.
     */
    private boolean isFirstPageHistory = true;
    /**
     * Called when the quick-add dialog confirms; logs under the all-goods or the compare event,
     * chosen by addCartType from the last add click.
     */
    private AddCartConfirmCallback addCartConfirmCallback = new AddCartConfirmCallback() {
        @Override
        public void onConfirmFinish(GoodsOrderInfoOutput goodsOrderInfoOutput, int totalNumber) {
            addCartConfirmAnalyse(addCartType == 0?AnalyseSPMEnums.CLICK_CONFIRM_ALL_GOODS_QUICK_ADD_CART:AnalyseSPMEnums.CLICK_COMPARE_ADD_CONFIRM, goodsOrderInfoOutput, totalNumber);

        }
    };
    private CardView cardView;
    /**
     * True from getSSEMessage until the stream's CLOSE event or its error callback.
     */
    private boolean isReplying;
    /**
     * Set when a suggestion is picked, so the text change it causes does not query suggestions
     * again; cleared when the popup is dismissed.
     */
    private boolean isClickSelectSuggestWord;
    /**
     * Type, request id and stage id of the last handled stream event. When the type changes away
     * from TEXT, saveAIMessage stores the gathered text under these ids.
     */
    private String lastEventType;
    private long lastEventRequestId;
    private long lastEventStageId;
    /**
     * 0 for an add from a normal card list and 1 for an add from a comparison; it picks the
     * analytics event and the pre value.
     */
    private int addCartType;
    private List<SingleCardItemsOutput> compareProductList;
    /**
     * Suggestion request still in flight; it is cancelled when a newer prefix is typed or the
     * field is emptied.
     */
    private Call<JsonResponse<List<String>>> previousCall;
    /**
     * False from finger down on the record button until release or cancel. The permission callback
     * checks it, so recording does not start after the finger has already lifted.
     */
    private boolean isActionUp = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated with the chosen locale.
        changeAppLanguage();
        setContentView(R.layout.activity_ask_shop);
        // Paired with the unregister in onDestroy; onEvent receives posted events on the main
        // thread.
        EventBus.getDefault().register(this);
        String schemePath = getIntent().getStringExtra("scheme_path");
        if (!TextUtils.isEmpty(schemePath)) {
            // Parsed before initData, because initData reads the askContent this may set.
            setRouteData(Uri.parse(schemePath));
        }
        // The order matters: initView creates the views and adapters, initEvent attaches listeners
        // to them, and initData fills the adapter.
        initView();
        initEvent();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // Types 68 and 998 refresh the cart badge; type 5520 copies the text of the message under
        // a reported touch point.
        if (68 == event.getType() || event.getType() == 998) {
            getCartNumber();
        } else if (5520 == event.getType()) {
            TouchInfo eventData = (TouchInfo) event.getData();
            if (eventData != null) {
                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);
                // Converts the screen touch point into list coordinates. For example, a touch at
                // (300, 900) over a list placed at (0, 200) looks up the child at (300, 700).
                float x = eventData.getTouchX() - location[0];
                float y = eventData.getTouchY() - location[1];
                View childAt = recyclerView.findChildViewUnder(x, y);
                if (childAt != null) {
                    try{
                        int position = recyclerView.getChildAdapterPosition(childAt);
                        AskShopMessageItem item = askShopChatMessageAdapter.getData().get(position);
                        // The item's data is cast to String for the clipboard. Any failure here,
                        // including a cast error on non-text items, is caught and logged without a
                        // toast.
                        String content = (String) item.getData();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
                        ToastUtils.showCustomToast(R.string.copy_success);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }

    private void initData() {
        // Falls back to the home source when the extra is absent.
        sourceFrom = getIntent().getIntExtra("home_jump_type", SOURCE_FROM_HOME);
        searchWord = getIntent().getStringExtra("searchWord");
        mData = new ArrayList<>();
        askShopChatMessageAdapter.setNewData(mData);
        User user = App.getInstance().getUser_2();
        // A question from the launch URI overrides both extras and is sent as a routed question.
        if (!TextUtils.isEmpty(askContent)) {
            sourceFrom = SOURCE_FROM_ROUTE;
            searchWord = askContent;
        }
        // The newest stored row decides whether there is history to show, and its message id
        // anchors paging.
        ChatHistoryEntity historyEntity = WCDBManager.getInstance().getLastData();
        if (historyEntity != null) {
            msgId = historyEntity.getMsgId();
        }
        clientInfoVO = user.getClientInfo();
        chatGreetingInput = new ChatGreetingInput();
        chatGreetingInput.setDeviceCode(clientInfoVO.getDeviceCode());
        chatGreetingInput.setLanguage(clientInfoVO.getLanguage());
        // Search and route launches skip both history and greeting: the word is shown as a user
        // message, stored as type 3 and streamed at once.
        if ((sourceFrom == SOURCE_FROM_SEARCH_RESULT || sourceFrom == SOURCE_FROM_SEARCH_SUGGEST || sourceFrom == SOURCE_FROM_ROUTE) && !TextUtils.isEmpty(searchWord)) {
            AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
            userMessageItem.setData(searchWord);
            userMessageItem.setUserContent(searchWord);
            userMessageItem.setSessionId(sessionId);
            mData.add(userMessageItem);
            askShopChatMessageAdapter.setNewData(mData);
            HistoryDataContentOutput contentOutput = new HistoryDataContentOutput();
            contentOutput.setSessionId(sessionId);
            contentOutput.setReasonContent(searchWord);
            WCDBManager.getInstance().insertData(contentOutput, 3);
            // sessionId has not been assigned yet at this point, so the first stream request
            // carries 0.
            SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, searchWord, null, null);
            getSSEMessage(sseMessageInfo);
        } else {
            if (historyEntity != null) {
                // History path: the newest page fills mData, and the list is scrolled to its last
                // item once it has laid out.
                setStackNormal();
                addHistoryData(true);
                // Posted so the scroll runs after the adapter has laid out the newly set items.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPosition(askShopChatMessageAdapter.getItemCount() - 1);
                    }
                });
            } else {
                setStackNormal();
                // With no stored history, a greeting is requested; its reply also supplies the
                // session id.
                getGreetingData(false);
            }
        }
        getCartNumber();
        initUserInputMethod();
    }

    private void initUserInputMethod() {
        // Remote configuration sets the starting mode (input type 1 means voice) and the header
        // logo. Without it the screen starts in keyboard mode with the layout's default logo.
        AskShopConfigOutput config = LoadConfigManager.getInstance().getAskShopConfig();
        if (config != null) {
            isVoiceInput = config.getInputType() == 1;
        }
        updateInputMode(false);
        if (config != null && !TextUtils.isEmpty(config.getHeadImageUrl())) {
            GlideUtils.intoRoundedWithCropCenter(this, ivLogo, config.getHeadImageUrl());
        }
    }

    private void initEvent() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivScrollBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPosition(askShopChatMessageAdapter.getItemCount() - 1);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                showClearChatHistoryDialog();
            }
        });
        // Returns false so the list still scrolls as usual; the touch only turns auto-scroll off.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    // 用户触摸列表时停止自动滚动
                    isCanAutoScroll = false;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the keyboard. During a reply it also switches off
                // stack-from-end, so the user's position holds while content arrives.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftKeyboard(etInput);
                    etInput.clearFocus();
                    if (isReplying) {
                        setStackNormal();
                    }
                }
                // The rest concerns an active text selection: its handles hide while the list
                // moves and come back when it settles.
                if(TextSelectableHelper.currentStoredHelper == null) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    TextSelectableHelper.currentStoredHelper.showSelectView(true);
                } else {
                    TextSelectableHelper.currentStoredHelper.hideSelectView();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The jump-to-bottom button shows whenever the last item is not the last visible
                // one.
                if (layoutManager.findLastVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                    ivScrollBottom.setVisibility(View.VISIBLE);
                } else {
                    ivScrollBottom.setVisibility(View.GONE);
                }

                if (TextSelectableHelper.currentStoredHelper != null) {
                    Rect rect = new Rect();
                    // A selection whose text view has scrolled fully off screen is destroyed and
                    // forgotten, not kept for later.
                    if (!TextSelectableHelper.currentStoredHelper.mTextView.getGlobalVisibleRect(rect)) {
                        TextSelectableHelper.currentStoredHelper.destroy();
                        TextSelectableHelper.currentStoredHelper = null;
                    }
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull-down indicator stays for one second; then the next older page of stored
                // history is inserted at the top.
                smartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smartRefreshLayout.finishRefresh();
                        addHistoryData(false);
                    }
                }, 1000);
            }
        });
        rlLongClickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // startY keeps the press height for the swipe-up test. Recording itself
                        // begins only inside the microphone permission callback.
                        startY = event.getRawY();
                        isActionUp = false;
                        //申请录音权限
                        prepareRecording();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 检测上滑手势
                        float currentY = event.getRawY();
                        // A finger more than 100 px above the press point puts the gesture in
                        // cancel state with a red tint; moving back restores it. With startY at
                        // 1500, a finger at 1380 cancels and one at 1420 does not.
                        if (startY - currentY > 100) { // 设置上滑阈值
                            isCancelling = true;
                            rlLongClickView.setBackgroundTintList(ContextCompat.getColorStateList(AskShopActivity.this, R.color.color_ff450d));
                            tvVoiceHint.setVisibility(View.VISIBLE);
                            tvVoiceHint.setTextColor(ContextCompat.getColorStateList(AskShopActivity.this, R.color.color_ff450d));
                        } else {
                            // 取消上滑时恢复初始状态
                            isCancelling = false;
                            rlLongClickView.setBackgroundTintList(ContextCompat.getColorStateList(AskShopActivity.this, R.color.color_006eff));
                            tvVoiceHint.setVisibility(View.VISIBLE);
                            tvVoiceHint.setTextColor(ContextCompat.getColorStateList(AskShopActivity.this, R.color.color_333333));
                        }
                        // Until recording has actually started, the hint stays hidden whatever the
                        // tint.
                        if (!isRecording) {
                            tvVoiceHint.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release stops the recording; stopRecording sends it unless the gesture
                        // ended in cancel state.
                        isActionUp = true;
                        stopRecording();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture discards the recording instead of sending it.
                        isActionUp = true;
                        if (isRecording) {
                            isCancelling = true;
                        }
                        stopRecording();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        askShopChatMessageAdapter.setAskShopListener(new AskShopChatMessageAdapter.AskShopListener() {
            @Override
            public void onResend(String searchWord, String imageUrl) {
                clearTextSelect();
                // The retry mark sits on the last message, whose adapter position is its mData
                // index plus the header count. Its stored text and image are sent again without
                // adding a new user item or history row.
                AskShopMessageItem recentMessage = askShopChatMessageAdapter.getData().get(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                if (recentMessage != null) {
                    recentMessage.setShowRetry(false);
                    askShopChatMessageAdapter.notifyItemChanged(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                    SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, recentMessage.getUserContent(), recentMessage.getMediaUrl(), null);
                    getSSEMessage(sseMessageInfo);
                }
            }

            @Override
            public void onSelectBottomTopic(String topic) {
                clearTextSelect();
                // Same sequence as a typed send: the topic becomes a user message stored as type
                // 3, topic clicks are disabled until the reply ends, and the stream starts.
                removeOptView();
                AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
                userMessageItem.setData(topic);
                userMessageItem.setUserContent(topic);
                userMessageItem.setSessionId(sessionId);
                mData.add(userMessageItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                HistoryDataContentOutput historyDataContentOutput = new HistoryDataContentOutput();
                historyDataContentOutput.setReasonContent(topic);
                historyDataContentOutput.setSessionId(sessionId);
                WCDBManager.getInstance().insertData(historyDataContentOutput, 3);
                enableTopicClick(false);
                SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, topic, null, null);
                getSSEMessage(sseMessageInfo);
            }

            @Override
            public void onBottomTopicSuccess() {
                clearTextSelect();
                // Scrolls to the end 100 ms after the bottom topics report success.
                scrollToBottom(100);
            }

            @Override
            public void onSelectTopic(String topic) {
                clearTextSelect();
                // Topics picked inside the greeting item. Unlike a typed send, this leaves the
                // bottom topics and any retry mark in place.
                removeOptView();
                AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
                userMessageItem.setData(topic);
                userMessageItem.setUserContent(topic);
                userMessageItem.setSessionId(sessionId);
                mData.add(userMessageItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                HistoryDataContentOutput contentOutput = new HistoryDataContentOutput();
                contentOutput.setReasonContent(topic);
                contentOutput.setSessionId(sessionId);
                WCDBManager.getInstance().insertData(contentOutput, 3);
                enableTopicClick(false);
                SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, topic, null, null);
                getSSEMessage(sseMessageInfo);
            }

            @Override
            public void onAddToCart(SingleCardItemsOutput singleCardItemsOutput, int position, int addType) {
                clearTextSelect();
                analyseGoodsQuickAdd(singleCardItemsOutput, position, addType);
                // Kept for the confirm callback, which fires later and must log under the matching
                // event.
                addCartType = addType;
                showAddGoodsDialog(singleCardItemsOutput);
            }

            @Override
            public void onClickDislike(boolean like, long sessionId, long requestId) {
                clearTextSelect();
                // like is the new state: true sends DISLIKE and false withdraws it with
                // DISLIKE_CANCEL; onClickLike below does the same with the LIKE codes.
                updateMessageOpt(like ? OPT_DISLIKE : OPT_DISLIKE_CANCEL, sessionId, requestId);
            }

            @Override
            public void onClickLike(boolean like, long sessionId, long requestId) {
                clearTextSelect();
                updateMessageOpt(like ? OPT_LIKE : OPT_LIKE_CANCEL, sessionId, requestId);
            }

            @Override
            public void onRefreshChat(long sessionId, long requestId) {
                clearTextSelect();
                // Asks the server to regenerate; on success updateMessageOpt removes the old reply
                // and sends the question again.
                updateMessageOpt(OPT_REGENERATE, sessionId, requestId);
            }

            @Override
            public void onEditUserMessage(String content) {
                clearTextSelect();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Leaves voice mode first, so the text field is visible before it gets the text
                // and focus.
                hideVoiceModeUI();
                etInput.setText(content);
                etInput.setSelection(content.length());
                etInput.setFocusable(true);
                etInput.requestFocus();
                KeyboardUtils.showSoftKeyboard(etInput);
            }

            @Override
            public void onClickItemGoods(String schemePath) {
                clearTextSelect();
                SkipRouteUtils.skipRoute(schemePath);
            }

            @Override
            public void onSuggestMore(long sessionId, long requestId, long stageId) {
                clearTextSelect();
                SuggestMoreDialog suggestMoreDialog = new SuggestMoreDialog(AskShopActivity.this, sessionId, requestId, stageId);
                suggestMoreDialog.show();
            }

            @Override
            public void onRefreshTopic() {
                clearTextSelect();
                getGreetingData(true);
            }

            @Override
            public void onCopy(long sessionId, long requestId) {
                clearTextSelect();
                copyCurrentMessageContent();

            }

            @Override
            public void onCompareProducts(long sessionId, long requestId, long stageId) {
                clearTextSelect();
                CompareDialogFragment dialogFragment = new CompareDialogFragment(AskShopActivity.this, sessionId, requestId, stageId, new CompareProductCallback() {
                    @Override
                    public void onCompare(List<String> itemIds) {
                        // Checked when the user confirms in the dialog, because a reply may have
                        // started while the dialog was open.
                        if (isReplying) {
                            ToastUtils.showCustomToast(R.string.can_not_send_now);
                            return;
                        }
                        String content = getResources().getString(R.string.can_you_compare_these_products);
                        removeOptView();
                        AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
                        userMessageItem.setData(content);
                        userMessageItem.setUserContent(content);
                        userMessageItem.setSessionId(sessionId);
                        // The chosen ids travel on the user item, where regenerateAiMessage reads
                        // them back, and in the stream request.
                        userMessageItem.setCompareItemIds(itemIds);
                        mData.add(userMessageItem);
                        askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                        HistoryDataContentOutput contentOutput = new HistoryDataContentOutput();
                        contentOutput.setReasonContent(content);
                        contentOutput.setSessionId(sessionId);
                        // The stored history row keeps only the text, not the compared item ids.
                        WCDBManager.getInstance().insertData(contentOutput, 3);
                        enableTopicClick(false);
                        SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, content, null, itemIds);
                        getSSEMessage(sseMessageInfo);
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "dialog");

            }
        });
        bottomTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearTextSelect();
                // Bottom topic chips go out at once as user messages, following the same steps as
                // greeting topics.
                String topic = bottomTopicAdapter.getData().get(position);
                removeOptView();
                AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
                userMessageItem.setData(topic);
                userMessageItem.setUserContent(topic);
                userMessageItem.setSessionId(sessionId);
                mData.add(userMessageItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                HistoryDataContentOutput contentOutput = new HistoryDataContentOutput();
                contentOutput.setReasonContent(topic);
                contentOutput.setSessionId(sessionId);
                WCDBManager.getInstance().insertData(contentOutput, 3);
                enableTopicClick(false);
                SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, topic, null, null);
                getSSEMessage(sseMessageInfo);
            }
        });

        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The photo button hides while the field has focus, and returns on focus loss only
                // if the field is empty.
                if (hasFocus) {
                    ivPhoto.setVisibility(View.GONE);
                    clearTextSelect();
                } else {
                    if (TextUtils.isEmpty(etInput.getText())) {
                        ivPhoto.setVisibility(View.VISIBLE);
                    } else {
                        ivPhoto.setVisibility(View.GONE);
                    }
                }
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isShow) {
                // When the keyboard opens, the list scrolls to the last message after 20 ms; when
                // it closes, any suggestion popup is dismissed.
                if (isShow) {
                    clearTextSelect();
                    scrollToBottom(20);
                    return;
                } else {
                    if (askShopSearchSuggestPopup != null && askShopSearchSuggestPopup.isShowing()) {
                        askShopSearchSuggestPopup.dismissPopup();
                    }
                }

            }
        });
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购物车
                ActivityManager.cartActivity();
            }
        });
        ivInputMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                // Flips between voice and keyboard modes and redraws the bottom bar.
                isVoiceInput = !isVoiceInput;
                updateInputMode(false);
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                // Odd counts open the panel, turn the icon 45 degrees and hide the keyboard; even
                // counts close it. Starting from 1, the first click opens and the second closes.
                if (clickMoreTimes % 2 == 0) {
                    ivMore.setRotation(0);
                    llMoreLayout.setVisibility(View.GONE);
                } else {
                    ivMore.setRotation(45);
                    llMoreLayout.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftKeyboard(etInput);
                }
                clickMoreTimes++;
            }
        });
        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                // Preview works only after an upload has returned a URL.
                if (TextUtils.isEmpty(uploadImageUrl)) {
                    return;
                }
                ArrayList<String> images = new ArrayList<>();
                images.add(uploadImageUrl);
                ActivityManager.photoPreview(0, images);
            }
        });
        // The photo button and the camera entry open the picker straight into the camera, and the
        // photo entry opens the gallery. All use request code 100, which onActivityResult
        // requires.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                Intent intent = new Intent(AskShopActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, 100);
            }
        });
        rlMoreCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                Intent intent = new Intent(AskShopActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, 100);
            }
        });
        rlMorePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                Intent intent = new Intent(AskShopActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With any text: send shows; photo, more, the mode toggle and the more panel hide;
                // 34 dp on the right is kept clear for the send icon; and the field is resized.
                if (s.length() > 0) {
                    ivSend.setVisibility(View.VISIBLE);
                    ivPhoto.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                    ivInputMode.setVisibility(View.GONE);
                    llMoreLayout.setVisibility(View.GONE);
                    clickMoreTimes = 1;
                    ivMore.setRotation(0);
                    etInput.setPadding(0, 0, SizeUtils.dp2px(34), 0); // 设置右侧padding
                    updateEditTextHeight(true);
                    // 搜索提示词
                    if (TextUtils.isEmpty(uploadImageUrl) && !isClickSelectSuggestWord) {
                        getSearchSuggestData(s.toString());
                    }
                } else {
                    ivSend.setVisibility(View.GONE);
                    // The photo and mode buttons come back only when no image is attached; the
                    // photo button also stays hidden while the field has focus.
                    ivPhoto.setVisibility(TextUtils.isEmpty(uploadImageUrl) && !etInput.isFocused() ? View.VISIBLE : View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                    ivInputMode.setVisibility(TextUtils.isEmpty(uploadImageUrl) ? View.VISIBLE : View.GONE);
                    etInput.setPadding(0, 0, 0, 0); // 重置padding
                    updateEditTextHeight(false);
                    // When the field empties, the pending suggestion request is cancelled and an
                    // open popup is closed.
                    if (previousCall != null) {
                        previousCall.cancel();
                    }
                    if (askShopSearchSuggestPopup != null && askShopSearchSuggestPopup.isShowing()) {
                        askShopSearchSuggestPopup.dismissPopup();
                    }
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                // Removing the attachment also returns the bar to keyboard mode with the default
                // hint.
                ivUpload.setVisibility(View.GONE);
                viewSpace.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                uploadImageUrl = null;
                isVoiceInput = false;
                etInput.setHint(R.string.ask_anything);
                updateInputMode(false);
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTextSelect();
                // Only one message at a time: sending is refused while a reply streams.
                if (isReplying) {
                    ToastUtils.showCustomToast(R.string.can_not_send_now);
                    return;
                }
                String content = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showCustomToast(getString(R.string.content_is_empty));
                    return;
                }
                // Clears the previous reply's options, the bottom topics and the newest retry mark
                // before the new message is added.
                removeOptView();
                removeBottomView();
                removeRetryItem();
                AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
                userMessageItem.setData(content.trim());
                userMessageItem.setUserContent(content.trim());
                userMessageItem.setSessionId(sessionId);
                userMessageItem.setMediaUrl(uploadImageUrl);
                mData.add(userMessageItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size());
                // Clearing the text makes the text watcher run its empty branch, which restores
                // the idle buttons and drops suggestions.
                etInput.setText(null);
                etInput.setHint(R.string.ask_anything);
                uploadImageUrl = null;
                updateInputMode(false);
                ivUpload.setImageBitmap(null);
                ivUpload.setVisibility(View.GONE);
                viewSpace.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                // Stored as type 3 with the image URL, the shape addHistoryData reads back for
                // user rows.
                HistoryDataContentOutput contentOutput = new HistoryDataContentOutput();
                contentOutput.setReasonContent(content.trim());
                contentOutput.setUserImage(userMessageItem.getMediaUrl());
                contentOutput.setSessionId(sessionId);
                WCDBManager.getInstance().insertData(contentOutput, 3);
                SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, false, sessionId, content.trim(), userMessageItem.getMediaUrl(), null);
                getSSEMessage(sseMessageInfo);
            }
        });
    }

    private void copyCurrentMessageContent() {
        String content = null;
        // Walks back from the end to the newest AI text item. If there is none, or its content is
        // empty, nothing is copied.
        for (int i = askShopChatMessageAdapter.getData().size() - 1; i >= 0; i--) {
            if (askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_AI) {
                AskShopMessageItem<String> msgItem = askShopChatMessageAdapter.getItem(i);
                content = msgItem.getMessageContent();
                break;
            }
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtils.showCustomToast(getResources().getString(R.string.copied_success));
    }

    private void buildSearchSuggest(String prefix, List<String> datas) {
        // An empty list closes any open popup instead of showing one.
        if (CollectionUtils.isEmpty(datas)) {
            if (askShopSearchSuggestPopup != null && askShopSearchSuggestPopup.isShowing()) {
                askShopSearchSuggestPopup.dismissPopup();
            }
            return;
        }
        // The popup is created once and then reused with new data. Its select handler fills the
        // field and sets isClickSelectSuggestWord, so that change does not query again.
        if (askShopSearchSuggestPopup == null) {
            askShopSearchSuggestPopup = new AskShopSearchSuggestPopup(this, prefix, datas);
            askShopSearchSuggestPopup.setSearchSuggestListener(new AskShopSearchSuggestPopup.SearchSuggestListener() {
                @Override
                public void onSelect(String word) {
                    isClickSelectSuggestWord = true;
                    etInput.setText(word);
                    etInput.setSelection(word.length());
                    askShopSearchSuggestPopup.dismissPopup();
                }
            });
        } else {
            askShopSearchSuggestPopup.updatePopupData(prefix, datas);
        }
        // Shown above the input card only once the window token check reports the window active;
        // errors while showing are logged and ignored.
        WindowTokenUtils.windowTokenCheck(AskShopActivity.this, new GoodTokenCallback() {
            @Override
            public void onActive() {
                try{
                    askShopSearchSuggestPopup.showPopupWithTop(cardView);
                    // Dismissal clears the suggestion flag, so later typing queries again.
                    askShopSearchSuggestPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isClickSelectSuggestWord = false;
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Hides and resets the shared text selection, then drops the reference; the click and topic
     * handlers call it first.
     */
    private void clearTextSelect() {
        if (TextSelectableHelper.currentStoredHelper != null) {
            TextSelectableHelper.currentStoredHelper.hideSelectView();
            TextSelectableHelper.currentStoredHelper.resetSelectionInfo();
            TextSelectableHelper.currentStoredHelper = null;
        }
    }

    private void getSearchSuggestData(String prefix) {
        // Only the newest request is kept: the previous one is cancelled before the new prefix is
        // sent.
        if (previousCall != null) {
            previousCall.cancel();
        }
        SearchSuggestInput input = new SearchSuggestInput();
        input.setPrefix(prefix);
        previousCall = API.queryAskSearchSuggest(this, input, new ResponseListener<JsonResponse<List<String>>>() {
            @Override
            public void onSuccess(JsonResponse<List<String>> response) {
                // A null or empty reply closes the popup; errors are ignored and leave the popup
                // as it was.
                if (response == null || response.getData() == null || !CollectionUtils.isNotEmpty(response.getData())) {
                    if (askShopSearchSuggestPopup != null && askShopSearchSuggestPopup.isShowing()) {
                        askShopSearchSuggestPopup.dismissPopup();
                    }
                    return;
                }
                buildSearchSuggest(prefix, response.getData());
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    /**
     * Turns clicks on bottom topics and greeting topics on or off together. The first greeting
     * item found, if any, is rebound so it picks up the flag.
     */
    private void enableTopicClick(boolean enable) {
        bottomTopicAdapter.setEnableClick(enable);
        int adapterSize = askShopChatMessageAdapter.getData().size();
        for (int i = 0; i < adapterSize; i++) {
            if (askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_AI_GREETING) {
                askShopChatMessageAdapter.setEnableClick(enable);
                askShopChatMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sends like, dislike, their cancels or regenerate for one reply, identified by session and
     * request id. A non-null answer triggers regeneration for REGENERATE and a feedback toast
     * otherwise; errors are not handled here.
     */
    private void updateMessageOpt(String opt, long sessionId, long requestId) {
        MessageOperationInput input = new MessageOperationInput();
        input.setDeviceCode(clientInfoVO.getDeviceCode());
        input.setRequestId(requestId);
        input.setSessionId(sessionId);
        input.setOpt(opt);
        AskShopAPI.getMessageOperation(this, input, new ResponseListener<AskShopBaseResponse>() {
            @Override
            public void onSuccess(AskShopBaseResponse output) {
                if (output != null) {
                    if (TextUtils.equals(opt, OPT_REGENERATE)) {
                        regenerateAiMessage(sessionId, requestId);
                        return;
                    }

                    ToastUtils.showCustomToast(getResources().getString(R.string.feedback_submit));
                }
            }
        });
    }

    /**
     * Once the old reply items are gone, the last item should be the user's question. Its text,
     * image and compare ids are sent again with the regenerate flag, which also stops
     * getSSEMessage from scrolling; an empty question sends nothing.
     */
    private void regenerateAiMessage(long sessionId, long requestId) {
        removeLastAIMessage(sessionId, requestId);
        AskShopMessageItem recentMessage = askShopChatMessageAdapter.getItem(askShopChatMessageAdapter.getData().size() - 1);
        if (recentMessage != null) {
            String content = recentMessage.getUserContent();
            String mediaUrl = recentMessage.getMediaUrl();
            if (!TextUtils.isEmpty(content)) {
                SSEMessageInfo sseMessageInfo = new SSEMessageInfo(true, false, sessionId, content, mediaUrl, recentMessage.getCompareItemIds());
                getSSEMessage(sseMessageInfo);
            }
        }
    }

    /**
     * Removes every item of the given request, scanning backward so removals do not shift indices
     * still to visit, and calls deleteLastData once per removed item. For example, a reply made of
     * a text item and a card item removes two items and two rows.
     */
    private void removeLastAIMessage(long sessionId, long requestId) {
        for (int i = askShopChatMessageAdapter.getData().size() - 1; i >= 0; i--) {
            AskShopMessageItem item = askShopChatMessageAdapter.getItem(i);
            if (item != null && item.getSessionId() == sessionId && item.getRequestId() == requestId) {
                askShopChatMessageAdapter.remove(i);
                WCDBManager.getInstance().deleteLastData();
            }
        }
        askShopChatMessageAdapter.setMessageFinish(false);
    }

    /**
     * Clears the retry flag only on the newest user item that has one.
     */
    private void removeRetryItem() {
        for (int i = askShopChatMessageAdapter.getData().size() - 1; i >= 0; i--) {
            if (askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_USER && askShopChatMessageAdapter.getData().get(i).isShowRetry()) {
                askShopChatMessageAdapter.getData().get(i).setShowRetry(false);
                askShopChatMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Clears the adapter's message-finish flag and rebinds the newest AI text or card item, so it
     * is redrawn with the flag off.
     */
    private void removeOptView() {
        for (int i = askShopChatMessageAdapter.getData().size() - 1; i >= 0; i--) {
            if (askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_AI || askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_CARD) {
                askShopChatMessageAdapter.setMessageFinish(false);
                askShopChatMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Empties the bottom topic chips and hides their row.
     */
    private void removeBottomView() {
        bottomTopicAdapter.setNewData(new ArrayList<>());
        bottomTopicRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Logs a click event only for launches from a push message, that is, a URI with a messageId or
     * a pushType, or with source equal to push.
     */
    private void uploadPushAnalyse(Uri schemeUri) {
        if (schemeUri == null) {
            return;
        }
        String messageId = schemeUri.getQueryParameter("messageId");
        String pushType = schemeUri.getQueryParameter("pushType");
        String source = schemeUri.getQueryParameter("source");
        if (TextUtils.isEmpty(messageId) && TextUtils.isEmpty(pushType) && !(!TextUtils.isEmpty(source) && TextUtils.equals(source, "push"))) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        Set<String> keyArray = schemeUri.getQueryParameterNames();
        Map<String, String> routeData = new HashMap<>();
        if (CollectionUtils.isNotEmpty(keyArray)) {
            for (String key : keyArray) {
                String value = schemeUri.getQueryParameter(key);
                routeData.put(key, value);
            }
        }
        // All query parameters are forwarded as routeData when there are any.
        if (routeData.size() > 0) {
            params.put("routeData", routeData);
        }
        params.put("pos", "top");
        params.put("messageId", messageId);
        params.put("pushType", pushType);
        params.put("skipUrl", schemeUri.toString());
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        eventParams.put("eventName", "clickSPM");
        eventParams.put("spmName", "routerMessage");
        eventParams.put("spm", "01010050001");
        eventParams.put("user_id", "");
        eventParams.put("params", params);
        int logSwitch = LoadConfigManager.getInstance().getLogSwitch();
        // The log switch picks where the event goes: 2 sends it to AppsFlyer only, 1 to
        // SensorsDataManager only, and any other value, for example 0, to both.
        switch (logSwitch) {
            //AF
            case 2:
                AppsFlyerLib.getInstance().logEvent(this, "clickSPM", eventParams);
                break;
            //神策
            case 1:
                SensorsDataManager.getInstance().track(eventParams, "routerMessage", "clickSPM");
                break;
            default:
                AppsFlyerLib.getInstance().logEvent(this, "clickSPM", eventParams);
                SensorsDataManager.getInstance().track(eventParams, "routerMessage", "clickSPM");
                break;
        }
        // analyseDeapCallback gets the same parameters under reach, whatever the switch.
        AnalyseManager.getInstance().analyseDeapCallback("reach", eventParams);
    }

    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        ivCart = (ImageView) findViewById(R.id.iv_product_cart);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        tvCartNumber = (RoundRectTextView) findViewById(R.id.tv_cart_number);
        ivScrollBottom = (ImageView) findViewById(R.id.iv_scroll_bottom);
        rlBottomInput = (RelativeLayout) findViewById(R.id.rl_bottom_input);
        llMoreLayout = (LinearLayout) findViewById(R.id.ll_more_action);
        rlMoreCamera = (RelativeLayout) findViewById(R.id.rl_camera);
        rlMorePhoto = (RelativeLayout) findViewById(R.id.rl_photo);
        rlLongClickView = (RelativeLayout) findViewById(R.id.rl_long_click_view);
        llVoiceIndicator = (LinearLayout) findViewById(R.id.voiceIndicator);
        tvVoiceHint = (TextView) findViewById(R.id.tv_voice_hint);
        tvVoice = (TextView) findViewById(R.id.tv_voice);
        ivUpload = (ImageView) findViewById(R.id.iv_upload);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        viewSpace = findViewById(R.id.view_space);
        ivSend = (ImageView) findViewById(R.id.iv_send);
        etInput = (EditText) findViewById(R.id.et_input_text);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        ivInputMode = (ImageView) findViewById(R.id.iv_input_mode);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        recyclerView = (RecyclerView) findViewById(R.id.ask_recycler_view);
        // Vertical chat list with no item animator, so the frequent notify calls while a reply
        // streams rebind items without change animations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);
        askShopChatMessageAdapter = new AskShopChatMessageAdapter(new ArrayList<>());
        recyclerView.setAdapter(askShopChatMessageAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every message gets 10 dp below it, and the first also gets 10 dp above.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        bottomTopicRecyclerView = (RecyclerView) findViewById(R.id.bottom_topic_recycler_view);
        LinearLayoutManager topicLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bottomTopicRecyclerView.setLayoutManager(topicLinearLayoutManager);
        bottomTopicRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Horizontal topic chips: 10 dp before the first chip and after every chip.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        bottomTopicAdapter = new BottomTopicAdapter();
        bottomTopicRecyclerView.setAdapter(bottomTopicAdapter);
        gson = new Gson();
        initImagePicker();
        initVolumeIndicator();
        contentStringBuilder = new StringBuilder();
        // Counts down the 30-second recording limit in 100 ms ticks, updating the hint, and stops
        // the recording when time runs out.
        countDownTimer = new CountDownTimer(30000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so whole seconds remain: with 9,500 ms
                // left this is 9 and the hint reads the swipe text followed by (9"). Above 10
                // seconds, or at 0, the plain hint shows; cancel state overrides both.
                int seconds = (int) millisUntilFinished / 1000;
                if(isCancelling) {
                    tvVoiceHint.setText(getString(R.string.release_to_cancel));
                } else if(seconds <= 10 && seconds > 0) {
                    tvVoiceHint.setText(getString(R.string.swipe_up_to_cancel) + "(" + seconds + "\")");
                }else{
                    tvVoiceHint.setText(getString(R.string.swipe_up_to_cancel));
                }
            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        };
        cardView = (CardView) findViewById(R.id.card_view);
    }

    private void addHistoryData(boolean isInit) {
        // Pages backward through stored rows, 10 at a time, from the offset of msgId; after the
        // first page the offset moves one further before reading.
        int current = WCDBManager.getInstance().getCurrentOffset(msgId);
        if (!isFirstPageHistory) {
            current ++;
        }
        LogUtils.d("dataBase  == current = " + current + ", msg id = " + msgId);
        List<ChatHistoryEntity> list = WCDBManager.getInstance().getPageData(current, 10);
        LogUtils.d("dataBase  == list size  = " + list.size() + ", msg id = " + msgId);
        // An empty page means there is no older history, so pull-to-refresh is switched off.
        if (CollectionUtils.isEmpty(list)) {
            smartRefreshLayout.setEnableRefresh(false);
            return;
        }
        List<AskShopMessageItem> data = new ArrayList<>();
        for (int i = 0; i< list.size();i++) {
            // The first row of each page becomes the msgId anchor for the next, older page.
            if (i == 0) {
                msgId = list.get(i).getMsgId();
                LogUtils.d("dataBase  == position == 0 mesig =   = " + msgId);
            }

            // Row types map back to items: 2 is AI text, 4 product cards, 6 a comparison list, and
            // 3 user text with an optional image. Rows whose JSON yields null are skipped, and
            // other types are ignored.
            if (list.get(i).getMsgType() == 2) {
                AskShopMessageItem<String> aiMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_AI);
                HistoryDataContentOutput aiContentOutput = convertToHistoryData(list.get(i).getContent());
                if (aiContentOutput != null) {
                    aiMessageItem.setData(aiContentOutput.getReasonContent());
                    aiMessageItem.setRequestId(aiContentOutput.getRequestId());
                    aiMessageItem.setSessionId(aiContentOutput.getSessionId());
                    aiMessageItem.setStageId(aiContentOutput.getStageId());
                    data.add(aiMessageItem);
                }
            } else if (list.get(i).getMsgType() == 4) {
                AskShopMessageItem<CardItemsOutput> goodsMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_CARD);
                HistoryDataContentOutput goodsContentOutput = convertToHistoryData(list.get(i).getContent());
                if (goodsContentOutput != null) {
                    goodsMessageItem.setRequestId(goodsContentOutput.getRequestId());
                    goodsMessageItem.setSessionId(goodsContentOutput.getSessionId());
                    goodsMessageItem.setStageId(goodsContentOutput.getStageId());
                    CardItemsOutput output = new CardItemsOutput();
                    output.setItemList(goodsContentOutput.getItemList());
                    goodsMessageItem.setData(output);
                    data.add(goodsMessageItem);
                }
            } else if (list.get(i).getMsgType() == 6) {
                AskShopMessageItem<List<SingleCardItemsOutput>> compareMsgItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_COMPARE_LIST);
                HistoryDataContentOutput contentOutput = convertToHistoryData(list.get(i).getContent());
                if (contentOutput != null) {
                    compareMsgItem.setRequestId(contentOutput.getRequestId());
                    compareMsgItem.setSessionId(contentOutput.getSessionId());
                    compareMsgItem.setStageId(contentOutput.getStageId());
                    compareMsgItem.setData(contentOutput.getItemList());
                    data.add(compareMsgItem);
                }
            } else if (list.get(i).getMsgType() == 3) {
                AskShopMessageItem<String> userMessage = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
                HistoryDataContentOutput userContentOutput = convertToHistoryData(list.get(i).getContent());
                if (userContentOutput != null) {
                    userMessage.setData(userContentOutput.getReasonContent());
                    userMessage.setMessageContent(userContentOutput.getReasonContent());
                    userMessage.setMediaUrl(userContentOutput.getUserImage());
                    userMessage.setSessionId(userContentOutput.getSessionId());
                    data.add(userMessage);
                }
            }
        }

        // Only the first page ends with a MESSAGE_NEW_CHAT_TEXT item, which places it after the
        // newest history and before messages of this visit.
        if (isFirstPageHistory) {
            data.add(new AskShopMessageItem(AskShopMessageItem.MESSAGE_NEW_CHAT_TEXT));
        }
        // On start the page fills mData; pulled pages are inserted at the top, so older messages
        // appear above.
        if (isInit) {
            mData.addAll(data);
            askShopChatMessageAdapter.setNewData(mData);
        } else {
            askShopChatMessageAdapter.addData(0, data);
        }
        isFirstPageHistory = false;
    }

    /**
     * Gson returns null for empty input and throws on malformed JSON; callers check only for null.
     */
    private HistoryDataContentOutput convertToHistoryData(String eventData) {
        return gson.fromJson(eventData, HistoryDataContentOutput.class);
    }

    private void getCartNumber() {
        // The badge shows the cart count when it is above zero and hides otherwise, including on a
        // null result.
        GetCartManager.getFloatCartInfo(App.getContext(), 0, new FloatCartInfoCallback() {
            @Override
            public void onResult(FloatCartOutput floatCartOutput) {
                if (floatCartOutput != null && floatCartOutput.getCartCounts() > 0) {
                    tvCartNumber.setText(String.valueOf(floatCartOutput.getCartCounts()));
                    tvCartNumber.setVisibility(View.VISIBLE);
                } else {
                    tvCartNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getGreetingData(boolean refreshTopic) {
        // Sends the current session when one exists; the reply's session id then becomes current.
        if (sessionId > 0) {
            chatGreetingInput.setSessionId(sessionId);
        }
        AskShopAPI.getChatGreeting(this, chatGreetingInput, new ResponseListener<ChatGreetingOutput>() {
            @Override
            public void onSuccess(ChatGreetingOutput output) {
                if (output != null) {
                    sessionId = output.getSessionId();
                    // A topic refresh replaces the data of the first greeting item in place;
                    // otherwise a new greeting item is appended.
                    if (refreshTopic) {
                        int adapterSize = askShopChatMessageAdapter.getData().size();
                        for (int i = 0; i < adapterSize; i++) {
                            if (askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_AI_GREETING) {
                                askShopChatMessageAdapter.getData().get(i).setData(output);
                                askShopChatMessageAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    } else {
                        AskShopMessageItem<ChatGreetingOutput> topicItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_AI_GREETING);
                        topicItem.setData(output);
                        mData.add(topicItem);
                        askShopChatMessageAdapter.setNewData(mData);
                    }
                }
            }
        });
    }

    private void getSSEMessage(SSEMessageInfo sseMessageInfo) {
        // An empty thinking item stands in for the reply until a STAGE, TEXT or card event removes
        // it.
        AskShopMessageItem<String> askShopMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_AI_THINKING);
        askShopMessageItem.setData(null);
        mData.add(askShopMessageItem);
        askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
        // Regeneration keeps the current scroll position; other sends jump to the new placeholder.
        if (!sseMessageInfo.isRegenerate()) {
            recyclerView.getLayoutManager().scrollToPosition(askShopChatMessageAdapter.getItemCount() - 1);
        }
        KeyboardUtils.hideSoftKeyboard(etInput);
        // Enters reply state: sends are blocked, auto-scroll is back on, the adapter is told a
        // reply is running, and topic clicks are off. CLOSE and onError undo all but auto-scroll.
        isReplying = true;
        lastEventType = null;
        isCanAutoScroll = true;
        askShopChatMessageAdapter.setReplayStatus(true);
        enableTopicClick(false);
        sseMessageInfo.setSourceFrom(sourceFrom);
        SSEManager.getInstance().initSSE(sseMessageInfo, new SSEManager.SSEMessageListener() {
            @Override
            public void onError(String text) {
                try{
                    // Both stream callbacks are posted to the UI thread, because they change views
                    // and the message list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contentStringBuilder.setLength(0);
                            isReplying = false;
                            askShopChatMessageAdapter.setReplayStatus(false);
                            enableTopicClick(true);
                            ToastUtils.showCustomToast(getString(R.string.please_check_network));
                            // On failure the placeholder is removed, and the last item gets the
                            // retry mark that onResend reads.
                            removeStageModule();
                            AskShopMessageItem recentMessage = askShopChatMessageAdapter.getData().get(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                            if (recentMessage != null) {
                                recentMessage.setShowRetry(true);
                                askShopChatMessageAdapter.notifyItemChanged(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                            }
                        }
                    });
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onMessageReceived(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseMessageResult(message);
                    }
                });
            }
        });
    }

    /**
     * Each stream message is an event type and a JSON body joined by #@#, such as TEXT#@#{...}.
     * Anything that does not split into exactly two parts is dropped.
     */
    private void parseMessageResult(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String[] result = message.split("#@#");
        if (result == null || result.length != 2) {
            return;
        }
        String eventType = result[0];
        String eventData = result[1];
        SSEChatOutput output = gson.fromJson(eventData, SSEChatOutput.class);
        // Leaving a run of TEXT events stores the gathered text before the new event is handled.
        // lastEvent ids still describe that run here, because they are updated only at the end.
        if (!TextUtils.equals(lastEventType, eventType) && TextUtils.equals(lastEventType, "TEXT")) {
            saveAIMessage();
            contentStringBuilder.setLength(0);
        }
        if (output != null) {
            // STAGE replaces the thinking placeholder with a new one that names the current stage.
            if (TextUtils.equals(eventType, "STAGE")) {
                removeStageModule();
                AskShopMessageItem<String> askShopMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_AI_THINKING);
                askShopMessageItem.setData(output.getStageName());
                askShopMessageItem.setRequestId(output.getRequestId());
                askShopMessageItem.setSessionId(output.getSessionId());
                mData.add(askShopMessageItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
            } else if (TextUtils.equals(eventType, "TEXT")) {
                String reasonContent = output.getReasonContent();
                sessionId = output.getSessionId();
                // Later chunks of a TEXT run grow the builder and rewrite the last list item, the
                // AI item made by the run's first chunk.
                if (TextUtils.equals(eventType, lastEventType)) {
                    contentStringBuilder.append(reasonContent);
                    if (mData.isEmpty()) {
                        return;
                    }
                    AskShopMessageItem<String> aiMessageItem = (AskShopMessageItem<String>) askShopChatMessageAdapter.getData().get(mData.size() - 1);
                    if (aiMessageItem != null) {
                        aiMessageItem.setMessageContent(contentStringBuilder.toString());
                        aiMessageItem.setData(contentStringBuilder.toString());
                        askShopChatMessageAdapter.notifyDataSetChanged();
                    }
                } else {
                    // First chunk of a TEXT run: the placeholder goes, and a new AI item starts
                    // with this chunk.
                    removeStageModule();
                    contentStringBuilder.setLength(0);
                    contentStringBuilder.append(reasonContent);
                    AskShopMessageItem<String> aiMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_AI);
                    aiMessageItem.setData(contentStringBuilder.toString());
                    aiMessageItem.setMessageContent(contentStringBuilder.toString());
                    aiMessageItem.setRequestId(output.getRequestId());
                    aiMessageItem.setSessionId(output.getSessionId());
                    aiMessageItem.setStageId(output.getStageId());
                    mData.add(aiMessageItem);
                    askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                }
            } else if (TextUtils.equals(eventType, "ITEM_CARD_LIST")) {
                // An empty card list is ignored entirely; lastEventType and the scroll are left
                // untouched.
                if (output.getCardItems() == null || CollectionUtils.isEmpty(output.getCardItems().getItemList())) {
                    return;
                }
                sessionId = output.getSessionId();
                contentCardList = output.getCardItems().getItemList();
                removeStageModule();
                AskShopMessageItem<CardItemsOutput> goodsMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_CARD);
                goodsMessageItem.setRequestId(output.getRequestId());
                goodsMessageItem.setSessionId(output.getSessionId());
                goodsMessageItem.setStageId(output.getStageId());
                goodsMessageItem.setData(output.getCardItems());
                mData.add(goodsMessageItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                // Stored as type 4; contentCardList only carries the list into saveAICard.
                saveAICard(output.getSessionId(), output.getRequestId(), output.getStageId());
                contentCardList = null;
            } else if (TextUtils.equals(eventType, "COMPARE_ITEM_CARD_LIST")) {
                // A comparison list is appended without removing the thinking placeholder, and
                // stored as type 6.
                if (CollectionUtils.isEmpty(output.getCompareItemList())) {
                    return;
                }
                sessionId = output.getSessionId();
                compareProductList = output.getCompareItemList();
                AskShopMessageItem<List<SingleCardItemsOutput>> compareMsgItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_COMPARE_LIST);
                compareMsgItem.setRequestId(output.getRequestId());
                compareMsgItem.setSessionId(output.getSessionId());
                compareMsgItem.setStageId(output.getStageId());
                compareMsgItem.setData(output.getCompareItemList());
                mData.add(compareMsgItem);
                askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
                saveAICompareList(output.getSessionId(), output.getRequestId(), output.getStageId());
                compareProductList = null;
            } else if (TextUtils.equals(eventType, "CLOSE")) {
                removeStageModule();
                saveAIMessage();
                contentStringBuilder.setLength(0);
                askShopChatMessageAdapter.setMessageFinish(true);
                askShopChatMessageAdapter.setReplayStatus(false);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askShopChatMessageAdapter.notifyItemChanged(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                    }
                }, 100);
                isReplying = false;
                enableTopicClick(true);
            } else {
                contentStringBuilder.setLength(0);
            }
            lastEventType = eventType;
            lastEventRequestId = output.getRequestId();
            lastEventStageId = output.getStageId();
            // Scrolls to the end after 200 ms unless the user has touched the list since the reply
            // started.
            scrollToBottomWithBigItem();
        }
    }

    /**
     * Stores the builder's text as a type 2 row under the current session and the last event's
     * request and stage ids. Empty text stores nothing, so a second call after the builder was
     * cleared adds no row.
     */
    private void saveAIMessage() {
        String messageContent = this.contentStringBuilder.toString();
        if (TextUtils.isEmpty(messageContent)) {
            return;
        }
        HistoryDataContentOutput outputHistroy = new HistoryDataContentOutput();
        outputHistroy.setReasonContent(contentStringBuilder.toString());
        outputHistroy.setSessionId(sessionId);
        outputHistroy.setRequestId(lastEventRequestId);
        outputHistroy.setStageId(lastEventStageId);
        WCDBManager.getInstance().insertData(outputHistroy, 2);
        LogUtils.d("start saveAIMessage");
    }

    /**
     * Removes only the first thinking item found.
     */
    private void removeStageModule() {
        int adapterSize = askShopChatMessageAdapter.getData().size();
        for (int i = 0; i < adapterSize; i++) {
            if (askShopChatMessageAdapter.getData().get(i).getItemType() == AskShopMessageItem.MESSAGE_AI_THINKING) {
                askShopChatMessageAdapter.remove(i);
                break;
            }
        }

    }

    /**
     * Stores the current card list as a type 4 row; an empty list stores nothing.
     */
    private void saveAICard(long sessionId, long requestId, long stageId) {
        if (CollectionUtils.isEmpty(contentCardList)) {
            return;
        }
        HistoryDataContentOutput outputHistroy = new HistoryDataContentOutput();
        outputHistroy.setItemList(contentCardList);
        outputHistroy.setSessionId(sessionId);
        outputHistroy.setRequestId(requestId);
        outputHistroy.setStageId(stageId);
        WCDBManager.getInstance().insertData(outputHistroy, 4);
    }

    /**
     * Stores the current comparison list as a type 6 row; an empty list stores nothing.
     */
    private void saveAICompareList(long sessionId, long requestId, long stageId) {
        if (CollectionUtils.isEmpty(compareProductList)) {
            return;
        }
        HistoryDataContentOutput outputHistroy = new HistoryDataContentOutput();
        outputHistroy.setItemList(compareProductList);
        outputHistroy.setSessionId(sessionId);
        outputHistroy.setRequestId(requestId);
        outputHistroy.setStageId(stageId);
        WCDBManager.getInstance().insertData(outputHistroy, 6);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityStack activityStack = getActivityStack();
        int size = activityStack.getActivityStackSize();
        // A scheme launch with no activity left on the stack opens the main screen, so closing
        // this screen still leaves the app with a screen.
        if (isScheme && size <= 0) {
            ActivityManager.main(0);
        }
    }

    /**
     * Uses the application's stack when there is one, and the ActivityStack singleton otherwise.
     */
    public ActivityStack getActivityStack() {
        ActivityStack activityStack;
        if (App.getInstance().getActivityStack() != null) {
            activityStack = App.getInstance().getActivityStack();
        } else {
            activityStack = ActivityStack.getInstance();
        }
        return activityStack;
    }

    private void setRouteData(Uri schemeUri) {
        // URIs without a path are ignored completely.
        if (schemeUri != null && StringUtils.isNotEmpty(schemeUri.getPath())) {
            Set<String> keyArray = schemeUri.getQueryParameterNames();
            if (CollectionUtils.isNotEmpty(keyArray)) {
                for (String key : keyArray) {
                    String value = schemeUri.getQueryParameter(key);
                    queryParameterMap.put(key, value);
                }
            }
            if (queryParameterMap != null && routeDataMap != null) {
                routeDataMap.putAll(queryParameterMap);
            }
            isScheme = true;
            String path = schemeUri.getPath();
            // Push analytics run first; askContent is then read only for paths containing askShop,
            // and a reach event with the full URI is logged.
            uploadPushAnalyse(schemeUri);
            if (path.contains("askShop")) {
                askContent = schemeUri.getQueryParameter("askContent");
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("path", schemeUri.toString());
            HashMap<String, Object> result = new HashMap<>();
            result.put("params", params);
            AnalyseManager.getInstance().analyseDeapCallback("reach", result);
        }
    }

    private void initImagePicker() {
        // Configures the ImagePicker singleton used by every picker launch here. Selection is
        // limited to one image, and disposeImage reads only the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);           //不裁剪
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1080);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1920);                         //保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only results carrying picker items are handled; such a result without data, or with
            // another request code, shows an error toast.
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                disposeImage(images);
            } else {
                ToastUtils.showCustomToast(R.string.select_image_error);
            }
        }
    }

    private void disposeImage(ArrayList<ImageItem> imageItems) {
        // Uploads the first picked image's path; a missing or empty path does nothing.
        if (imageItems != null && imageItems.size() > 0) {
            String imagePath = imageItems.get(0).path;
            if (StringUtils.isNotEmpty(imagePath)) {
                uploadImage(imagePath);
            }
        }
    }

    /**
     * Builds 36 bars, each 4 dp wide and 8 dp high, with 1 dp side margins; updateVolumeBars
     * addresses them as 0 to 35.
     */
    private void initVolumeIndicator() {
        // Clear previous bars
        llVoiceIndicator.removeAllViews();
        volumeBars.clear();

        // Create 36 volume bars
        for (int i = 0; i < 36; i++) {
            View bar = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(4), SizeUtils.dp2px(8));
            params.setMargins(SizeUtils.dp2px(1), 0, SizeUtils.dp2px(1), 0);

            // 圆角实现
            bar.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(SizeUtils.dp2px(4)); // 设置圆角半径
            shape.setColor(ContextCompat.getColor(this, R.color.color_ffffff)); // 设置柱状颜色
            bar.setBackground(shape);

            llVoiceIndicator.addView(bar);
            volumeBars.add(bar);
        }
    }

    private void hideVoiceModeUI() {
        isVoiceInput = false;
        updateInputMode(true);

    }

    private void startUpdatingVolume() {
        // Setup a maximum time limit
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Stop recording after 30 seconds
                stopRecording();
            }
        };
        handler.postDelayed(timerRunnable, 30000);
    }

    private void updateVolumeBars(double dbValue) {
        // Maps 0 to 90 dB onto levels 0 to 35, so 45 dB gives (int) 17.5 = 17; values outside that
        // range are clamped.
        int level = (int) (dbValue / 90.0 * 35); // Normalize dbValue to range [0, 35]
        int clampedLevel = Math.min(35, Math.max(0, level)); // Clamp level between 0 and 35

        // Update bar heights based on the level
        for (int i = 0; i < volumeBars.size(); i++) {
            View bar = volumeBars.get(i);
            int barHeight;
            // Bars up to the level rise along a linear ramp, the top one scaled by 1.2, and the
            // rest stay at the minimum. At density 1, bar 17 gets 8 + (int)(20 × 17/35) = 17 px,
            // and 17 × 1.2 = 20.4 is stored back as 20.
            if (i <= clampedLevel) {
                // 开始高度
                barHeight = minBarHeight;
                // 高度
                barHeight += (int) (maxBarHeight * (i / 35.0f));
                // 如果是最后一个条形，将其高度略微增加
                if (i == clampedLevel) {
                    // 调整此因子以获得所需的视觉效果
                    barHeight *= 1.2f;
                }
            } else {
                barHeight = minBarHeight;
            }
            animateBarHeight(bar, barHeight);
        }
    }

    /**
     * Animates from the bar's current laid-out height to the target over 80 ms, rewriting its
     * layout height each frame.
     */
    private void animateBarHeight(View bar, int targetHeight) {
        int initialHeight = bar.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, targetHeight);
        animator.setDuration(80);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = bar.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                bar.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Draws isVoiceInput: voice mode clears and hides the text field and shows the hold-to-talk
     * button, and keyboard mode does the reverse. The mode toggle hides while the field holds
     * text, and also when isFromRemoveImage is true.
     */
    private void updateInputMode(boolean isFromRemoveImage) {
        if (isVoiceInput) {
            // Voice input mode
            tvVoiceHint.setVisibility(View.GONE);
            tvVoice.setVisibility(View.VISIBLE);
            rlLongClickView.setVisibility(View.VISIBLE);
            // Entering voice mode discards typed text; the text watcher then runs its empty
            // branch.
            etInput.setText(null);
            etInput.setVisibility(View.GONE);
            ivInputMode.setImageResource(R.mipmap.icon_ask_shop_input);
            KeyboardUtils.hideSoftKeyboard(etInput);
        } else {
            // Keyboard input mode
            tvVoiceHint.setVisibility(View.GONE);
            tvVoice.setVisibility(View.GONE);
            rlLongClickView.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            ivInputMode.setImageResource(R.mipmap.icon_ask_shop_voice);
        }
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            ivInputMode.setVisibility(View.GONE);
        } else {
            ivInputMode.setVisibility(isFromRemoveImage ? View.GONE : View.VISIBLE);
        }
    }

    private void startRecording() {
        // Volume callbacks are posted to the UI thread before the bars are resized.
        recorder.setOnDbChangeListener(new WavAudioRecorder.OnDbChangeListener() {
            @Override
            public void onDbChanged(double db) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateVolumeBars(db);
                    }
                });
            }
        });
        // The record button widens to the full bar while recording; stopRecording restores the 39
        // dp and 68 dp margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLongClickView.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;
        rlLongClickView.setLayoutParams(params);
        rlLongClickView.setBackgroundColor(getResources().getColor(R.color.color_006eff));
        llVoiceIndicator.setVisibility(View.VISIBLE);
        tvVoiceHint.setVisibility(View.VISIBLE);
        tvVoiceHint.setTextColor(ContextCompat.getColorStateList(this, R.color.color_333333));
        tvVoiceHint.setText(getString(R.string.swipe_up_to_cancel));
        // If starting the recorder throws, isRecording stays false and the countdown never starts,
        // so a later release does nothing in stopRecording.
        try {
            recorder.start();
            enableTopicClick(false);
            isRecording = true;
            countDownTimer.start();
        }catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCustomToast(getString(R.string.init_record_fail));
        }

    }

    private void prepareRecording() {
        // Permission may be granted later. If the finger was lifted meanwhile, no recording
        // starts; the file path here must match the one uploadRecord uploads.
        PermissionHelper.requestMicrophone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                if(isActionUp) return;
                // 权限被授予，可以录音
                File file = new File(getExternalCacheDir().getAbsolutePath() + "/audiorecord.wav");
                recorder = new WavAudioRecorder(file);
                startRecording();
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                // 权限被拒绝
                ToastUtils.showCustomToast(R.string.permission_denied_forever_message);
            }
        });
    }

    /**
     * isCancelling is set by the swipe-up gesture or a cancelled touch, and read once in
     * stopRecording; startY is the raw Y of the press.
     */
    private boolean isCancelling = false;
    private float startY;
    private Runnable timerRunnable;
    private Runnable updateVolumeRunnable;

    /**
     * Works only while a recording runs, so later calls from release, touch cancel or the
     * countdown's end do nothing.
     */
    private void stopRecording() {
        // 确保录音正在进行
        if (isRecording) {
            handler.removeCallbacks(timerRunnable);
            enableTopicClick(true);
            rlLongClickView.setBackgroundColor(getResources().getColor(R.color.color_00000000));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLongClickView.getLayoutParams();
            params.leftMargin = SizeUtils.dp2px(39);
            params.rightMargin = SizeUtils.dp2px(68);
            rlLongClickView.setLayoutParams(params);
            llVoiceIndicator.setVisibility(View.GONE);
            tvVoiceHint.setVisibility(View.GONE);
            try {
                recorder.stop();
                // A cancelled gesture keeps the file but skips the upload; finally resets both
                // flags even if stopping throws.
                if (!isCancelling) {
                    // 处理录音成功的情况
                    uploadRecord();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                isRecording = false;
                isCancelling = false;
            }

        }
    }

    private void uploadImage(String imagePath) {
        // Uploads the picked file. Error code 004 gets its own toast, and other errors go to the
        // listener's default handling.
        AskShopAPI.uploadFile(AskShopActivity.this, new File(imagePath), clientInfoVO.getDeviceCode(), new ResponseListener<AskShopUploadFileOutput>() {
            @Override
            public void onError(HError error) {
                if (error != null && TextUtils.equals("004", error.getErrorCode())) {
                    ToastUtils.showCustomToast(R.string.image_upload_file);
                } else {
                    super.onError(error);
                }
            }

            @Override
            public void onSuccess(AskShopUploadFileOutput output) {
                // The returned URL becomes the pending attachment, shown as a thumbnail with a
                // delete button; the bar switches to keyboard mode with the mode toggle hidden.
                if (output != null) {
                    GlideUtils.intoRoundedWithCropCenter(AskShopActivity.this, ivUpload, output.getUrl());
                    viewSpace.setVisibility(View.VISIBLE);
                    ivUpload.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    uploadImageUrl = output.getUrl();
                    etInput.setHint(R.string.what_are_you);
                    hideVoiceModeUI();
                }
            }
        });
    }

    private void uploadRecord() {
        // Refused while a reply streams; the recorded file is then not uploaded.
        if (isReplying) {
            ToastUtils.showCustomToast(R.string.can_not_send_now);
            return;
        }
        // An empty user item holds the place while the speech is transcribed; then the WAV is
        // uploaded with the session id as a string.
        AskShopMessageItem<String> userMessageItem = new AskShopMessageItem<>(AskShopMessageItem.MESSAGE_USER);
        userMessageItem.setData(null);
        userMessageItem.setUserContent(null);
        mData.add(userMessageItem);
        askShopChatMessageAdapter.notifyItemChanged(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount());
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(askShopChatMessageAdapter.getItemCount() - 1);
        AskShopAPI.uploadFileRecord(AskShopActivity.this, new File(getExternalCacheDir().getAbsolutePath() + "/audiorecord.wav"), clientInfoVO.getDeviceCode(),
                String.valueOf(sessionId), new ResponseListener<AskShopUploadRecordOutput>() {
                    @Override
                    public void onError(HError error) {
                        super.onError(error);
                        // On error the placeholder, which is the last item, is removed again; an
                        // empty transcript does the same below.
                        askShopChatMessageAdapter.remove(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount() - 1);
                    }

                    @Override
                    public void onSuccess(AskShopUploadRecordOutput output) {
                        // The transcript fills the placeholder, is stored as type 3, and is
                        // streamed with the second flag set, which only this voice path sets.
                        if (output != null && !TextUtils.isEmpty(output.getContent())) {
                            removeOptView();
                            AskShopMessageItem recentMessage = askShopChatMessageAdapter.getData().get(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                            if (recentMessage != null) {
                                recentMessage.setData(output.getContent());
                                recentMessage.setUserContent(output.getContent());
                                askShopChatMessageAdapter.notifyItemChanged(mData.size() - 1 + askShopChatMessageAdapter.getHeaderLayoutCount());
                            }

                            HistoryDataContentOutput contentOutput = new HistoryDataContentOutput();
                            contentOutput.setReasonContent(output.getContent());
                            contentOutput.setSessionId(sessionId);
                            WCDBManager.getInstance().insertData(contentOutput, 3);
                            SSEMessageInfo sseMessageInfo = new SSEMessageInfo(false, true, sessionId, output.getContent(), null, null);
                            getSSEMessage(sseMessageInfo);
                        } else {
                            askShopChatMessageAdapter.remove(mData.size() + askShopChatMessageAdapter.getHeaderLayoutCount() - 1);

                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases what the screen set up: the event bus registration, pending handler work, the
        // countdown, the text selection and the open stream.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        clearTextSelect();
        SSEManager.getInstance().close();
    }

    private void updateTableUI(String content, int position) {
        if (MarkwonManager.getInstance().containsCompleteTable(content)) {
            Markwon markdownBase = Markwon.builder(App.getContext())
                    .usePlugin(CorePlugin.create())
                    .usePlugin(StrikethroughPlugin.create())
                    .usePlugin(TablePlugin.create(App.getContext()))
                    .build();
            View user = askShopChatMessageAdapter.getViewByPosition(recyclerView, position, R.id.tv_ai_message);
            if (user instanceof TextView) {
                markdownBase.setMarkdown((TextView) user, content);
            }
        }
    }

    /**
     * After the delay, pins the list to its end if the last visible item is at least as tall as
     * the list, then jumps to the last item; unlike scrollToBottomWithBigItem, it ignores
     * isCanAutoScroll.
     */
    private void scrollToBottom(long delay) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 自动滚动功能
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // 检查消息原始高度是否超过屏幕
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    View lastVisibleItemView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                    if (lastVisibleItemView != null && lastVisibleItemView.getHeight() >= recyclerView.getHeight()) {
                        setStackEnd();
                    }
                }
                recyclerView.getLayoutManager().scrollToPosition(askShopChatMessageAdapter.getItemCount() - 1);
            }
        }, delay);
    }

    /**
     * Same tall-item check, but only while auto-scroll is allowed. Stack-from-end keeps the
     * content aligned to the bottom edge as a long reply grows.
     */
    private void scrollToBottomWithBigItem() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 自动滚动功能
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // 检查消息原始高度是否超过屏幕
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    View lastVisibleItemView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                    if (lastVisibleItemView != null && lastVisibleItemView.getHeight() >= recyclerView.getHeight() && isCanAutoScroll) {
                        setStackEnd();
                    }
                }
                if (isCanAutoScroll) {
                    recyclerView.scrollToPosition(askShopChatMessageAdapter.getItemCount() - 1);
                }
            }
        }, 200);
    }

    private void setStackEnd() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setStackFromEnd(true);
        }
    }

    /**
     * Saves the first visible item and its top offset, turns stack-from-end off, and after the
     * next layout scrolls back to that spot, so the mode change does not move the visible
     * messages.
     */
    private void setStackNormal() {
        saveScrollState();

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setStackFromEnd(false);
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                restoreScrollPosition();
            }
        });
    }

    /**
     * Records the first visible position and the top of its view; nothing changes when no item is
     * visible.
     */
    private void saveScrollState() {
        // 保存当前滚动位置
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // 获取第一个可见项的位置
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
                if (firstVisibleView != null) {
                    currentScrollPosition = firstVisiblePosition;
                    currentScrollOffset = firstVisibleView.getTop();
                }
            }
        }
    }

    private void restoreScrollPosition() {
        // 恢复滚动位置
        if (currentScrollPosition >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {

                // 恢复到保存的位置
                layoutManager.scrollToPositionWithOffset(currentScrollPosition, currentScrollOffset);
            }
        }
    }

    /**
     * The confirm handler of the dialog runs clearChatHistory; dismissing it keeps everything.
     */
    private void showClearChatHistoryDialog() {
        ClearAllChatHistoryDialog clearAllChatHistoryDialog = new ClearAllChatHistoryDialog(this);
        clearAllChatHistoryDialog.setClearListener(new ClearAllChatHistoryDialog.ClearListener() {
            @Override
            public void onClear() {
                clearChatHistory();
            }
        });
        clearAllChatHistoryDialog.show();
    }

    /**
     * Stops any running reply, drops the list and all stored rows, resets session, paging anchor
     * and first-page flag, then requests a fresh greeting.
     */
    private void clearChatHistory() {
        SSEManager.getInstance().close();
        isReplying = false;
        mData = new ArrayList<>();
        WCDBManager.getInstance().deleteAllData();
        askShopChatMessageAdapter.setNewData(mData);
        askShopChatMessageAdapter.setMessageFinish(false);
        removeBottomView();
        sessionId = 0;
        msgId = 0;
        isFirstPageHistory = true;
        setStackNormal();
        getGreetingData(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any text selection when the screen leaves the foreground.
        clearTextSelect();
    }

    /**
     * Runs after layout, so the text layout has its line count. Height is lines times line height
     * plus padding for one or two lines, three lines plus 20 dp beyond that, never under 48 dp,
     * and the bar and field share it. At density 1 with 40 px lines: 1 line gives 48, 2 give 80, 4
     * give 140.
     */
    private void updateEditTextHeight(boolean isStart) {
        etInput.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlBottomInput.getLayoutParams();
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) etInput.getLayoutParams();
                int targetHeight = SizeUtils.dp2px(48);
                if (isStart) {
                    int count = etInput.getLayout().getLineCount();
                    int lineHeight = etInput.getLineHeight();
                    int height = 0;
                    if (count < 3) {
                        height = lineHeight * count + etInput.getPaddingBottom();
                        height += etInput.getPaddingTop();
                    } else {
                        height = lineHeight * 3;
                        height += SizeUtils.dp2px(20);
                    }
                    targetHeight = height;
                }
                targetHeight = Math.max(SizeUtils.dp2px(48), targetHeight);
                param.height = lp.height = targetHeight;
                etInput.setLayoutParams(param);
                rlBottomInput.setLayoutParams(lp);
            }
        });
    }

    /**
     * addType 0 logs the all-goods quick-add event and any other value the compare one; pre is the
     * compare page name only for addType 1.
     */
    private void analyseGoodsQuickAdd(SingleCardItemsOutput goodsOutput, int position, int addType) {
        AnalyseSPMEnums spmEnums = addType == 0?AnalyseSPMEnums.CLICK_ALL_GOODS_QUICK_ADD_CART:AnalyseSPMEnums.CLICK_COMPARE_ADD;
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsOutput.getItemId());
        String pre = prePage;
        map.put("pre", addType == 1? GoodsListPageEnum.ASK_SHOP_COMPARE_GOODS.getPreName():pre);
        if (!TextUtils.isEmpty(goodsOutput.getExtraInfo())) {
            map.put("extraInfo", goodsOutput.getExtraInfo());
        }
        map.put("index", position);
        HashMap<String, Object> afMap = new HashMap<>();
        afMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, spmEnums, afMap);
    }

    /**
     * Opens the quick-add dialog for the tapped item; its confirm comes back through
     * addCartConfirmCallback.
     */
    private void showAddGoodsDialog(SingleCardItemsOutput goodsOutput) {
        GoodsListOutput output = new GoodsListOutput();
        output.setGoodsId(goodsOutput.getItemId());
        output.setExtra_info(goodsOutput.getExtraInfo());
        QuickAddToCartUtils.quickAddToCart(this, output, prePage, 10, addCartConfirmCallback, null);
    }

    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(this);
        photoDialog.setOnTakePhotoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskShopActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, 100);
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnChooseFromLibraryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskShopActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                photoDialog.dismiss();
            }
        });
        photoDialog.setOnCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
        photoDialog.show();
    }

    /**
     * total_amount is unit price times the chosen quantity, for example 12.50 × 3 = 37.50; without
     * a price, amount, total_amount and price are left out.
     */
    private void addCartConfirmAnalyse(AnalyseSPMEnums spm, GoodsOrderInfoOutput orderInfoOutput, int userInputNumber) {
        if (orderInfoOutput == null) return;

        HashMap<String, Object> afMap = new HashMap<>();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", orderInfoOutput.getGoodsId());
        paramsMap.put("sku_id", orderInfoOutput.getSkuId());
        paramsMap.put("is_preSale", orderInfoOutput.isPresale() ? 1 : 0);
        if (orderInfoOutput.getPrice() != null) {
            BigDecimal amountPrice = orderInfoOutput.getPrice().multiply(new BigDecimal(userInputNumber));
            paramsMap.put("amount", userInputNumber);
            paramsMap.put("total_amount", amountPrice);
            paramsMap.put("price", orderInfoOutput.getPrice().toString());
        }

        // extraInfo is read from the invokeChain JSON when that is present.
        if (!TextUtils.isEmpty(orderInfoOutput.getInvokeChain())) {
            String invokeChain = orderInfoOutput.getInvokeChain();
            if (!TextUtils.isEmpty(invokeChain)) {
                PrePageInfo prePageInfo = new Gson().fromJson(invokeChain, PrePageInfo.class);
                if (prePageInfo != null) {
                    paramsMap.put("extraInfo", prePageInfo.getExtraInfo());
                }
            }
        }
        String pre = prePage;
        paramsMap.put("pre", addCartType == 1? GoodsListPageEnum.ASK_SHOP_COMPARE_GOODS.getPreName():pre);
        afMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(this, spm, afMap);
        // The same map also goes to forterAnalyse as an add-to-cart event.
        AnalyseManager.getInstance().forterAnalyse(ForterAnalyseEventEnums.ADD_TO_CART, afMap);
    }

    /**
     * Uses the user's chosen language, else the system language, paired with the system country.
     * If neither language is set, the resources keep their current locale; otherwise the locale is
     * written into the shared Resources configuration.
     */
    public void changeAppLanguage() {
        String language = App.getInstance().getUser_2().getLanguage();
        //用户手动设置过语言则使用该语言，否则使用系统语言
        if (StringUtils.isEmpty(language)) {
            language = App.getInstance().getUser_2().getSystemLanguage();
        }
        if (StringUtils.isEmpty(language)) return;
        String systemCountry = App.getInstance().getUser_2().getSystemCountry();
        // 本地语言设置
        Locale myLocale = new Locale(language, systemCountry);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
