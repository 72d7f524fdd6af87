/*
 * Fills a violation history card from a VideoViolationEntity and a ViolationHistoryViewModel, and
 * passes taps to the view model. setViewModel sets dirty bit 0x1, setViolation bit 0x2 and
 * invalidateAll bit 0x4, and each schedules a rebind. executeBindings copies and clears the flags
 * under the lock. On any bit it recomputes the view-model strings and credit visibility. It
 * recomputes thumbnail, relative time and violation count only when the violation changed or on a
 * full pass, and attaches the click listener only on a full pass.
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

import in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity;
import in.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.util.ImageLoaderKt;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel;

import java.util.List;

public class ItemViolationHistoryBindingImpl extends ItemViolationHistoryBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every view is collected by its tag into the six slots passed to
        // mapBindings, with the root in slot 0.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final MaterialCardView mboundView0;
    private final TextView mboundView5;
    /**
     * A single listener built once in the constructor. It reads the current fields at tap time, so
     * it does not need replacing when data changes.
     */
    private final View.OnClickListener mCallback1;

    public ItemViolationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ItemViolationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.ivIcon.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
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
            // Only bit 0x4 is set here; bits 0x1 and 0x2 stay for setViewModel and setViolation,
            // and all three together form mask 0x7.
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
        // Each id casts to its own type, so a wrong type throws ClassCastException; an unknown id
        // returns false.
        if (variableId == BR.violation) setViolation((VideoViolationEntity) variable);
        else if (variableId == BR.viewModel) setViewModel((ViolationHistoryViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(ViolationHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViolation(VideoViolationEntity Violation) {
        this.mViolation = Violation;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.violation);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViolationHistoryViewModel viewModel = mViewModel;
        VideoViolationEntity violation = mViolation;
        java.lang.String viewModelViolationTitleViewModelViolation = null;
        java.lang.String viewModelViolationDescStringViewModelViolation = null;
        java.lang.String violationThumbnailUrl = null;
        long violationCapturedAtToLong = 0;
        java.lang.Long violationCapturedAt = null;
        java.lang.Boolean viewModelViolationIsUnlockedViewModelViolation = null;
        java.lang.CharSequence violationCapturedAtToLongGetRelativeTimeSpanStringandroidt0 = null;
        List<ViolationEntity> violationViolations = null;
        int viewModelViolationIsUnlockedViewModelViolationViewVISIBLEViewGONE = 0;
        int violationViolationsSize = 0;
        java.lang.String viewModelViolationCreditsIntViewModelViolationCreditsStringIntegertoStringCreditsearned = null;
        java.lang.String stringViolations = null;

        // The view-model calls take both the view model and the violation, so any bit triggers
        // them. Example: getCreditsEarned returning "25" gives "25 credits earned". With a null
        // view model the concatenation yields "null credits earned", but the approval flag unboxes
        // from null to false, so that text is hidden with GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.formatLocation(violation)
                viewModelViolationTitleViewModelViolation = viewModel.formatLocation(violation);
                // read viewModel.getCreditsEarned(violation)
                viewModelViolationDescStringViewModelViolation = viewModel.getCreditsEarned(violation);
                // read viewModel.hasApprovedItem(violation)
                viewModelViolationIsUnlockedViewModelViolation = viewModel.hasApprovedItem(violation);
            }
            // read viewModel.getCreditsEarned(violation) + " credits earned"
            viewModelViolationCreditsIntViewModelViolationCreditsStringIntegertoStringCreditsearned = (viewModelViolationDescStringViewModelViolation) + (" credits earned");


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasApprovedItem(violation))
            boolean androidxDatabindingViewDataBindingRViewModelViolationIsUnlockedViewModelViolation = ViewDataBinding.safeUnbox(viewModelViolationIsUnlockedViewModelViolation);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingRViewModelViolationIsUnlockedViewModelViolation) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.hasApprovedItem(violation) ? View.VISIBLE : View.GONE
            viewModelViolationIsUnlockedViewModelViolationViewVISIBLEViewGONE = androidxDatabindingViewDataBindingRViewModelViolationIsUnlockedViewModelViolation
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;


            // Only a new violation (0x2) or a full pass (0x4) reaches here; a view-model change
            // alone leaves the thumbnail, time and count as they are. A null violation leaves the
            // time at 0 ms and the count at 0.
            if ((dirtyFlags & 0x6L) != 0) {

                if (violation != null) {
                    // read violation.getCapturedAt()
                    violationCapturedAt = violation.getCapturedAt();
                    // read violation.getVideoUrl()
                    violationThumbnailUrl = violation.getVideoUrl();
                    // read violation.getViolations()
                    violationViolations = violation.getViolations();
                }


                // safeUnbox turns a null capturedAt into 0, so the subtitle becomes a span
                // relative to the epoch instead of unboxing null.
                violationCapturedAtToLong = ViewDataBinding.safeUnbox(violationCapturedAt);
                // read DateUtils.getRelativeTimeSpanString(violation.getCapturedAt())
                violationCapturedAtToLongGetRelativeTimeSpanStringandroidt0 = DateUtils.getRelativeTimeSpanString(violationCapturedAtToLong);

                // read violation.getViolations() != null ? violation.getViolations().size() : 0
                violationViolationsSize = violationViolations != null ? violationViolations.size() : 0;
                // read ("Violations: ") + (violation.getViolations().size())
                stringViolations = ("Violations: ") + (violationViolationsSize);
            }


        }
        // Uses the same mask as the block that computed these values, so the views are written
        // only when the values were refreshed.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageLoaderKt.loadRoundedImage(this.ivIcon, violationThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, violationCapturedAtToLongGetRelativeTimeSpanStringandroidt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, stringViolations);
        }
        // The listener object does not change, so it is attached on a full pass, not on every data
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs on any bit because the title, the credits text and its visibility all come from
        // view-model calls that take the violation.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelViolationCreditsIntViewModelViolationCreditsStringIntegertoStringCreditsearned);
            this.mboundView5.setVisibility(viewModelViolationIsUnlockedViewModelViolationViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelViolationTitleViewModelViolation);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at tap time, so the tap acts on whatever was last set, even if no
        // binding pass has run since.
        ViolationHistoryViewModel viewModel = mViewModel;
        VideoViolationEntity violation = mViolation;

        // The source id is ignored. With no view model the tap does nothing, and a null violation
        // is passed on unchanged.
        if ((viewModel != null) != false) {
            viewModel.selectViolation(violation);
        }
    }
}
