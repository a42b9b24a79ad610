/*
 * Shows a couple's shared space: it reads a CoupleSpacePreloadModel from the intent, fetches
 * couple info from CoupleService, and fills the day counter, room info pager and avatars. The
 * preload model is shared mutable state: the fetch writes the avatars and current level into it,
 * and the avatar binding, clean-result dialogs and couple list dialog read it. Room info page
 * changes feed the three columns through onItemChanged. A finished house clean or a dismissal
 * triggers a fresh fetch, and a zero level or a fetch error closes the screen.
 */
package com.pelridor.selnerex.ui.couplespace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import anim.ViewAnimHelper
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.ClearResultTipsPreloadModel
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.bean.CpHouseCleanResponse
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import app.rank.CoupleService
import app.couple.CoupleListBottomSheetDialog
import app.couple.CoupleListPreloadModel
import app.couple4.CoupleCleanDialog
import app.couple4.CoupleTaskColumnUIModel
import app.couple4.HouseCleanListener
import app.databinding.ActivityCoupleSpaceBinding
import app.loginhelper.ImageUIModel
import app.couple2.CoupleIntimacyValueColumnUIModel
import io.reactivex.rxkotlin.addTo
import couple.privilege.CouplePrivilegeColumnUIModel
import couple.roominfo.CoupleRoomInfoCallback
import couple.roominfo.CoupleRoomInfoItemUIModel
import couple.roominfo.CoupleRoomInfoPagerUIModel
import couple.ui.UserCoupleUIModel

class CoupleSpaceActivity : BaseMvpActivity<IMvpBaseView, CoupleSpacePresenter>(), IMvpBaseView,
    CoupleRoomInfoCallback,
    HouseCleanListener {

    companion object {

        /**
         * Every launch path ends here, storing the model under keyOfPreloadModel, the key that
         * onCreate reads back.
         */
        fun createIntent(context: Context, preloadModel: CoupleSpacePreloadModel): Intent {
            return Intent(context, CoupleSpaceActivity::class.java).apply {
                putExtra("keyOfPreloadModel", preloadModel)
            }
        }

        /**
         * Delegates straight to createIntent, passing params as the preload model.
         */
        fun newIntent(context: Context, params: CoupleSpaceParams) = createIntent(context, params)

        fun createIntentFromUi(context: Context, uiModel: UserCoupleUIModel): Intent {
            val preloadModel = CoupleSpacePreloadModel.fromUserCouple(uiModel)
            return createIntent(context, preloadModel)
        }

    }

    /**
     * Assigned in onCreate before anything reads it; loadCpInfo later overwrites its avatar models
     * and currentCpLevel.
     */
    private lateinit var preloadModel: CoupleSpacePreloadModel

    private lateinit var binding: ActivityCoupleSpaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoupleSpaceBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Falls back to an empty model when the extra is missing. This must run before initEvent,
        // which reads isSelf from the lateinit field.
        preloadModel =
            intent.getParcelableExtra("keyOfPreloadModel") ?: CoupleSpacePreloadModel.empty()
        initEvent()
        // The activity implements HouseCleanListener, and its onHouseCleaned shows a result dialog
        // and reloads the couple info.
        binding.taskColumn.delegate = this
        // Shows any avatars the preload model already carries; the fetch's onTerminate binds them
        // again after it has rebuilt them.
        bindAvatars()
        loadCpInfo()
    }

    /**
     * 处理全局信息
     */
    private fun loadCpInfo() {
        // Each call starts a new request tracked in mCompositeDisposable, and onTerminate rebinds
        // the avatars whether the request succeeds or fails.
        CoupleService.getInstance()
            .getCpGetOne(preloadModel.uid, preloadModel.cpUid)
            .mapServiceResult(true)
            .map {
                val currentCpLevel = it.cpInfo.level
                // The run block mutates the preload model, rebuilding both avatars as circular
                // images with an empty-circle placeholder and copying currentCpLevel. It then
                // yields isSelf as the first argument to CoupleRoomInfoPagerUIModel.create.
                CoupleRoomInfoPagerUIModel.create(
                    preloadModel.run {
                        avatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(url = it.cpInfo.avatar).apply {
                            placeholder = R.drawable.ic_circle_empty
                            isCircle = true
                        }
                        coupleAvatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(url = it.cpInfo.cpAvatar).apply {
                            placeholder = R.drawable.ic_circle_empty
                            isCircle = true
                        }
                        this.currentCpLevel = currentCpLevel
                        isSelf
                    },
                    it
                )
            }
            .subscribeAndObserve(
                onSuccess = {
                    if (it.currentLevel == 0) {
                        // A currentLevel of 0 is treated as having no couple space, so the screen
                        // closes before anything is bound.
                        ToastUtils.showLongRes(R.string.s_1910_current_cp_does_not_have_cp_space_yet)
                        finish()
                        return@subscribeAndObserve
                    }
                    binding.numberText.animateTo(it.days)
                    binding.roomInfoColumn.run {
                        delegate = this@CoupleSpaceActivity
                        bind(
                            it,
                            supportFragmentManager,
                            lifecycle
                        )
                    }
                    if (it.days >= 10) {
                        // From 10 days upward the content, counter and subtitle pulse in 550 ms
                        // cycles; 9 days gets no pulse, while 10 does.
                        ViewAnimHelper.of(
                            binding.llContent,
                            binding.numberText,
                            binding.tvSubtitle
                        ).pulse().repeatCount(ViewGroup.LayoutParams.MATCH_PARENT)
                            .duration(durationInMillis = 550).run {
                                start()
                            }
                    }
                },
                onError = {
                    ToastUtils.showLongRes(R.string.s_1910_current_cp_does_not_have_cp_space_yet)
                    finish()
                    LogUtil.e("AbstractMvpActivity", it.localizedMessage)
                },
                onTerminate = {
                    bindAvatars()
                }

            )
            .addTo(mCompositeDisposable)

    }

    private fun initEvent() {
        binding.run {
            toolbar.setOnLeftImgBtnClickListener {
                finish()
            }
            toolbar.setOnRightTitleClickListener {
                openCpRule()
            }
            btnSecond.setOnClickListener {
                showCpDialog()
            }
            btnCoupleAction.setOnClickListener {
                openCpRank()
            }
            // The buttons slide in from opposite sides over 250 ms after a 250 ms delay. The
            // content scales from 0.1 after 500 ms for 500 ms, so the badge and avatar slides,
            // chained to its end plus a 50 ms delay, start about 1050 ms in.
            ViewAnimHelper.of(
                element = btnSecond,
            ).fromLeft().values(0f, 1f).duration(250L).startDelay(250).run { start() }
            ViewAnimHelper.of(
                element = btnCoupleAction,
            ).fromRight().values(0f, 1f).duration(250L).startDelay(250).run { start() }
            ViewAnimHelper.of(
                llContent
            ).values(0.1f, 1f).scale().duration(500L).onEnd {
                ViewAnimHelper.of(
                    element = binding.ivRightBadge,
                    elements = *arrayOf(binding.ivAvatarLeft)
                ).fromRight().values(0.1f, 1f).duration(350L).startDelay(50).run { start() }
                ViewAnimHelper.of(
                    element = binding.ivLeftBadge,
                    elements = *arrayOf(binding.ivAvatarRight)
                ).fromLeft().values(0.1f, 1f).duration(340L).startDelay(50).run { start() }
            }.startDelay(500L).run { start() }
        }
        // Only the user's own space keeps btnSecond, the button that opens the couple list dialog.
        if (!preloadModel.isSelf) {
            binding.btnSecond.visibility = View.GONE
        }
    }

    /**
     * The dialog model is derived from the preload model as it stands when the button is tapped.
     */
    private fun showCpDialog() {
        CoupleListBottomSheetDialog(
            _context = this,
            preloadModel = CoupleListPreloadModel.fromCoupleSpaceModel(preloadModel),
        )
            .show()
    }

    private fun openCpRule() {
        CommonWebViewActivity.start(
            this,
            BaseUrl.cpRuleH5()
        )
    }

    private fun openCpRank() {
        CommonWebViewActivity.start(
            this,
            BaseUrl.cpRankH5()
        )
    }

    /**
     * Each avatar is loaded and made clickable only when its image model is present; the left one
     * opens the profile for uid, the right one for cpUid.
     */
    private fun bindAvatars() {
        preloadModel.avatarImageUIModel?.let {
            binding.ivAvatarLeft.loadImageModel(
                it
            )
            binding.ivAvatarLeft.setOnClickListener {
                openProfile(preloadModel.uid)
            }
        }
        preloadModel.coupleAvatarImageUIModel?.let {
            binding.ivAvatarRight.loadImageModel(
                it
            )
            binding.ivAvatarRight.setOnClickListener {
                openProfile(preloadModel.cpUid)
            }
        }
    }

    private fun openProfile(uid: Long) {
        startActivity(UserInfoActivity.createIntent(this, uid))
    }

    /**
     * Each bind is posted to its column's view, so it runs later on the UI thread rather than
     * inside the pager callback.
     */
    override fun onItemChanged(
        couplePosition: Int,
        itemUIModel: CoupleRoomInfoItemUIModel,
        couplePrivilegeColumnUIModel: CouplePrivilegeColumnUIModel,
        coupleIntimacyValueColumnUIModel: CoupleIntimacyValueColumnUIModel,
        coupleTaskColumnUIModel: CoupleTaskColumnUIModel,
    ) {
        binding.run {
            intimacyColumn.post {
                intimacyColumn.bind(coupleIntimacyValueColumnUIModel)
            }
            privilegeColumn.post {
                privilegeColumn.bindUiModel(couplePrivilegeColumnUIModel)
            }
            taskColumn.post {
                taskColumn.bindUiModel(coupleTaskColumnUIModel)
            }
        }
    }

    /**
     * A dismissal reported through this callback refetches the couple info.
     */
    override fun onDismissed() {
        loadCpInfo()
    }

    override fun onHouseCleaned(houseResult: CpHouseCleanResponse) {
        // Returns early when isValid() is false, so no dialog is shown and no reload starts.
        if (!isValid()) return
        // cpClear selects dialog type 0 and otherwise type 2; both use the level last stored by
        // loadCpInfo before the info is fetched again.
        if (houseResult.cpClear) {
            CoupleCleanDialog(
                this,
                ClearResultTipsPreloadModel.createPreloadModel(
                    type = 0,
                    coupleLevel = preloadModel.currentCpLevel,
                )
            ).show()
        } else {
            CoupleCleanDialog(
                this,
                ClearResultTipsPreloadModel.createPreloadModel(
                    type = 2,
                    coupleLevel = preloadModel.currentCpLevel,
                )
            ).show()
        }
        loadCpInfo()
    }
}
