/*
 * Shows chat-room messages in a RecyclerView, with a tap-to-jump tip laid over its bottom.
 * Subclasses decide through shouldSkipMessage and filterMessages which messages get in. After
 * attach and a 1500 ms delay, the view subscribes to the IM manager's message batches and room
 * events. Accepted messages pass through handleMessages into appendMessages, which adds them to
 * chatRoomMessages and then either announces and scrolls to them or, when the reader is above the
 * bottom, defers the announcement. That deferred state lives in needUpdateDataSet and is settled
 * by a drag, by scrollToLatest or by the next append made at the bottom; detaching disposes both
 * subscriptions.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.adapter.MessageAdapter
import com.pelridor.selnerex.ui.widget.ListDividerDecoration
import com.pelridor.selnerex.ui.widget.ScrollSpeedLinearLayoutManger
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * 基本消息视图，主要用于展示获取到的消息列表。
 *
 * 一、获取并展示消息：
 *  展示消息列表为RecyclerView，消息源为网易云信聊天室获取到的消息。
 *  首先根据派生类过滤消息，将合格消息缓存到合格消息列表中，并展示在消息列表展示中。
 *
 * 二、消息列表展示中相关处理：
 *
 *  1.将最新消息展示到了列表的底部，并且自动进行滚动管理：
 *      a).消息列表如果在查看最新消息前提下自动滚动到最新处；
 *      b).消息列表如果在查看前面的消息，新消息只加入列表并显示底部提示，等拖动列表时再刷新。
 *
 */
abstract class BaseMessageChannelView : FrameLayout {

    /**
     * 根据派生类过滤消息，如果该消息不经过消息列表的展示，直接返回为true
     *
     * @param chatRoomMessage 获取到的消息源
     * @return 该消息不符合过滤规则，返回true，否则false
     */
    abstract fun shouldSkipMessage(chatRoomMessage: ChatRoomMessage): Boolean

    /**
     * 重新构建聊天室消息列表
     * @param chatRoomMessages 进行的过滤操作，最终得到符合的列表
     * @return 合格的消息列表
     */
    abstract fun filterMessages(chatRoomMessages: List<ChatRoomMessage>): List<ChatRoomMessage>

    /**
     * 封装整个捕获展示消息列表
     */
    val mMessageAdapter: MessageAdapter = MessageAdapter()
    //获取到消息展示的RecyclerView
    val messageListView: RecyclerView by lazy {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Created on first access, which is addChildViews in the constructor; change animations
        // are turned off so a row replaced by updateMessageStatus redraws without a cross-fade.
        RecyclerView(context).apply {
            layoutParams = params
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            isHorizontalScrollBarEnabled = false
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // This is the same manager instance that appendMessages and the scroll listener ask
            // for the last fully visible position, so their positions describe what is on screen.
            layoutManager = this@BaseMessageChannelView.layoutManager
            addItemDecoration(
                ListDividerDecoration(
                    context,
                    this@BaseMessageChannelView.layoutManager.orientation,
                    3,
                    R.color.transparent,
                )
            )
            adapter = mMessageAdapter
            // Added here and again on every attach, where onAttachedToWindow removes it first so
            // it stays registered once.
            addOnScrollListener(scrollListener)
            recycledViewPool.setMaxRecycledViews(MAX_RECYCLED_VIEWS, 20)
        }
    }

    /**
     * Tip for messages that were added but not yet announced; lazy mode NONE does no locking,
     * which holds up while the first read happens on one thread, here the constructor's.
     */
    val tvBottomTip: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(context).apply {
            val params = FrameLayout.LayoutParams(
                SizeUtils.dp2px(130f),
                SizeUtils.dp2px(30f)
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = SizeUtils.dp2px(0f)
            }
            isSingleLine = true
            setBackgroundResource(R.drawable.bg_messge_view_bottom_tip)
            gravity = Gravity.CENTER
            text = context.getString(R.string.message_view_bottom_tip)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            layoutParams = params
            visibility = View.GONE
            // Hides the tip and jumps to the last position; unlike scrollToLatest it leaves
            // needUpdateDataSet and the adapter untouched, so a deferred refresh still waits for
            // the next drag.
            setOnClickListener {
                visibility = View.GONE
                messageListView.scrollToPosition(mMessageAdapter.itemCount - 1)
            }
        }
    }

    // 获取到的用于聊天室展示消息列表数据
    var chatRoomMessages: ArrayList<ChatRoomMessage> = arrayListOf()
    /**
     * Reused one-element buffer for single-message room events, cleared before each use so
     * handleMessages sees only the current message.
     */
    private var pendingMessages = arrayListOf<ChatRoomMessage>()

    //消息列表的管理类
    private val layoutManager = ScrollSpeedLinearLayoutManger(
        context
    )
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Deferred inserts are announced in one full refresh as soon as the user starts
            // dragging, so the list being scrolled already shows the messages appended while older
            // ones were being read.
            if (needUpdateDataSet && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                needUpdateDataSet = false
                mMessageAdapter.notifyDataSetChanged()
            }
            // Once scrolling stops with the last item fully shown, e.g. position 12 of 13 items,
            // the reader has caught up and the tip is hidden.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                layoutManager.findLastCompletelyVisibleItemPosition() == mMessageAdapter.itemCount - 1
            ) {
                tvBottomTip.visibility = View.GONE
            }
        }
    }

    /**
     * True while messages sit in chatRoomMessages without the adapter having been told; set in
     * appendMessages, cleared by a drag, by scrollToLatest or by an append made at the bottom.
     */
    protected var needUpdateDataSet = false

    /**
     * Holds both IM subscriptions; it is replaced on attach once disposed, because a disposed
     * CompositeDisposable disposes anything added to it at once.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Children are added in the constructor body, which in Kotlin runs after every property
     * initializer, so the lazy views can already read layoutManager and scrollListener.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addChildViews(context)
    }

    open fun clearMessages() {
        mMessageAdapter.data.clear()
        mMessageAdapter.notifyDataSetChanged()
    }

    open fun addChildViews(context: Context) {
        addView(messageListView)
        addView(tvBottomTip)
    }

    /**
     * 改变消息状态
     *
     * @param chatRoomMessage 消息源
     * @param adapterPosition 消息在消息列表中的位置
     */
    fun updateMessageStatus(chatRoomMessage: ChatRoomMessage, adapterPosition: Int) {
        if (ListUtils.isListEmpty(chatRoomMessages) || ListUtils.isListEmpty(mMessageAdapter.data)) {
            return
        }
        var localExtension = chatRoomMessage.localExtension
        if (localExtension == null) {
            localExtension = HashMap(1)
        }
        // The message's local extension map, created with capacity one if absent, gets key status
        // set to 1 and is written back onto the message.
        localExtension["status"] = 1
        chatRoomMessage.localExtension = localExtension
        // Puts the marked message into the adapter at adapterPosition.
        mMessageAdapter.setData(adapterPosition, chatRoomMessage)
    }

    /**
     * 滚动到消息列表中最后一个位置
     */
    fun scrollToLatest() {
        // Pending messages are announced to the adapter, since the jump brings the reader back to
        // the newest message.
        if (needUpdateDataSet) mMessageAdapter.notifyDataSetChanged()
        needUpdateDataSet = false
        tvBottomTip.visibility = View.GONE
        layoutManager.scrollToPositionWithOffset(mMessageAdapter.itemCount - 1, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching disposes this container, so a new one is needed before the subscriptions below
        // are added.
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        messageListView.removeOnScrollListener(scrollListener)
        messageListView.addOnScrollListener(scrollListener)
        postDelayed(
            {
                // Message batches: empty ones are filtered out so messages[0] exists, and a batch
                // that passes goes whole to handleMessages, where filterMessages may still drop
                // single messages.
                compositeDisposable.add(
                    IMNetEaseManager.get()
                        .chatRoomMsgFlowable
                        .filter { it.isNotEmpty() }
                        .subscribe { messages ->
                            val chatRoomMessage = messages[0]
                            // 以第一条消息决定整批消息是否跳过
                            if (shouldSkipMessage(chatRoomMessage)) {
                                return@subscribe
                            }
                            handleMessages(messages)
                        }
                )
                compositeDisposable.add(
                    IMNetEaseManager.get()
                        .chatRoomEventObservable
                        .subscribe { roomEvent ->
                            roomEvent?.let { event ->
                                // 3：收到聊天室消息；35：删除消息
                                if (event.event != 3 && event.event != 35) {
                                    return@let
                                }
                                if (event.event == 3) {
                                    val chatRoomMessage = event.chatRoomMessage!!
                                    // A single message goes through the same skip check as a
                                    // batch, then into handleMessages as a one-item list.
                                    if (shouldSkipMessage(chatRoomMessage)) {
                                        return@let
                                    }
                                    pendingMessages.clear()
                                    pendingMessages.add(chatRoomMessage)
                                    handleMessages(pendingMessages)
                                    return@let
                                } else if (event.event == 35) {
                                    // For a deletion, the event's message is removed from the
                                    // local list when that list is non-empty and the message
                                    // non-null, and the whole adapter is redrawn either way.
                                    if (!ListUtils.isListEmpty(chatRoomMessages)) {
                                        if (event.chatRoomMessage != null) {
                                            chatRoomMessages.remove(event.chatRoomMessage)
                                        }
                                    }
                                    mMessageAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                )
            },
            1500
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        messageListView.removeOnScrollListener(scrollListener)
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    open fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener?) {
        mMessageAdapter.setOnItemChildClickListener(listener)
    }

    open fun setUserInfoDialogBtnClickListener(action: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?) {
        mMessageAdapter.setRoomActionListener(action)
    }

    //将消息展示
    private fun handleMessages(chatRoomMessages: List<ChatRoomMessage>) {
        if (ListUtils.isListEmpty(chatRoomMessages)) {
            return
        }
        //本地自行构建的消息列表长度为0的情况，此时直接设置本地消息列表进行渲染
        if (this.chatRoomMessages.size == 0) {
            // While the local list is empty, e.g. on the first batch, it is handed to the adapter
            // as its data; the insert notifications in appendMessages count on the adapter reading
            // from this list.
            mMessageAdapter.setNewData(this.chatRoomMessages)
        }
        //显示收到的消息列表,或者以处理的聊天室事件消息
        appendMessages(chatRoomMessages)
    }

    private fun appendMessages(messages: List<ChatRoomMessage>?) {
        // Read before anything is added, so it is compared with the old item count; -1 means no
        // item is fully visible, such as while the list is still empty.
        val oldPos = layoutManager.findLastCompletelyVisibleItemPosition()
        //没有完全可见的条目时，直接追加并滚动到底部
        if (oldPos == -1) {
            tvBottomTip.visibility = View.GONE
            val chatRoomMsgs = filterMessages(messages!!)
            chatRoomMessages.addAll(chatRoomMsgs)
            // The insert range is counted back from the new count: with 10 items and 3 accepted,
            // itemCount is 13 and rows 10 to 12 are announced.
            mMessageAdapter.notifyItemRangeInserted(mMessageAdapter.itemCount - chatRoomMsgs.size, chatRoomMsgs.size)
            messageListView.scrollToPosition(mMessageAdapter.itemCount - 1)
            return
        }
        //是否处于最新消息收听场景
        val isAtBottom = oldPos == mMessageAdapter.itemCount - 1
        // The bottom test above uses the old count, e.g. 10 items with position 9 fully visible;
        // only after it are the filtered messages appended.
        val chatRoomMsgs = filterMessages(messages!!)
        chatRoomMessages.addAll(chatRoomMsgs)
        if (isAtBottom) {
            needUpdateDataSet = false
            tvBottomTip.visibility = View.GONE
            mMessageAdapter.notifyItemRangeInserted(mMessageAdapter.itemCount - chatRoomMsgs.size, chatRoomMsgs.size)
            messageListView.smoothScrollToPosition(mMessageAdapter.itemCount - 1)
        } else {
            //消息列表此时处于查看前面消息，先不通知插入，等拖动列表时再刷新
            needUpdateDataSet = true
            // The messages are already in the list, but no insert is announced; the tip stays
            // until the reader drags, reaches the bottom, taps it, or scrollToLatest runs.
            tvBottomTip.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val MAX_RECYCLED_VIEWS = 8
    }
}
