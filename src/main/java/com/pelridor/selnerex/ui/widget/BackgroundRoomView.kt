/*
 * A floating, draggable room bubble laid over a FrameLayout parent. bindRoom shows it with a
 * spinning avatar or hides it. onAttachedToWindow places it at the bottom end, above the bottom
 * tab. onTouchEvent moves it by rewriting its margins, keeps those margins inside the screen, and
 * treats a short press as a tap that passes the current room to delegate. A click on the
 * background image calls delegate.onClear.
 */
package com.pelridor.selnerex.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.databinding.ViewBackgroundRoomBinding
import app.rank.RoomRepository
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.net.service.RoomStatusType
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils

class BackgroundRoomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var delegate by createEmptyWeakDelegate<RoomSelectListener>()

    /**
     * Subtracted from the screen height so the bubble never sits over the bottom tab bar.
     */
    private val bottomTabHeight = resources.getDimension(R.dimen.bottom_tab_layout_height_of_main)
    /**
     * Built once on first use and reused on every bindRoom.
     */
    val operatingAnim by lazy { createOperatingAnim() }
    /**
     * The distance between the finger and the view's margins, captured on DOWN so that dragging
     * does not make the view jump under the finger.
     */
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    private var lastTouchTime:Long = 0
    lateinit var binding:ViewBackgroundRoomBinding

    init {
        binding = ViewBackgroundRoomBinding.inflate(LayoutInflater.from(context), this, true)
        binding.backgroundImage.setOnClickListener {
            delegate?.onClear()
        }
    }

    fun bindRoom(uiModel: BackgroundRoomViewUIModel?, show:Boolean) {
        clearAnimation()
        // A null model or show=false hides the view with GONE.
        if (uiModel != null && show) {
            binding.avatarImage.startAnimation(operatingAnim)
            ImageLoadUtils.loadImage(context, R.drawable.ic_main_floating, binding.levelIcon)
            binding.avatarImage.loadImageModel(uiModel.avatarImageUIModel)
            setVisibility(View.VISIBLE)
            // Only the room owner pushes a REFRESH status when the bubble is shown.
            if (AvRoomDataManager.get().isRoomOwner) {
                RoomRepository.instance.roomStatusRelay.accept(RoomStatusType.REFRESH)
            }
        } else {
            setVisibility(View.GONE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs a FrameLayout parent and FrameLayout params, plus fixed pixel width and height; a
        // different parent throws here, and nothing catches it.
        val parent = getParent() as FrameLayout
        val layoutParams = getLayoutParams() as FrameLayout.LayoutParams
        // Example: screen 1080x2000, view 150x150, tab 120 gives topMargin 2000-150-120=1730 and a
        // start margin of 1080-150-10=920, which leaves a 10px gap at the end edge.
        val y = ScreenUtil2.screenHeight - layoutParams.height - bottomTabHeight.toInt()
        val x = ScreenUtil2.screenWidth - layoutParams.width - 10
        // In RTL the offset is measured from the end edge, using END gravity and marginEnd.
        if (LanguageUtils.isRtl)
        {
            layoutParams.gravity = Gravity.END
            layoutParams.marginEnd =x
        }
        else
        {
            layoutParams.marginStart = x
        }
        layoutParams.topMargin = y
        setLayoutParams(layoutParams)
        parent.invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            val rawX = event.rawX.toInt()
            val rawY = event.rawY.toInt()

            when(event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchTime = System.currentTimeMillis()
                    val layoutParams = getLayoutParams() as FrameLayout.LayoutParams
                    // Example: rawX 500 with leftMargin 400 stores offset 100, so a MOVE to rawX
                    // 520 gives margin 420.
                    touchOffsetX = rawX - layoutParams.leftMargin
                    touchOffsetY = rawY - layoutParams.topMargin
                }

                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = getLayoutParams() as FrameLayout.LayoutParams
                    val width = layoutParams.width
                    val height = layoutParams.height
                    var newMarginX = rawX - touchOffsetX
                    var newMarginY = rawY - touchOffsetY
                    // Clamping order matters: the minimums are applied after the maximums, so if a
                    // maximum falls below 100 (Y) or 10 (X), the minimum wins.
                    val maxMarginX = ScreenUtil2.screenWidth - width - 10
                    if(newMarginX > maxMarginX){
                        newMarginX = maxMarginX
                    }
                    val maxMarginY = (ScreenUtil2.screenHeight - height - bottomTabHeight).toInt()
                    if(newMarginY > maxMarginY){
                        newMarginY = maxMarginY
                    }
                    val minMarginY = 100
                    if(newMarginY < minMarginY){
                        newMarginY = minMarginY
                    }

                    val minMarginX = 10
                    if(newMarginX < minMarginX){
                        newMarginX = minMarginX
                    }
                    if (LanguageUtils.isRtl)
                    {
                        layoutParams.gravity = Gravity.END
                        layoutParams.marginEnd = newMarginX
                    }
                    else
                    {
                        layoutParams.marginStart = newMarginX
                    }

                    layoutParams.topMargin = newMarginY
                    setLayoutParams(layoutParams)
                }
                MotionEvent.ACTION_UP -> {
                    // An UP that comes less than 150ms after DOWN counts as a tap, even if the
                    // view moved; longer presses count only as drags.
                    if((System.currentTimeMillis() - lastTouchTime) < 150){
                        AvRoomDataManager.get().currentRoomInfo?.let {
                            delegate?.onRoomSelected(it)
                        }
                    }
                }
            }
            // The parent is redrawn after every touch event, including ones that did nothing.
            val parent = getParent() as FrameLayout
            parent.invalidate()
        } catch (ex: Exception) {
            // Any exception is reported and swallowed, and the event is still consumed.
            CrashReport.postCatchedException(ex)
        }
        // Returning true always claims the whole gesture, so later MOVE and UP events come to this
        // view.
        return true
    }

    private fun createOperatingAnim(): Animation {
        val operatingAnim =
            AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
        // A linear interpolator makes the rotation run at a constant rate through each cycle.
        val lin = LinearInterpolator()
        operatingAnim.setInterpolator(lin)
        return operatingAnim
    }
}
