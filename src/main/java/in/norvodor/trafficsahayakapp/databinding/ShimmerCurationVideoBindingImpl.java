/*
 * Binds the shimmer placeholder row. The constructor locates three placeholder views by id and the
 * root at slot 0, then requests one pass. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange return false for
 * any input.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;

public class ShimmerCurationVideoBindingImpl
extends ShimmerCurationVideoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the constructor's casts: tv_location 1, tv_vehicle_number 2,
     * tv_type 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_location, 1);
        sViewsWithIds.put(R.id.tv_vehicle_number, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
    }

    public ShimmerCurationVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShimmerCurationVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order of location, type, vehicle number, which is why the
        // slots are 1, 3, 2.
        super(bindingComponent, root, 0, (View)bindings[1], (View)bindings[3], (View)bindings[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
            // Bit 1 keeps hasPendingBindings true until the single pass clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
