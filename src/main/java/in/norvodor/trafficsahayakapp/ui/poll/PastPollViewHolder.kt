/*
 * Fills one past-poll row with the question text and a nested list of that poll's options.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemPastPollBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity

class PastPollViewHolder(
    private val binding: ItemPastPollBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PastPollEntity) {
        binding.tvQuestion.text = item.question
        // A fresh adapter on each bind keeps a recycled row from showing the previous poll's
        // options.
        binding.recyclerViewVotes.adapter =
            PastPollOptionAdapter().apply { submitItems(item.options) }
    }
}
