/*
 * Shows the first walkthrough page by inflating its layout through the Fragment constructor.
 */
package `in`.norvodor.trafficsahayakapp.ui.login

import androidx.fragment.app.Fragment
import `in`.norvodor.trafficsahayakapp.R

class WalkthroughOneFragment : Fragment(R.layout.fragment_walkthrough_one) {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
