/*
 * Describes a user profile decoded from JSON by Moshi, with @Json annotations mapping snake_case
 * keys onto camelCase properties. Its adapter turns JSON objects into these values and writes them
 * back.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties (id, name, folderName, isBlocked, socialId) must be present and non-null in
 * the JSON; every other property may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ProfileEntity(

    val id: Int,

    val name: String,

    @field:Json(name = "folder_name") val folderName: String,

    val email: String?,

    val mobile: String?,

    @field:Json(name = "is_blocked") val isBlocked: Boolean,

    @field:Json(name = "mobile_verified") val mobileVerified: Boolean?,

    @field:Json(name = "social_id") val socialId: String,

    @field:Json(name = "photo_url") val photoUrl: String?,

    @field:Json(name = "referral_code") val referralCode: String?,

    @field:Json(name = "used_credits") val usedCredits: Int?,

    @field:Json(name = "available_credits") val availableCredits: Int?,

    @field:Json(name = "total_violations") val totalViolations: Int?,

    val pending: Int?,

    val accepted: Int?,

    val rejected: Int?,

    @field:Json(name = "curation_completed") val curationCompleted: Int?,

    @field:Json(name = "curation_total") val curationTotal: Int?
)
