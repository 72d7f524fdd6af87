/*
 * Shows the winners list. The base class injects analyticsHelper on attach. bindViews then logs
 * the screen, wires the toolbar's back button and feeds each Resource from the view model into a
 * WinnerListAdapter.
 */
package `in`.norvodor.trafficsahayakapp.ui.luckydraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentWinnerListBinding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

/**
 * The lucky-draw winners, one row per week.
 */
class LuckyDrawCompatFragment : LuckyDrawCompatBaseFragment<FragmentWinnerListBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Scoped to this fragment and built through the default factory that the base class supplies.
     */
    private val viewModel by viewModels<LuckyDrawViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWinnerListBinding = FragmentWinnerListBinding.inflate(inflater, container, false).also {
        it.setViewModel(viewModel)
        it.lifecycleOwner = viewLifecycleOwner
    }

    override fun bindViews(binding: FragmentWinnerListBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Lucky Draw Winners")
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        val adapter = WinnerListAdapter()
        binding.recyclerView.adapter = adapter
        // Each emission's data is submitted whatever its status, so null data clears the list; an
        // ERROR must carry a message, or !! throws.
        viewModel.fetchData().observe(viewLifecycleOwner) {
            adapter.submitList(it.data)
            if (it.status == Status.ERROR) binding.root.snack(it.message!!)
        }
    }

    companion object {
        fun newInstance() = LuckyDrawCompatFragment()
    }
}
