package `in`.norvodor.trafficsahayakapp.data.prefs

interface PreferenceStorage {
    var token: String?

    var theme: String?

    var userId: Int

    var hasSetReferrer: Boolean

    var referralCode: String?

    var isBlocked : Boolean

    /**
     * Used as the folder segment of uploaded video storage paths.
     */
    var folderName : String?

    var hasShownHomeCoachMarks : Boolean

    var winnerDeclarationShowDate: String?
}
