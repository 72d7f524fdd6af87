/*
 * Stand-in for androidx.slice.builders.ListBuilder (androidx.slice is not served on Maven Central):
 * builds a list slice of rows. Only the members the app calls.
 */
package androidx.slice.builders;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListBuilder {

    /** Image mode: a small tinted icon. */
    public static final int ICON_IMAGE = 0;
    /** Time to live: the content does not expire. */
    public static final long INFINITY = -1;

    private final Uri uri;
    private final List<SliceItem> rows = new ArrayList<>();

    /** A list slice for {@code uri}; {@code ttl} is how long its content stays valid (ms) or INFINITY. */
    public ListBuilder(@NonNull Context context, @NonNull Uri uri, long ttl) {
        this.uri = uri;
    }

    @NonNull
    public ListBuilder addRow(@NonNull RowBuilder builder) {
        rows.add(new SliceItem(SliceItem.FORMAT_SLICE, Collections.emptyList(), null, builder.build(uri)));
        return this;
    }

    @NonNull
    public Slice build() {
        return new Slice(uri, Collections.singletonList("list"), rows);
    }

    static List<String> imageHints(int imageMode) {
        return imageMode == ICON_IMAGE ? Collections.emptyList() : Collections.singletonList("no_tint");
    }

    /** A row: a title, an optional title icon and end items. */
    public static class RowBuilder {

        private CharSequence title;
        private IconCompat titleIcon;
        private int titleIconMode;
        private final List<SliceAction> endItems = new ArrayList<>();

        public RowBuilder() {
        }

        @NonNull
        public RowBuilder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        @NonNull
        public RowBuilder setTitleItem(@NonNull IconCompat icon, int imageMode) {
            this.titleIcon = icon;
            this.titleIconMode = imageMode;
            return this;
        }

        @NonNull
        public RowBuilder addEndItem(@NonNull SliceAction action) {
            endItems.add(action);
            return this;
        }

        Slice build(Uri uri) {
            List<SliceItem> items = new ArrayList<>();
            if (titleIcon != null) {
                List<String> hints = new ArrayList<>(imageHints(titleIconMode));
                hints.add("title");
                items.add(new SliceItem(SliceItem.FORMAT_IMAGE, hints, titleIcon, null));
            }
            if (title != null) {
                items.add(new SliceItem(SliceItem.FORMAT_TEXT, Arrays.asList("title"), title, null));
            }
            for (SliceAction action : endItems) {
                items.add(action.toItem(uri));
            }
            return new Slice(uri, Collections.emptyList(), items);
        }
    }
}
