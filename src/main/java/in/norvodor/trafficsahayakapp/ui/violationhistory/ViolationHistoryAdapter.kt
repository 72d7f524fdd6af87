/*
 * Backs the violation history list with a PagedListAdapter, which diffs each page list through
 * VideoViolationDiffCallback. Holders are created from a row binding alone; the
 * ViolationHistoryViewModel is handed over on every bind, so each row's click handlers can reach
 * it.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolationHistoryBinding

class ViolationHistoryAdapter(
    private val viewModel: ViolationHistoryViewModel
) : PagedListAdapter<VideoViolationEntity, ViolationHistoryViewHolder>(VideoViolationDiffCallback) {

    override fun onBindViewHolder(holder: ViolationHistoryViewHolder, position: Int) {
        // getItem can yield null for a position whose page has not loaded; that value goes to bind
        // unchanged.
        holder.bind(getItem(position), viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViolationHistoryViewHolder = ViolationHistoryViewHolder(
        ItemViolationHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

}
