/*
 * Puts one violation and the shared MapViewModel into a card's generated binding, then runs the
 * pending bindings at once so a recycled view shows the new item before it is drawn.
 */
package `in`.norvodor.trafficsahayakapp.ui.map

import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolationHistoryMapBinding

class ViolationViewHolder(private val binding: ItemViolationHistoryMapBinding, private val viewModel: MapViewModel) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: VideoViolation) {
        binding.run {
            this.violation = item
            this.viewModel = this@ViolationViewHolder.viewModel
            executePendingBindings()
        }
    }
}
