/*
 * Checks the saved-videos list against rows the test writes straight into the app's database
 * before opening the screen. savedVideo creates an empty .mp4 file and a matching saved_videos row
 * whose timestamp lies the given number of minutes in the past. open then reaches the list through
 * the more sheet's shortcut and waits for the expected row count. The tests cover ordering and the
 * sort menu, the empty state, opening a row's submit screen, and deleting with or without undo. In
 * the delete tests the file itself is removed only after the snackbar times out.
 */
package in.norvodor.trafficsahayakapp.ui.savedvideos;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.choosePopupItem;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.time.Duration;

import in.norvodor.trafficsahayakapp.data.local.AppDatabase;
import in.norvodor.trafficsahayakapp.databinding.FragmentSavedVideosBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.MoreSheet;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitFragment;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
    private LoggedInApp app;

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** A video saved for later earlier on this phone (a row of the app's saved_videos table and its file). */
    private File savedVideo(String locality, long minutesAgo) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file is named after the locality, so two calls with the same locality in one test
        // would fail the createNewFile check.
        File file = new File(context.getExternalFilesDir(null), locality + ".mp4");
        assertTrue(file.createNewFile());
        // Opens the database file the app reads, tsa.db. allowMainThreadQueries lets the test
        // write from its own thread without a background executor.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "tsa.db").allowMainThreadQueries().build();
        // Eight values in column order: the file's URI, the save time, latitude, longitude, the
        // address line and three place names. For minutesAgo 90 the time is 90 × 60 000 = 5 400
        // 000 ms before Robolectric's clock.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO saved_videos VALUES (?,?,?,?,?,?,?,?)",
                new Object[]{Uri.fromFile(file).toString(), ShadowSystem.currentTimeMillis() - minutesAgo * 60_000,
                        18.52, 73.85, locality + ", Pune", locality, "Pune", "Maharashtra"});
        db.close();
        return file;
    }

    /**
     * Set by open, because the shortcut itself launches the activity.
     */
    private FragmentActivity main;

    private FragmentSavedVideosBinding open(int rows) throws Exception {
        main = MoreSheet.shortcut(app, "savedvideos");
        FragmentSavedVideosBinding list = DataBindingUtil.getBinding(shown(main, SavedVideosFragment.class).requireView());
        // Rows load after the fragment shows, so the count is polled. With rows 0 the wait
        // succeeds at once, before the empty state need be visible.
        waitFor(() -> list.recyclerView.getChildCount() == rows);
        return list;
    }

    private static String place(FragmentSavedVideosBinding list, int row) {
        // Index 1 of a row's texts is its address line; index 0 is the relative time.
        return texts(list.recyclerView.getChildAt(row)).get(1);
    }

    @Test
    public void listShowsTheSavedVideosNewestFirstAndSortFollowsTheMenu() throws Exception {
        // Kothrud is 90 minutes old and Baner 5 minutes old, so newest first puts Baner on top.
        savedVideo("Kothrud", 90);
        savedVideo("Baner", 5);
        FragmentSavedVideosBinding list = open(2);
        assertEquals("Baner, Pune", place(list, 0));
        assertEquals("Kothrud, Pune", place(list, 1));
        assertEquals("5 minutes ago", texts(list.recyclerView.getChildAt(0)).get(0));
        // While rows are present the empty-state image stays hidden.
        assertEquals(View.GONE, list.imageView.getVisibility());

        // The second item of the action button's popup switches the list to oldest first.
        list.actionButton.performClick();
        choosePopupItem(1);
        waitFor(() -> place(list, 0).equals("Kothrud, Pune"));
        assertEquals("Baner, Pune", place(list, 1));
    }

    @Test
    public void withoutSavedVideosTheEmptyStateShows() throws Exception {
        FragmentSavedVideosBinding list = open(0);
        // open(0) can return before loading finishes, so the empty-state title is awaited
        // separately.
        waitFor(() -> list.titleText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.imageView.getVisibility());
        assertEquals(View.GONE, list.actionButton.getVisibility());
    }

    @Test
    public void tappingASavedVideoOpensItsSubmitScreen() throws Exception {
        savedVideo("Baner", 5);
        FragmentSavedVideosBinding list = open(1);
        list.recyclerView.getChildAt(0).performClick();
        VideoSubmitFragment submit = shown(main, VideoSubmitFragment.class);
        // The row hands the saved-video flag to the submit screen.
        assertTrue(submit.requireArguments().getBoolean("is_saved_video"));
        // A saved video leaves its submit screen without the save/discard question.
        submit.requireView().findViewById(in.norvodor.trafficsahayakapp.R.id.ib_close).performClick();
        shown(main, SavedVideosFragment.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private void deleteFirstRow(FragmentSavedVideosBinding list) throws Exception {
        // Overflow popup item 0 deletes, and it asks for confirmation before removing the row.
        list.recyclerView.getChildAt(0).findViewById(in.norvodor.trafficsahayakapp.R.id.ib_overflow).performClick();
        choosePopupItem(0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Do you want to delete this video?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.recyclerView.getChildCount() == 0);
    }

    @Test
    public void deleteRemovesTheRowAndUndoBringsItBack() throws Exception {
        File file = savedVideo("Baner", 5);
        FragmentSavedVideosBinding list = open(1);
        deleteFirstRow(list);
        // The snackbar lives in the window's view tree, not in the fragment's binding, so it is
        // looked up from the root view.
        View undo = list.getRoot().getRootView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertTrue(texts(list.getRoot().getRootView()).contains("Deleted video"));
        undo.performClick();
        waitFor(() -> list.recyclerView.getChildCount() == 1);
        // Letting 5 s pass covers the snackbar's timeout. After undo, the pending file deletion
        // must not happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(file.exists());
    }

    @Test
    public void withoutUndoTheFileIsDeletedWhenTheSnackbarTimesOut() throws Exception {
        File file = savedVideo("Baner", 5);
        FragmentSavedVideosBinding list = open(1);
        deleteFirstRow(list);
        // Removing the row does not delete the file yet; the deletion waits until the snackbar
        // times out.
        assertTrue(file.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> !file.exists());
    }
}
