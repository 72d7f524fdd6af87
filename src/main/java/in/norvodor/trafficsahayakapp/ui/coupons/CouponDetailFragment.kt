/*
 * Reads the coupon from the fragment arguments and binds it, with the view model, into the layout.
 * bindViews copies any code and unlockKey the coupon carries into the view model, then decides
 * which of the code panel and the unlock button to show. A couponEvent drives unlockCoupon, and a
 * successful result swaps the button for the code and starts the review flow whose info was
 * pre-warmed on open. Clipboard events place the code on the clipboard.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManager
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentCouponDetailBinding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows one coupon. Unlocking spends credits and reveals the code and PIN; a coupon that carries
 * its code already (from the history) shows it at once.
 */
class CouponDetailFragment : BaseCouponDetailFragment<FragmentCouponDetailBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var reviewManager: ReviewManager

    private val viewModel by viewModels<CouponDetailViewModel>()

    /**
     * Unparcelled from the arguments on every access. The !! throws if the fragment was built
     * without newInstance, which is what stores the coupon under KEY_COUPON.
     */
    private val coupon: CouponEntity
        get() = requireArguments().getParcelable(KEY_COUPON)!!

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCouponDetailBinding {
        return FragmentCouponDetailBinding.inflate(inflater, container, false).apply {
            // this@CouponDetailFragment is needed because inside apply the receiver is the
            // binding.
            setViewModel(this@CouponDetailFragment.viewModel)
            setCoupon(coupon)
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun bindViews(binding: FragmentCouponDetailBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Coupon Detail")
        viewModel.preWarmReview()
        // Only non-null values are copied, so a coupon without a code leaves whatever the view
        // model already holds.
        coupon.couponCode?.let { viewModel.couponCode.set(it) }
        coupon.unlockKey?.let { viewModel.unlockKey.set(it) }
        // The choice reads the view model, not the coupon. A history coupon with couponCode set
        // shows the code panel and hides the unlock button at once.
        showCode(binding, viewModel.couponCode.get() != null)

        binding.ibBack.setOnClickListener { parentFragmentManager.popBackStack() }

        viewModel.couponEvent.observe(viewLifecycleOwner, EventObserver { viewModel.unlockCoupon(it.id) })
        viewModel.noInternetEvent.observe(viewLifecycleOwner, EventObserver {
            binding.root.snack("No Internet connection")
        })
        // Only SUCCESS and ERROR change anything; any other status leaves the button and panel as
        // they are.
        viewModel.unlockResult.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                showCode(binding, true)
                requestReview()
            } else if (it.status == Status.ERROR) {
                binding.root.snack(it.message!!)
            }
        }
        viewModel.clipboardEvent.observe(viewLifecycleOwner, EventObserver {
            // When getSystemService returns null, the ?. skips setting the clip.
            requireContext().getSystemService<ClipboardManager>()
                ?.setPrimaryClip(ClipData.newPlainText("Coupon code", it))
            binding.root.snack("Coupon code copied")
        })
    }

    private fun showCode(binding: FragmentCouponDetailBinding, unlocked: Boolean) {
        binding.layoutCouponCode.visibility = if (unlocked) View.VISIBLE else View.GONE
        binding.button.visibility = if (unlocked) View.GONE else View.VISIBLE
    }

    // Shows the in-app review once, with the review info warmed up when the screen opened
    private fun requestReview() {
        lifecycleScope.launch {
            // With a null review info, nothing is launched and markReviewRequested is not called.
            viewModel.obtainReviewInfo()?.let {
                reviewManager.launchReviewFlow(requireActivity(), it)
                viewModel.markReviewRequested()
            }
        }
    }

    companion object {
        private const val KEY_COUPON = "coupon"

        fun newInstance(coupon: CouponEntity) = CouponDetailFragment().apply {
            arguments = bundleOf(KEY_COUPON to coupon)
        }
    }
}
