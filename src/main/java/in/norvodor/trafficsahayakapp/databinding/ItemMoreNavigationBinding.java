/*
 * Abstract base for one row of the More navigation list. It pairs an icon view and a title view
 * with the MoreNavigationItem they show. Rows are created through inflate, which uses the default
 * binding component, and filled through setItem, which the implementation provides.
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
import in.norvodor.trafficsahayakapp.ui.more.MoreNavigationViewModel;

public abstract class ItemMoreNavigationBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    /**
     * Null until setItem runs.
     */
    protected MoreNavigationViewModel.MoreNavigationItem mItem;

    protected ItemMoreNavigationBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public static ItemMoreNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ItemMoreNavigationBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoreNavigationBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while item_more_navigation generates this binding type.
        return (ItemMoreNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_more_navigation, root, attachToRoot, component);
    }

    public abstract void setItem(MoreNavigationViewModel.MoreNavigationItem item);
}
