/*
 * Binds the credit history screen by watching three LiveData values from the view model (profile,
 * history resource and paged history). It turns them into balance, credit and curation texts, and
 * into visibility for the progress bar and back button. Setters and LiveData callbacks never touch
 * views directly: they only set bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later reads and clears those bits in one step and updates only the views whose
 * inputs changed. The low bits are 0x1 for profile, 0x2 for the history resource, 0x4 for paged
 * history, 0x8 for the view model and 0x10 for a full rebind.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.progressview.ProgressView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity;
import in.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity;
import in.norvodor.trafficsahayakapp.data.network.model.CreditHistory;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.data.vo.Status;
import in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryViewModel;

import java.util.AbstractList;
import java.util.List;

public class FragmentCreditHistoryBindingImpl extends FragmentCreditHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the array built by
     * mapBindings. Slots 0 to 6 are not in this table; they belong to the root and the six bound
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.app_bar, 7);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.toolbar, 8);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.view_bg, 9);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.tv_balance_label, 10);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.view_extra_bg, 11);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.space, 12);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.card_view, 13);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.tv_used_credits_label, 14);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.view_divider, 15);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.tv_total_credits_label, 16);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.tv_curation_progress_label, 17);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.progress_bar_curation, 18);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.constraint_layout, 19);
        FragmentCreditHistoryBindingImpl.sViewsWithIds.put(R.id.recycler_view, 20);
    }

    public FragmentCreditHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings is told to fill 21 slots, one for each index 0 to 20 that the private
        // constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, FragmentCreditHistoryBindingImpl.sIncludes, FragmentCreditHistoryBindingImpl.sViewsWithIds));
    }

    private FragmentCreditHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Passes 3 as the local field count because three LiveData values are observed: slot 0 for
        // profile, 1 for the history resource and 2 for paged history, matching onFieldChange.
        super(bindingComponent, view, 3, (AppBarLayout)array[7], (MaterialCardView)array[13], (ConstraintLayout)array[19], (ImageButton)array[1], (ProgressBar)array[2], (ProgressView)array[18], (RecyclerView)array[20], (Space)array[12], (MaterialToolbar)array[8], (TextView)array[3], (TextView)array[10], (TextView)array[17], (TextView)array[5], (TextView)array[16], (TextView)array[6], (TextView)array[4], (TextView)array[14], (View)array[9], (View)array[15], (View)array[11]);
        // Bound views are located through tags set at inflation. Clearing the tags here leaves
        // each mapped view with no tag.
        super.backButton.setTag(null);
        this.rootLayout = (CoordinatorLayout)array[0];
        this.rootLayout.setTag(null);
        super.progressBar.setTag(null);
        super.balance.setTag(null);
        super.totalCredits.setTag(null);
        super.curationProgress.setTag(null);
        super.usedCredits.setTag(null);
        // Registers this binding on the root view. invalidateAll then schedules the first full
        // pass, so all views are filled before any value has changed.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Called for LiveData slot 1. Only a report with field id 0 marks bit 0x2 dirty and counts as
     * handled; any other id returns false.
     */
    private boolean onCreditHistoryResourceChanged(final LiveData<Resource<List<CreditHistory>>> historyResource, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for slot 2. Bit 0x4 reruns only the paged-history section, which sets the back
     * button's visibility.
     */
    private boolean onCreditHistoryListChanged(final LiveData<PagedList<CreditHistoryEntity>> pagedHistory, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for slot 0. Bit 0x1 reruns only the profile texts.
     */
    private boolean onProfileChanged(final LiveData<ProfileEntity> profile, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @SuppressLint({ "RestrictedApi" })
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            bindViewModel((CreditHistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return this.onCreditHistoryListChanged((LiveData<PagedList<CreditHistoryEntity>>)object, fieldId);
            }
            else {
                return this.onCreditHistoryResourceChanged((LiveData<Resource<List<CreditHistory>>>)object, fieldId);
            }
        }
        else {
            return this.onProfileChanged((LiveData<ProfileEntity>)object, fieldId);
        }
    }

    @Override
    public void bindViewModel(@Nullable final CreditHistoryViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copies and zeroes the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CreditHistoryViewModel viewModel = super.viewModel;
        ProfileEntity entity = null;
        Integer usedCount = null;
        Integer curationTotal = null;
        Integer availableCount = null;
        boolean hasUsedCredits = false;
        boolean hasCurationTotal = false;
        boolean hasAvailableCredits = false;
        int progressVisibility = 0;
        int buttonVisibility = 0;
        if ((mDirtyFlags & 0x1FL) != 0L) {
            // This section runs for bits 0x1, 0x8 or 0x10. A null view model yields a null
            // LiveData, and each missing step (no value, no entity) leaves all three counts null.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                LiveData<ProfileEntity> profile;
                if (viewModel != null) {
                    profile = viewModel.getProfile();
                }
                else {
                    profile = null;
                }
                // Keeps slot 0 observing whichever profile LiveData the current view model
                // returns, so later changes to it come back through onProfileChanged.
                this.updateLiveDataRegistration(0, profile);
                if (profile != null) {
                    entity = profile.getValue();
                }
                if (entity != null) {
                    usedCount = entity.getUsedCredits();
                    curationTotal = entity.getCurationTotal();
                    availableCount = entity.getAvailableCredits();
                }
                hasUsedCredits = usedCount != null;
                hasCurationTotal = curationTotal != null;
                hasAvailableCredits = availableCount != null;
                // The high bits set here record which branch each count took. Below, 0x400, 0x100,
                // 0x4000 and 0x40 decide which texts are built from real values. These bits live
                // only in the local copy and never reach the field.
                if ((mDirtyFlags & 0x19L) != 0x0L) {
                    if (hasUsedCredits) {
                        mDirtyFlags |= 0x400L;
                    }
                    else {
                        mDirtyFlags |= 0x200L;
                    }
                }
                if ((mDirtyFlags & 0x19L) != 0x0L) {
                    if (hasCurationTotal) {
                        mDirtyFlags |= 0x100L;
                    }
                    else {
                        mDirtyFlags |= 0x80L;
                    }
                }
                if ((mDirtyFlags & 0x19L) != 0x0L) {
                    if (hasAvailableCredits) {
                        mDirtyFlags |= 0x40L;
                        mDirtyFlags |= 0x4000L;
                    }
                    else {
                        mDirtyFlags |= 0x20L;
                        mDirtyFlags |= 0x2000L;
                    }
                }
            }
            // Runs for bits 0x2, 0x8 or 0x10. The progress bar is VISIBLE (0) only when the
            // resource status is LOADING; a null view model, LiveData, resource or status all give
            // GONE (8).
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                LiveData<Resource<List<CreditHistory>>> historyResource;
                if (viewModel != null) {
                    historyResource = viewModel.getHistoryResource();
                }
                else {
                    historyResource = null;
                }
                // Registers slot 1 on the current resource LiveData so status changes trigger
                // onCreditHistoryResourceChanged.
                this.updateLiveDataRegistration(1, historyResource);
                Resource<List<CreditHistory>> resource;
                if (historyResource != null) {
                    resource = historyResource.getValue();
                }
                else {
                    resource = null;
                }
                Status status;
                if (resource != null) {
                    status = resource.getStatus();
                }
                else {
                    status = null;
                }
                final boolean loading = status == Status.LOADING;
                if ((mDirtyFlags & 0x1AL) != 0x0L) {
                    if (loading) {
                        mDirtyFlags |= 0x10000L;
                    }
                    else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                if (loading) {
                    progressVisibility = 0;
                }
                else {
                    progressVisibility = 8;
                }
            }
            // Runs for bits 0x4, 0x8 or 0x10. The back button is hidden (8) only for a list that
            // is present and empty; a null list counts as not empty, so the button stays visible
            // (0).
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                LiveData<PagedList<CreditHistoryEntity>> pagedHistory;
                if (viewModel != null) {
                    pagedHistory = viewModel.getPagedHistory();
                }
                else {
                    pagedHistory = null;
                }
                this.updateLiveDataRegistration(2, pagedHistory);
                AbstractList<CreditHistoryEntity> list;
                if (pagedHistory != null) {
                    list = pagedHistory.getValue();
                }
                else {
                    list = null;
                }
                boolean empty;
                if (list != null) {
                    empty = list.isEmpty();
                }
                else {
                    empty = false;
                }
                if ((mDirtyFlags & 0x1CL) != 0x0L) {
                    if (empty) {
                        mDirtyFlags |= 0x1000L;
                    }
                    else {
                        mDirtyFlags |= 0x800L;
                    }
                }
                if (empty) {
                    buttonVisibility = 8;
                }
                else {
                    buttonVisibility = 0;
                }
            }
        }
        String curationProgressText = null;
        // Built only when the curation total is non-null, from the completed count, a slash and
        // the total. For example, completed 3 and total 10 give "3/10".
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            curationProgressText = String.valueOf(entity != null ? entity.getCurationCompleted() : null) + "/";
            curationProgressText += curationTotal;
        }
        // Each count becomes text only when its branch bit shows it was non-null. Otherwise the
        // text stays null here and a default is filled in below.
        String usedCreditsText = (mDirtyFlags & 0x400L) != 0x0L ? "" + usedCount : null;
        String balanceText = (mDirtyFlags & 0x4000L) != 0x0L ? "" + availableCount : null;
        String totalCreditsText = null;
        // Runs only when available credits exist. safeUnbox turns a null used count into 0, so
        // used null and available 6 give "6", while used 4 and available 6 give "10".
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // total is used plus available credits
            totalCreditsText = "" + (ViewDataBinding.safeUnbox(usedCount) + ViewDataBinding.safeUnbox(availableCount));
        }
        // Missing values get zero defaults: no available count sets both balance and total to "0",
        // no curation total gives "0/0", and no used count gives "0". When the profile bits are
        // clear all four texts are nulled, and the setText block below is skipped under the same
        // mask, so the views keep their current text.
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            if (!hasAvailableCredits) {
                totalCreditsText = "0";
            }
            if (!hasCurationTotal) {
                curationProgressText = "0/0";
            }
            if (!hasUsedCredits) {
                usedCreditsText = "0";
            }
            if (!hasAvailableCredits) {
                balanceText = "0";
            }
        }
        else {
            curationProgressText = null;
            totalCreditsText = null;
            usedCreditsText = null;
            balanceText = null;
        }
        // Each view is written only under the same mask that computed its value, so a change in
        // one LiveData leaves views fed by the others untouched.
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            super.backButton.setVisibility(buttonVisibility);
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            super.progressBar.setVisibility(progressVisibility);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so an unchanged count causes no relayout.
            TextViewBindingAdapter.setText(super.balance, balanceText);
            TextViewBindingAdapter.setText(super.totalCredits, totalCreditsText);
            TextViewBindingAdapter.setText(super.curationProgress, curationProgressText);
            TextViewBindingAdapter.setText(super.usedCredits, usedCreditsText);
        }
    }
}
