/*
 * Helpers that dispose of an Animator and resize a View through its layout params.
 */
package ui.view

import android.animation.Animator
import android.view.View

fun Animator.releaseAnimator() {
    end()
    removeAllListeners()
    cancel()
}

fun View.setViewHeight(height: Int) {
    val layoutParams = layoutParams
    layoutParams.height = height
    // Reassigning the params triggers a relayout.
    this.layoutParams = layoutParams
}

fun View.setViewWidth(width: Int) {
    val layoutParams = layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}
