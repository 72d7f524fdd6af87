/*
 * Small helpers that set a TextInputLayout error or load a drawable, URI string or URL into an
 * ImageView through Glide, each with its own crop.
 */
package `in`.norvodor.trafficsahayakapp.util

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout

inline fun setTextInputError(view: TextInputLayout, error: String?) {
    view.error = error
}

inline fun loadResourceImage(view: ImageView, @DrawableRes resId: Int) {
    Glide.with(view.context)
        .load(resId)
        .into(view)
}

/**
 * The string is parsed into a Uri before loading, and the image is center-cropped to fill the
 * view.
 */
inline fun loadUriImage(view: ImageView, uri: String) {
    Glide.with(view.context)
        .load(Uri.parse(uri))
        .centerCrop()
        .into(view)
}

inline fun loadUrlImage(view: ImageView, uri: String) {
    Glide.with(view.context)
        .load(uri)
        .into(view)
}
/**
 * The image is cut to a circle; imageUrl may be null.
 */
inline fun loadImage(view: ImageView, imageUrl: String?) {
    Glide.with(view.context)
        .load(imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .into(view)
}

inline fun loadRoundedImage(view: ImageView, imageUrl: String) {
    // Center-crop runs first, so the 16-pixel corner rounding is applied to the cropped image's
    // edges.
    Glide.with(view.context)
        .load(imageUrl)
        .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(16)))
        .into(view)
}
