/*
 * Binds one row of violation history from a ViolationEntity and a ViolationDetailViewModel. The
 * entity's type name and vehicle number fill titleView and dateView. The reject reason goes to
 * violationTypeView, shown only for status 3, and a credits-earned line goes to vehicleNumberView,
 * shown only for status 2. A tap anywhere on the card asks the view model to post a status message
 * for the entity. Setters mark dirty bits (0x1 view model, 0x2 violation, 0x4 full refresh) and
 * request a rebind, which executeBindings consumes.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailViewModel;

public class ItemViolatorHistoryBindingImpl extends ItemViolatorHistoryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier and the status icon get slots 5 and 6 by id; the root card is slot 0 and the
     * four text views are slots 1 to 4, found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.barrier, 5);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.ib_status, 6);
    }
    // views
    private final MaterialCardView cardView;
    // listeners
    private final android.view.View.OnClickListener onClickListener;

    /**
     * All bits are set at start, so the row reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemViolatorHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemViolatorHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 becomes violationTypeView, 3 vehicleNumberView, 2 titleView and 1 dateView,
        // matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // initialize components
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.violationTypeView.setTag(null);
        this.vehicleNumberView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Listeners
        onClickListener = new OnClickListener(this, 1);
        // execute pending bindings
        invalidateAll();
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
    public void invalidateAll() {
        // Sets the flags to exactly 0x4, which satisfies both the 0x4 and 0x6 checks, so the
        // listener is reattached and every text and visibility is recomputed.
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.violation) setViolation((ViolationEntity) variable);
        else if (variableId == BR.viewModel) setViewModel((ViolationDetailViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViolation(ViolationEntity Violation) {
        this.violation = Violation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.violation);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ViolationDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ViolationDetailViewModel viewModel = this.viewModel;
        // violation
        ViolationEntity violation = this.violation;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.postStatusMessage(violation);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer violationStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxViolationStatus = 0;
        java.lang.String violationVehicleNumber = null;
        java.lang.String violationViolationTypeName = null;
        java.lang.Integer violationCreditsGranted = null;
        java.lang.String violationRejectReason = null;
        ViolationEntity violation = this.violation;
        java.lang.String violationCreditsGrantedCreditHistoryEarned = null;
        boolean violationStatusInt3 = false;
        boolean violationStatusInt2 = false;
        int violationStatusInt3ViewVisibleViewGone = 0;
        int violationStatusInt2ViewVisibleViewGone = 0;

        // Runs for a violation change or a full refresh; a setViewModel call alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null violation all five values stay null. The credits line then reads
                // "null credits earned", because string concatenation prints a null Integer as
                // null; 5 credits gives "5 credits earned".
                if (violation != null) {
                    // read violation.rejectReason
                    violationRejectReason = violation.getRejectReason();
                    // read violation.vehicleNumber
                    violationVehicleNumber = violation.getVehicleNumber();
                    // read violation.violationTypeName
                    violationViolationTypeName = violation.getViolationTypeName();
                    // read violation.creditsGranted
                    violationCreditsGranted = violation.getCreditsGranted();
                    // read violation.status
                    violationStatus = violation.getStatus();
                }

                // read violation.creditsGranted + " credits earned"
                violationCreditsGrantedCreditHistoryEarned = (violationCreditsGranted) + (" credits earned");
                // safeUnbox turns a null status into 0, so a missing status hides both conditional
                // views instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxViolationStatus = ViewDataBinding.safeUnbox(violationStatus);
                // read violation.status == 3
                violationStatusInt3 = androidxDatabindingViewDataBindingSafeUnboxViolationStatus == 3;
                // read violation.status == 2
                violationStatusInt2 = androidxDatabindingViewDataBindingSafeUnboxViolationStatus == 2;
            if ((dirtyFlags & 0x6L) != 0) {
                if (violationStatusInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (violationStatusInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read violation.status == 3 ? View.VISIBLE : View.GONE
                violationStatusInt3ViewVisibleViewGone = ((violationStatusInt3) ? (View.VISIBLE) : (View.GONE));
                // read violation.status == 2 ? View.VISIBLE : View.GONE
                violationStatusInt2ViewVisibleViewGone = ((violationStatusInt2) ? (View.VISIBLE) : (View.GONE));
        }
        // The card's click listener is attached only on a full refresh (bit 0x4), which the
        // constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(onClickListener);
        }
        // Example: status 3 shows the reject reason and hides the credits line, and status 2 does
        // the reverse. Any other status, including a null one unboxed to 0, hides both.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.violationTypeView, violationRejectReason);
            this.violationTypeView.setVisibility(violationStatusInt3ViewVisibleViewGone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNumberView, violationCreditsGrantedCreditHistoryEarned);
            this.vehicleNumberView.setVisibility(violationStatusInt2ViewVisibleViewGone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, violationViolationTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, violationVehicleNumber);
        }
    }
}
