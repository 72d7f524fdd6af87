/*
 * Drives the video recording controls from three flags of the view model. torchOn tints the status
 * button, and uploading shows the upload progress bar. recording switches the record button's
 * icon, tint and visibility together with the chronometer, the switch-camera button and the
 * recording progress bar. Setters and field callbacks only set bits in dirtyFlags; executeBindings
 * clears them, re-reads and re-registers each flag whose mask is set, then writes only the
 * matching views. The camera preview at slot 7 is located by id and never written here.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import in.norvodor.trafficsahayakapp.BR;
import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.videorecording.VideoRecordingViewModel;

/**
 * Binds the three ObservableBoolean flags of VideoRecordingViewModel (torchOn, uploading,
 * recording) to the recording controls. Each bit in dirtyFlags marks an input that changed since
 * the last executeBindings pass.
 */
public class FragmentVideoRecordingBindingImpl extends FragmentVideoRecordingBinding {

    /**
     * No included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // preview_view has no binding expression, so it is found by id and stored at slot 7.
        viewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.preview_view, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentVideoRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots in the bindings array, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private FragmentVideoRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, in registration order: torchOn at 0, uploading at 1 and recording at
        // 2.
        super(bindingComponent, root, 3
            , (android.widget.Chronometer) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.chronometer.setTag(null);
        this.imageButton.setTag(null);
        this.ibSwitchCamera.setTag(null);
        this.imageButton2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.progressBarVideo.setTag(null);
        setRootTag(root);
        // Sets the everything bit so the first pass writes every view once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a pass clears the bits. The initial -1 makes it true at construction.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in each of the masks 0x19, 0x1a and 0x1c, so a full invalidation re-reads
            // all three flags.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted and any other returns false. A value of another type
        // throws ClassCastException at the cast.
        if (variableId != 10) return false;
        setViewModel((VideoRecordingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(VideoRecordingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 also sits in all three masks, so swapping the view model re-reads and
            // re-registers every flag.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration indexes in executeBindings. Returning true schedules
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTorchOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelRecording((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means that every property of the observable changed
    private boolean onChangeModelTorchOn(androidx.databinding.ObservableBoolean ModelTorchOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only enters mask 0x19, so only the status button tint changes.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUploading(androidx.databinding.ObservableBoolean ModelUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 only enters mask 0x1a, so only the upload progress bar changes.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecording(androidx.databinding.ObservableBoolean ModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 only enters mask 0x1c, the recording group of views.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A flag flipped during the pass sets a new bit and
            // gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoRecordingViewModel model = this.viewModel;
        int recordButtonVisibility;
        int chronometerVisibility;
        int recordButtonTint;
        int idleButtonVisibility;
        Drawable recordButtonDrawable;
        int uploadProgressVisibility;
        int statusButtonTint;
        int recordingProgressVisibility;
        // 0x1f is any of the five input bits. With none set, every output keeps its zero default
        // and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = torchOn (0x1) | view model (0x8) | everything (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean modelTorchOn = null;
                if (model != null) {
                    // read model.torchOn
                    modelTorchOn = model.getTorchOn();
                }
                // Registration runs on every pass, so replacing the view model moves the listener
                // to the new torchOn field.
                updateRegistration(0, modelTorchOn);
                boolean torchOn = false;
                if (modelTorchOn != null) {
                    torchOn = modelTorchOn.get();
                }
                dirtyFlags |= torchOn ? 0x100000L : 0x80000L;
                // Example: torchOn true gives holo_orange_light; false or a missing flag gives
                // white.
                statusButtonTint = torchOn
                        ? getColorFromResource(this.imageButton2, android.R.color.holo_orange_light)
                        : getColorFromResource(this.imageButton2, android.R.color.white);
            } else {
                statusButtonTint = 0;
            }
            // 0x1a = uploading (0x2) | view model (0x8) | everything (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean modelUploading = null;
                if (model != null) {
                    // read model.uploading
                    modelUploading = model.getUploading();
                }
                updateRegistration(1, modelUploading);
                boolean uploading = false;
                if (modelUploading != null) {
                    uploading = modelUploading.get();
                }
                dirtyFlags |= uploading ? 0x4000L : 0x2000L;
                // A null flag counts as false, which hides the bar.
                uploadProgressVisibility = uploading ? View.VISIBLE : View.GONE;
            } else {
                uploadProgressVisibility = 0;
            }
            // 0x1c = recording (0x4) | view model (0x8) | everything (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean modelRecording = null;
                if (model != null) {
                    // read model.recording
                    modelRecording = model.getRecording();
                }
                updateRegistration(2, modelRecording);
                boolean recording = false;
                if (modelRecording != null) {
                    recording = modelRecording.get();
                }
                if (recording) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x20000L;
                }
                // Example with recording true: record button GONE, recording progress bar VISIBLE,
                // stop icon, holo_red_light tint, chronometer VISIBLE and switch-camera button
                // INVISIBLE. With false, each is reversed and the record icon and white tint are
                // used.
                recordButtonVisibility = recording ? View.GONE : View.VISIBLE;
                recordingProgressVisibility = recording ? View.VISIBLE : View.GONE;
                recordButtonDrawable = AppCompatResources.getDrawable(this.imageButton.getContext(),
                        recording ? R.drawable.ic_video_record_stop : R.drawable.ic_video_record);
                recordButtonTint = recording
                        ? getColorFromResource(this.imageButton, android.R.color.holo_red_light)
                        : getColorFromResource(this.imageButton, android.R.color.white);
                // INVISIBLE rather than GONE keeps the chronometer's and switch-camera button's
                // space in the layout, so the other controls do not shift when recording toggles.
                chronometerVisibility = recording ? View.VISIBLE : View.INVISIBLE;
                idleButtonVisibility = recording ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These zero defaults are never written, because mask 0x1c is clear in this
                // branch.
                idleButtonVisibility = 0;
                recordButtonVisibility = 0;
                recordButtonDrawable = null;
                chronometerVisibility = 0;
                recordButtonTint = 0;
                recordingProgressVisibility = 0;
            }
        } else {
            idleButtonVisibility = 0;
            recordingProgressVisibility = 0;
            statusButtonTint = 0;
            recordButtonVisibility = 0;
            uploadProgressVisibility = 0;
            recordButtonDrawable = null;
            chronometerVisibility = 0;
            recordButtonTint = 0;
        }
        // Each view group is written only when its own mask is set. A torchOn change alone never
        // touches the record button or the chronometer.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.chronometer.setVisibility(chronometerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageButton, recordButtonDrawable);
            this.imageButton.setVisibility(recordButtonVisibility);
            this.ibSwitchCamera.setVisibility(idleButtonVisibility);
            this.progressBarVideo.setVisibility(recordingProgressVisibility);
            // setImageTintList exists from API 21. Below that, the tint is not applied, but the
            // icon and visibility still are.
            if (getBuildSdkInt() >= 21) {
                this.imageButton.setImageTintList(Converters.convertColorToColorStateList(recordButtonTint));
            }
        }
        // The torch tint is written only when mask 0x19 is set and the API level is 21 or higher.
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 21) {
            this.imageButton2.setImageTintList(Converters.convertColorToColorStateList(statusButtonTint));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(uploadProgressVisibility);
        }
    }
    // dirty flag bits: 0x1 torchOn, 0x2 uploading, 0x4 recording, 0x8 view model, 0x10 everything
    private  long dirtyFlags = -1L;
}
