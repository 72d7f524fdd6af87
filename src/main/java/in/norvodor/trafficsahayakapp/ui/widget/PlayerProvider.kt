package `in`.norvodor.trafficsahayakapp.ui.widget

import android.content.Context
import kohii.v1.exoplayer.ExoPlayerConfig
import kohii.v1.exoplayer.Kohii
import kohii.v1.exoplayer.createKohii
import kohii.v1.utils.Capsule

object PlayerProvider {

    /**
     * The factory takes the application context, so the Kohii it builds holds no Activity
     * reference.
     */
    private val kohiiCapsule = Capsule<Kohii, Context>({ context ->
        val appContext = context.applicationContext
        // Buffer durations in milliseconds
        val playerConfig = ExoPlayerConfig(
            minBufferMs = 1500,
            maxBufferMs = 5000,
            bufferForPlaybackMs = 250,
            bufferForPlaybackAfterRebufferMs = 500
        )
        createKohii(appContext, playerConfig)
    })

    fun getKohii(context: Context): Kohii {
        return kohiiCapsule.get(context)
    }
}
