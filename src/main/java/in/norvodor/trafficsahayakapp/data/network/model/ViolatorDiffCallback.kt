/*
 * Lets DiffUtil treat two Violations as the same item when vehicleNumber + violationTypeId is
 * equal for both, and as unchanged only when equals holds.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import androidx.recyclerview.widget.DiffUtil

object ViolatorDiffCallback : DiffUtil.ItemCallback<Violation>() {
    override fun areItemsTheSame(oldItem: Violation, newItem: Violation): Boolean =
        oldItem.vehicleNumber + oldItem.violationTypeId == newItem.vehicleNumber + newItem.violationTypeId


    override fun areContentsTheSame(oldItem: Violation, newItem: Violation): Boolean =
        oldItem == newItem

}
