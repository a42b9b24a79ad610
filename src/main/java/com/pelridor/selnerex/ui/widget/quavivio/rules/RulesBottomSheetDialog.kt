/*
 * Shows a bottom-sheet dialog with a rules text over a background, both taken from the preload
 * model given to the factory. The layout is inflated in onCreate and held in a nullable binding,
 * so its views exist only once the dialog has been created. getPresentationStyle pins the sheet to
 * the bottom at full width and a fixed height, and the close button dismisses it. The item-click
 * and close-request callbacks do nothing.
 */
package com.pelridor.selnerex.ui.widget.quavivio.rules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import app.dialog2.PresentationDialog as BaseAppCompatDialog
import app.databinding.QuaviVioRulesDialogBinding as DialogSheetBottomQuaviVioRulesBinding
import com.pelridor.selnerex.ui.homepartyroom.dialog.namespacegiftdetails.GiftDetailsListener
import com.pelridor.selnerex.ui.user.userinfo.dialog.EnableListener
import quavivio.reward.ItemUIModel as RecordItemUiModel
import com.pelridor.selnerex.ui.widget.quavivio.rewardlist.QuaviVioRewardItemListViewWrapper
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate as ItemActionListener
import ui.quavivio.RulesPreloadModel as PreloadModel

/**
 * Instances are made through newInstance, and the preload model stays fixed for the life of the
 * dialog.
 */
class RulesBottomSheetDialog private constructor(
    context: Context,
    private val preloadModel: PreloadModel
) : BaseAppCompatDialog(context, R.style.QuaviVioRewardListBottomSheetDialog),
    EnableListener,
    ItemActionListener<RecordItemUiModel>,
    GiftDetailsListener {

    private lateinit var itemListViewWrapper: QuaviVioRewardItemListViewWrapper

    private var binding: DialogSheetBottomQuaviVioRulesBinding? = null
    /**
     * Throws if it is read before onCreate assigns binding.
     */
    private val getBinding get() = binding!!

    override fun refreshItemList(enable: Boolean) {
        itemListViewWrapper.refresh()
    }

    override fun getPresentationStyle(): BaseAppCompatDialog.PresentationStyle {
        return super.getPresentationStyle().apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height comes from a fixed dimension resource, not from the size of the content.
            height = context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
            dimAmount = 0.3f
            backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            // Tapping the dimmed area outside the sheet cancels the dialog.
            canceledOnTouchOutside = true
        }
    }

    override fun onItemClick(itemUIModel: RecordItemUiModel, position: Int, clickTag: String?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, because setContentView below adds the root to
        // the dialog window.
        binding = DialogSheetBottomQuaviVioRulesBinding.inflateInternal(
            LayoutInflater.from(context),
            null,
            false,
            null
        )
        setContentView(getBinding.root)

        // The background and text are set once, at creation time.
        getBinding.rootLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)
        getBinding.actionButton.setOnClickListener { onCloseClicked(it) }
        getBinding.rulesText.text = preloadModel.content
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
    override fun onCloseRequested() = Unit

    companion object {

        fun newInstance(context: Context, preloadModel: PreloadModel): RulesBottomSheetDialog {
            return RulesBottomSheetDialog(context, preloadModel)
        }
    }
}
