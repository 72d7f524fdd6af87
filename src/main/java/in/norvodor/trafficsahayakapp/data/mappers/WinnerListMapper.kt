/*
 * Converts a network winner list into its local entity, mapping each prize entry through
 * WinnerWithPrizeMapper and copying week id and date unchanged.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.WinnerList
import javax.inject.Inject

class WinnerListMapper @Inject constructor(
        private val winnerWithPrizeMapper: WinnerWithPrizeMapper
) {

    suspend fun map(winnerList: WinnerList): WinnerListEntity {
        val prizeItems = mutableListOf<WinnerWithPrizeEntity>()

        // A null list produces an entity with an empty list, and entries keep their original
        // order.
        winnerList.list?.forEach {
            prizeItems.add(winnerWithPrizeMapper.map(it))
        }

        return WinnerListEntity(
                weekId = winnerList.weekId,
                date = winnerList.date,
                list = prizeItems
        )
    }
}
