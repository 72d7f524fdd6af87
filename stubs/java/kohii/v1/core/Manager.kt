/*
 * Stand-in for Kohii's core playback classes (im.ene.kohii:kohii-core 1.1.0.2011003), kept with the
 * ExoPlayer engine stand-in in kohii/v1/exoplayer/Kohii.kt: Manager, Binder, Playback and Playable
 * with the members the app calls. A manager watches its bucket views; whenever they lay out or
 * scroll, the playback whose container is the most visible (at least its threshold) plays and the
 * others pause. A playback the user paused stays paused until the user plays it again.
 */
package kohii.v1.core

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.Media

class Manager internal constructor() {
    private val buckets = mutableListOf<View>()
    private val playbacks = mutableListOf<Playback>()
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { refresh() }
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { refresh() }

    fun addBucket(vararg views: View): Manager {
        for (view in views) {
            buckets += view
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
        return this
    }

    fun play(playable: Playable) {
        playable.pausedByUser = false
        playable.play()
    }

    fun pause(playable: Playable) {
        playable.pausedByUser = true
        playable.pause()
    }

    internal fun holds(container: View): Boolean = buckets.any { bucket ->
        generateSequence(container as View?) { it.parent as? View }.any { it === bucket }
    }

    internal fun add(playback: Playback) {
        playbacks.filter { it.container === playback.container }.forEach {
            it.playable.release()
            playbacks.remove(it)
        }
        playbacks += playback
        playback.options.controller?.setupRenderer(playback, playback.container)
        if (playback.options.preload) playback.playable.prepare()
        refresh()
    }

    internal fun refresh() {
        val best = playbacks.map { it to it.visibleFraction() }
            .filter { (playback, fraction) -> fraction > 0f && fraction >= playback.options.threshold }
            .maxByOrNull { it.second }?.first
        for (playback in playbacks) {
            if (playback !== best) playback.playable.pause()
        }
        if (best != null && !best.playable.pausedByUser && best.options.controller?.kohiiCanStart() != false) {
            best.playable.play()
        }
    }

    internal fun release() {
        playbacks.forEach { it.playable.release() }
        playbacks.clear()
        buckets.forEach {
            it.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            it.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        buckets.clear()
    }
}

class Binder internal constructor(private val kohii: Kohii, private val media: Media, internal val options: Options) {

    class Options {
        var tag: Any? = null
        var preload: Boolean = false
        var threshold: Float = 0.65f
        var repeatMode: Int = 0
        var controller: Playback.Controller? = null
    }

    fun bind(container: ViewGroup) {
        val manager = kohii.managerOf(container) ?: return
        manager.add(Playback(manager, container, options, Playable(kohii, media, options, container as? PlayerView)))
    }
}

class Playback internal constructor(
    val manager: Manager,
    internal val container: ViewGroup,
    internal val options: Binder.Options,
    val playable: Playable
) {
    interface Controller {
        fun kohiiCanStart(): Boolean = false
        fun kohiiCanPause(): Boolean = true
        fun setupRenderer(playback: Playback, renderer: Any?) {}
        fun teardownRenderer(playback: Playback, renderer: Any?) {}
    }

    internal fun visibleFraction(): Float {
        val rect = Rect()
        if (!container.isShown || container.width == 0 || container.height == 0 || !container.getGlobalVisibleRect(rect)) {
            return 0f
        }
        return rect.width() * rect.height() / (container.width * container.height).toFloat()
    }
}

class Playable internal constructor(
    private val kohii: Kohii,
    private val media: Media,
    private val options: Binder.Options,
    private val renderer: PlayerView?
) {
    private var player: SimpleExoPlayer? = null
    internal var pausedByUser = false

    /** Whether the playable is set to play (its player plays once it has buffered). */
    fun isPlaying(): Boolean = player?.playWhenReady == true

    internal fun prepare(): SimpleExoPlayer = player ?: kohii.createPlayer().also {
        it.setMediaItem(MediaItem.fromUri(media.uri))
        it.repeatMode = options.repeatMode
        it.prepare()
        renderer?.player = it
        player = it
    }

    internal fun play() {
        prepare().playWhenReady = true
    }

    internal fun pause() {
        player?.playWhenReady = false
    }

    internal fun release() {
        renderer?.player = null
        player?.release()
        player = null
    }
}
