/*
 * Shows the given strings as a ListView inside an XPopup view. A tap reports the position and
 * string to the listener set by setOnItemSelected, then dismisses the popup.
 */
package com.syrifen.template.dialog

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import com.lxj.xpopup.core.BasePopupView

class SimpleListDialog(context: Context, private val strings: List<String>) : BasePopupView(context) {

    private var onItemSelected: ((Int, String) -> Unit)? = null

    init {
        val listView = ListView(context)
        // The platform list id lets callers find the ListView by android.R.id.list.
        listView.id = android.R.id.list
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, strings)
        listView.setOnItemClickListener { _, _, position, _ ->
            onItemSelected?.invoke(position, strings[position])
            dismiss()
        }
        addView(listView)
    }

    fun setOnItemSelected(listener: (Int, String) -> Unit) {
        onItemSelected = listener
    }
}
