/*
 * Shows a centred dialog listing received reward gifts from a ReceivedRewardGiftListPreloadModel.
 * The constructor is private, so create is the entry point. onCreate inflates the layout, wires
 * the action button to dismiss, and hands the model's string pairs to a LotteryGiftAdapter once.
 * The list is fixed at creation and is never reloaded.
 */
package com.pelridor.selnerex.ui.widget.quavivio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.LotteryGiftAdapter
import app.databinding.QuaviVioRewardBinding
import app.dialog2.PresentationDialog
import app.dialog2.PresentationDialog.PresentationStyle

class ReceivedRewardGiftListDialog private constructor(
    private val parentContext: Context,
    private val preloadModel: ReceivedRewardGiftListPreloadModel
) :
    PresentationDialog(parentContext, R.style.QuaviVioRewardListBottomSheetDialog) {

    private var _binding: QuaviVioRewardBinding? = null
    private val binding: QuaviVioRewardBinding
        get() = _binding!!

    companion object {
        fun create(
            context: Context,
            preloadModel: ReceivedRewardGiftListPreloadModel
        ): ReceivedRewardGiftListDialog {
            return ReceivedRewardGiftListDialog(context, preloadModel)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        _binding = QuaviVioRewardBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        binding.actionButton.setOnClickListener(::onCloseClicked)
        val recyclerView = binding.recyclerView
        val adapter = LotteryGiftAdapter(context)
        // The model's list is passed to the adapter as given.
        adapter.setNewData(preloadModel.itemUIModels)
        recyclerView.adapter = adapter
    }

    private fun onCloseClicked(v: View) {
        this.dismiss()
    }

    /**
     * The dialog is centred, full width, uses the same fixed height dimen as the rank dialog, has
     * a 0.3 dim and a transparent background. An outside touch does not cancel it, so the action
     * button is the way to close it.
     */
    override fun getPresentationStyle(): PresentationStyle {
        return super.getPresentationStyle().apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height =  context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
            dimAmount = 0.3f
            backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            canceledOnTouchOutside = false
        }
    }

}
