/*
 * Presents a bottom sheet with a three-column grid of choices built from the given
 * ConsumeStrategyUiModel. Picking a choice closes the sheet and reports the item and its position
 * to the optional delegate.
 */
package com.pelridor.selnerex.ui.bills.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.DialogBottomSheetSingleChooseCommonBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.xchat_framework.util.Dimens
import listener.ItemActionListener

@StabilityInferred(parameters = 0)
class ConsumeStrategyBottomSheetDialog private constructor(
    context: Context, private val uiModel: ConsumeStrategyUiModel
) : BaseBottomSheetDialog(
    context, R.style.ConsumeStrategyBottomSheetDialog,
    R.dimen.heightConsumeStrategyBottomSheetDialog
), ItemActionListener<ConsumeStrategyItem> {

    private lateinit var binding: DialogBottomSheetSingleChooseCommonBinding
    /**
     * The caller sets this after newInstance; when it is null, a pick still dismisses the sheet
     * but no one is notified.
     */
    var delegate: ConsumeStrategyBottomSheetDialogDelegate? by DelegateFactory.create()

    /**
     * Shared by the grid layout manager and the spacing decoration so that the gaps line up with
     * the columns.
     */
    private val spanCount = 3

    /**
     * Reads the lateinit binding, so calling it before onCreate has run throws.
     */
    override fun getContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBottomSheetSingleChooseCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding.titleTextView.text = context.getString(R.string.s_1840_select_filtered_content)
        binding.containerLayout.setBackgroundResource(R.drawable.bg_white_left_top_right_top_radius15)
        binding.recyclerView.layoutManager = GridLayoutManager(
            context, spanCount, RecyclerView.VERTICAL, false
        )
        // The check keeps repeated onStart calls from adding a second spacing decoration.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount, Dimens.getDp12(), true
                )
            )
        }
        // The adapter is rebuilt from uiModel on each start, and this dialog receives its item
        // clicks.
        val adapter = Adapter(ConsumeStrategyItem.buildItems(uiModel))
        adapter.setDelegate(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClick(item: ConsumeStrategyItem, position: Int, clickTag: String?) {
        // Dismissal comes before the callback, so the delegate runs while the sheet is already
        // closing.
        dismiss()
        delegate?.onItemSelected(item, position)
    }

    companion object {
        fun newInstance(
            context: Context, uiModel: ConsumeStrategyUiModel
        ): ConsumeStrategyBottomSheetDialog = ConsumeStrategyBottomSheetDialog(
            context, uiModel
        )
    }
}
