package app.picker;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * @brief Time Picker Listener
 */
public interface TimePickerListener {

	/**
	 * Receives the dialog that produced the selection and the chosen time.
	 */
	void onTimeSelected(TimePickerDialog picker, long time);
}
