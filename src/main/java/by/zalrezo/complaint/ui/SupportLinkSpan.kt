/*
 * Clickable span for the success dialog text: a click asks the owning ComplaintFragment to open a
 * fixed support page, and drawing applies the optional color and the underline flag.
 */
package by.zalrezo.complaint.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class SupportLinkSpan(private val color: Int?, private val underline: Boolean, private val fragment: ComplaintFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.openUrl("https://support.classifieds.example/hc/ru/articles/4402930419089?utm_source=android&utm_medium=complain_sent")
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null color leaves the paint's color unchanged.
        color?.let { ds.color = it }
        ds.isUnderlineText = underline
    }
}
