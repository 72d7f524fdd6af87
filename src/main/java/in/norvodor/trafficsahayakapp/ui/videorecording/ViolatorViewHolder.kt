/*
 * Binds one violator row by setting the violation and the shared view model on the generated
 * binding. It then runs the pending bindings at once, so a recycled row shows its new data before
 * it is drawn.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolatorBinding
import `in`.norvodor.trafficsahayakapp.data.network.model.Violation

class ViolatorViewHolder(
    private val binding: ItemViolatorBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(violation: Violation, viewModel: VideoSubmitViewModel) {
        binding.violation = violation
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}
