/*
 * Holds typed references to the main layout's fragment container, action button and bottom
 * navigation bar, with the layout root kept private behind getRoot. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by ID and builds the
 * holder only when all three are found. Otherwise it throws a NullPointerException naming the
 * first ID that was not found.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.norvodor.trafficsahayakapp.R;

public final class ActivityMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView containerMain;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final BottomNavigationView navigation;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView containerMain, @NonNull FloatingActionButton fab,
            @NonNull BottomNavigationView navigation) {
        this.rootView = rootView;
        this.containerMain = containerMain;
        this.fab = fab;
        this.navigation = navigation;
    }

    /**
     * Returns the same view that was passed to bind, so it is the whole inflated layout rather
     * than any one child.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to LayoutInflater even when attaching, because an attaching inflate returns
        // the parent instead of the new view. Adding the view afterwards keeps root pointing at
        // the layout itself.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out to the error below on the first required view that is missing.
        int id;
        missingId: {
            id = R.id.container_main;
            FragmentContainerView containerMain = rootView.findViewById(id);
            if (containerMain == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.navigation;
            BottomNavigationView navigation = rootView.findViewById(id);
            if (navigation == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Any other root type fails this cast with
            // a ClassCastException instead of the missing-view error.
            return new ActivityMainBinding((ConstraintLayout) rootView, containerMain, fab,
                    navigation);
        }
        // id still holds the last ID tried before the break. getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
