/*
 * Holds typed references to the views of a native ad row whose root is a UnifiedNativeAdView:
 * headline, body, advertiser, attribution, store, call-to-action button, icon and rating bar.
 * inflate loads item_curation_ad and hands the root to bind. bind looks up each child by id and
 * builds the holder only if all eight are found; otherwise it throws with the name of the first
 * missing id.
 */
package in.norvodor.trafficsahayakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.button.MaterialButton;

import in.norvodor.trafficsahayakapp.R;

public final class ItemCurationAdBinding {

    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final UnifiedNativeAdView adView;

    public final TextView advertiser;

    public final TextView attribution;

    public final TextView body;

    public final MaterialButton callToAction;

    public final TextView headline;

    public final ImageView icon;

    public final RatingBar rating;

    public final TextView store;

    private final UnifiedNativeAdView rootView;

    private ItemCurationAdBinding(UnifiedNativeAdView rootView, UnifiedNativeAdView adView,
            TextView advertiser, TextView attribution, TextView body,
            MaterialButton callToAction, TextView headline, ImageView icon,
            RatingBar rating, TextView store) {
        this.rootView = rootView;
        this.adView = adView;
        this.advertiser = advertiser;
        this.attribution = attribution;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.rating = rating;
        this.store = store;
    }

    public UnifiedNativeAdView getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false and then adds the view itself, so parent must be
     * non-null when attachToParent is true; when a parent is given, the root still gets layout
     * params from it.
     */
    public static ItemCurationAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_curation_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCurationAdBinding bind(View rootView) {
        // On the first missing child view, id holds its resource id for the error message
        int id;
        // Each lookup sets id before calling findViewById, so breaking out of this labeled block
        // leaves id pointing at the view that was not found; the checks run in a fixed order and
        // only the first missing view is reported.
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // instead of the missing-view error.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) rootView;

            id = R.id.advertiser;
            TextView advertiser = rootView.findViewById(id);
            if (advertiser == null) {
                break missingId;
            }

            id = R.id.attribution;
            TextView attribution = rootView.findViewById(id);
            if (attribution == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.call_to_action;
            MaterialButton callToAction = rootView.findViewById(id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.headline;
            TextView headline = rootView.findViewById(id);
            if (headline == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = rootView.findViewById(id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.store;
            TextView store = rootView.findViewById(id);
            if (store == null) {
                break missingId;
            }

            return new ItemCurationAdBinding((UnifiedNativeAdView) rootView, adView, advertiser, attribution, body,
                    callToAction, headline, icon, rating, store);
        }
        // Reached only through a break; getResourceName yields the package:type/entry form of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
