/*
 * Shows the float-view items returned by the dress-up request with type 4 in a two-column grid,
 * and lets the user preview, renew or apply each one. initView sets up the adapter and calls
 * loadBackgrounds, which fills backgroundList from the network and hands that same list to the
 * adapter. A tap on an item's preview child either drops its image through the activity's
 * FallingView for a countdown driven by countdownHandler, or plays its SVGA animation, which the
 * same handler hides after five seconds. Buy and use requests go through IRoomCore. Their results
 * come back to the CoreClientCallback methods, which reload the list or update item flags. Click
 * positions index straight into backgroundList, so the list and the adapter data must stay the
 * same object.
 */
package com.pelridor.selnerex.ui.user

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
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
import com.pelridor.selnerex.ui.user.widget.floatview.FallingView
import com.pelridor.selnerex.ui.user.widget.floatview.FallingItem as FloatView
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.common.ICommonClient
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.result.MyRoomBackgroundResult
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent as CoreClientCallback
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * Acts as both item-click and child-click listener for its own adapter; initView registers it for
 * both.
 */
class MyShopFloatViewFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private var recyclerView: RecyclerView? = null
    private var adapter: MyShopFloatViewAdapter? = null
    /**
     * Read once in onCreate; the renew dialog's level checks dereference it with !!, so a missing
     * cached user throws there.
     */
    private var userInfo: UserInfo? = null
    /**
     * Looked up in the host activity's layout rather than the fragment's, so findViews needs the
     * fragment to be attached.
     */
    private lateinit var fallingView: FallingView
    private lateinit var svgaImageView: SVGAImageView
    /**
     * Id of the last item sent to useFloatView; onFloatViewUse reads it to mark which item is in
     * use, and it is 0 until the first tap.
     */
    private var selectedBackgroundId: Int = 0
    /**
     * This same instance is passed to setNewData, so clearing and refilling it also changes what
     * the adapter shows.
     */
    private val backgroundList = mutableListOf<RoomBackground>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached login info is taken at creation, so level changes after that are not seen by the
        // renew checks.
        userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.shop_room_bg_fragment
    }

    override fun findViews() {
        recyclerView = mView.findViewById<RecyclerView>(R.id.rv_shop)
        //获取 Activity 中的 FallingView 实例
        fallingView = activity!!.findViewById<FallingView>(R.id.falling_view)!!
        //获取本页面的 SVGAImageView 实例
        svgaImageView = mView.findViewById<SVGAImageView>(R.id.svga_image_view)!!
    }

    override fun initView() {
        recyclerView!!.layoutManager = GridLayoutManager(context, 2)
        adapter = MyShopFloatViewAdapter(R.layout.item_mycar_select)
        val space: Int = mContext.resources.getDimensionPixelOffset(R.dimen.common_space)
        recyclerView!!.addItemDecoration(SpacingDecoration(space, space, true))
        adapter!!.setOnItemChildClickListener(this)
        adapter!!.onItemClickListener = this
        recyclerView!!.adapter = adapter
        // Loading starts once the adapter exists, because the response handler calls adapter!!.
        loadBackgrounds()
    }

    override fun initListener() {

    }

    /**
     * Message 1001 is a one-second countdown tick for the falling preview, and 1002 hides the SVGA
     * preview. With time set to 10, the first tick at 0 ms leaves 9 and the tenth tick, about 9
     * seconds later, reaches 0 and hides the FallingView instead of rescheduling.
     */
    private val countdownHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1001 -> {
                    // Every tick forces the view visible, so the preview stays shown until time
                    // runs out.
                    fallingView.visibility = View.VISIBLE
                    time--
                    if (time <= 0) {
                        fallingView.visibility = View.GONE
                    } else {
                        sendEmptyMessageDelayed(1001, 1000)
                    }
                }

                1002 -> {
                    svgaImageView.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Pending ticks and hide messages are dropped here so they cannot touch the views after
     * detach, and the SVGA drawable and callback are released.
     */
    override fun onDetach() {
        super.onDetach()
        countdownHandler.removeCallbacksAndMessages(null)
        svgaImageView.setImageDrawable(null)
        svgaImageView.stopAnimation()
        svgaImageView.setCallback(null)
    }

    /**
     * Ticks left in the falling preview; each falling preview resets it to 10.
     */
    private var time: Int = 10
    /**
     * Builds the query from the default parameters plus uid, ticket and type 4. A successful
     * response replaces the list contents, with a null floatingList treated as empty. A failed
     * response shows the server message, and a network error shows a generic toast; every path
     * clears the loading status.
     */
    private fun loadBackgrounds() {
        showLoading()
        val param = CommonParamUtil.defaultParam.toMutableMap()
        param["uid"] = "" + CoreManager.getCore(IAuthCore::class.java).currentUid
        param["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        param["type"] = "" + 4
        OkHttpManager.getInstance().getRequest(
            UriProvider.getMyDressup(), param, object :
                OkHttpManager.MyCallBack<ServiceResult<MyRoomBackgroundResult>>() {
                override fun onError(e: Exception) {
                    hideStatus()
                    toast(getString(R.string.http_network_anomaly))
                }

                override fun onResponse(response: ServiceResult<MyRoomBackgroundResult>) {
                    if (response.isSuccess) {
                        backgroundList.clear()
                        backgroundList.addAll(response.data.floatingList.orEmpty())
                        hideStatus()
                        // The notify call after setNewData makes the grid redraw.
                        adapter!!.setNewData(backgroundList)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        hideStatus()
                        toast(response.message)
                    }
                }
            }
        )
    }

    /**
     * The preview child plays the item's effect, and the buy child asks for confirmation before
     * renewing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val background = this.backgroundList[position]
        when (view.id) {
            R.id.tv_car_type -> {
                // An empty vggUrl means the item only has a picture, so it falls across the
                // screen; otherwise its SVGA animation plays.
                if (TextUtils.isEmpty(background.vggUrl)) {
                    time = 10
                    // Dropping queued ticks before sending a new one keeps a repeated tap from
                    // running two countdowns at once.
                    countdownHandler.removeMessages(1001)
                    countdownHandler.sendEmptyMessageDelayed(1001, 0)

                    // Glide loads the picture asynchronously, and the falling items are only added
                    // once the drawable is ready.
                    Glide.with(this).load(background.picUrl).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // 创建 FloatView 并添加图像和其他参数
                            val floatViewBuilder = FloatView.Builder(resource)
                            floatViewBuilder
                                .setSpeed(3, true)
                            // 自定义每个图像的尺寸（宽度和高度）
                            floatViewBuilder.setSize(150, 150, true)
                            floatViewBuilder.setMotion(5, true, true)
                            // 构建 FloatView
                            val floatView = floatViewBuilder.build()
                            // 在 FallingView 中添加 FloatView
                            fallingView.addFallingItems(floatView,20)
                        }
                    })
                } else {
                    // The falling preview is hidden while the SVGA one plays.
                    fallingView.visibility = View.GONE
                    SvgaLoader.load(context, background.vggUrl, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            val drawable = SVGADrawable(videoItem)
                            // 设置新的 SVGADrawable
                            svgaImageView.setImageDrawable(drawable)
                            svgaImageView.startAnimation()
                            // 设置 SVGA 布局的 alpha 属性值
                            svgaImageView.visibility = View.VISIBLE
                            // The view fades in from alpha 0 to 1 over 800 ms.
                            val svgaImageViewAlpha: ObjectAnimator = ObjectAnimator.ofFloat(svgaImageView, "alpha", 0f, 1f)
                            svgaImageViewAlpha.duration = 800
                            // 使用 AccelerateDecelerateInterpolator 作为插值器
                            svgaImageViewAlpha.interpolator = AccelerateDecelerateInterpolator()
                            svgaImageViewAlpha.start()
                            // Removing the pending hide restarts the 5000 ms timer from the latest
                            // preview.
                            countdownHandler.removeMessages(1002)
                            countdownHandler.sendEmptyMessageDelayed(1002, 5000)
                        }

                        // A parse failure leaves both preview views as they are.
                        override fun onError() {

                        }
                    })
                }
            }

            R.id.bu_car_buy -> {
                // The dialog text is filled with the item's goldPrice and effectiveTime.
                dialogManager.showOkCancelDialog(
                    mContext.getString(
                        R.string.room_background_renewal_tips, "" + background.goldPrice,
                        "" + background.effectiveTime
                    ), true,
                    object : DialogManager.OkCancelDialogListener {
                        override fun onCancel() {}
                        override fun onOk() {
                            // VIP items need vipGrade at least equal to the item's grade; for
                            // example grade 3 with vipGrade 2 shows the VIP toast and stops.
                            if (background.isVip) {
                                if (userInfo!!.vipGrade < background.grade) {
                                    toast(R.string.room_background_buy_vip_error)
                                    return
                                }
                            }
                            // Items with hornType 4 instead check experLevel against the same
                            // grade field.
                            if (background.hornType == 4) {
                                if (userInfo!!.experLevel < background.grade) {
                                    toast(R.string.room_background_buy_level_error)
                                    return
                                }
                            }
                            // The outcome comes back through onFloatViewBuy, onFloatViewBuyError
                            // or onRecieveNeedRecharge.
                            val core = CoreManager.getCore(IRoomCore::class.java)
                            core.buyFloatView(
                                CoreManager.getCore(IAuthCore::class.java).currentUid,
                                background.id
                            )
                        }
                    })
            }
        }
    }

    /**
     * Unlike the child click, this checks the position against the list size before indexing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (position < backgroundList.size) {
            val background = backgroundList[position]
            val core = CoreManager.getCore(
                IRoomCore::class.java
            )
            core.useFloatView(
                CoreManager.getCore(IAuthCore::class.java).currentUid,
                background.id
            )
            // The id is recorded after the request is sent, and onFloatViewUse reads it when the
            // result arrives.
            selectedBackgroundId = background.id
        }
    }

    @CoreClientCallback(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewUse() {
        hideStatus()
        backgroundList.forEach {
            if (it.id == selectedBackgroundId) {
                it.isPurse = 2
            } else {
                it.isPurse = 1
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    @CoreClientCallback(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewError(error: String?) {
        hideStatus()
        toast(error)
    }

    @CoreClientCallback(coreClientClass = ICommonClient::class)
    fun onRecieveNeedRecharge() {
        toast(getString(R.string.gold_no_enough_recharge))
    }


    /**
     * A successful renewal reloads the whole list so the updated items are shown.
     */
    @CoreClientCallback(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewBuy(dataId: Int) {
        toast(getString(R.string.black_renewal_success))
        loadBackgrounds()
    }

    @CoreClientCallback(coreClientClass = IRoomCoreClient::class)
    fun onFloatViewBuyError(error: String?) {
        hideStatus()
        toast(error)
    }

    companion object {

        /**
         * Stores the type argument under the key "key".
         */
        fun newInstance(type: Long): MyShopFloatViewFragment {
            val args = Bundle()
            args.putLong("key", type)
            val fragment = MyShopFloatViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
