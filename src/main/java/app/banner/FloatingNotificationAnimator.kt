/*
 * Builds, without starting, an AnimatorSet that slides a floating notification in horizontally
 * while fading it in, holds it fully visible, then slides it off toward the right edge while
 * fading it out. The timeline is 500 ms enter, 4000 ms hold and 500 ms exit, and the RTL setting
 * picks the entry side. Each phase is a separate ObjectAnimator on translationX or alpha, placed
 * on the timeline by its startDelay. The caller must start the returned set.
 */
package app.banner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.LanguageUtils

object FloatingNotificationAnimator {
    /**
     * 定义动画逻辑
     */
    fun createAnimatorSet(view: View): AnimatorSet {
        //屏幕宽度
        val screenWidth = ScreenUtil2.screenWidth
        // viewWidth equals screen width, so (screenWidth - viewWidth) / 2 is 0; with a 1080 px
        // screen, LTR slides from -1080 to 0 and RTL from 1080 to 0.
        val viewWidth = ScreenUtil2.screenWidth
        val startX: Int
        val endX: Int
        if (LanguageUtils. isRtl()) {
            startX = ScreenUtil2.screenWidth
            endX = -(screenWidth - viewWidth) / 2
        } else {
            startX = -viewWidth
            endX = (screenWidth - viewWidth) / 2
        }
        val animatorTranslationEnter = ObjectAnimator.ofFloat(
            view, "translationX",
            startX.toFloat(), endX.toFloat()
        )
        animatorTranslationEnter.duration = 500
        animatorTranslationEnter.interpolator = AccelerateDecelerateInterpolator()

        // 入场-淡入
        val animatorAlphaEnter = ObjectAnimator.ofFloat(
            view, "alpha",
            0.2f, 1.0f
        )
        animatorAlphaEnter.duration = 500
        animatorAlphaEnter.interpolator = AccelerateDecelerateInterpolator()

        // 中场-保持四秒
        val animatorAlphaStay = ObjectAnimator.ofFloat(
            view, "alpha",
            1.0f, 1.0f
        )
        animatorAlphaStay.duration = 1000L * 4
        // Delaying by the enter duration makes the 4000 ms hold run from 500 ms to 4500 ms;
        // animating alpha from 1.0 to 1.0 only occupies the time.
        animatorAlphaStay.startDelay = animatorAlphaEnter.duration

        // 出场-平移消失
        val animatorTranslationExit = ObjectAnimator.ofFloat(
            view, "translationX",
            view.x,
            ScreenUtil2.screenWidth.toFloat()
        )
        animatorTranslationExit.duration = 500
        animatorTranslationExit.interpolator = AccelerateDecelerateInterpolator()
        // The exit translation and fade both start when the hold ends, 4500 ms after the set starts.
        animatorTranslationExit.startDelay = animatorAlphaStay.startDelay + animatorAlphaStay.duration

        // 出场-淡出
        val animatorAlphaExit = ObjectAnimator.ofFloat(
            view, "alpha",
            1.0f, 0.0f
        )
        animatorAlphaExit.duration = 500
        animatorAlphaExit.interpolator = AccelerateDecelerateInterpolator()
        animatorAlphaExit.startDelay = animatorAlphaStay.startDelay + animatorAlphaStay.duration

        // 定义动画集合
        val animatorSetEnter = AnimatorSet()
        // These calls add the animators to one set without linking the groups into a sequence, so
        // all of them begin at the set's start and only the startDelays spread them out.
        animatorSetEnter.playTogether(animatorTranslationEnter, animatorAlphaEnter)
        animatorSetEnter.playSequentially(animatorAlphaStay)
        animatorSetEnter.playTogether(animatorTranslationExit, animatorAlphaExit)
        println(
            "MovableFloatingNotificationView " + Thread.currentThread()
                .name + " 开始动画"
        )
        return animatorSetEnter
    }
}
