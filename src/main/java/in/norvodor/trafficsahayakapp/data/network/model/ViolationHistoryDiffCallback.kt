/*
 * Lets RecyclerView's DiffUtil match VideoViolation rows by id, and rebind a row only when
 * VideoViolation's equals reports changed content.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import androidx.recyclerview.widget.DiffUtil

object ViolationHistoryDiffCallback : DiffUtil.ItemCallback<VideoViolation>() {
    override fun areContentsTheSame(
        oldItem: VideoViolation,
        newItem: VideoViolation
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: VideoViolation,
        newItem: VideoViolation
    ): Boolean = oldItem.id == newItem.id

}
