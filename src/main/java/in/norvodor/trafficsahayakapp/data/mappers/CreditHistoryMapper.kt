/*
 * Converts one network CreditHistory record into a CreditHistoryEntity by copying its ten fields
 * in constructor order, including the isMobikwik, isWelcomed, isCurated and isWinner flags and the
 * credits and timestamp, all unchanged.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.CreditHistory
import javax.inject.Inject

class CreditHistoryMapper @Inject constructor() {
    suspend fun map(history: CreditHistory): CreditHistoryEntity =
        history.let {
            CreditHistoryEntity(
                it.id,
                it.violationId,
                it.referralUserId,
                it.couponId,
                it.isMobikwik,
                it.isWelcomed,
                it.isCurated,
                it.isWinner,
                it.credits,
                it.timestamp
            )
        }
}
