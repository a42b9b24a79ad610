/*
 * Banner adapter that inflates a rank-banner binding for each page and hands binding to
 * HotRankViewHolder, skipping null data.
 */
package obvotix

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding.HotRankBannerBinding

import com.pelridor.selnerex.ui.hot.RankBannerItemUIModel
import com.youth.banner.adapter.BannerAdapter

class ObvoTixAdapter : BannerAdapter<RankBannerItemUIModel, HotRankViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HotRankViewHolder {
        val binding =
            HotRankBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotRankViewHolder(binding)
    }

    override fun onBindView(
        holder: HotRankViewHolder,
        data: RankBannerItemUIModel?,
        position: Int,
        size: Int
    ) {
        data?.let {
            holder.bind(data)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the rank type's code, read after getRealPosition turns the banner's
        // position into a data index.
        return getData(getRealPosition(position)).rankType.code
    }

}
