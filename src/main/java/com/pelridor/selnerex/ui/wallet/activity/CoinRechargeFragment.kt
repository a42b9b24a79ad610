/*
 * A bottom-sheet dialog that sells coin packs through Google Play billing and shows the user's
 * coin balance. Tapping a pack locks the list behind a loading animation, checks Play services and
 * asks the billing manager to query inventory. An empty result leads to a server order whose token
 * and record id start the purchase flow; returned purchases are queued in orderInfos, verified one
 * at a time on the server, then consumed. Failure and success handlers unlock the UI through
 * releaseClickLoading and send at most one status event per tap. Balance updates arrive as
 * CoreManager events while the fragment is bound, from onCreate to onDestroy.
 */
package com.pelridor.selnerex.ui.wallet.activity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.pay.CoinRechargeView
import com.pelridor.selnerex.pay.CoinRechargeViewModel
import com.pelridor.selnerex.utils.MoneyFormatter
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.ChargeBean
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.NetworkUtils2
import com.pelridor.xchat_framework.util.util.ToastUtils2
import api.PayApi
import app.billing.BillingManager
import app.billing.PurchaseInfo
import app.billing.PurchaseListener
import app.billing.PurchaseRecord
import app.billing.PayCallback
import java.util.Locale

class CoinRechargeFragment : AppCompatDialogFragment(), PurchaseListener, PayCallback {
    companion object {
        private const val TAG = "CoinRechargeFragment"
    }

    /**
     * Created in onCreateView; releaseClickLoading checks that it is initialized before touching
     * it.
     */
    lateinit var binding: CoinRechargeView
    /**
     * Invoked from onDestroy, after the fragment is destroyed, not at the moment the dialog is
     * dismissed.
     */
    var onDialogDismiss: (() -> Unit)? = null
    private var purchaseInfo: PurchaseInfo? = null

    /** 当前选定的充值类型 */
    private var selectChargeBean: ChargeBean? = null
    /**
     * Guards generateOrder so a second createOrder is not sent while one is pending; both
     * callbacks clear it.
     */
    private var chargeIng = false
    /**
     * True from a pack tap until releaseClickLoading; while set, the back button, root taps and
     * further pack taps are ignored.
     */
    private var clickLoading = false
    /**
     * Passed unchanged to verifyPurchase; nothing in this class reassigns it, so verification
     * sends 0.
     */
    @PurchaseService.RechargeType
    private var discounts: Int = 0
    /**
     * Together with rechargeStatusEnabled, limits the status event to one per tap: startupRecharge
     * arms both, and the first reportRechargeStatus disarms them.
     */
    private var hasReportedRechargeStatus = false
    private var rechargeStatusEnabled = false
    /**
     * Never reset, so the close event is sent at most once per fragment instance, whether closed
     * by back, root tap or cancel.
     */
    private var hasReportedClose = false
    private val rechargeViewModel: CoinRechargeViewModel by viewModels()
    private val payModel: PayApi = PayApi()
    /**
     * FIFO queue of purchases awaiting server verification; addOrderCache keeps one entry per
     * order id.
     */
    private val orderInfos = ArrayList<PurchaseRecord>()
    /**
     * Created in onViewCreated and destroyed and nulled in onDestroyView; callers use ?. so later
     * billing calls are skipped.
     */
    private var billingManager: BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreManager.bindClient(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // For a dialog fragment the dialog already exists here, so its window is styled as a
        // full-width, content-height sheet anchored to the bottom.
        val dialog: Dialog? = dialog
        if (null != dialog) {
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        isCancelable = true
        val ctx = requireContext()
        binding = CoinRechargeView(ctx)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticManager.get().onEvent("recharge_topup_show_2210")
        // The balance from this request arrives later through onGetWalletInfo; meanwhile the
        // cached wallet below is shown, or 0 when it is null.
        CoreManager.getCore(IPayCore::class.java)
            .getWalletInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)
        billingManager = BillingManager(requireActivity(), this)

        val model = CoreManager.getCore(IPayCore::class.java).currentWalletInfo
        binding.backImage.setOnClickListener {
            if (clickLoading) {
                return@setOnClickListener
            }
            reportTopupClose()
            dismiss()
        }
        binding.rechargeAdapter.setOnItemClickListener { data: ChargeBean, _: Int ->
            if (clickLoading) {
                return@setOnItemClickListener
            }
            startupRecharge(data)
        }
        updateCoinText(model?.goldNum)
        // An empty list is only logged and still handed to the adapter; error messages are toasted
        // only when non-empty.
        rechargeViewModel.getChargeList(
            { list ->
                if (list.isEmpty()) {
                    LogUtil.d(TAG, "getChargeList failed")
                }
                binding.rechargeAdapter.setData(list)
            },
            { msg ->
                if (msg.isNotEmpty()) {
                    ToastUtils2.showShort(msg)
                }
            }
        )
        // Consumes taps on the bottom panel so they are not handled by the root view's listener,
        // which dismisses the dialog.
        binding.bottomBackgroundView.setOnClickListener {
            LogUtil.d("wenzi", "intercept event")
        }

        binding.setOnClickListener {
            if (clickLoading) return@setOnClickListener
            reportTopupClose()
            dismissAllowingStateLoss()
        }
    }

    private fun startupRecharge(it: ChargeBean) {
        // Status flags are armed before any step that can fail, so failures inside startGooglePay
        // can still report.
        rechargeStatusEnabled = true
        hasReportedRechargeStatus = false
        reportTopupOptionClick(it)
        clickLoading = true
        binding.rechargeRecyclerView.isEnabled = false
        binding.rechargeRecyclerView.alpha = 0.6f
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.setAnimation("coin-recharge-loading.json")
        binding.loadingView.playAnimation()
        selectChargeBean = it
        startGooglePay()
    }

    /**
     * 启动Google支付
     */
    private fun startGooglePay() {
        // On success the flow continues in onPurchasesUpdated; SERVICE_INVALID gets a specific
        // message and every other code a generic one.
        val result =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        when (result) {
            ConnectionResult.SUCCESS -> {
                selectChargeBean?.run {
                    billingManager?.queryInventory(null)
                }
            }

            ConnectionResult.SERVICE_INVALID -> {
                reportRechargeStatus(false)
                releaseClickLoading()
                ToastUtils2.showShort(getString(R.string.google_play_service_not_available))
            }

            else -> {
                reportRechargeStatus(false)
                releaseClickLoading()
                ToastUtils2.showShort(getString(R.string.pay_exception))
            }
        }
    }

    /**
     * 兑换金币(google)
     */
    @Synchronized
    private fun generateOrder(chargePid: String) {
        // A call made while a request is pending returns silently and launches nothing.
        if (chargeIng) {
            return
        }
        chargeIng = true
        payModel.createOrder(chargePid, object : HttpRequestCallBack<GoogleOrderToken?>() {
            override fun onFailure(code: Int, msg: String) {
                chargeIng = false
                reportRechargeStatus(false)
                releaseClickLoading()
                if (isAdded) ToastUtils2.showShort(getString(R.string.pay_failed))
                LogUtil.e(TAG, "generateOrder failed: $msg")
            }

            override fun onSuccess(msg: String?, response: GoogleOrderToken?) {
                chargeIng = false
                // Missing fields become empty strings, so a response lacking either id fails here
                // instead of starting a purchase.
                val chargeRecordId = response?.chargeRecordId ?: ""
                val idToken = response?.idToken ?: ""
                if (chargeRecordId.isEmpty() || idToken.isEmpty()) {
                    reportRechargeStatus(false)
                    releaseClickLoading()
                    if (isAdded) ToastUtils2.showShort(getString(R.string.pay_exception))
                    return
                }
                // The server's idToken and chargeRecordId go with the product id into an "inapp"
                // purchase; its outcome comes back through the PayCallback methods.
                billingManager?.launchPurchaseFlow(
                    "inapp",
                    chargePid,
                    idToken,
                    chargeRecordId,
                    this@CoinRechargeFragment
                )
            }
        })
    }

    /**
     * 支付取消
     */
    override fun payCancel() {
        reportRechargeStatus(false)
        releaseClickLoading()
    }

    /**
     * 支付成功
     */
    override fun paySuccess(orderId: String, purchaseInfo: PurchaseInfo) {
        // Only stores the info; the loading state stays until the verification or consume
        // callbacks release it.
        this.purchaseInfo = purchaseInfo
        if (TextUtils.isEmpty(orderId)) {
            LogUtil.e(TAG, "orderId is null")
        }
    }

    /**
     * 支付出错(google)
     */
    override fun payError() {
        reportRechargeStatus(false)
        releaseClickLoading()
        ToastUtils2.showShort(getString(R.string.pay_exception))
    }

    /**
     * 大多数情况下，需要回传Token给服务器到后台进行校验
     *
     * @param purchases    支付列表
     */
    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        LogUtil.e("BillingManager", "购买成功后回调")
        // Non-empty: queue and verify the purchases. Empty: create a new order for the selected
        // pack, e.g. after a tap queryInventory(null) returns [], so generateOrder(chargeProdId)
        // runs and then launchPurchaseFlow; with no product id the UI is just unlocked.
        if (!purchases.isNullOrEmpty()) {
            for (purchase in purchases) {
                addOrderCache(purchase)
            }
            startCheckOrder()
        } else {
            val productId = selectChargeBean?.chargeProdId
            if (productId != null && productId.isNotEmpty()) {
                generateOrder(productId)
            } else {
                releaseClickLoading()
            }
        }
    }

    private fun addOrderCache(purchase: Purchase) {
        // A purchase with an order id already queued replaces the stored Purchase, keeping that
        // record's retryCount; otherwise a new record is appended.
        for (order in orderInfos) {
            if (order.purchase.getOrderId() == purchase.getOrderId()) {
                order.purchase = purchase
                return
            }
        }
        orderInfos.add(PurchaseRecord(purchase))
    }

    /**
     * Pops the head and verifies it; the queue advances only from nextCheckOrder, called after a
     * verification failure or a consume.
     */
    private fun startCheckOrder() {
        if (orderInfos.isEmpty()) {
            return
        }
        val first = orderInfos.removeAt(0)
        verifyOrder(first)
    }

    private fun nextCheckOrder() {
        if (orderInfos.isEmpty()) {
            return
        }
        val first = orderInfos.removeAt(0)
        verifyOrder(first)
    }

    /**
     * 对订单进行合规校验
     */
    private fun verifyOrder(orderInfo: PurchaseRecord) {
        // 1 表示已完成购买，其余状态需等待
        if (orderInfo.purchase.getPurchaseState() != 1) {
            // A non-purchased state stops the chain without calling nextCheckOrder, so other
            // queued orders wait for the next startCheckOrder.
            reportRechargeStatus(false)
            releaseClickLoading()
            ToastUtils2.showShort(getString(R.string.pending_wait))
            return
        }
        // The purchase JSON and signature go to the server; success consumes the purchase, and
        // onConsumeFinished moves on to the next order.
        payModel.verifyPurchase(orderInfo.purchase.getOriginalJson(), orderInfo.purchase.getSignature(), discounts,
            object : HttpRequestCallBack<Any?>() {
                override fun onFailure(code: Int, msg: String) {
                    // Online, the failure is treated as a rejection: the server message is shown
                    // and the order dropped. Offline, the order is requeued until its retries run
                    // out, and failure is reported only then.
                    if (NetworkUtils2.isNetworkConnected(binding.context)) {
                        reportRechargeStatus(false)
                        ToastUtils2.showShort(msg)
                    } else {
                        addCheckErrorOrder(orderInfo)
                        if (orderInfo.retryCount <= 0) {
                            reportRechargeStatus(false)
                        }
                    }
                    // Unlocks the UI whatever the failure, then continues the queue; a lone
                    // requeued order is popped straight back, so retries follow one after another.
                    releaseClickLoading()
                    nextCheckOrder()
                }

                override fun onSuccess(msg: String?, response: Any?) {
                    billingManager?.consume(orderInfo.purchase)
                }
            })
    }

    private fun addCheckErrorOrder(orderInfo: PurchaseRecord) {
        // Example: retryCount 2 becomes 1 and the order is requeued; the next offline failure
        // makes it 0 and it is dropped.
        orderInfo.retryCount = orderInfo.retryCount - 1
        if (orderInfo.retryCount > 0) {
            orderInfos.add(orderInfo)
        }
    }

    override fun currentDeviceNotSupport() {
        reportRechargeStatus(false)
        releaseClickLoading()
        ToastUtils2.showShort(getString(R.string.google_play_service_not_available))
    }

    /**
     * 您已经拥有该商品，并且无法多次购买
     */
    override fun itemAlreadyOwned() {}

    /**
     * 用户尝试消耗未被拥有的商品
     */
    override fun itemNotOwned() {
        reportRechargeStatus(false)
        releaseClickLoading()
        ToastUtils2.showShort(getString(R.string.consume_failue))
    }

    override fun onBillingClientSetupFinished(client: BillingClient) {
        // Once the billing connection is ready, any queued purchases are verified.
        startCheckOrder()
    }

    override fun onConsumeFinished(token: String, billingResult: BillingResult, purchase: Purchase) {
        // Advances the queue before inspecting the result, so the remaining orders proceed on both
        // paths. A non-empty token means success: report, refresh the wallet and close.
        nextCheckOrder()
        if (token.isEmpty()) {
            reportRechargeStatus(false)
            releaseClickLoading()
            ToastUtils2.showShort(getString(R.string.pay_exception))
            return
        }
        reportRechargeStatus(true)
        releaseClickLoading()
        ToastUtils2.showShort(getString(R.string.pay_success))
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        CoreManager.getCore(IPayCore::class.java).getWalletInfo(currentUid)
        dismissAllowingStateLoss()
    }

    private fun releaseClickLoading() {
        // Cleared before the view check, so taps are accepted again even if the view is gone.
        clickLoading = false
        if (!this::binding.isInitialized) return
        binding.rechargeRecyclerView.isEnabled = true
        binding.rechargeRecyclerView.alpha = 1f
        binding.loadingView.pauseAnimation()
        binding.loadingView.visibility = View.GONE
    }

    override fun onCancel(dialog: DialogInterface) {
        // Covers back-press and outside-touch cancels; the close event is deduplicated with the
        // back button's report.
        reportTopupClose()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.onDialogDismiss?.invoke()
        // Stops wallet events from reaching this fragment after destruction.
        CoreManager.removeClient(this)
    }

    override fun onDestroyView() {
        // Released before the view is torn down; a later onViewCreated would create a new manager.
        billingManager?.destroy()
        billingManager = null
        super.onDestroyView()
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(info: WalletInfo?) {
        if (info != null) {
            updateCoinText(info.goldNum)
        }
    }

    /**
     * 钱包余额更新
     */
    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        if (walletInfo != null) {
            updateCoinText(walletInfo.goldNum)
        }
    }

    fun updateCoinText(coinNum: Double?) {
        // A null balance shows as 0.0; the label and formatted number are joined with a colon.
        val coinAmount = coinNum ?: 0.0
        binding.coinText.text = getString(R.string.coin_recharge_balance) + ":" +
            MoneyFormatter.formatTwoDecimals(coinAmount)
    }

    private fun reportTopupClose() {
        if (hasReportedClose) return
        hasReportedClose = true
        StatisticManager.get().onEvent("recharge_topup_close_2210")
    }

    private fun reportTopupOptionClick(chargeBean: ChargeBean) {
        StatisticManager.get().onEvent(
            "recharge_topup_click_2210",
            mapOf("recharge_amount" to formatRechargeAmount(chargeBean.money))
        )
    }

    private fun reportRechargeStatus(isSuccess: Boolean) {
        // Example: a tap followed by payError sends "fail" and disarms the flags, so any later
        // report for that tap sends nothing.
        if (!rechargeStatusEnabled || hasReportedRechargeStatus) return
        hasReportedRechargeStatus = true
        rechargeStatusEnabled = false

        StatisticManager.get().onEvent(
            "recharge_status_2210",
            mapOf(
                "recharge_status" to if (isSuccess) "success" else "fail",
                "entrance" to "topup"
            )
        )
    }

    private fun formatRechargeAmount(amount: Double): String {
        // Locale.US keeps a dot separator whatever the device locale: 4.99 gives "4.99" and 10.0
        // gives "10.00".
        return String.format(Locale.US, "%.2f", amount)
    }
}
