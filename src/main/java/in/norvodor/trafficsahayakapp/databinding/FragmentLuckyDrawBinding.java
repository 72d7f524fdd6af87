/*
 * Declares the typed view handles for the lucky draw screen layout and the one view model variable
 * it binds. The concrete subclass finds every view in the inflated hierarchy and passes it to the
 * constructor. The constructor stores each view in a final public field, so a fragment can reach
 * the toolbar, the refer card and button, the prize list and the text views without lookups. The
 * static inflate methods inflate the layout resource and cast the result to this type.
 * setViewModel is left to the subclass, which records the value and schedules a rebind.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.luckydraw.LuckyDrawViewModel;

public abstract class FragmentLuckyDrawBinding extends ViewDataBinding {
    /**
     * Set only through setViewModel in the subclass. The click handlers read it at the moment of a
     * click, so it may still be null when a view is tapped before a view model is supplied.
     */
    protected LuckyDrawViewModel mViewModel;
    public final AppBarLayout appBar;
    public final MaterialCardView cardPrizeList;
    public final MaterialCardView cardRefer;
    public final ImageView ivRefer;
    public final ImageView ivReferChevron;
    public final TextView luckyDrawOpenText;
    public final TextView moreInformationText;
    public final TextView prizeTitle;
    public final RecyclerView recyclerView;
    public final Button btnRefer;
    public final TextView title;
    public final MaterialToolbar toolbar;
    public final TextView tvReferDescription;
    public final TextView tvReferTitle;

    /**
     * The views arrive already cast by the subclass; _localFieldCount tells ViewDataBinding how
     * many observable fields the binding registers.
     */
    protected FragmentLuckyDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , MaterialCardView cardPrizeList
            , MaterialCardView cardRefer
            , ImageView ivRefer
            , ImageView ivReferChevron
            , TextView luckyDrawOpenText
            , TextView moreInformationText
            , TextView prizeTitle
            , RecyclerView recyclerView
            , Button btnRefer
            , TextView title
            , MaterialToolbar toolbar
            , TextView tvReferDescription
            , TextView tvReferTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cardPrizeList = cardPrizeList;
        this.cardRefer = cardRefer;
        this.ivRefer = ivRefer;
        this.ivReferChevron = ivReferChevron;
        this.luckyDrawOpenText = luckyDrawOpenText;
        this.moreInformationText = moreInformationText;
        this.prizeTitle = prizeTitle;
        this.recyclerView = recyclerView;
        this.btnRefer = btnRefer;
        this.title = title;
        this.toolbar = toolbar;
        this.tvReferDescription = tvReferDescription;
        this.tvReferTitle = tvReferTitle;
    }

    /**
     * Delegates to the deprecated overload, using the default binding component set on
     * DataBindingUtil.
     */
    public static FragmentLuckyDrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLuckyDrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((FragmentLuckyDrawBinding) inflateInternal(inflater, R.layout.fragment_lucky_draw, root, attachToRoot, bindingComponent));
    }

    public abstract void setViewModel(LuckyDrawViewModel viewModel);
}
