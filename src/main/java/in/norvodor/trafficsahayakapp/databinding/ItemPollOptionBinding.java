/*
 * Wraps a poll option layout whose root is itself the option button. inflate builds the view, adds
 * it to root only when asked, and hands it to bind, which casts the root to MaterialButton.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding for in.norvodor.trafficsahayakapp.R.layout.item_poll_option */

public final class ItemPollOptionBinding {
    public final MaterialButton btnOption;
    /**
     * Holds the same view as btnOption, because bind passes the one root view for both.
     */
    private final MaterialButton rootButton;

    private ItemPollOptionBinding(MaterialButton rootButton, MaterialButton optionButton) {
        this.rootButton = rootButton;
        this.btnOption = optionButton;
    }
    public MaterialButton getRoot() {
        return rootButton;
    }
    public static ItemPollOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the view can be added explicitly below and still be
        // returned as the root.
        View rootButton = inflater.inflate(in.norvodor.trafficsahayakapp.R.layout.item_poll_option, root, false);
        if (attachToRoot) {
            root.addView(rootButton);
        }
        return bind(rootButton);
    }
    public static ItemPollOptionBinding bind(View rootButton) {
        // A null view throws NullPointerException with the message "rootView".
        if (rootButton == null) {
            throw new NullPointerException("rootView");
        }MaterialButton optionButton = (MaterialButton) rootButton;
        return new ItemPollOptionBinding((MaterialButton) rootButton, optionButton);
    }
}
