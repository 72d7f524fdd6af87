/*
 * Fills one row through data binding and forwards a tap anywhere on the row to the listener as
 * that item's type.
 */
package `in`.norvodor.trafficsahayakapp.ui.more

import androidx.recyclerview.widget.RecyclerView

import `in`.norvodor.trafficsahayakapp.databinding.ItemMoreNavigationBinding
import `in`.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel.MoreNavigationItem
import `in`.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel.MoreNavigationType

class MoreNavigationViewHolder(private val binding: ItemMoreNavigationBinding, private val listener: (MoreNavigationType) -> Unit): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MoreNavigationItem){
        with(binding){
            setItem(item)

            // The lucky draw icon keeps its own colours
            if (item.type == MoreNavigationType.LUCKY_DRAW){
                iconView.setImageTintList(null)
            }

            root.setOnClickListener {
                listener(item.type)
            }

            // Applies the new item to the views immediately rather than on the next frame, so a
            // recycled row does not briefly show the item it held before.
            executePendingBindings()
        }
    }



}
