/*
 * Shows a centred, cancelable dialog whose content is a LevelHowToUpgradePage built in code. Its
 * window is styled in onCreateView.
 */
package com.pelridor.selnerex.ui.level

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.selnerex.R

class UserHowToUpgradeDialog : AppCompatDialogFragment() {
    lateinit var binding: LevelHowToUpgradePage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, because onCreateDialog runs before onCreateView. The
        // window gets a full-width, content-height layout and a scale animation style.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        isCancelable = true
        binding = LevelHowToUpgradePage(requireContext())
        return binding
    }

}
