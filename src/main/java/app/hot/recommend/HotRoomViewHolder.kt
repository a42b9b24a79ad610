/*
 * Binds a hot-room cell by loading the cover image with the request builder that the
 * RoomListAdapter prepares for preloading, then passing the remaining fields to HotRoomItemView.
 */
package app.hot.recommend

import android.content.Context
import recycler.BaseViewHolder2
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView

class HotRoomViewHolder(private val hotPreloadModelProvider : RoomListAdapter, context: Context) : BaseViewHolder2(HotRoomItemView(context)) {

    fun bind(itemUIModel: MultiRoomItemUIModel , position: Int) {
        // Only the first preload item for this position is used, and first() throws if that list
        // is empty.
        val imageLoadRequestProducer = hotPreloadModelProvider.getPreloadItems(position).first()
        val requestBuilder = hotPreloadModelProvider.getPreloadRequestBuilder(imageLoadRequestProducer)
        (itemView as HotRoomItemView).binding.cornerImageView.run {
            requestBuilder.into(this)
        }

        val view = (itemView as HotRoomItemView)
        view.bind(itemUIModel)
    }

    fun updateSpan(spanCount: Int, position: Int) {
        val itemView1 = itemView
        if(itemView1 is HotRoomItemView){
            itemView1.applySize(spanCount, position)
        }
    }

}
