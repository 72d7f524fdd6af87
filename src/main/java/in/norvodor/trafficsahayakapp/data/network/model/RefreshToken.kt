/*
 * Holds one required token string, mapped by its property name.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshToken(
  val token: String
)
