/*
 * Copies each of the twelve fields of an UnlockedCouponEntity, in order, into a new CouponEntity;
 * nothing is converted or defaulted, so the id, coupon code and unlock key carry over unchanged.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity
import javax.inject.Inject

class CouponEntityMapper @Inject constructor() {

    suspend fun map(entity: UnlockedCouponEntity): CouponEntity = entity.run {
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
