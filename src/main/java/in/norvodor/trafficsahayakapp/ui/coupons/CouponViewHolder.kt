package `in`.norvodor.trafficsahayakapp.ui.coupons

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import `in`.norvodor.trafficsahayakapp.databinding.ItemCouponBinding
import `in`.norvodor.trafficsahayakapp.data.local.entities.CouponEntity
import `in`.norvodor.trafficsahayakapp.common.ColorUtils
import `in`.norvodor.trafficsahayakapp.util.extensions.loadImageWithCallback

class CouponViewHolder(private val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root) {

    // The title's own colour, given back when a logo yields no swatch
    private val defaultTitleColors = binding.tvCouponTitle.textColors

    // Colours the card from the logo's palette, falling back to red when no swatch is found
    private fun applyPalette(itemBinding: ItemCouponBinding, bitmap: Bitmap) {
        // Runs asynchronously; the card colour is applied only once the listener fires.
        Palette.from(bitmap).generate(object : Palette.PaletteAsyncListener {
            override fun onGenerated(palette: Palette?) {
                // With no palette the card keeps its existing background.
                if (palette == null)
                    return

                var drawable: Drawable? = null
                // Gradient runs left to right from the colour to its darkened shade; only the
                // title text is recoloured, and the red fallback gives it back its own colour.
                palette.vibrantSwatch?.let { swatch ->
                    drawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(swatch.rgb, ColorUtils.darkenColor(swatch.rgb))
                    )
                    itemBinding.tvCouponTitle.setTextColor(swatch.titleTextColor)
                } ?: let {
                    val pColor = ContextCompat.getColor(
                        itemBinding.ivLogo.context,
                        android.R.color.holo_red_dark
                    )
                    drawable = ColorDrawable(pColor)
                    itemBinding.tvCouponTitle.setTextColor(defaultTitleColors)
                }

                itemBinding.constraintLayout.background = drawable
            }
        })
    }

    fun bind(coupon: CouponEntity, listener: (CouponEntity) -> Unit) {
        binding.setCoupon(coupon)

        // Captures this bind's coupon; a later bind replaces the listener.
        itemView.setOnClickListener {
            listener(coupon)
        }

        binding.ivLogo.loadImageWithCallback(coupon.logo) {
            applyPalette(binding, it)
        }

        binding.executePendingBindings()
    }
}
