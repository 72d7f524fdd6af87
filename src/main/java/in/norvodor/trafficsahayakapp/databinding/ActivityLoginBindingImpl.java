/*
 * Implements the login binding. The constructor finds the layout's views, builds one click
 * listener and requests a first pass, and executeBindings attaches that listener to loginButton on
 * a full rebind. Clicks come back through _internalCallbackOnClick, which forwards to
 * showTermsAndConditions when a model is set. mDirtyFlags is only read and written under the
 * object's lock, so setters and the binding pass see a consistent value.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.login.LoginViewModel;
import in.norvodor.trafficsahayakapp.ui.widget.InkPageIndicator;

/**
 * Login binding. Its only bound behaviour is the click on loginButton, which goes through
 * OnClickListener to the view model. Dirty bit 1 means the model was set and bit 2 means a
 * full rebind.
 */
public class ActivityLoginBindingImpl
extends ActivityLoginBinding
implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
     * loginButton; neither has an id entry, so both are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback18;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.ib_google, 4);
        sViewsWithIds.put(R.id.ib_fb, 5);
        sViewsWithIds.put(R.id.tv_or_text, 6);
        sViewsWithIds.put(R.id.tv_signin_label, 7);
        sViewsWithIds.put(R.id.btn_google, 8);
        sViewsWithIds.put(R.id.btn_facebook, 9);
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 10-slot array, which is one more than the highest
        // slot index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds; for example btn_facebook is stored at 9 and
        // becomes facebookButton. A localFieldCount of 0 registers no observed fields, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0, (LoginButton)bindings[9], (SignInButton)bindings[8], (ImageButton)bindings[5], (ImageButton)bindings[4], (InkPageIndicator)bindings[3], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[1], (ViewPager2)bindings[2]);
        // -1 marks every bit dirty until invalidateAll narrows the value to the full-rebind bit.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.rootLayout = constraintLayout;
        // The binding tags only served to locate these views in mapBindings, so they are cleared
        // here.
        constraintLayout.setTag(null);
        this.loginButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // The listener is built once and reused on every rebind. Source id 1 comes back to
        // _internalCallbackOnClick.
        this.mCallback18 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which installs the click listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginViewModel loginViewModel = this.mViewModel;
        // A click that arrives before setViewModel does nothing. sourceId is not checked because
        // only one listener exists.
        boolean hasViewModel = false;
        if (loginViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            loginViewModel.showTermsAndConditions();
        }
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone does not pass the mask in executeBindings, so a new model does not
            // reattach the listener; the listener reads mViewModel when clicked instead.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (variableId == BR.viewModel) {
            this.setViewModel((LoginViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After invalidateAll the flags are 2, giving a mask of 2 and one setOnClickListener call.
        // A later setViewModel alone leaves 1, so the mask is 0.
        long dataMask = dirtyFlags & 2L;
        if (dataMask != 0L) {
            this.loginButton.setOnClickListener(this.mCallback18);
        }
    }
}
