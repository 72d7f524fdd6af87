/*
 * Plays a violation's video and lists its individual violations on a detail screen. newInstance
 * puts a VideoViolationEntity into the arguments, and createBinding and bindViews hand it to the
 * layout and to a ViolationDetailAdapter. observeViewModel then reacts to messages and to whether
 * a map image should show. The lifecycle callbacks create the player in initializePlayer and free
 * it in releasePlayer, split by SDK level, and playWhenReady carries the play or pause state from
 * one player instance to the next.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.databinding.FragmentViolationDetailBinding
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.ColorUtils
import `in`.norvodor.trafficsahayakapp.util.MapUrlBuilder
import `in`.norvodor.trafficsahayakapp.util.extensions.gone
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

@AndroidEntryPoint
class ViolationDetailFragment : ViolationDetailBaseFragment<FragmentViolationDetailBinding>() {

    companion object {
        fun newInstance(violation: VideoViolationEntity) = ViolationDetailFragment().apply {
            // The key must match the one read by the violation property below, or the screen gets
            // null.
            arguments = bundleOf("violation" to violation)
        }
    }

    /**
     * Lazy, so the arguments are read on first use. It is null when there are no arguments or no
     * entity under that key.
     */
    private val violation by lazy { arguments?.getParcelable<VideoViolationEntity>("violation") }
    private val viewModel: ViolationDetailViewModel by viewModels()
    private lateinit var binding: FragmentViolationDetailBinding

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Null whenever no player is alive; onResume uses that null to decide whether to build one.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Outlives each player instance, so a video paused before release stays paused after the next
     * initializePlayer.
     */
    private var playWhenReady = true

    private fun buildMediaSource(uri: String?): ProgressiveMediaSource {
        // The string is passed as the HTTP user agent for the video requests.
        val dataSourceFactory = DefaultHttpDataSourceFactory("TSA")
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri?.let { Uri.parse(it) } ?: Uri.EMPTY)
    }

    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(requireContext())
            .build()
            .apply {
                // Loops the single clip until the player is released.
                repeatMode = Player.REPEAT_MODE_ONE
            }

        binding.playerView.setPlayer(player)
        player?.apply {
            setPlayWhenReady(this@ViolationDetailFragment.playWhenReady)
            // Window 0, position 0: each new player starts the clip from its beginning, because no
            // position is kept across release.
            seekTo(0, 0)
            val mediaSource = buildMediaSource(violation?.videoUrl)
            // The true argument resets the position, and the false argument keeps the player
            // state.
            prepare(mediaSource, true, false)
        }
    }

    private fun releasePlayer() {
        player?.run {
            // This is read before release() runs and before player is cleared, so the value comes from
            // the instance being released.
            this@ViolationDetailFragment.playWhenReady = getPlayWhenReady()
            release()
            // Clearing the field lets the player == null check in onResume build a fresh instance.
            player = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The Util.SDK_INT checks pair up. Above M the player lives from onStart to onStop, otherwise from
        // onResume to onPause, so each branch releases what it created.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and cleared in onStop.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // On SDK above M, onStart normally built the player already, so this branch only runs
        // there if the player is still null.
        if ((Util.SDK_INT <= Build.VERSION_CODES.M || player == null)) {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentViolationDetailBinding {
        return FragmentViolationDetailBinding
            .inflate(inflater, container, false)
            .apply {
                // These layout variables are filled before bindViews runs.
                violation = this@ViolationDetailFragment.violation
                viewModel = this@ViolationDetailFragment.viewModel
            }
    }

    override fun bindViews(dataBinding: FragmentViolationDetailBinding, savedInstanceState: Bundle?) {
        // Logged each time the view is bound, so a recreated view logs the screen again.
        analyticsHelper.logScreenView("Violation Detail")
        binding = dataBinding
        binding.ibClose.setOnClickListener {
            activity?.onBackPressed()
        }
        val adapter = ViolationDetailAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        // A null violation submits null, which ListAdapter treats as an empty list.
        adapter.submitList(violation?.violations)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            binding.root.snack(it)
        })
        viewModel.showMapsImage.observe(viewLifecycleOwner, Observer {
            // True loads a static map image for the violation's coordinates; false hides the image
            // view.
            if (it) {
                // The URL builder is chosen to match the current dark or light theme.
                val url = if (ColorUtils.isDarkMode(requireContext()))
                    MapUrlBuilder.darkUrl(
                        violation?.latitude.toString(),
                        violation?.longitude.toString()
                    )
                else MapUrlBuilder.lightUrl(
                    violation?.latitude.toString(),
                    violation?.longitude.toString()
                )
                Glide.with(requireContext())
                    .load(url)
                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(32)))
                    .into(binding.ivMap)
            } else binding.ivMap.gone()
        })
    }

}
