package animator

import android.view.animation.Interpolator
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

/** Items slide up into place when added, paced by the given (often bouncing) interpolator. */
class BounceItemAnimator(interpolator: Interpolator) : SlideInUpAnimator(interpolator)
