/*
 * Shows a room's chat messages in a RecyclerView, with a bottom tip that appears when new messages
 * arrive while the user is scrolled away from the end. After attach and a 1500 ms delay, it
 * subscribes to the IM manager's message batches and room events. Messages that
 * shouldIgnoreMessage does not reject go through the subclass's convertMessages, then
 * appendMessages adds them to chatRoomMessages. When the view is not at the bottom, new items are
 * added without notifying the adapter, and needUpdateDataSet defers a full refresh until the user
 * drags or scrollToBottom runs. Detaching removes the scroll listener and disposes the
 * subscriptions.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils as s_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.widget.DividerItemDecoration
import com.pelridor.selnerex.ui.widget.ScrollSpeedLinearLayoutManger
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

/**
 * 房间内信息流抽象View
 */
abstract class BaseMessageView : FrameLayout {

    val mMessageAdapter: MessageAdapter = MessageAdapter()

    /**
     * MessageListView
     */
    val messageListView: RecyclerView by lazy {
        val layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Built lazily, first in initViews from the constructor body, so layoutManager and
        // onScrollListener, declared further down, are already initialized when this block runs.
        RecyclerView(context).apply {
            this.layoutParams = layoutParams
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            isHorizontalScrollBarEnabled = false
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = this@BaseMessageView.layoutManager
            val dividerItemDecoration = DividerItemDecoration(
                context, this@BaseMessageView.layoutManager.orientation, 3, R.color.transparent
            )
            addItemDecoration(dividerItemDecoration)
            adapter = mMessageAdapter
            addOnScrollListener(onScrollListener)
            // Keeps up to 20 recycled holders of view type 8 instead of RecyclerView's default
            // pool size of 5.
            recycledViewPool.setMaxRecycledViews(8, 20)
        }
    }

    /**
     * 底部提示
     */
    val tvBottomTip: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(context).apply {
            val layoutParams = FrameLayout.LayoutParams(s_2.dp2px(130f), s_2.dp2px(30f))
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            layoutParams.bottomMargin = s_2.dp2px(0f)

            isSingleLine = true
            setBackgroundResource(R.drawable.bg_messge_view_bottom_tip)
            gravity = Gravity.CENTER
            text = context.getString(R.string.message_view_bottom_tip)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            this.layoutParams = layoutParams
            visibility = View.GONE
            // Tapping the tip hides it and jumps without animation to the last adapter position.
            setOnClickListener {
                visibility = View.GONE
                messageListView.scrollToPosition(mMessageAdapter.itemCount - 1)
            }
        }
    }

    /**
     * handleMessages hands this list to the adapter through setNewData while it is empty, and
     * appendMessages adds to it before notifying. The insert ranges computed from itemCount are
     * right only while the adapter reads this same list.
     */
    var chatRoomMessages = ArrayList<ChatRoomMessage>()

    /**
     * A reused list for event-3 messages; it is cleared before each use, so it holds only the
     * latest such message.
     */
    private var pendingMessages = ArrayList<ChatRoomMessage>()

    /**
     * layoutManager
     */
    internal val layoutManager =
        ScrollSpeedLinearLayoutManger(context)

    /**
     * Declared var because onDetachedFromWindow replaces it with a fresh instance.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * init views
     */
    open fun initViews(context: Context) {
        //添加messageListView
        addView(messageListView)
        //添加Message提示
        addView(tvBottomTip)
    }

    /**
     * 处理消息
     */
    private fun handleMessages(messages: List<ChatRoomMessage>?) {
        if (ListUtils.isListEmpty(messages)) return
        if (chatRoomMessages.size == 0) {
            mMessageAdapter.setNewData(chatRoomMessages)
        }
        appendMessages(messages)
    }

    /**
     * True while messages have been added to chatRoomMessages without any adapter notification;
     * the next drag start or scrollToBottom runs notifyDataSetChanged and clears it.
     */
    internal var needUpdateDataSet = false

    /**
     * 追加消息
     */
    private fun appendMessages(messages: List<ChatRoomMessage>?) {
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // -1 means no item is fully visible, such as a list that is empty or not yet laid out; the
        // messages are then inserted and the list jumps to the end. Example: 7 items plus 3
        // converted gives itemCount 10, so positions 7 to 9 are inserted and position 9 is shown.
        if (lastVisibleItemPosition == -1) {
            tvBottomTip.visibility = View.GONE
            val chatRoomMessages =
                convertMessages(messages!!)
            this.chatRoomMessages.addAll(chatRoomMessages)
            mMessageAdapter.notifyItemRangeInserted(
                mMessageAdapter.itemCount - chatRoomMessages.size,
                chatRoomMessages.size
            )
            messageListView.scrollToPosition(mMessageAdapter.itemCount - 1)
        } else {
            // Compared against itemCount before the addAll below, so with 10 items and position 9
            // fully visible, the view counts as at the bottom.
            val appendAtBottom =
                lastVisibleItemPosition == mMessageAdapter.itemCount - 1
            val chatRoomMessages =
                convertMessages(messages!!)
            this.chatRoomMessages.addAll(chatRoomMessages)
            if (appendAtBottom) {
                needUpdateDataSet = false
                tvBottomTip.visibility = View.GONE
                mMessageAdapter.notifyItemRangeInserted(
                    mMessageAdapter.itemCount - chatRoomMessages.size,
                    chatRoomMessages.size
                )
                messageListView.smoothScrollToPosition(mMessageAdapter.itemCount - 1)
            } else {
                // Items are added but not announced, so the adapter keeps its old count until the
                // deferred refresh.
                needUpdateDataSet = true
                tvBottomTip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * scroll
     */
    internal val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 1 is SCROLL_STATE_DRAGGING, so the deferred refresh runs as soon as the user starts
            // dragging.
            if (needUpdateDataSet && newState == 1) {
                needUpdateDataSet = false
                mMessageAdapter.notifyDataSetChanged()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // Hides the tip once scrolling stops with the last item fully visible.
                if (lastCompletelyVisibleItemPosition == mMessageAdapter.itemCount - 1) {
                    tvBottomTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更新消息状态
     */
    fun updateMessageStatus(chatRoomMessage: ChatRoomMessage, position: Int) {
        // Returns without changes when either the message list or the adapter data is empty.
        if (ListUtils.isListEmpty(chatRoomMessages) || ListUtils.isListEmpty(mMessageAdapter.data)) return
        var localExtension = chatRoomMessage.localExtension
        if (null == localExtension) {
            localExtension = HashMap(1)
        }
        // Marks the message with status 1 in its local extension, creating a map when it has none,
        // then replaces the item at position; item changes rebind without a change animation.
        localExtension!!["status"] = 1
        chatRoomMessage.localExtension = localExtension
        mMessageAdapter.setData(position, chatRoomMessage)
    }

    /**
     * 是否忽略该消息
     */
    abstract fun shouldIgnoreMessage(chatRoomMessage: ChatRoomMessage): Boolean

    /**
     * 转换收到的消息，返回要追加到列表的消息
     */
    abstract fun convertMessages(messages: List<ChatRoomMessage>): List<ChatRoomMessage>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener registered once, since building
        // messageListView already added it.
        messageListView.removeOnScrollListener(onScrollListener)
        messageListView.addOnScrollListener(onScrollListener)
        // Subscriptions start 1500 ms after attach.
        postDelayed({
            //现有IM消息
            val disposable = IMNetEaseManager.get()
                .chatRoomMsgFlowable
                .filter { chatRoomMessages: List<ChatRoomMessage> -> chatRoomMessages.isNotEmpty() }
                .subscribe { chatRoomMessages: List<ChatRoomMessage> ->
                    val message = chatRoomMessages[0]
                    // Only the first message of a batch is checked; if it is not ignored, the
                    // whole batch is handled.
                    if (!shouldIgnoreMessage(message)) handleMessages(
                        chatRoomMessages
                    )
                }
            compositeDisposable.add(disposable)

            //IM事件
            val roomEventDisposable = IMNetEaseManager.get()
                .chatRoomEventObservable
                .subscribe { event: RoomEvent? ->
                    if (event == null) return@subscribe
                    if (event.event == 3 || event.event == 35) {
                        if (event.event == 3) {
                            val message = event.chatRoomMessage!!
                            if (!shouldIgnoreMessage(message)) {
                                // The single event message is wrapped in a list so it can take the
                                // same handleMessages path as a batch.
                                pendingMessages.clear()
                                pendingMessages.add(message)
                                handleMessages(pendingMessages)
                            }
                        } else if (event.event == 35) {
                            if (!ListUtils.isListEmpty(chatRoomMessages) && event.chatRoomMessage != null) {
                                val message = event.chatRoomMessage
                                // Removes by equality from chatRoomMessages, then redraws the
                                // whole list even when nothing was removed.
                                chatRoomMessages.remove(message)
                            }
                            mMessageAdapter.notifyDataSetChanged()
                        }
                    }
                }
            compositeDisposable.add(roomEventDisposable)
        }, 1500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        messageListView.removeOnScrollListener(onScrollListener)
        // A disposed CompositeDisposable also disposes anything added to it later, so a fresh one
        // is made for the next attach.
        compositeDisposable.dispose()
        compositeDisposable.clear()
        compositeDisposable = CompositeDisposable()
    }

    /**
     * 滑动到最底部
     */
    fun scrollToBottom() {
        // Runs the deferred refresh and clears the tip, since the jump makes the newest messages
        // visible.
        if (needUpdateDataSet) mMessageAdapter.notifyDataSetChanged()
        needUpdateDataSet = false
        tvBottomTip.visibility = View.GONE
        // Aligns the last item's start with the start of the list, without animation.
        layoutManager.scrollToPositionWithOffset(mMessageAdapter.itemCount - 1, 0)
    }

    /**
     * set OnItemChildClickListener
     */
    open fun setOnItemChildClickListener(onItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener?) {
        mMessageAdapter.setOnItemChildClickListener(onItemChildClickListener)
    }

    /**
     * set UserInfoDialogBtnClickListener
     */
    open fun setUserInfoDialogBtnClickListener(userInfoDialogBtnClickListener: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?) {
        mMessageAdapter.setRoomActionListener(userInfoDialogBtnClickListener)
    }

    open fun clearMessages() {
        // Clears the adapter's list and redraws it; handleMessages calls setNewData again only
        // when chatRoomMessages is empty.
        mMessageAdapter.data.clear()
        mMessageAdapter.notifyDataSetChanged()
    }
}
