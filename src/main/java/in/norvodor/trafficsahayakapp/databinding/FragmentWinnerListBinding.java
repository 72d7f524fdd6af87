/*
 * Declares the lucky-draw winner list screen's binding: nine views captured at inflation and held
 * as public final fields, plus a protected LuckyDrawViewModel that implementing classes store
 * through setViewModel. The static inflate methods load R.layout.fragment_winner_list and return
 * the binding created for it, using DataBindingUtil's default component unless one is passed.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWinnerListBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.ImageView prizeImage;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    public final android.widget.TextView toolbarText;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public final android.widget.TextView loadingText;

    public final android.widget.TextView headerText;

    /**
     * Starts as null and holds whatever an implementing class's setViewModel stores.
     */
    protected in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel mViewModel;

    /**
     * Argument order differs from field order: toolbarText follows toolbar, and loadingText and
     * headerText come last. Callers must pass views in this order.
     */
    protected FragmentWinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar,
        androidx.constraintlayout.widget.ConstraintLayout container,
        android.widget.ImageView prizeImage,
        com.airbnb.lottie.LottieAnimationView animationView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.google.android.material.appbar.MaterialToolbar toolbar,
        android.widget.TextView toolbarText,
        android.widget.TextView loadingText,
        android.widget.TextView headerText) {
        // _localFieldCount is the number of observables the implementing class may register. Each
        // view is then stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.prizeImage = prizeImage;
        this.animationView = animationView;
        this.toolbarText = toolbarText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.loadingText = loadingText;
        this.headerText = headerText;
    }

    public abstract void setViewModel(in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel viewModel);

    public static FragmentWinnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the component currently set as the default on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWinnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated views are added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_winner_list, root, attachToRoot, component);
    }
}
