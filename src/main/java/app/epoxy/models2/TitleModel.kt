/*
 * Epoxy model for a settings title row. Its attributes hold an optional string resource, a text
 * appearance style and four margins, and bind hands them all to the holder in one call. The holder
 * sets the text only when one is given, then applies the style, then writes the margins into the
 * TextView's existing layout params.
 */
package app.epoxy.models2

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R.style
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleViewHolder>() {

    @EpoxyAttribute
    var text: Int? = null

    /**
     * Margins are pixel values, and the defaults pass 24, 4, 16 and 16 through Android.dpToPxInt.
     */
    @EpoxyAttribute
    var marginTop: Int = Android.dpToPxInt(24)

    @EpoxyAttribute
    var marginBottom: Int = Android.dpToPxInt(4)

    @EpoxyAttribute
    var marginLeft: Int = Android.dpToPxInt(16)

    @EpoxyAttribute
    var marginRight: Int = Android.dpToPxInt(16)

    @EpoxyAttribute
    var textAppearance: Int = style.TextAppearance_Zalrezo_H4_Bold_PrimaryText

    override fun getDefaultLayout(): Int = R.layout.settings_view_title

    override fun bind(holder: TitleViewHolder) {
        super.bind(holder)
        holder.bindTitle(text, textAppearance, marginTop, marginBottom, marginLeft, marginRight)
    }

    class TitleViewHolder : EditTextEpoxyHolder() {

        val textView: TextView by bindViewById(R.id.text)

        fun bindTitle(
            @StringRes text: Int?,
            @StyleRes resId: Int,
            marginTop: Int,
            marginBottom: Int,
            marginLeft: Int,
            marginRight: Int,
        ) = with(textView) {
            // A null text skips setText, so a recycled view keeps whatever text it showed before.
            if (text != null) {
                setText(text)
            }

            TextViewCompat.setTextAppearance(this, resId)
            // Margins are changed in place only when the parent supplies margin-aware params;
            // otherwise they are skipped.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                with(layoutParams as ViewGroup.MarginLayoutParams) {
                    this.leftMargin = marginLeft
                    this.rightMargin = marginRight
                    this.bottomMargin = marginBottom
                    this.topMargin = marginTop
                }
            }
        }
    }
}
