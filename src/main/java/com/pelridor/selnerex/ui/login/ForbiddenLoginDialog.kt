/*
 * Shows the details of a login ban, parsed from a comma-separated string that `newInstance` stores
 * under the "data" argument. `onCreateView` inflates the layout, and `initData3` reads the last
 * three fields as type, reason and a duration in milliseconds, then fills the texts and wires the
 * confirm button. Any parse failure logs the raw string, reports the exception and dismisses the
 * dialog.
 */
package com.pelridor.selnerex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogForbiddenLoginBinding
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment

class ForbiddenLoginDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(errorMessage: String): ForbiddenLoginDialog {
            val fragment = ForbiddenLoginDialog()
            fragment.arguments = Bundle().apply {
                putString("data", errorMessage)
            }
            return fragment
        }
    }

    lateinit var binding: DialogForbiddenLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the dialog or its window is not created yet.
        val window = dialog!!.window!!
        binding = DialogForbiddenLoginBinding.inflate(inflater, window.findViewById<ViewGroup>(android.R.id.content), false)
        return binding.root
    }

    override fun initData3() {
        try {
            val data = arguments?.getString("data")

            val parts = data!!.split(',')
            // Fields are read from the end, so extra leading fields don't shift them; fewer than
            // three parts throws and is caught below.
            val type = parts[parts.size - 3]
            val reason = parts[parts.size - 2]
            val timeLong = parts[parts.size - 1].toLong()
            // For example, 90,000,000 ms gives 1 day, 25 % 24 = 1 hour and 1500 % 60 = 0 minutes.
            val days = timeLong / 24 / 60 / 60 / 1000
            val hours = timeLong / 60 / 60 / 1000 % 24
            val min = timeLong / 60 / 1000 % 60

            binding.type.text = resources.getString(R.string.s_1990_ban_type) + ":" + type
            binding.reason.text = resources.getString(R.string.s_1990_ban_reason) + ":" + reason
            binding.time.text = String.format(
                resources.getString(R.string.s_1990_ban_time),
                days.toString(),
                hours.toString(),
                min.toString(),
            )
            binding.confirm.setOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            // This handles null data, too few fields and a non-numeric duration.
            LogUtil.e("ForbiddenLoginDialog", "show data failed:${arguments?.getString("data")}")
            CrashReport.postCatchedException(e)
            dismiss()
        }
    }
}
