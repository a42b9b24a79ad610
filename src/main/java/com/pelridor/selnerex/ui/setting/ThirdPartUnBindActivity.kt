/*
 * A screen for unlinking a single third-party account: Google when the type is 1, and Facebook for
 * any other value. start() puts the type and the BindInfo into the intent. onCreate reads them
 * back, chooses the icon and texts, and registers callbacks on both login singletons. Tapping
 * unbind needs a bound phone. If the phone is bound, the matching provider login starts, and its
 * success callback passes the account id and token to thirdUnBind with code 1 or 2. If not, a
 * dialog offers to open phone binding. Activity results go to both managers, and both are released
 * in onDestroy.
 */
package com.pelridor.selnerex.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.bean.BindInfo
import com.pelridor.xchat_core.user.presenter.PhoneBindPresenter
import com.pelridor.xchat_core.user.view.IPhoneBindView
import facebooklogin.FacebookLoginManager
import googlelogin.GoogleLoginManager
import thirdlogin.FacebookLoginCallback
import thirdlogin.GoogleLoginCallback

@CreatePresenter(PhoneBindPresenter::class)
class ThirdPartUnBindActivity : BaseMvpActivity<IPhoneBindView, PhoneBindPresenter>(), IPhoneBindView {
    /**
     * When the extra is missing, the default of 1 selects Google. Every other value is treated as
     * Facebook in all the branches below.
     */
    private var bindType = 1
    /**
     * Stays null when no BindInfo extra was passed, and then the unbind tap does nothing.
     */
    private var bindInfo: BindInfo? = null
    private lateinit var ivBindThirdPart: ImageView
    private lateinit var thirdCountText: TextView
    private lateinit var tvBindTips: TextView
    private lateinit var tvUnBind: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindType = intent.getIntExtra(BIND_TYPE, 1)
        bindInfo = intent.getParcelableExtra(BIND_INFO)
        setContentView(R.layout.activity_google_bind)
        initTitleBar(getString(if (bindType == 1) R.string.google else R.string.facebook))
        initViews()
        // Both providers' callbacks are registered whatever bindType is, but this screen only ever
        // starts the login that matches bindType.
        registerLoginCallbacks()
    }

    private fun initViews() {
        ivBindThirdPart = findViewById(R.id.iv_bind_third_part)
        thirdCountText = findViewById(R.id.tv_third_count)
        tvBindTips = findViewById(R.id.tv_bind_tip)
        tvUnBind = findViewById(R.id.tv_un_bind)
        tvUnBind.setOnClickListener { view -> onUnBindClick(this, view) }
        ivBindThirdPart.setImageResource(if (bindType == 1) R.drawable.ic_bind_google else R.drawable.ic_bind_facebook)
        tvBindTips.text = getString(if (bindType == 1) R.string.third_bind_google_tips else R.string.third_bind_facebook_tips)
        tvUnBind.text = getString(if (bindType == 1) R.string.un_bind_google else R.string.un_bind_facebook)
    }

    private fun registerLoginCallbacks() {
        FacebookLoginManager.getInstance().setCallback(object : FacebookLoginCallback {
            override fun onSuccess(loginResult: LoginResult?) {
                // The dialog is dismissed first in every callback, whatever the outcome.
                dialogManager?.dismissDialog()
                val accessToken = loginResult?.accessToken
                if (accessToken != null) {
                    handleFacebookAccount(this@ThirdPartUnBindActivity, accessToken)
                } else {
                    toast("Facebook Info Error!")
                }
            }

            override fun onCancel() {
                dialogManager?.dismissDialog()
            }

            override fun onError(error: FacebookException?) {
                dialogManager?.dismissDialog()
                toast("facebook  ${getString(R.string.third_login_fail)}")
            }
        })
        GoogleLoginManager.getInstance().setCallback(object : GoogleLoginCallback {
            override fun onSuccess(task: Task<GoogleSignInAccount>?) {
                dialogManager?.dismissDialog()
                // If either the task or its result is null, a toast is shown and no unbind request
                // is sent.
                val account = task?.result
                if (account != null) {
                    handleGoogleAccount(this@ThirdPartUnBindActivity, account)
                } else {
                    toast("Google Info Error!")
                }
            }

            // A Google error only dismisses the dialog and shows no toast, unlike the Facebook
            // error path.
            override fun onError(error: Exception?) {
                dialogManager?.dismissDialog()
            }
        })
    }

    private fun unbindGoogleAccount(account: GoogleSignInAccount) {
        dialogManager?.showProgressDialog()
        // Code 1 marks Google, sent with the account id and the ID token.
        mvpPresenter.thirdUnBind(1, account.id, account.idToken)
    }

    private fun unbindFacebookAccount(accessToken: AccessToken) {
        dialogManager?.showProgressDialog()
        // Code 2 marks Facebook, sent with the user id and the access token string.
        mvpPresenter.thirdUnBind(2, accessToken.userId, accessToken.token)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to both managers, so whichever one started the login gets it. super is
        // called last.
        FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        GoogleLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Both managers are released before super.onDestroy.
        FacebookLoginManager.getInstance().release()
        GoogleLoginManager.getInstance().release()
        super.onDestroy()
    }

    companion object {
        private const val BIND_TYPE = "BIND_TYPE"
        private const val BIND_INFO = "BIND_INFO"

        /**
         * type should be 1 for Google or 2 for Facebook, and info may be null. With null info, the
         * unbind button does nothing.
         */
        fun start(context: Context, type: Int, info: BindInfo?) {
            val intent = Intent(context, ThirdPartUnBindActivity::class.java).apply {
                putExtra(BIND_TYPE, type)
                putExtra(BIND_INFO, info)
            }
            context.startActivity(intent)
        }

        /**
         * Example: with bindType 2 and a bound phone, the Facebook login starts. With no bound
         * phone, the tap only shows the phone-binding prompt, whatever the type.
         */
        private fun onUnBindClick(activity: ThirdPartUnBindActivity, view: View) {
            val info = activity.bindInfo ?: return
            if (info.isBindPhone()) {
                if (activity.bindType == 1) {
                    GoogleLoginManager.getInstance().login(activity)
                } else {
                    FacebookLoginManager.getInstance().login(activity)
                }
            } else {
                // Confirming the dialog runs goToPhoneBind. Cancelling it leaves the user on this
                // screen.
                activity.dialogManager?.showOkCancelDialog(activity.getString(R.string.bind_phone_tips), true) {
                    goToPhoneBind(activity)
                }
            }
        }

        private fun handleGoogleAccount(activity: ThirdPartUnBindActivity, account: GoogleSignInAccount) {
            activity.unbindGoogleAccount(account)
        }

        private fun handleFacebookAccount(activity: ThirdPartUnBindActivity, account: AccessToken) {
            activity.unbindFacebookAccount(account)
        }

        private fun goToPhoneBind(activity: ThirdPartUnBindActivity) {
            PhoneBindActivity.startPhoneBind(activity, activity.mvpPresenter.currentUserId)
            // This screen closes after phone binding opens, so going back does not return here.
            activity.finish()
        }
    }
}
