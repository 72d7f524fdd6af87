/*
 * Binds one violation row: the Violation's type name and vehicle number fill two text views, and a
 * tap on the delete button asks the VideoSubmitViewModel to remove that offender. Setters record
 * dirty bits (0x1 view model, 0x2 violation, 0x4 full refresh), notify observers and request a
 * rebind. executeBindings redraws the texts when a violation change or a full refresh is pending.
 * It attaches the click listener only on a full refresh. Clicks route through
 * _internalCallbackOnClick, which reads the current fields at tap time.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.network.model.Violation;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitViewModel;

public class ItemViolatorBindingImpl extends ItemViolatorBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the barrier gets an id mapping (slot 4); slots 1 to 3 and the root card at slot 0
        // are found by binding tags.
        sViewsWithIds.put(R.id.barrier, 4);
    }

    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;
    /**
     * Created once with source id 1 and reused; it forwards clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener onClickListener;

    public ItemViolatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemViolatorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
            , (ImageButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        onClickListener = new OnClickListener(this, 1);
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
        // The literal id checked first selects the view model, BR.violation selects the violation,
        // and any other id returns false.
        if (variableId == 8) setViewModel((VideoSubmitViewModel) variable);
        else if (variableId == BR.violation) setViolation((Violation) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(VideoSubmitViewModel viewModel) {
        // Only the click callback reads the view model, and executeBindings tests no bit that 0x1
        // alone sets, so this rebind changes no view.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViolation(Violation violation) {
        this.mViolation = violation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.violation);
        super.requestRebind();
    }

    /**
     * Reads both fields at tap time, so the latest view model and violation are used without a
     * rebind; with no view model the tap does nothing, while a null violation is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // violation
        Violation violation = this.mViolation;
        // viewModel
        VideoSubmitViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.removeOffender(violation);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String violationViolationTypeName = null;
        java.lang.String violationVehicleNumber = null;
        Violation violation = this.mViolation;

        // Example: setViolation leaves flags at 0x2, so both texts are reloaded; a null violation
        // sets both to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (violation != null) {
                    // read violation.violationTypeName
                    violationViolationTypeName = violation.getViolationTypeName();
                    // read violation.vehicleNumber
                    violationVehicleNumber = violation.getVehicleNumber();
                }
        }
        // The listener is set once per full refresh and needs no refresh on variable changes,
        // because it reads the fields only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, violationViolationTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, violationVehicleNumber);
        }
    }
}
