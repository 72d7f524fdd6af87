/*
 * Declares typed view handles and inflation entry points for the credit history screen's layout,
 * on top of the data binding library's ViewDataBinding. Calling inflate hands the layout resource
 * to ViewDataBinding.inflateInternal, which builds the concrete subclass. That subclass's
 * constructor passes every view into the protected constructor here, which stores each one in a
 * final field. The view model lives in a protected field and is set through bindViewModel, whose
 * body is in the subclass.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryViewModel;

public abstract class FragmentCreditHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView curationProgress;

  @NonNull
  public final TextView curationProgressLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView totalCredits;

  @NonNull
  public final TextView totalCreditsLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView usedCredits;

  @NonNull
  public final TextView usedCreditsLabel;

  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  @NonNull
  public final View extraBackground;

  /**
   * Holds the last view model passed to bindViewModel. The subclass reads it on each binding pass,
   * and it may be null.
   */
  protected CreditHistoryViewModel viewModel;

  /**
   * The parameter order differs from the field order (balance comes after toolbar, for example),
   * so callers must match arguments by their position in this list, not by field declaration.
   * _localFieldCount goes to the base class as the number of observable slots the subclass will
   * watch.
   */
  protected FragmentCreditHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialCardView cardView, ConstraintLayout constraintLayout,
      ImageButton backButton, ProgressBar progressBar, ProgressView progressView,
      RecyclerView recyclerView, Space space, MaterialToolbar toolbar, TextView balance,
      TextView balanceLabel, TextView curationProgressLabel, TextView totalCredits,
      TextView totalCreditsLabel, TextView curationProgress, TextView usedCredits,
      TextView usedCreditsLabel, View background, View divider, View extraBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.backButton = backButton;
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.curationProgress = curationProgress;
    this.curationProgressLabel = curationProgressLabel;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.space = space;
    this.totalCredits = totalCredits;
    this.totalCreditsLabel = totalCreditsLabel;
    this.toolbar = toolbar;
    this.usedCredits = usedCredits;
    this.usedCreditsLabel = usedCreditsLabel;
    this.background = background;
    this.divider = divider;
    this.extraBackground = extraBackground;
  }

  /**
   * Stores the model and schedules a rebind in the subclass. A null model is accepted.
   */
  public abstract void bindViewModel(@Nullable CreditHistoryViewModel viewModel);

  /**
   * Delegates to the four-argument form, passing whatever component DataBindingUtil holds as its
   * default.
   */
  public static FragmentCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because inflateInternal is given this layout's resource id, so the binding it
   * returns is the one built for fragment_credit_history. root and attachToRoot follow
   * LayoutInflater's usual meaning.
   */
  @Deprecated
  public static FragmentCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCreditHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_credit_history, root, attachToRoot, component);
  }
}
