/*
 * One answer choice of a Poll; option_id and has_voted are read from snake_case JSON keys.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOption(
    @Json(name = "option_id")
    val optionId: Int,
    val option: String,
    val votes: Int,
    @Json(name = "has_voted")
    val hasVoted: Boolean
)
