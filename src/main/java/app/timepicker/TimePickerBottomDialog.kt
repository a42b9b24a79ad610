/*
 * Shows a bottom sheet date picker that allows dates up to now and reports the choice as a string.
 * showWithDate stores the pattern, shows the dialog, then parses the given text with that pattern
 * to preselect it. Confirm formats the picker's date with the same pattern, passes it to the
 * delegate and dismisses.
 */
package app.timepicker

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import app.databinding.DialogTimePickerBinding
import app.dialog.BaseBottomSheetDialog
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimePickerBottomDialog(context: Context) : BaseBottomSheetDialog(context) {

    private lateinit var binding: DialogTimePickerBinding

    private var selectedDate: Date? = null

    private var textResId: Int? = null

    private var dateFormat: String = "yyyy-MM-dd"
        private set

    /**
     * May be null; confirming then only dismisses the dialog.
     */
    var delegate by createEmptyWeakDelegate<DateSelectedListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTimePickerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener { submitSelection() }

        binding.timePicker.maxDate = Date()
        binding.timePicker.setCustomLocale(Locale.getDefault())
        // A title set before show() is applied here, once the binding exists.
        textResId?.let(binding.titleText::setText)
        selectedDate?.let(binding.timePicker::setDefaultDate)
    }

    override fun getContentView() = binding.root

    override fun getDefaultPeekHeight(): Int {
        return context.resources.getDimension(R.dimen.dialog_sheet_bottom_time_picker).toInt()
    }

    fun setTextResId(@StringRes resId: Int?) {
        textResId = resId
    }

    fun showWithDate(formatString: String, formattedRule: String) {
        dateFormat = formattedRule
        // show() must run first, because it triggers onCreate, which creates the binding used
        // below; parse throws ParseException if formatString does not match formattedRule.
        super.show()

        val formatDate = SimpleDateFormat(formattedRule, Locale.getDefault()).parse(formatString)
        binding.timePicker.setDefaultDate(formatDate)
    }

    private fun submitSelection() {
        val date = binding.timePicker.date
        delegate?.onDateSelected(
            DateTimeUtils.getDateTimeString(
                date.time,
                dateFormat,
                Locale.getDefault()
            )
        )
        dismiss()
    }
}
