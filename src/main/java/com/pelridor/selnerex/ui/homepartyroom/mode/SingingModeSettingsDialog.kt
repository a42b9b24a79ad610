/*
 * Shows a bottom-anchored, cancelable dialog for choosing one of three singing modes, each
 * previewed as a looping video. Taps pass a mode index from 1 to 3 to an activity-scoped view
 * model. The dialog redraws its highlight from that model's styleFlow and closes when
 * confirmEvents emits. onViewCreated runs initView first, which needs the binding set in
 * findPresetView, and then asks the model to load the current style.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import app.databinding.DialogRoomModeSingingSettingsBinding
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SingingModeSettingsDialog : BaseStatusDialogFragment() {

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    lateinit var binding: DialogRoomModeSingingSettingsBinding
    /**
     * Scoped to the activity, so the selection state is shared beyond this dialog and outlives it.
     */
    val viewModel: SingingModeSettingsViewModel by activityViewModels()
    override fun isCancelableDefault(): Boolean = true

    override fun findPresetView(container: ViewGroup?): View {
        binding = DialogRoomModeSingingSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun initView() {
        binding.cancelText.setOnClickListener {
            // Cancel applies the style before closing, and onDestroy calls applyModeStyle as well.
            viewModel.applyModeStyle()
            dismiss()
        }
        binding.confirmText.setOnClickListener {
            // Confirm does not dismiss here; the dialog closes only when confirmEvents emits
            // below.
            viewModel.onConfirmClick()
        }

        binding.classicMode.setLoop(9999)
        binding.lyricMode.setLoop(9999)
        binding.rockMode.setLoop(9999)
        // The path is built by plain concatenation, so getBaseDir() must end with a separator for
        // these files to resolve inside it.
        binding.classicMode.startPlay(File("${BaseResourceManager.getBaseDir()}bg-room-mode-singing-classic.mp4"))
        binding.lyricMode.startPlay(File("${BaseResourceManager.getBaseDir()}bg-room-mode-singing-lyric.mp4"))
        binding.rockMode.startPlay(File("${BaseResourceManager.getBaseDir()}bg-room-mode-singing-rock.mp4"))
        binding.classicMode.setOnClickListener {
            // The indexes 1, 2 and 3 match the branches in updateModeViews.
            viewModel.selectMode(1)
        }
        binding.lyricMode.setOnClickListener {
            viewModel.selectMode(2)
        }
        binding.rockMode.setOnClickListener {
            viewModel.selectMode(3)
        }

        lifecycleScope.launch {
            launch {
                // Each collector starts whenever the fragment reaches RESUMED and is cancelled
                // when it drops below that state.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.styleFlow.collectLatest { mode ->
                        if (mode != 0) {
                            updateModeViews(mode)
                        }
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.confirmEvents.collectLatest { /* 关闭弹窗 */
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel.applyModeStyle()
        super.onDestroy()
    }

    /**
     * All three modes are reset to grey and hidden first, and then only the match is highlighted.
     * For example, mode 2 leaves just lyricName white with lyricSelected visible, while a value
     * outside 1 to 3 leaves all three unselected.
     */
    private fun updateModeViews(mode: Int) {
        // Nothing is redrawn while no context is attached.
        val context = getAttachedContext() ?: return

        binding.classicName.setTextColor(context.getColor(R.color.color_FF898685))
        binding.lyricName.setTextColor(context.getColor(R.color.color_FF898685))
        binding.rockName.setTextColor(context.getColor(R.color.color_FF898685))
        binding.classicSelected.visibility = View.GONE
        binding.lyricSelected.visibility = View.GONE
        binding.rockSelected.visibility = View.GONE

        val whiteColor = context.getColor(R.color.white)
        when (mode) {
            1 -> {
                binding.classicName.setTextColor(whiteColor)
                binding.classicSelected.visibility = View.VISIBLE
            }

            2 -> {
                binding.lyricName.setTextColor(whiteColor)
                binding.lyricSelected.visibility = View.VISIBLE
            }

            3 -> {
                binding.rockName.setTextColor(whiteColor)
                binding.rockSelected.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The load is requested after initView, so the listeners and flow collectors are already
        // in place.
        viewModel.loadModeStyle()
    }
}
