/*
 * Serializes a device id and a registration token, both non-null, under the snake_case keys
 * device_id and registration_token.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceRequest(
  @Json(name = "device_id") val deviceId: String,
  @Json(name = "registration_token") val registrationToken: String
)
