/*
 * Supplies one view holder per violation to the map pager and passes the shared MapViewModel to
 * every holder. setViolations replaces the list as a whole, and violations exposes that list so
 * the fragment can find the item at a selected position.
 */
package `in`.norvodor.trafficsahayakapp.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.network.model.VideoViolation
import `in`.norvodor.trafficsahayakapp.databinding.ItemViolationHistoryMapBinding

class ViolationHistoryAdapter(private val viewModel: MapViewModel) : RecyclerView.Adapter<ViolationViewHolder>() {

    private var violationList = emptyList<VideoViolation>()
    val violations get() = violationList

    override fun onBindViewHolder(holder: ViolationViewHolder, position: Int) {
        holder.bind(violationList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViolationViewHolder {
        val binding = ItemViolationHistoryMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViolationViewHolder(binding, viewModel)
    }

    override fun getItemCount(): Int = violationList.size

    fun setViolations(violations: List<VideoViolation>) {
        this.violationList = violations
        // Every item is refreshed, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }
}
