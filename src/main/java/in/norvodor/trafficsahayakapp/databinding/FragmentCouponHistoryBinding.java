/*
 * Declares the views of the coupon history layout as non-null final fields, filled once by a
 * subclass constructor, and a protected view model that the subclass setter stores. Both inflate
 * methods end in ViewDataBinding.inflateInternal with the fragment_coupon_history layout id.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryViewModel;

public abstract class FragmentCouponHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected CouponHistoryViewModel viewModel;

  /**
   * Arguments are stored in order: imageView becomes emptyImage, textViewTop becomes emptyTitle
   * and textViewBottom becomes emptyText. A subclass must pass them in that order.
   */
  protected FragmentCouponHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView imageView, RecyclerView recyclerView,
      MaterialToolbar toolbar, TextView textViewTop, TextView textViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyImage = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyTitle = textViewTop;
    this.emptyText = textViewBottom;
  }

  public abstract void setViewModel(@Nullable CouponHistoryViewModel viewModel);

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes the default binding component, so both paths inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_history, root, attachToRoot, component);
  }
}
