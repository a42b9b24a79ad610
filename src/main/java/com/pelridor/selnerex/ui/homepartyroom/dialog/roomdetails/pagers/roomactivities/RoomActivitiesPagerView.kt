/*
 * A FrameLayout page inflates the room-activities layout, shows the create button only when the UI
 * model allows it, and gives the list to a RoomActivitiesItemListViewWrapper along with the
 * logged-in uid and the room id. The page registers itself as the wrapper's listener, so item
 * clicks come back to onItemClick. A subscription to the repository's banner-created relay
 * refreshes the list on each emission, and detaching disposes it.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomactivities

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.databinding.ViewPagerRoomActivitiesBinding
import app.rank.RoomRepository
import com.pelridor.selnerex.ui.createactivitybanner.CreateActivityBannerActivity
import com.pelridor.selnerex.ui.widget.ActivityBannerDialog
import com.pelridor.selnerex.ui.widget.ActivityBannerDetailItemUIModel as ActivityBannerItem
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.applySchedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import listwrapper.ItemActionListener as MicConnectItemView

import com.lxj.xpopup.XPopup as Popup

class RoomActivitiesPagerView(
    val mContext: Context,
    val uiModel: RoomActivitiesUiModel
) : FrameLayout(mContext), MicConnectItemView<ActivityBannerItem> {


    private val disposables = CompositeDisposable()
    private var _binding: ViewPagerRoomActivitiesBinding? = null
    private lateinit var itemListWrapper: RoomActivitiesItemListViewWrapper

    /**
     * Throws if read while _binding is null; init assigns it before any other read.
     */
    internal val binding: ViewPagerRoomActivitiesBinding
        get() = _binding!!

    init {
        // The page fills its container in both directions.
        layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Attaching to this FrameLayout makes the inflated layout the page's only content.
        _binding = ViewPagerRoomActivitiesBinding
            .inflate(LayoutInflater.from(context), this, true)
        _binding!!.root
        binding.createRoomContainer.isVisible = uiModel.canCreate
        binding.createRoomButton.setOnClickListener { openCreateActivity() }

        // With no cached login user, the wrapper gets uid 0.
        itemListWrapper = RoomActivitiesItemListViewWrapper(
            view = binding.root,
            currentUid = CoreManager.getCore(IUserCore::class.java)
                .cacheLoginUserInfo?.uid ?: 0L,
            roomUid = uiModel.roomId
        )
        // Item clicks from the wrapper's list are routed to onItemClick below.
        itemListWrapper.listener = this
        RoomRepository.getInstance()
            .activityBannerCreatedRelay()
            .compose(applySchedulers())
            .subscribe({
                // The emitted Boolean is ignored, so every emission, true or false, triggers a
                // refresh.
                _: Boolean ->
                itemListWrapper.refresh()
            },{
                // In RxJava an error ends the subscription, so no refreshes follow after this log.
                LogUtil.e(it.localizedMessage)
            })
            .addTo(disposables)
    }

    private fun openCreateActivity() {
        mContext.startActivity(Intent(mContext, CreateActivityBannerActivity::class.java))
    }

    override fun onItemClick(item: ActivityBannerItem, position: Int, clickTag: String?) {
        // Clicks tagged "1" or "2" do not open the detail dialog
        when (clickTag) {
            "1" -> {
            }

            "2" -> {
            }

            else -> {
                // Any tag other than "1" or "2", including null, lands here and shows the item in
                // a popup.
                Popup.Builder(context).asCustom(ActivityBannerDialog(mContext, item)).show()
                StatisticManager.get().onEvent("click_activity_banner_detail")
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The relay subscription is made only in init, so once this runs, banner-created refreshes
        // stop for this view.
        disposables.dispose()
    }

}
