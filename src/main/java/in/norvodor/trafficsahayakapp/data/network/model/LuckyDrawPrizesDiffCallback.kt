/*
 * Lets RecyclerView diffing match prizes by prizeNumber and spot changes through LuckyDrawPrizes'
 * equals.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import androidx.recyclerview.widget.DiffUtil

object LuckyDrawPrizesDiffCallback : DiffUtil.ItemCallback<LuckyDrawPrizes>() {
    override fun areItemsTheSame(
        oldItem: LuckyDrawPrizes,
        newItem: LuckyDrawPrizes
    ): Boolean {
        // Two prizes with equal numbers count as the same row.
        return oldItem.prizeNumber == newItem.prizeNumber
    }

    override fun areContentsTheSame(
        oldItem: LuckyDrawPrizes,
        newItem: LuckyDrawPrizes
    ): Boolean {
        return oldItem == newItem
    }
}
