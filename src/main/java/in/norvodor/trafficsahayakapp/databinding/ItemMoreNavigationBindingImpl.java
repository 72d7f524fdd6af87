/*
 * Binds one MoreNavigationItem to a row made of an icon and a title. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll uses bit 0x2. executeBindings takes and
 * clears the bits under the lock. When either bit was set, it reads the item's name and icon
 * resource and pushes them into titleView and iconView. No observable fields are watched, so a
 * change made inside an item appears only after setItem or invalidateAll is called again.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel;
import in.norvodor.trafficsahayakapp.util.ImageLoaderKt;

public class ItemMoreNavigationBindingImpl extends ItemMoreNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because no view is found by ID. All three views come from layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout constraintLayout;

    private long mDirtyFlags = -1L;

    public ItemMoreNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root ConstraintLayout, 1 the icon and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMoreNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleView.setTag(null);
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
                // Assigning 2 replaces any pending bits. That is harmless, since the only mask
                // tested, 0x3, covers both bits.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so any field notice is reported as unhandled.
        return false;
    }

    @Override
    public void setItem(@Nullable MoreNavigationViewModel.MoreNavigationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // After this, executeBindings sees 0x1 within 0x3 and rewrites both views.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable other than item returns false and leaves mItem unchanged.
        if (variableId == BR.item) {
            setItem((MoreNavigationViewModel.MoreNavigationItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear share one lock, so a setItem during the pass sets the bit
            // again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        MoreNavigationViewModel.MoreNavigationItem item = this.mItem;
        int itemIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, itemName stays null and itemIcon stays 0, and both are still
                // passed to the views below.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoaderKt.loadResourceImage(this.iconView, itemIcon);
            TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
}
