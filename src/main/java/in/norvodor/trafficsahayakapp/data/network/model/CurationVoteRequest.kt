/*
 * Curation vote request body mapped by Moshi to snake_case JSON; video id and vote flag are
 * required, violation lists and report id nullable.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurationVoteRequest(
    @Json(name = "video_id") val videoId: Int,
    @Json(name = "has_voted") val hasVoted: Boolean,
    @Json(name = "selected_violations") val selectedViolations: List<Int>?,
    @Json(name = "unselected_violations") val unselectedViolations: List<Int>?,
    @Json(name = "report_id") val reportId: Int?
)
