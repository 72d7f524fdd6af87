/*
 * Fills a map-screen violation card from a VideoViolation and a MapViewModel. setViolation sets
 * dirty bit 0x1, setViewModel bit 0x2 and invalidateAll bit 0x4, and each is followed by a rebind
 * request. executeBindings copies and clears the flags under the lock. It refreshes the thumbnail
 * and relative capture time when the violation changed or on a full pass. It refreshes the
 * location text on any change, since formatLocation reads both values.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.data.network.model.VideoViolation;
import in.norvodor.trafficsahayakapp.util.ImageLoaderKt;
import in.norvodor.trafficsahayakapp.ui.map.MapViewModel;

public class ItemViolationHistoryMapBindingImpl extends ItemViolationHistoryMapBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, the card, thumbnail and two text views are collected by tag into the
        // four slots passed to mapBindings, with the root in slot 0.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final MaterialCardView mboundView0;

    public ItemViolationHistoryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemViolationHistoryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.videoThumbnail.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.locationText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full pass; mask 0x7 below covers it plus the two setter bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A wrong type for a known id throws ClassCastException from the cast; an unknown id
        // returns false.
        if (variableId == BR.violation) setViolation((VideoViolation) variable);
        else if (variableId == BR.viewModel) setViewModel((MapViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViolation(VideoViolation Violation) {
        this.mViolation = Violation;
        // The flag is set under the lock that executeBindings clears it under, so a value set
        // during a pass triggers another pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.violation);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViolation violation = mViolation;
        MapViewModel viewModel = mViewModel;
        java.lang.Long violationCapturedAt = null;
        java.lang.String violationThumbnailUrl = null;
        java.lang.String viewModelVideoLocationViewModelViolation = null;
        java.lang.CharSequence violationCapturedAtToLongGetRelativeTimeSpanStringandroidt0 = null;
        long violationCapturedAtToLong = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 is a new violation or a full pass; a view-model change alone skips these
            // reads and the two views they feed.
            if ((dirtyFlags & 0x5L) != 0) {

                if (violation != null) {
                    // read violation.getCapturedAt()
                    violationCapturedAt = violation.getCapturedAt();
                    // read violation.getVideoUrl()
                    violationThumbnailUrl = violation.getVideoUrl();
                }


                // A null violation or a null capturedAt unboxes to 0, so the time text becomes a
                // span measured from the epoch.
                violationCapturedAtToLong = ViewDataBinding.safeUnbox(violationCapturedAt);
                // read DateUtils.getRelativeTimeSpanString(violation.getCapturedAt())
                violationCapturedAtToLongGetRelativeTimeSpanStringandroidt0 = DateUtils.getRelativeTimeSpanString(violationCapturedAtToLong);
            }

            // With a null view model the location stays null. With a present view model and a null
            // violation, formatLocation is called with null.
            if (viewModel != null) {
                // read viewModel.formatLocation(violation)
                viewModelVideoLocationViewModelViolation = viewModel.formatLocation(violation);
            }

        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image source is the violation's getVideoUrl() value, written under the same mask
            // as its computation.
            ImageLoaderKt.loadRoundedImage(this.videoThumbnail, violationThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, violationCapturedAtToLongGetRelativeTimeSpanStringandroidt0);
        }
        // The location depends on both inputs, so any of the three bits rewrites it.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelVideoLocationViewModelViolation);
        }
    }
}
