package `in`.norvodor.trafficsahayakapp.ui.curation

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationViolation
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationViolationBinding

class CurationViolationViewHolder(
    private val binding: ItemCurationViolationBinding,
    private val viewModel: CurationFeedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CurationViolation) {
        binding.setViolation(item)

        // A recycled chip shows this item's selection, not its previous item's; the old listener
        // is dropped first so that this does not change the previous item's selection.
        binding.chip.setOnCheckedChangeListener(null)
        binding.chip.isChecked = viewModel.selectedViolationList.contains(item)

       // Set on every bind so a recycled chip no longer reports changes for its previous item.
       binding.chip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) viewModel.addViolation(item)
            else viewModel.removeViolation(item)
        }

        binding.executePendingBindings()
    }
}
