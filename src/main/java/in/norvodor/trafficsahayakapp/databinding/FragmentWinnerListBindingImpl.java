/*
 * Binds the winner list screen to the view model's LiveData, which holds a Resource wrapping the
 * winner list, and shows either an empty-state group or a progress bar. Each rebind calls
 * fetchData on the view model, registers the returned LiveData as observed field 0, and reads its
 * current value. When that LiveData emits, onFieldChange sets bit 0x1 and another pass runs. In
 * mDirtyFlags, 0x1 marks a LiveData change, 0x2 a new view model and 0x8 a full invalidation.
 * executeBindings acts when any of these is set, which is what mask 0xb tests.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.data.vo.Status;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;

import java.util.List;

public class FragmentWinnerListBindingImpl extends FragmentWinnerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 are found by id; slots 0 to 4 hold the root, the prize image, the two text
     * views and the progress bar, taken by position in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_text, 7);
        sViewsWithIds.put(R.id.constraint_layout, 8);
        sViewsWithIds.put(R.id.recycler_view_winner_list, 9);
        sViewsWithIds.put(R.id.lottie, 10);
    }
    private final CoordinatorLayout mboundView0;
    private final ProgressBar mboundView4;

    public FragmentWinnerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWinnerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the slot that updateLiveDataRegistration uses for
        // the fetchData LiveData.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[10]
            , (RecyclerView) bindings[9]
            , (MaterialToolbar) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.prizeImage.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar has no public field; only this binding changes its visibility.
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.loadingText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. 0x8 lies inside the 0xb mask, so the next pass calls
                // fetchData again and sets every visibility.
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
    public void setViewModel(LuckyDrawViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0xb mask, so the next pass fetches and observes the new view
            // model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((LuckyDrawViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData registered in executeBindings, is observed; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<Resource<List<WinnerListEntity>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<Resource<List<WinnerListEntity>>> viewModelData, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true reports that the change was
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LuckyDrawViewModel viewModel = this.mViewModel;
        int emptyVisibility = 0;
        int loadingVisibility = 0;
        LiveData<Resource<List<WinnerListEntity>>> viewModelData = null;
        Resource<List<WinnerListEntity>> viewModelFetchDataValue = null;
        List<WinnerListEntity> viewModelFetchDataValueData = null;
        boolean viewModelFetchDataValueDataIsEmpty = false;
        Status viewModelFetchDataValueStatus = null;
        boolean viewModelFetchDataValueStatusLoading = false;

        if ((dirtyFlags & 0xbL) != 0) {

                // With no view model, viewModelData stays null and the registration below passes
                // null for slot 0.
                if (viewModel != null) {
                    // read viewModel.fetchData()
                    viewModelData = viewModel.fetchData();
                }
            // Registering here means each later emission of this LiveData reaches
            // onChangeViewModelData and causes another pass.
            updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.fetchData().getValue()
                    viewModelFetchDataValue = viewModelData.getValue();
                }

                // A LiveData that holds no value yet leaves both data and status null, so both
                // visibilities below come out GONE.
                if (viewModelFetchDataValue != null) {
                    // read viewModel.fetchData().getValue().getData()
                    viewModelFetchDataValueData = viewModelFetchDataValue.getData();
                    // read viewModel.fetchData().getValue().getStatus()
                    viewModelFetchDataValueStatus = viewModelFetchDataValue.getStatus();
                }

                // A null list counts as not empty, so the empty-state views stay hidden until a
                // list with zero entries arrives.
                if (viewModelFetchDataValueData != null) {
                    // read viewModel.fetchData().getValue().getData().isEmpty()
                    viewModelFetchDataValueDataIsEmpty = viewModelFetchDataValueData.isEmpty();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelFetchDataValueDataIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.fetchData().getValue().getStatus() == Status.LOADING
            viewModelFetchDataValueStatusLoading = (viewModelFetchDataValueStatus) == (Status.LOADING);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelFetchDataValueStatusLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // the empty-state views show only when the winner list is empty,
            // the progress bar only while loading
            emptyVisibility = viewModelFetchDataValueDataIsEmpty ? View.VISIBLE : View.GONE;
            // For example, status LOADING with a null list gives loading VISIBLE and empty GONE. A
            // non-loading status with an empty list gives empty VISIBLE and loading GONE. A
            // non-empty list hides both.
            loadingVisibility = viewModelFetchDataValueStatusLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // One visibility value drives the prize image and both text views, so they appear and
            // disappear together.
            this.prizeImage.setVisibility(emptyVisibility);
            this.mboundView4.setVisibility(loadingVisibility);
            this.headerText.setVisibility(emptyVisibility);
            this.loadingText.setVisibility(emptyVisibility);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this value with
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
