/*
 * A ViewAnimatorBuilder gathers Step objects, and ViewAnimHelper turns them into one outer
 * AnimatorSet whose children are the steps' own sets. Each Step expands to one ObjectAnimator per
 * view and property, plus one per view for a path. Those animators share the step's duration,
 * delay, interpolator, repeat settings and callbacks. Keyframes given to values() wait in the
 * builder until a move (scale with no arguments, fromLeft, fromRight) arrives, or the other way
 * round, and only then become properties. Both start() and build() on the builder construct the
 * helper and start it at once.
 */
package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Path
import android.view.View

/**
 * Property animations of one or more views, described step by step with [ViewAnimatorBuilder]:
 * the properties of one step run together, the steps run one after another.
 */
class ViewAnimHelper internal constructor(private val steps: List<ViewAnimatorBuilder.Step>) {

    /**
     * The run in progress; null before the first start and after cancel.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Each call builds a fresh outer set from every step's animator, and cancelling first stops an
     * earlier run from overlapping the new one.
     */
    fun start(): ViewAnimHelper {
        cancel()
        val set = AnimatorSet()
        set.playSequentially(steps.map { it.createAnimator() })
        animatorSet = set
        set.start()
        return this
    }

    /**
     * With nothing started, the call only leaves the field null.
     */
    fun cancel() {
        animatorSet?.cancel()
        animatorSet = null
    }

    companion object {
        /**
         * All three factories give a builder whose first step covers the given views; only of
         * needs at least one view by its signature.
         */
        @JvmStatic
        fun animate(vararg views: View): ViewAnimatorBuilder = ViewAnimatorBuilder(views.toList())

        /**
         * The views keep their order: element first, then elements.
         */
        @JvmStatic
        fun of(element: View, vararg elements: View): ViewAnimatorBuilder =
            ViewAnimatorBuilder(listOf(element) + elements)

        @JvmStatic
        fun together(vararg views: View): ViewAnimatorBuilder = ViewAnimatorBuilder(views.toList())
    }
}

/**
 * Describes the steps of a [ViewAnimHelper]. Setters apply to the current step; [then] and
 * [thenAnimate] open a new one. A value list given with [values] is applied by the next
 * [scale], [fromLeft] or [fromRight] (in either order); 0 means moved fully out, 1 in place.
 */
class ViewAnimatorBuilder internal constructor(views: List<View>) {

    /**
     * Holds one step's settings; views is var so with() can widen it after the step exists.
     */
    internal class Step(var views: List<View>) {
        /**
         * Each entry is a property name with its keyframes, applied to every view of the step; a
         * name may appear more than once.
         */
        val properties = mutableListOf<Pair<String, FloatArray>>()
        /**
         * Optional curve that drives translationX and translationY of each view together.
         */
        var path: Path? = null
        var duration = DEFAULT_DURATION
        var startDelay = 0L
        /**
         * 0 plays once; ValueAnimator.INFINITE never ends, so the steps after such a step in the
         * sequence never start.
         */
        var repeatCount = 0
        var repeatMode = ValueAnimator.RESTART
        var interpolator: TimeInterpolator? = null
        var onStart: (() -> Unit)? = null
        var onStop: (() -> Unit)? = null

        /**
         * Example: two views with alpha and scaleX entries and a path give 2 × (2 + 1) = 6
         * ObjectAnimators, all played together.
         */
        fun createAnimator(): Animator {
            val animators = mutableListOf<Animator>()
            for (view in views) {
                for ((name, values) in properties) {
                    animators += ObjectAnimator.ofFloat(view, name, *values)
                }
                // X and Y are read from the same point of the path, so the view follows the curve.
                path?.let { animators += ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, it) }
            }
            // Repeat settings go on each child because AnimatorSet has no repeat of its own.
            animators.forEach {
                (it as? ValueAnimator)?.apply {
                    repeatCount = this@Step.repeatCount
                    repeatMode = this@Step.repeatMode
                }
            }
            return AnimatorSet().apply {
                playTogether(animators)
                // The set's duration overrides that of every child, so all animators of a step
                // last the same time.
                setDuration(this@Step.duration)
                startDelay = this@Step.startDelay
                // Without an interpolator, the children keep their own defaults.
                this@Step.interpolator?.let { interpolator = it }
                // The listener sits on the step's set, so onStart and onStop fire once per step,
                // not once per view or property.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        onStart?.invoke()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onStop?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Kind of move that is waiting for its keyframes.
     */
    private enum class Move { SCALE, FROM_LEFT, FROM_RIGHT }

    /**
     * Starts with one step on the constructor's views; step always means the newest one.
     */
    private val steps = mutableListOf(Step(views))
    private val step get() = steps.last()
    /**
     * Keyframes from values() wait here, and pendingMove holds a move, until the other half
     * arrives.
     */
    private var pendingValues: FloatArray? = null
    private var pendingMove: Move? = null

    private fun property(name: String, values: FloatArray): ViewAnimatorBuilder {
        step.properties += name to values
        return this
    }

    private fun move(move: Move): ViewAnimatorBuilder {
        pendingMove = move
        return applyPending()
    }

    /**
     * Acts only when both halves are present, then clears both so the next values and move pair
     * starts fresh; with one half missing it changes nothing.
     */
    private fun applyPending(): ViewAnimatorBuilder {
        val values = pendingValues ?: return this
        val move = pendingMove ?: return this
        pendingValues = null
        pendingMove = null
        when (move) {
            Move.SCALE -> {
                property("scaleX", values)
                property("scaleY", values)
            }
            Move.FROM_LEFT, Move.FROM_RIGHT -> {
                // FROM_LEFT gives negative offsets (left of place), FROM_RIGHT positive ones.
                val sign = if (move == Move.FROM_LEFT) -1f else 1f
                for (view in step.views) {
                    // A view not yet laid out has width 0, so the screen width is used instead.
                    val width = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
                    // Offset = sign × (1 − value) × width. Example: fromLeft with values(0f, 1f)
                    // and width 400 gives -400 then 0, so the view slides in from 400 px to the
                    // left; 0.5 would give -200.
                    val offsets = FloatArray(values.size) { sign * (1f - values[it]) * width }
                    // Adds one translationX entry per view of the current step.
                    step.properties += "translationX" to offsets
                }
            }
        }
        return this
    }

    fun values(vararg values: Float): ViewAnimatorBuilder {
        pendingValues = values
        return applyPending()
    }

    fun alpha(vararg values: Float) = property("alpha", values)

    /**
     * With no arguments, scale takes the pending keyframes from values() or waits for them; with
     * arguments, it sets scaleX and scaleY to the same keyframes at once.
     */
    fun scale(vararg values: Float): ViewAnimatorBuilder {
        if (values.isEmpty()) return move(Move.SCALE)
        property("scaleX", values)
        return property("scaleY", values)
    }

    fun fromLeft() = move(Move.FROM_LEFT)

    fun fromRight() = move(Move.FROM_RIGHT)

    /** Slides horizontally from [from] to [to] pixels of translation. */
    fun translate(from: Float, to: Float) = property("translationX", floatArrayOf(from, to))

    fun path(path: Path): ViewAnimatorBuilder {
        step.path = path
        return this
    }

    /**
     * Five evenly spaced keyframes trace the same straight ramp as 0 to 1, before the interpolator
     * shapes it.
     */
    fun fadeIn() = alpha(0f, 0.25f, 0.5f, 0.75f, 1f)

    fun fadeOut() = alpha(1f, 0.75f, 0.5f, 0.25f, 0f)

    /**
     * Grows to 110% halfway through the step and returns to full size.
     */
    fun pulse() = scale(1f, 1.1f, 1f)

    fun highlight() = alpha(1f, 0.5f, 1f)

    /** Grows in from a little smaller while fading in. */
    fun enterAnimation(): ViewAnimatorBuilder {
        alpha(0f, 1f)
        return scale(0.8f, 1f)
    }

    /** Plays back in reverse on each repeat. */
    fun yoyo(): ViewAnimatorBuilder {
        // This has an effect only with a repeatCount above 0 or infinite.
        step.repeatMode = ValueAnimator.REVERSE
        return this
    }

    fun configure(): ViewAnimatorBuilder = this

    fun duration(durationInMillis: Long): ViewAnimatorBuilder {
        step.duration = durationInMillis
        return this
    }

    fun startDelay(delayInMillis: Long): ViewAnimatorBuilder {
        step.startDelay = delayInMillis
        return this
    }

    fun delay(delayInMillis: Long) = startDelay(delayInMillis)

    /** -1 (or below) repeats without end. */
    fun repeatCount(count: Int): ViewAnimatorBuilder {
        // Every negative count becomes ValueAnimator.INFINITE.
        step.repeatCount = if (count < 0) ValueAnimator.INFINITE else count
        return this
    }

    /** [ValueAnimator.RESTART] (1) or [ValueAnimator.REVERSE] (2). */
    fun repeatMode(mode: Int): ViewAnimatorBuilder {
        step.repeatMode = mode
        return this
    }

    fun mode(mode: Int) = repeatMode(mode)

    fun interpolator(interpolator: TimeInterpolator): ViewAnimatorBuilder {
        step.interpolator = interpolator
        return this
    }

    fun onStart(listener: () -> Unit): ViewAnimatorBuilder {
        step.onStart = listener
        return this
    }

    fun onStop(listener: () -> Unit): ViewAnimatorBuilder {
        step.onStop = listener
        return this
    }

    fun onEnd(listener: () -> Unit) = onStop(listener)

    /** Adds views to the current step. */
    fun with(vararg views: View): ViewAnimatorBuilder {
        // distinct keeps the first occurrence, so a view already in the step is not animated
        // twice.
        step.views = (step.views + views).distinct()
        return this
    }

    /** Opens a new step on the same views, with the same properties. */
    fun then(): ViewAnimatorBuilder {
        // Copies only the property list; path, duration, delay, repeats, interpolator and
        // callbacks start again from the defaults (300 ms, no delay, no repeat).
        val previous = step
        steps += Step(previous.views).also { it.properties += previous.properties }
        return this
    }

    /** Opens a new step on other views. */
    fun thenAnimate(vararg views: View): ViewAnimatorBuilder {
        // As with then(), only the property list carries over into the new step.
        val previous = step
        steps += Step(views.toList()).also { it.properties += previous.properties }
        return this
    }

    /**
     * Builds and starts at once, exactly like start().
     */
    fun build(): ViewAnimHelper = start()

    /**
     * toList copies the list but not the Step objects, so setters called on the builder afterwards
     * still change the last step for a later start() of the helper.
     */
    fun start(): ViewAnimHelper = ViewAnimHelper(steps.toList()).start()

    companion object {
        // Milliseconds, used by any step that gets no duration() call.
        private const val DEFAULT_DURATION = 300L
    }
}
