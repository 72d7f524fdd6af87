/*
 * DiffUtil callback for current polls keyed on questionId; an entry whose other fields change is
 * updated in place instead of removed and re-added.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object PollDiffCallback : DiffUtil.ItemCallback<PollEntity>() {
    override fun areItemsTheSame(oldItem: PollEntity, newItem: PollEntity): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: PollEntity, newItem: PollEntity): Boolean {
        return oldItem == newItem
    }
}
