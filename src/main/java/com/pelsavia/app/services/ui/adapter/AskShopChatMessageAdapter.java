/*
 * Binds a chat list of shopping-assistant messages to rows, inflating a layout per message type
 * and dispatching each item from convert to a build method for that type. AI text, product-card
 * and product-comparison rows share one footer rule: only the last row, and only once the caller
 * has set the finished flag, shows copy, like, dislike and refresh controls plus follow-up topics.
 * Those topics come from getBottomTopicData and are cached with the session and request ids they
 * were fetched for. User actions go to the AskShopListener set by setAskShopListener. The like,
 * dislike and photo-preview handlers also act locally without a listener; the other handlers do
 * nothing without one.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelsavia.app.api.AskShopAPI;
import com.pelsavia.app.api.input.BottomTopicDataInput;
import com.pelsavia.app.api.item.AskShopMessageItem;
import com.pelsavia.app.api.output.BottomTopicDataOutput;
import com.pelsavia.app.api.output.CardItemsOutput;
import com.pelsavia.app.api.output.ChatGreetingOutput;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.callback.SelectGoodsCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.MarkwonManager;
import com.pelsavia.app.services.manager.TextSelectableHelper;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.ProductDetailImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;
import io.noties.markwon.recycler.MarkwonAdapter;
import io.noties.markwon.recycler.SimpleEntry;
import io.noties.markwon.recycler.table.TableEntry;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.node.FencedCodeBlock;

/**
 * BaseMultiItemQuickAdapter maps each item's getItemType() to the layout registered with
 * addItemType; mContext and getData() used below come from that base class.
 */
public class AskShopChatMessageAdapter extends BaseMultiItemQuickAdapter<AskShopMessageItem, BaseViewHolder> {
    /**
     * Null until setAskShopListener is called, which is why every click handler null-checks it
     * before forwarding.
     */
    private AskShopListener askShopListener;
    /**
     * False by default, so no footer controls or topics appear until the caller sets it; changing
     * it does not rebind rows by itself.
     */
    private boolean isMessageFinish = false;
    private boolean isReplying = false;
    /**
     * Read only when a greeting row is bound, where it is handed to GreetingTopicAdapter.
     */
    private boolean isEnable = true;

    //记录一次回答的推荐话题
    private List<String> lastRequestTopicList;
    /**
     * Together with lastRequestTopicList these identify which answer the cached topics belong to;
     * all three are assigned together, and only after a fetch returns a non-empty list, so before
     * that both ids are 0.
     */
    private long lastSessionId;
    private long lastRequestId;

    /**
     * The data list goes to the base adapter; each addItemType call pairs a message type constant
     * with the layout inflated for rows of that type.
     */
    public AskShopChatMessageAdapter(List<AskShopMessageItem> data) {
        super(data);
        addItemType(AskShopMessageItem.MESSAGE_AI_GREETING, R.layout.holder_ask_shop_ai_greeting);
        addItemType(AskShopMessageItem.MESSAGE_AI_THINKING, R.layout.holder_ask_shop_ai_stage);
        addItemType(AskShopMessageItem.MESSAGE_AI, R.layout.holder_ask_shop_ai);
        addItemType(AskShopMessageItem.MESSAGE_CARD, R.layout.holder_ask_shop_card);
        addItemType(AskShopMessageItem.MESSAGE_USER, R.layout.holder_ask_shop_user);
        addItemType(AskShopMessageItem.MESSAGE_COMPARE_LIST, R.layout.holder_ask_compare_products);
        addItemType(AskShopMessageItem.MESSAGE_NEW_CHAT_TEXT, R.layout.holder_ask_new_chat);
    }

    /**
     * Builds the nested map {"params": {"goods_id": itemId, "extraInfo": extraInfo}} and reports
     * it under the given event type through AnalyseManager.
     */
    private void analyseGoods(AnalyseSPMEnums type, String itemId, String extraInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", itemId);
        params.put("extraInfo", extraInfo);
        HashMap<String, Object> analyMap = new HashMap<>();
        analyMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, type, analyMap);
    }

    /**
     * Renders the markdown answer into a nested RecyclerView via updateMessageContent, one row per
     * markdown block, then shows the footer controls and topics only when this is the last row and
     * the reply is finished.
     */
    private void buildAIMessage(@NonNull BaseViewHolder helper, AskShopMessageItem item) {
        TextView tvAIMessage = helper.getView(R.id.tv_ai_message);
        LinearLayout llMessageOpt = helper.getView(R.id.ll_message_opt);
        RecyclerView recyclerView = helper.getView(R.id.ai_message_recycler_view);
        // A new layout manager and BottomTopicAdapter are created on every bind, so a recycled
        // holder never carries the previous row's topics.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView bottomTopicRecycler = helper.getView(R.id.bottom_topic_recycler_view);
        bottomTopicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        BottomTopicAdapter bottomTopicAdapter = new BottomTopicAdapter();
        bottomTopicRecycler.setAdapter(bottomTopicAdapter);
        // For MESSAGE_AI items the data must be a String; any other type makes this cast throw.
        final String content = (String) item.getData();
        updateMessageContent(recyclerView, content);
        MarkwonManager.getInstance().containsCompleteTable(content);

        // Example: with 5 items, the row at position 4 shows the footer when isMessageFinish is
        // true; position 3, or any row while the reply is still streaming, gets it hidden, which
        // also clears footers left visible on a recycled holder.
        if (helper.getBindingAdapterPosition() != getData().size() - 1 || !isMessageFinish) {
            llMessageOpt.setVisibility(View.GONE);
            bottomTopicRecycler.setVisibility(View.GONE);
        } else {
            // Cache hit: same session and request ids as the last successful fetch and a non-empty
            // list, so rebinding the same answer after scrolling reuses the topics instead of
            // requesting them again.
            if (item.getSessionId() == lastSessionId && item.getRequestId() == lastRequestId && CollectionUtils.isNotEmpty(lastRequestTopicList)) {
                bottomTopicRecycler.setVisibility(View.VISIBLE);
                bottomTopicAdapter.setNewData(lastRequestTopicList);
            } else {
                getBottomTopicData(bottomTopicRecycler, bottomTopicAdapter, item.getSessionId(), item.getRequestId());
            }
            llMessageOpt.setVisibility(View.VISIBLE);
            ImageView ivMessageCopy = helper.getView(R.id.iv_message_copy);
            //点赞
            ImageView ivMessageLike = helper.getView(R.id.iv_message_like);
            // Selection state is restored from the item on each bind so a recycled icon shows this
            // item's flags, not the previous row's.
            ivMessageLike.setSelected(item.isSelectLike());
            //踩
            ImageView ivMessageDislike = helper.getView(R.id.iv_message_dislike);
            ivMessageDislike.setSelected(item.isSelectDislike());
            //刷新
            ImageView ivMessageRefresh = helper.getView(R.id.iv_message_refresh);
            ivMessageCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != askShopListener) {
                        askShopListener.onCopy(item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivMessageLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles like; selecting like clears dislike so both are never selected,
                    // while unselecting like leaves dislike as it was; the listener receives the
                    // new state.
                    item.setSelectLike(!item.isSelectLike());
                    ivMessageLike.setSelected(item.isSelectLike());
                    if (item.isSelectLike()) {
                        item.setSelectDislike(false);
                        ivMessageDislike.setSelected(false);
                    }
                    if (null != askShopListener) {
                        askShopListener.onClickLike(item.isSelectLike(), item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivMessageDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the like handler: selecting dislike clears like.
                    item.setSelectDislike(!item.isSelectDislike());
                    ivMessageDislike.setSelected(item.isSelectDislike());
                    if (item.isSelectDislike()) {
                        item.setSelectLike(false);
                        ivMessageLike.setSelected(false);
                    }
                    if (null != askShopListener) {
                        askShopListener.onClickDislike(item.isSelectDislike(), item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivMessageRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != askShopListener) {
                        askShopListener.onRefreshChat(item.getSessionId(), item.getRequestId());
                    }
                }
            });
            // Forwards the tapped topic string taken from the adapter at the clicked position.
            bottomTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (null != askShopListener) {
                        askShopListener.onSelectBottomTopic(bottomTopicAdapter.getItem(position));
                    }
                }
            });
        }


    }

    /**
     * Shows the intermediate thinking text as markdown; null or empty content hides the text view
     * entirely.
     */
    private void buildAIStage(@NonNull BaseViewHolder helper, AskShopMessageItem item) {
        TextView tvAIStage = helper.getView(R.id.tv_ai_thinking);
        final String content = (String) item.getData();
        LottieAnimationView loadView = helper.getView(R.id.iv_loading);
        if (TextUtils.isEmpty(content)) {
            tvAIStage.setVisibility(View.GONE);
        } else {
            tvAIStage.setVisibility(View.VISIBLE);
            // Rendered into a single TextView here, unlike answer rows, which use a nested
            // RecyclerView of blocks.
            MarkwonManager.getInstance().setText(tvAIStage, content);
        }
    }

    /**
     * Binds a row of recommended products plus "suggest more" and compare actions; a null card or
     * empty item list returns before any view is touched.
     */
    private void buildAiCard(@NonNull BaseViewHolder helper, AskShopMessageItem item) {
        CardItemsOutput cardItemsOutput = (CardItemsOutput) item.getData();
        if (cardItemsOutput == null || CollectionUtils.isEmpty(cardItemsOutput.getItemList())) {
            return;
        }
        final List<SingleCardItemsOutput> list = cardItemsOutput.getItemList();
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        TextView tvSuggestMore = helper.getView(R.id.tv_suggest_more);
        TextView tvComparePrice = helper.getView(R.id.tv_compare_price);
        LinearLayout llCardOpt = helper.getView(R.id.ll_card_opt);
        RecyclerView bottomTopicRecycler = helper.getView(R.id.card_bottom_topic_recycler_view);
        bottomTopicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        BottomTopicAdapter bottomTopicAdapter = new BottomTopicAdapter();
        bottomTopicRecycler.setAdapter(bottomTopicAdapter);
        // Three rows scrolling horizontally, so products fill columns of three: 7 products take 3
        // columns holding 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false));
        AskShopCardAdapter askShopCardAdapter = new AskShopCardAdapter(list);
        askShopCardAdapter.setAddCartListener(new SelectGoodsCallback<SingleCardItemsOutput>() {
            @Override
            public void select(SingleCardItemsOutput coupon, int pos) {
                if (null != askShopListener) {
                    // Page type 0 marks an add-to-cart coming from a card row; comparison rows
                    // pass 1.
                    askShopListener.onAddToCart(coupon, pos, 0);
                }
            }
        });
        askShopCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list handed to AskShopCardAdapter, so the tapped
                // product and the reported goods id line up.
                analyseGoods(AnalyseSPMEnums.CLICK_ASK_SHOP_MESSAGE_GOODS, list.get(position).getItemId(), list.get(position).getExtraInfo());
                if (null != askShopListener) {
                    askShopListener.onClickItemGoods(list.get(position).getItemDetailJumpUrl());
                }
            }
        });
        recyclerView.setAdapter(askShopCardAdapter);
        tvSuggestMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != askShopListener) {
                    // Passes the item's stage id along with the session and request ids so the
                    // listener can ask for more of the same stage.
                    askShopListener.onSuggestMore(item.getSessionId(), item.getRequestId(), item.getStageId());
                }
            }
        });

        // The compare button shows only for a positive stage id, e.g. stageId 0 hides it; its
        // click handler is attached either way.
        tvComparePrice.setVisibility(item.getStageId() > 0 ? View.VISIBLE : View.GONE);
        tvComparePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != askShopListener) {
                    askShopListener.onCompareProducts(item.getSessionId(), item.getRequestId(), item.getStageId());
                }
            }
        });

        // Same last-row-and-finished rule as answer rows, using the card-specific footer views.
        if (helper.getBindingAdapterPosition() != getData().size() - 1 || !isMessageFinish) {
            llCardOpt.setVisibility(View.GONE);
            bottomTopicRecycler.setVisibility(View.GONE);
        } else {
            if (item.getSessionId() == lastSessionId && item.getRequestId() == lastRequestId && CollectionUtils.isNotEmpty(lastRequestTopicList)) {
                bottomTopicRecycler.setVisibility(View.VISIBLE);
                bottomTopicAdapter.setNewData(lastRequestTopicList);
            } else {
                getBottomTopicData(bottomTopicRecycler, bottomTopicAdapter, item.getSessionId(), item.getRequestId());
            }
            llCardOpt.setVisibility(View.VISIBLE);
            ImageView ivCardCopy = helper.getView(R.id.iv_card_copy);
            ImageView ivCardLike = helper.getView(R.id.iv_card_like);
            ivCardLike.setSelected(item.isSelectLike());
            ImageView ivCardDislike = helper.getView(R.id.iv_card_dislike);
            ivCardDislike.setSelected(item.isSelectDislike());
            ImageView ivCardRefresh = helper.getView(R.id.iv_card_refresh);

            ivCardCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != askShopListener) {
                        askShopListener.onCopy(item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivCardLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelectLike(!item.isSelectLike());
                    ivCardLike.setSelected(item.isSelectLike());
                    if (item.isSelectLike()) {
                        item.setSelectDislike(false);
                        ivCardDislike.setSelected(false);
                    }
                    if (null != askShopListener) {
                        askShopListener.onClickLike(item.isSelectLike(), item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivCardDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelectDislike(!item.isSelectDislike());
                    ivCardDislike.setSelected(item.isSelectDislike());
                    if (item.isSelectDislike()) {
                        item.setSelectLike(false);
                        ivCardLike.setSelected(false);
                    }
                    if (null != askShopListener) {
                        askShopListener.onClickDislike(item.isSelectDislike(), item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivCardRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != askShopListener) {
                        askShopListener.onRefreshChat(item.getSessionId(), item.getRequestId());
                    }
                }
            });
            bottomTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (null != askShopListener) {
                        askShopListener.onSelectBottomTopic(bottomTopicAdapter.getItem(position));
                    }
                }
            });
        }
    }

    /**
     * Binds a horizontal list of products being compared; the data is cast unchecked to a product
     * list, and an empty or null list returns before any view is touched.
     */
    private void buildAiCompareProducts(@NonNull BaseViewHolder helper, AskShopMessageItem item) {
        List<SingleCardItemsOutput> compareDataList = (List<SingleCardItemsOutput>) item.getData();
        if (CollectionUtils.isEmpty(compareDataList)) {
            return;
        }
        RecyclerView recyclerView = helper.getView(R.id.compare_recycler_view);
        LinearLayout llCompareOpt = helper.getView(R.id.ll_compare_opt);
        RecyclerView bottomTopicRecycler = helper.getView(R.id.compare_bottom_topic_recycler_view);
        bottomTopicRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        BottomTopicAdapter bottomTopicAdapter = new BottomTopicAdapter();
        bottomTopicRecycler.setAdapter(bottomTopicAdapter);
        // The holder is reused across binds, so adding a decoration each time would stack offsets
        // (20dp after a second bind); the count check keeps exactly one.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    {
                        // Every item gets 10dp on its right and only the first also gets 10dp on
                        // its left, giving 10dp gaps between cards and 10dp at both ends.
                        outRect.right = SizeUtils.dp2px(10);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = SizeUtils.dp2px(10);
                        }
                    }
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        AskShopCompareProductsAdapter askShopCompareProductsAdapter = new AskShopCompareProductsAdapter(compareDataList);
        recyclerView.setAdapter(askShopCompareProductsAdapter);
        askShopCompareProductsAdapter.setAddCartListener(new SelectGoodsCallback<SingleCardItemsOutput>() {
            @Override
            public void select(SingleCardItemsOutput coupon, int pos) {
                if (null != askShopListener) {
                    // Page type 1 tells the listener this add-to-cart came from the comparison
                    // list rather than a card row.
                    askShopListener.onAddToCart(coupon, pos, 1);
                }
            }
        });
        askShopCompareProductsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                analyseGoods(AnalyseSPMEnums.CLICK_COMPARE_RESULT_GOODS, compareDataList.get(position).getItemId(), compareDataList.get(position).getExtraInfo());
                if (null != askShopListener) {
                    askShopListener.onClickItemGoods(compareDataList.get(position).getItemDetailJumpUrl());
                }
            }
        });

        // Same footer rule as the other answer rows, using the comparison-specific views.
        if (helper.getBindingAdapterPosition() != getData().size() - 1 || !isMessageFinish) {
            llCompareOpt.setVisibility(View.GONE);
            bottomTopicRecycler.setVisibility(View.GONE);
        } else {
            if (item.getSessionId() == lastSessionId && item.getRequestId() == lastRequestId && CollectionUtils.isNotEmpty(lastRequestTopicList)) {
                bottomTopicRecycler.setVisibility(View.VISIBLE);
                bottomTopicAdapter.setNewData(lastRequestTopicList);
            } else {
                getBottomTopicData(bottomTopicRecycler, bottomTopicAdapter, item.getSessionId(), item.getRequestId());
            }
            llCompareOpt.setVisibility(View.VISIBLE);

            ImageView ivCompareCopy = helper.getView(R.id.iv_compare_copy);
            //点赞
            ImageView ivCompareLike = helper.getView(R.id.iv_compare_like);
            ivCompareLike.setSelected(item.isSelectLike());
            //踩
            ImageView ivCompareDislike = helper.getView(R.id.iv_compare_dislike);
            ivCompareDislike.setSelected(item.isSelectDislike());
            //刷新
            ImageView ivCompareRefresh = helper.getView(R.id.iv_compare_refresh);
            ivCompareCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != askShopListener) {
                        askShopListener.onCopy(item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivCompareLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelectLike(!item.isSelectLike());
                    ivCompareLike.setSelected(item.isSelectLike());
                    if (item.isSelectLike()) {
                        item.setSelectDislike(false);
                        ivCompareDislike.setSelected(false);
                    }
                    if (null != askShopListener) {
                        askShopListener.onClickLike(item.isSelectLike(), item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivCompareDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelectDislike(!item.isSelectDislike());
                    ivCompareDislike.setSelected(item.isSelectDislike());
                    if (item.isSelectDislike()) {
                        item.setSelectLike(false);
                        ivCompareLike.setSelected(false);
                    }
                    if (null != askShopListener) {
                        askShopListener.onClickDislike(item.isSelectDislike(), item.getSessionId(), item.getRequestId());
                    }
                }
            });
            ivCompareRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != askShopListener) {
                        askShopListener.onRefreshChat(item.getSessionId(), item.getRequestId());
                    }
                }
            });
            bottomTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (null != askShopListener) {
                        askShopListener.onSelectBottomTopic(bottomTopicAdapter.getItem(position));
                    }
                }
            });
        }
    }

    /**
     * Shows the greeting markdown and, when present, a list of starter topics; the data must be a
     * ChatGreetingOutput.
     */
    private void buildAiGreeting(@NonNull BaseViewHolder helper, AskShopMessageItem item) {
        final ChatGreetingOutput chatGreeting = (ChatGreetingOutput) item.getData();
        TextView tvAiGreeting = helper.getView(R.id.tv_ai_greeting);
        RelativeLayout rlTopic = helper.getView(R.id.rl_topic);
        RecyclerView recyclerView = helper.getView(R.id.topic_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tvTopicRefresh = helper.getView(R.id.tv_topic_refresh);
        MarkwonManager.getInstance().setText(tvAiGreeting, chatGreeting.getContentGreeting());

        final List<String> topicList = chatGreeting.getTopicList();
        if (CollectionUtils.isNotEmpty(topicList)) {
            // The enable flag is captured when the adapter is built, so a later setEnableClick
            // only affects greeting rows bound after it.
            GreetingTopicAdapter greetingTopicAdapter = new GreetingTopicAdapter(topicList, isEnable);
            recyclerView.setAdapter(greetingTopicAdapter);
            rlTopic.setVisibility(View.VISIBLE);
            greetingTopicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (null != askShopListener) {
                        askShopListener.onSelectTopic(topicList.get(position));
                    }
                }
            });
        } else {
            // No topics means the whole topic block is hidden.
            rlTopic.setVisibility(View.GONE);
        }
        // The refresh handler is attached whether or not the topic block is visible.
        tvTopicRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != askShopListener) {
                    askShopListener.onRefreshTopic();
                }
            }
        });
    }

    /**
     * Binds the user's own message: optional text, optional photo, a loading state and retry
     * buttons.
     */
    private void buildMessageUser(@NonNull BaseViewHolder helper, AskShopMessageItem item) {
        TextView tvUserInput = helper.getView(R.id.tv_user_input);
        // A new TextSelectableHelper is attached on every bind; its callback forwards the selected
        // text to onEditUserMessage.
        new TextSelectableHelper(tvUserInput, new SelectCallback<String>() {
            @Override
            public void select(String coupon) {
                if (null != askShopListener) {
                    askShopListener.onEditUserMessage(coupon);
                }
            }
        });

        ImageView ivUserPhoto = helper.getView(R.id.iv_user_photo);
        RelativeLayout rlLoading = helper.getView(R.id.rl_user_loading);
        ImageView ivImageRetry = helper.getView(R.id.iv_image_retry);
        ImageView ivTextRetry = helper.getView(R.id.iv_text_retry);
        final String input = (String) item.getData();
        // Empty text shows the loading view in place of the text, and the text retry icon is
        // hidden.
        if (TextUtils.isEmpty(input)) {
            tvUserInput.setVisibility(View.GONE);
            ivTextRetry.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            tvUserInput.setVisibility(View.VISIBLE);
            // Both retry icons follow item.isShowRetry(), but each shows only when its own content
            // (text or photo) is present.
            ivTextRetry.setVisibility(item.isShowRetry() ? View.VISIBLE : View.GONE);
            rlLoading.setVisibility(View.GONE);
            tvUserInput.setText(input);
        }

        if (TextUtils.isEmpty(item.getMediaUrl())) {
            ivUserPhoto.setVisibility(View.GONE);
            ivImageRetry.setVisibility(View.GONE);
        } else {
            ivUserPhoto.setVisibility(View.VISIBLE);
            ivImageRetry.setVisibility(item.isShowRetry() ? View.VISIBLE : View.GONE);
            // Sizes the photo box from the image's aspect ratio before loading it.
            setCorrectSize(ivUserPhoto, item.getMediaUrl());
        }
        ivUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing without a URL; otherwise a one-element list is previewed
                // starting at index 0.
                if (TextUtils.isEmpty(item.getMediaUrl())) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getMediaUrl());
                ActivityManager.photoPreview(0, list);
            }
        });

        // Both retry buttons resend the text and media URL together, so retrying from either
        // resends the whole message.
        ivTextRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != askShopListener) {
                    askShopListener.onResend(input, item.getMediaUrl());
                }
            }
        });
        ivImageRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != askShopListener) {
                    askShopListener.onResend(input, item.getMediaUrl());
                }
            }
        });
    }

    /**
     * Requests follow-up topics for one answer, sending its session and request ids plus client
     * info serialized to JSON with Gson; the response arrives asynchronously and updates the views
     * passed in.
     */
    private void getBottomTopicData(RecyclerView recyclerView, BottomTopicAdapter bottomTopicAdapter, long sessionId, long requestId) {
        ClientInfoVO clientInfoVO = App.getInstance().getUser_2().getClientInfo();
        BottomTopicDataInput input = new BottomTopicDataInput();
        input.setSessionId(sessionId);
        input.setRequestId(requestId);
        input.setClientInfo(new Gson().toJson(clientInfoVO));
        AskShopAPI.getBottomTopicData(mContext, input, new ResponseListener<BottomTopicDataOutput>() {
            @Override
            public void onSuccess(BottomTopicDataOutput bottomTopicDataOutput) {
                // Only a non-empty list updates the cache and shows the topics; an empty result or
                // an error hides the list and leaves the cache unchanged, so a later bind of the
                // same answer fetches again.
                if (null != bottomTopicDataOutput && CollectionUtils.isNotEmpty(bottomTopicDataOutput.getTopicList())) {
                    lastRequestTopicList = bottomTopicDataOutput.getTopicList();
                    lastSessionId = sessionId;
                    lastRequestId = requestId;
                    recyclerView.setVisibility(View.VISIBLE);
                    bottomTopicAdapter.setNewData(bottomTopicDataOutput.getTopicList());
                    if (null != askShopListener) {
                        // Fired only after the topics are shown, letting the listener react to the
                        // new content.
                        askShopListener.onBottomTopicSuccess();
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HError hError) {
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sizes the photo box around a 120dp base. Example with the base at 360px: a 100x300 image is
     * tall (160 < 300), so width 360, height 300*360/100 = 1080, capped at 720; a 300x400 image is
     * in neither extreme band, so width 360, height 400*360/300 = 480.
     */
    private void setCorrectSize(ImageView iv, String url) {
        int w = ProductDetailImageUtils.getCommonImageWidth(url, SizeUtils.dp2px(120));
        int h = ProductDetailImageUtils.getCommonImageHeight(url, SizeUtils.dp2px(120));
        int width, height;
        // Ratios beyond 1.6 count as long or wide images and have their long side capped at twice
        // the base; milder ratios scale freely.
        if (w * 1.6 < h) {
            //长图
            width = SizeUtils.dp2px(120);
            // Integer arithmetic multiplies before dividing so the ratio isn't truncated to zero
            // first.
            height = h * width / w;
            //避免图片高度太大
            if (height > width * 2) {
                height = width * 2;
            }
        } else if (h * 1.6 < w) {
            //宽图
            height = SizeUtils.dp2px(120);
            // Wide case mirrors the tall one: a 400x100 image gets height 360 and width 1440,
            // capped at 720.
            width = w * height / h;
            //避免图片宽度太大
            if (width > height * 2) {
                width = height * 2;
            }
        } else {
            // Moderate ratios put the base on the shorter side, so the longer side grows past
            // 120dp.
            if (w < h) {
                width = SizeUtils.dp2px(120);
                height = h * width / w;
            } else {
                height = SizeUtils.dp2px(120);
                width = w * height / h;
            }
        }

        // The photo's layout params must be RelativeLayout.LayoutParams or this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        iv.setLayoutParams(layoutParams);
        // Center-crop fills the computed box, cropping whatever the capped sizes cut off.
        GlideUtils.intoRoundedWithCropCenter(mContext, iv, url);
    }

    /**
     * Builds a MarkwonAdapter in which fenced code blocks and GFM tables get their own layouts and
     * every other block renders into the adapter_node TextView; any exception is printed and
     * swallowed, so the list keeps whatever adapter it had.
     */
    private void updateMessageContent(RecyclerView recyclerView, String text) {
        Markwon markwon = MarkwonManager.getInstance().getMarkwon();
        try {
            final MarkwonAdapter adapter = MarkwonAdapter.builderTextViewIsRoot(R.layout.adapter_node)
                    .include(FencedCodeBlock.class, SimpleEntry.create(R.layout.adapter_node_code_block, R.id.text_view))
                    .include(TableBlock.class, TableEntry.create(config -> config
                            .tableLayout(R.layout.adapter_node_table_block, R.id.table_layout)
                            .textLayoutIsRoot(R.layout.view_table_entry_cell)))
                    .build();
            recyclerView.setAdapter(adapter);
            adapter.setMarkdown(markwon, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders markdown into one TextView with a freshly built Markwon that adds the core, HTML and
     * Glide image plugins.
     */
    private void updateTableUI(String content, TextView textView) {
        Markwon build = Markwon.builder(App.getContext())
                .usePlugin(CorePlugin.create())
                .usePlugin(HtmlPlugin.create())
                .usePlugin(GlideImagesPlugin.create(App.getContext()))
                .build();

        build.setMarkdown(textView, content);

    }

    /**
     * Replaces any previous listener; passing null is allowed because every handler checks for it.
     */
    public void setAskShopListener(AskShopListener callback) {
        this.askShopListener = callback;
    }

    /**
     * Affects only greeting rows bound afterwards, since the flag is read at bind time.
     */
    public void setEnableClick(boolean enableClick) {
        this.isEnable = enableClick;
    }

    /**
     * Stores the flag only; rows already bound reflect it after the caller rebinds them.
     */
    public void setMessageFinish(boolean messageFinish) {
        this.isMessageFinish = messageFinish;
    }

    @Override
    public void convert(BaseViewHolder helper, AskShopMessageItem item) {
        // Types without a case here, such as MESSAGE_NEW_CHAT_TEXT, fall to default and keep their
        // inflated layout with nothing bound.
        switch (item.getItemType()) {
            case AskShopMessageItem.MESSAGE_AI_GREETING:
                buildAiGreeting(helper, item);
                break;
            case AskShopMessageItem.MESSAGE_AI_THINKING:
                buildAIStage(helper, item);
                break;
            case AskShopMessageItem.MESSAGE_USER:
                buildMessageUser(helper, item);
                break;
            case AskShopMessageItem.MESSAGE_AI:
                buildAIMessage(helper, item);
                break;
            case AskShopMessageItem.MESSAGE_CARD:
                buildAiCard(helper, item);
                break;
            case AskShopMessageItem.MESSAGE_COMPARE_LIST:
                buildAiCompareProducts(helper, item);
                break;
            default:
                break;
        }
    }

    public void setReplayStatus(boolean isReplying) {
        this.isReplying = isReplying;
    }

    /**
     * Receives every user action from the chat rows; the session, request and stage ids passed are
     * those of the row's item.
     */
    public interface AskShopListener {
        /**
         * Page type is 0 for a card row and 1 for a comparison list.
         */
        void onAddToCart(SingleCardItemsOutput itemsOutput, int position, int pageType);

        void onClickItemGoods(String url);

        void onResend(String message, String mediaUrl);

        void onRefreshTopic();

        void onSelectTopic(String topic);

        void onEditUserMessage(String message);

        void onRefreshChat(long sessionId, long requestId);

        void onCopy(long sessionId, long requestId);

        void onClickLike(boolean isLike, long sessionId, long requestId);

        void onClickDislike(boolean isDislike, long sessionId, long requestId);

        /**
         * Stage id comes from the card row the button belongs to.
         */
        void onSuggestMore(long sessionId, long requestId, long stageId);

        void onSelectBottomTopic(String topic);

        /**
         * Called after follow-up topics have been fetched and shown.
         */
        void onBottomTopicSuccess();

        void onCompareProducts(long sessionId, long requestId, long stageId);
    }
}
