/*
 * DiffUtil callback for video violations that keys rows on id and compares contents with equals to
 * decide whether a matched row is rebound.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object VideoViolationDiffCallback : DiffUtil.ItemCallback<VideoViolationEntity>() {
    override fun areItemsTheSame(oldItem: VideoViolationEntity, newItem: VideoViolationEntity) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: VideoViolationEntity, newItem: VideoViolationEntity) =
        oldItem == newItem
}
