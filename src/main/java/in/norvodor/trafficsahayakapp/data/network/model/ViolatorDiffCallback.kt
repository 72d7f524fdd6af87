package `in`.norvodor.trafficsahayakapp.data.network.model

import androidx.recyclerview.widget.h_2

object ViolatorDiffCallback : h_2.d<Violation>() {
    /**
     * Identity joins vehicle number and violation type id with +, so distinct pairs can collide.
     */
    override fun areItemsTheSame(oldItem: Violation, newItem: Violation): Boolean =
        oldItem.vehicleNumber + oldItem.violationTypeId == newItem.vehicleNumber + newItem.violationTypeId


    override fun areContentsTheSame(oldItem: Violation, newItem: Violation): Boolean =
        oldItem == newItem

}
