/*
 * Backs every PreferenceStorage property with one private SharedPreferences file, through delegate
 * classes that read and write on each access. The file is opened lazily, and that one Lazy
 * instance is shared by all delegates. As a result, nothing touches storage until the first
 * property access.
 */
package `in`.norvodor.trafficsahayakapp.data.prefs

import android.content.Context
import android.content.SharedPreferences
import `in`.norvodor.trafficsahayakapp.R

class AppPreferences(context: Context) : PreferenceStorage {

    private val preferences: Lazy<SharedPreferences> = lazy {
        context.applicationContext.getSharedPreferences("traffic_sahayak", Context.MODE_PRIVATE)
    }

    override var token: String? by StringPreference(preferences, "token", null)

    /**
     * The default is read from resources once, when this object is built, not on each read.
     */
    override var theme: String? by StringPreference(
        preferences,
        "theme",
        context.getString(R.string.pref_theme_default_value)
    )

    override var userId by IntPreference(preferences, "user_id", 0)

    /**
     * This value is stored under a key that differs from the property name; changing the key would
     * orphan values already saved.
     */
    override var folderName by StringPreference(preferences, "bucket_name", null)

    override var referralCode by StringPreference(preferences, "referral_code", null)

    override var hasSetReferrer by BooleanPreference(preferences, "has_set_referrer", false)

    override var isBlocked: Boolean by BooleanPreference(preferences, "is_blocked", false)

    override var hasShownHomeCoachMarks: Boolean by BooleanPreference(preferences, "has_shown_home_coach_marks", false)

    override var winnerDeclarationShowDate: String? by NullableStringPreference(preferences, "winner_declaration_shown_date", null)

    override var loggedIn by BooleanPreference(preferences, "logged_in", false)

    /**
     * Defaults to true, so a fresh install reads as a first run until something sets it to false.
     */
    override var firstRun by BooleanPreference(preferences, "first_run", true)

    override var userName by StringPreference(preferences, "user_name", null)

    override var deviceToken by StringPreference(preferences, "device_token", null)

    override var deviceId by StringPreference(preferences, "device_id", null)

    override var appVersion by IntPreference(preferences, "app_version", 0)

    override var notificationsEnabled by BooleanPreference(preferences, "notifications_enabled", true)
}
