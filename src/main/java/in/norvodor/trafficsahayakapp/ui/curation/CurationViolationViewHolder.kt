package `in`.norvodor.trafficsahayakapp.ui.curation

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationViolation
import `in`.norvodor.trafficsahayakapp.databinding.CurationViolationItemBinding as ItemCurationViolationBinding

class CurationViolationViewHolder(
    private val binding: ItemCurationViolationBinding,
    private val viewModel: CurationFeedViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CurationViolation) {
        binding.setViolation(item)

        // A chip already checked at bind time is added here, because the listener below only
        // reports later changes.
        if (binding.chip.isChecked()) viewModel.addViolation(item)

       // Set on every bind so a recycled chip no longer reports changes for its previous item.
       binding.chip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) viewModel.addViolation(item)
            else viewModel.removeViolation(item)
        }

        binding.executePendingBindings()
    }
}
