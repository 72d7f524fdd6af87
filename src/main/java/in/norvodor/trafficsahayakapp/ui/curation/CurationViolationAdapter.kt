/*
 * Lists a video's violations as chips, creating one holder per row and binding the item at each
 * position. Items are compared with CurationViolationDiffCallback. Every holder shares the view
 * model, so chip toggles update its selected violations.
 */
package `in`.norvodor.trafficsahayakapp.ui.curation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationViolation
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationViolationDiffCallback
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationViolationBinding

class CurationViolationAdapter (
    private val viewModel: CurationFeedViewModel
) : ListAdapter<CurationViolation, CurationViolationViewHolder>(
    CurationViolationDiffCallback
) {

    override fun onBindViewHolder(holder: CurationViolationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurationViolationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCurationViolationBinding.inflate(layoutInflater, parent, false)
        return CurationViolationViewHolder(binding, viewModel)
    }

}
