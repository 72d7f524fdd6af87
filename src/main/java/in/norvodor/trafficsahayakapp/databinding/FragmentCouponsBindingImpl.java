/*
 * Binds the coupons screen to a CouponsViewModel. It watches the view model's coupons LiveData and
 * its loading ObservableBoolean, shows the logo, title and empty text only when the loaded list is
 * empty, and drives the swipe-refresh spinner from the loading flag. onFieldChange and
 * setViewModel record each change by ORing a bit into mDirtyFlags. executeBindings later takes and
 * clears those bits under the same lock and touches only the views whose masks meet them. Clicks
 * on the back button and the refresh gesture reach the view model through the two callback
 * methods.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CouponEntity;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.generated.callback.OnRefreshListener;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponsViewModel;

import java.util.List;

public class FragmentCouponsBindingImpl extends FragmentCouponsBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views looked up by id, in bindings slots 6 to 9; the constructor reads slots 0 to
     * 5 by index as the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.constraint_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    // Bits 0x1: coupons, 0x2: loading, 0x4: view model, 0x8: listeners
    private     long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final SwipeRefreshLayout swipeRefreshLayout;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Both listeners are built once in the constructor and attached to the views only when bit 0x8
     * is dirty.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public FragmentCouponsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 10 covers slots 0 through 9, the highest slot the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCouponsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the coupons LiveData and slot 1 for the
        // loading flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[9]
                , (MaterialToolbar) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        // Clears the tags that mapBindings read to locate each bound view.
        this.backButton.setTag(null);
        this.logoImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.swipeRefreshLayout.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        refreshListener = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting value -1, means executeBindings still has work
            // to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still forces a full pass, because 0x8 lies inside both the
                // coupons mask 0xd and the loading mask 0xe. Plain assignment also drops bits
                // already queued, which the full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is held here; any other id returns false and changes
        // nothing.
        if (variableId == BR.viewModel) {
            setViewModel((CouponsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration or updateRegistration
        // in executeBindings; ids other than 0 and 1 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponsData((LiveData<Resource<List<CouponEntity>>>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponsData(LiveData<Resource<List<CouponEntity>>> CouponsData, int fieldId) {
        // Only field id 0, the whole-object change, marks the bit; returning true makes the base
        // class schedule a rebind, and false leaves the binding alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        // Bit 0x2 falls only in the loading mask 0xe, so a loading change never touches the
        // empty-state views.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CouponsViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read
            // and re-register both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponsViewModel viewModel = mViewModel;
        // visibility of the views shown only while the coupon list is empty
        int couponsEmptyVisibility = 0;
        // viewModel.getLoading().get()
        boolean loadingGet;

        if ((dirtyFlags & 0xfL) != 0) {
            ObservableBoolean viewModelLoading = null;
            // 0xd combines the coupons bit 0x1, the view model bit 0x4 and the full-rebind bit
            // 0x8; any of them means the coupons must be re-read.
            long couponsFlags = dirtyFlags & 0xdL;
            if (couponsFlags != 0) {
                LiveData<Resource<List<CouponEntity>>> viewModelCoupons;
                if (viewModel != null) {
                    // read viewModel.getCoupons()
                    viewModelCoupons = viewModel.getCoupons();
                } else {
                    viewModelCoupons = null;
                }
                // Points slot 0 at the current LiveData, or clears it for null, so later emissions
                // come back through onChangeCouponsData.
                updateLiveDataRegistration(0, viewModelCoupons);
                Resource<List<CouponEntity>> couponsResource;
                if (viewModelCoupons != null) {
                    couponsResource = viewModelCoupons.getValue();
                } else {
                    couponsResource = null;
                }
                List<CouponEntity> couponsResourceData;
                if (couponsResource != null) {
                    couponsResourceData = couponsResource.getData();
                } else {
                    couponsResourceData = null;
                }
                boolean couponsEmpty;
                // A null view model, LiveData, resource or data list all count as not empty. For
                // example, an empty list gives VISIBLE, while three coupons or null data give
                // GONE.
                if (couponsResourceData != null) {
                    couponsEmpty = couponsResourceData.isEmpty();
                } else {
                    couponsEmpty = false;
                }
                if (couponsFlags != 0) {
                    dirtyFlags |= couponsEmpty ? 0x20L : 0x10L;
                }
                if (!couponsEmpty) {
                    couponsEmptyVisibility = View.GONE;
                } else {
                    couponsEmptyVisibility = View.VISIBLE;
                }
            } else {
                // The value is not used on this path, because the visibility is applied only under
                // mask 0xd, which this branch has already ruled out.
                couponsEmptyVisibility = 0;
            }
            // 0xe combines the loading bit 0x2, the view model bit 0x4 and the full-rebind bit
            // 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    loadingGet = viewModelLoading.get();
                } else {
                    // A missing view model or flag counts as not loading, which stops the spinner.
                    loadingGet = false;
                }
            } else {
                loadingGet = false;
            }
        } else {
            loadingGet = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These are attached only on the full-rebind bit, so a new view model does not
            // reattach them; the callbacks read mViewModel when the event fires instead.
            this.backButton.setOnClickListener(clickListener);
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // All three views share one visibility, so the title is hidden along with the logo
            // once coupons are listed.
            this.logoImage.setVisibility(couponsEmptyVisibility);
            this.emptyText.setVisibility(couponsEmptyVisibility);
            this.titleText.setVisibility(couponsEmptyVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: loading flips to true, so onChangeLoadingFlag sets 0x2. Then 0x2 & 0xd is 0
            // and the visibility is left as is, while 0x2 & 0xe is non-zero and only the spinner
            // updates.
            this.swipeRefreshLayout.setRefreshing(loadingGet);
        }
    }
    // Listener callback implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // With no view model bound, the refresh gesture is dropped.
        CouponsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A back button click is forwarded as notifyRetry; with no view model bound it is dropped.
        CouponsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.notifyRetry();
        }
    }
}
