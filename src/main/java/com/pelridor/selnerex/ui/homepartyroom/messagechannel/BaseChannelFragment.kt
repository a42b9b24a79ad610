package com.pelridor.selnerex.ui.homepartyroom.messagechannel

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter

@CreatePresenter(ChannelPresenter::class)
abstract class BaseChannelFragment : BaseMvpFragment<InviteFansView, ChannelPresenter>(),
    InviteFansView {

    companion object

    /**
     * Held here so subclasses can attach the same invite handler to their adapters.
     */
    private var inviteListener: BaseQuickAdapter.OnItemChildClickListener? = null

    protected open fun onFragmentCreated(bundle: Bundle?) {
    }

    protected fun getInviteClickListener(): BaseQuickAdapter.OnItemChildClickListener? {
        return inviteListener
    }

    protected fun setInviteClickListener(listener: BaseQuickAdapter.OnItemChildClickListener?) {
        inviteListener = listener
    }

    abstract override fun initView()

    /**
     * Finds the fragment's message view. Runs from findViews, the first of the view hooks.
     */
    protected open fun initMessageView() {
    }

    override fun findViews() {
        initMessageView()
    }

    /**
     * Refreshes the message list; a channel whose list needs no refresh keeps this empty body.
     */
    open fun notifyDataSetChanged() {
    }

    /**
     * Puts a message at the given list position; a channel that shows no such messages ignores it.
     */
    open fun addMessageToList(chatRoomMessage: ChatRoomMessage, position: Int) {
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Overridden without calling super, so nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    abstract fun releaseViews()

    public abstract override fun initListeners()

    public abstract override fun loadData()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /**
     * Subclasses release their views only after the base fragment has torn its view down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }
}
