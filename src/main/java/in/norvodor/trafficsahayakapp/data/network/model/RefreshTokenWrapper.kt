/*
 * Wraps a RefreshToken under the JSON key "data", which the adapter requires.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenWrapper(
  val data: RefreshToken
)
