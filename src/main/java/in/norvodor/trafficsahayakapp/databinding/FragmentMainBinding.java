/*
 * Concrete bindings find these views in the inflated layout and pass them to the constructor,
 * which stores each in a final field that callers read directly.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the main screen's fragment container, record button and bottom navigation. It declares no
 * variables and no inflate helpers.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    public final FragmentContainerView containerLanding;
    public final FloatingActionButton fabRecord;
    public final BottomNavigationView navigation;

    /**
     * Views are positional; the shown subclass passes bindings slots 3, 2 and 1 in this order,
     * with a local field count of 0.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView containerLanding, FloatingActionButton fabRecord, BottomNavigationView navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLanding = containerLanding;
        this.fabRecord = fabRecord;
        this.navigation = navigation;
    }
}
