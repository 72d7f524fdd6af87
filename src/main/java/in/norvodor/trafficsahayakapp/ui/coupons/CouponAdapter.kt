/*
 * Shows CouponEntity items in a RecyclerView. ListAdapter diffs each submitted list with
 * CouponDiffCallback, onCreateViewHolder inflates one ItemCouponBinding per row, and
 * onBindViewHolder hands the current item and the click listener to the holder's bind.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.databinding.ItemCouponBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity

class CouponAdapter(
    private val listener: (CouponEntity) -> Unit
) : ListAdapter<CouponEntity, CouponViewHolder>(CouponDiffCallback) {
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return CouponViewHolder(
            ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
