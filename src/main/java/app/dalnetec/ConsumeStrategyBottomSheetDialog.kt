/*
 * Shows a bottom sheet with a three-column grid of selectable consume-strategy options built from
 * a ConsumeStrategyPreloadModel. onCreate inflates the binding, and getContentView and initView
 * both read it, so it must exist before onStart runs. onStart builds the grid and its adapter and
 * makes the dialog the adapter's click delegate. A tap dismisses the sheet and then passes the
 * chosen item and its position to the dialog's own delegate.
 */
package app.dalnetec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomSheetSingleChooseDialogBinding
import app.dialog.BaseBottomSheetDialog
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.ScreenUtil2
import listener.ItemClickListener

class ConsumeStrategyBottomSheetDialog private constructor(
    context: Context,
    private val uiModel: ConsumeStrategyPreloadModel
) :
    BaseBottomSheetDialog(
        context,
        R.style.ConsumeStrategyBottomSheetDialog,
        R.dimen.heightConsumeStrategyBottomSheetDialog
    ), ItemClickListener<ConsumeStrategyItem> {

    /**
     * Receives the chosen strategy; when it is null, a tap only dismisses the sheet.
     */
    var delegate: ConsumeStrategyBottomSheetDialogDelegate? by createEmptyWeakDelegate()

    private lateinit var binding: BottomSheetSingleChooseDialogBinding

    private val spanCount = 3

    companion object {

        fun newInstance(
            context: Context,
            uiModel: ConsumeStrategyPreloadModel
        ): ConsumeStrategyBottomSheetDialog {
            return ConsumeStrategyBottomSheetDialog(context, uiModel)
        }

    }

    override fun onItemClick(item: ConsumeStrategyItem, position: Int, args: String?) {
        // Dismissal comes first, so the delegate is notified while the sheet is already closing.
        dismiss()
        delegate?.onStrategySelected(item, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetSingleChooseDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The grid is built here rather than in onCreate, after the binding has been inflated.
        initView()
    }

    override fun getContentView(): View {
        return binding.root
    }

    private fun initView() {
        binding.titleText.text = context.getString(R.string.s_1840_select_filtered_content)
        binding.container.setBackgroundResource(R.drawable.bg_white_left_top_right_top_radius15)
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        // Adds dp12Px spacing between the three columns, with the edge flag set to true.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount, ScreenUtil2.dp12Px, true
            )
        )
        // Rows keep each option's isSelected flag, and setting the adapter's delegate to this
        // dialog sends taps to onItemClick.
        val adapter = ItemListAdapter(ConsumeStrategyItem.fromPreloadModel(uiModel))
        adapter.delegate = this
        binding.recyclerView.adapter = adapter
    }

}
