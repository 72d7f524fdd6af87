/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served on Maven Central).
 * A plain sign-in stand-in: there is no account service here, so anonymous sign-in always succeeds
 * at once. Only the members the app calls.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in as an anonymous user; the task completes successfully. */
    @NonNull
    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult() {
        });
    }
}
