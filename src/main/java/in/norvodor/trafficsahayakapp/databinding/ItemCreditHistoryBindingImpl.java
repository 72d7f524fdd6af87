/*
 * Binds one credit-history row from a CreditHistoryEntity and a CreditHistoryViewModel set as
 * variables. executeBindings turns them into the amount text and its color, the transaction label,
 * the formatted date and the card stroke color. Each setter records a dirty bit, notifies property
 * observers and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and refreshes only the views whose inputs changed. Bit 0x1 marks the view model, 0x2 the entity
 * and 0x4 a full refresh from invalidateAll.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.data.local.entities.CreditHistoryEntity;
import in.norvodor.trafficsahayakapp.ui.credithistory.CreditHistoryViewModel;

public class ItemCreditHistoryBindingImpl extends ItemCreditHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped, so mapBindings finds all four views (the card at slot 0, the texts
     * at slots 1 to 3) by their binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Set of stale inputs; it starts at all ones, so the row counts as pending before the first
     * bind.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;

    public ItemCreditHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCreditHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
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
            // Assigns 0x4 rather than ORing it in; 0x4 still passes both the 0x6 and 0x7 checks,
            // so every view is redrawn.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the two declared variables and changes nothing in
        // that case.
        if (variableId == BR.creditHistory) {
            setCreditHistory((CreditHistoryEntity) variable);
        } else if (variableId == BR.viewModel) {
            setViewModel((CreditHistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCreditHistory(CreditHistoryEntity creditHistory) {
        this.creditHistory = creditHistory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.creditHistory);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CreditHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized step means a setter racing with this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormatAmountCreditHistory = null;
        boolean viewModelIsCredit = false;
        java.lang.String viewModelGetTransactionLabelCreditHistory = null;
        long creditHistoryTimestamp = 0L;
        int viewModelIsCreditAndroidColorHoloGreenLightInt0ColorHoloRedLight = 0;
        java.lang.String creditHistoryTimestampDateUtilsFormatDate = null;
        CreditHistoryEntity creditHistory = this.creditHistory;
        CreditHistoryViewModel viewModel = this.viewModel;
        int viewModelIsCreditCardViewAndroidColorHoloGreenLightCardViewAndroidColorHoloRedLight = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The date depends only on the entity, so it is recomputed for bit 0x2 or 0x4 but not
            // for a view-model change alone; a null entity leaves the timestamp at 0 and formats
            // that value.
            if ((dirtyFlags & 0x6L) != 0) {
                if (creditHistory != null) {
                    // read creditHistory.timestamp
                    creditHistoryTimestamp = creditHistory.getTimestamp();
                }
                // read DateUtils.formatDate(creditHistory.timestamp)
                creditHistoryTimestampDateUtilsFormatDate = in.norvodor.trafficsahayakapp.common.DateUtils.formatDate(creditHistoryTimestamp);
            }
            // With no view model the amount and label stay null and isCredit stays false, so the
            // amount text and the card stroke both take holo_red_light.
            if (viewModel != null) {
                // read viewModel.isCredit(creditHistory)
                viewModelIsCredit = viewModel.isCredit(creditHistory);
                // read viewModel.formatAmount(creditHistory)
                viewModelFormatAmountCreditHistory = viewModel.formatAmount(creditHistory);
                // read viewModel.getTransactionLabel(creditHistory)
                viewModelGetTransactionLabelCreditHistory = viewModel.getTransactionLabel(creditHistory);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsCredit) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.isCredit(creditHistory) ? @android:color/holo_green_light : @android:color/holo_red_light
                viewModelIsCreditAndroidColorHoloGreenLightInt0ColorHoloRedLight = ((viewModelIsCredit) ? (getColorFromResource(amountText, android.R.color.holo_green_light)) : (getColorFromResource(amountText, android.R.color.holo_red_light)));
                // read viewModel.isCredit(creditHistory) ? @android:color/holo_green_light : @android:color/holo_red_light
                viewModelIsCreditCardViewAndroidColorHoloGreenLightCardViewAndroidColorHoloRedLight = ((viewModelIsCredit) ? (getColorFromResource(cardView, android.R.color.holo_green_light)) : (getColorFromResource(cardView, android.R.color.holo_red_light)));
        }
        // Example: setViewModel alone leaves flags at 0x1. That passes this check and updates the
        // amount, colors and label, but it fails the 0x6 check below, so the date text is kept.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelFormatAmountCreditHistory);
            this.amountText.setTextColor(viewModelIsCreditAndroidColorHoloGreenLightInt0ColorHoloRedLight);
            this.cardView.setStrokeColor(viewModelIsCreditCardViewAndroidColorHoloGreenLightCardViewAndroidColorHoloRedLight);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelGetTransactionLabelCreditHistory);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, creditHistoryTimestampDateUtilsFormatDate);
        }
    }
}
