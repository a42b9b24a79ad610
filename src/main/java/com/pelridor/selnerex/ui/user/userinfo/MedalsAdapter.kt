/*
 * Adapter for SVGA medal icons, each built in code at 42 by 38 dp. It reports zero items and binds
 * nothing, so content comes from elsewhere. The start and stop helpers walk adapter positions,
 * look up the holders currently laid out in the given RecyclerView, and change the animation only
 * when its state differs.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.utils.dpToPx

class MedalsAdapter : RecyclerView.Adapter<MedalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {

        val view = SVGAImageView(parent.context)
        // dpToPx converts the dp sizes to pixels, which the layout params expect.
        view.layoutParams = FrameLayout.LayoutParams(
                dpToPx(42),
                dpToPx(38)
        )
        view.clearsAfterDetached = true
        return MedalViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {

    }

    /**
     * clear() is called on every detach, so an animation has to be started again once the view is
     * reattached.
     */
    override fun onViewDetachedFromWindow(holder: MedalViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.itemView as SVGAImageView).clear()
    }

    /**
     * 开始有动画的勋章播放
     */
    fun startMedalAnimations(medalsRecyclerView: RecyclerView) {

        for (i in 0..itemCount) {

            // Positions without a laid-out holder give null, and the safe cast turns a non-SVGA
            // view into null too; let skips both.
            val itemView = medalsRecyclerView.findViewHolderForAdapterPosition(i)?.itemView as? SVGAImageView

            itemView?.let {

                // isAnimating is checked first, in the opposite sense to stopMedalAnimations.
                if (!it.isAnimating) {
                    it.startAnimation()
                }
            }
        }
    }

    /**
     * 停止有动画的勋章播放
     */
    fun stopMedalAnimations(medalsRecyclerView: RecyclerView) {

        for (i in 0..itemCount) {

            val itemView = medalsRecyclerView.findViewHolderForAdapterPosition(i)?.itemView as? SVGAImageView

            itemView?.let {

                // Views that are not animating are left alone.
                if (it.isAnimating) {
                    it.stopAnimation()
                }
            }
        }
    }
}
