/*
 * Shows a centered popup that lists recharge packages and runs a Google Play purchase for the
 * package the user taps. A tap checks Play services and asks the billing manager for inventory. An
 * empty purchase list back from the billing manager creates a server order and then launches the
 * purchase flow. Returned purchases are queued instead. Each queued purchase is matched to its
 * server order number kept in an MMKV store, checked by the server, then consumed. The consume
 * callback clears the stored keys and moves on to the next queued purchase.
 */
package com.pelridor.selnerex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appsflyer.AppsFlyerTracker
import app.billing.PurchaseListener as BillingListener
import app.billing.BillingManager as GooglePayManager
import app.billing.PurchaseRecord as OrderInfo
import app.billing.PayCallback as PayListener
import app.billing.PurchaseInfo as ProductDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.qualerix.library_utils.log.LogUtil
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.pay.RoomDialogChargeAdapter
import com.pelridor.selnerex.utils.FacebookEvents as PurchaseTracker
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.count.IChargeClient
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo
import com.pelridor.xchat_core.pay.bean.ChargeBean
import com.pelridor.xchat_core.pay.bean.GoogleOrderToken
import com.pelridor.xchat_core.result.WalletInfoResult
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.xchat_framework.util.util.NetworkUtils2 as NetworkUtils
import com.pelridor.xchat_framework.util.util.StringUtils3 as NumberFormatUtils2
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import api.PayApi as RechargeAwardRequest

/**
 * Implements both billing listener interfaces, so the billing manager built in initView reports
 * every inventory, purchase and consume result back to this one instance.
 */
@SuppressLint("ViewConstructor")
class RoomGooglePayDialog(
    context: Context,
    private val chargeList: List<ChargeBean>?, // 充值列表
    private val firstRechargeShown: Boolean
) : CenterPopupView(context), BillingListener, PayListener {

    /**
     * Resolved on first access, which happens in initView after onCreate has inflated the layout.
     */
    private val purchaseListRecyclerView by lazy { findViewById<RecyclerView>(R.id.purchase_list_recycler_view) }

    /**
     * Assigned in initView; touching it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mChargeAdapter: RoomDialogChargeAdapter

    private lateinit var dialogManager: DialogManager

    /**
     * Compared with "web" when a server order comes back, and sent with the chargeAction
     * notification after consumption.
     */
    private var source: String? = null

    /**
     * Editor for orderPrefs; it stays null when MMKV returns no store, in which case
     * onConsumeFinished skips clearing keys.
     */
    private var pendingEditor: SharedPreferences.Editor? = null

    private var orderPrefs: SharedPreferences? = null

    /**
     * Set by the latest tap; an empty purchase list in onPurchasesUpdated uses its product id to
     * create a new order.
     */
    private var selectedCharge: ChargeBean? = null

    /**
     * Holds the server order number only for the web source; onConsumeFinished compares it with
     * the Google order id to choose between chargeAction and a wallet refresh.
     */
    private var reqPayOrderId: String? = null

    /**
     * Stops a second order from being created while the createOrder request is still running; both
     * of its callbacks reset it.
     */
    private var payInProgress = false

    /**
     * Purchases waiting for server verification, handled first-in first-out and one at a time;
     * addPurchaseToQueue keeps at most one entry per Google order id.
     */
    private val orderQueue: MutableList<OrderInfo> = ArrayList()

    private var googlePayManager: GooglePayManager? = null

    /**
     * Filled asynchronously by getRechargeAward; it stays null if that request fails or has not
     * returned yet.
     */
    private var rechargeAwards: ArrayList<ChargeAwardInfo>? = null

    /**
     * Set in paySuccess and read by the trackers in onConsumeFinished, which fall back to "N/A"
     * while it is still null.
     */
    private var productDetails: ProductDetails? = null

    private var cachedOrderString: String? = null

    private var orderNum: String? = null

    /**
     * Shows the list passed to the constructor; no request is made here.
     */
    private fun getChargeList() {
        mChargeAdapter.setNewData(chargeList)
    }

    /**
     * The request runs without waiting for a result; a failure is only logged, and rechargeAwards
     * keeps its old value.
     */
    private fun getRechargeAward() {
        RechargeAwardRequest().getRechargeAwardList(object : HttpRequestCallBack<ArrayList<ChargeAwardInfo>>() {
            override fun onSuccess(message: String, response: ArrayList<ChargeAwardInfo>) {
                rechargeAwards = response
            }

            override fun onFailure(code: Int, msg: String) {
                LogUtil.d("RoomGooglePayDialog", "getRechargeAward >> code : $code , msg : $msg")
            }
        })
    }

    /**
     * Decrements before checking, so a count of 3 is put back with 2, while a count of 1 becomes 0
     * and the order is dropped for good.
     */
    private fun requeueOrder(orderInfo: OrderInfo) {
        orderInfo.retryCount--
        if (orderInfo.retryCount > 0) {
            orderQueue.add(orderInfo)
        }
    }

    /**
     * A purchase whose order id is already queued replaces the stored Purchase, so verification
     * uses the latest state without adding a duplicate entry.
     */
    private fun addPurchaseToQueue(purchase: Purchase) {
        val orderInfo = orderQueue.find { it.purchase.orderId == purchase.orderId }
        if (orderInfo != null) {
            orderInfo.purchase = purchase
        } else {
            orderQueue.add(OrderInfo(purchase))
        }
    }

    @SuppressLint("CommitPrefEdits")
    private fun initView() {
        // Built first because the item click, the queue handling and the verification callbacks
        // all show or dismiss its progress dialog.
        dialogManager = DialogManager(context)
        dialogManager.setCanceledOnClickOutside(false)
        // The named MMKV store persists on disk, so order numbers written by paySuccess are still
        // there when a later dialog verifies an older purchase.
        orderPrefs = MMKV.mmkvWithID("order_queue", 0)
        if (orderPrefs != null) {
            pendingEditor = orderPrefs!!.edit()
        }
        LogUtil.e("RoomGooglePayDialog", "初始化充值界面")

        // Passing this registers the dialog for every billing callback, including
        // onPurchasesUpdated and onConsumeFinished.
        googlePayManager = GooglePayManager(context, this)

        purchaseListRecyclerView.layoutManager = LinearLayoutManager(context)
        mChargeAdapter = RoomDialogChargeAdapter()
        purchaseListRecyclerView.adapter = mChargeAdapter

        getChargeList()
        refreshWalletInfo()

        // 获取充值奖励
        getRechargeAward()

        // 调整大小
        val contentView: ViewGroup = findViewById(R.id.root_container)
        // The height is three quarters of the screen, so a 2400 px screen gives a 1800 px tall
        // dialog with 24 dp side margins.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (Dimens.screenHeight * 0.75).toInt()
        )
        layoutParams.marginEnd = Dimens.dp24
        layoutParams.marginStart = Dimens.dp24
        contentView.layoutParams = layoutParams

        // 选择价格
        mChargeAdapter.setOnItemClickListener { _, _, position ->
            val data = mChargeAdapter.data
            // Guards against a tap that arrives while the adapter holds no data.
            if (ListUtils.isListEmpty(data)) {
                return@setOnItemClickListener
            }
            selectedCharge = data[position]

            // Keeps exactly one item selected by clearing every other row.
            for (index in data.indices) {
                data[index].setSelected(position == index)
            }

            mChargeAdapter.notifyDataSetChanged()

            // A tap starts the payment right away; there is no separate confirm step.
            checkGooglePlayAndPay()
        }

        // 关闭界面
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    /**
     * The head is removed before verification, so an order requeued on failure goes to the back.
     * An empty queue closes the progress dialog that the last verification left open.
     */
    private fun processFirstQueuedOrder() {
        if (!ListUtils.isListEmpty(orderQueue)) {
            val oldOrderInfo = orderQueue[0]
            orderQueue.removeAt(0)
            restoreAndVerify(oldOrderInfo)
        } else {
            dialogManager.dismissDialog()
        }
    }

    private fun restoreAndVerify(orderInfo: OrderInfo) {
        // The first lookup uses the Google order id as the key. The fallback key joins the uid and
        // the first SKU, the same form paySuccess writes. For uid 1001 and SKU coins_60 the key is
        // 1001_coins_60.
        var orderNumber = orderPrefs!!.getString(orderInfo.purchase.orderId, "")
        if (TextUtils.isEmpty(orderNumber)) {
            // 按 uid_商品ID 回退查找订单号
            val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
            val productId = with(StringBuilder()) {
                append(uid)
                append("_")
                // A purchase with no SKUs gives a key ending in "_null", so the lookup returns "".
                append(orderInfo.purchase.skus.firstOrNull())
                toString()
            }
            orderNumber = orderPrefs!!.getString(productId, "")
            verifyOrder(orderNumber!!, orderInfo)
        } else {
            // Set only when the direct order-id lookup found a value.
            cachedOrderString = orderNumber
            verifyOrder(orderNumber!!, orderInfo)
        }
    }

    private fun refreshWalletInfo() {
        // On success the wallet data is sent to every IPayCoreClient through onWalletInfoUpdate. A
        // failed or null response shows its error text, which reads "null" when the response
        // itself is null.
        RechargeAwardRequest().getWalletInfo(true, object : OkHttpManager.MyCallBack<WalletInfoResult>() {
            override fun onError(e: Exception) {
                showToast(e.message.toString())
                LogUtil.d("RoomGooglePayDialog", "refreshWalletInfo onError: ${e.localizedMessage}")
            }

            override fun onResponse(response: WalletInfoResult?) {
                LogUtil.d("RoomGooglePayDialog", "refreshWalletInfo onResponse: $response")
                if (null != response && response.isSuccess && response.data != null) {
                    CoreManager.notifyClients(IPayCoreClient::class.java, "onWalletInfoUpdate", response.data)
                } else {
                    showToast(response?.errorMessage.toString())
                }
            }
        })
    }

    /**
     * Same as processFirstQueuedOrder, but leaves the progress dialog alone when the queue is
     * empty.
     */
    private fun processQueuedOrderIfAny() {
        if (!ListUtils.isListEmpty(orderQueue)) {
            val orderInfo = orderQueue[0]
            orderQueue.removeAt(0)
            restoreAndVerify(orderInfo)
        }
    }

    private fun checkGooglePlayAndPay() {
        LogUtil.e("RoomGooglePayDialog", "开始调用谷歌充值")
        val googleService = GoogleApiAvailability.getInstance()
        val resultCode = googleService.isGooglePlayServicesAvailable(context)
        // Only SUCCESS with a selected package moves on to the inventory query. SERVICE_INVALID
        // and every other code only show a toast.
        when (resultCode) {
            ConnectionResult.SERVICE_INVALID -> {
                showToast(resources.getString(R.string.google_play_service_not_available))
            }
            ConnectionResult.SUCCESS -> {
                val chargeTemp = selectedCharge
                if (chargeTemp != null) {
                    // Nothing further happens in this method; the next step comes through the
                    // billing callbacks.
                    googlePayManager?.queryInventory(null)
                }
            }
            else -> {
                showToast(resources.getString(R.string.pay_exception))
            }
        }
    }

    override fun onBillingClientSetupFinished(billingClient: BillingClient) {
    }

    override fun onConsumeFinished(token: String, billingResult: BillingResult, purchase: Purchase) {
        // Runs on the main looper because the body changes dialogs, shows toasts and walks the
        // order queue.
        Handler(Looper.getMainLooper()).post(Runnable {
            LogUtil.d("RoomGooglePayDialog", "onConsumeFinished")
            // The stored order keys are cleared, and the next queued order is started, before the
            // token check. So an empty token still removes the record and keeps the queue moving.
            if (pendingEditor != null && !TextUtils.isEmpty(purchase.orderId)) {
                pendingEditor?.remove(purchase.orderId)
                val uid = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
                pendingEditor?.remove(uid.toString() + "_" + purchase.skus.first())
                pendingEditor?.apply()
            }
            processFirstQueuedOrder()
            if (TextUtils.isEmpty(token)) {
                showToast(context.getString(R.string.pay_exception))
                return@Runnable
            }
            StatisticManager.get().onEvent("wallet_on_purchases")

            // These values come from the last paySuccess in this dialog and fall back to "N/A"
            // when it has not run.
            val skuDetailsModel = productDetails?.purchaseId ?: "N/A"
            val priceCurrency = productDetails?.priceCurrencyCode ?: "N/A"
            val priceAmountMicros = productDetails?.type ?: "N/A"
            PurchaseTracker.logPurchase(
                context,
                skuDetailsModel,
                priceCurrency,
                priceAmountMicros,
                purchase
            )

            // A match means this purchase was started for the web source, so callers are told
            // through chargeAction. Any other purchase only triggers a wallet refresh.
            if (purchase.orderId == reqPayOrderId) {
                // H5支付成功回调
                CoreManager.notifyClients(
                    IChargeClient::class.java,
                    "chargeAction",
                    source
                )
                LogUtil.d("RoomGooglePayDialog", "purchase.orderId == reqPayOrder")
            } else {
                //充值成功 刷新钱包信息
                refreshWalletInfo()
                LogUtil.d("RoomGooglePayDialog", "purchase.orderId != reqPayOrder")
            }

            AppsFlyerTracker.logPurchase(context, productDetails, purchase)
        })
    }

    /**
     * Purchases returned by the billing manager are verified one by one through the queue. An
     * empty list with a package selected starts a new server order for that package.
     */
    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        LogUtil.e("RoomGooglePayDialog", "购买成功后回调")
        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {
                addPurchaseToQueue(purchase)
            }
            processQueuedOrderIfAny()
        } else {
            selectedCharge?.let {
                if (!TextUtils.isEmpty(it.chargeProdId)) {
                    requestPurchaseOrder(it.chargeProdId)
                }
            }
        }
    }

    override fun itemAlreadyOwned() {
    }

    override fun itemNotOwned() {
        showToast(context.getString(R.string.consume_failue))
    }

    /**
     * An empty order id returns before anything is stored. Otherwise the order id is saved under
     * uid_purchaseId, for example 1001_coins_60, which is the fallback key restoreAndVerify reads.
     */
    override fun paySuccess(orderId: String, productDetails: ProductDetails) {
        if (NumberFormatUtils2.isEmpty(orderId)) {
            LogUtil.e("RoomGooglePayDialog", "orderId is null")
            return
        }
        val uid: String = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        this.productDetails = productDetails
        val productId = productDetails.purchaseId
        // The non-null assertion throws if initView got no MMKV store.
        pendingEditor!!.putString(uid + "_" + productId, orderId)
        pendingEditor!!.apply()
        LogUtil.d("RoomGooglePayDialog", productDetails.toString())
    }

    override fun payError() {
        showToast(context.getString(R.string.pay_exception))
    }

    override fun currentDeviceNotSupport() {
        showToast(context.getString(R.string.google_play_service_not_available))
    }

    @Synchronized
    fun requestPurchaseOrder(productId: String?) {
        if (!payInProgress) {
            payInProgress = true
            dialogManager.showProgressDialog(context.getString(R.string.waiting_text), false)
            RechargeAwardRequest().createOrder(productId, object : HttpRequestCallBack<GoogleOrderToken>() {
                override fun onFailure(code: Int, msg: String) {
                    payInProgress = false
                    dialogManager.dismissDialog()
                    showToast(context.getString(R.string.pay_failed))
                }

                override fun onSuccess(message: String, orderToken: GoogleOrderToken?) {
                    val orderNum = orderToken?.chargeRecordId
                    payInProgress = false
                    dialogManager.dismissDialog()
                    this@RoomGooglePayDialog.orderNum = orderNum
                    LogUtil.e("RoomGooglePayDialog", "后台下单成功 订单 = $orderNum productId = $productId")
                    // A missing chargeRecordId ends with a toast. Otherwise the purchase flow
                    // starts with the "inapp" type, the server idToken and the order number.
                    if (NumberFormatUtils2.isNotEmpty(orderNum)) {
                        if ("web" == source) {
                            reqPayOrderId = orderNum
                        }
                        googlePayManager?.launchPurchaseFlow("inapp", productId, orderToken?.idToken, orderNum, this@RoomGooglePayDialog)
                    } else {
                        showToast(context.getString(R.string.pay_exception))
                    }
                }
            })
        }
    }

    private fun verifyOrder(orderNumInput: String, orderInfo: OrderInfo) {
        (if (TextUtils.isEmpty(orderNumInput)) "" else orderNumInput).also {
            LogUtil.e("RoomGooglePayDialog", "订单校验 orderNum = $it googleOrderId = ${orderInfo.purchase}")
            when {
                // Only purchases whose getPurchaseState() returns 1 go to the server check. Any other value shows
                // a toast, and the order is not put back in the queue.
                orderInfo.purchase.getPurchaseState() == 1 -> {
                    dialogManager.showProgressDialog(context.getString(R.string.order_check), false)
                    // Verification always starts with a discount type of 0.
                    checkOrder(it, orderInfo, 0)
                }
                else -> {
                    showToast(context.getString(R.string.pending_wait))
                }
            }
        }
    }

    /**
     * The server receives the Google original JSON and signature. Only a success leads to consume,
     * and the next queued order is then started from onConsumeFinished.
     */
    private fun checkOrder(orderNum: String, orderInfo: OrderInfo, @PurchaseService.RechargeType discounts: Int) {
        RechargeAwardRequest().verifyPurchase(
            orderInfo.purchase.getOriginalJson(),
            orderInfo.purchase.getSignature(),
            discounts,
            object : HttpRequestCallBack<Any?>() {
                override fun onFailure(code: Int, msg: String) {
                    LogUtil.e("RoomGooglePayDialog", "google checkOrder failed code: $code msg: $msg")
                    dialogManager.dismissDialog()
                    // With a network present the failure is taken as the server's answer, so a
                    // toast is shown and the order is dropped. With no network the order is
                    // requeued until its retry count runs out.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        showToast(msg)
                    } else {
                        requeueOrder(orderInfo)
                    }

                    // The chain moves on whatever the outcome. A requeued order that is alone in
                    // the queue is retried at once.
                    processFirstQueuedOrder()
                }

                override fun onSuccess(message: String, response: Any?) {
                    dialogManager.dismissDialog()
                    // The progress dialog closes before consume. The chain continues in
                    // onConsumeFinished, not here.
                    googlePayManager?.consume(orderInfo.purchase)
                    LogUtil.e("RoomGooglePayDialog", "校验订单成功后回调")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing manager when the popup is destroyed, so no billing callbacks come
        // from this instance afterwards.
        googlePayManager?.destroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Called after super.onCreate, so the findViewById calls in initView can find the layout
        // from getImplLayoutId.
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_google_pay
    }

    override fun getMaxWidth(): Int = 0

    private fun showToast(str: String) {
        ToastUtils.show(str)
    }

    companion object
}
