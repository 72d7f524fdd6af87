/*
 * Lets DiffUtil match violations by id and treat them as unchanged only when every field is equal
 * under data class equality.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import androidx.recyclerview.widget.DiffUtil

object CurationViolationDiffCallback : DiffUtil.ItemCallback<CurationViolation>() {
    override fun areItemsTheSame(oldItem: CurationViolation, newItem: CurationViolation): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CurationViolation,
        newItem: CurationViolation
    ): Boolean = oldItem == newItem
}
