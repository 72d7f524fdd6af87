/*
 * A poll question and its choices; only question_id differs from its Kotlin property name.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Poll(
    @Json(name = "question_id")
    val questionId: Int,
    val question: String,
    val options: List<PollOption>
)
