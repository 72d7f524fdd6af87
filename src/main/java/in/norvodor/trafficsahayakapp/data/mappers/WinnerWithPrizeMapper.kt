/*
 * Copies one network winner-and-prize record into its local entity, field by field with no
 * conversion, for use by WinnerListMapper.
 */
package `in`.norvodor.trafficsahayakapp.data.mappers

import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.WinnerWithPrizeList
import javax.inject.Inject

class WinnerWithPrizeMapper @Inject constructor() {

    /**
     * Declared suspend though it does no suspending work, so it can only be called from a
     * coroutine or another suspend function, as WinnerListMapper.map does.
     */
    suspend fun map(winnerWithPrizeList: WinnerWithPrizeList): WinnerWithPrizeEntity {
        return WinnerWithPrizeEntity(
                id = winnerWithPrizeList.id,
                prize = winnerWithPrizeList.prize,
                prizeAmount = winnerWithPrizeList.prizeAmount,
                prizePosition = winnerWithPrizeList.prizePosition,
                prizeType = winnerWithPrizeList.prizeType,
                prizeLogo = winnerWithPrizeList.prizeLogo,
                winnerName = winnerWithPrizeList.winnerName
        )
    }
}
