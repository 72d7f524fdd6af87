/*
 * Inflates its layout with view binding, logs the screen view, and puts SettingsListFragment into
 * the container on a fresh start.
 */
package `in`.norvodor.trafficsahayakapp.ui.settings

import android.os.Bundle
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.databinding.ActivitySettingsBinding
import javax.inject.Inject

/**
 * The settings screen, opened from Profile's menu: the toolbar, and in its container the list of
 * settings.
 */
class SettingsActivity : SettingsActivityBase() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analyticsHelper.logScreenView("Settings")
        // After recreation the fragment manager restores the existing list fragment, so adding it
        // only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, SettingsListFragment())
                .commit()
        }
    }
}
