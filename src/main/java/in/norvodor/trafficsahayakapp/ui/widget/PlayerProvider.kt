package `in`.norvodor.trafficsahayakapp.ui.widget

import android.content.Context
import k.a.c.a
import kohii.v1.exoplayer.g_2
import kohii.v1.exoplayer.j_2
import kohii.v1.exoplayer.l_2

object PlayerProvider {

    /**
     * The factory takes the application context, so a player it builds holds no Activity
     * reference.
     */
    private val playerCache = a<j_2, Context>({ context ->
        val appContext = context.applicationContext
        // Buffer durations in milliseconds
        val playerParameters = g_2(
            minBufferMs = 1500,
            maxBufferMs = 5000,
            bufferForPlaybackMs = 250,
            bufferForPlaybackAfterRebufferMs = 500
        )
        l_2.a(appContext, playerParameters)
    })

    fun getPlayer(context: Context): j_2 {
        return playerCache.a(context)
    }
}
