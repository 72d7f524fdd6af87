/*
 * Binds the video submit form to a VideoSubmitViewModel in both directions. Four EditTexts each
 * show one of the fields regPart1 to regPart4 and write the user's edits back through an
 * InverseBindingListener. Four ObservableBoolean error flags choose between a plain and an error
 * border for the same inputs. Each of the eight observables owns a local slot from 0 to 7 and a
 * dirty bit from 0x1 to 0x80. onFieldChange and setViewModel set these bits, and executeBindings
 * clears them under a lock, re-reading and updating only what they cover. The text watchers are
 * installed on the full-rebind bit 0x200, which only invalidateAll sets.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.norvodor.trafficsahayakapp.ui.videorecording.VideoSubmitViewModel;

public class FragmentVideoSubmitBindingImpl extends FragmentVideoSubmitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 16 are found by view id; the constructor also reads slots 0 to 4, which hold
        // the root MotionLayout and the four bound inputs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.player_view, 5);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.ib_close, 6);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.ib_save, 7);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.fab_add_offender, 8);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.cl_add_offenders, 9);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.tv_offenders_title, 10);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.et_search, 11);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.recycler_view_offences_list, 12);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.progress_bar, 13);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.btn_add_offender, 14);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.recycler_view_offender_violations, 15);
        sViewsWithIds.put(in.norvodor.trafficsahayakapp.R.id.btn_submit, 16);
    }

    // Inverse Binding Event Handlers

    private InverseBindingListener
            firstTextAttrChanged = new InverseBindingListener() {
        // Runs after each user edit of titleInput and copies its text into regPart4, which is slot
        // 4 and bit 0x10. With no view model or a null field, the edit is not stored.
        @Override
        public void onChange()
        {
            // Inverse of viewModel.getRegPart4()
            String title = TextViewBindingAdapter.getTextString(titleInput);
            VideoSubmitViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRegPart4 = viewModel.getRegPart4();
                if (viewModelRegPart4 != null) {
                    viewModelRegPart4.set(title);
                }
            }
        }
    };
    private InverseBindingListener
            secondTextAttrChanged = new InverseBindingListener() {
        // Copies descriptionInput's text into regPart1, which is slot 2 and bit 0x4; nothing is
        // stored if the view model or field is null.
        @Override
        public void onChange()
        {
            // Inverse of viewModel.getRegPart1()
            String description = TextViewBindingAdapter.getTextString(descriptionInput);
            VideoSubmitViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRegPart1 = viewModel.getRegPart1();
                if (viewModelRegPart1 != null) {
                    viewModelRegPart1.set(description);
                }
            }
        }
    };
    private InverseBindingListener
            thirdTextAttrChanged = new InverseBindingListener() {
        // Copies locationInput's text into regPart3, which is slot 7 and bit 0x80; nothing is
        // stored if the view model or field is null.
        @Override
        public void onChange()
        {
            // Inverse of viewModel.getRegPart3()
            String location = TextViewBindingAdapter.getTextString(locationInput);
            VideoSubmitViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRegPart3 = viewModel.getRegPart3();
                if (viewModelRegPart3 != null) {
                    viewModelRegPart3.set(location);
                }
            }
        }
    };
    private InverseBindingListener
            fourthTextAttrChanged = new InverseBindingListener() {
        // Copies vehicleInput's text into regPart2, which is slot 0 and bit 0x1; nothing is stored
        // if the view model or field is null.
        @Override
        public void onChange()
        {
            // Inverse of viewModel.getRegPart2()
            String registrationNumber = TextViewBindingAdapter.getTextString(vehicleInput);
            VideoSubmitViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRegPart2 = viewModel.getRegPart2();
                if (viewModelRegPart2 != null) {
                    viewModelRegPart2.set(registrationNumber);
                }
            }
        }
    };
    // Bits 0x1..0x80: view model observables, 0x100: view model, 0x200: text watchers
    private     long mDirtyFlags = -1L;

    public FragmentVideoSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 17 covers slots 0 through 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentVideoSubmitBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 8 is the number of observable slots, 0 through 7: one per text field and one per error
        // flag read in executeBindings.
        super(bindingComponent, root, 8
                , (Button) bindings[14]
                , (Button) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (EditText) bindings[4]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[11]
                , (ExtendedFloatingActionButton) bindings[8]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[7]
                , (MotionLayout) bindings[0]
                , (PlayerView) bindings[5]
                , (ProgressBar) bindings[13]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[10]
                );
        // Clears the tags mapBindings used to find each bound view.
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.locationInput.setTag(null);
        this.vehicleInput.setTag(null);
        this.motionLayout.setTag(null);
        setRootTag(root);
        // The first bind goes through the full-rebind bit 0x200.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting value -1 also counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, since each 0x3xx mask contains
                // it. This one bit therefore re-reads all eight observables and installs the text
                // watchers, and plain assignment drops any bits already queued.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is regPart2, 1 partOneError, 2 regPart1, 3
        // partThreeError, 4 regPart4, 5 partFourError, 6 partTwoError and 7 regPart3. Each slot
        // sets bit 1 shifted left by its id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextA((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagA((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTextB((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFlagB((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTextC((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFlagC((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelFlagD((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTextD((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextA(ObservableField<String> ViewModelText, int fieldId) {
        // Marks regPart2; only field id 0, the whole-object change, counts, and returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagA(ObservableBoolean ViewModelFlag, int fieldId) {
        // Marks partOneError, the flag behind descriptionInput's border.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextB(ObservableField<String> ViewModelText, int fieldId) {
        // Marks regPart1, the text of descriptionInput.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagB(ObservableBoolean ViewModelFlag, int fieldId) {
        // Marks partThreeError, the flag behind locationInput's border.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextC(ObservableField<String> ViewModelText, int fieldId) {
        // Marks regPart4, the text of titleInput.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagC(ObservableBoolean ViewModelFlag, int fieldId) {
        // Marks partFourError, the flag behind titleInput's border.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagD(ObservableBoolean ViewModelFlag, int fieldId) {
        // Marks partTwoError, the flag behind vehicleInput's border.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextD(ObservableField<String> ViewModelText, int fieldId) {
        // Marks regPart3, the text of locationInput.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 10 returns false and changes nothing; a matching id must carry a
        // VideoSubmitViewModel, or the cast throws.
        if (variableId != 10) return false;
        setViewModel((VideoSubmitViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(VideoSubmitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is also in every mask, so a new view model re-reads and re-registers all eight
            // observables. Because it is not 0x200, the text watchers are not installed again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes arriving mid-pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoSubmitViewModel viewModel = mViewModel;
        String viewModelRegPart2;
        Drawable viewModelPartOneErrorBgBorderErrorAndroidDrawableBgBorder;
        String viewModelRegPart1;
        Drawable viewModelPartThreeErrorBgBorderErrorAndroidDrawableBgBorder;
        String viewModelRegPart4;
        Drawable viewModelPartFourErrorBgBorderErrorAndroidDrawableBgBorder;
        Drawable viewModelPartTwoErrorBgBorderErrorAndroidDrawableBgBorder;
        String viewModelRegPart3;

        // 0x3ff spans bits 0x1 to 0x200. When none is set, every value stays null and no view is
        // touched, because each later mask is a subset of this one.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is 0x300, the view model and full-rebind bits, plus the one bit of its
            // observable; here that is 0x1 for regPart2.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelRegPart2ViewModelGet;
                if (viewModel != null) {
                    // read viewModel.getRegPart2()
                    viewModelRegPart2ViewModelGet = viewModel.getRegPart2();
                } else {
                    viewModelRegPart2ViewModelGet = null;
                }
                // Points slot 0 at the current field, or clears it for null, so later sets come
                // back as onChangeViewModelTextA.
                updateRegistration(0, viewModelRegPart2ViewModelGet);
                if (viewModelRegPart2ViewModelGet != null) {
                    viewModelRegPart2 = viewModelRegPart2ViewModelGet.get();
                } else {
                    viewModelRegPart2 = null;
                }
            } else {
                viewModelRegPart2 = null;
            }
            // partOneError picks descriptionInput's border. For example, true gives
            // bg_border_error, while false, a null flag or no view model gives bg_border.
            long partOneErrorFlags = dirtyFlags & 0x302L;
            if (partOneErrorFlags != 0) {
                ObservableBoolean viewModelPartOneError;
                if (viewModel != null) {
                    // read viewModel.getPartOneError()
                    viewModelPartOneError = viewModel.getPartOneError();
                } else {
                    viewModelPartOneError = null;
                }
                updateRegistration(1, viewModelPartOneError);
                boolean viewModelPartOneErrorGet;
                if (viewModelPartOneError != null) {
                    viewModelPartOneErrorGet = viewModelPartOneError.get();
                } else {
                    viewModelPartOneErrorGet = false;
                }
                if (partOneErrorFlags != 0) {
                    dirtyFlags |= viewModelPartOneErrorGet ? 0x8000L : 0x4000L;
                }
                viewModelPartOneErrorBgBorderErrorAndroidDrawableBgBorder = viewModelPartOneErrorGet
                        ? AppCompatResources.getDrawable(descriptionInput.getContext(), in.norvodor.trafficsahayakapp.R.drawable.bg_border_error)
                        : AppCompatResources.getDrawable(descriptionInput.getContext(), in.norvodor.trafficsahayakapp.R.drawable.bg_border);
            } else {
                viewModelPartOneErrorBgBorderErrorAndroidDrawableBgBorder = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelRegPart1ViewModelGet;
                if (viewModel != null) {
                    // read viewModel.getRegPart1()
                    viewModelRegPart1ViewModelGet = viewModel.getRegPart1();
                } else {
                    viewModelRegPart1ViewModelGet = null;
                }
                // Slot 2 follows regPart1, whose text goes to descriptionInput.
                updateRegistration(2, viewModelRegPart1ViewModelGet);
                if (viewModelRegPart1ViewModelGet != null) {
                    viewModelRegPart1 = viewModelRegPart1ViewModelGet.get();
                } else {
                    viewModelRegPart1 = null;
                }
            } else {
                viewModelRegPart1 = null;
            }
            // partThreeError picks locationInput's border, using the same choice of drawable.
            long partThreeErrorFlags = dirtyFlags & 0x308L;
            if (partThreeErrorFlags != 0) {
                ObservableBoolean viewModelPartThreeError;
                if (viewModel != null) {
                    // read viewModel.getPartThreeError()
                    viewModelPartThreeError = viewModel.getPartThreeError();
                } else {
                    viewModelPartThreeError = null;
                }
                updateRegistration(3, viewModelPartThreeError);
                boolean viewModelPartThreeErrorGet;
                if (viewModelPartThreeError != null) {
                    viewModelPartThreeErrorGet = viewModelPartThreeError.get();
                } else {
                    viewModelPartThreeErrorGet = false;
                }
                if (partThreeErrorFlags != 0) {
                    dirtyFlags |= viewModelPartThreeErrorGet ? 0x20000L : 0x10000L;
                }
                Context context = locationInput.getContext();
                viewModelPartThreeErrorBgBorderErrorAndroidDrawableBgBorder = viewModelPartThreeErrorGet
                        ? AppCompatResources.getDrawable(context, in.norvodor.trafficsahayakapp.R.drawable.bg_border_error)
                        : AppCompatResources.getDrawable(context, in.norvodor.trafficsahayakapp.R.drawable.bg_border);
            } else {
                viewModelPartThreeErrorBgBorderErrorAndroidDrawableBgBorder = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelRegPart4ViewModelGet;
                if (viewModel != null) {
                    // read viewModel.getRegPart4()
                    viewModelRegPart4ViewModelGet = viewModel.getRegPart4();
                } else {
                    viewModelRegPart4ViewModelGet = null;
                }
                // Slot 4 follows regPart4, whose text goes to titleInput.
                updateRegistration(4, viewModelRegPart4ViewModelGet);
                if (viewModelRegPart4ViewModelGet != null) {
                    viewModelRegPart4 = viewModelRegPart4ViewModelGet.get();
                } else {
                    viewModelRegPart4 = null;
                }
            } else {
                viewModelRegPart4 = null;
            }
            // partFourError picks titleInput's border.
            long partFourErrorFlags = dirtyFlags & 0x320L;
            if (partFourErrorFlags != 0) {
                ObservableBoolean viewModelPartFourError;
                if (viewModel != null) {
                    // read viewModel.getPartFourError()
                    viewModelPartFourError = viewModel.getPartFourError();
                } else {
                    viewModelPartFourError = null;
                }
                updateRegistration(5, viewModelPartFourError);
                boolean viewModelPartFourErrorGet;
                if (viewModelPartFourError != null) {
                    viewModelPartFourErrorGet = viewModelPartFourError.get();
                } else {
                    viewModelPartFourErrorGet = false;
                }
                if (partFourErrorFlags != 0) {
                    dirtyFlags |= viewModelPartFourErrorGet ? 0x800L : 0x400L;
                }
                Context context = titleInput.getContext();
                viewModelPartFourErrorBgBorderErrorAndroidDrawableBgBorder = viewModelPartFourErrorGet
                        ? AppCompatResources.getDrawable(context, in.norvodor.trafficsahayakapp.R.drawable.bg_border_error)
                        : AppCompatResources.getDrawable(context, in.norvodor.trafficsahayakapp.R.drawable.bg_border);
            } else {
                viewModelPartFourErrorBgBorderErrorAndroidDrawableBgBorder = null;
            }
            // partTwoError picks vehicleInput's border.
            long partTwoErrorFlags = dirtyFlags & 0x340L;
            if (partTwoErrorFlags != 0) {
                ObservableBoolean viewModelPartTwoError;
                if (viewModel != null) {
                    // read viewModel.getPartTwoError()
                    viewModelPartTwoError = viewModel.getPartTwoError();
                } else {
                    viewModelPartTwoError = null;
                }
                updateRegistration(6, viewModelPartTwoError);
                boolean viewModelPartTwoErrorGet;
                if (viewModelPartTwoError != null) {
                    viewModelPartTwoErrorGet = viewModelPartTwoError.get();
                } else {
                    viewModelPartTwoErrorGet = false;
                }
                if (partTwoErrorFlags != 0) {
                    dirtyFlags |= viewModelPartTwoErrorGet ? 0x2000L : 0x1000L;
                }
                viewModelPartTwoErrorBgBorderErrorAndroidDrawableBgBorder = viewModelPartTwoErrorGet
                        ? AppCompatResources.getDrawable(vehicleInput.getContext(), in.norvodor.trafficsahayakapp.R.drawable.bg_border_error)
                        : AppCompatResources.getDrawable(vehicleInput.getContext(), in.norvodor.trafficsahayakapp.R.drawable.bg_border);
            } else {
                viewModelPartTwoErrorBgBorderErrorAndroidDrawableBgBorder = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> viewModelRegPart3ViewModelGet;
                if (viewModel != null) {
                    // read viewModel.getRegPart3()
                    viewModelRegPart3ViewModelGet = viewModel.getRegPart3();
                } else {
                    viewModelRegPart3ViewModelGet = null;
                }
                // Slot 7 follows regPart3, whose text goes to locationInput.
                updateRegistration(7, viewModelRegPart3ViewModelGet);
                if (viewModelRegPart3ViewModelGet != null) {
                    viewModelRegPart3 = viewModelRegPart3ViewModelGet.get();
                } else {
                    viewModelRegPart3 = null;
                }
            } else {
                viewModelRegPart3 = null;
            }
        } else {
            viewModelRegPart3 = null;
            viewModelPartTwoErrorBgBorderErrorAndroidDrawableBgBorder = null;
            viewModelRegPart2 = null;
            viewModelPartOneErrorBgBorderErrorAndroidDrawableBgBorder = null;
            viewModelRegPart1 = null;
            viewModelPartThreeErrorBgBorderErrorAndroidDrawableBgBorder = null;
            viewModelRegPart4 = null;
            viewModelPartFourErrorBgBorderErrorAndroidDrawableBgBorder = null;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Each view update is gated by the same mask that computed its value, so a null left
            // by a skipped branch is never applied.
            ViewBindingAdapter.setBackground(this.titleInput, viewModelPartFourErrorBgBorderErrorAndroidDrawableBgBorder);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Example: the view model sets regPart4, so onChangeViewModelTextC sets 0x10. Only the
            // 0x310 branches then run, and titleInput's text is replaced while every border stays
            // as it was.
            TextViewBindingAdapter.setText(this.titleInput, viewModelRegPart4);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The null before, on and after callbacks mean only the inverse listener is told of
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, firstTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, secondTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.locationInput, null, null, null, thirdTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vehicleInput, null, null, null, fourthTextAttrChanged);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindingAdapter.setBackground(this.descriptionInput, viewModelPartOneErrorBgBorderErrorAndroidDrawableBgBorder);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, viewModelRegPart1);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindingAdapter.setBackground(this.locationInput, viewModelPartThreeErrorBgBorderErrorAndroidDrawableBgBorder);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.locationInput, viewModelRegPart3);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapter.setBackground(this.vehicleInput, viewModelPartTwoErrorBgBorderErrorAndroidDrawableBgBorder);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // vehicleInput takes its text from regPart2 and its border from partTwoError.
            TextViewBindingAdapter.setText(this.vehicleInput, viewModelRegPart2);
        }
    }
}
