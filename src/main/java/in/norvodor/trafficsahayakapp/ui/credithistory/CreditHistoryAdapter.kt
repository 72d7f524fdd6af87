/*
 * Adapts a paged list of credit history entities to rows, using CreditHistoryDiffCallback to work
 * out item changes. Each view holder gets the same view model.
 */
package `in`.norvodor.trafficsahayakapp.ui.credithistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity
import `in`.norvodor.trafficsahayakapp.databinding.ItemCreditHistoryBinding

class CreditHistoryAdapter(private val viewModel: CreditHistoryViewModel)
    : PagedListAdapter<CreditHistoryEntity, CreditHistoryViewHolder>(CreditHistoryDiffCallback) {

    override fun onBindViewHolder(holder: CreditHistoryViewHolder, position: Int) {
        // A PagedListAdapter's getItem may return null for a row that is not loaded yet, so bind
        // must accept a null entity.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditHistoryViewHolder {
        // Each row inflates its own binding without attaching it to the parent.
        return CreditHistoryViewHolder(
            binding = ItemCreditHistoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel = viewModel
        )
    }
}
