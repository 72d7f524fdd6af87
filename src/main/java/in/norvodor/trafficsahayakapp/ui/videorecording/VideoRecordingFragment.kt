/*
 * Records a video of a violation with CameraX and then resolves the device location before handing
 * the clip to VideoSubmitFragment. bindViews registers a broadcast receiver for key events and a
 * display listener, checks camera and audio permission, and once the preview is laid out binds the
 * preview and capture use cases and the click listeners. Recording is toggled from two buttons or
 * a volume-down broadcast; the ViewModel's recording flag is the shared state every path reads.
 * The save callback starts the location chain: the settings check, the permission request and
 * their results all end in observeLocation. cameraInfo and cameraControl exist only after a
 * successful bind, so torch and gesture code depends on that bind having run.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentVideoRecordingBinding
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.FileUtils
import `in`.norvodor.trafficsahayakapp.util.extensions.clearLightNavBar
import `in`.norvodor.trafficsahayakapp.util.extensions.clearLightStatusBar
import `in`.norvodor.trafficsahayakapp.util.extensions.isNightMode
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetMargin
import `in`.norvodor.trafficsahayakapp.util.extensions.setLightNavBar
import `in`.norvodor.trafficsahayakapp.util.extensions.setLightStatusBar
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetMargin
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import `in`.norvodor.trafficsahayakapp.util.extensions.snackWithAction
import `in`.norvodor.trafficsahayakapp.util.extensions.action
import `in`.norvodor.trafficsahayakapp.util.extensions.toast
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Records a short violation video with CameraX, then resolves the device location and opens
 * VideoSubmitFragment with the saved video. Recording requires camera and audio permission, lasts
 * at least 5 seconds and stops on its own after 20.
 */
@SuppressLint("RestrictedApi")
@AndroidEntryPoint
class VideoRecordingFragment : VideoRecordingBaseFragment<FragmentVideoRecordingBinding>() {
    /**
     * Must be assigned before bindViews runs, because that method logs the screen view
     * through it first.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Holds the observable recording, uploading and torchOn flags; createBinding hands it to the
     * layout, so setting a flag here is what updates the UI.
     */
    private val viewModel: VideoRecordingViewModel by viewModels()

    /**
     * Assigned at the start of bindViews; every later callback, including the CameraX ones, reads
     * it.
     */
    private lateinit var binding: FragmentVideoRecordingBinding
    /**
     * Lazy, so it is resolved on first use and stays null if the fragment had no context at that
     * moment, in which case the display listener is never registered.
     */
    private val displayManager: DisplayManager? by lazy {
        context?.let { ContextCompat.getSystemService(it, DisplayManager::class.java) }
    }
    /**
     * cameraInfo and cameraControl are assigned only after bindToLifecycle succeeds; toggleTorch
     * checks initialization, and gestures are installed only after both are set.
     */
    private lateinit var cameraInfo: CameraInfo
    private lateinit var cameraControl: CameraControl

    /**
     * Set in onVideoSaved; observeLocation reads it on success, so a location lookup must follow a
     * completed save.
     */
    private lateinit var videoUri: Uri


    private lateinit var mainExecutor: Executor
    private lateinit var broadcastManager: LocalBroadcastManager

    /**
     * Read from the bundle that newInstance builds; decides whether setupClickListeners starts a
     * recording by itself.
     */
    private val shouldStartRecording by lazy {
        arguments?.getBoolean(KEY_SHOULD_START)!!
    }
    /**
     * Flipped by the switch-camera button; bindCameraUseCases reads it each time it builds the
     * selector.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var displayId = -1
    /**
     * Rebuilt on every bind and null until the first provider callback, so the null-safe calls
     * elsewhere do nothing before then.
     */
    private var videoCapture: VideoCapture? = null
    /**
     * Once a video is saved, this stops setupClickListeners from auto-starting another recording
     * when the view is built again on the same fragment instance.
     */
    private var hasSavedVideo = false
    /**
     * Set by a back press during recording so that onVideoSaved leaves the screen instead of
     * starting the location chain.
     */
    private var isStopPending = false

    companion object {
        /**
         * The three request codes tell onRequestPermissionsResult and onActivityResult which
         * request a result belongs to.
         */
        private const val PERMISSION_REQUEST_CODE = 102
        private const val LOCATION_PERMISSION_REQUEST_CODE = 103
        private const val LOCATION_SETTINGS_REQUEST_CODE = 104

        private const val KEY_SHOULD_START = "should_start_recording"
        /**
         * The receiver registered in bindViews filters on this action and reads the key code from
         * the extra named below.
         */
        private const val KEY_EVENT_ACTION = "key_event_action"
        private const val KEY_EVENT_EXTRA = "key_event_extra"

        private val REQUIRED_PERMISSIONS =
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO
            )

        /**
         * Stores the flag in the arguments bundle, so it is kept when the fragment is recreated by
         * the system.
         */
        fun newInstance(shouldStart: Boolean) = VideoRecordingFragment().apply {
            arguments = bundleOf(KEY_SHOULD_START to shouldStart)
        }
    }

    /**
     * Returns false at the first permission that is not granted; true only when both camera and
     * audio are granted.
     */
    private fun hasPermissions(): Boolean {
        REQUIRED_PERMISSIONS.forEach {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    /**
     * When the display this fragment tracks changes, updates the capture use case's target
     * rotation to the view's current display rotation.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayChanged(displayId: Int) {
            view?.let { view ->
                if (displayId == this@VideoRecordingFragment.displayId) {
                    videoCapture?.setTargetRotation(view.display.rotation)
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) {}
    }

    /**
     * Setting the ViewModel and the view lifecycle owner lets the layout's data-binding
     * expressions observe the flags without code here.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVideoRecordingBinding {
        return FragmentVideoRecordingBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@VideoRecordingFragment.viewModel
            lifecycleOwner = this@VideoRecordingFragment.viewLifecycleOwner
        }
    }

    /**
     * Runs the setup in a fixed order: inset margins, executors and receivers, then camera
     * binding, which needs permission.
     */
    override fun bindViews(
        dataBinding: FragmentVideoRecordingBinding,
        savedInstanceState: Bundle?
    ) {
        analyticsHelper.logScreenView("Video recording")
        binding = dataBinding

        // The inset helper receives the view's current bottom margin as the base, falling back to
        // 0 when the layout params carry no margins.
        dataBinding.chronometer.setBottomInsetMargin(
            dataBinding.chronometer.layoutParams.run {
                if (this is ViewGroup.MarginLayoutParams) bottomMargin else 0
            }
        )

        dataBinding.ibSwitchCamera.setTopInsetMargin(
            dataBinding.ibSwitchCamera.layoutParams.run {
                if (this is ViewGroup.MarginLayoutParams) topMargin else 0
            }
        )

        // CameraX provider callbacks and the save callback run on this executor, so they may touch
        // views directly.
        mainExecutor = ContextCompat.getMainExecutor(requireContext())
        broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        val filter = IntentFilter().apply { addAction(KEY_EVENT_ACTION) }
        // Registered here for every view creation and unregistered in onDestroyView, keeping the
        // two calls paired.
        broadcastManager.registerReceiver(keyEventReceiver, filter)

        displayManager?.registerDisplayListener(displayListener, null)

        // The post waits until the preview view is attached, so bindCameraUseCases can read its
        // display rotation instead of falling back to ROTATION_0.
        if (hasPermissions()) {
            dataBinding.previewView.post {
                bindCameraUseCases()
                setupClickListeners()
            }
        } else {
            // Without permission nothing is bound yet; the result arrives in
            // onRequestPermissionsResult, which binds on success.
            requestPermissions(REQUIRED_PERMISSIONS, PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * onResume always forces light bars while this screen is visible; on pause the bars are set
     * according to night mode instead.
     */
    override fun onPause() {
        super.onPause()
        if (context.isNightMode()) {
            requireActivity().setLightNavBar()
            requireActivity().setLightStatusBar()
        } else {
            requireActivity().clearLightNavBar()
            requireActivity().clearLightStatusBar()
        }
    }

    /**
     * Handles the camera/audio request and the location request separately by request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 1: camera denied, 2: audio denied, 3: both denied
            var state = 0
            // Camera adds 1 and audio adds 2, so every denial combination gets its own value; for
            // example, audio denied alone gives 2.
            for (i in grantResults.indices) {
                if (permissions[i] == android.Manifest.permission.CAMERA
                    && grantResults[i] == PackageManager.PERMISSION_DENIED
                ) {
                    state += 1
                }
                if (permissions[i] == android.Manifest.permission.RECORD_AUDIO
                    && grantResults[i] == PackageManager.PERMISSION_DENIED
                ) {
                    state += 2
                }
            }

            if (state > 0) {
                val text = when (state) {
                    1 -> "Grant camera permission"
                    2 -> "Grant audio recording permissions"
                    else -> "Grant camera and recording audio permissions"
                }

                // An IllegalArgumentException while building the snackbar is only printed, and no
                // prompt is shown.
                try {
                    binding.root.snackWithAction(text) {
                        action("Grant") {
                            // The request is repeated only while the fragment is still attached,
                            // since requestPermissions needs an attached fragment.
                            if (isAdded) {
                                requestPermissions(
                                    REQUIRED_PERMISSIONS,
                                    PERMISSION_REQUEST_CODE
                                )
                            }
                        }
                    }
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
            } else {
                // Reached only when neither permission was denied. Binding and listeners are set
                // up the same way as in bindViews.
                binding.previewView.post {
                    bindCameraUseCases()
                    setupClickListeners()
                }
            }

        } else if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Only one permission is requested with this code, so the first result decides; an
            // empty result counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                observeLocation()
            } else {
                try {
                    // The indefinite snackbar stays until acted on, and Grant starts the same
                    // request again, so the prompt can repeat until the user grants.
                    binding.root.snackWithAction(
                        "Location permission is required",
                        length = Snackbar.LENGTH_INDEFINITE
                    ) {
                        action("Grant") {
                            requestPermissions(
                                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                                LOCATION_PERMISSION_REQUEST_CODE
                            )
                        }
                    }
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().apply {
            setLightNavBar()
            setLightStatusBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback intercepts back presses only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    /**
     * While recording, the stop finishes asynchronously, and popping happens in onVideoSaved once
     * the file is written; otherwise the screen is popped at once.
     */
    private fun handleBackPress() {
        when {
            viewModel.recording.get() -> {
                isStopPending = true
                videoCapture?.stopRecording()
            }
            else -> parentFragmentManager.popBackStack()
        }
    }

    /**
     * Stops an ongoing recording so capture does not keep writing after the view and its listeners
     * are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        broadcastManager.unregisterReceiver(keyEventReceiver)
        displayManager?.unregisterDisplayListener(displayListener)
        if (viewModel.recording.get()) {
            videoCapture?.stopRecording()
        }
    }

    private fun toggleRecording(){

        // The recording flag decides: false starts a recording, true asks for a
        // stop.
        if (!viewModel.recording.get()) {

            if(!viewModel.isBlocked()){
                analyticsHelper.logUiEvent("Started recording violation", "Started recording violation")
                startRecording()
            } else {
                showBlockedAccountDialog()
            }
        } else {
            // The chronometer base was set when recording started; if 3,200 ms have passed the
            // toast shows and recording continues, at 6,000 ms it stops. The stop event is logged
            // in both branches.
            if(SystemClock.elapsedRealtime() - binding.chronometer.base < 5_000) {
                toast("Record for minimum 5 seconds")
            } else {
                videoCapture?.stopRecording()
            }
            analyticsHelper.logUiEvent("Stopped recording violation", "Stopped recording violation")
        }

    }

    /**
     * The flags are set before the coroutine runs, so a second toggle during startup already sees
     * recording as true and takes the stop branch.
     */
    private fun startRecording() {
        viewModel.recording.set(true)
        viewModel.uploading.set(false)

        lifecycleScope.launch {
            val videoFile = FileUtils.getVideoFile(context)

            // This base is the start time that the 5-second minimum, the 20-second cutoff and the
            // progress bar all measure from.
            binding.chronometer.base = SystemClock.elapsedRealtime()
            binding.chronometer.start()

            try {
                val outputOptions = VideoCapture.OutputFileOptions
                    .Builder(videoFile)
                    .build()

                // The callback runs on the main executor, which is why it can update the
                // chronometer and ViewModel flags directly.
                videoCapture?.startRecording(
                    outputOptions,
                    mainExecutor,
                    object : VideoCapture.OnVideoSavedCallback {
                        // Clears only the recording flag; uploading was set to false at start and
                        // stays so.
                        override fun onError(videoCaptureError: Int, message: String, e: Throwable?) {
                            Timber.e(e)
                            viewModel.recording.set(false)

                            binding.chronometer.base = SystemClock.elapsedRealtime()
                            binding.chronometer.stop()
                        }


                        // On a normal save: clear recording, show uploading, remember the URI,
                        // then pick one of three location paths.
                        override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                            // After a back press the screen is left and the video is not reported.
                            if(isStopPending) {
                                parentFragmentManager.popBackStack()
                                return
                            }
                            viewModel.recording.set(false)
                            viewModel.uploading.set(true)

                            hasSavedVideo = true
                            binding.chronometer.base = SystemClock.elapsedRealtime()
                            binding.chronometer.stop()
                            // When the saved URI is null, the URI of the file passed to the output
                            // options is used instead.
                            videoUri = outputFileResults.savedUri ?: Uri.fromFile(videoFile)


                            // Location on with permission goes straight to observeLocation;
                            // location on without permission requests it; location off goes
                            // through the settings check first.
                            if (viewModel.isLocationEnabled()) {
                                if (ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        android.Manifest.permission.ACCESS_FINE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    observeLocation()
                                } else {
                                    requestPermissions(
                                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                                        LOCATION_PERMISSION_REQUEST_CODE
                                    )
                                }
                            } else {
                                checkLocationSettings()
                            }
                        }
                    })

            } catch (ex: Exception) {
                Timber.e(ex)
                binding.root.snack("Some error occurred. Try recording again")
                viewModel.recording.set(false)

                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.stop()
            }
        }

    }

    /**
     * Shown in place of recording when the ViewModel reports the account as blocked.
     */
    private fun showBlockedAccountDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Your account has been blocked")
            setMessage("You can contact support to know more")
            setPositiveButton("Contact Support") { _, _ ->
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@app.example")
                    putExtra(Intent.EXTRA_SUBJECT, "Blocked account")
                }

                // Starts the mail intent only if some app can handle it; otherwise the button just
                // closes the dialog.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }

            create()
        }.show()
    }

    /**
     * Asks the Play services settings client whether a high-accuracy request can be met;
     * setAlwaysShow makes the resolution dialog appear even where it could otherwise be skipped.
     */
    private fun checkLocationSettings() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val locationSettingsRequest = LocationSettingsRequest
            .Builder()
            .apply {
                addLocationRequest(locationRequest)
                setAlwaysShow(true)
            }
            .build()


        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                // On success the location is read only if fine-location permission is already
                // granted.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    observeLocation()
                }
            }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    try {
                        // A resolvable failure opens the system dialog for turning location on;
                        // its result comes back to onActivityResult under
                        // LOCATION_SETTINGS_REQUEST_CODE.
                        exception.resolution
                            .intentSender
                            .let { intentSender ->
                                startIntentSenderForResult(
                                    intentSender,
                                    LOCATION_SETTINGS_REQUEST_CODE,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            }
                    } catch (ex: IntentSender.SendIntentException) {
                        Timber.e(ex)
                    }
                }
            }
    }

    /**
     * Continues the location chain after the settings dialog: acceptance leads to the permission
     * check, refusal clears the spinner and offers to try again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    observeLocation()
                } else {
                    requestPermissions(
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
            } else {
                viewModel.uploading.set(false)
                binding.root.snackWithAction("Location is needed") {
                    action("Turn on") {
                        checkLocationSettings()
                    }
                }
            }
        }
    }

    /**
     * Not cancelable, so the user has to press Close; the Close handler does nothing beyond
     * dismissing.
     */
    private fun showUnsupportedLocationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .apply {
                setCancelable(false)
                setView(R.layout.dialog_unsupported_location)
                setPositiveButton("Close") { _, _ -> }
                create()
            }
            .show()
    }

    /**
     * viewLifecycleOwner is only available while a view exists, hence the check; with no view the
     * spinner flag is cleared and nothing is observed.
     */
    private fun observeLocation() {
        if (view != null) {
            viewModel.getLocation()
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        // Success passes the saved URI, the location data and the current time in
                        // milliseconds to the submit screen, opened through the hosting
                        // MainActivity.
                        Status.SUCCESS -> {
                            viewModel.uploading.set(false)
                            
                            (activity as MainActivity)
                                .showFragment(
                                    VideoSubmitFragment
                                        .newInstance(
                                            videoUri,
                                            it.data!!,
                                            System.currentTimeMillis(),
                                            false
                                        )
                                )
                            
                        }
    
                        Status.LOADING -> {
                            viewModel.uploading.set(true)
                        }
    
                        Status.ERROR -> {
                            viewModel.uploading.set(false)

                            // An error that still carries data opens the unsupported-location
                            // dialog; an error without data shows its message with a Retry that
                            // calls this method again.
                            if (it.data != null) {
                                showUnsupportedLocationDialog()
                            } else {
                                binding.root.snackWithAction(it.message!!) {
                                    action("Retry") {
                                        observeLocation()
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
        } else {
            viewModel.uploading.set(false)
        }
    }

    /**
     * The rotation is read now, before the asynchronous provider callback, and the selector uses
     * the current lensFacing value.
     */
    private fun bindCameraUseCases() {
        val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0
        val cameraSelector = CameraSelector.Builder()
            .apply {
                requireLensFacing(lensFacing)
            }
            .build()

        // The listener runs on the main executor, so the view and the fields below are set on the
        // main thread.
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener(
            {
                val cameraProvider = future.get()

                val preview = Preview.Builder()
                    .apply {
                        setTargetAspectRatio(AspectRatio.RATIO_16_9)
                        setTargetRotation(rotation)
                    }
                    .build()

                // A new capture use case is built on every bind, replacing the one that earlier
                // calls to stopRecording and setTargetRotation used.
                videoCapture = VideoCapture.Builder().apply {
                    setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    setTargetRotation(rotation)
                }.build()

                // Unbinding everything first means a lens switch replaces the previous use cases
                // instead of adding to them.
                cameraProvider.unbindAll()
                try {
                    // Binding throws when no camera matches the selector, for example a missing
                    // front lens; that is only logged, and the fields below keep their earlier
                    // values.
                    val camera = cameraProvider.bindToLifecycle(
                        this@VideoRecordingFragment,
                        cameraSelector,
                        preview,
                        videoCapture
                    )

                    cameraInfo = camera.cameraInfo
                    cameraControl = camera.cameraControl

                    preview.setSurfaceProvider(binding.previewView.surfaceProvider)

                    // Gestures are installed again after each successful bind so they use the new
                    // cameraInfo and cameraControl.
                    bindZoomAndFocusGestures()
                } catch (ex: Exception) {
                    Timber.e(ex)
                }

            },
            mainExecutor
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindZoomAndFocusGestures() {
        val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The value passed is the current zoom ratio times the pinch scale factor,
                // with 1 when there is no state. For example, 2.0 × 1.1 gives 2.2.
                return true.also {
                    cameraControl.setZoomRatio(
                        (cameraInfo.zoomState.value?.zoomRatio ?: 1F)
                                * detector.scaleFactor
                    )
                }
            }
        }

        val scaleGestureDetector = android.view.ScaleGestureDetector(
            binding.previewView.context,
            scaleGestureListener
        )
        // Every touch goes to the scale detector; only ACTION_DOWN also triggers focus, and
        // returning true consumes the event.
        binding.previewView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)

            if (event.action == MotionEvent.ACTION_DOWN) {
                val factory = binding.previewView.meteringPointFactory
                val point = factory.createPoint(event.x, event.y)
                // Only autofocus is requested at the touched point, and the focus lock is released
                // after 5 seconds.
                val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    .apply {
                        setAutoCancelDuration(5, TimeUnit.SECONDS)
                    }
                    .build()
                cameraControl.startFocusAndMetering(action)
            }

            return@setOnTouchListener true
        }
    }

    /**
     * Returns before the first successful bind; any torch state other than OFF, including a null
     * state, turns the torch off, and torchOn mirrors the result for the UI.
     */
    private fun toggleTorch() {
        val torchState =
            if (::cameraInfo.isInitialized) cameraInfo.torchState.value else return

        when (torchState) {
            TorchState.OFF -> {
                cameraControl.enableTorch(true)
                viewModel.torchOn.set(true)
            }
            else -> {
                cameraControl.enableTorch(false)
                viewModel.torchOn.set(false)
            }
        }
    }

    private fun setupClickListeners() {

        binding.ibSwitchCamera.setOnClickListener {
            // The lens flips between front and back, and the full bind runs again for the new
            // lens.
            lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }

            bindCameraUseCases()
        }

        binding.imageButton2.setOnClickListener {
            toggleTorch()
        }

        // The record button and the progress bar both toggle recording, so either one starts or
        // stops it.
        binding.imageButton.setOnClickListener {
            toggleRecording()
        }

        binding.progressBarVideo.setOnClickListener {
            toggleRecording()
        }

        // Elapsed milliseconds are divided by 200, so 7,000 ms gives 35 and 20,000 ms gives 100;
        // the animated setter is used from API 24.
        binding.chronometer.setOnChronometerTickListener {
            val progress = SystemClock.elapsedRealtime() - it.base
            val exactProgress = (progress / 200).toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.progressBarVideo.setProgress(exactProgress, true)
            } else {
                binding.progressBarVideo.progress = exactProgress
            }

            // Stops on the first tick past 20,000 ms while recording is on; the flag stays true
            // until the save callback clears it.
            if (progress > 20 * 1000 && viewModel.recording.get()) {
                videoCapture?.stopRecording()
            }
        }

        // Deferred to the camera provider's readiness callback on the main executor, because
        // toggleRecording needs videoCapture, which bindCameraUseCases sets in its own callback on
        // that provider.
        if (shouldStartRecording && !hasSavedVideo) {
            ProcessCameraProvider
                .getInstance(requireContext())
                .addListener({ toggleRecording() }, mainExecutor)
        }
    }

    /**
     * Only volume-down toggles recording; a missing extra defaults to KEYCODE_UNKNOWN and matches
     * no branch, as do all other codes.
     */
    private val keyEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(KEY_EVENT_EXTRA, KeyEvent.KEYCODE_UNKNOWN)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    toggleRecording()
                }
            }
        }
    }
}
