/*
 * Scans for one barcode and writes its text into the scanner's status line. The camera permission
 * is requested with code 0 when missing, but scanning is set up either way. The scanner is resumed
 * and paused together with the activity.
 */
package com.template.user.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.template.common.base.BaseActivity
import com.template.user.R
import kotlinx.android.synthetic.main.activity_qrcode.*

class QRCodeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_qrcode

    override fun initView() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
        }
        // decodeSingle stops after the first result.
        barcodeView.decodeSingle { barcodeView.setStatusText(it.text) }
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }
}
