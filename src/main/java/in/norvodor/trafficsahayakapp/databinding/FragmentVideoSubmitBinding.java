/*
 * Abstract binding for the fragment_video_submit layout. It holds final references to the form
 * inputs, the offender search and lists, the video player view, the progress bar, the motion
 * layout and the action buttons. It also holds a VideoSubmitViewModel that subclasses store
 * through setViewModel. inflate builds the layout with the default binding component and casts the
 * result to this type.
 */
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

public abstract class FragmentVideoSubmitBinding extends ViewDataBinding {

    // bind fields
    public final EditText descriptionInput;
    /**
     * Five EditText fields hold the title, description, location and vehicle inputs and the search
     * field etSearch.
     */
    public final EditText locationInput;
    public final EditText titleInput;

    public final EditText etSearch;

    public final ExtendedFloatingActionButton fabAddOffender;
    public final TextView tvOffendersTitle;
    public final ProgressBar progressBar;
    public final ConstraintLayout clAddOffenders;
    public final EditText vehicleInput;
    /**
     * ExoPlayer's PlayerView. This binding only holds the reference; no player is attached to it
     * here.
     */
    public final PlayerView playerView;
    public final ImageButton ibClose;

    /**
     * The MotionLayout is only stored here; any transition on it is started by the code that uses
     * this binding.
     */
    public final MotionLayout motionLayout;
    public final ImageButton ibSave;
    public final Button btnSubmit;
    public final Button btnAddOffender;
    public final RecyclerView recyclerViewOffencesList;

    public final RecyclerView recyclerViewOffenderViolations;
    // fields
    protected VideoSubmitViewModel mViewModel;


    // methods
    public abstract void setViewModel(VideoSubmitViewModel vm);

    /**
     * Subclasses pass views in this exact order. Several share a type (five EditTexts, two
     * Buttons, two ImageButtons, two RecyclerViews), so a swapped argument still compiles but
     * wires the wrong view to the field.
     */
    protected FragmentVideoSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddOffender
        , Button btnSubmit
        , ConstraintLayout clAddOffenders
        , EditText titleInput
        , EditText descriptionInput
        , EditText locationInput
        , EditText vehicleInput
        , EditText etSearch

        , ExtendedFloatingActionButton fabAddOffender
        , ImageButton ibClose

        , ImageButton ibSave
        , MotionLayout motionLayout

        , PlayerView playerView
        , ProgressBar progressBar


        , RecyclerView recyclerViewOffencesList
        , RecyclerView recyclerViewOffenderViolations

        , TextView tvOffendersTitle) {
        // _localFieldCount is the number of observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddOffender = btnAddOffender;
        this.btnSubmit = btnSubmit;
        this.clAddOffenders = clAddOffenders;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.locationInput = locationInput;
        this.vehicleInput = vehicleInput;
        this.etSearch = etSearch;

        this.fabAddOffender = fabAddOffender;
        this.ibClose = ibClose;

        this.ibSave = ibSave;
        this.motionLayout = motionLayout;

        this.playerView = playerView;
        this.progressBar = progressBar;


        this.recyclerViewOffencesList = recyclerViewOffencesList;
        this.recyclerViewOffenderViolations = recyclerViewOffenderViolations;

        this.tvOffendersTitle = tvOffendersTitle;
    }
    /**
     * Same as inflateWithComponent with the component returned by
     * DataBindingUtil.getDefaultComponent.
     */
    public static FragmentVideoSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVideoSubmitBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. The cast relies on this
        // layout resource producing a binding of this type.
        return (FragmentVideoSubmitBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.norvodor.trafficsahayakapp.R.layout.fragment_video_submit, root, attachToRoot, bindingComponent);
    }

}
