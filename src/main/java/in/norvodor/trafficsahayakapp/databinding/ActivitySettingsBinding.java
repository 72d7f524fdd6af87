/*
 * Typed holder for the settings layout: an app bar with toolbar, a fragment container, and a
 * social section with a caption and four image buttons. A holder is built only through bind, which
 * the two inflate overloads feed with a freshly inflated tree. bind checks ten child IDs in a
 * fixed order. It either returns a holder with every field set or throws a NullPointerException
 * naming the first absent ID. All fields are final and assigned once in the private constructor,
 * so a holder never changes which views it points to.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import in.norvodor.trafficsahayakapp.R;

public final class ActivitySettingsBinding {
    /**
     * Private and reached only through getRoot. It is the view handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found by ID inside bind, separately from rootView, even though both are typed
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final ImageButton facebook;

    @NonNull
    public final ImageButton instagram;

    /**
     * Bound from the ID layout_social, so the field name and the ID differ. A rename on either
     * side must keep bind in step.
     */
    @NonNull
    public final ConstraintLayout socialLayout;

    @NonNull
    public final ImageButton linkedin;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Bound from the ID tv_connect rather than a matching name.
     */
    @NonNull
    public final TextView connectText;

    @NonNull
    public final ImageButton twitter;

    /**
     * Every argument is positional and several share a type, for example four ImageButtons.
     * Swapping two still compiles but binds the wrong views.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ConstraintLayout constraintLayout,
            @NonNull FragmentContainerView container, @NonNull ImageButton facebook,
            @NonNull ImageButton instagram, @NonNull ConstraintLayout socialLayout,
            @NonNull ImageButton linkedin, @NonNull MaterialToolbar toolbar,
            @NonNull TextView connectText, @NonNull ImageButton twitter) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.container = container;
        this.facebook = facebook;
        this.instagram = instagram;
        this.socialLayout = socialLayout;
        this.linkedin = linkedin;
        this.toolbar = toolbar;
        this.connectText = connectText;
        this.twitter = twitter;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, so no parent layout params are applied to the root and nothing
     * is attached.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, so that root is the new layout and
        // not the parent that LayoutInflater would return.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Breaks out to the error below on the first required view that is missing.
        int id;
        // The IDs are checked in alphabetical order. If both toolbar and twitter were absent, the
        // error would name toolbar, because toolbar is checked first.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.facebook;
            ImageButton facebook = rootView.findViewById(id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.instagram;
            ImageButton instagram = rootView.findViewById(id);
            if (instagram == null) {
                break missingId;
            }

            id = R.id.layout_social;
            ConstraintLayout socialLayout = rootView.findViewById(id);
            if (socialLayout == null) {
                break missingId;
            }

            id = R.id.linkedin;
            ImageButton linkedin = rootView.findViewById(id);
            if (linkedin == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView connectText = rootView.findViewById(id);
            if (connectText == null) {
                break missingId;
            }

            id = R.id.twitter;
            ImageButton twitter = rootView.findViewById(id);
            if (twitter == null) {
                break missingId;
            }

            // Only reached when all ten lookups succeeded. The root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, appBar, constraintLayout,
                    container, facebook, instagram, socialLayout, linkedin, toolbar, connectText,
                    twitter);
        }
        // id holds the ID assigned just before the failing lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
