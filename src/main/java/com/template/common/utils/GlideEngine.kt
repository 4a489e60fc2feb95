/*
 * Adapts the picture library's ImageEngine to GlideImageLoader and ignores the passed context;
 * instances come only from createGlideEngine.
 */
package com.template.common.utils

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.template.common.utils.image.GlideImageLoader

class GlideEngine private constructor() : ImageEngine {

    companion object {
        fun createGlideEngine(): GlideEngine = GlideEngine()
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        GlideImageLoader.create(imageView).loadImage(url)
    }
}
