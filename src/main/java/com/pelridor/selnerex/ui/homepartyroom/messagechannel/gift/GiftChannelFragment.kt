/*
 * Shows the party room's gift message channel through a GiftMessageView that findViews looks up in
 * the fragment's layout. The base class's lifecycle hooks drive it: initView and releaseViews
 * clear the messages, initListeners scrolls to the latest one, and loadData repeats that scroll
 * 200 ms later. A user info dialog listener set through setUserInfoDialogListener is kept and
 * applied again in onViewCreated, so one set before the view is found still reaches it.
 */
package com.pelridor.selnerex.ui.homepartyroom.messagechannel.gift

import android.os.Bundle
import android.view.View
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.BaseChannelFragment
import com.pelridor.selnerex.ui.homepartyroom.messagechannel.RoomPkCallback as MessageChannelFragmentDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate

class GiftChannelFragment : BaseChannelFragment() {

    var delegate: MessageChannelFragmentDelegate? by createEmptyWeakDelegate()
    /**
     * Kept so that onViewCreated can apply a listener that was set while giftMessageView was still
     * null.
     */
    private var userIntroductionBottomSheetDialogDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? by createEmptyWeakDelegate()
    private var giftMessageView: GiftMessageView? = null

    override fun findViews() {
        giftMessageView = rootView.findViewById(R.id.gift_message_channel_view)
    }

    override fun initView() {
        giftMessageView?.clearMessages()
    }

    override fun releaseViews() {
        setInviteClickListener(null)
        giftMessageView?.clearMessages()
    }

    override fun initListeners() {
        giftMessageView?.scrollToLatest()
    }

    override fun loadData() {
        giftMessageView?.run {
            // The delay gives the list time to take in its items before initListeners scrolls to
            // the latest one.
            postDelayed({
                initListeners()
            }, 200)
        }
    }

    /**
     * Returns false when the view or its list is missing, because null == true is false.
     */
    fun canMessageListScroll(direction: Int): Boolean =
        giftMessageView?.messageListView?.canScrollVertically(direction) == true

    fun setUserInfoDialogListener(listener: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate?) {
        userIntroductionBottomSheetDialogDelegate = listener
        listener?.let {
            giftMessageView?.setUserInfoDialogBtnClickListener(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        giftMessageView?.run {
            // releaseViews sets the invite listener to null, so this pairing only covers the time
            // between view creation and release.
            setOnItemChildClickListener(getInviteClickListener())
            userIntroductionBottomSheetDialogDelegate?.let {
                setUserInfoDialogBtnClickListener(it)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_room_gift_message
}
