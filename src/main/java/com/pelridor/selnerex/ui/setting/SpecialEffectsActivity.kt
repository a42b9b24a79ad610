/*
 * Shows the special-effects switches for the logged-in user. The screen inflates its view binding,
 * makes the toolbar's left button close it, and, when a cached login user exists, builds a preload
 * model from that user and binds it to effectsStatusView with this activity.
 */
package com.pelridor.selnerex.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.presenter.UserSettingPresenter
import com.pelridor.xchat_core.user.view.IUserSettingView
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.databinding.MessageSpecialEffectsBinding
import effects.SwitchEffectsStatusPreloadModel

@CreatePresenter(UserSettingPresenter::class)
class SpecialEffectsActivity : BaseMvpActivity<IUserSettingView, UserSettingPresenter>(), IUserSettingView {

    private var _binding: MessageSpecialEffectsBinding? = null
    /**
     * This getter throws if it is read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = MessageSpecialEffectsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.toolBar.setOnLeftImgBtnClickListener { finish() }

        // If there is no cached login user, no model is bound and the effects view is left empty.
        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let {
            val data = SwitchEffectsStatusPreloadModel.create(it, this)
            binding.effectsStatusView.bindPreloadModel(data, this)
        }
    }
}
