/*
 * Shows a popup with a write-to-seller action below an anchor view. show inflates the content and
 * sets the popup's options before display. writeToSeller must be read only after show, because its
 * lazy lookup needs the content view set there.
 */
package by.zalrezo.adview.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat

import by.zalrezo.adview.R

internal class WriteToSellerPopup(private val context: Context) : PopupWindow(context) {

    val writeToSeller: View by lazy { contentView.findViewById<View>(R.id.writeToSeller) }

    fun show(view: View, parent: ViewGroup) {
        contentView = LayoutInflater.from(context).inflate(R.layout.adview_seller_popup, parent, false)
        // Measuring with UNSPECIFIED specs gives the content its natural size before display, with
        // no limits from the parent.
        measureContentView()

        this.isOutsideTouchable = true
        // A background drawable is set so that outside touches can dismiss the popup; being
        // transparent, it leaves the layout's own look.
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes key events, so the back key closes it.
        this.isFocusable = true

        // With zero offsets, the popup opens directly under the anchor.
        PopupWindowCompat.showAsDropDown(
            this,
            view,
            0,
            0,
            Gravity.BOTTOM
        )
    }

    private fun measureContentView() {
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
}
