/*
 * Binds one unlocked coupon to a history card and tints the card from its logo. bind sets the
 * data-binding variable, sends taps to the listener with this coupon and loads the logo; once the
 * bitmap arrives, applyPalette builds a palette asynchronously and sets the card background, plus
 * text and divider colours when a vibrant swatch exists.
 */
package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemCouponHistoryBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.UnlockedCouponEntity
import `in`.norvodor.trafficsahayakapp.common.ColorUtils
import `in`.norvodor.trafficsahayakapp.util.extensions.loadImageWithCallback

class UnlockedCouponViewHolder(private val binding: ItemCouponHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Colours the card from the logo's palette, falling back to red when no swatch is found
    private fun applyPalette(itemBinding: ItemCouponHistoryBinding, bitmap: Bitmap) {
        // generate with a listener works asynchronously, so the colours land after bind has
        // already returned.
        Palette.from(bitmap).generate(object : Palette.PaletteAsyncListener {
            override fun onGenerated(palette: Palette?) {
                if (palette == null)
                    return

                var drawable: Drawable? = null
                // A vibrant swatch gives a left-to-right gradient from its colour to a darker
                // shade, and the title, date, description and dotted divider all take the swatch's
                // title text colour so they read against it.
                palette.vibrantSwatch?.let {
                    drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(it.rgb, ColorUtils.darkenColor(it.rgb))
                    )
                    itemBinding.titleView.setTextColor(it.titleTextColor)
                    itemBinding.dateView.setTextColor(it.titleTextColor)
                    itemBinding.descriptionView.setTextColor(it.titleTextColor)
                    itemBinding.dottedView.backgroundTintList = ColorStateList.valueOf(it.titleTextColor)
                } ?: let {
                    val pColor = ContextCompat.getColor(
                        itemBinding.ivLogo.context,
                        android.R.color.holo_red_dark
                    )
                    drawable = ColorDrawable(pColor)
                }

                // Both branches assign drawable, so the background set here is never null.
                itemBinding.constraintLayout.background = drawable
            }
        })
    }

    fun bind(coupon: UnlockedCouponEntity, listener: (UnlockedCouponEntity) -> Unit) {
        binding.setCoupon(coupon)

        itemView.setOnClickListener {
            listener(coupon)
        }

        binding.ivLogo.loadImageWithCallback(coupon.logo) {
            applyPalette(binding, it)
        }

        // Applies the binding now instead of on the next frame, so a recycled card shows this
        // coupon at once.
        binding.executePendingBindings()
    }
}
