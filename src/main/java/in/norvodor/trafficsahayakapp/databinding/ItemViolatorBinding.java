/*
 * Abstract binding for one violator row tied to a Violation and a VideoSubmitViewModel. It exposes
 * a barrier, a delete button and title and subtitle text views. Subclasses implement the two
 * setters, and the getters return the stored fields, which are null until set.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.network.model.Violation;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitViewModel;

public abstract class ItemViolatorBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ImageButton deleteButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Stored by the implementing setters and returned by getViolation and getViewModel.
     */
    protected Violation mViolation;
    protected VideoSubmitViewModel mViewModel;

    protected ItemViolatorBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageButton deleteButton, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses DataBindingUtil's default component, so callers need not pass one.
     */
    public static ItemViolatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViolatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_violator. The cast assumes that layout's binding extends this
        // class.
        return ((ItemViolatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_violator, root, attachToRoot, bindingComponent));
    }

    public abstract void setViolation(Violation violation);

    public abstract void setViewModel(VideoSubmitViewModel viewModel);

    public Violation getViolation() { return mViolation; }

    public VideoSubmitViewModel getViewModel() { return mViewModel; }
}
