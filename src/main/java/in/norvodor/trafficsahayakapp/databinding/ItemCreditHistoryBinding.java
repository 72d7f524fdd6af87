/*
 * Abstract binding for a credit history list item. It exposes amount, date and description text
 * views, and holds the CreditHistoryEntity and CreditHistoryViewModel that subclasses receive
 * through the two abstract setters. Instances come from inflate, whose three-argument form
 * supplies the default binding component.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity;
import in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryViewModel;

public abstract class ItemCreditHistoryBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView dateText;
    public final TextView descriptionText;
    /**
     * Both fields are null until the matching setter stores a value.
     */
    protected CreditHistoryEntity creditHistory;
    protected CreditHistoryViewModel viewModel;

    protected ItemCreditHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView dateText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }

    public static ItemCreditHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreditHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_credit_history. The cast assumes that layout's binding extends
        // this class.
        return ((ItemCreditHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_credit_history, root, attachToRoot, bindingComponent));
    }

    public abstract void setCreditHistory(CreditHistoryEntity creditHistory);

    public abstract void setViewModel(CreditHistoryViewModel viewModel);
}
