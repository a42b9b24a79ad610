/*
 * Shows the about screen with the app's local version name and closes on the toolbar back button.
 * A container that opens `AboutSecondaryActivity` is made visible, along with two dividers, only
 * when `SettingActivity.isHiddenVisibility()` returns true.
 */
package com.pelridor.selnerex.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.ActivityAboutBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.setting.SettingActivity
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.util.Locale

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.toolbar.setOnLeftImgBtnClickListener { finish() }
        binding.container.setOnClickListener { openSecondaryPage() }
        // When the check is false, the container and both dividers keep the visibility the layout
        // gives them.
        if (SettingActivity.isHiddenVisibility()) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
        }
        // The local version name is filled into the `about_version_name` template using the
        // default locale.
        binding.versionText.text = String.format(
            Locale.getDefault(),
            getString(R.string.about_version_name),
            BasicConfig.getLocalVersionName(application)
        )
    }

    private fun openSecondaryPage() {
        startActivity(AboutSecondaryActivity.createIntent(this))
    }
}
