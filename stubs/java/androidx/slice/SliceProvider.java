/*
 * Stand-in for androidx.slice.SliceProvider (androidx.slice:slice-core/slice-builders are not served
 * on Maven Central): a ContentProvider whose subclass answers onBindSlice for a slice Uri. Only the
 * members the app overrides or calls.
 */
package androidx.slice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SliceProvider extends ContentProvider {

    /** Called when the provider starts; true when it started. */
    public abstract boolean onCreateSliceProvider();

    /** The slice for {@code sliceUri}, or null when there is none. */
    @Nullable
    public abstract Slice onBindSlice(@NonNull Uri sliceUri);

    /** A host pinned the slice, i.e. shows it and wants updates. */
    public void onSlicePinned(@NonNull Uri sliceUri) {
    }

    /** A host no longer shows the slice. */
    public void onSliceUnpinned(@NonNull Uri sliceUri) {
    }

    /** The slice Uri an intent stands for; providers that take intents override this. */
    @NonNull
    public Uri onMapIntentToUri(@Nullable Intent intent) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not map intents to slice Uris");
    }

    @Override
    public final boolean onCreate() {
        return onCreateSliceProvider();
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return "vnd.android.slice";
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }
}
