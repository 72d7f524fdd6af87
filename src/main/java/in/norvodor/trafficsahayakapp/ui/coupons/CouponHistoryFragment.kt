/*
 * Shows the user's coupon history as a list and opens a coupon's detail screen when one is tapped.
 * createBinding hands the layout the fragment-scoped view model, then bindViews wires the toolbar
 * and adapter and starts observing couponHistory, whose emissions refill the list and report
 * errors.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import `in`.norvodor.trafficsahayakapp.databinding.FragmentCouponHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.data.mappers.CouponEntityMapper
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class CouponHistoryFragment : BaseCouponHistoryFragment<FragmentCouponHistoryBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var mapper: CouponEntityMapper


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCouponHistoryBinding {
        val dataBinding = FragmentCouponHistoryBinding.inflate(inflater, container, false)
        dataBinding.setViewModel(viewModel)
        // Ties the binding's LiveData observation to the view's lifecycle rather than the
        // fragment's, so it stops once the view is destroyed.
        dataBinding.lifecycleOwner = this@CouponHistoryFragment.viewLifecycleOwner
        return dataBinding
    }

    override fun bindViews(dataBinding: FragmentCouponHistoryBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Coupon History")
        // Stored before observeCoupons runs, because its observer reads binding to show the
        // snackbar.
        binding = dataBinding

        // Passes the app bar's own top margin to setTopInsetPadding, or 0 when its layout params
        // carry no margins.
        binding.appBar.setTopInsetPadding((binding.appBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        adapter = CouponHistoryAdapter { coupon ->
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so a pending mapping is cancelled if the
                // fragment is destroyed; the cast requires the host activity to be MainActivity.
                val couponEntity = mapper.map(coupon)
                (activity as MainActivity).showFragment(CouponDetailFragment.newInstance(couponEntity))
            }
        }

        binding.recyclerView.adapter = adapter

        observeCoupons()
    }

    private fun observeCoupons() {
        viewModel.couponHistory
            .observe(viewLifecycleOwner, Observer {
                adapter.submitList(it.data)
                // The list is submitted before the status check, so an error result still replaces
                // the list with whatever data it carries, and its message must then be non-null.
                if (it.status == Status.ERROR)
                    binding.root.snack(it.message!!)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val viewModel by viewModels<CouponHistoryViewModel>()
    private lateinit var binding: FragmentCouponHistoryBinding
    private lateinit var adapter: CouponHistoryAdapter

    companion object {
        fun newInstance(): CouponHistoryFragment {
            return CouponHistoryFragment()
        }
    }
}
