/*
 * Lets DiffUtil match credit history rows by id and treat a row as unchanged only when equals
 * reports the two equal.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object CreditHistoryDiffCallback : DiffUtil.ItemCallback<CreditHistoryEntity>() {
    override fun areItemsTheSame(oldItem: CreditHistoryEntity, newItem: CreditHistoryEntity) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CreditHistoryEntity, newItem: CreditHistoryEntity) = oldItem == newItem
}
