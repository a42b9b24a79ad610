/*
 * Shows a bottom-anchored, full-width dialog with three looping video tiles for the singing modes
 * (classic, lyric and rock), which report ids 1, 2 and 3 to a view model shared with the activity.
 * The view model's stateWeak flow decides which tile is highlighted, and its confirmEvents flow
 * closes the dialog. loadRoomMode is called only after the click listeners and collectors are set
 * up. applyModeToRoom is called from the cancel button and again from onDestroy.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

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
import com.pelridor.selnerex.databinding.DialogRoomModeSingingSettingsBinding
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 唱歌模式设置弹窗
 */
class SingingModeSettingsDialog : BaseStatusDialogFragment() {
    lateinit var binding: DialogRoomModeSingingSettingsBinding
    /**
     * Scoped to the host activity, so the selected mode outlives this dialog and is shared with
     * anything else in that activity that uses this view model.
     */
    val viewModel: SingingModeSettingsViewModel by activityViewModels()

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldFullWidth(): Boolean {
        return true
    }

    override fun createContentView(parent: ViewGroup?): View {
        binding = DialogRoomModeSingingSettingsBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.loadRoomMode()
    }

    fun initView() {
        // Cancel applies the mode and dismisses directly, and onDestroy calls applyModeToRoom once
        // more when the dialog is torn down.
        binding.cancel.setOnClickListener {
            viewModel.applyModeToRoom()
            // 关闭弹窗
            dismiss()
        }
        // 确认按钮
        binding.confirm.setOnClickListener {
            // Confirm does not dismiss here; the dialog closes only when the view model emits on
            // confirmEvents.
            viewModel.onConfirmClick()
        }
        binding.modeClassic.setLoop(9999)
        binding.modeLyric.setLoop(9999)
        binding.modeRock.setLoop(9999)
        // The file name is appended with no separator, so the resource directory path must already
        // end with one for these videos to be found.
        binding.modeClassic.startPlay(
            File(
                BaseResourceManager.getResourceDirPath()
                        + "bg-room-mode-singing-classic.mp4"
            )
        )
        binding.modeLyric.startPlay(
            File(
                BaseResourceManager.getResourceDirPath()
                        + "bg-room-mode-singing-lyric.mp4"
            )
        )
        binding.modeRock.startPlay(
            File(
                BaseResourceManager.getResourceDirPath()
                        + "bg-room-mode-singing-rock.mp4"
            )
        )
        binding.modeClassic.setOnClickListener {
            viewModel.onModeSelected(1)
        }
        binding.modeLyric.setOnClickListener {
            viewModel.onModeSelected(2)
        }
        binding.modeRock.setOnClickListener {
            viewModel.onModeSelected(3)
        }
        // 响应Flow事件
        lifecycleScope.launch {
            // Each collector needs its own child coroutine because repeatOnLifecycle suspends
            // until the lifecycle is destroyed, so a second call placed after it in the same
            // coroutine would never start.
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Collection stops whenever the dialog leaves RESUMED and restarts on resume,
                    // and collectLatest drops an unfinished highlight update if a newer position
                    // arrives.
                    viewModel.stateWeak.collectLatest { position ->
                        // 0 表示未选中任何模式
                        if (position != 0) {
                            updateModeHighlight(position)
                        }
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.confirmEvents.collectLatest {
                        // 关闭弹窗
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel.applyModeToRoom()
        super.onDestroy()
    }

    /**
     * 更新mode选中状态
     */
    private fun updateModeHighlight(position: Int) {
        // All three tiles are first reset to grey with their markers hidden, then only the
        // matching one is set to white with its marker shown. For example, position 2 lights only
        // the lyric tile. A position outside 1..3 leaves all three reset, and with no dialog
        // context nothing changes.
        getDialogContext()?.let { ctx ->
            binding.nameClassic.setTextColor(ctx.getColor(R.color.color_FF898685))
            binding.nameLyric.setTextColor(ctx.getColor(R.color.color_FF898685))
            binding.nameRock.setTextColor(ctx.getColor(R.color.color_FF898685))
            binding.selectedClassic.visibility = View.GONE
            binding.selectedLyric.visibility = View.GONE
            binding.selectedRock.visibility = View.GONE
            when (position) {
                1 -> {
                    binding.nameClassic.setTextColor(ctx.getColor(R.color.white))
                    binding.selectedClassic.visibility = View.VISIBLE
                }

                2 -> {
                    binding.nameLyric.setTextColor(ctx.getColor(R.color.white))
                    binding.selectedLyric.visibility = View.VISIBLE
                }

                3 -> {
                    binding.nameRock.setTextColor(ctx.getColor(R.color.white))
                    binding.selectedRock.visibility = View.VISIBLE
                }
            }
        }
    }
}
