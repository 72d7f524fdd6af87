/*
 * Declares the binding for the violation detail layout. It holds final references to the layout's
 * views and two bindable variables, a VideoViolationEntity and a ViolationDetailViewModel.
 * Subclasses supply the setters that store these variables and update the views, and the static
 * inflate methods build an instance from the layout resource.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailViewModel;

public abstract class FragmentViolationDetailBinding extends ViewDataBinding {
  public final Guideline guidelineHorizontal;

  public final Guideline guidelineVertical;

  public final ImageButton ibClose;

  public final ImageView ivDate;

  public final ImageView ivMap;

  public final ImageView ivTime;

  public final PlayerView playerView;

  public final RecyclerView recyclerView;

  public final TextView txtAction;

  public final TextView txtDate;

  public final TextView txtDesc;

  public final TextView tvViolatorsTitle;

  public final View viewHandle;

  public final View viewInfo;

  public final View viewRoundedBg;

  /**
   * getViolation returns this value, which is null until a subclass setter stores one.
   */
  protected VideoViolationEntity mViolation;

  /**
   * getViewModel returns this value, which is null until a subclass setter stores one.
   */
  protected ViolationDetailViewModel mViewModel;

  /**
   * The views arrive already cast; _localFieldCount is passed straight to ViewDataBinding as the
   * number of observable slots.
   */
  protected FragmentViolationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal, Guideline guidelineVertical, ImageButton ibClose,
      ImageView ivDate, ImageView ivMap, ImageView ivTime,
      PlayerView playerView, RecyclerView recyclerView, TextView txtAction, TextView txtDate,
      TextView txtDesc, TextView tvViolatorsTitle, View viewHandle, View viewInfo, View viewRoundedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ibClose = ibClose;
    this.ivDate = ivDate;
    this.ivMap = ivMap;
    this.ivTime = ivTime;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.txtAction = txtAction;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.tvViolatorsTitle = tvViolatorsTitle;
    this.viewHandle = viewHandle;
    this.viewInfo = viewInfo;
    this.viewRoundedBg = viewRoundedBg;
  }

  public abstract void setViolation(VideoViolationEntity violation);

  public abstract void setViewModel(ViolationDetailViewModel viewModel);

  public VideoViolationEntity getViolation() { return mViolation; }

  public ViolationDetailViewModel getViewModel() { return mViewModel; }

  public static FragmentViolationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViolationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_violation_detail and returns its binding; the cast assumes that layout's
    // binding is this class.
    return (FragmentViolationDetailBinding) ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_violation_detail, root, attachToRoot, component);
  }
}
