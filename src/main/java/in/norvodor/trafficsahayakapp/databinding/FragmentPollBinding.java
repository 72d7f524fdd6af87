/*
 * Holds the views of the fragment_poll layout: an app bar, a toolbar, a list, a ViewPager2 and an
 * InkPageIndicator. It also holds the PollViewModel that a subclass binds through setViewModel.
 * The static inflate methods load fragment_poll through ViewDataBinding.inflateInternal, which
 * returns the binding instance for that layout with these fields filled.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.ui.poll.PollViewModel;
import in.norvodor.trafficsahayakapp.ui.widget.InkPageIndicator;

public abstract class FragmentPollBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final InkPageIndicator indicator;
    public final RecyclerView recyclerView;
    public final ViewPager2 pager;
    public final MaterialToolbar toolbar;
    public final TextView titleView;
    /**
     * Read back by getViewModel; it is null until a subclass stores a model.
     */
    protected PollViewModel viewModel;

    /**
     * Parameter order differs from field order: pager comes last, after the title view, so
     * subclasses must pass views in exactly this order.
     */
    protected FragmentPollBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , ConstraintLayout contentLayout
        , InkPageIndicator indicator
        , RecyclerView recyclerView
        , MaterialToolbar toolbar
        , TextView titleView
        , ViewPager2 pager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.pager = pager;
    }

    public abstract void setViewModel(PollViewModel viewModel);

    public PollViewModel getViewModel() { return viewModel; }

    /**
     * Uses the default binding component; attachToRoot follows LayoutInflater rules, so root must
     * be the parent when it is true.
     */
    public static FragmentPollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets a caller pass its own binding component instead of the default
     * one.
     */
    @Deprecated
    public static FragmentPollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_poll, root, attachToRoot, bindingComponent);
    }
}
