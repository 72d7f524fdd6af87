/*
 * Shows unlocked coupons as a RecyclerView list. Submitted lists are diffed with
 * UnlockedCouponDiffCallback, and each row is inflated from ItemCouponHistoryBinding and bound
 * with its item plus the click callback given to the constructor.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.databinding.ItemCouponHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity

class CouponHistoryAdapter(
    private val listener: (UnlockedCouponEntity) -> Unit
) : ListAdapter<UnlockedCouponEntity, UnlockedCouponViewHolder>(UnlockedCouponDiffCallback) {
    override fun onBindViewHolder(holder: UnlockedCouponViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockedCouponViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        return UnlockedCouponViewHolder(
            ItemCouponHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
