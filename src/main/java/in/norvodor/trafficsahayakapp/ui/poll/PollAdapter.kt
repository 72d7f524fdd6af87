/*
 * Shows current polls in a RecyclerView, diffing submitted lists with PollDiffCallback; every row
 * holder gets the shared PollViewModel and the vote listener, which takes the question id first
 * and then the option id.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.databinding.ItemPollBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollEntity

class PollAdapter(
    private val viewModel: PollViewModel,
    private val listener: (questionId: Int, optionId: Int) -> Unit
) : ListAdapter<PollEntity, PollViewHolder>(PollDiffCallback) {

    override fun onBindViewHolder(holder: PollViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPollBinding.inflate(inflater, parent, false)
        // Every holder shares the one view model and listener passed to this adapter, so all rows
        // report votes to the same place.
        return PollViewHolder(binding, viewModel, listener)
    }
}
