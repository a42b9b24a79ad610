/*
 * Lets a user see the medals a profile wears and, on their own profile, choose which ones to wear.
 * The worn list is fetched for uid and drawn into a grid, and two MedalFragment pages list medals
 * of type 1 and type 2. The first press of the save button enters edit mode and hands both pages
 * the worn list and this fragment as their click listener. Each click in a page then adds the
 * medal to a free grid slot or removes it, and both pages get the updated list. A second press
 * sends the worn ids to the server, and the success handler leaves edit mode.
 */
package com.pelridor.selnerex.ui.medalauthority.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import app.databinding.FragmentMedalAuthorityBinding
import com.pelridor.selnerex.ui.medalauthority.adapter.MedalViewPagerAdapter as MedalPagerAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.medalauthority.view.WearingMedalGridListItemUIModel
import com.pelridor.selnerex.ui.medalauthority.view.WearMedalGridListViewUIModel
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.MedalService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager
import io.reactivex.rxkotlin.addTo

class MedalAuthorityFragment2 : BaseFragment(), MedalFragment.OnMedalClickListener {
    
    private var vipGrade = 0
    /**
     * Set in onCreateView; reading binding before that throws.
     */
    private var _binding: FragmentMedalAuthorityBinding? = null
    private val binding: FragmentMedalAuthorityBinding
        get() = _binding!!
    private var tabLayout: TabLayout? = null
    private var viewPager: RtlViewPager? = null
    private var pagerAdapter: MedalPagerAdapter? = null
    /**
     * Stays 0 in this class. It picks the list type requested and filters which results are
     * accepted.
     */
    private var tabType = 0
    
    /**
     * Switches the save button between entering edit mode and saving, and is passed to the pages
     * and the grid.
     */
    private var editing = false
    
    lateinit var data: Array<MedalFragment>
    
    private var uid = 0L
    
    /**
     * Worn medals in grid order: the one list shared with both pages and sent on save.
     */
    private val wornMedals = mutableListOf<Medal>()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMedalAuthorityBinding.inflate(layoutInflater).also { _binding = it }.root
    }

    override fun initViews() {
        tabLayout = mRootView.findViewById(R.id.toolbar_tab)
        viewPager = mRootView.findViewById(R.id.main_vp_container)
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // Only a user viewing their own uid gets the edit/save button. uid comes from
        // readArguments.
        if (currentUid == uid) {
            binding.saveButton.visibility = View.VISIBLE
        }
        // Page order matches tab order: index 0 lists type 1 and index 1 lists type 2.
        data = arrayOf(
            MedalFragment.newInstance(1, uid),
            MedalFragment.newInstance(2, uid)
        )
        val tabEntities = arrayOf(getString(R.string.medal_type_1), getString(R.string.medal_type_2))
        pagerAdapter = MedalPagerAdapter(childFragmentManager, mContext, tabEntities, data)
        binding.pager.adapter = pagerAdapter
        for (entity in tabEntities) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(entity))
        }
        // Keeps the tab selection in step with swipes, while the tab listener in initListeners
        // moves the pager the other way.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    }
    
    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // Read from the activity's intent rather than the bundle, so the extras must be present
        // there or !! throws.
        uid = requireActivity().intent.extras!!.getLong("uid")
        vipGrade = requireActivity().intent.extras!!.getInt("vipGrade")
    }
    
    override fun onMedalClick(medal: Medal) {
        // Medals the user does not own cannot be worn.
        if (!medal.isHave) {
            toast(getString(R.string.wear_medal_have_error))
            return
        }
        val hasMedal = binding.medalGrid.hasMedal(medal.id)
        if (hasMedal) {
            // 卸下
            binding.medalGrid.updateItem(medal.id)
            // Removes every entry with that id, so a duplicate would also be dropped.
            wornMedals.removeAll { it.id == medal.id }
            data.forEach { it.setMedals(wornMedals) }

        } else {
            // 佩戴
            val item = binding.medalGrid.getItem()
            // A null item means there is no free slot. For example, with every slot filled, the
            // grid shakes, a toast reports the limit, and wornMedals stays unchanged.
            if (item == null) {
                ViewHelper.shake(binding.medalGrid)
                ToastUtils2.showToast(R.string.s_1790_the_badge_you_chose_has_been_capped)
                return
            }
            // The new medal keeps the free slot's lock, edit flag and VIP label.
            binding.medalGrid.setItem(WearingMedalGridListItemUIModel.create(medal, item.isLocked, item.isEditable, item.vipGradeLabelDrawableRes))
            wornMedals.add(medal)
            data.forEach { it.setMedals(wornMedals) }
        }
    }
    
    private fun updateView() {
        binding.saveButton.isSelected = editing
        binding.saveButton.text = getString(if (editing) R.string.save else R.string.up_medal)
        binding.medalGrid.setUiModel(
            WearMedalGridListViewUIModel.create(wornMedals, vipGrade, editing),
            editing
        )
    }

    override fun initListeners() {
        binding.saveButton.setOnClickListener {
            if (!editing) {
                editing = true
                // Each page gets the current worn list and this fragment, so its clicks reach
                // onMedalClick.
                data.forEach {
                    it.setEditMode(editing)
                    it.setMedals(wornMedals)
                    it.setListener(this)
                }
                updateView()
            } else {
                saveWornMedals()
            }
        }
        tabLayout!!.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps to the page without animation.
                viewPager!!.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }
    
    override fun loadData() {
        requestMedalList()
    }
    
    private fun requestMedalList() {
        MedalService.shared.fetchMedalList(uid, tabType, 1)
            .subscribeAndObserve(
                { onRequestMedalList(it, tabType) },
                { onRequestMedalListFail(it.localizedMessage, tabType)  }).addTo(mCompositeDisposable)
    }

    private fun saveWornMedals() {
        showLoading()
        dialogManager?.showProgressDialog()
        // Ids are sent as strings, in worn order.
        UserService.shared.requestMedalWearV2(wornMedals.map { it.id.toString() })
            .subscribeAndObserve(
                { response ->
                    if (response.isSuccess) {
                        // Routed by method name to IUserClient clients, and the handlers below
                        // carry these names. The server message is toasted whatever the outcome.
                        CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalWear", response.data)
                    } else {
                        CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalWearFail", response.message)
                    }
                    ToastUtils2.showToast(response.message)
                },
                {
                    CoreManager.notifyClients(IUserClient::class.java, "onRequestMedalWearFail", it.localizedMessage)
                    ToastUtils2.showToast(it.localizedMessage)
                },
                { dialogManager?.dismissDialog() }
            ).addTo(mCompositeDisposable)
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestMedalList(list: List<Medal>?, type: Int) {
        if (tabType == type) {
            wornMedals.clear()
            // A null list makes this throw.
            wornMedals.addAll(list!!)
            updateView()
        }
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestMedalListFail(msg: String?, type: Int) {
        if (tabType == type) {
            toast(msg)

        }
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestMedalWear(list: List<Medal>?) {
        // Leaves edit mode: the worn list is replaced with the server's copy, and the pages are
        // switched out of edit mode with their listener cleared.
        editing = false
        hideStatus()
        toast(R.string.save_success)
        wornMedals.clear()
        wornMedals.addAll(list!!)
        data.forEach {
            it.setEditMode(editing)
            it.setListener(null)
        }
        updateView()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestMedalWearFail(msg: String?) {
        // Edit mode and the current worn list are kept, so pressing save again retries.
        hideStatus()
        toast(msg)
    }

    companion object Factory {
        fun create() = MedalAuthorityFragment2()
    }
}
