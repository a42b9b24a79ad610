/*
 * Shows a list of faces in a RecyclerView and reports which one was tapped. Each bind writes the
 * row's position into a view tag. The click listener, attached once per inflated row, reads that
 * tag, looks the face up in the current list and passes it to the delegate. setFaces swaps the
 * whole list and redraws every row, and the unlocked flag is passed to every bind.
 */
package face

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.room.face.FaceInfo

internal class FaceAdapter(
    private val unlocked: Boolean,
) : RecyclerView.Adapter<FaceViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setFaces supplies a list; it is only ever replaced
     * as a whole.
     */
    private var faces: List<FaceInfo> = ArrayList()

    /**
     * The public delegate property below reads and writes through this object.
     */
    private val listenerDelegate = createEmptyWeakDelegate<ItemListViewWrapperDelegate<FaceInfo>>()

    var delegate: ItemListViewWrapperDelegate<FaceInfo>? by listenerDelegate

    private var selectedPosition = -1

    private fun dispatchItemClick(view: View) {
        // If a row has not been bound yet there is no tag and the click is ignored; getOrNull
        // drops positions that are out of range, for example tag 5 on a list of 3 dispatches
        // nothing.
        val position = view.getTag(R.id.id_item_position) as? Int ?: return
        faces.getOrNull(position)?.let {
            delegate?.onItemClicked(it, position, null)
        }
    }

    override fun onBindViewHolder(holder: FaceViewHolder, position: Int) {
        faces.getOrNull(position)?.let {
            holder.itemView.run {
                // Set on every bind because holders are recycled; the click handler trusts this
                // tag rather than the holder's adapter position.
                setTag(R.id.id_item_position, position)
            }
            holder.bind(it,unlocked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FaceViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.list_item_face,
                parent,
                false
            ).apply {
                // One listener per created view, reused across rebinds; the item comes from the
                // tag at click time.
                setOnClickListener {
                    dispatchItemClick(it)
                }
            }
        )

    /**
     * A null list keeps the current faces, but all rows are still refreshed.
     */
    fun setFaces(faces: List<FaceInfo>?) {
        faces?.let {
            this.faces = it
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = faces.size
}
