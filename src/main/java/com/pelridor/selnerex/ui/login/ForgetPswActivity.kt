/*
 * Runs the forgot-password screen, where the user picks a country, requests an SMS code for a
 * phone number and submits a new password. Country selection, either loaded from MmkvPrefs on
 * resume or returned from SelectCountryActivity, goes through requestSmsCode, which sets up
 * PhoneAuthManager with a listener for that country. The SMS button sends the code, and onCodeSent
 * stores verificationId and raises the registerSmsCode event, which starts a 60-second countdown
 * and locks the phone field. Submitting verifies the code, and onSignedIn then asks IAuthCore to
 * reset the password. The outcome comes back through the onModifyPsw and onModifyPswFail
 * @CoreEvent handlers.
 */
package com.pelridor.selnerex.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.ui.register.RegisterActivity
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity
import com.pelridor.selnerex.ui.widget.Readiness
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.libcommon.listener.TextWatcherChangedListener
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.ActivityForgetPswBinding
import app.phoneauth.PhoneAuthListener
import app.phoneauth.PhoneAuthManager
import rankinglayout.AppConfig
import java.lang.ref.WeakReference

class ForgetPswActivity : BaseActivity(), SmsCountDownTimer.CountDownListener, Readiness {

    lateinit var binding: ActivityForgetPswBinding
    /**
     * Holds "-1" until onCodeSent replaces it. Submitting before a code is sent passes "-1" to
     * verifyCode.
     */
    var verificationId: String = "-1"
    /**
     * Country dialling code without the "+" prefix, set by requestSmsCode and passed to verifyCode
     * in resetPassword.
     */
    private var countryCode: String? = null
    private var countDownTimer: SmsCountDownTimer? = null

    companion object {
        val TAG = "ForgetPswActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPswBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBar.setOnLeftImgBtnClickListener { finish() }
        binding.codeEdit.addTextChangedListener(inputWatcher)
        binding.inputEdit.addTextChangedListener(inputWatcher)
        binding.phoneEdit.addTextChangedListener(inputWatcher)
        // Request code 10001 must match the check in onActivityResult.
        binding.rootLayout.setOnClickListener { SelectCountryActivity.startForResult(this, 10001) }
        binding.submitButton.setOnClickListener {
            resetPassword()
        }
        binding.smsButton.setOnClickListener {
            sendVerificationCode()
        }
        // The SMS button asks isReady through this delegate.
        binding.smsButton.delegate = this
    }

    /**
     * A missing saved name means no country was ever chosen. In that case the region, flag and
     * dialling code fall back to defaults, while the saved values are used as they are.
     */
    private fun loadSavedCountry() {
        val name = MmkvPrefs.getCountryString(this, "name")
        var regionCode = MmkvPrefs.getCountryString(this, "region_str")
        var countryCode = MmkvPrefs.getCountryString(this, "region_code_str")
        var flagStr = MmkvPrefs.getCountryString(this, "flag_str")
        val empty = TextUtils.isEmpty(name)
        if (empty) {
            regionCode = AppConfig.defaultRegion
        }
        // 更新AppConfig为保存的国家代码
        AppConfig.selectedRegion = regionCode
        val item = CountryLookup.getCountryByCode(regionCode)
        val countryName = CountryLookup.getCountryName(item)
        if (empty) flagStr = "ic_saudi_arabia"
        if (empty) countryCode = AppConfig.defaultCountryCode
        // The SMS channel falls back to 0 when CountryLookup finds no entry for the region.
        requestSmsCode(countryName, flagStr, countryCode!!, item?.smsChannel ?: 0)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so PhoneAuthManager is set up again each time. That includes
        // just after onActivityResult, which has already saved the new country, so both calls see
        // the same choice.
        loadSavedCountry()
    }

    // 输入框监听器
    private val inputWatcher = object : TextWatcherChangedListener() {
        override fun afterTextChanged(s: Editable) {
            binding.submitButton.isEnabled = checkFieldsFilled()
        }
    }

    /**
     * The title shows "+code", and sendVerificationCode reads that prefixed text back as its
     * country code. The code parameter is also captured by onSignedIn for the reset request.
     */
    private fun requestSmsCode(countryName: String, flag: String?, code: String, @SmsAuthType smsType: Int) {
        countryCode = code
        binding.titleText.text = "+$code"
        binding.countryIcon.showNameAndIcon(countryName, flag)
        PhoneAuthManager.init(WeakReference(this@ForgetPswActivity), object : PhoneAuthListener {
            override fun onCodeSent(id: String, type: Int) {
                LogUtil.d("SmsRobot", "onSmsCodeSent: verificationId: $id")
                dialogManager?.dismissDialog()
                verificationId = id
                // The "registerSmsCode" name matches the @CoreEvent method below, which starts the
                // countdown.
                CoreManager.notifyClients(IAuthClient::class.java, "registerSmsCode")
            }

            override fun onSignedIn(result: AuthResult?, type: Int) {
                // The fields are read again at sign-in time, so they hold whatever the user has
                // typed by then. codeEdit holds the phone and phoneEdit the password, as in
                // resetPassword.
                val phone = binding.codeEdit.text.toString().trim { it <= ' ' }
                val password = binding.phoneEdit.text.toString().trim { it <= ' ' }
                val smsCode = binding.inputEdit.text.toString().trim { it <= ' ' }
                // The token and uid come from the signed-in Firebase user. They are null if the
                // result or its user is null.
                val accessToken = result?.user?.getIdToken(false)?.result?.token
                val uid = result?.user?.uid
                LogUtil.d(
                    TAG,
                    uid
                            + "\n" + FirebaseAuth.getInstance().currentUser?.uid
                            + ",expirationTimestamp: " + result?.user?.getIdToken(false)?.result?.expirationTimestamp
                )
                // The reset reports back through the onModifyPsw or onModifyPswFail handlers.
                CoreManager.getCore(IAuthCore::class.java).requestResetPsw(
                    type,
                    phone,
                    smsCode,
                    code,
                    password,
                    accessToken,
                    uid
                )
            }

            override fun onErrorMessage(message: String?) {
                dialogManager?.dismissDialog()
                ToastUtils2.showShort(message)
            }


            override fun onVerificationFailed(t: Throwable, type: Int) {
                LogUtil.d("SmsRobot", "onSmsCodeFailed: ${t.localizedMessage}")
                dialogManager?.dismissDialog()
                // This is routed to registerSmsCodeFail, which shows the message and unlocks the
                // inputs through onFinish.
                CoreManager.notifyClients(
                    IAuthClient::class.java,
                    "registerSmsCodeFail",
                    t.localizedMessage
                )
            }
        }, smsType)
    }

    private fun resetPassword() {
        val phone = binding.codeEdit.text.toString().trim { it <= ' ' }
        val smsCode = binding.inputEdit.text.toString().trim { it <= ' ' }
        val password = binding.phoneEdit.text.toString().trim { it <= ' ' }
        // The checks run in order: phone, then code, then password. The first empty field stops
        // the submit.
        if (!RegisterActivity.checkNotEmpty(
                phone,
                R.string.input_phone
            ) || !RegisterActivity.checkNotEmpty(
                smsCode,
                R.string.please_input_verify_code
            ) || !RegisterActivity.checkNotEmpty(
                password,
                R.string.input_password
            )
        ) {
            return
        }
        // The password must have at least 6 characters after trimming. For example, "abc12" has 5
        // and is rejected.
        if (StringUtils3.isEmpty(password) || password.length < 6) {
            ToastUtils2.showShort(getString(R.string.register_check_password))
            return
        }
        if (StringUtils3.isEmpty(phone)) {
            ToastUtils2.showShort(getString(R.string.register_fill_phone))
            return
        }
        // The country code passed here has no "+", unlike the one used for sending. An empty
        // string is passed if no country has been set.
        PhoneAuthManager.verifyCode(
            verificationId,
            countryCode ?: "",
            smsCode,
            phone,
            1
        )
    }

    private fun sendVerificationCode() {
        val phone = binding.codeEdit.text.toString().trim { it <= ' ' }
        // This reads the title text, so the code carries a "+" prefix, such as "+966".
        val countryCode = binding.titleText.text.toString()
        if (RegisterActivity.checkNotEmpty(
                phone,
                R.string.input_phone
            )
        ) {
            dialogManager?.showProgressDialog()
            PhoneAuthManager.sendVerificationCode(
                countryCode,
                phone,
                60L,
                3
            )
        }
    }

    /**
     * The fields are not trimmed here, so spaces alone enable the button. resetPassword trims them
     * and then rejects them as empty.
     */
    private fun checkFieldsFilled(): Boolean {
        val hasPhoneNum = StringUtils3.isNotEmpty(binding.codeEdit.text)
        val hasCode = StringUtils3.isNotEmpty(binding.inputEdit.text)
        val hasPsd = StringUtils3.isNotEmpty(binding.phoneEdit.text)
        return (hasCode && hasPhoneNum && hasPsd)
    }

    public override fun onDestroy() {
        // Signing out here drops the Firebase session created during verification, so it does not
        // outlive the screen.
        FirebaseAuth.getInstance().signOut()
        // The timer is cancelled so it stops calling back into this destroyed activity.
        if (this.countDownTimer != null) {
            this.countDownTimer?.cancel()
            this.countDownTimer = null
        }
        binding.codeEdit.removeTextChangedListener(this.inputWatcher)
        binding.inputEdit.removeTextChangedListener(this.inputWatcher)
        binding.phoneEdit.removeTextChangedListener(this.inputWatcher)
        hideStatus()
        super.onDestroy()
    }

    override fun isReady(): Boolean {
        val phone = binding.codeEdit.text.toString().trim { it <= ' ' }
        return RegisterActivity.checkNotEmpty(
            phone,
            R.string.input_phone
        )
    }

    override fun onCountDownTick(time: String) {
    }

    /**
     * Unlocks the country picker, the phone field and the SMS button. This runs when the countdown
     * ends and also after a failed send.
     */
    public override fun onFinish() {
        binding.countryIcon.isEnabled = true
        binding.rootLayout.isClickable = true
        binding.codeEdit.isEnabled = true
        binding.codeEdit.isFocusable = true
        binding.smsButton.isEnabled = true
        binding.smsButton.d()
        binding.smsButton.isClickable = true
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun registerSmsCode() {
        binding.rootLayout.isClickable = false
        // The timer runs for 60000 ms at 1000 ms intervals, which gives 60 ticks before onFinish.
        countDownTimer = SmsCountDownTimer(
            binding.smsButton,
            60000,
            1000
        )
        countDownTimer?.setCountDownListener(this)
        countDownTimer?.start()
        // The phone field and the country picker stay locked while the code is pending, so the
        // number cannot change after sending.
        binding.codeEdit.isEnabled = false
        binding.codeEdit.isFocusable = false
        binding.smsButton.isClickable = false
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun registerSmsCodeFail(fail: String?) {
        ToastUtils2.showShort(fail)
        LogUtil.e("IAuthClient", "registerSmsCodeFail: $fail")
        // Reuses the end-of-countdown reset so the user can try again straight away.
        onFinish()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onModifyPsw() {
        ToastUtils2.showShort(getString(R.string.reset_password_success))
        dialogManager?.dismissDialog()
        // Closes the screen only after the reset succeeds. A failure keeps the screen open for
        // another try.
        finish()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onModifyPswFail(msg: String?) {
        dialogManager?.dismissDialog()
        ToastUtils2.showShort(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // A null extra is ignored, but the intent itself is expected to be present when the
            // result is RESULT_OK.
            val extra: ClientCountryV2Item? = data!!.getParcelableExtra("selectedCountry")
            extra?.let { country ->
                val countryName = CountryLookup.getCountryName(country)

                // 更新AppConfig中的选择国家
                AppConfig.selectedRegion = country.abbreviation

                // 持久化保存所选国家信息
                MmkvPrefs.saveCountry(
                    this,
                    country.countryName,
                    country.countryNameAr,
                    country.nationFlagStr,
                    country.abbreviation,
                    country.code
                )

                requestSmsCode(
                    countryName,
                    country.nationFlagStr,
                    country.code,
                    country.smsChannel
                )
            }
        }
    }
}
