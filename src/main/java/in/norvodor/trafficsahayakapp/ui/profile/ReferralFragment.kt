/*
 * Shows the referral screen, whose title and description come from ReferralViewModel through data
 * binding. setupBinding stores the binding, adds system inset padding to the app bar and content,
 * wires the toolbar's back arrow and observes share events. The text of each event goes to other
 * apps as a plain-text ACTION_SEND intent.
 */
package `in`.norvodor.trafficsahayakapp.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.databinding.FragmentReferralBinding
import `in`.norvodor.trafficsahayakapp.ui.BindingFragment
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import javax.inject.Inject

@AndroidEntryPoint
class ReferralFragment : BindingFragment<FragmentReferralBinding>() {
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: FragmentReferralBinding

    private val viewModel by viewModels<ReferralViewModel>()

    override fun inject() {
        (generatedComponent() as ReferralInjector).inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentReferralBinding.inflate(inflater, container, false).also {
            // No lifecycleOwner is set here; the layout reads the view model's ObservableField
            // values, which update without one.
            it.setViewModel(viewModel)
        }

    override fun setupBinding(dataBinding: FragmentReferralBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Referral")
        binding = dataBinding

        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)
        binding.constraintLayout.setBottomInsetPadding(binding.constraintLayout.paddingBottom)

        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar arrow through the activity's back handling, the same path the
            // system Back button takes.
            activity?.onBackPressed()
        }

        // Each share event carries the finished message text built in
        // ReferralViewModel.onShareClicked.
        viewModel.shareEvents.observe(viewLifecycleOwner, EventObserver {
            shareText(it)
        })
    }

    private fun shareText(shareString: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareString)
            type = "text/plain"
        }

        // The intent is started directly, without a chooser, so the system picks or asks for the
        // receiving app.
        requireContext().startActivity(sendIntent)
    }

    companion object {
        fun newInstance() = ReferralFragment()
    }
}
