/*
 * Shows the signed-in user's owned float items in a two-column grid and lets them switch the one
 * in use, preview it, or renew it. loadPurchasedGoods fills the shared backgrounds list from an
 * HTTP request and picks the item whose isPurse is 2 as selectedId. A tap sends a use request
 * through IRoomCore, and the onFloatViewUse core event then rewrites every item's isPurse from
 * selectedId. Child taps either start a purchase flow that ends in BuyConfirmListener and
 * buyFloatView, or play a preview. The preview is falling pictures timed by handler message 1001,
 * or an SVGA animation hidden by message 1002.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.floatlist

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.user.widget.floatview.FallingItem
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.common.ICommonClient
import com.pelridor.xchat_core.data.service.PurchaseDetails
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.result.MyRoomBackgroundResult
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.ToastUtils2
import java.lang.ref.WeakReference

class PurchasedGoodsOfFloatListFragment : BaseFragment(),
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private var recyclerView: RecyclerView? = null

    private var adapter: PurchasedGoodsOfFloatListAdapter? = null

    private var userInfo: UserInfo? = null

    private lateinit var fallingView: FallingView

    private lateinit var svgaImageView: SVGAImageView

    /**
     * Id of the item treated as in use, with 0 for none. It is set from the loaded list and from
     * taps, and onFloatViewUse reads it to decide which item gets isPurse 2.
     */
    private var selectedId: Int = 0

    /**
     * Backing data for the adapter. Positions in click callbacks index into this list, and
     * onFloatViewUse edits its RoomBackground objects in place.
     */
    private val backgrounds = mutableListOf<RoomBackground>()

    override fun getLayoutId() = R.layout.fragment_purchased_goods_of_common_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The falling view is looked up in the host activity rather than in this fragment's
        // layout, so the activity must contain falling_view; the !! throws if it does not.
        fallingView = requireActivity().findViewById<FallingView>(R.id.falling_view)!!
        svgaImageView = mView.findViewById<SVGAImageView>(R.id.svga_image_view)!!
    }

    override fun findViews() {
        recyclerView = mView.findViewById<RecyclerView>(R.id.rv_shop)
    }

    override fun initListener() {
    }

    override fun initView() {

        // Two columns per row.
        recyclerView!!.layoutManager = GridLayoutManager(context, 2)
        adapter = PurchasedGoodsOfFloatListAdapter(R.layout.item_mycar_select)

        val space = mContext.resources.getDimensionPixelOffset(R.dimen.common_space)
        recyclerView!!.addItemDecoration(SpacingDecoration(space, space, true))
        adapter!!.onItemChildClickListener = this
        adapter!!.onItemClickListener = this
        recyclerView!!.adapter = adapter

        // Runs after the adapter is attached, because onResponse calls adapter!!.
        loadPurchasedGoods()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userCore = CoreManager.getCore(IUserCore::class.java)
        // The cached user supplies the uid for use requests, falling back to 0, and the VIP and
        // level checks in BuyConfirmListener, which use !!.
        userInfo = userCore.cacheLoginUserInfo
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops pending 1001 and 1002 messages so the countdown and the SVGA hide timer do not run
        // after the fragment leaves its activity.
        handlerRef.get()?.removeCallbacksAndMessages(null)
        svgaImageView.setImageDrawable(null)
        svgaImageView.stopAnimation()
        svgaImageView.callback = null
    }

    companion object {
        /**
         * The uid is stored in the arguments under "key".
         */
        fun newInstance(uid: Long): PurchasedGoodsOfFloatListFragment {
            val args = Bundle()
            args.putLong("key", uid)
            val fragment = PurchasedGoodsOfFloatListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * After a successful purchase, the list is reloaded so prices, durations and the selection
     * reflect the server.
     */
    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewBuy(error: Int) {
        toast(getString(R.string.black_renewal_success))
        loadPurchasedGoods()
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewBuyError(error: String) {
        hideStatus()
        toast(error)
    }

    /**
     * Confirms a use request. The item matching selectedId flips its isPurse and every other item
     * is set to 1. Example: item 5 has isPurse 2 and is tapped, so onItemClick sends -1 and sets
     * selectedId to 0; then no item matches and every item becomes 1.
     */
    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewUse() {
        hideStatus()
        for (i in backgrounds) {
            if (i.id == selectedId) {
                if (i.isPurse == 2) {
                    i.isPurse = 1
                } else {
                    i.isPurse = 2
                }
            } else {
                i.isPurse = 1
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewError(error: String) {
        hideStatus()
        toast(error)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun nonFloatViewUseError(error: String) {
        ToastUtils2.showShort(error)
    }

    @CoreEvent(coreClientClass = ICommonClient::class)
    fun onRecieveNeedRecharge() {
        toast(getString(R.string.gold_no_enough_recharge))
    }

    /**
     * Tapping the item already in use sends -1 to stop using it; any other tap sends that item's
     * id. selectedId changes immediately, before the server confirms through onFloatViewUse or an
     * error event.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Positions past the end of the list are ignored.
        if (position < backgrounds.size) {
            val floatViewInfo = backgrounds[position]
            if (selectedId == floatViewInfo.id && floatViewInfo.isPurse == 2) {
                CoreManager.getCore(IRoomCore::class.java)
                    .useFloatView(userInfo?.uid ?: 0, -1)
                selectedId = 0
            } else {
                CoreManager.getCore(IRoomCore::class.java)
                    .useFloatView(userInfo?.uid ?: 0, floatViewInfo.id)
                selectedId = floatViewInfo.id
            }
        }
    }


    /**
     * Main-thread timer for previews. Message 1001 ticks once a second: starting from countdown
     * 10, the tick at 0 ms leaves 9, and the tenth tick at 9000 ms reaches 0 and hides the falling
     * view. Message 1002 hides the SVGA view.
     */
    private val handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1001 -> {
                        fallingView.visibility = View.VISIBLE
                        countdown--
                        if (countdown <= 0) {
                            fallingView.visibility = View.GONE
                            return
                        }
                        sendEmptyMessageDelayed(1001, 1000)
                    }
                    1002 -> {
                        svgaImageView.visibility = View.GONE
                    }
                }
            }
        }

    /**
     * Every send and removal goes through this reference. It resolves while the fragment still
     * holds the strong handler field.
     */
    val handlerRef = WeakReference<Handler>(handler)

    /**
     * Reset to 10 for each static preview, giving about nine seconds of falling items.
     */
    private var countdown: Int = 10

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val item = backgrounds.get(position)
        when (view.id) {
            R.id.purchase_button -> {
                // Publishes a STARTUP purchase event with the item's price and VIP flag. Only a
                // callback result of 0 opens the renewal dialog; other results do nothing.
                PurchaseService.shared.shoppingEventRelay.accept(
                    Triple(PurchaseEvent.STARTUP,
                        PurchaseDetails.init(
                            item.goldPrice,
                            item.isVip),
                        fun(result: Int) {
                            when (result) {
                                0 -> {
                                    showRenewalDialog(item)
                                }
                            }
                        }
                    ))
            }
            R.id.tv_car_type -> {
                // An empty vggUrl means the item is previewed by dropping its picture; otherwise
                // its SVGA animation is played.
                if (TextUtils.isEmpty(item.vggUrl)) {
                    countdown = 10
                    // Removing a pending tick first keeps repeated taps from running two
                    // countdowns that would each decrement countdown every second.
                    handlerRef.get()?.removeMessages(1001)
                    handlerRef.get()?.sendEmptyMessageDelayed(1001, 0)
                    Glide.with(this).load(item.picUrl).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            // Drawables without an intrinsic size report -1, and they are skipped
                            // here.
                            if (resource.intrinsicWidth > 0) {
                                val fallingItem =
                                    FallingItem.Builder(resource)
                                        .setSpeed(3, true)
                                        .setSize(150, 150, true)
                                        .setMotion(5, true, true)
                                        .build()
                                // Twenty copies of the same picture fall at once.
                                fallingView.addFallingItems(fallingItem, 20)
                            }
                        }
                    })
                } else {
                    // Only one kind of preview is shown at a time.
                    fallingView.visibility = View.GONE
                    SVGUtil.playSvg(item.vggUrl, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem, null)
                            svgaImageView.setImageDrawable(drawable)
                            svgaImageView.startAnimation()
                            svgaImageView.visibility = View.VISIBLE
                            // Fades the animation in over 800 ms.
                            val alpha =
                                ObjectAnimator.ofFloat(svgaImageView, "alpha", 0F, 1F)
                            alpha.duration = 800
                            alpha.interpolator = AccelerateDecelerateInterpolator()
                            alpha.start()
                            // 5秒后隐藏动画
                            handlerRef.get()?.removeMessages(1002)
                            // Clearing the older 1002 first restarts the timer for each new
                            // animation, so an earlier preview's timer cannot hide this one early.
                            handlerRef.get()?.sendEmptyMessageDelayed(1002, 5000)
                        }

                        // On a parse failure the current preview is left as it is.
                        override fun onError() {
                        }
                    })
                }
            }
        }
    }

    /**
     * 加载已拥有的藏品
     */
    private fun loadPurchasedGoods() {
        showLoading()
        // toMutableMap makes a new map, so adding uid, ticket and type leaves the shared defaults
        // unchanged.
        val params = CommonParamUtil.defaultParam.toMutableMap()
        params["uid"] = "" + CoreManager.getCore(IAuthCore::class.java).currentUid
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        params["type"] = "4"
        OkHttpManager.getInstance().getRequest(
            UriProvider.getMyDressup(), params,
            object :
                OkHttpManager.MyCallBack<ServiceResult<MyRoomBackgroundResult>>() {
                override fun onError(e: Exception) {
                    hideStatus()
                    toast(getString(R.string.room_network_anomaly))
                }

                override fun onResponse(response: ServiceResult<MyRoomBackgroundResult>) {
                    hideStatus()
                    if (response.isSuccess) {
                        // A successful response always empties the list. The adapter is refreshed
                        // only when floatingList is present.
                        backgrounds.clear()
                        response.data?.floatingList?.let {
                            backgrounds.addAll(it)
                            hideStatus()
                            // The first item with isPurse 2 becomes the selection; with none,
                            // selectedId is 0.
                            selectedId =
                                backgrounds.find { it.isPurse == 2 }?.id ?: 0
                            adapter!!.setNewData(backgrounds)
                            adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        toast(response.message)
                    }
                }
            })
    }

    /**
     * Runs when the renewal dialog is confirmed. Before calling buyFloatView it checks two
     * requirements: a VIP grade for VIP items, and an experience level for items with hornType 4.
     * Its result arrives later as onFloatViewBuy or onFloatViewBuyError.
     */
    class BuyConfirmListener(
        private val background: RoomBackground,
        private val fragment: PurchasedGoodsOfFloatListFragment,
    ) : DialogManager.OkCancelDialogListener {

        override fun onOk() {
            // Example: a VIP item with grade 3 and a user whose real VIP grade is 2 gets the VIP
            // error toast, and no purchase is sent.
            if (background.isVip && fragment.userInfo!!.getRealVipGrade() < background.grade) {
                fragment.toast(R.string.room_background_buy_vip_error)
                return
            }
            if (background.hornType == 4 && fragment.userInfo!!.experLevel < background.grade) {
                fragment.toast(R.string.room_background_buy_level_error)
                return
            }
            CoreManager.getCore(IRoomCore::class.java).buyFloatView(
                CoreManager.getCore(
                    IAuthCore::class.java
                ).currentUid, background.id)
        }

        override fun onCancel() {
        }
    }

    /**
     * The dialog text is filled with the item's gold price and effective time. If getDialogManager
     * returns null, no dialog appears.
     */
    private fun showRenewalDialog(background: RoomBackground) {
        getDialogManager()?.showOkCancelDialog(
            mContext.getString(
                R.string.room_background_renewal_tips,
                "" + background.goldPrice,
                "" + background.effectiveTime
            ), true, BuyConfirmListener(background, this)
        )
    }
}
