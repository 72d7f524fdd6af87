/*
 * Abstract binding for the violation chip layout: it holds the Chip view and the bound
 * CurationViolation, and its inflate methods create the concrete binding through the data binding
 * library.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import in.norvodor.trafficsahayakapp.data.network.model.CurationViolation;

public abstract class ItemCurationViolationBinding extends ViewDataBinding {
    @NonNull
    public final Chip chip;
    /**
     * Filled only through a subclass's setViolation.
     */
    protected CurationViolation violation;

    protected ItemCurationViolationBinding(Object bindingComponent, View root, int localFieldCount, Chip chip) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
    }

    @NonNull
    public static ItemCurationViolationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the library's default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCurationViolationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Inflates item_curation_violation and casts the result, so that layout must produce a
        // binding of this type.
        return (ItemCurationViolationBinding) ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.item_curation_violation, parent, attachToParent, bindingComponent);
    }

    public abstract void setViolation(@Nullable CurationViolation violation);
}
