/*
 * Shows violations in a list, with ListAdapter diffing each submitted list through
 * ViolatorDiffCallback so only changed rows rebind. Each row gets its Violation plus the one
 * VideoSubmitViewModel passed in here, so every row's layout talks to the same model.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolatorBinding
import `in`.norvodor.trafficsahayakapp.data.network.model.Violation
import `in`.norvodor.trafficsahayakapp.data.network.model.ViolatorDiffCallback

class ViolatorListAdapter(
    private val viewModel: VideoSubmitViewModel
) :
    ListAdapter<Violation, ViolatorViewHolder>(ViolatorDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViolatorViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemViolatorBinding.inflate(layoutInflater, parent, false)
        return ViolatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViolatorViewHolder, position: Int) =
        holder.bind(getItem(position), viewModel)
}
