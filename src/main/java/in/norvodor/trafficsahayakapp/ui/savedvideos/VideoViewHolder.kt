/*
 * Binds one saved-video row by setting the entity and ViewModel on the data binding. It also gives
 * the delete button a popup menu whose delete item calls triggerDelete.
 */
package `in`.norvodor.trafficsahayakapp.ui.savedvideos

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.databinding.ItemSavedVideoBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity

class VideoViewHolder(private val binding: ItemSavedVideoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(video: SavedVideoEntity, viewModel: SavedVideosViewModel) {
        binding.video = video
        binding.viewModel = viewModel
        // The listener captures this bind's video; binding again replaces it, so a recycled row
        // deletes its current item.
        binding.deleteButton.setOnClickListener {
            val popup = PopupMenu(it.context, it)
            popup.menuInflater.inflate(R.menu.menu_overflow_saved_video,popup.menu)
            // Returns true only for the delete item, marking that click as handled; any other item
            // returns false.
            popup.setOnMenuItemClickListener { menuItem ->
                when(menuItem.itemId){
                    R.id.menu_saved_video_delete -> {
                        viewModel.triggerDelete(video)
                        true
                    }
                    else -> false
                }
            }
            popup.show()
        }
        // Applies the new variables now rather than on the next frame, so a recycled row does not
        // briefly show its previous video.
        binding.executePendingBindings()
    }
}
