/*
 * Shows gaming rooms in a two-column grid and loads them page by page from GameService. loadPage
 * subscribes to the request, and handleRooms maps each TelroRelItem to a GamingRoomsItemUIModel.
 * The list then goes to setData along with the next page number. Each view holder gets a square
 * cover that is sized once, when the holder is created.
 */
package app.telrorel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GamingRoomsItemBinding
import app.rank.GameService
import com.pelridor.xchat_core.home.TelroRelItem
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.rxkotlin.addTo
import itemdecoration.EdgeItemDecoration
import recycler.BaseRecyclerAdapter
import recycler.BaseViewHolder2

class GamingRoomsAdapter(view: View):BaseRecyclerAdapter<GamingRoomsItemUIModel>(view) {

    /**
     * Half the screen width less twice EdgeItemDecoration.defaultType, used as both the width and
     * the height of every cover.
     */
    private val itemWidth =
        ScreenUtil2.screenWidth / 2 - EdgeItemDecoration.defaultType * 2

    override fun createLayoutManager(): GridLayoutManager {
        // Two columns, vertical, and the layout is not reversed.
        return GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder2 {
        val viewBinding = GamingRoomsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TelroRelViewHolder(viewBinding)
        // The cover size is set here rather than in bind, because the width does not depend on the
        // item.
        holder.setCoverSize(itemWidth, itemWidth)
        return holder
    }

    override fun onBindViewHolder(
            baseViewHolder2: BaseViewHolder2,
            t: GamingRoomsItemUIModel,
            i: Int
    ) {
        (baseViewHolder2 as TelroRelViewHolder).bind(t)
    }



    override fun loadPage(page:Int){
        val disposable = GameService.instance.getGamingRooms(page).subscribeAndObserve(
            { handleRooms(page,this,it) },
            { onLoadError(it) },
            { onLoadComplete() },
        )
        // Adding the subscription to compositeDisposable ties it to the disposable set the base
        // adapter holds.
        disposable.addTo(compositeDisposable)
    }

    private fun handleRooms(page:Int,adapter: GamingRoomsAdapter,rooms: List<TelroRelItem>){
        val data = ArrayList<GamingRoomsItemUIModel>(rooms.size)
        rooms.forEach {
            val gamingRoomsItemUIModel = GamingRoomsItemUIModel.from(it)
            data.add(gamingRoomsItemUIModel)
        }
        // itemUIModels only feeds the size check below, and its count equals rooms.size. So page 3
        // with 7 rooms passes -1, and page 3 with 10 rooms passes 4.
        val itemUIModels = ArrayList<GamingRoomsItemUIModel>(rooms.size).also { models ->
            rooms.forEach {
                val gamingRoomsItemUIModel = GamingRoomsItemUIModel.from(it)
                models.add(gamingRoomsItemUIModel)
            }
        }
        // a page with fewer than 10 rooms is the last one
        adapter.setData(
            data,
            page,
            if (itemUIModels.size < 10) -1 else page + 1
        )
    }

    private fun onLoadComplete(){}

    private fun onLoadError(throwable:Throwable){}
}
