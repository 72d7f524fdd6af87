/*
 * Abstract binding for a map-screen violation card. It exposes a thumbnail image and location and
 * time text views, and holds a VideoViolation and a MapViewModel. Subclasses implement the setters
 * to store these and schedule a rebind; the getters return whatever was last stored, or null
 * before any set.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.network.model.VideoViolation;
import in.norvodor.trafficsahayakapp.ui.map.MapViewModel;

public abstract class ItemViolationHistoryMapBinding extends ViewDataBinding {
    public final ImageView videoThumbnail;
    public final TextView locationText;
    public final TextView timeText;
    /**
     * Both are read by the implementing class during binding and are null until their setters run.
     */
    protected VideoViolation mViolation;
    protected MapViewModel mViewModel;

    protected ItemViolationHistoryMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView videoThumbnail, TextView locationText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoThumbnail = videoThumbnail;
        this.locationText = locationText;
        this.timeText = timeText;
    }

    public static ItemViolationHistoryMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViolationHistoryMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.item_violation_history_map. The cast assumes that layout's binding
        // extends this class.
        return ((ItemViolationHistoryMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_violation_history_map, root, attachToRoot, bindingComponent));
    }

    public abstract void setViolation(VideoViolation violation);

    public abstract void setViewModel(MapViewModel viewModel);

    public VideoViolation getViolation() { return mViolation; }

    public MapViewModel getViewModel() { return mViewModel; }
}
