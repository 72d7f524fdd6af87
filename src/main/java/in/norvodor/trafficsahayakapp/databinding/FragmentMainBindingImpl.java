/*
 * Binds the main fragment layout. The public constructor collects the root ConstraintLayout and
 * three views by id into a four-slot array. The private constructor gives the bottom navigation,
 * record button and landing container to the superclass, then marks everything dirty. The layout
 * has no variables or observed fields, so setVariable and onFieldChange return false and
 * executeBindings only clears the dirty flags. hasPendingBindings reports true from construction
 * until that first binding pass runs.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.norvodor.trafficsahayakapp.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array built by mapBindings. Slot 0 is the root, so the
        // ids fill slots 1 to 3, and the array size passed below must stay 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.fab_record, 2);
        sViewsWithIds.put(R.id.container_landing, 3);
    }

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[3]
                , (FloatingActionButton) bindings[2]
                , (BottomNavigationView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Bit 2 requests a full pass. executeBindings has no views to update, so it only sets
            // this value back to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
