/*
 * Exposes the close button, list and title view of the fragment_more_navigation layout as final
 * fields, and inflates that layout through ViewDataBinding so that a concrete subclass fills those
 * fields from the inflated views.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMoreNavigationBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Views arrive in the order close button, list, title, and each is stored unchanged in its
     * public field.
     */
    protected FragmentMoreNavigationBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton closeButton
        , RecyclerView recyclerView
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Uses the default binding component from DataBindingUtil; when attachToRoot is true, root
     * must be the parent that receives the inflated view.
     */
    public static FragmentMoreNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMoreNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_more_navigation, root, attachToRoot, bindingComponent);
    }
}
