package `in`.norvodor.trafficsahayakapp.ui.credithistory

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.binding.ItemCreditHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity

class CreditHistoryViewHolder(
        private val binding: ItemCreditHistoryBinding,
        private val viewModel: CreditHistoryViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(creditHistory: CreditHistoryEntity) {
        binding.creditHistory = creditHistory
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}
