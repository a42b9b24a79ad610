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

    private val roomModeViewModel: RoomModeDialogViewModel by viewModels()
    private val avRoomViewModel: AVRoomViewModel by activityViewModels()
    lateinit var binding: DialogRoomModeBinding

    /**
     * Created on first access. It then attaches itself to webViewContainer, so binding must
     * already be set when it is first touched.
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
                // The marker is appended directly to the existing user agent string.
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

    private var countDownDisposable: Disposable? = null

    private val useClickListener = View.OnClickListener {
        // The click does nothing when no mode is selected. An owned mode is applied only if it
        // isn't already the room's mode. With free uses left, the free-use confirmation is shown
        // first. Otherwise truth-or-dare is applied only while no room mode is in use, and every
        // other mode is applied directly.
        val currentMode = roomModeViewModel.currentMode() ?: return@OnClickListener
        if (currentMode.isOwned()) {
            if (!roomModeViewModel.isCurrentMode(currentMode)) {
                updateRoomMode()
            }
        } else {
            if (roomModeViewModel.hasFreeUseLeft()) {
                showFreeUseTipsDialog()
            } else {
                if (roomModeViewModel.currentMode()!!.isTruthOrDare()) {
                    if (!roomModeViewModel.isUsingRoomMode()) {
                        updateRoomMode()
                    }
                } else {
                    updateRoomMode()
                }
            }
        }
    }

    private var animListener = object : IAnimListener {

        var looping = false

        override fun onVideoStart() {
            LogUtil.i(TAG, "animListener onVideoStart:")
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

        override fun onVideoComplete() {
            LogUtil.i(TAG, "animListener onVideoComplete:")
            // Playback restarts on completion only while looping is set, which is what keeps the
            // preview repeating.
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

    private var seatChangeListener: (MicrophoneSeatsType) -> Unit = {
        roomModeViewModel.updateSeatCount(it.seatCount)
    }

    override fun createContentView(parent: ViewGroup?): View {
        return DialogRoomModeBinding.inflate(layoutInflater, parent, false).apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        initListeners()
        initObservers()
        roomModeViewModel.loadRoomModes()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The view is taken out of the container before it is destroyed.
            binding.webViewContainer.removeAllViews()
            webView.destroy()
            countDownDisposable?.dispose()
        } catch(ignored: Exception) {
            
        }
    }

    private fun initRecyclerViews() {
        binding.recyclerViewRoomMode.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.modeRule.setOnClickListener {
            roomModeViewModel.scrollLeft()
        }
        binding.webViewBack.setOnClickListener {
            roomModeViewModel.scrollRight()
        }
        // Seat options are laid out four per row.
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

    /**
     * Request code 1. The mode is applied only after the request succeeds.
     */
    private fun requestFreeUse() {
        roomModeViewModel.requestRoomMode(1, onFailure = {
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
        // Returns true only when a wallet is loaded and its gold is strictly greater than the
        // price. With no wallet, or gold equal to the price, it returns false and the balance
        // dialog is shown.
        val wallet = ClientDispatcher.getCore(IPayCore::class.java).currentWalletInfo
        wallet?.apply {
            val purchase = roomModeViewModel.currentPurchase()!!
            if (wallet.goldNum > purchase.price()) {
                return true
            }
        }
        return false
    }
    // endregion

    // region 房间模式购买
    private fun submitPurchase() {
        val purchase = roomModeViewModel.currentPurchase() ?: return
        // Stock left from an earlier purchase is spent first with request code 3. On success the
        // local count drops by one so the next submit sees the new stock.
        if (purchase.count() > 0) {
            roomModeViewModel.requestRoomMode(3, purchase.id(), {
                AppToast.makeText(
                    requireContext(),
                    getString(R.string.load_failure) + " " + it,
                    Toast.LENGTH_LONG
                ).show()
            }) {
                roomModeViewModel.currentPurchase()?.apply {
                    this.setCount(this.count() - 1)
                }
                extendExpiry()
            }
        } else {
            // With no stock, a true result from hasInsufficientGold leads to the buy confirmation
            // (request code 0). Otherwise the not-enough-coin dialog is shown.
            if (hasInsufficientGold()) {
                showPurchaseConfirmDialog()
            } else {
                showBalanceNotEnoughDialog()
            }
        }
    }

    private fun showBalanceNotEnoughDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            setMessage(RoomModeConfirmDialog.plainText(getString(R.string.room_mode_not_enough_coin)))
            // Confirming closes this dialog and the mode sheet together.
            setOnConfirm {
                dismiss()
                this@RoomModeDialogFragment.dismiss()
            }
            show()
        }
    }

    private fun showPurchaseConfirmDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            setMessage(
                RoomModeConfirmDialog.purchaseText(
                    roomModeViewModel.currentPurchase()!!.price(),
                    roomModeViewModel.currentMode()!!.name(),
                    context.getString(roomModeViewModel.currentPurchase()!!.nameResource()),
                    context
                )
            )
            setOnConfirm {
                LogUtil.d(TAG, "购买：${roomModeViewModel.currentMode()!!.name()}")
                roomModeViewModel.requestRoomMode(0,
                    roomModeViewModel.currentPurchase()!!.id(),
                    {
                        AppToast.makeText(
                            requireContext(),
                            getString(R.string.load_failure) + " " + it,
                            Toast.LENGTH_LONG
                        ).show()
                    },
                    {
                        extendExpiry()
                    }
                )
            }
            show()
        }
    }
    // endregion

    private fun updateRoomMode() {
        // A mode with neither custom seats nor a crown is refused while the room is in Ludo mode.
        // A null current mode fails both checks and goes straight to applyRoomMode.
        if (roomModeViewModel.currentMode()?.isCustomSeats() == false &&
            roomModeViewModel.currentMode()?.hasCrown() == false &&
            avRoomViewModel.isLudoMode()
        ) {
            ToastUtils.showShort(getString(R.string.ludo_room_mode_not_support_tips))
        } else {
            // The dialog closes after both failure and success. The failure toast is shown first.
            roomModeViewModel.applyRoomMode({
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

    private fun updateUseButtonState() {
        binding.use.isVisible = true
        if (roomModeViewModel.isUsingRoomMode()) {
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
        val currentMode = roomModeViewModel.currentMode()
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
        binding.countDown.isVisible = true
        // The text is filled in at once because Observable.interval first emits only after one
        // second.
        binding.countDown.text = String.format(
            getString(R.string.room_mode_time_count_down),
            roomModeViewModel.countDownText()
        )
        // Any previous ticker is disposed first, so only one interval ever updates the label.
        countDownDisposable?.dispose()
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val currentMode = roomModeViewModel.currentMode()
                // While the mode still runs, the remaining time is refreshed. Once it needs
                // purchase again, the countdown is hidden and the ticker stops. If no free use is
                // left, the buttons also switch to purchase only.
                if (currentMode?.needsPurchase() == false) {
                    binding.countDown.text = String.format(
                        getString(R.string.room_mode_time_count_down),
                        roomModeViewModel.countDownText()
                    )
                } else {
                    binding.countDown.isVisible = false
                    if (!roomModeViewModel.hasFreeUseLeft()) {
                        binding.purchase.text = getString(R.string.room_mode_submit_purchase)
                        binding.use.isVisible = false
                    }
                    cancelCountDown()
                }
            }
    }

    // region Ticker
    private fun playPreviewVideo() {
        // Returns early once the fragment is detached, because the completion callback can arrive
        // after that.
        if (isDetached) return
       binding.modePreviewAnim
            .startPlay(File(BaseResourceManager.getResourceDir() + when(roomModeViewModel.currentMode()?.typeId()) {
               3 -> {"room-mode-preview-party.mp4"}
               2 -> {"room-mode-preview-birthday.mp4"}
               else -> {"room-mode-preview-singing.mp4"}
            }))
    }

    private fun cancelCountDown() {
        countDownDisposable?.dispose()
    }

    private fun togglePreviewPlayback() {
        // Nothing in this class sets looping back to false. After the first start, a later call
        // stops playback instead of restarting it.
        if (animListener.looping) {
            binding.modePreviewAnim.stopPlay()
        } else {
            animListener.looping = true
            playPreviewVideo()
        }
    }

    // endregion

    private fun extendExpiry() {
        roomModeViewModel.showPage(1)
        roomModeViewModel.currentMode()?.apply {
            this.setExpireTime(
                this.expireTime() + when(roomModeViewModel.currentPurchase()!!.id()) {
                    2 -> 24 * 60 * 60 * 1000
                    3 -> 7 * 24 * 60 * 60 * 1000
                    else -> {
                        2 * 60 * 60 * 1000 // 两小时
                    }
                }
            )
            // Re-choosing the same item pushes the new expiry through the view model so the page
            // rebinds with the renewed state.
            roomModeViewModel.chooseRoomMode(this)
        }
    }

    private fun initListeners() {
        binding.use.setOnClickListener(useClickListener)
        binding.purchase.setOnClickListener {
           roomModeViewModel.performAction()
        }
        // region 购买
        binding.roomModePurchaseView.apply {
            this.submit.setOnClickListener {
                submitPurchase()
            }
            this.purchaseBack.setOnClickListener {
                roomModeViewModel.cancelPurchase()
            }
        }
        // endregion

        // region 真心话大冒险人数选择
        binding.truthOrDareSeatSelectView.setOnItemClickListener {
            roomModeViewModel.selectMode(it)
            binding.truthOrDareSeatSelectView.setSelectedIndex(it)
            // Once a mode needs purchase, the use button is left as it is. A seat count that must
            // be bought is not offered for use.
            if (!roomModeViewModel.currentMode()!!.needsPurchase()) {
                updateUseButtonState()
            }
            binding.modePreview.setBackgroundResource(roomModeViewModel.selectedBackgroundRes())
        }
        // endregion

    }

    private fun initObservers() {
        // Room mode state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again on resume, so views
            // are only touched while visible.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                roomModeViewModel.roomModeState.collect { state ->
                    when (state) {
                        is RoomModeState.Content -> {
                            showPage(state.pageCode)
                        }

                        is RoomModeState.Error -> {}

                        is RoomModeState.Loading -> {}
                    }
                }
            }
        }
        // Room modes
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                roomModeViewModel.roomModeList.collect { list ->
                    val adapter = RoomModeAdapter(list.toList(), roomModeViewModel, requireContext())
                    binding.recyclerViewRoomMode.adapter = adapter
                }
            }
        }
        // Tips
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                roomModeViewModel.roomModeTips.collect { tip ->
                    binding.countDown.isVisible = false
                    when (tip) {
                        is RoomModeDialogViewModel.RoomModeTips.ShowTips -> {
                            binding.groupTips.isVisible = true
                            binding.tipsText.text = tip.tips
                        }

                        is RoomModeDialogViewModel.RoomModeTips.ShowCountDownBackground -> {
                            binding.groupTips.isVisible =
                                false
                        }
                    }
                }
            }
        }
        // Events
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Events other than a switch or an expiry leave the use button as it is.
                roomModeViewModel.roomModeEvent.collect { event ->
                    when (event) {
                        is RoomModeEvent.RoomModeSwitched -> {
                            updateUseButtonState()
                        }
                        is RoomModeEvent.AddedRoomModeExpired -> {
                            updateUseButtonState()
                        }
                        else -> {}
                    }
                }
            }
        }
        // Seats
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each seat list emission re-arms the one-shot seat listener that MicSeatAdapter
                // clears after its first invoke.
                roomModeViewModel.microphoneSeatTypes.collect { seats ->
                    val adapter =
                        binding.recyclerViewMicSeat.adapter as MicSeatAdapter
                    adapter.setOnSeatSelectedListener(seatChangeListener)
                }
            }
        }
    }

    private fun showFreeUseTipsDialog() {
        RoomModeConfirmDialog(requireContext()).apply {
            setMessage(
                RoomModeConfirmDialog.freeUseText(
                    roomModeViewModel.currentMode()!!.name(),
                    context
                )
            )
            // CP mode asks for a second confirmation before the free-use request.
            setOnConfirm {
                LogUtil.d(TAG, "freeUse：${roomModeViewModel.currentMode()!!.name()}")
                if (roomModeViewModel.currentMode()!!.isCp()) {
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
            setContentHeight(context.resources.getDimension(R.dimen.sw_dp_220).toInt())
            setMessage(RoomModeConfirmDialog.plainText(getString(R.string.room_mode_cp_mode_tips)))
            setOnConfirm {
                requestFreeUse()
            }
            show()
        }
    }

    /**
     * Page 1 is the main view and rebinds the current mode. Page 2 is the rule web page and hides
     * the action buttons, which only bindMode shows again. Page 3 overlays the purchase view
     * without hiding the main group.
     */
    private fun showPage(page: Int) {
        when (page) {
            1 -> {
                binding.groupMain.isVisible = true
                binding.groupRule.isVisible = false
                binding.roomModePurchaseView.isVisible = false
                val mode = roomModeViewModel.currentMode()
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

    private fun adjustContainerHeight(mode: RoomModeDialogViewModel.RoomModeItem) {
        // Truth-or-dare gets an extra sw_dp_50 of height for its seat selector. Each dimension is
        // truncated to Int separately before the two are added.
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

    private fun bindMode(mode: RoomModeDialogViewModel.RoomModeItem) {
        binding.modeName.text = mode.name()
        binding.modeRule.isVisible =
            mode.isSinging() ||
                mode.isCp() ||
                mode.isBirthday() ||
                mode.isParty() ||
                mode.isTruthOrDare()
       // Every action view is hidden first. The branches below then show only what the mode
       // allows, so nothing is left over from the previously bound mode.
       binding.countDown.isVisible = false
       binding.purchase.isVisible = false
       binding.use.isVisible = false
       binding.recyclerViewMicSeat.isVisible = false

       // Rebinds the mode list so the selection highlight and the in-use label follow the newly
       // bound mode.
       binding.recyclerViewRoomMode.adapter?.notifyDataSetChanged()
        // Any running countdown stops here. It is started again below only for a mode still inside
        // its paid period.
        cancelCountDown()
        adjustContainerHeight(mode)
        // A custom-seat mode skips the ownership branch, so both the use and purchase buttons stay
        // hidden.
        if (mode.isCustomSeats()) { // 自定义麦位
           binding.recyclerViewMicSeat.isVisible = true
            binding.modePreview.visibility = View.VISIBLE
            binding.modePreviewAnim.visibility = View.INVISIBLE
            binding.modePreview.setBackgroundResource(roomModeViewModel.customBackgroundRes())
        } else {
            if (mode.hasCrown()) {
                binding.modePreview.visibility = View.VISIBLE
                binding.modePreviewAnim.visibility = View.INVISIBLE
                binding.modePreview.setBackgroundResource(R.drawable.ic_room_mode_preview_crown)
            } else {
                if(mode.isTruthOrDare()) {
                    binding.modePreview.visibility = View.VISIBLE
                    binding.modePreviewAnim.visibility = View.INVISIBLE
                    binding.modePreview.setBackgroundResource(roomModeViewModel.selectedBackgroundRes())
                    binding.truthOrDareSeatSelectView.setSelectedIndex(roomModeViewModel.seatSelectionIndex())
                } else {
                    binding.modePreview.visibility = View.INVISIBLE
                    binding.modePreviewAnim.visibility = View.VISIBLE
                    togglePreviewPlayback()
                }
            }

            if (mode.isOwned()) {
                binding.use.isVisible = true
                if (roomModeViewModel.isCurrentMode(mode)) {
                    binding.use.setBackgroundResource(R.drawable.shape_round_0cd39d)
                    binding.use.text = getString(R.string.room_mode_using)
                } else {
                    binding.use.setBackgroundResource(R.drawable.bg_room_mode_free_use_button)
                    binding.use.text = getString(R.string.room_mode_submit_use)
                }
            }
            // 试用
            else {
                if (mode.isFreeUse()) {
                    binding.use.setBackgroundResource(R.drawable.bg_room_mode_free_use_button)
                    binding.use.isVisible = true
                    binding.use.text = getString(R.string.room_mode_submit_free_use)
                }
                // 购买
                else {
                    binding.purchase.isVisible = true
                    // needsPurchase true means buy. False means the paid period is still running:
                    // a countdown is shown and the button reads renew.
                    if (mode.needsPurchase()) {
                        binding.purchase.text = getString(R.string.room_mode_submit_purchase)
                    }
                    // 续期
                    else {
                        startCountDown()
                        binding.purchase.text = getString(R.string.room_mode_submit_renew)
                        if (!roomModeViewModel.isCurrentMode(mode)) {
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
        private val modeList: List<RoomModeDialogViewModel.RoomModeItem>,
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

        override fun onBindViewHolder(holder: RoomModeHolder, position: Int) {
            val mode = modeList[position]
            holder.bind(viewModel, position, context)
            holder.itemView.setOnClickListener {
                viewModel.chooseRoomMode(mode)
            }
        }

        override fun getItemCount(): Int {
            return modeList.size
        }
    }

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
            val seat = viewModel.seatTypes()[position]
            // A seat shows as selected only when the room is in classic mode and its seat count
            // matches the chosen type. Clicks on a seat that was selected at bind time do nothing.
            val isSelected = viewModel.roomInfo()?.isClassicMode == true &&
                viewModel.selectedSeatType()?.seatCount == seat.seatCount
            holder.bind(seat, isSelected, context)
            holder.itemView.setOnClickListener {
                if (!isSelected) {
                    viewModel.selectSeatType(seat)
                    this.notifyDataSetChanged()
                    seatSelectedListener?.invoke(seat)
                    // The listener fires once per arming and is then cleared, so a second seat
                    // pick reaches the fragment only after the seats observer has set it again.
                    seatSelectedListener = null
                }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.seatTypes().size
        }

        fun setOnSeatSelectedListener(listener: ((MicrophoneSeatsType) -> Unit)?) {
            seatSelectedListener = listener
        }
    }

    class RoomModeHolder(
        private val modeList: List<RoomModeDialogViewModel.RoomModeItem>,
        private val binding: ItemRoomModeSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: RoomModeDialogViewModel, position: Int, context: Context) {
            val mode = modeList[position]
            val selectedView = binding.itemSelectedView
            selectedView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The first item gets a wider start margin than the rest. Every view is set on
                // each bind because holders are reused.
                marginStart = if (position == 0) {
                    context.resources.getDimension(R.dimen.sw_dp_20).toInt()
                } else {
                    context.resources.getDimension(R.dimen.sw_dp_9).toInt()
                }
            }
            binding.nameTextView.text = mode.name()
            binding.iconImageView.setImageResource(mode.iconRes())
            selectedView.isInvisible = !viewModel.isSelected(mode)
            binding.nameTextView.setTextColor(
                context.resources.getColor(
                    if (viewModel.isSelected(mode)) R.color.white else R.color.white_alpha_50
                )
            )
            binding.usingTextView.isVisible = viewModel.isCurrentMode(mode)

            binding.newItemImageView.isVisible = mode.isNew()
            binding.redDotView.isVisible = mode.hasRedDot()
        }
    }

    class MicSeatViewHolder(private val binding: ItemRoomModeMicSeatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(type: MicrophoneSeatsType, isSelected: Boolean, context: Context) {
            binding.micSeatTextView.text = context.getString(type.stringResID)
            binding.micSeatTextView.isSelected = isSelected
        }
    }
    // endregion
}
