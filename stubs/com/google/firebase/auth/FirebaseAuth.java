// Stand-in for Firebase Auth (com.google.firebase.auth; firebase-auth is not served). No Firebase backend
// stands behind it: phone sign-in succeeds when the code matches the one PhoneAuthProvider issued for that
// verification id, and the user id is derived from the phone number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;
    private String languageCode;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public void useAppLanguage() {
        languageCode = java.util.Locale.getDefault().toLanguageTag();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseException("unsupported credential"));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String phoneNumber = PhoneAuthProvider.checkCode(phone.verificationId, phone.smsCode);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
        }
        final FirebaseUser user = new FirebaseUser(
                UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""),
                phoneNumber);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(() -> user);
    }
}
