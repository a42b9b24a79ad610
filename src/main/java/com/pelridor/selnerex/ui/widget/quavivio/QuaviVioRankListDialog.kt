/*
 * Shows a bottom-sheet ranking of users for an egg game, with a radio group that switches between
 * two boards. onCreate inflates the layout and applies the preload model's backgrounds, then
 * setupViews wires up the list and starts loadRankData. Each load asks RankingService for the
 * board that matches rankType. The first three entries fill a podium header and the rest fill the
 * list. Tapping an avatar or a row opens a user introduction sheet, and the dialog's onStop
 * disposes pending requests and dismisses the dialog.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.base.BaseAppCompatDialog.PresentationStyle
import com.pelridor.selnerex.databinding.DialogQuaviVioListDataBinding
import com.pelridor.selnerex.net.service.RankingService
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadUIModel
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_framework.util.subscribeResult
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import app.databinding.ItemQuaviVioRankListHeaderBinding

/**
 * 排行榜 dialog
 *
 */
class QuaviVioRankListDialog(
        private val parentActivity: Activity,
        private val preloadModel: QuaviVioRankListPreloadModel)
    : BaseAppCompatDialog(parentActivity, R.style.QuaviVioRewardListBottomSheetDialog),
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, DefaultLifecycleObserver {

    /**
     * Inflated without a parent on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy {
        DialogQuaviVioListDataBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Falls back to 0 when there is no current room.
     */
    private var roomUid: Long = 0

    /**
     * Computed on every read by adjusting the base style: a full-width sheet pinned to the bottom,
     * with a fixed height from resources, 30% dimming and a transparent window background.
     */
    override val presentationStyle: PresentationStyle get() {
        return super.presentationStyle.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
            dimAmount = 0.3f
            backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            canceledOnTouchOutside = true
        }
    }

    private var rankListAdapter: QuaviVioRankListAdapter? = null

    /**
     * Holds the empty-state text view, which loadRankData shows or hides depending on whether the
     * response list is empty.
     */
    private var headerView: View? = null

    /**
     * Keeps the latest request so that switching tabs can cancel it, leaving only the newest board
     * to update the list.
     */
    private var rankDisposable: Disposable? = null

    /**
     * The silver button is checked before the listener is attached, so no change callback fires
     * here; rankType already starts at 1 to match it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseAppCompatDialog>.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 默认点击的房间ID
        roomUid = AvRoomDataManager.get().currentRoomInfo?.uid ?: 0

        //设置RadioButton默认选中
        binding.sliverEggRadioButton.isChecked = true
        //设置RadioGroup Rui监听
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> onRankTypeChanged(checkedId) }

        binding.rootLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
        binding.sliverEggRadioButton.setBackgroundResource(preloadModel.tabBackgroundDrawableResId)
        binding.goldenEggRadioButton.setBackgroundResource(preloadModel.tabBackgroundDrawableResId)

        headerView = binding.tvNoData
        lifecycle.addObserver(this)
        initData()
        setupViews()
    }

    private fun initData() {

    }

    @WorkerThread
    private fun bindRankHeader(activeRoomRankingHeadView: ActiveRoomRankingHeadView, nicknameTextView: AppCompatTextView,
                               goldCoinNumTextView: AppCompatTextView, luckyBox: LuckyBox) {
        // Fills one podium slot from one entry, and tapping its avatar opens that user's
        // introduction sheet.
        activeRoomRankingHeadView.bindUiModel(ActiveRoomRankingHeadUIModel.createFromLuckyBox(luckyBox))
        nicknameTextView.text = luckyBox.nick
        goldCoinNumTextView.text = luckyBox.tol.toString()
        activeRoomRankingHeadView.setOnClickListener {
            UserIntroductionBottomSheetDialog(context, luckyBox.uid).show()
        }
    }

    /**
     * Clears the list before each request, so a failed or short response leaves no rows from the
     * previous board.
     */
    private fun loadRankData() {
        rankListAdapter?.setNewData(ArrayList())
        rankDisposable?.dispose()
        rankDisposable = RankingService.getInstance().getGiftPurseRank(eggType = preloadModel.apiEggType, type = rankType)
                .map { it }
                .subscribeResult({ result ->
                    if (result.isSuccess && result.data != null) {
                        // The empty-state view is shown only when the server returns an empty
                        // list.
                        headerView!!.visibility = if (!result.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                        if (rankListAdapter != null) {
                            // Each successful load inflates a fresh header and installs it,
                            // instead of reusing the placeholder from setupViews.
                            val headerViewBinding = ItemQuaviVioRankListHeaderBinding.inflate(LayoutInflater.from(context))
                            result.data?.let { list ->
                                list.getOrNull(0)?.let {
                                    bindRankHeader(headerViewBinding.firstAvatar, headerViewBinding.firstName,
                                            headerViewBinding.firstScore, it)
                                }
                                list.getOrNull(1)?.let {
                                    bindRankHeader(headerViewBinding.secondAvatar, headerViewBinding.secondName,
                                            headerViewBinding.secondScore, it)
                                }
                                list.getOrNull(2)?.let {
                                    bindRankHeader(headerViewBinding.thirdAvatar, headerViewBinding.thirdName,
                                            headerViewBinding.thirdScore, it)
                                }
                            }
                            rankListAdapter?.apply {
                                setHeaderView(headerViewBinding.root)
                            }
                        }
                        // List rows start at the fourth entry. For example, 10 entries give
                        // takeLast(7), which is indices 3 to 9. With three or fewer entries, the
                        // list stays empty and only the podium is filled.
                        if (result.data?.getOrNull(3) != null) {
                            rankListAdapter?.apply {
                                setNewData(result.data?.takeLast((result.data?.size ?: 0) - 3))
                            }
                        }
                    }
                }, {
                    // 加载失败时不做处理
                }).addTo(compositeDisposable)
    }

    /**
     * The only click handled is the close icon, which is registered in setupViews.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iv_close_dialog) {
            dismiss()
        }
    }

    private fun setupViews() {
        binding.root.findViewById<View>(R.id.iv_close_dialog)?.setOnClickListener(this)
        binding.rvPayIncomeList.layoutManager = LinearLayoutManager(context)
        rankListAdapter = QuaviVioRankListAdapter().apply {
            openLoadAnimation()
        }
        rankListAdapter!!.setOnItemClickListener(this)
        binding.rvPayIncomeList.adapter = rankListAdapter
        // An empty podium header is shown until the first response arrives.
        rankListAdapter?.setHeaderView(ItemQuaviVioRankListHeaderBinding.inflate(LayoutInflater.from(context)).root, 0)
        // The first load uses the default rankType of 1.
        loadRankData()
    }

    /**
     * The click position is used directly as an index into the adapter's data.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (ListUtils.isListEmpty(rankListAdapter!!.data)) return
        val luckyBox: LuckyBox = rankListAdapter!!.data[position] ?: return
        UserIntroductionBottomSheetDialog(context, luckyBox.uid).show()
    }

    /**
     * 1：银蛋榜，2：金蛋榜
     */
    private var rankType = 1

    /**
     * The silver button maps to 1 and the golden button to 2. Any other id also maps to 2.
     */
    private fun onRankTypeChanged(checkId: Int) {
        val rankType = when (checkId) {
            R.id.sliver_egg_radio_button -> {
                1
            }
            R.id.golden_egg_radio_button -> {
                2
            }
            else -> 2
        }
        setRankType(rankType)
    }

    /**
     * Reloads only when the type actually changes, so re-checking the same tab sends no request.
     */
    private fun setRankType(rankType: Int) {
        if (rankType == this.rankType) return
        this.rankType = rankType
        loadRankData()
    }

    /**
     * Runs because this dialog observes its own lifecycle. Stopping disposes all pending requests
     * and closes the sheet.
     */
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        compositeDisposable.dispose()
        compositeDisposable.clear()
        dismiss()
    }

    companion object {
        /**
         * Always builds the dialog with the record title string and the "ROOM_CONTRIBUTION" type.
         */
        fun create(parentActivity: Activity, quaviVioType: QuaviVioDialog.QuaviVioType): QuaviVioRankListDialog {
            return createRankDialog(parentActivity,
                    parentActivity.getString(R.string.pound_egg_record),
                    "ROOM_CONTRIBUTION", quaviVioType)
        }

        private fun createRankDialog(
                parentActivity: Activity,
                title: String,
                type: String,
                quaviVioType: QuaviVioDialog.QuaviVioType): QuaviVioRankListDialog {
            // The preload model supplies the backgrounds and the apiEggType used by loadRankData.
            val preloadModel = QuaviVioRankListPreloadModel.create(0, quaviVioType, title, type)
            return QuaviVioRankListDialog(parentActivity, preloadModel)
        }
    }

    /**
     * 占位
     */
    interface LoadingView
}
