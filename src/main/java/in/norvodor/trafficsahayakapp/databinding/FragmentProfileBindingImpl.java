/*
 * Fills the profile screen from ProfileViewModel.getProfile(), a LiveData of
 * Resource<ProfileEntity>. executeBindings registers that LiveData in local slot 0, reads its
 * current value, and writes name, email, photo, counts and progress-bar visibility. A LiveData
 * change arrives through onFieldChange, sets dirty bit 1 and leads to another pass. setViewModel
 * sets bit 2, and invalidateAll sets bit 4, which is the only bit that attaches the two click
 * listeners. Clicks return through _internalCallbackOnClick, which chooses the view-model call by
 * source id.
 */
package in.norvodor.trafficsahayakapp.databinding;

import in.norvodor.trafficsahayakapp.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.data.local.entities.ProfileEntity;
import in.norvodor.trafficsahayakapp.data.vo.Resource;
import in.norvodor.trafficsahayakapp.data.vo.Status;
import in.norvodor.trafficsahayakapp.generated.callback.OnClickListener;
import in.norvodor.trafficsahayakapp.ui.profile.ProfileViewModel;
import in.norvodor.trafficsahayakapp.util.ImageLoaderKt;

public class FragmentProfileBindingImpl
extends FragmentProfileBinding
implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 33 come from these ids. Slots 0 to 12 hold the root and the views found by
     * binding tags, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;
    private long mDirtyFlags;
    private final CoordinatorLayout rootLayout;
    private final ProgressBar progressBar;

    static {
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.ib_menu, 15);
        sViewsWithIds.put(R.id.constraint_layout, 16);
        sViewsWithIds.put(R.id.tv_available_credits_label, 17);
        sViewsWithIds.put(R.id.tv_used_credits_label, 18);
        sViewsWithIds.put(R.id.tv_total_credits_label, 19);
        sViewsWithIds.put(R.id.pie_chart, 20);
        sViewsWithIds.put(R.id.cl_accepted, 21);
        sViewsWithIds.put(R.id.iv_accepted, 22);
        sViewsWithIds.put(R.id.tv_accepted_label, 23);
        sViewsWithIds.put(R.id.cl_pending, 24);
        sViewsWithIds.put(R.id.iv_pending, 25);
        sViewsWithIds.put(R.id.tv_pending_label, 26);
        sViewsWithIds.put(R.id.cl_rejected, 27);
        sViewsWithIds.put(R.id.iv_rejected, 28);
        sViewsWithIds.put(R.id.tv_rejected_label, 29);
        sViewsWithIds.put(R.id.iv_refer, 30);
        sViewsWithIds.put(R.id.tv_refer_title, 31);
        sViewsWithIds.put(R.id.tv_refer_description, 32);
        sViewsWithIds.put(R.id.iv_refer_chevron, 33);
    }

    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 34 slots, one more than the highest index, 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for instance
        // availableCreditsValue is slot 9 and pendingCountValue is slot 6. localFieldCount 1
        // reserves the single slot used for the profile LiveData.
        super(bindingComponent, root, 1, (AppBarLayout)bindings[13], (Button)bindings[8], (ConstraintLayout)bindings[21], (ConstraintLayout)bindings[24], (ConstraintLayout)bindings[27], (ConstraintLayout)bindings[16], (MaterialCardView)bindings[12], (ImageButton)bindings[15], (ImageView)bindings[22], (ImageView)bindings[25], (ImageView)bindings[2], (ImageView)bindings[30], (ImageView)bindings[33], (ImageView)bindings[28], (PieChart)bindings[20], (MaterialToolbar)bindings[14], (TextView)bindings[9], (TextView)bindings[23], (TextView)bindings[5], (TextView)bindings[17], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[26], (TextView)bindings[3], (TextView)bindings[32], (TextView)bindings[31], (TextView)bindings[11], (TextView)bindings[29], (TextView)bindings[7], (TextView)bindings[19], (TextView)bindings[6], (TextView)bindings[18]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.referCard.setTag(null);
        this.profileImage.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        // The progress bar has no field in the base class, so it is kept here for executeBindings
        // to show or hide.
        this.progressBar = (ProgressBar)bindings[1];
        this.progressBar.setTag(null);
        this.availableCreditsValue.setTag(null);
        this.usedCreditsValue.setTag(null);
        this.emailValue.setTag(null);
        this.rejectedCountValue.setTag(null);
        this.nameValue.setTag(null);
        this.totalCreditsValue.setTag(null);
        this.creditsSumValue.setTag(null);
        this.pendingCountValue.setTag(null);
        this.setRootTag(root);
        // Source id 2 is attached to referCard and calls onReferralClicked. Source id 1 is
        // attached to actionButton and calls onCreditHistoryClicked.
        this.mCallback20 = new OnClickListener(this, 2);
        this.mCallback21 = new OnClickListener(this, 1);
        // Setting the flags to 4 makes the first pass both register the LiveData and attach the
        // listeners.
        this.invalidateAll();
    }

    /**
     * Only field id 0, the whole-value change that a LiveData reports, marks the data dirty.
     * Returning true tells the base class a rebind is needed; any other id is ignored and returns
     * false.
     */
    private boolean onChangeData(LiveData<Resource<ProfileEntity>> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeData((LiveData<Resource<ProfileEntity>>)object, n2);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ProfileViewModel profileViewModel;
        // An unknown source id, or a click that arrives while no view model is set, leads to no
        // call.
        if (sourceId != 1) {
            if (sourceId == 2 && (profileViewModel = this.mViewModel) != null) {
                profileViewModel.onReferralClicked();
            }
        } else {
            profileViewModel = this.mViewModel;
            if (profileViewModel != null) {
                profileViewModel.onCreditHistoryClicked();
            }
        }
    }

    @Override
    public void setViewModel(ProfileViewModel profileViewModel) {
        this.mViewModel = profileViewModel;
        synchronized (this) {
            // Bit 2 passes the mask of 7 in executeBindings, so a new model makes the next pass
            // call getProfile again and move the observer to the new LiveData.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel viewModel = this.mViewModel;
        // Bits 1, 2 and 4 each require the data to be read again. With none of them set, the else
        // branch leaves every value empty and no view is written.
        long dataMask = dirtyFlags & 7L;
        String email;
        Integer usedCredits;
        Integer availableCredits;
        String pendingText;
        boolean hasAvailableCredits;
        int progressVisibility;
        String totalCreditsText;
        String acceptedText;
        String name;
        boolean hasUsedCredits;
        int actionButtonVisibility;
        String rejectedText;
        String photoUrl;
        if (dataMask != 0L) {
            LiveData<Resource<ProfileEntity>> profile;
            if (viewModel != null) {
                profile = viewModel.getProfile();
            } else {
                profile = null;
            }
            // Replaces any earlier registration in slot 0. Passing null when there is no model
            // drops the old registration, so the previous LiveData no longer causes passes.
            this.updateLiveDataRegistration(0, profile);
            Resource<ProfileEntity> resource;
            if (profile != null) {
                resource = profile.getValue();
            } else {
                resource = null;
            }
            ProfileEntity entity;
            Status status;
            // A null Resource, such as before the LiveData holds its first value, leaves entity
            // and status null. That later yields a null name and email and hides the progress bar.
            if (resource != null) {
                entity = resource.getData();
                status = resource.getStatus();
            } else {
                status = null;
                entity = null;
            }
            Integer rejected;
            Integer accepted;
            Integer pending;
            if (entity != null) {
                email = entity.getEmail();
                rejected = entity.getRejected();
                name = entity.getName();
                photoUrl = entity.getPhotoUrl();
                accepted = entity.getAccepted();
                pending = entity.getPending();
                availableCredits = entity.getAvailableCredits();
                usedCredits = entity.getUsedCredits();
            } else {
                usedCredits = null;
                email = null;
                pending = null;
                availableCredits = null;
                rejected = null;
                accepted = null;
                name = null;
                photoUrl = null;
            }
            // Only LOADING shows the bar; any other status, including null, hides it.
            boolean isLoading = status == Status.LOADING;
            if (dataMask != 0L) {
                dirtyFlags |= isLoading ? 64L : 32L;
            }
            // String concatenation turns a null count into the text "null". For example, rejected
            // 4 gives "4", but a missing entity gives "null" for all three counts.
            rejectedText = "" + rejected;
            acceptedText = "" + accepted;
            pendingText = "" + pending;
            hasAvailableCredits = availableCredits != null;
            // safeUnbox maps null to 0, so the sum below cannot throw. Used 3 and available null
            // give a total of "3", and used 3 with available 5 gives "8".
            int availableValue = ViewDataBinding.safeUnbox(availableCredits);
            int usedValue = ViewDataBinding.safeUnbox(usedCredits);
            hasUsedCredits = usedCredits != null;
            // 0 and 8 are View.VISIBLE and View.GONE.
            progressVisibility = isLoading ? 0 : 8;
            // Bits 0x400 and 0x10 mark that the available and used credit counts are present.
            if ((dirtyFlags & 7L) != 0L) {
                if (hasAvailableCredits) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (hasUsedCredits) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // The button is shown whenever availableCredits is non-null, even when its value is 0.
            actionButtonVisibility = hasAvailableCredits ? 0 : 8;
            totalCreditsText = "" + (usedValue + availableValue);
        } else {
            progressVisibility = 0;
            name = null;
            acceptedText = null;
            usedCredits = null;
            email = null;
            pendingText = null;
            availableCredits = null;
            photoUrl = null;
            actionButtonVisibility = 0;
            hasUsedCredits = false;
            hasAvailableCredits = false;
            totalCreditsText = null;
            rejectedText = null;
        }
        // These strings are built only when the presence bits were set above. Otherwise they stay
        // null and are replaced by "0" in the next step.
        String availableCreditsText = (dirtyFlags & 0x400L) != 0L ? "" + availableCredits : null;
        String usedCreditsText = (dirtyFlags & 0x10L) != 0L ? "" + usedCredits : null;
        long bindMask = dirtyFlags & 7L;
        String shownAvailableCredits;
        if (bindMask != 0L) {
            // A missing used or available count is shown as "0" rather than "null", unlike the
            // accepted, pending and rejected counts. An available count of 12 is shown as "12".
            if (!hasUsedCredits) {
                usedCreditsText = "0";
            }
            shownAvailableCredits = !hasAvailableCredits ? "0" : availableCreditsText;
        } else {
            usedCreditsText = null;
            shownAvailableCredits = null;
        }
        // Listeners are attached only on a full rebind. They read mViewModel when clicked, so a
        // new model does not need them attached again.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback21);
            this.referCard.setOnClickListener(this.mCallback20);
        }
        if (bindMask != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
            // photoUrl is null when there is no profile entity.
            ImageLoaderKt.loadImage(this.profileImage, photoUrl);
            this.progressBar.setVisibility(progressVisibility);
            // Targets follow the code, not the field names: availableCreditsValue gets the
            // accepted count, usedCreditsValue the available credits, rejectedCountValue the
            // pending count, totalCreditsValue the rejected count, creditsSumValue the
            // used-plus-available total and pendingCountValue the used credits.
            TextViewBindingAdapter.setText(this.availableCreditsValue, acceptedText);
            TextViewBindingAdapter.setText(this.usedCreditsValue, shownAvailableCredits);
            TextViewBindingAdapter.setText(this.emailValue, email);
            TextViewBindingAdapter.setText(this.rejectedCountValue, pendingText);
            TextViewBindingAdapter.setText(this.nameValue, name);
            TextViewBindingAdapter.setText(this.totalCreditsValue, rejectedText);
            TextViewBindingAdapter.setText(this.creditsSumValue, totalCreditsText);
            TextViewBindingAdapter.setText(this.pendingCountValue, usedCreditsText);
        }
    }
}
