/*
 * Shows a bottom-sheet dialog with rule text over a background, both taken from a
 * RulesPreloadModel, and closes it when the action button is tapped. onCreate inflates the binding
 * and applies the model's background and text. getPresentationStyle places the sheet at the bottom
 * at full width and a fixed height, dims what lies behind, and lets an outside tap cancel it. The
 * send and item-selection callbacks do nothing. A switch result refreshes the reward list adapter
 * only once that adapter has been assigned.
 */
package ui.quavivio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.QuaviVioRulesDialogBinding
import app.dialog2.PresentationDialog
import app.prinolia.NamespaceGiftDetailsBottomSheetDialogDelegate as Dismissable
import com.pelridor.selnerex.R
import gift.reward.RewardListAdapter
import listener.ItemClickListener
import quavivio.reward.ItemUIModel

// QuaviVioRewardListDialog类继承PresentationDialog（用于显示对话框），
// 并实现了SwitchListener、ItemClickListener和Dismissable接口。
class QuaviVioRewardListDialog private constructor(
    context: Context, private val preloadModel: RulesPreloadModel
) : app.dialog2.PresentationDialog(
    context,
    R.style.QuaviVioRewardListBottomSheetDialog
), app.cplist.SwitchNamespaceGiftStatusDialogDelegate, ItemClickListener<ItemUIModel>, Dismissable {

    override fun onSendClick() {
    }

    companion object {
        /**
         * The constructor is private, so every instance is created through this factory.
         */
        fun create(context: Context, preloadModel: RulesPreloadModel): QuaviVioRewardListDialog {
            return QuaviVioRewardListDialog(context, preloadModel)
        }
    }


    private var _binding: QuaviVioRulesDialogBinding? = null
    /**
     * This throws if it is read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onSwitchResult(result: Boolean) {
        // The isInitialized check skips the refresh instead of throwing when a switch result
        // arrives before the lateinit adapter is set.
        if (::itemListViewWrapper.isInitialized) itemListViewWrapper.refresh()
    }


    private lateinit var itemListViewWrapper: RewardListAdapter

    override fun onItemSelected(
        itemUIModel: ItemUIModel,
        position: Int,
        extra: String?
    ) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and not attached, because setContentView on the next
        // line places it in the dialog window.
        _binding = QuaviVioRulesDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The resource is the golden or silver background that RulesPreloadModel.create picked.
        binding.rootLayout.setBackgroundResource(preloadModel.backgroundDrawableResId)

        binding.actionButton.setOnClickListener(::onCloseClick)
        binding.titleText.setText(preloadModel.content)
    }

    override fun getPresentationStyle(): PresentationDialog.PresentationStyle {
        // The base style is reused and only the fields below are overridden.
        val style = super.getPresentationStyle()
        style.gravity = Gravity.BOTTOM
        style.width = ViewGroup.LayoutParams.MATCH_PARENT
        style.height =
            context.resources.getDimensionPixelSize(R.dimen.dialog_sheet_bottom_pound_egg_reward_list)
        // At 0.3, the content behind the sheet is darkened to 30 percent.
        style.dimAmount = 0.3f
        style.backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        style.canceledOnTouchOutside = true
        return style
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
