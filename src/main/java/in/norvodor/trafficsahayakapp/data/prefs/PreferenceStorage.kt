/*
 * Contract for the app's persisted settings, implemented by AppPreferences. Callers such as
 * VideoRepository depend on this interface rather than on SharedPreferences directly.
 */
package `in`.norvodor.trafficsahayakapp.data.prefs

interface PreferenceStorage {
    var token: String?

    var theme: String?

    var userId: Int

    var hasSetReferrer: Boolean

    var referralCode: String?

    var isBlocked : Boolean

    var folderName : String?

    var hasShownHomeCoachMarks : Boolean

    var winnerDeclarationShowDate: String?

    var loggedIn: Boolean

    var firstRun: Boolean

    var userName: String?

    var deviceToken: String?

    var deviceId: String?

    var appVersion: Int

    var notificationsEnabled: Boolean
}
