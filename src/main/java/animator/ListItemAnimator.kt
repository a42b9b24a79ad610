package animator

import jp.wasabeef.recyclerview.animators.FadeInAnimator

/** Items fade in when added or changed and fade out when removed. */
class ListItemAnimator : FadeInAnimator()
