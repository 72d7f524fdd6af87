/*
 * Holds one credit-history entry read from JSON, mapping snake_case keys to camelCase properties.
 * The three linked ids may be null, while the flags, credits and timestamp are required.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditHistory (
    val id: Int,
    @Json(name = "violation_id") val violationId: Int?,
    @Json(name = "referral_user_id") val referralUserId: Int?,
    @Json(name = "coupon_id") val couponId: Int?,
    @Json(name = "is_mobikwik") val isMobikwik: Boolean,
    @Json(name = "is_welcomed") val isWelcomed: Boolean,
    @Json(name = "is_curated") val isCurated: Boolean,
    @Json(name = "is_winner") val isWinner: Boolean,
    val credits: Int,
    val timestamp: Long
)
