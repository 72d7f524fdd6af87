/*
 * DiffUtil callback for weekly winner lists, treating entries with the same weekId as one item and
 * rebinding it when equals reports a change.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object WinnerListDiffCallback : DiffUtil.ItemCallback<WinnerListEntity>() {
    override fun areItemsTheSame(oldItem: WinnerListEntity, newItem: WinnerListEntity): Boolean {
        return oldItem.weekId == newItem.weekId
    }

    override fun areContentsTheSame(oldItem: WinnerListEntity, newItem: WinnerListEntity): Boolean {
        return oldItem == newItem
    }
}
