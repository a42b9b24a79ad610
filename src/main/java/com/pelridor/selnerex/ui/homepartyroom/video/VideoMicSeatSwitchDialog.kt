/*
 * Shows a bottom-anchored dialog where the user picks a video mic seat layout of 1, 4, 6 or 9
 * seats. The caller sets initialMode and modeListener before showing it. onViewCreated copies
 * initialMode into mode, and each mode button changes mode and calls updateView to redraw the
 * selection, preview image, title and submit text. Submit reports a mode only when it differs from
 * initialMode.
 */
package com.pelridor.selnerex.ui.homepartyroom.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.selnerex.R
import videomic.VideoMicSeatSwitchBinding

class VideoMicSeatSwitchDialog : AppCompatDialogFragment() {
    /**
     * Built in onCreateView, and as a lateinit property it throws if read before then.
     */
    lateinit var binding: VideoMicSeatSwitchBinding
    /**
     * Mode currently picked in the dialog; it is reset from initialMode each time the view is
     * created.
     */
    private var mode: Int = 1

    /**
     * Receives the newly chosen seat count just after the dialog is dismissed.
     */
    var modeListener: ((Int) -> Unit)? = null
    var initialMode: Int = 1

    /**
     * Does nothing while the picked mode equals initialMode, so tapping submit on the layout
     * already in use leaves the dialog open.
     */
    private fun onSubmitClicked(view: View) {
        if (initialMode != mode) {
            dismiss()
            modeListener?.invoke(mode)
        }
    }

    private fun onMode1Clicked(view: View) {
        mode = 1
        updateView()
    }

    private fun onMode4Clicked(view: View) {
        mode = 4
        updateView()
    }

    private fun onMode6Clicked(view: View) {
        mode = 6
        updateView()
    }

    private fun onMode9Clicked(view: View) {
        mode = 9
        updateView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent background, bottom gravity and full width with wrapped height make the
        // content sit at the bottom of the screen like a sheet.
        dialog!!.window!!.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        isCancelable = true

        binding = VideoMicSeatSwitchBinding(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mode = initialMode
        bindSubmit()
        binding.mode1Button.setOnClickListener { onMode1Clicked(it) }
        binding.mode4Button.setOnClickListener { onMode4Clicked(it) }
        binding.mode6Button.setOnClickListener { onMode6Clicked(it) }
        binding.mode9Button.setOnClickListener { onMode9Clicked(it) }
    }


    fun updateView() {
        binding.mode1Button.isSelected = mode == 1
        binding.mode4Button.isSelected = mode == 4
        binding.mode6Button.isSelected = mode == 6
        binding.mode9Button.isSelected = mode == 9

        binding.modeImageView.setImageResource(
            when (mode) {
                1 -> R.drawable.bg_video_mic_seat_switch_mode1
                4 -> R.drawable.bg_video_mic_seat_switch_mode4
                6 -> R.drawable.bg_video_mic_seat_switch_mode6
                else -> R.drawable.bg_video_mic_seat_switch_mode9
            }
        )
        // The submit label shows the in-use text when mode equals initialMode and the switch text
        // otherwise; for example, with initialMode 4, tapping mode 6 turns it to the switch text.
        binding.submit.text =
            if (initialMode == mode) context?.getString(R.string.room_mode_using) else
                context?.getString(R.string.video_mic_seat_switch_button)

        binding.title.text = when (mode) {
            1 -> getString(R.string.live_create_video_mode_1)
            4 -> getString(R.string.live_create_video_mode_4)
            6 -> getString(R.string.live_create_video_mode_6)
            else -> getString(R.string.live_create_video_mode_9)
        }
    }

    /**
     * Renders the initial state before wiring submit, so the first frame already shows initialMode
     * selected.
     */
    fun bindSubmit() {
        updateView()
        binding.submit.setOnClickListener { onSubmitClicked(it) }
    }
}
