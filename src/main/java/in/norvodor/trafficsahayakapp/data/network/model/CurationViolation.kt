/*
 * Holds one violation from the curation JSON; @Json maps each snake_case key, status keeps its own
 * name, and credits and reject reason may be null.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurationViolation(
        @Json(name = "violation_id") val id: Int,
        @Json(name = "credits_granted") val creditsGranted: Int?,
        @Json(name = "violation_type_name") val violationTypeName: String,
        @Json(name = "vote_count") val voteCount: Int,
        val status: Int,
        @Json(name = "reject_reason") val rejectReason: String?
)
