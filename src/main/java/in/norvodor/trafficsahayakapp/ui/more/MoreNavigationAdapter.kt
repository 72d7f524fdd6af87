/*
 * Binds a list of navigation items to rows. onCreateViewHolder inflates one row layout per holder
 * and hands it the shared click listener, and onBindViewHolder passes the item at each position to
 * the holder's bind. The adapter never changes the list, so getItemCount is simply its size.
 */
package `in`.norvodor.trafficsahayakapp.ui.more

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.norvodor.trafficsahayakapp.databinding.ItemMoreNavigationBinding
import `in`.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel.MoreNavigationItem
import `in`.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel.MoreNavigationType

class MoreNavigationAdapter(private val items: List<MoreNavigationItem>, private val listener: (MoreNavigationType) -> Unit) : RecyclerView.Adapter<MoreNavigationViewHolder> (){
    override fun onBindViewHolder(holder: MoreNavigationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreNavigationViewHolder {
        val binding = ItemMoreNavigationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreNavigationViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return  items.size
    }

}
