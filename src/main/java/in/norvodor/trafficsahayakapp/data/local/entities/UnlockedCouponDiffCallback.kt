/*
 * DiffUtil callback for unlocked coupons: rows match by id, and a row rebinds when equals finds
 * any difference between old and new.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object UnlockedCouponDiffCallback : DiffUtil.ItemCallback<UnlockedCouponEntity>() {
    override fun areItemsTheSame(oldItem: UnlockedCouponEntity, newItem: UnlockedCouponEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UnlockedCouponEntity, newItem: UnlockedCouponEntity): Boolean {
        return oldItem == newItem
    }
}
