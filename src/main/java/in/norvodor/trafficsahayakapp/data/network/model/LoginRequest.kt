/*
 * Login request body; @Json maps three camelCase fields to snake_case keys, and only photoUrl and
 * referralCode may be null.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    val token: String,
    val provider: Int,
    @Json(name = "social_id") val socialId: String,
    val name: String,
    val email: String,
    @Json(name = "photo_url") val photoUrl: String?,
    @Json(name = "referral_code") val referralCode: String?,
)
