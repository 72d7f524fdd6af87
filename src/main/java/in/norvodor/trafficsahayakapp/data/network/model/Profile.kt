/*
 * Describes a user profile decoded from snake_case JSON, covering account status, credit balances,
 * violation counts and curation progress.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The non-nullable properties id, name, folderName, isBlocked and socialId must be present and
 * non-null in the JSON, while the nullable ones may be null.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    val id: Int,
    val name: String,
    @Json(name = "folder_name") val folderName: String,
    val email: String?,
    val mobile: String?,
    @Json(name = "is_blocked") val isBlocked: Boolean,
    @Json(name = "mobile_verified") val mobileVerified: Boolean?,
    @Json(name = "social_id") val socialId: String,
    @Json(name = "photo_url") val photoUrl: String?,
    @Json(name = "referral_code") val referralCode: String?,
    @Json(name = "used_credits") val usedCredits: Int?,
    @Json(name = "available_credits") val availableCredits: Int?,
    @Json(name = "total_violations") val totalViolations: Int?,
    val pending: Int?,
    val accepted: Int?,
    val rejected: Int?,
    @Json(name = "curation_completed") val curationCompleted: Int?,
    @Json(name = "curation_total") val curationTotal: Int?,
)
