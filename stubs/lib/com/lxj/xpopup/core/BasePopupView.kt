// Stand-in for XPopup's BasePopupView (not served here).
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {

    private var dialog: Dialog? = null

    open fun createDialog(): Dialog = Dialog(context).apply { setContentView(this@BasePopupView) }

    fun show(): BasePopupView {
        dialog = createDialog().apply { show() }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
