package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolationHistoryBinding

class ViolationHistoryViewHolder(private val binding: ItemViolationHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * violation is null for an unloaded paged placeholder, so the layout must handle a null item.
     * Both variables are set before executePendingBindings() is called.
     */
    fun bind(violation: VideoViolationEntity?, viewModel: ViolationHistoryViewModel) {
        binding.setViolation(violation)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }

}
