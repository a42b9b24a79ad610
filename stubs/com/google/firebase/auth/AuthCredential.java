// Stand-in for Firebase Auth's credential base (com.google.firebase.auth; firebase-auth is not served).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
