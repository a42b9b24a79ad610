/*
 * Sends and checks SMS verification codes through one of two channels picked at attach time:
 * channel 0 runs Firebase phone auth, channel 1 goes through AppService requests, and any other
 * value is reported as unsupported. All state lives in this singleton, so attach must run first,
 * and a later attach replaces the previous activity, listener and channel. A caller sends a code
 * with sendSmsCode, gets a verification id through the listener's onCodeSent, then passes it back
 * into checkSmsCode together with the typed code. Results reach the listener, and the attached
 * activity's destruction cancels pending channel 1 requests and resets the channel.
 */
package com.pelridor.selnerex.contrib.sms

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.behaviortype.SmsAuthType
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_framework.util.subscribeResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Observes the attached activity's lifecycle so it can drop its listener and subscriptions when
 * that activity is destroyed.
 */
object SmsRobot : DefaultLifecycleObserver {
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    private var listener: SmsListener? = null
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var smsChannel = -1
    private var disposables = CompositeDisposable()

    fun attach(activity: WeakReference<AppCompatActivity>, listener: SmsListener,
               @SmsAuthType smsChannel: Int) {
        // A fresh container is needed because a disposed CompositeDisposable immediately disposes
        // anything added later, which would cancel new requests after an earlier onDestroy.
        disposables = CompositeDisposable()
        this.activityRef = activity
        this.listener = listener
        // Firebase is told to send SMS in the app's language only while the activity is still
        // alive.
        this.activityRef?.get()?.let {
            firebaseAuth.useAppLanguage()
        }
        this.smsChannel = smsChannel
        // Without this registration onDestroy never runs and the listener stays referenced.
        activityRef?.get()?.lifecycle?.addObserver(this)
    }

    fun sendSmsCode(
            countryPhoneCode: String,
            phoneNumber: String,
            timeoutInSecond: Long,
            @AppService.Scene scene: Int
    ) {
        // Channel 0 verifies through Firebase phone auth, channel 1 through the app server
        when (smsChannel) {
            // The prefix and number are joined into one string, e.g. "+44" and "7700900123" become
            // "+447700900123"; channel 1 gets them separately with the plus removed, so "+44" is
            // sent as "44".
            0 -> startPhoneVerification(countryPhoneCode + phoneNumber, timeoutInSecond)
            1 -> requestSmsCodeByQiNiu(
                    phoneNumber,
                    timeoutInSecond,
                    smsChannel,
                    countryPhoneCode.replace("+", ""),
                    scene
            )
            else -> {
                // Also reached before attach or after onDestroy, when smsChannel is -1.
                listener?.onFailure(
                        IllegalArgumentException(
                                BasicConfig.INSTANCE.appContext.getString(R.string.the_unsupported_sms_verification_method)
                        ), smsChannel)
                ToastUtils.showToast(R.string.http_sms_send_error)
            }
        }
    }

    private fun startPhoneVerification(phoneNumber: String, timeoutInSecond: Long) {
        // Any current Firebase user is signed out before each new verification starts.
        firebaseAuth.signOut()
        // PhoneAuthOptions needs a live activity; without one the listener gets a failure and
        // nothing is sent.
        val activity = activityRef?.get() ?: run {
            listener?.onFailure(IllegalStateException("activity is null"), smsChannel)
            return
        }

        val options = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(timeoutInSecond, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(verificationCallbacks)
                .build()

        // Results arrive asynchronously in verificationCallbacks.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun requestSmsCodeByQiNiu(
            phoneNumber: String,
            timeoutInSecond: Long,
            smsAuthType: Int,
            countryPhoneCode: String,
            @AppService.Scene scene: Int
    ) {
        // The catch only covers exceptions thrown while building or subscribing to the request;
        // request errors go to the error lambda instead.
        try {
            AppService.shared.requestSmsCode(
                    countryPhoneCode,
                    phoneNumber,
                    timeoutInSecond,
                    scene,
                    smsAuthType
            ).subscribeResult(
                    {
                        if (it.isSuccess) {
                            // This channel has no verification id, so an empty string is passed;
                            // checkSmsCode ignores the id on channel 1.
                            listener?.onCodeSent("", smsAuthType)
                        } else {
                            listener?.onFailure(Throwable(it.message), smsAuthType)
                            ToastUtils.showToast(it.message)
                        }
                    }, {
                listener?.onFailure(it, smsAuthType)
                ToastUtils.showToast(it.localizedMessage)
            }
            ).addTo(disposables)
        } catch (e: Exception) {
            listener?.onFailure(
                    IllegalArgumentException(
                            BasicConfig.INSTANCE.appContext.getString(R.string.the_unsupported_sms_verification_method)
                    ), smsAuthType
            )
            ToastUtils.showToast(e.localizedMessage)
        }
    }

    /**
     * The callbacks read listener and smsChannel when they fire, so they report to whatever is
     * attached at that moment. Instant verification and auto-retrieval timeout are ignored, so the
     * user must type the code.
     */
    private val verificationCallbacks = object :
            PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {

        }

        override fun onVerificationFailed(exception: FirebaseException) {
            listener?.onFailure(exception, smsChannel)
        }

        override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
            listener?.onCodeSent(verificationId, smsChannel)
        }

        override fun onCodeAutoRetrievalTimeOut(verificationId: String) {

        }
    }

    fun checkSmsCode(
            verificationId: String,
            countryPhoneCode: String,
            smsCode: String,
            phone: String,
            @AppService.Scene scene: Int
    ) {
        // Returns without notifying the listener if the activity has been collected.
        val activity = activityRef?.get() ?: return

        when (smsChannel) {
            0 -> {
                val credential = PhoneAuthProvider.getCredential(verificationId, smsCode)
                // The completion listener is tied to the activity, so Play services drops it when
                // the activity stops and a late result is not delivered.
                FirebaseAuth.getInstance()
                    .signInWithCredential(credential)
                    .addOnCompleteListener(activity) { task ->
                        if (task.isSuccessful && task.result != null) {
                            listener?.onSignedIn(task.result, smsChannel)
                        } else {
                            listener?.onError(task.exception?.localizedMessage)
                        }
                    }
            }
            1 -> AppService.shared.checkSmsCode(
                    smsCode,
                    countryPhoneCode,
                    phone,
                    smsChannel,
                    scene
            ).subscribeResult({
                if (it.isSuccess) {
                    // No Firebase AuthResult exists on this channel, hence null.
                    listener?.onSignedIn(null, smsChannel)
                } else {
                    listener?.onError(it.message)
                }
            }, {
                listener?.onError(it.localizedMessage)
            }
            ).addTo(disposables)
            else -> listener?.onError(
                    BasicConfig.INSTANCE.appContext.getString(R.string.the_unsupported_sms_verification_method)
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only the currently attached activity clears the shared state.
        if (owner !== activityRef?.get()) return
        // Cancels any channel 1 request still in flight.
        disposables.dispose()
        listener = null
        // Resetting to -1 makes later send or check calls fall into the unsupported branch until
        // attach runs again.
        smsChannel = -1
    }
}
