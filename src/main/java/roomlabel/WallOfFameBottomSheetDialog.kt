/*
 * Bottom sheet that lists room labels through a RoomLabelAdapter bound to its inflated layout,
 * with fameType as the preselected id. Picking a label item forwards it to delegate and closes the
 * sheet. binding is set in onCreate, so getContentView must not run before that, or the lateinit
 * access throws.
 */
package roomlabel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import app.databinding.DialogSheetBottomRoomLabelBinding
import app.dialog.BaseBottomSheetDialog
import listener.ItemClickListener

class WallOfFameBottomSheetDialog(
    context: Context,
    private val fameType: Int
) : BaseBottomSheetDialog(context, R.style.WallOfFameBottomSheetDialog),
    View.OnClickListener,
    ItemClickListener<HotItemUIModel>{

    private lateinit var binding: DialogSheetBottomRoomLabelBinding

    private var presenter: RoomLabelAdapter? = null

    var delegate: LabelSelectListener? by createEmptyWeakDelegate()

    override fun onItemClicked(item: HotItemUIModel, position: Int, clickViewTagString: String?) {
        // Clicks on other item types are ignored and leave the sheet open; with no delegate set,
        // the sheet still closes.
        if (item is RoomLabelListItemUIModel) {
            delegate?.onLabelSelected(item)
            dismiss()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.root_layout -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomRoomLabelBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        presenter = RoomLabelAdapter(
            binding.root, selectedId = fameType.toLong()
        ).apply {
            setItemClickListener(this@WallOfFameBottomSheetDialog)
        }
    }

    override fun onStart() {
        super.onStart()
        // Dimming is requested each time the sheet starts, and only if a window exists.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun getContentView(): View {
        return binding.root
    }

}
