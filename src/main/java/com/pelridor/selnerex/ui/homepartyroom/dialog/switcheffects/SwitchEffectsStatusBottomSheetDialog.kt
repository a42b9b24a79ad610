/*
 * Shows a bottom sheet that hands a switch-effects preload model to the status view in its layout.
 * Instances come only from newInstance, since the constructor is private. The binding is created
 * in onCreate, so getContentView must not be called before onCreate has run.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.switcheffects

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.pelridor.selnerex.R
import app.databinding.SwitchEffectsStatusDialogBinding
import app.dialog.BaseBottomSheetDialog
import effects.SwitchEffectsStatusPreloadModel

class SwitchEffectsStatusBottomSheetDialog private constructor(
    private val context: Context,
    private val preloadModel: SwitchEffectsStatusPreloadModel
) :
    BaseBottomSheetDialog(
        context,
        R.style.WallOfFameBottomSheetDialog,
        R.dimen.dialog_sheet_bottom_wall_of_fema
    ) {

    companion object {
        fun newInstance(
            context: Context,
            preloadModel: SwitchEffectsStatusPreloadModel
        ): SwitchEffectsStatusBottomSheetDialog {
            return SwitchEffectsStatusBottomSheetDialog(context, preloadModel)
        }
    }

    private lateinit var binding: SwitchEffectsStatusDialogBinding

    override fun getContentView(): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent because setContentView on the next line attaches the root to
        // the dialog.
        binding = SwitchEffectsStatusDialogBinding.inflate(LayoutInflater.from(getContext()), null, false)
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)

        // Besides a tap outside the sheet, tapping the status image is the other way the sheet
        // closes itself.
        binding.statusImageView.setOnClickListener {
            dismiss()
        }

        binding.switchEffectsStatusView.bindPreloadModel(preloadModel, this.ownerActivity)
    }
}
