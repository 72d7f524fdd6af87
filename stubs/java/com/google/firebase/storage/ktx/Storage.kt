/*
 * Stand-in for com.google.firebase.storage.ktx (firebase-storage-ktx is not served on Maven Central):
 * the `Firebase.storage(url)` extension the app calls, over the FirebaseStorage stand-in.
 */
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The storage of the bucket at the "gs://" [url]. */
fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage.getInstance(url)
