/*
 * Abstract base for the profile screen binding. It keeps final references to the layout's toolbar,
 * credit counters, status rows, referral card, pie chart and image views, plus the
 * ProfileViewModel that drives them. Callers get an instance from inflate, which inflates
 * fragment_profile with the default binding component, and then pass a model to setViewModel. The
 * implementation then fills text, visibility and the profile image from that model. Every field is
 * assigned once in the constructor from views the implementation has already located.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import in.norvodor.trafficsahayakapp.R;
import in.norvodor.trafficsahayakapp.ui.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * Shown only when the available-credit count is present, and forwarded to
     * onCreditHistoryClicked when clicked.
     */
    public final Button actionButton;
    public final ConstraintLayout acceptedLayout;
    public final ConstraintLayout pendingLayout;
    public final ConstraintLayout rejectedLayout;
    public final ConstraintLayout constraintLayout;
    /**
     * The whole card is clickable and forwards to onReferralClicked.
     */
    public final MaterialCardView referCard;
    public final ImageButton menuButton;
    public final ImageView acceptedIcon;
    public final ImageView pendingIcon;
    public final ImageView profileImage;
    public final ImageView referIcon;
    public final ImageView referChevron;
    public final ImageView rejectedIcon;
    /**
     * The binding only locates this chart by id and writes nothing into it.
     */
    public final PieChart creditsChart;
    public final MaterialToolbar toolbar;
    /**
     * The implementation writes the accepted count into this view. Check executeBindings to see
     * which value reaches each text view, because the targets do not follow the field names.
     */
    public final TextView availableCreditsValue;
    public final TextView acceptedLabel;
    public final TextView usedCreditsValue;
    public final TextView availableCreditsLabel;
    public final TextView emailValue;
    public final TextView rejectedCountValue;
    public final TextView pendingLabel;
    public final TextView nameValue;
    public final TextView referDescription;
    public final TextView referTitle;
    public final TextView totalCreditsValue;
    public final TextView rejectedLabel;
    public final TextView creditsSumValue;
    public final TextView totalCreditsLabel;
    public final TextView pendingCountValue;
    public final TextView usedCreditsLabel;
    /**
     * Null until setViewModel runs. The implementation reads its profile LiveData on the next
     * pass, and its click handlers skip the call while this is null.
     */
    protected ProfileViewModel mViewModel;

    /**
     * localFieldCount sizes the slots for observed values. The implementation passes 1, the slot
     * used for the profile LiveData.
     */
    protected FragmentProfileBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Button actionButton, ConstraintLayout acceptedLayout, ConstraintLayout pendingLayout, ConstraintLayout rejectedLayout, ConstraintLayout constraintLayout, MaterialCardView referCard, ImageButton menuButton, ImageView acceptedIcon, ImageView pendingIcon, ImageView profileImage, ImageView referIcon, ImageView referChevron, ImageView rejectedIcon, PieChart creditsChart, MaterialToolbar toolbar, TextView availableCreditsValue, TextView acceptedLabel, TextView usedCreditsValue, TextView availableCreditsLabel, TextView emailValue, TextView rejectedCountValue, TextView pendingLabel, TextView nameValue, TextView referDescription, TextView referTitle, TextView totalCreditsValue, TextView rejectedLabel, TextView creditsSumValue, TextView totalCreditsLabel, TextView pendingCountValue, TextView usedCreditsLabel) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.acceptedLayout = acceptedLayout;
        this.pendingLayout = pendingLayout;
        this.rejectedLayout = rejectedLayout;
        this.constraintLayout = constraintLayout;
        this.referCard = referCard;
        this.menuButton = menuButton;
        this.acceptedIcon = acceptedIcon;
        this.pendingIcon = pendingIcon;
        this.profileImage = profileImage;
        this.referIcon = referIcon;
        this.referChevron = referChevron;
        this.rejectedIcon = rejectedIcon;
        this.creditsChart = creditsChart;
        this.toolbar = toolbar;
        this.availableCreditsValue = availableCreditsValue;
        this.acceptedLabel = acceptedLabel;
        this.usedCreditsValue = usedCreditsValue;
        this.availableCreditsLabel = availableCreditsLabel;
        this.emailValue = emailValue;
        this.rejectedCountValue = rejectedCountValue;
        this.pendingLabel = pendingLabel;
        this.nameValue = nameValue;
        this.referDescription = referDescription;
        this.referTitle = referTitle;
        this.totalCreditsValue = totalCreditsValue;
        this.rejectedLabel = rejectedLabel;
        this.creditsSumValue = creditsSumValue;
        this.totalCreditsLabel = totalCreditsLabel;
        this.pendingCountValue = pendingCountValue;
        this.usedCreditsLabel = usedCreditsLabel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false the parent only supplies
     * layout parameters and the view is not added to it.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return FragmentProfileBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_profile and returns the binding generated for it, so
        // this cast holds only while that layout's binding class is this one.
        return (FragmentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change
     * only after the pending pass runs.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);
}
