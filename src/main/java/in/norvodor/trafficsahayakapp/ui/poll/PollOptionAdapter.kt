/*
 * Lists one poll's answer choices as rows and reports the chosen option's id through the listener
 * passed to the constructor. That same listener goes to every holder, and submitItems replaces the
 * list and redraws every row.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemPollOptionBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PollOptionEntity

class PollOptionAdapter(private val listener: (optionId: Int) -> Unit) :
    RecyclerView.Adapter<PollOptionViewHolder>() {

    private var items = listOf<PollOptionEntity>()

    /**
     * Each row gets its option entity; the click handling is set up inside the holder.
     */
    override fun onBindViewHolder(holder: PollOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollOptionViewHolder {

        val binding =
            ItemPollOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PollOptionViewHolder(binding, listener)
    }

    override fun getItemCount() = items.size

    /**
     * Any previous list is dropped completely; an empty list shows no rows.
     */
    fun submitItems(items: List<PollOptionEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

}
