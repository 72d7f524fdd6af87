/*
 * Serves coupon data to callers in two ways. getCoupons and getUnlockedCoupons each build a
 * NetworkBoundResource over one coupon table: it reads from the DAO, asks for a network fetch
 * every time, and on a response maps each Coupon into that table's entity type and replaces the
 * table's contents. The resulting flow runs on Dispatchers.IO. The remaining methods pass single
 * calls straight to the API or DAO, for callers that sequence fetching, clearing and saving
 * themselves.
 */
package `in`.norvodor.trafficsahayakapp.datalayer.network.repository

import `in`.norvodor.trafficsahayakapp.data.local.dao.CouponDao
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.ApiWrapper
import `in`.norvodor.trafficsahayakapp.data.network.model.Coupon
import `in`.norvodor.trafficsahayakapp.data.network.model.UnlockCouponRequest
import `in`.norvodor.trafficsahayakapp.data.NetworkBoundResource
import `in`.norvodor.trafficsahayakapp.data.mappers.CouponMapper
import `in`.norvodor.trafficsahayakapp.data.mappers.UnlockedCouponMapper
import `in`.norvodor.trafficsahayakapp.data.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class CouponRepository @Inject constructor(
        private val webService: ApiService,
        private val couponDao: CouponDao,
        private val couponMapper: CouponMapper,
        private val unlockedCouponMapper: UnlockedCouponMapper
) {
        fun getCoupons() = object: NetworkBoundResource<List<CouponEntity>, ApiWrapper<List<Coupon>>>() {
                override suspend fun saveNetworkResult(item: ApiWrapper<List<Coupon>>) {
                        val coupons = item.data.map { couponMapper.map(it) }
                        // Clearing before inserting makes the table hold only the latest response
                        // instead of merging it with older rows.
                        couponDao.clearCoupons()
                        couponDao.insertCoupons(coupons)
                }

                // Ignores the cached data, so each collection of the flow goes to the network.
                override fun shouldFetch(data: List<CouponEntity>?) = true

                override fun loadFromDb() = couponDao.getCoupons()

                override suspend fun fetchFromNetwork() = webService.getAvailableCoupons()
        }.asFlow().flowOn(Dispatchers.IO)

        /**
         * Same pattern for the unlocked table, filled from the profile coupons endpoint through
         * unlockedCouponMapper.
         */
        fun getUnlockedCoupons() = object: NetworkBoundResource<List<UnlockedCouponEntity>, ApiWrapper<List<Coupon>>>() {
                override suspend fun saveNetworkResult(item: ApiWrapper<List<Coupon>>) {
                        val coupons = item.data.map { unlockedCouponMapper.map(it) }
                        couponDao.clearUnlockedCoupons()
                        couponDao.insertUnlockedCoupons(coupons)
                }

                override fun shouldFetch(data: List<UnlockedCouponEntity>?) = true

                override fun loadFromDb() = couponDao.getUnlockedCoupons()

                override suspend fun fetchFromNetwork() = webService.getProfileCoupons()
        }.asFlow().flowOn(Dispatchers.IO)

        /**
         * Calls the profile coupons endpoint, the same one getUnlockedCoupons fetches from;
         * fetchActiveCoupons calls the available-coupons endpoint.
         */
        suspend fun fetchCoupons() = webService.getProfileCoupons()

        suspend fun fetchActiveCoupons() = webService.getAvailableCoupons()

        /**
         * Inserts without clearing first; call clearCoupons beforehand to replace the table's
         * contents.
         */
        suspend fun saveCoupons(coupons: List<CouponEntity>) = couponDao.insertCoupons(coupons)

        suspend fun saveUnlockedCoupons(coupons: List<UnlockedCouponEntity>) = couponDao.insertUnlockedCoupons(coupons)

        suspend fun clearCoupons() = couponDao.clearCoupons()

        suspend fun clearUnlockedCoupons() = couponDao.clearUnlockedCoupons()

        suspend fun unlockCoupon(unlockCouponRequest: UnlockCouponRequest) = webService.unlockCoupon(unlockCouponRequest)
}
