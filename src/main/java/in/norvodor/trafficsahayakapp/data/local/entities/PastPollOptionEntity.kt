/*
 * Holds one answer choice of a past poll: its id, text, vote total and has_voted flag, with
 * snake_case JSON keys.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PastPollOptionEntity(
    @Json(name = "option_id")
    val optionId: Int,

    val option: String,

    val votes: Int,

    @Json(name = "has_voted")
    val hasVoted: Boolean
)
