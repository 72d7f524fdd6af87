/*
 * Holds one past poll: its question id and text, its answer options with vote counts, and a
 * timestamp.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PastPollEntity(
    @Json(name = "question_id")
    val questionId: Int,

    val question: String,

    val options: List<PastPollOptionEntity>,

    val timestamp: Long
)
