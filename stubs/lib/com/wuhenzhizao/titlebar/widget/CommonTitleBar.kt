// Stand-in for the wuhenzhizao CommonTitleBar (not served here): the members the app calls.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.wuhenzhizao.titlebar.R

/** Shows those of its views that the layout's app:shows names (stubs/res/values/attrs.xml). */
class CommonTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val leftImageButton = ImageButton(context)
    val centerTextView = TextView(context)
    val centerSearchEditText = EditText(context)
    val rightTextView = TextView(context)
    val rightImageButton = ImageButton(context)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)
        // Bit i of app:shows adds the i-th view listed below, so 3 adds the left button and title;
        // CommonTitleBar uses leftType, centerType and rightType.
        val shows = a.getInt(R.styleable.CommonTitleBar_shows, 0)
        leftImageButton.setImageResource(R.drawable.titlebar_back)
        rightImageButton.setImageDrawable(a.getDrawable(R.styleable.CommonTitleBar_rightImageResource))
        centerTextView.text = a.getString(R.styleable.CommonTitleBar_centerText)
        centerTextView.textSize = 18f
        rightTextView.text = a.getString(R.styleable.CommonTitleBar_rightText)
        a.recycle()
        val gravities = listOf(Gravity.START, Gravity.CENTER, Gravity.CENTER, Gravity.END, Gravity.END)
        listOf(leftImageButton, centerTextView, centerSearchEditText, rightTextView, rightImageButton).forEachIndexed { i, view ->
            val width = if (view is EditText) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            if (shows shr i and 1 == 1) addView(view, LayoutParams(width, LayoutParams.WRAP_CONTENT, gravities[i] or Gravity.CENTER_VERTICAL))
        }
    }
}
