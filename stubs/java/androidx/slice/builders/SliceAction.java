/*
 * Stand-in for androidx.slice.builders.SliceAction (androidx.slice is not served on Maven Central):
 * a tappable item of a slice, a PendingIntent shown as an icon with a title.
 */
package androidx.slice.builders;

import android.app.PendingIntent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.Arrays;
import java.util.Collections;

public class SliceAction {

    private final PendingIntent action;
    private final IconCompat icon;
    private final int imageMode;
    private final CharSequence title;

    private SliceAction(PendingIntent action, IconCompat icon, int imageMode, CharSequence title) {
        this.action = action;
        this.icon = icon;
        this.imageMode = imageMode;
        this.title = title;
    }

    /** An action firing {@code action}, shown as {@code icon} (ListBuilder.ICON_IMAGE etc.) with {@code title}. */
    @NonNull
    public static SliceAction create(@NonNull PendingIntent action, @NonNull IconCompat icon, int imageMode,
            @NonNull CharSequence title) {
        return new SliceAction(action, icon, imageMode, title);
    }

    /** The action item: the PendingIntent, with its icon and title as a sub-slice. */
    SliceItem toItem(Uri uri) {
        Slice shown = new Slice(uri, Collections.emptyList(), Arrays.asList(
                new SliceItem(SliceItem.FORMAT_IMAGE, ListBuilder.imageHints(imageMode), icon, null),
                new SliceItem(SliceItem.FORMAT_TEXT, Collections.singletonList("title"), title, null)));
        return new SliceItem(SliceItem.FORMAT_ACTION, Collections.emptyList(), action, shown);
    }
}
