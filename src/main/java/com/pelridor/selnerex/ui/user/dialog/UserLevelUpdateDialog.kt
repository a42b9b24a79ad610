/*
 * Shows a level-up dialog for a given level. newInstance stores the level in the arguments, and
 * handleArguments reads it back into experLevel. initData3 then fills the level texts, but only
 * when a cached login user exists; otherwise it returns early and leaves the texts unset. The
 * close icon dismisses the dialog.
 */
package com.pelridor.selnerex.ui.user.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class UserLevelUpdateDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(experLevel: Int): UserLevelUpdateDialog {

            val dialog = UserLevelUpdateDialog()
            val bundle = Bundle()
            // This key must match the one read in handleArguments, or the level silently falls
            // back to 0.
            bundle.putInt("EXPER_LEVEL", experLevel)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var experLevel = 0
    private lateinit var tvLevel: TextView
    private lateinit var tvLevelInfo: TextView
    private lateinit var ivClose: ImageView

    override fun initData3() {
        // Only shown when a logged-in user is cached
        val userInfo = CoreManager.getCore(IUserCore::class.java)?.cacheLoginUserInfo ?: return

        // For experLevel 5, the format string receives 5 and tvLevel shows "Lv.5".
        tvLevelInfo.text = getString(R.string.user_level_update_info, experLevel)
        tvLevel.text = "Lv.$experLevel"
    }

    override fun handleArguments(bundle: Bundle?) {
        // A null bundle and a missing key both give 0.
        experLevel = bundle?.getInt("EXPER_LEVEL", 0) ?: 0
    }

    override fun initView(view: View?) {
        view?.let {

            tvLevel = it.findViewById<TextView>(R.id.tv_level)!!
            tvLevelInfo = it.findViewById<TextView>(R.id.tv_level_info)!!
            ivClose = it.findViewById<ImageView>(R.id.iv_close)!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_user_level_update
    }

    override fun initEvents() {
        ivClose.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
