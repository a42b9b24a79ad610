/*
 * Shows a bottom-anchored dialog for browsing room modes, previewing them, trying them free,
 * buying or renewing them, and applying one to the current room. State lives in a view model
 * scoped to this fragment: the mode list, the current mode and SKU, and the page. Collectors
 * started in initObservers keep the UI in step with it, while showPage switches between the main,
 * rule (web view) and purchase pages and bindMode sets the preview and buttons for one mode.
 * Clicks call back into the view model, whose requests report failures as toasts. A one-second
 * ticker shows the time left on a paid mode, and a looping video previews modes that have no
 * static image.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.databinding.DialogRoomModeBinding
import com.pelridor.selnerex.databinding.ItemRoomModeMicSeatBinding
import com.pelridor.selnerex.databinding.ItemRoomModeSelectBinding
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.selnerex.ui.homepartyroom.mode.RoomModeDialogViewModel
import com.pelridor.selnerex.ui.reusable.AppWebView
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.selnerex.utils.ResourceUtils
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_framework.coremanager.CoreFactory as ClientDispatcher
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import me.drakeet.support.toast.ToastCompat as AppToast

class RoomModeDialogFragment : BaseStatusDialogFragment() {

    companion object {
        private const val TAG = "RoomModeDialogFragment"
    }

    /**
     * Scoped to this fragment, so each dialog instance gets its own mode list and selection.
     * avRoomViewModel below is shared with the host activity and is only asked whether the room
     * has a Ludo game.
     */
    internal val roomModeViewModel: RoomModeDialogViewModel by viewModels()
    private val avRoomViewModel: AVRoomViewModel by activityViewModels()
    /**
     * Set in findPresetView; any access before the view is inflated throws, including the first
     * access of webView.
     */
    lateinit var binding: DialogRoomModeBinding

    /**
     * Created on first access, which is when a rule page is loaded. It is configured, given the JS
     * bridge, and attached to webViewContainer at full size. If any step throws, the error is
     * printed and the partly configured view is still returned.
     */
    private val webView: AppWebView by lazy {
        AppWebView(requireContext()).apply {
            try {
                setBackgroundColor(
                    ResourceUtils.getColor(
                        resources, R.color.transparent
                    )
                )
                addJavascriptInterface(JSInterface2(requireActivity()), "androidJsObj")
                val userAgent = settings.userAgentString
                // Appends a fixed marker to the existing user agent string with no separator in
                // between.
                settings.userAgentString = "$userAgent" + "miaomiaooeAppAndroid"
                (this@RoomModeDialogFragment)
                    .binding.webViewContainer.addView(
                        this, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the running countdown ticker so it can be replaced by startCountDown and stopped by
     * cancelCountDown and onDestroy.
     */
    private var countDownDisposable: Disposable? = null

    /**
     * Decides what the use button does. For a free mode it applies the mode only if the room is
     * not already using it. For a paid mode with a free trial available, it asks for confirmation
     * first. Otherwise it applies the mode, except for truth-or-dare when the selected style is
     * already active. A null current mode does nothing.
     */
    private val useClickListener = View.OnClickListener {
        val currentMode = roomModeViewModel.getCurrentMode() ?: return@OnClickListener
        if (currentMode.isFree()) {
            if (!roomModeViewModel.isRoomModeOf(currentMode)) {
                updateRoomMode()
            }
        } else {
            if (roomModeViewModel.isModeFree()) {
                showFreeUseTipsDialog()
            } else {
                if (roomModeViewModel.getCurrentMode()!!.isTruthOrDare()) {
                    if (!roomModeViewModel.isTruthOrDareStyleActive()) {
                        updateRoomMode()
                    }
                } else {
                    updateRoomMode()
                }
            }
        }
    }

    /**
     * Drives looping of the preview video. After each completion it restarts playback only while
     * looping is true, which togglePreviewPlayback sets.
     */
    private var animListener = object : IAnimListener {

        var looping = false

        override fun onVideoStart() {
            LogUtil.i(TAG, "animListener onVideoStart:")
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

        override fun onVideoComplete() {
            LogUtil.i(TAG, "animListener onVideoComplete:")
            if (!looping) return
            playPreviewVideo()
        }

        override fun onVideoDestroy() {
            LogUtil.i(TAG, "animListener onVideoDestroy:")
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            LogUtil.i(TAG, "animListener onFailed:$errorType")
        }
    }

    /**
     * Ignores the seat type passed in, because the seat adapter has already stored it in the view
     * model with setSeatType before invoking this.
     */
    private var seatChangeListener: (MicrophoneSeatsType) -> Unit = {
        roomModeViewModel.updateMicSeatInfo()
    }

    override fun findPresetView(parent: ViewGroup?): View {
        // Inflates the layout and keeps the binding before the base class uses the returned root.
        return DialogRoomModeBinding.inflate(layoutInflater, parent, false).apply { binding = this }.root
    }

    /**
     * Recycler views and listeners are set up before the collectors start, and the mode list is
     * requested last, once everything that reacts to it exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        initListeners()
        initObservers()
        roomModeViewModel.requestRoomModeList()
    }

    override fun isCancelableDefault(): Boolean {
        return true
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Detaches and destroys the web view and stops the ticker. Exceptions are swallowed so
     * teardown goes on even if the view is already gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.webViewContainer.removeAllViews()
            webView.destroy()
            countDownDisposable?.dispose()
        } catch(ignored: Exception) {
            
        }
    }

    /**
     * Besides the layout managers, this wires the rule and back buttons to pages two and one. It
     * gives the purchase view the view model, sets the preview player's loop count and attaches
     * animListener. The mode-list adapter is not set here.
     */
    private fun initRecyclerViews() {
        binding.recyclerViewRoomMode.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.modeRule.setOnClickListener {
            roomModeViewModel.selectPageTwo()
        }
        binding.webViewBack.setOnClickListener {
            roomModeViewModel.selectPageOne()
        }
        // Four seat options per row, one cell per MicrophoneSeatsType entry.
        binding.recyclerViewMicSeat.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerViewMicSeat.adapter =
            MicSeatAdapter(roomModeViewModel, requireContext()).apply {
                setOnSeatSelectedListener(seatChangeListener)
            }
        binding.roomModePurchaseView.apply {
            this.setData(roomModeViewModel)
        }

        binding.modePreviewAnim.apply {
           this.setLoop(9999)
        }
        binding.modePreviewAnim.setAnimListener(animListener)
    }

    private fun requestFreeUse() {
        // Request code 1 is used for free trials. On success the mode is applied right away, and
        // updateRoomMode then dismisses the dialog.
        roomModeViewModel.buyRoomMode(1, onError = {
            AppToast.makeText(
                requireContext(),
                getString(R.string.load_failure) + " " + it,
                Toast.LENGTH_LONG
            ).show()
        }) {
            updateRoomMode()
        }
    }

    /**
     * 钱包金币是否大于当前购买项的价格。
     */
    // region 钱包余额
    private fun hasInsufficientGold(): Boolean {
        // Returns true only when wallet info is present and its gold is strictly greater than the
        // selected SKU's price. For example, 100 gold against a price of 100 returns false. A
        // missing wallet also returns false.
        val wallet = ClientDispatcher.getCore(IPayCore::class.java).currentWalletInfo
        wallet?.apply {
            val purchase = roomModeViewModel.getSelectedSku()!!
            if (wallet.goldNum > purchase.getPrice()) {
                return true
            }
        }
        return false
    }
    // endregion

    // region 房间模式购买
    private fun submitPurchase() {
        // If the user already owns units of this SKU, one is spent through request code 3 with the
        // SKU's date type. On success the local owned count is lowered by one and the expiry is
        // extended without a new fetch. Otherwise the wallet check picks the confirm dialog or the
        // not-enough-coins dialog. A null SKU does nothing.
        val purchase = roomModeViewModel.getSelectedSku() ?: return
        if (purchase.getOwnV2() > 0) {
            roomModeViewModel.buyRoomMode(3, purchase.getDateType(), {
                AppToast.makeText(
                    requireContext(),
                    getString(R.string.load_failure) + " " + it,
                    Toast.LENGTH_LONG
                ).show()
            }) {
                roomModeViewModel.getSelectedSku()?.apply {
                    this.setOwnV2(this.getOwnV2() - 1)
                }
                extendExpiry()
            }
        } else {
            if (hasInsufficientGold()) {
                showPurchaseConfirmDialog()
            } else {
                showBalanceNotEnoughDialog()
            }
        }
    }

    private fun showBalanceNotEnoughDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            message = RoomModeConfirmDialog.plainText(getString(R.string.room_mode_not_enough_coin))
            // Confirming opens the wallet and closes the mode sheet.
            onConfirm = BalanceNotEnoughAction(this, this@RoomModeDialogFragment)
            show()
        }
    }

    /**
     * The confirmation text is built from the selected SKU's price and time label and the current
     * mode's name. Confirming sends request code 0 with the SKU's date type, and PurchaseAction
     * handles success.
     */
    private fun showPurchaseConfirmDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            message =
                RoomModeConfirmDialog.purchaseText(
                    roomModeViewModel.getSelectedSku()!!.getPrice(),
                    roomModeViewModel.getCurrentMode()!!.getModeName(),
                    context.getString(roomModeViewModel.getSelectedSku()!!.getTimeLabelRes()),
                    context
                )
            onConfirm = {
                LogUtil.d(TAG, "购买：${roomModeViewModel.getCurrentMode()!!.getModeName()}")
                roomModeViewModel.buyRoomMode(0,
                    roomModeViewModel.getSelectedSku()!!.getDateType(),
                    {
                        AppToast.makeText(
                            requireContext(),
                            getString(R.string.load_failure) + " " + it,
                            Toast.LENGTH_LONG
                        ).show()
                    },
                    PurchaseAction(this@RoomModeDialogFragment)
                )
            }
            show()
        }
    }
    // endregion

    private fun updateRoomMode() {
        // Blocks the update with a tip when the room has a Ludo game and the mode is neither
        // classic nor crown. A null current mode makes both checks false, so the request is sent
        // anyway.
        if (roomModeViewModel.getCurrentMode()?.isClassic() == false &&
            roomModeViewModel.getCurrentMode()?.isCrown() == false &&
            avRoomViewModel.hasLudoGame()
        ) {
            ToastUtils.showShort(getString(R.string.ludo_room_mode_not_support_tips))
        } else {
            // Both the failure and success callbacks dismiss the dialog, so an update attempt
            // always ends the sheet.
            roomModeViewModel.requestUpdateRoomMode({
                AppToast.makeText(
                    requireContext(),
                    getString(R.string.load_failure) + " " + it,
                    Toast.LENGTH_LONG
                ).show()
                dismiss()
            }) {
                dismiss()
            }
        }
    }

    /**
     * Used only for truth-or-dare: the button reads as "using" when the selected style is already
     * active, and offers to apply it otherwise.
     */
    private fun updateUseButtonState() {
        binding.use.isVisible = true
        if (roomModeViewModel.isTruthOrDareStyleActive()) {
            binding.use.setBackgroundResource(R.drawable.bg_room_mode_use_button_using)
            binding.use.text = getString(R.string.room_mode_using)
        } else {
            binding.use.setBackgroundResource(R.drawable.bg_room_mode_free_use_button)
            binding.use.text = getString(R.string.room_mode_submit_use)
        }
    }

    /** 进入房间模式说明页，数据处理。 */
    // region WebView

    private fun loadRuleUrl() {
        // Each mode with a rule page sets its own title and URL, and birthday and party share one
        // page. Classic, crown or a null mode leaves both the title and the web view as they were.
        val currentMode = roomModeViewModel.getCurrentMode()
        if (currentMode?.isCp() == true) {
            binding.webViewTitle.text = getString(R.string.room_mode_cp_explain)
            webView.loadUrl(BaseUrl.roomModeCpRule())
        } else if (currentMode?.isSinging() == true) {
            binding.webViewTitle.text = getString(R.string.room_mode_singing_explain)
            webView.loadUrl(BaseUrl.roomModeSingRule())
        } else if (currentMode?.isBirthday() == true ||
            currentMode?.isParty() == true
        ) {
            binding.webViewTitle.text = getString(R.string.room_mode_explain)
            webView.loadUrl(BaseUrl.roomModeBirthdayAndPartyRule())
        } else if (currentMode?.isTruthOrDare() == true) {
            binding.webViewTitle.text = getString(R.string.room_mode_explain)
            webView.loadUrl(BaseUrl.roomModeTruthOfDareRule())
        }
    }
    // endregion

    private fun startCountDown() {
        // The text is set at once, because Observable.interval emits its first tick only after one
        // second.
        binding.countDown.isVisible = true
        binding.countDown.text = String.format(
            getString(R.string.room_mode_time_count_down),
            roomModeViewModel.getCountDownText()
        )
        countDownDisposable?.dispose()
        // Each tick runs on the main thread and re-reads the current mode, so switching modes
        // changes what is shown. When the mode has expired or is null, the countdown is hidden.
        // For a paid mode the button reverts to purchase and use is hidden, then the ticker
        // disposes itself.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val currentMode = roomModeViewModel.getCurrentMode()
                if (currentMode?.isExpired() == false) {
                    binding.countDown.text = String.format(
                        getString(R.string.room_mode_time_count_down),
                        roomModeViewModel.getCountDownText()
                    )
                } else {
                    binding.countDown.isVisible = false
                    if (!roomModeViewModel.isModeFree()) {
                        binding.purchase.text = getString(R.string.room_mode_submit_purchase)
                        binding.use.isVisible = false
                    }
                    cancelCountDown()
                }
            }
    }

    // region Ticker
    private fun playPreviewVideo() {
        // Returns early once the fragment's view is gone, because the completion callback can
        // arrive after that.
        if (isDetached || view == null) return
       // The file name is appended straight to the base directory, so that directory string must
       // already end with a separator. Mode type 3 picks the party clip, 2 the birthday clip, and
       // any other value or null picks the singing clip.
       binding.modePreviewAnim
            .startPlay(File(BaseResourceManager.getBaseDir() + when(roomModeViewModel.getCurrentMode()?.getModeType()) {
               3 -> {"room-mode-preview-party.mp4"}
               2 -> {"room-mode-preview-birthday.mp4"}
               else -> {"room-mode-preview-singing.mp4"}
            }))
    }

    private fun cancelCountDown() {
        countDownDisposable?.dispose()
    }

    /**
     * Called by bindMode for modes that show a video instead of a static preview.
     */
    private fun togglePreviewPlayback() {
        // Any running preview is stopped first, then the preview for the current mode is started.
        if (animListener.looping) {
            animListener.looping = false
            binding.modePreviewAnim.stopPlay()
        }
        // Looping stays true until the next toggle, so onVideoComplete keeps restarting the clip
        // for the mode current at each restart.
        animListener.looping = true
        playPreviewVideo()
    }

    // endregion

    internal fun extendExpiry() {
        // Returns to the main page first, then adds the purchased duration to the local expiry in
        // milliseconds. Date type 2 adds 86,400,000 (one day), 3 adds 604,800,000 (seven days),
        // and anything else adds 7,200,000. All of these fit in Int. Re-selecting the mode
        // afterwards lets the UI pick up the new expiry.
        roomModeViewModel.selectPageOne()
        roomModeViewModel.getCurrentMode()?.apply {
            this.setExpireTime(
                this.getExpireTime() + when(roomModeViewModel.getSelectedSku()!!.getDateType()) {
                    2 -> 24 * 60 * 60 * 1000
                    3 -> 7 * 24 * 60 * 60 * 1000
                    else -> {
                        2 * 60 * 60 * 1000 // 两小时
                    }
                }
            )
            // Passing the same mode back to the view model refreshes the selection, so the
            // countdown and buttons rebind with the extended time.
            roomModeViewModel.onRoomModeSelected(this)
        }
    }

    private fun initListeners() {
        binding.use.setOnClickListener(useClickListener)
        // Purchase opens page three, which is shown over the main page without hiding it.
        binding.purchase.setOnClickListener {
           roomModeViewModel.selectPageThree()
        }
        // region 购买
        binding.roomModePurchaseView.apply {
            this.submit.setOnClickListener {
                submitPurchase()
            }
            this.purchaseBack.setOnClickListener {
                roomModeViewModel.selectPageOne()
            }
        }
        // endregion

        // region 真心话大冒险人数选择
        binding.truthOrDareSeatSelectView.setOnItemClickListener {
            roomModeViewModel.setTruthOrDareStyle(it)
            binding.truthOrDareSeatSelectView.selectSeatCount(it)
            if (!roomModeViewModel.getCurrentMode()!!.isExpired()) {
                updateUseButtonState()
            }
            binding.modePreview.setBackgroundResource(roomModeViewModel.selectedBackgroundRes())
        }
        // endregion

    }

    private fun initObservers() {
        // Each flow is collected in its own coroutine. Collection stops when the view leaves
        // RESUMED and starts again on resume, so views are only touched while visible.
        // Page: 1 main, 2 rule, 3 purchase
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { observePage() }
        }
        // Room modes
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { observeModeList() }
        }
        // Selected mode
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { observeSelectedMode() }
        }
        // Loading
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { observeProgress() }
        }
        // Seat update result: a message, or null for success; either closes the dialog
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { observeMessage() }
        }
    }

    /**
     * Confirming a free trial of the CP mode shows one more tip before the request. Other modes
     * request the trial directly.
     */
    private fun showFreeUseTipsDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            message =
                RoomModeConfirmDialog.freeUseText(
                    roomModeViewModel.getCurrentMode()!!.getModeName(),
                    context
                )
            onConfirm = {
                LogUtil.d(TAG, "freeUse：${roomModeViewModel.getCurrentMode()!!.getModeName()}")
                if (roomModeViewModel.getCurrentMode()!!.isCp()) {
                    showCpModeTipsDialog()
                } else {
                    requestFreeUse()
                }
            }
            show()
        }
    }

    private fun showCpModeTipsDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            // This tip is longer than the others, so the dialog gets a fixed, taller content area.
            contentHeight = context.resources.getDimension(R.dimen.sw_dp_220).toInt()
            message = RoomModeConfirmDialog.plainText(getString(R.string.room_mode_cp_mode_tips))
            onConfirm = {
                requestFreeUse()
            }
            show()
        }
    }

    /**
     * Page 1 rebinds the current mode, which restores the buttons that page 2 hid. Page 2 hides
     * the main controls and loads the current mode's rule page. Page 3 only reveals and refreshes
     * the purchase view over whatever is showing. Other values change nothing.
     */
    internal fun showPage(page: Int) {
        when (page) {
            1 -> {
                binding.groupMain.isVisible = true
                binding.groupRule.isVisible = false
                binding.roomModePurchaseView.isVisible = false
                val mode = roomModeViewModel.getCurrentMode()
                if (mode != null) {
                    bindMode(mode)
                }
            }
            2 -> {
                binding.groupRule.isVisible = true
                binding.groupMain.isVisible = false
                binding.modeRule.isVisible = false
                binding.use.isVisible = false
                binding.purchase.isVisible = false
                binding.truthOrDareSeatSelectView.isVisible = false
                loadRuleUrl()
            }
            3 -> {
                binding.roomModePurchaseView.isVisible = true
                binding.roomModePurchaseView.refresh()
            }
        }
    }

    /**
     * Truth-or-dare needs extra room for its seat-count picker. The height is the two dimensions
     * added after each is truncated to an int, for example 500.6 and 50.6 give 550. Other modes
     * use the base height and hide the picker.
     */
    private fun adjustContainerHeight(mode: RoomModeDialogViewModel.RoomMode) {
        if (mode.isTruthOrDare()) { binding.rootLayout.layoutParams =
            binding.rootLayout.layoutParams.apply {
                height = resources.getDimension(R.dimen.sw_dp_500).toInt()+
                resources.getDimension(R.dimen.sw_dp_50).toInt()
            }
            binding.truthOrDareSeatSelectView.isVisible = true
        } else {
            binding.rootLayout.layoutParams =
            binding.rootLayout.layoutParams.apply {
                height = resources.getDimension(R.dimen.sw_dp_500).toInt()
            }
            binding.truthOrDareSeatSelectView.isVisible = false
        }
    }

    /**
     * Everything is first reset to hidden and the ticker is stopped, so no state from a previously
     * bound mode survives. The mode list is then refreshed to move the highlight, and the
     * container height is set. Classic shows the seat grid with a custom preview. Crown and
     * truth-or-dare show static images, and every other mode plays a video. Buttons follow from
     * free, trial, expired, or active-and-renewable.
     */
    internal fun bindMode(mode: RoomModeDialogViewModel.RoomMode) {
        binding.modeName.text = mode.getModeName()
        binding.modeRule.isVisible =
            mode.isSinging() ||
                mode.isCp() ||
                mode.isBirthday() ||
                mode.isParty() ||
                mode.isTruthOrDare()
       binding.countDown.isVisible = false
       binding.purchase.isVisible = false
       binding.use.isVisible = false
       binding.recyclerViewMicSeat.isVisible = false

       binding.recyclerViewRoomMode.adapter?.notifyDataSetChanged()
        cancelCountDown()
        adjustContainerHeight(mode)
        // Only classic shows the seat grid, and it returns before any use or purchase button is
        // shown.
        if (mode.isClassic()) { // 自定义麦位
           binding.recyclerViewMicSeat.isVisible = true
            binding.modePreview.visibility = View.VISIBLE
            binding.modePreviewAnim.visibility = View.INVISIBLE
            binding.modePreview.setBackgroundResource(roomModeViewModel.customBackgroundRes())
        } else {
            if (mode.isCrown()) {
                binding.modePreview.visibility = View.VISIBLE
                binding.modePreviewAnim.visibility = View.INVISIBLE
                binding.modePreview.setBackgroundResource(R.drawable.ic_room_mode_preview_crown)
            } else {
                if(mode.isTruthOrDare()) {
                    binding.modePreview.visibility = View.VISIBLE
                    binding.modePreviewAnim.visibility = View.INVISIBLE
                    binding.modePreview.setBackgroundResource(roomModeViewModel.selectedBackgroundRes())
                    binding.truthOrDareSeatSelectView.selectSeatCount(roomModeViewModel.getTruthOrDareStyle())
                } else {
                    binding.modePreview.visibility = View.INVISIBLE
                    binding.modePreviewAnim.visibility = View.VISIBLE
                    togglePreviewPlayback()
                }
            }

            // Free modes only ever offer "use", styled as "using" when the room already runs this
            // mode.
            if (mode.isFree()) {
                binding.use.isVisible = true
                if (roomModeViewModel.isRoomModeOf(mode)) {
                    binding.use.setBackgroundResource(R.drawable.shape_round_0cd39d)
                    binding.use.text = getString(R.string.room_mode_using)
                } else {
                    binding.use.setBackgroundResource(R.drawable.bg_room_mode_free_use_button)
                    binding.use.text = getString(R.string.room_mode_submit_use)
                }
            }
            // 试用
            else {
                // A free trial takes precedence over purchase, so the purchase button stays hidden
                // while a trial is available.
                if (mode.hasFreeTrial()) {
                    binding.use.setBackgroundResource(R.drawable.bg_room_mode_free_use_button)
                    binding.use.isVisible = true
                    binding.use.text = getString(R.string.room_mode_submit_free_use)
                }
                // 购买
                else {
                    binding.purchase.isVisible = true
                    if (mode.isExpired()) {
                        binding.purchase.text = getString(R.string.room_mode_submit_purchase)
                    }
                    // 续期
                    else {
                        // An active paid mode counts down and offers renewal. "Use" appears only
                        // when the room runs a different mode, and truth-or-dare gets its
                        // style-aware state.
                        startCountDown()
                        binding.purchase.text = getString(R.string.room_mode_submit_renew)
                        if (!roomModeViewModel.isRoomModeOf(mode)) {
                            binding.use.setBackgroundResource(R.drawable.bg_room_mode_free_use_button)
                            binding.use.isVisible = true
                            binding.use.text = getString(R.string.room_mode_submit_use)
                        } else {
                            if (mode.isTruthOrDare()) {
                                // 真心话大冒险特殊处理
                                updateUseButtonState()
                            }
                        }
                    }
                }
            }
        }
    }

    // region adapters
    class RoomModeAdapter(
        private val modeList: List<RoomModeDialogViewModel.RoomMode>,
        private val viewModel: RoomModeDialogViewModel,
        private val context: Context
    ) : RecyclerView.Adapter<RoomModeHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomModeHolder {
            return RoomModeHolder(
                modeList,
                ItemRoomModeSelectBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        /**
         * Each click captures the mode at this position when bound and hands it to the view model,
         * which drives the rebind.
         */
        override fun onBindViewHolder(holder: RoomModeHolder, position: Int) {
            val mode = modeList[position]
            holder.bind(viewModel, position, context)
            holder.itemView.setOnClickListener {
                viewModel.onRoomModeSelected(mode)
            }
        }

        override fun getItemCount(): Int {
            return modeList.size
        }
    }

    /**
     * Lists every MicrophoneSeatsType entry in declaration order. A seat is highlighted only when
     * the room is in classic mode and its seat count matches the stored seat type.
     */
    class MicSeatAdapter(
        private val viewModel: RoomModeDialogViewModel,
        private val context: Context
    ) : RecyclerView.Adapter<MicSeatViewHolder>() {

        private var seatSelectedListener: ((MicrophoneSeatsType) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicSeatViewHolder {
            return MicSeatViewHolder(
                ItemRoomModeMicSeatBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: MicSeatViewHolder, position: Int) {
            val seat = MicrophoneSeatsType.entries[position]
            val isSelected = viewModel.getRoomInfo()?.isClassicMode == true &&
                viewModel.getSeatType().seatCount == seat.seatCount
            holder.bind(seat, isSelected, context)
            holder.itemView.setOnClickListener {
                // Tapping the highlighted seat does nothing. Any other seat is stored, the grid is
                // redrawn, and the one-shot listener fires.
                if (!isSelected) {
                    viewModel.setSeatType(seat)
                    this.notifyDataSetChanged()
                    seatSelectedListener?.invoke(seat)
                    // The listener fires once and is then cleared; the seat update's result
                    // closes the dialog.
                    seatSelectedListener = null
                }
            }
        }

        override fun getItemCount(): Int {
            return MicrophoneSeatsType.entries.size
        }

        fun setOnSeatSelectedListener(listener: ((MicrophoneSeatsType) -> Unit)?) {
            seatSelectedListener = listener
        }
    }

    class RoomModeHolder(
        private val modeList: List<RoomModeDialogViewModel.RoomMode>,
        private val binding: ItemRoomModeSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The first item gets a wider start margin than the rest. Selection, the "using" label,
         * the new badge and the red dot (shown when an SKU is owned) are all read from the view
         * model and mode on every bind, so notifyDataSetChanged is enough to update them.
         */
        fun bind(viewModel: RoomModeDialogViewModel, position: Int, context: Context) {
            val mode = modeList[position]
            val selectedView = binding.itemSelectedView
            selectedView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = if (position == 0) {
                    context.resources.getDimension(R.dimen.sw_dp_20).toInt()
                } else {
                    context.resources.getDimension(R.dimen.sw_dp_9).toInt()
                }
            }
            binding.nameTextView.text = mode.getModeName()
            binding.iconImageView.setImageResource(mode.getIconRes())
            selectedView.isInvisible = !viewModel.isSameMode(mode)
            binding.nameTextView.setTextColor(
                context.resources.getColor(
                    if (viewModel.isSameMode(mode)) R.color.white else R.color.white_alpha_50
                )
            )
            binding.usingTextView.isVisible = viewModel.isRoomModeOf(mode)

            binding.newItemImageView.isVisible = mode.isNewIconShown()
            binding.redDotView.isVisible = mode.hasOwnedSku()
        }
    }

    class MicSeatViewHolder(private val binding: ItemRoomModeMicSeatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The selected flag drives the label's selected state, which its drawables can use for the
         * highlighted look.
         */
        fun bind(type: MicrophoneSeatsType, isSelected: Boolean, context: Context) {
            binding.micSeatTextView.text = context.getString(type.stringResID)
            binding.micSeatTextView.isSelected = isSelected
        }
    }
    // endregion
}
