/*
 * Shows a single poll option as a button; tapping it sends that option's optionId to the listener.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemPollOptionBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollOptionEntity

class PollOptionViewHolder(
    private val binding: ItemPollOptionBinding,
    private val listener: (optionId: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PollOptionEntity) {
        binding.btnOption.text = item.option

        // The click listener is set again on every bind, so a recycled button reports the option
        // it is showing now, not one it showed earlier.
        binding.btnOption.setOnClickListener {
            listener(item.optionId)
        }
    }
}
