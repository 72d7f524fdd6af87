/*
 * A paged adapter for the curation feed that picks between video rows and ad rows using each
 * item's isAd flag. Items are compared with CurationVideoDiffCallback. Video rows are bound with
 * their item, and ad rows load their own ad. Both holder kinds receive the adPosition that is
 * current when they are created.
 */
package `in`.norvodor.trafficsahayakapp.ui.curation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideo
import `in`.norvodor.trafficsahayakapp.data.network.model.CurationVideoDiffCallback
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationAdBinding
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationFeedBinding
import kohii.v1.exoplayer.Kohii
import timber.log.Timber

class CurationFeedAdapter (
    private val viewModel: CurationFeedViewModel,
    private val kohii: Kohii
) : PagedListAdapter<CurationVideo, RecyclerView.ViewHolder>(
    CurationVideoDiffCallback
) {

    /**
     * Read only in onCreateViewHolder. A change made through setAdPosition therefore reaches
     * holders created afterwards, not those already made.
     */
    private var adPosition: Int? = null

    /**
     * Widened to public so code outside the adapter can read an item. It returns null for a
     * placeholder that has not loaded yet.
     */
    public override fun getItem(position: Int): CurationVideo? {
        return super.getItem(position)
    }

    /**
     * Returns the item's isAd value. It returns null both for an unloaded placeholder and for a
     * position outside the list; in the second case the exception is logged and swallowed.
     */
    fun isAdAt(position: Int): Boolean? {
        var value: Boolean? = null
        try {
            val item = getItem(position)
            item?.let {
                value = it.isAd
            }
        } catch (e1: IndexOutOfBoundsException) {
            Timber.d(" find ads position in catch$e1")
        }
        return value
    }

    fun setAdPosition(itemPosition: Int?){
        adPosition = itemPosition
    }


    override fun getItemViewType(position: Int): Int {
        // A null from isAdAt counts as a video row, so placeholders get type 0.
        return if (isAdAt(position) == true) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        when (type) {
            // getItem can be null here, and the video holder's bind accepts a null item.
            0 -> (holder as CurationFeedViewHolder).bind(getItem(position))
            1 -> (holder as CurationAdViewHolder).bindAd()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = ItemCurationFeedBinding.inflate(layoutInflater, parent, false)
                CurationFeedViewHolder(binding, viewModel, kohii, adPosition)
            }

            1 -> {
                val binding = ItemCurationAdBinding.inflate(layoutInflater, parent, false)
                CurationAdViewHolder(binding, adPosition)
            }
            else -> {
                val binding = ItemCurationAdBinding.inflate(layoutInflater, parent, false)
                CurationAdViewHolder(binding, adPosition)
            }
        }
    }

}
