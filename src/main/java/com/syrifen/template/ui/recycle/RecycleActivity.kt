/*
 * Drives a recycling request form: five option rows open list dialogs, two photo buttons open an
 * image picker, and a submit button asks for confirmation before showing a success toast and
 * closing. A photo button records itself in currImageButton and then checks camera permission. The
 * picker opens either at once or from onRequestPermissionsResult, and its result callback reads
 * currImageButton to choose the images slot and the button to fill. Because the callback runs
 * later, currImageButton must be set before the permission check.
 */
package com.syrifen.template.ui.recycle

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.syrifen.template.R
import com.syrifen.template.dialog.SimpleListDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.template.common.base.BaseActivity
import com.template.common.utils.GlideEngine
import com.template.common.utils.image.GlideImageLoader
import kotlinx.android.synthetic.main.activity_recycle.*

class RecycleActivity:BaseActivity(), View.OnClickListener {

    // Holds the button whose tap began the current photo flow; it stays set until another photo
    // button is tapped.
    private var currImageButton: ImageButton? = null
    // One path per photo slot, "" while the slot is empty.
    val images = arrayListOf("", "")

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recycle
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        titleBar.rightTextView.setOnClickListener {
        }
        tvBrand.setOnClickListener(this)
        tvType.setOnClickListener(this)
        tvChunDu.setOnClickListener(this)
        tvWaiGuan.setOnClickListener(this)
        tvFaPiao.setOnClickListener(this)
        tvCamera1.setOnClickListener {
            currImageButton = tvCamera1
            checkPermission()
        }
        tvCamera2.setOnClickListener {
            currImageButton = tvCamera2
            checkPermission()
        }

        btnRecycle.setOnClickListener {
            // Only the confirm action does anything: it shows a success toast and closes the
            // screen, while cancelling leaves the form open.
            XPopup.Builder(this).asConfirm("","确定回收此商品吗？",{
                Toast.makeText(this, "提交成功！", Toast.LENGTH_LONG).show()
                finish()
            },{
            },false).show()
        }
    }

    override fun onClick(v: View?) {
        // Picks the option list by the clicked view's id; an id not listed here gives an empty
        // list, so the dialog opens with no choices. For example, a tap on tvChunDu offers the
        // five karat grades from 9K to 24K, and tvBrand offers ten brand names.
        val strings: List<String> = when (v!!.id) {
            R.id.tvBrand -> {
                listOf<String>("周大福", "老凤祥", "周生生", "六福珠宝", "菜百首饰", "老庙黄金","明牌珠宝", "周大生", "百泰首饰", "中国黄金")
            }
            R.id.tvType -> {
                listOf<String>("金条", "金砖", "金币", "饰品", "其他")
            }
            R.id.tvChunDu -> {
                listOf<String>("9K", "14K", "18K", "22K", "24K")
            }
            R.id.tvWaiGuan -> {
                listOf<String>("9成新", "8成新", "7成新", "有划痕或者磨损", "严重受损")
            }
            R.id.tvFaPiao -> {
                listOf<String>("仅有发票", "仅有证书", "发票证书齐全", "都无")
            }
            else -> {
                listOf()
            }
        }

        val dialog = SimpleListDialog(this, strings)
        dialog.setOnItemSelected { position, item ->
            if (v is TextView) {
                v.text = item
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    // Handles every permission result without checking requestCode; the only request made is the
    // camera one in checkPermission. A grant opens the picker, and anything else shows a toast and
    // leaves the photo slot unchanged.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result arrays are empty when the request was interrupted
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            choosePhoto()
        } else {
            Toast.makeText(this, "相机权限是拍照必要权限", Toast.LENGTH_LONG).show()
        }
    }

    private fun checkPermission() {
        // Below API 23 (M), camera permission is granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
            } else{
                choosePhoto()
            }
        } else {
            choosePhoto()
        }
    }

    private fun choosePhoto() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(true)
            .enableCrop(false)
            .circleDimmedLayer(true)// 是否圆形裁剪
            .rotateEnabled(true)
            .setCircleStrokeWidth(3)
            .hideBottomControls(true)
            .withAspectRatio(1, 1)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .scaleEnabled(true)
            .forResult(object : OnResultCallbackListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // With single selection mode, the first entry is the picked image.
                    val localMedia = result[0]
                    // tvCamera1 fills slot 0; any other button, which here can only be tvCamera2,
                    // fills slot 1.
                    if (currImageButton == tvCamera1) {
                        images[0] = localMedia.androidQToPath
                    } else {
                        images[1] = localMedia.androidQToPath
                    }
                    GlideImageLoader.create(currImageButton!!).loadImage(localMedia.androidQToPath)
                }
            })
    }
}
