/*
 * Holds one poll option with its vote count and whether the current user has voted.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOptionEntity(
    @Json(name = "option_id")
    val optionId: Int,
    val option: String,
    val votes: Int,
    @Json(name = "has_voted")
    val hasVoted: Boolean
)
