// Stand-in for PictureSelector 2.x (the served 2.7.3 has another listener shape): the calls the app
// makes, on the platform's image picker.
package com.luck.picture.lib

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureSelector private constructor(private val activity: ComponentActivity) {

    companion object {
        fun create(activity: ComponentActivity): PictureSelector = PictureSelector(activity)
    }

    fun openGallery(mimeType: String): PictureSelectionModel = PictureSelectionModel(activity, mimeType)
}

/** Options of the real library's own screens, left aside: the platform's picker has none. */
class PictureSelectionModel(private val activity: ComponentActivity, private val mimeType: String) {
    fun selectionMode(mode: Int) = this
    fun previewImage(enable: Boolean) = this
    fun isCamera(enable: Boolean) = this
    fun enableCrop(enable: Boolean) = this
    fun circleDimmedLayer(enable: Boolean) = this
    fun rotateEnabled(enable: Boolean) = this
    fun setCircleStrokeWidth(width: Int) = this
    fun hideBottomControls(hide: Boolean) = this
    fun withAspectRatio(x: Int, y: Int) = this
    fun loadImageEngine(engine: ImageEngine) = this
    fun scaleEnabled(enable: Boolean) = this

    /**
     * A cancelled pick reaches no listener method here, whereas the library reports it through
     * onCancel.
     */
    fun forResult(listener: OnResultCallbackListener) {
        activity.activityResultRegistry.register("PictureSelector", ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) listener.onResult(mutableListOf(LocalMedia(uri.toString())))
        }.launch(mimeType)
    }
}
