/*
 * Loads a native ad into an ad row of the curation feed each time the row is bound, and fills the
 * holder's ad view from it. bindAd builds an AdLoader whose callback destroys the ad held in
 * nativeAd, registers the binding's views on the ad view, shows each optional asset that is
 * present and hides the rest, then hands the ad to the view. The optional adPosition only sets the
 * ad view's top margin. Load failures go to AdFailedListener.
 */
package `in`.norvodor.trafficsahayakapp.ui.curation

import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationAdBinding
import `in`.norvodor.trafficsahayakapp.util.extensions.invisible
import `in`.norvodor.trafficsahayakapp.util.extensions.setMargins
import `in`.norvodor.trafficsahayakapp.util.extensions.show
import timber.log.Timber

/**
 * When adPosition is non-null it becomes the ad view's top margin. Every bindAd call issues a new
 * ad request, so a row that is rebound while scrolling fetches a fresh ad.
 */
class CurationAdViewHolder(
    private val binding: ItemCurationAdBinding,
    private val adPosition: Int?
) : RecyclerView.ViewHolder(binding.root) {

    // The ad on show, destroyed when the next one takes its place
    private var nativeAd: UnifiedNativeAd? = null

    fun bindAd() {
        adPosition?.let { binding.adView.setMargins(top = it) }
        val adLoader = AdLoader.Builder(
            binding.root.context,
            "ca-app-pub-0000000000000000/0000000000"
        ).apply {
            // Runs when an ad arrives, which can be after the holder has been rebound. The
            // previous ad is destroyed before the reference moves to the new one.
            forUnifiedNativeAd { unifiedNativeAd ->
                nativeAd?.destroy()
                nativeAd = unifiedNativeAd
                val adView = binding.adView
                // Set the ad assets.
                adView.headlineView = binding.headline
                adView.bodyView = binding.body
                adView.callToActionView = binding.callToAction
                adView.iconView = binding.icon
                adView.starRatingView = binding.rating
                adView.storeView = binding.store
                adView.advertiserView = binding.advertiser

                // The headline is guaranteed to be in every UnifiedNativeAd.
                (adView.headlineView as TextView).text = unifiedNativeAd.headline


                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (unifiedNativeAd.body == null) {
                    // The same views are reused across ads. So a view hidden because one ad lacks
                    // the asset is shown again when a later ad has it.
                    adView.bodyView.invisible()
                } else {
                    adView.bodyView.show()
                    (adView.bodyView as TextView).text = unifiedNativeAd.body
                }

                if (unifiedNativeAd.callToAction == null) {
                    adView.callToActionView.invisible()
                } else {
                    adView.callToActionView.show()
                    (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
                }

                if (unifiedNativeAd.icon == null) {
                    adView.iconView.invisible()
                } else {
                    adView.iconView.show()
                    (adView.iconView as ImageView).setImageDrawable(
                        unifiedNativeAd.icon.drawable
                    )
                }

                if (unifiedNativeAd.store == null) {
                    adView.storeView.invisible()
                } else {
                    adView.storeView.show()
                    (adView.storeView as TextView).text = unifiedNativeAd.store
                }

                // The rating arrives as a Double and RatingBar takes a Float, hence the
                // conversion.
                if (unifiedNativeAd.starRating == null) {
                    adView.starRatingView.invisible()
                } else {
                    adView.starRatingView.show()
                    (adView.starRatingView as RatingBar).rating =
                        unifiedNativeAd.starRating.toFloat()
                }

                if (unifiedNativeAd.advertiser == null) {
                    adView.advertiserView.invisible()
                } else {
                    adView.advertiserView.show()
                    (adView.advertiserView as TextView).text = unifiedNativeAd.advertiser
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(unifiedNativeAd)
            }
        }.withAdListener(AdFailedListener())
            .build()

        // Loading starts only after the loader is built with its listener attached. The result
        // arrives later in the callback above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Failures are only logged; nothing is retried and the item stays as it was.
     */
    class AdFailedListener : AdListener() {
        /**
         * adError is nullable and every field is read through a safe call, so a null error logs
         * three null values.
         */
        override fun onAdFailedToLoad(adError: LoadAdError?) {
            Timber.d(
                """
                            domain: ${adError?.domain}, code: ${adError?.code}, message: ${adError?.message}
                            """
            )
        }

    }
}
