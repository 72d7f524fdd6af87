/*
 * Declares the winner card's seven views and the bound WinnerWithPrizeEntity, and creates a
 * binding by inflating item_winner. ItemWinnerBindingImpl passes each view in through the
 * constructor, stores the entity in setEntity and writes the views from it when the binding runs.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.data.local.entities.WinnerWithPrizeEntity;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;

/**
 * Base type for the winner card, with each view exposed by role. ItemWinnerBindingImpl does the
 * binding.
 */
public abstract class ItemWinnerBinding extends ViewDataBinding {
    @NonNull
    public final TextView congratsText;
    /**
     * Holds an ImageView, which the subclass fills from the heartly_text view id.
     */
    @NonNull
    public final ImageView heartlyText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView fromText;
    /**
     * The subclass loads the entity's prize logo URL into this view.
     */
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView positionText;
    /**
     * The subclass fills it from the winner_position view id and never writes to it.
     */
    @NonNull
    public final ImageView winnerImage;
    /**
     * Set only by the subclass's setEntity and read when the binding runs.
     */
    protected WinnerWithPrizeEntity entity;

    /**
     * Stores each view exactly as passed; the subclass takes them from its bindings array.
     */
    protected ItemWinnerBinding(Object bindingComponent, View root, int localFieldCount, TextView congratsText, ImageView heartlyText, TextView nameText, TextView fromText, ImageView photoImage, TextView positionText, ImageView winnerImage) {
        super(bindingComponent, root, localFieldCount);
        this.congratsText = congratsText;
        this.heartlyText = heartlyText;
        this.nameText = nameText;
        this.fromText = fromText;
        this.photoImage = photoImage;
        this.positionText = positionText;
        this.winnerImage = winnerImage;
    }

    @NonNull
    public static ItemWinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates using the library's default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Casts whatever inflateInternal builds for item_winner to this type.
        return (ItemWinnerBinding) ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.item_winner, parent, attachToParent, bindingComponent);
    }

    public abstract void setEntity(@Nullable WinnerWithPrizeEntity entity);

    /**
     * Implementations may ignore the model. ItemWinnerBindingImpl does.
     */
    public abstract void setModel(@Nullable LuckyDrawViewModel model);
}
