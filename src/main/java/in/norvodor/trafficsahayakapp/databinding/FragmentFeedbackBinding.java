/*
 * Declares the feedback screen's binding: three views captured at inflation and a protected
 * FeedbackViewModel that an implementing class stores through setViewModel. The inflate methods
 * load R.layout.fragment_feedback and return the binding built for it.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText feedbackInput;

    public final com.google.android.material.textfield.TextInputLayout feedbackLayout;

    public final android.widget.TextView titleText;

    protected in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModel mViewModel;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textfield.TextInputEditText feedbackInput,
        com.google.android.material.textfield.TextInputLayout feedbackLayout,
        android.widget.TextView titleText) {
        // _localFieldCount tells the base class how many observables the implementing class may
        // register. The views are stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackInput = feedbackInput;
        this.feedbackLayout = feedbackLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModel viewModel);

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the component currently set as the default
        // on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_feedback, root, attachToRoot, component);
    }
}
