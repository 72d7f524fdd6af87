/*
 * Carries one feedback string, which FeedbackJsonAdapter stores under the "feedback" key.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    val feedback: String
)
