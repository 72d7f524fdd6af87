/*
 * Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not served on Maven
 * Central): a path in a local-folder bucket (see FirebaseStorage). Only the members the app calls.
 */
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at the relative path {@code pathString} below this one. */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        if (child.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** Uploads the local file at {@code uri} to this path; the upload runs in the background. */
    @NonNull
    public UploadTask putFile(@NonNull Uri uri) {
        return new UploadTask(uri, file());
    }

    /** The file: URL of the object stored at this path; fails when nothing is stored there. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        return new File(storage.bucketDir(), path);
    }
}
