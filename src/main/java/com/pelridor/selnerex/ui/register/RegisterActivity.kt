/*
 * Runs phone-number registration: the user picks a country, requests an SMS code, enters the code
 * and a password, and is then registered and logged in. On resume or after a country is picked,
 * requestSmsCode sets countryCode and the "+code" title and initializes PhoneAuthManager with a
 * listener. sendVerifyCode asks for a code; onCodeSent stores verificationId and raises
 * registerSmsCode, which starts the countdown and locks the phone field. submitRegistration
 * verifies the code with that verificationId; onSignedIn calls the auth core's register, the
 * onRegister event logs in with page type 4, and onLogin routes on by profile state.
 */
package com.pelridor.selnerex.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.login.RegisterUserInfoFirstActivity
import com.pelridor.selnerex.ui.login.SmsCountDownTimer
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity
import com.pelridor.selnerex.ui.splash.InitPresenter
import com.pelridor.selnerex.ui.widget.Readiness
import com.pelridor.selnerex.utils.CountryHelper
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.initial.IInitView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.libcommon.listener.TextWatcherChangedListener
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.phoneauth.PhoneAuthListener
import app.phoneauth.PhoneAuthManager
import app.databinding.RegisterActivityBinding
import rankinglayout.AppConfig
import java.lang.ref.WeakReference

/**
 * InitPresenter is created for this view; onLogin casts getMvpPresenter() to it to call
 * checkUserInfo.
 */
@CreatePresenter(InitPresenter::class)
class RegisterActivity : BaseMvpActivity<IInitView, InitPresenter>(), IInitView,
    SmsCountDownTimer.CountDownListener, Readiness {

    /**
     * Set in onCreate; the binding getter throws if any view is read before that.
     */
    private var _binding: RegisterActivityBinding? = null
    /**
     * Set by requestSmsCode from the chosen country; submitRegistration passes it to verifyCode,
     * with "" when it is still null.
     */
    private var countryCode: String? = null
    private var errorMessage: String? = null
    /**
     * Latest selected country, written by onActivityResult and onCountrySelected.
     */
    private var selectedCountry: ClientCountryV2Item? = null
    /**
     * Created when a code is sent (registerSmsCode); cancelled and dropped in onDestroy.
     */
    private var countDownTimer: SmsCountDownTimer? = null

    /**
     * Holds "-1" until onCodeSent stores the id from PhoneAuthManager; submitRegistration passes
     * whatever is here to verifyCode, so submitting before any code was sent passes "-1".
     */
    private var verificationId: String = "-1"

    /**
     * Overwrites the same field onCodeSent writes.
     */
    fun setVerificationId(v: String) {
        verificationId = v
    }


    /**
     * One instance is attached to all three inputs, so an edit to any of them re-checks the submit
     * button; it is nullable so onDestroy can drop it after detaching.
     */
    private var textWatcher: TextWatcherChangedListener? =
        object : TextWatcherChangedListener() {
            override fun afterTextChanged(editable: Editable) {
                binding.submitButton.isEnabled = isFormValid()

            }
        }

    override fun onCountDownTick(message: String) {

    }

    override fun interceptorNotifyMsg(): Boolean {
        return true

    }

    /**
     * 判断是否符合验证码获取要求
     */
    override fun isReady(): Boolean {
        // This reads the phone from phoneInput, the same field submitRegistration and onRegister
        // use. An empty value shows the input_phone toast.
        val phone = binding.phoneInput.text.toString().trim()
        if (!InputValidator.checkNotEmpty(phone, R.string.input_phone)) {
            return false
        }
        return true
    }

    private val binding: RegisterActivityBinding
        get() = _binding!!

    private fun isFormValid(): Boolean {
        return areFieldsFilled()
    }

    /**
     * Checks the raw, untrimmed text, so a phone of "  " enables the button, yet
     * submitRegistration trims it to "" and stops with the input_phone toast.
     */
    private fun areFieldsFilled(): Boolean {
        return binding.run {
            StringUtils3.isNotEmpty(passwordInput.text) && StringUtils3.isNotEmpty(codeInput.text) && StringUtils3.isNotEmpty(
                phoneInput.text
            )
        }
    }

    /**
     * Checks run in the order phone, code, password, each showing its own toast and stopping at
     * the first empty one; only then are lengths checked. The result arrives later through the
     * PhoneAuthListener set up in requestSmsCode, not through a return value.
     */
    private fun submitRegistration() {
        hideIME()

        StatisticManager.get().onEvent("click_regiseter_done")

        // The fields map as phoneInput to phone, passwordInput to password and codeInput to sms.
        // onRegister and onSignedIn read them the same way, so all four places must stay in step.
        val phone = binding.phoneInput.text.toString().trim()
        val password = binding.passwordInput.text.toString().trim()
        val sms = binding.codeInput.text.toString().trim()

        if (!InputValidator.checkNotEmpty(phone, R.string.input_phone)) {
            return
        }

        if (!InputValidator.checkNotEmpty(sms, R.string.please_input_verify_code)) {
            return
        }

        if (!InputValidator.checkNotEmpty(password, R.string.input_password)) {
            return
        }

        // validateInputs writes errorMessage before returning false, so the toast here shows the
        // reason it set.
        if (!validateInputs(phone, password)) {
            toast(errorMessage)
            return
        }

        // The progress dialog opened here is closed by the listener callbacks or by the login and
        // register events.
        if (!isFinishing) {
            dialogManager?.showProgressDialog(getString(R.string.registering_waiting))
        }
        // The trailing 1 matches the value sendVerifyCode passes to sendVerificationCode.
        PhoneAuthManager.verifyCode(
            verificationId,
            countryCode ?: "",
            sms,
            phone,
            1
        )
    }

    /**
     * Password length is counted after trimming: "abc12" (5 chars) fails, "abc123" (6) passes.
     * Empty phone was already rejected by the caller, so on that path only the password branch can
     * fail.
     */
    private fun validateInputs(phone: String, password: String): Boolean {
        if (StringUtils3.isEmpty(password) || password.length < 6) {
            errorMessage = getString(R.string.register_check_password)
            return false
        }
        if (StringUtils3.isEmpty(phone)) {
            errorMessage = getString(R.string.register_fill_phone)
            return false
        }
        return true
    }

    /**
     * The country prefix is taken from the title text that requestSmsCode set (code "44" shows
     * "+44"), not from countryCode. PhoneAuthManager must already be initialized by requestSmsCode
     * for the send to reach the listener.
     */
    private fun sendVerifyCode() {
        val phone = binding.phoneInput.text.toString().trim()
        val c = binding.titleText.text.toString()
        if (InputValidator.checkNotEmpty(phone, R.string.input_phone)) {

            dialogManager?.showProgressDialog()
            PhoneAuthManager.sendVerificationCode(
                c,
                phone,
                60L,
                1
            )
        }
    }

    /**
     * Request code 10001 used for country selection must match the check in onActivityResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.contentLayout.setOnClickListener {
            SelectCountryActivity.startForResult(this, 10001)
        }

        binding.submitButton.setOnClickListener {
            submitRegistration()
        }
        binding.smsCodeButton.setOnClickListener {
            sendVerifyCode()
        }
        // Gives the button this activity as its Readiness, whose isReady checks that the phone
        // field is filled.
        binding.smsCodeButton.delegate = this
        binding.toolbar.setOnLeftImgBtnClickListener {
            finish()
        }
        binding.codeInput.addTextChangedListener(textWatcher)
        binding.passwordInput.addTextChangedListener(textWatcher)
        binding.phoneInput.addTextChangedListener(textWatcher)
    }

    /**
     * Signs the Firebase user out, ending any session opened by phone verification, and cancels
     * the timer so it stops updating views after destroy.
     */
    override fun onDestroy() {
        FirebaseAuth.getInstance().signOut()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Listeners are removed before textWatcher is nulled, because removal needs the same
        // instance that was added.
        binding.codeInput.removeTextChangedListener(textWatcher)
        binding.passwordInput.removeTextChangedListener(textWatcher)
        binding.phoneInput.removeTextChangedListener(textWatcher)
        if (textWatcher != null) {
            textWatcher = null
        }
        super.onDestroy()
        dialogManager?.dismissDialog()
    }

    /**
     * Only the 10001 request with RESULT_OK is handled; data!! throws if such a result arrives
     * with no intent. A country without nationFlagStr is kept in selectedCountry but is neither
     * saved nor applied to the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            val clientCountryV2Item: ClientCountryV2Item? =
                data!!.getParcelableExtra("selectedCountry")
            if (clientCountryV2Item == null) {
                return
            }
            selectedCountry = clientCountryV2Item
            if (clientCountryV2Item.nationFlagStr != null) {
                val countryName = CountryLookup.getCountryName(selectedCountry)
                AppConfig.countryAbbreviation = clientCountryV2Item.abbreviation
                // The chosen country is persisted in MmkvPrefs and its abbreviation set on
                // AppConfig before the screen is updated.
                MmkvPrefs.saveCountry(
                    this,
                    clientCountryV2Item.countryName, clientCountryV2Item.countryNameAr,
                    clientCountryV2Item.nationFlagStr, clientCountryV2Item.abbreviation,
                    clientCountryV2Item.code
                )
                // Re-runs setup with the new country's code and smsChannel, so PhoneAuthManager is
                // initialized again for that channel.
                requestSmsCode(
                    countryName,
                    clientCountryV2Item.nationFlagStr, clientCountryV2Item.code, clientCountryV2Item.smsChannel
                )
            }
        }
    }

    /**
     * Back only leaves after the user confirms the dialog; the lambda calls the superclass method
     * to skip this override.
     */
    override fun onBackPressed() {
        dialogManager?.showOkCancelDialog(
            getString(R.string.cancel_register),
            getString(R.string.ok),
            getString(R.string.cancel)
        ) {
            super@RegisterActivity.onBackPressed()
        }
    }

    /**
     * Page type 4 is the value onRegister passes to login, so logins started from this screen go
     * on to the profile check, while any other type dismisses the dialog and closes the screen.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        if (accountInfo.pageType == 4) {
            (getMvpPresenter()!! as InitPresenter).checkUserInfo(accountInfo, object : CallBack<Boolean> {
                private fun handleCheckResult(isCompleted: Boolean) {
                    dialogManager?.dismissDialog()
                    launchActivity(
                        if (isCompleted)
                            MainActivity::class.java
                        else
                            RegisterUserInfoFirstActivity::class.java
                    )
                }

                override fun onSuccess(result: Boolean) = handleCheckResult(result)
                override fun onFail(code: Int, error: String) = ToastUtils2.showShort(error)
            })
        } else {
            dialogManager?.dismissDialog()
            finish()
        }

    }

    private fun launchActivity(cls: Class<*>) {
        val intent = Intent(this, cls)
        startActivity(intent)
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        dialogManager?.dismissDialog()
        toast(error)
    }

    /**
     * Runs after the auth core reports a successful registration: it re-reads phone and password
     * from the fields and logs in with page type 4, which onLogin then routes.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onRegister() {
        toast(getString(R.string.register_success))
        val phone = binding.phoneInput.text.trim().toString()
        val password = binding.passwordInput.text.trim().toString()
        if (!InputValidator.checkNotEmpty(phone, R.string.input_phone)) return
        if (!InputValidator.checkNotEmpty(password, R.string.input_password)) return
        CoreManager.getCore(IAuthCore::class.java).login(phone, password, 4)
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onRegisterFail(error: String?) {
        dialogManager?.dismissDialog()
        toast(error)
    }

    override fun onLeftClickListener() {
        onBackPressed()
    }

    /**
     * Android delivers onActivityResult before onResume, so a country just picked is followed by
     * this reload through CountryHelper on every resume.
     */
    override fun onResume() = super.onResume().also {
        CountryHelper.loadCurrentCountry(::onCountrySelected)
        StatisticManager.get().onEvent("click_regiseter_view")
    }

    private fun onCountrySelected(country: ClientCountryV2Item?) {
        if (country == null) return
        selectedCountry = country
        val cName = CountryLookup.getCountryName(country)
        requestSmsCode(
            cName,
            country.nationFlagStr, country.code, country.smsChannel
        )
    }


    /**
     * Despite its name it sends nothing: it stores code in countryCode, shows "+code" and the
     * flag, and initializes PhoneAuthManager with a listener that captures code for the later
     * register call.
     */
    private fun requestSmsCode(
        country: String?,
        countryFlag: String?,
        code: String?,
        smsChannel: Int
    ) {
        countryCode = code
        binding.titleText.text = "+$code"
        binding.countryIcon.showNameAndIcon(country, countryFlag)

        val phoneAuthListener = object : PhoneAuthListener {
            // Re-reads the three inputs at sign-in time and passes the Firebase ID token and uid;
            // a null authResult gives null for both.
            override fun onSignedIn(authResult: AuthResult?, @SmsAuthType smsType: Int) {
                dialogManager?.dismissDialog()
                val phone = binding.phoneInput.text.toString().trim()
                val password = binding.passwordInput.text.toString().trim()
                val sms = binding.codeInput.text.toString().trim()
                val token = authResult?.user?.getIdToken(false)?.result?.token
                val uid = authResult?.user?.uid
                val core = CoreManager.getCore(IAuthCore::class.java)
                core.register(smsType, phone, password, sms, code, token, uid)
            }

            // Failure is routed through CoreManager to registerSmsCodeFail, which toasts and
            // restores the controls.
            override fun onVerificationFailed(throwable: Throwable, @SmsAuthType smsType: Int) {
                LogUtil.d("SmsRobot", "onSmsCodeFailed: " + throwable.localizedMessage)
                dialogManager?.dismissDialog()
                // 调用注册界面的代码
                CoreManager.notifyClients(
                    IAuthClient::class.java,
                    "registerSmsCodeFail",
                    throwable.localizedMessage
                )
            }

            // The id is stored before the registerSmsCode event fires, so the countdown starts
            // with verificationId already set for submitRegistration.
            override fun onCodeSent(p: String, @SmsAuthType smsType: Int) {
                dialogManager?.dismissDialog()
                LogUtil.d("SmsRobot", "onSmsCodeSent: verificationId: $p")
                verificationId = p
                CoreManager.notifyClients(IAuthClient::class.java, "registerSmsCode")
            }

            override fun onErrorMessage(msg: String?) {
                dialogManager?.dismissDialog()
                ToastUtils2.showShort(msg)
            }

        }
        PhoneAuthManager.init(
            WeakReference(this),
            phoneAuthListener,
            smsChannel
        )
    }

    //验证码 成功
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun registerSmsCode() {
        binding.contentLayout.isClickable = false
        // 60000 ms in 1000 ms steps gives 60 ticks; this activity is the listener, so onFinish
        // runs when the time ends.
        countDownTimer = SmsCountDownTimer(binding.smsCodeButton, 60000L, 1000L).apply {
            setCountDownListener(this@RegisterActivity)
        }

        countDownTimer?.start()
        // The phone field and country picker stay locked while a code is pending; onFinish unlocks
        // them.
        binding.phoneInput.isEnabled = false
        binding.phoneInput.isFocusable = false
        binding.smsCodeButton.isClickable = false

    }

    //验证码 失败
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun registerSmsCodeFail(msg: String?) {
        ToastUtils2.showShort(msg)
        LogUtil.e("IAuthClient", "registerSmsCodeFail: $msg")
        onFinish()
    }

    /**
     * Shared by the timer ending and by registerSmsCodeFail; it re-enables every control
     * registerSmsCode locked.
     */
    override fun onFinish() {
        binding.countryIcon.isEnabled = true
        binding.contentLayout.isClickable = true
        binding.phoneInput.isEnabled = true
        binding.phoneInput.isFocusable = true
        binding.smsCodeButton.isEnabled = true
        binding.smsCodeButton.d()
        binding.smsCodeButton.isClickable = true
    }

    /**
     * Shows the given string resource as a toast and returns false for empty input; callers trim
     * values first and use it as the first gate in isReady, submitRegistration, sendVerifyCode and
     * onRegister.
     */
    companion object InputValidator {
        fun checkNotEmpty(value: String, errorMessageId: Int): Boolean {
            if (StringUtils3.isEmpty(value)) {
                ToastUtils2.showShortRes(errorMessageId)
                return false
            }
            return true
        }
    }

}
