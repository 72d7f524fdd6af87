/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served on Maven
 * Central). A bucket is a local folder: <dir>/<bucket name>, where <dir> is the system property
 * "trafficsahayak.storage.dir" or else "firebase-storage" in the default FirebaseApp's files dir.
 * Only the members the app calls.
 */
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    static final String STORAGE_DIR_PROPERTY = "trafficsahayak.storage.dir";

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** The storage of the bucket named by a "gs://bucket" URL. */
    @NonNull
    public static FirebaseStorage getInstance(@NonNull String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equals(uri.getScheme()) || uri.getAuthority() == null || uri.getAuthority().isEmpty()) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + url);
        }
        return new FirebaseStorage(uri.getAuthority());
    }

    /** The root of the bucket. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The folder the bucket's objects are stored in, resolved at each use. */
    File bucketDir() {
        String dir = System.getProperty(STORAGE_DIR_PROPERTY);
        File root = dir != null
                ? new File(dir)
                : new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
        return new File(root, bucket);
    }
}
