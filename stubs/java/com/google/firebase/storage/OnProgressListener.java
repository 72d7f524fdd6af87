/*
 * Stand-in for com.google.firebase.storage.OnProgressListener (firebase-storage is not served on
 * Maven Central).
 */
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public interface OnProgressListener<ProgressT> {
    void onProgress(@NonNull ProgressT snapshot);
}
