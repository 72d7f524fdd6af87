/*
 * Abstract binding for a coupon history list item. It exposes the card's inner constraint layout,
 * two images, three text views and a dotted divider, and holds the UnlockedCouponEntity last given
 * to setCoupon. Callers get an instance from inflate and supply data through setCoupon, whose
 * implementation stores the coupon and schedules a rebind.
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

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity;

public abstract class ItemCouponHistoryBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageView ivCircleBg;
    public final ImageView ivLogo;
    /**
     * Holds the coupon read during binding; it stays null until setCoupon is called.
     */
    protected UnlockedCouponEntity mCoupon;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView dateView;
    public final View dottedView;

    protected ItemCouponHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivCircleBg, ImageView ivLogo, TextView titleView, TextView descriptionView, TextView dateView, View dottedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.ivCircleBg = ivCircleBg;
        this.ivLogo = ivLogo;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.dateView = dateView;
        this.dottedView = dottedView;
    }

    public static ItemCouponHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCouponHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_coupon_history with the given component. The cast assumes that
        // layout's binding extends this class.
        return ((ItemCouponHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_history, root, attachToRoot, bindingComponent));
    }

    /**
     * Implemented to store the coupon and schedule a rebind of the three text views.
     */
    public abstract void setCoupon(UnlockedCouponEntity coupon);
}
