/*
 * Quick Settings tile that collapses the panel and opens SplashActivity with
 * should_start_recording set when it is tapped.
 */
package `in`.norvodor.trafficsahayakapp.services

import android.content.Intent
import android.service.quicksettings.TileService
import `in`.norvodor.trafficsahayakapp.ui.splash.SplashActivity

class RecordTileService : TileService() {

    override fun onClick() {
        super.onClick()
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("should_start_recording", true)
            // Starting an activity from a service context needs NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivityAndCollapse(intent)
    }
}
