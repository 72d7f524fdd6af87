/*
 * Three ListAdapters for the lucky-draw screens share one generic holder that keeps each row's
 * data binding. WinnerListAdapter shows one row per week and, on every bind, gives that row's
 * inner list a fresh WinnerAdapter holding the week's winners. PrizesAdapter is a flat list. Each
 * adapter's diff callback decides which rows change when a new list is submitted.
 */
package `in`.norvodor.trafficsahayakapp.ui.luckydraw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.LuckyDrawPrizes
import `in`.norvodor.trafficsahayakapp.data.network.model.LuckyDrawPrizesDiffCallback
import `in`.norvodor.trafficsahayakapp.databinding.ItemPrizesBinding
import `in`.norvodor.trafficsahayakapp.databinding.ItemPrizeWinnerListBinding
import `in`.norvodor.trafficsahayakapp.databinding.ItemWinnerBinding

/**
 * The binding's root becomes the row's itemView, so a binding and the view it drives stay paired
 * while the holder is recycled.
 */
class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/** Rows of item_prizes. */
class PrizesAdapter : ListAdapter<LuckyDrawPrizes, BindingHolder<ItemPrizesBinding>>(LuckyDrawPrizesDiffCallback) {
    /**
     * RecyclerView adds the row itself, so the inflated view must not be attached to parent;
     * parent is still passed so the root's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ItemPrizesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ItemPrizesBinding>, position: Int) {
        holder.binding.bindPrizes(getItem(position))
        // Runs the binding now rather than on the next frame, so a recycled row is measured with
        // its new item, not the previous one.
        holder.binding.executePendingBindings()
    }
}

/** One item_prize_winner_list row per week, each with its winners in item_winner cards. */
class WinnerListAdapter : ListAdapter<WinnerListEntity, BindingHolder<ItemPrizeWinnerListBinding>>(WinnerListDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ItemPrizeWinnerListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ItemPrizeWinnerListBinding>, position: Int) {
        val week = getItem(position)
        holder.binding.setWinner(week)
        // Each bind creates a new inner adapter, so its first submitList has no previous list to
        // diff against and the week's winners appear in full at once.
        holder.binding.winnerList.adapter = WinnerAdapter().apply { submitList(week.list) }
        holder.binding.executePendingBindings()
    }
}

class WinnerAdapter : ListAdapter<WinnerWithPrizeEntity, BindingHolder<ItemWinnerBinding>>(WinnerWithPrizeDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(ItemWinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<ItemWinnerBinding>, position: Int) {
        holder.binding.setEntity(getItem(position))
        holder.binding.executePendingBindings()
    }
}
