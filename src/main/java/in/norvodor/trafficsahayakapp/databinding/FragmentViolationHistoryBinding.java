/*
 * Exposes the violation history layout's views as final fields, plus a view model slot, for a
 * ViewDataBinding subclass. The views are an app bar, toolbar, swipe-to-refresh wrapper, list,
 * empty-state icon and texts, and an extended floating action button. Calling inflate hands
 * fragment_violation_history to inflateInternal, which builds the concrete binding. That binding's
 * constructor passes the views to the protected constructor here.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel;

public abstract class FragmentViolationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * getViewModel returns this field as is, and it may be null.
   */
  protected ViolationHistoryViewModel mViewModel;

  /**
   * toolbar comes before emptyText and titleText in the parameters, although its field is declared
   * last. Arguments must follow this parameter order, not the field order.
   */
  protected FragmentViolationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ExtendedFloatingActionButton fab,
      ImageView iconView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      MaterialToolbar toolbar, TextView emptyText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ViolationHistoryViewModel viewModel);

  public ViolationHistoryViewModel getViewModel() { return mViewModel; }

  /**
   * Uses DataBindingUtil's default component, and otherwise behaves like the four-argument form.
   */
  public static FragmentViolationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on inflateInternal returning the binding made for this layout resource. root
   * and attachToRoot follow LayoutInflater's rules.
   */
  @Deprecated
  public static FragmentViolationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentViolationHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_violation_history, root, attachToRoot, component);
  }
}
