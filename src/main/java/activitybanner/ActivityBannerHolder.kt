/*
 * Renders one banner page in one of two modes chosen by the caller's flag. One mode is a
 * placeholder whose tap opens the banner-creation screen. The other shows the bean's theme, image
 * and status badge, and its tap presents the banner's detail fragment. Each bind rewrites
 * visibility, content and the click listener, because a reused holder keeps whatever the previous
 * bind left.
 */
package activitybanner

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FindRoomBannerItemBinding
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.activitybanner.ActivityBannerFragment
import com.pelridor.selnerex.ui.createactivitybanner.CreateActivityBannerActivity
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.selnerex.utils.setCompoundDrawableStart
import com.pelridor.xchat_core.bean.ActivityBannerBean

class ActivityBannerHolder(private val binding: FindRoomBannerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun bindBanner(bannerInfo: ActivityBannerBean, noActivity: Boolean) {
        // Placeholder mode ignores bannerInfo; the marquee keeps its old text but is hidden.
        if (noActivity) {
            binding.titleText.visibility = View.GONE
            binding.marqueeText.visibility = View.GONE
            binding.iconView.setImageResource(R.drawable.bg_find_room_banner_no_activity)
            binding.root.setOnClickListener {
                context.startActivity(Intent(context, CreateActivityBannerActivity::class.java))
            }
            return
        }
        // Restores the views the placeholder branch hid, so a holder reused after a placeholder
        // bind shows its title and marquee again.
        binding.titleText.visibility = View.VISIBLE
        binding.marqueeText.visibility = View.VISIBLE

        binding.marqueeText.text = bannerInfo.theme.orEmpty()
        binding.iconView.loadImageModel(ImageUIModel.fromUrl(bannerInfo.bannerUrl))
        binding.titleText.run {
            // Only status 4 gets the live-now text and background; every other value falls to the
            // to-start style.
            if (bannerInfo.status == 4) {
                text = context.getString(R.string.s_1970_live_now)
                setBackgroundResource(R.drawable.find_room_banner_status_live_now)
                setCompoundDrawableStart(DrawableUtils.getDrawable(resources, R.drawable.ic_activity_banner_time))
            } else {
                text = context.getString(R.string.s_1970_to_start)
                setBackgroundResource(R.drawable.find_room_banner_status_to_start)
                setCompoundDrawableStart(DrawableUtils.getDrawable(resources, R.drawable.ic_activity_banner_live_now))
            }
        }
        // If the holder's context is not a MainActivity, the safe cast yields null and the tap
        // does nothing.
        binding.root.setOnClickListener {
            (context as? MainActivity?)?.present(
                R.id.fragment_root_container,
                ActivityBannerFragment.newInstance(bannerInfo)
            )
        }
    }
}
