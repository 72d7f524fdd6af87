/*
 * Shows the paged history of video violations and routes the user from it. bindViews sets window
 * insets and attaches a ViolationHistoryAdapter. observeViewModel then feeds paged data into that
 * adapter, shows load errors as a snackbar, and swaps in a detail or map screen through
 * MainActivity when the view model emits an event.
 */
package `in`.norvodor.trafficsahayakapp.ui.violationhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentViolationHistoryBinding
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.map.MapFragment
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetMargin
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

@AndroidEntryPoint
class ViolationHistoryFragment : ViolationHistoryBaseFragment<FragmentViolationHistoryBinding>() {

    companion object {
        fun newInstance() = ViolationHistoryFragment()
    }

    private val viewModel: ViolationHistoryViewModel by viewModels()
    private lateinit var binding: FragmentViolationHistoryBinding
    private lateinit var adapter: ViolationHistoryAdapter

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentViolationHistoryBinding {
        return FragmentViolationHistoryBinding.inflate(inflater, container, false).apply {
            viewModel = this@ViolationHistoryFragment.viewModel
            // Gives the layout's LiveData expressions the view's lifecycle, so they update while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun bindViews(dataBinding: FragmentViolationHistoryBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Violation History")
        binding = dataBinding
        // The current padding is passed as the base value to which the top inset is applied.
        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)
        // Falls back to a base of 0 when the FAB's layout params carry no margins.
        binding.fab.setBottomInsetMargin((binding.fab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        // The adapter must exist before observeViewModel, since the paged observer submits into
        // it.
        adapter = ViolationHistoryAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.pagedViolations.observe(viewLifecycleOwner, Observer {
            // Each new PagedList replaces the previous one in the adapter.
            adapter.submitList(it)
        })
        viewModel.violations.observe(viewLifecycleOwner, Observer {
            // Only the ERROR status reaches the user; other statuses are ignored here.
            if (it.status == Status.ERROR) binding.root.snack(it.message!!)
        })
        viewModel.selectedViolation.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(ViolationDetailFragment.newInstance(it))
        })
        // The map event leaves this screen for a new MapFragment.
        viewModel.mapEvents.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(MapFragment.newInstance())
        })
    }

}
