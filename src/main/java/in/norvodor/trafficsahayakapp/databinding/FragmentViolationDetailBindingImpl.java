/*
 * Fills the violation detail screen's three text views from a VideoViolationEntity and a
 * ViolationDetailViewModel. setViolation and setViewModel each store their value, set a dirty bit
 * under the lock and request a rebind. executeBindings then takes and clears the bits and
 * recomputes only what depends on them. No LiveData or observable is watched, so the screen
 * refreshes only when one of the two setters or invalidateAll is called.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailViewModel;
import in.norvodor.trafficsahayakapp.common.DateUtils;

/**
 * Binds FragmentViolationDetailBinding's views under a MotionLayout root. Dirty bits are 0x1 for the view
 * model, 0x2 for the violation and 0x4 for a full rebind.
 */
public class FragmentViolationDetailBindingImpl extends FragmentViolationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to slots 4 to 15. Slot 0 is the root
     * MotionLayout, and slots 1 to 3 are the tagged text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MotionLayout rootLayout;
    /**
     * Begins with every bit set. The constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.guideline_horizontal, 4);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.guideline_vertical, 5);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.player_view, 6);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.ib_close, 7);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.view_info, 8);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.view_rounded_bg, 9);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.view_handle, 10);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.iv_date, 11);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.iv_time, 12);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.iv_map, 13);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.tv_violators_title, 14);
        FragmentViolationDetailBindingImpl.sViewsWithIds.put(R.id.recycler_view, 15);
    }

    public FragmentViolationDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, FragmentViolationDetailBindingImpl.sIncludes, FragmentViolationDetailBindingImpl.sViewsWithIds));
    }

    private FragmentViolationDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // The local field count is 0 because there are no observed fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (Guideline)array[4], (Guideline)array[5], (ImageButton)array[7], (ImageView)array[11], (ImageView)array[13], (ImageView)array[12], (PlayerView)array[6], (RecyclerView)array[15], (TextView)array[2], (TextView)array[1], (TextView)array[3], (TextView)array[14], (View)array[10], (View)array[8], (View)array[9]);
        this.rootLayout = (MotionLayout)array[0];
        this.rootLayout.setTag(null);
        super.txtAction.setTag(null);
        super.txtDate.setTag(null);
        super.txtDesc.setTag(null);
        this.setRootTag(view);
        // Schedules the first full pass so the texts are set before either variable is supplied.
        this.invalidateAll();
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
            // 0x4 alone is enough because both masks in executeBindings, 0x6 and 0x7, include it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the violation and viewModel variables. Any other id returns false and leaves the
        // binding unchanged.
        if (variableId == BR.violation) setViolation((VideoViolationEntity) variable);
        else if (variableId == BR.viewModel) setViewModel((ViolationDetailViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable final ViolationDetailViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViolation(@Nullable final VideoViolationEntity violation) {
        super.mViolation = violation;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.violation);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so a setter called during this
            // pass schedules its own rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ViolationDetailViewModel viewModel = super.mViewModel;
        final VideoViolationEntity violation = super.mViolation;
        String formatLocation = null;
        String formatDate = null;
        String formatTime = null;
        if ((0x7L & mDirtyFlags) != 0x0L) {
            // The location depends on both the model and the violation, so it is recomputed for
            // any dirty bit. With no view model it stays null and txtDate is cleared. The
            // violation may be null and is passed as is.
            if (viewModel != null) {
                formatLocation = viewModel.formatLocation(violation);
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                // A null violation or a null capture time unboxes to 0, so both formatters receive
                // 0 rather than failing.
                final long capturedAt = ViewDataBinding.safeUnbox(violation != null ? violation.getCapturedAt() : null);
                formatTime = DateUtils.formatTime(capturedAt);
                formatDate = DateUtils.formatDate(capturedAt);
            }
        }
        // txtAction gets the formatted date and txtDesc the formatted time, but only when the
        // violation or a full rebind is pending. Setting only the view model (0x1) leaves them
        // alone and refreshes just txtDate.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(super.txtAction, formatDate);
            TextViewBindingAdapter.setText(super.txtDesc, formatTime);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(super.txtDate, formatLocation);
        }
    }
}
