package `in`.norvodor.trafficsahayakapp.data.network.model

import g.e.a.e_2
import g.e.a.g_2

@g_2(
   generateAdapter = true
)
/**
 * coupon_code must be present, while unlock_key may be missing or null.
 */
data class UnlockCoupon(
   @field:e_2(name = "coupon_code") val couponCode: String,
   @field:e_2(name = "unlock_key") val unlockKey: String?
)
