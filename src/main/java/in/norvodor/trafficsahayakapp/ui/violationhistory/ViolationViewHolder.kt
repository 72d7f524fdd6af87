/*
 * Fills one row of the violation history list: the data-binding layout gets the ViolationEntity
 * and the shared ViolationDetailViewModel. The status image button then gets an icon and a tint
 * chosen by the entity's status code, and the pending bindings are flushed before bindItem
 * returns.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolatorHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity

class ViolationViewHolder(
    private val binding: ItemViolatorHistoryBinding,
    private val viewModel: ViolationDetailViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: ViolationEntity) {
        binding.violation = item
        binding.viewModel = viewModel
        // Status codes 1, 2 and 3 get a clock, a check and a block icon
        when (item.status) {
            1 -> {
                binding.ibStatus.setImageResource(R.drawable.ic_access_time_black_24dp)
                // The tint is one framework colour, resolved through the row's own context and
                // applied to every state of the button.
                binding.ibStatus.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.darker_gray
                    )
                )
            }
            2 -> {
                binding.ibStatus.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
                binding.ibStatus.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.holo_green_light
                    )
                )
            }
            3 -> {
                binding.ibStatus.setImageResource(R.drawable.ic_block_black_24dp)
                binding.ibStatus.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        android.R.color.holo_red_light
                    )
                )
            }
        }
        // Evaluates the binding expressions now rather than on the next frame, so the row is
        // measured with this item's data and not with that of the item it last showed.
        binding.executePendingBindings()
    }
}
