// Stand-in for Firebase Auth's id token result (com.google.firebase.auth; not served).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;
    private final long expirationTimestamp;

    GetTokenResult(String token, long expirationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    /** Expiry, in seconds since the epoch. */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
