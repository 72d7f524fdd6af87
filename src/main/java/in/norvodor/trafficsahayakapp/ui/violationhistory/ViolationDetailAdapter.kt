/*
 * Shows each ViolationEntity of one detail screen as a row. ListAdapter diffs each submitted list
 * through ViolationDiffCallback, and every holder gets the same ViolationDetailViewModel.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolatorHistoryBinding

class ViolationDetailAdapter(
    private val viewModel: ViolationDetailViewModel
) : ListAdapter<ViolationEntity, ViolationViewHolder>(ViolationDiffCallback) {

    override fun onBindViewHolder(holder: ViolationViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    /**
     * The second parameter receives RecyclerView's view type. It is ignored, so every row inflates
     * the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViolationViewHolder = ViolationViewHolder(
        ItemViolatorHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), viewModel
    )

}
