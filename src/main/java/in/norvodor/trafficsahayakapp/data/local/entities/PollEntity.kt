/*
 * Holds one poll question with its options and timestamp, mapped to JSON through Moshi.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollEntity (

    @Json(name = "question_id")
    val questionId: Int,
    val question: String,
    val options: List<PollOptionEntity>,
    val timestamp: Long
)
