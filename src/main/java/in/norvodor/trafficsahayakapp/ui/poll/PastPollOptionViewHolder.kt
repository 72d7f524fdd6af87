/*
 * Binds one row of a past poll's results: the option's label and vote count go into a progress
 * view scaled to a maximum supplied by the caller, and the highlight colour shows whether the user
 * voted for that option.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollOptionEntity
import `in`.norvodor.trafficsahayakapp.databinding.ItemPollVoteBinding

class PastPollOptionViewHolder(private val binding: ItemPollVoteBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Because the caller passes maxValue, every row bound with the same value is drawn on one
     * scale; votes is converted to Float to match it.
     */
    fun bind(item: PastPollOptionEntity, maxValue: Float) {
        binding.progressView.apply {
            if (item.hasVoted)
                highlightView.setColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            else
                highlightView.setColor(ContextCompat.getColor(itemView.context, android.R.color.darker_gray))

            this.progress = item.votes.toFloat()
            this.max = maxValue
            this.labelText = item.option
        }
    }
}
