/*
 * Binds the more-navigation layout, which declares no variables. It finds the title, close button
 * and list among four view slots and keeps the root ConstraintLayout. Its binding pass only clears
 * the dirty flag. The constructor marks everything dirty and requests a rebind, so
 * hasPendingBindings stays true until executeBindings has run once.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMoreNavigationBindingImpl extends FragmentMoreNavigationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array filled by mapBindings; slot 0 is the root, so slots 1 to
     * 3 hold the title, close button and list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.tv_title, 1);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.ib_close, 2);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.recycler_view, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMoreNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMoreNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 2 (ib_close), 3 (recycler_view) and 1 (tv_title) are passed in the order the base
        // constructor expects; 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // execute pending bindings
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
            mDirtyFlags = 1;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
