/*
 * Shows past polls in a RecyclerView: submitted PastPollEntity lists are diffed by
 * PastPollDiffCallback, each row is inflated from ItemPastPollBinding, and PastPollViewHolder
 * fills it from the item at that position.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.databinding.ItemPastPollBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollEntity

class PastPollAdapter
    : ListAdapter<PastPollEntity, PastPollViewHolder>(PastPollDiffCallback) {

    override fun onBindViewHolder(holder: PastPollViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastPollViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemPastPollBinding.inflate(inflater, parent, false)
        return PastPollViewHolder(binding)
    }
}
