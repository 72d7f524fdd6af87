/*
 * Abstract binding for the map fragment layout, exposing its app bar, toolbar and view pager as
 * public final fields set once by the subclass constructor. Callers inflate through the
 * three-argument inflate, which supplies the default binding component and delegates to the
 * four-argument form.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, MaterialToolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_map and returns its binding. The cast assumes
        // that layout's binding is a FragmentMapBinding.
        return ((FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent));
    }
}
