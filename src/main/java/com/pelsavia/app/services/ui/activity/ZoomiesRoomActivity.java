/*
 * Runs a customer-service chat screen on top of a shared WebSocket connection. It loads history
 * pages over HTTP, turns incoming socket messages into rows of the chat adapter, and sends the
 * user's text, goods and order cards, pictures and videos. Chat messages, read receipts and
 * language changes first obtain a server message id: applyMessageId stores the payload under an
 * applyId, ApplyMessageIdManager asks the server for an id, and the reply builds the real message
 * and hands it to PendingMessageManager, whose ack, failure or timeout sets the row's send status.
 * Incoming messages reach parseMessage through a ChatRoomEventManager room subscription, or
 * straight from the socket listener while the page has not yet subscribed. The page subscribes
 * once it knows a positive conversation id, and onDestroy releases the socket listener, the room
 * subscription and EventBus.
 */
package com.pelsavia.app.services.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.ConversationChatRoomInput;
import com.pelsavia.app.api.item.ZoomiesMessageItem;
import com.pelsavia.app.api.message.BaseMessageOutput;
import com.pelsavia.app.api.message.ConversationChatRoomOutput;
import com.pelsavia.app.api.message.IM10002SendOutput;
import com.pelsavia.app.api.message.IM20001ReceivedOutput;
import com.pelsavia.app.api.message.IM20010SendOutput;
import com.pelsavia.app.api.message.IM20022SendOutput;
import com.pelsavia.app.api.message.IM20023ReceivedOutput;
import com.pelsavia.app.api.message.IM20026SendOutput;
import com.pelsavia.app.api.message.IM20033ReceivedOutput;
import com.pelsavia.app.api.message.IM20040ReceivedOutput;
import com.pelsavia.app.api.message.IMCardGoodsOutput;
import com.pelsavia.app.api.message.IMCardOrderOutput;
import com.pelsavia.app.api.message.IMMediaFileOutput;
import com.pelsavia.app.api.message.IMReceivedOutput;
import com.pelsavia.app.api.message.MessageCurrentUserOutput;
import com.pelsavia.app.api.message.ReadStatusInfo;
import com.pelsavia.app.api.message.SingleConversationOutput;
import com.pelsavia.app.api.output.AskMessageOptionInfo;
import com.pelsavia.app.api.output.ChatMoreActionOutput;
import com.pelsavia.app.api.output.CommonConfigDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.GoodsWishOutput;
import com.pelsavia.app.api.output.LanguageCommonConfigOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.KeyboardUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.MediaFileUtil;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.base.widget.helper.PermissionHelper;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.Constants;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.ChatRoomEventListener;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.ApplyMessageIdManager;
import com.pelsavia.app.services.manager.ChatRoomEventManager;
import com.pelsavia.app.services.manager.IMWebSocketManager;
import com.pelsavia.app.services.manager.PendingMessageManager;
import com.pelsavia.app.services.ui.adapter.zoomies.ChatMoreActionAdapter;
import com.pelsavia.app.services.ui.adapter.zoomies.ZoomiesRoomChatMessageAdapter;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.services.ui.imagepicker.manager.SelectionManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.OrderStatusUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.utils.SocketMessageUtils;
import com.pelsavia.app.services.utils.TextLayoutUtil;
import com.pelsavia.app.services.utils.ZoomiesUtils;
import com.pelsavia.app.services.widget.GlideImageLoader;
import com.pelsavia.app.services.widget.dialog.SelectLanguageDialog;
import com.pelsavia.app.services.widget.dialog.SocketDetailDialog;
import com.pelsavia.app.services.widget.dialog.ZoomiesDialogFragment;
import com.pelsavia.app.services.widget.popup.CustomDrawPopupWindow;
import com.pelsavia.app.services.widget.textview.RoundRectTextView;
import com.pelsavia.app.services.widget.view.ReplyMessageView;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import org.greenrobot.eventbus.EventBus;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客服聊天房间
 */
@Route(path = "/services/ZoomiesRoomActivity")
public class ZoomiesRoomActivity extends NormalBaseActivity implements IMWebSocketManager.IMWebSocketListener {

    private ImageView ivBack;
    private ConstraintLayout clErrorConnect;
    private TextView tvTryAgain;
    private ProgressBar loadingBar;
    private ImageView ivChangeLanguage;
    private TextView tvLanguage;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private ZoomiesRoomChatMessageAdapter roomChatMessageAdapter;
    /**
     * Conversation whose history is loaded and whose messages are sent. It starts from the roomId
     * extra or ROOM_INFO and is overwritten by every room reply the socket delivers; 0 means not
     * yet known.
     */
    private long conversationId;
    private RelativeLayout rlReply;
    private ImageView ivCloseReply;
    private RelativeLayout clFloatCard;
    private TextView tvFloatTitle;
    private ImageView ivFloatClose;
    private ImageView ivFloatGoodsImage;
    private TextView tvFloatGoodsName;
    private TextView tvFloatSkuName;
    private TextView tvFloatGoodsNumber;
    private TextView tvFloatGoodsPrice;
    private TextView tvFloatSend;
    private ConstraintLayout clFloatOrderId;
    private TextView tvFloatOrderId;
    private ConstraintLayout clOrderStatus;
    private TextView tvFloatTime;
    private TextView tvFloatOrderStatus;
    private ImageView ivMore;
    private TextView tvSend;
    private EditText etInput;
    private LinearLayout llMoreAction;
    private ChatMoreActionAdapter chatMoreActionAdapter;
    /**
     * Parity counter for the more-actions toggle: odd opens the panel, even closes it. Every path
     * that hides the panel resets it to 1 so the next tap opens again.
     */
    private int clickMoreTimes = 1;
    /**
     * Set on a socket drop or a manual retry. While true, onConnected replaces the whole list with
     * the newest history page instead of loading more.
     */
    private boolean isDisconnect = false;
    private RecyclerView actionRecyclerView;
    /**
     * Set when a history request fails, so onConnected requests that page again after the socket
     * comes back.
     */
    private boolean isDetailRequestFail;
    /**
     * Start id passed to getChatDetailListData from initData, onConnected and the room reply. It
     * is not assigned anywhere in this class, so those calls load the newest page.
     */
    private long startMessageId;
    /**
     * Holds pending message-id requests keyed by applyId; parseMessage passes each id reply to it
     * so the matching callback in applyMessageId runs.
     */
    private ApplyMessageIdManager applyMessageIdManager;
    /**
     * Tracks built messages awaiting an ack; parseMessage passes every ack to handleAck, which
     * fires the callbacks set up in sendMessage.
     */
    private PendingMessageManager pendingMessageManager;
    private RelativeLayout rlTitle;
    /**
     * Set only for the duration of a card send in onEvent, so changeRobotToCustomerService sends
     * it instead of resourceName as the shop id.
     */
    private String bottomResourceName;
    private RelativeLayout rlScrollBottom;
    private RoundRectTextView tvMessageUnreadNumber;
    /**
     * Room data from the ROOM_INFO extra; may be null, and each use in initData checks it first.
     */
    private SingleConversationOutput roomInfo;
    private Gson gson;
    /**
     * Side list that collects some system and option-card rows as they are added; the adapter's
     * own data list is what the screen shows and what every lookup scans.
     */
    private List<ZoomiesMessageItem> mDatas;
    private SocketDetailDialog socketDetailDialog;
    /**
     * Message chosen with Reply. The next text, card or first picture/video sent carries it, and
     * it is cleared once consumed or when the reply bar is closed.
     */
    private IM20001ReceivedOutput replyMessageOutput;
    /**
     * Links each upload call to its row, so notifyUploadFinish can find the row from the call that
     * comes back inside the upload response.
     */
    private Map<Call, ZoomiesMessageItem> requestListenerMap = new ConcurrentHashMap<>();
    /**
     * Maps an item whose upload failed to the file to upload again on retry.
     */
    private Map<ZoomiesMessageItem, File> uploadFailedMap = new ConcurrentHashMap<>();
    /**
     * Maps the message id of each read receipt sent to the ids that receipt covers. When the
     * receipt is acked, handleMessageReadStatus uses it to mark those ids confirmed.
     */
    private Map<Long, List<Long>> sendReadMessageMap = new HashMap<>();
    /**
     * Read state of incoming messages by id: 0 while a receipt is still needed, 1 once the server
     * acked it. Rows at 1 are skipped by sendCurrentUserMessageRead, and the 0 entries give the
     * unread badge count.
     */
    private Map<Long, Integer> pendingMessageReadStatusMap = new HashMap<>();
    /**
     * Outgoing payloads keyed by applyId, kept until the send succeeds. The id callback in
     * applyMessageId reads it, so a missing entry stops that send.
     */
    private Map<String, BaseMessageOutput> messageIdMap = new ConcurrentHashMap<>();
    /**
     * Makes send20007Message run once per page: it flips to true after the first successful build.
     */
    private boolean isHaveRequestFloatCard;
    private String userToken;
    /**
     * applyId of the latest language change. sendMessage compares each successful applyId with it
     * to tell a language change apart from a chat row.
     */
    private String changeLanguageId;
    /**
     * Name picked in the language dialog; shown on the label only after the server acks the
     * change.
     */
    private String currentSelectLanguage;
    private String currentSelectLanguageCode;
    /**
     * True while the next user send should ask for a human agent. changeRobotToCustomerService
     * clears it; disconnects, close notices and some server codes set it again.
     */
    private boolean isRobot = true;
    /**
     * Guards the single room subscription so neither initData nor a later room reply subscribes
     * twice, and tells onDestroy whether to unsubscribe.
     */
    private boolean isSubscribeRoom;
    /**
     * Session sent with every outgoing message; comes from ROOM_INFO or from each room reply over
     * the socket.
     */
    private long sessionId;
    /**
     * Last long-press popup; kept so a scroll can dismiss it.
     */
    private CustomDrawPopupWindow popup;

    /**
     * The socket listener and EventBus are registered first, then views are found, then data is
     * read, then listeners are attached. initData touches loadingBar and recyclerView, and
     * initEvent uses the adapter, so initView has to run before both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMWebSocketManager.getInstance().registerListener(this);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_zoomies_room);
        initView();
        initData();
        initEvent();
    }

    /**
     * Resolves which conversation to open and how to route it. Routing fields already set are
     * kept, and empty ones are filled from the intent or ROOM_INFO.
     */
    private void initData() {
        gson = new Gson();
        mDatas = new ArrayList<>();
        userToken = App.getInstance().getUser_2().getUserToken();
        applyMessageIdManager = new ApplyMessageIdManager();
        pendingMessageManager = new PendingMessageManager();
        roomInfo = (SingleConversationOutput) getIntent().getSerializableExtra("ROOM_INFO");
        if (TextUtils.isEmpty(resourceName)) {
            resourceName = getIntent().getStringExtra("PAGE_SOURCE");
        }
        if (TextUtils.isEmpty(toUserRole) && roomInfo != null) {
            toUserRole = roomInfo.getToUserRole();
        }
        if (TextUtils.isEmpty(toUserType) && roomInfo != null) {
            toUserType = roomInfo.getToUserType();
        }
        if (TextUtils.isEmpty(categoryExperts) && roomInfo != null) {
            // Concatenating with "" turns the room's value into text, so 3 becomes "3"; a null
            // reference would become "null".
            categoryExperts = roomInfo.getCategoryExperts() + "";
        }
        // A non-empty roomId wins over ROOM_INFO. A value that does not parse, for example "abc",
        // leaves conversationId at 0, and sessionId is not taken from ROOM_INFO on this branch, so
        // both wait for the socket's room reply.
        if (!TextUtils.isEmpty(roomId)) {
            try {
                conversationId = Long.parseLong(roomId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (roomInfo != null) {
                conversationId = roomInfo.getConversationId();
                sessionId = roomInfo.getSessionId();
            }
        }
        // Only a positive id subscribes and loads history here; otherwise the same steps run in
        // onMessageReceived once a room reply supplies the id.
        if (conversationId > 0) {
            ChatRoomEventManager.getInstance().subscribeRoom(conversationId, chatRoomEventListener);
            isSubscribeRoom = true;
            getChatDetailListData(startMessageId);
        }
        // When already connected, the room request goes out after 100 ms. Otherwise the page shows
        // the spinner and connects, and onConnected sends the request once the socket is up.
        if (IMWebSocketManager.getInstance().isConnected()) {
            loadingBar.setVisibility(View.GONE);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    send20023Message();
                }
            }, 100);
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            IMWebSocketManager.getInstance().connect();
        }
        // The current user may still be null before the first connection; the method then returns
        // and the label keeps its layout text.
        showCurrentLanguage(IMWebSocketManager.getInstance().messageCurrentUser);
    }

    private void initEvent() {
        // The scroll runs after 20 ms and the read receipt after 50 ms, so the receipt is computed
        // from the rows visible at the new position.
        rlScrollBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom(20);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendCurrentUserMessageRead();
                    }
                }, 50);
            }
        });
        tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLanguageList();
            }
        });
        ivChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLanguageList();
            }
        });
        // isDisconnect is set before reconnecting so that onConnected reloads the first history
        // page rather than keeping a possibly stale list.
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDisconnect = true;
                IMWebSocketManager.getInstance().reconnect();
                clErrorConnect.setVisibility(View.GONE);
            }
        });
        // Loads the page older than the top row. If the list is empty, or the top row has no id
        // yet (a local row with id 0), 0 is sent and the newest page is requested. The local
        // startMessageId hides the field of the same name.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                List<ZoomiesMessageItem> data = roomChatMessageAdapter.getData();
                long startMessageId = 0;
                if (CollectionUtils.isNotEmpty(data) && data.get(0).getMessageId() > 0) {
                    startMessageId = data.get(0).getMessageId();
                }
                ZoomiesRoomActivity.this.getChatDetailListData(startMessageId);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging hides the keyboard; when scrolling stops, the rows now in view get read
                // receipts.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftKeyboard(etInput);
                    etInput.clearFocus();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("zommies recyclerView SCROLL_STATE_IDLE");
                    sendCurrentUserMessageRead();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll dismisses the long-press popup so it does not stay behind after its
                // anchor row moves.
                if (popup != null) {
                    popup.dismiss();
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // With 10 rows: last visible 9 hides the jump button; 8 hides it only when the
                // unread badge is not showing; 7 or lower shows it.
                if (lastVisibleItem == (totalItemCount - 1)) {
                    rlScrollBottom.setVisibility(View.GONE);
                } else if (lastVisibleItem >= (totalItemCount - 2) && tvMessageUnreadNumber.getVisibility() != View.VISIBLE) {
                    rlScrollBottom.setVisibility(View.GONE);
                } else {
                    rlScrollBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // Focusing the input closes the more panel, resets its toggle and arrow, and hides the
        // floating card, so the keyboard and the panel are never open together.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llMoreAction.setVisibility(View.GONE);
                    clickMoreTimes = 1;
                    ivMore.setRotation(0);
                    KeyboardUtils.showSoftKeyboard(etInput);
                    if (clFloatCard != null) {
                        clFloatCard.setVisibility(View.GONE);
                    }
                } else {
                    KeyboardUtils.hideSoftKeyboard(etInput);
                }
            }
        });

        // Keeps the newest message in view when the keyboard shrinks the window.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isSoftInputVisible) {
                if (isSoftInputVisible) {
                    scrollToBottom(20);
                }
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
                // Text that is only spaces counts as empty, so the send button stays hidden and
                // the input keeps its minimum height.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    showHaveContentUI();
                    updateEditTextHeight(true);
                } else {
                    showEmptyContentUI();
                    updateEditTextHeight(false);
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With clickMoreTimes at 1 the first tap opens the panel (rotated 45°) and the
                // count becomes 2; the next tap sees an even count and closes it; the count then
                // becomes 3.
                if (clickMoreTimes % 2 == 0) {
                    ivMore.setRotation(0);
                    llMoreAction.setVisibility(View.GONE);
                } else {
                    ivMore.setRotation(45);
                    llMoreAction.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftKeyboard(etInput);
                    etInput.clearFocus();
                }
                clickMoreTimes++;
                if (clFloatCard != null) {
                    clFloatCard.setVisibility(View.GONE);
                }
            }
        });
        // Builds a text payload with the same trimmed text in both content and translation. The
        // send button is only visible while the text is non-empty.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString().trim();
                IM20001ReceivedOutput send20001NotificationInput = new IM20001ReceivedOutput();
                send20001NotificationInput.setContent(content);
                send20001NotificationInput.setContentTranslate(content);
                send20001NotificationInput.setNeedAck(true);
                send20001NotificationInput.setSessionId(sessionId);
                if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                    send20001NotificationInput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
                }
                send20001NotificationInput.setConversationId(conversationId);
                send20001NotificationInput.setMessageType("NORMAL_TEXT");
                send20001NotificationInput.setTimestamp(System.currentTimeMillis());
                // The chosen reply target travels with this message; clearReplayUI below then
                // drops it.
                if (replyMessageOutput != null) {
                    send20001NotificationInput.setReplyMessage(replyMessageOutput);
                    send20001NotificationInput.setReplyMessageId(replyMessageOutput.getMessageId());
                }
                ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT);
                item.setUserSendMessageType(1);
                item.setData(send20001NotificationInput);
                // sendUserMessage stores the row's applyId before the row is added, so later
                // status updates can find it by that id.
                sendUserMessage(send20001NotificationInput, item);
                roomChatMessageAdapter.addData(item);
                clearReplayUI();
                etInput.setText(null);
                showEmptyContentUI();
                scrollToBottom(20);
            }
        });
        // Adapter callbacks: media preview, file open, deep-link jumps, retry of failed sends, and
        // option-card choices.
        roomChatMessageAdapter.setMessageListener(new ZoomiesRoomChatMessageAdapter.MessageListener() {
            @Override
            public void showEvaluationInvitation(long messageId) {
            }

            @Override
            public void viewImageOrVideo(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                ArrayList<String> array = new ArrayList<>();
                array.add(url);
                ActivityManager.photoPreviewWithVideo(0, array, false);
            }

            @Override
            public void openFile(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The extension check ignores case, so ".PDF" also opens the in-app viewer; any
                // other file goes to an external browser chooser.
                if (url.toLowerCase().endsWith(".pdf")) {
                    ActivityManager.pdfReview("", url);
                } else {
                    startBrowser(url);
                }
            }

            @Override
            public void skipToGoodsDetail(String schema) {
                if (TextUtils.isEmpty(schema)) {
                    return;
                }
                SkipRouteUtils.skipRoute(schema);
            }

            @Override
            public void skipToOrderDetail(String schema) {
                if (TextUtils.isEmpty(schema)) {
                    return;
                }
                SkipRouteUtils.skipRoute(schema);
            }

            @Override
            public void skipToUserPoint(String schema) {
                if (TextUtils.isEmpty(schema)) {
                    return;
                }
                SkipRouteUtils.skipRoute(schema);
            }

            // A picture or video whose upload failed uploads its file again. Any other retry
            // clears the old messageId and reuses the item's applyId. The same row goes back to
            // sending (1) and is updated by the new result.
            @Override
            public void onRetrySend(ZoomiesMessageItem messageItem) {
                // remove takes the file out of the retry map, so a row that fails again is put
                // back only by the next upload failure.
                File failedFile = uploadFailedMap.remove(messageItem);
                if (failedFile != null) {
                    updateUploadItemStatus(messageItem, 1);
                    if (messageItem.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT) {
                        startUploadVideo(failedFile, messageItem);
                    } else {
                        startUploadImage(failedFile, messageItem, userToken);
                    }
                    return;
                }
                messageItem.setMessageId(0);
                // Only rows holding an IM20001ReceivedOutput are resent; other data leaves the row
                // unchanged.
                if (messageItem.getData() instanceof IM20001ReceivedOutput) {
                    IM20001ReceivedOutput im20001ReceivedOutput = (IM20001ReceivedOutput) messageItem.getData();
                    im20001ReceivedOutput.setMessageId(0);
                    im20001ReceivedOutput.setSessionId(sessionId);
                    retrySendUserMessage(messageItem.getApplyId(), im20001ReceivedOutput, messageItem);
                    updateItemSendStatus(messageItem.getApplyId(), 1);
                }
            }

            // The option card is removed after use, so each card can be answered only once.
            @Override
            public void onClickOptionCard(int optionType) {
                changeRobotToCustomerService(optionType);
                removeOptionCard();
            }
        });
        // Returning true consumes the long press, so no click event follows it.
        roomChatMessageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showLongClickTips(position, view);
                return true;
            }
        });
        ivFloatClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clFloatCard.setVisibility(View.GONE);
            }
        });
        ivCloseReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also drops the stored reply target, not only the preview.
                clearReplayUI();
            }
        });
    }

    /**
     * Sets up the shared ImagePicker instance: one image, no camera entry, no cropping, a 800×800
     * focus box and a 1080×1920 output size. The settings stay on that shared instance.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1080);
        imagePicker.setOutPutY(1920);
    }

    private void initView() {
        rlTitle = findViewById(R.id.rl_top);
        ivBack = findViewById(R.id.iv_back);
        clErrorConnect = findViewById(R.id.cl_error_connect);
        tvTryAgain = findViewById(R.id.tv_try_again);
        loadingBar = findViewById(R.id.loading_bar);
        ivChangeLanguage = findViewById(R.id.iv_change);
        tvLanguage = findViewById(R.id.tv_language);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        // The pull-to-refresh header has to be set before the first refresh gesture.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rlReply = findViewById(R.id.rl_reply);
        ivCloseReply = findViewById(R.id.iv_close_reply);
        clFloatCard = findViewById(R.id.cl_float_card);
        tvFloatTitle = findViewById(R.id.tv_card_title);
        ivFloatClose = findViewById(R.id.iv_close);
        ivFloatGoodsImage = findViewById(R.id.iv_goods_image);
        tvFloatGoodsName = findViewById(R.id.tv_goods_name);
        tvFloatSkuName = findViewById(R.id.tv_goods_sku_name);
        tvFloatGoodsNumber = findViewById(R.id.tv_goods_number);
        tvFloatGoodsPrice = findViewById(R.id.tv_goods_price);
        tvFloatSend = findViewById(R.id.tv_send_card);
        clFloatOrderId = findViewById(R.id.cl_order_id);
        tvFloatOrderId = findViewById(R.id.tv_order_id);
        clOrderStatus = findViewById(R.id.cl_order_status);
        tvFloatTime = findViewById(R.id.tv_order_time);
        tvFloatOrderStatus = findViewById(R.id.tv_order_status);
        ivMore = findViewById(R.id.iv_more);
        tvSend = findViewById(R.id.tv_send);
        etInput = findViewById(R.id.et_input_text);
        llMoreAction = findViewById(R.id.ll_more_action);
        actionRecyclerView = findViewById(R.id.action_recycler_view);
        // Built before the message list so the more panel works as soon as the screen is shown.
        buildMoreActionList();
        recyclerView = findViewById(R.id.room_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; history and live messages are inserted later by
        // parse2000xMessage and the send paths.
        roomChatMessageAdapter = new ZoomiesRoomChatMessageAdapter(new ArrayList<>());
        recyclerView.setAdapter(roomChatMessageAdapter);
        // Adds 10 dp below every row and 10 dp above the first row only, so the list has equal
        // margins at both ends.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10f);
                }
                outRect.bottom = SizeUtils.dp2px(10f);
            }
        });
        initImagePicker();
        rlScrollBottom = findViewById(R.id.rl_scroll_bottom);
        tvMessageUnreadNumber = findViewById(R.id.tv_number);
    }

    /**
     * Builds five fixed actions in a 4-column grid, so the fifth entry wraps onto a second row.
     * Type 4 opens the local media picker and types 0–3 open a bottom dialog.
     */
    private void buildMoreActionList() {
        final List<ChatMoreActionOutput> list = new ArrayList<>();
        list.add(new ChatMoreActionOutput(4, R.mipmap.icon_more_camera, getString(R.string.title_camera)));
        list.add(new ChatMoreActionOutput(0, R.mipmap.icon_zoomies_order, getString(R.string.title_orders)));
        list.add(new ChatMoreActionOutput(1, R.mipmap.icon_zoomies_viewed, getString(R.string.title_viewed)));
        list.add(new ChatMoreActionOutput(2, R.mipmap.icon_zoomies_favorite, getString(R.string.title_favorite)));
        list.add(new ChatMoreActionOutput(3, R.mipmap.icon_zoomies_cart, getString(R.string.cart)));
        chatMoreActionAdapter = new ChatMoreActionAdapter(list);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        actionRecyclerView.setLayoutManager(manager);
        // Guards against stacking a second spacing decoration if the list is built again on the
        // same view.
        if (actionRecyclerView.getItemDecorationCount() < 1) {
            actionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px((float) 20), false));
        }
        actionRecyclerView.setAdapter(chatMoreActionAdapter);
        chatMoreActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the captured list, so its order has to match the adapter's
                // order.
                int actionType = list.get(position).getActionType();
                handleAction(actionType);
            }
        });
    }

    /**
     * Type 4 leaves the page for the media picker, and the result comes back in onActivityResult;
     * every other type is shown as a dialog fragment given that type.
     */
    private void handleAction(int actionType) {
        // 4 为拍照/本地媒体
        if (actionType == 4) {
            skipToLocalMedia();
        } else {
            showBottomDialog(actionType);
        }
    }

    private void skipToLocalMedia() {
        SelectionManager selectionManager = SelectionManager.getInstance();
        // Allows up to 5 picked files; onActivityResult clears the shared selection again.
        selectionManager.setMaxCount(5);
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(ZoomiesRoomActivity.this, SelectMediaFileActivity.class);
                intent.putExtra("fromType", 1);
                // onActivityResult checks the result code, not this request code 100.
                startActivityForResult(intent, 100);
            }
        }, new PermissionHelper.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                ToastUtils.showLong(R.string.permission_denied_forever_message);
            }
        });
    }

    private void startBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The chooser opens only when some app can view the URL; otherwise a hint toast is shown.
        if (intent.resolveActivity(App.getContext().getPackageManager()) != null) {
            Utils.switchActivity(Intent.createChooser(intent, Utils.getApp().getString(R.string.please_browser)));
        } else {
            ToastUtils.showLong(R.string.hint_mobile);
        }
    }

    private void showBottomDialog(int actionType) {
        ZoomiesDialogFragment zoomiesDialogFragment = new ZoomiesDialogFragment(this, actionType);
        zoomiesDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Requests 20 messages of this conversation. A positive start id asks for the page before that
     * id; 0 omits it and fetches the newest page. Messages go to the head of the list, and refresh
     * finishes on both outcomes.
     */
    private void getChatDetailListData(long startMessageId) {
        ConversationChatRoomInput input = new ConversationChatRoomInput();
        input.setConversationId(conversationId);
        input.setLimit(20);
        if (startMessageId > 0) {
            input.setStartMessageId(startMessageId);
        }
        input.setPelsaviaToken(App.getInstance().getUser_2().getUserToken());
        API.getIMConversationRoomDetails(this, input, new ResponseListener<JsonResponse<ConversationChatRoomOutput>>() {
            @Override
            public void onError(HError hError) {
                // Recorded so onConnected repeats the request after the socket reconnects.
                isDetailRequestFail = true;
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(JsonResponse<ConversationChatRoomOutput> response) {
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getMessages())) {
                    List<IM20001ReceivedOutput> list = response.getData().getMessages();
                    // forward is true only for the newest page, which lets showHistoryDetails pin
                    // the list to its bottom.
                    showHistoryDetails(list, startMessageId <= 0);
                }
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Returns the first visible adapter position; LinearLayoutManager gives -1 when nothing is
     * shown, which sendCurrentUserMessageRead rejects.
     */
    private int getTopItemPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Without a layout manager the last data index is used instead, so isBottom treats the list as
     * scrolled to the end.
     */
    private int getBottomItemPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return roomChatMessageAdapter.getData().size() - 1;
        }
        return layoutManager.findLastVisibleItemPosition();
    }

    /**
     * Last row shown in full; used to decide whether the first screen overflows and needs stacking
     * from the end.
     */
    private int getBottomCompleteVisibleItemPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return roomChatMessageAdapter.getData().size() - 1;
        }
        return layoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * Runs on the UI thread. After a drop it reloads the newest page, or else retries a failed
     * history load, and in both cases re-sends the room request 100 ms later so the server sets up
     * the room for this connection.
     */
    @Override
    public void onConnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
                clErrorConnect.setVisibility(View.GONE);
                if (isDisconnect) { // 断开后重连更新历史消息
                    updateHistoryListData();
                } else if (isDetailRequestFail) {
                    getChatDetailListData(startMessageId);
                }
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send20023Message();
                    }
                }, 100);
            }
        });
    }

    /**
     * Only sets flags; isRobot is set to true so that the first send after reconnecting asks for a
     * human agent again.
     */
    @Override
    public void onDisconnected(int code, String reason, boolean remote) {
        isRobot = true;
        LogUtils.d("isCurrentPageDisconnect");
        isDisconnect = true;
    }

    /**
     * Runs on the UI thread. Until the page has a room subscription, every message goes through
     * parseMessage here. Room replies are always handled here as well, to take over the
     * conversation and session ids and the robot flag.
     */
    @Override
    public void onMessageReceived(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IMReceivedOutput messageOutput = SocketMessageUtils.parseMessage(message);
                if (messageOutput != null) {
                    if (!isSubscribeRoom) {
                        parseMessage(messageOutput);
                    }
                    if (messageOutput.getMessageCode() == 20023) {
                        IM20023ReceivedOutput output =
                                gson.fromJson(messageOutput.getContent(), IM20023ReceivedOutput.class);
                        if (output != null) {
                            conversationId = output.getConversationId();
                            // At most one page stays per conversation: if another page already
                            // holds this id, that page is finished; otherwise this page records
                            // itself for the id.
                            ZoomiesRoomActivity otherActivity = ChatRoomEventManager.getInstance().activityMap.get(conversationId);
                            if (otherActivity != null && otherActivity != ZoomiesRoomActivity.this) {
                                otherActivity.finish();
                            } else {
                                ChatRoomEventManager.getInstance().activityMap.put(conversationId, ZoomiesRoomActivity.this);
                            }
                            // A receipt for the rows already visible is sent as soon as the room
                            // is known.
                            sendCurrentUserMessageRead();
                            sessionId = output.getSessionId();
                            isRobot = output.isRobot();
                            // A page opened without a usable conversation id subscribes here, once
                            // the server has supplied one, and loads its history.
                            if (!isSubscribeRoom && conversationId > 0) {
                                ChatRoomEventManager.getInstance().subscribeRoom(conversationId, chatRoomEventListener);
                                isSubscribeRoom = true;
                                getChatDetailListData(startMessageId);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The spinner stays while attempts remain; for example attempt 6 of 5 hides it, and
     * onReconnectFailed then shows the retry panel.
     */
    @Override
    public void onReconnecting(int currentAttempt, int maxAttempts) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentAttempt > maxAttempts) {
                    loadingBar.setVisibility(View.GONE);
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onReconnectFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingBar.setVisibility(View.GONE);
                clErrorConnect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onError(String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Sends the room request with the page's routing fields, conversation id and chosen language
     * code. If the builder returns an empty string, nothing is sent.
     */
    private void send20023Message() {
        String sendMessage = SocketMessageUtils.build20023Message(resourceName,
                toUserType, toUserRole, categoryExperts,
                conversationId, currentSelectLanguageCode);
        if (TextUtils.isEmpty(sendMessage)) {
            return;
        }
        IMWebSocketManager.getInstance().sendMessage(sendMessage);
    }

    /**
     * Sends extParam for this session. The flag is set only after a non-empty build, so a failed
     * build may be tried again on the next room reply.
     */
    private void send20007Message() {
        String sendMessage = SocketMessageUtils.build20007Message(extParam,
                toUserType, sessionId, conversationId);
        if (TextUtils.isEmpty(sendMessage)) {
            return;
        }
        isHaveRequestFloatCard = true;
        IMWebSocketManager.getInstance().sendMessage(sendMessage);
    }

    /**
     * Reloads the newest page after a reconnect and replaces the whole list. A failure keeps
     * isDisconnect set so the next connection tries again.
     */
    private void updateHistoryListData() { // 更新第一页历史会话
        ConversationChatRoomInput input = new ConversationChatRoomInput();
        input.setConversationId(conversationId);
        input.setLimit(20);
        input.setPelsaviaToken(App.getInstance().getUser_2().getUserToken());
        API.getIMConversationRoomDetails(this, input, new ResponseListener<JsonResponse<ConversationChatRoomOutput>>() {
            @Override
            public void onError(HError hError) {
                isDisconnect = true;
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(JsonResponse<ConversationChatRoomOutput> response) {
                if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getMessages())) {
                    List<IM20001ReceivedOutput> list = response.getData().getMessages();
                    setNewDataList(list);
                }
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Clears the adapter, then inserts each message at position 0, which reverses the response
     * order: a response [c, b, a] shows a, b, c from top to bottom. History rows use isNeedAvatar
     * false, so they do not change the robot flag or remove rows.
     */
    private void setNewDataList(List<IM20001ReceivedOutput> list) {
        roomChatMessageAdapter.clearAllData();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (IM20001ReceivedOutput outputData : list) {
            parse2000xMessage(outputData, true, false);
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // After layout, a list longer than one screen is stacked from the end so it opens
                // at the newest message.
                if (getBottomCompleteVisibleItemPosition() < (roomChatMessageAdapter.getData().size() - 1)) { // 第一屏可以滑动
                    setStack(true);
                }
                showLatestAsAvatar();
            }
        });
    }

    /**
     * Stacking from the end makes the layout fill from the bottom, so a short list sits above the
     * input.
     */
    private void setStack(boolean stackFromEnd) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            LogUtils.d("layoutManager.setStackFromEnd(true)");
            layoutManager.setStackFromEnd(stackFromEnd);
        }
    }

    /**
     * Room callback from ChatRoomEventManager; it moves the work to the UI thread before touching
     * views.
     */
    private ChatRoomEventListener chatRoomEventListener = new ChatRoomEventListener() {
        @Override
        public void onMessageReceived(IMReceivedOutput messageData) {
            LogUtils.d("收到类型是 categoryExperts = 1111  "+messageData.getMessageCode() + " 的消息 \n" + messageData.getContent());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messageData == null) {
                        return;
                    }
                    LogUtils.d("收到类型是 categoryExperts = "+messageData.getMessageCode() + " 的消息 \n" + messageData.getContent());
                    parseMessage(messageData);
                }
            });
        }
    };

    /**
     * Dispatches one socket message by its code. Every branch parses the content first and returns
     * when parsing gives null; the remaining steps add, replace or update rows and update the
     * page's ids.
     */
    private void parseMessage(IMReceivedOutput messageData) {
        if (messageData.getMessageCode() == 20040) {
            IM20040ReceivedOutput output = SocketMessageUtils.build20040Message(messageData.getContent());
            if (output == null) {
                return;
            }
            // Only one option card is kept: the older one is removed before the new card is added.
            removeOptionCard();
            ZoomiesMessageItem<IM20040ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_SYSTEM_OPTION_CARD);
            item.setData(output);
            mDatas.add(item);
            roomChatMessageAdapter.addData(item);
            scrollToBottom(20);
        } else if (messageData.getMessageCode() == 20005) {
            // Auto replies appear only on pages opened from goods or order screens. A new one
            // replaces the previous auto reply, and the flag keeps it out of long-press menus.
            if (!isShowMerchantReply()) {
                return;
            }
            BaseMessageOutput output = SocketMessageUtils.build20001ReceivedMessage(messageData.getContent());
            if (output == null) {
                return;
            }
            removeMerchantReply();
            ZoomiesMessageItem item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT);
            item.setMessageId(output.getMessageId());
            item.setMerchantAutoReply(true);
            item.setData(output);
            roomChatMessageAdapter.addData(item);
        } else if (messageData.getMessageCode() == 20001) {
            IM20001ReceivedOutput im20001ReceivedOutput = SocketMessageUtils.build20001ReceivedMessage(messageData.getContent());
            if (im20001ReceivedOutput == null) {
                return;
            }
            // The receipt is decided 50 ms later, after the row added below has been laid out. At
            // the bottom a receipt goes out for this id; otherwise the id is stored as unread (0)
            // and the badge grows.
            if (isNeedReadMessage(im20001ReceivedOutput)) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom()) {
                            List<Long> list = new ArrayList<>();
                            list.add(im20001ReceivedOutput.getMessageId());
                            ZoomiesMessageItem readItem = new ZoomiesMessageItem<>(0);
                            readItem.setReadStatusMessageList(list);
                            sendMessageRead(list, readItem);
                        } else {
                            pendingMessageReadStatusMap.put(im20001ReceivedOutput.getMessageId(), 0);
                            updateUnreadUI();
                        }
                    }
                }, 50);
            }
            // && binds tighter than ||, so this is (goods card with goods data and style 1) or
            // (order card with order data and style 1). Those show in the floating card and not in
            // the list.
            if (TextUtils.equals(im20001ReceivedOutput.getMessageType(), "CARD_GOODS_DETAIL")
                    && im20001ReceivedOutput.getCardGoods() != null && im20001ReceivedOutput.getMessageStyle() == 1
                    || TextUtils.equals(im20001ReceivedOutput.getMessageType(), "CARD_ORDER_DETAIL")
                    && im20001ReceivedOutput.getCardOrder() != null
                    && im20001ReceivedOutput.getMessageStyle() == 1) {
                showFloatCardUI(im20001ReceivedOutput);
            } else {
                parse2000xMessage(im20001ReceivedOutput, false, true);
                // Auto-scroll only when the user is within one row of the end, so reading older
                // messages is not interrupted.
                if (isBottomSecond()) {
                    scrollToBottom(20);
                }
            }
        } else if (messageData.getMessageCode() == 20002) {
            IM20001ReceivedOutput im20001ReceivedOutput = SocketMessageUtils.build20001ReceivedMessage(messageData.getContent());
            if (im20001ReceivedOutput == null) {
                return;
            }
            if (isNeedReadMessage(im20001ReceivedOutput)) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom()) {
                            List<Long> list = new ArrayList<>();
                            list.add(im20001ReceivedOutput.getMessageId());
                            ZoomiesMessageItem readItem = new ZoomiesMessageItem<>(0);
                            readItem.setReadStatusMessageList(list);
                            sendMessageRead(list, readItem);
                        } else {
                            pendingMessageReadStatusMap.put(im20001ReceivedOutput.getMessageId(), 0);
                            updateUnreadUI();
                        }
                    }
                }, 50);
            }
            parse2000xMessage(im20001ReceivedOutput, false, true);
            if (isBottomSecond()) {
                scrollToBottom(20);
            }
        } else if (messageData.getMessageCode() == 20023) {
            IM20023ReceivedOutput im20023ReceivedOutput =
                    gson.fromJson(messageData.getContent(), IM20023ReceivedOutput.class);
            if (im20023ReceivedOutput != null) {
                conversationId = im20023ReceivedOutput.getConversationId();
                sessionId = im20023ReceivedOutput.getSessionId();
                // extParam is sent once per page after the first room reply;
                // isHaveRequestFloatCard blocks repeats.
                if (!TextUtils.isEmpty(extParam) && !isHaveRequestFloatCard) {
                    send20007Message();
                }
            }
        } else if (messageData.getMessageCode() == 20025 ||
                messageData.getMessageCode() == 10003) {
            // Resets to robot mode and asks for the room again, so the next user send requests an
            // agent again.
            isRobot = true;
            send20023Message();
        } else if (messageData.getMessageCode() == 20032) {
            BaseMessageOutput output = SocketMessageUtils.build20001ReceivedMessage(messageData.getContent());
            if (output == null) {
                return;
            }
            // The type is forced to the close notice before the middle notification row is built.
            // This branch does not go through parse2000xMessage, so avatars and the robot flag
            // stay as they are.
            output.setMessageType("SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_CLOSE");
            ZoomiesMessageItem item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_SYSTEM_MIDDLE_NOTIFICATIONS);
            item.setData(output);
            mDatas.add(item);
            roomChatMessageAdapter.addData(item);
            scrollToBottom(20);
        } else if (messageData.getMessageCode() == 20033) {
            IM20033ReceivedOutput output = gson.fromJson(messageData.getContent(), IM20033ReceivedOutput.class);
            if (output == null) {
                return;
            }
            boolean needAck = output.isNeedAck();
            long messageId = output.getMessageId();
            // The ack reuses the message id from the payload and goes out before any row is added.
            if (needAck) {
                String confirmMs = SocketMessageUtils.build10002Message(
                        "SUCCESS", messageId
                );
                IMWebSocketManager.getInstance().sendMessage(confirmMs);
            }
            // A prompt of this subtype replaces the previous one; any other subtype is added as
            // well without removing anything, so every parsed message here adds one row.
            if (TextUtils.equals(output.getSystemMessageType(),
                    "PROMPT_CIVILIZED_SPEECH")) {
                remove20033PromptItem();
                ZoomiesMessageItem item = new ZoomiesMessageItem<IM20033ReceivedOutput>(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES);
                item.setData(output);
                roomChatMessageAdapter.addData(item);
            } else if (!TextUtils.equals(output.getSystemMessageType(),
                    "PROMPT_CIVILIZED_SPEECH")) {
                ZoomiesMessageItem item = new ZoomiesMessageItem<IM20033ReceivedOutput>(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES);
                item.setData(output);
                roomChatMessageAdapter.addData(item);
            }
            scrollToBottom(20);
        } else if (messageData.getMessageCode() == 20035) {
            BaseMessageOutput output = SocketMessageUtils.build20001ReceivedMessage(messageData.getContent());
            if (output == null) {
                return;
            }
            // Shown as a right-side text row without an applyId, so send-status updates never
            // match it.
            output.setMessageType("NORMAL_TEXT");
            ZoomiesMessageItem item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT);
            item.setData(output);
            mDatas.add(item);
            roomChatMessageAdapter.addData(item);
            scrollToBottom(20);
        } else if (messageData.getMessageCode() == 20022) {
            IM20022SendOutput send20022Output = SocketMessageUtils.build20022ReceivedMessage(messageData.getContent());
            if (send20022Output == null) {
                return;
            }
            long messageId = send20022Output.getMessageId();
            String applyId = send20022Output.getApplyId();
            // The applyId ties this id reply to the request started in applyMessageId.
            applyMessageIdManager.handleMessageId(applyId, messageId);
        } else if (messageData.getMessageCode() == 10001) {
            IM10002SendOutput im10002SendOutput = SocketMessageUtils.build10001ReceivedMessage(messageData.getContent());
            if (im10002SendOutput == null) {
                return;
            }
            long messageId = im10002SendOutput.getMessageId();
            String ackStatus = im10002SendOutput.getAckStatus();
            // A successful ack for one of our read receipts marks the ids it covered as confirmed,
            // before the pending manager resolves its callback.
            if (TextUtils.equals(ackStatus, "SUCCESS")
                    && this.sendReadMessageMap.containsKey(messageId)) {
                handleMessageReadStatus(messageId);
            }
            pendingMessageManager.handleAck(messageId, ackStatus);
        } else if (messageData.getMessageCode() == 20011) {
            // 其他客户端已读消息 更新未读消息状态
            IM20010SendOutput output = SocketMessageUtils.build20011ReceivedMessage(messageData.getContent());
            if (output == null) {
                return;
            }
            List<Long> list = output.getBatchMessageIds();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // Only right-side rows whose ids are listed receive the read mark.
            updateUserMessageRead(list);
        }
    }

    /**
     * Removes the first announcement row of any subtype; every user send calls it. Returning right
     * after remove stops the for-each loop before it would touch the changed list.
     */
    private void remove20033PunishmentItem() {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (ZoomiesMessageItem item : listDatas) {
            if (item.getItemType() == ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES) {
                // 移除第一条系统提示
                listDatas.remove(item);
                roomChatMessageAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Removes only the first announcement row whose subtype is the prompt; rows with null data are
     * skipped. It returns at once after the removal for the same reason as above.
     */
    private void remove20033PromptItem() {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (ZoomiesMessageItem item : listDatas) {
            if (item.getItemType() == ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES) {
                IM20033ReceivedOutput output = (IM20033ReceivedOutput) item.getData();
                if (output == null) {
                    continue;
                }
                if (TextUtils.equals(output.getSystemMessageType(),
                        "PROMPT_CIVILIZED_SPEECH")) {
                    // 移除提示文案
                    listDatas.remove(item);
                    roomChatMessageAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Drops the single connecting placeholder, if any, before a new one is added or an agent row
     * replaces it.
     */
    private void removeConnectingItem() {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (ZoomiesMessageItem item : listDatas) {
            if (item.getItemType() == ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR_CONNECTING) {
                listDatas.remove(item);
                roomChatMessageAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes the first option card; parseMessage keeps at most one, so this clears it.
     */
    private void removeOptionCard() {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (ZoomiesMessageItem item : listDatas) {
            if (item.getItemType() == ZoomiesMessageItem.MESSAGE_SYSTEM_OPTION_CARD) {
                // 移除选项卡
                listDatas.remove(item);
                roomChatMessageAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Removes the first left text row flagged as an auto reply.
     */
    private void removeMerchantReply() {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (ZoomiesMessageItem item : listDatas) {
            if (item.getItemType() == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT
                    && item.isMerchantAutoReply()) {
                // 移除商家回复
                listDatas.remove(item);
                roomChatMessageAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Row-based check used when scanning visible rows: left-side message rows, files, points
     * cards, the type 8 row, and evaluation cards need receipts.
     */
    private boolean isNeedReadMessage(ZoomiesMessageItem item) {
        return item.getItemType() == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT || item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT || item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT
                || item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT || item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT || item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES
                || item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO || item.getItemType() == 8 || item.getItemType() == ZoomiesMessageItem.MESSAGE_SYSTEM_EVALUATION_CARD;
    }

    /**
     * Payload-based check for live messages: the user's own messages never need a receipt. Cards
     * count only in style 0; style 1 cards go to the floating card. For example a
     * CARD_GOODS_DETAIL with goods data and style 0 returns true, and the same card with style 1
     * returns false.
     */
    private boolean isNeedReadMessage(IM20001ReceivedOutput item) {
        if (item == null) {
            return false;
        }
        if (item.isRight()) {
            return false;
        }

        boolean judge = TextUtils.equals(item.getMessageType(), "NORMAL_TEXT") ||
                TextUtils.equals(item.getMessageType(), "QUICK_REPLY_MESSAGES") ||
                TextUtils.equals(item.getMessageType(), "SYSTEM_NOTIFICATIONS_EVALUATION_INVITATION") ||
                TextUtils.equals(item.getMessageType(), "SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES") ||
                TextUtils.equals(item.getMessageType(), "MULTIMEDIA_PICTURE_MESSAGE") ||
                TextUtils.equals(item.getMessageType(), "MULTIMEDIA_VIDEO_MESSAGES") ||
                TextUtils.equals(item.getMessageType(), "MULTIMEDIA_FILE_MESSAGES") ||
                TextUtils.equals(item.getMessageType(), "CARD_GOODS_DETAIL") && item.getCardGoods() != null && item.getMessageStyle() == 0 ||
                TextUtils.equals(item.getMessageType(), "CARD_ORDER_DETAIL") && item.getCardOrder() != null && item.getMessageStyle() == 0 ||
                TextUtils.equals(item.getMessageType(), "CARD_USER_POINTS_INFO") ||
                TextUtils.equals(item.getMessageType(), "CARD_GOODS_GUIDE_BOOK");
        return judge;
    }

    /**
     * Turns one server message into a row. isAddToHead inserts at position 0 for history;
     * otherwise the row is appended. isNeedAvatar marks live messages, which may change the robot
     * flag and clean up rows. An ack is sent first when asked for, even for types that add no row.
     */
    private void parse2000xMessage(IM20001ReceivedOutput im20001ReceivedOutput, boolean isAddToHead, boolean isNeedAvatar) {
        if (im20001ReceivedOutput == null) {
            return;
        }
        String messageType = im20001ReceivedOutput.getMessageType();
        long messageId = im20001ReceivedOutput.getMessageId();
        if (im20001ReceivedOutput.isNeedAck()) {
            String confirmMs = SocketMessageUtils.build10002Message("SUCCESS", messageId);
            IMWebSocketManager.getInstance().sendMessage(confirmMs);
        }
        // isRight selects the user's side; types without a side variant always use their single
        // row type.
        boolean isRight = im20001ReceivedOutput.isRight();
        switch (messageType) {
            case "NORMAL_TEXT":
            case "SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES":
            case "QUICK_REPLY_MESSAGES":
                ZoomiesMessageItem<IM20001ReceivedOutput> textItem;
                if (isRight) {
                    textItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT);
                } else {
                    textItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT);
                    List<Long> list = new ArrayList<>();
                    list.add(im20001ReceivedOutput.getMessageId());
                }
                textItem.setData(im20001ReceivedOutput);
                textItem.setMessageId(messageId);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, textItem);
                } else {
                    roomChatMessageAdapter.addData(textItem);
                }
                break;
            case "CARD_USER_POINTS_INFO":
                ZoomiesMessageItem<IM20001ReceivedOutput> pointsItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO);
                pointsItem.setMessageId(messageId);
                pointsItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, pointsItem);
                } else {
                    roomChatMessageAdapter.addData(pointsItem);
                }
                break;
            case "CARD_GOODS_GUIDE_BOOK":
                // Row type 8 is also listed in isNeedReadMessage and isNeedLongClick, so these
                // rows get receipts and long-press menus.
                ZoomiesMessageItem<IM20001ReceivedOutput> guideBookItem = new ZoomiesMessageItem<>(8);
                guideBookItem.setMessageId(messageId);
                guideBookItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, guideBookItem);
                } else {
                    roomChatMessageAdapter.addData(guideBookItem);
                }
                break;
            case "MULTIMEDIA_VIDEO_MESSAGES":
                ZoomiesMessageItem<IM20001ReceivedOutput> videoItem;
                if (isRight) {
                    videoItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT);
                } else {
                    videoItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT);
                }
                videoItem.setMessageId(messageId);
                videoItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, videoItem);
                } else {
                    roomChatMessageAdapter.addData(videoItem);
                }
                break;
            case "MULTIMEDIA_PICTURE_MESSAGE":
                ZoomiesMessageItem<IM20001ReceivedOutput> pictureItem;
                if (isRight) {
                    pictureItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT);
                } else {
                    pictureItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT);
                }
                pictureItem.setMessageId(messageId);
                pictureItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, pictureItem);
                } else {
                    roomChatMessageAdapter.addData(pictureItem);
                }
                break;
            case "MULTIMEDIA_FILE_MESSAGES":
                ZoomiesMessageItem<IM20001ReceivedOutput> fileItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES);
                fileItem.setMessageId(messageId);
                fileItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, fileItem);
                } else {
                    roomChatMessageAdapter.addData(fileItem);
                }
                break;
            case "CARD_ORDER_DETAIL":
                ZoomiesMessageItem<IM20001ReceivedOutput> orderItem;
                if (isRight) {
                    orderItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT);
                } else {
                    orderItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT);
                }
                orderItem.setMessageId(messageId);
                orderItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, orderItem);
                } else {
                    roomChatMessageAdapter.addData(orderItem);
                }
                break;
            case "CARD_GOODS_DETAIL":
                ZoomiesMessageItem<IM20001ReceivedOutput> item;
                if (isRight) {
                    item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT);
                } else {
                    item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT);
                }
                item.setMessageId(messageId);
                item.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, item);
                } else {
                    roomChatMessageAdapter.addData(item);
                }
                break;
            // History only inserts the close notice. Live: the adapter is told which message
            // closed support and is refreshed in full, robot mode comes back, and for live
            // messages every identity avatar is cleared.
            case "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_CLOSE":
                ZoomiesMessageItem<IM20001ReceivedOutput> closeItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_SYSTEM_MIDDLE_NOTIFICATIONS);
                closeItem.setMessageId(messageId);
                closeItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, closeItem);
                } else {
                    roomChatMessageAdapter.setCurrentSupportMessageId(messageId);
                    roomChatMessageAdapter.addData(closeItem);
                    roomChatMessageAdapter.notifyDataSetChanged();
                    isRobot = true;
                }
                if (isNeedAvatar) {
                    clearLatestAsAvatar();
                }
                break;
            // Live: leaves robot mode and removes the connecting, option card, auto reply and
            // prompt rows, then adds the identity row and shows the avatar on the newest identity
            // row. History only inserts the row.
            case "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION": {
                if (isNeedAvatar) {
                    isRobot = false;
                    removeConnectingItem();
                    removeOptionCard();
                    removeMerchantReply();
                    remove20033PromptItem();
                }
                ZoomiesMessageItem<IM20001ReceivedOutput> identifyItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR);
                identifyItem.setMessageId(messageId);
                identifyItem.setData(im20001ReceivedOutput);
                if (isAddToHead) {
                    roomChatMessageAdapter.addData(0, identifyItem);
                } else {
                    roomChatMessageAdapter.addData(identifyItem);
                }
                if (isNeedAvatar) {
                    showLatestAsAvatar();
                }
            }
            break;
            case "SYSTEM_NOTIFICATIONS_EVALUATION_INVITATION":
                ZoomiesMessageItem<IM20001ReceivedOutput> evaluationItem = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_SYSTEM_EVALUATION_CARD);
                evaluationItem.setMessageId(messageId);
                evaluationItem.setData(im20001ReceivedOutput);
                // Without an evaluation config no row is added, although the ack above has already
                // been sent.
                if (im20001ReceivedOutput.getEvaluationConfigOutput() != null) {
                    if (isAddToHead) {
                        roomChatMessageAdapter.addData(0, evaluationItem);
                    } else {
                        roomChatMessageAdapter.addData(evaluationItem);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Page sources for which merchant auto replies are shown.
     */
    private boolean isShowMerchantReply() {
        return TextUtils.equals(resourceName, "goodsDetail") ||
                TextUtils.equals(resourceName, "orderList") ||
                TextUtils.equals(resourceName, "mainOrderList") ||
                TextUtils.equals(resourceName, "orderDetail");
    }

    /**
     * Scans upward for the newest identity row and stops early at a close notice. Rows [identity,
     * text, close, text] give none; rows [identity, close, identity, text] pick position 2. -2
     * matches no position, so "none" clears all avatars.
     */
    private void showLatestAsAvatar() {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        int index = -2;
        for (int i = listDatas.size() - 1; i >= 0; i--) {
            if (listDatas.get(i).getData() instanceof IM20001ReceivedOutput) {
                IM20001ReceivedOutput output = (IM20001ReceivedOutput) listDatas.get(i).getData();
                if (output == null) {
                    continue;
                }
                if (TextUtils.equals(output.getMessageType(), "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_CLOSE")) {
                    break;
                }
                if (TextUtils.equals(output.getMessageType(), "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION")) {
                    index = i;
                    break;
                }
            }
        }
        updateAvatarStatus(index);
    }

    private void clearLatestAsAvatar() {
        int index = -2;
        updateAvatarStatus(index);
    }

    /**
     * Sets needShowAvatar only on the identity row at index and clears it on every other identity
     * row, then refreshes the whole list.
     */
    private void updateAvatarStatus(int index) {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (int i = listDatas.size() - 1; i >= 0; i--) {
            if (listDatas.get(i).getData() instanceof IM20001ReceivedOutput) {
                IM20001ReceivedOutput output = (IM20001ReceivedOutput) listDatas.get(i).getData();
                if (output == null) {
                    continue;
                }
                if (TextUtils.equals(output.getMessageType(), "SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION")) {
                    listDatas.get(i).setNeedShowAvatar(i == index);
                }
            }
        }
        roomChatMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Fills and shows the floating card for a style-1 goods or order card. It is hidden first, so
     * a null payload, or missing card data after it is shown, returns early.
     */
    private void showFloatCardUI(IM20001ReceivedOutput im20001ReceivedOutput) {
        clFloatCard.setVisibility(View.GONE);
        if (im20001ReceivedOutput == null) {
            return;
        }
        clFloatCard.setVisibility(View.VISIBLE);
        String messageType = im20001ReceivedOutput.getMessageType();
        // Goods cards hide the SKU and quantity lines that order cards use.
        tvFloatSkuName.setVisibility(TextUtils.equals(messageType, "CARD_GOODS_DETAIL") ? View.GONE : View.VISIBLE);
        tvFloatGoodsNumber.setVisibility(TextUtils.equals(messageType, "CARD_GOODS_DETAIL") ? View.GONE : View.VISIBLE);
        if (TextUtils.equals(messageType, "CARD_GOODS_DETAIL")) {
            IMCardGoodsOutput cardGoodsOutput = im20001ReceivedOutput.getCardGoods();
            if (cardGoodsOutput == null) {
                return;
            }
            GlideUtils.intoRoundedWithCropCenter(this, ivFloatGoodsImage, cardGoodsOutput.getMainImage());
            tvFloatGoodsName.setText(cardGoodsOutput.getGoodsNameTranslate());
            TextLayoutUtil.setTextMiddleBold(tvFloatGoodsName);
            try {
                tvFloatGoodsPrice.setVisibility(View.VISIBLE);
                String currencyCode = cardGoodsOutput.getCustomerPriceCurrencyCode();
                String currencyCurrency = cardGoodsOutput.getCustomerPriceCurrencyCurrency();
                // Matching the user's currency formats through PayUtils. Otherwise the raw value
                // and symbol are joined: min "12.5" with an empty symbol shows "12.5 €". A value
                // that BigDecimal cannot parse throws and hides the price.
                if (TextUtils.equals(currencyCode, UserSelectCountryManager.getInstance().getCurrencyCode())) {
                    tvFloatGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(cardGoodsOutput.getCustomerPriceMin())));
                } else {
                    String symbol = TextUtils.isEmpty(currencyCurrency) ? "€" : currencyCurrency;
                    tvFloatGoodsPrice.setText(cardGoodsOutput.getCustomerPriceMin() + " " + symbol);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvFloatGoodsPrice.setVisibility(View.GONE);
            }
            tvFloatSend.setText(cardGoodsOutput.getSendButtonText());
            // Sending reuses the received payload object: nickname and content are overwritten and
            // the object goes out as the user's own right-side card.
            tvFloatSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                        im20001ReceivedOutput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
                    }
                    im20001ReceivedOutput.setContentTranslate(getString(R.string.title_goods_card));
                    im20001ReceivedOutput.setContent(getString(R.string.title_goods_card));
                    ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT);
                    item.setUserSendMessageType(1);
                    item.setData(im20001ReceivedOutput);
                    sendUserMessage(im20001ReceivedOutput, item);
                    roomChatMessageAdapter.addData(item);
                    scrollToBottom(20);
                    clFloatCard.setVisibility(View.GONE);
                }
            });
        } else {
            IMCardOrderOutput cardOrderOutput = im20001ReceivedOutput.getCardOrder();
            if (cardOrderOutput == null) {
                return;
            }
            GlideUtils.intoRoundedWithCropCenter(this, ivFloatGoodsImage, cardOrderOutput.getMainImage());
            tvFloatGoodsName.setText(cardOrderOutput.getGoodsNameTranslate());
            TextLayoutUtil.setTextMiddleBold(tvFloatGoodsName);
            tvFloatSkuName.setText(cardOrderOutput.getSkuNameTranslate());
            // The count is shown with an "x" prefix, so 3 becomes "x3".
            tvFloatGoodsNumber.setText("x" + cardOrderOutput.getOrderGoodsCount());
            tvFloatTime.setText(cardOrderOutput.getOrderCreateTime());
            tvFloatOrderStatus.setText(cardOrderOutput.getSubOrderDeliverStatusNameTranslate());
            // Shown as the field name, "#", then the detail id.
            tvFloatOrderId.setText(cardOrderOutput.getShowOrderIdFieldNameTranslate() + "#" + cardOrderOutput.getShowDetailId());

            try {
                tvFloatGoodsPrice.setVisibility(View.VISIBLE);
                tvFloatGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(cardOrderOutput.getOrderPriceCustomer())));
            } catch (Exception e) {
                e.printStackTrace();
                tvFloatGoodsPrice.setVisibility(View.GONE);
            }

            // Same currency rule as the goods card, applied to the order price; this block sets
            // the price text that is finally shown.
            try {
                tvFloatGoodsPrice.setVisibility(View.VISIBLE);
                String currencyCode = cardOrderOutput.getCustomerPriceCurrencyCode();
                String currencyCurrency = cardOrderOutput.getCustomerPriceCurrencyCurrency();
                if (TextUtils.equals(currencyCode, UserSelectCountryManager.getInstance().getCurrencyCode())) {
                    tvFloatGoodsPrice.setText(PayUtils.getPrice(new BigDecimal(cardOrderOutput.getOrderPriceCustomer())));
                } else {
                    String symbol = TextUtils.isEmpty(currencyCurrency) ? "€" : currencyCurrency;
                    tvFloatGoodsPrice.setText(cardOrderOutput.getOrderPriceCustomer() + " " + symbol);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvFloatGoodsPrice.setVisibility(View.GONE);
            }

            tvFloatSend.setText(cardOrderOutput.getSendButtonText());
            tvFloatSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                        im20001ReceivedOutput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
                    }
                    im20001ReceivedOutput.setContentTranslate(getString(R.string.title_order_card));
                    im20001ReceivedOutput.setContent(getString(R.string.title_order_card));
                    ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT);
                    item.setUserSendMessageType(1);
                    item.setData(im20001ReceivedOutput);
                    sendUserMessage(im20001ReceivedOutput, item);
                    roomChatMessageAdapter.addData(item);
                    scrollToBottom(20);
                    clFloatCard.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Posted so the layout reflects the new text. Under 3 lines the height fits the lines plus
     * padding; from 3 lines it stays at 3 lines plus 20 dp; it is never below 42 dp. For example 2
     * lines of 50 px with 10 px padding each gives 120 px.
     */
    private void updateEditTextHeight(boolean isHaveContent) {
        etInput.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) etInput.getLayoutParams();
                int newHeight = SizeUtils.dp2px(42);
                if (isHaveContent) {
                    int lineCount = etInput.getLayout().getLineCount();
                    int lineHeight = etInput.getLineHeight();
                    if (lineCount < 3) {
                        newHeight = lineHeight * lineCount + etInput.getPaddingBottom()
                                + etInput.getPaddingTop();
                    } else {
                        newHeight = (lineHeight * 3) + SizeUtils.dp2px(20);
                    }
                }
                newHeight = Math.max(SizeUtils.dp2px(42), newHeight);
                params.height = newHeight;
                etInput.setLayoutParams(params);
            }
        });
    }

    /**
     * Typing swaps the more button for send and closes the panel; the toggle resets to 1 so it
     * opens on the next tap.
     */
    private void showHaveContentUI() {
        ivMore.setVisibility(View.GONE);
        llMoreAction.setVisibility(View.GONE);
        clickMoreTimes = 1;
        ivMore.setRotation(0);
        tvSend.setVisibility(View.VISIBLE);
    }

    private void showEmptyContentUI() {
        ivMore.setVisibility(View.VISIBLE);
        llMoreAction.setVisibility(View.GONE);
        clickMoreTimes = 1;
        ivMore.setRotation(0);
        tvSend.setVisibility(View.GONE);
    }

    /**
     * The shared selection is cleared for any result. Only the upload result code carries paths,
     * and they are sent before the keep-connected flag is turned off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SelectionManager.getInstance().removeAll();
        SelectionManager.getInstance().setHasExistVideo(false);
        if (resultCode == Constants.UploadVideo.UPLOAD_RESULT_CODE) {
            List<String> imagePathList = data.getStringArrayListExtra(Constants.UploadVideo.EXTRA_UPLOAD_RESULT_ITEMS);
            sendFileMessage(imagePathList);
            IMWebSocketManager.getInstance().isNeedKeepConnectInBackground = false;
        }
    }

    /**
     * Stops socket, room and EventBus callbacks from reaching a destroyed page; the room is
     * released only if it was subscribed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IMWebSocketManager.getInstance().unregisterListener(this);
        if (isSubscribeRoom) {
            ChatRoomEventManager.getInstance().unsubscribeRoom(conversationId, chatRoomEventListener);
            isSubscribeRoom = false;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * One thread per path; video is checked before image, and other files are ignored. The threads
     * run in parallel, so rows may be added in any order, and the loop index is passed so only the
     * first path takes the reply target.
     */
    private void sendFileMessage(List<String> imagePathList) {
        if (CollectionUtils.isEmpty(imagePathList)) {
            return;
        }
        for (int i = 0; i < imagePathList.size(); i++) {
            int finalI = i;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (MediaFileUtil.isVideoFileType(imagePathList.get(finalI))) {
                        sendImageMessage(imagePathList.get(finalI), true, finalI);
                        return;
                    }
                    if (MediaFileUtil.isImageFileType(imagePathList.get(finalI))) {
                        sendImageMessage(imagePathList.get(finalI), false, finalI);
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on a worker thread and reads file info there. The row starts at status 1 and is added
     * on the UI thread, and the message itself is sent only after the upload returns a URL.
     */
    private void sendImageMessage(String filePath, boolean isVideo, int index) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        IM20001ReceivedOutput replyMessage = new IM20001ReceivedOutput();
        replyMessage.setNeedAck(true);
        replyMessage.setSessionId(sessionId);
        replyMessage.setConversationId(conversationId);
        IMMediaFileOutput multimedia =
                ZoomiesUtils.INSTANCE.getFileInfo(filePath);
        if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
            replyMessage.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
        }
        int itemType;
        if (isVideo) {
            replyMessage.setContentTranslate(getString(R.string.title_video));
            replyMessage.setContent(getString(R.string.title_video));
            itemType = ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT;
        } else {
            replyMessage.setContentTranslate(getString(R.string.title_picture));
            replyMessage.setContent(getString(R.string.title_picture));
            itemType = ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT;
        }
        replyMessage.setMultimedia(multimedia);
        replyMessage.setMessageType(isVideo ? "MULTIMEDIA_VIDEO_MESSAGES" : "MULTIMEDIA_PICTURE_MESSAGE");
        replyMessage.setTimestamp(System.currentTimeMillis());
        // Only index 0 consumes the reply target, so a batch quotes the reply once.
        if (replyMessageOutput != null && index == 0) {
            replyMessage.setReplyMessage(replyMessageOutput);
            replyMessage.setReplyMessageId(replyMessageOutput.getMessageId());
            replyMessageOutput = null;
        }
        ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(itemType);
        item.setUserSendMessageType(1);
        item.setFilePath(filePath);
        item.setData(replyMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the reply preview since its target has been taken by this batch.
                if (rlReply.getVisibility() == View.VISIBLE) {
                    if (rlReply.getChildAt(0) != null && rlReply.getChildAt(0) instanceof ReplyMessageView) {
                        rlReply.removeViewAt(0);
                    }
                    rlReply.setVisibility(View.GONE);
                }
                roomChatMessageAdapter.addData(item);
                scrollToBottom(20);
                File file = new File(filePath);
                if (isVideo) {
                    startUploadVideo(file, item);
                } else {
                    // Pictures are compressed before upload; videos go up as they are.
                    compressImageAndUpload(file, item, userToken);
                }
            }
        });
    }

    /**
     * Compresses with Luban, skipping files under 300 KB, then uploads the result. A compression
     * error, reported or thrown, falls back to the original file, so the upload always starts.
     */
    private void compressImageAndUpload(File file,
                                        ZoomiesMessageItem<IM20001ReceivedOutput> item,
                                        String token) {
        try {
            Luban.with(this)
                    .load(file)
                    .ignoreBy(300)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onError(Throwable e) {
                            startUploadImage(file, item, token);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            LogUtils.d("compress image onSuccess path = "
                                    + file.getPath()
                                    + ", new file path = "
                                    + compressedFile.getPath());
                            startUploadImage(compressedFile, item, token);
                        }
                    })
                    .launch();
        } catch (Exception e) {
            e.printStackTrace();
            startUploadImage(file, item, token);
        }
    }

    private void startUploadImage(File file,
                                  ZoomiesMessageItem<IM20001ReceivedOutput> item,
                                  String token) {
        Call<JsonResponse<String>> request = API.uploadZoomiesImage(ZoomiesRoomActivity.this,
                file,
                userToken,
                uploadListener(file, item));
        // The call is stored so the response, which carries the call, can be matched back to this
        // row.
        requestListenerMap.put(request, item);
    }

    private void startUploadVideo(File file, ZoomiesMessageItem<IM20001ReceivedOutput> item) {
        Call<JsonResponse<String>> request = API.uploadZoomiesVideo(ZoomiesRoomActivity.this,
                file,
                userToken,
                uploadListener(file, item));
        requestListenerMap.put(request, item);
    }

    /**
     * Marks the item failed when the upload fails or returns no url, else sends it with the url.
     */
    private ResponseListener<JsonResponse<String>> uploadListener(File file, ZoomiesMessageItem item) {
        return new ResponseListener<JsonResponse<String>>() {
            @Override
            public void onError(HError hError) {
                super.onError(hError);
                markUploadFailed(file, item);
            }

            @Override
            public void onSuccess(JsonResponse<String> response) {
                // An empty URL counts as a failure, so a message is never sent without a media
                // URL.
                if (response == null || TextUtils.isEmpty(response.getData())) {
                    markUploadFailed(file, item);
                    return;
                }
                notifyUploadFinish(response);
            }
        };
    }

    /**
     * Ignored while the page is closing. Otherwise the file is kept for onRetrySend and the row
     * shows failed (2).
     */
    private void markUploadFailed(File file, ZoomiesMessageItem item) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        uploadFailedMap.put(item, file);
        updateUploadItemStatus(item, 2);
    }

    /**
     * Finds the row in the adapter and sends a partial update with a payload, so only the status
     * part of that row is rebound.
     */
    private void updateUploadItemStatus(ZoomiesMessageItem item, int status) {
        item.setUserSendMessageType(status);
        int index = roomChatMessageAdapter.getData().indexOf(item);
        if (index >= 0) {
            roomChatMessageAdapter.notifyItemChanged(index, "updateSendStatus");
        }
    }

    /**
     * Matches the response's call by reference against stored calls, writes the URL into the row's
     * media info and sends the message. Rows without media info are skipped.
     */
    private void notifyUploadFinish(JsonResponse<String> response) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String url = response.getData();
        Call<String> call = response.getCall();
        for (Map.Entry<Call, ZoomiesMessageItem> requestEntry : requestListenerMap.entrySet()) {
            if (requestEntry.getKey() == call) {
                ZoomiesMessageItem item = requestEntry.getValue();
                IM20001ReceivedOutput output = (IM20001ReceivedOutput) item.getData();
                IMMediaFileOutput multimedia = output.getMultimedia();
                if (multimedia != null) {
                    multimedia.setUrl(url);
                    sendUserMessage(output, item);
                    break;
                }
            }
        }
    }

    /**
     * Like sendUserMessage, but it passes the row's existing applyId so status updates still find
     * the same row.
     */
    private void retrySendUserMessage(String applyId,
                                      IM20001ReceivedOutput output,
                                      ZoomiesMessageItem<IM20001ReceivedOutput> item) {
        remove20033PunishmentItem();
        changeRobotToCustomerService(0);
        applyMessageId(applyId, output, item);
    }

    /**
     * Every user send drops the first announcement row, asks for an agent when still in robot
     * mode, then starts the id request with a fresh applyId.
     */
    private void sendUserMessage(IM20001ReceivedOutput output,
                                 ZoomiesMessageItem item) {
        remove20033PunishmentItem();
        changeRobotToCustomerService(0);
        applyMessageId(null, output, item);
    }

    /**
     * Hands a built message to the pending manager. Success updates the language label for the
     * language-change applyId, or otherwise sets the row to sent (0), and then drops the stored
     * payload. Failure and timeout mark the row failed (2); only timeout moves to the UI thread
     * here.
     */
    private void sendMessage(String messageJson, String applyId, long messageId) {
        pendingMessageManager.sendMessage(
                messageId,
                messageJson,
                applyId,
                new PendingMessageManager.MessageCallback() {
                    @Override
                    public void onSuccess(String successApplyId) {
                        if (TextUtils.equals(changeLanguageId, successApplyId)) {
                            tvLanguage.setText(currentSelectLanguage);
                            if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                                IMWebSocketManager.getInstance().messageCurrentUser.setMerchantUserAutoTranslateLanguage(currentSelectLanguageCode);
                                IMWebSocketManager.getInstance().messageCurrentUser.setMerchantUserAutoTranslateLanguageFullName(currentSelectLanguage);
                            }
                        } else {
                            updateItemSendStatus(successApplyId, 0);
                        }
                        messageIdMap.remove(successApplyId);
                    }

                    @Override
                    public void onFailure(String failedApplyId) {
                        updateItemSendStatus(failedApplyId, 2);
                    }

                    @Override
                    public void onTimeout(String applyId) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateItemSendStatus(applyId, 2);
                            }
                        });
                    }

                }
        );
    }

    /**
     * Sends a read receipt whose id list is the single value 0.
     */
    private void sendAllMessageRead() {
        List<Long> list = new ArrayList<>();
        list.add(0L);
        ZoomiesMessageItem readItem = new ZoomiesMessageItem<>(0);
        readItem.setReadStatusMessageList(list);
        sendMessageRead(list, readItem);
    }

    /**
     * Wraps ids in a receipt and sends it through the id-request path. The placeholder item never
     * enters the adapter; it carries the id list so applyMessageId can record it in
     * sendReadMessageMap.
     */
    private void sendMessageRead(List<Long> list, ZoomiesMessageItem item) {
        IM20010SendOutput im10010ClientRead = new IM20010SendOutput();
        im10010ClientRead.setConversationId(conversationId);
        im10010ClientRead.setNeedAck(true);
        im10010ClientRead.setBatchMessageIds(list);
        im10010ClientRead.setTimestamp(System.currentTimeMillis());
        applyMessageId(null, im10010ClientRead, item);
    }

    /**
     * Collects the visible rows that need receipts, are unread, and are not already confirmed (1);
     * ids still at 0 are sent again. For example, visible rows 5–9 with unread left rows 6 and 8,
     * where 8 is confirmed, send only row 6's id.
     */
    private void sendCurrentUserMessageRead() {
        if (roomChatMessageAdapter == null) {
            return;
        }
        List<Long> messageIdList = new ArrayList<>();
        int top = getTopItemPosition();
        int bottom = getBottomItemPosition();
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas) || top < 0 || bottom < 0 || top > bottom) {
            return;
        }
        for (int i = top; i <= bottom; i++) {
            if (i < listDatas.size()) {
                ZoomiesMessageItem item = listDatas.get(i);
                if (isNeedReadMessage(item) && item.getData() instanceof IM20001ReceivedOutput) {
                    IM20001ReceivedOutput output = (IM20001ReceivedOutput) item.getData();
                    if (output.isRead()) {
                        continue;
                    }
                    boolean isContains = this.pendingMessageReadStatusMap.containsKey(output.getMessageId());
                    Integer readState = this.pendingMessageReadStatusMap.get(output.getMessageId());
                    if (isContains && readState != null && readState == 1) {
                        // 已读已被服务端确认
                    } else {
                        messageIdList.add(item.getMessageId());
                    }
                }
            }
        }
        if (CollectionUtils.isEmpty(messageIdList)) {
            return;
        }
        IM20010SendOutput im10010ClientRead = new IM20010SendOutput();
        im10010ClientRead.setConversationId(conversationId);
        im10010ClientRead.setNeedAck(true);
        im10010ClientRead.setBatchMessageIds(messageIdList);
        im10010ClientRead.setTimestamp(System.currentTimeMillis());
        ZoomiesMessageItem readItem = new ZoomiesMessageItem<>(0);
        readItem.setReadStatusMessageList(messageIdList);
        applyMessageId(null, im10010ClientRead, readItem);
    }

    /**
     * Reuses the given applyId or builds a new one, stores the payload under it and stamps the
     * row, then requests a message id. When the id arrives, the payload gets it and is built by
     * type and sent; payloads of other types are not sent.
     */
    private void applyMessageId(String applyId,
                                BaseMessageOutput output,
                                ZoomiesMessageItem item) {
        String tempApplyId = TextUtils.isEmpty(applyId) ?
                SocketMessageUtils.buildApplyId() : applyId;
        messageIdMap.put(tempApplyId, output);
        item.setApplyId(tempApplyId);
        String message = SocketMessageUtils.build20022SendMessage(
                tempApplyId,
                conversationId
        );
        applyMessageIdManager.applyMessageId(
                tempApplyId,
                conversationId,
                message,
                new ApplyMessageIdManager.MessageCallback() {

                    @Override
                    public void onSuccess(String applyId, long messageId) {
                        LogUtils.d("获取报文 onSuccess  messageId  == " + messageId);
                        BaseMessageOutput outputData = messageIdMap.get(applyId);
                        // No payload means the applyId is unknown or already finished, so nothing
                        // is sent.
                        if (outputData == null) {
                            return;
                        }
                        item.setMessageId(messageId);
                        outputData.setMessageId(messageId);
                        String sendMessage = null;
                        if (outputData instanceof IM20001ReceivedOutput) {
                            IM20001ReceivedOutput message = (IM20001ReceivedOutput) outputData;
                            sendMessage = SocketMessageUtils.build20000SendMessage(message);
                        } else if (outputData instanceof IM20010SendOutput) {
                            // Recorded under the receipt's own id so its ack can mark the covered
                            // ids confirmed.
                            sendReadMessageMap.put(messageId, item.getReadStatusMessageList());
                            IM20010SendOutput message = (IM20010SendOutput) outputData;
                            sendMessage = SocketMessageUtils.build20010SendMessage(message);
                        } else if (outputData instanceof IM20026SendOutput) {
                            IM20026SendOutput message = (IM20026SendOutput) outputData;
                            sendMessage = SocketMessageUtils.build20026Message(message);
                        }
                        if (!TextUtils.isEmpty(sendMessage)) {
                            sendMessage(sendMessage, applyId, messageId);
                        }
                    }

                    @Override
                    public void onFailure(String applyId) {
                        // Receipts and language changes have no adapter row, so marking them
                        // failed changes nothing on screen.
                        updateItemSendStatus(applyId, 2);
                    }

                    @Override
                    public void onTimeout(String applyId) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateItemSendStatus(applyId, 2);
                            }
                        });
                    }

                }
        );
    }

    /**
     * Scans right-side rows from the bottom and updates only the newest one with this applyId.
     */
    private void updateItemSendStatus(String applyId, int status) {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (int i = listDatas.size() - 1; i >= 0; i--) {
            ZoomiesMessageItem item = listDatas.get(i);
            if (item.getItemType() == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT ||
                    item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT ||
                    item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT ||
                    item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT ||
                    item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT) {
                if (TextUtils.equals(item.getApplyId(), applyId)) {
                    item.setUserSendMessageType(status);
                    roomChatMessageAdapter.notifyItemChanged(i, "updateSendStatus");
                    break;
                }
            }
        }
    }

    /**
     * For each id the server reports as read, marks the newest right-side row with that id as read
     * and rebinds just that row.
     */
    private void updateUserMessageRead(List<Long> list) {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        for (Long messageId : list
        ) {
            for (int i = listDatas.size() - 1; i >= 0; i--) {
                ZoomiesMessageItem item = listDatas.get(i);
                if (item.getItemType() == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT ||
                        item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT ||
                        item.getItemType() == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT ||
                        item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT ||
                        item.getItemType() == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT) {
                    if (item.getMessageId() == messageId) {
                        IM20001ReceivedOutput output = (IM20001ReceivedOutput) item.getData();
                        output.setRead(true);
                        roomChatMessageAdapter.notifyItemChanged(i, "updateReadStatus");
                        break;
                    }
                }
            }
        }
    }

    /**
     * True when the list holds an entry with this id whose read status is 1; an empty or null list
     * gives false.
     */
    private boolean getSendStatus(List<ReadStatusInfo> list, long messageId) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (ReadStatusInfo info : list) {
            if (info.getMessageId() == messageId && info.getReadStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every id covered by the acked receipt as confirmed. For example receipt 900 covering
     * [101, 102] sets both to 1, then the badge is recomputed.
     */
    private void handleMessageReadStatus(long messageId) {
        List<Long> messageIdList = sendReadMessageMap.get(messageId);
        if (CollectionUtils.isEmpty(messageIdList)) {
            return;
        }
        for (long msgId : messageIdList) {
            pendingMessageReadStatusMap.put(msgId, 1);
        }
        updateUnreadUI();
    }

    /**
     * At the bottom the badge and jump button are hidden; otherwise the 0 entries are counted.
     * {101:1, 102:0, 103:0} shows "2". A count of 0 hides only the badge.
     */
    private void updateUnreadUI() {
        if (pendingMessageReadStatusMap.isEmpty()) {
            return;
        }
        if (isBottom()) {
            rlScrollBottom.setVisibility(View.GONE);
            tvMessageUnreadNumber.setVisibility(View.GONE);
        } else {
            int unRead = 0;
            Collection<Integer> values = pendingMessageReadStatusMap.values();
            for (Integer value : values) {
                if (value != null && value == 0) {
                    unRead++;
                }
            }
            if (unRead > 0) {
                tvMessageUnreadNumber.setVisibility(View.VISIBLE);
                tvMessageUnreadNumber.setText(String.valueOf(unRead));
                rlScrollBottom.setVisibility(View.VISIBLE);
            } else {
                tvMessageUnreadNumber.setVisibility(View.GONE);
            }
        }

    }

    /**
     * True when the last visible row is the last data row. An empty list gives -1 on both sides,
     * which counts as at the bottom.
     */
    private boolean isBottom() {
        int bottomPos = getBottomItemPosition();
        return ((roomChatMessageAdapter.getData().size() - 1) == bottomPos);
    }

    /**
     * True within one row of the end: 10 rows with the last visible at 8 gives 9 − 8 = 1, which is
     * true.
     */
    private boolean isBottomSecond() {
        int bottomPos = getBottomItemPosition();
        return ((roomChatMessageAdapter.getData().size() - 1) - bottomPos) <= 1;
    }

    /**
     * Delayed so rows just added are laid out before the list jumps to the last one.
     */
    private void scrollToBottom(long delay) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(roomChatMessageAdapter.getData().size() - 1);
            }
        }, delay);
    }

    /**
     * Keeps the language code for the next room request and shows the full name.
     */
    private void showCurrentLanguage(MessageCurrentUserOutput currentUser) {
        if (currentUser == null) {
            return;
        }
        currentSelectLanguageCode = currentUser.getMerchantUserAutoTranslateLanguage();
        String currentLanguage = currentUser.getMerchantUserAutoTranslateLanguageFullName();
        tvLanguage.setText(currentLanguage);
    }

    /**
     * Fetches the language list and opens the dialog only for a non-empty list; nothing here
     * handles errors.
     */
    private void getLanguageList() {
        API.getCommonConfigDataList(this, new ResponseListener<JsonResponse<CommonConfigDataOutput>>() {
            @Override
            public void onSuccess(JsonResponse<CommonConfigDataOutput> response) {
                if (response != null && response.getData() != null
                        && CollectionUtils.isNotEmpty(response.getData().getLanguageInfos())) {
                    List<LanguageCommonConfigOutput> languageInfos = response.getData().getLanguageInfos();
                    showSelectDialog(languageInfos);
                }
            }
        });
    }

    /**
     * Marks the user's current language in the list. Choosing one sends the change and at once
     * records the name and code; the label itself changes only when sendMessage sees the ack for
     * changeLanguageId.
     */
    private void showSelectDialog(List<LanguageCommonConfigOutput> list) {
        if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
            String currentCode = IMWebSocketManager.getInstance().messageCurrentUser.getMerchantUserAutoTranslateLanguage();
            for (LanguageCommonConfigOutput item : list
            ) {
                if (TextUtils.equals(currentCode, item.getCode())) {
                    item.setSelect(true);
                    break;
                }
            }
        }
        SelectLanguageDialog dialog = new SelectLanguageDialog(this, list);
        dialog.addSelectCallback(new SelectCallback<LanguageCommonConfigOutput>() {
            @Override
            public void select(final LanguageCommonConfigOutput data) {
                sendChangeLanguageMessage(data.getCode());
                currentSelectLanguage = data.getName();
                currentSelectLanguageCode = data.getCode();
            }
        });
        dialog.show();
    }

    /**
     * A fresh applyId is kept in changeLanguageId and passed on, so applyMessageId reuses it and
     * the success callback can recognise this send.
     */
    private void sendChangeLanguageMessage(String outLanguage) {
        changeLanguageId = SocketMessageUtils.buildApplyId();
        IM20026SendOutput im20026Send = new IM20026SendOutput();
        im20026Send.setAutoTranslateLanguage(outLanguage);
        im20026Send.setConversationId(conversationId);
        im20026Send.setSessionId(sessionId);
        ZoomiesMessageItem item = new ZoomiesMessageItem(0);
        item.setApplyId(changeLanguageId);
        applyMessageId(changeLanguageId, im20026Send, item);
    }

    /**
     * Acts only in robot mode: it replaces any connecting row with a new one, sends the agent
     * request straight to the socket, and leaves robot mode. The shop id is resourceName unless a
     * card send set bottomResourceName, for example "chatBoxOrder" for an order card.
     */
    private void changeRobotToCustomerService(int action) {
        if (!isRobot) {
            return;
        }
        removeConnectingItem();
        ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR_CONNECTING);
        roomChatMessageAdapter.addData(item);
        String shopId = resourceName;
        if (!TextUtils.isEmpty(bottomResourceName)) {
            shopId = bottomResourceName;
        }
        String message = SocketMessageUtils.build20045Message(
                action,
                shopId,
                sessionId);
        IMWebSocketManager.getInstance().sendMessage(message);
        isRobot = false;
    }

    /**
     * The menu appears only for supported row types that were sent successfully (status 0) and are
     * not auto replies. When the keyboard is up it is hidden first, and the popup waits 100 ms so
     * it is placed after the window resizes.
     */
    private void showLongClickTips(int position, View view) {
        List<ZoomiesMessageItem> listDatas = roomChatMessageAdapter.getData();
        if (CollectionUtils.isEmpty(listDatas)) {
            return;
        }
        ZoomiesMessageItem output = listDatas.get(position);
        if (output != null &&
                isNeedLongClick(output.getItemType()) &&
                output.getUserSendMessageType() == 0 &&
                !output.isMerchantAutoReply()) {
            //view是你需要显示的popupwindow指向的控件
            View targetView = view.findViewById(R.id.cl_target_view);
            //创建popupwindow
            popup = new CustomDrawPopupWindow(this, targetView);
            //自定义显示的扩展内容
            View dynamicView = createDynamicContent(popup, output);
            //设置扩展视图
            popup.setDynamicContentView(dynamicView);
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftKeyboard(etInput);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup.show(targetView, isShowAbove(position));
                    }
                }, 100);
            } else {
                popup.show(targetView, isShowAbove(position));
            }
        }
    }

    //构建扩展样式
    //分别设置各个view的点击事件
    private View createDynamicContent(CustomDrawPopupWindow popup,
                                      ZoomiesMessageItem zoomiesMessageItem) {
        // Reply is always offered; Copy only for text-like rows. Each option dismisses the popup
        // after running its action.
        List<AskMessageOptionInfo> list = new ArrayList<>();
        list.add(new AskMessageOptionInfo(1,
                getResources().getString(R.string.title_reply),
                R.mipmap.icon_option_edit));
        if (isNeedShowCopyButton(zoomiesMessageItem)) {
            list.add(new AskMessageOptionInfo(2,
                    getResources().getString(R.string.title_copy),
                    R.mipmap.icon_option_copy));
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        for (AskMessageOptionInfo item : list
        ) {
            TextView view = new TextView(this);
            view.setText(item.getContent());
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setPadding(SizeUtils.dp2px(10), 0,
                    SizeUtils.dp2px(10),
                    0);
            view.setTextColor(getResources().getColor(R.color.color_ffffff));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType() == 1) {
                        goReplyMessage(zoomiesMessageItem);
                    } else if (item.getType() == 2) {
                        copyContent(zoomiesMessageItem);
                    }
                    popup.dismiss();
                }
            });
            linearLayout.addView(view);
        }
        return linearLayout;
    }

    /**
     * The popup goes above unless the pressed row is above the first fully visible row; for
     * example, first full row 4 and pressed row 3 give false, so it shows below.
     */
    private boolean isShowAbove(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return true;
        }
        return layoutManager.findFirstCompletelyVisibleItemPosition() <= position;
    }

    /**
     * Copies the translated text, which is what the rows show.
     */
    private void copyContent(ZoomiesMessageItem zoomiesMessageItem) {
        if (zoomiesMessageItem == null) {
            return;
        }
        if (!(zoomiesMessageItem.getData() instanceof IM20001ReceivedOutput)) {
            return;
        }
        IM20001ReceivedOutput replyMessage =
                (IM20001ReceivedOutput) zoomiesMessageItem.getData();
        if (replyMessage == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //给剪贴板设置内容
        ClipData data = ClipData.newPlainText(null, replyMessage.getContentTranslate());
        clipboard.setPrimaryClip(data);
        ToastUtils.showLong(R.string.copy_success);
    }

    /**
     * Replaces any earlier preview and stores the message as the reply target for the next send.
     */
    private void goReplyMessage(ZoomiesMessageItem zoomiesMessageItem) {
        if (zoomiesMessageItem == null) {
            return;
        }
        if (!(zoomiesMessageItem.getData() instanceof IM20001ReceivedOutput)) {
            return;
        }
        IM20001ReceivedOutput replyMessage =
                (IM20001ReceivedOutput) zoomiesMessageItem.getData();
        if (replyMessage == null) {
            return;
        }
        rlReply.setVisibility(View.VISIBLE);
        if (rlReply.getChildAt(0) != null && rlReply.getChildAt(0) instanceof ReplyMessageView) {
            rlReply.removeViewAt(0);
        }
        ReplyMessageView rmv = new ReplyMessageView(this);
        rmv.setData(replyMessage);
        rlReply.addView(rmv, 0);
        this.replyMessageOutput = replyMessage;
    }

    /**
     * Removes the preview and forgets the reply target.
     */
    private void clearReplayUI() {
        if (rlReply.getChildAt(0) != null && rlReply.getChildAt(0) instanceof ReplyMessageView) {
            rlReply.removeViewAt(0);
        }
        rlReply.setVisibility(View.GONE);
        this.replyMessageOutput = null;
    }

    /**
     * Only hides the preview; the card senders in onEvent have already consumed the reply target.
     */
    private void clearReplyView() {
        if (rlReply.getVisibility() == View.VISIBLE) {
            if (rlReply.getChildAt(0) != null && rlReply.getChildAt(0) instanceof ReplyMessageView) {
                rlReply.removeViewAt(0);
            }
            rlReply.setVisibility(View.GONE);
        }
    }

    /**
     * Row types that open the long-press menu, including row type 8.
     */
    private boolean isNeedLongClick(int itemType) {
        return itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT ||
                itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT ||
                itemType == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_LEFT ||
                itemType == ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT ||
                itemType == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_LEFT ||
                itemType == ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT ||
                itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT ||
                itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT ||
                itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT ||
                itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT ||
                itemType == ZoomiesMessageItem.MESSAGE_MULTIMEDIA_FILE_MESSAGES ||
                itemType == ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES ||
                itemType == 8 ||
                itemType == ZoomiesMessageItem.MESSAGE_CARD_USER_POINTS_INFO;
    }

    /**
     * Copy is offered only for plain and quick-reply text rows.
     */
    private boolean isNeedShowCopyButton(ZoomiesMessageItem zoomiesMessageItem){
        if (zoomiesMessageItem == null){
            return false;
        }
        int itemType = zoomiesMessageItem.getItemType();
        return itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_LEFT ||
                itemType == ZoomiesMessageItem.MESSAGE_NORMAL_TEXT_RIGHT ||
                itemType == ZoomiesMessageItem.MESSAGE_QUICK_REPLY_MESSAGES;
    }

    /**
     * Each message is inserted at position 0, so an older page ends up above the rows already
     * shown, in reverse of the response order. Only the newest page pins the list to its bottom.
     */
    private void showHistoryDetails(List<IM20001ReceivedOutput> list, boolean forward) {
        for (IM20001ReceivedOutput messageOutput : list
        ) {
            parse2000xMessage(messageOutput, true, false);
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (forward && getBottomCompleteVisibleItemPosition() < (roomChatMessageAdapter.getData().size() - 1)) { // 第一屏可以滑动
                    setStack(true);
                }
                showLatestAsAvatar();
            }
        });
    }

    /**
     * EventBus delivers on the main thread. Null events and type 6524 are ignored; the order and
     * goods types build and send a card the same way, and type 999 closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null || event.getType() == 6524) {
            return;
        }
        if (event.getType() == 6520) {
            // Builds the user's order card from the selected order; the event data has to be a
            // GoodsOrderInfoOutput.
            GoodsOrderInfoOutput order = (GoodsOrderInfoOutput) event.getData();
            if (order == null) {
                return;
            }
            IM20001ReceivedOutput send20001NotificationInput = new IM20001ReceivedOutput();
            send20001NotificationInput.setNeedAck(true);
            send20001NotificationInput.setSessionId(sessionId);
            send20001NotificationInput.setConversationId(conversationId);
            send20001NotificationInput.setMessageType("CARD_ORDER_DETAIL");
            send20001NotificationInput.setTimestamp(System.currentTimeMillis());
            IMCardOrderOutput cardOrder = new IMCardOrderOutput();
            if (!TextUtils.isEmpty(order.getGoodsId())) {
                // The goods id is set only when present and has to be numeric text for parseLong.
                cardOrder.setGoodId(Long.parseLong(order.getGoodsId()));
            }
            cardOrder.setGoodsName(order.getGoodsName());
            cardOrder.setGoodsNameTranslate(order.getGoodsName());
            cardOrder.setShowDetailId(order.getShowDetailId());
            cardOrder.setShowOrderId(order.getShowOrderId());
            cardOrder.setSkuNameTranslate(order.getSkuName());
            cardOrder.setCustomerPriceCurrencyCode(App.getInstance().getUser_2().getCurrency());
            cardOrder.setOrderGoodsCount(order.getNum());
            // The price becomes text by string concatenation, so a 12.5 value becomes "12.5".
            cardOrder.setOrderPriceCustomer(order.getPrice() + "");
            cardOrder.setMainImage(order.getImgUrl());
            cardOrder.setShowOrderIdFieldNameTranslate(getString(R.string.title_card_order_id));
            cardOrder.setShowOrderIdFieldName(getString(R.string.title_card_order_id));
            cardOrder.setOrderCreateTime(order.getCreateTime());
            cardOrder.setSubOrderDeliverStatusName(OrderStatusUtils.getOrderStatus(this, order.getStatus()));
            cardOrder.setSubOrderDeliverStatusNameTranslate(OrderStatusUtils.getOrderStatus(this, order.getStatus()));
            cardOrder.setCustomerSchema(SkipRouteUtils.buildOrderDetailPath(order.getShowOrderId()));
            if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                send20001NotificationInput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
            }
            // The reply target is consumed here, and the preview is hidden further below.
            if (replyMessageOutput != null) {
                send20001NotificationInput.setReplyMessage(replyMessageOutput);
                send20001NotificationInput.setReplyMessageId(replyMessageOutput.getMessageId());
                replyMessageOutput = null;
            }
            send20001NotificationInput.setContentTranslate(getString(R.string.title_order_card));
            send20001NotificationInput.setContent(getString(R.string.title_order_card));
            send20001NotificationInput.setCardOrder(cardOrder);
            ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_ORDER_DETAIL_RIGHT);
            item.setUserSendMessageType(1);
            item.setData(send20001NotificationInput);
            // bottomResourceName is set only around this call so changeRobotToCustomerService
            // sends it as the shop id; later sends fall back to resourceName.
            bottomResourceName = "chatBoxOrder";
            sendUserMessage(send20001NotificationInput, item);
            bottomResourceName = null;
            roomChatMessageAdapter.addData(item);
            clearReplyView();
            scrollToBottom(20);
        } else if (event.getType() == 6521) {
            // Goods card built from a goods list entry; the two branches below build the same card
            // from wish-list and order goods data.
            GoodsListOutput goods = (GoodsListOutput) event.getData();
            if (goods == null) {
                return;
            }
            IM20001ReceivedOutput send20001NotificationInput = new IM20001ReceivedOutput();
            send20001NotificationInput.setNeedAck(true);
            send20001NotificationInput.setSessionId(sessionId);
            send20001NotificationInput.setConversationId(conversationId);
            send20001NotificationInput.setMessageType("CARD_GOODS_DETAIL");
            send20001NotificationInput.setTimestamp(System.currentTimeMillis());
            IMCardGoodsOutput cardGoods = new IMCardGoodsOutput();
            if (!TextUtils.isEmpty(goods.getGoodsId())) {
                cardGoods.setGoodsId(Long.parseLong(goods.getGoodsId()));
            }
            cardGoods.setGoodsNameTranslate(goods.getGoodsName());
            cardGoods.setGoodsName(goods.getGoodsName());
            cardGoods.setCustomerPriceCurrencyCode(App.getInstance().getUser_2().getCurrency());
            cardGoods.setCustomerPriceMin(goods.getPrice() + "");
            cardGoods.setMainImage(goods.getImgUrl());
            cardGoods.setCustomerSchema(SkipRouteUtils.buildGoodsDetailPath(goods.getGoodsId()));
            send20001NotificationInput.setCardGoods(cardGoods);
            if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                send20001NotificationInput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
            }
            if (replyMessageOutput != null) {
                send20001NotificationInput.setReplyMessage(replyMessageOutput);
                send20001NotificationInput.setReplyMessageId(replyMessageOutput.getMessageId());
                replyMessageOutput = null;
            }
            send20001NotificationInput.setContentTranslate(getString(R.string.title_goods_card));
            send20001NotificationInput.setContent(getString(R.string.title_goods_card));
            ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT);
            item.setUserSendMessageType(1);
            item.setData(send20001NotificationInput);
            bottomResourceName = "chatBoxGoods";
            sendUserMessage(send20001NotificationInput, item);
            bottomResourceName = null;
            roomChatMessageAdapter.addData(item);
            clearReplyView();
            scrollToBottom(20);
        } else if (event.getType() == 6522) {
            GoodsWishOutput wish = (GoodsWishOutput) event.getData();
            if (wish == null) {
                return;
            }
            IM20001ReceivedOutput send20001NotificationInput = new IM20001ReceivedOutput();
            send20001NotificationInput.setNeedAck(true);
            send20001NotificationInput.setSessionId(sessionId);
            send20001NotificationInput.setConversationId(conversationId);
            send20001NotificationInput.setMessageType("CARD_GOODS_DETAIL");
            send20001NotificationInput.setTimestamp(System.currentTimeMillis());
            IMCardGoodsOutput cardGoods = new IMCardGoodsOutput();
            if (!TextUtils.isEmpty(wish.getGoodsId())) {
                cardGoods.setGoodsId(Long.parseLong(wish.getGoodsId()));
            }
            cardGoods.setGoodsNameTranslate(wish.getGoodsName());
            cardGoods.setGoodsName(wish.getGoodsName());
            cardGoods.setCustomerPriceCurrencyCode(App.getInstance().getUser_2().getCurrency());
            cardGoods.setCustomerPriceMin(wish.getPrice() + "");
            // Wish entries provide their picture through getImageUrl, unlike the other sources.
            cardGoods.setMainImage(wish.getImageUrl());
            cardGoods.setCustomerSchema(SkipRouteUtils.buildGoodsDetailPath(wish.getGoodsId()));
            send20001NotificationInput.setCardGoods(cardGoods);
            if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                send20001NotificationInput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
            }
            if (replyMessageOutput != null) {
                send20001NotificationInput.setReplyMessage(replyMessageOutput);
                send20001NotificationInput.setReplyMessageId(replyMessageOutput.getMessageId());
                replyMessageOutput = null;
            }
            send20001NotificationInput.setContentTranslate(getString(R.string.title_goods_card));
            send20001NotificationInput.setContent(getString(R.string.title_goods_card));
            ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT);
            item.setUserSendMessageType(1);
            item.setData(send20001NotificationInput);
            bottomResourceName = "chatBoxGoods";
            sendUserMessage(send20001NotificationInput, item);
            bottomResourceName = null;
            roomChatMessageAdapter.addData(item);
            clearReplyView();
            scrollToBottom(20);
        } else if (event.getType() == 6523) {
            GoodsOrderInfoOutput goods = (GoodsOrderInfoOutput) event.getData();
            if (goods == null) {
                return;
            }
            IM20001ReceivedOutput send20001NotificationInput = new IM20001ReceivedOutput();
            send20001NotificationInput.setNeedAck(true);
            send20001NotificationInput.setSessionId(sessionId);
            send20001NotificationInput.setConversationId(conversationId);
            send20001NotificationInput.setMessageType("CARD_GOODS_DETAIL");
            send20001NotificationInput.setTimestamp(System.currentTimeMillis());
            IMCardGoodsOutput cardGoods = new IMCardGoodsOutput();
            if (!TextUtils.isEmpty(goods.getGoodsId())) {
                cardGoods.setGoodsId(Long.parseLong(goods.getGoodsId()));
            }
            cardGoods.setGoodsNameTranslate(goods.getGoodsName());
            cardGoods.setGoodsName(goods.getGoodsName());
            cardGoods.setCustomerPriceCurrencyCode(App.getInstance().getUser_2().getCurrency());
            cardGoods.setCustomerPriceMin(goods.getPrice() + "");
            cardGoods.setMainImage(goods.getImgUrl());
            cardGoods.setCustomerSchema(SkipRouteUtils.buildGoodsDetailPath(goods.getGoodsId()));
            send20001NotificationInput.setCardGoods(cardGoods);
            if (IMWebSocketManager.getInstance().messageCurrentUser != null) {
                send20001NotificationInput.setNickName(IMWebSocketManager.getInstance().messageCurrentUser.getNickname());
            }
            if (replyMessageOutput != null) {
                send20001NotificationInput.setReplyMessage(replyMessageOutput);
                send20001NotificationInput.setReplyMessageId(replyMessageOutput.getMessageId());
                replyMessageOutput = null;
            }
            send20001NotificationInput.setContentTranslate(getString(R.string.title_goods_card));
            send20001NotificationInput.setContent(getString(R.string.title_goods_card));
            ZoomiesMessageItem<IM20001ReceivedOutput> item = new ZoomiesMessageItem<>(ZoomiesMessageItem.MESSAGE_CARD_GOODS_DETAIL_RIGHT);
            item.setUserSendMessageType(1);
            item.setData(send20001NotificationInput);
            bottomResourceName = "chatBoxGoods";
            sendUserMessage(send20001NotificationInput, item);
            bottomResourceName = null;
            roomChatMessageAdapter.addData(item);
            clearReplyView();
            scrollToBottom(20);
        } else if (999 == event.getType()) {
            finish();
        }
    }
}
