/*
 * Declares the typed handles for one coupon list item and its coupon variable. The concrete
 * subclass passes in the views it finds, and the constructor stores them in final public fields.
 * inflate loads the item_coupon layout and casts the result to this type. setCoupon is left to the
 * subclass, which stores the coupon and schedules a rebind of the title.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity;

public abstract class ItemCouponBinding extends ViewDataBinding {
    /**
     * Read by the subclass during binding; a null coupon leaves the title text null.
     */
    protected CouponEntity mCoupon;
    public final MaterialCardView cardView;
    public final ConstraintLayout constraintLayout;
    public final ImageView ivCircleBg;
    public final ImageView ivLogo;
    public final TextView tvCouponTitle;

    protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , ConstraintLayout constraintLayout
            , ImageView ivCircleBg
            , ImageView ivLogo
            , TextView tvCouponTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.ivCircleBg = ivCircleBg;
        this.ivLogo = ivLogo;
        this.tvCouponTitle = tvCouponTitle;
    }

    /**
     * Delegates to the deprecated overload, using DataBindingUtil's default component.
     */
    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((ItemCouponBinding) inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent));
    }

    public abstract void setCoupon(CouponEntity coupon);
}
