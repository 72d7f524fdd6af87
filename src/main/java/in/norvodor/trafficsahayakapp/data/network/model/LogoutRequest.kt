/*
 * Logout body carrying one non-null device identifier, sent as "device_id".
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "device_id") val deviceId: String
)
