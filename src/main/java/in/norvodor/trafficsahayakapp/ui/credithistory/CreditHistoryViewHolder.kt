/*
 * Holds one credit-history row's binding and fills it with a possibly null entry plus the shared
 * view model.
 */
package `in`.norvodor.trafficsahayakapp.ui.credithistory

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemCreditHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity

class CreditHistoryViewHolder(
        private val binding: ItemCreditHistoryBinding,
        private val viewModel: CreditHistoryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(creditHistory: CreditHistoryEntity?) {
        binding.setCreditHistory(creditHistory)
        binding.setViewModel(viewModel)
        // Applying the bindings at once stops a recycled row from briefly showing the previous
        // entry.
        binding.executePendingBindings()
    }
}
