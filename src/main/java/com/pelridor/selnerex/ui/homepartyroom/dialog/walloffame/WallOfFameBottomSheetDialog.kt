/*
 * Bottom sheet that lists a room's wall of fame and counts down to its next refresh. onCreate
 * builds the list wrapper on the inflated root and registers the dialog as its listener. After
 * each successful fetch, the wrapper calls refreshCountdown. That method restarts the countdown
 * from the wrapper's current data, and when the countdown ends it fetches again, so load and
 * countdown repeat in a cycle.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import cn.iwgang.countdownview.DynamicConfig
import com.pelridor.selnerex.R
import app.databinding.DialogSheetBottomWallOfFameBinding
import app.dialog.BaseBottomSheetDialog
import listwrapper.ItemActionListener

class WallOfFameBottomSheetDialog(
    context: Context,
    private val roomId: Long,
    private val uid: Long
) :
    BaseBottomSheetDialog(
        context,
        R.style.WallOfFameBottomSheetDialog,
        R.dimen.dialog_sheet_bottom_wall_of_fema
    ), ItemActionListener<Pair<WallOfFameItemModel, WallOfFameItemModel>> {

    companion object {
        fun newInstance(
            context: Context,
            roomId: Long,
            uid: Long
        ): WallOfFameBottomSheetDialog {
            return WallOfFameBottomSheetDialog(context, roomId, uid)
        }
    }

    private lateinit var binding: DialogSheetBottomWallOfFameBinding

    private lateinit var itemListViewWrapper: WallOfFameItemListViewWrapper

    override fun getContentView(): View {
        return binding.root
    }

    override fun getDefaultPeekHeight(): Int {
        return context.resources.getDimension(R.dimen.dialog_sheet_bottom_wall_of_fema).toInt()
    }

    /**
     * Row taps are already handled by the ViewHolder's own card listeners.
     */
    override fun onItemClick(
        item: Pair<WallOfFameItemModel, WallOfFameItemModel>,
        position: Int,
        clickTag: String?
    ) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSheetBottomWallOfFameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because the wrapper looks up its views under binding.root.
        itemListViewWrapper = WallOfFameItemListViewWrapper(binding.root, roomId, uid)
        itemListViewWrapper.setItemActionListener(this)

        // Selecting tvValue is what starts its marquee scrolling.
        binding.tvValue.isSelected = true
    }

    override fun refreshCountdown() {
        val item = itemListViewWrapper.currentData
        item?.remainingMillis

        val countdownView = binding.countdownView
        // The countdown is stopped before it is restarted, so repeated refreshes never leave an
        // earlier timer running.
        countdownView.stop()
        countdownView.dynamicShow(DynamicConfig.Builder().build())
        // Before any data has arrived, currentData is null and the timer starts at
        // DateUtils.DAY_IN_MILLIS, which is 86,400,000 ms.
        val millis = itemListViewWrapper.currentData?.remainingMillis ?: DateUtils.DAY_IN_MILLIS
        countdownView.start(millis)
        // Reload the list once the countdown runs out
        countdownView.setOnCountdownEndListener {
            // The page number has no effect, because the wrapper's loadNextPage always refetches
            // the whole wall.
            itemListViewWrapper.loadNextPage(1)
        }
    }
}
