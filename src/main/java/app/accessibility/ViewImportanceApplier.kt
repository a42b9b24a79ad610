/*
 * Turns a ViewImportance into an int and triggers haptic feedback on the wrapped view with it.
 */
package app.accessibility

import android.view.View

class ViewImportanceApplier(private val view: View) : ViewImportanceHandler {

    // Maps each importance to the platform constant handed to the view.
    override fun perform(importance: ViewImportance) {
        // Branches are tested in order by value equality, so if two named importances wrap the
        // same Int, the earlier branch wins; any unmatched value still reaches the view as -1.
        val mode = when (importance) {
            ViewImportance.first -> 16
            ViewImportance.second -> 6
            ViewImportance.third -> 13
            ViewImportance.fourth -> 23
            ViewImportance.fifth -> 3
            ViewImportance.sixth -> 0
            ViewImportance.seventh -> 17
            ViewImportance.eighth -> 27
            ViewImportance.ninth -> 26
            ViewImportance.tenth -> 9
            ViewImportance.eleventh -> 22
            ViewImportance.twelfth -> 21
            ViewImportance.thirteenth -> 1
            else -> -1
        }
        view.performHapticFeedback(mode)
    }
}
