/*
 * DiffUtil callback for past polls: rows are matched by questionId, so one question keeps its row,
 * and are redrawn when equals fails.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object PastPollDiffCallback : DiffUtil.ItemCallback<PastPollEntity>() {
    override fun areItemsTheSame(oldItem: PastPollEntity, newItem: PastPollEntity): Boolean {
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: PastPollEntity, newItem: PastPollEntity): Boolean {
        return oldItem == newItem
    }
}
