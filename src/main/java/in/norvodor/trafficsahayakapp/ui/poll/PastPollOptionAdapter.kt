/*
 * Shows the options of a finished poll along with each option's share of the total vote.
 * submitItems stores the option list, adds up the vote counts into totalVotes and then redraws
 * every row. onBindViewHolder gives each row's holder its option together with that shared total,
 * so all rows are measured against the same figure.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemPollVoteBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.PastPollOptionEntity

class PastPollOptionAdapter :
    RecyclerView.Adapter<PastPollOptionViewHolder>() {

    /**
     * Replaced as a whole by submitItems; both onBindViewHolder and getItemCount read from it.
     */
    private var items = listOf<PastPollOptionEntity>()
    /**
     * The total of all options' votes, never below 1.
     */
    private var totalVotes = 0f

    override fun onBindViewHolder(holder: PastPollOptionViewHolder, position: Int) {
        holder.bind(items[position], totalVotes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastPollOptionViewHolder {

        val binding =
            ItemPollVoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PastPollOptionViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * Must be called before any rows appear, because the items start empty and totalVotes starts
     * at 0. For example, options with 3, 1 and 0 votes give totalVotes = 4f, and options that all
     * have 0 votes end up with 1f.
     */
    fun submitItems(items: List<PastPollOptionEntity>) {
        this.items = items

        totalVotes = (items.map {
            it.votes
        }.sum().toFloat())

        // to prevent divide the
        // results by 0 (zero)
        // when all the options have 0 votes
        if (totalVotes == 0f) {
            totalVotes = 1f
        }

        // A full refresh is needed because a new total changes what every row shows, not only the
        // rows whose data changed.
        notifyDataSetChanged()
    }

}
