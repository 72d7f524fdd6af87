package in.norvodor.trafficsahayakapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a vehicle row. It has no variables, so it has no setter.
 */
public abstract class ShimmerCurationVideoBinding extends ViewDataBinding {
    public final View firstSeparator;
    public final View secondSeparator;
    public final View thirdSeparator;

    /**
     * Stores the three views in the order given.
     */
    protected ShimmerCurationVideoBinding(Object bindingComponent, View root, int localFieldCount, View firstSeparator, View secondSeparator, View thirdSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.thirdSeparator = thirdSeparator;
    }
}
