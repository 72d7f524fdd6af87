/*
 * Builds an UnlockedCouponEntity from a network Coupon by copying the same twelve fields
 * CouponMapper copies into a CouponEntity; CouponEntityMapper copies them back the other way, so
 * these three field lists must stay in step.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.Coupon
import javax.inject.Inject

class UnlockedCouponMapper @Inject constructor() {
    suspend fun map(coupon: Coupon): UnlockedCouponEntity =
        coupon.run {
            UnlockedCouponEntity(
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
