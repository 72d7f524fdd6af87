/*
 * Shows the third walkthrough page by inflating its layout through the Fragment constructor.
 */
package `in`.norvodor.trafficsahayakapp.ui.login

import androidx.fragment.app.Fragment
import `in`.norvodor.trafficsahayakapp.R

class WalkthroughThreeFragment : Fragment(R.layout.fragment_walkthrough_three) {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
