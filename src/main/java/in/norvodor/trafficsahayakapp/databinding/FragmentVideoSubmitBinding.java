package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitViewModel;

/**
 * Base binding for fragment_video_submit. It holds the layout's views as final fields set once in
 * the constructor. A subclass supplies setViewModel.
 */
public abstract class FragmentVideoSubmitBinding extends ViewDataBinding {

    // bind fields
    public final EditText descriptionInput;
    public final EditText locationInput;
    public final EditText titleInput;

    public final EditText etSearch;

    public final ExtendedFloatingActionButton submitButton;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final EditText vehicleInput;
    public final PlayerView playerView;
    public final ImageButton attachButton;

    public final MotionLayout motionLayout;
    public final ImageButton cameraButton;
    public final Button secondaryButton;
    public final Button primaryButton;
    public final RecyclerView optionsList;

    public final RecyclerView optionsList2;
    // fields
    protected VideoSubmitViewModel mViewModel;


    // methods
    public abstract void setViewModel(VideoSubmitViewModel vm);

    /**
     * Subclasses pass the views in this parameter order, which differs from the field declaration
     * order. _localFieldCount is the number of observed fields the subclass tracks.
     */
    protected FragmentVideoSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , ConstraintLayout rootLayout
        , EditText titleInput
        , EditText descriptionInput
        , EditText locationInput
        , EditText vehicleInput
        , EditText remarksInput

        , ExtendedFloatingActionButton submitButton
        , ImageButton attachButton

        , ImageButton cameraButton
        , MotionLayout motionLayout

        , PlayerView playerView
        , ProgressBar progressBar


        , RecyclerView optionsList
        , RecyclerView optionsList2

        , TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.locationInput = locationInput;
        this.vehicleInput = vehicleInput;
        this.etSearch = remarksInput;

        this.submitButton = submitButton;
        this.attachButton = attachButton;

        this.cameraButton = cameraButton;
        this.motionLayout = motionLayout;

        this.playerView = playerView;
        this.progressBar = progressBar;


        this.optionsList = optionsList;
        this.optionsList2 = optionsList2;

        this.statusText = statusText;
    }
    public static FragmentVideoSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is registered with DataBindingUtil at call time.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as inflate but takes an explicit component. inflate is the usual entry point.
     */
    @Deprecated
    public static FragmentVideoSubmitBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while R.layout.fragment_video_submit produces a binding of this
        // type.
        return (FragmentVideoSubmitBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_video_submit, root, attachToRoot, bindingComponent);
    }

}
