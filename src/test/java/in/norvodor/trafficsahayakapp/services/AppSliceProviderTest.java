/*
 * Calls the app's slice provider directly under its authority; each bind sets up a new provider
 * instance. bindRow parses a content Uri for a path, binds it and unwraps the first nested slice,
 * the row. item scans one slice's direct items for the first of a format and fails the test if
 * there is none. The tests check the record-violation row's text and action, a VIEW intent mapped
 * back to the same Uri, and the fallback row for an unknown path.
 */
package in.norvodor.trafficsahayakapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.slice.Slice;
import androidx.slice.SliceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.norvodor.trafficsahayakapp.ui.splash.SplashActivity;

/** A slice host (search, assistant) binds the app's slice by its content Uri. */
@RunWith(RobolectricTestRunner.class)
public class AppSliceProviderTest {

    private static final String AUTHORITY = "in.norvodor.trafficsahayakapp";

    private static SliceItem item(Slice slice, String format) {
        for (SliceItem item : slice.getItems()) {
            if (item.getFormat().equals(format)) {
                return item;
            }
        }
        throw new AssertionError("no " + format + " item");
    }

    private static Slice bindRow(String path) {
        AppSliceProvider provider = Robolectric.setupContentProvider(AppSliceProvider.class, AUTHORITY);
        Slice slice = provider.onBindSlice(Uri.parse("content://" + AUTHORITY + path));
        return item(slice, SliceItem.FORMAT_SLICE).getSlice();
    }

    @Test
    public void recordViolationSliceOpensRecording() {
        Slice row = bindRow("/record-violation");

        assertEquals("Record violation", item(row, SliceItem.FORMAT_TEXT).getText().toString());
        // The shadow exposes the intent saved in the action's PendingIntent, which reveals which
        // activity a tap would open.
        Intent open = shadowOf(item(row, SliceItem.FORMAT_ACTION).getAction()).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("should_start_recording", false));
    }

    @Test
    public void recordViolationIntentMapsToTheRecordViolationSlice() {
        AppSliceProvider provider = Robolectric.setupContentProvider(AppSliceProvider.class, AUTHORITY);
        Uri slice = provider.onMapIntentToUri(
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://" + AUTHORITY + "/record-violation")));

        assertEquals("content://" + AUTHORITY + "/record-violation", slice.toString());
        // Binding the mapped Uri's path must give the same row as binding the path directly.
        assertEquals("Record violation", item(bindRow(slice.getPath()), SliceItem.FORMAT_TEXT).getText().toString());
    }

    @Test
    public void unknownPathGivesTheNotFoundRow() {
        Slice row = bindRow("/somewhere-else");

        assertEquals("URI not found.", item(row, SliceItem.FORMAT_TEXT).getText().toString());
    }
}
