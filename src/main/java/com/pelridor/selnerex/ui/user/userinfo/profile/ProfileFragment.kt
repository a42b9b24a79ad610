/*
 * Shows a user's profile page: couple panel, best friends, family and guild rows, and a paged gift
 * wall. newInstance stores a preload model, and onViewCreated passes it to bindProfileData, which
 * fills userId and isMySelf, builds the grid and starts Rx requests held in compositeDisposable.
 * Gift wall pages go through loadPrinoLia, whose results are mapped and then either replace or
 * extend the adapter depending on pageIndex. A page-1 load also fetches a summary in a coroutine.
 * Callbacks from the switch dialog, the setting balloon and the storage box fragment reload the
 * wall or update it in place, with isLoading guarding against overlapping page requests.
 */
package com.pelridor.selnerex.ui.user.userinfo.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import animator.ListItemAnimator
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.user.PrinoLiaItemAdapter as PrinoLiaAdapter
import com.pelridor.selnerex.ui.user.PrinoLiaItemUIModel
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.user.userinfo.receivedgiftstoragebox.ReceivedGiftStorageBoxFragment
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.data.service.FriendService
import com.pelridor.xchat_core.data.service.GiftService
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import couple.ui.UserCoupleUIModel
import app.cplist.PrinoLiaIntroductionPreloadModel
import app.cplist.SwitchNamespaceGiftStatusDialogDelegate as SwitchListener
import app.cplist.SwitchNamespaceGiftDialog
import app.databinding.ProfileWrapperBinding
import com.pelridor.selnerex.ui.user.userinfo.profile.balloon.PrinoLiaSettingBalloon
import com.pelridor.selnerex.ui.user.userinfo.profile.balloon.PrinoLiaSettingDelegate
import prinolia.SelectionCallback
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import app.rank.CoupleService
import java.util.concurrent.TimeUnit

@CreatePresenter(ProfilePresenter::class)
class ProfileFragment : BaseMvpFragment<IMvpBaseView, ProfilePresenter>(), IMvpBaseView,
    PrinoLiaSettingDelegate, SelectionCallback,
    SwitchListener {

    /**
     * Read only through requireUserInfoActivity, so the grid layout manager and the error toast
     * both depend on this being set; when it is null, error toasts are not shown.
     */
    var userInfoActivity: UserInfoActivity? by createEmptyWeakDelegate()

    /**
     * Set once in bindProfileData; it decides item modes, empty-state wording and which click
     * targets exist for the viewer's own profile.
     */
    private var isMySelf = false
    private var preloadModel: ProfilePreloadModel? = null

    private lateinit var binding: ProfileWrapperBinding
    /**
     * True from the start of loadPrinoLia until onPrinoLiaComplete, so taps and reload calls
     * cannot start a second page request meanwhile.
     */
    private var isLoading: Boolean = false
    /**
     * One-based page the next request will ask for; it is incremented after every successful page
     * and reset to 1 by reload paths, so after the first page succeeds it is 2.
     */
    private var pageIndex = 1
    /**
     * Nine items fill three rows of the three-column grid; a reply of exactly this size is what
     * shows the tap-to-load-more text.
     */
    private var pageSize = 9
    /**
     * Starts from the preload model and is later replaced only by user events whose uid matches
     * userId.
     */
    private var userInfo: UserInfo? = null
    private var userId = 0L

    private var giftAdapter: PrinoLiaAdapter? = null
    private var balloonPopup: PrinoLiaSettingBalloon? = null

    companion object {
        /**
         * The model is kept in a field rather than in arguments; bindProfileData binds nothing
         * when it is null.
         */
        fun newInstance(preloadModel: ProfilePreloadModel): ProfileFragment {
            val fragment = ProfileFragment()
            fragment.setPreloadModel(preloadModel)
            return fragment
        }
    }

    /**
     * The animator is attached just before the state change, so the enable/disable update of
     * existing items animates instead of redrawing silently.
     */
    override fun onSelectionChanged(resultMap: HashMap<Int, Boolean>) {
        ToastUtils2.toastRes(R.string.save_success)
        binding.giftList.itemAnimator = ListItemAnimator()
        giftAdapter?.updateDisabledStates(resultMap)
    }


    /**
     * A new adapter is created on every view creation; vertical scrolling is turned off so the
     * grid lays out at full height inside the page's own scroll.
     */
    private fun initPrinoLiaUI() {
        giftAdapter = PrinoLiaAdapter()
        binding.giftList.adapter = giftAdapter
        binding.giftList.layoutManager =
            object : GridLayoutManager(requireUserInfoActivity(), 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.giftList.isNestedScrollingEnabled = false
        binding.giftList.setHasFixedSize(true)
        binding.giftList.isFocusable = false
        binding.giftList.adapter = giftAdapter
    }

    fun setPreloadModel(preloadModel: ProfilePreloadModel?) {
        this.preloadModel = preloadModel
    }

    /**
     * Does nothing until userInfo is known; the dialog reports its outcome back through
     * onSwitchResult.
     */
    override fun onPrimaryAction() {
        userInfo?.let {
            SwitchNamespaceGiftDialog.create(requireContext(),
                PrinoLiaIntroductionPreloadModel.fromUserInfo(it, false)).also { dialog ->
                dialog.delegate = this
                dialog.show()
            }
        }
    }

    private fun requireUserInfoActivity(): UserInfoActivity? {
        return userInfoActivity
    }

    override fun finish() {
        activity?.finish()
    }

    /** Shows fragment over the page in the activity's containerId, back press removes it. */
    private fun addFragment(containerId: Int, enter: Int, exit: Int, fragment: androidx.fragment.app.Fragment) {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, enter, exit)
            .add(containerId, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * The storage box opens over the page in fragment_container, with this fragment as its
     * delegate so its callbacks reach the gift wall here.
     */
    override fun onSecondaryAction() {
        ReceivedGiftStorageBoxFragment.newInstance(userId).also { fragment ->
            fragment.delegate = this
            addFragment(
                R.id.fragment_container,
                R.anim.anim_right_in,
                R.anim.anim_none,
                fragment
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's context rather than the given inflater; the binding stays
        // in the lateinit field for all later view access.
        binding = ProfileWrapperBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Keeps userInfo current for the viewed user only; events for other uids are ignored.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(info: UserInfo) {
        if (info.uid == userId) {
            userInfo = info
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes, so the RecyclerView does not keep holding it
        // while the fragment outlives its view.
        binding.giftList.adapter = null
        super.onDestroyView()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo) {
        if (info.uid == userId) {
            this.userInfo = info
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindProfileData()
    }

    /**
     * Callable from outside to refill the wall when it shows nothing.
     */
    fun reloadPrinoLiaIfEmpty() {
        // Skips while a request is in flight. isLoading is cleared only in onPrinoLiaComplete.
        if (isLoading) return
        val currentItems = giftAdapter?.getItems()
        // Reloads only when the adapter has no items at all, so a partly loaded wall is left as it
        // is. The reload starts again from the first page, which also asks for the summary.
        if (!currentItems.isNullOrEmpty()) return

        pageIndex = 1
        loadPrinoLia()
    }

    /**
     * Each item is built with the fragment's isMySelf, so the same gift data can render
     * differently on one's own profile.
     */
    private fun mapPrinoLiaItems(
        fragment: ProfileFragment,
        prinoLiaInfo: List<PrinoLiaInfo>
    ): List<PrinoLiaItemUIModel> {
        return prinoLiaInfo.map { info ->
            PrinoLiaItemUIModel.create(info, fragment.isMySelf)
        }
    }

    /**
     * A page with no items leaves the list and its visibility untouched. A non-empty first page
     * replaces the items, and later pages append to them.
     */
    private fun onPrinoLiaLoaded(
        fragment: ProfileFragment,
        gifts: List<PrinoLiaItemUIModel>
    ) {
        if (gifts.isNotEmpty()) {
            fragment.binding.giftList.visibility = View.VISIBLE
            fragment.giftAdapter?.let { adapter ->
                if (fragment.pageIndex == 1) {
                    adapter.setItems(gifts)
                } else {
                    adapter.addItems(gifts)
                }
            }
        }
        // The load-more text appears only when the page came back full: 9 items show it, 4 hide
        // it, so a short page ends paging.
        if (gifts.size == fragment.pageSize) {
            fragment.binding.bioText.visibility = View.VISIBLE
        } else {
            fragment.binding.bioText.visibility = View.GONE
        }
        // Advances even after an empty page, so the next tap asks for the page after it.
        fragment.pageIndex++
    }

    private fun showErrorToast(
        fragment: ProfileFragment,
        throwable: Throwable
    ) {
        // Shown through the host activity; when the weak reference is empty the error is dropped.
        fragment.requireUserInfoActivity()?.toast(throwable.localizedMessage)
    }

    /**
     * Registered as onTerminate for the page request, it clears the guard set in loadPrinoLia and
     * hides the loading bar.
     */
    private fun onPrinoLiaComplete(fragment: ProfileFragment) {
        fragment.isLoading = false
        fragment.binding.loadingBar.hide()
    }

    private fun bindProfileData() {
        // Tapping the load-more text continues from the current pageIndex rather than starting
        // over.
        binding.bioText.setOnClickListener {
            loadPrinoLiaIfNeeded()
        }
        preloadModel?.let { preloadModel ->
            userInfo = preloadModel.userInfo
            userId = preloadModel.userId
            // Must be set before any gift wall load, because mapPrinoLiaItems reads isMySelf when
            // building each item.
            isMySelf = mvpPresenter.isMySelf(preloadModel.userId)
            initPrinoLiaUI()
            // On failure the couple panel is still drawn, from a model built with no response and
            // the false flag.
            CoupleService.getInstance()
                .getCpClosest(preloadModel.userId)
                .map { result ->
                    UserCoupleUIModel.buildUIModel(
                        preloadModel.userInfo,
                        result.data as CpClosestItemResponse?
                    )
                }
                .subscribeAndObserve(onSuccess = {
                    binding.coupleLayout.updateUiModel(it, true)
                }, onError = {
                    binding.coupleLayout.updateUiModel(
                        UserCoupleUIModel.buildUIModel(
                            preloadModel.userInfo,
                            null
                        ), false
                    )
                })
                .addTo(compositeDisposable)

            // The result is held back 500 ms before reaching the view; on error the friends view
            // gets null.
            FriendService.shared.bestFriendList(preloadModel.userInfo.uid, 1, 20)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeAndObserve(onSuccess = {
                    binding.friendsView.setupSpecialFriendsView(it)
                }, onError = {
                    binding.friendsView.setupSpecialFriendsView(null)
                })
                .addTo(compositeDisposable)

            // With a family, its name, "Lv." plus level and avatar fill the row. The click on your
            // own profile reads familyUid from the live userInfo, not the preload copy.
            if (preloadModel.userInfo.familyId > 0) {
                binding.fansText.visibility = View.VISIBLE
                binding.fansText.text = preloadModel.userInfo.familyName
                binding.followText.visibility = View.VISIBLE
                binding.followText.setText("Lv." + preloadModel.userInfo.familyLevel)
                ImageLoadUtils.loadAvatar(
                    mContext,
                    preloadModel.userInfo.familyAvatar,
                    binding.genderIcon,
                    true
                )
                if (isMySelf) {
                    binding.overlayView.setOnClickListener {
                        userInfo?.let { info ->
                            CommonWebViewActivity.start(
                                context,
                                UriProvider.familyDetailInfo(info.familyUid)
                            )
                        }
                    }
                }
            } else {
                // Without a family, the owner gets a hint and a link to the family page, while
                // visitors see the empty-family text.
                if (isMySelf) {
                    binding.signatureText.visibility = View.VISIBLE
                    binding.overlayView.setOnClickListener {
                        CommonWebViewActivity.start(context, UriProvider.family())
                    }
                } else {
                    binding.fansText.visibility = View.VISIBLE
                    binding.fansText.text =
                        getString(R.string.user_info_family_tip_empty)
                }
            }

            // Any guild counts: the joined guild's id is tried first, then the president guild's.
            // Null or empty ids are both treated as absent.
            val guid =
                if (!preloadModel.userInfo.guild?.gid.isNullOrEmpty()) {
                    preloadModel.userInfo.guild?.gid
                } else if (!preloadModel.userInfo.presidentGuild?.gid.isNullOrEmpty()) {
                    preloadModel.userInfo.presidentGuild?.gid
                } else {
                    null
                }
            // With no guild id at all, the whole guild row is hidden.
            if (guid.isNullOrEmpty()) {
                binding.dividerView.visibility = View.GONE
                binding.ageText.visibility = View.GONE
                binding.nicknameText.visibility = View.GONE
                binding.coverImage.visibility = View.GONE
                binding.countryText.visibility = View.GONE
            } else {
                // The president guild wins over the joined guild when it has a non-empty id
                val guild = if (!preloadModel.userInfo.presidentGuild?.gid.isNullOrEmpty()) {
                    preloadModel.userInfo.presidentGuild
                } else {
                    preloadModel.userInfo.guild
                }
                binding.dividerView.visibility = View.VISIBLE
                binding.ageText.visibility = View.VISIBLE
                binding.nicknameText.visibility = View.VISIBLE
                binding.coverImage.visibility = View.VISIBLE
                binding.countryText.visibility = View.VISIBLE

                binding.nicknameText.text = guild?.name
                binding.countryText.showCountryByCode(guild?.region)
                ImageLoadUtils.loadAvatar(mContext, guild?.avatar, binding.coverImage, true)
                // Only the owner gets a link: a president goes to the guild home page, anyone else
                // to the anchor page.
                if (isMySelf) {
                    binding.ageText.setOnClickListener {
                        val url =
                            if (!preloadModel.userInfo.presidentGuild?.gid.isNullOrEmpty()) {
                                BaseUrl.GUILD_HOME
                            } else {
                                BaseUrl.GUILD_ANCHOR
                            }
                        CommonWebViewActivity.start(context, url)
                    }
                }
            }
        }
    }

    /**
     * Unlike reloadPrinoLiaIfEmpty, this keeps pageIndex and fetches the next page.
     */
    private fun loadPrinoLiaIfNeeded() {
        if (!isLoading) {
            loadPrinoLia()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadPrinoLia() {
        // Set before the request is built so a second call arriving before the reply is turned
        // away by the guards.
        isLoading = true

        // The viewer id falls back to 0 when the presenter is not available.
        GiftService.shared.fetchReceivedGiftStorageBox(
            userId, mvpPresenter?.currentUserId ?: 0L, 2, pageIndex, pageSize
        ).mapServiceResult()
            .map { prinoLiaInfo -> mapPrinoLiaItems(this, prinoLiaInfo) }
            .subscribeAndObserve(onSuccess = {
                    list -> onPrinoLiaLoaded(this, list)
            }, onError = {
                    error -> showErrorToast(this, error)
            }, onTerminate = {
                onPrinoLiaComplete(this)
            })
            .addTo(compositeDisposable)


        // Only a first-page load fetches the summary, so paging through the wall does not repeat
        // it.
        if (pageIndex == 1) {
            // Runs in the fragment's lifecycleScope, alongside the Rx page request and independent
            // of it.
            lifecycleScope.launch {
                try {
                    val param =
                        CommonParamUtil.getDefaultParam()
                    param.put("uid", userId.toString())
                    param.put(
                        "visitorUid",
                        (mvpPresenter?.currentUserId ?: 0L).toString()
                    )
                    param.put("orderType", "2")
                    val result =
                        RoomApi.getInstance().getPrinoLiaDetail(param)
                    if (result.isSuccess) {
                        // Header reads title plus total, for example "(12)" after the title;
                        // missing data shows "(0)".
                        binding.emptyText.text =
                            getString(R.string.user_info_gift_wall) + "(" + (result.data?.getGiftTotal() ?: 0) + ")"
                        // Missing data compares as null, not 0, so it takes the non-empty branch
                        // below and hides the empty state.
                        if (result.data?.getGiftTotal() == 0) {
                            binding.giftList.visibility = View.GONE
                            binding.vipIcon.visibility = View.VISIBLE
                            binding.bottomDivider.visibility = View.VISIBLE
                            binding.titleText.visibility = View.VISIBLE
                            binding.emptyDivider.visibility = View.VISIBLE
                            // The empty message differs for one's own profile and for someone
                            // else's.
                            if (isMySelf) {
                                binding.titleText.text =
                                    getString(R.string.user_info_gift_no_data)
                            } else {
                                binding.titleText.text =
                                    getString(R.string.user_info_gift_no_data_other_user)
                            }
                        } else {
                            binding.vipIcon.visibility = View.GONE
                            binding.bottomDivider.visibility = View.GONE
                            binding.titleText.visibility = View.GONE
                            binding.emptyDivider.visibility = View.GONE
                            // Only the owner gets the setting icon, and tapping it toggles the
                            // balloon.
                            if (isMySelf) {
                                binding.levelIcon.visibility = View.VISIBLE
                                binding.levelIcon.setOnClickListener {
                                    toggleBalloonTip()
                                }
                            }
                        }

                    } else {
                        // A failed result shows the server message, or "load error" when there is
                        // none.
                        ToastUtils2.showShort(result.message ?: "load error")
                    }
                } catch (e: Exception) {
                    // Any exception is only logged, leaving the header and empty state as they
                    // were.
                    LogUtil.d("ProfileFragment", "load gift detail error: ${e.message}")
                }
            }
        }
    }

    override fun onSwitchResult(isNameOfGiftSwitch: Boolean) {
        // Stored as a byte flag, 1 for on and 0 for off, and then the wall reloads from page 1 so
        // items reflect the new setting.
        userInfo?.nameOfGiftSwitch = if (isNameOfGiftSwitch) 1.toByte() else 0.toByte()
        pageIndex = 1
        loadPrinoLia()
    }

    private fun toggleBalloonTip() {
        // A balloon is built fresh each time it opens, anchored to the setting icon with this
        // fragment as delegate; a tap while it is showing dismisses it.
        if (balloonPopup?.builder?.balloon?.isShowing != true) {

            val builder = PrinoLiaSettingBalloon.Builder(
            requireContext()
        )

            builder.anchorView = binding.levelIcon
            builder.delegate = this
            balloonPopup = builder.build()
            balloonPopup?.show()
        } else balloonPopup?.dismiss()
    }

}
