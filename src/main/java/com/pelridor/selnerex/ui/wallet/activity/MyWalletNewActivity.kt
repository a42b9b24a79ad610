/*
 * Wallet screen that lists charge products and runs a Google Play in-app purchase for the one the
 * user picks. A tap or an auto-start checks Play services and asks BillingManager for inventory.
 * An empty purchase list makes the presenter create a server order (chargeRecordId plus idToken),
 * which then launches the Play purchase flow. Returned purchases are queued in orderInfos,
 * verified one at a time through the presenter, then consumed; onConsumeFinished moves the queue
 * on, updates the balance and resets first-recharge state. The chargeIng flag blocks duplicate
 * order requests, and the rechargeStatusEnabled/hasReportedRechargeStatus pair limits each armed
 * attempt to one status event.
 */
package com.pelridor.selnerex.ui.wallet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.NimUIKit
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.bills.fragmemt.BillDetailsItemListPagerActivity
import com.pelridor.selnerex.ui.pay.ChargeAdapter
import com.pelridor.selnerex.ui.pay.ChargePresenter
import com.pelridor.selnerex.ui.pay.purchasegiftlist.FirstRechargeDiscountDialog
import com.pelridor.selnerex.ui.pay.purchasegiftlist.FirstRechargeSuperDiscountTipsPreloadModel
import com.pelridor.selnerex.ui.pay.purchasegiftlist.FirstRechargeSuperDiscountTipsDialogDelegate as FirstRechargeDiscountTipsDelegate
import com.pelridor.selnerex.ui.pay.purchasegiftlist.OutSide24HoursRechargeRewardTipsPreloadModel
import com.pelridor.selnerex.ui.pay.purchasegiftlist.RechargeRewardDialog
import com.pelridor.selnerex.ui.pay.purchasegiftlist.ThirdPartyPaymentDialog
import com.pelridor.selnerex.ui.webview.common.reportPurchaseDiamond
import com.pelridor.selnerex.utils.FacebookEvents
import com.pelridor.selnerex.utils.MoneyFormatter
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.count.IChargeClient
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo
import com.pelridor.xchat_core.pay.bean.ChargeBean
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken
import com.pelridor.xchat_core.pay.bean.WalletInfo
import com.pelridor.xchat_core.room.bean.ChargeActV2FirstChargeStatusResponse
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.NetworkUtils2
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.billing.BillingManager
import app.billing.PayCallback
import app.billing.PurchaseInfo
import app.billing.PurchaseListener
import app.billing.PurchaseRecord
import app.databinding.ActivityMyWalletBinding
import app.gift.tips.ChargeView
import rankinglayout.AppConfig
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The presenter gets results back through the ChargeView overrides, BillingManager through the
 * PurchaseListener/PayCallback overrides, and the first-recharge discount dialog through the two
 * delegate methods; mvpPresenter is dereferenced with !! throughout.
 */
@CreatePresenter(ChargePresenter::class)
class MyWalletNewActivity : BaseMvpActivity<ChargeView, ChargePresenter>(), ChargeView,
    PurchaseListener, PayCallback, FirstRechargeDiscountTipsDelegate {

    private lateinit var binding: ActivityMyWalletBinding

    /** 已选择的充值金额  */
    private var selectChargeBean: ChargeBean? = null

    /** 单据  */
    private var reqPayOrder: String? = null

    /** order info cache  */
    private val orderInfos: MutableList<PurchaseRecord> = ArrayList()

    private lateinit var chargeAdapter: ChargeAdapter
    private var billingManager: BillingManager? = null
    private var awardList: ArrayList<ChargeAwardInfo>? = null

    /**
     * Filled from the intent through a string template, so a missing extra becomes the text
     * "null"; buildChargeList matches it against chargeProdId to preselect a product.
     */
    private var id: String = ""
    private var reqType: String = ""
    /**
     * When true, buildChargeList starts the purchase of the preselected product without a tap.
     */
    private var arouse = false
    /**
     * True from the order request until the presenter reports success or failure; generateOrder
     * ignores calls while it is set.
     */
    private var chargeIng = false
    /**
     * Armed by markRechargeStatusEnabled before each attempt; reportRechargeStatus clears it and
     * sets the flag below, so only the first outcome of an attempt is sent.
     */
    private var rechargeStatusEnabled = false
    private var hasReportedRechargeStatus = false

    /**
     * Passed to checkOrder with every verification; it stays 0 unless the first-recharge discount
     * dialog was confirmed, which copies the model's value in.
     */
    @PurchaseService.RechargeType
    private var discounts = 0
    private var status = -1
    /**
     * Stored by paySuccess and read after consumption for the Facebook purchase event and
     * reportPurchaseDiamond; the Facebook event falls back to "N/A" when it is still null.
     */
    private var purchaseInfo: PurchaseInfo? = null
    /**
     * Comes from the intent extra set by startFrom24HoursRecharge; it gates the reward dialog
     * after a consumed purchase and is cleared when the discount offer is taken.
     */
    private var from24HourRecharge = false

    companion object {
        const val CHARGE_ID = "id"
        const val AROUSE = "arouse"
        const val REQ_TYPE = "req_type"
        const val WEB = "web"

        const val TAG = "MyWalletNewActivity"
        private const val FROM_24_HOURS_RECHARGE = "from_24_hours_recharge"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyWalletNewActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Same screen as start, with the flag that enables the 24-hour reward dialog after a
         * successful purchase.
         */
        fun startFrom24HoursRecharge(context: Context) {
            val intent = intent(context)
            intent.putExtra(FROM_24_HOURS_RECHARGE, true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun intent(context: Context): Intent {
            return Intent(context, MyWalletNewActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatisticManager.get().onEvent("in_my_wallet_page")
        StatisticManager.get().onEvent("recharge_page_show_2210")
        // A string template is used instead of the nullable extra, so id is never null.
        id = "${intent?.getStringExtra(CHARGE_ID)}"
        // A null intent gives false, so auto-start happens only when the extra is explicitly true.
        arouse = intent?.getBooleanExtra(AROUSE, false) ?: false
        reqType = "${intent?.getStringExtra(REQ_TYPE)}"
        from24HourRecharge = intent?.getBooleanExtra(FROM_24_HOURS_RECHARGE, false) ?: false
        chargeAdapter = ChargeAdapter()
        binding.includeTitleBar.recyclerView.layoutManager = LinearLayoutManager(this@MyWalletNewActivity)
        binding.includeTitleBar.recyclerView.adapter = chargeAdapter
        binding.includeTitleBar.closeImage.visibility = View.VISIBLE
        binding.includeTitleBar.titleText.visibility = View.VISIBLE
        binding.includeTitleBar.toolBar.visibility = View.VISIBLE
        binding.includeTitleBar.toolBar.tvTitle.typeface = Typeface.DEFAULT_BOLD
        binding.includeTitleBar.toolBar.setOnLeftImgBtnClickListener { backPressed() }
        binding.includeTitleBar.toolBar.setOnRightImgBtnClickListener { launchBillCategoryUI() }
        binding.includeTitleBar.titleText.setOnClickListener {
            contactUsTextViewPressed()
        }
        // In review mode the right toolbar button, which opens the bill list, is hidden.
        if (AppConfig.isReviewMode()) {
            binding.includeTitleBar.toolBar.ivRight?.visibility = View.GONE
        }
        // Created once per activity and destroyed and nulled in onDestroy; later calls use !!, so
        // they assume onDestroy has not run yet.
        billingManager = BillingManager(this, this)
        // A tap on any row selects it and starts the purchase at once, with no separate confirm
        // step.
        chargeAdapter.setOnItemClickListener { pAdapter: BaseQuickAdapter<*, *>?, pView: View?, pPosition: Int ->
            startupRecharge(pPosition)
        }
        // Results come back asynchronously through buildChargeList and onGetRechargeAwardList.
        mvpPresenter!!.getChargeList()
        mvpPresenter!!.getRechargeAwardList()
    }

    /**
     * The checks run in priority order: a pending super-discount popover wins, then a third-party
     * payment dialog if create returns one, and only otherwise does the screen finish. The
     * discount dialog reports back through the delegate methods below.
     */
    private fun backPressed() {
        StatisticManager.get().onEvent("recharge_recharge_close_2210")
        val rechargeStatus = PurchaseService.shared.rechargeEventRelay.getValue() as? ChargeActV2FirstChargeStatusResponse
        if (rechargeStatus?.isSuperDiscountPopover == true) {
            FirstRechargeDiscountDialog.create(this, FirstRechargeSuperDiscountTipsPreloadModel.fromConfig())
                .let {
                    it.delegate = this
                    it.show()
                }
            return
        }
        val dialog = ThirdPartyPaymentDialog.create(this)
        if (dialog != null) {
            dialog.show()
            return
        }
        finish()
    }

    /**
     * The lock together with chargeIng drops repeated taps until the presenter answers; the
     * progress dialog is shown as not cancellable while the order is created.
     */
    @Synchronized
    fun generateOrder(chargeProdId: String?) {
        if (!chargeIng) {
            chargeIng = true
            dialogManager?.showProgressDialog(getString(R.string.waiting_text), false)
            mvpPresenter!!.generateOrder(chargeProdId)
        }
    }

    /**
     * Both ids are required to launch the Play flow; for example, a null token turns both into ""
     * and leads to the failure branch, which reports a failed attempt.
     */
    override fun onGeneratorOrderResultSuccess(
        message: String,
        token: GoogleOrderToken?,
        productId: String
    ) {
        chargeIng = false
        dialogManager?.dismissDialog()
        val chargeRecordId = token?.chargeRecordId ?: ""
        val idToken = token?.idToken ?: ""
        LogUtil.e(
            "BillingManager",
            "后台下单成功 订单 = $chargeRecordId productId = $productId"
        )
        if (StringUtils3.isNotEmpty(chargeRecordId) && StringUtils3.isNotEmpty(
                idToken
            )
        ) {
            // Only web-originated requests keep the order id, so only they close the screen after
            // consumption.
            if (WEB == reqType) {
                reqPayOrder = chargeRecordId
            }
            billingManager!!.launchPurchaseFlow(
                "inapp",
                productId,
                idToken,
                chargeRecordId,
                this@MyWalletNewActivity
            )
        } else {
            reportRechargeStatus(success = false)
            toast(getString(R.string.pay_exception))
        }
    }

    override fun onGeneratorOrderResultFail(msg: String) {
        LogUtil.e(MyWalletNewActivity.TAG, "onGeneratorOrderResultFail: $msg")
        chargeIng = false
        dialogManager?.dismissDialog()
        reportRechargeStatus(success = false)
        ToastUtils2.showShort(getString(R.string.pay_failed))
    }

    /**
     * A non-empty list merges every purchase into the queue and starts verifying the head. An
     * empty list means no purchase is waiting, so a server order is created for the selected
     * product; a blank chargeProdId or a null selection does nothing.
     */
    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        LogUtil.e("BillingManager", "购买成功后回调")
        if (purchases.isNotEmpty()) {
            for (orderInfo in purchases) {
                addOrderCache(orderInfo)
            }
            startCheckOrder()
        } else {
            selectChargeBean?.let {
                if (!TextUtils.isEmpty(it.chargeProdId)) {
                    generateOrder(it.chargeProdId)
                }
            }
        }
    }

    /**
     * Decrements the retry budget and re-appends the record only while it stays positive; a count
     * of 3 becomes 2 and is queued again, while 1 becomes 0 and is dropped. Re-appending at the
     * tail lets other queued orders go first.
     */
    private fun addCheckErrorOrder(orderInfo: PurchaseRecord) {
        orderInfo.retryCount = orderInfo.retryCount - 1
        if (orderInfo.retryCount > 0) {
            orderInfos.add(orderInfo)
        }
    }

    /**
     * Unlike nextCheckOrder, does nothing on an empty queue and leaves any dialog in place; it is
     * called when purchases arrive and when the billing client finishes setup.
     */
    private fun startCheckOrder() {
        if (orderInfos.isNotEmpty()) {
            val orderInfo = orderInfos[0]
            // 取第一个订单然后从队列删除
            orderInfos.removeAt(0)
            verifyOrder(orderInfo)
        }
    }

    /**
     * Called after each verification outcome; the progress dialog is dismissed only once the queue
     * is drained.
     */
    private fun nextCheckOrder() {
        if (!ListUtils.isListEmpty(orderInfos)) {
            val orderInfo = orderInfos[0]
            orderInfos.removeAt(0)
            verifyOrder(orderInfo)
        } else {
            dialogManager?.dismissDialog()
        }
    }

    /**
     * Sends user behavior code 1001 to the server. The callback runs on an io thread after either
     * success or error, so callers must not touch views in it, and the disposable is registered so
     * it is released with the activity.
     */
    private fun closeFirstRechargeSuperDiscount(callback: (() -> Unit)? = null) {
        PurchaseService.shared
            .clientUserBehavior(1001)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    callback?.invoke()
                    LogUtil.e(MyWalletNewActivity.TAG, it)
                },
                {
                    callback?.invoke()
                    LogUtil.e(MyWalletNewActivity.TAG, it.localizedMessage)
                })
            .also { disposable ->
                addDisposable(disposable)
            }
    }

    /**
     * Only PURCHASED purchases go to the server, along with the current discounts; any other state
     * reports a failed attempt and only shows a wait message, without verifying.
     */
    private fun verifyOrder(orderInfo: PurchaseRecord) {
        LogUtil.e("BillingManager", "订单校验 orderNum =  googleOrderId = " + orderInfo.purchase)
        if (orderInfo.purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            dialogManager?.showProgressDialog(getString(R.string.order_check), false)
            mvpPresenter!!.checkOrder(orderInfo, discounts)
        } else {
            reportRechargeStatus(success = false)
            toast(getString(R.string.pending_wait))
        }
    }

    /**
     * While online, the server rejected the order, so it is reported and dropped. While offline,
     * it is re-queued with one retry fewer, and failure is reported only when retries reach zero.
     * Because nextCheckOrder runs right after, a lone re-queued order is retried at once until its
     * count runs out.
     */
    override fun checkOrderResultFail(orderInfo: PurchaseRecord, errorMessage: String?) {
        if (NetworkUtils2.isNetworkConnected(this)) {
            reportRechargeStatus(success = false)
            toast(errorMessage)
        } else {
            addCheckErrorOrder(orderInfo)
            if (orderInfo.retryCount <= 0) {
                reportRechargeStatus(success = false)
            }
        }
        nextCheckOrder()
    }

    /**
     * Verification passed, so the purchase is consumed; onConsumeFinished continues the flow.
     */
    override fun checkOrderResultSuccess(orderInfo: PurchaseRecord, message: String) {
        billingManager!!.consume(orderInfo.purchase)
    }

    override fun onConsumeFinished(
        token: String,
        billingResult: BillingResult,
        purchase: Purchase
    ) {
        // The queue moves on before the outcome is handled, so the next order starts verifying
        // even when this consume returned an empty token.
        nextCheckOrder()
        if (TextUtils.isEmpty(token)) {
            reportRechargeStatus(success = false)
            toast(getString(R.string.pay_exception))
            // An empty token also skips the relay, reward dialog and diamond report below.
            return
        } else {
            reportRechargeStatus(success = true)
            toast(getString(R.string.pay_success))
            StatisticManager.get().onEvent("wallet_on_purchases")
            LogUtil.d(MyWalletNewActivity.TAG, "onConsumeFinished-> " + purchase.getOriginalJson())
            val purchaseId: String = purchaseInfo?.purchaseId ?: "N/A"
            val priceCurrencyCode1: String = purchaseInfo?.priceCurrencyCode ?: "N/A"
            val priceCurrencyCode2: String = purchaseInfo?.priceCurrencyCode ?: "N/A"
            FacebookEvents.logPurchase(
                this@MyWalletNewActivity,
                purchaseId,
                priceCurrencyCode1,
                priceCurrencyCode2,
                purchase
            )
            // A consumed purchase whose order id matches the web request notifies IChargeClient
            // with reqType and closes the screen; any other purchase just reloads the wallet
            // balance.
            if (purchase.getOrderId() == reqPayOrder) {
                CoreManager.notifyClients(
                    IChargeClient::class.java,
                    "chargeAction",
                    reqType
                )
                finish()
            } else {
                mvpPresenter!!.loadWalletInfo(true)
            }
        }

        // Clears the popover flag on the cached status and pushes the same object back through the
        // relay, so subscribers see the offer as gone before the server refresh below.
        PurchaseService.shared.rechargeEventRelay.getValue()
            ?.let { it as? ChargeActV2FirstChargeStatusResponse }
            ?.apply {
                isSuperDiscountPopover = false
            }?.let {
                PurchaseService.shared.rechargeEventRelay.accept(it)
            }

        // The server is told that the offer closed, and the recharge status is refreshed only
        // after that call succeeds or fails.
        closeFirstRechargeSuperDiscount {
            PurchaseService.shared.refreshRechargeStatus()
        }
        showOutSide24HoursRechargeRewardTipsDialog()

        reportPurchaseDiamond(this@MyWalletNewActivity, purchaseInfo)
    }

    override fun setupUserWalletBalance(walletInfo: WalletInfo) {
        binding.includeTitleBar.coinAmountText.text =
            MoneyFormatter.formatTwoDecimals(walletInfo.goldNum)
    }

    override fun getChargeListFail(error: String) {
        toast(error)
    }

    override fun getUserWalletInfoFail(error: String) {
        toast(error)
    }

    fun onRechargeAwardReceiveResult() {
        status = 2
    }

    fun onGetFirstRechargeStatusResult(status: Int) {
        this.status = status
    }

    override fun onGetRechargeAwardList(list: ArrayList<ChargeAwardInfo>) {
        LogUtil.d("BillingManager", "onGetRechargeAwardList >> " + ListUtils.isListEmpty(list))
        awardList = list
    }

    @SuppressLint("ResourceType")
    private fun launchBillCategoryUI() {
        startActivity(BillDetailsItemListPagerActivity.createIntent(this))
    }

    /**
     * Sends a customer message request, then opens a P2P session with the configured service
     * account, or with the default account when none is configured.
     */
    private fun contactUsTextViewPressed() {
        CoreManager.getCore(IUserCore::class.java)
            .requestCustomerMsg(mvpPresenter!!.currentUserId)
        if (TextUtils.isEmpty(AppConfig.customerServiceAccount)) {
            NimUIKit.startP2PSession(this, AppConfig.defaultCustomerServiceAccount())
        } else {
            NimUIKit.startP2PSession(
                this,
                AppConfig.customerServiceAccount,
                AppConfig.customerServiceTitle,
                null
            )
        }
    }

    /**
     * Preselects the product whose chargeProdId equals id and falls back to the first item; for
     * example, an intent without the extra gives id "null", which matches nothing, so item 0 is
     * selected. An empty list leaves the selection and the adapter unchanged.
     */
    override fun buildChargeList(chargeBeanList: List<ChargeBean>) {
        if (chargeBeanList.isNotEmpty()) {
            val size = chargeBeanList.size
            for (i in 0 until size) {
                val bean = chargeBeanList[i]
                if (bean.chargeProdId == id) {
                    bean.isSelected = true
                    selectChargeBean = bean
                    break
                }
            }
            if (selectChargeBean == null) {
                val bean = chargeBeanList[0]
                bean.isSelected = true
                selectChargeBean = bean
            }
            chargeAdapter.setNewData(chargeBeanList)
            if (arouse) {
                markRechargeStatusEnabled()
                startGooglePay()
            }
        }
    }

    override fun itemAlreadyOwned() {
    }

    /**
     * Runs the PurchaseListener default before reporting; cancel and error both bump the
     * third-party dialog counter, while the other failure callbacks do not.
     */
    override fun payCancel() {
        super<PurchaseListener>.payCancel()
        reportRechargeStatus(success = false)
        ThirdPartyPaymentDialog.incrementShowCount()
    }

    override fun payError() {
        reportRechargeStatus(success = false)
        toast(getString(R.string.pay_exception))
        ThirdPartyPaymentDialog.incrementShowCount()
    }

    override fun itemNotOwned() {
        reportRechargeStatus(success = false)
        toast(getString(R.string.consume_failue))
    }

    override fun currentDeviceNotSupport() {
        reportRechargeStatus(success = false)
        toast(getString(R.string.google_play_service_not_available))
    }

    /**
     * Only records purchaseInfo for the later events; verification and consumption are driven by
     * onPurchasesUpdated, not by this callback.
     */
    override fun paySuccess(orderId: String, purchaseInfo: PurchaseInfo) {
        this.purchaseInfo = purchaseInfo
        if (StringUtils3.isEmpty(orderId)) {
            LogUtil.e(MyWalletNewActivity.TAG, "orderId is null")
        }
    }

    /**
     * Once billing is ready, any purchases already queued start verifying.
     */
    override fun onBillingClientSetupFinished(billingClient: BillingClient) {
        startCheckOrder()
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        walletInfo?.let {
            binding.includeTitleBar.coinAmountText.animateTo(it.goldNum)
        }
    }

    @CoreEvent(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        walletInfo?.let {
            binding.includeTitleBar.coinAmountText.animateTo(it.goldNum)
        }
    }

    /**
     * Shows the cached balance at once, then asks the pay core to reload the wallet for the
     * current uid.
     */
    override fun onResume() {
        super.onResume()
        val payCore = CoreManager.getCore(IPayCore::class.java)
        val walletInfo = payCore.currentWalletInfo
        walletInfo?.let {
            binding.includeTitleBar.coinAmountText.text =
                MoneyFormatter.formatTwoDecimals(walletInfo.goldNum)
        }
        val userCore = CoreManager.getCore(IAuthCore::class.java)
        payCore.getWalletInfo(userCore.currentUid)
    }

    /**
     * Matches by order id so a purchase reported twice updates the existing record, which keeps
     * its retry count, instead of being queued twice.
     */
    private fun addOrderCache(purchase: Purchase) {
        for (record in orderInfos) {
            if (record.purchase.getOrderId() == purchase.getOrderId()) {
                record.purchase = purchase
                return
            }
        }
        val orderInfo = PurchaseRecord(purchase)
        orderInfos.add(orderInfo)
    }

    override fun onBackPressed() {
        backPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager?.let {
            it.destroy()
            billingManager = null
        }
    }

    /**
     * 启动充值流程
     */
    private fun startGooglePay() {
        // Any Play services status other than SUCCESS ends the attempt with a failure report. In
        // review mode a third-party payment dialog is offered as well; SERVICE_INVALID differs
        // from the other statuses only in the toast text and when it is shown.
        val googlePlayStatus = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this)
        if (googlePlayStatus != ConnectionResult.SUCCESS) {
            when (googlePlayStatus) {
                ConnectionResult.SERVICE_INVALID -> {
                    reportRechargeStatus(success = false)
                    toast(resources.getString(R.string.google_play_service_not_available))
                    if (AppConfig.isReviewMode()) {
                        ThirdPartyPaymentDialog.create(this, true)?.show()
                    }
                }
                else -> {
                    reportRechargeStatus(success = false)
                    if (AppConfig.isReviewMode()) {
                        ThirdPartyPaymentDialog.create(this, true)?.show()
                    }
                    toast(resources.getString(R.string.pay_exception))
                }
            }
            return
        }

        // Both the billing manager and a selected product are required; the inventory query with
        // null is the step that leads to onPurchasesUpdated, where the order is created.
        if (billingManager != null && selectChargeBean != null) {
            billingManager!!.queryInventory(null)
        }
    }

    private fun reportRechargeOptionClick(chargeBean: ChargeBean?) {
        chargeBean ?: return
        StatisticManager.get().onEvent(
            "recharge_page_click_2210",
            mapOf("recharge_amount" to formatRechargeAmount(chargeBean.money))
        )
    }

    /**
     * Locale.US fixes the decimal point, so 4.99 gives "4.99" and 10.0 gives "10.00" whatever the
     * device locale is.
     */
    private fun formatRechargeAmount(money: Double): String {
        return String.format(Locale.US, "%.2f", money)
    }

    /**
     * The index guard also covers -1 from indexOfFirst in the discount path, which returns
     * silently with nothing selected.
     */
    private fun startupRecharge(position: Int) {
        val items = chargeAdapter.data
        // 如果网络获取项目为空，则不处理
        if (ListUtils.isListEmpty(items) || position !in items.indices) return
        // 设置当前的项目
        selectChargeBean = items[position]
        // 调整项目选择状态
        for (i in items.indices) {
            items[i].isSelected = position == i
        }
        // 更改选择状态
        chargeAdapter.notifyDataSetChanged()
        // Reporting is armed before the Play check, so even an unavailable-services failure is
        // sent once.
        markRechargeStatusEnabled()
        reportRechargeOptionClick(selectChargeBean)
        startGooglePay()
    }

    private fun markRechargeStatusEnabled() {
        rechargeStatusEnabled = true
        hasReportedRechargeStatus = false
    }

    /**
     * The first outcome after arming wins and later ones are ignored; for example, payError
     * followed by payCancel sends only "fail" once, and outcomes that arrive before any arming
     * send nothing.
     */
    private fun reportRechargeStatus(success: Boolean) {
        if (!rechargeStatusEnabled || hasReportedRechargeStatus) return

        hasReportedRechargeStatus = true
        rechargeStatusEnabled = false

        StatisticManager.get().onEvent(
            "recharge_status_2210",
            mapOf(
                "recharge_status" to if (success) {
                    "success"
                } else {
                    "fail"
                },
                "entrance" to "page"
            )
        )
    }

    /**
     * first recharge super discount
     * @param preloadModel FirstRechargeDiscountModel
     */
    override fun firstRechargeSuperDiscountTipsDialogDelegateDidConfirm(preloadModel: FirstRechargeSuperDiscountTipsPreloadModel) {
        val count = chargeAdapter.data.indexOfFirst {
            val targetId =
                PurchaseService.shared.chargeActFirstChargeConfigResponse?.googleChargeProdId
            it.chargeProdId == targetId
        }

        discounts = preloadModel.discounts

        from24HourRecharge = false

        markRechargeStatusEnabled()
        startupRecharge(count)
    }

    /**
     * first recharge super discount
     * @param preloadModel FirstRechargeDiscountModel
     */
    override fun firstRechargeSuperDiscountTipsDialogDelegateDidDismiss(preloadModel: FirstRechargeSuperDiscountTipsPreloadModel) {
        // Asks the user to confirm giving up the one-time offer.
        dialogManager?.showOkCancelDialog(
            getString(R.string.s_1950_this_offer_is_only_available_once),
            getString(R.string.confirm),
            getString(R.string.cancel),
            object : DialogManager.OkCancelDialogListener {
                // Confirming clears the popover flag locally and re-emits it, tells the server
                // with no refresh callback, and closes the screen.
                override fun onOk() {
                    PurchaseService.shared.rechargeEventRelay.getValue()
                        ?.let { it as? ChargeActV2FirstChargeStatusResponse }
                        ?.apply {
                            isSuperDiscountPopover = false
                        }?.let {
                            PurchaseService.shared.rechargeEventRelay.accept(it)
                        }

                    closeFirstRechargeSuperDiscount()
                    dialogManager?.dismissDialog()
                    finish()
                }

                // Cancelling reopens the discount dialog with the same model and delegate, so the
                // user is back at the offer.
                override fun onCancel() {
                    FirstRechargeDiscountDialog.create(
                        this@MyWalletNewActivity,
                        preloadModel
                    )
                        .let {
                            it.delegate = this@MyWalletNewActivity
                            it.show()
                        }
                }
            })
    }

    //region other rewards feature
    /**
     * show rewards and benefits after whipping out diamond
     */
    private fun showOutSide24HoursRechargeRewardTipsDialog() {
        // Shown only for launches through startFrom24HoursRecharge when a cached status exists;
        // the benefits flag is cleared on the cached object without re-emitting it through the
        // relay.
        val rechargeStatus = PurchaseService.shared.rechargeEventRelay.getValue() as? ChargeActV2FirstChargeStatusResponse
        if (from24HourRecharge && rechargeStatus != null) {
            rechargeStatus.also {
                it.isBenefits24HPopover = false
            }

            RechargeRewardDialog
                .create(this@MyWalletNewActivity, OutSide24HoursRechargeRewardTipsPreloadModel.fromResponse(rechargeStatus))
                .show()
        }
    }
    //endregion
}
