/*
 * Shows the navigation menu as a bottom sheet. The view model builds the item list and the adapter
 * renders it. When an item is tapped, its type is mapped to a screen that the hosting MainActivity
 * shows, and then the sheet closes. The binding is set in onCreateView, which must run before
 * onViewCreated uses it.
 */
package `in`.norvodor.trafficsahayakapp.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import `in`.norvodor.trafficsahayakapp.databinding.FragmentMoreNavigationBinding
import `in`.norvodor.trafficsahayakapp.ui.MainActivity
import `in`.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawFragment
import `in`.norvodor.trafficsahayakapp.ui.poll.PollFragment
import `in`.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosFragment
import `in`.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryFragment

class MoreNavigationFragment : MoreBaseBottomSheet() {

    private lateinit var binding:FragmentMoreNavigationBinding
    private  val viewModel: MoreNavigationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoreNavigationBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            closeButton.setOnClickListener {
                dismiss()
            }
            // The adapter is rebuilt from buildItems each time the view is created, so the lucky
            // draw entry follows the flag value that the view model read when it was constructed.
            val adapter = MoreNavigationAdapter(viewModel.buildItems()){type ->
                when(type){
                    MoreNavigationViewModel.MoreNavigationType.VIOLATION_HISTORY -> {
                        val frag = ViolationHistoryFragment.newInstance()
                        (requireActivity() as MainActivity).showFragment(frag)
                    }
                    MoreNavigationViewModel.MoreNavigationType.SAVED_VIDEOS -> {
                        val frag = SavedVideosFragment.newInstance()
                        (requireActivity() as MainActivity).showFragment(frag)
                    }
                    MoreNavigationViewModel.MoreNavigationType.POLLS -> {
                        val frag = PollFragment.newInstance()
                        (requireActivity() as MainActivity).showFragment(frag)
                    }

                    MoreNavigationViewModel.MoreNavigationType.LUCKY_DRAW -> {
                        val frag = LuckyDrawFragment.newInstance()
                        (requireActivity() as MainActivity).showFragment(frag)
                    }
                }
                // This runs after whichever branch matched, so the sheet closes once the chosen
                // screen has been handed to the activity.
                dismiss()
            }

            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
}
