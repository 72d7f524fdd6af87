/*
 * Shows the user's profile screen: a pie chart of approved, pending and rejected reports, a popup
 * menu that leads to settings, and navigation to credit history or referrals. setupBinding stores
 * the binding and then registers the observers, so every later method that reads binding runs
 * after it is set. Profile updates from ProfileViewModel redraw the chart and show a snackbar on
 * error. Click events from the view model become fragment switches through MainActivity.
 */
package `in`.norvodor.trafficsahayakapp.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import dagger.hilt.android.AndroidEntryPoint
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentProfileBinding
import `in`.norvodor.trafficsahayakapp.ui.BindingFragment
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.getColorResCompat
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryFragment
import `in`.norvodor.trafficsahayakapp.ui.settings.SettingsActivity
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : BindingFragment<FragmentProfileBinding>() {
    companion object {
        fun newInstance() = ProfileFragment()
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Assigned in setupBinding and read by showViolationChart and showProfileMenu; being lateinit,
     * any read before that assignment throws.
     */
    private lateinit var binding: FragmentProfileBinding

    /**
     * Scoped to this fragment by viewModels, so it outlives configuration changes; the layout
     * reaches it through setViewModel.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    override fun inject() {
        (generatedComponent() as ProfileInjector).inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentProfileBinding.inflate(inflater, container, false).also {
            it.setViewModel(viewModel)
            // Lets layout expressions that read LiveData from the view model update, tied to the
            // view's lifecycle so they stop when the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }

    override fun setupBinding(dataBinding: FragmentProfileBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Profile")
        binding = dataBinding

        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)

        binding.menuButton.setOnClickListener {
            showProfileMenu()
        }

        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so it intercepts Back only while this
        // fragment is started, and then it pops the parent manager's back stack instead of leaving
        // Back to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Runs for every profile emission; a null profile returns early and leaves whatever the chart
     * already shows.
     */
    private fun showViolationChart(profile: ProfileEntity?) {
        if (profile == null) return

        val entries = ArrayList<PieEntry>()

        // Entry order must match the colour order below: approved green, pending orange, rejected
        // red. Null counts become 0, so accepted 5, pending null and rejected 2 give slices 5, 0
        // and 2.
        entries.add(PieEntry((profile.accepted ?: 0).toFloat(), "Approved"))
        entries.add(PieEntry((profile.pending ?: 0).toFloat(), "Pending"))
        entries.add(PieEntry((profile.rejected ?: 0).toFloat(), "Rejected"))

        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.colors = listOf(
            context?.let { ContextCompat.getColor(it, android.R.color.holo_green_light) },
            context?.let { ContextCompat.getColor(it, android.R.color.holo_orange_light) },
            context?.let { ContextCompat.getColor(it, android.R.color.holo_red_light) },
        )
        // Slice values, entry labels, legend and description are all hidden, so the colours and
        // the center text are the only visible explanation.
        pieDataSet.setDrawValues(false)

        val pieData = PieData(pieDataSet)
        binding.creditsChart.apply {
            setData(pieData)
            // The center text uses totalViolations, not the sum of the slices, so the two can
            // differ; a null total shows as "0 violations".
            centerText = "${profile.totalViolations ?: 0} violations"
            setDrawEntryLabels(false)
            setCenterTextSize(20f)
            setCenterTextColor(
                context.getColorResCompat(
                    android.R.attr.textColorPrimary
                )
            )
            setDrawRoundedSlices(true)
            // MPAndroidChart treats holeRadius as a percentage of the chart radius, so 80 leaves a
            // thin ring.
            holeRadius = 80f
            setHoleColor(context.getColorResCompat(R.attr.colorSurface))
            legend.isEnabled = false
            description.isEnabled = false
            // Spins the chart a full 360 degrees over 1000 ms each time new data is drawn.
            spin(1000, 0f, 360f, Easing.EaseInOutQuad)
        }
    }

    private fun showProfileMenu() {
        val popup = PopupMenu(binding.root.context, binding.menuButton)
        popup.menuInflater.inflate(R.menu.menu_profile, popup.menu)
        // Returns true only for the settings item, which marks that click as handled; any other
        // item is reported as unhandled.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_profile_settings -> {
                    startActivity(Intent(requireActivity(), SettingsActivity::class.java))
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    private fun observeViewModel() {
        // Observed with the view's lifecycle, so the callback stops when the view is destroyed and
        // each new view adds its own observer.
        viewModel.profile.observe(viewLifecycleOwner) {
            showViolationChart(it.data)
            // The chart is drawn before the status check, so any data carried with an ERROR status
            // still appears alongside the message.
            if (it.status == Status.ERROR) {
                binding.root.snack(it.message!!)
            }
        }

        // Both navigation observers cast the host to MainActivity and ask it to show the target
        // fragment; the events come from the click methods of ProfileViewModel.
        viewModel.creditHistoryEvents.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(CreditHistoryFragment.newInstance())
        })

        viewModel.referralEvents.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showFragment(ReferralFragment.newInstance())
        })
    }
}
