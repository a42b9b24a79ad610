/*
 * Wraps an Int as an inline value and exposes thirteen named instances through the companion. Each
 * getter has no backing field and reads ViewImportanceTypes on every access. Equality compares
 * only the wrapped Int, and ViewImportanceApplier relies on that to match a value.
 */
package app.accessibility

@JvmInline
value class ViewImportance(val value: Int) {

    companion object {
        val first: ViewImportance get() = ViewImportanceTypes.first
        val second: ViewImportance get() = ViewImportanceTypes.second
        val third: ViewImportance get() = ViewImportanceTypes.third
        val fourth: ViewImportance get() = ViewImportanceTypes.fourth
        val fifth: ViewImportance get() = ViewImportanceTypes.fifth
        val sixth: ViewImportance get() = ViewImportanceTypes.sixth
        val seventh: ViewImportance get() = ViewImportanceTypes.seventh
        val eighth: ViewImportance get() = ViewImportanceTypes.eighth
        val ninth: ViewImportance get() = ViewImportanceTypes.ninth
        val tenth: ViewImportance get() = ViewImportanceTypes.tenth
        val eleventh: ViewImportance get() = ViewImportanceTypes.eleventh
        val twelfth: ViewImportance get() = ViewImportanceTypes.twelfth
        val thirteenth: ViewImportance get() = ViewImportanceTypes.thirteenth
    }
}
