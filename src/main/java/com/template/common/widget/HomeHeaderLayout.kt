/*
 * Holds one ImageView that shows images[index]. setImages resets to the first image, and onStart
 * posts a runnable that advances every 3000 ms and reposts itself until onStop. Each loaded
 * bitmap's dominant colour, or white when Palette finds none, goes to the status-bar listener. A
 * click reports the current index.
 */
package com.template.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.youth.banner.listener.OnBannerListener

/** A banner that turns while started and reports the dominant colour of the image it shows. */
class HomeHeaderLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context)
    var images: List<String> = emptyList()
        private set
    var index = 0
        private set
    private var onBannerListener: OnBannerListener? = null
    private var onTipsListener: ((Int) -> Unit)? = null
    private var onStatusBarColorChanged: ((Int) -> Unit)? = null
    /**
     * Shows the next image, then reposts through onStart, so a single cycle keeps running.
     */
    private val turn: Runnable = Runnable {
        show(index + 1)
        onStart()
    }

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView)
        // An empty banner ignores clicks, so the listener never receives an index into an empty
        // list.
        setOnClickListener { if (images.isNotEmpty()) onBannerListener?.OnBannerClick(index) }
    }

    fun setImages(images: List<String>) {
        this.images = images
        // Does not start turning; the owner calls onStart.
        show(0)
    }

    fun setOnBannerListener(listener: OnBannerListener) {
        onBannerListener = listener
    }

    fun setOnTipsListener(listener: (Int) -> Unit) {
        onTipsListener = listener
    }

    fun setOnStatusBarColorChanged(listener: (Int) -> Unit) {
        onStatusBarColorChanged = listener
    }

    fun onStart() {
        // Removing first keeps at most one pending turn, even when onStart is called repeatedly.
        removeCallbacks(turn)
        postDelayed(turn, 3000)
    }

    fun onStop() {
        removeCallbacks(turn)
    }

    private fun show(position: Int) {
        if (images.isEmpty()) return
        // Wraps around: with 4 images, show(4) from index 3 gives index 0.
        index = position % images.size
        Glide.with(this).asBitmap().load(images[index]).into(object : BitmapImageViewTarget(imageView) {
            override fun setResource(resource: Bitmap?) {
                super.setResource(resource)
                // Runs after Glide sets the bitmap; a null resource reports no colour.
                resource?.let { onStatusBarColorChanged?.invoke(Palette.from(it).generate().getDominantColor(Color.WHITE)) }
            }
        })
    }
}
