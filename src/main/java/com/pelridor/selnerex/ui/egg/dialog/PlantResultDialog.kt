/*
 * Shows a dialog with a three-column grid of reward gifts and an image chosen by the type of
 * preloadModel, sized to a fraction of the screen width. The type and results are read from
 * preloadModel once, on first use, and fill the adapter in onCreate. updateGifts can later replace
 * that data. A tap on the confirm image closes the dialog, and a tap on the nutrition image goes
 * to the delegate, which is also told of every dismiss.
 */
package com.pelridor.selnerex.ui.egg.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogPlantResultListBinding
import com.pelridor.selnerex.ui.egg.adapter.PlantRewardRecordAdapter
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.xchat_core.gift.EggGiftInfo
import com.pelridor.selnerex.utils.DelegateFactory
class PlantResultDialog(
    private val _context: Context,
    val preloadModel: CoupleListItem,
    private val completion: () -> Unit = {}
) : BaseAppCompatDialog(_context, R.style.FallAnimationCommonDialog) {

    // LazyThreadSafetyMode.NONE skips locking, so type, results and adapter must first be read
    // from a single thread.
    private val lazyType = lazy(mode = LazyThreadSafetyMode.NONE) { preloadModel.type() }
    private val type by lazyType

    private val lazyResult = lazy(mode = LazyThreadSafetyMode.NONE) { preloadModel.result() }
    private val results by lazyResult

    private lateinit var binding: DialogPlantResultListBinding

    // Dialog is 80% of the screen width
    private val sizeParams = super.getPresentationStyle().also {
        // On a screen 1080 pixels wide this gives (1080 * 0.8).toInt() = 864.
        it.setWidth((Dimens.getScreenWidth() * 0.8).toInt())
    }

    // Returns the same cached object on every call, so the width set above always applies.
    override fun getPresentationStyle(): BaseAppCompatDialog.PresentationStyle {
        return sizeParams
    }

    private val delegateHolder = DelegateFactory.create<ActivityPointView>()
    var delegate: ActivityPointView? by delegateHolder

    private val lazyAdapter = lazy(LazyThreadSafetyMode.NONE) {
        PlantRewardRecordAdapter().apply {
            openLoadAnimation()
        }
    }

    private val adapter by lazyAdapter

    // Calling this before onCreate creates the adapter early, and onCreate then appends results
    // after these gifts.
    fun updateGifts(eggGiftInfos: List<EggGiftInfo>) {
        adapter.setNewData(eggGiftInfos)
    }

    // Every dismiss path, including the confirm button, notifies the delegate after the dialog has
    // closed.
    override fun dismiss() {
        super.dismiss()
        this.delegate?.onDialogDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(_context)
        binding = DialogPlantResultListBinding.inflate(inflater, null, false).also {
            setContentView(it.root)
        }

        binding.rvReward.apply {
            layoutManager = GridLayoutManager(_context, 3)
            setHasFixedSize(true)

            adapter = this@PlantResultDialog.adapter.also {
                it.openLoadAnimation(ScaleInAnimation())
                // A null results gives an empty grid. With 3 columns, 7 rewards fill 3 rows.
                it.addData((results ?: emptyList()).toList())
            }
        }

        // Types 2, 4 and 5 each pick their own image, and any other type falls back to
        // bg_plant_bean_nutrition_once.
        binding.ivNutrition.setImageResource(
            when (type) {
                2 -> R.drawable.bg_plant_bean_10_times_normal
                4 -> R.drawable.bg_plant_bean_50_times_normal
                5 -> R.drawable.bg_plant_bean_100_times_normal
                else -> R.drawable.bg_plant_bean_nutrition_once
            }
        )

        binding.ivConfirm.setOnClickListener {
            dismiss()
        }
        binding.ivNutrition.setOnClickListener {
            // The click is only forwarded to the delegate, and the dialog stays open.
            delegate?.onNutritionClick()
        }
    }
}
