/*
 * Declares the typed handles for one violation history row, an icon and three text views, plus two
 * variables: the violation and the view model. The concrete subclass supplies the views to the
 * constructor, which stores them in final public fields. The inflate methods load the
 * item_violation_history layout and cast the result to this type. How the variables reach the
 * views is left to the subclass setters.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.VideoViolationEntity;
import in.norvodor.trafficsahayakapp.ui.violationhistory.ViolationHistoryViewModel;

public abstract class ItemViolationHistoryBinding extends ViewDataBinding {
    /**
     * Both variables are held here for the subclass and set only through the abstract setters
     * below.
     */
    protected VideoViolationEntity mViolation;
    protected ViolationHistoryViewModel mViewModel;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDate;

    protected ItemViolationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , TextView tvTitle
            , TextView tvSubtitle
            , TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDate = tvDate;
    }

    public static ItemViolationHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViolationHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((ItemViolationHistoryBinding) inflateInternal(inflater, R.layout.item_violation_history, root, attachToRoot, bindingComponent));
    }

    public abstract void setViolation(VideoViolationEntity violation);

    public abstract void setViewModel(ViolationHistoryViewModel viewModel);
}
