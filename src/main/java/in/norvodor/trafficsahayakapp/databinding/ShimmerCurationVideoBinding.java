package in.norvodor.trafficsahayakapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for shimmer_curation_video, the placeholder row shown while the curation feed
 * loads. It has no variables, so it has no setter.
 */
public abstract class ShimmerCurationVideoBinding extends ViewDataBinding {
    public final View tvLocation;
    public final View tvType;
    public final View tvVehicleNumber;

    /**
     * Stores the three views in the order given.
     */
    protected ShimmerCurationVideoBinding(Object bindingComponent, View root, int localFieldCount, View tvLocation, View tvType, View tvVehicleNumber) {
        super(bindingComponent, root, localFieldCount);
        this.tvLocation = tvLocation;
        this.tvType = tvType;
        this.tvVehicleNumber = tvVehicleNumber;
    }
}
