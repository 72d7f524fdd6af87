/*
 * Shows the user's credit history as a paged list, with a progress bar for curation counts and a
 * popup menu for choosing the sort order. setupBinding stores the binding, wires the toolbar and
 * sort button, and creates the adapter before it starts observing. The view model is shared by the
 * layout, the adapter's rows and the observers. A sort choice goes to the view model and comes
 * back only through its LiveData.
 */
package `in`.norvodor.trafficsahayakapp.ui.credithistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.databinding.FragmentCreditHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.ui.BindingFragment
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

class CreditHistoryFragment : BindingFragment<FragmentCreditHistoryBinding>() {

    /**
     * Scoped to this fragment, so the history, sort order and profile survive configuration
     * changes but not leaving the screen.
     */
    private val viewModel by viewModels<CreditHistoryViewModel>()
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private lateinit var binding: FragmentCreditHistoryBinding
    private lateinit var adapter: CreditHistoryAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCreditHistoryBinding {
        val dataBinding = FragmentCreditHistoryBinding.inflate(inflater, container, false)
        dataBinding.bindViewModel(viewModel)
        // Using the view lifecycle owner stops the layout's LiveData bindings from updating once
        // the fragment's view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding
    }

    override fun inject() {
        (generatedComponent() as CreditHistoryInjector).inject(this)
    }

    override fun setupBinding(
        dataBinding: FragmentCreditHistoryBinding,
        savedInstanceState: Bundle?
    ) {
        analyticsHelper.logScreenView("Credit History")
        // Kept in a field because the sort menu and the observers run after this method returns
        // and still need the views.
        this.binding = dataBinding

        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // Tapping this button opens the sort popup anchored to it.
        binding.backButton.setOnClickListener {
            showSortMenu()
        }

        // Rows get the same view model instance as the screen, so their bindings read shared
        // state.
        adapter = CreditHistoryAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // Observation starts last because the paged-list observer calls submitList on the adapter
        // created above.
        observeViewModel()
    }

    private fun showSortMenu() {
        val popupMenu = PopupMenu(binding.backButton.context, binding.backButton)
        popupMenu.menuInflater.inflate(R.menu.menu_sort, popupMenu.menu)
        // The check mark assumes menu_sort lists newest at index 0 and oldest at index 1; any
        // order other than NEWEST_FIRST checks index 1.
        if (viewModel.sortOrder == CreditHistoryViewModel.SortOrder.NEWEST_FIRST) {
            popupMenu.menu.getItem(0).isChecked = true
        } else {
            popupMenu.menu.getItem(1).isChecked = true
        }
        // Returning true marks the click as handled and unknown ids return false; the reordered
        // list arrives later through pagedHistory.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_sort_newest -> {
                    viewModel.setSortOrder(CreditHistoryViewModel.SortOrder.NEWEST_FIRST)
                    true
                }
                R.id.menu_sort_oldest -> {
                    viewModel.setSortOrder(CreditHistoryViewModel.SortOrder.OLDEST_FIRST)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    private fun observeViewModel() {
        viewModel.historyResource.observe(viewLifecycleOwner, Observer {
            // Only errors are shown; loading and success leave the screen alone, since the rows
            // come from pagedHistory.
            if (it.status == Status.ERROR) {
                binding.root.snack(it.message!!)
            }
        })
        viewModel.pagedHistory.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.profile.observe(viewLifecycleOwner, Observer {
            val curationCompleted = it?.curationCompleted
            val curationTotal = it?.curationTotal
            // Progress bar is only updated once both counts are known
            if (curationCompleted != null && curationTotal != null) {
                // For curationCompleted 3 and curationTotal 10, the bar gets max 10f and progress
                // 3f.
                binding.progressView.max = curationTotal.toFloat()
                binding.progressView.progress = curationCompleted.toFloat()
            }
        })
    }

    companion object {

        fun newInstance() = CreditHistoryFragment()
    }
}
