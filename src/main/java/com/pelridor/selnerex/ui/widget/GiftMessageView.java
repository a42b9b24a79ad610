package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.library_utils.DisplayUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the room messages that isHiddenMessage lets through, keeps the list pinned to the
 * bottom while the user is at the end, and otherwise shows a bottom tip instead of scrolling.
 */
public class GiftMessageView extends FrameLayout {

    private RecyclerView messageRecyclerView;
    private TextView bottomTipView;
    private MessageAdapter messageAdapter;
    private List<ChatRoomMessage> messages;
    private List<ChatRoomMessage> pendingMessages;
    private ScrollSpeedLinearLayoutManger layoutManager;
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean unreadTipShown = false;

    public GiftMessageView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach disposes the container and sets it to null, so once the view has been detached it
        // never subscribes again, even if it is attached later.
        if (disposables == null) {
            return;
        }

        disposables.add(IMNetEaseManager.get().getChatRoomMsgFlowable()
                .subscribe(chatRoomMessages -> {
                    if (chatRoomMessages.size() == 0) {
                        return;
                    }
                    // Only the first message of a batch is checked here. If it is hidden, the
                    // whole batch is dropped. Otherwise filterMessages checks every message again.
                    if (isHiddenMessage(chatRoomMessages.get(0))) {
                        return;
                    }
                    onNewMessages(chatRoomMessages);
                }));
        disposables.add(IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(roomEvent -> {
                    if (roomEvent == null) {
                        return;
                    }
                    if (roomEvent.getEvent() != 3 && roomEvent.getEvent() != 35) {
                        return;
                    }
                    if (roomEvent.getEvent() == 3) {
                        ChatRoomMessage chatRoomMessage = roomEvent.getChatRoomMessage();
                        LogUtil.d("chatRoomMessage", chatRoomMessage.getMsgType());
                        if (isHiddenMessage(chatRoomMessage)) {
                            return;
                        }
                        // A single event message is wrapped in the reused pendingMessages list.
                        // This is harmless because appendMessages copies through filterMessages
                        // into a new list before storing anything.
                        pendingMessages.clear();
                        pendingMessages.add(chatRoomMessage);
                        onNewMessages(pendingMessages);
                    } else if (roomEvent.getEvent() == 35) {
                        if (!ListUtils.isListEmpty(messages) && null != roomEvent.getChatRoomMessage()) {
                            // Removal goes by the list's equals match against the event's message
                            // object. The adapter is notified even when nothing was removed.
                            messages.remove(roomEvent.getChatRoomMessage());
                        }
                        messageAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        messageAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    public void setUserInfoDialogBtnClickListener(UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate userInfoDialogBtnClickListener) {
        messageAdapter.setUserInfoDialogBtnClickListener(userInfoDialogBtnClickListener);
    }

    public GiftMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void loadHistoryMessages() {
        // This local list shadows the field. History comes from the manager's shared list and is
        // filtered before being copied in.
        List<ChatRoomMessage> messages = IMNetEaseManager.get().messages;
        //首次加载历史消息
        if (!ListUtils.isListEmpty(messages)) {
            List<ChatRoomMessage> filterMessages = filterMessages(messages);
            this.messages.addAll(filterMessages);
            // Binding the adapter to the field list means later addAll calls on messages become
            // visible through this same list.
            messageAdapter.setNewData(this.messages);
            messageRecyclerView.scrollToPosition(filterMessages.size() - 1);
        }
    }

    private void appendMessages(List<ChatRoomMessage> chatRoomMessages) {
        // -1 means no item is fully visible, for example when the list is empty or an item is
        // taller than the view. In that case new items are added and the view jumps to the bottom
        // without showing the tip.
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        if (lastCompletelyVisibleItemPosition == -1) {
            bottomTipView.setVisibility(GONE);
            List<ChatRoomMessage> filterMessages = filterMessages(chatRoomMessages);
            messages.addAll(filterMessages);
            messageAdapter.notifyDataSetChanged();
            messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            return;
        }

        // This must be computed before addAll, because the adapter shares this list and its count
        // grows once the new items are added.
        boolean fullDisplayed = (lastCompletelyVisibleItemPosition == messageAdapter.getItemCount() - 1);
        List<ChatRoomMessage> filterMessages = filterMessages(chatRoomMessages);
        messages.addAll(filterMessages);
        if (fullDisplayed) {
            unreadTipShown = false;
            bottomTipView.setVisibility(GONE);
            messageAdapter.notifyDataSetChanged();
            messageRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        } else {
            // The items are already in the backing list but the adapter is not notified here. The
            // next drag in the scroll listener triggers the notify that binds them.
            unreadTipShown = true;
            bottomTipView.setVisibility(VISIBLE);
        }
    }

    public void onNewMessages(List<ChatRoomMessage> chatRoomMessages) {
        if (ListUtils.isListEmpty(chatRoomMessages)) {
            return;
        }

        // An empty list means the adapter may never have been bound (no history), so it is bound
        // here before the first append.
        if (messages.size() == 0) {
            messageAdapter.setNewData(messages);
        }
        appendMessages(chatRoomMessages);
    }

    public GiftMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void scrollToBottom() {
        if (unreadTipShown) messageAdapter.notifyDataSetChanged();
        unreadTipShown = false;
        bottomTipView.setVisibility(GONE);
        // Offset 0 aligns the last item's start with the list's start edge. The unread flag is
        // cleared so a later drag does not force a rebind.
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, 0);
    }

    /**
     * isHiddenMessage only passes custom 3/31 and 12/121, so the other branches only see those.
     * When room info exists and isScreen() is false, both are dropped (first 3 and 12), and the
     * result is an empty list.
     */
    private List<ChatRoomMessage> filterMessages(List<ChatRoomMessage> messages) {
        List<ChatRoomMessage> filtered = new ArrayList<>();
        for (ChatRoomMessage message : messages) {
            if (isHiddenMessage(message)) {
                continue;
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
                if (customAttachment.getFirst() == 15) {
                    continue;
                } else if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen()) {
                    if (customAttachment.getFirst() == 9 || customAttachment.getFirst() == 3 || customAttachment.getFirst() == 12 || customAttachment.getFirst() == 32) {
                        continue;
                    }
                }
            } else if (AvRoomDataManager.get().getCurrentRoomInfo() != null && !AvRoomDataManager.get().getCurrentRoomInfo().isScreen()) {
                if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.image) {
                    continue;
                }
            }
            filtered.add(message);
        }
        return filtered;
    }

    // Only custom messages 3/31 and 12/121 are kept; everything else is hidden
    private boolean isHiddenMessage(ChatRoomMessage chatRoomMessage) {
        boolean show = true;
        if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
            CustomAttachment customAttachment = (CustomAttachment) chatRoomMessage.getAttachment();
            LogUtil.d("chatRoomMessage", customAttachment.getFirst() + "," + customAttachment.getSecond());
            if (customAttachment.getFirst() == 3 && customAttachment.getSecond() == 31) {
                return false;
            }
            if (customAttachment.getFirst() == 12 && customAttachment.getSecond() == 121) {
                show = false;
            }
        }
        return show;
    }

    public void clearMessages() {
        if (messageAdapter != null) {
            messageAdapter.getData().clear();
            messageAdapter.notifyDataSetChanged();
        }
    }

    private void initViews(Context context) {
        layoutManager = new ScrollSpeedLinearLayoutManger(context);
        LayoutParams rcvSearchLayoutParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        messageRecyclerView = new RecyclerView(context);
        messageRecyclerView.setLayoutParams(rcvSearchLayoutParam);
        {
            messageRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);//取消水波荧光
            messageRecyclerView.setHorizontalScrollBarEnabled(false);
        }
        addView(messageRecyclerView);
        // 去除更新的闪烁感
        if (messageRecyclerView.getItemAnimator() != null) {
            ((DefaultItemAnimator) messageRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        messageRecyclerView.setLayoutManager(layoutManager);
        // The divider of 3 in a transparent colour only adds spacing between items.
        messageRecyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation(), 3, R.color.transparent));
        messageAdapter = new MessageAdapter();
        messageRecyclerView.setAdapter(messageAdapter);
        bottomTipView = new TextView(context);
        LayoutParams bottomTipViewLp = new LayoutParams(DisplayUtils.dip2px(context, 130), DisplayUtils.dip2px(context, 30));
        bottomTipViewLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        bottomTipViewLp.bottomMargin = DisplayUtils.dip2px(context, 0);
        bottomTipView.setSingleLine(true);
        bottomTipView.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        bottomTipView.setGravity(Gravity.CENTER);
        bottomTipView.setText(context.getString(R.string.message_view_bottom_tip));
        bottomTipView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        bottomTipView.setLayoutParams(bottomTipViewLp);
        bottomTipView.setVisibility(GONE);

        // This hides the tip and jumps to the bottom but leaves unreadTipShown as it is, so the
        // next drag still rebinds the list.
        bottomTipView.setOnClickListener(v -> {
            bottomTipView.setVisibility(GONE);
            messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        });
        addView(bottomTipView);
        // Both lists must exist before loadHistoryMessages runs, because it adds into messages.
        messages = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        loadHistoryMessages();
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first drag after unseen items were appended notifies the adapter so those
                // items get bound.
                if (unreadTipShown && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    unreadTipShown = false;
                    messageAdapter.notifyDataSetChanged();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reaching the last item by scrolling hides the tip, but it does not reset
                    // unreadTipShown.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == messageAdapter.getItemCount() - 1) {
                        bottomTipView.setVisibility(GONE);
                    }
                }
            }
        });
        IMNetEaseManager.get().queryHistoryGiftMessage();
        LogUtil.d("chatRoomMessage", "getHistory:");
    }
}
