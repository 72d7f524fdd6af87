/*
 * Holds the views of the item_curation_feed layout: a row with an ExoPlayer PlayerView, play and
 * pause buttons, title, description and view-count text, share and more buttons, gradients and a
 * nested RecyclerView. A concrete subclass receives the video and the view model through setVideo
 * and setViewModel and keeps them in the protected fields. The static inflate methods load the
 * layout through ViewDataBinding.inflateInternal and return the binding for it.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import in.norvodor.trafficsahayakapp.data.network.model.CurationVideo;
import in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel;

public abstract class ItemCurationFeedBinding extends ViewDataBinding {

    public final ImageView btnPause;
    /**
     * Typed as a plain View, unlike btnPlay and btnPause, which are ImageViews.
     */
    public final View playBtn;
    public final ConstraintLayout contentLayout;
    public final TextView tvViewCount;
    public final View viewGradient;
    public final TextView descriptionView;
    public final ImageButton ibMore;
    public final TextView tvInstruction;
    public final View viewGradientBottom;
    public final PlayerView playerView;
    public final RecyclerView recyclerView;
    public final ImageButton shareButton;
    public final Space space;
    public final ImageView btnPlay;
    public final TextView titleView;
    /**
     * Written by the subclass setters; this class offers no getters for these fields, so callers
     * cannot read them back through it.
     */
    protected CurationVideo video;
    protected CurationFeedViewModel viewModel;

    /**
     * Argument order differs from field order: for example, btnPlay comes second and titleView
     * thirteenth. Subclasses must pass views exactly in this list's order, or each field will hold
     * the wrong view.
     */
    protected ItemCurationFeedBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView btnPause
        , ImageView btnPlay
        , ConstraintLayout contentLayout
        , ImageButton ibMore
        , ImageButton shareButton
        , TextView tvViewCount
        , View playBtn
        , PlayerView playerView
        , RecyclerView recyclerView
        , Space space
        , TextView descriptionView
        , TextView tvInstruction
        , TextView titleView
        , View viewGradient
        , View viewGradientBottom
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnPause = btnPause;
        this.playBtn = playBtn;
        this.contentLayout = contentLayout;
        this.tvViewCount = tvViewCount;
        this.viewGradient = viewGradient;
        this.descriptionView = descriptionView;
        this.ibMore = ibMore;
        this.tvInstruction = tvInstruction;
        this.viewGradientBottom = viewGradientBottom;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.space = space;
        this.btnPlay = btnPlay;
        this.titleView = titleView;
    }

    public abstract void setVideo(CurationVideo video);
    public abstract void setViewModel(CurationFeedViewModel viewModel);

    /**
     * Uses DataBindingUtil's default binding component and delegates to the deprecated overload.
     */
    public static ItemCurationFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that supply a specific binding component.
     */
    @Deprecated
    public static ItemCurationFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.item_curation_feed, root, attachToRoot, bindingComponent);
    }
}
