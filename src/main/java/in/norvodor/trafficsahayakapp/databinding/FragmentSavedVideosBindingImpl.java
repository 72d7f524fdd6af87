/*
 * Shows or hides the saved-videos placeholder from the isEmpty flag of its SavedVideosViewModel:
 * while the flag is true the action button is gone and the image, title and subtitle are visible,
 * and the reverse while it is false. setViewModel, invalidateAll and changes to the observed flag
 * only set dirty bits and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, registers on the current flag, reads it and applies the four
 * visibilities. Bit 1 marks a flag change, bit 2 a new view model and bit 4 a full rebind.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;

public class FragmentSavedVideosBindingImpl extends FragmentSavedVideosBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These are slot numbers for views found by id only, and slots 0 to 4 hold the tagged
        // views. The private constructor casts by these same numbers, so changing one means
        // changing the matching cast there.
        sparseIntArray.put(R.id.app_bar, 5);
        sparseIntArray.put(R.id.toolbar, 6);
        sparseIntArray.put(R.id.constraint_layout, 7);
        sparseIntArray.put(R.id.recycler_view, 8);
    }
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with
     * 4.
     */
    private long dirtyFlags = -1;

    public FragmentSavedVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private FragmentSavedVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Slot 0 holds the isEmpty flag registered in
        // executeBindings.
        super(bindingComponent, root, 1,
        (com.google.android.material.appbar.AppBarLayout) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
        (android.widget.ImageButton) bindings[1],
        (android.widget.ImageView) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[8],
        (com.google.android.material.appbar.MaterialToolbar) bindings[6],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the next pass re-reads the flag and rewrites all four
            // views.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered slot. Any other id reports no change.
                return onChangeModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelIsEmpty(androidx.databinding.ObservableBoolean ModelIsEmpty, int fieldId) {
        // Only field id 0 sets a dirty bit. Other property ids return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted. Any other id returns false so the caller knows nothing
        // was bound.
        if (variableId != 10) return false;
        setViewModel((in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings call isEmpty on the new model and move the registration
            // to the flag it returns.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelIsEmpty = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewVISIBLEViewGONE = 0;
        in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel viewModel = this.mViewModel;
        boolean modelIsEmpty1 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    modelIsEmpty = viewModel.isEmpty();
                }
                // This must run before get so that later changes to this flag set bit 1. With a
                // null flag the registration on slot 0 is dropped.
                updateRegistration(0, modelIsEmpty);


                // A null model or null flag counts as not empty, so the action button shows and
                // the image, title and subtitle are gone.
                if (modelIsEmpty != null) {
                    modelIsEmpty1 = modelIsEmpty.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsEmpty1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // an empty state hides the action button and shows the placeholder views
                androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewGONEViewVISIBLE = modelIsEmpty1 ? android.view.View.GONE : android.view.View.VISIBLE;
                androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewVISIBLEViewGONE = modelIsEmpty1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // This repeats the 7-bit test above, so the views are written only on a pass that
        // recomputed the two visibilities.
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewGONEViewVISIBLE);
            this.imageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewVISIBLEViewGONE);
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewVISIBLEViewGONE);
        }
    }
}
