/*
 * Binds one curation video to a feed row. The row gets data binding variables, a looping player
 * set up through Kohii, the vote count of the first violation, an overflow menu that reports the
 * video to the view model with a code per menu entry, and a nested list of violation chips.
 * VideoPlaybackCallback lets Kohii start and pause the playback. Once a renderer is set up, it
 * attaches PauseToggleListener to the bottom gradient, so a tap toggles play and pause and briefly
 * flashes the matching icon. The bound video is also recorded in viewModel.videos.
 */
package `in`.norvodor.trafficsahayakapp.ui.curation

import android.net.Uri
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationFeedBinding
import kohii.v1.core.Playable
import kohii.v1.core.Playback
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem

/**
 * When adPosition is non-null it is applied as padding on the title. The view model is also handed
 * to the nested violation adapter, so both lists share its state.
 */
class CurationFeedViewHolder(
    private val binding: ItemCurationFeedBinding,
    private val viewModel: CurationFeedViewModel,
    private val kohii: Kohii,
    private val adPosition: Int?
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds a possibly null video: with null, player setup and viewModel.videos are skipped and
     * the view count is cleared.
     */
    fun bind(video: CurationVideo?) {
        binding.apply {
            setVideo(video)
            setViewModel(this@CurationFeedViewHolder.viewModel)
            video?.let { item ->
                val uri =
                    Uri.parse(item.videoUrl)
                val mediaItem = MediaItem(uri)
                kohii.setUp(mediaItem) {
                    // The tag is built from the adapter position at bind time, so each row
                    // position gets its own tag.
                    tag = "player::${this@CurationFeedViewHolder.adapterPosition}"
                    // preload prepares the player ahead of the row becoming active. The threshold
                    // of 0.1f is the visible fraction at which the row may play, and
                    // REPEAT_MODE_ONE loops the single video.
                    preload = true
                    threshold = 0.1f
                    repeatMode = Player.REPEAT_MODE_ONE
                    // Both flags are true, so the callback's kohiiCanPause() and
                    // kohiiCanStart() always return true for this playback.
                    controller = VideoPlaybackCallback(true, true, this@CurationFeedViewHolder)
                }.bind(playerView)
            }
        }

        adPosition?.let { position ->
            binding.apply {
                // setPadding takes pixels, so adPosition is used as a raw pixel value on every
                // side of the title.
                titleView.setPadding(position, position, position, position)
            }
        }

        // A video is added once, however often a holder is rebound to it.
        video?.takeIf { it !in viewModel.videos }?.let { viewModel.videos.add(it) }

        // Cleared first, so a video without violations shows no count of the previous item
        binding.tvViewCount.text = null
        video?.let { item ->
            item.violations?.let { violation ->
                if (violation.isNotEmpty())
                    // Only the first violation's vote count is shown; a null or empty list shows
                    // none.
                    binding.apply {
                        tvViewCount.text = violation[0].voteCount.toString()
                    }
            }
        }

        // A new listener is set on each bind, so the menu acts on the video captured by this bind
        // and not on an earlier one.
        binding.ibMore.setOnClickListener {  view ->
            val popUpMenu = PopupMenu(view.context, view)
            val inflater = popUpMenu.menuInflater
            inflater.inflate(R.menu.menu_overflow_curation, popUpMenu.menu)
            popUpMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    return when(item?.itemId){
                        R.id.menu_curation_report_spam -> {
                            // Each entry passes the video and its own fixed numeric code to
                            // selectVideo, then returns true to mark the click as handled. Any
                            // other id returns false.
                            viewModel.selectVideo(video, 82)
                            true
                        }
                        R.id.menu_curation_evidence -> {
                            viewModel.selectVideo(video, 29)
                            true
                        }
                        R.id.menu_curation_mentioned_vehicle -> {
                            viewModel.selectVideo(video, 80)
                            true
                        }
                        R.id.menu_curation_vehicle_number -> {
                            viewModel.selectVideo(video, 58)
                            true
                        }
                        R.id.menu_number_mismatch -> {
                            viewModel.selectVideo(video, 115)
                            true
                        }
                        R.id.menu_curation_phone -> {
                            viewModel.selectVideo(video, 81)
                            true
                        }
                        else -> false
                    }
                }

            })
            popUpMenu.show()
        }

        // A new violation adapter is made on every bind. toList hands it a copy of the violations,
        // and a null list leaves it empty.
        val violationAdapter = CurationViolationAdapter(viewModel)
        binding.apply {
            recyclerView.adapter = violationAdapter
        }
        violationAdapter.submitList(video?.violations?.toList())


        // Applies the binding changes right away, so a recycled row shows this video's values
        // before it is drawn rather than on a later frame.
        binding.executePendingBindings()

    }

    /**
     * kohiiCanPause() and kohiiCanStart() report the flags given at construction.
     */
    class VideoPlaybackCallback(
        private val canStart: Boolean,
        private val canPause: Boolean,
        private val holder: CurationFeedViewHolder
    ) : Playback.Controller {
        override fun kohiiCanPause(): Boolean {
            return canPause
        }

        override fun kohiiCanStart(): Boolean {
            return canStart
        }

        /**
         * Kohii calls this when it prepares the renderer for this playback. The listener keeps the
         * playable and playback, so a tap acts on this row's player.
         */
        override fun setupRenderer(
            playback: Playback,
            payload: Any?
        ) {
            // The overlay tap handler is only replaced when the playable is non-null; otherwise any earlier
            // listener stays.
            val playable: Playable? = playback.playable
            if (playable != null) {
                holder.binding.viewGradientBottom.setOnClickListener(
                    PauseToggleListener(
                        playable,
                        playback,
                        this
                    )
                )
            }
        }

        // Toggles playback on tap and briefly flashes the pause or play icon.
        class PauseToggleListener(
            private val playable: Playable,
            private val playback: Playback,
            private val callback: VideoPlaybackCallback
        ) : View.OnClickListener {
            override fun onClick(
                v: View?
            ) {
                // isPlaying is checked at tap time, so each tap shows the icon for the action
                // taken: pause while playing, play otherwise.
                if (playable.isPlaying()) {
                    callback.holder.binding.btnPause.visibility = View.VISIBLE
                    // The tick interval is longer than the 300 ms total, so onTick does no work.
                    // The timer only serves as a 300 ms delay before onFinish hides the icon.
                    object : CountDownTimer(300, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            callback.holder.binding.btnPause.visibility = View.GONE
                        }

                    }.start()
                    // The pause call runs right away, while the icon's hide timer runs on its own.
                    playback.manager.pause(playable)
                } else {
                    // Mirrors the pause branch: the play icon shows for 300 ms before play is
                    // called.
                    callback.holder.binding.btnPlay.visibility = View.VISIBLE
                    object : CountDownTimer(300, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            callback.holder.binding.btnPlay.visibility = View.GONE
                        }

                    }.start()
                    playback.manager.play(playable)
                }
            }

        }

    }
}
