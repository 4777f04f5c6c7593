/*
 * A titled LinearLayout that opens a bottom sheet dialog of SheetItem choices when tapped and
 * shows the chosen item's title in its description. The constructor inflates the layout, finds
 * both text views and applies the XML title. setData then builds one NorthstarSheetDialog, wraps
 * the caller's listener and makes a tap on this view show that dialog.
 */
package com.oblera.android.rocket.northstarui.components.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.oblera.android.rocket.northstarui.R
import com.oblera.android.rocket.northstarui.components.sheet.dialog.NorthstarSheetDialog

class NorthstarSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val description: TextView

    init {
        // Attaching to this view makes the inflated title and description its children, so
        // findViewById must come after this call.
        LayoutInflater.from(context).inflate(R.layout.view_northstar_sheet, this, true)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        // Must run after title is assigned, since it writes the XML title into it.
        retrieveAttributes(context, attrs, defStyleAttr)
    }

    private fun retrieveAttributes(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.NorthstarSheet, defStyleAttr, 0
        )


        val titleText = styledAttributes.getString(
            R.styleable.NorthstarSheet_title
        )

        // getString gives null when the attribute is absent, which leaves the title empty.
        title.text = titleText

        styledAttributes.recycle()
    }

    fun <T : SheetItem> setData(data: List<T>, onItemClickListener: (T) -> Unit) {
        val sheetDialog = NorthstarSheetDialog(context)
        // The caller is notified first; then the description is set to the picked item's title.
        val onClickListener: (T) -> Unit = {
            onItemClickListener(it)
            description.text = it.getSheetTitle()
        }
        sheetDialog.setData(data, onClickListener)
        // Each call to setData swaps in a new dialog, and the old one is no longer reachable.
        setOnClickListener {
            sheetDialog.show()
        }
    }

    fun setTitle(title: String) {
        this.title.text = title
    }

}
