// Stand-in for Firebase Auth's phone provider (com.google.firebase.auth; not served). No SMS gateway stands
// behind it: verifyPhoneNumber issues a six-digit code for a new verification id, "delivers" it to the log
// (tag FirebaseAuthSms), reports onCodeSent, and reports onCodeAutoRetrievalTimeOut when the timeout runs
// out. getCredential + FirebaseAuth.signInWithCredential accept only that code for that id.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final String SMS_LOG_TAG = "FirebaseAuthSms";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> ISSUED = new HashMap<>(); // id -> {phone, code}
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {}

        public void onCodeAutoRetrievalTimeOut(String verificationId) {}
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks cb = options.callbacks;
        final String phone = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s-]", "");
        if (!phone.matches("\\+[1-9][0-9]{5,14}")) {
            MAIN.post(() -> cb.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        final String id = UUID.randomUUID().toString();
        final String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        synchronized (ISSUED) {
            ISSUED.put(id, new String[]{phone, code});
        }
        android.util.Log.i(SMS_LOG_TAG, "SMS to " + phone + ": verification code " + code);
        MAIN.post(() -> cb.onCodeSent(id, new ForceResendingToken(phone)));
        if (options.timeoutMillis > 0) {
            MAIN.postDelayed(() -> cb.onCodeAutoRetrievalTimeOut(id), options.timeoutMillis);
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number the code was issued to, or null when the code does not match the id. */
    static String checkCode(String verificationId, String smsCode) {
        if (verificationId == null || smsCode == null) return null;
        synchronized (ISSUED) {
            String[] issued = ISSUED.get(verificationId);
            if (issued == null || !issued[1].equals(smsCode.trim())) return null;
            ISSUED.remove(verificationId);
            return issued[0];
        }
    }
}
