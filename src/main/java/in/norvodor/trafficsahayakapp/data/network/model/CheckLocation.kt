package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key is "allowed"; the Kotlin name isAllowed is only used in error messages.
 */
@JsonClass(generateAdapter = true)
data class CheckLocation(
        @field:Json(name = "allowed") val isAllowed : Boolean
)
