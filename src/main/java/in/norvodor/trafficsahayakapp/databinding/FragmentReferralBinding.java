/*
 * Abstract binding for the referral layout, with an app bar, toolbar, image, share button and two
 * text views as public fields, plus one bindable ReferralViewModel. inflate resolves
 * fragment_referral through ViewDataBinding.inflateInternal. FragmentReferralBindingImpl supplies
 * setViewModel and copies the model's values and click handling into these views.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.profile.ReferralViewModel;

public abstract class FragmentReferralBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView shareText;

  /**
   * Read by FragmentReferralBindingImpl in executeBindings and in its click callback. While null,
   * both bound texts are set to null and a click on the button does nothing.
   */
  @Bindable
  protected ReferralViewModel mViewModel;

  /**
   * The subclass fills these parameters from fixed slots of its bindings array, so this parameter
   * order must stay aligned with those slot casts.
   */
  protected FragmentReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button button, ConstraintLayout constraintLayout, ImageView imageView,
      MaterialToolbar toolbar, TextView codeText, TextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.codeText = codeText;
    this.shareText = shareText;
  }

  /**
   * Nullable, so a binding can be detached from its model by passing null.
   */
  public abstract void setViewModel(@Nullable ReferralViewModel viewModel);

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for fragment_referral. With a null root, nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral, root, attachToRoot, component);
  }
}
