/*
 * Shows a bottom-anchored ranking of LuckyBox entries for one egg type, with the top three drawn
 * in a list header and the rest as rows. The companion builds a QuaviVioRankListPreloadModel that
 * fixes the drawables and the API egg type. onCreate binds the views, sets the starting tab and
 * calls initList, which installs the adapter and triggers loadRankList. Switching tabs goes
 * through onTabChanged and setRankType, which reloads only when the rank type really changes.
 * Subscriptions are collected in disposables and released in onStop, which also dismisses the
 * dialog.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadUIModel
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.bean.LuckyBox
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.DialogQuaviVioListDataBinding
import app.databinding.ItemQuaviVioRankListHeaderBinding
import app.dialog2.PresentationDialog
import app.dialog2.PresentationDialog.PresentationStyle
import io.reactivex.rxkotlin.addTo
import app.rank.RankRepository
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog

class QuaviVioRankDialog(
    parentActivity: Activity,
    private val preloadModel: QuaviVioRankListPreloadModel
) :
    PresentationDialog(parentActivity, R.style.QuaviVioRewardListBottomSheetDialog),
    View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, DefaultLifecycleObserver {

    private val activity: Activity = parentActivity
    private var _binding: DialogQuaviVioListDataBinding? = null
    private val binding: DialogQuaviVioListDataBinding
        get() = _binding!!
    /**
     * Rank type sent to fetchGiftPurseRank; it starts at 1 to match the second tab, which onCreate
     * checks before the listener is attached.
     */
    private var rankType = 1
    private var currentRoomUid = 0L
    private var adapter: QuaviVioRankListAdapter? = null
    private var emptyView: View? = null

    companion object {
        /**
         * Always uses the pound_egg_record string as the title and ROOM_CONTRIBUTION as the type;
         * only the egg type varies between dialogs.
         */
        fun create(
            parentActivity: Activity,
            quaviVioType: QuaviVioDialog.QuaviVioType
        ): QuaviVioRankDialog {
            val title = parentActivity.getString(R.string.pound_egg_record)
            val type =  "ROOM_CONTRIBUTION"

            return createDialog(parentActivity, title, type, quaviVioType)
        }

        private fun createDialog(
            activity: Activity,
            title: String,
            type: String,
            eggType: QuaviVioDialog.QuaviVioType
        ): QuaviVioRankDialog {
            // The preload model is always built with a uid of 0.
            val uid = 0L
            val preloadModel = QuaviVioRankListPreloadModel.create(uid, eggType, title, type)
            return QuaviVioRankDialog(activity, preloadModel)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        _binding = DialogQuaviVioListDataBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        val currentRoomInfo: RoomInfo? = AvRoomDataManager.get().currentRoomInfo
        if (currentRoomInfo != null) {
            currentRoomUid = currentRoomInfo.uid
        }
        // The tab is checked before the change listener is set, so this does not call
        // onTabChanged; the first load comes from initList with the default rankType of 1.
        binding.radioButtonSecond.isChecked = true
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChanged(group, checkedId)
        }
        binding.rootLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
        binding.radioButtonSecond.setBackgroundResource(preloadModel.tabBackgroundDrawableResId)
        binding.radioButtonFirst.setBackgroundResource(preloadModel.tabBackgroundDrawableResId)
        emptyView = binding.contentTextView
        findViewById<View>(R.id.iv_close_dialog)?.setOnClickListener(this)
        // Registers for lifecycle events so that onStop below runs, releasing subscriptions and
        // closing the dialog.
        lifecycle.addObserver(this)
        initPlaceholder()
        initList()
    }

    private fun initPlaceholder() {
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        adapter = QuaviVioRankListAdapter().apply { openLoadAnimation() }
        adapter!!.onItemClickListener = this
        binding.recyclerView.adapter = adapter
        val headerView = ItemQuaviVioRankListHeaderBinding.inflate(LayoutInflater.from(context))
        // This header sits at index 0 until loadRankList inflates and binds a new one from the
        // response.
        adapter?.setHeaderView(headerView.root,0)
        loadRankList()
    }

    private fun loadRankList() {
        // Rows are cleared first so that a tab switch never shows the previous type's entries
        // while the request runs.
        adapter?.setNewData(arrayListOf())
        RankRepository.getInstance()
            .fetchGiftPurseRank(false, preloadModel.apiEggType,rankType)
            .map { it }
            .subscribeAndObserve({ serviceResult ->
                if (serviceResult.isSuccess && serviceResult.data != null) {
                    // The empty view shows only for a successful, non-null but empty list; on
                    // failure or a null body the callbacks leave the list as it was cleared above.
                    emptyView!!.visibility = if (serviceResult.data.isEmpty()) View.VISIBLE else View.GONE
                    val list = serviceResult.data
                    // The first three entries are shown in the header, the rest in the list
                    adapter?.setHeaderView(ItemQuaviVioRankListHeaderBinding.inflate(LayoutInflater.from(context)).also { header ->
                        list.getOrNull(0)?.let {
                            bindTopRank(header.top1ActiveRoomRankingHeadView, header.top1NicknameTextView, header.top1GoldCoinNumTextView, it)
                        }
                        list.getOrNull(1)?.let {
                            bindTopRank(header.top2ActiveRoomRankingHeadView, header.top2NicknameTextView, header.top2GoldCoinNumTextView, it)
                        }
                        list.getOrNull(2)?.let {
                            bindTopRank(header.top3ActiveRoomRankingHeadView, header.top3NicknameTextView, header.top3GoldCoinNumTextView, it)
                        }
                    }.root)
                    // Rows are set only when a fourth entry exists, and takeLast(size - 3) drops
                    // the three header entries. For example, 5 entries give rows for entries 3 and
                    // 4, while 3 or fewer entries leave the list empty.
                    list.getOrNull(3)?.let {
                        adapter?.setNewData(list.takeLast(list.size - 3))
                    }
                }
            },{

            })
            .addTo(disposables)
    }


    /**
     * Fills one podium slot with the avatar model, the nickname and the tol total as text; tapping
     * the avatar opens that user's introduction sheet.
     */
    private fun bindTopRank(
        avatar: ActiveRoomRankingHeadView,
        name: AppCompatTextView,
        coin: AppCompatTextView,
        data: LuckyBox
    ) {
        avatar.bindUiModel(ActiveRoomRankingHeadUIModel.fromLuckyBox(data))
        name.text = data.nick
        coin.text = data.tol.toString()
        avatar.setOnClickListener {
            openUserCard(it, data)
        }
    }

    /**
     * Opens the user introduction bottom sheet for the entry's uid.
     */
    private fun openUserCard(v: View, data: LuckyBox) {
        UserIntroductionBottomSheetDialog(context, data.uid, null).show()
    }

    /**
     * A repeat of the current type is ignored, so re-selecting a tab sends no request; otherwise
     * the type is stored before loadRankList reads it.
     */
    private fun setRankType(type: Int) {
        if (type == rankType) {
            return
        }
        rankType = type;

        loadRankList();
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.iv_close_dialog-> {
                dismiss()
            }
        }
    }

    /**
     * The second tab and sliver_egg_radio_button map to type 1; any other tab maps to type 2.
     */
    private fun onTabChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.sliver_egg_radio_button, binding.radioButtonSecond.id -> setRankType(1)
            else -> setRankType(2)
        }
    }

    /**
     * Looks up the tapped row in the adapter's data and opens that user's introduction sheet; it
     * does nothing when the data is empty or the entry is null.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val data = adapter!!.data
        if (!ListUtils.isListEmpty(data)) {
            val luckyBox: LuckyBox? = data[position]
            if (luckyBox != null) {
                UserIntroductionBottomSheetDialog(context, luckyBox.uid, null).show()
            }
        }
    }

    /**
     * Runs when the dialog's lifecycle stops: subscriptions are disposed and cleared, then the
     * dialog dismisses itself, so it does not outlive the stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        disposables.dispose()
        disposables.clear()
        dismiss()
    }

    /**
     * Anchors the dialog to the bottom at full width, with a fixed height from dimens, a 0.3 dim
     * behind it, a transparent window background and dismissal on an outside touch.
     */
    override fun getPresentationStyle(): PresentationStyle {
        return super.getPresentationStyle().apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
            dimAmount = 0.3f
            backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            isCanceledOnTouchOutside = true
        }
    }
}
