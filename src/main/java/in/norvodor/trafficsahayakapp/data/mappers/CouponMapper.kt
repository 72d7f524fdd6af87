/*
 * Builds a CouponEntity from a network Coupon by passing its twelve fields positionally, so the
 * argument order here must match the CouponEntity constructor; nothing is converted, defaulted or
 * validated along the way.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Coupon
import javax.inject.Inject

class CouponMapper @Inject constructor() {
    suspend fun map(coupon: Coupon): CouponEntity =
        coupon.run {
            CouponEntity(
                id,
                brandName,
                logo,
                site,
                offer,
                expiry,
                details,
                howToRedeem,
                terms,
                minCreditsRequired,
                couponCode,
                unlockKey
            )
        }
}
