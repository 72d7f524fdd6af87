/*
 * Describes one video to be curated, with a required id and URL plus optional location, capture
 * time and violations.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isAd has a default, so the JSON may omit it, and because it is a var it can be changed after
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class CurationVideo (
    val id: Int,
    @Json(name = "video_url") val videoUrl: String,
    val latitude: Double?,
    val longitude: Double?,
    val city: String?,
    val state: String?,
    val locality: String?,
    @Json(name = "vehicle_number") val vehicleNumber: String?,
    @Json(name = "captured_at") val capturedAt: Long?,
    val violations: List<CurationViolation>?,
    var isAd: Boolean? = false
)
