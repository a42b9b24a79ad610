/*
 * Shows a general settings screen whose one switch turns the shake-triggered screenshot feature on
 * or off. onCreate builds the view and calls initView, which wires the switch and then reads the
 * stored choice on an IO coroutine, applying it on the main thread.
 */
package com.pelridor.selnerex.ui.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.utils.shake.ScreenshotManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通用设置
 */
class GeneralSettingsActivity : BaseActivity() {

    lateinit var binding: SettingsGeneralView
    var screenshotEnabled = true
    /**
     * Set on the first tap so the stored value, read in the background, cannot overwrite a choice
     * the user made before that read returned.
     */
    private var screenshotToggled = false

    private fun updateScreenshotSwitch() {
        binding.screenshotItem.switch.setImageResource(
            if (screenshotEnabled) R.drawable.mate_switch1 else R.drawable.mate_switch2
        )
    }

    fun initView() {
        binding.backArrow.setOnClickListener { finish() }
        binding.screenshotItem.switch.setOnClickListener {
            screenshotToggled = true
            screenshotEnabled = !screenshotEnabled
            updateScreenshotSwitch()
            // The write runs off the main thread; the detector below changes state at once,
            // without waiting for it.
            lifecycleScope.launch(Dispatchers.IO) {
                MmkvPrefs.putSafely("general_setting_screenshot", screenshotEnabled)
            }
            if (screenshotEnabled) {
                ScreenshotManager.startShakeDetector()
            } else {
                ScreenshotManager.stopShakeDetector()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // A missing key reads as true, so the feature starts on.
            val stored = MmkvPrefs.get("general_setting_screenshot", true) as Boolean
            withContext(Dispatchers.Main) {
                if (!screenshotToggled) screenshotEnabled = stored
                updateScreenshotSwitch()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsGeneralView(this)
        setContentView(binding)
        initView()
    }
}
