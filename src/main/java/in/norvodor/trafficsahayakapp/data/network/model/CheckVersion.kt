/*
 * Flag read from the JSON key should_update, saying whether an update is needed.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVersion(
        @Json(name = "should_update") val shouldUpdate : Boolean
)
