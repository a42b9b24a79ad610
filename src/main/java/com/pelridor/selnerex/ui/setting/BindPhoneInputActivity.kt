/*
 * Runs one phone-number screen in three modes, chosen by the PHONE_OPERATOR extra: 1 binds a
 * phone, 2 changes the bound phone, and any other value verifies the currently bound phone. Each
 * resume re-applies the saved country and registers a listener with PhoneAuthManager. The send
 * button asks PhoneAuthManager for a code, and the listener's onCodeSent stores the verification
 * id and raises a CoreManager event that starts the countdown. Submitting verifies the code with
 * that id, and onSignedIn passes the form values and the Firebase token to PhoneBindPresenter. The
 * presenter answers through bindPhone, which closes the screen, or through
 * checkOldPhoneNumberResult, which switches this same screen into change mode.
 */
package com.pelridor.selnerex.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.databinding.BinderPhoneInputBinding
import app.phoneauth.PhoneAuthListener
import app.phoneauth.PhoneAuthManager
import com.google.firebase.auth.AuthResult
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.login.SmsCountDownTimer
import com.pelridor.selnerex.ui.register.RegisterActivity
import com.pelridor.selnerex.ui.selectcountry.SelectCountryActivity
import com.pelridor.selnerex.ui.widget.Readiness
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.selnerex.utils.focusEditText
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.listener.TextWatcherChangedListener
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.user.bean.BindInfo
import com.pelridor.xchat_core.user.presenter.PhoneBindPresenter
import com.pelridor.xchat_core.user.view.IPhoneBindView
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import com.pelridor.xchat_framework.util.util.StringUtils3
import com.pelridor.xchat_framework.util.util.ToastUtils2
import rankinglayout.AppConfig
import java.lang.ref.WeakReference

/** The field whose text the presenter sends as the password (shown when binding or changing a phone). */
private val BinderPhoneInputBinding.oldPhoneEditText get() = codeEditText

/**
 * Serves as the presenter's view, as the countdown listener for the send button's timer, and as
 * that button's Readiness delegate.
 */
@CreatePresenter(PhoneBindPresenter::class)
class BindPhoneInputActivity :
    BaseMvpActivity<IPhoneBindView, PhoneBindPresenter>(),
    IPhoneBindView, SmsCountDownTimer.CountDownListener, Readiness {

    /**
     * Set in onCreate, and getBinding() throws until then; onFinish checks this field directly
     * before it calls getBinding().
     */
    private var binding: BinderPhoneInputBinding? = null
    private fun getBinding(): BinderPhoneInputBinding = binding!!
    /**
     * Holds "-1" until onCodeSent stores the id reported by PhoneAuthManager. verifyCode sends
     * whatever is here, so submitting before any code was sent passes "-1".
     */
    private var verificationId = "-1"
    private var countDownTimer: SmsCountDownTimer? = null
    /**
     * Decides the title, which presenter call onSignedIn makes, the last argument to
     * sendVerificationCode and which fields are shown. initListeners and requestSmsCode test for 3
     * specifically, and checkOldPhoneNumberResult moves the mode to 2.
     */
    private var phoneOperator: Int = 1
    private var bindInfo: BindInfo? = null
    private var selectedCountry: ClientCountryV2Item? = null
    /**
     * Dial code without the plus sign, as stored by sendSmsCode. verifyCode passes this value,
     * while requestSmsCode reads the "+"-prefixed label instead.
     */
    private var countryCode: String? = null
    private var userId: Long = 0
    private var optMode: String? = null
    /**
     * All three input fields share this watcher. It enables errorTextView, whose click runs
     * verifyCode, only while the phone and SMS code fields are both non-empty; typing in the
     * old-phone field triggers a re-check but never changes the result by itself.
     */
    private var textWatcher: TextWatcherChangedListener? = object : TextWatcherChangedListener() {
        override fun afterTextChanged(s: Editable) {
            getBinding().errorTextView?.isEnabled = isFormFilled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = BinderPhoneInputBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        // These keys must match the ones written by start() in the companion object.
        bindInfo = intent.getParcelableExtra("BIND_INFO")
        phoneOperator = intent.getIntExtra("PHONE_OPERATOR", 1)
        userId = intent.getLongExtra("uid", 0L)
        optMode = intent.getStringExtra("optMode")
        getBinding().toolbar.setTitle(
            getString(
                when (phoneOperator) {
                    1 -> R.string.bind_phone
                    2 -> R.string.change_bind_phone
                    else -> R.string.verify_old_phone
                }
            )
        )

        getBinding().toolbar.setOnLeftImgBtnClickListener { onLeftClickListener() }
        initListeners()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from SelectCountryActivity, so the saved
        // country is read again and the auth listener is registered again.
        restoreCountrySelection()
    }

    private fun restoreCountrySelection() {
        val name = MmkvPrefs.getCountryString(this, "name")
        var savedRegion = MmkvPrefs.getCountryString(this, "region_str")
        var savedRegionCode = MmkvPrefs.getCountryString(this, "region_code_str")
        var savedFlag = MmkvPrefs.getCountryString(this, "flag_str")

        // With no saved country name, falls back to the AppConfig defaults and a fixed flag
        // resource name; otherwise the three saved strings are used as read.
        if (TextUtils.isEmpty(name)) {
            savedRegion = AppConfig.defaultRegion
            savedRegionCode = AppConfig.defaultRegionCode
            savedFlag = "ic_saudi_arabia"
        }

        // The global region follows the restored value. If the lookup returns null, the SMS
        // channel passed on falls back to 0.
        AppConfig.region = savedRegion
        selectedCountry = CountryLookup.getCountryByCode(savedRegion)
        sendSmsCode(
            CountryLookup.getCountryName(selectedCountry)!!,
            savedFlag!!,
            savedRegionCode!!,
            selectedCountry?.smsChannel ?: 0
        )
    }

    /**
     * Sends no request itself. It records the dial code, shows the country name, flag and "+code"
     * label, and registers a listener plus the country's SMS channel with PhoneAuthManager.
     * onResume runs it before any button can be pressed, and every send, verify and result on this
     * screen goes through that registration.
     */
    private fun sendSmsCode(
        countryName: String,
        flag: String?,
        code: String,
        @SmsAuthType smsChannel: Int
    ) {
        countryCode = code
        getBinding().countryIconTextView.showNameAndIcon(countryName, flag)
        getBinding().inputLabelTextView.text = "+$code"
        // The activity is passed as a WeakReference, so the manager's reference alone does not
        // keep a destroyed screen alive.
        PhoneAuthManager.init(
            WeakReference(this@BindPhoneInputActivity),
            object : PhoneAuthListener {
                // Collects the phone, the codeEditText value and the SMS code, and reads the
                // Firebase ID token with forceRefresh false. It then unlocks the country picker
                // and sends modes 1 and 2 to bindPhoneNumber and any other mode to
                // checkOldPhoneNumber.
                override fun onSignedIn(authResult: AuthResult?, smsChannel: Int) {
                    dialogManager?.dismissDialog()
                    val phone = getBinding().phoneEditText.text.toString().trim()
                    val oldPhone = getBinding().oldPhoneEditText.text.toString().trim()
                    val smsCode = getBinding().smsCodeEditText.text.toString().trim()
                    val firebaseToken = authResult?.user?.getIdToken(false)?.result?.token
                    val firebaseUid = authResult?.user?.uid

                    getBinding().countryIconTextView.isEnabled = true
                    getBinding().secondDividerView.isEnabled = true
                    getBinding().secondDividerView.isClickable = true

                    if (phoneOperator == 1 || phoneOperator == 2) {
                        mvpPresenter!!.bindPhoneNumber(
                            optMode,
                            userId,
                            smsChannel,
                            phone,
                            oldPhone,
                            smsCode,
                            code,
                            phoneOperator,
                            firebaseToken,
                            firebaseUid
                        )
                    } else {
                        // Verify mode sends only the phone, the code and the dial code, because
                        // the old-phone field is hidden in that mode.
                        mvpPresenter!!.checkOldPhoneNumber(
                            smsChannel,
                            phone,
                            smsCode,
                            code
                        )
                    }
                    dialogManager?.dismissDialog()
                }

                // Failures are forwarded as the registerSmsCodeFail event, which matches the
                // @CoreEvent method below; that method shows the message and resets the send
                // controls through onFinish.
                override fun onVerificationFailed(
                    throwable: Throwable, smsChannel: Int
                ) {
                    LogUtil.d("SmsRobot", "onSmsCodeFailed: ${throwable.localizedMessage}")
                    dialogManager?.dismissDialog()
                    CoreManager.notifyClients(
                        IAuthClient::class.java, "registerSmsCodeFail", throwable.localizedMessage
                    )
                }

                // The id stored here is the one verifyCode submits later. The registerSmsCode
                // event name matches the @CoreEvent method that starts the countdown.
                override fun onCodeSent(verificationId: String, smsChannel: Int) {
                    dialogManager?.dismissDialog()
                    LogUtil.d("SmsRobot", "onSmsCodeSent: verificationId: $verificationId")
                    setVerificationId(verificationId)
                    CoreManager.notifyClients(IAuthClient::class.java, "registerSmsCode")
                }

                override fun onErrorMessage(msg: String?) {
                    dialogManager?.dismissDialog()
                    ToastUtils2.showShort(msg)
                }
            }, smsChannel
        )
    }

    /**
     * Requests a code only when checkNotEmpty accepts the phone. The dial code comes from the
     * label, so it carries the "+": for example "+44" when sendSmsCode was given "44". The
     * progress dialog stays up until one of the listener callbacks dismisses it.
     */
    private fun requestSmsCode() {
        val phone = getBinding().phoneEditText.text.toString().trim()
        val countryCode = getBinding().inputLabelTextView.text.toString()

        if (RegisterActivity.checkNotEmpty(phone, R.string.input_phone)) {
            dialogManager?.showProgressDialog()
            getBinding().toolbar.setTitle(
                getString(
                    when (phoneOperator) {

                        1 -> R.string.bind_phone
                        2 -> R.string.change_bind_phone
                        else -> R.string.verify_old_phone
                    }
                )
            )
            // The last argument is 4 in mode 3 and 2 in every other mode; 60 is passed in both
            // cases.
            if (phoneOperator != 3) {
                PhoneAuthManager.sendVerificationCode(
                    countryCode,
                    phone,
                    60,
                    2
                )
            } else {
                PhoneAuthManager.sendVerificationCode(
                    countryCode,
                    phone,
                    60,
                    4
                )
            }
        }
    }


    /**
     * Rejects a blank code with a toast. Otherwise it shows progress and submits the stored
     * verificationId, the dial code without "+" (empty if none was set), the code and the phone.
     */
    private fun verifyCode() {
        val phone = getBinding().phoneEditText.text.toString().trim()
        val smsCode = getBinding().smsCodeEditText.text.toString().trim()
        if (smsCode.isBlank()) {
            toast(getString(R.string.s_the_verification_code_cannot_be_empty))
            return
        }
        if (getBinding().smsCodeEditText.text.toString().isBlank()) {
            toast(R.string.s_the_verification_code_cannot_be_empty)
            return
        }

        dialogManager?.showProgressDialog()
        PhoneAuthManager.verifyCode(
            verificationId,
            countryCode.orEmpty(),
            smsCode,
            phone,
            2
        )
    }

    /**
     * Ignores the codeEditText field, so in modes 1 and 2 the submit view can be enabled while
     * that field is still empty.
     */
    private val isFormFilled: Boolean
        get() = StringUtils3.isNotEmpty(getBinding().phoneEditText.text) &&
                StringUtils3.isNotEmpty(getBinding().smsCodeEditText.text)

    /**
     * Cancels the timer and drops it; it does nothing when the field is null, so onDestroy and
     * checkOldPhoneNumberResult can both call it.
     */
    private fun cancelCountDown() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /**
     * Does no work on each tick; only onFinish restores the controls.
     */
    override fun onCountDownTick(time: String) {
    }

    /**
     * Called from onCreate after the extras are read, because it depends on phoneOperator and, in
     * mode 3, on bindInfo being non-null.
     */
    private fun initListeners() {
        getBinding().secondDividerView.setOnClickListener {
            SelectCountryActivity.startForResult(
                this,
                10001
            )
        }
        getBinding().errorTextView.setOnClickListener { verifyCode() }
        getBinding().sendSmsButton.setOnClickListener { requestSmsCode() }
        getBinding().sendSmsButton.delegate = this
        getBinding().smsCodeEditText.addTextChangedListener(textWatcher)
        getBinding().phoneEditText.addTextChangedListener(textWatcher)
        getBinding().oldPhoneEditText.addTextChangedListener(textWatcher)

        // Verify mode fills in the bound phone, locks it and hides the codeEditText field. The
        // other modes show that field and leave the phone editable.
        if (phoneOperator == 3) {
            getBinding().phoneEditText.setText(bindInfo!!.phone)
            getBinding().phoneEditText.isFocusable = false
            getBinding().phoneEditText.isFocusableInTouchMode = false
            getBinding().oldPhoneEditText.visibility = View.GONE
        } else {
            getBinding().oldPhoneEditText.visibility = View.VISIBLE
            getBinding().phoneEditText.isFocusable = true
            getBinding().phoneEditText.isFocusableInTouchMode = true
        }

    }

    fun setVerificationId(verificationId: String) {
        this.verificationId = verificationId
    }

    /**
     * Cancels the countdown and detaches the shared watcher from all three fields before
     * super.onDestroy, then drops the watcher.
     */
    override fun onDestroy() {
        cancelCountDown()
        getBinding().phoneEditText.removeTextChangedListener(textWatcher)
        getBinding().smsCodeEditText.removeTextChangedListener(textWatcher)
        getBinding().oldPhoneEditText.removeTextChangedListener(textWatcher)
        super.onDestroy()
        textWatcher?.let { textWatcher = null }
    }

    /**
     * Presenter's success callback. When optMode is "2" it also logs a statistics event. Type 1
     * shows the un_bind text and any other type shows the changed text, and then the screen
     * closes.
     */
    override fun bindPhone(type: Int) {
        if (optMode == "2")
            StatisticManager.get().onEvent(
                "facebook_account_bind_phone_num_success",
            )
        toast(getString(if (type == 1) R.string.un_bind_phone_success else R.string.changed_phone))
        finish()
    }

    /**
     * Switches from verify mode to change mode without restarting the screen. The mode becomes 2,
     * all three fields are cleared, the codeEditText field is shown again, the send button is
     * re-enabled with its verify-code text, and any running countdown is stopped.
     */
    override fun checkOldPhoneNumberResult() {
        phoneOperator = 2
        getBinding().toolbar.setTitle(getString(R.string.change_bind_phone))
        getBinding().smsCodeEditText.setText(getString(R.string.empty))
        getBinding().phoneEditText.setText(getString(R.string.empty))
        getBinding().oldPhoneEditText.setText(getString(R.string.empty))
        getBinding().phoneEditText.focusEditText()
        getBinding().oldPhoneEditText.visibility = View.VISIBLE
        getBinding().sendSmsButton.isEnabled = true
        getBinding().sendSmsButton.isClickable = true
        getBinding().sendSmsButton.setText(getString(R.string.register_verify_code))
        cancelCountDown()
    }

    /**
     * Also called by registerSmsCodeFail. It undoes the locks set by registerSmsCode, and the null
     * check stops it from throwing if it runs before binding is set.
     */
    override fun onFinish() {
        if (null == binding) return
        getBinding().sendSmsButton.text = getString(R.string.get_sms)
        getBinding().countryIconTextView.isEnabled = true
        getBinding().secondDividerView.isEnabled = true
        getBinding().secondDividerView.isClickable = true
        getBinding().phoneEditText.isEnabled = true
        getBinding().phoneEditText.isFocusable = true
        getBinding().sendSmsButton.isEnabled = true
        getBinding().sendSmsButton.d()
        getBinding().sendSmsButton.isClickable = true

    }

    /**
     * Starts a countdown of 60 * 1000 ms in 1000 ms steps on the send button. Until onFinish runs,
     * it locks the phone field, the country picker's click and the send button.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun registerSmsCode() {
        getBinding().secondDividerView.isClickable = false
        countDownTimer = SmsCountDownTimer(getBinding().sendSmsButton, 60 * 1000L, 1000).apply {
            setCountDownListener(this@BindPhoneInputActivity)
        }.also { it.start() }
        getBinding().phoneEditText.isEnabled = false
        getBinding().phoneEditText.isFocusable = false
        getBinding().sendSmsButton.isClickable = false
    }

    /**
     * Shows and logs the failure, then reopens the controls at once, so the user can retry without
     * waiting for a countdown.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun registerSmsCodeFail(msg: String?) {
        ToastUtils2.showShort(msg)
        LogUtil.e("IAuthClient", "registerSmsCodeFail: $msg")
        onFinish()
    }

    /**
     * Readiness check used by sendSmsButton, set as its delegate in initListeners; it applies the
     * same non-empty phone rule as requestSmsCode.
     */
    override fun isReady(): Boolean {
        return RegisterActivity.checkNotEmpty(
            getBinding().phoneEditText.text.toString().trim(),
            R.string.input_phone
        )
    }

    /**
     * Handles only request 10001 with RESULT_OK. The choice is saved to MmkvPrefs before
     * sendSmsCode runs. onResume follows right after and restores from those saved values, so it
     * registers the listener again for the same country.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            selectedCountry = data!!.getParcelableExtra("selectedCountry")
            if (selectedCountry != null) {
                val countryName = CountryLookup.getCountryName(selectedCountry)
                AppConfig.region = selectedCountry!!.abbreviation
                MmkvPrefs.saveCountry(
                    this,
                    selectedCountry!!.name,
                    selectedCountry!!.countryNameAr,
                    selectedCountry!!.nationFlagStr,
                    selectedCountry!!.abbreviation,
                    selectedCountry!!.code
                )
                sendSmsCode(
                    countryName!!, selectedCountry!!.nationFlagStr, selectedCountry!!.code,
                    selectedCountry?.smsChannel ?: 0
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bindInfo: BindInfo?,
            phoneOperator: Int,
            uid: Long,
            optMode: String?
        ) {
            // The extra keys must match those read in onCreate. bindInfo must be non-null when
            // phoneOperator is 3, because initListeners dereferences it with !!.
            context.startActivity(Intent(context, BindPhoneInputActivity::class.java).apply {
                putExtra("PHONE_OPERATOR", phoneOperator)
                putExtra("BIND_INFO", bindInfo)
                putExtra("optMode", optMode)
                putExtra("uid", uid)
            })
        }
    }
}
