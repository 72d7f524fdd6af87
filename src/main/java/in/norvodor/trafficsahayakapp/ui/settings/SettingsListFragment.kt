/*
 * Wires three taps on the settings list to actions: a theme picker dialog whose choice goes to the
 * view model, the feedback sheet shown as a child dialog, and logout on the view model. Only the
 * click listeners are kept, so each tap reads its resources again when it runs.
 */
package `in`.norvodor.trafficsahayakapp.ui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.norvodor.trafficsahayakapp.R

/**
 * What the settings screen offers: the theme, the feedback sheet and logout. The view model is
 * the activity's, built by its factory.
 */
class SettingsListFragment : Fragment(R.layout.fragment_settings_list) {

    /**
     * Scoped to the activity, so this fragment shares one instance and its state with any other
     * fragment of the same activity that asks for it this way.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_theme).setOnClickListener {
            // Entries and values are parallel arrays: the index the dialog reports picks the value
            // at the same position, so both arrays must keep the same order and length.
            val values = resources.getStringArray(R.array.pref_theme_values)
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Theme")
                .setItems(R.array.pref_theme_entries) { _, which -> viewModel.applyTheme(values[which]) }
                .show()
        }
        view.findViewById<View>(R.id.tv_feedback).setOnClickListener {
            // Shown on childFragmentManager under the tag "feedback", so this fragment, not the
            // activity, owns the sheet.
            FeedbackFragment().show(childFragmentManager, "feedback")
        }
        view.findViewById<View>(R.id.tv_logout).setOnClickListener { viewModel.logout() }
    }
}
