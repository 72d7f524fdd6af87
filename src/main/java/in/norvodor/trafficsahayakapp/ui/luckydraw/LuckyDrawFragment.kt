/*
 * Renders the lucky-draw landing screen from values the view model read once from Remote Config,
 * and turns the view model's two click events into navigation. Both handlers cast the host to
 * MainActivity and ask it to show the next fragment, so this fragment only works inside
 * MainActivity.
 */
package `in`.norvodor.trafficsahayakapp.ui.luckydraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.databinding.FragmentLuckyDrawBinding
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.profile.ReferralFragment
import javax.inject.Inject

/**
 * The lucky draw: its prizes and texts, the card that opens the winners and the button that
 * opens the referral screen.
 */
class LuckyDrawFragment : LuckyDrawBaseFragment<FragmentLuckyDrawBinding>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * This is a separate instance from the one LuckyDrawCompatFragment gets, since viewModels()
     * scopes it to this fragment.
     */
    private val viewModel by viewModels<LuckyDrawViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLuckyDrawBinding = FragmentLuckyDrawBinding.inflate(inflater, container, false).also {
        it.setViewModel(viewModel)
        it.lifecycleOwner = viewLifecycleOwner
    }

    override fun bindViews(binding: FragmentLuckyDrawBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Lucky Draw")
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        // Set once here rather than bound, so the texts stay as the view model read them at
        // construction.
        binding.luckyDrawOpenText.text = viewModel.openText
        binding.moreInformationText.text = viewModel.moreInformationText
        binding.recyclerView.adapter = PrizesAdapter().apply { submitList(viewModel.prizes) }

        // EventObserver receives the Event that onReferCardClick posts; the cast throws if the
        // host is not MainActivity.
        viewModel.winnersEvents.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(LuckyDrawCompatFragment.newInstance())
        })
        viewModel.referEvents.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(ReferralFragment.newInstance())
        })
    }

    companion object {
        fun newInstance() = LuckyDrawFragment()
    }
}
