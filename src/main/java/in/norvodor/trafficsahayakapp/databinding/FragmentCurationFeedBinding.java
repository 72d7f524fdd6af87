/*
 * Holds the curation feed layout's three views (a shimmer placeholder, a ViewPager2 pager and a
 * background view) and the bound view model, for a ViewDataBinding subclass. Calling inflate
 * passes fragment_curation_feed to inflateInternal, which creates the concrete binding. That
 * binding's constructor supplies the views to the protected constructor here.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel;

public abstract class FragmentCurationFeedBinding extends ViewDataBinding {
  @NonNull
  public final View feedBackground;

  @NonNull
  public final ViewPager2 feedPager;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Holds the model given to bindViewModel and may be null.
   */
  protected CurationFeedViewModel mViewModel;

  protected FragmentCurationFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, ViewPager2 feedPager, View feedBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.feedPager = feedPager;
    this.feedBackground = feedBackground;
  }

  public abstract void bindViewModel(@Nullable CurationFeedViewModel viewModel);

  public static FragmentCurationFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid because the binding returned for this layout id extends this class.
   */
  @Deprecated
  public static FragmentCurationFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCurationFeedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_curation_feed, root, attachToRoot, component);
  }
}
