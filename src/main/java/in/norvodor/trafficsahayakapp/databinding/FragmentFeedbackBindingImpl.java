/*
 * Binds the feedback form. The input field shows and edits the view model's feedback text, and the
 * text input layout shows its error string. The send button is disabled while the submit result's
 * status is LOADING, and it calls submitFeedback when tapped. Three observables are watched at
 * local ids 0 to 2: the text, the result LiveData and the error. A change to any of them, a new
 * view model, or invalidateAll sets a bit in mDirtyFlags and requests a rebind; executeBindings
 * then re-reads and applies only the groups whose bits are set. Text typed by the user flows back
 * to the view model through the inverse binding listener.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.data.vo.Status;
import in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModel;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements in.norvodor.trafficsahayakapp.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title view is found by id, in slot 4; mapBindings fills the other slots from the
     * layout's bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_feedback_title, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The send button has no public field, so only this binding sets its click listener and
     * enabled state.
     */
    private final android.widget.Button mboundView3;
    /**
     * Click adapter that forwards to _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root, 1 the text input layout, 2 the input field, 3 the send button, 4
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables: feedbackText, feedbackResult and feedbackError.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.feedbackInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.feedbackLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it already exists when the first executeBindings
        // attaches it to the button.
        mCallback1 = new in.norvodor.trafficsahayakapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every group mask (0x19, 0x1a, 0x1c) contains it,
                // and listener setup runs only when it is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every group mask, so a new view model re-reads and re-registers all three
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots used in executeBindings: 0 for text, 1 for
        // result, 2 for error.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFeedbackResult((LiveData<Resource<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeFeedbackError((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackText(ObservableField<java.lang.String> FeedbackText, int fieldId) {
        // Only field id 0, the whole-value change, marks the bit; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeFeedbackResult(LiveData<Resource<java.lang.Boolean>> FeedbackResult, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeFeedbackError(ObservableField<java.lang.String> FeedbackError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelFeedbackTextGet = null;
        boolean viewModelFeedbackResultNotLoading = false;
        java.lang.String viewModelFeedbackErrorGet = null;

        // Bit layout: 0x1 text, 0x2 result, 0x4 error, 0x8 view model, 0x10 full refresh. Each
        // group below combines its own bit with 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        // With a null view model, nothing is registered at slot 0 and the input is
                        // given null text.
                        ObservableField<java.lang.String> viewModelFeedbackText = null;
                        if (viewModel != null) {
                            // read viewModel.feedbackText
                            viewModelFeedbackText = viewModel.getFeedbackText();
                        }
                        // Registering at slot 0 replaces any field watched before, so swapping the
                        // view model stops updates from the old one.
                        updateRegistration(0, viewModelFeedbackText);
                        if (viewModelFeedbackText != null) {
                            // read viewModel.feedbackText.get()
                            viewModelFeedbackTextGet = viewModelFeedbackText.get();
                        }
                }
                // 0x1a is 0x10 | 0x8 | 0x2, so the result is re-read only for a full refresh, a
                // new view model or a result change.
                long resultDirtyFlags = dirtyFlags & 0x1aL;
                if (resultDirtyFlags != 0) {
                        LiveData<Resource<java.lang.Boolean>> viewModelFeedbackResult = null;
                        Resource<java.lang.Boolean> viewModelFeedbackResultGetValue = null;
                        Status viewModelFeedbackResultGetValueStatus = null;
                        if (viewModel != null) {
                            // read viewModel.feedbackResult
                            viewModelFeedbackResult = viewModel.getFeedbackResult();
                        }
                        updateLiveDataRegistration(1, viewModelFeedbackResult);
                        if (viewModelFeedbackResult != null) {
                            // read viewModel.feedbackResult.getValue()
                            viewModelFeedbackResultGetValue = viewModelFeedbackResult.getValue();
                        }
                        // A LiveData with no value yet, or a null view model, leaves the status
                        // null. That is not LOADING, so the button stays enabled.
                        if (viewModelFeedbackResultGetValue != null) {
                            // read viewModel.feedbackResult.getValue().getStatus()
                            viewModelFeedbackResultGetValueStatus = viewModelFeedbackResultGetValue.getStatus();
                        }
                        boolean viewModelFeedbackResultLoading = viewModelFeedbackResultGetValueStatus == Status.LOADING;
                    // Bits 0x40 and 0x20 record which branch was taken, in the local copy only.
                    if(resultDirtyFlags != 0) {
                        if(viewModelFeedbackResultLoading) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // the send button stays disabled while the feedback is being sent
                        viewModelFeedbackResultNotLoading = !viewModelFeedbackResultLoading;
                }
                // 0x1c is 0x10 | 0x8 | 0x4 and covers the error string.
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableField<java.lang.String> viewModelFeedbackError = null;
                        if (viewModel != null) {
                            // read viewModel.feedbackError
                            viewModelFeedbackError = viewModel.getFeedbackError();
                        }
                        updateRegistration(2, viewModelFeedbackError);
                        if (viewModelFeedbackError != null) {
                            // read viewModel.feedbackError.get()
                            viewModelFeedbackErrorGet = viewModelFeedbackError.get();
                        }
                }
        }
        // Writes the text whenever it was re-read. After a user edit, the inverse listener sets
        // the field, which sets 0x1 and brings the same text back here.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInput, viewModelFeedbackTextGet);
        }
        // Listeners are attached only on a full refresh because they do not depend on the view
        // model; the click callback reads mViewModel at tap time instead.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackInput, null, null, null, feedbackInverseBindingListener);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: status LOADING gives enabled false; SUCCESS, ERROR or a null status gives
            // true.
            this.mboundView3.setEnabled(viewModelFeedbackResultNotLoading);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Passes the error string to the setTextInputError adapter. The string is null when
            // the view model or the field is null.
            in.norvodor.trafficsahayakapp.util.ImageLoaderKt.setTextInputError(this.feedbackLayout, viewModelFeedbackErrorGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at tap time, so a later setViewModel takes effect, and with no
        // view model bound the tap does nothing. sourceId is not checked because this binding
        // creates only one click callback.
        in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitFeedback();
        }
    }
    // writes the edited text back into viewModel.feedbackText
    private androidx.databinding.InverseBindingListener feedbackInverseBindingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a String for the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackInput);
            in.norvodor.trafficsahayakapp.ui.settings.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // If the view model or its field is null, the edit is dropped and nothing else
                // keeps it.
                ObservableField<java.lang.String> viewModelFeedbackText = viewModel.getFeedbackText();
                if (viewModelFeedbackText != null) {
                    viewModelFeedbackText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Field initializers run before the constructor body, so this all-ones value and the inverse
     * listener above both exist before invalidateAll sets the flags to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
