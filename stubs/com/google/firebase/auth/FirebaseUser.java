// Stand-in for Firebase Auth's signed-in user (com.google.firebase.auth; not served). The id token is made
// here and kept for an hour; no Firebase backend signs it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String uid;
    private final String phoneNumber;
    private GetTokenResult idToken;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || idToken == null || idToken.getExpirationTimestamp() <= now) {
            idToken = new GetTokenResult(UUID.randomUUID().toString(), now + TOKEN_LIFETIME_SECONDS);
        }
        return Tasks.forResult(idToken);
    }
}
