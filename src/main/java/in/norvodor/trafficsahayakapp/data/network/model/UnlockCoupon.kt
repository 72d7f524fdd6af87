/*
 * Holds a coupon code, which is always present, and an unlock key that the JSON may set to null or
 * leave out.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
   generateAdapter = true
)
data class UnlockCoupon(
   @field:Json(name = "coupon_code") val couponCode: String,
   @field:Json(name = "unlock_key") val unlockKey: String?
)
