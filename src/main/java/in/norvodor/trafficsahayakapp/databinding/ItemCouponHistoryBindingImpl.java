/*
 * Fills a coupon history row from an UnlockedCouponEntity. setCoupon stores the coupon, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full pass. executeBindings
 * takes and clears the flags under the lock. When either bit is set it reads brand name, details
 * and offer from the coupon, and it loads the fixed background drawable only on a full pass.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity;

public class ItemCouponHistoryBindingImpl extends ItemCouponHistoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 are taken by the tagged root, image and three text views. The id-only views
        // therefore take slots 5 to 8, and the array size below is 9.
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.iv_circle_bg, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.view_dotted, 8);
    }

    private long mDirtyFlags = -1L;
    private final MaterialCardView mboundView0;
    private final ImageView mboundView1;

    public ItemCouponHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private ItemCouponHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // The argument order is title, description, date, so slot 2 is the title, slot 4 the
        // description and slot 3 the date.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[8]
        );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind; bit 0x1 is left for coupon changes.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A matching id with a value of another type makes the cast throw ClassCastException. Any
        // other id returns false, so the caller can tell the value was not used.
        if (variableId == BR.coupon) {
            setCoupon((UnlockedCouponEntity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCoupon(UnlockedCouponEntity Coupon) {
        this.mCoupon = Coupon;
        // The flag is set under the same lock executeBindings uses to read and clear it, so a
        // change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnlockedCouponEntity coupon = mCoupon;
        java.lang.String couponGetHeadline = null;
        java.lang.String couponGetOfferValue = null;
        java.lang.String couponGetBrandName = null;

        // Mask 0x3 covers both a new coupon and a full rebind. With a null coupon, all three
        // strings stay null and the text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (coupon != null) {
                // read coupon.getHeadline()
                couponGetHeadline = coupon.getDetails();
                // read coupon.getOfferValue()
                couponGetOfferValue = coupon.getOffer();
                // read coupon.getBrandName()
                couponGetBrandName = coupon.getBrandName();
            }
        }
        // The background drawable does not depend on the coupon, so it is loaded only on a full
        // pass (bit 0x2), not on each setCoupon.
        if ((dirtyFlags & 0x2L) != 0) {

            android.graphics.drawable.Drawable mboundView1JavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.coupon_bg);
            this.mboundView1.setImageDrawable(mboundView1JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title gets the brand name, the description view gets getDetails() and the date
            // view gets getOffer().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, couponGetBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, couponGetHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, couponGetOfferValue);
        }
    }
}
