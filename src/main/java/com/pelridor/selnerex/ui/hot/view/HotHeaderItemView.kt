/*
 * Builds the header of the hot list: a grid of top rooms, three banners and a barrage of broadcast
 * messages. bind pushes a MultiHeaderItemUIModel into the adapters, sets whether the activity
 * banner loops, and installs click listeners that forward banner clicks to the shared relay from
 * HotPreloadModelProvider. Attaching to a window schedules a fetch loop that loads up to 50
 * broadcasts, shows or hides the barrage container, feeds the messages in one at a time and then
 * fetches again. The disposables field holds the running loop and is shared by that loop,
 * onDetachedFromWindow and onDestroy.
 */
package com.pelridor.selnerex.ui.hot.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelridor.selnerex.databinding.ItemHotHeaderBinding
import com.pelridor.selnerex.ui.hot.HotHeaderPressedEvent
import com.pelridor.selnerex.ui.hot.HotPreloadModelProvider
import com.pelridor.selnerex.ui.hot.MultiHeaderItemUIModel
import com.pelridor.selnerex.ui.hot.adapter.HotRankBannerAdapter
import com.pelridor.selnerex.ui.hot.adapter.HotTop4RoomAdapter
import com.pelridor.selnerex.ui.hot.adapter.HotTopBannerAdapter
import com.pelridor.selnerex.ui.hot.view.hotbarrage.HotHeadBarrageDanmakuUIModel
import com.pelridor.selnerex.ui.hot.view.itemdecoration.HotGridItemDecoration
import com.pelridor.selnerex.utils.LogUtils
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.youth.banner.listener.OnBannerListener
import io.reactivex.disposables.CompositeDisposable

/**
 * 热门首页，header 内容
 */
class HotHeaderItemView(context: Context) : FrameLayout(context), DefaultLifecycleObserver {

    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's own child.
     */
    var binding: ItemHotHeaderBinding = ItemHotHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private val topRoomAdapter = HotTop4RoomAdapter()

    /**
     * The lifecycle of the list's host; the barrage then pauses, resumes and is released with it.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            // A null value sets the field but registers nothing.
            value?.lifecycle?.addObserver(binding.hotHeadBarrageView)
        }

    init {
        binding.topRoomRecyclerView.adapter = topRoomAdapter
        binding.topRoomRecyclerView.addItemDecoration(HotGridItemDecoration())
        binding.activitiesBanner.adapter = HotTopBannerAdapter()
        binding.topBanner.setAdapter(HotTopBannerAdapter(), true)
        binding.ranksBanner.setAdapter(HotRankBannerAdapter(), true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The barrage feed starts one second after attach. onDetachedFromWindow cancels or disposes it.
        postDelayed(startDanma, 1000)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the delayed start if the view is detached within the first second.
        removeCallbacks(startDanma)
        disposables.dispose()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends the barrage loop when the observed lifecycle is destroyed, as well as on detach.
        disposables.dispose()
    }

    private var disposables = CompositeDisposable()

    private val startDanma = Runnable { postDanma() }

    private fun postDanma() {

        // A disposed CompositeDisposable disposes anything later added to it, so a fresh one must
        // replace it before the new subscription is added.
        disposables.dispose()
        disposables = CompositeDisposable()

        val d = RxNet.get()
                .serverApi
                .fetchBroadcastList(lastId = null, pageSize = 50)
                .mapServiceResult()
                .map {
                    // Visibility is set on the main thread via post. An empty list hides the
                    // container, but the loop still goes on: after the 2000 ms sleep it fetches
                    // again, so roughly every two seconds.
                    post {
                        if (it.isEmpty()) {
                            binding.hotHeadBarrageContainer.visibility = View.GONE
                        } else {
                            binding.hotHeadBarrageContainer.visibility = View.VISIBLE
                        }
                    }
                    // Runs off the main thread: feeds the barrage one message at a time, then starts over
                    Thread.sleep(2000)
                    // Round length follows from the sleeps: with 3 messages, 2000 + 3 × 1500 =
                    // 6500 ms pass before the next fetch.
                    for (item in it) {
                        post { binding.hotHeadBarrageView.addDanmakuShowTextAndImage(HotHeadBarrageDanmakuUIModel.fromHomeBroadcast(item)) }
                        Thread.sleep(1500)

                    }
                    // Starts the next round from inside this map, replacing the current
                    // disposables with a new fetch.
                    postDanma()
                }
                .subscribeAndObserve({
                }, {
                    // On error the failure is only logged and no new round is started; the loop
                    // runs again only after the next attach.
                    LogUtils.log("zhangsan ${it.localizedMessage}")
                })
        disposables.add(d)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(itemUIModel: MultiHeaderItemUIModel) {

        // The top-room list is replaced on every bind.
        topRoomAdapter.setItems(itemUIModel.top4HotRoomItemUIModel)

        //刷新banners
        if(itemUIModel.enableGameBanner) {
            binding.gameBannerContainer.visibility = View.VISIBLE
            binding.gameBannerTextView.tag = "clickOfBannerGame"
        } else {
            binding.gameBannerContainer.visibility = View.GONE
        }
        val topBanner = itemUIModel.topBannerItemUIModels
        // A null top or rank banner list leaves that banner's previous data in place, while the
        // activity banner list is passed on as is, null included.
        if (topBanner != null) {
            (binding.topBanner.adapter as HotTopBannerAdapter).setDatas(topBanner)
            (binding.topBanner.adapter as HotTopBannerAdapter).notifyDataSetChanged()
        }
        val ranksBanner = itemUIModel.rankBannerItemUIModels
        if (ranksBanner != null) {
            (binding.ranksBanner.adapter as HotRankBannerAdapter).setDatas(ranksBanner)
            (binding.ranksBanner.adapter as HotRankBannerAdapter).notifyDataSetChanged()
        }
        val activitiesBanner = itemUIModel.activityBannerItemUIModels
        (binding.activitiesBanner.adapter as HotTopBannerAdapter).setDatas(activitiesBanner)
        (binding.activitiesBanner.adapter as HotTopBannerAdapter).notifyDataSetChanged()
        // A null list counts as size 0. With 0 or 1 item auto looping is turned off and the banner
        // stopped; with 2 or more it pages every 3000 ms.
        if ((activitiesBanner?.size ?: 0) <= 1) {
            binding.activitiesBanner.setLoopTime(Long.MAX_VALUE)
            binding.activitiesBanner.isAutoLoop(false)
            binding.activitiesBanner.stop()
        } else {
            binding.activitiesBanner.setLoopTime(3000)
            binding.activitiesBanner.isAutoLoop(true)
            binding.activitiesBanner.start()
        }

        // The listeners are singletons, so setting them again on each bind creates no new objects.
        binding.topBanner.setOnBannerListener(TopBannerClickListener)
        binding.ranksBanner.setOnBannerListener(RanksBannerClickListener)
        binding.activitiesBanner.setOnBannerListener(ActivityBannerClickListener)
    }

    /**
     * Each click is sent on the shared relay, tagged with its banner type and carrying the clicked
     * data; activity banners are top banners and go as TOP_BANNER. Null data and the position are
     * dropped.
     */
    private object TopBannerClickListener : OnBannerListener<Any> {
        override fun OnBannerClick(data: Any?, position: Int) {
            data?.let { HotPreloadModelProvider.getHeaderPressedRelay().accept(Pair(HotHeaderPressedEvent.TOP_BANNER, it)) }
        }
    }

    private object RanksBannerClickListener : OnBannerListener<Any> {
        override fun OnBannerClick(data: Any?, position: Int) {
            data?.let { HotPreloadModelProvider.getHeaderPressedRelay().accept(Pair(HotHeaderPressedEvent.RANKS_BANNER, it)) }
        }
    }

    /**
     * Activity banner clicks go out as TOP_BANNER, so receivers cannot tell them from top banner
     * clicks.
     */
    private object ActivityBannerClickListener : OnBannerListener<Any> {
        override fun OnBannerClick(data: Any?, position: Int) {
            data?.let { HotPreloadModelProvider.getHeaderPressedRelay().accept(Pair(HotHeaderPressedEvent.TOP_BANNER, it)) }
        }
    }
}
