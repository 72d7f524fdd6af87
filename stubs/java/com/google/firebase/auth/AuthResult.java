/*
 * Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served on Maven Central):
 * the result type of FirebaseAuth.signInAnonymously(); the app reads nothing from it.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
