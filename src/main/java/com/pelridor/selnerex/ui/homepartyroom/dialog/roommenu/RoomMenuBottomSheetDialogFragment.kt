/*
 * Shows a bottom-sheet room menu with one tappable text row for each RoomMenuCell in the model
 * passed to newInstance, and sends each tap to a room action. onCreateView inflates the binding
 * and copies uiModel.buttons into items. onViewCreated then sizes the window, fills llMore with
 * rows and dividers, and sets the sheet's peek height. Each row's tag holds its string resource
 * id, and onClick switches on that id. Share picks come back through onPlatformSelected, which
 * sends them to the presenter or to the delegate. The binding exists only from onCreateView to
 * onDestroyView.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roommenu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.base.fragment.AbstractMvpBottomSheetDialogFragment
import com.pelridor.selnerex.net.service.ReportType
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.ResetRoomDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.RoomCoverDialog
import com.pelridor.selnerex.ui.roombackground.RoomBackgroundActivity
import com.pelridor.selnerex.ui.roommember.RoomMemberActivity
import com.pelridor.selnerex.ui.roomsetting.RoomSettingActivity
import com.pelridor.selnerex.ui.widget.ShareDialog2
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.share.Platform
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rank.RoomRepository
import com.blankj.utilcode.util.SizeUtils
import commonpopup.LayoutCommonPopupDialogBinding
import io.reactivex.schedulers.Schedulers

@CreatePresenter(RoomMenuPresenter::class)
class RoomMenuBottomSheetDialogFragment : AbstractMvpBottomSheetDialogFragment<RoomMenuView, RoomMenuPresenter>(),
    RoomMenuView, View.OnClickListener, ShareDialog2.ShareListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding depends on this window.
     */
    private var binding: LayoutCommonPopupDialogBinding? = null

    private lateinit var uiModel: RoomMenuUIModel

    /**
     * Stays null when uiModel was never set; onViewCreated then counts zero rows and adds nothing.
     */
    private var items: List<RoomMenuCell>? = null

    /**
     * Points at llMore once onViewCreated sets it; addMenuItem and addDivider force-unwrap it, so
     * they must run after that assignment.
     */
    private var container: ViewGroup? = null

    private var footer: TextView? = null

    /**
     * Scoped to the host activity, so sendCommonNotification runs on the same instance the
     * activity and its other fragments use.
     */
    val viewModel: AVRoomViewModel by activityViewModels()

    /**
     * Receives every share platform except Fans, together with uiModel; when it is null those
     * picks are dropped.
     */
    var delegate : PlatformSelectListener? by createEmptyWeakDelegate()

    companion object {
        // Always build through this factory: uiModel is lateinit and onCreateView reads it, so a
        // fragment without it is dismissed on the first layout.
        fun newInstance(uiModel: RoomMenuUIModel): RoomMenuBottomSheetDialogFragment {
            val fragment = RoomMenuBottomSheetDialogFragment()
            fragment.uiModel = uiModel
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.SelnerexBottomSheetDialog2
    }

    /**
     * The row's tag is the cell's string resource id, so onClick identifies the action by text
     * resource rather than by position. Two cells with the same id therefore run the same action.
     * The row's height comes from dialog_msg_min_height, and the row is appended after the
     * existing children.
     */
    private fun addMenuItem(cell: RoomMenuCell) {
        val tv = AppCompatTextView(requireContext())
        tv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            tv.resources.getDimension(R.dimen.dialog_msg_min_height).toInt()
        )
        tv.setGravity(Gravity.CENTER)
        tv.setTextSize(16.0f)
        tv.setBackgroundColor(Color.TRANSPARENT)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.text_1A1A1A))
        tv.setOnClickListener(this)
        tv.text = requireContext().getString(cell.stringResID)
        tv.tag = cell.stringResID
        val value = TypedValue()
        // The theme's selectableItemBackground replaces the transparent colour set above, so
        // tapped rows show the theme's touch feedback.
        tv.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        tv.setBackgroundResource(value.resourceId)
        container!!.addView(tv, container!!.childCount)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private fun requireBinding(): LayoutCommonPopupDialogBinding {
        return binding!!
    }

    /**
     * Does nothing when no room is current. Otherwise it sends a report for the room owner's uid
     * and room id, handling both the call and its callbacks on the io scheduler.
     */
    private fun reportRoom() {
        val room = AvRoomDataManager.get().currentRoomInfo
        if (room != null) {
            UserService.shared.userReportRoom(room.uid, room.roomId, true)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(::onReportSuccess) { onReportError(it) }
                .addTo(CompositeDisposable())
            // Emits (ROOM, roomId) on the relay right after subscribing, without waiting for the
            // network result.
            RoomRepository.instance.reportRelay.accept(ReportType.ROOM to AvRoomDataManager.get().currentRoomInfo?.roomId)
        }
    }

    private fun onReportSuccess(result: ServiceResult<Double>) {

    }

    private fun onReportError(e: Throwable) {

    }

    /**
     * The four report helpers pass the same first argument, 2, with reasons 1 to 4 in the order
     * political, vulgar, advertising, attack, matching the first four options built in onClick.
     */
    private fun reportPolitical() {
        mvpPresenter.reportRoom(context, 2, 1)
    }

    private fun reportVulgar() {
        mvpPresenter.reportRoom(context, 2, 2)
    }

    private fun reportAdvertising() {
        mvpPresenter.reportRoom(context, 2, 3)
    }

    private fun reportAttack() {
        mvpPresenter.reportRoom(context, 2, 4)
    }

    /**
     * Runs only from the confirm dialog's callback, so the sheet stays open until the user
     * confirms.
     */
    private fun clearRoomCharm() {
        mvpPresenter?.resetRoomCharm(uiModel.currentRoomInfo.roomId)
        dismissAllowingStateLoss()
    }

    /**
     * The sheet is dismissed right after the confirm dialog is shown, so the confirm dialog
     * outlives it. The reset runs only if the user accepts. onClick passes type 6 for
     * notification, 5 for topic and 4 for background.
     */
    private fun showResetConfirm(type: Int, @StringRes id : Int, roomType : Int) {
        dialogManager2?.showOkCancelDialog(getString(id), true) {
            resetRoomField(type, roomType)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Resets by the room owner's uid rather than the room id; success and failure both just toast
     * the message.
     */
    private fun resetRoomField(type: Int, roomType : Int) {
        RoomRepository.instance.resetRoomInfo(
            uiModel.currentRoomInfo.getUid(),
            type, roomType = roomType
        )
            .subscribeAndObserve(::onResetSuccess, ::onResetError)
            .addTo(CompositeDisposable())
    }

    private fun onResetSuccess(it : ServiceResult<Any>) {
        ToastUtils2.showShort(it.message)
    }

    private fun onResetError(it : Throwable) {
        ToastUtils2.showShort(it.message)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The window is stretched to full width and height with a 0.3 dim, so the sheet lays out
        // against the whole screen.
        dialog?.window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            val windowManager = it.context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            //竖向最大
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle)
            it.setDimAmount(0.3f)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        container = requireBinding().llMore
        footer = requireBinding().tvMessage
        // For n rows the loop adds a divider before every row except the first, giving n - 1
        // dividers.
        val itemCount = items?.size ?: 0
        if (itemCount > 0) {
            container!!.visibility = View.VISIBLE
            for (i in 0 until itemCount) {
                //有多个按钮时，添加分割线
                if (i != 0) {
                    addDivider()
                }
                addMenuItem(items!![i])
            }
        }
        // design_bottom_sheet is the Material frame that BottomSheetDialog wraps the content in;
        // its behavior controls the peek height.
        val bottomSheetView =
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetView != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            // Keeping the collapsed state lets the sheet rest at the peek height computed next
            // instead of jumping to expanded.
            behavior.skipCollapsed = false
            val behavior2 = BottomSheetBehavior.from(bottomSheetView)
            // Peek height is (itemCount + 1) button heights plus (itemCount - 1) half-dp dividers.
            // For example, 3 items with a 48px button height and a 1px divider give 4 × 48 + 2 × 1
            // = 194px. With 0 items the divider term is negative, giving one button height minus
            // one divider.
            behavior2.peekHeight = (requireContext().resources.getDimension(R.dimen.dialog_common_button_item_height)
                .toInt() * (itemCount + 1)) + (itemCount - 1) * SizeUtils.dp2px(0.5f)
        }
    }

    /**
     * Inflated with container as parent so its layout params apply, but not attached until the
     * explicit append at the end.
     */
    fun addDivider() {
        val line = LayoutInflater.from(context).inflate(
            R.layout.layout_common_popup_dialog_divider,
            container,
            false
        )
        line.visibility = View.VISIBLE
        checkNotNull(container).addView(line, checkNotNull(container).childCount)
    }

    /**
     * Fans invites fans through the presenter; every other platform goes to the delegate, and
     * nothing happens if no delegate is set.
     */
    override fun onPlatformSelected(platform: Platform) {
        if (platform.name == Platform.Fans) {
            mvpPresenter?.inviteFansToRoom()
        } else {
            delegate?.onPlatformSelected(platform, uiModel)
        }
    }

    override fun onClick(v: View) {
        // Non-TextView clicks are ignored. The Int cast relies on the tag that addMenuItem sets,
        // and ids not listed below leave the sheet open with no action.
        val view = v as? TextView ?: return
        when (view.tag as Int) {
            R.string.clear_room_charm -> {
                // The sheet is not dismissed here; clearRoomCharm dismisses it after the user
                // confirms.
                dialogManager2
                    ?.showOkCancelDialog(getString(R.string.clear_micro_charm), true) {
                        clearRoomCharm()
                    }
            }
            R.string.room_close_screen -> {
                // Closing and opening the room screen differ only in the final flag, false to
                // close and true to open.
                val coreClient = CoreManager.getCore(
                    IRoomCore::class.java
                )
                coreClient.closeOrOpenRoomScreen(uiModel.currentRoomInfo.roomId.toString(), false)
                dismissAllowingStateLoss()
            }
            R.string.room_open_screen -> {
                val coreClient =
                    CoreManager.getCore(
                        IRoomCore::class.java
                    )
                coreClient.closeOrOpenRoomScreen(uiModel.currentRoomInfo.roomId.toString(), true)
                dismissAllowingStateLoss()
            }
            R.string.video_room_mic_connect_super_admin_warning -> {
                viewModel.sendCommonNotification()
                dismissAllowingStateLoss()
            }
            R.string.s_1990_unblock_modification_of_room_cover -> {
                RoomCoverDialog.showUnblockDialog(
                    requireContext(), uiModel.currentRoomInfo.uid,
                    roomType = uiModel.currentRoomInfo.type
                )
                dismissAllowingStateLoss()
            }
            R.string.s_1990_reset_cover -> {
                ResetRoomDialog(
                    requireContext(), 2, uiModel.currentRoomInfo.uid,
                    uiModel.currentRoomInfo.type
                ).show()
                dismissAllowingStateLoss()
            }
            R.string.s_1920_reset_room_notification -> {
                showResetConfirm(6, R.string.s_1920_reset_room_notification, uiModel.currentRoomInfo.type)
            }
            R.string.s_1920_reset_room_topic -> {
                showResetConfirm(5, R.string.s_1920_reset_room_topic, uiModel.currentRoomInfo.type)
            }
            R.string.s_1920_reset_room_background -> {
                showResetConfirm(4, R.string.s_1920_reset_room_background, uiModel.currentRoomInfo.type)
            }
            R.string.room_background -> {
                StatisticManager.get().onEvent("click_room_bg")
                startActivity(Intent(requireContext(), RoomBackgroundActivity::class.java))
                dismissAllowingStateLoss()
            }
            // Unlike background and members, this opens settings without dismissing the sheet.
            R.string.room_setting -> {
                StatisticManager.get().onEvent("click_room_setting")
                RoomSettingActivity.start(requireContext())
            }
            R.string.room_member -> {
                dismissAllowingStateLoss()
                StatisticManager.get().onEvent("click_room_members")
                startActivity(Intent(requireContext(), RoomMemberActivity::class.java))
            }
            R.string.report_room -> {
                StatisticManager.get().onEvent("click_room_report")
                // Five options: four reason-coded reports through the presenter, and a fifth that
                // uses reportRoom for the room owner.
                val button1 =
                    ButtonItem(requireContext().resources.getString(R.string.report_rule_political)) { reportPolitical() }
                val button2 = ButtonItem(requireContext().resources.getString(R.string.report_rule_vulgar)) { reportVulgar() }
                val button3 = ButtonItem(requireContext().resources.getString(R.string.report_rule_adv)) { reportAdvertising() }
                val button4 = ButtonItem(requireContext().resources.getString(R.string.report_rule_attack)) { reportAttack() }
                val button5 = ButtonItem(requireContext().resources.getString(R.string.block_objectionable_content)) { reportRoom() }
                val buttons: MutableList<ButtonItem> = ArrayList()
                buttons.add(button1)
                buttons.add(button2)
                buttons.add(button3)
                buttons.add(button4)
                buttons.add(button5)
                // The dialog manager comes from the host activity. If context is neither activity
                // type, no popup appears, but the sheet is still dismissed.
                var manager: DialogManager? = null
                if (context is BaseMvpActivity<*, *>) {
                    manager = (context as BaseMvpActivity<*, *>).dialogManager
                } else if (context is BaseActivity) {
                    manager = (context as BaseActivity).dialogManager
                }
                manager?.showCommonPopupDialog(
                    buttons, requireContext().resources.getString(R.string.cancel)
                )
                dismissAllowingStateLoss()
            }
            R.string.share_text -> {
                // Registering this fragment as the listener routes the chosen platform back to
                // onPlatformSelected.
                val dialog2 = ShareDialog2(requireContext())
                dialog2.setShareListener(this)
                dialog2.setShareListener(this)
                dialog2.show()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog supplies the container.
        binding = LayoutCommonPopupDialogBinding.inflate(inflater)
        // When uiModel was never set, the sheet dismisses itself but still returns a root.
        // onViewCreated then runs with items null and builds no rows.
        items = if (::uiModel.isInitialized) uiModel.buttons else {
            dismissAllowingStateLoss()
            null
        }
        return binding!!.root
    }

    /**
     * Only binding is cleared; container and footer keep references to the old views until the
     * next onViewCreated reassigns them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
