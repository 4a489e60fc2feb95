/*
 * Wraps one ImageView and loads a path or URL into it with Glide; the request is tied to that
 * view's lifecycle.
 */
package com.template.common.utils.image

import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader private constructor(private val imageView: ImageView) {

    companion object {
        fun create(imageView: ImageView): GlideImageLoader = GlideImageLoader(imageView)
    }

    fun loadImage(path: String) {
        Glide.with(imageView).load(path).into(imageView)
    }
}
