/*
 * Shows a full-screen, transparent, tap-to-dismiss dialog that previews a room background, either
 * as a static image or as a looping VAP animation. The caller sets backgroundUrl or animationPath
 * before showing it. A non-empty URL wins, and if both are empty the dialog dismisses itself.
 * PreviewLayout always holds both an image view and an animation view centered on screen, and only
 * the chosen one receives content.
 */
package com.pelridor.selnerex.ui.roombackground

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.selnerex.utils.effect.VAPUtil
import com.pelridor.xchat_framework.util.ScreenUtil2
import kotlinx.coroutines.launch

class RoomBackgroundPreviewDialog : AppCompatDialogFragment() {

    /**
     * Created in onCreateView and read afterwards by the loading code and the click listener.
     */
    private var previewView: PreviewLayout? = null

    /**
     * Checked first in onViewCreated. When non-empty, animationPath is ignored.
     */
    var backgroundUrl: String? = null
    var animationPath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window is made transparent and full-screen so that PreviewLayout's screen-sized
        // measure fills it with no dialog frame behind it.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        isCancelable = true

        // init view
        previewView = PreviewLayout(requireContext()).also {
            this@RoomBackgroundPreviewDialog.previewView = it
        }

        return previewView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Decision order: the image URL is used first, then the animation path. With neither, the
        // dialog closes right away.
        if (backgroundUrl.isNullOrEmpty()) {
            if (animationPath.isNullOrEmpty()) {
                dismiss()
            } else {
                // lifecycleScope ties the cache lookup to the fragment's lifecycle. previewView?.
                // skips playback if the view has already been cleared.
                lifecycleScope.launch {
                    VAPUtil.getCacheFile(animationPath!!, {
                        previewView?.animView?.startPlay(it)
                    })
                }
            }
        } else {
            // CenterCrop runs before RoundedCorners, so the 15dp corners are cut on the already
            // cropped bitmap.
            Glide.with(requireContext()).load(backgroundUrl)
                .transforms(CenterCrop(), RoundedCorners(15.dpToPx()))
                .into(previewView?.imageView!!)
        }

        // A tap anywhere on the full-screen layout closes the preview.
        previewView?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Lays out both children on top of each other at the screen center. The empty one shows
     * nothing.
     */
    class PreviewLayout(context: Context) : ScalableViewGroup(context) {

        val imageView: AppCompatImageView = AppCompatImageView(context).also {
            // Each child is 80% of the screen on each axis, so a 1080x2340 screen gives 864x1872.
            val lp = ScalableLayoutParams((ScreenUtil2.screenWidth * 0.8F).toInt(),
                (ScreenUtil2.screenHeight * 0.8F).toInt())
            it.layoutParams = lp
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(it)
        }

        val animView: AnimView = AnimView(context).also {
            val lp = ScalableLayoutParams((ScreenUtil2.screenWidth * 0.8F).toInt(),
                (ScreenUtil2.screenHeight * 0.8F).toInt())
            it.layoutParams = lp
            it.scaleType = ScaleType.CENTER_CROP
            // Sets a repeat count through setLoop so the animation keeps replaying while the
            // preview is open.
            it.setLoop(9999)
            addView(it)
        }

        /**
         * Both children are placed at the same centered position given by parentCenterX and
         * parentCenterY.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            layout(imageView, parentCenterX(imageView), parentCenterY(imageView))
            layout(animView, parentCenterX(animView), parentCenterY(animView))
        }

        /**
         * The children are measured from their own layout params, and the incoming specs are
         * ignored, so the layout always reports the full screen size.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            autoMeasure(imageView)
            autoMeasure(animView)
            setMeasuredDimension(ScreenUtil2.screenWidth, ScreenUtil2.screenHeight)
        }

    }

}
