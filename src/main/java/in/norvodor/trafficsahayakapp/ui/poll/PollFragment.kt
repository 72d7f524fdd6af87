/*
 * Runs the poll screen: a swipeable pager of open polls with a page indicator, and a list of past
 * polls below it. bindViews is the entry point. It keeps the binding, sets up insets and
 * navigation, builds both adapters and only then calls observeViewModel, because the observers
 * write into those lateinit adapters. Votes go from the option buttons through PollAdapter's
 * callback into viewModel.vote. Errors from loading past polls or from voting appear as snackbars,
 * and share events from the view model open the system share flow.
 */
package `in`.norvodor.trafficsahayakapp.ui.poll

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentPollBinding
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

@AndroidEntryPoint
class PollFragment : PollBaseFragment<FragmentPollBinding>() {

    private val viewModel: PollViewModel by viewModels()

    private lateinit var currentPollAdapter: PollAdapter

    private lateinit var pastPollAdapter: PastPollAdapter

    private lateinit var binding: FragmentPollBinding

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Starts the send intent directly, without a chooser, with the text as plain-text extra
     * content.
     */
    private fun shareText(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        requireContext().startActivity(intent)
    }

    /**
     * Must run only after bindViews has assigned the adapters and the binding, since every
     * observer here uses them. All observers are tied to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.currentPolls.observe(viewLifecycleOwner, {
            // The indicator is attached to the pager only when the adapter reports at least one
            // page, once the list is committed (the diff runs in the background).
            currentPollAdapter.submitList(it) {
                if (currentPollAdapter.itemCount != 0)
                    binding.indicator.setViewPager(binding.pager)
            }
        })

        // The list is submitted whatever the status, so any data that came with an error result is
        // still shown before the snackbar appears.
        viewModel.pastPolls.observe(viewLifecycleOwner, {
            pastPollAdapter.submitList(it.data)

            if (it.status == Status.ERROR) {
                binding.root.snack(it.message!!)
            }
        })

        // A successful vote needs no handling here; only an error status leads to a message.
        viewModel.voteResult.observe(viewLifecycleOwner, {
            if (it.status == Status.ERROR) {
                binding.root.snack(it.message!!)
            }
        })

        // Each share event leads to one share intent carrying the event's text.
        viewModel.shareEvent.observe(viewLifecycleOwner, EventObserver {
            shareText(it)
        })
    }

    override fun bindViews(dataBinding: FragmentPollBinding, savedInstanceState: Bundle?) {

        this.binding = dataBinding

        // Logged every time the view is bound, so recreating the view logs the screen again.
        analyticsHelper.logScreenView("Poll")

        // The layouts' own padding from XML is passed as the base value for the inset padding.
        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)
        binding.contentLayout.setBottomInsetPadding(binding.contentLayout.paddingBottom)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // The view model goes to the adapter as well as to the vote callback, so each poll item
        // can bind against it.
        currentPollAdapter =
            PollAdapter(viewModel) { questionId, optionId ->
                viewModel.vote(
                    questionId,
                    optionId
                )
            }

        binding.pager.adapter = currentPollAdapter

        // Rebind the polls whenever another page is selected
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPollAdapter.notifyDataSetChanged()
            }
        })

        // Past polls get a plain adapter with no callback; they are display only.
        pastPollAdapter = PastPollAdapter()

        binding.recyclerView.adapter = pastPollAdapter

        observeViewModel()
    }

    /**
     * Giving the binding the view lifecycle owner and the view model lets layout expressions
     * observe the view model's LiveData for as long as the view exists.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPollBinding {
        return FragmentPollBinding.inflate(inflater, container, false).apply {
            this.lifecycleOwner = viewLifecycleOwner
            viewModel = this@PollFragment.viewModel
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Factory that returns a new fragment with no arguments.
     */
    companion object Factory {
        fun newInstance(): PollFragment {
            return PollFragment()
        }
    }
}
