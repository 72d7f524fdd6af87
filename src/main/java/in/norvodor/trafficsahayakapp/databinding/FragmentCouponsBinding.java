/*
 * Abstract binding for the fragment_coupons layout. It holds the layout's views as final fields,
 * plus a CouponsViewModel reference that subclasses set through setViewModel. The static inflate
 * methods build the layout with the default binding component and cast the result to this type.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.coupons.CouponsViewModel;

public abstract class FragmentCouponsBinding extends ViewDataBinding {

    // bind fields
    public final AppBarLayout appBar;
    
    public final ConstraintLayout rootLayout;


    public final ImageButton backButton;

    public final ImageView logoImage;
    public final RecyclerView couponsList;
    public final MaterialToolbar toolbar;

    
    
    public final TextView emptyText;
    public final TextView titleText;
    // fields
    
    
    protected CouponsViewModel mViewModel;


    // methods
    public abstract void setViewModel(CouponsViewModel vm);

    /**
     * Subclasses pass views in this exact order. emptyText and titleText share a type, so swapping
     * them still compiles but wires the wrong views to the fields.
     */
    protected FragmentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        
        , ConstraintLayout rootLayout


        , ImageButton backButton

        , ImageView logoImage
        , RecyclerView couponsList
        , MaterialToolbar toolbar

        
        
        , TextView emptyText
        , TextView titleText) {
        // _localFieldCount tells the base class how many observable fields a subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        
        this.rootLayout = rootLayout;


        this.backButton = backButton;

        this.logoImage = logoImage;
        this.couponsList = couponsList;
        this.toolbar = toolbar;

        
        
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
    public static FragmentCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with the component returned by
        // DataBindingUtil.getDefaultComponent.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCouponsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout resource produces a binding of this type.
        return (FragmentCouponsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupons, root, attachToRoot, bindingComponent);
    }

}
