/*
 * Shows one ViolationType as a checkable Chip, with the name as its text and isSelected as its
 * checked state. setViolationType stores the value, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits under the lock. If either was
 * set, it rewrites the chip's text and checked state. No observable fields are tracked, so a
 * selection change inside a ViolationType shows only after the setter or invalidateAll runs again.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import in.norvodor.trafficsahayakapp.data.network.model.ViolationType;

public class ItemOffenceBindingImpl extends ItemOffenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the chip is the layout root and is found through its tag, not by ID.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemOffenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0 is the chip, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemOffenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
            );
        // Clears the tag mapBindings used to locate the chip.
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 discards any pending 0x1. Nothing is lost, since the mask 0x3 still
                // matches.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered as observable, so every field notice is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 4 returns false without touching mViolationType.
        if (variableId != 4) return false;
        setViolationType((ViolationType) variable);
        return true;
    }

    @Override
    public void setViolationType(@Nullable ViolationType Type) {
        this.mViolationType = Type;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass rewrites both the chip text and
            // the checked state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.violationType);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear share one lock, so a setter call mid-pass re-marks the
            // flags for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean violationTypeIsSelected = null;
        boolean violationTypeIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxViolationTypeIsSelected = false;
        ViolationType violationType = this.mViolationType;
        String violationTypeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null violationType leaves the name null and isSelected null. The unboxing
                // below then yields false, so the chip shows no text and is unchecked rather than
                // throwing.
                if (violationType != null) {
                    // read violationType.isSelected
                    violationTypeIsSelected = violationType.isSelected();
                    // read violationType.name
                    violationTypeName = violationType.getName();
                }


                // read safeUnbox(violationType.isSelected)
                violationTypeIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxViolationTypeIsSelected = ViewDataBinding.safeUnbox(violationTypeIsSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chip, violationTypeName);
            // The checked state comes from the unboxed value, so a null isSelected ends up as an
            // unchecked chip.
            CompoundButtonBindingAdapter.setChecked(this.chip, violationTypeIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxViolationTypeIsSelected);
        }
    }
}
