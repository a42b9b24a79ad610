/*
 * Shows the effect switches from a SwitchEffectsStatusPreloadModel in a bottom sheet. onCreate
 * inflates the layout and hands the model and owner activity to the switch view. Tapping the
 * status image or outside the sheet closes it.
 */
package effects

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.SwitchEffectsStatusDialogBinding
import app.dialog.BaseBottomSheetDialog
import com.pelridor.selnerex.R

/**
 * The constructor is private, so instances are made only through Factory.create.
 */
class WallOfFameDialog private constructor(
    private val context: Context,
    private val preloadModel: SwitchEffectsStatusPreloadModel
) : BaseBottomSheetDialog(
    context,
    R.style.WallOfFameBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_wall_of_fema
) {

    /**
     * Set in onCreate, so getContentView throws UninitializedPropertyAccessException if called
     * before onCreate runs.
     */
    private lateinit var binding: SwitchEffectsStatusDialogBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with a null parent because setContentView attaches the root next.
        binding = SwitchEffectsStatusDialogBinding.inflate(LayoutInflater.from(getContext()), null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.statusImageView.setOnClickListener {
            dismiss()
        }
        // ownerActivity is null unless an owner activity was set on this dialog.
        binding.switchEffectsStatusView.bindPreloadModel(preloadModel, ownerActivity)
    }

    override fun getContentView(): View {
        return binding.root
    }

    companion object Factory {
        fun create(
            context: Context,
            preloadModel: SwitchEffectsStatusPreloadModel,
        ): WallOfFameDialog {
            return WallOfFameDialog(context, preloadModel)
        }
    }
}
