/*
 * Pairs a token string with a Profile user, and Moshi is asked to supply a matching adapter.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Login(
    val token: String,
    val user: Profile
)
