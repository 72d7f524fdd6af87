/*
 * Writes a WinnerWithPrizeEntity into the winner card: the winner name, the prize position, a
 * prize caption and the prize logo image. setEntity stores the entity, sets dirty bit 2 and
 * requests a pass; executeBindings derives all four values from that entity and writes them
 * together. No observables are registered and setModel keeps nothing, so only setEntity,
 * setVariable with the entity id or invalidateAll refresh the card.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;
import in.norvodor.trafficsahayakapp.util.ImageLoaderKt;

public class ItemWinnerBindingImpl extends ItemWinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 5 to 7 come from view ids; slots 0 to 4 are the root and four tagged views whose
        // tags the constructor clears.
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.winner_position, 5);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.heartly_text, 6);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.congrats_text, 7);
    }

    public ItemWinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, ItemWinnerBindingImpl.includes, ItemWinnerBindingImpl.viewIdMap));
    }

    private ItemWinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (ImageView) bindings[5]);
        // Every bit is set until invalidateAll replaces them with bit 4.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.fromText.setTag(null);
        this.photoImage.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the entity id is handled; any other id, including a model, returns false.
        if (variableId == BR.entity) {
            setEntity((WinnerWithPrizeEntity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable LuckyDrawViewModel model) {
    }

    @Override
    public void setEntity(@Nullable WinnerWithPrizeEntity entity) {
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    // Dirty flag bits: 2 = entity, 4 = full rebind.
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        WinnerWithPrizeEntity currentEntity = entity;
        String name = null;
        String imageUrl;
        String positionLabel;
        String prizeText;
        // 6 = 2|4, so both a new entity and a full rebind recompute every value.
        long entityChanged = flags & 6L;
        if (entityChanged != 0L) {
            int position = 0;
            int prizeAmount;
            String winnerName;
            String prizeName = null;
            if (currentEntity != null) {
                winnerName = currentEntity.getWinnerName();
                prizeAmount = currentEntity.getPrizeAmount();
                imageUrl = currentEntity.getPrizeLogo();
                position = currentEntity.getPrizePosition();
                prizeName = currentEntity.getPrize();
            } else {
                // With a null entity the name and image URL are null, while the position and
                // amount stay 0.
                winnerName = null;
                imageUrl = null;
                prizeAmount = 0;
            }

            // Turns the position into decimal text; for example 2 becomes "2", and a null entity
            // gives "0".
            positionLabel = (new StringBuilder()).append("").append(position).toString();
            // Builds a three-line caption. Prize "Helmet" with amount 500 gives "Helmet of", then
            // the rupee sign, a space and 500, then "from". A null prize name is appended as the
            // text "null".
            prizeText = (new StringBuilder()).append(prizeName).append(" of").append("\n").append("\u20b9 ").append(prizeAmount).append("\n").append("from").toString();
            name = winnerName;
        } else {
            prizeText = null;
            positionLabel = null;
            imageUrl = null;
        }

        // All four views are written in one block, so any entity change refreshes them together.
        if (entityChanged != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.fromText, prizeText);
            // Passes the prize logo URL, possibly null, to the image loader for photoImage.
            ImageLoaderKt.loadUrlImage(this.photoImage, imageUrl);
            TextViewBindingAdapter.setText(this.positionText, positionLabel);
        }

    }
}
