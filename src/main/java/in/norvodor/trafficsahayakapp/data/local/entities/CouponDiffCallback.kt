/*
 * Tells RecyclerView's DiffUtil that two coupons are the same row when their id matches, and
 * unchanged when equals holds.
 */
package `in`.norvodor.trafficsahayakapp.data.local.entities

import androidx.recyclerview.widget.DiffUtil

object CouponDiffCallback : DiffUtil.ItemCallback<CouponEntity>() {
    override fun areItemsTheSame(oldItem: CouponEntity, newItem: CouponEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CouponEntity, newItem: CouponEntity): Boolean {
        return oldItem == newItem
    }
}
