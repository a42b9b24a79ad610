/*
 * Offers the ways out of a voice room when the user asks to leave. When data is ready, the
 * presenter loads a recommended room, and onGetRecommendRoomListResult shows it or hides its
 * block. Exit removes the user from the local member list, tells the hosting AVRoomActivity to
 * exit, clears the current room in AppConfig and finishes the activity. The owner of a starting or
 * recruiting ludo game must first confirm in a child dialog. Joining the recommended room and
 * minimising only report to the delegate, and ludo state is read from the AVRoomViewModel shared
 * with the activity.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentDialogRoomExitBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpStatusDialogFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.ludo.LudoCommonDialog
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.removeUserInRoomOnlineMembersByUid
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo
import com.pelridor.xchat_core.room.view.IPriteRixView
import com.pelridor.xchat_core.utils.ImageLoadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import rankinglayout.AppConfig

@CreatePresenter(PriteRixPresenter::class)
class RoomExitDialogFragment : BaseMvpStatusDialogFragment<IPriteRixView, PriteRixPresenter>(),
    IPriteRixView {
    var delegate: PriteRixDialogCallback? by createEmptyWeakDelegate()

    private var _binding: FragmentDialogRoomExitBinding? = null
    /**
     * Valid only between createContentView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var recommendRoomInfo: RecommendRoomInfo? = null
    /**
     * Only strings longer than 10 characters are cut, to their first 5 plus "...". For example
     * "ABCDEFGHIJK" becomes "ABCDE...", while a 10-character nick is kept whole.
     */
    private fun String.trunc(): String {
        return takeIf { it.length > 10 }?.substring(0, 5)?.plus("...") ?: this
    }

    override fun createContentView(): View {
        _binding = FragmentDialogRoomExitBinding.inflate(LayoutInflater.from(context))
        return binding.clRoot
    }

    override fun initListeners() {
        binding.tvTip.setOnClickListener { onCloseClick(it) }
        // tvCancel runs the exit flow and tvLeave joins the recommended room. tvTip (minimise)
        // tells the delegate onCancel and closes the dialog; a tap on the root only closes it.
        binding.tvCancel.setOnClickListener { onExitClick(it) }
        binding.tvLeave.setOnClickListener { onJoinRecommendClick(it) }
        binding.clRoot.setOnClickListener(::onCancelClick)
    }

    /**
     * A tap outside dismisses the dialog without calling the delegate.
     */
    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun getWindowAnimationStyle(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    val viewModel by activityViewModels<AVRoomViewModel>()
    lateinit var listener: RoomExitPreloadModel


    override fun onDataReady() {
        // The answer comes back through onGetRecommendRoomListResult.
        mvpPresenter.loadRecommendRooms()
    }

    private fun onCloseClick(v: View) {
        delegate?.onCancel()
        dismiss()
    }

    private fun onExitClick(v: View) {
        viewModel.apply {
            // The owner of a starting or recruiting game must confirm first; without a game the
            // room is exited at once.
            ludoGameInfo?.let {
                // A non-owner, or an owner of a game in any other state, exits at once without a
                // prompt.
                if ((it.isStarting() || it.isRecruiting()) && isLudoGameOwner()) {
                    showLudoConfirm()
                } else {
                    exitRoom()
                }
            } ?: exitRoom()
        }
    }

    private fun onJoinRecommendClick(v: View) {
        recommendRoomInfo?.let {
            delegate?.onSelected(it.roomUid)
        }
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun showLudoConfirm() {
        LudoCommonDialog().apply {
            // The wording depends on whether the game is already running or still being prepared.
            this.tips = if (viewModel.ludoGameInfo?.isStarting() == true) {
                this@RoomExitDialogFragment.getString(R.string.ludo_common_dialog_tips_playing_exit_room)
            } else {
                this@RoomExitDialogFragment.getString(R.string.ludo_common_dialog_tips_preparing_mini_room)
            }
            this.onConfirm = {
                onLudoConfirmed()
            }
            show(this@RoomExitDialogFragment.childFragmentManager, "LudoCommonDialog")
        }
    }

    private fun onLudoConfirmed() {
        // A running game is closed and a recruiting one is ended on a new IO-dispatcher scope; the
        // exit follows either way.
        if (viewModel.ludoGameInfo?.isStarting() == true) {
            viewModel.closeLudoGame()
        } else {
            viewModel.endSudLudoGame(scope = CoroutineScope(Dispatchers.IO))
        }
        exitRoom()
    }

    private fun exitRoom() {
        // Drops the current user from the local online members list before leaving.
        AvRoomDataManager.get().removeUserInRoomOnlineMembersByUid(mvpPresenter.currentUserId)
        // The host, whether found through activity or through context, must be an AVRoomActivity,
        // or the cast throws.
        activity?.apply { (this as AVRoomActivity).exitRoom2() } ?: context?.apply {
            (this as AVRoomActivity).exitRoom2()
        }
        StatisticManager.get().onEvent("click_room_exit")
        // Empty strings clear the stored room, so nothing still points at the room just left.
        AppConfig.currentRoomId = ""
        AppConfig.currentRoomExtra = ""
        dismiss()
        activity?.finish()
    }

    override fun onGetRecommendRoomListResult(recommendRoomInfo: RecommendRoomInfo?) {
        this.recommendRoomInfo = recommendRoomInfo
        // A null result hides the block and leaves recommendRoomInfo null, so the join button then
        // only dismisses. A null nick shows an empty title.
        binding.groupLive.visibility = recommendRoomInfo?.let {
            ImageLoadUtils.loadAvatar(context, it.avatar, binding.ivCover)
            binding.tvTitle.text = (it.nick ?: "").trunc()
            View.VISIBLE
        } ?: View.GONE
        // liveView is told the same visibility the group just got.
        binding.liveView.setupDynamicView(binding.groupLive.visibility == View.VISIBLE)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
    }
}
