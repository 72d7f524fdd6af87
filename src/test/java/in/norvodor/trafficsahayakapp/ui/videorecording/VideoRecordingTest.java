/*
 * Runs the record tab, the submit screen and what follows from them against the backend, with a
 * simulated GPS position and the geocoder replaced by DevicePlace. Setup turns location on and
 * places the phone at a default position. The helpers grant permissions, open the tab, press
 * record and advance Robolectric's main looper clock so that recordings reach the required length.
 * recordToSubmitScreen chains these steps into the submit screen with its five offences loaded,
 * and most later tests start from there.
 */
package in.norvodor.trafficsahayakapp.ui.videorecording;

import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.shown;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.texts;
import static in.norvodor.trafficsahayakapp.ui.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;

import standin.StandInServer;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.databinding.FragmentSavedVideosBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentVideoSubmitBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentViolationHistoryBinding;
import in.norvodor.trafficsahayakapp.databinding.FragmentVideoRecordingBinding;
import in.norvodor.trafficsahayakapp.ui.LoggedInApp;
import in.norvodor.trafficsahayakapp.ui.MoreSheet;
import in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosFragment;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryFragment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlace.class)
public class VideoRecordingTest {
    private LoggedInApp app;
    private FragmentActivity main;
    /**
     * The Robolectric application, used throughout for permissions, preferences and system
     * services.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        app = new LoggedInApp();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Turns on location and the GPS provider, so the position set by standAt is offered to the
        // app.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The default position for every test; the out-of-area test replaces it through standAt.
        standAt(18.52, 73.85);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The phone's GPS position. */
    private void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the last known location changes; no location updates are pushed.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private void grantAll() {
        // Location is granted together with camera and audio, so stopping a recording goes on to
        // the report without a permission prompt.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private FragmentVideoRecordingBinding openRecordTab() throws Exception {
        main = app.launch();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_record);
        return DataBindingUtil.getBinding(shown(main, VideoRecordingFragment.class).requireView());
    }

    /** Starts recording in the record tab and lets 6 s pass. */
    private FragmentVideoRecordingBinding startRecording() throws Exception {
        grantAll();
        FragmentVideoRecordingBinding recording = openRecordTab();
        // Pressing record before its listener exists would do nothing, so the test waits for it.
        waitFor(() -> recording.imageButton.hasOnClickListeners());
        pressRecord(recording);
        // The progress bar appears once recording is under way, and clicking it stops the
        // recording.
        waitFor(() -> recording.progressBarVideo.getVisibility() == View.VISIBLE);
        // 6 s on the looper clock clears the 5 s minimum with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return recording;
    }

    /**
     * Presses record and waits until the camera records: it starts once the video file is chosen,
     * off the main thread, and then sets the timer's base to that moment.
     */
    private static void pressRecord(FragmentVideoRecordingBinding recording) throws InterruptedException {
        long before = recording.chronometer.getBase();
        // Advancing the clock first means a base set when recording starts cannot equal the one
        // read above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recording.imageButton.performClick();
        waitFor(() -> {
            // Each poll lets 20 ms pass on the main looper, so posted work, including the base
            // update, can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return recording.chronometer.getBase() != before;
        });
    }

    /** Records about 6 s in the record tab and stops. */
    private void record() throws Exception {
        // Clicking the progress bar stops the recording.
        startRecording().progressBarVideo.performClick();
    }

    private FragmentVideoSubmitBinding recordToSubmitScreen() throws Exception {
        record();
        FragmentVideoSubmitBinding submit = DataBindingUtil.getBinding(shown(main, VideoSubmitFragment.class).requireView());
        // Five offences is the full list the screen loads. Tests wait for all of them before
        // tapping rows by index.
        waitFor(() -> submit.recyclerViewOffencesList.getAdapter().getItemCount() == 5);
        return submit;
    }

    @Test
    public void recordingInAnAllowedPlaceOpensTheSubmitScreen() throws Exception {
        grantAll();
        FragmentVideoRecordingBinding recording = openRecordTab();
        waitFor(() -> recording.imageButton.hasOnClickListeners());
        pressRecord(recording);
        waitFor(() -> recording.progressBarVideo.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, recording.chronometer.getVisibility());
        // After only 2 s the recording is too short, so this stop shows a toast instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recording.progressBarVideo.performClick();
        assertEquals("Record for minimum 5 seconds", ShadowToast.getTextOfLatestToast());

        // 2 + 4 = 6 s in all, past the 5 s minimum, so this stop opens the submit screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        recording.progressBarVideo.performClick();
        VideoSubmitFragment submit = shown(main, VideoSubmitFragment.class);
        // A fresh recording is not a saved video and passes its file as an .mp4 URI.
        assertFalse(submit.requireArguments().getBoolean("is_saved_video"));
        assertTrue(submit.requireArguments().getString("video_uri").endsWith(".mp4"));
    }

    @Test
    public void theTorchButtonSwitchesTheLightOfTheCameraInUse() throws Exception {
        grantAll();
        FragmentVideoRecordingBinding recording = openRecordTab();
        waitFor(() -> recording.imageButton.hasOnClickListeners());
        // The tint colour marks the torch state: orange light for on, white for off.
        int on = context.getColor(android.R.color.holo_orange_light);
        int off = context.getColor(android.R.color.white);
        // Three presses check that the button toggles on, off and on again.
        recording.imageButton2.performClick();
        waitFor(() -> recording.imageButton2.getImageTintList().getDefaultColor() == on);
        recording.imageButton2.performClick();
        waitFor(() -> recording.imageButton2.getImageTintList().getDefaultColor() == off);
        recording.imageButton2.performClick();
        waitFor(() -> recording.imageButton2.getImageTintList().getDefaultColor() == on);
        // The front camera's light is off: the button turns it on
        recording.ibSwitchCamera.performClick();
        // Idling lets the camera switch finish before the torch is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        recording.imageButton2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(on, recording.imageButton2.getImageTintList().getDefaultColor());
    }

    @Test
    public void deniedPermissionsOfferToGrantThem() throws Exception {
        openRecordTab();
        // Answers the tab's own permission request with denials. Reusing its request code lets the
        // activity route the result back to the tab.
        int request = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Grant camera and recording audio permissions"));
    }

    @Test
    public void aBlockedAccountGetsTheBlockedDialogInsteadOfRecording() throws Exception {
        // Sets the blocked flag directly in the app's preferences file. commit writes
        // synchronously, so the tab sees the flag when it launches.
        context.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE).edit().putBoolean("is_blocked", true).commit();
        grantAll();
        FragmentVideoRecordingBinding recording = openRecordTab();
        waitFor(() -> recording.imageButton.hasOnClickListeners());
        // Pressed directly, without pressRecord's wait, because recording must not start.
        recording.imageButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Your account has been blocked"));
        // The progress bar never appears, so no recording began.
        assertEquals(View.GONE, recording.progressBarVideo.getVisibility());
    }

    @Test
    public void aPlaceOutsideTheServiceAreaGetsTheUnsupportedLocationDialog() throws Exception {
        // The backend rejects this position. The geocoder still names the default locality, so
        // only the coordinates differ from the other tests.
        standAt(28.61, 77.20);
        record();
        // The location check follows stopping, so the dialog is awaited.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Location not supported"));
    }

    @Test
    public void aFailedLocationCheckOffersRetryAndRetryChecksAgain() throws Exception {
        FragmentVideoRecordingBinding recording = startRecording();
        String url = app.server.url();
        app.server.stop();
        // With the backend down, the location check after stopping fails and a snackbar offers a
        // retry.
        recording.progressBarVideo.performClick();
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The backend is back; a restart forgets sign-ins, so the user signs in again.
        StandInServer again = StandInServer.start(java.net.URI.create(url).getPort());
        try {
            HttpURLConnection login = (HttpURLConnection) new URL(url + "login/").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            login.setRequestProperty("Content-Type", "application/json");
            // Signs in as the test's user with a JSON login request.
            login.getOutputStream().write("{\"token\":\"t\",\"provider\":1,\"social_id\":\"user-1\",\"name\":\"Asha\",\"email\":\"user-1@mail.example\"}".getBytes());
            String token = new JSONObject(new String(login.getInputStream().readAllBytes())).getJSONObject("data").getString("token");
            // The new token goes under the preference key the app reads, replacing one the
            // restarted server no longer knows.
            context.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE).edit().putString("token", token).commit();
            // Retry repeats the location check, which now passes and opens the submit screen.
            main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            shown(main, VideoSubmitFragment.class);
        } finally {
            // Stopped in finally, so a failing step does not leave the port bound.
            again.stop();
        }
    }

    @Test
    public void backWhileRecordingLeavesWithoutGoingOnToTheReport() throws Exception {
        // Without the location permission the report would first ask for it.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentVideoRecordingBinding recording = openRecordTab();
        waitFor(() -> recording.imageButton.hasOnClickListeners());
        pressRecord(recording);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Pressing back mid-recording removes the recording fragment.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("VideoRecordingFragment") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No permission request means the report flow never started after leaving.
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
    }

    private static void addOffender(FragmentVideoSubmitBinding submit, String number, int... offences) throws Exception {
        // Splits the number on hyphens into four parts, one per input: MH-12-AB-1234 gives MH, 12,
        // AB and 1234. A number with fewer than four parts throws.
        String[] parts = number.split("-");
        submit.descriptionInput.setText(parts[0]);
        submit.vehicleInput.setText(parts[1]);
        submit.locationInput.setText(parts[2]);
        submit.titleInput.setText(parts[3]);
        // Offences are picked by row index, so the list must be unfiltered and bound.
        for (int offence : offences) submit.recyclerViewOffencesList.getChildAt(offence).performClick();
        submit.btnAddOffender.performClick();
    }

    @Test
    public void theSubmitScreenSearchesOffencesChecksTheNumberAndAddsARowPerOffence() throws Exception {
        FragmentVideoSubmitBinding submit = recordToSubmitScreen();
        // Search filters the offence list: helm leaves one row, and clearing the search restores
        // all five.
        submit.etSearch.setText("helm");
        waitFor(() -> submit.recyclerViewOffencesList.getAdapter().getItemCount() == 1);
        assertEquals(List.of("No helmet"), texts(submit.recyclerViewOffencesList));
        submit.etSearch.setText("");
        waitFor(() -> submit.recyclerViewOffencesList.getAdapter().getItemCount() == 5);

        // Adding with empty fields shows the vehicle-number error and gives the first field the
        // error border.
        submit.btnAddOffender.performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Enter vehicle number"));
        assertEquals(R.drawable.bg_border_error, shadowOf(submit.descriptionInput.getBackground()).getCreatedFromResId());

        submit.descriptionInput.requestFocus();
        // Filling the first field moves focus to the next one and restores the normal border.
        submit.descriptionInput.setText("MH");
        assertTrue(submit.vehicleInput.hasFocus());
        waitFor(() -> shadowOf(submit.descriptionInput.getBackground()).getCreatedFromResId() == R.drawable.bg_border);

        // Offences 0 and 1 give two rows, each pairing the number with one offence, and the inputs
        // are then cleared.
        addOffender(submit, "MH-12-AB-1234", 0, 1);
        waitFor(() -> submit.recyclerViewOffenderViolations.getChildCount() == 2);
        assertEquals(List.of("MH-12-AB-1234", "No helmet", "MH-12-AB-1234", "Triple riding"), texts(submit.recyclerViewOffenderViolations));
        assertEquals("", submit.descriptionInput.getText().toString());

        // Deleting the first row leaves the other offence for the same number.
        submit.recyclerViewOffenderViolations.getChildAt(0).findViewById(R.id.ib_delete).performClick();
        waitFor(() -> submit.recyclerViewOffenderViolations.getChildCount() == 1);
        assertEquals(List.of("MH-12-AB-1234", "Triple riding"), texts(submit.recyclerViewOffenderViolations));
    }

    /** The phone is online on Wi-Fi (the upload waits for a connected network). */
    private void online() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and its capabilities report a connected, validated Wi-Fi
        // network with internet access.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // The app runs in its default process, named after the package (Robolectric leaves the name
        // out, and WorkManager runs work only in the default process).
        context.getApplicationInfo().processName = context.getPackageName();
    }

    @Test
    public void submittingUploadsTheVideoAndReportsItAndTheReportShowsInTheHistory() throws Exception {
        online();
        FragmentVideoSubmitBinding submit = recordToSubmitScreen();
        addOffender(submit, "MH-12-AB-1234", 0);
        waitFor(() -> submit.recyclerViewOffenderViolations.getChildCount() == 1);
        // Submitting hands the upload to background work and confirms this with a message.
        submit.btnSubmit.performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Your video will be uploaded in the background"));
        // Polls the server's violation list until one report has arrived. A failed call is
        // rethrown unchecked, so the poll stops with its cause.
        waitFor(() -> {
            try {
                return new JSONObject(app.call("GET", "violation/", app.token, null)).getJSONArray("data").length() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        FragmentViolationHistoryBinding history = DataBindingUtil.getBinding(
                MoreSheet.open(main, "Violation History", ViolationHistoryFragment.class).requireView());
        waitFor(() -> history.recyclerView.getChildCount() == 1);
        // The report's place comes from DevicePlace's default locality, and its single offence
        // shows as the count.
        assertTrue(texts(history.recyclerView).containsAll(List.of("Shivajinagar, Pune", "Violations: 1")));
    }

    @Test
    public void closingAsksAndSaveKeepsTheVideoForLater() throws Exception {
        FragmentVideoSubmitBinding submit = recordToSubmitScreen();
        // Closing a fresh recording asks whether to keep it.
        submit.ibClose.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Save video?"));
        // Save keeps the video, and the saved list then shows it under the geocoded place.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Video saved for later"));

        FragmentSavedVideosBinding saved = DataBindingUtil.getBinding(
                MoreSheet.open(main, "Saved Videos", SavedVideosFragment.class).requireView());
        waitFor(() -> saved.recyclerView.getChildCount() == 1);
        assertTrue(texts(saved.recyclerView).contains("Shivajinagar, Pune"));
    }

    @Test
    public void discardDeletesTheVideo() throws Exception {
        FragmentVideoSubmitBinding submit = recordToSubmitScreen();
        // The file path comes from the URI the submit screen was given.
        File video = new File(Uri.parse(shown(main, VideoSubmitFragment.class).requireArguments().getString("video_uri")).getPath());
        assertTrue(video.exists());
        // Closing and then choosing the dialog's negative button discards the video: the file is
        // deleted and the recording tab shows again.
        submit.ibClose.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !video.exists());
        shown(main, VideoRecordingFragment.class);
    }
}
