/*
 * Shows a feedback form whose layout is bound to FeedbackViewModel, and closes itself once the
 * view model reports a successful submission. onCreateView inflates the binding and hands it the
 * view model and the view lifecycle. onViewCreated then logs the screen view and observes
 * feedbackResult, turning each status into a toast, a dismissal or nothing.
 */
package `in`.norvodor.trafficsahayakapp.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import `in`.norvodor.trafficsahayakapp.data.vo.Status
import `in`.norvodor.trafficsahayakapp.databinding.FragmentFeedbackBinding
import `in`.norvodor.trafficsahayakapp.common.AnalyticsHelper
import `in`.norvodor.trafficsahayakapp.util.extensions.toast
import javax.inject.Inject

class FeedbackFragment :
    FeedbackBottomSheetBase() {

    /**
     * Must be injected before onViewCreated runs, because it is read there.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * viewModels() scopes the view model to this fragment, creates it lazily on first access and
     * keeps it across configuration changes.
     */
    private val viewModel: FeedbackViewModel by viewModels()

    private lateinit var binding: FragmentFeedbackBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logScreenView("Feedback")

        // set feedback callbacks
        viewModel.feedbackResult.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // On success the user gets a confirmation, and dismiss() closes the fragment.
                    toast("Feedback submitted")
                    dismiss()
                }
                Status.ERROR -> {
                    // An error toast with the server message appears only when data is true.
                    if (response.data!!) toast(response.message!!)
                }
                Status.LOADING -> {
                    // no op
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Using the view lifecycle stops the layout's LiveData bindings when the view is
        // destroyed, not when the fragment is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
