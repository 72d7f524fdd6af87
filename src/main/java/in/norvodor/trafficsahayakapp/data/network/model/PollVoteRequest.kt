/*
 * Holds a question id and an option id, serialized under the snake_case keys question_id and
 * option_id.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollVoteRequest(
    @Json(name = "question_id") val questionId: Int,
    @Json(name = "option_id") val optionId: Int
)
