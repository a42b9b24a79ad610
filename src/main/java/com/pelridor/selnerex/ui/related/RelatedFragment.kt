/*
 * Hosts four child room-list fragments in a ViewPager and keeps a RadioGroup in step both ways: a
 * checked button sets the page by its id, and a selected page checks the group child at that
 * index. onViewCreated wires the listeners, and initData relies on initViews having already cached
 * viewPager. The header click opens the room screen, asking for confirmation first when an audio
 * live room is active.
 */
package com.pelridor.selnerex.ui.related

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentRelatedBinding
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.related.childfragment.FamilyRoomFragment
import com.pelridor.selnerex.ui.related.childfragment.FollowRoomFragment
import com.pelridor.selnerex.ui.related.childfragment.JoinRoomFragment
import com.pelridor.selnerex.ui.related.childfragment.MyHistoryRoomFragment
import com.pelridor.xchat_core.home.HomeRoom
import com.pelridor.xchat_core.home.InitNewUserInfo
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.view.IHomeHistoryView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils

/**
 * Document：主页关系
 */
@CreatePresenter(HomeHistoryPresenter::class)
class RelatedFragment : BaseMvpFragment<IHomeHistoryView, HomeHistoryPresenter>(), IHomeHistoryView, ViewPager.OnPageChangeListener {

    /**
     * Set in createView; the binding getter below throws through !! if it is read before that.
     */
    private var mBinding: FragmentRelatedBinding? = null
    private val binding: FragmentRelatedBinding
        get() = mBinding!!

    /**
     * Cached from the binding in initViews; setupRoomTabs and the radio listener dereference it
     * with !!.
     */
    private var viewPager: ViewPager? = null
    private var pagerAdapter: TabsPagerAdapter? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        mBinding = FragmentRelatedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.headView?.setOnClickListener(onCreateRoomClick)
        binding.viewPager.addOnPageChangeListener(this)
        binding.radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * This and the three room-list callbacks below only forward to the base implementation.
     */
    override fun showNewUserInfo(initFinishInfo: InitNewUserInfo?) {
        super.showNewUserInfo(initFinishInfo)
    }

    override fun initViews() {
        viewPager = binding.viewPager
    }

    override fun initData() {
        setupRoomTabs()
    }

    override fun getRoomListSuccess(type: Int, homeRooms: List<HomeRoom>?) {
        super.getRoomListSuccess(type, homeRooms)
    }

    override fun getRoomListFail() {
        super.getRoomListFail()
    }

    override fun loadHomeHistoryDataSuccess(historyRooms: List<HomeRoom>?, familyRooms: List<HomeRoom>?, showFamily: Boolean) {
        super.loadHomeHistoryDataSuccess(historyRooms, familyRooms, showFamily)
    }

    /**
     * 设置标签信息
     *
     */
    private fun setupRoomTabs() {
        // List order fixes the page indices 0 to 3 that the radio listener maps button ids onto.
        val mTabs = mutableListOf<Fragment>()
        // These two factories return nullable fragments; !! throws here if either returns null.
        mTabs.add(MyHistoryRoomFragment.newInstance()!!)
        mTabs.add(JoinRoomFragment.newInstance()!!)
        mTabs.add(FollowRoomFragment.newInstance())
        mTabs.add(FamilyRoomFragment.newInstance())
        pagerAdapter = TabsPagerAdapter(childFragmentManager, mTabs)
        viewPager!!.adapter = pagerAdapter
        // A limit of 4 with four pages keeps every child fragment alive while paging, so none is
        // rebuilt when the user returns to it.
        viewPager!!.offscreenPageLimit = mTabs.size
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onDestroy() {
        viewPager?.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Checks the group child at the page's index; checking it fires onCheckedChangeListener, which
     * sets currentItem from that button's id.
     */
    override fun onPageSelected(position: Int) {
        (binding.radioGroup.getChildAt(position) as? AppCompatRadioButton)?.isChecked = true
    }

    override fun onRequestRoomInfoSuccess(roomInfo: RoomInfo) {
        // A null user or a null countdown is treated as 0, so only a positive countdown blocks the
        // room action.
        val userInfo = mvpPresenter!!.currentUserInfo
        //用户处于行为限制倒计时中时提示剩余时长
        if (userInfo?.behaviorCountdown ?: 0L > 0L) {
            toast(resources.getString(R.string.user_block_behavior_time_tips, DateTimeUtils.formatHours(userInfo?.behaviorCountdown ?: 0L)))
        } else {
            // A roomId of 0 logs the create-room event and requests room info for the current
            // user; any other id opens the room screen for the current user id.
            if (roomInfo.roomId == 0L) {
                StatisticManager.get().onEvent("click_my_create_room")
                CoreManager.getCore<IRoomCore>(IRoomCore::class.java).requestRoomInfo(mvpPresenter!!.currentUserId,0)
            } else {
                AVRoomActivity.launcher.start(mContext, mvpPresenter!!.currentUserId)
            }
        }
    }

    /**
     * Logs the in_home_my event each time the visibility hint turns true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatisticManager.get().onEvent("in_home_my")
        }
    }

    companion object {

        fun newInstance(): RelatedFragment {
            return RelatedFragment()
        }
    }

    /**
     * When an audio live room is current, the room screen opens only after the user confirms the
     * dialog, which first calls MainActivity.onClear; the cast assumes the host activity is
     * MainActivity.
     */
    private val onCreateRoomClick = fun(_: View) {
        val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().currentRoomInfo
        if (currentRoomInfo != null && currentRoomInfo.isAudioLiveRoom) {
            //当前在语音直播房间中时，先弹窗确认关闭当前房间
            getDialogManager()?.showOkCancelDialog(getString(R.string.live_stream_start_close_current_tips), false) {
                (activity as MainActivity).onClear()
                AVRoomActivity.launcher.start(mContext, 0)
            }
            return
        }

        AVRoomActivity.launcher.start(mContext, 0)

    }

    /**
     * Serves the fixed fragment list, so getItem returns the same instances each time; a null
     * manager throws at the !!.
     */
    private class TabsPagerAdapter(supportFragmentManager: FragmentManager?, private val mTabs: List<Fragment>) : FragmentPagerAdapter(supportFragmentManager!!) {

        override fun getItem(position: Int): Fragment {
            return mTabs[position]
        }

        override fun getCount(): Int {
            return mTabs.size
        }
    }

    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            // Mapping by id: the fourth button is page 0, the third is page 1, the first is page 2
            // and the second is page 3, matching the order in setupRoomTabs.
            binding.fourthRadioButton.id -> { viewPager!!.currentItem = 0 }
            binding.thirdRadioButton.id -> { viewPager!!.currentItem = 1 }
            binding.firstRadioButton.id -> { viewPager!!.currentItem = 2 }
            binding.secondRadioButton.id -> { viewPager!!.currentItem = 3 }    // 家族
        }
    }

}
