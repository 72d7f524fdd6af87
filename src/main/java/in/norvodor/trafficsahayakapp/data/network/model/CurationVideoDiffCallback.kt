/*
 * Lets DiffUtil match CurationVideo items by id and detect changes through data-class equality.
 */
package `in`.norvodor.trafficsahayakapp.data.network.model

import androidx.recyclerview.widget.DiffUtil

object CurationVideoDiffCallback: DiffUtil.ItemCallback<CurationVideo>() {

    override fun areItemsTheSame(oldItem: CurationVideo, newItem: CurationVideo): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Equality compares every constructor property, including isAd and the violations list, so
     * toggling isAd counts as a content change.
     */
    override fun areContentsTheSame(oldItem: CurationVideo, newItem: CurationVideo): Boolean {
        return oldItem == newItem
    }
}
