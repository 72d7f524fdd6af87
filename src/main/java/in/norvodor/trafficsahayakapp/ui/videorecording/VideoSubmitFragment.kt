/*
 * Shows a recorded video on a looping player and collects the offences to report against it before
 * it is submitted or saved. The launch arguments built by newInstance are read lazily into the
 * uri, location, timestamp and saved flag. bindViews wires the adapters, click handlers and text
 * watchers, then starts the motion listener and the view model observers. The player is built and
 * released in onStart/onStop or in onResume/onPause, depending on SDK level, and releasePlayer
 * keeps the play/pause state for the next build. Back presses and the close button share
 * handleBackPress, which collapses the motion panel, leaves the screen, or asks whether to save.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.databinding.FragmentVideoSubmitBinding
import `in`.norvodor.trafficsahayakapp.data.network.model.DeviceLocation
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.KeyboardUtils
import `in`.norvodor.trafficsahayakapp.util.extensions.clearLightNavBar
import `in`.norvodor.trafficsahayakapp.util.extensions.clearLightStatusBar
import `in`.norvodor.trafficsahayakapp.util.extensions.isNightMode
import `in`.norvodor.trafficsahayakapp.util.extensions.gone
import `in`.norvodor.trafficsahayakapp.util.extensions.setLightNavBar
import `in`.norvodor.trafficsahayakapp.util.extensions.setLightStatusBar
import `in`.norvodor.trafficsahayakapp.util.extensions.setMarginBottom
import `in`.norvodor.trafficsahayakapp.util.extensions.show
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import `in`.norvodor.trafficsahayakapp.util.extensions.toPx
import javax.inject.Inject

@AndroidEntryPoint
class VideoSubmitFragment : VideoSubmitBaseFragment<FragmentVideoSubmitBinding>() {

    @Inject
    lateinit var workManager: WorkManager
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    companion object {
        /**
         * The bundle keys must match the ones the lazy properties below read, or those reads fail
         * on first access.
         */
        fun newInstance(
            uri: Uri,
            deviceLocation: DeviceLocation,
            timestamp: Long,
            isSavedVideo: Boolean
        ): VideoSubmitFragment {
            val fragment = VideoSubmitFragment()
            fragment.arguments = bundleOf(
                "video_uri" to uri.toString(),
                "video_location" to deviceLocation,
                "video_timestamp" to timestamp,
                "is_saved_video" to isSavedVideo
            )
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so one view model outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel: VideoSubmitViewModel by viewModels()

    /**
     * Each argument is read only on first access, after newInstance has set the bundle; a missing
     * key makes the `!!` reads throw at that point.
     */
    private val videoUri: Uri by lazy { Uri.parse(arguments?.getString("video_uri")!!) }
    private val deviceLocation: DeviceLocation? by lazy { arguments?.getParcelable<DeviceLocation>("video_location") }
    private val timestamp: Long by lazy { arguments?.getLong("video_timestamp")!! }
    private val isSavedVideo: Boolean by lazy { arguments?.getBoolean("is_saved_video")!! }

    /*Player*/
    private var player: SimpleExoPlayer? = null

    /**
     * Carries play/pause state across release and rebuild; it starts true so the first build plays
     * at once.
     */
    private var playWhenReady = true

    private lateinit var binding: FragmentVideoSubmitBinding

    private lateinit var violationTypeAdapter: OffenceListAdapter
    private lateinit var violatorAdapter: ViolatorListAdapter

    /**
     * Lazy because requireContext cannot be called while the fragment is being constructed.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * Hands the selected offences to the view model and resets the picker only when addOffenders
     * returns true. On false the selection and search text stay, so the user can adjust them and
     * try again.
     */
    private fun clearInputs() {
        if (viewModel.addOffenders(violationTypeAdapter.selectedItems)) {
            binding.descriptionInput.clearFocus()
            binding.vehicleInput.clearFocus()
            binding.locationInput.clearFocus()
            binding.titleInput.clearFocus()

            violationTypeAdapter.clearSelection()
            binding.etSearch.text.clear()
        }
    }

    private fun buildMediaSource(uri: Uri): ProgressiveMediaSource {
        // The factory gets the context and a user-agent string and produces a progressive
        // (single-file) source for the local video uri.
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "TSA")
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    /**
     * Keeps the player's time bar clear of the panel drawn over it. At progress 0 (the start
     * state) the bar gets a bottom margin of toPx(104). At any other progress, even 0.01, the
     * margin is 0.
     */
    private fun setupMotionListener() {
        val progressBar =
            binding.playerView.findViewById<DefaultTimeBar>(`in`.norvodor.trafficsahayakapp.R.id.exo_progress)
        // Sets the margin once up front, because the listener only fires once a transition
        // actually moves.
        progressBar?.setMarginBottom(toPx(104))

        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                progressBar?.setMarginBottom(
                    if (progress == 0F) toPx(104) else 0
                )
            }

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}
            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}
            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {}
        })
    }

    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // REPEAT_MODE_ONE loops the single clip endlessly.
        player?.repeatMode = Player.REPEAT_MODE_ONE

        binding.playerView.player = player
        player?.let { player ->
            player.playWhenReady = playWhenReady
            // Every build restarts at window 0, position 0; only the play/pause flag carries over,
            // not the playback position.
            player.seekTo(0, 0)
            val mediaSource = buildMediaSource(videoUri)
            // resetPosition is true and resetState is false, so playback starts from the seek
            // above.
            player.prepare(mediaSource, true, false)
        }
    }

    /**
     * Checked in order. If the panel is fully expanded (progress 1) it collapses and nothing else
     * happens. Otherwise a video opened from the saved list just leaves. A fresh recording asks
     * whether to keep it.
     */
    private fun handleBackPress() {
        if (binding.motionLayout.progress == 1F) {
            binding.motionLayout.transitionToStart()
        } else if (isSavedVideo) {
            parentFragmentManager.popBackStack()
        } else {
            showSaveDialog()
        }
    }

    /**
     * Saves playWhenReady before releasing, so the next initializePlayer resumes in the same
     * play/pause state. The field is nulled so onResume's null check sees there is no player.
     */
    private fun releasePlayer() {
        player?.let { player ->
            playWhenReady = player.playWhenReady
            player.release()
        }
        this.player = null
    }

    private fun saveVideoForLater() {
        // Stores the uri, location and timestamp through the view model so the video can be
        // reopened later.
        viewModel.saveVideo(videoUri, deviceLocation!!, timestamp)
        binding.root.snack("Video saved for later")
    }

    private fun showSaveDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle("Save video?")
            setMessage("Saved videos let you come back later to upload them")
            setPositiveButton("Save") { _, _ ->
                saveVideoForLater()
                // The dialog can outlive the fragment, so popping is skipped once it is no longer
                // attached.
                if (isAdded) {
                    parentFragmentManager.popBackStack()
                }
            }
            setNegativeButton("Discard") { _, _ ->
                viewModel.deleteLocalVideo(videoUri)
                if (isAdded) {
                    parentFragmentManager.popBackStack()
                }
            }
            setNeutralButton("Cancel") { _, _ ->
                // do nothing
            }
        }.run {
            create()
            show()
        }
    }

    private fun observeViewModel() {
        // Loading shows the spinner; success fills the offence picker and error shows the message;
        // both hide the spinner.
        viewModel.violationTypes.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    violationTypeAdapter.setItems(it.data!!)
                }
                Status.LOADING -> {
                    binding.progressBar.show()
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    binding.root.snack(it.message!!)
                }
            }
        })
        // Only SUCCESS and ERROR react; any other status is ignored. On success the snackbar is
        // shown, then the screen is popped from the activity's fragment manager.
        viewModel.submitState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.root.snack("Your video will be uploaded in the background")
                    activity?.supportFragmentManager?.popBackStack()
                }
                Status.ERROR -> {
                    binding.root.snack(it.message!!)
                }
                else -> {
                }
            }
        })
        viewModel.violations.observe(viewLifecycleOwner, Observer {
            violatorAdapter.submitList(it)
            // The scroll is posted, so it runs after the current callback returns rather than
            // before the list has been laid out with the new items.
            binding.recyclerViewOffenderViolations.post(object : Runnable {
                override fun run() {
                    layoutManager.scrollToPosition(0)
                }
            })
        })
        // EventObserver delivers each message wrapper once, so a message is not shown again when
        // the view is recreated.
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            binding.root.snack(it)
        })
    }

    override fun onPause() {
        super.onPause()
        // Sets the bars back to light or dark content to match night mode before the screen goes,
        // because onResume forces dark-content-free bars.
        if (context.isNightMode()) {
            requireActivity().clearLightNavBar()
            requireActivity().clearLightStatusBar()
        } else {
            requireActivity().setLightNavBar()
            requireActivity().setLightStatusBar()
        }

        // When Util.SDK_INT is 23 or less the player is built in onResume and torn down here; above 23 the
        // same pairing moves to onStart and onStop. All four checks must use the same threshold,
        // or a player is built twice or never released.
        if (Util.SDK_INT <= 23) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // While this screen is visible the status bar is translucent and both bars lose light
        // styling; onStop removes the flag again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireActivity().clearLightNavBar()
        requireActivity().clearLightStatusBar()

        // Above SDK 23 this builds a player only when onStart left none.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Util.SDK_INT > 23) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVideoSubmitBinding {
        return FragmentVideoSubmitBinding.inflate(inflater, container, false).apply {
            // Hands the view model to the layout so its data-binding expressions can read it.
            setViewModel(viewModel)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only intercepts back presses while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    override fun bindViews(dataBinding: FragmentVideoSubmitBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Video submit")

        // Must run before the watchers below are created, because NumberInputWatcher reads binding
        // in its initialiser.
        this.binding = dataBinding
        binding.apply {

            descriptionInput.addTextChangedListener(NumberInputWatcher(descriptionInput))
            vehicleInput.addTextChangedListener(NumberInputWatcher(vehicleInput))
            locationInput.addTextChangedListener(NumberInputWatcher(locationInput))
            titleInput.addTextChangedListener(NumberInputWatcher(titleInput))

            violationTypeAdapter = OffenceListAdapter()
            recyclerViewOffencesList.adapter = violationTypeAdapter

            violatorAdapter = ViolatorListAdapter(viewModel)
            recyclerViewOffenderViolations.layoutManager = layoutManager
            recyclerViewOffenderViolations.adapter = violatorAdapter

            // Saves without the dialog and leaves at once.
            ibSave.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    saveVideoForLater()
                    parentFragmentManager.popBackStack()
                }
            })

            ibClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    handleBackPress()
                }
            })

            btnAddOffender.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    clearInputs()
                }
            })

            btnSubmit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Hands the uri as a string, plus the location and timestamp, to the view
                    // model; the result arrives through submitState above.
                    viewModel.submitViolation(videoUri.toString(), deviceLocation!!, timestamp)
                }
            })

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Filters on every edit, so the offence list narrows as the user types.
                    violationTypeAdapter.filter.filter(s)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })

            // Only the search action is consumed: it hides the keyboard and runs the filter. Any
            // other action returns false so the default handling still applies.
            etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideKeyboard(etSearch)
                        violationTypeAdapter.filter.filter(etSearch.text.toString())
                        return true
                    }
                    return false
                }
            })
        }

        setupMotionListener()
        observeViewModel()
    }

    // Moves focus along the four number fields as each one fills up or is emptied.
    inner class NumberInputWatcher(editText: EditText) : TextWatcher {
        private val currentField = editText
        /**
         * These read binding when the watcher is constructed, so watchers must only be created
         * after bindViews has assigned it.
         */
        private val firstField = binding.descriptionInput
        private val secondField = binding.vehicleInput
        private val thirdField = binding.locationInput
        private val fourthField = binding.titleInput

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Two characters move focus forward and an empty field moves it back. Typing "12" in the
         * vehicle field moves focus to the location field; clearing the vehicle field moves it to
         * the description field. Any other length leaves focus where it is. The first field never
         * moves back, and the last never moves forward.
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // Compared by identity with the bound views, so a watcher attached to any other
            // EditText matches no branch and does nothing.
            when (currentField) {
                firstField -> {
                    if (text.length == 2) secondField.requestFocus()
                }
                secondField -> {
                    if (text.length == 2) thirdField.requestFocus()
                    else if (text.isEmpty()) firstField.requestFocus()
                }
                thirdField -> {
                    if (text.length == 2) fourthField.requestFocus()
                    else if (text.isEmpty()) secondField.requestFocus()
                }
                fourthField -> {
                    if (text.isEmpty()) thirdField.requestFocus()
                }
            }
        }

    }

}
