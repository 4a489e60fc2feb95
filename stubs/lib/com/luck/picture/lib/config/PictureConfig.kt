// Stand-in for PictureSelector's PictureConfig and PictureMimeType (not served here).
package com.luck.picture.lib.config

object PictureConfig {
    const val SINGLE = 1
}

object PictureMimeType {
    fun ofImage(): String = "image/*"
}
