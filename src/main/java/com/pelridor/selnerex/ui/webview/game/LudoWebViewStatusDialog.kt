/*
 * A Ludo game dialog built on WebViewStatusDialog, sized by its Factory before construction. In
 * onViewCreated it registers with CoreManager so that its annotated methods receive pay and gift
 * replies. It also shows a minimize button and asks for the first-recharge status. loadData
 * requests the charge list, and the reply opens a RoomGooglePayDialog. Join, coin, dismiss and
 * exit events are forwarded to the delegate.
 */
package com.pelridor.selnerex.ui.webview.game

import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.RoomGooglePayDialog
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.gift.IGiftCoreClient
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.ChargeBean
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClientCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialogPreloadModel as PreloadModel

/**
 * @Description: 用于Ludo的游戏对话框
 **/
class LudoWebViewStatusDialog(preloadModel: PreloadModel) :
    WebViewStatusDialog(preloadModel) {


    companion object Factory {
        fun create(preloadModel: PreloadModel): LudoWebViewStatusDialog {
            // The height is the screen width times 1.2, so a 1080-pixel width gives a height of
            // 1296.
            val itemWidth = (Dimens.screenWidth).toFloat() + (Dimens.screenWidth).toFloat() * 0.2f
            preloadModel.height = itemWidth.toInt()
            return LudoWebViewStatusDialog(preloadModel)
        }
    }

    /** ludo game delegate */
    var delegate: LudoWebViewStatusDialogDelegate? by DelegateFactory.create()
    /**
     * The contents are replaced on each charge-list reply, not appended to.
     */
    private val chargeBeans = ArrayList<ChargeBean>()

    /*是否可充值，状态为2时禁止充值*/
    private var rechargeEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration comes before the status request below, so that its reply can reach
        // getReChargeStatus.
        CoreManager.addClient(this)

        binding.gameMinimizeImageView.apply {
            visibility = View.VISIBLE

            setOnClickListener { exitGame() }
        }
        // The answer arrives asynchronously in getReChargeStatus, and until then rechargeEnabled
        // stays true.
        CoreManager.getCore(IPayCore::class.java).getFirstRechargeStatus()
    }

    override fun loadData() {
        showLoading()
        // The loading indicator is hidden in onGetCharListBean when the reply arrives.
        CoreManager.getCore(IGiftCore::class.java).getCharListBean()
    }

    @CoreClientCallback(coreClientClass = IPayCoreClient::class)
    fun getReChargeStatus(rechargeStatus: Int) {
        // Only status 2 blocks recharging; any other value, including 0, allows it.
        rechargeEnabled = rechargeStatus != 2
    }

    override fun onDismissRequested() {
        // If the view is null, neither the delegate nor dismiss is called.
        view?.post {
            delegate?.onDialogDismissed()
            dismiss()
        }
    }

    /**
     * 显示加入游戏对话框
     */
    override fun showJoinGameDialog() {
        getDialogManager().showOkCancelDialog(
            getString(R.string.are_you_sure_you_want_to_join_the_game),
            getString(R.string.confirm),
            getString(R.string.cancel),
            object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    delegate?.joinGame()
                }
            })
    }

    /**
     * 更新硬币
     */
    override fun onCoinsUpdated(coins: Long) {
        delegate?.onCoinsUpdated(coins)
    }


    @CoreClientCallback(coreClientClass = IGiftCoreClient::class)
    fun onGetCharListBean(chargeListBeans: List<ChargeBean>) {
        hideLoading()
        // When the dialog is detached, loading is still hidden but the cached list is left
        // unchanged.
        val context = context ?: return
        chargeBeans.clear()
        chargeBeans.addAll(chargeListBeans)
        // The dialog receives whatever rechargeEnabled holds now, which is true if no status reply
        // has come yet.
        val roomGooglePayDialog = RoomGooglePayDialog(context, chargeBeans, rechargeEnabled)
        XPopup.Builder(context).asCustom(roomGooglePayDialog)
        roomGooglePayDialog.show()
        StatisticManager.get().onEvent("room_charge_dialog_show")
    }

    /**
     * 退出游戏
     */
    private fun exitGame() {
        // Unlike onDismissRequested, this notifies the delegate and dismisses right away, without
        // posting.
        delegate?.onExitGame()
        dismiss()
    }

    /**
     * 禁止自动消失
     */
    override fun shouldAutoDismiss() = false

    override fun onDestroyView() {
        // The WebView is destroyed before the superclass tears down the view.
        binding.webView.destroy()
        super.onDestroyView()
    }

}
