/*
 * Holds the views of the item_violator_history layout: a barrier, a status icon and four text
 * views. It also holds the ViolationEntity and ViolationDetailViewModel that a subclass binds
 * through the abstract setters. The getters return the last stored values, or null before any set.
 * The static inflate methods load the layout through ViewDataBinding.inflateInternal.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.data.local.entities.ViolationEntity;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationDetailViewModel;

public abstract class ItemViolatorHistoryBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final TextView dateView;
    public final ImageView ibStatus;
    public final TextView titleView;
    public final TextView vehicleNumberView;
    public final TextView violationTypeView;
    protected ViolationEntity violation;
    protected ViolationDetailViewModel viewModel;

    /**
     * Views must arrive as barrier, status icon, then the four texts in the order violation type,
     * vehicle number, title, date; the status icon is stored in ibStatus.
     */
    protected ItemViolatorHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , ImageView statusIcon
        , TextView violationTypeView
        , TextView vehicleNumberView
        , TextView titleView
        , TextView dateView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.dateView = dateView;
        this.ibStatus = statusIcon;
        this.titleView = titleView;
        this.vehicleNumberView = vehicleNumberView;
        this.violationTypeView = violationTypeView;
    }

    public abstract void setViolation(ViolationEntity violation);
    public abstract void setViewModel(ViolationDetailViewModel viewModel);

    public ViolationEntity getViolation() { return violation; }

    public ViolationDetailViewModel getViewModel() { return viewModel; }

    /**
     * Uses the default binding component; attachToRoot follows LayoutInflater rules, so root must
     * be the parent when it is true.
     */
    public static ItemViolatorHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component.
     */
    @Deprecated
    public static ItemViolatorHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.item_violator_history, root, attachToRoot, bindingComponent);
    }
}
