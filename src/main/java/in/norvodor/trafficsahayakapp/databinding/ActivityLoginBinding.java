/*
 * Abstract base for the login screen binding. It holds final references to the nine views the
 * layout exposes and a slot for the LoginViewModel, and leaves storing that model to the
 * implementation. The implementation's constructor finds each view in the inflated hierarchy and
 * passes it in, so every field is set once before any binding pass runs.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import in.norvodor.trafficsahayakapp.ui.login.LoginViewModel;
import in.norvodor.trafficsahayakapp.ui.widget.InkPageIndicator;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final LoginButton facebookButton;
    public final SignInButton googleButton;
    public final ImageButton facebookIcon;
    public final ImageButton googleIcon;
    public final InkPageIndicator pageIndicator;
    public final TextView orText;
    public final TextView signInLabel;
    public final TextView loginButton;
    public final ViewPager2 viewPager;
    /**
     * Null until setViewModel runs. The implementation's click callback reads it at click time and
     * does nothing while it is still null.
     */
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount, LoginButton facebookButton, SignInButton googleButton, ImageButton facebookIcon, ImageButton googleIcon, InkPageIndicator pageIndicator, TextView orText, TextView signInLabel, TextView loginButton, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.facebookIcon = facebookIcon;
        this.googleIcon = googleIcon;
        this.pageIndicator = pageIndicator;
        this.orText = orText;
        this.signInLabel = signInLabel;
        this.loginButton = loginButton;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so views change only
     * once the pending pass executes.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}
