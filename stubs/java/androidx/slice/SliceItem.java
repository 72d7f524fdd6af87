/*
 * Stand-in for androidx.slice.SliceItem (androidx.slice is not served on Maven Central): one item of
 * a Slice. Its format says which value it holds: FORMAT_TEXT a text, FORMAT_IMAGE an icon,
 * FORMAT_SLICE a sub-slice, FORMAT_ACTION a PendingIntent plus the sub-slice shown for it.
 */
package androidx.slice;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Collections;
import java.util.List;

public final class SliceItem {

    public static final String FORMAT_TEXT = "text";
    public static final String FORMAT_IMAGE = "image";
    public static final String FORMAT_SLICE = "slice";
    public static final String FORMAT_ACTION = "action";

    private final String format;
    private final List<String> hints;
    private final Object value;
    private final Slice slice;

    public SliceItem(@NonNull String format, @NonNull List<String> hints, @Nullable Object value, @Nullable Slice slice) {
        this.format = format;
        this.hints = Collections.unmodifiableList(hints);
        this.value = value;
        this.slice = slice;
    }

    @NonNull
    public String getFormat() {
        return format;
    }

    @NonNull
    public List<String> getHints() {
        return hints;
    }

    @Nullable
    public CharSequence getText() {
        return FORMAT_TEXT.equals(format) ? (CharSequence) value : null;
    }

    @Nullable
    public IconCompat getIcon() {
        return FORMAT_IMAGE.equals(format) ? (IconCompat) value : null;
    }

    @Nullable
    public PendingIntent getAction() {
        return FORMAT_ACTION.equals(format) ? (PendingIntent) value : null;
    }

    @Nullable
    public Slice getSlice() {
        return slice;
    }
}
