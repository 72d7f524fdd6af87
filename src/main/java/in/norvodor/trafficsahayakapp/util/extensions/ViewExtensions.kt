/*
 * Extensions on View for visibility, snackbars, Glide bitmap loading, window-inset margins and
 * padding, and ViewPager2 pages that peek in from the sides. Each inset helper registers a window
 * insets listener that reapplies the system bar inset plus a fixed extra every time insets are
 * dispatched. Registering a listener replaces the view's previous one, so only the last inset
 * helper called on a view stays in effect. Most margin setters do nothing when the layout params
 * are not MarginLayoutParams. The exception is setMarginBottom, which casts directly.
 */
package `in`.norvodor.trafficsahayakapp.util.extensions

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar

fun Snackbar.action(action: String, @ColorRes colorRes: Int? = null, listener: (View) -> Unit) {
    setAction(action,
        ViewClickListener(
            listener
        )
    )
    // The colour is set only when one is passed; otherwise the snackbar keeps its default action
    // colour.
    colorRes?.let {
        setActionTextColor(ContextCompat.getColor(context, colorRes))
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Glide both sets the bitmap on this view and passes it to block. Returning false from both
 * callbacks lets Glide go on to update the target as usual.
 */
fun ImageView.loadImageWithCallback(url: String?, block: (Bitmap) -> Unit) {
    Glide.with(this.context)
        .asBitmap()
        .load(url)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                block.invoke(resource)
                return false
            }

        })
        .into(this)
}

fun View.setBottomInsetMargin(@Px bottomMargin: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        setBottomMargin(insets.systemWindowInsetBottom + bottomMargin)
        // The insets are returned unconsumed so that child views still receive them.
        insets
    }
}

fun View.setBottomInsetPadding(@Px extraHeight: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        setBottomPadding(insets.systemWindowInsetBottom, extraHeight)
        insets
    }
}

fun View.setBottomMargin(@Px bottomMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // The params are changed in place and not assigned back to the view.
        this.bottomMargin = bottomMargin
    }
}

fun View.setBottomPadding(@Px inset: Int, @Px extraHeight: Int) {
    // All other padding is reset to 0, not just the bottom.
    this.setPadding(0, 0, 0, inset)
    // Example: inset 48 and extraHeight 56 set the height to 104, so 56 px stay visible above the
    // padding. A value of 0 leaves the height unchanged.
    if (extraHeight != 0) {
        layoutParams = layoutParams.apply {
            this.height = extraHeight + inset
        }
    }
}

fun View.setMarginBottom(marginBottom: Int) {
    // A hard cast, so this throws if the params are not MarginLayoutParams. It also resets the
    // left, top and right margins to 0.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(0, 0, 0, marginBottom)
    layoutParams = lp
}

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // A null argument keeps the current margin on that side.
        setMargins(
            left ?: leftMargin,
            top ?: topMargin,
            right ?: rightMargin,
            bottom ?: bottomMargin
        )
        layoutParams = this
    }
}

fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
    clipToPadding = false
    clipChildren = false
    // Keeps up to three pages on each side attached so the neighbours exist to peek in.
    offscreenPageLimit = 3
    // Shifts neighbouring pages so that they peek in from the sides
    setPageTransformer { page, position ->
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In RTL the pages are laid out in the opposite direction, so the shift is negated.
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}

fun View.setTopInsetMargin(@Px topMargin: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        setTopMargin(insets.systemWindowInsetTop + topMargin)
        insets
    }
}

fun View.setTopInsetPadding(@Px extraHeight: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        setTopPadding(insets.systemWindowInsetTop, extraHeight)
        insets
    }
}

fun View.setTopMargin(@Px topMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.topMargin = topMargin
    }
}

fun View.setTopPadding(@Px inset: Int, @Px extraHeight: Int) {
    // Resets the other padding to 0. A nonzero extraHeight sets the height to extraHeight plus
    // inset, as in setBottomPadding.
    this.setPadding(0, inset, 0, 0)
    if (extraHeight != 0) {
        layoutParams = layoutParams.apply {
            this.height = extraHeight + inset
        }
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.snack(text: String) {
    Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
}

fun View.snackWithAction(message: String, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    val snack = Snackbar.make(this, message, length)
    // The block configures the snackbar, for example through action, before it is shown.
    snack.f()
    snack.show()
}
