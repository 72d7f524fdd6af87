/*
 * Binds the curation feed screen: a shimmer layout is shown while the view model's network-state
 * LiveData holds a Resource whose status is LOADING, and hidden otherwise. Setting the view model,
 * a change in that LiveData, or invalidateAll each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, re-reads the view model, re-registers
 * the observed LiveData and updates the shimmer layout's visibility. The included shimmer binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.view.View;

public class FragmentCurationFeedBindingImpl extends FragmentCurationFeedBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout table sized for the five slots the root is mapped to. Slot 1 (the shimmer layout)
        // hosts the included shimmer_curation_video layout, and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"shimmer_curation_video"}
            , new int[] {2}
            , new int[] {in.norvodor.trafficsahayakapp.R.layout.shimmer_curation_video});
        // Views with no binding expression that are still found by id, placed in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.viewpager_view, 3);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.view_pager, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included layout. This binding's invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings also drive it.
     */
    private final in.norvodor.trafficsahayakapp.databinding.ShimmerCurationVideoBinding mboundView2;

    public FragmentCurationFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills five slots: 0 the root, 1 the shimmer layout,
        // 2 the included binding, 3 and 4 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCurationFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable is used: the LiveData registered at id 0.
        super(bindingComponent, root, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are captured, the tags used to locate bound views are cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (in.norvodor.trafficsahayakapp.databinding.ShimmerCurationVideoBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full binding. Until it runs, no view reflects the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the full-refresh bit, and it is enough on
                // its own because every update in executeBindings tests the mask 0x7, which
                // contains it.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void bindViewModel(in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, which forces the LiveData to be looked up and registered
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData observers follow the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (variableId == BR.viewModel) {
            bindViewModel((in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered in executeBindings. A change to it marks
            // bit 0x1.
            case 0 :
                return onChangeCurationVideos((androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.network.model.CurationVideo>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurationVideos(androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.network.model.CurationVideo>>> CurationVideo, int fieldId) {
        // A LiveData reports a new value with field id 0; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while bindings run
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.network.model.CurationVideo>>> viewModelCurationVideos = null;
        in.norvodor.trafficsahayakapp.data.vo.Resource<java.util.List<in.norvodor.trafficsahayakapp.data.network.model.CurationVideo>> viewModelCurationVideosGetValue = null;
        in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel viewModel = mViewModel;
        in.norvodor.trafficsahayakapp.data.vo.Status viewModelCurationVideosGetValueStatus = null;
        boolean viewModelCurationVideosGetValueStatusLOADING = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCurationVideosGetValueStatusLOADING = 0;

        // Any of the three bits re-reads the whole chain: 0x1 for a LiveData change, 0x2 for a new
        // view model, 0x4 for a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, and registering null then drops any
                // LiveData observed earlier at slot 0.
                if (viewModel != null) {
                    // read viewModel.curationVideos
                    viewModelCurationVideos = viewModel.getNetworkState();
                }
                // Moves observation to whichever LiveData the view model returns now, so later
                // value changes reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelCurationVideos);


                if (viewModelCurationVideos != null) {
                    // read viewModel.curationVideos.getValue()
                    viewModelCurationVideosGetValue = viewModelCurationVideos.getValue();
                }


                // A LiveData with no value yet, or any null earlier in the chain, leaves the
                // status null, which counts as not loading.
                if (viewModelCurationVideosGetValue != null) {
                    // read viewModel.curationVideos.getValue().getStatus()
                    viewModelCurationVideosGetValueStatus = viewModelCurationVideosGetValue.getStatus();
                }


                // read (viewModel.curationVideos.getValue().getStatus()) == (Status.LOADING)
                viewModelCurationVideosGetValueStatusLOADING = (viewModelCurationVideosGetValueStatus) == (in.norvodor.trafficsahayakapp.data.vo.Status.LOADING);
            // Bits 0x10 and 0x8 record which branch of the loading test was taken, in the local
            // copy only.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurationVideosGetValueStatusLOADING) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.curationVideos.getValue().getStatus() == Status.LOADING ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelCurationVideosGetValueStatusLOADING = ((viewModelCurationVideosGetValueStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: status LOADING gives View.VISIBLE; SUCCESS, ERROR or any null along the
            // chain gives View.GONE.
            this.shimmerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCurationVideosGetValueStatusLOADING);
        }
        // The included binding's pending updates run on every pass, even when this binding had
        // none.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
