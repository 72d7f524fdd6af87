/*
 * Declares the saved-video row binding: five views captured at inflation and two variables, the
 * SavedVideoEntity shown and the SavedVideosViewModel. Each variable has an abstract setter for
 * the implementing class and a plain getter. The inflate methods load R.layout.item_saved_video
 * and return the binding built for it.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSavedVideoBinding extends ViewDataBinding {

    public final android.widget.ImageButton deleteButton;

    public final android.widget.TextView dateText;

    public final android.widget.ImageButton playButton;

    public final android.widget.ImageView thumbnail;

    public final android.widget.TextView titleText;

    /**
     * Both start as null, and the getters below return whatever the implementing setters last
     * stored.
     */
    protected in.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity mVideo;
    protected in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel mViewModel;

    /**
     * Parameters come in a different order from the field declarations, with dateText after
     * thumbnail. Callers must pass views in parameter order; each view is stored in the field of
     * the same name.
     */
    protected ItemSavedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton deleteButton,
        android.widget.ImageButton playButton,
        android.widget.ImageView thumbnail,
        android.widget.TextView dateText,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.playButton = playButton;
        this.thumbnail = thumbnail;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setVideo(in.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity video);

    public abstract void setViewModel(in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel viewModel);

    public in.norvodor.trafficsahayakapp.data.local.entities.SavedVideoEntity getVideo() { return mVideo; }

    public in.norvodor.trafficsahayakapp.ui.savedvideos.SavedVideosViewModel getViewModel() { return mViewModel; }

    public static ItemSavedVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the component currently set as the default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSavedVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated views are added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.item_saved_video, root, attachToRoot, component);
    }
}
