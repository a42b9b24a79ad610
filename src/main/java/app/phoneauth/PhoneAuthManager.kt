/*
 * Drives phone verification for one activity at a time through either Firebase (type 0) or the app
 * server (type 1). Call init first: it stores a weak activity reference, the listener and the
 * type, and observes the activity's lifecycle. sendVerificationCode and then verifyCode take the
 * path the stored type picks, and every outcome reaches the listener. When that activity is
 * destroyed, server calls are disposed and the state is reset, so later calls report an
 * unsupported method.
 */
package app.phoneauth

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Works with current activity.
 */
object PhoneAuthManager : DefaultLifecycleObserver {
    /**
     * Holds the server subscriptions; replaced in each init and disposed in onDestroy.
     */
    private var _disposable = CompositeDisposable()
    /**
     * Lazy, so FirebaseAuth.getInstance runs only on first use, in init or on the Firebase path.
     */
    private val auth by lazy { createFirebaseAuth() }
    /**
     * -1 means no supported type; init sets it and onDestroy puts it back to -1.
     */
    private var _smsAuthType = -1

    /**
     * Current activity reference.
     */
    private var _activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * Cleared in onDestroy, so results arriving after that are dropped through the ?. calls.
     */
    private var _listener: PhoneAuthListener? = null
    private fun onPhoneSignInComplete(task: Task<AuthResult>) {
        // A successful task with a null result is treated as a failure; the reported message may
        // itself be null.
        if (task.isSuccessful && task.result != null) {
            val result = task.result!!
            _listener?.onSignedIn(result, _smsAuthType)
        } else {
            _listener?.onErrorMessage(task.exception?.localizedMessage)
        }
    }

    private fun onSmsCodeChecked(result: ServiceResult<*>) {
        if (result.isSuccess) {
            // The server path has no Firebase AuthResult, so null is passed.
            _listener?.onSignedIn(null, _smsAuthType)
        } else {
            _listener?.onErrorMessage(result.message)
        }
    }

    private fun onSmsCheckError(throwable: Throwable) {
        _listener?.onErrorMessage(throwable.localizedMessage)
    }

    private fun createFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
    private fun startPhoneVerification(phone: String, timeout: Long) {
        // Signs out any current Firebase user before a new verification starts.
        auth.signOut()
        val activity = _activityRef?.get()
        // The weak reference may have been cleared; the failure is reported without calling
        // Firebase.
        if (activity == null) {
            _listener?.onVerificationFailed(IllegalStateException("activity is null"), _smsAuthType)
            return
        }
        // timeout is read in seconds, so 60 waits 60 seconds for the code. Results come back
        // through the callbacks field.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phone) // Phone number to verify
            .setTimeout(timeout, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(activity) // Activity (for callback binding)
            .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(
            options
        )
    }

    private fun sendSmsCode(
        phone: String,
        timeout: Long,
        smsAuthType: Int,
        countryCode: String,
        @AppService.Scene scene: Int
    ) {
        // Catches only exceptions thrown while building or subscribing; asynchronous errors go to
        // onSmsCodeError.
        try {
            AppService.shared.requestSmsCode(
                countryCode,
                phone,
                timeout,
                scene,
                smsAuthType
            ).subscribeAndObserve(
                {
                    onSmsCodeSent(
                        smsAuthType,
                        it
                    )
                },
                {
                    onSmsCodeError(
                        smsAuthType,
                        it
                    )
                }
            ).addTo(_disposable)
        } catch (e: Exception) {
            _listener?.onVerificationFailed(
                IllegalArgumentException(
                    BasicConfig.INSTANCE.appContext.getString(R.string.the_unsupported_sms_verification_method)
                ),
                smsAuthType
            )
            ToastUtils2.showShort(e.localizedMessage)
        }
    }

    private fun onSmsCodeSent(
        smsAuthType: Int,
        result: ServiceResult<*>
    ) {
        if (result.isSuccess) {
            // The server path has no verification id, so an empty string is passed; verifyCode
            // does not use it for type 1.
            _listener?.onCodeSent("", smsAuthType)
        } else {
            // The server message becomes a plain Throwable for the listener and is also shown as a
            // toast.
            _listener?.onVerificationFailed(Throwable(result.message), smsAuthType)
            ToastUtils2.showShort(result.message)
        }
    }

    private fun onSmsCodeError(
        smsAuthType: Int,
        throwable: Throwable
    ) {
        _listener?.onVerificationFailed(throwable, smsAuthType)
        ToastUtils2.showShort(throwable.localizedMessage)
    }

    fun verifyCode(
        verificationId: String,
        countryPhoneCode: String,
        smsCode: String,
        phone: String,
        @AppService.Scene scene: Int
    ) {
        // Returns silently with no activity, even for the server path.
        val activity = _activityRef?.get() ?: return
        // 0: Firebase phone auth, 1: code checked by the app server
        if (_smsAuthType == 0) {
            // verificationId is the one Firebase passed to onCodeSent.
            val credential = PhoneAuthProvider.getCredential(verificationId, smsCode)
            // Binding the listener to the activity scopes it to that activity's lifecycle.
            FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(activity) { onPhoneSignInComplete(it) }
        } else if (_smsAuthType == 1) {
            AppService.shared.checkSmsCode(
                smsCode,
                countryPhoneCode,
                phone,
                _smsAuthType,
                scene
            ).subscribeAndObserve(
                { onSmsCodeChecked(it) },
                { onSmsCheckError(it) }
            ).addTo(_disposable)
        } else {
            _listener?.onErrorMessage(BasicConfig.INSTANCE.appContext.getString(R.string.the_unsupported_sms_verification_method))
        }
    }

    fun init(
        activity: WeakReference<AppCompatActivity>,
        listener: PhoneAuthListener,
        @SmsAuthType
        smsAuthType: Int
    ) {
        // A fresh CompositeDisposable is needed because a disposed one disposes anything added to
        // it later.
        _disposable = CompositeDisposable()
        _activityRef = activity
        _listener = listener
        // Sets Firebase's SMS language to the app locale only while the activity is alive.
        activity.get()?.run {
            auth.useAppLanguage()
        }
        _smsAuthType = smsAuthType
        // Registers this object so onDestroy fires for the activity.
        _activityRef?.get()?.lifecycle?.addObserver(this)
    }

    /**
     * When the current activity is destroyed, cancels pending server calls, drops the listener and
     * resets the type, so later sends report unsupported.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Ignores the destroy of an older activity after init has moved to a newer one.
        if (owner !== _activityRef?.get()) return
        _disposable.dispose()
        _listener = null
        _smsAuthType = -1
    }

    /**
     * Firebase gets the joined number, so "+1" and "5550100" become "+15550100". The server gets
     * the country code without "+", here "1", and the bare number.
     */
    fun sendVerificationCode(
        countryPhoneCode: String,
        phoneNumber: String,
        timeout: Long,
        @AppService.Scene scene: Int
    ) {
        // 0: Firebase phone auth, 1: code sent by the app server
        if (_smsAuthType == 0) startPhoneVerification(
            countryPhoneCode + phoneNumber,
            timeout
        ) else if (_smsAuthType == 1) sendSmsCode(
            phoneNumber,
            timeout,
            _smsAuthType,
            countryPhoneCode.replace("+", ""),
            scene
        ) else {
            // Any other type reports an unsupported method to the listener and toasts a generic
            // send error.
            _listener?.onVerificationFailed(
                IllegalArgumentException(
                    BasicConfig.INSTANCE.appContext.getString(R.string.the_unsupported_sms_verification_method)
                ),
                _smsAuthType
            )
            ToastUtils2.showShortRes(R.string.http_sms_send_error)
        }
    }

    /**
     * Shared by every Firebase verification. Instant verification and auto-retrieval timeout are
     * ignored, so sign-in happens only through verifyCode. _smsAuthType is read when each callback
     * fires.
     */
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {}
        override fun onVerificationFailed(e: FirebaseException) {
            _listener?.onVerificationFailed(e, _smsAuthType)
        }

        override fun onCodeSent(
            verificationId: String,
            forceResendingToken: PhoneAuthProvider.ForceResendingToken
        ) {
            // forceResendingToken is discarded, so resends are not tied to an earlier request.
            _listener?.onCodeSent(verificationId, _smsAuthType)
        }

        override fun onCodeAutoRetrievalTimeOut(s: String) {}
    }
}
