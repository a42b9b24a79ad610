/*
 * Renders a room's chat messages in a RecyclerView, with a tappable tip at the bottom for messages
 * that arrived while the user was scrolled up. At construction it fills the list from the messages
 * `IMNetEaseManager` already holds. While attached to a window, it subscribes to the chat-room
 * message flow and the event stream, and both feed `appendMessages` through `onNewMessages`.
 * Messages are filtered twice: `isHiddenMessage` drops some custom attachments before
 * `onNewMessages`, and `filterMessages` drops more depending on the current room.
 * `hasUnreadMessages` records that rows were appended without notifying the adapter.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.DisplayUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import rankinglayout.AppConfig;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 消息view </p>
 */
public class MessageView extends FrameLayout {

    private MessageAdapter messageAdapter;
    private ScrollSpeedLinearLayoutManger layoutManager;
    private RecyclerView recyclerView;
    private TextView bottomTipView;
    /**
     * This list is handed to the adapter with `setNewData`. Appends go into it, and the adapter is
     * then notified.
     */
    private List<ChatRoomMessage> messages;
    /**
     * A one-message buffer reused for each single message from event 3. It is cleared before every
     * use.
     */
    private List<ChatRoomMessage> newMessages;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while appended rows have not been announced to the adapter. It is cleared by
     * `scrollToBottom`, by a drag, or by an append that arrives while the last row is visible.
     */
    private boolean hasUnreadMessages = false;


    /**
     * A null or empty batch is ignored. When the backing list is empty, it is handed to the
     * adapter again before the append, so after `clearMessages` the adapter shows this list once
     * more.
     */
    public void onNewMessages(List<ChatRoomMessage> messages) {
        if (ListUtils.isListEmpty(messages)) {
            return;
        }
        if (this.messages.size() == 0) {
            messageAdapter.setNewData(this.messages);
        }
        appendMessages(messages);

    }

    /**
     * Fills the list from the IM manager's cached messages, filtered. The scroll target uses the
     * filtered count, which is the last index because this runs once from `initView` on an empty
     * list. A second scroll to the bottom runs after 1000 ms, unless there is no room info or the
     * room id equals `AppConfig.SPECIAL_ROOM_ID`.
     */
    private void loadInitialMessages() {
        List<ChatRoomMessage> messages = IMNetEaseManager.get().messages;
        if (!ListUtils.isListEmpty(messages)) {
            messages = filterMessages(messages);
            this.messages.addAll(messages);
            messageAdapter.setNewData(this.messages);
            recyclerView.scrollToPosition(messages.size() - 1);
        }
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo != null && !AppConfig.SPECIAL_ROOM_ID.equals(String.valueOf(roomInfo.getRoomId()))) {
            postDelayed(this::scrollToBottom, 1000);
        }
    }

    /**
     * How a batch is shown depends on the last fully visible row. At -1 (nothing fully visible,
     * such as an empty list), the batch is appended, the adapter is notified and the list jumps to
     * the end. If row 19 of 20 was fully visible, the list follows with a smooth scroll. If row 12
     * was, the items are added without notifying the adapter and the tip appears.
     */
    private void appendMessages(List<ChatRoomMessage> messages) {
        int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        if (lastCompletelyVisibleItem == -1) {
            bottomTipView.setVisibility(View.GONE);
            List<ChatRoomMessage> newMessageList = filterMessages(messages);
            this.messages.addAll(newMessageList);
            messageAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            return;

        }
        // Computed before the append, so the comparison uses the old item count.
        boolean isLast = lastCompletelyVisibleItem == messageAdapter.getItemCount() - 1;
        List<ChatRoomMessage> newMessageList = filterMessages(messages);
        this.messages.addAll(newMessageList);
        if (isLast) {
            hasUnreadMessages = false;
            bottomTipView.setVisibility(View.GONE);
            messageAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        } else {
            hasUnreadMessages = true;
            bottomTipView.setVisibility(View.VISIBLE);
        }
    }

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Notifies first when rows were appended silently, so the last position includes them. It then
     * jumps to the last item with offset 0.
     */
    public void scrollToBottom() {
        if (hasUnreadMessages) messageAdapter.notifyDataSetChanged();
        hasUnreadMessages = false;
        bottomTipView.setVisibility(View.GONE);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, 0);
    }

    //过滤不在列表中展示的消息
    private List<ChatRoomMessage> filterMessages(List<ChatRoomMessage> messages) {
        // Returns a new list and leaves the input as it was. Custom attachments with first 15 are
        // always dropped. When a current room exists and `isScreen()` is false, custom first 9, 3,
        // 12 or 32 are dropped, along with every text and image message. A text message therefore
        // survives only if `isScreen()` is true or there is no room info.
        List<ChatRoomMessage> newMessageList = new ArrayList<>();
        for (ChatRoomMessage data : messages) {
            if (data.getMsgType() == MsgTypeEnum.custom) {
                // Every custom message is cast to CustomAttachment, so any other attachment type
                // throws ClassCastException here.
                CustomAttachment attachment = (CustomAttachment) data.getAttachment();
                if (attachment.getFirst() == 15) {
                    continue;
                } else if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen() && (
                        attachment.getFirst() == 9 ||
                                attachment.getFirst() == 3 ||
                                attachment.getFirst() == 12 ||
                                attachment.getFirst() == 32)) {
                    continue;
                }
            } else if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen() && (
                    data.getMsgType() == MsgTypeEnum.text || data.getMsgType() == MsgTypeEnum.image)) {
                continue;
            }
            newMessageList.add(data);
        }
        return newMessageList;
    }

    /**
     * 获得毎个消息观察者
     *
     * 房间消息
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null after a detach, so a new container is made before subscribing again.
        if (disposables == null)
            disposables = new CompositeDisposable();
        // Non-empty batches pass through `isHiddenMessage` first. `onNewMessages` then applies
        // `filterMessages` as well.
        disposables.add(IMNetEaseManager.get().getChatRoomMsgFlowable().subscribe(chatRoomMessages -> {
            if (chatRoomMessages.size() == 0) {
                return;
            }
            // Every message of a batch is checked, and only hidden ones are dropped.
            List<ChatRoomMessage> visibleMessages = new ArrayList<>();
            // filter
            for (ChatRoomMessage message : chatRoomMessages) {
                if (!isHiddenMessage(message)) {
                    visibleMessages.add(message);
                }
            }
            onNewMessages(visibleMessages);
        }));
        disposables.add(IMNetEaseManager.get().getChatRoomEventObservable().subscribe(netEaseChatRoomEvent -> {
            if (null == netEaseChatRoomEvent) {
                return;
            }
            // Only events 3 and 35 are handled. Event 3 appends one message through the shared
            // buffer; event 35 removes the message it carries from the list and refreshes the
            // adapter.
            if (netEaseChatRoomEvent.getEvent() == 3
                    || netEaseChatRoomEvent.getEvent() == 35) {
                if (netEaseChatRoomEvent.getEvent() == 3) {
                    ChatRoomMessage chatRoomMessage = netEaseChatRoomEvent.getChatRoomMessage();
                    if (isHiddenMessage(chatRoomMessage)) {
                        return;
                    }
                    // The shared buffer can be reused because `appendMessages` copies its contents
                    // through `filterMessages` before adding them to `messages`.
                    newMessages.clear();
                    newMessages.add(chatRoomMessage);
                    onNewMessages(newMessages);
                } else if (netEaseChatRoomEvent.getEvent() == 35) {
                    if (!ListUtils.isListEmpty(messages) && netEaseChatRoomEvent.getChatRoomMessage() != null) {
                        messages.remove(netEaseChatRoomEvent.getChatRoomMessage());
                    }
                    // The adapter is refreshed even when nothing was removed.
                    messageAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting this to null makes onAttachedToWindow create a new container.
        if (disposables != null) {
            // Disposing ends both subscriptions, so no message or event reaches this view while it
            // is detached.
            disposables.dispose();
            disposables = null;
        }
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        messageAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    public void setUserInfoDialogBtnClickListener(UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate delegate) {
        messageAdapter.setDialogDelegate(delegate);
    }

    /**
     * Custom attachments with first 2 are hidden unless second is 21, and first 15 is always
     * hidden. Messages of any other type are never hidden here.
     */
    private boolean isHiddenMessage(ChatRoomMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom) {
            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
            if (attachment.getFirst() == 2 && attachment.getSecond() != 21)
                return true;
            return attachment.getFirst() == 15;
        }
        return false;
    }

    /**
     * Empties the adapter's data list in place. `onNewMessages` hands `messages` to the adapter
     * again once that list is empty.
     */
    public void clearMessages() {
        if (null != messageAdapter) {
            messageAdapter.getData().clear();
            messageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds the views in code. The RecyclerView is added first and the tip after it, so the tip
     * draws on top. Then the lists are created, initial messages loaded, the scroll listener
     * installed, and `queryHistoryAllMessage` called last.
     */
    private void initView(Context context) {
        layoutManager = new ScrollSpeedLinearLayoutManger(context);
        recyclerView = new RecyclerView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);

        addView(recyclerView);
        // Change animations are turned off, so repeated `notifyDataSetChanged` and `setData` calls
        // rebind rows without the default cross-fade. The cast expects the default animator.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation(), 3,
                R.color.transparent));
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);

        bottomTipView = new TextView(context);
        // The tip is 130×30 dp, centred at the bottom edge over the list.
        LayoutParams params = new LayoutParams(DisplayUtils.dip2px(context, 130),
                DisplayUtils.dip2px(context, 30));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = DisplayUtils.dip2px(context, 0);
        bottomTipView.setSingleLine(true);
        bottomTipView.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        bottomTipView.setGravity(Gravity.CENTER);
        bottomTipView.setText(context.getString(R.string.message_view_bottom_tip));
        bottomTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        bottomTipView.setLayoutParams(params);
        bottomTipView.setVisibility(View.GONE);
        // Jumps to the last position the adapter currently reports, without notifying it.
        bottomTipView.setOnClickListener(v -> {
            bottomTipView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        });
        addView(bottomTipView);
        // Both lists must exist before `loadInitialMessages`, which adds into `messages`.
        messages = new ArrayList<>();
        newMessages = new ArrayList<>();
        loadInitialMessages();
        // A drag while rows are pending notifies the adapter so they appear. Coming to rest with
        // the last row fully visible hides the tip.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //正在滑動
                if (hasUnreadMessages && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasUnreadMessages = false;
                    messageAdapter.notifyDataSetChanged();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个完全可见的item
                    int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastItemPosition == messageAdapter.getItemCount() - 1) {
                        bottomTipView.setVisibility(View.GONE);
                    }
                }
            }
        });
        IMNetEaseManager.get().queryHistoryAllMessage();
    }

    /**
     * 设置本地消息发送状态
     */
    public void updateMessageStatus(ChatRoomMessage message, int pos) {
        // Returns early when either list is empty. Otherwise it sets local extension "status" to
        // 1, creating a one-entry map if none exists, and puts the message into the adapter at
        // `pos`.
        if (ListUtils.isListEmpty(this.messages) || messageAdapter == null || ListUtils.isListEmpty(messageAdapter.getData()))
            return;

        Map<String, Object> attchment = message.getLocalExtension();
        if (attchment == null) {
            attchment = new HashMap<>(1);
        }
        attchment.put("status", 1);
        message.setLocalExtension(attchment);
        messageAdapter.setData(pos, message);
    }


}
