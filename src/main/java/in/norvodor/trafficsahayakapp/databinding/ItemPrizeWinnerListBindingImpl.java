/*
 * Shows the date of one winner list entry, passed through DateUtils.formatDate, in the title text.
 * setWinner stores the entity, sets bit 0x2 and requests a rebind. executeBindings later copies
 * and clears the flags under the lock, then writes the title only when bit 0x2 or 0x4 was set. The
 * winner entity is not observed, because the local field count is 0, so changes inside it appear
 * only after setWinner is called again. The winner list recycler view is only located by id and is
 * never bound here.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.WinnerListEntity;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;
import in.norvodor.trafficsahayakapp.common.DateUtils;

/**
 * Binds ItemPrizeWinnerListBinding under a ConstraintLayout root. Bit 0x2 marks a new winner and 0x4 a
 * full rebind.
 */
public class ItemPrizeWinnerListBindingImpl extends ItemPrizeWinnerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1 so everything reads as dirty until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.recycler_view_winner_list1, 2);
    }

    public ItemPrizeWinnerListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, ItemPrizeWinnerListBindingImpl.sIncludes, ItemPrizeWinnerListBindingImpl.sViewsWithIds));
    }

    private ItemPrizeWinnerListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Slot 1 is the tagged title text and slot 2 is the recycler view. This follows the
        // superclass parameter order.
        super(bindingComponent, view, 0, (TextView)array[1], (RecyclerView)array[2]);
        // Clears the tag that mapBindings used to locate the view, which leaves the tag free for
        // other uses.
        super.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Runs last so that every view field is assigned before the first pass is scheduled. It
        // replaces the starting value of -1 with 0x4.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings has cleared the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @SuppressLint({ "RestrictedApi" })
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within the 0x6 mask, so a full rebind reformats the title.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the winner and viewModel ids and false for any other id. A variable of
        // the wrong type makes the cast throw a ClassCastException.
        if (variableId == BR.winner) {
            setWinner((WinnerListEntity) variable);
        } else if (variableId == BR.viewModel) {
            setViewModel((LuckyDrawViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final LuckyDrawViewModel viewModel) {
    }

    @Override
    public void setWinner(@Nullable final WinnerListEntity winner) {
        super.winner = winner;
        synchronized (this) {
            // Uses OR so that a pending full-rebind bit 0x4 is kept rather than overwritten.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.winner);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing in one locked step means a setWinner that arrives during the pass
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WinnerListEntity winner = super.winner;
        String formatDate = null;
        // 0x6 is true when either the winner changed or everything was invalidated.
        final long winnerDirty = mDirtyFlags & 0x6L;
        if (winnerDirty != 0L) {
            long date;
            if (winner != null) {
                date = winner.getDate();
            }
            else {
                // A null winner passes 0 to formatDate instead of clearing the title.
                date = 0L;
            }
            formatDate = DateUtils.formatDate(date);
        }
        if (winnerDirty != 0L) {
            // Writes the title under the same mask as the date is computed, so a pass with neither
            // bit set leaves the text as it is.
            TextViewBindingAdapter.setText(super.titleText, formatDate);
        }
    }
}
