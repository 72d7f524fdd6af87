/*
 * DiffUtil callback whose identity is the pair of vehicleNumber and violationTypeId, so one
 * vehicle with two violation types shows as two separate rows; contents compare with equals.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object ViolationDiffCallback : DiffUtil.ItemCallback<ViolationEntity>() {
    override fun areItemsTheSame(oldItem: ViolationEntity, newItem: ViolationEntity): Boolean {
        return oldItem.vehicleNumber == newItem.vehicleNumber &&
                oldItem.violationTypeId == newItem.violationTypeId
    }

    override fun areContentsTheSame(oldItem: ViolationEntity, newItem: ViolationEntity): Boolean {
        return oldItem == newItem
    }
}
