/*
 * Abstract data-binding class for the coupon detail layout. It exposes the layout's views as
 * public final fields and declares two bindable variables, a CouponDetailViewModel and a
 * CouponEntity. Their setters are left abstract for a concrete subclass. Instances come from
 * ViewDataBinding.inflateInternal with the fragment_coupon_detail layout, which returns the
 * binding registered for that layout as this type. The constructor only stores the views it is
 * given and hands the component, root and local field count to ViewDataBinding.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponDetailViewModel;

public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView ivCircleBg;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutCouponCode;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView usesText;

  @NonNull
  public final TextView minCreditsText;

  @NonNull
  public final TextView tvRedeemKey;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView tvSiteKey;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvTermsKey;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected CouponDetailViewModel viewModel;

  @Bindable
  protected CouponEntity coupon;

  /**
   * _localFieldCount is the number of observable slots passed on to ViewDataBinding. The view
   * arguments are positional and many share a type, for example TextView, so an order mismatch
   * with the caller compiles but wires the wrong views.
   */
  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button button, ConstraintLayout constraintLayout, FrameLayout frameLayout,
      ImageButton ibBack, ImageButton shareButton, ImageView ivCircleBg, ImageView logoImage,
      ImageView ivLogo, LinearLayout layoutCouponCode, LottieAnimationView lottie,
      TextView titleText, TextView codeText, TextView validityText, TextView usesText,
      TextView minCreditsText, TextView tvRedeemKey, TextView amountText, TextView tvSiteKey,
      TextView descriptionText, TextView tvTermsKey, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.ibBack = ibBack;
    this.shareButton = shareButton;
    this.ivCircleBg = ivCircleBg;
    this.logoImage = logoImage;
    this.ivLogo = ivLogo;
    this.layoutCouponCode = layoutCouponCode;
    this.lottie = lottie;
    this.titleText = titleText;
    this.codeText = codeText;
    this.validityText = validityText;
    this.usesText = usesText;
    this.minCreditsText = minCreditsText;
    this.tvRedeemKey = tvRedeemKey;
    this.amountText = amountText;
    this.tvSiteKey = tvSiteKey;
    this.descriptionText = descriptionText;
    this.tvTermsKey = tvTermsKey;
    this.footerText = footerText;
  }

  /**
   * Accepts null, so callers may clear the view model without an exception from this signature.
   */
  public abstract void setViewModel(@Nullable CouponDetailViewModel viewModel);

  /**
   * Accepts null as well. What the views show then is decided by the implementing subclass.
   */
  public abstract void setCoupon(@Nullable CouponEntity coupon);

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_coupon_detail and returns its binding. As with
    // LayoutInflater, a null root means nothing is attached whatever attachToRoot says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
  }
}
