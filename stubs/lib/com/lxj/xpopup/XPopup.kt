// Stand-in for XPopup (not served here): the members the app calls.
package com.lxj.xpopup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class XPopup {

    class Builder(private val context: Context) {

        fun asConfirm(
            title: CharSequence, content: CharSequence, confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): BasePopupView = object : BasePopupView(context) {
            // Shows a platform AlertDialog, where XPopup draws its own confirm popup inside the
            // window.
            override fun createDialog(): Dialog {
                val builder = AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setPositiveButton("确定") { _, _ -> confirmListener?.onConfirm() }
                if (!isHideCancel) builder.setNegativeButton("取消") { _, _ -> cancelListener?.onCancel() }
                return builder.create()
            }
        }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView
    }
}
