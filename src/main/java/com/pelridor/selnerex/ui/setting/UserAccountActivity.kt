/*
 * An account screen that shows whether the phone, Google and Facebook are bound. On every resume,
 * and after each third-party bind result, it shows progress and asks the presenter for BindInfo.
 * getBindPhone stores that info and sets each row's text and icon. Row taps are sent by the stored
 * info: a bound provider opens ThirdPartUnBindActivity with 1 for Google or 2 for Facebook, and an
 * unbound one asks for confirmation and then starts the provider login. The login success
 * callbacks pass the id and token to thirdBind. Taps are ignored until the first BindInfo arrives.
 */
package com.pelridor.selnerex.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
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
class UserAccountActivity : BaseMvpActivity<IPhoneBindView, PhoneBindPresenter>(), IPhoneBindView {
    private lateinit var bindPhone: TextView
    private lateinit var ivPhone: ImageView
    private lateinit var bindGoogle: TextView
    private lateinit var ivGoogle: ImageView
    private lateinit var bindFacebook: TextView
    private lateinit var ivFacebook: ImageView
    /**
     * Null until getBindPhone delivers a value. All three row click handlers return early while it
     * is null.
     */
    private var bindInfo: BindInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_bind)
        initTitleBar(getString(R.string.account_tip))
        initViews()
        // These callbacks handle logins started from this screen for binding. They send each
        // success to the matching bind request.
        registerThirdPartyCallbacks()
    }

    private fun registerThirdPartyCallbacks() {
        FacebookLoginManager.getInstance().setCallback(object : FacebookLoginCallback {
            override fun onSuccess(loginResult: LoginResult?) {
                // The progress dialog is dismissed first in every callback, whatever the outcome.
                dialogManager?.dismissDialog()
                val accessToken = loginResult?.accessToken
                if (accessToken != null) {
                    bindFacebookAccount(this@UserAccountActivity, accessToken)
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
                // If either the task or its result is null, a toast is shown and no bind request
                // is sent.
                val account = task?.result
                if (account != null) {
                    bindGoogleAccount(this@UserAccountActivity, account)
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

    private fun setFacebookStatus(text: String, iconRes: Int) {
        bindFacebook.text = text
        ivFacebook.setImageResource(iconRes)
    }

    private fun requestFacebookBind(accessToken: AccessToken) {
        dialogManager?.showProgressDialog()
        // Code 2 marks Facebook, sent with the Facebook user id and the access token string.
        mvpPresenter.thirdBind(2, accessToken.userId, accessToken.token)
    }

    private fun setGoogleStatus(text: String, iconRes: Int) {
        bindGoogle.text = text
        ivGoogle.setImageResource(iconRes)
    }

    private fun requestGoogleBind(account: GoogleSignInAccount) {
        dialogManager?.showProgressDialog()
        // Code 1 marks Google, sent with the account id and the ID token.
        mvpPresenter.thirdBind(1, account.id, account.idToken)
    }

    private fun setPhoneStatus(text: String, iconRes: Int) {
        bindPhone.text = text
        ivPhone.setImageResource(iconRes)
    }

    private fun initViews() {
        bindPhone = findViewById(R.id.tv_bind_phone)
        ivPhone = findViewById(R.id.iv_phone)
        bindGoogle = findViewById(R.id.tv_bind_google)
        ivGoogle = findViewById(R.id.iv_google)
        bindFacebook = findViewById(R.id.tv_bind_facebook)
        ivFacebook = findViewById(R.id.iv_facebook)
        
        findViewById<RelativeLayout>(R.id.rl_bind_phone).setOnClickListener { view -> openPhoneBind(this, view) }
        findViewById<RelativeLayout>(R.id.rl_bind_facebook).setOnClickListener { view -> onFacebookClick(this, view) }
        findViewById<RelativeLayout>(R.id.rl_bind_google).setOnClickListener { view -> onGoogleClick(this, view) }
    }

    override fun onResume() {
        super.onResume()
        // Status is fetched again on every resume, so coming back from the unbind or phone-binding
        // screens shows the current bindings.
        dialogManager?.showProgressDialog()
        mvpPresenter.getBindPhone(null, mvpPresenter.currentUserId)
    }

    /**
     * After a bind result, the status is fetched again from the presenter instead of the rows
     * being updated locally.
     */
    override fun onThirdBindResult() {
        dialogManager?.showProgressDialog()
        mvpPresenter.getBindPhone(null, mvpPresenter.currentUserId)
    }

    override fun getBindPhone(info: BindInfo?) {
        // The value is stored even when it is null. A null value leaves every row as it was and
        // turns off all row taps.
        bindInfo = info
        bindInfo?.let { 
            if (it.isBindPhone()) {
                // Example: country 44 and phone 7000 show as "+44 7000" with the mobile icon.
                setPhoneStatus("+${it.getCountry()} ${it.getPhone()}", R.drawable.setting_icon_mobile)
            } else {
                setPhoneStatus(getString(R.string.un_bind), R.drawable.icon_phone)
            }
            
            if (it.isBindGoogle()) {
                setGoogleStatus(getString(R.string.bind_ed), R.drawable.setting_icon_google)
            } else {
                setGoogleStatus(getString(R.string.un_bind), R.drawable.icon_google)
            }
            
            if (it.isBindFacebook()) {
                setFacebookStatus(getString(R.string.bind_ed), R.drawable.setting_icon_facebook)
            } else {
                setFacebookStatus(getString(R.string.un_bind), R.drawable.icon_facebook)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        GoogleLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        FacebookLoginManager.getInstance().release()
        GoogleLoginManager.getInstance().release()
        super.onDestroy()
    }

    companion object {
        /**
         * Example: with Facebook bound, the tap opens the unbind screen with code 2. Otherwise a
         * confirm dialog is shown, and the Facebook login only starts after confirmation.
         */
        private fun onFacebookClick(activity: UserAccountActivity, view: View) {
            val info = activity.bindInfo ?: return
            if (info.isBindFacebook()) {
                // activity.bindInfo is known to be non-null here, because the early return above
                // has already checked it.
                ThirdPartUnBindActivity.start(activity, 2, activity.bindInfo)
            } else {
                activity.dialogManager?.showOkCancelDialog(
                    activity.getString(R.string.bind_facebook_msg),
                    activity.getString(R.string.bind_third_part_tips),
                    true
                ) {
                    startFacebookLogin(activity)
                }
            }
        }

        private fun onGoogleClick(activity: UserAccountActivity, view: View) {
            val info = activity.bindInfo ?: return
            if (info.isBindGoogle()) {
                // Code 1 opens the unbind screen in its Google mode.
                ThirdPartUnBindActivity.start(activity, 1, activity.bindInfo)
            } else {
                activity.dialogManager?.showOkCancelDialog(
                    activity.getString(R.string.bind_google_msg),
                    activity.getString(R.string.bind_third_part_tips),
                    true
                ) {
                    startGoogleLogin(activity)
                }
            }
        }

        /**
         * This only needs bindInfo to be loaded. It opens phone binding even when a phone is
         * already bound, and passes 0L as the user id if the presenter is null.
         */
        private fun openPhoneBind(activity: UserAccountActivity, view: View) {
            activity.bindInfo?.let { 
                PhoneBindActivity.startPhoneBind(activity, activity.mvpPresenter?.currentUserId ?: 0L)
            }
        }

        /**
         * These thin wrappers let the companion's callbacks reach the activity's private request
         * methods.
         */
        private fun bindGoogleAccount(activity: UserAccountActivity, account: GoogleSignInAccount) {
            activity.requestGoogleBind(account)
        }

        private fun bindFacebookAccount(activity: UserAccountActivity, account: AccessToken) {
            activity.requestFacebookBind(account)
        }

        /**
         * These calls start the provider login. The result comes back through onActivityResult to
         * the callbacks registered in onCreate.
         */
        private fun startGoogleLogin(activity: UserAccountActivity) {
            GoogleLoginManager.getInstance().login(activity)
        }

        private fun startFacebookLogin(activity: UserAccountActivity) {
            FacebookLoginManager.getInstance().login(activity)
        }
    }
}
