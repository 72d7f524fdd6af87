/*
 * Binds one coupon item: it shows the coupon's offer text in the title and sets a fixed background
 * drawable. In mDirtyFlags, bit 0x1 marks a new coupon and bit 0x2 a full invalidation.
 * executeBindings reloads the drawable only for 0x2 and resets the title for either bit, so
 * rebinding the item to another coupon changes only the text.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 hold the card, the background image and the
     * title, which are taken by position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 3);
        sViewsWithIds.put(R.id.iv_circle_bg, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
    }
    private final ImageView mboundView1;

    public ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCouponTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; with 0x2 the next pass sets both the drawable and the
                // title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCoupon(CouponEntity coupon) {
        this.mCoupon = coupon;
        synchronized(this) {
            // 0x1 falls inside mask 0x3 but outside 0x2, so the next pass updates the title and
            // leaves the drawable alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.coupon) {
            setCoupon((CouponEntity) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponEntity coupon = mCoupon;
        String couponOffer = null;

        // Mask 0x3 covers both a new coupon and a full invalidation. With a null coupon the offer
        // stays null and the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (coupon != null) {
                    // read coupon.getOffer()
                    couponOffer = coupon.getOffer();
                }
        }
        // The background depends on no variable, so it is set only on a full invalidation, such as
        // the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setImageDrawable(AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.coupon_bg));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponTitle, couponOffer);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this value with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
