/*
 * Keeps the coupon history screen in step with its view model. The coupon list decides whether the
 * empty-state image, title and text show, and the loading flag drives the swipe refresh spinner.
 * Setters and change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later clears the bits, reads the view model, re-registers the observed LiveData and
 * ObservableBoolean, and writes only the views whose bit masks are set. A swipe goes back through
 * OnRefreshListener to _internalCallbackOnRefresh, which calls the view model's refresh.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import in.norvodor.trafficsahayakapp.generated.callback.OnRefreshListener;
import in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryViewModel;

import java.util.List;

/**
 * Binds the coupon history LiveData and the loading flag to the empty-state views and the swipe
 * refresh. A swipe calls the view model's refresh through OnRefreshListener with source id 1.
 */
public class FragmentCouponHistoryBindingImpl extends FragmentCouponHistoryBinding implements in.norvodor.trafficsahayakapp.generated.callback.OnRefreshListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without a binding expression are found by id and placed at these slots of the bindings
     * array. Slots 0 to 4 are the views tagged in the layout itself.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.app_bar, 5);
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.toolbar, 6);
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.recycler_view, 7);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public FragmentCouponHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array (indexes 0 to 7), which covers the highest slot, 7,
        // in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private FragmentCouponHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the coupons LiveData and slot
        // 1 the loading flag. updateLiveDataRegistration, updateRegistration and onFieldChange use
        // the same indexes.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views do not keep them afterwards.
        this.emptyImage.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.swipeRefresh.setTag(null);
        this.emptyText.setTag(null);
        this.emptyTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.refreshListener = new OnRefreshListener(this, 1);
        // Marks every view dirty, so the first executeBindings writes all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. dirtyFlags starts at -1, so this holds before the first
        // pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of each mask in executeBindings (0xd, 0xe and 0x8), so a full
            // invalidation rewrites every view and reattaches the refresh listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(CouponHistoryViewModel viewModel) {
        // 0x4 is in both 0xd and 0xe, so a new view model makes the next pass re-read and
        // re-register both the coupon list and the loading flag.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (variableId == BR.viewModel) {
            setViewModel((CouponHistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the coupons LiveData and 1 for the loading
        // flag. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoupons((androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity>>>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property of the observable changed
    private boolean onChangeViewModelCoupons(androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity>>> ViewModelCoupons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0xd, so a new coupon value rewrites the empty-state
                    // views and leaves the spinner alone.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so a loading change only updates setRefreshing.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing dirtyFlags under the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponHistoryViewModel viewModel = this.viewModel;
        int emptyVisibility = 0;
        boolean modelLoadingGet;

        // 0xf covers all four input bits. If none is set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableBoolean modelLoading = null;
            // 0xd = coupons (0x1) | view model (0x4) | everything (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Resource<List<UnlockedCouponEntity>>> viewModelCoupons = null;
                if (viewModel != null) {
                    // read viewModel.coupons
                    viewModelCoupons = viewModel.getCouponHistory();
                }
                // Registering on each pass moves the observer to the current LiveData. A null view
                // model passes null, which leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelCoupons);

                Resource<List<UnlockedCouponEntity>> viewModelCouponsGetValue = null;
                if (viewModelCoupons != null) {
                    viewModelCouponsGetValue = viewModelCoupons.getValue();
                }
                List<UnlockedCouponEntity> viewModelCouponsGetValueGetData = null;
                if (viewModelCouponsGetValue != null) {
                    viewModelCouponsGetValueGetData = viewModelCouponsGetValue.getData();
                }
                // empty stays false when the LiveData, its Resource or its data is null, so the
                // empty-state views stay hidden until a list arrives. Example: data with zero
                // entries gives VISIBLE, and null data gives GONE.
                boolean empty = false;
                if (viewModelCouponsGetValueGetData != null) {
                    empty = viewModelCouponsGetValueGetData.isEmpty();
                }
                dirtyFlags |= empty ? 0x20L : 0x10L;

                // empty list ? View.VISIBLE : View.GONE
                emptyVisibility = empty ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                emptyVisibility = 0;
            }
            // 0xe = loading (0x2) | view model (0x4) | everything (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    modelLoading = viewModel.getLoading();
                }
                updateRegistration(1, modelLoading);

                if (modelLoading != null) {
                    modelLoadingGet = modelLoading.get();
                } else {
                    // Without a loading flag, the spinner is stopped.
                    modelLoadingGet = false;
                }
            } else {
                modelLoadingGet = false;
            }
        } else {
            modelLoadingGet = false;
        }
        // The three empty-state views always share one visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyImage.setVisibility(emptyVisibility);
            this.emptyText.setVisibility(emptyVisibility);
            this.emptyTitle.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation attaches the listener; later passes leave it in place.
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.swipeRefresh.setRefreshing(modelLoadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        boolean hasViewModel = false;
        // Reading the field once means a setViewModel on another thread cannot change it between
        // the null check and the call.
        in.norvodor.trafficsahayakapp.ui.coupons.CouponHistoryViewModel viewModel = this.viewModel;

        // A swipe before a view model is set does nothing. The source id is not used.
        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {
            viewModel.refresh();
        }
    }
    // dirty flag bits: 0x1 coupons, 0x2 loading, 0x4 view model, 0x8 everything
    private  long dirtyFlags = -1L;
}
