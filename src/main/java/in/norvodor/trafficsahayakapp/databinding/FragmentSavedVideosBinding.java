/*
 * Abstract binding for the saved videos layout. It holds an app bar, toolbar, header image, action
 * button, recycler view, and title and subtitle texts, plus a bindable SavedVideosViewModel read
 * back through getViewModel. inflate resolves fragment_saved_videos via
 * ViewDataBinding.inflateInternal, and a concrete subclass supplies setViewModel.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel;

public abstract class FragmentSavedVideosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Only the view reference is held here. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stays null until setViewModel runs, so getViewModel can return null.
   */
  @Bindable
  protected SavedVideosViewModel mViewModel;

  /**
   * Arguments are positional and several share a type. Their order must match what the subclass
   * passes, or views are silently swapped.
   */
  protected FragmentSavedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout constraintLayout, ImageButton actionButton,
      ImageView imageView, RecyclerView recyclerView, MaterialToolbar toolbar, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable SavedVideosViewModel viewModel);

  /**
   * Returns the stored field directly, with no copy and no null check.
   */
  public SavedVideosViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentSavedVideosBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSavedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for fragment_saved_videos. With a null root, nothing is attached
    // regardless of attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved_videos, root, attachToRoot, component);
  }
}
