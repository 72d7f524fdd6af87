/*
 * Lists saved videos from SavedVideosViewModel and lets the user sort, open or delete them.
 * bindViews keeps the binding, wires the toolbar and sort button, builds the adapter and only then
 * starts observing. The ViewModel's LiveData fills the list and sets the empty flag. Click events
 * turn an entity into a VideoSubmitFragment shown through MainActivity. Delete events go through a
 * confirmation dialog, then remove the row at once with an undo snackbar.
 */
package `in`.norvodor.trafficsahayakapp.ui.savedvideos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity
import `in`.norvodor.trafficsahayakapp.data.network.model.DeviceLocation
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.databinding.FragmentSavedVideosBinding
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel.SortOrder
import `in`.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitFragment
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.action
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SavedVideosFragment : SavedVideosBaseFragment<FragmentSavedVideosBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSavedVideosBinding {
        val binding = FragmentSavedVideosBinding.inflate(inflater, container, false)
        return binding.apply {
            // The layout gets the ViewModel for its own expressions; viewModel is a lazy delegate,
            // so it is created on this first access.
            viewModel = this@SavedVideosFragment.viewModel
        }
    }

    private val viewModel: SavedVideosViewModel by viewModels()
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Set in bindViews; the delete snackbar and the sort menu read it, so they need bindViews to
     * have run first.
     */
    private lateinit var binding: FragmentSavedVideosBinding
    /**
     * Must exist before observeViewModel, because the savedVideos observer calls submitList on it.
     */
    private lateinit var adapter: VideoAdapter

    /**
     * The row is removed straight away, and Undo re-inserts the same entity. With any dismissal
     * other than a timeout, such as tapping Undo, the local file stays.
     */
    private fun deleteSavedVideo(video: SavedVideoEntity) {
        analyticsHelper.logUiEvent("Deleted saved video", "Deleted saved video")
        viewModel.deleteVideo(video)
        val snackbar = Snackbar.make(binding.root, "Deleted video", Snackbar.LENGTH_LONG)
        snackbar.action("Undo") {
            viewModel.insertVideo(video)
        }
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // The local file is only removed once the undo window has run out
                if (event == DISMISS_EVENT_TIMEOUT) {
                    viewModel.deleteLocalVideo(video)
                }
            }
        })
        snackbar.show()
    }

    private fun showDeleteConfirmation(video: SavedVideoEntity) {
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireContext()
        )
            .setMessage("Do you want to delete this video?")
            .setPositiveButton("Yes") { _, _ -> deleteSavedVideo(video) }
            .setNegativeButton("Cancel", DismissOnClickListener)
        dialogBuilder.create()
        dialogBuilder.show()
    }

    private fun showSortMenu() {
        val menuWrapper = PopupMenu(binding.actionButton.context, binding.actionButton)
        menuWrapper.menuInflater.inflate(R.menu.menu_sort, menuWrapper.menu)
        // Assumes menu_sort lists newest at index 0 and oldest at index 1. Any order other than
        // NEWEST_FIRST checks item 1.
        if (viewModel.currentSortOrder == SortOrder.NEWEST_FIRST)
            menuWrapper.menu.getItem(0).isChecked = true
        else
            menuWrapper.menu.getItem(1).isChecked = true
        // Returning true marks the click as handled. Any other item id returns false and leaves
        // the sort order unchanged.
        menuWrapper.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_sort_newest -> {
                    viewModel.setSortOrder(SortOrder.NEWEST_FIRST)
                    true
                }
                R.id.menu_sort_oldest -> {
                    viewModel.setSortOrder(SortOrder.OLDEST_FIRST)
                    true
                }
                else -> false
            }
        }
        menuWrapper.show()
    }

    private fun observeViewModel() {
        viewModel.savedVideos.observe(viewLifecycleOwner, { videos ->
            adapter.submitList(videos)
            // The empty flag follows every emitted list. For example, an empty list sets it to
            // true and a list of three sets it to false.
            viewModel.isEmpty.set(videos.isEmpty())
        })
        viewModel.videoClickEventsLive.observe(viewLifecycleOwner, EventObserver {
            // Copies the entity's location fields into a DeviceLocation. The cast requires the
            // host activity to be MainActivity, otherwise it throws ClassCastException.
            val location =
                DeviceLocation(it.latitude, it.longitude, it.address, it.locality, it.city, it.state)
            (activity as MainActivity).showFragment(
                VideoSubmitFragment.newInstance(
                    it.uri.toUri(),
                    location,
                    it.timestamp,
                    isSavedVideo = true
                )
            )
        })
        // A delete event only asks for confirmation. The deletion itself runs from the dialog's
        // Yes button.
        viewModel.deleteEventsLive.observe(viewLifecycleOwner, EventObserver {
            showDeleteConfirmation(it)
        })
    }

    /**
     * The binding is stored first because everything below and the observers use it. The adapter
     * is attached before observeViewModel so that the first list has somewhere to go.
     */
    override fun bindViews(dataBinding: FragmentSavedVideosBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Saved videos")
        binding = dataBinding

        // Each view passes its current padding to the inset helpers.
        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)
        binding.constraintLayout.setBottomInsetPadding(binding.constraintLayout.paddingBottom)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.actionButton.setOnClickListener {
            showSortMenu()
        }

        adapter = VideoAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        observeViewModel()
    }


    companion object {
        /**
         * Takes no arguments, because the list comes entirely from the ViewModel.
         */
        fun newInstance()  = SavedVideosFragment()
    }
}
