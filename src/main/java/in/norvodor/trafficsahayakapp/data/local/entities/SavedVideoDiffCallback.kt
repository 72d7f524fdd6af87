/*
 * DiffUtil callback for saved videos using uri as identity, so entries sharing a uri count as one
 * item; contents compare by equals.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object SavedVideoDiffCallback : DiffUtil.ItemCallback<SavedVideoEntity>() {
    override fun areItemsTheSame(oldItem: SavedVideoEntity, newItem: SavedVideoEntity): Boolean {
        return oldItem.uri == newItem.uri
    }

    override fun areContentsTheSame(oldItem: SavedVideoEntity, newItem: SavedVideoEntity): Boolean {
        return oldItem == newItem
    }
}
