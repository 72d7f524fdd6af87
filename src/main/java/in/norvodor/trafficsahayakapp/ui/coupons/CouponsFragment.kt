/*
 * Shows a list of coupons by binding CouponsViewModel into the layout and passing each emitted
 * coupon list to a CouponAdapter. bindViews stores the binding, builds the adapter and only then
 * starts observing, because the observer uses both fields. Tapping a coupon opens its detail
 * screen through MainActivity, a retryEvent opens the coupon history screen, and an error result
 * also shows its message in a snackbar.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentCouponsBinding
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

@AndroidEntryPoint
class CouponsFragment : BaseCouponsFragment<FragmentCouponsBinding>() {

    companion object {
        fun newInstance(): CouponsFragment {
            return CouponsFragment()
        }
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val viewModel by viewModels<CouponsViewModel>()

    private lateinit var binding: FragmentCouponsBinding
    private lateinit var adapter: CouponAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so while the fragment is created each
        // back press pops one entry from the parent fragment manager's back stack instead of
        // running the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCouponsBinding {
        return FragmentCouponsBinding.inflate(inflater, container, false).apply {
            setViewModel(this@CouponsFragment.viewModel)
            // The view lifecycle owner lets the layout's LiveData bindings update and stop
            // observing when the view is destroyed, not when the fragment is.
            lifecycleOwner = this@CouponsFragment.viewLifecycleOwner
        }
    }

    override fun bindViews(binding: FragmentCouponsBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Coupons")
        // Kept in a field because the coupons observer needs its root view to show the error
        // snackbar.
        this.binding = binding

        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)

        // The click lambda gets the tapped coupon and assumes the host activity is MainActivity,
        // as the cast fails otherwise.
        adapter = CouponAdapter {
            (activity as MainActivity).showFragment(
                CouponDetailFragment.newInstance(it)
            )
        }

        binding.couponsList.adapter = adapter

        // Must come after the adapter and binding are assigned, since the observer uses both
        // lateinit fields.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.coupons.observe(viewLifecycleOwner, Observer {
            // The list is submitted whatever the status, so an error carrying null data empties
            // the list, and an error must carry a message because of the non-null assertion.
            adapter.submitList(it.data)
            if (it.status == Status.ERROR) {
                binding.root.snack(it.message!!)
            }
        })

        viewModel.retryEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(CouponHistoryFragment.newInstance())
        })
    }
}
