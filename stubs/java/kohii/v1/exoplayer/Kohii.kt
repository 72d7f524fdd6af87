/*
 * Stand-in for Kohii's ExoPlayer engine (im.ene.kohii:kohii-exoplayer 1.1.0.2011003). The served
 * Kohii is built against ExoPlayer 2.11, which Maven Central does not serve, and fails against the
 * served ExoPlayer 2.14 (TrackSelection.Factory, Player.AudioComponent, SimpleExoPlayer's
 * constructor are gone). This one keeps the members the app calls and plays each bound media in an
 * ExoPlayer 2.14 player; see kohii.v1.core.Manager for how it picks the playback that plays.
 */
package kohii.v1.exoplayer

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import kohii.v1.core.Binder
import kohii.v1.core.Manager
import kohii.v1.media.Media

/** Buffer durations of the players, in milliseconds. */
class ExoPlayerConfig(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int
)

fun createKohii(context: Context, config: ExoPlayerConfig) = Kohii(context.applicationContext, config)

class Kohii internal constructor(private val context: Context, private val config: ExoPlayerConfig) {

    private val managers = LinkedHashMap<Fragment, Manager>()

    /** The manager of a fragment's view; it releases its players when the view is destroyed. */
    fun register(fragment: Fragment): Manager = managers.getOrPut(fragment) {
        Manager().also { manager ->
            fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    manager.release()
                    managers.remove(fragment)
                }
            })
        }
    }

    fun setUp(media: Media, options: Binder.Options.() -> Unit = {}) =
        Binder(this, media, Binder.Options().apply(options))

    /** The manager whose buckets hold the container, else the one registered last. */
    internal fun managerOf(container: View): Manager? =
        managers.values.firstOrNull { it.holds(container) } ?: managers.values.lastOrNull()

    internal fun createPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(context)
        .setLoadControl(
            DefaultLoadControl.Builder().setBufferDurationsMs(
                config.minBufferMs, config.maxBufferMs,
                config.bufferForPlaybackMs, config.bufferForPlaybackAfterRebufferMs
            ).build()
        )
        .build()
}
