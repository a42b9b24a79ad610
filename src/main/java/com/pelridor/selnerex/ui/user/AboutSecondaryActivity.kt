/*
 * Shows update info read from `AppService` when the screen is created: the update description,
 * which scrolls, and the update version. A button hands that same info to
 * `AppService.jumpToUpdate`.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import app.databinding.AboutSecondaryBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.xchat_core.data.service.AppService
import java.util.Locale

class AboutSecondaryActivity : BaseActivity() {
    private lateinit var binding: AboutSecondaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutSecondaryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        //标题栏返回键
        binding.toolBar.setOnLeftImgBtnClickListener { finish() }
        // A `ScrollingMovementMethod` lets a long description scroll inside the text view itself.
        binding.infoTextOne.movementMethod = ScrollingMovementMethod()
        val checkUpdataBean = AppService.shared.getUpdateInfo()
        // A null bean or an empty description hides both text views; `INVISIBLE` keeps their
        // layout space, so the rest of the screen does not shift.
        if (checkUpdataBean?.updateVersionDesc == null || checkUpdataBean.updateVersionDesc.isEmpty()) {
            binding.infoTextTwo.visibility = View.INVISIBLE
            binding.infoTextOne.visibility = View.INVISIBLE
        }
        binding.actionButton.setOnClickListener {
            // The bean captured in `onCreate` is passed as is, even when null; it is not re-read
            // on click.
            AppService.shared.jumpToUpdate(this, checkUpdataBean)
        }
        binding.infoTextOne.text = checkUpdataBean?.updateVersionDesc
        // This uses the same version template as the about page, filled with the update version,
        // which is null when no bean exists.
        binding.infoTextThree.text = String.format(
            Locale.getDefault(),
            getString(R.string.about_version_name),
            checkUpdataBean?.updateVersion
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutSecondaryActivity::class.java)
        }
    }
}
