/*
 * Binds one CurationViolation to a single Chip that is the layout's root. setViolation stores it,
 * sets dirty bit 1 and requests a rebind, and executeBindings writes the violation's type name as
 * the chip text. invalidateAll sets bit 2, so the first pass runs even before any violation is set
 * and writes null text.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import in.norvodor.trafficsahayakapp.data.network.model.CurationViolation;

public class ItemCurationViolationBindingImpl
extends ItemCurationViolationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 makes every bit dirty from construction; invalidateAll then narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemCurationViolationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the only bound view is the root, so no ids are needed and
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemCurationViolationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip)bindings[0]);
        this.mDirtyFlags = -1L;
        this.chip.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell the variable was not accepted.
        if (variableId == BR.violation) {
            setViolation((CurationViolation) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback applies.
        return false;
    }

    @Override
    public void setViolation(CurationViolation violation) {
        this.violation = violation;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.violation);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CurationViolation violation = this.violation;
        String stringViolationTypeNameViolation = null;
        // Mask 3 covers both a new violation and a full rebind. A null violation leaves the text
        // null, which is then written to the chip.
        long dataMask = 3L & dirtyFlags;
        if (dataMask != 0L) {
            if (violation != null) {
                stringViolationTypeNameViolation = violation.getViolationTypeName();
            }
        }
        if (dataMask != 0L) {
            TextViewBindingAdapter.setText(this.chip, stringViolationTypeNameViolation);
        }
    }
}
