/*
 * Abstract data-binding base for the item_poll layout: it keeps the poll's chart, barrier, share
 * button, options list and question text as final view fields, plus the bindable poll and view
 * model. A subclass must implement the two setters, which store those values and mark them for
 * rebinding; the getters only read them back. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_poll.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.button.MaterialButton;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.PollEntity;
import in.norvodor.trafficsahayakapp.ui.poll.PollViewModel;

public abstract class ItemPollBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final TextView textView;

  /**
   * Only the subclass setters assign poll and viewModel; this class reads them in the getters and
   * nowhere else.
   */
  @Bindable
  protected PollEntity poll;

  @Bindable
  protected PollViewModel viewModel;

  /**
   * The views are stored exactly as passed, so a subclass must hand them over in this order:
   * chart, barrier, button, options list, question text.
   */
  protected ItemPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalBarChart chart, Barrier barrier, MaterialButton button, RecyclerView recyclerView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = chart;
    this.barrier = barrier;
    this.button = button;
    this.recyclerViewOptions = recyclerView;
    this.textView = textView;
  }

  public abstract void setPoll(@Nullable PollEntity poll);

  public abstract void setViewModel(@Nullable PollViewModel viewModel);

  public PollEntity getPoll() { return poll; }

  public PollViewModel getViewModel() { return viewModel; }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll, root, attachToRoot, component);
  }
}
