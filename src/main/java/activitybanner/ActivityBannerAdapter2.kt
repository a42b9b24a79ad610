/*
 * Turns a list of ActivityBannerBean items into banner pages: each holder gets one inflated item
 * binding, and each bind passes the bean and the adapter-wide flag to the holder.
 */
package activitybanner

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FindRoomBannerItemBinding
import com.pelridor.xchat_core.bean.ActivityBannerBean
import com.youth.banner.adapter.BannerAdapter

class ActivityBannerAdapter2 : BannerAdapter<ActivityBannerBean, ActivityBannerHolder>(null) {

    /**
     * Passed to bindBanner as its noActivity argument, so while this is true (the default), every
     * page shows the placeholder instead of the bean.
     */
    private var enabled = true

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActivityBannerHolder {
        val binding = FindRoomBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActivityBannerHolder(binding)
    }

    override fun onBindView(
        holder: ActivityBannerHolder,
        data: ActivityBannerBean,
        position: Int,
        size: Int
    ) {
        holder.bindBanner(data, enabled)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
