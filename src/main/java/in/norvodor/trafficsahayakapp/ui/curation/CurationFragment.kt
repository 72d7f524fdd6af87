/*
 * Shows a paged video feed in a ViewPager2 and registers the pager with Kohii for playback. It
 * keeps the last selected page in the view model, so a forward swipe can vote on the page being
 * left. Network and vote results appear as snackbars, text sent by the view model is shared, and
 * the lucky-draw winners dialog is offered once when the view model asks for it. Injection runs
 * through CurationInjector on first attach, before setupBinding reads analyticsHelper.
 */
package `in`.norvodor.trafficsahayakapp.ui.curation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentCurationFeedBinding
import `in`.norvodor.trafficsahayakapp.ui.BindingFragment
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawCompatFragment
import `in`.norvodor.trafficsahayakapp.ui.widget.PlayerProvider
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

/**
 * The home feed: one video per page. Leaving a video for the next one casts the vote on it, with
 * the chips checked on it or, when none are, the report reason chosen from its menu.
 */
class CurationFragment : BindingFragment<FragmentCurationFeedBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val viewModel by viewModels<CurationFeedViewModel>()

    private lateinit var adapter: CurationFeedAdapter

    override fun inject() {
        (generatedComponent() as CurationInjector).inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCurationFeedBinding.inflate(inflater, container, false).also {
        it.bindViewModel(viewModel)
        it.lifecycleOwner = viewLifecycleOwner
    }

    override fun setupBinding(dataBinding: FragmentCurationFeedBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Curation")

        val kohii = PlayerProvider.getKohii(requireContext())
        // The fragment is registered with Kohii and the pager added as a bucket, and the same
        // Kohii instance is handed to the adapter.
        kohii.register(this).addBucket(dataBinding.feedPager)
        adapter = CurationFeedAdapter(viewModel, kohii)
        dataBinding.feedPager.adapter = adapter
        dataBinding.feedPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only forward moves vote: going from page 3 to page 4 votes on item 3, while
                // going from 4 back to 3 votes on nothing. A null item, or one with isAd true, is
                // skipped; isAd null counts as a video.
                if (position > viewModel.position) {
                    adapter.getItem(viewModel.position)?.takeIf { it.isAd != true }?.let { viewModel.voteVideo(it) }
                }
                // Updated on every selection, backward ones too, so the next forward move votes on
                // the page actually left.
                viewModel.position = position
            }
        })

        viewModel.pagedVideos.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.networkState.observe(viewLifecycleOwner) {
            if (it.status == Status.ERROR) dataBinding.root.snack(it.message!!)
        }
        viewModel.voteResultData.observe(viewLifecycleOwner) {
            // Every status other than ERROR shows the thanks message.
            dataBinding.root.snack(if (it.status == Status.ERROR) it.message!! else "Thanks for your vote!")
        }
        // A reported video is left for the next one, which sends the report
        viewModel.selectedVideoData.observe(viewLifecycleOwner, EventObserver {
            // Setting currentItem fires onPageSelected with a larger position, and that forward
            // check is what votes on the reported video.
            dataBinding.feedPager.currentItem = viewModel.position + 1
        })
        viewModel.getMessage().observe(viewLifecycleOwner, EventObserver { shareText(it) })

        if (viewModel.shouldShowWinnerDialog) {
            // Marked before the dialog is built, so it is offered once whether the user views the
            // winners or closes it.
            viewModel.markWinnerDialogShown()
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Lucky draw winners are out!")
                .setMessage("See who won this week's lucky draw.")
                .setPositiveButton("View winners") { _, _ ->
                    (activity as MainActivity).showFragment(LuckyDrawCompatFragment.newInstance())
                }
                .setNegativeButton("Close", null)
                .show()
        }
    }

    private fun shareText(shareString: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareString)
            type = "text/plain"
        }
        requireContext().startActivity(sendIntent)
    }

    companion object {
        fun newInstance() = CurationFragment()
    }
}
