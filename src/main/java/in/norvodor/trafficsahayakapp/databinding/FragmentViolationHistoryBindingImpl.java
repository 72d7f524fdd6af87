/*
 * Binds the violation history screen from two view model LiveData sources. A Resource list of
 * violations drives the swipe-refresh spinner and the floating action button's visibility. A paged
 * list of stored violations drives three views that are shown only when that list is empty.
 * Pull-to-refresh calls reloadViolations, and tapping the button calls openMap. A change to either
 * LiveData, a new view model, or invalidateAll sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then recomputes only the groups whose bits are set.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity;
import in.norvodor.trafficsahayakapp.data.network.model.VideoViolation;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.data.vo.Status;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel;

import java.util.List;

public class FragmentViolationHistoryBindingImpl extends FragmentViolationHistoryBinding implements in.norvodor.trafficsahayakapp.generated.callback.OnRefreshListener.Listener, in.norvodor.trafficsahayakapp.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views with no binding expression, found by id in slots 6, 7 and 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Pull-to-refresh adapter with source id 1, forwarding to _internalCallbackOnRefresh.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;
    /**
     * Click adapter with source id 2, forwarding to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    public FragmentViolationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 1 to 5 hold the views with expressions and 6 to 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentViolationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables: the violations LiveData at id 0 and the paged LiveData at id 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.fab.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Both adapters exist before invalidateAll, so the first pass can attach them.
        mCallback3 = new in.norvodor.trafficsahayakapp.generated.callback.OnRefreshListener(this, 1);
        mCallback2 = new in.norvodor.trafficsahayakapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is contained in both group masks, 0xd and 0xe,
                // and it is the only bit that attaches listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (variableId != 10) return false;
        setViewModel((ViolationHistoryViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both group masks, so a new view model re-registers both LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViolationsResource((androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.network.model.VideoViolation>>>) object, fieldId);
            case 1 :
                return onChangeViolationsPagedList((androidx.lifecycle.LiveData<androidx.paging.PagedList<in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViolationsResource(androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.network.model.VideoViolation>>> ViolationsResource, int fieldId) {
        // A LiveData reports a new value with field id 0 only.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViolationsPagedList(androidx.lifecycle.LiveData<androidx.paging.PagedList<in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity>> ViolationsPagedList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock so that updates made during this pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViolationHistoryViewModel viewModel = mViewModel;
        // These three are assigned on every path below. Where a group is skipped, its default is
        // never applied because the matching mask is clear.
        boolean viewModelViolationsLoading;
        int pagedViolationsVisibility;
        int fabVisibility;

        // Bits: 0x1 violations, 0x2 paged list, 0x4 view model, 0x8 full refresh; 0xf means any of
        // them is set.
        if ((dirtyFlags & 0xfL) != 0) {
            PagedList<VideoViolationEntity> viewModelPagedViolationsGetValue = null;
            // 0xd is 0x8 | 0x4 | 0x1, so a change to the paged list alone skips this group.
            long violationsDirtyFlags = dirtyFlags & 0xdL;
            if (violationsDirtyFlags != 0) {
                LiveData<Resource<List<VideoViolation>>> viewModelViolations = null;
                Resource<List<VideoViolation>> viewModelViolationsGetValue = null;
                Status viewModelViolationsGetValueStatus = null;
                List<VideoViolation> viewModelViolationsGetValueData = null;
                if (viewModel != null) {
                    // read viewModel.violations
                    viewModelViolations = viewModel.getViolations();
                }
                // Slot 0 now observes the view model's current violations LiveData, or nothing
                // when that is null.
                updateLiveDataRegistration(0, viewModelViolations);
                if (viewModelViolations != null) {
                    // read viewModel.violations.getValue()
                    viewModelViolationsGetValue = viewModelViolations.getValue();
                }
                if (viewModelViolationsGetValue != null) {
                    // read viewModel.violations.getValue().getStatus()
                    viewModelViolationsGetValueStatus = viewModelViolationsGetValue.getStatus();
                    // read viewModel.violations.getValue().getData()
                    viewModelViolationsGetValueData = viewModelViolationsGetValue.getData();
                }
                // A null at any step gives a null status, so the spinner is off.
                viewModelViolationsLoading = viewModelViolationsGetValueStatus == Status.LOADING;
                boolean viewModelViolationsEmpty = false;
                // Null data counts as non-empty, so the button stays visible.
                if (viewModelViolationsGetValueData != null) {
                    viewModelViolationsEmpty = viewModelViolationsGetValueData.isEmpty();
                }
                // Bits 0x80 and 0x40 record the branch taken, in the local copy only.
                if (violationsDirtyFlags != 0) {
                    if (viewModelViolationsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.violations.getValue().getData().empty ? View.GONE : View.VISIBLE
                fabVisibility = viewModelViolationsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            else {
                // Placeholders for a pass where only the paged list changed. With 0xd clear, they
                // are not written to the views.
                fabVisibility = android.view.View.VISIBLE;
                viewModelViolationsLoading = false;
            }
            // 0xe is 0x8 | 0x4 | 0x2, so a change to the violations alone skips this group.
            long pagedViolationsDirtyFlags = dirtyFlags & 0xeL;
            if (pagedViolationsDirtyFlags != 0) {
                LiveData<PagedList<VideoViolationEntity>> viewModelPagedViolations = null;
                if (viewModel != null) {
                    // read viewModel.pagedViolations
                    viewModelPagedViolations = viewModel.getPagedViolations();
                }
                updateLiveDataRegistration(1, viewModelPagedViolations);
                if (viewModelPagedViolations != null) {
                    // read viewModel.pagedViolations.getValue()
                    viewModelPagedViolationsGetValue = viewModelPagedViolations.getValue();
                }
                // A null paged list counts as non-empty. Example: an empty list gives View.VISIBLE
                // for the three views, and a non-empty or null one gives View.GONE.
                boolean viewModelPagedViolationsEmpty = false;
                if (viewModelPagedViolationsGetValue != null) {
                    viewModelPagedViolationsEmpty = viewModelPagedViolationsGetValue.isEmpty();
                }
                if (pagedViolationsDirtyFlags != 0) {
                    if (viewModelPagedViolationsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.pagedViolations.getValue().empty ? View.VISIBLE : View.GONE
                pagedViolationsVisibility = viewModelPagedViolationsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                // Placeholder used only when 0xe is clear, in which case it is not applied.
                pagedViolationsVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            // Reached only when none of the four bits is set, so none of the view writes below
            // run.
            pagedViolationsVisibility = android.view.View.VISIBLE;
            viewModelViolationsLoading = false;
            fabVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh; the callbacks read mViewModel when they fire.
            this.fab.setOnClickListener(mCallback2);
            this.swipeRefresh.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: empty data gives View.GONE for the button, and non-empty or null data gives
            // View.VISIBLE. Status LOADING turns the refresh spinner on.
            this.fab.setVisibility(fabVisibility);
            this.swipeRefresh.setRefreshing(viewModelViolationsLoading);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The icon and both text views share one visibility, shown only for an empty paged
            // list.
            this.iconView.setVisibility(pagedViolationsVisibility);
            this.titleText.setVisibility(pagedViolationsVisibility);
            this.emptyText.setVisibility(pagedViolationsVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Only one refresh callback exists, so sourceId is not checked. With no view model bound,
        // the gesture does nothing.
        in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.reloadViolations();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the view model at tap time; with none bound, the tap is ignored.
        in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openMap();
        }
    }
    /**
     * The constructor's invalidateAll replaces this value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
