package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

/**
 * Videos match by uri, so two entries sharing a uri count as one item.
 */
object SavedVideoDiffCallback : DiffUtil.ItemCallback<SavedVideo>() {
    override fun areItemsTheSame(oldItem: SavedVideo, newItem: SavedVideo): Boolean {
        return oldItem.uri == newItem.uri
    }

    override fun areContentsTheSame(oldItem: SavedVideo, newItem: SavedVideo): Boolean {
        return oldItem == newItem
    }
}
