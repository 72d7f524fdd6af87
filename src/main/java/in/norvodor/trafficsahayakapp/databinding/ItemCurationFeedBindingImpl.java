/*
 * Fills one curation video card from a CurationVideo and a CurationFeedViewModel, and routes
 * share-button clicks to the view model. setVideo and setViewModel store their value, set a dirty
 * bit and request a pass. executeBindings then writes the model's location text for the video into
 * titleView and the video's vehicle number into descriptionView. Neither variable is observed for
 * internal changes, so the card refreshes only when a setter, setVariable or invalidateAll is
 * called.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.data.network.model.CurationVideo;
import in.norvodor.trafficsahayakapp.ui.curation.CurationFeedViewModel;

/**
 * Handles clicks from the share button through OnClickListener, so the click reaches the
 * view model current at click time, not the one present when the listener was attached.
 */
public class ItemCurationFeedBindingImpl extends ItemCurationFeedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Created once with source id 1 and attached to the share button only on a full rebind.
     */
    @NonNull
    private final View.OnClickListener callback;
    /**
     * Holds -1 from construction until invalidateAll in the constructor resets it to bit 4.
     */
    private long dirtyFlags;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CurationFeedViewModel model = this.viewModel;
        boolean hasModel;
        if (model != null) {
            hasModel = true;
        } else {
            hasModel = false;
        }

        if (hasModel) {
            model.shareReferralLink();
        }

    }

    static {
        includes = null;
        // Slots 4 to 14 come from view ids; slots 0 to 3 are the root and three tagged views whose
        // tags the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.player_view, 4);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.view_gradient, 5);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.view_gradient_bottom, 6);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.tv_view_count, 7);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.ib_more, 8);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.space, 9);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.tv_instruction, 10);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.recycler_view, 11);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.btn_play, 12);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.btn_pause, 13);
        viewIdMap.put(in.norvodor.trafficsahayakapp.R.id.play_btn, 14);
    }

    public ItemCurationFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, ItemCurationFeedBindingImpl.includes, ItemCurationFeedBindingImpl.viewIdMap));
    }

    private ItemCurationFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (ImageView) bindings[13], (ImageView) bindings[12], (ConstraintLayout) bindings[0], (ImageButton) bindings[8], (ImageButton) bindings[2], (TextView) bindings[7], (View) bindings[14], (PlayerView) bindings[4], (RecyclerView) bindings[11], (Space) bindings[9], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[1], (View) bindings[5], (View) bindings[6]);
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.shareButton.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        // The first pass runs with bit 4 and sets both texts and the click listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable other than video or viewModel is rejected with false.
        if (variableId == BR.video) {
            setVideo((CurationVideo) variable);
        } else if (variableId == BR.viewModel) {
            setViewModel((CurationFeedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable CurationVideo video) {
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CurationFeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Dirty flag bits: 1 = video, 2 = view model, 4 = full rebind.
    @Override
    protected void executeBindings() {
        String locationText = null;
        String vehicleNumber;
        long flags;
        CurationVideo currentVideo;
        CurationFeedViewModel model;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        currentVideo = video;
        model = viewModel;
        // 7 = 1|2|4. The title is recomputed on any pending bit because it depends on both the
        // video and the model.
        long videoOrModelChanged = 7L & flags;
        if (videoOrModelChanged != 0L) {
            // 5 = 1|4, because the vehicle number depends only on the video. With flags 2 (model
            // only) it stays null here, but the description is then not written below, so its old
            // text remains.
            long videoChanged = flags & 5L;
            if (videoChanged != 0L && currentVideo != null) {
                vehicleNumber = currentVideo.getVehicleNumber();
            } else {
                vehicleNumber = null;
            }

            if (model != null) {
                // The video is passed as it is, possibly null; with no model, locationText stays
                // null and the title is cleared.
                locationText = model.getLocationText(currentVideo);
            }
        } else {
            vehicleNumber = null;
        }

        if ((4L & flags) != 0L) {
            ImageButton button = this.shareButton;
            button.setOnClickListener(callback);
        }

        if (videoOrModelChanged != 0L) {
            TextViewBindingAdapter.setText(this.titleView, locationText);
        }

        // Example: setVideo alone gives flags 1; 1 & 7 sets the title and 1 & 5 sets the
        // description.
        if ((5L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, vehicleNumber);
        }

    }
}
