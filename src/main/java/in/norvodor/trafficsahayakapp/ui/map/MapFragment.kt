/*
 * Shows a list of violations as a horizontal pager of cards over a Google map and moves the map to
 * the card the user selects. bindViews sets up the pager and adapter, asks for the map
 * asynchronously, and starts observing the view model's violations, which fill the adapter on
 * success or show a snackbar on error. onMapReady stores the map, and page changes reach it only
 * through invokeIfMapReady, so a page chosen before the map arrives doesn't move the camera. The
 * pager callback reads the adapter's current list by position.
 */
package `in`.norvodor.trafficsahayakapp.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentMapBinding
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.common.ColorUtils
import `in`.norvodor.trafficsahayakapp.util.extensions.setBottomInsetMargin
import `in`.norvodor.trafficsahayakapp.util.extensions.setShowSideItems
import `in`.norvodor.trafficsahayakapp.util.extensions.setTopInsetPadding
import `in`.norvodor.trafficsahayakapp.util.extensions.snack
import javax.inject.Inject

class MapFragment : MapBaseFragment<FragmentMapBinding>(), OnMapReadyCallback {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private lateinit var binding: FragmentMapBinding
    /**
     * Created with viewModels, so it outlives configuration changes; the same instance is handed
     * to the adapter and, through it, to every view holder.
     */
    private val mapViewModel by viewModels<MapViewModel>()
    private lateinit var pagerAdapter: ViolationHistoryAdapter
    /**
     * Assigned only in onMapReady; reading it earlier throws, which is why page callbacks check
     * isInitialized first.
     */
    private lateinit var map: GoogleMap

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMapBinding = FragmentMapBinding.inflate(inflater, container, false)

    override fun bindViews(dataBinding: FragmentMapBinding, savedInstanceState: Bundle?) {
        analyticsHelper.logScreenView("Map History")
        binding = dataBinding
        binding.appBar.setTopInsetPadding(binding.appBar.paddingTop)
        with(binding.viewPager) {
            // The layout's existing bottom margin is passed as the base value, or 0 when the
            // layout params carry no margins.
            setBottomInsetMargin((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        pagerAdapter = ViolationHistoryAdapter(mapViewModel)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setShowSideItems(24, 32)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                invokeIfMapReady {
                    // Position indexes the list last given to setViolations, and the pager only
                    // reports positions below that list's size.
                    val violation = pagerAdapter.violations[position]
                    val latLng = LatLng(violation.latitude, violation.longitude)
                    val marker = MarkerOptions()
                    marker.position(latLng)
                    marker.title(violation.locality)
                    map.addMarker(marker)
                    // Each selected card adds a marker at its location and animates the camera
                    // there at zoom 15.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
                }
            }
        })
        // Observation starts after the adapter is attached, so the latest value that LiveData
        // replays to this new observer always has an adapter to fill.
        observeViolations()
    }

    /**
     * The block runs only after onMapReady has assigned map.
     */
    private fun invokeIfMapReady(block: () -> Unit) {
        if (this::map.isInitialized) {
            block()
        }
    }

    private fun observeViolations() {
        // Tied to viewLifecycleOwner so updates stop with the view; loading and any other status
        // fall to the empty branch and change nothing.
        mapViewModel.violations.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    pagerAdapter.setViolations(resource.data!!)
                }
                Status.ERROR -> {
                    binding.root.snack(resource.message!!)
                }
                else -> {
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // With a null map, map stays unassigned, so later page changes keep skipping the camera.
        if (googleMap != null) {
            map = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            // Dark mode loads the raw map_style resource; otherwise the default style stays.
            if (ColorUtils.isDarkMode(requireContext())) {
                val styleOption = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style)
                googleMap.setMapStyle(styleOption)
            }
        }
    }

    companion object {
        fun newInstance() = MapFragment()
    }

}
