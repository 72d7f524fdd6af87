/*
 * Stand-in for androidx.slice.Slice (androidx.slice is not served on Maven Central): the content a
 * slice provider returns, a Uri with a list of items (texts, images, actions, sub-slices such as
 * rows), each with hints saying its role.
 */
package androidx.slice;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Slice {

    private final Uri uri;
    private final List<String> hints;
    private final List<SliceItem> items;

    public Slice(@NonNull Uri uri, @NonNull List<String> hints, @NonNull List<SliceItem> items) {
        this.uri = uri;
        this.hints = Collections.unmodifiableList(hints);
        this.items = Collections.unmodifiableList(items);
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    @NonNull
    public List<String> getHints() {
        return hints;
    }

    @NonNull
    public List<SliceItem> getItems() {
        return items;
    }
}
