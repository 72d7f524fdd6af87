/*
 * Backs a searchable list of selectable violation-type chips. setItems stores the full list and
 * shows all of it. getFilter narrows filteredItems, which is what onBindViewHolder and
 * getItemCount read, while allItems stays the unfiltered source. Each bound chip gets a listener
 * that adds or removes its ViolationType in the shared selectedItems list and mirrors that state
 * in isSelected, so selections persist while the filter changes. clearSelection resets both.
 */
package `in`.norvodor.trafficsahayakapp.ui.videorecording

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemOffenceBinding
import `in`.norvodor.trafficsahayakapp.data.network.model.ViolationType

class OffenceListAdapter :
    RecyclerView.Adapter<OffenceListAdapter.OffenceViewHolder>(),
    Filterable {

    /**
     * Only setItems replaces this list, so every filter pass starts from the full set rather than
     * from an already narrowed list.
     */
    var allItems = listOf<ViolationType>()
        private set
    /**
     * This is the list the RecyclerView shows, so adapter positions index into it and not into
     * allItems.
     */
    var filteredItems = listOf<ViolationType>()
    /**
     * Every chip listener gets this same list by reference, so clicks fill it directly. A type
     * appears at most once, because listeners check contains before adding.
     */
    val selectedItems = mutableListOf<ViolationType>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffenceViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemOffenceBinding.inflate(layoutInflater, parent, false)
        return OffenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OffenceViewHolder, position: Int) =
        holder.bind(filteredItems[position], selectedItems)

    override fun getItemCount(): Int = filteredItems.size

    fun setItems(data: List<ViolationType>) {
        allItems = data
        filteredItems = data
        notifyDataSetChanged()
    }

    /**
     * Clears isSelected on every item in allItems, including items the current filter hides, then
     * empties the shared selection and redraws all rows.
     */
    fun clearSelection() {
        allItems.forEach {
            it.isSelected = false
        }
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A null or empty constraint restores the full list. Otherwise this is a
                // case-insensitive substring match on name, e.g. "helm" keeps "Helmet".
                // Runs on the filter's worker thread, so only publishResults replaces filteredItems.
                val filtered =
                    if (constraint.isNullOrEmpty())
                        allItems
                    else {
                        allItems.filter {
                            it.name.contains(constraint, true)
                        }
                    }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                // Replaces the shown list with the filter's result. The cast holds because
                // performFiltering always stores a List in values.
                filteredItems = results?.values as List<ViolationType>
                notifyDataSetChanged()
            }
        }
    }

    class OffenceViewHolder(
        private val binding: ItemOffenceBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(violationType: ViolationType, checkedList: MutableList<ViolationType>) {
            binding.violationType = violationType
            // Holders are recycled, so a new listener bound to this row's item replaces the
            // previous one. Otherwise a reused chip would keep updating the old item.
            binding.chip.setOnCheckedChangeListener(
                OffenceCheckedChangeListener(violationType, checkedList)
            )
            binding.executePendingBindings()
        }

        //region Private Classes
        private class OffenceCheckedChangeListener(
            private val violationType: ViolationType,
            private val checkedList: MutableList<ViolationType>
        ) :
            CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

                // Checking adds the item only if it is absent, so a repeated check event still
                // leaves one entry. Unchecking removes it, which does nothing if it was never
                // added.
                if (isChecked) {
                    if (!checkedList.contains(violationType)) {
                        checkedList.add(violationType)
                    }
                    violationType.isSelected = true
                } else {
                    checkedList.remove(violationType)
                    violationType.isSelected = false
                }
            }
        }
        //endregion
    }
}
