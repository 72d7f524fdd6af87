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
import `in`.norvodor.trafficsahayakapp.databinding.ItemCurationAdBinding
import `in`.norvodor.trafficsahayakapp.util.extensions.setInvisible
import `in`.norvodor.trafficsahayakapp.util.extensions.setMargins
import `in`.norvodor.trafficsahayakapp.util.extensions.show

/**
 * Shows one native ad per bind; a non-null adPosition becomes the ad view's top margin.
 */
class CurationAdViewHolder(
    private val binding: ItemCurationAdBinding,
    private val adPosition: Int?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call builds a new loader and starts a new request, and the views are only filled once
     * an ad arrives, so a recycled holder shows its earlier contents until then.
     */
    fun bindAd() {
        adPosition?.let { binding.adView.setMargins(top = it) }
        val adLoader = AdLoader.Builder(
            binding.root.context,
            "ca-app-pub-0000000000000000/0000000000"
        ).apply {
            forUnifiedNativeAd { unifiedNavtiveddd ->
                val adView = binding.adView
                // Set the ad assets.
                adView.headlineView = binding.headlineView
                adView.bodyView = binding.bodyView
                adView.callToActionView = binding.callToActionView
                adView.iconView = binding.iconView
                adView.starRatingView = binding.ratingBar
                adView.storeView = binding.storeView
                adView.advertiserView = binding.advertiserView

                // The headline is guaranteed to be in every UnifiedNativeAd.
                (adView.headlineView as TextView).text = unifiedNavtiveddd.d()


                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (unifiedNavtiveddd.b() == null) {
                    // A missing asset hides its view, and the else branch shows it again because
                    // an earlier ad on this recycled holder may have hidden it.
                    adView.bodyView.setInvisible()
                } else {
                    adView.bodyView.show()
                    (adView.bodyView as TextView).text = unifiedNavtiveddd.b()
                }

                if (unifiedNavtiveddd.c() == null) {
                    adView.callToActionView.setInvisible()
                } else {
                    adView.callToActionView.show()
                    (adView.callToActionView as Button).text = unifiedNavtiveddd.c()
                }

                if (unifiedNavtiveddd.icon == null) {
                    adView.iconView.setInvisible()
                } else {
                    adView.iconView.show()
                    (adView.iconView as ImageView).setImageDrawable(
                        unifiedNavtiveddd.icon.drawable
                    )
                }

                if (unifiedNavtiveddd.i() == null) {
                    adView.storeView.setInvisible()
                } else {
                    adView.storeView.show()
                    (adView.storeView as TextView).text = unifiedNavtiveddd.i()
                }

                if (unifiedNavtiveddd.starRating == null) {
                    adView.starRatingView.setInvisible()
                } else {
                    adView.starRatingView.show()
                    (adView.starRatingView as RatingBar).rating =
                        unifiedNavtiveddd.starRating.toFloat()
                }

                if (unifiedNavtiveddd.a() == null) {
                    adView.advertiserView.setInvisible()
                } else {
                    adView.advertiserView.show()
                    (adView.advertiserView as TextView).text = unifiedNavtiveddd.a()
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(unifiedNavtiveddd)
            }
        }.withAdListener(AdFailedListener())
            .build()

        // Loading is asynchronous: the block above runs later, when an ad has been delivered.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Failures are only passed to n.a.a.a; nothing is retried and the item stays as it was.
     */
    class AdFailedListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError?) {
            n.a.a.a(
                """
                            domain: ${adError?.b()}, code: ${adError?.code}, message: ${adError?.c()}
                            """
            )
        }

    }
}
