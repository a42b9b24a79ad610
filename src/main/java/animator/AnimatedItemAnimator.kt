package animator

import android.view.animation.Interpolator
import jp.wasabeef.recyclerview.animators.ScaleInAnimator

/** Items scale in when added and out when removed, paced by the given interpolator. */
class AnimatedItemAnimator(interpolator: Interpolator) : ScaleInAnimator(interpolator)
