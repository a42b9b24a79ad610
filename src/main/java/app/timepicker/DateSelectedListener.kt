/*
 * Receives the picked date already formatted as text.
 */
package app.timepicker

fun interface DateSelectedListener {
    fun onDateSelected(formattedDate: String)
}
