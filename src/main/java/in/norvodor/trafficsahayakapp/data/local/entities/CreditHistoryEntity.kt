/*
 * Holds one credit history record: the credits amount and timestamp, three optional ids linking it
 * to a violation, referral user or coupon, and four boolean flags.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditHistoryEntity (
    val id: Int,

    @field:Json(name = "violation_id")
    val violationId: Int?,

    @field:Json(name = "referral_user_id")
    val referralUserId: Int?,

    @field:Json(name = "coupon_id")
    val couponId: Int?,

    @field:Json(name = "is_mobikwik")
    val isMobikwik: Boolean,

    @field:Json(name = "is_welcomed")
    val isWelcomed: Boolean,

    @field:Json(name = "is_curated")
    val isCurated: Boolean,

    @field:Json(name = "is_winner")
    val isWinner: Boolean,

    val credits: Int,

    val timestamp: Long
)
