/*
 * Feeds lists of SavedVideoEntity into a RecyclerView. ListAdapter diffs each submitted list with
 * SavedVideoDiffCallback, and every row gets the shared SavedVideosViewModel so its binding can
 * post click and delete requests.
 */
package `in`.norvodor.trafficsahayakapp.ui.savedvideos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import `in`.norvodor.trafficsahayakapp.databinding.ItemSavedVideoBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoDiffCallback
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity

class VideoAdapter(private val viewModel: SavedVideosViewModel) :
    ListAdapter<SavedVideoEntity, VideoViewHolder>(SavedVideoDiffCallback) {
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemSavedVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }
}
