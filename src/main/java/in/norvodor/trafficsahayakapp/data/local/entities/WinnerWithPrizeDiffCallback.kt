/*
 * DiffUtil callback for winners with prizes, matching by id and comparing contents with equals,
 * for the same type that WinnerWithPrizeEntityJsonAdapter reads from JSON.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object WinnerWithPrizeDiffCallback : DiffUtil.ItemCallback<WinnerWithPrizeEntity>() {
    override fun areItemsTheSame(oldItem: WinnerWithPrizeEntity, newItem: WinnerWithPrizeEntity): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: WinnerWithPrizeEntity, newItem: WinnerWithPrizeEntity): Boolean = oldItem == newItem
}
