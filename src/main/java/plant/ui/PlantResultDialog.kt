/*
 * Dialog that shows plant lottery rewards in a three-column grid and lets the user close it or
 * trigger a confirm action. The preload model supplies the rewards and the lottery type, which are
 * read lazily when onCreate first uses them; the type picks the image on the confirm button. The
 * dialog is 80 percent of the screen width. Every call to dismiss, whether from the left button or
 * elsewhere, notifies the listener.
 */
package plant.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PlantResultDialogBinding
import app.dialog2.PresentationDialog
import app.dialog2.PresentationDialog.PresentationStyle
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.egg.adapter.PlantRewardRecordAdapter
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.gift.EggGiftInfo
import plant.PlantResultListener

class PlantResultDialog(
    private val _context: Context,
    private val preloadModel: PlantResultPreloadModel,
    private val completion: () -> Unit = {}
) : PresentationDialog(_context, R.style.FallAnimationCommonDialog) {

    private val lotteryType by lazy(LazyThreadSafetyMode.NONE) {
        preloadModel.lotteryType
    }

    private val giftList by lazy(LazyThreadSafetyMode.NONE) {
        preloadModel.list
    }

    // Worked out once at construction from the base style and returned by every
    // getPresentationStyle call.
    private val windowParams = super.getPresentationStyle().also {
        it.width = (ScreenDimens.screenWidth * 0.8).toInt()
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        PlantRewardRecordAdapter().also {
            it.openLoadAnimation()
        }
    }

    override fun getPresentationStyle(): PresentationStyle = windowParams

    // Replaces the grid's rows with the given rewards.
    fun setGifts(eggGiftInfos: List<EggGiftInfo>) {
        adapter.setNewData(eggGiftInfos)
    }

    private var listener: PlantResultListener? = null

    // Only one listener is kept, and a later call replaces it.
    fun setListener(listener: PlantResultListener) {
        this.listener = listener
    }

    // The listener hears about every dismissal, including ones not caused by the left button.
    override fun dismiss() {
        super.dismiss()

        listener?.onDismiss()
    }

    private lateinit var _binding: PlantResultDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = PlantResultDialogBinding.inflate(LayoutInflater.from(_context), null, false)
        setContentView(_binding.root)

        _binding.resultRecyclerView.also { resultRecyclerView ->
            resultRecyclerView.layoutManager = GridLayoutManager(_context, 3)
            resultRecyclerView.setHasFixedSize(true)
            resultRecyclerView.adapter = adapter
            adapter.openLoadAnimation(ScaleInAnimation())

            adapter.addData(giftList.toMutableList())
        }

        // Button image follows the lottery type
        val imageId = when (lotteryType) {
            1 -> {
                R.drawable.bg_plant_bean_nutrition_once
            }
            2 -> {
                R.drawable.bg_plant_bean_10_times_normal
            }
            4 -> {
                R.drawable.bg_plant_bean_50_times_normal
            }
            5 -> {
                R.drawable.bg_plant_bean_100_times_normal
            }
            else -> {
                R.drawable.bg_plant_bean_nutrition_once
            }
        }

        _binding.rightImageView.setImageResource(imageId)

        _binding.leftImageView.setOnClickListener {
            dismiss()
        }
        // Confirm does not close the dialog; closing it is left to the listener.
        _binding.rightImageView.setOnClickListener {
            listener?.onConfirm()
        }
    }
}
