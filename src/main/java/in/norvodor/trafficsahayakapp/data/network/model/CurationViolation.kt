package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.Json
import g.e.a.JsonClass

@JsonClass(generateAdapter = true)
data class CurationViolation(
        @Json(name = "violation_id") val id: Int,
        @Json(name = "credits_granted") val creditsGranted: Int?,
        @Json(name = "violation_type_name") val violationTypeName: String,
        @Json(name = "vote_count") val voteCount: Int,
        val status: Int,
        @Json(name = "reject_reason") val rejectReason: String?
)
