/*
 * Connects a ReferralViewModel to the referral layout. The model's title and description
 * observable fields feed two text views, and the button forwards clicks to onShareClicked. All
 * pending work is kept in mDirtyFlags: 0x1 marks a title change, 0x2 a description change, 0x4 a
 * new view model and 0x8 a full invalidate. Setters and field observers only set bits and request
 * a rebind. executeBindings later takes and clears the bits under the object lock and refreshes
 * only the views whose mask matches.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.profile.ReferralViewModel;

public class FragmentReferralBindingImpl extends FragmentReferralBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are mapped from their IDs to slots 4 to 7 of the
        // bindings array. Slots 0 to 3 hold the root and the views with expressions, which
        // mapBindings finds through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.constraint_layout, 6);
        sViewsWithIds.put(R.id.image_view, 7);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Created once in the constructor. It is attached to the button only on a pass where bit 0x8
     * is set.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentReferralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes the title field and slot 1 the description
        // field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (MaterialToolbar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.button.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.codeText.setTag(null);
        this.shareText.setTag(null);
        setRootTag(root);
        // Source id 1 labels this callback. _internalCallbackOnClick does not check sourceId,
        // since no other callback exists.
        this.clickCallback = new OnClickListener(this, 1);
        // Bit 0x8 lies in both the 0xd and 0xe masks, so the first pass attaches the listener and
        // fills both texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because the flags are written from setters and observer callbacks as well as read
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits. Nothing is lost,
                // because 0x8 alone satisfies every mask tested in executeBindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is handled. Any other id returns false to tell the caller it
        // was not applied.
        if (variableId == BR.viewModel) {
            setViewModel((ReferralViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is whatever was registered in that slot by updateRegistration, which
                // is why these casts hold.
                return onChangeViewModelTitle(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelSubtitle(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks the title as dirty. When this returns true, ViewDataBinding
                    // schedules the rebind itself.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the description slot. onChangeViewModelSubtitle is reached for slot 1,
                    // which executeBindings registers with the description field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read into a local once, so the null check and the call use the same model even if
        // setViewModel runs meanwhile.
        ReferralViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onShareClicked();
        }
    }

    @Override
    public void setViewModel(@Nullable ReferralViewModel Model) {
        // Setting a model sets 0x4, which is part of both 0xd and 0xe. Both texts are re-read and
        // both observers move to the new model's fields. The listener is not reattached, because
        // 0x8 stays clear.
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        ReferralViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: a title change, a new model or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    else {
                        viewModelTitle = null;
                    }

                    // Moves the slot-0 observer to the current title field, or removes it when
                    // that is null, so later title changes reach onChangeViewModelTitle.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, so a title-only change (0x1) skips this branch entirely.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelSubtitle = viewModel.getDescription();
                    }
                    else {
                        viewModelSubtitle = null;
                    }

                    updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.description.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // codeText shows the description field and shareText below shows the title. A
            // description-only change (0x2) updates just codeText.
            TextViewBindingAdapter.setText(this.codeText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.shareText, viewModelTitleGet);
        }
    }
}
