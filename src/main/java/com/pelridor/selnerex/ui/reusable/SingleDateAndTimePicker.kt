/*
 * Three NumberPicker wheels edit one shared Calendar. A wheel change goes through select, which
 * writes the field, and then updatePickers, which clamps the calendar to maxDate and rebuilds each
 * wheel's range and value from it. Setting maxDate, the locale or the default date also ends in
 * updatePickers.
 */
package com.pelridor.selnerex.ui.reusable

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Year, month and day wheels side by side; [date] is the picked day, never after [maxDate].
 */
class SingleDateAndTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private val calendar = Calendar.getInstance()
    private var locale: Locale = Locale.getDefault()

    /**
     * Setting it at once pulls a picked date that is later than it back to it.
     */
    var maxDate: Date? = null
        set(value) {
            field = value
            updatePickers()
        }

    /**
     * Calendar.getTime builds a new Date, so changing the returned value does not move the wheels.
     */
    val date: Date
        get() = calendar.time

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        listOf(yearPicker, monthPicker, dayPicker).forEach {
            // Blocking descendant focus keeps the wheel's text field from taking focus, so values
            // are scrolled, not typed.
            it.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            it.wrapSelectorWheel = false
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        yearPicker.setOnValueChangedListener { _, _, value -> select(Calendar.YEAR, value) }
        monthPicker.setOnValueChangedListener { _, _, value -> select(Calendar.MONTH, value) }
        dayPicker.setOnValueChangedListener { _, _, value -> select(Calendar.DAY_OF_MONTH, value) }
        updatePickers()
    }

    fun setCustomLocale(locale: Locale) {
        this.locale = locale
        updatePickers()
    }

    fun setDefaultDate(date: Date) {
        calendar.time = date
        updatePickers()
    }

    private fun select(field: Int, value: Int) {
        if (field == Calendar.DAY_OF_MONTH) {
            calendar.set(field, value)
        } else {
            // Keep the day inside the new month (31 Jan -> Feb keeps 28/29).
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Without first moving to day 1, setting February on 31 January would overflow into
            // March in the lenient calendar.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(field, value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        updatePickers()
    }

    private fun updatePickers() {
        // A separate Calendar, so reading maxDate's fields leaves the picked calendar alone.
        val max = maxDate?.let { Calendar.getInstance().apply { time = it } }
        if (max != null && calendar.after(max)) calendar.time = max.time
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Without maxDate the year wheel ends 100 years after the picked year, and that end moves
        // each time the year changes.
        val maxYear = max?.get(Calendar.YEAR) ?: (year + 100)
        val maxMonth = if (max != null && year == maxYear) max.get(Calendar.MONTH) else Calendar.DECEMBER
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Example: with maxDate on 15 March, the month wheel in that year stops at March and the
        // day wheel in that March stops at 15; in February of the same year the day wheel shows
        // the whole month.
        val maxDay = if (max != null && year == maxYear && month == maxMonth) max.get(Calendar.DAY_OF_MONTH) else lastDay

        setRange(yearPicker, minOf(1900, year), maxYear, year, null)
        // Month indexes are zero-based, so the labels for January through maxMonth are the first
        // maxMonth + 1 short month names of the locale.
        val months = DateFormatSymbols.getInstance(locale).shortMonths.copyOfRange(0, maxMonth + 1)
        setRange(monthPicker, Calendar.JANUARY, maxMonth, month, months)
        setRange(dayPicker, 1, maxDay, calendar.get(Calendar.DAY_OF_MONTH), null)
    }

    private fun setRange(picker: NumberPicker, min: Int, max: Int, value: Int, labels: Array<String>?) {
        // Labels must be cleared before the range shrinks below their count.
        picker.displayedValues = null
        picker.minValue = min
        picker.maxValue = max
        picker.displayedValues = labels
        picker.value = value
    }
}
