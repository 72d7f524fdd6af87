/*
 * Hosts the app's main screens in one fragment container under a bottom navigation bar. On first
 * creation the launch intent picks the starting fragment. A shortcut action opens coupons,
 * violation history or saved videos, or sends the user to login when no token is stored; otherwise
 * the recording extra chooses the recording screen over the home feed. After that, navigation taps
 * and the floating button replace the container through showFragment. A back stack listener keeps
 * the checked tab in step, and fragment lifecycle callbacks show or hide the bar. The activity
 * also forwards volume-down presses as a local broadcast, runs first-run coach marks and reveals a
 * badge on More when the view model emits an event.
 */
package `in`.norvodor.trafficsahayakapp.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import `in`.norvodor.trafficsahayakapp.R
import `in`.norvodor.trafficsahayakapp.databinding.ActivityMainBinding
import `in`.norvodor.trafficsahayakapp.data.vo.EventObserver
import `in`.norvodor.trafficsahayakapp.data.prefs.PreferenceStorage
import `in`.norvodor.trafficsahayakapp.util.extensions.gone
import `in`.norvodor.trafficsahayakapp.util.extensions.show
import `in`.norvodor.trafficsahayakapp.ui.coupons.CouponsFragment
import `in`.norvodor.trafficsahayakapp.ui.curation.CurationFragment
import `in`.norvodor.trafficsahayakapp.ui.login.LoginActivity
import `in`.norvodor.trafficsahayakapp.ui.more.MoreNavigationFragment
import `in`.norvodor.trafficsahayakapp.ui.profile.ProfileFragment
import `in`.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosFragment
import `in`.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingFragment
import `in`.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryFragment
import javax.inject.Inject

class MainActivity : BaseMainActivity() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    private lateinit var binding: ActivityMainBinding

    private val viewModel: MainViewModel by viewModels()
    /**
     * The extra is read from the launching intent the first time the start fragment is chosen, and
     * the value stays fixed for this activity instance.
     */
    private val recordingRequested: Boolean by lazy {
        intent.getBooleanExtra("should_start_recording", false)
    }

    /**
     * Replaces whatever fragment is in container_main. commit only schedules the transaction, so
     * the new fragment is not yet in place when this returns.
     */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction().apply {
            // The simple class name is both the tag and the back stack name.
            replace(R.id.container_main, fragment, fragment.javaClass.simpleName)
            // Every call but the start screen's adds a back stack entry, including for the same
            // fragment type, so going back from the start screen leaves the app.
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The navigation listeners and lifecycle callbacks are registered before the start
        // fragment's view is created, so that view's creation already shows or hides the bar.
        setupWindowInsets()
        setupBottomNavigation()

        // The More badge starts hidden, and only a view model event makes it visible; nothing here
        // hides it again.
        val badge = binding.navigation.getOrCreateBadge(R.id.menu_more).apply { isVisible = false }

        // After recreation the fragment manager still holds the start fragment, so it is not added
        // a second time.
        if (savedInstanceState == null) {
            handleShortcutIntent()
        }

        // The coach marks run on each creation until the sequence listener sets the stored flag.
        if (!preferenceStorage.hasShownHomeCoachMarks) {
            showCoachMarks()
        }

        viewModel.eventsLiveData.observe(
            this,
            EventObserver {
                badge.isVisible = true
            }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume-down goes out as a local broadcast with action key_event_action and the key code
        // as extra, for any receiver registered for it. Returning false without calling super
        // reports the key as not consumed by this activity.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("key_event_action").apply { putExtra(
                "key_event_extra", keyCode) })
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun setupWindowInsets() {
        // Lets the layout draw under the system bars. API 30 and up use setDecorFitsSystemWindows;
        // older versions use the layout-stable and hide-navigation flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    private fun handleShortcutIntent() {
        // Each shortcut needs a stored token. Without one, LoginActivity starts and no fragment is
        // put in the container.
        if (intent.action != null && intent.action != Intent.ACTION_MAIN) {
            when (intent.action) {
                "in.norvodor.trafficsahayakapp.shortcuts.coupons" -> {
                    if (preferenceStorage.token == null) {
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else {
                        showFragment(CouponsFragment.newInstance(), false)
                    }
                }
                "in.norvodor.trafficsahayakapp.shortcuts.violationhistory" -> {
                    if (preferenceStorage.token == null) {
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else {
                        showFragment(ViolationHistoryFragment.newInstance(), false)
                    }
                }
                "in.norvodor.trafficsahayakapp.shortcuts.savedvideos" -> {
                    if (preferenceStorage.token == null) {
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else {
                        showFragment(SavedVideosFragment.newInstance(), false)
                    }
                }
            }
        } else {
            // This branch runs when the intent has no action or the launcher's main action; any
            // other action adds no fragment here.
            showFragment(
                if (recordingRequested) {
                    // The recording screen gets true here and from the floating button, but false
                    // from the record tab.
                    VideoRecordingFragment.newInstance(true)
                } else {
                    CurationFragment.newInstance()
                },
                false
            )
        }
    }

    private fun setupBottomNavigation() {
        binding.navigation.apply {
            // The item at index 4 is made non-checkable, so selecting it does not move the checked
            // mark onto it.
            val profileMenu = menu.getItem(4)
            profileMenu.isCheckable = false

            // Returning true marks the tapped item selected. Tapping the tab of the fragment
            // already shown returns false and starts no transaction.
            setOnNavigationItemSelectedListener {
                val fragment = supportFragmentManager.findFragmentById(R.id.container_main)

                when (it.itemId) {
                    R.id.menu_coupons -> {
                        if (fragment !is CouponsFragment) {
                            showFragment(CouponsFragment.newInstance())
                            true
                        } else {
                            false
                        }
                    }
                    R.id.menu_home -> {
                        if (fragment !is CurationFragment) {
                            showFragment(CurationFragment.newInstance())
                            true
                        } else {
                            false
                        }
                    }
                    R.id.menu_more -> {
                        // More opens through show instead of replacing container_main, so the
                        // screen already shown stays in place.
                        MoreNavigationFragment().also {
                            it.show(supportFragmentManager, it.tag)
                        }
                        true
                    }
                    R.id.menu_profile -> {
                        if (fragment !is ProfileFragment) {
                            showFragment(ProfileFragment.newInstance())
                            true
                        } else {
                            false
                        }
                    }
                    R.id.menu_record -> {
                        // The record tab always adds a new recording fragment, even when one is
                        // already shown, and returns true.
                        showFragment(VideoRecordingFragment.newInstance(false))
                        true
                    }
                    else -> false
                }
            }
        }

        // Record video
        binding.fab.setOnClickListener { showFragment(VideoRecordingFragment.newInstance(true)) }

        // After back navigation or any new entry, the checked tab follows the fragment in the
        // container: index 0 for the home feed, 1 for coupons, 3 for profile. Other fragment types
        // leave the check where it was.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.container_main)
            val menu = binding.navigation.menu

            when (fragment) {
                is CurationFragment -> menu.getItem(0).isChecked = true
                is CouponsFragment -> menu.getItem(1).isChecked = true
                is ProfileFragment -> menu.getItem(3).isChecked = true
            }
        }
        // With the recursive flag true, views created by child fragments also trigger this
        // callback. The bar shows for the home, coupons, profile and More fragments and is hidden
        // for every other type.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    if (f is CurationFragment) {
                        binding.navigation.show()
                    } else if (f is CouponsFragment) {
                        binding.navigation.show()
                    } else if (f is ProfileFragment) {
                        binding.navigation.show()
                    } else if (f is MoreNavigationFragment) {
                        binding.navigation.show()
                    } else {
                        binding.navigation.gone()
                    }
                }
            },
            true
        )
    }

    private fun showCoachMarks() {
        // The five targets appear in the order home, coupons, record, profile, more.
        TapTargetSequence(this).apply {
            val menuHomeCoachMark = TapTarget.forView(
                binding.navigation.findViewById(R.id.menu_home),
                getString(R.string.coach_mark_home_curation_title)
            ).also {
                it.outerCircleColor(android.R.color.black)
            }
            val menuPackagesCoachMark = TapTarget.forView(
                binding.navigation.findViewById(R.id.menu_coupons),
                getString(R.string.coach_mark_home_coupon_title)
            ).also {
                it.outerCircleColor(android.R.color.black)
            }
            val menuVideoCoachMark = TapTarget.forView(
                binding.navigation.findViewById(R.id.menu_record),
                getString(R.string.coach_mark_home_record_video_title)
            ).also {
                it.outerCircleColor(android.R.color.black)
            }
            val menuProfileCoachMark =
                TapTarget.forView(
                    binding.navigation.findViewById(R.id.menu_profile),
                    getString(R.string.coach_mark_home_profile_title)
                )
                    .also {
                        it.outerCircleColor(android.R.color.black)
                    }
            val menuMoreCoachMark = TapTarget.forView(
                binding.navigation.findViewById(R.id.menu_more),
                getString(R.string.coach_mark_home_more_title)
            ).also {
                it.outerCircleColor(android.R.color.black)
            }

            val markTargets = arrayOf(
                menuHomeCoachMark,
                menuPackagesCoachMark,
                menuVideoCoachMark,
                menuProfileCoachMark,
                menuMoreCoachMark
            )
            targets(*markTargets)

            // The flag is set on cancel, on finish and on every step, so one handled step is
            // enough to keep the marks from returning on a later onCreate.
            listener(object : TapTargetSequence.Listener {
                override fun onSequenceCanceled(target: TapTarget?) {
                    preferenceStorage.hasShownHomeCoachMarks = true
                }

                override fun onSequenceFinish() {
                    preferenceStorage.hasShownHomeCoachMarks = true
                }

                override fun onSequenceStep(target: TapTarget?, completed: Boolean) {
                    preferenceStorage.hasShownHomeCoachMarks = true
                }
            })
        }.start()
    }
}
